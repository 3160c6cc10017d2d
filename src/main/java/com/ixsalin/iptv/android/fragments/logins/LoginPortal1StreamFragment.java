/*
 * Adds a playlist of type "onestream" from a login form. It validates the name, username, password
 * and URL fields, then checks the local database for a playlist with the same friendly name. It
 * then resolves any redirect on the auth endpoint and posts the credentials as a multipart form. A
 * reply that has an auth_token and an unexpired exp becomes a ConnectionInfoModel row and a linked
 * XstreamUserInfoModel row in AppDatabase. The fields serverUrl, username, password, friendlyName,
 * expireDate and oneStreamToken are shared state that authenticate fills in and the two callbacks
 * read, so the steps must run in that order. When a saved online user exists, the playlist is also
 * posted to that user's online list before the playlist tab opens.
 */
package com.ixsalin.iptv.android.fragments.logins;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.player.moveiptv.player.R;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.PlaylistLoginActivity;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.fragments.LiveClassicFragment;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.OnlineUserModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.models.XstreamUserInfoModel;
import com.ixsalin.iptv.android.utils.UtilMethods;

import io.neun.Analytics;
import io.neun.ApiCallback;
import io.neun.HttpRequestTask;
import io.neun.BaseAsyncTask;
import io.neun.RemoteConfigFetcher;
import io.neun.SettingsStore;
import io.neun.StringUtils;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.Nullable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The host activity must be a PlaylistLoginActivity, because onCreate casts getActivity() to it.
 * Nearly every handler uses it for strings, toasts, database access and tab switching.
 */
public class LoginPortal1StreamFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "LoginPortalFragment";
    /**
     * Bundle keys that newInstance writes and onCreate reads back into argument1 and argument2.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    public String argument1;
    public String argument2;
    public EditText nameInput;
    public EditText usernameInput;
    public EditText passwordInput;
    public EditText urlInput;
    public TextView loginButton;
    public TextView showPlaylistButton;
    public ProgressBar progressBar;
    public LinearLayout defaultProfileLayout;
    public LinearLayout topScrollLayout;
    public TextView headerTitle;

    public String friendlyName;
    public String username;
    public String password;
    /**
     * These three defaults are reset in authenticate before each request, and saveConnection
     * copies them onto the stored connection.
     */
    public String epgMode = "Normal";
    public String epgOffset = "0";
    public String groupChannelNumbering = "Yes";
    /**
     * Stays empty until an auth reply supplies a non-empty auth_token; saveConnection stores it
     * with the connection.
     */
    public String oneStreamToken = "";
    /**
     * -1 means the account has no expiry; any other value is seconds since the epoch, taken from
     * the reply's exp field.
     */
    public long expireDate = -1;
    public String serverUrl;
    /**
     * saveConnection stores this as the connection's time zone, so it is empty unless set from
     * outside.
     */
    public String xstreamTimeZone = "";
    public TextView rememberText;
    public LinearLayout defaultProfileToggle;
    /**
     * Read at construction, read again in bindViews, and replaced when a DNS refresh succeeds. It
     * decides whether the default-profile option is shown and whether it is honoured when saving.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

    public PlaylistLoginActivity playlistActivity;
    public SettingsStore settingsStore;
    public OnlineUserModel onlineUser;
    public static boolean autoLoginFlag;
    public boolean playlistAddedFlag = false;

    /**
     * Puts both parameters in the fragment's arguments bundle, which the platform keeps when it
     * re-creates the fragment.
     */
    public static LoginPortal1StreamFragment newInstance(String param1, String param2) {
        LoginPortal1StreamFragment fragment = new LoginPortal1StreamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    // ========== Lifecycle ==========

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // authCallback uses this store to show the OneStream tab after a successful login.
        settingsStore = SettingsStore.Holder.getInstance();
        playlistActivity = (PlaylistLoginActivity) getActivity();
        if (getArguments() != null) {
            argument1 = getArguments().getString(ARG_PARAM1);
            argument2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_login_portal_fragment, container, false);
        bindViews(view);
        // The loaded user decides, in authCallback, whether the extra add-to-online request is
        // sent.
        loadOnlineUser();
        setupRefreshDnsButton(view);
        Analytics.getInstance().logScreen("LOGIN ", "Login With One stream Portal");
        return view;
    }


    // ========== Setup helpers ==========

    public final void bindViews(View view) {
        // Re-read here so the default-profile visibility below reflects the current application
        // config.
        remoteConfig = MyApplication.getRemoteConfig();

        nameInput = view.findViewById(R.id.et_xstream_name);
        usernameInput = view.findViewById(R.id.et_xstream_username);
        passwordInput = view.findViewById(R.id.et_xstream_password);
        urlInput = view.findViewById(R.id.et_xstream_url);
        loginButton = view.findViewById(R.id.btn_xstream_login);
        showPlaylistButton = view.findViewById(R.id.btn_xstream_show_playlist);
        progressBar = view.findViewById(R.id.progress_xstream);
        defaultProfileLayout = view.findViewById(R.id.ll_default_profile_selection);
        defaultProfileToggle = view.findViewById(R.id.sf_linear);
        topScrollLayout = view.findViewById(R.id.ll_top_scroll);
        rememberText = view.findViewById(R.id.txt_remember);
        headerTitle = view.findViewById(R.id.txt_header_title);
        headerTitle.setText("One Stream API");

        loginButton.setOnClickListener(this);
        showPlaylistButton.setOnClickListener(this);

        // When multi-profile auto-login is enabled, both the label and the toggle flip the
        // toggle's selected state. saveConnection and authCallback read that state as the
        // default-profile choice.
        if (isMultiProfileAutoLogin(remoteConfig)) {
            defaultProfileLayout.setVisibility(View.VISIBLE);
            rememberText.setOnClickListener(this::toggleDefaultProfileClick);
            defaultProfileToggle.setOnClickListener(this::toggleDefaultProfile);
        } else {
            // When hidden, isMultiProfileAutoLogin is false at save time, so any selected state of
            // the toggle is ignored.
            defaultProfileLayout.setVisibility(View.GONE);
        }
    }

    public final void setupRefreshDnsButton(View view) {
        if (view == null) {
            return;
        }

        View refreshButton = view.findViewById(R.id.btnRefreshDns);
        // View.findViewById also matches the view itself, so this listener is set on
        // refreshButton.
        refreshButton.findViewById(R.id.btnRefreshDns).setOnClickListener(v -> refreshDns(refreshButton, v));
    }

    /**
     * Disables and dims the button while the config fetch runs, so it can't be clicked again. Both
     * outcomes restore it.
     */
    private void refreshDns(View refreshButton, View v) {
        refreshButton.setClickable(false);
        refreshButton.setFocusable(false);
        refreshButton.setAlpha(0.5f);
        RemoteConfigFetcher fetcher = new RemoteConfigFetcher();
        // Fetches from the main_config_url of the config in force now and replaces it only on
        // success.
        fetcher.fetch(requireContext(), remoteConfig.getMain_config_url(), new RemoteConfigFetcher.Listener() {
            @Override
            public void onSuccess(RemoteConfigModel cfg) {
               // Only later reads use the new config, such as the save path and the auth callback.
               // The default-profile row's visibility, chosen in bindViews, is not recomputed
               // here.
               remoteConfig = cfg;
               // Reloads the saved online user after the config changes.
               loadOnlineUser();
               refreshButton.setClickable(true);
               refreshButton.setFocusable(true);
               refreshButton.setAlpha(1f);
            }

            @Override
            public void onError(Exception e) {
                // On failure the old remoteConfig stays in place; only the button state is
                // restored.
                refreshButton.setClickable(true);
                refreshButton.setFocusable(true);
                refreshButton.setAlpha(1f);
            }
        }, null);
    }


    public final void loadOnlineUser() {
        // May be null; authCallback checks this before sending the add-to-online request.
        onlineUser = MyApplication.getInstance().getPrefManager().getSavedOnlineUser();
    }

    // ========== Event handlers ==========
    @SuppressLint("StaticFieldLeak")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_xstream_login:
                // Logging and the duplicate-name check happen only when every field passes
                // validation.
                if (validateInputs()) {
                    Analytics.getInstance().setScreen(this ,"login");
                    Analytics.logEvent("Login With OneStream Portal" ,requireActivity());
                    checkExistingPlaylists();
                }
                break;
            case R.id.btn_xstream_show_playlist:
                openPlaylist();
                break;
            default:
                break;
        }
    }

    /**
     * Called by the show-playlist button and after each successful add, whether or not the online
     * add worked.
     */
    public final void openPlaylist() {
        playlistActivity.showPlaylists = true;
        playlistActivity.switchTab(2);
    }

    /**
     * Checks run in a fixed order, and the first failure sets an error on that field, focuses it
     * and returns false, so only one error shows at a time. Example: URL "host:8080" has no space
     * and is not empty, but fails the "http" substring check. "http//host" passes that check but
     * fails the ':' check.
     */
    public final boolean validateInputs() {
        if (nameInput.getText().toString().length() <= 0) {
            nameInput.setError(playlistActivity.getString(R.string.login_enter_friendly_name));
            nameInput.requestFocus();
            return false;
        } else if (usernameInput.getText().toString().length() <= 0) {
            usernameInput.setError(playlistActivity.getString(R.string.login_enter_user_name));
            usernameInput.requestFocus();
            return false;
        } else if (usernameInput.getText().toString().contains(" ")) {
            usernameInput.setError(playlistActivity.getString(R.string.login_enter_user_namevalid));
            usernameInput.requestFocus();
            return false;
        } else if (passwordInput.getText().toString().contains(" ")) {
            passwordInput.setError(playlistActivity.getString(R.string.login_enter_pass_valid));
            passwordInput.requestFocus();
            return false;
        } else if (passwordInput.getText().toString().length() <= 0) {
            passwordInput.setError(playlistActivity.getString(R.string.login_enter_password));
            passwordInput.requestFocus();
            return false;
        } else if (urlInput.getText().toString().contains(" ")) {
            urlInput.setError(playlistActivity.getString(R.string.login_enter_valid_url));
            urlInput.requestFocus();
            return false;
        } else if (urlInput.getText().toString().length() <= 0) {
            urlInput.setError(playlistActivity.getString(R.string.login_enter_valid_url));
            urlInput.requestFocus();
            return false;
        } else if (!urlInput.getText().toString().contains("http")) {
            urlInput.setError(playlistActivity.getString(R.string.str_error_url_contain_http));
            urlInput.requestFocus();
            return false;
        } else if (!urlInput.getText().toString().contains(":")) {
            urlInput.setError(playlistActivity.getString(R.string.login_enter_valid_url));
            urlInput.requestFocus();
            return false;
        }
        return true;
    }
    @SuppressLint("StaticFieldLeak")
    public final void checkExistingPlaylists() {
        // Loads all stored connections in doInBackground, then compares their friendly names with
        // the entered one in onPostExecute before authenticating.
        new BaseAsyncTask<Void, Void>() {
            public List<ConnectionInfoModel> connections;
            public ArrayList<String> friendlyNames;

            @Override
            public Void doInBackground(Void... voids) {
                connections = AppDatabase.getInstance(playlistActivity).getAllConnections();
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // With no stored playlists there is nothing to clash with, so authentication
                // starts at once.
                if (connections == null || connections.isEmpty()) {
                    authenticate();
                    return;
                }
                friendlyNames = new ArrayList<>();
                for (ConnectionInfoModel model : connections) {
                    friendlyNames.add(model.getFriendly_name());
                }
                if (friendlyNames == null || friendlyNames.isEmpty()) {
                    authenticate();
                    return;
                }
                boolean exists = false;
                for (String name : friendlyNames) {
                    // The match ignores case, so "Home" clashes with an existing "home".
                    if (name.equalsIgnoreCase(nameInput.getText().toString())) {
                        exists = true;
                        break;
                    }
                }
                // On a clash the login stops here with a field error and a toast; authenticate is
                // not called.
                if (exists) {
                    nameInput.setError(playlistActivity.getString(R.string.already_playlist_exist_error));
                    nameInput.requestFocus();
                    Toast.makeText(playlistActivity, "" + playlistActivity.getString(R.string.already_playlist_exist_error), Toast.LENGTH_LONG).show();
                } else {
                    authenticate();
                }
            }
        }.execute();
    }

    // ========== Authentication ==========

    @SuppressLint("StaticFieldLeak")
    public final void authenticate() {
        serverUrl = UtilMethods.getDomain(urlInput.getText().toString());
        if (!serverUrl.contains("http")) {
            serverUrl = "http://" + serverUrl;
        }
        serverUrl = serverUrl + "/play/b2c/v1/auth";

        new BaseAsyncTask<Void, Void>() {
            // Captured when the task is created, so a failed redirect lookup can fall back to the
            // URL built above.
            public String originalUrl = serverUrl;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // Hides the login button while the request runs, so it cannot be pressed again.
                loginButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.requestFocus();
            }

            @Override
            public Void doInBackground(Void... voids) {
                try {
                    URL urlObj = new URL(serverUrl);
                    // serverUrl becomes the URL that LiveClassicFragment.resolveRedirect returns;
                    // any exception puts originalUrl back.
                    serverUrl = LiveClassicFragment.resolveRedirect(urlObj).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    serverUrl = originalUrl;
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Credentials are read only now, after validation, and both the request body and
                // the saved connection use them.
                friendlyName = nameInput.getText().toString();
                username = usernameInput.getText().toString();
                password = passwordInput.getText().toString();
                epgMode = "Normal";
                epgOffset = "0";
                groupChannelNumbering = "Yes";

                String authUrl;
                if (serverUrl.contains("/play/b2c/v1/auth")) {
                    authUrl = serverUrl;
                    serverUrl = serverUrl.replace("/play/b2c/v1/auth", "");
                } else {
                    authUrl = serverUrl + "/play/b2c/v1/auth";
                }
                UtilMethods.logDebug("auth1234_", authUrl);
                LoginPortal1StreamFragment.this.authUrl = authUrl;
                // Sends a POST with no params. The body comes from authCallback.getRequestBody,
                // which reads the username and password set above.
                HttpRequestTask authTask = new HttpRequestTask(playlistActivity, HttpRequestTask.REQUEST_POST, authUrl, null, authCallback);
                authTask.execute();
            }
        }.execute();
    }

    public String authUrl = "";

    /**
     * onResponse parses the reply and sets errorMessage, and onSuccess reads it. A parsed result
     * reaches onSuccess only if onResponse ran first for the same request.
     */
    public ApiCallback authCallback = new ApiCallback() {

        public String errorMessage = null;
        public String lastResponse = null;
        public boolean xstreamAdded = false;

        @Override
        public void onSuccess() {
            UtilMethods.logDebug("test123_", String.valueOf(errorMessage));
            // A null errorMessage means the connection was saved in onResponse.
            if (errorMessage == null) {
                settingsStore.showTab("OneStream");
                // The add-to-online request needs a fragment-level user with an id and the
                // activity's own user, whose getOnlineAddXstreamList supplies the target URL.
                if (onlineUser != null && onlineUser.getUserId() != null && playlistActivity.onlineUser != null) {
                   UtilMethods.logDebug("online123_add_xstream", String.valueOf(playlistActivity.onlineUser.getOnlineAddXstreamList()));
                    HttpRequestTask addToOnlineTask = new HttpRequestTask(playlistActivity, HttpRequestTask.REQUEST_POST, playlistActivity.onlineUser.getOnlineAddXstreamList(), null, addToOnlineCallback);
                    addToOnlineTask.execute();
                } else {
                    Toast.makeText(playlistActivity, "Playlist added successfully.", Toast.LENGTH_SHORT).show();
                    openPlaylist();
                }
            } else {
                // Restores the login button, shows the message, and clears errorMessage so the
                // next attempt starts with no stale error.
                loginButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                loginButton.requestFocus();
                Toast.makeText(playlistActivity, errorMessage, Toast.LENGTH_LONG).show();
                errorMessage = null;
            }
        }

        @Override
        public void onError(String error, int code) {
            // Transport failure: the button returns and nothing has been saved.
            progressBar.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
            loginButton.requestFocus();
            Toast.makeText(playlistActivity, error, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onResponse(String response) {
            if (response != null) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A reply without auth_token is reported as an unknown error.
                    if (jsonObject.has("auth_token")) {
                        String token = jsonObject.getString("auth_token");
                        // getString throws when exp is missing, which ends in the unknown-error
                        // branch below. A JSON null exp comes back as the text "null" and is
                        // treated as no expiry.
                        String exp = jsonObject.getString("exp");
                        if (exp == null || exp.contains("null")) {
                            expireDate = -1;
                        } else {
                            // Parses with a fixed pattern whose fraction is always six zeros, then
                            // converts milliseconds to seconds. Example: 90000 ms gives expireDate
                            // 90.
                            long dateInMillis = UtilMethods.parseDate(exp, "yyyy-MM-dd'T'HH:mm:ss.000000'Z'");
                            expireDate = dateInMillis / 1000;
                        }
                        // An account whose expiry is at or before the current time in seconds is
                        // rejected; -1 always passes.
                        if (expireDate != -1 && expireDate <= System.currentTimeMillis() / 1000) {
                            errorMessage = playlistActivity.getString(R.string.str_error_account_no_longer_active);
                        } else if (!StringUtils.isNullOrEmpty(token)) {
                            oneStreamToken = token;
                            // The auth reply carries only a token and an expiry, so most user-info
                            // fields get "N/A" or fixed values.
                            XstreamUserInfoModel userInfo = new XstreamUserInfoModel();
                            userInfo.setUser_name(username);
                            userInfo.setAccount_status("N/A");
                            userInfo.setIs_trial("No");
                            userInfo.setActive_connection("1");
                            userInfo.setCreated_at("N/A");
                            userInfo.setTimezone("N/A");
                            userInfo.setUrl(serverUrl);
                            userInfo.setPort("N/A");
                            userInfo.setHttps_port("N/A");
                            userInfo.setServer_protocol("N/A");
                            userInfo.setRtmp_port("N/A");
                            userInfo.setTimestamp_now("N/A");
                            userInfo.setTime_now("N/A");
                            // Stored as seconds in text form, or "-1" when there is no expiry.
                            userInfo.setExpiry_date(String.valueOf(expireDate));
                            xstreamAdded = true;
                            // When the new playlist is to be the default profile, updateConnection
                            // is called with false on every stored connection before the new one
                            // is saved with the default flag.
                            if (isMultiProfileAutoLogin(remoteConfig) && defaultProfileToggle.isSelected()) {
                                List<ConnectionInfoModel> connections = AppDatabase.getInstance(playlistActivity).getAllConnections();
                                if (connections != null && !connections.isEmpty()) {
                                    for (ConnectionInfoModel connection : connections) {
                                        AppDatabase.getInstance(playlistActivity).updateConnection(connection, false);
                                    }
                                }
                            }
                            // saveConnection must run first, because getConnectionId looks up the
                            // new row by friendlyName and serverUrl to link the user info to it.
                            saveConnection();
                            userInfo.setConnection_id(AppDatabase.getInstance(playlistActivity).getConnectionId(friendlyName, serverUrl));
                            AppDatabase.getInstance(playlistActivity).insertXstreamUser(userInfo);
                        } else {
                            errorMessage = playlistActivity.getString(R.string.str_error_account_no_longer_active);
                        }
                    } else {
                        errorMessage = playlistActivity.getString(R.string.str_error_unknown);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    errorMessage = playlistActivity.getString(R.string.str_error_unknown);
                }
            }
        }

        @Override
        public RequestBody getRequestBody() {
            // Multipart form fields carry the credentials captured in authenticate's
            // onPostExecute.
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("username", username)
                    .addFormDataPart("password", password)
                    .build();
        }

        @Override
        public HashMap<String, String> getParams() {
            return null;
        }

        @Override
        public void onStart() {
            // Repeats the busy state that authenticate's onPreExecute also sets.
            loginButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.requestFocus();
        }

        @Override
        public void onStreamReceived(@Nullable InputStream stream) {
        }
    };

    /**
     * onResponse records error and status, and onSuccess reads them. By this point the playlist is
     * already stored locally.
     */
    public ApiCallback addToOnlineCallback = new ApiCallback() {


        public String status = "";
        public boolean error;

        @Override
        public void onSuccess() {
            // A reply flagged as an error goes to onError with its status text. The flag is reset
            // first so the callback object can be reused.
            if (error) {
                error = false;
                onError(status, 0);
                return;
            }
            Toast.makeText(playlistActivity, "Playlist added successfully.", Toast.LENGTH_SHORT).show();
            openPlaylist();
        }

        @Override
        public void onError(String error, int code) {
            // The playlist tab opens even on failure because the local save has already happened;
            // the toast reports only that the online add failed.
            openPlaylist();
            Toast.makeText(playlistActivity, playlistActivity.getString(R.string.str_can_not_add_to_online_server), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onResponse(String response) {
            // A reply that is not valid JSON counts as an error. A reply without an error key
            // leaves the flag unchanged.
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("error")) {
                    error = jsonObject.getBoolean("error");
                }
                if (jsonObject.has("status")) {
                    status = jsonObject.getString("status");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                error = true;
            }
        }

        @Override
        public RequestBody getRequestBody() {
            // Sends the online user id, the base server URL (auth path stripped), the friendly
            // name and both credentials.
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("userid", onlineUser.getUserId())
                    .addFormDataPart("url", serverUrl)
                    .addFormDataPart("name", friendlyName)
                    .addFormDataPart("pwd", password)
                    .addFormDataPart("username", username)
                    .build();
        }

        @Override
        public HashMap<String, String> getParams() {
            return null;
        }


        @Override
        public void onStart() {
            /* Stub */
        }

        @Override
        public void onStreamReceived(@Nullable InputStream stream) {
            /* Stub */
        }
    };

    /**
     * Builds the stored row from the shared fields. The type is "onestream", the online flag is
     * false, the domain comes from getDomain(serverUrl), and the token and expiry (seconds or -1)
     * are included.
     */
    public final void saveConnection() {
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setFriendly_name(friendlyName);
        connection.setDomain_url(UtilMethods.getDomain(serverUrl));
        connection.setUsername(username);
        connection.setPassword(password);
        connection.setType("onestream");
        connection.setEpg_mode(epgMode);
        connection.setEpg_offset(epgOffset);
        connection.setGroup_channel_numbering(groupChannelNumbering);
        connection.setOnline(false);
        connection.setExpire_date(expireDate);
        connection.setOneStream(true);
        connection.setXstreamTimeZone(xstreamTimeZone);
        connection.setOneStreamToken(oneStreamToken);
        // Marked as the default profile only when the config enables multi-profile auto-login and
        // the toggle is selected.
        connection.setIs_default_login_profile(isMultiProfileAutoLogin(remoteConfig) && defaultProfileToggle.isSelected());
        AppDatabase.getInstance(playlistActivity).addConnection(connection);
    }

    /**
     * The label and the toggle flip the same selected state, so a click on either has the same
     * effect.
     */
    private void toggleDefaultProfileClick(View view) {
        defaultProfileToggle.setSelected(!defaultProfileToggle.isSelected());
    }

    private void toggleDefaultProfile(View view) {
        defaultProfileToggle.setSelected(!defaultProfileToggle.isSelected());
    }

    /**
     * True only for the text "true" in any case, such as "TRUE"; a null config or a null field
     * gives false.
     */
    public static boolean isMultiProfileAutoLogin(RemoteConfigModel config) {
        return config != null && config.getMulti_profile_auto_login() != null && config.getMulti_profile_auto_login().equalsIgnoreCase("true");
    }
}
