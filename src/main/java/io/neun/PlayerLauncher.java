/*
 * Turns a channel, movie or episode into a stream URL and starts it in one of three ways: an
 * intent to VideoPlayerActivity, a VIEW intent for another app, or a load on CastManager's
 * connected device. launch and castToDevice both go through streamUrl, which picks the model type
 * and feeds buildStreamUrl; mediaName and addToRecent branch on the same types. The cast device is
 * a static field on CastManager that init fills and castToDevice reads, so casting finds a device
 * only after init has seen one.
 */
package io.neun;

import android.app.UiModeManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.ixsalin.iptv.android.activities.VideoPlayerActivity;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelModel247;
import com.ixsalin.iptv.android.models.PlayerModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.models.SeriesInfoModel;
import com.ixsalin.iptv.android.models.VodModel;

/** Plays a channel, movie or episode: in the app's player, in another app, or on the cast device. */
public final class PlayerLauncher {
    public static final String TAG = "PlayerLauncher";
    /**
     * The extension for movies, and for episodes whose container_extension is null or empty.
     */
    public static final String VOD_EXTENSION = "mp4";

    private PlayerLauncher() {
    }

    /** Picks up the cast device that is connected, if any. */
    public static void init(Context context) {
        // A device already stored is kept; the lookup runs only while none is set.
        if (CastManager.connectedDevice == null) {
            CastManager.connectedDevice = CastDevice.getConnectedDevice(context);
        }
    }

    /**
     * Plays item of the connection with playerPackage (PlayerLabels.DEFAULT_PLAYER or null for the
     * app's player, else an app's package) and adds it to the recent items. mediaUrl, when given,
     * is played instead of the item's own stream; fromCatchup marks a catch-up show.
     */
    public static void launch(Context context, ConnectionInfoModel connection, BaseModel item, String playerPackage,
                              String mediaUrl, boolean fromCatchup) {
        // An explicit mediaUrl wins, so catch-up URLs bypass the item's own stream. A type that
        // streamUrl does not handle gives null.
        String url = mediaUrl != null ? mediaUrl : streamUrl(context, connection, item);
        if (url == null) {
            Log.e(TAG, "launch: nothing to play for " + item);
            return;
        }
        // Recorded before either player starts, whichever player is used. A null URL has already
        // returned, so nothing is recorded in that case.
        addToRecent(context, item);
        if (playerPackage == null || playerPackage.equals(PlayerLabels.DEFAULT_PLAYER)) {
            PlayerModel playerModel = new PlayerModel();
            playerModel.setMedia_name(mediaName(item));
            playerModel.setMedia_url(url);
            playerModel.setWhat(PlayerLabels.DEFAULT_PLAYER);
            // Only LiveChannelModel247 carries a user agent; for other types it stays unset.
            if (item instanceof LiveChannelModel247) {
                playerModel.setUser_agent(((LiveChannelModel247) item).getUser_agent());
            }
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            intent.putExtra("player_model", playerModel);
            // The extra is added only for catch-up, so otherwise the player receives no whatfrom.
            if (fromCatchup) {
                intent.putExtra("whatfrom", "catchup");
            }
            context.startActivity(intent);
        } else {
            openInExternalPlayer(context, playerPackage, url);
        }
    }

    /** Plays item on the connected cast device. */
    public static void castToDevice(Context context, ConnectionInfoModel connection, BaseModel item) {
        String url = streamUrl(context, connection, item);
        // A missing device and an unplayable item both end in the same toast.
        if (CastManager.connectedDevice == null || url == null) {
            Toast.makeText(context, "No cast device is connected", Toast.LENGTH_SHORT).show();
            return;
        }
        CastManager.connectedDevice.load(url, mediaName(item));
    }

    public static void openInExternalPlayer(Context context, String playerPackage, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        // setPackage limits the intent to that one app. If the app is not installed, startActivity
        // throws and the user gets a toast instead of a chooser.
        intent.setPackage(playerPackage);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "openInExternalPlayer: " + playerPackage, e);
            Toast.makeText(context, playerPackage + " is not installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The stream of a live channel (type "247" or "live"), movie ("movie") or episode ("series"):
     * the provider's own link where the channel has one, else the portal's address for it.
     */
    public static String buildStreamUrl(Context context, ConnectionInfoModel connection, String type, String streamId,
                                        String extension, String linkTS, String linkM3u8) {
        // Priority: the m3u8 link, but only when m3u8 is asked for; then linkTS, for any
        // extension; then the portal path.
        if ("m3u8".equals(extension) && !StringUtils.isNullOrEmpty(linkM3u8)) {
            return linkM3u8;
        }
        if (!StringUtils.isNullOrEmpty(linkTS)) {
            return linkTS;
        }
        String path = "movie".equals(type) || "series".equals(type) ? type : "live";
        return connection.getDomain_url() + "/" + path + "/" + connection.getUsername() + "/" + connection.getPassword()
                + "/" + streamId + "." + extension;
    }

    public static String streamUrl(Context context, ConnectionInfoModel connection, BaseModel item) {
        if (item instanceof LiveChannelModel247) {
            LiveChannelModel247 channel = (LiveChannelModel247) item;
            // A stream_id containing "http" is taken as a full URL and played as is; otherwise
            // m3u8 is requested.
            return channel.getStream_id().contains("http") ? channel.getStream_id()
                    : buildStreamUrl(context, connection, "live", channel.getStream_id(), "m3u8", channel.getLinkTS(), channel.getLinkM3u8());
        } else if (item instanceof VodModel) {
            // With both links null, movies always take the portal path with mp4.
            return buildStreamUrl(context, connection, "movie", ((VodModel) item).getStream_id(), VOD_EXTENSION, null, null);
        } else if (item instanceof SeriesInfoModel.Episodes) {
            SeriesInfoModel.Episodes episode = (SeriesInfoModel.Episodes) item;
            // Episodes are addressed by their own id; container_extension falls back to mp4.
            return buildStreamUrl(context, connection, "series", episode.id,
                    StringUtils.isNullOrEmpty(episode.container_extension) ? VOD_EXTENSION : episode.container_extension, null, null);
        }
        // Any other type, including a LiveChannelModel that is not a LiveChannelModel247, gives
        // null, and launch then logs and stops.
        return null;
    }

    /**
     * Unlike streamUrl, this also names a LiveChannelModel; an unknown type gives an empty string.
     */
    public static String mediaName(BaseModel item) {
        if (item instanceof LiveChannelModel247) {
            return ((LiveChannelModel247) item).getName();
        } else if (item instanceof VodModel) {
            return ((VodModel) item).getName();
        } else if (item instanceof SeriesInfoModel.Episodes) {
            return ((SeriesInfoModel.Episodes) item).getTitle();
        } else if (item instanceof LiveChannelModel) {
            return ((LiveChannelModel) item).getName();
        }
        return "";
    }

    public static void addToRecent(Context context, BaseModel item) {
        AppDatabase db = AppDatabase.getInstance(context);
        if (item instanceof LiveChannelModel247) {
            LiveChannelModel247 channel = (LiveChannelModel247) item;
            db.addRecent(channel.getConnection_id(), channel.getStream_id(), "live");
        } else if (item instanceof VodModel) {
            VodModel movie = (VodModel) item;
            db.addRecent(movie.getConnection_id(), movie.getStream_id(), "movie");
        } else if (item instanceof SeriesInfoModel.Episodes) {
            SeriesInfoModel.Episodes episode = (SeriesInfoModel.Episodes) item;
            // An episode is stored under its series_id with type series, so the recent entry
            // points at the series rather than the episode.
            db.addRecent(episode.connection_id, episode.series_id, "series");
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 checks only that the package exists; NameNotFoundException means it is not
            // installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isTvDevice(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // A null service counts as not a TV.
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static boolean isLargeScreen(Context context) {
        // The mask keeps only the size bits; large and xlarge pass, normal and small do not.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Whether playlists are sub-profiles of a parent login, whose account details they share. */
    public static boolean isProfileBased(RemoteConfigModel config) {
        // The comparison ignores case, so "TRUE" also counts; a null config or null flag gives
        // false.
        return config != null && "true".equalsIgnoreCase(config.getMulti_profile_auto_login());
    }
}
