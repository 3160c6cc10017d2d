/*
 * Holds one guide entry. The title and the two times are read through getters, while
 * epg_channel_id has no getter and is read as a field.
 */
package com.ixsalin.iptv.android.models;

/** A programme of a channel's guide; times are in milliseconds. */
public class EPGModel extends BaseModel {
    public String epg_channel_id;
    public String programme_title;
    public long start_time;
    public long end_time;

    public String getProgramme_title() { return programme_title; }
    public long getStart_time() { return start_time; }
    public long getEnd_time() { return end_time; }
}
