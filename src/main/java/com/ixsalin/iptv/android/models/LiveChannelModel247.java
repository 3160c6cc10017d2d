/*
 * Holds one channel, loaded by connection and category, listed with its guide in the live screen
 * and passed to PlayerLauncher when picked; LiveChannelModelforsc extends it for reminders.
 */
package com.ixsalin.iptv.android.models;

/** A live channel of a playlist. */
public class LiveChannelModel247 extends BaseModel {
    public long connection_id;
    public String stream_id;
    public String name;
    public String num;
    public String stream_icon;
    public String epg_channel_id;
    public String category_id;
    public String category_name;
    public int channel_count_per_group;
    public String stream_type;
    public String linkTS;
    public String linkM3u8;
    public String user_agent;
    /**
     * archive and channelarchive are separate flags, each with its own accessor; changing one
     * leaves the other as it was.
     */
    public boolean archive;
    public boolean channelarchive;
    public boolean favourite;
    public boolean parental_control;

    public long getConnection_id() { return connection_id; }
    public String getStream_id() { return stream_id; }
    public String getName() { return name; }
    public String getNum() { return num; }
    public String getStream_icon() { return stream_icon; }
    public String getEpg_channel_id() { return epg_channel_id; }
    public String getCategory_name() { return category_name; }
    public int getChannel_count_per_group() { return channel_count_per_group; }
    public String getStream_type() { return stream_type; }
    public String getLinkTS() { return linkTS; }
    public String getLinkM3u8() { return linkM3u8; }
    public String getUser_agent() { return user_agent; }
    public boolean isArchive() { return archive; }
    public boolean isChannelarchive() { return channelarchive; }
    /**
     * channelarchive and favourite are the only fields with setters; every other field is public
     * and is set directly.
     */
    public void setChannelarchive(boolean channelarchive) { this.channelarchive = channelarchive; }
    public boolean isFavourite() { return favourite; }
    public void setFavourite(boolean favourite) { this.favourite = favourite; }
    public boolean isParental_control() { return parental_control; }
}
