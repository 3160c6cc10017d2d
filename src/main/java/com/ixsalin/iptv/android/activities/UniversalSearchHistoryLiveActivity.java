package com.ixsalin.iptv.android.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.player.moveiptv.player.R;

/** A playlist's recent items; historyType is the "media_type" extra, universal_history for the recent list. */
public class UniversalSearchHistoryLiveActivity extends AppCompatActivity {
    public static final String TAG = "UniversalSearchHistory";

    public ConnectionInfoModel connectionInfoModel;
    public String historyType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_universal_history);
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        historyType = getIntent().getStringExtra("media_type");
    }
}
