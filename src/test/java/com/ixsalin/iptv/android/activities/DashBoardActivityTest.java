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
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.fragments.l19.MenuAddRemoveFragment;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.MenuModel;
import com.player.moveiptv.player.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.neun.BillingHelper;
import io.neun.PopupAdapter;
import io.neun.VodSeriesListAdapter2;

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
        db.addConnection(connection);
    }

    private DashBoardActivity openDashboard() throws Exception {
        Intent intent = new Intent(MyApplication.getContext(), DashBoardActivity.class).putExtra("connectionInfoModel", connection);
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class, intent).setup().get();
        waitFor("the menu", () -> activity.menuList.getAdapter().getItemCount() == activity.menus.size() && activity.menus.size() == db.getMenus(connection.getUid()).size());
        return activity;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1280, 400);
    }

    @Test
    public void pickingAPlaylistOpensItsDashboardWithItsMenus() throws Exception {
        db.insert(new MenuModel(connection.getUid(), "live_tv"));
        db.insert(new MenuModel(connection.getUid(), "settings"));
        PlaylistLoginActivity login = Robolectric.buildActivity(PlaylistLoginActivity.class).setup().get();
        login.showPlaylists = true;
        login.switchTab(2);
        ListView playlists = login.findViewById(R.id.list_playlists);
        waitFor("the playlists", () -> playlists.getAdapter() != null && playlists.getAdapter().getCount() == 1);
        playlists.performItemClick(null, 0, 0);

        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(DashBoardActivity.class.getName(), started.getComponent().getClassName());
        connection = (ConnectionInfoModel) started.getSerializableExtra("connectionInfoModel");
        DashBoardActivity dashboard = openDashboard();
        assertEquals(2, dashboard.menus.size());
        assertEquals("live_tv", dashboard.menus.get(0).name);
        waitFor("the focused entry's title", () -> "Live TV".equals(dashboard.menuTitle.getText().toString()));
    }

    @Test
    public void eachMenuEntryOpensTheScreenItNames() throws Exception {
        for (String kind : MenuModel.KINDS) {
            db.insert(new MenuModel(connection.getUid(), kind));
        }
        DashBoardActivity dashboard = openDashboard();
        layOut(dashboard.menuList);
        Class<?>[] screens = {LiveTVActivity247.class, MovieSeriesActivity.class, MovieSeriesActivity.class,
                UniversalSearchHistoryLiveActivity.class, ReminderActivity.class, SettingsFragmentActivity.class};
        for (int i = 0; i < screens.length; i++) {
            dashboard.menuList.findViewHolderForAdapterPosition(i).itemView.performClick();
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
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MenuAddRemoveFragment dialog = (MenuAddRemoveFragment) dashboard.getSupportFragmentManager().findFragmentByTag(MenuAddRemoveFragment.TAG);
        waitFor("the menus to add", () -> dialog.getRecyclerView().getAdapter() != null);
        assertEquals(MenuModel.KINDS.length - 1, dialog.getRecyclerView().getAdapter().getItemCount());
        layOut(dialog.getRecyclerView());
        dialog.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();

        waitFor("the added menu", () -> dashboard.menus.size() == 2);
        assertEquals("movies", dashboard.menus.get(1).name);
        assertEquals(2, db.getMenus(connection.getUid()).size());
    }

    @Test
    public void anUnpaidSubscriptionKeepsTheDashboardClosedUntilAPurchase() throws Exception {
        MyApplication.remoteConfig.subscription_product_id = "playlist_monthly";
        MyApplication.getInstance().getPrefManager().setRemoteConfig(MyApplication.remoteConfig);
        PlaylistLoginActivity login = Robolectric.buildActivity(PlaylistLoginActivity.class).setup().get();
        login.openPlaylist(connection);
        assertNull(shadowOf(login).getNextStartedActivity());

        // The store answers a purchase only here, in the test's own call.
        BillingHelper.purchaseListener.onProductPurchased("playlist_monthly", null);
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(DashBoardActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(MyApplication.getInstance().getPrefManager().getRemoteConfig().is_subscribed);
    }

    @Test
    public void aRowFavouriteTogglePersists() throws Exception {
        SQLiteDatabase sql = db.getWritableDatabase();
        ContentValues movie = new ContentValues();
        movie.put("connection_id", connection.getUid());
        movie.put("stream_id", "501");
        movie.put("name", "Big Film");
        movie.put("num", 1);
        movie.put("category_name", "Drama");
        sql.insert("vod", null, movie);
        DashBoardActivity dashboard = openDashboard();
        RecyclerView row = dashboard.findViewById(R.id.rv_dashboard_movies);
        waitFor("the movies row", () -> row.getAdapter() != null);
        layOut(row);
        row.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        VodSeriesListAdapter2 adapter = (VodSeriesListAdapter2) row.getAdapter();
        waitFor("the popup", () -> adapter.popupWindow != null);
        PopupWindow popup = adapter.popupWindow;
        RecyclerView entries = popup.getContentView().findViewById(R.id.recycler_popup);
        layOut(entries);
        int favourite = ((PopupAdapter) entries.getAdapter()).items.indexOf(dashboard.getString(R.string.str_add_to_favourite));
        entries.findViewHolderForAdapterPosition(favourite).itemView.performClick();

        waitFor("the favourite", () -> ((com.ixsalin.iptv.android.models.VodModel) db.getMoviesSeries(connection.getUid(), false, null).get(0)).isFavourite());
    }
}
