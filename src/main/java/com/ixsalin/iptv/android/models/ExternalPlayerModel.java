/*
 * Pairs a player's display name with its package name; a package name is the kind of value
 * PrefManager stores as the default player.
 */
package com.ixsalin.iptv.android.models;

/** An installed app that the user plays streams with. */
public class ExternalPlayerModel extends BaseModel {
    public String player_name;
    public String player_package_name;

    public String getPlayer_name() { return player_name; }
    public String getPlayer_package_name() { return player_package_name; }
}
