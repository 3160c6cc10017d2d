/*
 * Checks the catch-up screen against a playlist in which two of three channels are archived and
 * the zone preference is set. setUp stores the channels, an ended show for News One and a user
 * row. Tests either open CatchupActivity directly through openCatchup, or reach it from the live
 * screen's long-press popup. They then compare row visibility, displayed times and the timeshift
 * URL handed to the player.
 */
package com.ixsalin.iptv.android.activities;

import static com.ixsalin.iptv.android.LiveTestData.choosePopupEntry;
import static com.ixsalin.iptv.android.LiveTestData.findText;
import static com.ixsalin.iptv.android.LiveTestData.rowOf;
import static com.ixsalin.iptv.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import com.ixsalin.iptv.android.LiveTestData;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.models.XstreamUserInfoModel;
import com.player.moveiptv.player.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/** Catch-up, with times in UTC: Sport One has a show on air, News One only a show that ended (15 Jan 2024, 20:00-21:00). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class CatchupActivityTest {
    /**
     * A fixed instant in epoch milliseconds, so the ended show's time text and the timeshift start
     * do not depend on when the test runs.
     */
    private static final long EVENING_NEWS_START = 1705348800000L;

    private AppDatabase db;
    private ConnectionInfoModel connection;

    @Before
    public void setUp() {
        RemoteConfigModel config = new RemoteConfigModel();
        config.cloudcatchup = true;
        MyApplication.remoteConfig = config;
        // The time zone preference drives how the screen formats programme times; UTC keeps the
        // expected texts fixed.
        MyApplication.getInstance().getPrefManager().setTimeZoneId("UTC");
        db = AppDatabase.getInstance(MyApplication.getContext());
        connection = LiveTestData.playlistWithTwoCategories(db);
        SQLiteDatabase sql = db.getWritableDatabase();
        // Only stream ids 101 and 201, News One and Sport One, are marked as archived. News Two
        // keeps the default, which is why the catch-up list must leave it out.
        sql.execSQL("UPDATE live_channels SET archive = 1 WHERE stream_id IN (?, ?)", new Object[]{"101", "201"});
        ContentValues epg = new ContentValues();
        epg.put("epg_channel_id", "news1.epg");
        epg.put("programme_title", "Evening News");
        epg.put("start_time", EVENING_NEWS_START);
        // 3_600_000 ms makes the show one hour long; the player URL below expects this as
        // duration=60.
        epg.put("end_time", EVENING_NEWS_START + 3_600_000);
        sql.insert("epg", null, epg);
        // An Xstream user row for the same connection, with zone UTC, is stored as well.
        XstreamUserInfoModel user = new XstreamUserInfoModel();
        user.connection_id = connection.uid;
        user.timezone = "UTC";
        db.insertXstreamUser(user);
    }

    private CatchupActivity openCatchup() throws InterruptedException {
        Intent intent = new Intent(MyApplication.getContext(), CatchupActivity.class);
        intent.putExtra("connectionInfoModel", connection);
        CatchupActivity activity = Robolectric.buildActivity(CatchupActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        // Waiting for Sport One's on-air programme, inserted by LiveTestData, shows that both the
        // channel list and the programme lookup have finished.
        waitFor("the programme on air", () -> findText(screen, "Match of the Day") != null);
        return activity;
    }

    @Test
    public void cloudCatchupFromTheLivePopupShowsTheArchivedChannelsAndPlaysAShow() throws Exception {
        Intent intent = new Intent(MyApplication.getContext(), LiveTVActivity247.class);
        intent.putExtra("connectionInfoModel", connection);
        LiveTVActivity247 live = Robolectric.buildActivity(LiveTVActivity247.class, intent).setup().get();
        View liveScreen = live.getWindow().getDecorView();
        // Channels load in the background, so each step waits before clicking; clicking the
        // category's row opens its channels.
        waitFor("the categories", () -> findText(liveScreen, "Sport") != null);
        rowOf(findText(liveScreen, "Sport")).performClick();
        waitFor("the channels of Sport", () -> findText(liveScreen, "Sport One") != null);
        // A long press on the channel row opens the popup whose entry starts catch-up.
        rowOf(findText(liveScreen, "Sport One")).performLongClick();
        choosePopupEntry("Cloud catch-up");

        // The live screen only queues the start. The test then builds CatchupActivity itself from
        // that queued intent, because Robolectric records starts instead of running them.
        Intent started = shadowOf(live).getNextStartedActivity();
        assertEquals(CatchupActivity.class.getName(), started.getComponent().getClassName());
        CatchupActivity catchup = Robolectric.buildActivity(CatchupActivity.class, started).setup().get();
        View screen = catchup.getWindow().getDecorView();
        waitFor("the programme on air", () -> findText(screen, "Match of the Day") != null);
        assertNull("News Two has no archive", findText(screen, "News Two"));

        rowOf(findText(screen, "News One")).performClick();
        // The row text is the UTC start and end of the ended show, then two spaces, then its
        // title. It appears only after the channel's shows load.
        waitFor("the shows of News One", () -> findText(screen, "20:00 - 21:00  Evening News") != null);
        rowOf(findText(screen, "20:00 - 21:00  Evening News")).performClick();
        Intent play = shadowOf(catchup).getNextStartedActivity();
        assertEquals("catchup", play.getStringExtra("whatfrom"));
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        // The expected URL is built from the playlist's domain, username and password, then stream
        // id 101. Next comes the start in UTC as year-month-day:hour-minute. Last is a duration of
        // (end - start) / 60000 = 3_600_000 / 60000 = 60 minutes.
        assertEquals("http://tv.example/streaming/timeshift.php?username=demo&password=demo123&stream=101"
                + "&start=2024-01-15:20-00&duration=60", player.renderer.url);
        assertEquals("News One", player.playerModel.media_name);
    }

    @Test
    public void aChannelWithNothingOnAirHidesItsProgrammeViews() throws Exception {
        CatchupActivity activity = openCatchup();
        View news = rowOf(findText(activity.getWindow().getDecorView(), "News One"));
        // News One's only programme has ended, so with nothing on air its name, time and progress
        // views are all GONE. Sport One has a current show and keeps its progress bar.
        assertEquals(View.GONE, news.findViewById(R.id.text_show_name).getVisibility());
        assertEquals(View.GONE, news.findViewById(R.id.text_show_time).getVisibility());
        assertEquals(View.GONE, news.findViewById(R.id.progress_show_duration).getVisibility());
        View sport = rowOf(findText(activity.getWindow().getDecorView(), "Sport One"));
        assertEquals(View.VISIBLE, sport.findViewById(R.id.progress_show_duration).getVisibility());
    }

    @Test
    public void programmeTimesFollowTheTimeZonePreference() throws Exception {
        // Set before opening, so the screen formats with this zone from its first bind.
        MyApplication.getInstance().getPrefManager().setTimeZoneId("Asia/Kathmandu");
        CatchupActivity activity = openCatchup();
        View sport = rowOf(findText(activity.getWindow().getDecorView(), "Sport One"));
        SimpleDateFormat kathmandu = new SimpleDateFormat("HH:mm", Locale.US);
        kathmandu.setTimeZone(TimeZone.getTimeZone("Asia/Kathmandu"));
        // The expected text is computed from the stored programme times in Asia/Kathmandu. That
        // zone's offset is not a whole number of hours, so a display in UTC, or in a zone off by
        // whole hours, would not match. Locale.US keeps ASCII digits.
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT start_time, end_time FROM epg WHERE epg_channel_id = ?",
                new String[]{"sport1.epg"})) {
            c.moveToFirst();
            assertEquals(kathmandu.format(c.getLong(0)) + " - " + kathmandu.format(c.getLong(1)),
                    ((TextView) sport.findViewById(R.id.text_show_time)).getText().toString());
        }
    }
}
