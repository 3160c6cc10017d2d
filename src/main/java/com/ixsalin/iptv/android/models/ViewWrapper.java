/*
 * Passes the given view to RecyclerView.ViewHolder and adds no fields, so any View subclass can
 * serve as a row.
 */
package com.ixsalin.iptv.android.models;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holds a view that builds its own content, as a list row. */
public class ViewWrapper<V extends View> extends RecyclerView.ViewHolder {
    public ViewWrapper(V itemView) {
        super(itemView);
    }
}
