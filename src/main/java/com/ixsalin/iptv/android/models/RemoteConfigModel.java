/*
 * Saved as JSON by PrefManager.setRemoteConfig and rebuilt by getRemoteConfig, so each field name
 * is also its JSON key, and renaming a field loses its saved value on the next read.
 */
package com.ixsalin.iptv.android.models;

/** The app's settings from its remote config, filled by Gson from the config's JSON; a missing flag reads "false". */
public class RemoteConfigModel {
    public String main_config_url;
    /**
     * The string flags hold text, so callers compare it with "true"; a JSON boolean true is read
     * by Gson into the string "true".
     */
    public String multi_profile_auto_login = "false";
    /** The name the app sends with its cloud requests. */
    public String about_name;
    /** "true" when favourites and recent items are also kept on the cloud server at cloud_recent_fav_url. */
    public String cloud_recent_fav = "false";
    public String cloud_recent_fav_url;
    /** "true" when channels can be reported to the cloud server. */
    public String channel_reporting = "false";
    /** Where channel reports are posted, with their type. */
    public String report_url;
    /** "true" when live channels can be recorded. */
    public String recording = "false";
    public String theme_default_layout = "";
    /**
     * The boolean settings have no initializer, so they are false both in a new object and when
     * the JSON leaves them out.
     */
    public boolean cloudTimeShift;
    public boolean cloudcatchup;
    public boolean default_play;
    public boolean showAds;
    public boolean is_subscribed;
    /** The store product that playlists need a subscription to; none asks for no subscription. */
    public String subscription_product_id;

    public String getMain_config_url() { return main_config_url; }
    public String getMulti_profile_auto_login() { return multi_profile_auto_login; }
    public String getAbout_name() { return about_name; }
    public String getCloud_recent_fav() { return cloud_recent_fav; }
    public String getCloud_recent_fav_url() { return cloud_recent_fav_url; }
    public String getChannel_reporting() { return channel_reporting; }
    public String getReport_url() { return report_url; }
    public String getRecording() { return recording; }
    public String getTheme_default_layout() { return theme_default_layout; }
    public boolean isCloudTimeShift() { return cloudTimeShift; }
    public boolean isCloudcatchup() { return cloudcatchup; }
    public boolean isDefault_play() { return default_play; }
    /**
     * showAds and is_subscribed are the only fields with setters. A change stays in this object
     * until it is saved again with PrefManager.setRemoteConfig.
     */
    public void setShowAds(boolean showAds) { this.showAds = showAds; }
    public void setIs_subscribed(boolean is_subscribed) { this.is_subscribed = is_subscribed; }
}
