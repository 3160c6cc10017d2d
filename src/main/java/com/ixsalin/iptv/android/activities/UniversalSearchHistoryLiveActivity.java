/*
 * Shows a playlist's recently watched channels in a vertical list and its recent movies and series
 * in a grid. onCreate builds both adapters over empty field lists. onResume, only when the media
 * type is universal_history, refreshes both lists from the database on background threads, filling
 * the same list objects in place and notifying the adapters. Channel taps launch playback
 * directly, movie and series taps go through MovieSeriesListFragment.open, and removing a recent
 * item only changes the shown list.
 */
package com.ixsalin.iptv.android.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.fragments.MovieSeriesListFragment;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModel247;
import com.player.moveiptv.player.R;

import io.neun.BaseAsyncTask;
import io.neun.LiveChannelAdapter;
import io.neun.PlayerLabels;
import io.neun.PlayerLauncher;
import io.neun.VodSeriesListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A playlist's recent items; historyType is the "media_type" extra, universal_history for the recent list:
 * the recent channels through LiveChannelAdapter, the recent movies and series through VodSeriesListAdapter.
 */
public class UniversalSearchHistoryLiveActivity extends AppCompatActivity implements LiveChannelAdapter.ChannelActionListener,
        VodSeriesListAdapter.OnItemActionListener {
    public static final String TAG = "UniversalSearchHistory";

    public ConnectionInfoModel connectionInfoModel;
    public String historyType;
    public List<BaseModel> recentChannels = new ArrayList<>();
    public LiveChannelAdapter channelAdapter;
    public List<BaseModel> recentMoviesSeries = new ArrayList<>();
    public VodSeriesListAdapter vodAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_universal_history);
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        historyType = getIntent().getStringExtra("media_type");
        RecyclerView channelList = findViewById(R.id.recycler_recent_channels);
        channelList.setLayoutManager(new LinearLayoutManager(this));
        channelAdapter = new LiveChannelAdapter(this, recentChannels, null, true, this, connectionInfoModel);
        channelList.setAdapter(channelAdapter);
        RecyclerView vodList = findViewById(R.id.recycler_recent_vod);
        // The grid uses the same column count as the movie and series list fragment.
        vodList.setLayoutManager(new GridLayoutManager(this, MovieSeriesListFragment.spanCount));
        vodAdapter = new VodSeriesListAdapter(this, recentMoviesSeries, this, connectionInfoModel, null, false, "");
        vodList.setAdapter(vodAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume rather than onCreate picks up items watched while another screen
        // was in front. Any other media type leaves both lists empty.
        if ("universal_history".equals(historyType)) {
            loadRecentChannels();
            loadRecentMoviesSeries();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void loadRecentMoviesSeries() {
        new BaseAsyncTask<Void, List<BaseModel>>() {
            @Override
            public List<BaseModel> doInBackground(Void... voids) {
                // Movies come first and series after them, each latest first, as
                // getRecentMoviesSeries orders them.
                return AppDatabase.getInstance(UniversalSearchHistoryLiveActivity.this).getRecentMoviesSeries(connectionInfoModel.getUid());
            }

            @Override
            public void onPostExecute(List<BaseModel> list) {
                // Clearing and refilling the same list, instead of assigning a new one, keeps the
                // object the adapter was built with.
                recentMoviesSeries.clear();
                recentMoviesSeries.addAll(list);
                vodAdapter.notifyDataSetChanged();
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public void loadRecentChannels() {
        new BaseAsyncTask<Void, List<BaseModel>>() {
            @Override
            public List<BaseModel> doInBackground(Void... voids) {
                AppDatabase db = AppDatabase.getInstance(UniversalSearchHistoryLiveActivity.this);
                List<BaseModel> list = new ArrayList<>();
                // Each channel is passed, with the open database, through
                // LiveTVActivity247.withEpg before it is shown. This runs on the background thread
                // with the query, and the latest-watched order is kept.
                for (LiveChannelModel247 channel : db.getRecentChannels(connectionInfoModel.getUid())) {
                    list.add(LiveTVActivity247.withEpg(db, channel));
                }
                return list;
            }

            @Override
            public void onPostExecute(List<BaseModel> list) {
                recentChannels.clear();
                recentChannels.addAll(list);
                channelAdapter.notifyDataSetChanged();
            }
        }.execute();
    }

    @Override
    public void onChannelSelected(int position) {
        // Selecting a channel reloads the recent channels, so any change to the recent list since
        // the last load is shown.
        loadRecentChannels();
    }

    @Override
    public void onPopupAction(RecyclerView.ViewHolder holder, LiveChannelModel247 channel247, int position, String clickText, boolean isExternalPlayer) {
        // From the popup, clickText is taken as the external player's package when
        // isExternalPlayer is set; otherwise the app's own player is used.
        PlayerLauncher.launch(this, connectionInfoModel, channel247, isExternalPlayer ? clickText : PlayerLabels.DEFAULT_PLAYER, null, false);
    }

    @Override
    public void onChannelClick(RecyclerView.ViewHolder holder, LiveChannelModel247 channel247, int position) {
        // A plain tap uses the default player stored in the preferences, the value set on the
        // settings players page.
        PlayerLauncher.launch(this, connectionInfoModel, channel247, MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage(), null, false);
    }

    /** Plays a movie or opens a series, after the parental PIN for an adult item while parental control is on. */
    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, final BaseModel item, final int position) {
        // The whole recent list and the position go to MovieSeriesListFragment.open, together with
        // the stored parental PIN.
        MovieSeriesListFragment.open(this, connectionInfoModel, recentMoviesSeries, position, MyApplication.getInstance().getPrefManager().getParentalPin());
    }

    @Override
    public void onFavouriteChanged(int position) {
    }

    @Override
    public void onRecentRemoved(int position) {
        // Only the shown list changes here, and the adapter redraws every row.
        recentMoviesSeries.remove(position);
        vodAdapter.notifyDataSetChanged();
    }
}
