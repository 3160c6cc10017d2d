package com.ixsalin.iptv.android.models;

import java.util.List;

/** A catch-up channel with its guide. */
public class LiveChannelWithEpgModel extends BaseModel {
    public LiveChannelModel liveTVModel;
    public List<BaseModel> epg_list;

    public LiveChannelModel getLiveTVModel() { return liveTVModel; }
    public List<BaseModel> getEpg_list() { return epg_list; }
}
