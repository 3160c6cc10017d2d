/*
 * Filled through setters only. With no getters, readers use the public fields media_name,
 * media_url, user_agent and what directly.
 */
package com.ixsalin.iptv.android.models;

/** What the player is handed: the stream and where it is played from. */
public class PlayerModel extends BaseModel {
    public String media_name;
    public String media_url;
    public String user_agent;
    public String what;

    public void setMedia_name(String media_name) { this.media_name = media_name; }
    public void setUser_agent(String user_agent) { this.user_agent = user_agent; }
    public void setMedia_url(String media_url) { this.media_url = media_url; }
    public void setWhat(String what) { this.what = what; }
}
