/*
 * Robolectric tests of ReminderActivity, run on reminders inserted straight into the reminders
 * table. Their start and end times are set relative to the current time and to the next local
 * midnight. The activity shows five sections, one per adapter position, with view types 99 to 103.
 * The tests check how reminders are grouped into sections, the empty-section messages, deletion
 * after confirmation together with its alarm, and playback of an on-now reminder. That playback
 * goes through RemainderTVActivity to VideoPlayerActivity.
 */
package com.ixsalin.iptv.android.activities;

import static com.ixsalin.iptv.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModelforsc;
import com.ixsalin.iptv.android.models.PlayerModel;
import com.ixsalin.iptv.android.services.MyIntentService;
import com.player.moveiptv.player.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.neun.RecordingMultiAdapter;

/** The reminders screen: its sections, delete with confirmation, and playing a reminder that is on now. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h3000dp-mdpi")
public class ReminderActivityTest {
    /**
     * One minute in milliseconds.
     */
    private static final long MINUTE = 60_000;

    private Context context;
    private AppDatabase db;
    private ConnectionInfoModel connection;
    /**
     * Read once per test, so every reminder time is measured from the same instant.
     */
    private long now;
    /**
     * The local midnight that starts the next day, used as the border between Today and Tomorrow.
     */
    private long tomorrowStart;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        db = AppDatabase.getInstance(context);
        connection = new ConnectionInfoModel();
        connection.friendly_name = "Home";
        connection.domain_url = "http://portal.test";
        connection.username = "demo";
        connection.password = "demo123";
        db.addConnection(connection);
        now = System.currentTimeMillis();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // Calendar.add carries over into the next month or year when today is the last day.
        day.add(Calendar.DAY_OF_MONTH, 1);
        tomorrowStart = day.getTimeInMillis();
    }

    /**
     * The stream id is "s-" plus the channel name, which later shows up in the played address. The
     * returned row id is used as the reminder's uid.
     */
    private long addReminder(long connectionId, String channel, String programme, long start, long end) {
        ContentValues values = new ContentValues();
        values.put("connection_id", connectionId);
        values.put("stream_id", "s-" + channel);
        values.put("name", channel);
        values.put("programme_title", programme);
        values.put("start_time", start);
        values.put("end_time", end);
        return db.getWritableDatabase().insert("reminders", null, values);
    }

    private ReminderActivity open() throws InterruptedException {
        Intent intent = new Intent(context, ReminderActivity.class);
        intent.putExtra("connectionInfoModel", connection);
        ReminderActivity activity = Robolectric.buildActivity(ReminderActivity.class, intent).setup().get();
        // The adapter is set after the reminders load, so the method waits for it before any
        // section is read.
        waitFor("the sections", () -> activity.adapter != null);
        return activity;
    }

    /** The shown section of a view type (99 current ... 103 ended). */
    private static RecordingMultiAdapter.RecordingItemView section(ReminderActivity activity, int viewType) {
        // A fixed 1280 by 3000 layout binds every position. The position is the view type minus
        // 99, so 101 (Tomorrow) is position 2. A position without a bound holder would throw a
        // NullPointerException.
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1280, 3000);
        RecyclerView.ViewHolder holder = activity.recyclerView.findViewHolderForAdapterPosition(viewType - 99);
        return (RecordingMultiAdapter.RecordingItemView) holder.itemView;
    }

    /** The titles of the rows that a section lists. */
    private static List<String> rows(RecordingMultiAdapter.RecordingItemView section) {
        // A section whose grid is not visible counts as having no rows.
        List<String> rows = new ArrayList<>();
        if (section.gridView.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < section.gridView.getChildCount(); i++) {
                rows.add(((TextView) section.gridView.getChildAt(i).findViewById(R.id.txt_reminder_title)).getText().toString());
            }
        }
        return rows;
    }

    @Test
    public void eachSectionShowsItsRemindersOfThePlaylist() throws Exception {
        // On now started 10 minutes ago and ends in 20. The Today reminder starts halfway to
        // midnight. Tomorrow starts 10 hours after midnight, Future five days ahead, and the ended
        // one an hour ago. The last reminder belongs to another playlist, so every section counts
        // exactly 1.
        addReminder(connection.uid, "News 24", "Headlines", now - 10 * MINUTE, now + 20 * MINUTE);
        addReminder(connection.uid, "Sport", "Match", now + (tomorrowStart - now) / 2, tomorrowStart + 60 * MINUTE);
        addReminder(connection.uid, "Movies", "Western", tomorrowStart + 600 * MINUTE, tomorrowStart + 700 * MINUTE);
        addReminder(connection.uid, "Kids", "Cartoons", now + 5 * 1440 * MINUTE, now + 5 * 1440 * MINUTE + 30 * MINUTE);
        addReminder(connection.uid, "Music", "Charts", now - 120 * MINUTE, now - 60 * MINUTE);
        addReminder(connection.uid + 1, "Other", "Not this playlist", now + 10 * MINUTE, now + 20 * MINUTE);

        ReminderActivity activity = open();

        String[][] expected = {{"On now", "News 24 - Headlines"}, {"Today", "Sport - Match"}, {"Tomorrow", "Movies - Western"},
                {"Future", "Kids - Cartoons"}, {"Reminded and ended", "Music - Charts"}};
        for (int i = 0; i < expected.length; i++) {
            RecordingMultiAdapter.RecordingItemView section = section(activity, 99 + i);
            assertEquals(expected[i][0], section.titleView.getText().toString());
            assertEquals("1 reminders", section.countView.getText().toString());
            assertEquals(expected[i][0], List.of(expected[i][1]), rows(section));
        }
    }

    @Test
    public void emptySectionsShowTheirMessage() throws Exception {
        ReminderActivity activity = open();

        // null marks the Future section, which hides its title when empty instead of showing a
        // message.
        String[] messages = {"No reminder is on now", "No reminders for today", "No reminders for tomorrow", null, "No reminders"};
        for (int i = 0; i < messages.length; i++) {
            RecordingMultiAdapter.RecordingItemView section = section(activity, 99 + i);
            assertTrue(rows(section).isEmpty());
            if (messages[i] == null) {
                assertEquals(View.GONE, section.titleView.getVisibility());
            } else {
                assertEquals(View.VISIBLE, section.emptyView.getVisibility());
                assertEquals(messages[i], section.emptyView.getText().toString());
            }
        }
    }

    /**
     * The request code is the reminder uid cast to int. The same code and intent give an equal
     * PendingIntent, so the test can compare it with the alarms left scheduled.
     */
    private static PendingIntent alarmIntent(Context context, long uid) {
        return PendingIntent.getBroadcast(context, (int) uid, new Intent(context, MyIntentService.class), PendingIntent.FLAG_MUTABLE);
    }

    @Test
    public void deleteWithConfirmationRemovesTheRowTheDatabaseRowAndTheAlarm() throws Exception {
        long kept = addReminder(connection.uid, "Movies", "Western", tomorrowStart + 600 * MINUTE, tomorrowStart + 700 * MINUTE);
        long deleted = addReminder(connection.uid, "Sport", "Final", tomorrowStart + 800 * MINUTE, tomorrowStart + 900 * MINUTE);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Both reminders get an alarm, so the test can check that deletion cancels only the
        // deleted one's.
        alarms.set(AlarmManager.RTC_WAKEUP, tomorrowStart + 600 * MINUTE, alarmIntent(context, kept));
        alarms.set(AlarmManager.RTC_WAKEUP, tomorrowStart + 800 * MINUTE, alarmIntent(context, deleted));
        ReminderActivity activity = open();

        RecordingMultiAdapter.RecordingItemView tomorrow = section(activity, 101);
        // Child 1 is the Sport reminder, listed after Movies, which starts earlier (800 against
        // 600 minutes after midnight).
        assertTrue(tomorrow.gridView.getChildAt(1).performLongClick());
        RecyclerView popup = tomorrow.popupWindow.getContentView().findViewById(R.id.recycler_popup);
        // The popup's list is laid out by hand so its first entry exists to read and click.
        popup.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        popup.layout(0, 0, 400, 400);
        assertEquals("Delete", ((TextView) popup.getChildAt(0).findViewById(R.id.text_popup_item)).getText().toString());
        popup.getChildAt(0).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_ok).performClick();

        // After deletion the sections are built again, so the test waits until position 2 holds a
        // new view.
        waitFor("the sections built again", () -> section(activity, 101) != tomorrow);
        assertEquals(List.of("Movies - Western"), rows(section(activity, 101)));
        assertEquals(1, db.getReminders(connection.uid).size());
        assertEquals(kept, db.getReminders(connection.uid).get(0).getUid());
        List<PendingIntent> scheduled = new ArrayList<>();
        shadowOf(alarms).getScheduledAlarms().forEach(alarm -> scheduled.add(alarm.operation));
        // Only the kept reminder's alarm may remain scheduled.
        assertEquals(List.of(alarmIntent(context, kept)), scheduled);
    }

    @Test
    public void aReminderOnNowPlaysItsChannelThroughRemainderTVActivity() throws Exception {
        long uid = addReminder(connection.uid, "News 24", "Headlines", now - 10 * MINUTE, now + 20 * MINUTE);
        addReminder(connection.uid, "Sport", "Match", now + (tomorrowStart - now) / 2, tomorrowStart + 60 * MINUTE);
        ReminderActivity activity = open();

        // A reminder that has not started yet starts nothing when tapped. Only the on-now one
        // opens the player.
        section(activity, 100).gridView.getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        section(activity, 99).gridView.getChildAt(0).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemainderTVActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(connection.uid, ((ConnectionInfoModel) started.getSerializableExtra("connectionInfoModel")).uid);
        assertEquals("all", started.getStringExtra("currentlySelectedGroupName"));
        assertEquals("live_fullscreen", started.getStringExtra("media_type"));
        assertEquals(uid, ((LiveChannelModelforsc) started.getSerializableExtra("currentPlayingChannel")).getUid());

        // Building RemainderTVActivity starts VideoPlayerActivity straight away and finishes
        // itself. The address comes from the portal credentials and the stream id "s-News 24".
        RemainderTVActivity player = Robolectric.buildActivity(RemainderTVActivity.class, started).setup().get();
        Intent played = shadowOf(player).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), played.getComponent().getClassName());
        assertEquals("http://portal.test/live/demo/demo123/s-News 24.m3u8",
                ((PlayerModel) played.getSerializableExtra("player_model")).media_url);
        assertTrue(player.isFinishing());
    }
}
