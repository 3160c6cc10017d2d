/*
 * Holds typed references to the views of the dialog_dnsserver layout so callers can reach them
 * without doing their own lookups. Callers get an instance from inflate, which builds the layout
 * from resources and passes the new root to bind, or by handing an already inflated root straight
 * to bind. bind checks that every required child exists before the constructor runs. A binding
 * that is returned therefore has all five child fields set and a FrameLayout root.
 */
package io.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.player.moveiptv.player.R;

public final class DialogDnsServerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameSp;

    @NonNull
    public final RecyclerView recyclerSf;

    @NonNull
    public final TextView spBtnCancel;

    @NonNull
    public final TextView spBtnOk;

    @NonNull
    public final TextView txttitlename;

    public DialogDnsServerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameSp,
            @NonNull RecyclerView recyclerSf, @NonNull TextView spBtnCancel,
            @NonNull TextView spBtnOk, @NonNull TextView txttitlename) {
        this.rootView = rootView;
        this.frameSp = frameSp;
        this.recyclerSf = recyclerSf;
        this.spBtnCancel = spBtnCancel;
        this.spBtnOk = spBtnOk;
        this.txttitlename = txttitlename;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDnsServerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDnsServerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach the view; the parent, when given, only supplies
        // layout parameters here. Attaching happens explicitly below, so the same view reaches
        // bind either way.
        View root = inflater.inflate(R.layout.dialog_dnsserver, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDnsServerBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // id is declared outside the labelled block so that after a break it still holds the
        // identifier whose lookup failed. Checks run in field order, so if both recycler_sf and
        // sp_btn_ok are absent, the error names recycler_sf.
        missingId: {
            id = R.id.frame_sp;
            FrameLayout frameSp = ViewBindings.findChildViewById(rootView, id);
            if (frameSp == null) {
                break missingId;
            }

            id = R.id.recycler_sf;
            RecyclerView recyclerSf = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSf == null) {
                break missingId;
            }

            id = R.id.sp_btn_cancel;
            TextView spBtnCancel = ViewBindings.findChildViewById(rootView, id);
            if (spBtnCancel == null) {
                break missingId;
            }

            id = R.id.sp_btn_ok;
            TextView spBtnOk = ViewBindings.findChildViewById(rootView, id);
            if (spBtnOk == null) {
                break missingId;
            }

            id = R.id.txttitlename;
            TextView txttitlename = ViewBindings.findChildViewById(rootView, id);
            if (txttitlename == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a FrameLayout throws
            // ClassCastException instead of the missing-view error.
            return new DialogDnsServerBinding((FrameLayout) rootView, frameSp, recyclerSf,
                    spBtnCancel, spBtnOk, txttitlename);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
