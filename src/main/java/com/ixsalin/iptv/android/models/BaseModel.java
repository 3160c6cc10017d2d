package com.ixsalin.iptv.android.models;

import java.io.Serializable;

/** The common type of the items that the lists show: channels, movies, series and the rest. */
public class BaseModel implements Serializable {
}
