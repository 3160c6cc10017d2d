/*
 * Carries no data but an int view type, which the constructor fixes and getViewType returns.
 */
package com.ixsalin.iptv.android.models;

/** A row of a sectioned list that stands for a whole section; viewType tells which. */
public class BaseFakeModel extends BaseModel {
    public int viewType;

    public BaseFakeModel(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() { return viewType; }
}
