package com.ixsalin.iptv.android.fragments;

import androidx.fragment.app.Fragment;

/** The grid of a category's movies or series. */
public class MovieSeriesListFragment extends Fragment {
    public static int spanCount = 5;
}
