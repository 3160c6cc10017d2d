package com.ixsalin.iptv.android.fragments;

/** The dashboard of layout L5 in the remote config's theme_default_layout. */
public class DashboardFifteenFragment extends DashboardFragment {
}
