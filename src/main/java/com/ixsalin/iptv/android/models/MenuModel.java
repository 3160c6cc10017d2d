package com.ixsalin.iptv.android.models;

/** An entry of a playlist's dashboard menu; name is one of the menu kinds. */
public class MenuModel extends BaseModel {
    public long uid;
    public long connection_id;
    public String name;

}
