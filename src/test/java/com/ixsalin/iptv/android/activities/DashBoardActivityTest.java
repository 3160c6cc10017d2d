/*
 * Drives the dashboard through Robolectric against one stored connection. It covers menus, menu
 * navigation, adding a menu, a subscription gate, favourites sent to a stub portal, and the series
 * detail flow. Data goes straight into AppDatabase or SQLite tables, and openDashboard waits until
 * the menu list matches the database. layOut gives each RecyclerView a size so its holders exist.
 * After each click the test reads the queued activity start, since Robolectric records starts
 * instead of running them.
 */
package com.ixsalin.iptv.android.activities;

import static com.ixsalin.iptv.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.TestSupport;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.fragments.l19.MenuAddRemoveFragment;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.MenuModel;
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

import io.neun.BillingHelper;
import io.neun.PopupAdapter;
import stubs.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest {
    private AppDatabase db;
    private ConnectionInfoModel connection;

    @Before
    public void setUp() {
        db = AppDatabase.getInstance(MyApplication.getContext());
        connection = new ConnectionInfoModel();
        connection.setFriendly_name("Home");
        connection.setDomain_url("http://localhost:1");
        connection.setType("onestream");
        connection.setUsername("demo");
        connection.setPassword("demo123");
        db.addConnection(connection);
    }

    private DashBoardActivity openDashboard() throws Exception {
        Intent intent = new Intent(MyApplication.getContext(), DashBoardActivity.class).putExtra("connectionInfoModel", connection);
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class, intent).setup().get();
        // Three counts must agree: the adapter's rows, the activity's menus list and the menus
        // stored for this connection. The wait fails while the list is still loading or while the
        // adapter has not been told of a change.
        waitFor("the menu", () -> activity.menuList.getAdapter().getItemCount() == activity.menus.size() && activity.menus.size() == db.getMenus(connection.getUid()).size());
        return activity;
    }

    private static void layOut(RecyclerView list) {
        // Without a measure and layout pass, a RecyclerView in a test has created no holders, and
        // findViewHolderForAdapterPosition returns null. Exactly 1280 by 400 pixels gives the rows
        // room to be created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1280, 400);
    }

    @Test
    public void pickingAPlaylistOpensItsDashboardWithItsMenus() throws Exception {
        db.insert(new MenuModel(connection.getUid(), "live_tv"));
        db.insert(new MenuModel(connection.getUid(), "settings"));
        PlaylistLoginActivity login = Robolectric.buildActivity(PlaylistLoginActivity.class).setup().get();
        // showPlaylists is set directly and tab 2 is selected; the playlist ListView then fills in
        // the background.
        login.showPlaylists = true;
        login.switchTab(2);
        ListView playlists = login.findViewById(R.id.list_playlists);
        waitFor("the playlists", () -> playlists.getAdapter() != null && playlists.getAdapter().getCount() == 1);
        // Position 0 is the only stored connection, inserted in setUp.
        playlists.performItemClick(null, 0, 0);

        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(DashBoardActivity.class.getName(), started.getComponent().getClassName());
        // The dashboard is opened with the connection from the started intent, so the test checks
        // what the login screen actually passed.
        connection = (ConnectionInfoModel) started.getSerializableExtra("connectionInfoModel");
        DashBoardActivity dashboard = openDashboard();
        assertEquals(2, dashboard.menus.size());
        assertEquals("live_tv", dashboard.menus.get(0).name);
        // The first entry takes focus at start unless the "+" card took it first: as a remote does, focus moves to it.
        layOut(dashboard.menuList);
        dashboard.addMenuCard.requestFocus();
        dashboard.menuList.findViewHolderForAdapterPosition(0).itemView.requestFocus();
        // The title follows the focused entry, so the live_tv menu shows as Live TV once its row
        // has focus.
        waitFor("the focused entry's title", () -> "Live TV".equals(dashboard.menuTitle.getText().toString()));
    }

    @Test
    public void eachMenuEntryOpensTheScreenItNames() throws Exception {
        for (String kind : MenuModel.KINDS) {
            db.insert(new MenuModel(connection.getUid(), kind));
        }
        DashBoardActivity dashboard = openDashboard();
        layOut(dashboard.menuList);
        // One screen per entry of MenuModel.KINDS, in the same order. Entries 1 and 2 both open
        // MovieSeriesActivity and differ only by the media_type extra, which is checked below for
        // the series entry.
        Class<?>[] screens = {LiveTVActivity247.class, MovieSeriesActivity.class, MovieSeriesActivity.class,
                UniversalSearchHistoryLiveActivity.class, ReminderActivity.class, SettingsFragmentActivity.class};
        for (int i = 0; i < screens.length; i++) {
            dashboard.menuList.findViewHolderForAdapterPosition(i).itemView.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start caused by its own click.
            Intent started = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(MenuModel.KINDS[i], screens[i].getName(), started.getComponent().getClassName());
            assertEquals(connection.getUid(), ((ConnectionInfoModel) started.getSerializableExtra("connectionInfoModel")).getUid());
        }
        dashboard.openMenu(dashboard.menus.get(2));
        assertEquals("series", shadowOf(dashboard).getNextStartedActivity().getStringExtra("media_type"));
    }

    @Test
    public void anAddedMenuShowsInTheDashboard() throws Exception {
        db.insert(new MenuModel(connection.getUid(), "live_tv"));
        DashBoardActivity dashboard = openDashboard();
        dashboard.addMenuCard.performClick();
        // Runs the posted fragment transaction, so the dialog can be found by its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MenuAddRemoveFragment dialog = (MenuAddRemoveFragment) dashboard.getSupportFragmentManager().findFragmentByTag(MenuAddRemoveFragment.TAG);
        waitFor("the menus to add", () -> dialog.getRecyclerView().getAdapter() != null);
        // Only kinds not yet on the dashboard are offered: all kinds minus the live_tv menu
        // already inserted.
        assertEquals(MenuModel.KINDS.length - 1, dialog.getRecyclerView().getAdapter().getItemCount());
        layOut(dialog.getRecyclerView());
        dialog.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();

        // The first offered entry is movies, and it ends up second after live_tv, both in the
        // activity and in the database.
        waitFor("the added menu", () -> dashboard.menus.size() == 2);
        assertEquals("movies", dashboard.menus.get(1).name);
        assertEquals(2, db.getMenus(connection.getUid()).size());
    }

    @Test
    public void anUnpaidSubscriptionKeepsTheDashboardClosedUntilAPurchase() throws Exception {
        // The product id is set on the static config and also stored through the pref manager, so
        // both copies ask for the subscription.
        MyApplication.remoteConfig.subscription_product_id = "playlist_monthly";
        MyApplication.getInstance().getPrefManager().setRemoteConfig(MyApplication.remoteConfig);
        PlaylistLoginActivity login = Robolectric.buildActivity(PlaylistLoginActivity.class).setup().get();
        login.openPlaylist(connection);
        // No start is queued, so the dashboard stays closed while the purchase is missing.
        assertNull(shadowOf(login).getNextStartedActivity());

        // The store answers a purchase only here, in the test's own call.
        BillingHelper.purchaseListener.onProductPurchased("playlist_monthly", null);
        // After the purchase the dashboard starts, the login finishes, and the stored config
        // records the subscription.
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(DashBoardActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(MyApplication.getInstance().getPrefManager().getRemoteConfig().is_subscribed);
    }

    private static void put(SQLiteDatabase sql, String table, Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            // Arguments come as column, value pairs, and every value is stored as its
            // String.valueOf, so 1 is inserted as "1". An odd count throws
            // ArrayIndexOutOfBoundsException.
            values.put((String) columnsAndValues[i], String.valueOf(columnsAndValues[i + 1]));
        }
        sql.insert(table, null, values);
    }

    private static void addToFavourites(DashBoardActivity dashboard, RecyclerView row) throws Exception {
        waitFor("the row", () -> row.getAdapter() != null);
        layOut(row);
        // The latest popup before the long press is kept, so waiting for a different one ignores a
        // popup left from an earlier call.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        row.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        waitFor("the popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView entries = popup.getContentView().findViewById(R.id.recycler_popup);
        layOut(entries);
        // The favourite entry is found by its label in the adapter's items rather than by
        // position, so the order of entries in the popup does not matter.
        int favourite = ((PopupAdapter) entries.getAdapter()).items.indexOf(dashboard.getString(R.string.str_add_to_favourite));
        // The row is clicked rather than its text, because PopupAdapter puts its listener on the
        // row.
        entries.findViewHolderForAdapterPosition(favourite).itemView.performClick();
    }

    @Test
    public void aRowFavouriteIsSavedAndReachesTheCloud() throws Exception {
        // The stub portal also becomes the cloud favourites address of the shared config; the
        // finally block stops it even when an assertion fails.
        PortalServer server = TestSupport.startCloudFavourites();
        try {
            SQLiteDatabase sql = db.getWritableDatabase();
            put(sql, "vod", "connection_id", connection.getUid(), "stream_id", "501", "name", "Big Film", "num", 1, "category_name", "Drama");
            put(sql, "series", "connection_id", connection.getUid(), "series_id", "601", "name", "Long Show", "num", 1, "category_name", "Drama");
            // The movies and series rows read the vod and series rows inserted just above.
            DashBoardActivity dashboard = openDashboard();
            addToFavourites(dashboard, dashboard.findViewById(R.id.rv_dashboard_movies));
            waitFor("the movie's cloud form", () -> server.received("/cloud/recent_fav").size() == 1);
            // Each favourite reaches the portal as a form whose id field holds favorite_ followed
            // by the id, here 501 for the movie.
            assertEquals("favorite_501", server.received("/cloud/recent_fav").get(0).get("stream_id"));
            // The same action also marks the movie in the connection's local favourites. Here the
            // call with false is read as movies, and the call with true as series.
            assertTrue(((VodModel) db.getMoviesSeries(connection.getUid(), false, AppDatabase.FAVOURITES).get(0)).isFavourite());

            addToFavourites(dashboard, dashboard.findViewById(R.id.rv_dashboard_series));
            waitFor("the series' cloud form", () -> server.received("/cloud/recent_fav").size() == 2);
            assertEquals("favorite_601", server.received("/cloud/recent_fav").get(1).get("series_id"));
            assertEquals(1, db.getMoviesSeries(connection.getUid(), true, AppDatabase.FAVOURITES).size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aSeriesOfTheRowListsItsSeasonsAndAnEpisodePlays() throws Exception {
        // Registers Picasso's content provider under the app's authority, so Picasso can find a
        // context when the series screens load images.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.player.moveiptv.player.com.squareup.picasso");
        SQLiteDatabase sql = db.getWritableDatabase();
        put(sql, "series", "connection_id", connection.getUid(), "series_id", "601", "name", "Long Show", "num", 1, "category_name", "Drama");
        // Two episodes in seasons 1 and 2 give two seasons with one episode each.
        put(sql, "episodes", "connection_id", connection.getUid(), "series_id", "601", "episode_id", "701", "title", "Pilot", "season", "1", "episode_num", 1, "container_extension", "mkv");
        put(sql, "episodes", "connection_id", connection.getUid(), "series_id", "601", "episode_id", "702", "title", "Finale", "season", "2", "episode_num", 1, "container_extension", "mkv");
        DashBoardActivity dashboard = openDashboard();
        RecyclerView row = dashboard.findViewById(R.id.rv_dashboard_series);
        waitFor("the series row", () -> row.getAdapter() != null);
        layOut(row);
        row.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView seasons = dashboard.findViewById(R.id.recycler_season);
        waitFor("the seasons", () -> seasons.getAdapter() != null);
        assertEquals(2, seasons.getAdapter().getItemCount());
        layOut(seasons);
        // Position 1 is the second season, whose only episode is Finale, id 702.
        seasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        RecyclerView episodes = dashboard.findViewById(R.id.recycler_episode);
        layOut(episodes);
        assertEquals(1, episodes.getAdapter().getItemCount());
        episodes.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent played = shadowOf(dashboard).getNextStartedActivity();
        // The episode URL is the domain, then series, username, password, and the episode id with
        // its container extension.
        assertEquals("http://localhost:1/series/demo/demo123/702.mkv", ((PlayerModel) played.getSerializableExtra("player_model")).media_url);

        // Back closes the series details: the season list leaves the view tree and the dashboard
        // row is shown again.
        dashboard.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(dashboard.findViewById(R.id.recycler_season));
        assertTrue(row.isShown());
    }
}
