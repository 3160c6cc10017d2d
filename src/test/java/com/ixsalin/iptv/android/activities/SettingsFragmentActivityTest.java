/*
 * Tests SettingsFragmentActivity under Robolectric. Each test opens the activity through open(),
 * which attaches a connection named "Home" and runs the full setup lifecycle. One test drives the
 * plugin request mode with the req_name, req_tag and reqfor extras and follows the install button
 * to a store link. The others register a fake video player with the shadow package manager, or
 * choose a recordings folder, then click list rows. Results are read back from the application's
 * PrefManager and from AppDatabase, the same singletons the activity writes to.
 */
package com.ixsalin.iptv.android.activities;

import static com.ixsalin.iptv.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.utils.PrefManager;
import com.player.moveiptv.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.neun.CastManager;
import io.neun.PlayerLabels;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentActivityTest {
    /**
     * One package name serves as the installed app, as the owner of the player activity and as the
     * value expected in the row, in the stored external player and in the default player
     * preference.
     */
    private static final String PLAYER_PACKAGE = "com.example.videoplayer";

    /**
     * setClass replaces any component on the caller's intent, so callers pass only extras. setup()
     * drives the activity through create, start and resume, so its views exist when it is
     * returned.
     */
    private SettingsFragmentActivity open(Intent intent) {
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.friendly_name = "Home";
        intent.setClass(RuntimeEnvironment.getApplication(), SettingsFragmentActivity.class);
        // Every test supplies a connection under the key connectionInfoModel, whatever mode its
        // other extras select.
        intent.putExtra("connectionInfoModel", connection);
        return Robolectric.buildActivity(SettingsFragmentActivity.class, intent).setup().get();
    }

    private PrefManager prefs() {
        return MyApplication.getInstance().getPrefManager();
    }

    /**
     * The cast assumes the id names a TextView. A missing id gives a NullPointerException and
     * another view type gives a ClassCastException, and either fails the test at that lookup.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void thePluginRequestAsksForTheNamedPluginAndOpensItsStorePage() {
        String[][] plugins = {{"Recording Plugin", CastManager.RECORDING_PLUGIN_PACKAGE}, {"MX Plugin", CastManager.MX_PLAYER_PLUGIN_PACKAGE}};
        for (String[] plugin : plugins) {
            Intent intent = new Intent().putExtra("req_name", PlayerLabels.PLUGIN_REQUEST_NAME).putExtra("req_tag", 12).putExtra("reqfor", plugin[0]);
            // A fresh activity on each pass keeps one plugin's screen from carrying over into the
            // next check.
            SettingsFragmentActivity activity = open(intent);

            assertEquals(PlayerLabels.PLUGIN_REQUEST_NAME, text(activity.getWindow().getDecorView(), R.id.settings_title));
            assertTrue(text(activity.pluginLayout, R.id.plugin_text).startsWith(plugin[0] + " is not installed"));
            // In plugin request mode the settings menu must be hidden and only the plugin panel
            // shown.
            assertEquals(View.GONE, activity.menuLayout.getVisibility());
            activity.findViewById(R.id.btn_install_plugin).performClick();
            // Robolectric records the started intent without launching it, so its data string can
            // be compared with the expected market URI.
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals("market://details?id=" + plugin[1], store.getDataString());
        }
    }

    @Test
    public void choosingAnExternalPlayerSetsTheDefaultPlayerPackage() throws Exception {
        // A nonLocalizedLabel lets the row show "Video Player" without any resources from the fake
        // package.
        PackageInfo app = new PackageInfo();
        app.packageName = PLAYER_PACKAGE;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = PLAYER_PACKAGE;
        app.applicationInfo.nonLocalizedLabel = "Video Player";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        ComponentName player = new ComponentName(PLAYER_PACKAGE, PLAYER_PACKAGE + ".PlayActivity");
        // The player activity answers VIEW intents for http video, so the settings list can find
        // it as an external player. A package with no such filter would be installed but give no
        // player row.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataType("video/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(player);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(player, filter);

        SettingsFragmentActivity activity = open(new Intent());
        // Two rows are expected: row 0 is the built-in default choice and row 1 is the fake
        // player, as the clicks below confirm.
        waitFor("the players", () -> activity.recyclerView.getChildCount() == 2);

        View row = activity.recyclerView.getChildAt(1);
        assertEquals("Video Player", text(row, R.id.app_name));
        assertEquals(PLAYER_PACKAGE, text(row, R.id.app_package_name));
        // Listing the players also stores them in AppDatabase, so the fake player is the first
        // saved external player.
        assertEquals(PLAYER_PACKAGE, AppDatabase.getInstance(activity).getExternalPlayers().get(0).player_package_name);
        row.performClick();
        assertEquals(PLAYER_PACKAGE, prefs().getDefaultPlayerPackage());
        activity.recyclerView.getChildAt(0).performClick();
        // Clicking row 0 must undo the choice made on row 1 and put back
        // PlayerLabels.DEFAULT_PLAYER.
        assertEquals(PlayerLabels.DEFAULT_PLAYER, prefs().getDefaultPlayerPackage());
    }

    @Test
    public void choosingAFolderSetsTheRecordPath() throws Exception {
        SettingsFragmentActivity activity = open(new Intent());
        activity.findViewById(R.id.btn_recording_folder).performClick();
        // Exactly one folder row is expected. Clicking it must store the Recordings folder under
        // external storage as the record path.
        waitFor("the folders", () -> activity.recyclerView.getChildCount() == 1);

        activity.recyclerView.getChildAt(0).performClick();
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Recordings", prefs().getRecordPath());
    }
}
