/*
 * Wraps the programguide_item_time layout, whose root view is itself a TextView, so there are no
 * child lookups: inflate builds the view and bind casts it.
 */
package io.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.player.moveiptv.player.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ProgramguideItemTimeBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public ProgramguideItemTimeBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgramguideItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgramguideItemTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.programguide_item_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgramguideItemTimeBinding bind(@NonNull View rootView) {
        // Unlike the other bindings, this bind has no child IDs to check, so a null root is the
        // only case reported as NullPointerException. A root that is not a TextView throws
        // ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ProgramguideItemTimeBinding((TextView) rootView);
    }
}
