/*
 * Shows a playlist's movies or series. The category column is loaded in the background, with an
 * "all" row and a favourites row ahead of the stored categories. Picking a category loads its
 * grid. The search box and the sort dialog both go through filter, which always works on the
 * VodSeriesListAdapter kept in listAdapter, even when the L4 or L5 theme shows another adapter.
 * The activity receives RefreshEvent only between onStart and onStop, and each event reloads the
 * category counts.
 */
package com.ixsalin.iptv.android.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.fragments.MovieSeriesListFragment;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.ixsalin.iptv.android.utils.PrefManager;
import com.player.moveiptv.player.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import io.neun.BaseAsyncTask;
import io.neun.CategoryAdapter;
import io.neun.RefreshEvent;
import io.neun.SortDialogBinding;
import io.neun.VodSeriesListAdapter;
import io.neun.VodSeriesListAdapter4;
import io.neun.VodSeriesListAdapter5;

/**
 * A playlist's movies or series (the "media_type" extra, movie or series): categories and a grid.
 * The remote config's layout theme picks the grid's adapter: L4 VodSeriesListAdapter4, L5 for series
 * VodSeriesListAdapter5, else VodSeriesListAdapter, which also filters and sorts the grid's list.
 */
public class MovieSeriesActivity extends AppCompatActivity implements CategoryAdapter.OnCategoryClickListener,
        VodSeriesListAdapter.OnItemActionListener, VodSeriesListAdapter4.OnVodItemListener, VodSeriesListAdapter5.OnItemActionListener {
    public static final String TAG = "MovieSeriesActivity";

    public ConnectionInfoModel connectionInfoModel;
    public RemoteConfigModel remoteConfig;
    /**
     * The PIN is read once at creation, so a PIN changed later is seen only by a new instance.
     */
    public String parentalPin;
    public boolean isSeries;
    public List<BaseModel> categories = new ArrayList<>();
    /**
     * This is the id last passed to loadGrid; favourites are AppDatabase.FAVOURITES, and the
     * favourite callbacks compare against it.
     */
    public String categoryId;
    public List<BaseModel> gridItems = new ArrayList<>();
    public VodSeriesListAdapter listAdapter;
    public RecyclerView categoryRecycler;
    public RecyclerView gridRecycler;
    public EditText searchText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_series);
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        // Any other value, or a missing extra, means movies.
        isSeries = "series".equals(getIntent().getStringExtra("media_type"));
        remoteConfig = MyApplication.getRemoteConfig();
        parentalPin = MyApplication.getInstance().getPrefManager().getParentalPin();
        categoryRecycler = findViewById(R.id.recycler_category);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this));
        categoryRecycler.setAdapter(new CategoryAdapter(this, categories, false, this, null));
        gridRecycler = findViewById(R.id.recycler_grid);
        gridRecycler.setLayoutManager(new GridLayoutManager(this, MovieSeriesListFragment.spanCount));
        searchText = findViewById(R.id.et_search);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-filters the grid with the whole current text.
                filter();
            }
        });
        findViewById(R.id.btn_sort).setOnClickListener(v -> showSortDialog());
        loadCategories();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is paired with onStop, so events reach the activity only while it is
        // started, and they are delivered on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /** A favourite changed: the category counts follow; the selected category and its grid stay. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        loadCategories();
    }

    @SuppressLint("StaticFieldLeak")
    public void loadCategories() {
        new BaseAsyncTask<Void, List<BaseModel>>() {
            @Override
            public List<BaseModel> doInBackground(Void... voids) {
                AppDatabase db = AppDatabase.getInstance(MovieSeriesActivity.this);
                List<BaseModel> list = new ArrayList<>();
                // Both counts are the sizes of full lists loaded for the "all" (null id) and
                // favourites categories. These two rows always come first, so stored categories
                // start at position 2.
                list.add(AppDatabase.categoryRow(isSeries, null, getString(R.string.vod_category_all),
                        db.getMoviesSeries(connectionInfoModel.getUid(), isSeries, null).size()));
                list.add(AppDatabase.categoryRow(isSeries, AppDatabase.FAVOURITES, getString(R.string.vod_category_favourites),
                        db.getMoviesSeries(connectionInfoModel.getUid(), isSeries, AppDatabase.FAVOURITES).size()));
                list.addAll(db.getMovieSeriesCategories(connectionInfoModel.getUid(), isSeries));
                return list;
            }

            @Override
            public void onPostExecute(List<BaseModel> list) {
                ((CategoryAdapter) categoryRecycler.getAdapter()).setItems(list);
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public void loadGrid(final String category) {
        // The id is set before the load starts, so onFavouriteChanged compares against the
        // category requested even while its load is still running.
        categoryId = category;
        new BaseAsyncTask<Void, List<BaseModel>>() {
            @Override
            public List<BaseModel> doInBackground(Void... voids) {
                return AppDatabase.getInstance(MovieSeriesActivity.this).getMoviesSeries(connectionInfoModel.getUid(), isSeries, category);
            }

            @Override
            public void onPostExecute(List<BaseModel> list) {
                gridItems = list;
                // A VodSeriesListAdapter is always built and filtered with the current search
                // text, even when the theme shows another adapter, because filter works only
                // through listAdapter.
                listAdapter = new VodSeriesListAdapter(MovieSeriesActivity.this, gridItems, MovieSeriesActivity.this,
                        connectionInfoModel, null, false, "");
                listAdapter.filter(searchText.getText().toString());
                // A missing config counts as no theme. L5 applies only to series, so movies under
                // L5 get the default adapter.
                String theme = remoteConfig == null ? "" : remoteConfig.getTheme_default_layout();
                if ("L4".equals(theme)) {
                    VodSeriesListAdapter4 adapter = new VodSeriesListAdapter4(MovieSeriesActivity.this, gridItems,
                            MovieSeriesActivity.this, connectionInfoModel, null);
                    adapter.submitList(gridItems);
                    gridRecycler.setAdapter(adapter);
                } else if ("L5".equals(theme) && isSeries) {
                    gridRecycler.setAdapter(new VodSeriesListAdapter5(MovieSeriesActivity.this, gridItems,
                            MovieSeriesActivity.this, connectionInfoModel));
                } else {
                    gridRecycler.setAdapter(listAdapter);
                }
            }
        }.execute();
    }

    /** Shows the grid's items whose name holds the search text, all of them in the sort order when it is empty. */
    public void filter() {
        // Before the first grid load, listAdapter is null, so typing or sorting leaves the grid
        // untouched.
        if (listAdapter != null) {
            listAdapter.filter(searchText.getText().toString());
            // When the L4 or L5 adapter is shown, the filtering still runs on listAdapter, and the
            // shown adapter is only told its data changed.
            if (gridRecycler.getAdapter() != listAdapter) {
                gridRecycler.getAdapter().notifyDataSetChanged();
            }
        }
    }

    public void showSortDialog() {
        Dialog dialog = new Dialog(this, R.style.ThemeDialog);
        SortDialogBinding binding = SortDialogBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(binding.getRoot());
        // Options map to sort modes in this order: default 1, latest 2, A–Z 3, Z–A 4, each being
        // its index plus one.
        View[] options = {binding.defaultLayout, binding.latestLayout, binding.azLayout, binding.zaLayout};
        for (int i = 0; i < options.length; i++) {
            final int mode = i + 1;
            options[i].setOnClickListener(v -> {
                PrefManager prefs = MyApplication.getInstance().getPrefManager();
                // Series and movies keep separate sort modes in preferences.
                if (isSeries) {
                    prefs.setSeriesSortMode(mode);
                } else {
                    prefs.setVodSortMode(mode);
                }
                dialog.dismiss();
                // Re-filtering after the save lets the grid take up the new mode at once.
                filter();
            });
        }
        // Cancel and OK only close the dialog; a mode is saved only by tapping one of the options.
        binding.cancelButton.setOnClickListener(v -> dialog.dismiss());
        binding.okButton.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void onItemClick(CategoryAdapter.CategoryViewHolder holder, int position, View itemView) {
        BaseModel category = categories.get(position);
        // Series categories are SeriesModel rows and movie categories are VodModel rows; the
        // chosen row's category_id is what the grid loads.
        loadGrid(category instanceof SeriesModel ? ((SeriesModel) category).category_id : ((VodModel) category).category_id);
    }

    @Override
    public void onItemLongClick(CategoryAdapter.CategoryViewHolder holder, int position) {
    }

    /** Plays a movie or opens a series, after the parental PIN for an adult item while parental control is on. */
    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, final BaseModel item, final int position) {
        // The full loaded list and the clicked position go to MovieSeriesListFragment.open,
        // together with the PIN read at creation.
        MovieSeriesListFragment.open(this, connectionInfoModel, gridItems, position, parentalPin);
    }

    /** A favourite was taken off: the favourites category shows the rest. */
    @Override
    public void onFavouriteChanged(int position) {
        // Only the favourites view reloads, so the removed item leaves it; in other categories the
        // grid stays as it is.
        if (AppDatabase.FAVOURITES.equals(categoryId)) {
            loadGrid(categoryId);
        }
    }

    @Override
    public void onFavouriteRemoved(int position) {
        // A removal is handled the same way as a change.
        onFavouriteChanged(position);
    }

    /** Only the recent list offers "remove from recent". */
    @Override
    public void onRecentRemoved(int position) {
    }
}
