/*
 * Loads the current connection's movies and series from the app database on a background task and
 * shows them in two horizontal rows once the view has been laid out. Tapping a movie starts
 * playback with the player package set in preferences. Acting on a series passes the whole series
 * list and its position to showMediaInfo. The fragment must sit in a DashBoardActivity, which
 * supplies the connection when none was set beforehand and records this fragment as its current
 * one on every resume.
 */
package com.ixsalin.iptv.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.DashBoardActivity;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.player.moveiptv.player.R;

import io.neun.BaseAsyncTask;
import io.neun.PlayerLauncher;
import io.neun.VodSeriesListAdapter2;
import io.neun.VodSeriesListAdapter3;

import java.util.List;

/**
 * The dashboard's content: a row of the connection's movies (VodSeriesListAdapter2) and one of
 * its series (VodSeriesListAdapter3); showMediaInfo shows an item's details over them until back is
 * pressed. The remote config's theme_default_layout (L4, L5, L6) picks the subclass.
 */
public abstract class DashboardFragment extends Fragment {
    public static final String TAG = "DashboardFragment";

    /**
     * May be assigned before the view is created; onCreateView falls back to the activity's
     * connection only while this is still null.
     */
    public ConnectionInfoModel connectionInfoModel;
    /**
     * Both rows are found in onCreateView and filled by loadRows, so loadRows must not run before
     * the view exists.
     */
    public RecyclerView moviesRow;
    public RecyclerView seriesRow;

    /** The fragment for the dashboard layout that the remote config names. */
    public static DashboardFragment forLayout(String themeLayout) {
        // Only the exact values "L5" and "L6" pick other subclasses; any other value, null
        // included, gives the L4 dashboard, and comparing on the literal keeps a null themeLayout
        // from throwing.
        if ("L5".equals(themeLayout)) {
            return new DashboardFifteenFragment();
        } else if ("L6".equals(themeLayout)) {
            return new DashboardSixTeenFragment();
        }
        return new DashboardFourteenFragment();
    }

    /** Shows the details of items[position] (a series' seasons and episodes) over the dashboard. */
    public void showMediaInfo(Context context, ConnectionInfoModel connectionInfoModel, List<BaseModel> items, int position, String playerPackage) {
        // Delegates the whole call, with its arguments unchanged, to a newly created
        // MovieSeriesListFragment.
        new MovieSeriesListFragment().showMediaInfo(context, connectionInfoModel, items, position, playerPackage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (connectionInfoModel == null) {
            // The cast requires the host to be a DashBoardActivity; any other host throws
            // ClassCastException.
            connectionInfoModel = ((DashBoardActivity) requireActivity()).connectionInfoModel;
        }
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        moviesRow = view.findViewById(R.id.rv_dashboard_movies);
        seriesRow = view.findViewById(R.id.rv_dashboard_series);
        moviesRow.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        seriesRow.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The row adapters size their cards from the rows' own size, so the rows load once laid out.
        view.post(this::loadRows);
        return view;
    }

    @Override
    public void onResume() {
        // Registering on each resume, after the superclass call, keeps the activity's
        // currentFragment pointing at the dashboard resumed last.
        super.onResume();
        ((DashBoardActivity) requireActivity()).currentFragment = this;
    }

    /**
     * Each call queries again and builds new adapters, replacing any set on the rows before.
     */
    public void loadRows() {
        new BaseAsyncTask<Void, Void>() {
            public List<BaseModel> movies;
            public List<BaseModel> series;

            @Override
            public Void doInBackground(Void... voids) {
                AppDatabase db = AppDatabase.getInstance(MyApplication.getContext());
                // Both queries use the connection's uid; the flag is false for the movie list and
                // true for the series list.
                movies = db.getMoviesSeries(connectionInfoModel.getUid(), false, null);
                series = db.getMoviesSeries(connectionInfoModel.getUid(), true, null);
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                // The query can finish after the fragment is detached; without this check
                // requireActivity below would throw IllegalStateException.
                if (!isAdded()) {
                    return;
                }
                moviesRow.setAdapter(new VodSeriesListAdapter2(requireActivity(), movies, new VodSeriesListAdapter2.OnItemActionListener() {
                    @Override
                    public void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position) {
                        // The default player package is read at tap time, so a changed preference
                        // applies to the next tap without rebuilding the row.
                        PlayerLauncher.launch(requireActivity(), connectionInfoModel, item,
                                MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage(), null, false);
                    }

                    @Override
                    public void onItemRemoved(int position) {
                    }

                    @Override
                    public void onFavouriteRemoved(int position) {
                    }
                }, connectionInfoModel, null, false, "", moviesRow));
                seriesRow.setAdapter(new VodSeriesListAdapter3(requireActivity(), series, new VodSeriesListAdapter3.OnItemActionListener() {
                    @Override
                    public void onItemClick(int position) {
                    }

                    @Override
                    public void onItemLongClick(int position) {
                    }

                    @Override
                    public void onItemAction(RecyclerView.ViewHolder holder, BaseModel model, int position) {
                        // Passes the series list itself with the tapped position, so the details
                        // shown are those of series.get(position).
                        showMediaInfo(requireActivity(), connectionInfoModel, series, position,
                                MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage());
                    }
                }, connectionInfoModel, null, false, "", seriesRow));
            }
        }.execute();
    }
}
