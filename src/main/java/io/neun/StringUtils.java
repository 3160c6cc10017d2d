/*
 * Tells whether a string is null or has length zero; a string of only spaces counts as not empty.
 */
package io.neun;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
