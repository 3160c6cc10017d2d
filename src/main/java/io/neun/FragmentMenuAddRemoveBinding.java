/*
 * Holds typed references to the grid and title of fragment_menu_add_remove. inflate creates the
 * layout and can attach it to a parent, then bind looks up both views by id. If either view is
 * missing, bind throws a NullPointerException naming its id.
 */
package io.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;

import com.player.moveiptv.player.R;

/** View binding for fragment_menu_add_remove. */
public final class FragmentMenuAddRemoveBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final VerticalGridView recyclerSf;

    @NonNull
    public final TextView titleView;

    public FragmentMenuAddRemoveBinding(@NonNull FrameLayout rootView, @NonNull VerticalGridView recyclerSf,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.recyclerSf = recyclerSf;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMenuAddRemoveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so a non-null parent still supplies layout params. attachToParent
        // true then needs a non-null parent, which is added to by hand below.
        View root = inflater.inflate(R.layout.fragment_menu_add_remove, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMenuAddRemoveBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it names the view that was missing.
        int id;
        missingId: {
            id = R.id.recycler_sf;
            VerticalGridView recyclerSf = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSf == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a FrameLayout; any other root view throws
            // ClassCastException here.
            return new FragmentMenuAddRemoveBinding((FrameLayout) rootView, recyclerSf, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
