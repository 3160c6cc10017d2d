package com.ixsalin.iptv.android.models;

/** The app's settings from its remote config, filled by Gson from the config's JSON. */
public class RemoteConfigModel {
    public String main_config_url;
    public String multi_profile_auto_login;

    public String getMain_config_url() { return main_config_url; }
    public String getMulti_profile_auto_login() { return multi_profile_auto_login; }
}
