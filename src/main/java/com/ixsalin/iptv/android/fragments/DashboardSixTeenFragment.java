package com.ixsalin.iptv.android.fragments;

/** The dashboard of layout L6 in the remote config's theme_default_layout. */
public class DashboardSixTeenFragment extends DashboardFragment {
}
