/*
 * Hosts a playlist's dashboard with three parts: a horizontal menu row, a plus card, and a
 * fragment container. The menu row is fed by BrowserViewModel's observed menu list, and each new
 * list is copied into the adapter's backing list. The plus card opens an add-menu dialog. The
 * container's first fragment is chosen from the remote config's default layout, and only on a
 * fresh start. Menu clicks map a menu name to an activity, and the connection is always passed
 * along under the key those screens read.
 */
package com.ixsalin.iptv.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.fragments.DashboardFragment;
import com.ixsalin.iptv.android.fragments.l19.MenuAddRemoveFragment;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.MenuModel;
import com.player.moveiptv.player.R;

import io.neun.BrowserViewModel;
import io.neun.ChannelCardView;
import io.neun.ConnectionsAdapter;
import io.neun.ViewModelFactoryProvider;

import java.util.ArrayList;
import java.util.List;

/** A playlist's home: its menu, a card to add a menu, and its rows of movies and series. */
public class DashBoardActivity extends AppCompatActivity {
    public static final String TAG = "DashBoardActivity";

    public final int CONTAINER_ID = R.id.dashboard_container;
    public ConnectionInfoModel connectionInfoModel;
    public Fragment currentFragment;
    public BrowserViewModel browserViewModel;
    /**
     * The adapter holds this same list instance, so the observer clears and refills it in place
     * rather than replacing it.
     */
    public final List<MenuModel> menus = new ArrayList<>();
    public RecyclerView menuList;
    public TextView menuTitle;
    public ChannelCardView addMenuCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        menuTitle = findViewById(R.id.txt_menu_title);
        menuTitle.setText(connectionInfoModel.getFriendly_name());
        menuList = findViewById(R.id.rv_menu);
        menuList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        menuList.setAdapter(new ConnectionsAdapter(this, menus, new ConnectionsAdapter.ItemListener() {
            @Override
            public void onItemClick(ConnectionsAdapter.ConnectionViewHolder item, int position) {
                openMenu(menus.get(position));
            }

            @Override
            public void onItemFocusChange(ConnectionsAdapter.ConnectionViewHolder item, int position, boolean hasFocus) {
                // Only gaining focus updates the title, so losing focus leaves the last focused
                // label showing.
                if (hasFocus) {
                    menuTitle.setText(menus.get(position).getLabel());
                }
            }

            @Override
            public void onItemLongClick(ConnectionsAdapter.ConnectionViewHolder item, int position) {
            }
        }, false, menuList));

        addMenuCard = new ChannelCardView(this);
        addMenuCard.setIsPlusCard(true);
        addMenuCard.getBinding().titleText.setText("+");
        addMenuCard.setFocusable(true);
        addMenuCard.setContentDescription(getString(R.string.menu_add));
        // The highlight follows focus, which is what shows the current card during key navigation.
        addMenuCard.setOnFocusChangeListener((v, hasFocus) -> addMenuCard.setHighlighted(hasFocus));
        addMenuCard.setOnClickListener(v -> showAddMenu());
        ((FrameLayout) findViewById(R.id.add_menu_container)).addView(addMenuCard);

        browserViewModel = ViewModelProviders.of(this, ViewModelFactoryProvider.INSTANCE.getFactory(this)).get(BrowserViewModel.class);
        // The connection id is assigned before the first refreshMenuList call below.
        browserViewModel.connectionId = connectionInfoModel.getUid();
        browserViewModel.menuList.observe(this, list -> {
            menus.clear();
            menus.addAll(list);
            menuList.getAdapter().notifyDataSetChanged();
        });
        browserViewModel.refreshMenuList();

        // After each back-stack change, currentFragment is re-read from the container, for example
        // after a pop.
        getSupportFragmentManager().addOnBackStackChangedListener(
                () -> currentFragment = getSupportFragmentManager().findFragmentById(CONTAINER_ID));
        // On recreation, the fragment manager restores the container's fragment itself, so adding
        // one here again would stack a second fragment.
        if (savedInstanceState == null) {
            currentFragment = DashboardFragment.forLayout(MyApplication.getRemoteConfig().getTheme_default_layout());
            getSupportFragmentManager().beginTransaction().replace(CONTAINER_ID, currentFragment).commit();
        }
    }

    /** Opens the dialog that adds a menu; the menu it adds shows through the view model. */
    public void showAddMenu() {
        MenuAddRemoveFragment dialog = MenuAddRemoveFragment.companion.newInstance(null, null);
        // The dialog closes as soon as it reports a menu; the row changes only through the view
        // model's observer.
        dialog.setListener(menu -> dialog.dismiss());
        dialog.show(getSupportFragmentManager(), MenuAddRemoveFragment.TAG);
    }

    /** Opens the screen that a menu entry names, for this connection. */
    public void openMenu(MenuModel menu) {
        Intent intent;
        // Any name not listed here opens settings. A null name would make the string switch throw
        // NullPointerException.
        switch (menu.name) {
            case "live_tv":
                intent = new Intent(this, LiveTVActivity247.class);
                break;
            case "movies":
            case "series":
                intent = new Intent(this, MovieSeriesActivity.class);
                // One activity serves both kinds, and MovieSeriesActivity treats only "series" as
                // series, so "movie" gives movies.
                intent.putExtra("media_type", menu.name.equals("movies") ? "movie" : "series");
                break;
            case "recent":
                intent = new Intent(this, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("media_type", "universal_history");
                break;
            case "reminders":
                intent = new Intent(this, ReminderActivity.class);
                break;
            default:
                intent = new Intent(this, SettingsFragmentActivity.class);
                break;
        }
        intent.putExtra("connectionInfoModel", connectionInfoModel);
        startActivity(intent);
    }

    /** Whether recordings go to a removable drive: a record path is chosen outside the internal storage. */
    public static boolean isOtgPathSelected() {
        // An empty path means no record path is chosen. Any path containing "emulated" counts as
        // internal storage: /storage/emulated/0/rec gives false, while /storage/usbdisk/rec gives
        // true.
        String path = MyApplication.getInstance().getPrefManager().getRecordPath();
        return !path.isEmpty() && !path.contains("emulated");
    }
}
