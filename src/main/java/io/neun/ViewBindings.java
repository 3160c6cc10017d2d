/*
 * Holds a static lookup that searches a view tree for an id while skipping the root view itself.
 */
package io.neun;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/** Finds the views that the bindings bind. */
public final class ViewBindings {
    private ViewBindings() {
    }

    /** Like {@link View#findViewById}, but looks only at the descendants of rootView, not rootView itself. */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        // findViewById on each child also checks that child itself, so direct children can match.
        // Children are tried in order and the first hit wins. A root that is not a ViewGroup has
        // no children and yields null.
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
