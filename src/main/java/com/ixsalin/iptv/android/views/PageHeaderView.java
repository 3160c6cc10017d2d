/*
 * A plain LinearLayout with no behaviour of its own, usable from XML through the two-argument
 * constructor.
 */
package com.ixsalin.iptv.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The header strip at the top of a page. */
public class PageHeaderView extends LinearLayout {
    public PageHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
