/*
 * One shape serves both live category rows and catch-up channel rows; LiveChannelWithEpgModel
 * pairs it with a guide.
 */
package com.ixsalin.iptv.android.models;

/** A live category as the category list shows it. */
public class LiveChannelModel extends BaseModel {
    /**
     * connection_id and category_id are what LiveFullScreenFragment247.showChannels passes to the
     * database to load this category's channels.
     */
    public long connection_id;
    public String category_id;
    public String category_name;
    public int channel_count_per_group;
    public String name;
    public String num;
    public String stream_icon;
    public boolean archive;
    public boolean parental_control;
    /** A catch-up channel's stream and guide channel. */
    public String stream_id;
    public String epg_channel_id;

    public String getCategory_name() { return category_name; }
    public int getChannel_count_per_group() { return channel_count_per_group; }
    public String getName() { return name; }
    public String getNum() { return num; }
    public String getStream_icon() { return stream_icon; }
    public boolean isArchive() { return archive; }
    public boolean isParental_control() { return parental_control; }
}
