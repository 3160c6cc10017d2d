/*
 * Binds the lib_media_player_touch layout. Its root FrameLayout serves both as the binding's root
 * and as its touch panel field, and it holds an icon, a progress bar and a LinearLayout wrapper.
 * inflate creates the tree without attaching it and passes it to bind, which resolves the three
 * children in order and throws on the first one missing. The layout resource comes from the
 * com.player.moveiptv.player R class, while the child identifiers come from the imported
 * com.fof.android.vlcplayer R class.
 */
package io.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fof.android.vlcplayer.R;

public final class LibMediaPlayerTouchBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView adjustIcon;

    @NonNull
    public final ProgressBar adjustProgressBar;

    @NonNull
    public final FrameLayout layoutTouchPanel;

    @NonNull
    public final LinearLayout llAdjustIndicatorWrapper;

    public LibMediaPlayerTouchBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView adjustIcon, @NonNull ProgressBar adjustProgressBar,
            @NonNull FrameLayout layoutTouchPanel,
            @NonNull LinearLayout llAdjustIndicatorWrapper) {
        this.rootView = rootView;
        this.adjustIcon = adjustIcon;
        this.adjustProgressBar = adjustProgressBar;
        this.layoutTouchPanel = layoutTouchPanel;
        this.llAdjustIndicatorWrapper = llAdjustIndicatorWrapper;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LibMediaPlayerTouchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibMediaPlayerTouchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view; the explicit addView below does when asked, and
        // that requires parent to be non-null.
        View root = inflater.inflate(com.player.moveiptv.player.R.layout.lib_media_player_touch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibMediaPlayerTouchBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // id is reassigned only for children that are looked up, so when the block is left by
        // break it names the last identifier searched.
        missingId: {
            id = R.id.adjustIcon;
            ImageView adjustIcon = ViewBindings.findChildViewById(rootView, id);
            if (adjustIcon == null) {
                break missingId;
            }

            id = R.id.adjustProgressBar;
            ProgressBar adjustProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (adjustProgressBar == null) {
                break missingId;
            }

            // The touch panel is the root view itself.
            FrameLayout layoutTouchPanel = (FrameLayout) rootView;

            id = R.id.llAdjustIndicatorWrapper;
            LinearLayout llAdjustIndicatorWrapper = ViewBindings.findChildViewById(rootView, id);
            if (llAdjustIndicatorWrapper == null) {
                break missingId;
            }

            // rootView and layoutTouchPanel are the same FrameLayout instance, so changes made
            // through either field affect one view.
            return new LibMediaPlayerTouchBinding((FrameLayout) rootView, adjustIcon,
                    adjustProgressBar, layoutTouchPanel, llAdjustIndicatorWrapper);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
