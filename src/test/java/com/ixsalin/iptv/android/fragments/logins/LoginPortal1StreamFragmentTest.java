/*
 * Tests LoginPortal1StreamFragment, which PlaylistLoginActivity holds in R.id.login_container,
 * against a PortalServer started before each test and stopped after it. login() fills the four
 * inputs and clicks the login button. Each test then waits for the playlist list, a toast or a
 * field error, and checks what AppDatabase holds. Failure cases use throwaway HttpServers that
 * answer 500 or an HTML page, and check that nothing is saved and the login button stays visible.
 */
package com.ixsalin.iptv.android.fragments.logins;

import static com.ixsalin.iptv.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.TestSupport;
import com.ixsalin.iptv.android.activities.PlaylistLoginActivity;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.player.moveiptv.player.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;

import stubs.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class LoginPortal1StreamFragmentTest {
    private PortalServer portal;
    private PlaylistLoginActivity activity;
    private LoginPortal1StreamFragment fragment;

    @Before
    public void setUp() throws Exception {
        portal = TestSupport.startPortal();
        activity = Robolectric.buildActivity(PlaylistLoginActivity.class).setup().get();
        // The cast assumes the login container holds this fragment once setup returns; any other
        // fragment there fails with a ClassCastException.
        fragment = (LoginPortal1StreamFragment) activity.getSupportFragmentManager().findFragmentById(R.id.login_container);
    }

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, because each test starts its own portal.
        portal.stop();
    }

    /**
     * The fields are filled first and validation happens on the click, so an invalid value shows
     * its error at once, as eachFieldRuleShowsItsError relies on.
     */
    private void login(String name, String user, String pass, String url) {
        fragment.nameInput.setText(name);
        fragment.usernameInput.setText(user);
        fragment.passwordInput.setText(pass);
        fragment.urlInput.setText(url);
        fragment.loginButton.performClick();
    }

    private List<ConnectionInfoModel> connections() {
        return AppDatabase.getInstance(activity).getAllConnections();
    }

    @Test
    public void goodCredentialsAddAPlaylistThatIsListed() throws Exception {
        login("Home", "demo", "demo123", portal.baseUrl());
        ListView list = activity.findViewById(R.id.list_playlists);
        // The list must be visible and hold exactly one entry, the new playlist's name.
        waitFor("the playlists", () -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getCount() == 1);

        assertEquals("Home", list.getAdapter().getItem(0));
        ConnectionInfoModel saved = connections().get(0);
        assertEquals("onestream", saved.getType());
        assertEquals(portal.baseUrl(), saved.getDomain_url());
        assertEquals("demo", saved.getUsername());
        assertTrue(saved.oneStream);
        assertEquals(36, saved.oneStreamToken.length());
        // The expiry is stored exactly as the portal gives it for this account. Compare the
        // lifetime account in the next test, which stores -1.
        assertEquals(4102444799L, saved.expire_date);
        assertEquals("demo", AppDatabase.getInstance(activity).getXstreamUserInfo(saved.getUid()).user_name);
        // A successful one-stream login also sets show_tab_OneStream in settings_store. The false
        // default makes a missing key fail the check.
        assertTrue(activity.getSharedPreferences("settings_store", 0).getBoolean("show_tab_OneStream", false));
    }

    @Test
    public void aSavedOnlineUserAlsoGetsThePlaylist() throws Exception {
        // onlineAddXstreamList points at the portal's /online/add path, so the follow-up request
        // lands where the test can read it back.
        activity.onlineUser = new Gson().fromJson("{\"userId\":\"u7\",\"onlineAddXstreamList\":\"" + portal.baseUrl() + "/online/add\"}",
                com.ixsalin.iptv.android.models.OnlineUserModel.class);
        // The activity and the fragment are given the same user object.
        fragment.onlineUser = activity.onlineUser;
        login("Cloud", "lifetime", "forever1", portal.baseUrl());
        // Exactly one request is awaited; a second post would keep the count from matching.
        waitFor("the online add", () -> portal.received("/online/add").size() == 1);
        Map<String, String> sent = portal.received("/online/add").get(0);
        // The request is sent as form fields keyed userid, name and username.
        assertEquals("u7", sent.get("userid"));
        assertEquals("Cloud", sent.get("name"));
        assertEquals("lifetime", sent.get("username"));
        assertEquals(-1, connections().get(0).expire_date);
    }

    @Test
    public void eachFieldRuleShowsItsError() {
        String url = portal.baseUrl();
        // Each row holds name, user, pass, url, the field that must show the error, and the
        // expected message id. A space in the user or password gives the "valid" error.
        // "localhost:8400" has no scheme and gives the contain-http error. "httpbox" starts with
        // http but is still refused as an invalid URL, as is a URL with " x" appended.
        Object[][] cases = {
                {"", "demo", "demo123", url, "name", R.string.login_enter_friendly_name},
                {"Home", "", "demo123", url, "user", R.string.login_enter_user_name},
                {"Home", "de mo", "demo123", url, "user", R.string.login_enter_user_namevalid},
                {"Home", "demo", "", url, "pass", R.string.login_enter_password},
                {"Home", "demo", "demo 123", url, "pass", R.string.login_enter_pass_valid},
                {"Home", "demo", "demo123", "", "url", R.string.login_enter_valid_url},
                {"Home", "demo", "demo123", url + " x", "url", R.string.login_enter_valid_url},
                {"Home", "demo", "demo123", "localhost:8400", "url", R.string.str_error_url_contain_http},
                {"Home", "demo", "demo123", "httpbox", "url", R.string.login_enter_valid_url},
        };
        for (Object[] c : cases) {
            for (EditText field : new EditText[]{fragment.nameInput, fragment.usernameInput, fragment.passwordInput, fragment.urlInput}) {
                // Clearing every error first keeps an error left by the previous case from passing
                // or masking this case's check.
                field.setError(null);
            }
            login((String) c[0], (String) c[1], (String) c[2], (String) c[3]);
            EditText field = c[4].equals("name") ? fragment.nameInput : c[4].equals("user") ? fragment.usernameInput
                    : c[4].equals("pass") ? fragment.passwordInput : fragment.urlInput;
            // The message names the URL and the field so a failing row can be found.
            // String.valueOf turns a missing error into "null", so the check fails by comparison
            // rather than by a NullPointerException.
            assertEquals(c[3] + " " + c[4], activity.getString((Integer) c[5]), String.valueOf(field.getError()));
        }
        // None of the refused inputs may leave the progress bar showing.
        assertEquals(View.GONE, fragment.progressBar.getVisibility());
    }

    @Test
    public void aSavedNameIsRefused() throws Exception {
        ConnectionInfoModel existing = new ConnectionInfoModel();
        existing.setFriendly_name("Home");
        // A connection already named "Home" must make the same name fail with an error on the name
        // field, leaving the count at one.
        AppDatabase.getInstance(activity).addConnection(existing);
        login("Home", "demo", "demo123", portal.baseUrl());
        waitFor("the duplicate error", () -> fragment.nameInput.getError() != null);
        assertEquals(activity.getString(R.string.already_playlist_exist_error), fragment.nameInput.getError().toString());
        assertEquals(1, connections().size());
    }

    @Test
    public void anExpiredAccountIsRefused() throws Exception {
        // The "expired" account reaches the portal but is refused with the no-longer-active toast,
        // and the button comes back.
        login("Old", "expired", "old123", portal.baseUrl());
        waitFor("the refusal", () -> activity.getString(R.string.str_error_account_no_longer_active).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, fragment.loginButton.getVisibility());
        assertTrue(connections().isEmpty());
    }

    @Test
    public void aServerErrorIsShownAndNothingIsSaved() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back through
        // getAddress().getPort(). A length of -1 sends the 500 with no body.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            login("Broken", "demo", "demo123", "http://localhost:" + failing.getAddress().getPort());
            waitFor("the error", () -> activity.getString(R.string.str_error_internal_server_error).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.VISIBLE, fragment.loginButton.getVisibility());
            assertTrue(connections().isEmpty());
        } finally {
            failing.stop(0);
        }
    }

    @Test
    public void aPageThatIsNotJsonIsAnErrorAndNothingIsSaved() throws Exception {
        HttpServer site = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A 200 answer whose body is HTML must end in the unknown-error toast, not a saved
        // playlist.
        site.createContext("/", exchange -> PortalServer.send(exchange, 200, "<html><body>Welcome</body></html>"));
        site.start();
        login("Site", "demo", "demo123", "http://localhost:" + site.getAddress().getPort());
        waitFor("the error", () -> activity.getString(R.string.str_error_unknown).equals(ShadowToast.getTextOfLatestToast()));
        site.stop(0);
        assertEquals(View.VISIBLE, fragment.loginButton.getVisibility());
        assertTrue(connections().isEmpty());
    }

    @Test
    public void refreshDnsFetchesTheRemoteConfigAgain() throws Exception {
        RemoteConfigModel old = fragment.remoteConfig;
        old.main_config_url = portal.baseUrl() + "/config";
        activity.findViewById(R.id.btnRefreshDns).performClick();
        // The wait compares by identity: it passes only once the refresh has stored a new config
        // object in the fragment.
        waitFor("the new config", () -> fragment.remoteConfig != old);
        // The served config carries its own main_config_url, which must replace the one set on the
        // old object. The served values are also stored through PrefManager, as the multi-profile
        // check shows.
        assertEquals("http://localhost:8400/config", fragment.remoteConfig.getMain_config_url());
        assertEquals("false", MyApplication.getInstance().getPrefManager().getRemoteConfig().getMulti_profile_auto_login());
        // The refresh button must not be left at 0.5 alpha once the refresh has finished.
        assertNotEquals(0.5f, activity.findViewById(R.id.btnRefreshDns).getAlpha(), 0f);
    }
}
