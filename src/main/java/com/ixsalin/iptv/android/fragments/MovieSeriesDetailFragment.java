/*
 * Shows the name, category and cover of a movie or series passed in the fragment's arguments. For
 * a series it also reads the stored series info on a background task, then fills a season list and
 * an episode grid, starting with the first season. Choosing a season swaps the grid's items, and
 * tapping an episode starts playback with the preferred player package. The fragment listens to
 * both adapters itself, so season and episode taps arrive as its two onItemClick overloads.
 */
package com.ixsalin.iptv.android.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.SeriesInfoModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.player.moveiptv.player.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import io.neun.BaseAsyncTask;
import io.neun.CategoryAdapter;
import io.neun.PlayerLauncher;
import io.neun.StringUtils;
import io.neun.VodSeriesListAdapter;

/** A movie's or series' details; a series also shows its seasons and the episodes of the chosen one. */
public class MovieSeriesDetailFragment extends Fragment implements CategoryAdapter.OnCategoryClickListener,
        VodSeriesListAdapter.OnItemActionListener {
    /** The cover of the series shown, which its episodes without a picture show instead. */
    public static String posterUrl;

    public ConnectionInfoModel connectionInfoModel;
    public BaseModel item;
    /**
     * Null until the background load finishes; episodesOf reads it, and it is called only after
     * that load has built the season list.
     */
    public SeriesInfoModel seriesInfo;
    /**
     * Created together with seriesInfo and stays null for a movie.
     */
    public VodSeriesListAdapter episodeAdapter;

    public static MovieSeriesDetailFragment newInstance(ConnectionInfoModel connectionInfoModel, BaseModel item) {
        MovieSeriesDetailFragment fragment = new MovieSeriesDetailFragment();
        Bundle args = new Bundle();
        // The keys must match those read back in onCreateView; keeping both models in the
        // arguments lets a recreated fragment rebuild its view.
        args.putSerializable("connectionInfoModel", connectionInfoModel);
        args.putSerializable("item", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_series_detail, container, false);
        connectionInfoModel = (ConnectionInfoModel) requireArguments().getSerializable("connectionInfoModel");
        item = (BaseModel) requireArguments().getSerializable("item");
        TextView name = view.findViewById(R.id.text_name);
        TextView description = view.findViewById(R.id.text_description);
        String cover;
        // Any item that is not a SeriesModel is cast to VodModel, so the item must be one of the
        // two.
        if (item instanceof SeriesModel) {
            SeriesModel series = (SeriesModel) item;
            name.setText(series.getName());
            description.setText(series.getCategory_name());
            cover = series.getStream_icon();
            // Set before the series info loads, since the episode adapter built afterwards takes
            // this value; being static, the last series opened overrides it for every instance.
            posterUrl = cover;
            loadSeriesInfo(view, series);
        } else {
            VodModel movie = (VodModel) item;
            name.setText(movie.getName());
            description.setText(movie.getCategory_name());
            cover = movie.getStream_icon();
        }
        ImageView poster = view.findViewById(R.id.media_image);
        // A null or empty cover shows the default drawable directly; otherwise Picasso shows that
        // drawable while loading and on failure.
        if (StringUtils.isNullOrEmpty(cover)) {
            poster.setImageResource(R.drawable.cover_vod);
        } else {
            Picasso.get().load(cover).placeholder(R.drawable.cover_vod).error(R.drawable.cover_vod).into(poster);
        }
        return view;
    }

    @SuppressLint("StaticFieldLeak")
    public void loadSeriesInfo(final View view, final SeriesModel series) {
        new BaseAsyncTask<Void, SeriesInfoModel>() {
            @Override
            public SeriesInfoModel doInBackground(Void... voids) {
                return AppDatabase.getInstance(view.getContext()).getSeriesInfo(series.getConnection_id(), series.getSeries_id());
            }

            @Override
            public void onPostExecute(SeriesInfoModel info) {
                // A result arriving after the fragment has left its activity is dropped.
                if (getActivity() == null) {
                    return;
                }
                seriesInfo = info;
                RecyclerView seasons = view.findViewById(R.id.recycler_season);
                seasons.setLayoutManager(new LinearLayoutManager(getActivity()));
                // The season adapter gets a copy of seasonsList in the same order, so a clicked
                // position is also an index into seasonsList.
                seasons.setAdapter(new CategoryAdapter(getActivity(), new ArrayList<>(info.seasonsList), false,
                        MovieSeriesDetailFragment.this, info));
                RecyclerView episodes = view.findViewById(R.id.recycler_episode);
                // The column count comes from MovieSeriesListFragment.spanCount, so both grids
                // share it.
                episodes.setLayoutManager(new GridLayoutManager(getActivity(), MovieSeriesListFragment.spanCount));
                episodeAdapter = new VodSeriesListAdapter(getActivity(), episodesOf(0), MovieSeriesDetailFragment.this,
                        connectionInfoModel, null, true, posterUrl);
                episodes.setAdapter(episodeAdapter);
            }
        }.execute();
    }

    /** The episodes of the season at seasonIndex. */
    public List<BaseModel> episodesOf(int seasonIndex) {
        List<BaseModel> list = new ArrayList<>();
        // An index past the last season, including 0 for a series with no seasons, gives an empty
        // list.
        if (seasonIndex < seriesInfo.seasonsList.size()) {
            String season = seriesInfo.seasonsList.get(seasonIndex).getSeason_number();
            for (SeriesInfoModel.Episodes episode : seriesInfo.getEpisodesList()) {
                // Season numbers are matched as strings: with seasons "1" and "2", index 1 keeps
                // only the episodes whose season is "2".
                if (episode.getSeason().equals(season)) {
                    list.add(episode);
                }
            }
        }
        return list;
    }

    @Override
    public void onItemClick(CategoryAdapter.CategoryViewHolder holder, int position, View itemView) {
        // Swaps the grid's items through the adapter built at load time rather than creating a new
        // one.
        episodeAdapter.setItems(episodesOf(position));
    }

    @Override
    public void onItemLongClick(CategoryAdapter.CategoryViewHolder holder, int position) {
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, BaseModel episode, int position) {
        // Plays the tapped episode with the player package from preferences, read at each tap.
        PlayerLauncher.launch(getActivity(), connectionInfoModel, episode,
                MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage(), null, false);
    }

    @Override
    public void onFavouriteChanged(int position) {
    }

    @Override
    public void onRecentRemoved(int position) {
    }
}
