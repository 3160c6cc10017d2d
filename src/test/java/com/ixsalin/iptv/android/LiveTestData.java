/*
 * Builds fixture data directly in the app's SQLite tables and offers view-tree lookups that let
 * tests act like a user. playlistWithTwoCategories stores a connection, three live channels in two
 * categories and one programme. findText, rowOf and choosePopupEntry then locate a label, climb to
 * its list row and click entries of the shared long-press popup.
 */
package com.ixsalin.iptv.android;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;

import io.neun.LiveChannelAdapter;

/** A playlist with live channels of two categories, and finding views by their text. */
public final class LiveTestData {
    private LiveTestData() {
    }

    public static ConnectionInfoModel playlistWithTwoCategories(AppDatabase db) {
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.friendly_name = "Home";
        connection.domain_url = "http://tv.example";
        connection.username = "demo";
        connection.password = "demo123";
        connection.type = "onestream";
        db.addConnection(connection);
        SQLiteDatabase sql = db.getWritableDatabase();
        // Channel rows use connection.uid as read after addConnection, so they belong to the
        // stored playlist. Two channels share the news category, one sits in sport, and only Sport
        // One gets a programme here.
        channel(sql, connection.uid, "101", "News One", "1", "news", "News", "news1.epg");
        channel(sql, connection.uid, "102", "News Two", "2", "news", "News", "news2.epg");
        channel(sql, connection.uid, "201", "Sport One", "3", "sport", "Sport", "sport1.epg");
        long now = System.currentTimeMillis();
        ContentValues epg = new ContentValues();
        epg.put("epg_channel_id", "sport1.epg");
        epg.put("programme_title", "Match of the Day");
        // 1_800_000 ms is half an hour, so the programme runs from half an hour before to half an
        // hour after the current time. It counts as on air for any test that reads it within that
        // window.
        epg.put("start_time", now - 1_800_000);
        epg.put("end_time", now + 1_800_000);
        sql.insert("epg", null, epg);
        return connection;
    }

    private static void channel(SQLiteDatabase sql, long connectionId, String streamId, String name, String num,
                                String categoryId, String categoryName, String epgId) {
        ContentValues values = new ContentValues();
        values.put("connection_id", connectionId);
        values.put("stream_id", streamId);
        values.put("name", name);
        values.put("num", num);
        values.put("category_id", categoryId);
        values.put("category_name", categoryName);
        values.put("epg_channel_id", epgId);
        values.put("stream_type", "live");
        sql.insert("live_channels", null, values);
    }

    /** The shown view whose text is text, or null. */
    public static View findText(View root, String text) {
        // contentEquals compares characters, so styled text such as a Spannable still matches a
        // plain String. The search is depth-first and returns the first match in child order.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a list that shows text. */
    public static View rowOf(View textView) {
        View view = textView;
        // Climbs parents up to the direct child of a RecyclerView, which is the item view that
        // holds the click listeners. Clicking the TextView itself would miss them.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Clicks the long-press popup's entry named label. */
    public static void choosePopupEntry(String label) throws InterruptedException {
        // The popup is a static field of LiveChannelAdapter. Waiting therefore covers its
        // creation, its showing, and its rows being bound with the label.
        TestSupport.waitFor("popup entry " + label, () -> LiveChannelAdapter.popupWindow != null
                && LiveChannelAdapter.popupWindow.isShowing()
                && findText(LiveChannelAdapter.popupWindow.getContentView(), label) != null);
        rowOf(findText(LiveChannelAdapter.popupWindow.getContentView(), label)).performClick();
    }
}
