package com.ixsalin.iptv.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.XstreamUserInfoModel;
import com.ixsalin.iptv.android.utils.UtilMethods;

import java.util.ArrayList;
import java.util.List;

/** The app's database: saved playlists and what belongs to them. */
public class AppDatabase extends SQLiteOpenHelper {
    public static final String DB_NAME = "iptv.db";
    public static final int DB_VERSION = 1;

    public static AppDatabase instance;
    public final Context appContext;

    public AppDatabase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        appContext = context;
    }

    public static synchronized AppDatabase getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.appContext != app) {
            instance = new AppDatabase(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE connections (uid INTEGER PRIMARY KEY AUTOINCREMENT, friendly_name TEXT,"
                + " domain_url TEXT, username TEXT, password TEXT, type TEXT, epg_mode TEXT, epg_offset TEXT,"
                + " group_channel_numbering TEXT, online INTEGER, expire_date INTEGER, one_stream INTEGER,"
                + " xstream_time_zone TEXT, one_stream_token TEXT, is_default_login_profile INTEGER)");
        db.execSQL("CREATE TABLE xstream_user_info (connection_id INTEGER, user_name TEXT, account_status TEXT,"
                + " is_trial TEXT, active_connection TEXT, created_at TEXT, timezone TEXT, url TEXT, port TEXT,"
                + " https_port TEXT, server_protocol TEXT, rtmp_port TEXT, timestamp_now TEXT, time_now TEXT,"
                + " expiry_date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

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
        values.put("is_default_login_profile", isDefaultLoginProfile);
        getWritableDatabase().update("connections", values, "uid = ?", new String[]{String.valueOf(model.uid)});
    }

    /** The uid of the connection with this name at the domain of url, or -1. */
    public long getConnectionId(String friendlyName, String url) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT uid FROM connections WHERE friendly_name = ? AND domain_url = ?",
                new String[]{friendlyName, UtilMethods.getDomain(url)})) {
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

    public XstreamUserInfoModel getXstreamUserInfo(long connectionId) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM xstream_user_info WHERE connection_id = ?",
                new String[]{String.valueOf(connectionId)})) {
            if (!c.moveToFirst()) {
                return null;
            }
            XstreamUserInfoModel model = new XstreamUserInfoModel();
            model.connection_id = connectionId;
            model.user_name = c.getString(c.getColumnIndexOrThrow("user_name"));
            model.url = c.getString(c.getColumnIndexOrThrow("url"));
            model.expiry_date = c.getString(c.getColumnIndexOrThrow("expiry_date"));
            return model;
        }
    }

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
