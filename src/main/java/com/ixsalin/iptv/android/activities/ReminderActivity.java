/*
 * Shows a playlist's reminders grouped by time. onCreate reads the connection, sets up a vertical
 * list and starts loadReminders, which reads the reminders on a background thread and passes them
 * to showReminders on the main thread. showReminders sorts each reminder into one of five lists
 * against the current time and builds a new RecordingMultiAdapter from them. The adapter reports
 * deletes back through onReminderChanged, which repeats the whole load, so the shown sections
 * always come from a fresh read.
 */
package com.ixsalin.iptv.android.activities;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.models.BaseFakeModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModelforsc;
import com.player.moveiptv.player.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.neun.BaseAsyncTask;
import io.neun.RecordingMultiAdapter;

/**
 * A playlist's reminders (the "connectionInfoModel" extra), in the sections of RecordingMultiAdapter:
 * on now, later today, tomorrow, later on, and reminded and ended.
 */
public class ReminderActivity extends AppCompatActivity implements RecordingMultiAdapter.ReminderChangeListener {
    public static final String TAG = "ReminderActivity";

    public ConnectionInfoModel connectionInfoModel;
    public RecyclerView recyclerView;
    public RecordingMultiAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        recyclerView = findViewById(R.id.recycler_reminders);
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            // The sections come without layout params; they take the screen's width.
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        loadReminders();
    }

    public void loadReminders() {
        new BaseAsyncTask<Void, List<LiveChannelModelforsc>>() {
            @Override
            public List<LiveChannelModelforsc> doInBackground(Void... voids) {
                // The database is read off the main thread, and uid is the connection's id, so
                // only this playlist's reminders come back.
                return AppDatabase.getInstance(ReminderActivity.this).getReminders(connectionInfoModel.uid);
            }

            @Override
            public void onPostExecute(List<LiveChannelModelforsc> reminders) {
                // now is taken when the result arrives, so the grouping matches the moment the
                // list is drawn.
                showReminders(reminders, System.currentTimeMillis());
            }
        }.execute();
    }

    /** Splits the reminders by their programme's time against now and shows the five sections. */
    public void showReminders(List<LiveChannelModelforsc> reminders, long now) {
        List<LiveChannelModelforsc> current = new ArrayList<>();
        List<LiveChannelModelforsc> today = new ArrayList<>();
        List<LiveChannelModelforsc> tomorrow = new ArrayList<>();
        List<LiveChannelModelforsc> future = new ArrayList<>();
        List<LiveChannelModelforsc> ended = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now);
        // These steps give midnight at the start of today, then one and two days later:
        // tomorrowStart and futureStart bound the today and tomorrow sections. Adding to
        // DAY_OF_MONTH rolls over month and year ends.
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, 1);
        long tomorrowStart = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_MONTH, 1);
        long futureStart = day.getTimeInMillis();
        // The tests run in order, so ended wins over every other section. With now at 10:00, a
        // programme from 09:00 to 10:00 is ended because its end equals now, and 09:30 to 10:30 is
        // current. One starting at 22:00 today is today, one at 08:00 tomorrow is tomorrow, and
        // one two days on is future.
        for (LiveChannelModelforsc reminder : reminders) {
            if (reminder.end_time <= now) {
                ended.add(reminder);
            } else if (reminder.start_time <= now) {
                current.add(reminder);
            } else if (reminder.start_time < tomorrowStart) {
                today.add(reminder);
            } else if (reminder.start_time < futureStart) {
                tomorrow.add(reminder);
            } else {
                future.add(reminder);
            }
        }
        ArrayList<BaseFakeModel> sections = new ArrayList<>();
        // One placeholder row is made per view type from 99 to 103, one for each section the
        // adapter draws.
        for (int viewType = 99; viewType <= 103; viewType++) {
            sections.add(new BaseFakeModel(viewType));
        }
        // The constructor takes the lists in this order, which differs from the order they are
        // filled above.
        adapter = new RecordingMultiAdapter(connectionInfoModel, sections, ended, future, today, tomorrow, current, this, this);
        recyclerView.setAdapter(adapter);
    }

    /** A reminder was deleted: the sections are built again from the database, after the delete. */
    @Override
    public void onReminderChanged() {
        loadReminders();
    }
}
