package com.ixsalin.iptv.android.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;

/** A playlist's movies or series: categories and a grid. */
public class MovieSeriesActivity extends AppCompatActivity {
    public ConnectionInfoModel connectionInfoModel;
    public RemoteConfigModel remoteConfig;
    public String parentalPin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
