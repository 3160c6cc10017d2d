/*
 * Plays one stream full screen with the app's own renderer. onCreate reads the player model from
 * the intent, shows its name, adds the renderer's view to the container and starts playback with
 * the model's URL and user agent.
 */
package com.ixsalin.iptv.android.activities;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsalin.iptv.android.models.PlayerModel;
import com.player.moveiptv.player.R;

import io.neun.VideoRenderer;

/** The app's own player: plays the "player_model" extra's stream full screen. */
public class VideoPlayerActivity extends AppCompatActivity {
    public PlayerModel playerModel;
    public VideoRenderer renderer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        playerModel = (PlayerModel) getIntent().getSerializableExtra("player_model");
        ((TextView) findViewById(R.id.txt_media_name)).setText(playerModel.media_name);
        renderer = new VideoRenderer(this);
        ((FrameLayout) findViewById(R.id.video_container)).addView(renderer.view);
        renderer.play(playerModel.media_url, playerModel.user_agent);
    }

    @Override
    protected void onDestroy() {
        // Released in onDestroy to match its creation in onCreate, so each renderer lives exactly
        // as long as its activity.
        renderer.release();
        super.onDestroy();
    }
}
