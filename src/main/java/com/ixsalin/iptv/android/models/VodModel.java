/*
 * Holds one movie row. MovieSeriesListFragment.open reads its parental_control, and play launches
 * a VodModel straight in the player.
 */
package com.ixsalin.iptv.android.models;

import androidx.recyclerview.widget.DiffUtil;

/** A movie of a playlist, or a movie category as the category list shows it. */
public class VodModel extends BaseModel {
    public long connection_id;
    public String stream_id;
    public String name;
    public long num;
    public String stream_icon;
    public String category_id;
    public String category_name;
    public int channel_count_per_group;
    public String added;
    public boolean archive;
    public boolean favourite;
    public boolean parental_control;

    public long getConnection_id() { return connection_id; }
    public String getStream_id() { return stream_id; }
    public String getName() { return name; }
    public long getNum() { return num; }
    public String getStream_icon() { return stream_icon; }
    public String getCategory_name() { return category_name; }
    public int getChannel_count_per_group() { return channel_count_per_group; }
    public String getAdded() { return added; }
    public boolean isArchive() { return archive; }
    public boolean isFavourite() { return favourite; }
    public void setFavourite(boolean favourite) { this.favourite = favourite; }
    public boolean isParental_control() { return parental_control; }

    /**
     * Both checks compare references, so DiffUtil treats a row as the same, and unchanged, only
     * when the new list holds the very same object. An equal copy counts as one removed item plus
     * one inserted item. The callback is typed on BaseModel, so it accepts any item list.
     */
    public static final DiffUtil.ItemCallback<BaseModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<BaseModel>() {
        @Override
        public boolean areItemsTheSame(BaseModel oldItem, BaseModel newItem) {
            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(BaseModel oldItem, BaseModel newItem) {
            return oldItem == newItem;
        }
    };
}
