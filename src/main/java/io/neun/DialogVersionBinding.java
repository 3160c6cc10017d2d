/*
 * Gives direct field access to the root and the three TextView children of the dialog_version
 * layout. inflate creates the view tree from resources and always routes it through bind. bind
 * verifies every child before the constructor runs, so no field of a returned binding is null.
 */
package io.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.player.moveiptv.player.R;

public final class DialogVersionBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView btnRemindMe;

    @NonNull
    public final TextView btnUpdate;

    @NonNull
    public final TextView textMsg;

    public DialogVersionBinding(@NonNull FrameLayout rootView, @NonNull TextView btnRemindMe,
            @NonNull TextView btnUpdate, @NonNull TextView textMsg) {
        this.rootView = rootView;
        this.btnRemindMe = btnRemindMe;
        this.btnUpdate = btnUpdate;
        this.textMsg = textMsg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVersionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; the parent, when given, only shapes the
        // layout parameters. The explicit addView below does the attaching, and it needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVersionBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // The labelled block turns each failed lookup into a jump to the error path, with id left
        // at the failing identifier. For example, if btn_remind_me was found but btn_update was
        // not, the error path is reached with id holding btn_update.
        missingId: {
            id = R.id.btn_remind_me;
            TextView btnRemindMe = ViewBindings.findChildViewById(rootView, id);
            if (btnRemindMe == null) {
                break missingId;
            }

            id = R.id.btn_update;
            TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.text_msg;
            TextView textMsg = ViewBindings.findChildViewById(rootView, id);
            if (textMsg == null) {
                break missingId;
            }

            return new DialogVersionBinding((FrameLayout) rootView, btnRemindMe, btnUpdate, textMsg);
        }
        // getResourceName returns the package-qualified form package:type/entry, so the message
        // ends with the id entry of the missing view, such as id/text_msg after the package.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
