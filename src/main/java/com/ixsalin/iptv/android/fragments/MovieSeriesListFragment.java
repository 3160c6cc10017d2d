/*
 * Opens an item of the movies and series grid. open puts adult items behind the parental PIN
 * dialog and then hands over to play. play reads the saved default player, sends a SeriesModel to
 * a detail screen pushed over the activity's content, and sends anything else straight to
 * PlayerLauncher. Both entry points are static and take the list and a position, so callers need
 * no fragment instance.
 */
package com.ixsalin.iptv.android.fragments;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.ixsalin.iptv.android.utils.UtilMethods;

import io.neun.CastManager;
import io.neun.ConfirmDialogs;
import io.neun.DialogCallbacks;
import io.neun.PlayerLauncher;

import java.util.List;

/** The movies and series grid: its span, and the info view of one of its items. */
public class MovieSeriesListFragment extends Fragment {
    /**
     * Copied from CastManager.gridColumns once, when this class is first loaded; later changes to
     * gridColumns are not seen here.
     */
    public static int spanCount = CastManager.gridColumns;

    /**
     * Plays the movie at position or shows the series' info, after the parental PIN for an adult
     * item while parental control is on (a parental PIN is set).
     */
    public static void open(Context context, ConnectionInfoModel connectionInfoModel, List<BaseModel> items, int position,
                            String parentalPin) {
        // items.get(position) throws IndexOutOfBoundsException for a position outside the list,
        // and the item must be a VodModel or a SeriesModel, since anything else fails the
        // SeriesModel cast.
        BaseModel item = items.get(position);
        boolean adult = item instanceof VodModel ? ((VodModel) item).isParental_control() : ((SeriesModel) item).isParental_control();
        if (adult && UtilMethods.isParentalEnabled(parentalPin)) {
            // Cancel does nothing, so the item is not played; only a confirmed PIN reaches play.
            ConfirmDialogs.showParentalDialog(context, new DialogCallbacks.ConfirmDialogListener() {
                @Override
                public void onCancel(Dialog dialog) {
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    play(context, connectionInfoModel, items, position);
                }
            });
        } else {
            play(context, connectionInfoModel, items, position);
        }
    }

    public static void play(Context context, ConnectionInfoModel connectionInfoModel, List<BaseModel> items, int position) {
        String playerPackage = MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage();
        // The item's type decides the route: a SeriesModel opens its detail view, while a
        // VodModel, or any other item passed to play directly, goes to the player.
        if (items.get(position) instanceof SeriesModel) {
            new MovieSeriesListFragment().showMediaInfo(context, connectionInfoModel, items, position, playerPackage);
        } else {
            PlayerLauncher.launch(context, connectionInfoModel, items.get(position), playerPackage, null, false);
        }
    }

    /** Shows the info of items' item at position (a movie's details, a series' seasons and episodes) over the host screen. */
    public void showMediaInfo(Context context, ConnectionInfoModel connectionInfoModel, List<BaseModel> items, int position,
                              String playerPackage) {
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MovieSeriesDetailFragment.newInstance(connectionInfoModel, items.get(position)))
                .addToBackStack(null)
                .commit();
    }
}
