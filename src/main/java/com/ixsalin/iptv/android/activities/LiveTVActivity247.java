package com.ixsalin.iptv.android.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import androidx.fragment.app.Fragment;

/** A playlist's live TV: categories and their channels. */
public class LiveTVActivity247 extends AppCompatActivity {
    public static boolean pendingCatchup;
    public ConnectionInfoModel connectionInfo;
    public Fragment currentFragment;

    public void startCatchup(int mode) {
    }

    public static boolean isWithEpg(BaseModel item) {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
