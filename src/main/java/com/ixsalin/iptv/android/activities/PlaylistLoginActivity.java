/*
 * The launch screen switches between a login fragment and a list of saved playlists inside one
 * layout. The login fragment is added only on a fresh start, because a recreated activity gets it
 * back from the fragment manager. Billing is set up in onCreate and released in onDestroy, so
 * purchases can start only while this activity lives. Opening a saved playlist either starts a
 * purchase or goes to that playlist's dashboard.
 */
package com.ixsalin.iptv.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.fragments.logins.LoginPortal1StreamFragment;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.OnlineUserModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.player.moveiptv.player.R;

import io.neun.BaseAsyncTask;
import io.neun.BillingHelper;
import io.neun.StringUtils;

import java.util.ArrayList;
import java.util.List;

/** The launcher: the portal login (tab 1) and the saved playlists (tab 2). */
public class PlaylistLoginActivity extends AppCompatActivity {
    public static final String TAG = "PlaylistLoginActivity";

    /**
     * This starts false, so switchTab(2) keeps showing the login until it is set.
     */
    public boolean showPlaylists;
    public OnlineUserModel onlineUser;
    public List<ConnectionInfoModel> connections = new ArrayList<>();
    public ListView playlistList;
    public View loginContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist_login);
        playlistList = findViewById(R.id.list_playlists);
        loginContainer = findViewById(R.id.login_container);
        onlineUser = MyApplication.getInstance().getPrefManager().getSavedOnlineUser();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.login_container, LoginPortal1StreamFragment.newInstance(null, null))
                    .commit();
        }
        // The click position indexes connections, which is filled in the same order as the
        // adapter's names.
        playlistList.setOnItemClickListener((parent, view, position, id) -> openPlaylist(connections.get(position)));
        // The store's licence key is the app's own and is not held here; the billing stand-in needs none.
        BillingHelper.initBilling(this, null);
        // The activity always opens on the login tab.
        switchTab(1);
    }

    @Override
    protected void onDestroy() {
        // This call pairs with initBilling in onCreate.
        BillingHelper.disposeBilling();
        super.onDestroy();
    }

    /** Opens the playlist's dashboard, through a purchase when the remote config asks for a subscription. */
    public void openPlaylist(ConnectionInfoModel connection) {
        RemoteConfigModel config = MyApplication.getRemoteConfig();
        RemoteConfigModel saved = MyApplication.getInstance().getPrefManager().getRemoteConfig();
        // A purchase is needed only when the current config names a product and the config saved
        // in preferences is missing or not marked subscribed. For example, a product is set and
        // nothing is saved: purchase. An empty product: dashboard.
        if (!StringUtils.isNullOrEmpty(config.subscription_product_id) && (saved == null || !saved.is_subscribed)) {
            Toast.makeText(this, R.string.subscription_needed, Toast.LENGTH_SHORT).show();
            BillingHelper.purchase(this, config.subscription_product_id, connection);
        } else {
            Intent intent = new Intent(this, DashBoardActivity.class);
            intent.putExtra("connectionInfoModel", connection);
            startActivity(intent);
        }
    }

    /** Tab 2 lists the saved playlists once showPlaylists is set; any other tab shows the login. */
    public void switchTab(int tab) {
        // For example, switchTab(2) with showPlaylists false shows the login, the same as tab 1.
        boolean playlists = tab == 2 && showPlaylists;
        playlistList.setVisibility(playlists ? View.VISIBLE : View.GONE);
        loginContainer.setVisibility(playlists ? View.GONE : View.VISIBLE);
        if (playlists) {
            // Every switch to the playlists tab reloads the list from the database.
            loadPlaylists();
        }
    }

    public void loadPlaylists() {
        new BaseAsyncTask<Void, List<ConnectionInfoModel>>() {
            @Override
            public List<ConnectionInfoModel> doInBackground(Void... voids) {
                return AppDatabase.getInstance(PlaylistLoginActivity.this).getAllConnections();
            }

            @Override
            public void onPostExecute(List<ConnectionInfoModel> result) {
                // connections is replaced along with the adapter, so click positions and the shown
                // names come from the same list.
                connections = result;
                List<String> names = new ArrayList<>();
                for (ConnectionInfoModel model : result) {
                    names.add(model.getFriendly_name());
                }
                playlistList.setAdapter(new ArrayAdapter<>(PlaylistLoginActivity.this, R.layout.item_playlist, names));
            }
        }.execute();
    }
}
