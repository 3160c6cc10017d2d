/*
 * Holds one series row. MovieSeriesListFragment.open reads its parental_control to decide on the
 * PIN, and play sends any SeriesModel to the detail screen rather than the player.
 */
package com.ixsalin.iptv.android.models;

/** A series of a playlist, or a series category as the category list shows it. */
public class SeriesModel extends BaseModel {
    public long connection_id;
    public String series_id;
    public String name;
    /**
     * num is a long here, as on VodModel, while the live channel models keep num as a String.
     */
    public long num;
    public String stream_icon;
    public String category_id;
    public String category_name;
    public String last_modified;
    public boolean archive;
    /**
     * favourite is the only field with a setter.
     */
    public boolean favourite;
    public boolean parental_control;

    public long getConnection_id() { return connection_id; }
    public String getSeries_id() { return series_id; }
    public String getName() { return name; }
    public long getNum() { return num; }
    public String getStream_icon() { return stream_icon; }
    public String getCategory_name() { return category_name; }
    public String getLast_modified() { return last_modified; }
    public boolean isArchive() { return archive; }
    public boolean isFavourite() { return favourite; }
    public void setFavourite(boolean favourite) { this.favourite = favourite; }
    public boolean isParental_control() { return parental_control; }
}
