package com.ixsalin.iptv.android.models;

public class ViewWrapper extends BaseModel {
}
