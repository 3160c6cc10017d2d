package com.ixsalin.iptv.android.fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;

import io.neun.CastManager;

import java.util.List;

/** The movies and series grid: its span, and the info view of one of its items. */
public class MovieSeriesListFragment extends Fragment {
    public static int spanCount = CastManager.gridColumns;

    /** Shows the info of items' item at position (a movie's details, a series' seasons and episodes) over the host screen. */
    public void showMediaInfo(Context context, ConnectionInfoModel connectionInfoModel, List<BaseModel> items, int position,
                              String playerPackage) {
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MovieSeriesDetailFragment.newInstance(connectionInfoModel, items.get(position)))
                .addToBackStack(null)
                .commit();
    }
}
