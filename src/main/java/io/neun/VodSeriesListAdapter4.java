/*
 * A RecyclerView list adapter that shows movies, series and series episodes as poster cards with a
 * name, a description, and favourite and lock badges. It also enlarges the focused card, and a
 * long press opens a popup menu for play, info, favourite, cast, recent-history and
 * external-player actions. A favourite change writes to AppDatabase on a background task and then
 * refreshes the row and listeners. If the remote config enables it, it also posts a form through
 * cloudCallback. The adapter fields streamId, seriesId, streamType, connectionId and the is* flags
 * carry that pending request from updateFavourite to getRequestBody, and resetState clears them
 * once the call succeeds or fails.
 */
package io.neun;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.ViewPropertyTransition;
import com.player.moveiptv.player.R;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.MovieSeriesActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.fragments.MovieSeriesListFragment;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.ExternalPlayerModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.models.SeriesInfoModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.ixsalin.iptv.android.utils.UtilMethods;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Rows come from getItem, which reads the list ListAdapter holds and diffs with
 * VodModel.DIFF_CALLBACK. The separate items field is what removeFromRecent edits and what the
 * info popup receives.
 */
public class VodSeriesListAdapter4 extends ListAdapter<BaseModel, VodSeriesListAdapter4.VodItemViewHolder> {

    public static final String TAG = "VodSeriesListAdapter";

    public static final float NORMAL_SCALE = 1.0f;

    /**
     * A focused card is drawn at 116% of its size, and it returns to NORMAL_SCALE when focus moves
     * to another card.
     */
    public static final float FOCUSED_SCALE = 1.16f;
    public final int viewTypeVod = 1;
    public final int viewTypeSeries = 2;
    public OnVodItemListener itemListener;
    public Context context;
    public LayoutInflater inflater;
    public List<BaseModel> items;
    public RequestOptions requestOptions;
    public Drawable posterImage;
    public PopupWindow popupWindow;
    public View placeholderView;
    public View focusedView;
    /**
     * These flags and the id strings below are shared state for one cloud favourite request at a
     * time. updateFavourite fills them, getRequestBody reads them, and resetState clears them, so
     * a second change made before the callback fires overwrites the first one's values.
     */
    public boolean isVod = false;
    public boolean isVodFavourite = false;
    public boolean isSeriesFavourite = false;
    public String streamType = "";

    public String streamId = "";
    public String seriesId = "";
    public String connectionId = "";
    public ConnectionInfoModel connectionInfo;
    /**
     * The remote config is read once, when the adapter is built, so later preference changes are
     * not seen by this instance.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getInstance().getPrefManager().getRemoteConfig();

    /**
     * This is the callback for the cloud favourite POST. Only its request body and its success and
     * error hooks do any work.
     */
    public ApiCallback cloudCallback = new ApiCallback() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            // State is cleared on both success and error, so the next favourite change always
            // starts from empty ids and false flags.
            resetState();
        }

        @Override
        public void onError(String error, int errorcode) {
            Log.e(TAG, "onError: called");
            resetState();
        }

        @Override
        public HashMap<String, String> getParams() {
            return null;
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            // The form is built from the fields set by updateFavourite. The reqtype part is "del"
            // when the relevant flag is false and "add" when it is true. For example, removing a
            // movie sets isVod true and isVodFavourite false, which gives "del". series_id stays
            // empty for movies, because seriesId is "" after resetState. For series, stream_id is
            // sent as "favorite_" with the cleared streamId.
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", remoteConfig.getAbout_name())
                    .addFormDataPart("friendlyname", connectionInfo.getFriendly_name())
                    .addFormDataPart("url", connectionInfo.getDomain_url())
                    .addFormDataPart("user", connectionInfo.getUsername())
                    .addFormDataPart("pass", connectionInfo.getPassword())
                    .addFormDataPart("type", "favorite")
                    .addFormDataPart("fav", "true")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", streamType)
                    .addFormDataPart("connectionId", connectionId)
                    .addFormDataPart("stream_id", "favorite_" + streamId)
                    .addFormDataPart("series_id", seriesId.equals("") ? "" : "favorite_" + seriesId)
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", (isVod ? !isVodFavourite : !isSeriesFavourite) ? "del" : "add")
                    .build();
        }

        @Override
        public void onResponse(String response) {

        }

        @Override
        public void onStreamReceived(InputStream inputStream) {
        }
    };

    public TextView focusedTextView = null;
    /**
     * Fades a view from transparent to opaque over 500 ms.
     */
    public ViewPropertyTransition.Animator focusAnimator;

    /**
     * The given list is kept by reference as items, and the poster drawable and connection info
     * are stored for later use. connectionInfo must be non-null before a cloud request body is
     * built, because its fields are read directly.
     */
    public VodSeriesListAdapter4(
            Context mContext, List<BaseModel> mList, OnVodItemListener listener, ConnectionInfoModel connectionInfoModel, Drawable poster_image) {
        super(VodModel.DIFF_CALLBACK);
        context = mContext;
        items = mList;
        itemListener = listener;
        inflater = LayoutInflater.from(context);
        connectionInfo = connectionInfoModel;
        posterImage = poster_image;
        focusAnimator = new ViewPropertyTransition.Animator() {
            @Override
            public void animate(View view) {
                view.setAlpha(0f);
                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
                fadeIn.setDuration(500);
                fadeIn.start();
            }
        };
        // Images are cached on disk in every form but are not kept in Glide's memory cache. They
        // decode as ARGB_8888 for full colour depth.
        requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .format(DecodeFormat.PREFER_ARGB_8888);
        if (posterImage == null) {
            Log.e(TAG, "onBindViewHolder:poster_image is null ");
            mContext.getResources().getDrawable(R.drawable.cover_vod);
        } else {
            Log.e(TAG, "onBindViewHolder:poster_image is not null ");
        }
    }

    /**
     * Sets every cloud-request field back to its default (false or ""). It runs from both
     * cloudCallback outcomes.
     */
    public final void resetState() {
        isVod = false;
        isVodFavourite = false;
        isSeriesFavourite = false;
        seriesId = "";
        streamId = "";
        connectionId = "";
        streamType = "";
    }

    /**
     * viewType is ignored, so every row inflates the same card layout, sized from the fragment's
     * static span count with a 50 dp total horizontal margin.
     */
    @NonNull
    @Override
    public VodItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = inflater.inflate(R.layout.cardview_vod_item, parent, false);
        setCardSize(view, MovieSeriesListFragment.spanCount, 50);
        return new VodItemViewHolder(view);
    }

    /**
     * Values are first collected into locals with defaults ("" and false), then applied to the
     * holder. An item of an unknown type therefore shows empty texts and hidden badges.
     */
    @Override
    public void onBindViewHolder(@NonNull final VodItemViewHolder holder, final int position) {
        BaseModel baseModel = getItem(position);
        String vodName = "", vodPosterUrl = "", vodDescription = "";
        boolean isFavouriteVisible = false, isLockVisible = false;

        if (holder instanceof VodItemViewHolder) {
            Log.e(TAG, "onBindViewHolder: called VodItemViewHolder");
            if (baseModel instanceof VodModel) {
                Log.e(TAG, "onBindViewHolder: called VodModel");
                VodModel vodModel = (VodModel) baseModel;
                vodName = vodModel.getName();
                vodDescription = vodModel.getCategory_name();
                vodPosterUrl = vodModel.getStream_icon();
                isFavouriteVisible = vodModel.isFavourite();
                isLockVisible = vodModel.isParental_control();
                holder.mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (baseModel instanceof SeriesModel) {
                Log.e(TAG, "onBindViewHolder: called SeriesModel ");
                SeriesModel seriesModel = (SeriesModel) baseModel;
                vodName = seriesModel.getName();
                vodDescription = seriesModel.getCategory_name();
                vodPosterUrl = seriesModel.getStream_icon();
                isFavouriteVisible = seriesModel.isFavourite();
                isLockVisible = seriesModel.isParental_control();
                holder.mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (baseModel instanceof SeriesInfoModel.Episodes) {
                Log.e(TAG, "onBindViewHolder: called SeriesModel Episodes");
                SeriesInfoModel.Episodes episodes = (SeriesInfoModel.Episodes) baseModel;
                vodName = episodes.getTitle();
                vodDescription = "Season " + episodes.getSeason();
                vodPosterUrl = episodes.getMovie_image();
                holder.mediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.watchedFrame.setVisibility(episodes.isWatched() ? View.VISIBLE : View.GONE);
            } else {
                Log.e(TAG, "onBindViewHolder: called else ");
            }
            holder.nameText.setText(vodName);
            holder.descriptionText.setText(vodDescription);

            // GONE, rather than INVISIBLE, is used so a hidden badge takes no space.
            if (isFavouriteVisible) {
                holder.favouriteIcon.setVisibility(View.VISIBLE);
            } else {
                holder.favouriteIcon.setVisibility(View.GONE);
            }

            if (isLockVisible) {
                holder.lockIcon.setVisibility(View.VISIBLE);
            } else {
                holder.lockIcon.setVisibility(View.GONE);
            }
            Log.e(TAG, "onBindViewHolder: hieght---------------" + holder.itemView.getLayoutParams().height);
            Log.e(TAG, "onBindViewHolder: width---------------" + holder.itemView.getLayoutParams().width);

            // A poster load starts only for a non-null, non-empty URL. Otherwise no Glide request
            // is made for this bind.
            if (vodPosterUrl != null && !vodPosterUrl.isEmpty()) {
                Glide.with(context).load(vodPosterUrl).apply(requestOptions).into(holder.mediaImage);
            }

            // The click passes the bound model and the position captured at bind time. Nothing
            // happens when no listener was given.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UtilMethods.logDebug("click123_", "click123");
                    if (itemListener != null) {
                        itemListener.onItemClick(holder, baseModel, position);

                    }

                }
            });
            // Returning true consumes the long press, so a normal click is not also fired.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showLongPressMenu(v, holder, baseModel, position);
                    return true;
                }
            });

            // focusedView and focusedTextView are adapter-wide, so only one card is ever enlarged.
            // Any focus change first restores the previously focused card, then scales and selects
            // the new one if this view gained focus.
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (focusedTextView != null)
                        focusedTextView.setSelected(false);

                    if (focusedView != null) {
                        ViewScaleUtils.setScaleX(focusedView, NORMAL_SCALE);
                        ViewScaleUtils.setScaleY(focusedView, NORMAL_SCALE);
                        focusedView.setSelected(false);
                    }
                    if (hasFocus) {
                        focusedTextView = holder.nameText;
                        focusedTextView.setSelected(true);
                        focusedView = holder.itemView;
                        ViewScaleUtils.setScaleX(focusedView, FOCUSED_SCALE);
                        ViewScaleUtils.setScaleY(focusedView, FOCUSED_SCALE);
                        focusedView.setSelected(true);
                    }
                }
            });
        }
    }

    /**
     * Any action other than "add" (case-insensitive) is handled as removal. The database, the
     * model flag and the shared cloud fields are updated off the main thread. The icon, the event,
     * the listener and the optional cloud sync follow on the main thread in onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateFavourite(final String action, final BaseModel baseModel, final VodItemViewHolder holder, final int position) {
        Log.e(TAG, "favouriteTask: action" + action);
        new BaseAsyncTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // Only movies and series are written. For an Episodes item nothing changes, and
                // streamType stays "", which stops the cloud call later on.
                if (baseModel instanceof VodModel) {
                    isVod = true;
                    VodModel vodModel = (VodModel) baseModel;
                    streamId = vodModel.getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(vodModel.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        isVodFavourite = true;
                        AppDatabase.getInstance(context).updateVodFavourite(vodModel.getConnection_id(), vodModel.getStream_id(), true);
                        vodModel.setFavourite(true);
                    } else {
                        isVodFavourite = false;
                        UtilMethods.logDebug("favo1234_eee", "elseee");
                        AppDatabase.getInstance(context).updateVodFavourite(vodModel.getConnection_id(), vodModel.getStream_id(), false);
                        vodModel.setFavourite(false);
                    }
                } else if (baseModel instanceof SeriesModel) {
                    isVod = false;
                    SeriesModel vodModel = (SeriesModel) baseModel;
                    streamType = "series";
                    seriesId = vodModel.getSeries_id();
                    connectionId = String.valueOf(vodModel.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        isSeriesFavourite = true;
                        AppDatabase.getInstance(context).updateSeriesFavourite(vodModel.getConnection_id(), vodModel.getSeries_id(), true);
                        vodModel.setFavourite(true);
                    } else {
                        isSeriesFavourite = false;
                        AppDatabase.getInstance(context).updateSeriesFavourite(vodModel.getConnection_id(), vodModel.getSeries_id(), false);
                        vodModel.setFavourite(false);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void results) {
                super.onPostExecute(results);
                // The icon follows the requested action rather than re-reading the model.
                if (action.equalsIgnoreCase("add")) {
                    holder.favouriteIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.favouriteIcon.setVisibility(View.GONE);
                }
                // A RefreshEvent is posted so other screens subscribed on the default EventBus can
                // reload their lists.
                EventBus.getDefault().post(new RefreshEvent());

                if (itemListener != null) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    itemListener.onFavouriteChanged(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");

                }
                // Sync runs only when the remote config flag is exactly the string "true",
                // connection info exists, and a movie or series set streamType. In every other
                // case the fields are left set until the next cloudCallback reset.
                if (remoteConfig != null && remoteConfig.getCloud_recent_fav().equals("true") && connectionInfo != null && !streamType.equals("")) {
                    fetchCloudFavourites();
                } else {
                    Log.e(TAG, "favouriteTask: error");
                }
            }
        }.execute();
    }

    /**
     * External players are loaded from the database in the background, and the popup is built with
     * that list back on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    public final void showLongPressMenu(final View view, final VodItemViewHolder holder, final BaseModel baseModel, final int position) {
        new BaseAsyncTask<Void, Void>() {
            public List<ExternalPlayerModel> externalPlayers;

            @Override
            public Void doInBackground(Void... voids) {
                externalPlayers = AppDatabase.getInstance(context).getExternalPlayers();
                return null;
            }

            @Override
            public void onPostExecute(Void results) {
                super.onPostExecute(results);
                showPopupMenu(view, externalPlayers, holder, baseModel, position);
            }
        }.execute();
    }

    /**
     * Deletes the item's recent-history row, then drops the entry from items at the given position
     * and redraws the whole list.
     */
    @SuppressLint("StaticFieldLeak")
    public final void removeFromRecent(final BaseModel baseModel, final int position) {
        new BaseAsyncTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                long connectionId = 0;
                String id = "";
                String streamType = "";
                // Any other model type leaves connection id 0, and an empty id and type, which are
                // still passed to removeRecent.
                if (baseModel instanceof VodModel) {
                    connectionId = ((VodModel) baseModel).getConnection_id();
                    id = ((VodModel) baseModel).getStream_id();
                    streamType = "movie";
                } else if (baseModel instanceof SeriesModel) {
                    connectionId = ((SeriesModel) baseModel).getConnection_id();
                    id = ((SeriesModel) baseModel).getSeries_id();
                    streamType = "series";
                }
                AppDatabase.getInstance(context).removeRecent(connectionId, id, streamType);
                return null;
            }

            @Override
            public void onPostExecute(Void voids) {
                super.onPostExecute(voids);
                // The position is the one captured when the menu was opened, so it must still
                // point at the same entry in items.
                items.remove(position);
                notifyDataSetChanged();
            }
        }.execute();
    }

    /**
     * Builds the long-press menu for the model's type, then shows it half-way across and half-way
     * up the anchor card.
     */
    public final void showPopupMenu(final View anchorView, final List<ExternalPlayerModel> mExternalList, final VodItemViewHolder holder, final BaseModel baseModel, final int position) {
        // Any popup already open is dismissed first, so at most one menu is shown.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Create a View object yourself through inflater
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);

        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        int width = (int) context.getResources().getDimension(R.dimen.popup_dialog_width);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Make Inactive Items Outside Of PopupWindow
        boolean focusable = true;
        // Create a window with our parameters
        popupWindow = new PopupWindow(popupView, width, height, focusable);
        // Menu text doubles as the action key, and the click handler matches on the same strings.
        // For example, a non-favourite movie with no cast device, outside universal history, lists
        // Play, Movie info, Add to favourite, each external player except the default one, and
        // Close.
        final List<String> popupItems = new ArrayList<>();
        if (baseModel instanceof VodModel) {
            popupItems.add(context.getString(R.string.longpressed_popup_play));
            popupItems.add(context.getString(R.string.ongpressed_popup_movie_info));
            if (((VodModel) baseModel).isFavourite()) {
                popupItems.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                popupItems.add(context.getString(R.string.str_add_to_favourite));
            }
            if (CastManager.connectedDevice != null) {
                popupItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
            if (context instanceof UniversalSearchHistoryLiveActivity) {
                if (((UniversalSearchHistoryLiveActivity) context).historyType.equals("universal_history")) {
                    popupItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
                }
            }
        } else if (baseModel instanceof SeriesModel) {
            popupItems.add(context.getString(R.string.ongpressed_popup_series_info));
            if (((SeriesModel) baseModel).isFavourite()) {
                popupItems.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                popupItems.add(context.getString(R.string.str_add_to_favourite));
            }
            if (context instanceof UniversalSearchHistoryLiveActivity) {
                if (((UniversalSearchHistoryLiveActivity) context).historyType.equals("universal_history")) {
                    popupItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
                }
            }
        } else if (baseModel instanceof SeriesInfoModel.Episodes) {
            popupItems.add(context.getString(R.string.longpressed_popup_play));
            if (CastManager.connectedDevice != null) {
                popupItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
        }
        // External players are offered only for playable items (movies and episodes). Series open
        // their info instead.
        if (baseModel instanceof VodModel || baseModel instanceof SeriesInfoModel.Episodes) {
            if (mExternalList != null) {
                String defLabel = "";
                if (baseModel instanceof VodModel) {
                    defLabel = MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage();
                } else if (baseModel instanceof SeriesInfoModel.Episodes) {
                    defLabel = MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage();
                }

                for (int i = 0; i < mExternalList.size(); i++) {
                    ExternalPlayerModel model = mExternalList.get(i);
                    // The default player's package is skipped, because plain Play already launches
                    // with it.
                    if (!defLabel.equals(model.getPlayer_package_name())) {
                        popupItems.add(model.getPlayer_package_name());
                    }
                }
            }
        }
        // Close is always last and needs no branch of its own, since every click ends by
        // dismissing the popup.
        popupItems.add(context.getString(R.string.popup_close));
        // Labels are compared in order, so the fixed menu strings are matched before the
        // package-name test. An entry equal to PlayerLabels.DEFAULT_PLAYER, or containing a dot,
        // is treated as an external player package and launched with that label.
        recyclerView.setAdapter(new PopupAdapter(context, popupItems, new PopupAdapter.PopupItemListener() {
            @Override
            public void onItemClick(PopupAdapter.PopupViewHolder popupHolder, int itemPosition) {
                String label = popupItems.get(itemPosition);
                String defLabel = "";
                if (baseModel instanceof VodModel) {
                    defLabel = MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage();
                } else if (baseModel instanceof SeriesInfoModel.Episodes) {
                    defLabel = MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage();
                }


                // Play and cast work only when the context is one of the two activities, because
                // those supply the connection info. In any other context the click only closes the
                // popup.
                if (label.equals(context.getString(R.string.longpressed_popup_play))) {
                    if (context instanceof MovieSeriesActivity) {
                        PlayerLauncher.launch(context, ((MovieSeriesActivity) context).connectionInfoModel, baseModel, defLabel, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlayerLauncher.launch(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, baseModel, defLabel, null, false);
                    }
                } else if (label.equals(context.getString(R.string.dialog_start_recording))) {

                } else if (label.equals(context.getString(R.string.ongpressed_popup_movie_info)) || label.equals(context.getString(R.string.ongpressed_popup_series_info))) {
                    if (context instanceof MovieSeriesActivity) {
                        new MovieSeriesListFragment().showMediaInfo(context, ((MovieSeriesActivity) context).connectionInfoModel, items, position, defLabel);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        new MovieSeriesListFragment().showMediaInfo(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, items, position, defLabel);
                    }
                } else if (label.equals(context.getString(R.string.str_remove_from_favourite))) {
                    updateFavourite("remove", baseModel, holder, position);
                } else if (label.equals(context.getString(R.string.str_add_to_favourite))) {
                    updateFavourite("add", baseModel, holder, position);
                } else if (label.equals(PlayerLabels.DEFAULT_PLAYER) || label.contains(".")) {
                    // External player entries are listed by package name
                    if (context instanceof MovieSeriesActivity) {
                        PlayerLauncher.launch(context, ((MovieSeriesActivity) context).connectionInfoModel, baseModel, label, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlayerLauncher.launch(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, baseModel, label, null, false);
                    }
                } else if (label.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                    if (context instanceof MovieSeriesActivity) {
                        PlayerLauncher.castToDevice(context, ((MovieSeriesActivity) context).connectionInfoModel, baseModel);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlayerLauncher.castToDevice(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, baseModel);
                    }
                } else if (label.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    removeFromRecent(baseModel, position);
                }
                // The popup is dismissed after every choice, including Close and unmatched labels.
                popupWindow.dismiss();
            }
        }));
        if (popupWindow != null && anchorView != null) {

            // By default showAsDropDown places the popup under the anchor's bottom-left corner.
            // Offsetting by half the width and minus half the height moves its corner to the
            // card's centre.
            popupWindow.showAsDropDown(anchorView, anchorView.getWidth() / 2, -anchorView.getHeight() / 2);
        }
    }

    /**
     * Splits the screen width, minus the margin, evenly across the span count, then derives the
     * height from the 154:231 ratio. For example, a 1920 px screen with a 100 px margin and
     * spanCount 5 gives 1820 / 5 = 364 px wide and 364 × 231 / 154 = 546 px high. spanCount must
     * be non-zero.
     */
    public void setCardSize(View view, int spanCount, int noOfXMargin) {
        int margin = UtilMethods.dpToPx(noOfXMargin);
        int deviceWidth = UtilMethods.getScreenWidth(context) - margin;
        int carWidth = deviceWidth / spanCount;
        // Keep the poster aspect ratio of 154:231
        int carHeight = ((carWidth * 231) / 154);
        view.getLayoutParams().width = carWidth;
        view.getLayoutParams().height = carHeight;
    }

    /**
     * Each position gets its own view type, although onCreateViewHolder inflates the same layout
     * for all of them.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * The callback supplies the form body, so the params map is null. The call runs as an async
     * POST to the URL from the remote config.
     */
    public final void fetchCloudFavourites() {
        String url = remoteConfig.getCloud_recent_fav_url();
        new HttpRequestTask(context, HttpRequestTask.REQUEST_POST, url, null, cloudCallback).execute();
    }

    /**
     * The id equals the adapter position, so the same item gets a different id after it moves.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * onItemClick is fired on a row click. onFavouriteChanged is fired with the bound position
     * after a favourite update has been written.
     */
    public interface OnVodItemListener {
        void onItemClick(RecyclerView.ViewHolder viewHolder, BaseModel baseModel, int position);

        void onFavouriteChanged(int position);
    }

    /**
     * Finds each card child view once, so binding does not search the view tree again.
     */
    public class VodItemViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameText;
        public final TextView descriptionText;
        public final LinearLayout bottomLayout;
        public final ImageView mediaImage;
        public final FrameLayout vodFrame;

        public final ImageView favouriteIcon;
        public final ImageView lockIcon;
        public final FrameLayout watchedFrame;

        @TargetApi(21)
        public VodItemViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.text_name);
            descriptionText = view.findViewById(R.id.text_description);
            bottomLayout = view.findViewById(R.id.linear_bottom);
            mediaImage = view.findViewById(R.id.media_image);
            vodFrame = view.findViewById(R.id.frame_vod);
            favouriteIcon = view.findViewById(R.id.img_favourite);
            lockIcon = view.findViewById(R.id.img_lock);
            watchedFrame = view.findViewById(R.id.flwatched);
            // PlayerLauncher.init runs with the adapter's context each time a holder is created.
            PlayerLauncher.init(context);
        }
    }
}
