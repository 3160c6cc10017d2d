/*
 * Inflates layout_popup and binds its FrameLayout root, an ImageView and a RecyclerView into final
 * fields. Both inflate overloads inflate without attaching, optionally add the root to parent, and
 * then call bind. bind looks up the two children by ID and throws a NullPointerException naming
 * the first one it cannot find.
 */
package io.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.player.moveiptv.player.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LayoutPopupBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView imageBlur;

    @NonNull
    public final RecyclerView recyclerPopup;

    public LayoutPopupBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageBlur,
            @NonNull RecyclerView recyclerPopup) {
        this.rootView = rootView;
        this.imageBlur = imageBlur;
        this.recyclerPopup = recyclerPopup;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.layout_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPopupBinding bind(@NonNull View rootView) {
        // id keeps the last ID tried, so if image_blur is missing, recycler_popup is never
        // searched and the message names image_blur.
        int id;
        missingId: {
            id = R.id.image_blur;
            ImageView imageBlur = ViewBindings.findChildViewById(rootView, id);
            if (imageBlur == null) {
                break missingId;
            }

            id = R.id.recycler_popup;
            RecyclerView recyclerPopup = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPopup == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or the cast throws ClassCastException.
            return new LayoutPopupBinding((FrameLayout) rootView, imageBlur, recyclerPopup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
