/*
 * Shows two vertical lists, live categories and channels, and fills them from AppDatabase in
 * background tasks. onViewCreated wires both adapters and loads the categories for the host
 * activity's connection uid. A category tap or long press loads that category's channels with
 * their guide, and a channel tap or popup action launches the channel. liveActivity is only set in
 * onViewCreated, so the loading and play methods must not run before the view exists.
 */
package com.ixsalin.iptv.android.fragments.cat247;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.LiveTVActivity247;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelModel247;
import com.player.moveiptv.player.R;

import io.neun.BaseAsyncTask;
import io.neun.CategoryAdapter;
import io.neun.LiveChannelAdapter;
import io.neun.PlayerLabels;
import io.neun.PlayerLauncher;

import java.util.ArrayList;
import java.util.List;

/** Live TV full screen: the playlist's live categories beside the chosen category's channels and their programme on air. */
public class LiveFullScreenFragment247 extends Fragment implements CategoryAdapter.OnCategoryClickListener,
        LiveChannelAdapter.ChannelActionListener {
    public static final String TAG = "LiveFullScreenFragment";

    public LiveTVActivity247 liveActivity;
    /**
     * These lists are handed to the adapters at creation. onItemClick reads categories by
     * position, so the list must hold the same rows, in the same order, as the category adapter
     * shows.
     */
    public List<BaseModel> categories = new ArrayList<>();
    public List<BaseModel> channels = new ArrayList<>();
    public CategoryAdapter categoryAdapter;
    public LiveChannelAdapter channelAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_full_screen, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireActivity throws if the fragment is detached, and the cast throws
        // ClassCastException under any host other than LiveTVActivity247.
        liveActivity = (LiveTVActivity247) requireActivity();
        RecyclerView categoryList = view.findViewById(R.id.recycler_live_categories);
        categoryList.setLayoutManager(new LinearLayoutManager(liveActivity));
        categoryAdapter = new CategoryAdapter(liveActivity, categories, false, this, null);
        categoryList.setAdapter(categoryAdapter);
        RecyclerView channelList = view.findViewById(R.id.recycler_live_channels);
        channelList.setLayoutManager(new LinearLayoutManager(liveActivity));
        channelAdapter = new LiveChannelAdapter(liveActivity, channels, null, true, this, liveActivity.connectionInfo);
        channelList.setAdapter(channelAdapter);
        // Loading starts only after both adapters exist, because onPostExecute writes to
        // categoryAdapter.
        loadCategories();
    }

    @SuppressLint("StaticFieldLeak")
    public void loadCategories() {
        new BaseAsyncTask<Void, List<BaseModel>>() {
            @Override
            public List<BaseModel> doInBackground(Void... voids) {
                // Categories are looked up by the uid of the activity's ConnectionInfoModel.
                return AppDatabase.getInstance(liveActivity).getLiveCategories(liveActivity.connectionInfo.getUid());
            }

            @Override
            public void onPostExecute(List<BaseModel> list) {
                categoryAdapter.setItems(list);
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public void showChannels(final LiveChannelModel category) {
        new BaseAsyncTask<Void, List<BaseModel>>() {
            @Override
            public List<BaseModel> doInBackground(Void... voids) {
                AppDatabase db = AppDatabase.getInstance(liveActivity);
                List<BaseModel> list = new ArrayList<>();
                // The category row's connection_id and category_id select the channels. Each
                // channel is wrapped with its guide by LiveTVActivity247.withEpg before it is
                // listed, in the order getLiveChannels returns.
                for (LiveChannelModel247 channel : db.getLiveChannels(category.connection_id, category.category_id)) {
                    list.add(LiveTVActivity247.withEpg(db, channel));
                }
                return list;
            }

            @Override
            public void onPostExecute(List<BaseModel> list) {
                // The channels list is refilled in place and the whole list is redrawn, so
                // choosing another category replaces the previous channels entirely.
                channels.clear();
                channels.addAll(list);
                channelAdapter.notifyDataSetChanged();
            }
        }.execute();
    }

    public void play(LiveChannelModel247 channel, String playerPackage) {
        PlayerLauncher.launch(liveActivity, liveActivity.connectionInfo, channel, playerPackage, null, false);
    }

    @Override
    public void onItemClick(CategoryAdapter.CategoryViewHolder holder, int position, View itemView) {
        // A long press does the same as a tap. Both cast the row to LiveChannelModel, so a row of
        // any other type throws.
        showChannels((LiveChannelModel) categories.get(position));
    }

    @Override
    public void onItemLongClick(CategoryAdapter.CategoryViewHolder holder, int position) {
        showChannels((LiveChannelModel) categories.get(position));
    }

    @Override
    public void onChannelSelected(int position) {
        // Only the selected row is redrawn, not the whole list.
        channelAdapter.notifyItemChanged(position);
    }

    @Override
    public void onPopupAction(RecyclerView.ViewHolder holder, LiveChannelModel247 channel247, int position, String clickText, boolean isExternalPlayer) {
        // For an external player, clickText is used as that player's package; otherwise
        // PlayerLabels.DEFAULT_PLAYER picks the app's own player.
        play(channel247, isExternalPlayer ? clickText : PlayerLabels.DEFAULT_PLAYER);
    }

    @Override
    public void onChannelClick(RecyclerView.ViewHolder holder, LiveChannelModel247 channel247, int position) {
        // A plain tap always uses the saved default player, read from PrefManager again on each
        // click.
        play(channel247, MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage());
    }
}
