/*
 * Single-method callback; the implementer receives the MenuModel the user chose.
 */
package io.neun;

import com.ixsalin.iptv.android.models.MenuModel;

/** Hears which menu was picked in the add-a-menu dialog. */
public interface MenuListener {
    void onMenuSelected(MenuModel menu);
}
