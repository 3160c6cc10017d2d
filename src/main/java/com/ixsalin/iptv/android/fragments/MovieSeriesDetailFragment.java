package com.ixsalin.iptv.android.fragments;

import androidx.fragment.app.Fragment;

/** A movie's or series' details. */
public class MovieSeriesDetailFragment extends Fragment {
    public static String posterUrl;
}
