/*
 * Pairs a LiveChannelModel with its guide as typed EPGModel entries; both fields start null and
 * are set directly.
 */
package com.ixsalin.iptv.android.models;

import java.util.List;

/** A catch-up channel with its guide, earliest programme first. */
public class LiveChannelWithEpgModel extends BaseModel {
    public LiveChannelModel liveTVModel;
    public List<EPGModel> epg_list;

    public LiveChannelModel getLiveTVModel() { return liveTVModel; }
    public List<EPGModel> getEpg_list() { return epg_list; }
}
