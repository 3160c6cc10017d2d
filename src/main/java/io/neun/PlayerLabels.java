/*
 * Holds the fixed labels of the player setting; any other saved value is treated as an app's
 * package name.
 */
package io.neun;

/** Labels of the player choices; a choice that is not a label is an app's package name. */
public final class PlayerLabels {
    /** The app's own player. */
    public static final String DEFAULT_PLAYER = "Default Player";
    /** The req_name of the settings page that asks for a plugin to be installed. */
    public static final String PLUGIN_REQUEST_NAME = "Plugin request";

    private PlayerLabels() {
    }
}
