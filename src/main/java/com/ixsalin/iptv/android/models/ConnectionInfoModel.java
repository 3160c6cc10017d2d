/*
 * Plain data for one saved playlist, held in public fields. Some fields are reached through
 * getters and setters, and the rest only directly. Being Serializable, a whole instance, with
 * every field, can be stored or passed with Java serialization.
 */
package com.ixsalin.iptv.android.models;

import java.io.Serializable;

/** A saved playlist: where it logs in and how. */
public class ConnectionInfoModel implements Serializable {
    /**
     * The playlist's key; LiveFullScreenFragment247 passes getUid to the database to load this
     * playlist's live categories.
     */
    public long uid;
    public String friendly_name;
    public String domain_url;
    public String username;
    public String password;
    public String type;
    /**
     * epg_mode, epg_offset and group_channel_numbering are stored as text and have setters but no
     * getters, so they are read as fields.
     */
    public String epg_mode;
    public String epg_offset;
    public String group_channel_numbering;
    /**
     * The fields from online through is_default_login_profile likewise have setters only.
     */
    public boolean online;
    public long expire_date;
    public boolean oneStream;
    public String xstreamTimeZone;
    public String oneStreamToken;
    public boolean is_default_login_profile;
    /** The uid of the parent login whose account details a sub-profile shares. */
    public long parent_profile_id;

    public long getUid() { return uid; }
    public long getParent_profile_id() { return parent_profile_id; }
    public void setUid(long uid) { this.uid = uid; }
    public String getFriendly_name() { return friendly_name; }
    public void setFriendly_name(String friendly_name) { this.friendly_name = friendly_name; }
    public String getDomain_url() { return domain_url; }
    public void setDomain_url(String domain_url) { this.domain_url = domain_url; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public void setEpg_mode(String epg_mode) { this.epg_mode = epg_mode; }
    public void setEpg_offset(String epg_offset) { this.epg_offset = epg_offset; }
    public void setGroup_channel_numbering(String group_channel_numbering) { this.group_channel_numbering = group_channel_numbering; }
    public void setOnline(boolean online) { this.online = online; }
    public void setExpire_date(long expire_date) { this.expire_date = expire_date; }
    public void setOneStream(boolean oneStream) { this.oneStream = oneStream; }
    public void setXstreamTimeZone(String xstreamTimeZone) { this.xstreamTimeZone = xstreamTimeZone; }
    public void setOneStreamToken(String oneStreamToken) { this.oneStreamToken = oneStreamToken; }
    public void setIs_default_login_profile(boolean is_default_login_profile) { this.is_default_login_profile = is_default_login_profile; }
}
