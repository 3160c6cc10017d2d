package com.ixsalin.iptv.android.fragments.cat247;

import androidx.fragment.app.Fragment;

/** The live player shown full screen inside live TV. */
public class LiveFullScreenFragment247 extends Fragment {
}
