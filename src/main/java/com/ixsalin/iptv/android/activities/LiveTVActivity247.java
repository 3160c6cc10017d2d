/*
 * Hosts a playlist's live TV screen in a single container fragment. It also supplies static
 * helpers that wrap a channel with its guide and tell the two row kinds apart. The fragment is
 * created only when the container is empty, so a recreated activity keeps the fragment the manager
 * restored. startCatchup opens CatchupActivity for the same connection.
 */
package com.ixsalin.iptv.android.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.fragments.cat247.LiveFullScreenFragment247;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannel247WithEpgModel;
import com.ixsalin.iptv.android.models.LiveChannelModel247;
import com.player.moveiptv.player.R;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/** A playlist's live TV (the "connectionInfoModel" extra): categories and their channels, in LiveFullScreenFragment247. */
public class LiveTVActivity247 extends AppCompatActivity {
    public static final String TAG = "LiveTVActivity247";
    /**
     * This flag is static, so it is shared by every instance and outlives the activity;
     * startCatchup clears it.
     */
    public static boolean pendingCatchup;
    public ConnectionInfoModel connectionInfo;
    public Fragment currentFragment;

    /**
     * Clears the pending flag and then opens catch-up with this activity's connection under the
     * key CatchupActivity reads.
     */
    public void startCatchup(int mode) {
        pendingCatchup = false;
        Intent intent = new Intent(this, CatchupActivity.class);
        intent.putExtra("connectionInfoModel", connectionInfo);
        startActivity(intent);
    }

    /** Whether a channel row carries its guide rather than being the bare channel. */
    public static boolean isWithEpg(BaseModel item) {
        return item instanceof LiveChannel247WithEpgModel;
    }

    /** The channel with its guide from the database; no guide when it names no guide channel. */
    public static LiveChannel247WithEpgModel withEpg(AppDatabase db, LiveChannelModel247 channel) {
        // A new wrapper is built on each call. The database is asked for a guide only when the
        // channel names a guide id, so a null id yields an empty, non-null list.
        LiveChannel247WithEpgModel model = new LiveChannel247WithEpgModel();
        model.setLiveTVModel(channel);
        model.setEpg_list(channel.getEpg_channel_id() == null ? new ArrayList<>() : db.getEpgList(channel.getEpg_channel_id()));
        return model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_tv);
        connectionInfo = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        // A fragment restored after recreation is found here and reused, instead of a second one
        // being added.
        currentFragment = getSupportFragmentManager().findFragmentById(R.id.live_container);
        if (currentFragment == null) {
            currentFragment = new LiveFullScreenFragment247();
            getSupportFragmentManager().beginTransaction().replace(R.id.live_container, currentFragment).commit();
        }
    }
}
