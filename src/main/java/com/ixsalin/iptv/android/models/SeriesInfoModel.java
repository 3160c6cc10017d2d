/*
 * Keeps a series' seasons and its episodes in two flat lists side by side, rather than nesting
 * episodes under seasons.
 */
package com.ixsalin.iptv.android.models;

import java.util.ArrayList;

/** A series' seasons and episodes. */
public class SeriesInfoModel extends BaseModel {
    public String series_id;
    /**
     * Both lists start empty, so a model built with no data has zero seasons and episodes rather
     * than null lists.
     */
    public ArrayList<Seasons> seasonsList = new ArrayList<>();
    public ArrayList<Episodes> episodesList = new ArrayList<>();

    public ArrayList<Episodes> getEpisodesList() { return episodesList; }

    public static class Seasons extends BaseModel {
        public String season_number;

        public String getSeason_number() { return season_number; }
    }

    /**
     * Each episode carries its own connection_id, series_id and season, so one can be handled
     * without its parent model.
     */
    public static class Episodes extends BaseModel {
        public long connection_id;
        public String series_id;
        public String id;
        public String title;
        public String season;
        public String container_extension;
        public String movie_image;
        public boolean watched;

        public String getTitle() { return title; }
        public String getSeason() { return season; }
        public String getMovie_image() { return movie_image; }
        public boolean isWatched() { return watched; }
    }
}
