package com.ixsalin.iptv.android.fragments;

/** The dashboard of layout L4 in the remote config's theme_default_layout. */
public class DashboardFourteenFragment extends DashboardFragment {
}
