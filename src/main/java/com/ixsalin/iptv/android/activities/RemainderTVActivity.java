/*
 * Starts playback of the channel passed in its intent and closes at once. onCreate reads the saved
 * connection and the channel, and hands both to PlayerLauncher with the player package stored in
 * the preferences. It then calls finish, so no screen of its own is ever shown.
 */
package com.ixsalin.iptv.android.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModelforsc;

import io.neun.PlayerLauncher;

/**
 * Plays the channel of a reminder that is on now (the "currentPlayingChannel" extra, of the
 * "connectionInfoModel" extra) in the user's player.
 */
public class RemainderTVActivity extends AppCompatActivity {
    public ConnectionInfoModel connectionInfoModel;
    public LiveChannelModelforsc currentPlayingChannel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        currentPlayingChannel = (LiveChannelModelforsc) getIntent().getSerializableExtra("currentPlayingChannel");
        PlayerLauncher.launch(this, connectionInfoModel, currentPlayingChannel,
                MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage(), null, false);
        // Finishing right after the launch keeps this empty activity out of the back stack.
        finish();
    }
}
