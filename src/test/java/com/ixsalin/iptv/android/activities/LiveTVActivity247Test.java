/*
 * Robolectric tests that drive LiveTVActivity247 against a local portal stub and check what
 * reaches the database and the stub. Each test first starts the stub and sets a static remote
 * config that points the cloud favourites and channel report addresses at it. It then seeds a
 * playlist with two categories and builds the activity with that connection as an extra. The tests
 * open the Sport category, long-press the Sport One row and pick a popup entry. They then poll
 * until the effect shows in the live_channels row with stream id 201 or in the forms the stub
 * received.
 */
package com.ixsalin.iptv.android.activities;

import static com.ixsalin.iptv.android.LiveTestData.choosePopupEntry;
import static com.ixsalin.iptv.android.LiveTestData.findText;
import static com.ixsalin.iptv.android.LiveTestData.rowOf;
import static com.ixsalin.iptv.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.ixsalin.iptv.android.LiveTestData;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.TestSupport;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.PlayerModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.models.XstreamUserInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import io.neun.PlayerLabels;
import stubs.PortalServer;

/**
 * The qualifiers fix a landscape 1280 by 720 dp mdpi screen, so the activity inflates the
 * resources chosen for that configuration.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class LiveTVActivity247Test {
    /**
     * A new stub is started for every test, and tearDown stops it. Tests read the forms posted to
     * a path in the order they arrived.
     */
    private PortalServer server;
    private AppDatabase db;
    private ConnectionInfoModel connection;
    private LiveTVActivity247 activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startPortal();
        RemoteConfigModel config = new RemoteConfigModel();
        config.about_name = "Move IPTV Player";
        config.cloud_recent_fav = "true";
        // Both cloud addresses are built from the stub's base address, so the activity's posts
        // land where received() can read them.
        config.cloud_recent_fav_url = server.baseUrl() + "/cloud/recent_fav";
        config.channel_reporting = "true";
        config.report_url = server.baseUrl() + "/cloud/report";
        config.recording = "true";
        // The config is a static field, so it is replaced before the activity is built and is in
        // place while the activity starts.
        MyApplication.remoteConfig = config;
        db = AppDatabase.getInstance(MyApplication.getContext());
        // The tests rely on this playlist holding the categories Sport and News and the channel
        // Sport One with stream id 201.
        connection = LiveTestData.playlistWithTwoCategories(db);
        Intent intent = new Intent(MyApplication.getContext(), LiveTVActivity247.class);
        intent.putExtra("connectionInfoModel", connection);
        activity = Robolectric.buildActivity(LiveTVActivity247.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private View screen() {
        return activity.getWindow().getDecorView();
    }

    /**
     * Categories and channels appear after loading finishes, so waitFor polls until both category
     * names are drawn. Only then does it click Sport. It waits again for the channel's text and
     * returns the row that rowOf gives for that text.
     */
    private View openSportAndFind(String channel) throws InterruptedException {
        waitFor("the categories", () -> findText(screen(), "Sport") != null && findText(screen(), "News") != null);
        rowOf(findText(screen(), "Sport")).performClick();
        waitFor("the channels of Sport", () -> findText(screen(), channel) != null);
        return rowOf(findText(screen(), channel));
    }

    private void longPress(String channel) throws InterruptedException {
        openSportAndFind(channel).performLongClick();
    }

    /**
     * Returns one integer column of the channel with stream id 201, so 1 means a toggle is set and
     * 0 means it is cleared. The id is bound as a parameter. try-with-resources closes the cursor
     * even when getInt throws.
     */
    private int flag(String column) {
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT " + column + " FROM live_channels WHERE stream_id = ?",
                new String[]{"201"})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void aCategoryShowsItsChannelsWithTheProgrammeOnAirAndAClickPlaysOne() throws Exception {
        View row = openSportAndFind("Sport One");
        // The News channel must not be listed while Sport is open, so a category shows only its
        // own channels.
        assertNull(findText(screen(), "News One"));
        waitFor("the programme on air", () -> findText(screen(), "Match of the Day") != null);

        // The click starts VideoPlayerActivity. The test builds that player from the captured
        // intent to read the stream address it resolved from the portal credentials and stream id
        // 201.
        row.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, started).setup().get();
        assertEquals("http://tv.example/live/demo/demo123/201.m3u8", player.renderer.url);
        // A single play adds exactly one recent channel for this connection.
        assertEquals(1, db.getRecentChannels(connection.uid).size());
    }

    @Test
    public void favouriteAndArchiveTogglesPersistAndTheFavouriteReachesTheCloud() throws Exception {
        // Every toggle starts from a new long press on the row. The cloud form names the channel
        // as favorite_ followed by its stream id, here 201.
        longPress("Sport One");
        choosePopupEntry("Add to favourites");
        waitFor("the favourite saved", () -> flag("favourite") == 1);
        waitFor("the cloud favourite", () -> server.received("/cloud/recent_fav").size() == 1);
        Map<String, String> form = server.received("/cloud/recent_fav").get(0);
        assertEquals("add", form.get("reqtype"));
        assertEquals("favorite_201", form.get("stream_id"));

        longPress("Sport One");
        choosePopupEntry("Add to archive");
        waitFor("the archive saved", () -> flag("channelarchive") == 1);

        longPress("Sport One");
        choosePopupEntry("Remove from favourites");
        waitFor("the favourite removed", () -> flag("favourite") == 0);
        // The count goes from 1 to 2 only on the favourite removal, which shows that the archive
        // toggle posted nothing to this path.
        waitFor("the cloud removal", () -> server.received("/cloud/recent_fav").size() == 2);
        assertEquals("del", server.received("/cloud/recent_fav").get(1).get("reqtype"));

        longPress("Sport One");
        choosePopupEntry("Remove from archive");
        waitFor("the archive removed", () -> flag("channelarchive") == 0);
    }

    @Test
    public void aChannelReportWithTheChosenIssueReachesTheServer() throws Exception {
        longPress("Sport One");
        choosePopupEntry("Report this channel");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // Sending before an issue is chosen must show the validation text instead of posting a
        // report.
        findText(root, "Send report").performClick();
        assertNotNull("an issue must be chosen first", findText(root, "Please select an issue"));

        // The issue selector opens a popup list. Once an issue is picked, the same Send button
        // posts the form and closes the dialog.
        findText(root, "-- Select Issue --").performClick();
        choosePopupEntry("Channel is not loading");
        findText(root, "Send report").performClick();
        waitFor("the report", () -> server.received("/cloud/report").size() == 1);
        Map<String, String> form = server.received("/cloud/report").get(0);
        assertEquals("channel_report", form.get("type"));
        assertEquals("Channel is not loading", form.get("issue"));
        assertEquals("Sport One", form.get("channel_name"));
        waitFor("the dialog closed", () -> !dialog.isShowing());
    }

    @Test
    public void cloudTimeShiftOfAChannelGivenByItsAddressPlaysTheShowOnAir() throws Exception {
        // Time shift needs the cloud flag and a user row with a timezone for this connection, so
        // both are set before the long press.
        MyApplication.remoteConfig.cloudTimeShift = true;
        XstreamUserInfoModel user = new XstreamUserInfoModel();
        user.connection_id = connection.uid;
        user.timezone = "UTC";
        db.insertXstreamUser(user);
        // Replaces stream id 201 with a full stream address, which turns Sport One into a channel
        // given by its address.
        db.getWritableDatabase().execSQL("UPDATE live_channels SET stream_id = ? WHERE stream_id = ?",
                new Object[]{"http://tv.example/sport1.m3u8", "201"});
        longPress("Sport One");
        choosePopupEntry("Cloud time shift");
        // The prompt that follows the menu choice is dismissed with Play without it, which goes on
        // to start the time-shift player.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Play without it").performClick();
        // The player starts later, so peek polls without consuming the intent, and the following
        // getNextStartedActivity takes it.
        waitFor("the time-shift player", () -> shadowOf(activity).peekNextStartedActivity() != null);
        PlayerModel played = (PlayerModel) shadowOf(activity).getNextStartedActivity().getSerializableExtra("player_model");
        assertTrue(played.media_url.startsWith("http://tv.example/streaming/timeshift.php?username=demo&password=demo123"));
    }

    @Test
    public void recordingWithoutThePluginOpensThePluginRequest() throws Exception {
        longPress("Sport One");
        choosePopupEntry("Start recording");
        // With recording enabled and no plugin present, the choice opens the settings screen with
        // request tag 12 and the plugin's request name.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsFragmentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(12, started.getIntExtra("req_tag", 0));
        assertEquals(PlayerLabels.PLUGIN_REQUEST_NAME, started.getStringExtra("req_name"));
    }
}
