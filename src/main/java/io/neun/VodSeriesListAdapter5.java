/*
 * Shows a grid of poster cards for series and episode models, sized from the fragment's span
 * count, and handles the actions a user can take on each card. A tap is passed to the listener. A
 * long press first loads the external players from the database in the background, then opens a
 * popup of actions chosen by model type. Adding or removing a favourite writes the database in the
 * background and updates the card. It may then post a favourite sync request whose body is built
 * from adapter fields that the background step set. Those fields are cleared when the request
 * succeeds or fails, so each toggle must finish its sync before the next one reuses them.
 */
package io.neun;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;

/**
 * Every view type is bound through VodItemViewHolder, because onCreateViewHolder always inflates
 * the same card layout whatever viewType it receives.
 */
public class VodSeriesListAdapter5 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A focused card is drawn 16 percent larger than normal (1.16 against 1.0), and the previously
     * focused card is scaled back first.
     */
    public final static float FOCUS_SCALE = 1.16f;
    public final static float UNFOCUS_SCALE = 1f;
    public static final String TAG = "VodSeriesListAdapter";
    public final int VIEW_TYPE_MOVIE = 1;
    public final int VIEW_TYPE_SERIES = 2;
    public LayoutInflater inflater;
    public List<BaseModel> items;
    public Context context;
    public OnItemActionListener itemListener;
    /**
     * Only one popup is kept at a time; showPopupMenu dismisses any popup still open before it
     * creates a new one.
     */
    public PopupWindow popupWindow;
    public ConnectionInfoModel connectionInfo;
    /**
     * Read once when the adapter is built; updateFavourite checks it for null before deciding
     * whether to sync.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * Shared by every card, so focus handling can unscale the card that lost focus even when it is
     * not the one receiving the event.
     */
    public View focusedView;
    /**
     * Favourite sync state: the background step of updateFavourite writes it, getRequestBody reads
     * it, and resetFavouriteState clears it when the request ends.
     */
    public boolean isMovieModel = false;
    public boolean isMovieFavourite = false;
    public boolean isSeriesFavourite = false;
    /**
     * An empty streamType means no movie or series favourite is waiting to sync, and
     * updateFavourite skips the cloud request in that case.
     */
    public String streamType = "";
    public String favouriteStreamId = "";
    public String seriesId = "";
    public String connectionId = "";
    public View anchorView;


    public VodSeriesListAdapter5(Context context,
                                 List<BaseModel> items,
                                 OnItemActionListener itemListener,
                                 ConnectionInfoModel connectionInfo) {
        this.context = context;
        this.items = items;
        this.itemListener = itemListener;
        // The inflater is kept for onCreateViewHolder; showPopupMenu takes its own inflater from
        // the system service instead.
        this.inflater = LayoutInflater.from(context);
        this.connectionInfo = connectionInfo;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cardview_vod_item, parent, false);
        // The card size is fixed at creation from the grid span count, with 50 dp taken off the
        // screen width for margins.
        setItemSize(view, MovieSeriesListFragment.spanCount, 50);
        return new VodItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        Log.e(TAG, "getItemCount: " + items.size());
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        // The model and position captured here are what the click, long-press and popup handlers
        // later act on.
        final BaseModel model = items.get(position);
        if (viewHolder instanceof VodItemViewHolder) {
            Log.e(TAG, "onBindViewHolder: called VodItemViewHolder");
            VodItemViewHolder holder = (VodItemViewHolder) viewHolder;
            String name = "";
            String description = "";
            String imgUrl = "";
            boolean isFavourite = false;
            boolean isParentalControl = false;

            // Series cards show the series name, its category as the subtitle, a stretched cover,
            // and the favourite and lock markers.
            if (model instanceof SeriesModel) {
                Log.e(TAG, "onBindViewHolder: called SeriesModel ");
                SeriesModel seriesModel = (SeriesModel) model;
                name = seriesModel.getName();
                description = seriesModel.getCategory_name();
                imgUrl = seriesModel.getStream_icon();
                isFavourite = seriesModel.isFavourite();
                isParentalControl = seriesModel.isParental_control();
                holder.mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (model instanceof SeriesInfoModel.Episodes) {
                Log.e(TAG, "onBindViewHolder: called SeriesModel Episodes");
                SeriesInfoModel.Episodes episode = (SeriesInfoModel.Episodes) model;
                name = episode.getTitle();
                description = "Season " + episode.getSeason();
                imgUrl = episode.getMovie_image();
                holder.mediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                Log.e(TAG, "onBindViewHolder: called else ");
            }


            holder.nameText.setText(name);
            holder.descriptionText.setText(description);

            // The same cover drawable is shown while the image loads and if loading fails.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.cover_vod);
            options.error(R.drawable.cover_vod);

            // GONE removes the marker from the layout instead of just hiding it, so it takes no
            // space on cards that are not favourites.
            if (isFavourite) {
                holder.favouriteImage.setVisibility(View.VISIBLE);
            } else {
                holder.favouriteImage.setVisibility(View.GONE);
            }

            if (isParentalControl) {
                holder.lockImage.setVisibility(View.VISIBLE);
            } else {
                holder.lockImage.setVisibility(View.GONE);
            }

            Glide.with(context).load(imgUrl).apply(options).into(holder.mediaImage);

            // A tap is forwarded only when a listener was supplied; the position passed is the one
            // captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UtilMethods.logDebug("click123_", "click123");
                    if (itemListener != null) {
                        itemListener.onItemClick(viewHolder, model, position);
                    }
                }
            });

            // Returning true consumes the long press, so the click listener does not also fire
            // when the popup opens.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showLongPressMenu(view, holder, model, position);
                    return true;
                }
            });

            // The old focused card is always unscaled and deselected first; only when this card
            // gains focus does it become the new focusedView and grow to FOCUS_SCALE.
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (focusedView != null) {
                        ViewScaleUtils.setScaleX(focusedView, UNFOCUS_SCALE);
                        ViewScaleUtils.setScaleY(focusedView, UNFOCUS_SCALE);
                        focusedView.setSelected(false);
                    }
                    if (hasFocus) {
                        focusedView = holder.itemView;
                        ViewScaleUtils.setScaleX(focusedView, FOCUS_SCALE);
                        ViewScaleUtils.setScaleY(focusedView, FOCUS_SCALE);
                        focusedView.setSelected(true);
                    }
                }
            });
        }
    }

    /**
     * Deletes the item's recent-history row in the background, then tells the listener which
     * position to drop.
     */
    @SuppressLint("StaticFieldLeak")
    public final void removeFromRecent(final BaseModel item, final int position) {
        new BaseAsyncTask<Void, Void>() {
            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (itemListener != null) {
                    itemListener.onRecentRemoved(position);
                }
            }

            @Override
            public Void doInBackground(Void... voids) {
                // Only VodModel and SeriesModel fill these values; any other model reaches
                // removeRecent with connection id 0, an empty stream id and an empty type.
                long connection_id = 0;
                String stream_id = "";
                String type = "";
                if (item instanceof VodModel) {
                    connection_id = ((VodModel) item).getConnection_id();
                    stream_id = ((VodModel) item).getStream_id();
                    type = "movie";
                } else if (item instanceof SeriesModel) {
                    connection_id = ((SeriesModel) item).getConnection_id();
                    stream_id = ((SeriesModel) item).getSeries_id();
                    type = "series";
                }
                // The database call runs in doInBackground, so it stays off the main thread;
                // onPostExecute then notifies the listener on the main thread.
                AppDatabase.getInstance(context).removeRecent(connection_id, stream_id, type);
                return null;
            }
        }.execute();
    }

    /**
     * Width is the screen width minus the margin, split evenly across the columns; for example a
     * 1080 px screen, 50 dp equal to 100 px and 4 columns give (1080 - 100) / 4 = 245 px.
     */
    public void setItemSize(View v, int spanCount, int margin) {
        int width = UtilMethods.getScreenWidth(context) - UtilMethods.dpToPx(margin);
        width = width / spanCount;
        v.getLayoutParams().width = width;
        // 231 / 154 is a 2:3 ratio, so height is 1.5 times width with integer truncation; 245 px
        // wide gives 245 * 231 / 154 = 367 px tall.
        v.getLayoutParams().height = width * 231 / 154;
    }

    /**
     * Holds the card's views, looked up once so each bind does not search the layout again.
     */
    public class VodItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView descriptionText;
        public final LinearLayout bottomLayout;
        public final ImageView mediaImage;
        public final FrameLayout vodFrame;
        public final ImageView favouriteImage;
        public final ImageView lockImage;

        @TargetApi(21)
        public VodItemViewHolder(View view) {
            super(view);
            this.nameText = view.findViewById(R.id.text_name);
            this.descriptionText = view.findViewById(R.id.text_description);
            this.bottomLayout = view.findViewById(R.id.linear_bottom);
            this.mediaImage = view.findViewById(R.id.media_image);
            this.vodFrame = view.findViewById(R.id.frame_vod);
            this.favouriteImage = view.findViewById(R.id.img_favourite);
            this.lockImage = view.findViewById(R.id.img_lock);

            // On TV devices a focus foreground is drawn over the card frame; View.setForeground
            // and Context.getDrawable need API 21, which the TargetApi annotation declares.
            if (PlayerLauncher.isTvDevice(context)) {
                vodFrame.setForeground(context.getDrawable(R.drawable.fg_vertical_media_card));
            }
            // Holders marked this way are not returned to RecyclerView's recycled pool for reuse.
            this.setIsRecyclable(false);
        }
    }

    /**
     * Brings the sync fields back to their defaults so the next favourite update starts from an
     * empty state.
     */
    public final void resetFavouriteState() {
        isMovieModel = false;
        isMovieFavourite = false;
        isSeriesFavourite = false;
        seriesId = "";
        favouriteStreamId = "";
        connectionId = "";
        streamType = "";
    }

    /**
     * Posts to the cloud URL from the remote config; the request body comes from
     * connectionCallback.getRequestBody, which reads the fields updateFavourite just set.
     */
    public final void syncRecentFavourite() {
        String url = remoteConfig.getCloud_recent_fav_url();
        new HttpRequestTask(context, HttpRequestTask.REQUEST_POST, url, null, connectionCallback).execute();
    }

    /**
     * Handles the favourite sync request; only success and error act, and both clear the shared
     * sync fields.
     */
    public ApiCallback connectionCallback = new ApiCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public void onResponse(String response) {

        }

        @Override
        public void onStreamReceived(InputStream data) {

        }

        // The state is cleared on success and on error alike, so a failed sync is not retried with
        // stale values.
        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            resetFavouriteState();
        }

        @Override
        public void onError(String response, int status) {
            Log.e(TAG, "onError: called");
            resetFavouriteState();
        }

        @Override
        @SuppressLint("StaticFieldLeak")
        public RequestBody getRequestBody() {
            // The form sends the app name from remote config, the connection's login details, and
            // the favourite fields set by updateFavourite, with fav fixed to true and history to
            // false.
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
                    .addFormDataPart("stream_id", "favorite_" + favouriteStreamId)
                    .addFormDataPart("series_id", seriesId.equals("") ? "" : "favorite_" + seriesId)
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", isMovieModel ? isMovieFavourite ? "add" : "del" : isSeriesFavourite ? "add" : "del")
                    .build();
        }

        @Override
        public HashMap<String, String> getParams() {
            return null;
        }
    };

    @SuppressLint("StaticFieldLeak")
    public final void updateFavourite(final String addremove, final BaseModel item, final VodItemViewHolder holder, final int position) {
        Log.e(TAG, "favouriteTask: action" + addremove);
        final String action = addremove;

        new BaseAsyncTask<Void, Void>() {
            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // The marker follows the requested action, matching the favourite flag just
                // written to the model.
                if (action.equalsIgnoreCase("add")) {
                    holder.favouriteImage.setVisibility(View.VISIBLE);
                } else {
                    holder.favouriteImage.setVisibility(View.GONE);
                }
                // A RefreshEvent is posted after every update, whether the item was added or
                // removed.
                EventBus.getDefault().post(new RefreshEvent());

                // The listener hears only about removals, so a favourites list can drop the card
                // at this position; adding does not notify it.
                if (itemListener != null && !action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    itemListener.onFavouriteRemoved(position);
                }else {
                    Log.e(TAG, "onPostExecute: lis  null ");

                }
                // The sync runs only when remote config allows it with the exact string "true", a
                // connection is present, and the background step set a stream type for a movie or
                // series.
                if (remoteConfig != null && remoteConfig.getCloud_recent_fav().equals("true") &&
                        connectionInfo != null && !streamType.equals("")) {
                    syncRecentFavourite();
                } else {
                    Log.e(TAG, "favouriteTask: error");
                }
            }

            @Override
            public Void doInBackground(Void... voids) {
                // For a movie the stream id, type and connection id are stored for the sync body;
                // seriesId is not touched and keeps its previous value, empty after a reset.
                if (item instanceof VodModel) {
                    isMovieModel = true;
                    VodModel model = (VodModel) item;
                    favouriteStreamId = model.getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(model.getConnection_id());

                    if (action.equalsIgnoreCase("add")) {
                        isMovieFavourite = true;
                        AppDatabase.getInstance(context).updateVodFavourite(model.getConnection_id(), model.getStream_id(), true);
                        model.setFavourite(true);
                    } else {
                        isMovieFavourite = false;
                        UtilMethods.logDebug("favo1234_eee","elseee");
                        AppDatabase.getInstance(context).updateVodFavourite(model.getConnection_id(), model.getStream_id(), false);
                        model.setFavourite(false);
                    }

                } else if (item instanceof SeriesModel) {
                    // For a series the series id is stored instead of favouriteStreamId, which
                    // keeps its previous value, empty after a reset, so stream_id is then sent as
                    // just favorite_.
                    isMovieModel = false;
                    SeriesModel model = (SeriesModel) item;
                    streamType = "series";
                    seriesId = model.getSeries_id();
                    connectionId = String.valueOf(model.getConnection_id());

                    if (action.equalsIgnoreCase("add")) {
                        isSeriesFavourite = true;
                        AppDatabase.getInstance(context).updateSeriesFavourite(model.getConnection_id(), model.getSeries_id(), true);
                        model.setFavourite(true);
                    } else {
                        isSeriesFavourite = false;
                        AppDatabase.getInstance(context).updateSeriesFavourite(model.getConnection_id(), model.getSeries_id(), false);
                        model.setFavourite(false);
                    }
                }
                return null;
            }
        }.execute();
    }

    /**
     * The external player list is read from the database in the background before the popup is
     * built, since the menu lists those players.
     */
    @SuppressLint("StaticFieldLeak")
    public final void showLongPressMenu(final View anchor, final VodItemViewHolder holder, final BaseModel model, final int position) {
        new BaseAsyncTask<Void, Void>() {
            public List<ExternalPlayerModel> externalList;

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                showPopupMenu(anchor, externalList, holder, model, position);
            }

            @Override
            public Void doInBackground(Void... voids) {
                // The list may come back null; showPopupMenu then adds no player entries.
                externalList = AppDatabase.getInstance(context).getExternalPlayers();
                return null;
            }
        }.execute();
    }

    /**
     * Builds the action labels for the model type, shows them in a popup list, and dispatches the
     * chosen label back to the play, info, favourite, cast and recent-removal methods.
     */
    public final void showPopupMenu(View anchorView, final List<ExternalPlayerModel> external_list, final VodItemViewHolder holder,
                               final BaseModel model, final int position) {
        // A popup still open from an earlier long press is closed before the new one replaces it.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_popup, null);
        RecyclerView recyclerPopup = view.findViewById(R.id.recycler_popup);
        recyclerPopup.setLayoutManager(new LinearLayoutManager(context));
        int width = (int) (context.getResources().getDimension(R.dimen.popup_dialog_width));
        // Width comes from a dimension resource and height wraps the list; the true argument makes
        // the popup focusable so it can take key and touch input.
        popupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        final List<String> popupItems = new ArrayList<>();

        /* add predefined existing items */
        if (model instanceof VodModel) {
            // Movies offer play, info, one favourite toggle that matches the current flag, cast
            // when a device is connected, and remove-from-recent on the history screen.
            popupItems.add(context.getString(R.string.longpressed_popup_play));
            popupItems.add(context.getString(R.string.ongpressed_popup_movie_info));
            boolean isFavourite = ((VodModel) model).isFavourite();
            if (isFavourite) {
                popupItems.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                popupItems.add(context.getString(R.string.str_add_to_favourite));
            }
            if (CastManager.connectedDevice != null) {
                popupItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
            // Remove from recent appears only when the host screen's historyType is exactly
            // "universal_history".
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).historyType.equals("universal_history")) {
                popupItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }

        } else if (model instanceof SeriesModel) {
            // Series offer info and the favourite toggle, and no play or cast entry, since a
            // series is played through its episodes.
            popupItems.add(context.getString(R.string.ongpressed_popup_series_info));
            boolean isFavourite = ((SeriesModel) model).isFavourite();
            if (isFavourite) {
                popupItems.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                popupItems.add(context.getString(R.string.str_add_to_favourite));
            }
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).historyType.equals("universal_history")) {
                popupItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (model instanceof SeriesInfoModel.Episodes) {
            // Episodes offer only play, and cast when a cast device is connected.
            popupItems.add(context.getString(R.string.longpressed_popup_play));
            if (CastManager.connectedDevice != null) {
                popupItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
        }

        /* add external players */
        if ((model instanceof VodModel
                || model instanceof SeriesInfoModel.Episodes) && external_list != null) {

            // The preferred player package is read so it is left out of the list, since the plain
            // play entry already launches it.
            String defaultPlayer = "";
            if (model instanceof VodModel) {
                defaultPlayer = MyApplication.getInstance().getPrefManager()
                        .getDefaultPlayerPackage();
            } else if (model instanceof SeriesInfoModel.Episodes) {
                defaultPlayer = MyApplication.getInstance().getPrefManager()
                        .getDefaultPlayerPackage();
            }

            for (int i = 0; i < external_list.size(); i++) {
                ExternalPlayerModel external_player = external_list.get(i);
                // Each remaining external player is listed by its package name, so a player with
                // package a.b.c shows as a.b.c.
                if (!defaultPlayer.equals(external_player.getPlayer_package_name()))
                    popupItems.add(external_player.getPlayer_package_name());
            }
        }
        // Close is always the last entry; it matches no branch below, so choosing it only
        // dismisses the popup.
        popupItems.add(context.getString(R.string.popup_close));

        PopupAdapter.PopupItemListener popupItemListener = new PopupAdapter.PopupItemListener() {
            @Override
            public void onItemClick(final PopupAdapter.PopupViewHolder itemHolder, final int itemPosition) {
                // Actions are matched by comparing the selected label with the string resources,
                // so two actions must not share the same text.
                final String selectedItem = popupItems.get(itemPosition);

                String defaultPlayer = "";
                if (model instanceof VodModel) {
                    defaultPlayer = MyApplication.getInstance().getPrefManager()
                            .getDefaultPlayerPackage();
                } else if (model instanceof SeriesInfoModel.Episodes) {
                    defaultPlayer = MyApplication.getInstance().getPrefManager()
                            .getDefaultPlayerPackage();
                }
                final String player = defaultPlayer;

                // Play launches with the preferred player, using the connection held by whichever
                // of the two host screens the context is.
                if (selectedItem.equals(context.getString(R.string.longpressed_popup_play))) {
                    if (context instanceof MovieSeriesActivity) {
                        PlayerLauncher.launch(context,
                                ((MovieSeriesActivity) context).connectionInfoModel,
                                model, player, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {

                        // Only on the history screen is the parental flag checked; a locked item
                        // plays only after the parental dialog is confirmed, and cancelling does
                        // nothing.
                        boolean isParentalPinRequired = false;
                        if (model instanceof VodModel) {
                            isParentalPinRequired = ((VodModel) model).isParental_control();
                        } else if (model instanceof SeriesModel) {
                            isParentalPinRequired = ((SeriesModel) model).isParental_control();
                        } else if (model instanceof SeriesInfoModel.Episodes) {
                            isParentalPinRequired = false;
                        }

                        if (isParentalPinRequired) {
                            ConfirmDialogs.showParentalDialog(context, new DialogCallbacks.ConfirmDialogListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    PlayerLauncher.launch(context,
                                            ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel,
                                            model, player, null, false);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {

                                }
                            });
                        } else {
                            PlayerLauncher.launch(context,
                                    ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel,
                                    model, player, null, false);
                        }
                    }
                } else if (selectedItem.equals(context.getString(R.string.dialog_start_recording))) {

                } else if (selectedItem.equals(context.getString(R.string.ongpressed_popup_movie_info))
                        || selectedItem.equals(context.getString(R.string.ongpressed_popup_series_info))) {
                    // Info opens the media details for this position through a fresh
                    // MovieSeriesListFragment, passing the whole item list.
                    if (context instanceof MovieSeriesActivity) {
                        MovieSeriesListFragment movieSeriesListFragment = new MovieSeriesListFragment();
                        movieSeriesListFragment.showMediaInfo(context,
                                ((MovieSeriesActivity) context).connectionInfoModel,
                                items, position, player);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        MovieSeriesListFragment movieSeriesListFragment = new MovieSeriesListFragment();
                        movieSeriesListFragment.showMediaInfo(context,
                                ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel,
                                items, position, player);
                    }
                } else if (selectedItem.equals(context.getString(R.string.str_remove_from_favourite))) {
                    // Remove and add call updateFavourite with the matching action, which also
                    // updates the marker on this card.
                    updateFavourite("remove", model, holder, position);
                } else if (selectedItem.equals(context.getString(R.string.str_add_to_favourite))) {
                    updateFavourite("add", model, holder, position);
                } else if (selectedItem.equals(PlayerLabels.DEFAULT_PLAYER) || selectedItem.contains(".")) {
                    if (context instanceof MovieSeriesActivity) {
                        PlayerLauncher.launch(context,
                                ((MovieSeriesActivity) context).connectionInfoModel,
                                model, selectedItem, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlayerLauncher.launch(context,
                                ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel,
                                model, selectedItem, null, false);
                    }
                } else if (selectedItem.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                    // Casting sends the item to the connected device using the host screen's
                    // connection.
                    if (context instanceof MovieSeriesActivity) {
                        PlayerLauncher.castToDevice(context,
                                ((MovieSeriesActivity) context).connectionInfoModel, model);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlayerLauncher.castToDevice(context,
                                ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, model);
                    }
                } else if (selectedItem.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    // The history row is deleted in the background, and the listener is told to
                    // drop this position once it is gone.
                    removeFromRecent(model, position);
                }
                // The popup closes after every choice, including Close and labels that match no
                // branch.
                popupWindow.dismiss();
            }
        };
        PopupAdapter popupAdapter = new PopupAdapter(context, popupItems, popupItemListener);
        recyclerPopup.setAdapter(popupAdapter);

        if (popupWindow != null && anchorView != null) {
            // The offsets place the popup's corner near the anchor's centre; a 245 by 367 px card
            // gives x 122 and y -183, since the division truncates toward zero.
            popupWindow.showAsDropDown(anchorView, anchorView.getWidth() / 2, -anchorView.getHeight() / 2);
        }
    }


    /**
     * Callbacks from the adapter to its host: a plain tap, a favourite removal, and a
     * recent-history removal, each with the adapter position it concerns.
     */
    public interface OnItemActionListener {
        void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position);

        void onFavouriteRemoved(int position);

        void onRecentRemoved(int position);
    }


}
