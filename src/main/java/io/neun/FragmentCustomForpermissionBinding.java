/*
 * Inflates the fragment_custom_forpermission layout, whose root is a ParallaxLinearLayout, and
 * binds two LinearLayouts and two TextViews from it. Both inflate overloads end in bind, which
 * resolves each child by ID in a fixed order and hands them to the constructor. If a child is
 * missing, bind throws and names the first ID it could not find. The root is stored twice, as
 * rootView and as layout, and both fields always point at the same object.
 */
package io.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.player.moveiptv.player.R;
import com.ixsalin.iptv.android.introScreen.parallax.ParallaxLinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentCustomForpermissionBinding implements ViewBinding {
    @NonNull
    public final ParallaxLinearLayout rootView;

    @NonNull
    public final ParallaxLinearLayout layout;

    @NonNull
    public final LinearLayout llLator;

    @NonNull
    public final LinearLayout llYes;

    @NonNull
    public final TextView textExit;

    @NonNull
    public final TextView textHeader;

    public FragmentCustomForpermissionBinding(@NonNull ParallaxLinearLayout rootView,
            @NonNull ParallaxLinearLayout layout, @NonNull LinearLayout llLator,
            @NonNull LinearLayout llYes, @NonNull TextView textExit, @NonNull TextView textHeader) {
        this.rootView = rootView;
        this.layout = layout;
        this.llLator = llLator;
        this.llYes = llYes;
        this.textExit = textExit;
        this.textHeader = textHeader;
    }

    @Override
    @NonNull
    public ParallaxLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomForpermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomForpermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false, so parent only supplies layout params; when attachToParent
        // is true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_custom_forpermission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomForpermissionBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root of another type fails with
        // ClassCastException rather than the missing-ID error. The same reference later fills both
        // rootView and layout.
        ParallaxLinearLayout layout = (ParallaxLinearLayout) rootView;

        int id;
        // Each failed lookup leaves the block with id still set to that view's ID. For example, if
        // ll_yes is missing, id is R.id.ll_yes and text_exit and text_header are never searched.
        missingId: {
            id = R.id.ll_lator;
            LinearLayout llLator = ViewBindings.findChildViewById(rootView, id);
            if (llLator == null) {
                break missingId;
            }

            id = R.id.ll_yes;
            LinearLayout llYes = ViewBindings.findChildViewById(rootView, id);
            if (llYes == null) {
                break missingId;
            }

            id = R.id.text_exit;
            TextView textExit = ViewBindings.findChildViewById(rootView, id);
            if (textExit == null) {
                break missingId;
            }

            id = com.fof.android.vlcplayer.R.id.text_header;
            TextView textHeader = ViewBindings.findChildViewById(rootView, id);
            if (textHeader == null) {
                break missingId;
            }

            return new FragmentCustomForpermissionBinding((ParallaxLinearLayout) rootView, layout,
                    llLator, llYes, textExit, textHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
