/*
 * Inflates the dialog_recording_no_internet_ layout and binds its root FrameLayout and four
 * TextViews (two buttons, a header and an instruction) into final fields. Either inflate overload
 * leads to bind, which looks up each child by ID and passes them all to the constructor. bind can
 * also be called directly on a view that is already inflated. A missing child makes bind throw, so
 * a binding is never returned with only some views filled in.
 */
package io.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fof.android.vlcplayer.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogRecordingNoInternetBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final TextView headerSimpleRecording;

    @NonNull
    public final TextView textInstruction;

    public DialogRecordingNoInternetBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnOk, @NonNull TextView headerSimpleRecording,
            @NonNull TextView textInstruction) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.headerSimpleRecording = headerSimpleRecording;
        this.textInstruction = textInstruction;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRecordingNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRecordingNoInternetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets the parent supply layout params while the add happens
        // explicitly below. parent must be non-null whenever attachToParent is true, or addView
        // throws.
        View root = inflater.inflate(com.player.moveiptv.player.R.layout.dialog_recording_no_internet_, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRecordingNoInternetBinding bind(@NonNull View rootView) {
        // id always holds the ID most recently tried, so when a lookup fails and the block is
        // left, the message below names exactly that view. For example, if btn_cancel is found but
        // btn_ok is absent, id is R.id.btn_ok and the header and instruction are never searched.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = com.player.moveiptv.player.R.id.header_simple_recording;
            TextView headerSimpleRecording = ViewBindings.findChildViewById(rootView, id);
            if (headerSimpleRecording == null) {
                break missingId;
            }

            id = com.player.moveiptv.player.R.id.text_instruction;
            TextView textInstruction = ViewBindings.findChildViewById(rootView, id);
            if (textInstruction == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; any other root type throws
            // ClassCastException here.
            return new DialogRecordingNoInternetBinding((FrameLayout) rootView, btnCancel, btnOk,
                    headerSimpleRecording, textInstruction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
