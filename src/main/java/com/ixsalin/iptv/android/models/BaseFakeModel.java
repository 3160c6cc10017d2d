package com.ixsalin.iptv.android.models;

public class BaseFakeModel extends BaseModel {
}
