/*
 * Maps a menu entry's kind name to an icon and a label through three parallel arrays.
 */
package com.ixsalin.iptv.android.models;

import com.player.moveiptv.player.R;

/** An entry of a playlist's dashboard menu; name is one of KINDS. */
public class MenuModel extends BaseModel {
    /**
     * Entry i of KINDS, ICONS and LABELS belong together, so adding or moving a kind means
     * changing all three in the same way.
     */
    public static final String[] KINDS = {"live_tv", "movies", "series", "recent", "reminders", "settings"};
    public static final int[] ICONS = {R.drawable.menu_live_tv, R.drawable.menu_movies, R.drawable.menu_series,
            R.drawable.menu_recent, R.drawable.menu_reminders, R.drawable.menu_settings};
    public static final int[] LABELS = {R.string.menu_live_tv, R.string.menu_movies, R.string.menu_series,
            R.string.menu_recent, R.string.menu_reminders, R.string.menu_settings};

    public long uid;
    public long connection_id;
    public String name;

    public MenuModel() {
    }

    public MenuModel(long connection_id, String name) {
        this.connection_id = connection_id;
        this.name = name;
    }

    /**
     * Searches KINDS in order: "series" gives 2, so getMenuIcon returns R.drawable.menu_series. A
     * name not in KINDS, or null, gives -1 and makes both lookups throw
     * ArrayIndexOutOfBoundsException.
     */
    public int kindIndex() {
        return java.util.Arrays.asList(KINDS).indexOf(name);
    }

    /** The icon's drawable resource, for Glide to load. */
    public Integer getMenuIcon() {
        return ICONS[kindIndex()];
    }

    public int getLabel() {
        return LABELS[kindIndex()];
    }
}
