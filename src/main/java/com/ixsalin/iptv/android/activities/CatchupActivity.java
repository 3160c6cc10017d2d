/*
 * Runs a playlist's catch-up in two stages that share one container. First, a channel list is
 * loaded off the main thread. Then, for a chosen channel, it shows a tabbed pager of that
 * channel's past programmes grouped by day. Picking a programme builds a timeshift URL from the
 * connection's credentials and hands it to PlayerLauncher. The background load fills xstreamUser,
 * and playShow reads it later, so the two share that field. The channel list's binding is kept so
 * that back can restore it without reloading.
 */
package com.ixsalin.iptv.android.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.EPGModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelWithEpgModel;
import com.ixsalin.iptv.android.models.XstreamUserInfoModel;
import com.ixsalin.iptv.android.utils.UtilMethods;
import com.player.moveiptv.player.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.neun.ActivityCatchupBinding;
import io.neun.BaseAsyncTask;
import io.neun.CatchupChannelAdapter;
import io.neun.FragmentCatchupShowsBinding;
import io.neun.FragmentCatchupViewpagerBinding;
import io.neun.PlaybackUtils;
import io.neun.PlayerLauncher;
import io.neun.PopupAdapter;

/**
 * A playlist's catch-up (the "connectionInfoModel" extra): its archived channels with the programme
 * on air; a channel opens its ended and running shows, a tab a day, and a show plays from the archive.
 */
public class CatchupActivity extends AppCompatActivity {
    public static final String TAG = "CatchupActivity";

    public ConnectionInfoModel connectionInfoModel;
    public XstreamUserInfoModel xstreamUser;
    public ActivityCatchupBinding binding;
    public FragmentCatchupShowsBinding channelsBinding;
    /**
     * This is non-null only while a channel's shows are on screen, and onBackPressed relies on
     * that to choose between returning to the channels and finishing.
     */
    public FragmentCatchupViewpagerBinding showsBinding;
    public List<LiveChannelWithEpgModel> channels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCatchupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        // Passing attach true puts the channel list straight into the container, and the binding
        // is kept so onBackPressed can re-add this same view.
        channelsBinding = FragmentCatchupShowsBinding.inflate(getLayoutInflater(), binding.fragmentContainer, true);
        channelsBinding.textNoData.setText(R.string.catchup_no_channels);
        loadChannels();
    }

    public void loadChannels() {
        new BaseAsyncTask<Void, List<LiveChannelWithEpgModel>>() {
            @Override
            public List<LiveChannelWithEpgModel> doInBackground(Void... voids) {
                AppDatabase db = AppDatabase.getInstance(CatchupActivity.this);
                // With a profile-based remote config, the account info is looked up under the
                // parent profile's id; otherwise it is looked up under the connection's own uid.
                xstreamUser = db.getXstreamUserInfo(PlayerLauncher.isProfileBased(MyApplication.getRemoteConfig())
                        ? connectionInfoModel.getParent_profile_id() : connectionInfoModel.getUid());
                return db.getCatchupChannels(connectionInfoModel.getUid());
            }

            @Override
            public void onPostExecute(List<LiveChannelWithEpgModel> result) {
                channels = result;
                channelsBinding.progressBar.setVisibility(View.GONE);
                channelsBinding.textNoData.setVisibility(channels.isEmpty() ? View.VISIBLE : View.GONE);
                // The click lambda reads the channels field when the click happens, which is the
                // list just assigned here.
                channelsBinding.recyclerCategory.setAdapter(new CatchupChannelAdapter(CatchupActivity.this, channels,
                        (holder, position) -> showShows(channels.get(position))));
            }
        }.execute();
    }

    /** Shows the channel's programmes that have started, the latest first, under a tab for each day. */
    public void showShows(final LiveChannelWithEpgModel channel) {
        SimpleDateFormat dayFormat = PlaybackUtils.getDateFormat(this);
        // The tab key is the formatted day, so shows whose start falls on the same calendar day
        // share a tab.
        dayFormat.applyPattern("EEE dd MMM");
        final SimpleDateFormat timeFormat = PlaybackUtils.getDateFormat(this);
        final Map<String, List<EPGModel>> days = new LinkedHashMap<>();
        long now = System.currentTimeMillis();
        // The guide is walked from its end, and LinkedHashMap keeps first-insertion order, so with
        // a guide in ascending start order both tabs and shows come out latest first. For example,
        // starts of Mon 09:00, Mon 10:00 and Tue 08:00 give tab Tue [08:00] and then Mon [10:00,
        // 09:00]. Shows starting after now are dropped, but a show already running is kept.
        for (int i = channel.getEpg_list().size() - 1; i >= 0; i--) {
            EPGModel show = channel.getEpg_list().get(i);
            if (show.getStart_time() <= now) {
                String day = dayFormat.format(show.getStart_time());
                if (!days.containsKey(day)) {
                    days.put(day, new ArrayList<>());
                }
                days.get(day).add(show);
            }
        }
        final List<String> dayNames = new ArrayList<>(days.keySet());

        // The channel list view is only detached here; channelsBinding still holds it for
        // onBackPressed.
        binding.fragmentContainer.removeAllViews();
        showsBinding = FragmentCatchupViewpagerBinding.inflate(getLayoutInflater(), binding.fragmentContainer, true);
        ((TextView) showsBinding.headerView.findViewById(R.id.text_header_title)).setText(
                getString(R.string.catchup_title) + ": " + channel.getLiveTVModel().getName());
        // With no past shows, the pager has zero pages and only the no-data text is visible.
        showsBinding.textNoData.setVisibility(days.isEmpty() ? View.VISIBLE : View.GONE);
        showsBinding.searchViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return dayNames.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return dayNames.get(position);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Labels are rebuilt from the day's list each time the pager instantiates a page,
                // for example when a tab scrolls back into range.
                final List<EPGModel> shows = days.get(dayNames.get(position));
                List<String> labels = new ArrayList<>();
                for (EPGModel show : shows) {
                    labels.add(String.format(Locale.US, "%s - %s  %s", timeFormat.format(show.getStart_time()),
                            timeFormat.format(show.getEnd_time()), show.getProgramme_title()));
                }
                // Attaching to the container adds the page, and the returned root is the key that
                // isViewFromObject compares and destroyItem removes.
                FragmentCatchupShowsBinding page = FragmentCatchupShowsBinding.inflate(getLayoutInflater(), container, true);
                page.progressBar.setVisibility(View.GONE);
                page.recyclerCategory.setAdapter(new PopupAdapter(CatchupActivity.this, labels,
                        (holder, showPosition) -> playShow(channel.getLiveTVModel(), shows.get(showPosition))));
                return page.getRoot();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        showsBinding.searchTabLayout.setupWithViewPager(showsBinding.searchViewPager);
    }

    /** Plays a show from the provider's archive (its timeshift address, start in the account's time zone). */
    public void playShow(LiveChannelModel channel, EPGModel show) {
        // If the background load has not found account info, the connection's own time zone is
        // used.
        String timeZone = xstreamUser != null ? xstreamUser.getTimezone() : connectionInfoModel.xstreamTimeZone;
        // The duration is in whole minutes, truncated. For example, 20:00 to 21:30 gives 5,400,000
        // ms / 60000 = 90.
        long duration = (show.getEnd_time() - show.getStart_time()) / 60000;
        // The start is formatted in the chosen time zone by UtilMethods.formatTime, and the stream
        // is the channel's stream_id.
        String url = connectionInfoModel.getDomain_url() + "/streaming/timeshift.php?username=" + connectionInfoModel.getUsername()
                + "&password=" + connectionInfoModel.getPassword() + "&stream=" + channel.stream_id
                + "&start=" + UtilMethods.formatTime(show.getStart_time(), timeZone) + "&duration=" + duration;
        // The player package comes from the preference for the default player.
        PlayerLauncher.launch(this, connectionInfoModel, channel, MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage(),
                url, true);
    }

    /** Back from a channel's shows goes to the channels. */
    @Override
    public void onBackPressed() {
        if (showsBinding == null) {
            super.onBackPressed();
            return;
        }
        // Clearing the binding first makes the next back press finish the activity.
        showsBinding = null;
        binding.fragmentContainer.removeAllViews();
        // removeAllViews detached the shows pager, and the channel list is re-added with its
        // adapter intact, so no reload happens.
        binding.fragmentContainer.addView(channelsBinding.getRoot());
    }
}
