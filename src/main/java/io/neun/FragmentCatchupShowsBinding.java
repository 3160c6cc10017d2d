/*
 * Binds the fragment_catchup_shows layout: a FrameLayout root holding a progress bar, a leanback
 * VerticalGridView and a no-data TextView, all exposed as final fields. inflate builds the tree
 * with attachment deferred and then calls bind, and bind can also wrap a root inflated elsewhere.
 * An instance is constructed only after bind has found all three children. The root must be a
 * FrameLayout because bind casts it.
 */
package io.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;

import com.player.moveiptv.player.R;

public final class FragmentCatchupShowsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final VerticalGridView recyclerCategory;

    @NonNull
    public final TextView textNoData;

    public FragmentCatchupShowsBinding(@NonNull FrameLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull VerticalGridView recyclerCategory,
            @NonNull TextView textNoData) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerCategory = recyclerCategory;
        this.textNoData = textNoData;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCatchupShowsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the returned root has no parent and no
        // layout parameters taken from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCatchupShowsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_catchup_shows, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly
        // after inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCatchupShowsBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Lookups stop at the first missing child. If progressBar is absent, recycler_category and
        // text_no_data are never searched and the message names progressBar.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_category;
            VerticalGridView recyclerCategory = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCategory == null) {
                break missingId;
            }

            id = R.id.text_no_data;
            TextView textNoData = ViewBindings.findChildViewById(rootView, id);
            if (textNoData == null) {
                break missingId;
            }

            return new FragmentCatchupShowsBinding((FrameLayout) rootView, progressBar,
                    recyclerCategory, textNoData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
