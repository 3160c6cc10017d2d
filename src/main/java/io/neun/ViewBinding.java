/*
 * Interface for objects that expose the root view of an inflated layout through getRoot, which
 * must not return null.
 */
package io.neun;

import android.view.View;

import androidx.annotation.NonNull;

/** A class that holds the views of one layout, reached from its root. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
