/*
 * Robolectric tests of MovieSeriesActivity and of the recent screen, run against movies, series
 * and episodes written straight into SQLite under one saved connection. The helpers measure and
 * lay out a RecyclerView by hand so its children exist. They then find a child by any text it
 * contains, read its names, switch category and wait for the new grid adapter, or pick an entry
 * from a long-press popup. Tests consume the next started intent to read the media address that
 * would be played. The favourite tests also start a cloud stub and stop it in a finally block.
 */
package com.ixsalin.iptv.android.activities;

import static com.ixsalin.iptv.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.TestSupport;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.PlayerModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.player.moveiptv.player.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.PortalServer;

/** Movies and series of two categories each, as a new user reaches them from the dashboard menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class MovieSeriesActivityTest {
    /**
     * This is the application context shared by the database, the preferences and the intents.
     */
    private Context context;
    /**
     * The insert helpers write connection.uid into every row, so they only run after addConnection
     * has stored the connection.
     */
    private ConnectionInfoModel connection;

    @Before
    public void setUp() {
        // Android starts the manifest's providers before the app; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.player.moveiptv.player.com.squareup.picasso");
        context = RuntimeEnvironment.getApplication();
        connection = new ConnectionInfoModel();
        connection.friendly_name = "Home";
        connection.domain_url = "http://portal.test";
        connection.username = "demo";
        connection.password = "demo123";
        AppDatabase db = AppDatabase.getInstance(context);
        // The connection is saved before any movie or series row, because those rows carry its
        // uid.
        db.addConnection(connection);
        SQLiteDatabase sql = db.getWritableDatabase();
        // The seeded movies are Zodiac in Drama, Alien and Matrix in Action. Matrix is flagged for
        // parental control. Their num values are 3, 1 and 2, and their added values are
        // 1600000000, 1700000000 and 1500000000, which the sort test depends on.
        insert(sql, "vod", "stream_id", "11", "Zodiac", 3, "1", "Drama", "added", "1600000000", false);
        insert(sql, "vod", "stream_id", "12", "Alien", 1, "2", "Action", "added", "1700000000", false);
        insert(sql, "vod", "stream_id", "13", "Matrix", 2, "2", "Action", "added", "1500000000", true);
        // Only Friends has episodes: one in season 1 and two in season 2, numbered 1 and 2.
        insert(sql, "series", "series_id", "21", "Friends", 1, "5", "Comedy", "last_modified", "1600000000", false);
        insert(sql, "series", "series_id", "22", "Dark", 2, "6", "Mystery", "last_modified", "1600000000", false);
        episode(sql, "21", "101", "Pilot", "1", 1);
        episode(sql, "21", "201", "Return", "2", 1);
        episode(sql, "21", "202", "Finale", "2", 2);
    }

    /**
     * Serves both the vod and series tables, which differ only in the names of the id and date
     * columns. ContentValues stores the boolean as 1 or 0. The row id that insert returns is
     * ignored, so a failed insert goes unnoticed here.
     */
    private void insert(SQLiteDatabase sql, String table, String idColumn, String id, String name, int num,
                        String categoryId, String categoryName, String dateColumn, String date, boolean adult) {
        ContentValues values = new ContentValues();
        values.put("connection_id", connection.uid);
        values.put(idColumn, id);
        values.put("name", name);
        values.put("num", num);
        values.put("category_id", categoryId);
        values.put("category_name", categoryName);
        values.put(dateColumn, date);
        values.put("parental_control", adult);
        sql.insert(table, null, values);
    }

    /**
     * Every episode gets the mkv extension, which is why the played episode address ends in .mkv.
     */
    private void episode(SQLiteDatabase sql, String seriesId, String id, String title, String season, int num) {
        ContentValues values = new ContentValues();
        values.put("connection_id", connection.uid);
        values.put("series_id", seriesId);
        values.put("episode_id", id);
        values.put("title", title);
        values.put("season", season);
        values.put("episode_num", num);
        values.put("container_extension", "mkv");
        sql.insert("episodes", null, values);
    }

    /**
     * media_type selects movie or series content. The category list fills in after loading, so the
     * method waits until it has at least one child.
     */
    private MovieSeriesActivity open(String mediaType) throws Exception {
        Intent intent = new Intent(context, MovieSeriesActivity.class)
                .putExtra("connectionInfoModel", connection).putExtra("media_type", mediaType);
        MovieSeriesActivity activity = Robolectric.buildActivity(MovieSeriesActivity.class, intent).setup().get();
        waitFor("categories", () -> activity.categoryRecycler.getChildCount() > 0);
        return activity;
    }

    /**
     * The exact 1280 width and a height of up to 4000 let the layout bind enough children for
     * these small lists. The search covers direct children only, and a child matches when any
     * nested text equals the given text.
     */
    private static View row(RecyclerView recycler, String text) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, 1280, 4000);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View child = recycler.getChildAt(i);
            if (text != null && texts(child).contains(text)) {
                return child;
            }
        }
        // A null text is used only to force the layout pass, and then returns null instead of
        // failing.
        if (text == null) {
            return null;
        }
        // The error lists the names on screen. names() calls row with null, which returns before
        // reaching this line, so the two methods do not recurse.
        throw new AssertionError(text + " not in " + names(recycler));
    }

    /**
     * Depth-first collection of every TextView text under the view, in child order. Buttons and
     * EditTexts count too because they extend TextView.
     */
    private static List<String> texts(View view) {
        List<String> list = new ArrayList<>();
        if (view instanceof TextView) {
            list.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                list.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return list;
    }

    /**
     * Reads the text_name view of each laid-out child. A child without that id would throw a
     * NullPointerException.
     */
    private static List<String> names(RecyclerView recycler) {
        row(recycler, null);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            list.add(((TextView) recycler.getChildAt(i).findViewById(R.id.text_name)).getText().toString());
        }
        return list;
    }

    /**
     * It waits for the grid to get a different adapter object. That means it only suits category
     * clicks after which the activity installs a new adapter.
     */
    private static void category(MovieSeriesActivity activity, String name) throws Exception {
        RecyclerView.Adapter<?> before = activity.gridRecycler.getAdapter();
        row(activity.categoryRecycler, name).performClick();
        waitFor("grid of " + name, () -> activity.gridRecycler.getAdapter() != before);
    }

    /**
     * The popup opens after the long click, so the method waits until the latest popup window
     * exists and is showing. It then clicks the entry in its recycler_popup whose text matches.
     */
    private static void popupChoice(View card, String choice) throws Exception {
        card.performLongClick();
        waitFor("popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        row(popup.getContentView().findViewById(R.id.recycler_popup), choice).performClick();
    }

    /**
     * Consumes the next started intent, so a second call sees the one after it. It returns null
     * when nothing was started.
     */
    private static String played(Activity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : ((PlayerModel) started.getSerializableExtra("player_model")).media_url;
    }

    @Test
    public void aMovieOfACategoryPlaysOnClick() throws Exception {
        MovieSeriesActivity activity = open("movie");
        // Drama holds only Zodiac, so the grid must show exactly that one title.
        category(activity, "Drama");
        assertEquals(List.of("Zodiac"), names(activity.gridRecycler));
        row(activity.gridRecycler, "Zodiac").performClick();
        // The address is built from the connection's domain, credentials and stream id 11, with
        // the mp4 extension.
        assertEquals("http://portal.test/movie/demo/demo123/11.mp4", played(activity));
        assertEquals(1, AppDatabase.getInstance(context).getRecentMoviesSeries(connection.uid).size());
    }

    @Test
    public void aSeriesOpensItsSeasonsAndAnEpisodePlays() throws Exception {
        MovieSeriesActivity activity = open("series");
        category(activity, "Comedy");
        row(activity.gridRecycler, "Friends").performClick();
        // Runs the work the click posted to the main looper, so the season list exists before it
        // is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView seasons = activity.findViewById(R.id.recycler_season);
        waitFor("seasons", () -> seasons.getAdapter() != null);
        row(seasons, "Season 2").performClick();
        RecyclerView episodes = activity.findViewById(R.id.recycler_episode);
        // Season 2 lists its two episodes in episode_num order, 1 then 2.
        assertEquals(List.of("Return", "Finale"), names(episodes));
        row(episodes, "Finale").performClick();
        assertEquals("http://portal.test/series/demo/demo123/202.mkv", played(activity));
    }

    @Test
    public void aFavouriteIsSavedAndSentToTheCloud() throws Exception {
        PortalServer server = TestSupport.startCloudFavourites();
        // The finally block stops the stub even when an assertion fails.
        try {
            MovieSeriesActivity activity = open("movie");
            category(activity, "Action");
            // Alien has id 12, so the cloud form carries favorite_12 together with stream type
            // movie.
            popupChoice(row(activity.gridRecycler, "Alien"), context.getString(R.string.str_add_to_favourite));
            waitFor("the cloud favourite", () -> server.received("/cloud/recent_fav").size() == 1);
            Map<String, String> form = server.received("/cloud/recent_fav").get(0);
            assertEquals("add", form.get("reqtype"));
            assertEquals("favorite_12", form.get("stream_id"));
            assertEquals("movie", form.get("stream_type"));
            // The Favourites category row shows the count of favourites as text, and here that
            // count becomes 1.
            waitFor("the favourites count", () -> texts(row(activity.categoryRecycler, "Favourites")).contains("1"));

            category(activity, "Favourites");
            assertEquals(List.of("Alien"), names(activity.gridRecycler));
            // Removing Alien from within the Favourites category must post a del request and empty
            // both the grid and the stored favourites.
            popupChoice(row(activity.gridRecycler, "Alien"), context.getString(R.string.str_remove_from_favourite));
            waitFor("the cloud removal", () -> server.received("/cloud/recent_fav").size() == 2);
            assertEquals("del", server.received("/cloud/recent_fav").get(1).get("reqtype"));
            waitFor("the favourites emptied", () -> activity.gridRecycler.getAdapter().getItemCount() == 0);
            assertTrue(AppDatabase.getInstance(context).getMoviesSeries(connection.uid, false, AppDatabase.FAVOURITES).isEmpty());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aFavouriteOfTheL4AndL5GridsCountsInFavouritesAndReachesTheCloud() throws Exception {
        PortalServer server = TestSupport.startCloudFavourites();
        try {
            // The same favourite action is checked under two grid layouts chosen by
            // theme_default_layout.
            MyApplication.remoteConfig.theme_default_layout = "L4";
            // The L4 grid reads the config as last fetched, which the app keeps in its settings.
            MyApplication.getInstance().getPrefManager().setRemoteConfig(MyApplication.remoteConfig);
            MovieSeriesActivity movies = open("movie");
            category(movies, "Action");
            popupChoice(row(movies.gridRecycler, "Alien"), context.getString(R.string.str_add_to_favourite));
            waitFor("the favourites count", () -> texts(row(movies.categoryRecycler, "Favourites")).contains("1"));
            waitFor("the movie's cloud form", () -> server.received("/cloud/recent_fav").size() == 1);
            assertEquals("favorite_12", server.received("/cloud/recent_fav").get(0).get("stream_id"));

            // L5 is set on the static config only and is not saved to the settings.
            MyApplication.remoteConfig.theme_default_layout = "L5";
            MovieSeriesActivity series = open("series");
            category(series, "Comedy");
            popupChoice(row(series.gridRecycler, "Friends"), context.getString(R.string.str_add_to_favourite));
            waitFor("the series' cloud form", () -> server.received("/cloud/recent_fav").size() == 2);
            // A series favourite uses the series_id field, here favorite_21 for Friends.
            assertEquals("favorite_21", server.received("/cloud/recent_fav").get(1).get("series_id"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theParentalPinBlocksAWrongPin() throws Exception {
        // commit() writes the pin at once, before the activity reads it.
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putString("parental_pin", "1234").commit();
        MovieSeriesActivity activity = open("movie");
        category(activity, "Action");
        // Matrix is the seeded adult movie, so choosing Play asks for the pin instead of playing.
        popupChoice(row(activity.gridRecycler, "Matrix"), context.getString(R.string.longpressed_popup_play));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((EditText) dialog.findViewById(R.id.et_password)).setText("0000");
        dialog.findViewById(R.id.btn_ok).performClick();
        // The wrong pin keeps the dialog open and starts nothing.
        assertTrue(dialog.isShowing());
        assertNull(played(activity));
        ((EditText) dialog.findViewById(R.id.et_password)).setText("1234");
        dialog.findViewById(R.id.btn_ok).performClick();
        // The right pin plays Matrix, stream id 13.
        assertEquals("http://portal.test/movie/demo/demo123/13.mp4", played(activity));
    }

    @Test
    public void theGridFiltersByTextAndSortsByEachOrder() throws Exception {
        MovieSeriesActivity activity = open("movie");
        category(activity, "All");
        // The filter ignores case: "ma" matches Matrix but not Alien or Zodiac.
        activity.searchText.setText("ma");
        assertEquals(List.of("Matrix"), names(activity.gridRecycler));
        activity.searchText.setText("");
        // Expected orders: Default follows num (Alien 1, Matrix 2, Zodiac 3). Recently added goes
        // from the largest added value down: Alien, then Zodiac, then Matrix. The last two sort by
        // name.
        String[] orders = {"Default", "Recently added", "A to Z", "Z to A"};
        List<List<String>> expected = List.of(List.of("Alien", "Matrix", "Zodiac"), List.of("Alien", "Zodiac", "Matrix"),
                List.of("Alien", "Matrix", "Zodiac"), List.of("Zodiac", "Matrix", "Alien"));
        for (int i = 0; i < orders.length; i++) {
            activity.findViewById(R.id.btn_sort).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((View) row0(dialog, orders[i])).performClick();
            // The stored sort mode is the option's position plus one, so it runs from 1 to 4.
            assertEquals(i + 1, MyApplication.getInstance().getPrefManager().getVodSortMode());
            assertEquals(orders[i], expected.get(i), names(activity.gridRecycler));
        }
    }

    /**
     * Checks the four option containers in order and returns the first whose texts contain the
     * label. It throws with the label when none matches.
     */
    private static View row0(Dialog dialog, String text) {
        for (int id : new int[]{R.id.ll_default, R.id.ll_latest, R.id.ll_az, R.id.ll_za}) {
            if (texts(dialog.findViewById(id)).contains(text)) {
                return dialog.findViewById(id);
            }
        }
        throw new AssertionError(text);
    }

    /** The recent screen lists the recent movies and series; "remove from recent" takes one off. */
    @Test
    public void removeFromRecentTakesOneOff() throws Exception {
        AppDatabase db = AppDatabase.getInstance(context);
        // The recent list gets one movie (Zodiac) and one series (Friends), added in that order,
        // which is also the order on screen.
        db.addRecent(connection.uid, "11", "movie");
        db.addRecent(connection.uid, "21", "series");
        Intent intent = new Intent(context, UniversalSearchHistoryLiveActivity.class)
                .putExtra("connectionInfoModel", connection).putExtra("media_type", "universal_history");
        UniversalSearchHistoryLiveActivity activity = Robolectric.buildActivity(UniversalSearchHistoryLiveActivity.class, intent).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recycler_recent_vod);
        waitFor("the recent movies and series", () -> recycler.getAdapter().getItemCount() == 2);
        assertEquals(List.of("Zodiac", "Friends"), names(recycler));
        popupChoice(row(recycler, "Zodiac"), context.getString(R.string.longpressed_popup_remove_from_recent));
        waitFor("the removal", () -> recycler.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Friends"), names(recycler));
        // After the removal, only the series remains in the database, as a SeriesModel.
        List<BaseModel> left = db.getRecentMoviesSeries(connection.uid);
        assertEquals(1, left.size());
        assertTrue(left.get(0) instanceof com.ixsalin.iptv.android.models.SeriesModel);
    }
}
