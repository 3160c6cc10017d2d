/*
 * Pairs a LiveChannelModel247 with its guide rows. Both fields are set after construction and stay
 * null until then.
 */
package com.ixsalin.iptv.android.models;

import java.util.List;

/** A live channel with its guide. */
public class LiveChannel247WithEpgModel extends BaseModel {
    public LiveChannelModel247 liveTVModel;
    /**
     * Typed as BaseModel, so each guide row must be cast to its real type when it is read.
     */
    public List<BaseModel> epg_list;

    public LiveChannelModel247 getLiveTVModel() { return liveTVModel; }
    public void setLiveTVModel(LiveChannelModel247 liveTVModel) { this.liveTVModel = liveTVModel; }
    public List<BaseModel> getEpg_list() { return epg_list; }
    public void setEpg_list(List<BaseModel> epg_list) { this.epg_list = epg_list; }
}
