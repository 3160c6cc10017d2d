package com.ixsalin.iptv.android.models;

public class LiveChannelModelforsc extends BaseModel {
}
