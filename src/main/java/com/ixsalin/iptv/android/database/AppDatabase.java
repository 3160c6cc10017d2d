/*
 * Keeps all stored data in one SQLite file opened through SQLiteOpenHelper, shared as a single
 * instance per application context. onCreate creates every table at once. Each row except those of
 * connections, external_players and epg carries a connection_id, and the reading methods filter on
 * it so each playlist sees only its own data. Writers take model objects or ids and fill
 * ContentValues; readers run raw queries with bound arguments, build model objects from cursor
 * columns and close each cursor with try-with-resources. The recent table links to vod, series and
 * live_channels by stream id and type, and favourite and archive marks live as 0/1 columns on the
 * item rows.
 */
package com.ixsalin.iptv.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.EPGModel;
import com.ixsalin.iptv.android.models.ExternalPlayerModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelModel247;
import com.ixsalin.iptv.android.models.LiveChannelModelforsc;
import com.ixsalin.iptv.android.models.LiveChannelWithEpgModel;
import com.ixsalin.iptv.android.models.MenuModel;
import com.ixsalin.iptv.android.models.SeriesInfoModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.ixsalin.iptv.android.models.XstreamUserInfoModel;
import com.ixsalin.iptv.android.utils.UtilMethods;

import java.util.ArrayList;
import java.util.List;

/** The app's database: saved playlists and what belongs to them. */
public class AppDatabase extends SQLiteOpenHelper {
    public static final String DB_NAME = "iptv.db";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file to decide whether
     * onCreate or onUpgrade runs; onCreate runs when the file is first created.
     */
    public static final int DB_VERSION = 1;

    /** The category id that getMoviesSeries reads as the favourites. */
    public static final String FAVOURITES = "favourites";

    /**
     * The shared instance, replaced by getInstance when a different application context asks for
     * it.
     */
    public static AppDatabase instance;
    /**
     * When the helper is built through getInstance this is the application context, so the shared
     * instance does not hold on to an activity.
     */
    public final Context appContext;

    public AppDatabase(Context context) {
        // The name and version go to SQLiteOpenHelper, which opens or creates the file on the
        // first getReadableDatabase or getWritableDatabase call, not here.
        super(context, DB_NAME, null, DB_VERSION);
        appContext = context;
    }

    /**
     * Synchronized so that background tasks asking at the same time get the same instance. The
     * application context is compared by identity and stays the same object for the life of the
     * process, so a new helper is made only on the first call.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.appContext != app) {
            instance = new AppDatabase(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // uid identifies a playlist everywhere else in the schema: the connection_id columns of
        // the other tables hold it.
        db.execSQL("CREATE TABLE connections (uid INTEGER PRIMARY KEY AUTOINCREMENT, friendly_name TEXT,"
                + " domain_url TEXT, username TEXT, password TEXT, type TEXT, epg_mode TEXT, epg_offset TEXT,"
                + " group_channel_numbering TEXT, online INTEGER, expire_date INTEGER, one_stream INTEGER,"
                + " xstream_time_zone TEXT, one_stream_token TEXT, is_default_login_profile INTEGER)");
        // getXstreamUserInfo reads only the first row it finds for a connection.
        db.execSQL("CREATE TABLE xstream_user_info (connection_id INTEGER, user_name TEXT, account_status TEXT,"
                + " is_trial TEXT, active_connection TEXT, created_at TEXT, timezone TEXT, url TEXT, port TEXT,"
                + " https_port TEXT, server_protocol TEXT, rtmp_port TEXT, timestamp_now TEXT, time_now TEXT,"
                + " expiry_date TEXT)");
        db.execSQL("CREATE TABLE menus (uid INTEGER PRIMARY KEY AUTOINCREMENT, connection_id INTEGER, name TEXT)");
        // archive is the provider's catch-up flag and channelarchive the user's own archive mark.
        // Both, like favourite and parental_control, are 0 or 1 and default to 0.
        db.execSQL("CREATE TABLE live_channels (uid INTEGER PRIMARY KEY AUTOINCREMENT, connection_id INTEGER,"
                + " stream_id TEXT, name TEXT, num TEXT, stream_icon TEXT, epg_channel_id TEXT, category_id TEXT,"
                + " category_name TEXT, stream_type TEXT, link_ts TEXT, link_m3u8 TEXT, user_agent TEXT,"
                + " archive INTEGER DEFAULT 0, channelarchive INTEGER DEFAULT 0, favourite INTEGER DEFAULT 0,"
                + " parental_control INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE vod (uid INTEGER PRIMARY KEY AUTOINCREMENT, connection_id INTEGER, stream_id TEXT,"
                + " name TEXT, num TEXT, stream_icon TEXT, category_id TEXT, category_name TEXT, added TEXT,"
                + " favourite INTEGER DEFAULT 0, parental_control INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE series (uid INTEGER PRIMARY KEY AUTOINCREMENT, connection_id INTEGER, series_id TEXT,"
                + " name TEXT, num TEXT, stream_icon TEXT, category_id TEXT, category_name TEXT, last_modified TEXT,"
                + " favourite INTEGER DEFAULT 0, parental_control INTEGER DEFAULT 0)");
        // Guide rows are keyed by epg_channel_id, not by connection. Times are stored as INTEGER,
        // so ORDER BY start_time and comparisons work numerically.
        db.execSQL("CREATE TABLE epg (uid INTEGER PRIMARY KEY AUTOINCREMENT, epg_channel_id TEXT, programme_title TEXT,"
                + " start_time INTEGER, end_time INTEGER)");
        // stream_id holds a live or movie stream id or a series id, told apart by stream_type;
        // watched_at orders the list.
        db.execSQL("CREATE TABLE recent (uid INTEGER PRIMARY KEY AUTOINCREMENT, connection_id INTEGER, stream_id TEXT,"
                + " stream_type TEXT, watched_at INTEGER)");
        db.execSQL("CREATE TABLE external_players (uid INTEGER PRIMARY KEY AUTOINCREMENT, player_name TEXT,"
                + " player_package_name TEXT)");
        db.execSQL("CREATE TABLE episodes (uid INTEGER PRIMARY KEY AUTOINCREMENT, connection_id INTEGER, series_id TEXT,"
                + " episode_id TEXT, title TEXT, season TEXT, episode_num INTEGER, container_extension TEXT, movie_image TEXT)");
        // end_time is in milliseconds, compared with System.currentTimeMillis in isRecording.
        db.execSQL("CREATE TABLE recordings (uid INTEGER PRIMARY KEY AUTOINCREMENT, connection_id INTEGER, name TEXT,"
                + " url TEXT, path TEXT, end_time INTEGER)");
        // start_time and end_time are in milliseconds, compared against System.currentTimeMillis
        // by ReminderActivity.
        db.execSQL("CREATE TABLE reminders (uid INTEGER PRIMARY KEY AUTOINCREMENT, connection_id INTEGER, stream_id TEXT,"
                + " name TEXT, programme_title TEXT, start_time INTEGER, end_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The insert's row id becomes the model's uid, so the caller can use it as connection_id for
     * the playlist's other rows; a failed insert gives -1.
     */
    public void addConnection(ConnectionInfoModel model) {
        ContentValues values = new ContentValues();
        values.put("friendly_name", model.friendly_name);
        values.put("domain_url", model.domain_url);
        values.put("username", model.username);
        values.put("password", model.password);
        values.put("type", model.type);
        values.put("epg_mode", model.epg_mode);
        values.put("epg_offset", model.epg_offset);
        values.put("group_channel_numbering", model.group_channel_numbering);
        values.put("online", model.online);
        values.put("expire_date", model.expire_date);
        values.put("one_stream", model.oneStream);
        values.put("xstream_time_zone", model.xstreamTimeZone);
        values.put("one_stream_token", model.oneStreamToken);
        values.put("is_default_login_profile", model.is_default_login_profile);
        model.uid = getWritableDatabase().insert("connections", null, values);
    }

    public List<ConnectionInfoModel> getAllConnections() {
        List<ConnectionInfoModel> list = new ArrayList<>();
        // Oldest first, since uid grows with each insert.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM connections ORDER BY uid", null)) {
            while (c.moveToNext()) {
                list.add(readConnection(c));
            }
        }
        return list;
    }

    /** Sets whether the connection is the profile that logs in by default. */
    public void updateConnection(ConnectionInfoModel model, boolean isDefaultLoginProfile) {
        ContentValues values = new ContentValues();
        // Only this one column changes. The boolean is stored as 1 or 0, which readConnection
        // turns back into a boolean with != 0.
        values.put("is_default_login_profile", isDefaultLoginProfile);
        getWritableDatabase().update("connections", values, "uid = ?", new String[]{String.valueOf(model.uid)});
    }

    /** The uid of the connection with this name at the domain of url, or -1. */
    public long getConnectionId(String friendlyName, String url) {
        // url is first passed through UtilMethods.getDomain, and that result is what must equal
        // domain_url.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT uid FROM connections WHERE friendly_name = ? AND domain_url = ?",
                new String[]{friendlyName, UtilMethods.getDomain(url)})) {
            // The first match wins when several rows share the name and domain. No match gives -1,
            // which is never a real AUTOINCREMENT uid.
            return c.moveToFirst() ? c.getLong(0) : -1;
        }
    }

    public void insertXstreamUser(XstreamUserInfoModel model) {
        ContentValues values = new ContentValues();
        values.put("connection_id", model.connection_id);
        values.put("user_name", model.user_name);
        values.put("account_status", model.account_status);
        values.put("is_trial", model.is_trial);
        values.put("active_connection", model.active_connection);
        values.put("created_at", model.created_at);
        values.put("timezone", model.timezone);
        values.put("url", model.url);
        values.put("port", model.port);
        values.put("https_port", model.https_port);
        values.put("server_protocol", model.server_protocol);
        values.put("rtmp_port", model.rtmp_port);
        values.put("timestamp_now", model.timestamp_now);
        values.put("time_now", model.time_now);
        values.put("expiry_date", model.expiry_date);
        getWritableDatabase().insert("xstream_user_info", null, values);
    }

    /**
     * connectionId is set on the model from the argument rather than read from the row.
     */
    public XstreamUserInfoModel getXstreamUserInfo(long connectionId) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM xstream_user_info WHERE connection_id = ?",
                new String[]{String.valueOf(connectionId)})) {
            // No row for the connection gives null, not an empty model.
            if (!c.moveToFirst()) {
                return null;
            }
            // Only the id, user name, url, expiry date and time zone are filled; the other stored
            // columns are left unset on the returned model.
            XstreamUserInfoModel model = new XstreamUserInfoModel();
            model.connection_id = connectionId;
            model.user_name = c.getString(c.getColumnIndexOrThrow("user_name"));
            model.url = c.getString(c.getColumnIndexOrThrow("url"));
            model.expiry_date = c.getString(c.getColumnIndexOrThrow("expiry_date"));
            model.timezone = c.getString(c.getColumnIndexOrThrow("timezone"));
            return model;
        }
    }

    public void insert(MenuModel model) {
        ContentValues values = new ContentValues();
        values.put("connection_id", model.connection_id);
        values.put("name", model.name);
        // The new row id becomes the menu's uid.
        model.uid = getWritableDatabase().insert("menus", null, values);
    }

    public List<MenuModel> getMenus(long connectionId) {
        List<MenuModel> list = new ArrayList<>();
        // Menus come back in the order they were inserted.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT uid, name FROM menus WHERE connection_id = ? ORDER BY uid",
                new String[]{String.valueOf(connectionId)})) {
            while (c.moveToNext()) {
                MenuModel model = new MenuModel();
                model.uid = c.getLong(0);
                // connection_id is filled from the argument, since only uid and name are selected.
                model.connection_id = connectionId;
                model.name = c.getString(1);
                list.add(model);
            }
        }
        return list;
    }

    /** Marks a live channel as favourite or not; name is kept for the log. */
    public void updateFavourite(long connectionId, String streamId, boolean favourite, String name) {
        setFlag("live_channels", "favourite", "stream_id", connectionId, streamId, favourite);
    }

    /** Adds a live channel to the user's archive or takes it out; name is kept for the log. */
    public void updateArchive(long connectionId, String streamId, boolean archive, String name) {
        // channelarchive, not archive, is the column written, so the provider's catch-up flag
        // stays as the playlist set it.
        setFlag("live_channels", "channelarchive", "stream_id", connectionId, streamId, archive);
    }

    public void updateVodFavourite(long connectionId, String streamId, boolean favourite) {
        setFlag("vod", "favourite", "stream_id", connectionId, streamId, favourite);
    }

    /**
     * Series rows are matched on series_id rather than stream_id.
     */
    public void updateSeriesFavourite(long connectionId, String seriesId, boolean favourite) {
        setFlag("series", "favourite", "series_id", connectionId, seriesId, favourite);
    }

    /**
     * table, column and idColumn are joined into the SQL text, so callers pass fixed names; only
     * the connection and item ids are bound arguments. The update touches every row of that
     * connection with that id, and changes nothing when none matches.
     */
    public void setFlag(String table, String column, String idColumn, long connectionId, String id, boolean value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        getWritableDatabase().update(table, values, "connection_id = ? AND " + idColumn + " = ?",
                new String[]{String.valueOf(connectionId), id});
    }

    /** The programmes of a channel's guide, earliest first. */
    public List<BaseModel> getEpgList(String epgChannelId) {
        List<BaseModel> list = new ArrayList<>();
        // Sorted by start time so callers can walk the guide in time order; an unknown channel id
        // gives an empty list.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT programme_title, start_time, end_time FROM epg"
                + " WHERE epg_channel_id = ? ORDER BY start_time", new String[]{epgChannelId})) {
            while (c.moveToNext()) {
                // The list is typed as BaseModel but holds only EPGModel objects, which
                // getCatchupChannels relies on when it casts.
                EPGModel model = new EPGModel();
                model.epg_channel_id = epgChannelId;
                model.programme_title = c.getString(0);
                model.start_time = c.getLong(1);
                model.end_time = c.getLong(2);
                list.add(model);
            }
        }
        return list;
    }

    /** Puts an item at the top of the recent list; streamType is live, movie or series. */
    public void addRecent(long connectionId, String streamId, String streamType) {
        // Deleting first keeps one row per item, so watching an item again moves it to the top
        // instead of adding a duplicate.
        removeRecent(connectionId, streamId, streamType);
        ContentValues values = new ContentValues();
        values.put("connection_id", connectionId);
        values.put("stream_id", streamId);
        values.put("stream_type", streamType);
        // The time of the call, in milliseconds, orders the recent lists newest first.
        values.put("watched_at", System.currentTimeMillis());
        getWritableDatabase().insert("recent", null, values);
    }

    /** Takes an item off the recent list; streamType is live, movie or series. */
    public void removeRecent(long connectionId, String streamId, String streamType) {
        // All three values must match, so a movie and a live channel with the same stream id are
        // kept apart.
        getWritableDatabase().delete("recent", "connection_id = ? AND stream_id = ? AND stream_type = ?",
                new String[]{String.valueOf(connectionId), streamId, streamType});
    }

    public List<ExternalPlayerModel> getExternalPlayers() {
        List<ExternalPlayerModel> list = new ArrayList<>();
        // uid order is the order in which replaceExternalPlayers inserted them.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT player_name, player_package_name FROM external_players ORDER BY uid", null)) {
            while (c.moveToNext()) {
                ExternalPlayerModel model = new ExternalPlayerModel();
                model.player_name = c.getString(0);
                model.player_package_name = c.getString(1);
                list.add(model);
            }
        }
        return list;
    }

    /** Makes players, in their order, the list of external players. */
    public void replaceExternalPlayers(List<ExternalPlayerModel> players) {
        SQLiteDatabase db = getWritableDatabase();
        // Every stored player is deleted first, so the table ends up holding exactly the given
        // list; an empty list leaves it empty.
        db.delete("external_players", null, null);
        for (ExternalPlayerModel model : players) {
            ContentValues values = new ContentValues();
            values.put("player_name", model.player_name);
            values.put("player_package_name", model.player_package_name);
            db.insert("external_players", null, values);
        }
    }

    /** The live categories of a connection, with their channel count and whether any channel is locked or has an archive. */
    public List<BaseModel> getLiveCategories(long connectionId) {
        List<BaseModel> list = new ArrayList<>();
        // The query returns one row per category_id, and COUNT(*) is the channel count. MAX of a
        // 0/1 column is 1 when any channel in the group has it set. category_name is taken from
        // one row of the group, as SQLite allows for a bare column. ORDER BY MIN(uid) keeps
        // categories in the order they first appear: channels with uids 1, 2 and 3 in categories
        // A, B and A give A with 2 channels, then B with 1.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT category_id, category_name, COUNT(*), MAX(parental_control),"
                + " MAX(archive) FROM live_channels WHERE connection_id = ? GROUP BY category_id ORDER BY MIN(uid)",
                new String[]{String.valueOf(connectionId)})) {
            while (c.moveToNext()) {
                LiveChannelModel model = new LiveChannelModel();
                model.connection_id = connectionId;
                model.category_id = c.getString(0);
                model.category_name = c.getString(1);
                model.channel_count_per_group = c.getInt(2);
                model.parental_control = c.getInt(3) != 0;
                model.archive = c.getInt(4) != 0;
                list.add(model);
            }
        }
        return list;
    }

    /** The channels of one live category, in playlist order. */
    public List<LiveChannelModel247> getLiveChannels(long connectionId, String categoryId) {
        // Playlist order is the insert order, the growing uid.
        return readChannels("SELECT * FROM live_channels WHERE connection_id = ? AND category_id = ? ORDER BY uid",
                String.valueOf(connectionId), categoryId);
    }

    /** The live channels of a connection's recent list, the latest first. */
    public List<LiveChannelModel247> getRecentChannels(long connectionId) {
        // The join drops recent entries whose channel no longer exists in live_channels. Entries
        // with the same watched_at are ordered with the later insert first.
        return readChannels("SELECT l.* FROM recent r JOIN live_channels l ON l.connection_id = r.connection_id"
                + " AND l.stream_id = r.stream_id WHERE r.connection_id = ? AND r.stream_type = ? ORDER BY r.watched_at DESC, r.uid DESC",
                String.valueOf(connectionId), "live");
    }

    public List<LiveChannelModel247> readChannels(String sql, String... args) {
        List<LiveChannelModel247> list = new ArrayList<>();
        // Columns are looked up by name, so any query selecting all live_channels columns works,
        // whatever their order; a missing column makes getColumnIndexOrThrow throw.
        try (Cursor c = getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                LiveChannelModel247 model = new LiveChannelModel247();
                model.connection_id = c.getLong(c.getColumnIndexOrThrow("connection_id"));
                model.stream_id = c.getString(c.getColumnIndexOrThrow("stream_id"));
                model.name = c.getString(c.getColumnIndexOrThrow("name"));
                model.num = c.getString(c.getColumnIndexOrThrow("num"));
                model.stream_icon = c.getString(c.getColumnIndexOrThrow("stream_icon"));
                model.epg_channel_id = c.getString(c.getColumnIndexOrThrow("epg_channel_id"));
                model.category_id = c.getString(c.getColumnIndexOrThrow("category_id"));
                model.category_name = c.getString(c.getColumnIndexOrThrow("category_name"));
                model.stream_type = c.getString(c.getColumnIndexOrThrow("stream_type"));
                model.linkTS = c.getString(c.getColumnIndexOrThrow("link_ts"));
                model.linkM3u8 = c.getString(c.getColumnIndexOrThrow("link_m3u8"));
                model.user_agent = c.getString(c.getColumnIndexOrThrow("user_agent"));
                // The 0/1 columns become booleans by comparing them with zero.
                model.archive = c.getInt(c.getColumnIndexOrThrow("archive")) != 0;
                model.channelarchive = c.getInt(c.getColumnIndexOrThrow("channelarchive")) != 0;
                model.favourite = c.getInt(c.getColumnIndexOrThrow("favourite")) != 0;
                model.parental_control = c.getInt(c.getColumnIndexOrThrow("parental_control")) != 0;
                list.add(model);
            }
        }
        return list;
    }

    /** A connection's channels that the provider archives (archive = 1), in playlist order, each with its guide. */
    public List<LiveChannelWithEpgModel> getCatchupChannels(long connectionId) {
        List<LiveChannelWithEpgModel> list = new ArrayList<>();
        // Only the columns needed for the list are read, so the returned channels have no links,
        // category or user agent set.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT stream_id, name, num, stream_icon, epg_channel_id FROM live_channels"
                + " WHERE connection_id = ? AND archive = 1 ORDER BY uid", new String[]{String.valueOf(connectionId)})) {
            while (c.moveToNext()) {
                LiveChannelModel channel = new LiveChannelModel();
                channel.connection_id = connectionId;
                channel.stream_id = c.getString(0);
                channel.name = c.getString(1);
                channel.num = c.getString(2);
                channel.stream_icon = c.getString(3);
                channel.epg_channel_id = c.getString(4);
                // archive is set to true directly because the query already kept only archived
                // rows.
                channel.archive = true;
                LiveChannelWithEpgModel model = new LiveChannelWithEpgModel();
                model.liveTVModel = channel;
                model.epg_list = new ArrayList<>();
                // A channel without a guide id gets an empty guide list instead of a query for
                // null.
                if (channel.epg_channel_id != null) {
                    // One guide query runs per channel, inside the loop over the outer cursor.
                    for (BaseModel epg : getEpgList(channel.epg_channel_id)) {
                        model.epg_list.add((EPGModel) epg);
                    }
                }
                list.add(model);
            }
        }
        return list;
    }

    /** Notes a recording handed to the recording plugin, which runs until endTime (ms). */
    public void addRecording(long connectionId, String name, String url, String path, long endTime) {
        ContentValues values = new ContentValues();
        values.put("connection_id", connectionId);
        values.put("name", name);
        values.put("url", url);
        values.put("path", path);
        values.put("end_time", endTime);
        getWritableDatabase().insert("recordings", null, values);
    }

    /** Whether a recording of the channel named name is running now. */
    public boolean isRecording(long connectionId, String name) {
        // A recording counts while its end time is still after now. Matching is by channel name
        // within the connection, so two channels that share a name share the answer.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT 1 FROM recordings WHERE connection_id = ? AND name = ? AND end_time > ?",
                new String[]{String.valueOf(connectionId), name, String.valueOf(System.currentTimeMillis())})) {
            return c.moveToFirst();
        }
    }

    /** The movie (or, when series, the series) categories of a connection with their item counts. */
    public List<BaseModel> getMovieSeriesCategories(long connectionId, boolean series) {
        List<BaseModel> list = new ArrayList<>();
        // The table name is picked from the boolean, never from caller text; categories are
        // ordered by their first item's uid.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT category_id, category_name, COUNT(*) FROM "
                + (series ? "series" : "vod") + " WHERE connection_id = ? GROUP BY category_id ORDER BY MIN(uid)",
                new String[]{String.valueOf(connectionId)})) {
            while (c.moveToNext()) {
                list.add(categoryRow(series, c.getString(0), c.getString(1), c.getInt(2)));
            }
        }
        return list;
    }

    public static BaseModel categoryRow(boolean series, String categoryId, String categoryName, int count) {
        if (series) {
            SeriesModel model = new SeriesModel();
            model.category_id = categoryId;
            model.category_name = categoryName;
            return model;
        }
        // The count is set only on the VodModel; a SeriesModel row carries just the category id
        // and name.
        VodModel model = new VodModel();
        model.category_id = categoryId;
        model.category_name = categoryName;
        model.channel_count_per_group = count;
        return model;
    }

    /** A connection's movies (or series) of categoryId; null for all of them, FAVOURITES for the favourites. */
    public List<BaseModel> getMoviesSeries(long connectionId, boolean series, String categoryId) {
        // There are three cases: null adds no filter, FAVOURITES filters on favourite = 1, and any
        // other id is bound as category_id. For example, categoryId "7" gives WHERE connection_id
        // = ? AND category_id = ? with the arguments connection and "7", while FAVOURITES gives
        // only the connection argument. A real category whose id equals FAVOURITES is read as the
        // favourites.
        String where = categoryId == null ? "" : FAVOURITES.equals(categoryId) ? " AND favourite = 1" : " AND category_id = ?";
        // args must have exactly one value per ? in the final SQL, so it follows the same three
        // cases.
        String[] args = categoryId == null || FAVOURITES.equals(categoryId) ? new String[]{String.valueOf(connectionId)}
                : new String[]{String.valueOf(connectionId), categoryId};
        List<BaseModel> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM " + (series ? "series" : "vod")
                + " WHERE connection_id = ?" + where + " ORDER BY uid", args)) {
            while (c.moveToNext()) {
                // Each row becomes a SeriesModel or a VodModel, matching the table that was read.
                list.add(series ? readSeries(c) : readVod(c));
            }
        }
        return list;
    }

    /** A connection's recently played movies and series, latest first. */
    public List<BaseModel> getRecentMoviesSeries(long connectionId) {
        List<BaseModel> list = new ArrayList<>();
        // Movies and series are read by two queries and appended in turn, so every recent movie
        // comes before every recent series; the order by watched time holds only inside each
        // group.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT v.* FROM recent r JOIN vod v ON v.connection_id = r.connection_id"
                + " AND v.stream_id = r.stream_id WHERE r.connection_id = ? AND r.stream_type = 'movie' ORDER BY r.watched_at DESC",
                new String[]{String.valueOf(connectionId)})) {
            while (c.moveToNext()) {
                list.add(readVod(c));
            }
        }
        // A series' recent entry stores its series_id in stream_id, which is why the join compares
        // those two columns.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT s.* FROM recent r JOIN series s ON s.connection_id = r.connection_id"
                + " AND s.series_id = r.stream_id WHERE r.connection_id = ? AND r.stream_type = 'series' ORDER BY r.watched_at DESC",
                new String[]{String.valueOf(connectionId)})) {
            while (c.moveToNext()) {
                list.add(readSeries(c));
            }
        }
        return list;
    }

    /** A series' seasons and episodes, in season and episode order. */
    public SeriesInfoModel getSeriesInfo(long connectionId, String seriesId) {
        SeriesInfoModel info = new SeriesInfoModel();
        // info is returned even when no episodes match, with empty episode and season lists.
        info.series_id = seriesId;
        // season is TEXT, so it is cast to sort as a number: seasons "2" and "10" sort 2 before
        // 10, while text order would put "10" first.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT episode_id, title, season, container_extension, movie_image"
                + " FROM episodes WHERE connection_id = ? AND series_id = ? ORDER BY CAST(season AS INTEGER), episode_num",
                new String[]{String.valueOf(connectionId), seriesId})) {
            while (c.moveToNext()) {
                SeriesInfoModel.Episodes episode = new SeriesInfoModel.Episodes();
                episode.connection_id = connectionId;
                episode.series_id = seriesId;
                episode.id = c.getString(0);
                episode.title = c.getString(1);
                episode.season = c.getString(2);
                episode.container_extension = c.getString(3);
                episode.movie_image = c.getString(4);
                info.episodesList.add(episode);
                // A new season is added only when the episode's season differs from the last one
                // added, which works because rows arrive grouped by season. Seasons 1, 1 and 2
                // give two season entries and three episodes.
                if (info.seasonsList.isEmpty() || !info.seasonsList.get(info.seasonsList.size() - 1).season_number.equals(episode.season)) {
                    SeriesInfoModel.Seasons season = new SeriesInfoModel.Seasons();
                    season.season_number = episode.season;
                    info.seasonsList.add(season);
                }
            }
        }
        return info;
    }

    public static VodModel readVod(Cursor c) {
        VodModel model = new VodModel();
        model.connection_id = c.getLong(c.getColumnIndexOrThrow("connection_id"));
        model.stream_id = c.getString(c.getColumnIndexOrThrow("stream_id"));
        model.name = c.getString(c.getColumnIndexOrThrow("name"));
        // num is a TEXT column read with getLong, so SQLite converts it to a number; text that
        // does not parse as a number reads as 0.
        model.num = c.getLong(c.getColumnIndexOrThrow("num"));
        model.stream_icon = c.getString(c.getColumnIndexOrThrow("stream_icon"));
        model.category_id = c.getString(c.getColumnIndexOrThrow("category_id"));
        model.category_name = c.getString(c.getColumnIndexOrThrow("category_name"));
        model.added = c.getString(c.getColumnIndexOrThrow("added"));
        model.favourite = c.getInt(c.getColumnIndexOrThrow("favourite")) != 0;
        model.parental_control = c.getInt(c.getColumnIndexOrThrow("parental_control")) != 0;
        return model;
    }

    public static SeriesModel readSeries(Cursor c) {
        SeriesModel model = new SeriesModel();
        model.connection_id = c.getLong(c.getColumnIndexOrThrow("connection_id"));
        model.series_id = c.getString(c.getColumnIndexOrThrow("series_id"));
        model.name = c.getString(c.getColumnIndexOrThrow("name"));
        model.num = c.getLong(c.getColumnIndexOrThrow("num"));
        model.stream_icon = c.getString(c.getColumnIndexOrThrow("stream_icon"));
        model.category_id = c.getString(c.getColumnIndexOrThrow("category_id"));
        model.category_name = c.getString(c.getColumnIndexOrThrow("category_name"));
        model.last_modified = c.getString(c.getColumnIndexOrThrow("last_modified"));
        model.favourite = c.getInt(c.getColumnIndexOrThrow("favourite")) != 0;
        model.parental_control = c.getInt(c.getColumnIndexOrThrow("parental_control")) != 0;
        return model;
    }

    /** The connection's reminders, earliest first. */
    public List<LiveChannelModelforsc> getReminders(long connectionId) {
        List<LiveChannelModelforsc> list = new ArrayList<>();
        // Earliest start first; the uid is read so that a reminder can later be deleted with
        // deleteById.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT uid, stream_id, name, programme_title, start_time, end_time"
                + " FROM reminders WHERE connection_id = ? ORDER BY start_time", new String[]{String.valueOf(connectionId)})) {
            while (c.moveToNext()) {
                LiveChannelModelforsc model = new LiveChannelModelforsc();
                model.uid = c.getLong(0);
                model.connection_id = connectionId;
                model.stream_id = c.getString(1);
                model.name = c.getString(2);
                model.programme_title = c.getString(3);
                model.start_time = c.getLong(4);
                model.end_time = c.getLong(5);
                list.add(model);
            }
        }
        return list;
    }

    /** Deletes the reminder with this uid. */
    public void deleteById(long uid) {
        // Only the reminders table is touched, whatever other table has a row with the same uid.
        getWritableDatabase().delete("reminders", "uid = ?", new String[]{String.valueOf(uid)});
    }

    /**
     * Columns are read by name, so this works on any query returning all connections columns. The
     * 0/1 columns online, one_stream and is_default_login_profile become booleans.
     */
    public static ConnectionInfoModel readConnection(Cursor c) {
        ConnectionInfoModel model = new ConnectionInfoModel();
        model.uid = c.getLong(c.getColumnIndexOrThrow("uid"));
        model.friendly_name = c.getString(c.getColumnIndexOrThrow("friendly_name"));
        model.domain_url = c.getString(c.getColumnIndexOrThrow("domain_url"));
        model.username = c.getString(c.getColumnIndexOrThrow("username"));
        model.password = c.getString(c.getColumnIndexOrThrow("password"));
        model.type = c.getString(c.getColumnIndexOrThrow("type"));
        model.epg_mode = c.getString(c.getColumnIndexOrThrow("epg_mode"));
        model.epg_offset = c.getString(c.getColumnIndexOrThrow("epg_offset"));
        model.group_channel_numbering = c.getString(c.getColumnIndexOrThrow("group_channel_numbering"));
        model.online = c.getInt(c.getColumnIndexOrThrow("online")) != 0;
        model.expire_date = c.getLong(c.getColumnIndexOrThrow("expire_date"));
        model.oneStream = c.getInt(c.getColumnIndexOrThrow("one_stream")) != 0;
        model.xstreamTimeZone = c.getString(c.getColumnIndexOrThrow("xstream_time_zone"));
        model.oneStreamToken = c.getString(c.getColumnIndexOrThrow("one_stream_token"));
        model.is_default_login_profile = c.getInt(c.getColumnIndexOrThrow("is_default_login_profile")) != 0;
        return model;
    }
}
