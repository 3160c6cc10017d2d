/*
 * Hosts the settings screens in one activity that swaps the content of a shared title, a
 * current-value line and one list. onCreate reads the request extras and wires the two menu
 * buttons. A request tag of 12 switches to the plugin request view and hides the menu and list;
 * every other tag opens the external players page. The players page rescans installed video apps
 * into the database on a background thread and stores the chosen package in the preferences. The
 * folder page builds a list of candidate recording paths and stores the choice as the record path.
 */
package com.ixsalin.iptv.android.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.ExternalPlayerModel;
import com.ixsalin.iptv.android.utils.PrefManager;
import com.player.moveiptv.player.R;

import io.neun.BaseAsyncTask;
import io.neun.CastManager;
import io.neun.ExternalPlayerAdapter;
import io.neun.PlayerLabels;
import io.neun.StorageFolderAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The settings pages. Opened with req_tag 12 it asks for the plugin named in reqfor to be
 * installed; otherwise it shows the external players page, with the recording folder page beside it.
 */
public class SettingsFragmentActivity extends AppCompatActivity {
    public static final String TAG = "SettingsFragmentActivity";
    public static final int REQ_TAG_PLUGIN_REQUEST = 12;
    public static final String RECORDING_PLUGIN = "Recording Plugin";

    public ConnectionInfoModel connectionInfoModel;
    public String reqName;
    public int reqTag;
    public String reqFor;
    public TextView titleText;
    public TextView currentText;
    public View menuLayout;
    public View pluginLayout;
    public RecyclerView recyclerView;
    public List<ExternalPlayerModel> externalPlayers = new ArrayList<>();
    public ArrayList<String> folders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        titleText = findViewById(R.id.settings_title);
        currentText = findViewById(R.id.settings_current);
        menuLayout = findViewById(R.id.settings_menu);
        pluginLayout = findViewById(R.id.plugin_request);
        recyclerView = findViewById(R.id.settings_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        reqName = getIntent().getStringExtra("req_name");
        // A missing req_tag reads as 0, so a plain launch opens the external players page.
        reqTag = getIntent().getIntExtra("req_tag", 0);
        reqFor = getIntent().getStringExtra("reqfor");
        findViewById(R.id.btn_external_players).setOnClickListener(v -> showExternalPlayers());
        findViewById(R.id.btn_recording_folder).setOnClickListener(v -> showRecordingFolders());
        if (reqTag == REQ_TAG_PLUGIN_REQUEST) {
            showPluginRequest();
        } else {
            showExternalPlayers();
        }
    }

    /** Asks for the plugin named in reqfor and opens its page in the app store. */
    public void showPluginRequest() {
        // Calling equals on the constant also covers a null reqfor. Anything other than the
        // recording plugin's name, null included, selects MX_PLAYER_PLUGIN_PACKAGE.
        final String pluginPackage = RECORDING_PLUGIN.equals(reqFor) ? CastManager.RECORDING_PLUGIN_PACKAGE : CastManager.MX_PLAYER_PLUGIN_PACKAGE;
        titleText.setText(reqName);
        menuLayout.setVisibility(View.GONE);
        currentText.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        pluginLayout.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.plugin_text)).setText(getString(R.string.settings_plugin_missing, reqFor));
        // The market: link opens the plugin's page in whichever app store handles it. With none
        // installed, startActivity throws ActivityNotFoundException and a toast is shown instead.
        findViewById(R.id.btn_install_plugin).setOnClickListener(v -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pluginPackage)));
            } catch (ActivityNotFoundException e) {
                Log.e(TAG, "showPluginRequest: no app store", e);
                Toast.makeText(this, getString(R.string.str_error_installed_play_store), Toast.LENGTH_LONG).show();
            }
        });
    }

    /** Keeps the installed apps that play video as the external players and lets one be the default player. */
    public void showExternalPlayers() {
        titleText.setText(R.string.settings_external_players);
        final PrefManager prefManager = MyApplication.getInstance().getPrefManager();
        // Shows the stored default player value, which is either a package name or the
        // DEFAULT_PLAYER label written on a click below.
        currentText.setText(getString(R.string.settings_current_player, prefManager.getDefaultPlayerPackage()));
        new BaseAsyncTask<Void, List<ExternalPlayerModel>>() {
            @Override
            public List<ExternalPlayerModel> doInBackground(Void... voids) {
                AppDatabase db = AppDatabase.getInstance(SettingsFragmentActivity.this);
                // Each visit rescans the installed players and rewrites the table before reading
                // it back, so apps removed or installed since the last visit are reflected.
                db.replaceExternalPlayers(findVideoPlayers());
                return db.getExternalPlayers();
            }

            @Override
            public void onPostExecute(List<ExternalPlayerModel> result) {
                ExternalPlayerModel ownPlayer = new ExternalPlayerModel();
                ownPlayer.player_name = PlayerLabels.DEFAULT_PLAYER;
                ownPlayer.player_package_name = getPackageName();
                externalPlayers = result;
                // This app is put at position 0 after the read. Adapter positions are therefore
                // one more than the table's rows, and this entry itself is never stored in the
                // table.
                externalPlayers.add(0, ownPlayer);
                recyclerView.setAdapter(new ExternalPlayerAdapter(SettingsFragmentActivity.this, externalPlayers, new ExternalPlayerAdapter.OnPlayerActionListener() {
                    @Override
                    public void onItemClick(ExternalPlayerAdapter.PlayerViewHolder holder, int position) {
                        // Position 0 stores the DEFAULT_PLAYER label instead of this app's package
                        // name. Any other position stores the chosen app's package, which
                        // PlayerLauncher later receives as the default player.
                        String playerPackage = position == 0 ? PlayerLabels.DEFAULT_PLAYER : externalPlayers.get(position).player_package_name;
                        prefManager.setDefaultPlayerPackage(playerPackage);
                        currentText.setText(getString(R.string.settings_current_player, playerPackage));
                    }

                    @Override
                    public void onFocusChanged(ExternalPlayerAdapter.PlayerViewHolder holder, int position, boolean hasFocus) {
                    }

                    @Override
                    public void onItemLongClick(ExternalPlayerAdapter.PlayerViewHolder holder, int position) {
                    }
                }));
            }
        }.execute();
    }

    /** The installed apps, other than this one, that open a video stream. */
    public List<ExternalPlayerModel> findVideoPlayers() {
        PackageManager pm = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A view intent for an http address with a video type finds the apps that declare they can
        // play a video stream; the address is only used for matching and is never opened.
        intent.setDataAndType(Uri.parse("http://localhost/stream"), "video/*");
        List<ExternalPlayerModel> players = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        // MATCH_DEFAULT_ONLY keeps activities that accept the default category, the ones an
        // implicit view intent can start.
        for (ResolveInfo info : pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            String packageName = info.activityInfo.packageName;
            // This app is skipped because showExternalPlayers adds it itself. The packages list
            // keeps an app with several matching activities to one entry, labelled by the first
            // one found.
            if (!packageName.equals(getPackageName()) && !packages.contains(packageName)) {
                packages.add(packageName);
                ExternalPlayerModel model = new ExternalPlayerModel();
                model.player_name = info.loadLabel(pm).toString();
                model.player_package_name = packageName;
                players.add(model);
            }
        }
        return players;
    }

    /** Lists the recordings folder of the internal storage and of each removable drive; a choice is the record path. */
    public void showRecordingFolders() {
        titleText.setText(R.string.settings_recording_folder);
        final PrefManager prefManager = MyApplication.getInstance().getPrefManager();
        currentText.setText(getString(R.string.settings_current_record_path, prefManager.getRecordPath()));
        // The same folder name is appended to every storage root, so the candidates differ only in
        // their drive.
        String folderName = "/" + getString(R.string.defaultrecordpath);
        folders = new ArrayList<>();
        folders.add(Environment.getExternalStorageDirectory().getAbsolutePath() + folderName);
        File[] appDirs = getExternalFilesDirs(null);
        // The first is the internal storage's; each other lies on a drive, under <drive>/Android/data.
        for (int i = 1; i < appDirs.length; i++) {
            // Null entries, for drives that are not available at the moment, are skipped.
            if (appDirs[i] != null) {
                String path = appDirs[i].getAbsolutePath();
                // Cutting at /Android/data/ leaves the drive's root. A path like
                // /storage/XXXX/Android/data/<package>/files becomes /storage/XXXX plus the folder
                // name.
                folders.add(path.substring(0, path.indexOf("/Android/data/")) + folderName);
            }
        }
        recyclerView.setAdapter(new StorageFolderAdapter(this, folders, (holder, position) -> {
            // folders is read when the row is clicked, so the choice comes from the list built by
            // the latest call.
            prefManager.setRecordPath(folders.get(position));
            currentText.setText(getString(R.string.settings_current_record_path, folders.get(position)));
        }));
    }
}
