/*
 * Adds a reminder uid and a programme's title and times on top of the channel. getUid returns this
 * uid, not connection_id.
 */
package com.ixsalin.iptv.android.models;

/** A reminder: a live channel with the programme to be reminded of; times are in milliseconds. */
public class LiveChannelModelforsc extends LiveChannelModel247 {
    public long uid;
    public String programme_title;
    public long start_time;
    public long end_time;

    public long getUid() { return uid; }
}
