/*
 * Tests the universal history mode of UniversalSearchHistoryLiveActivity. It seeds a two-category
 * playlist, marks two channels as recently watched and opens the activity with media_type
 * "universal_history". It then long-presses one row and chooses "Remove from recent". The result
 * is checked both on screen and in the database, so the removal must reach storage, not just the
 * list.
 */
package com.ixsalin.iptv.android.activities;

import static com.ixsalin.iptv.android.LiveTestData.choosePopupEntry;
import static com.ixsalin.iptv.android.LiveTestData.findText;
import static com.ixsalin.iptv.android.LiveTestData.rowOf;
import static com.ixsalin.iptv.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.ixsalin.iptv.android.LiveTestData;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModel247;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The qualifiers set a 1280x720dp landscape mdpi device, so the landscape resources are the ones
 * inflated.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class UniversalSearchHistoryLiveActivityTest {
    @Test
    public void theRecentListShowsTheChannelsWatchedAndRemovesOne() throws Exception {
        AppDatabase db = AppDatabase.getInstance(MyApplication.getContext());
        ConnectionInfoModel connection = LiveTestData.playlistWithTwoCategories(db);
        // The stream ids "101" and "201" are expected to be the seeded channels titled "News One"
        // and "Sport One", the names the test then waits for.
        db.addRecent(connection.uid, "101", "live");
        db.addRecent(connection.uid, "201", "live");
        Intent intent = new Intent(MyApplication.getContext(), UniversalSearchHistoryLiveActivity.class);
        intent.putExtra("connectionInfoModel", connection);
        intent.putExtra("media_type", "universal_history");
        UniversalSearchHistoryLiveActivity activity = Robolectric.buildActivity(UniversalSearchHistoryLiveActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        // Both titles must be on screen before the long press, because the row is found by its
        // text.
        waitFor("the recent channels", () -> findText(screen, "News One") != null && findText(screen, "Sport One") != null);

        // rowOf climbs from the title text to the row view that takes the long click.
        rowOf(findText(screen, "News One")).performLongClick();
        choosePopupEntry("Remove from recent");
        waitFor("the channel removed", () -> findText(screen, "News One") == null);
        // After the removal exactly one recent channel is left in storage, and it must be the one
        // that was not chosen.
        List<LiveChannelModel247> recent = db.getRecentChannels(connection.uid);
        assertEquals(1, recent.size());
        assertEquals("Sport One", recent.get(0).getName());
    }
}
