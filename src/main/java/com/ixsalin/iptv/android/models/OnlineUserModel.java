/*
 * Two strings rebuilt from saved JSON by PrefManager.getSavedOnlineUser; unlike the list item
 * models, it is not a BaseModel.
 */
package com.ixsalin.iptv.android.models;

/** The online account that playlists are also saved to, with its service's address for adding one. */
public class OnlineUserModel {
    public String userId;
    public String onlineAddXstreamList;

    public String getUserId() { return userId; }
    public String getOnlineAddXstreamList() { return onlineAddXstreamList; }
}
