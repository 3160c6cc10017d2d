/*
 * Shows movie, series or episode cards in a RecyclerView grid and handles the long-press actions
 * on them. Binding takes the title, subtitle, badges and cover from whichever model type sits at a
 * position. Shared focus state keeps exactly one card enlarged at a time. A long press reads the
 * external players from the database off the main thread, then builds a popup; the chosen label
 * leads to playback, casting, media info, a favourite change or removal from recent history.
 * Favourite changes write to the database, update the model, notify listeners and may post a form
 * to a cloud endpoint whose body is read from adapter fields that the response callback clears.
 */
package io.neun;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.player.moveiptv.player.R;
import com.squareup.picasso.Picasso;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.MovieSeriesActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.fragments.MovieSeriesDetailFragment;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;

public class VodSeriesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Scale of a card without focus; FOCUS_SCALE is applied to the focused card, which then draws
     * 16% larger in each direction.
     */
    public static final float DEFAULT_SCALE = 1.0f;
    public static final float FOCUS_SCALE = 1.16f;

    private static final String TAG = "VodSeriesListAdapter";
    private final int VIEW_TYPE_VOD = 1;
    private final int VIEW_TYPE_SERIES = 2;
    /**
     * Read once when the adapter is created; updateFavourite checks it for null before it tries
     * the cloud request.
     */
    private RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    private ConnectionInfoModel connectionInfo;
    private Drawable posterDrawable;
    private boolean isEpisode;
    /**
     * Written by updateFavourite and read later by getRequestBody. The busy flag records whether
     * the last change was a movie (true) or a series (false), and the matching adding flag picks
     * the reqtype. clearFavouriteFlags resets all of them once the request answers.
     */
    private boolean isVodFavouriteBusy = false;
    private boolean isVodFavouriteAdding = false;
    private boolean isSeriesFavouriteAdding = false;
    /**
     * Identify the item in the pending cloud favourite request; an empty streamType stops the
     * request from being sent.
     */
    private String streamType = "";
    private String vodStreamId = "";
    private String seriesId = "";
    private String connectionId = "";
    private String episodePosterImage = "";
    /**
     * items is the caller's own list and is what the grid shows, so filter changes it in place.
     * originalItems is a separate copy that filter refills items from.
     */
    private List<BaseModel> items;
    private LayoutInflater inflater;
    private OnItemActionListener itemListener;
    /**
     * The single enlarged card, shared by every holder's focus listener, so focusing one card
     * first shrinks the one before it.
     */
    private View focusedView;
    /**
     * Title view of the focused card; its selected state is switched on while the card has focus
     * and off when focus moves.
     */
    public TextView selectedTitle = null;
    /**
     * Only one popup is kept; building a new one dismisses the old one first.
     */
    private PopupWindow popupWindow;
    private Context context;
    /**
     * Mode used by sortItems, replaced from saved preferences before each sort: 1 sorts by number,
     * 2 puts the newest first, 3 sorts names A to Z and 4 sorts names Z to A.
     */
    public int sortMode = 2;
    private List<BaseModel> originalItems;

    private View placeholderView;

    /**
     * Keeps mList by reference and copies it into originalItems, so filtering can empty and refill
     * mList without losing entries. isepisode picks the episode card layout for every row of this
     * adapter.
     */
    public VodSeriesListAdapter(Context mContext, List<BaseModel> mList, OnItemActionListener listener, ConnectionInfoModel connectionInfoModel, Drawable poster_image, boolean isepisode, String episodeposterimage) {
        context = mContext;
        items = mList;
        originalItems = new ArrayList<>(mList);
        itemListener = listener;
        inflater = LayoutInflater.from(mContext);
        connectionInfo = connectionInfoModel;
        posterDrawable = poster_image;
        isEpisode = isepisode;
        episodePosterImage = episodeposterimage;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an id follows the slot and not the item placed in it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is never handed to another position.
        // Together with setIsRecyclable(false) in the holder, every card keeps the views made for
        // it.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is chosen once per adapter from isEpisode, not per item.
        View itemView = inflater.inflate(isEpisode ? R.layout.cardview_episode_item : R.layout.cardview_vod_item, parent, false);
        // Sizes each card from the screen width and the list fragment's current span count,
        // leaving 30 dp of horizontal padding.
        setItemSize(itemView, MovieSeriesListFragment.spanCount, 30);
        return new VodViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        // The position is read from the holder, not taken from the parameter. The click,
        // long-press and popup handlers below capture this value, so they act on the position the
        // card had when it was bound.
        final int adapterPosition = holder.getAbsoluteAdapterPosition();
        final BaseModel item = items.get(adapterPosition);
        if (holder instanceof VodViewHolder) {
            VodViewHolder vh = (VodViewHolder) holder;

            // These defaults stay for a type that no branch below matches, which gives an empty
            // title and description and hides both badges.
            String name = "", cover = "", description = "";
            boolean hasFavourite = false;
            boolean hasAdult = false;
            if (item instanceof VodModel) {
                // Movie cards hide the bottom view and keep the scale type their layout sets.
                vh.bottomView.setVisibility(View.GONE);
                VodModel vod = (VodModel) item;
                name = vod.getName();
                description = vod.getCategory_name();
                cover = vod.getStream_icon();
                hasFavourite = vod.isFavourite();
                hasAdult = vod.isParental_control();

            } else if (item instanceof SeriesModel) {
                vh.bottomView.setVisibility(View.GONE);
                SeriesModel series = (SeriesModel) item;
                name = series.getName();
                description = series.getCategory_name();
                cover = series.getStream_icon();
                hasFavourite = series.isFavourite();
                hasAdult = series.isParental_control();
                // Series covers are stretched to fill the image, while episode covers are cropped.
                vh.mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (item instanceof SeriesInfoModel.Episodes) {
                vh.bottomView.setVisibility(View.VISIBLE);
                SeriesInfoModel.Episodes episodes = (SeriesInfoModel.Episodes) item;
                name = episodes.getTitle();
                // Episodes never set the favourite or adult flags, so both badges stay hidden for
                // them; season 2 gives the subtitle "Season 2".
                description = "Season " + episodes.getSeason();
                cover = episodes.getMovie_image();
                vh.mediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The watched overlay is set both ways on every bind, so it always matches the
                // episode's current flag.
                if (episodes.isWatched()) {
                    vh.watchedLayout.setVisibility(View.VISIBLE);
                } else {
                    vh.watchedLayout.setVisibility(View.GONE);
                }
            }

            vh.titleText.setText(name);
            vh.descriptionText.setText(description);

            if (hasFavourite) {
                vh.favouriteIcon.setVisibility(View.VISIBLE);
            } else {
                vh.favouriteIcon.setVisibility(View.GONE);
            }
            if (hasAdult) {
                vh.lockIcon.setVisibility(View.VISIBLE);
            } else {
                vh.lockIcon.setVisibility(View.GONE);
            }

            vh.mediaImage.setImageDrawable(null); // clear previous image

            Drawable placeholder = null;

            // Episode and season covers. An empty string shows the bundled cover; null falls back
            // to the poster URL held by MovieSeriesDetailFragment; any other value is loaded as a
            // URL. A Seasons item is never matched above, so its cover stays an empty string and
            // it gets the bundled cover.
            if (item instanceof SeriesInfoModel.Episodes || item instanceof SeriesInfoModel.Seasons) {
                if (cover != null && cover.isEmpty()) {
                    placeholder = ContextCompat.getDrawable(context, R.drawable.cover_vod);
                    vh.mediaImage.setImageDrawable(placeholder);

                } else {
                    if (cover == null) {
                        if (MovieSeriesDetailFragment.posterUrl != null && !MovieSeriesDetailFragment.posterUrl.isEmpty()) {
                            // Loads the poster, resizes it to 1080 by 1920 and crops it to fill.
                            // The bundled cover shows while the image loads and if the load fails.
                            Picasso.get()
                                    .load(MovieSeriesDetailFragment.posterUrl)
                                    .resize(1080, 1920)
                                    .centerCrop()
                                    .placeholder(R.drawable.cover_vod)
                                    .error(R.drawable.cover_vod)
                                    .into(vh.mediaImage);

                        } else {
                            // With no poster URL either, Picasso loads the bundled cover itself,
                            // so the image still goes through the same loading path.
                            Picasso.get()
                                    .load(R.drawable.cover_vod)
                                    .placeholder(R.drawable.cover_vod)
                                    .error(R.drawable.cover_vod)
                                    .into(vh.mediaImage);
                        }


                    } else {
                        Picasso.get()
                                .load(cover)
                                .resize(1080, 1920)
                                .centerCrop()
                                .placeholder(R.drawable.cover_vod)
                                .error(R.drawable.cover_vod)
                                .into(vh.mediaImage);
                    }
                    // Dims the image to 80% opacity. Only the null and URL cases get this; the
                    // empty-string case stays fully opaque.
                    vh.mediaImage.setAlpha(0.8f);
                }

            } else {
                // Same split as above, except that a null cover goes straight to the bundled cover
                // with no poster fallback, and the image is never dimmed.
                if (cover != null && cover.isEmpty()) {
                    placeholder = ContextCompat.getDrawable(context, R.drawable.cover_vod);
                    vh.mediaImage.setImageDrawable(placeholder);

                } else if (cover == null) {
                    Picasso.get()
                            .load(R.drawable.cover_vod)
                            .placeholder(R.drawable.cover_vod)
                            .error(R.drawable.cover_vod)
                            .into(vh.mediaImage);

                } else {
                    Picasso.get()
                            .load(cover)
                            .resize(1080, 1920)
                            .centerCrop()
                            .placeholder(R.drawable.cover_vod)
                            .error(R.drawable.cover_vod)
                            .into(vh.mediaImage);
                }
            }

            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilMethods.logDebug("click123_", "click123");
                    // Forwards the holder, the model and the position captured at bind time;
                    // without a listener the click does nothing.
                    if (itemListener != null) {
                        itemListener.onItemClick(holder, item, adapterPosition);
                    }
                }
            });

            vh.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning true consumes the long press, so the normal click does not also
                    // fire.
                    loadExternalPlayers(view, vh, item, adapterPosition);
                    return true;
                }
            });

            vh.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // Runs for every focus change, whether a card gains or loses focus, so the old
                    // card shrinks even when focus leaves the grid and no card is enlarged then.
                    if (selectedTitle != null) {
                        selectedTitle.setSelected(false);
                    }
                    if (focusedView != null) {
                        ViewScaleUtils.setScaleX(focusedView, DEFAULT_SCALE);
                        ViewScaleUtils.setScaleY(focusedView, DEFAULT_SCALE);
                        focusedView.setSelected(false);
                    }
                    // Only the card that gains focus becomes the shared selection and is scaled
                    // up.
                    if (hasFocus) {
                        selectedTitle = vh.titleText;
                        selectedTitle.setSelected(true);
                        focusedView = vh.itemView;
                        ViewScaleUtils.setScaleX(focusedView, FOCUS_SCALE);
                        ViewScaleUtils.setScaleY(focusedView, FOCUS_SCALE);
                        focusedView.setSelected(true);
                    }
                }
            });

            // re-apply the placeholder drawable for vod and series items
            if (placeholder != null && !(item instanceof SeriesInfoModel.Episodes)
                    && !(item instanceof SeriesInfoModel.Seasons)) {
                // placeholder is set only when a movie or series cover was an empty string, so
                // this puts back the same bundled drawable set in that branch.
                vh.mediaImage.setImageDrawable(placeholder);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void loadExternalPlayers(final View view, final VodViewHolder holder, final BaseModel item, final int position) {
        // The external player list is read from the database in doInBackground. The popup is built
        // in onPostExecute, after the read has finished. A null list only leaves the player
        // entries out of the menu.
        new BaseAsyncTask<Void, Void>() {
            private List<ExternalPlayerModel> externalPlayers;

            @Override
            public Void doInBackground(Void... params) {
                externalPlayers = AppDatabase.getInstance(context).getExternalPlayers();
                return null;
            }

            @Override
            public void onPostExecute(Void response) {
                super.onPostExecute(response);
                buildPopupMenu(view, externalPlayers, holder, item, position);
            }

        }.execute();

    }

    @SuppressLint("StaticFieldLeak")
    private void removeFromRecent(final BaseModel item, final int position) {
        new BaseAsyncTask<Void, Void>() {

            @Override
            public Void doInBackground(Void... params) {
                // An item that is neither a movie nor a series keeps connection id 0 and empty
                // strings, and these values are still passed to removeRecent.
                long connection_id = 0;
                String stream_id = "";
                String content_type = "";
                if (item instanceof VodModel) {
                    connection_id = ((VodModel) item).getConnection_id();
                    stream_id = ((VodModel) item).getStream_id();
                    content_type = "movie";
                } else if (item instanceof SeriesModel) {
                    connection_id = ((SeriesModel) item).getConnection_id();
                    stream_id = ((SeriesModel) item).getSeries_id();
                    content_type = "series";
                }
                AppDatabase.getInstance(context).removeRecent(connection_id, stream_id, content_type);
                return null;
            }

            @Override
            public void onPostExecute(Void response) {
                super.onPostExecute(response);
                if (itemListener != null) {
                    // The listener gets the position captured when the popup was built, and only
                    // after the database row has been removed.
                    itemListener.onRecentRemoved(position);
                }
            }
        }.execute();
    }

    private void buildPopupMenu(View longPressedView, final List<ExternalPlayerModel> mExternalList, final VodViewHolder itemHolder, final BaseModel model, final int itemPosition) {

        // Keeps at most one popup open; an earlier one is closed before the new one is built.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        View popupView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_popup, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The width comes from a dimension resource and the height wraps the menu. The last
        // argument makes the popup focusable, so it takes key and touch input while it is open.
        popupWindow = new PopupWindow(popupView, (int) context.getResources().getDimension(R.dimen.popup_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        final List<String> menuItems = new ArrayList<>();
        final boolean isVod = model instanceof VodModel;

        // Movies get play, info and a favourite toggle that matches the model's current flag. They
        // also get cast when a device is connected, and remove-from-recent only on the universal
        // history screen.
        if (isVod) {
            menuItems.add(context.getString(R.string.longpressed_popup_play));
            menuItems.add(context.getString(R.string.ongpressed_popup_movie_info));

            if (((VodModel) model).isFavourite()) {
                menuItems.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                menuItems.add(context.getString(R.string.str_add_to_favourite));
            }

            if (CastManager.connectedDevice != null) {
                menuItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
            // Remove-from-recent appears only when the host activity is
            // UniversalSearchHistoryLiveActivity and its historyType is exactly
            // "universal_history".
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).historyType.equals("universal_history")) {
                menuItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }

        } else if (model instanceof SeriesModel) {
            // Series get info and the favourite toggle but no play entry; they are opened through
            // the info entry or a normal click.
            menuItems.add(context.getString(R.string.ongpressed_popup_series_info));

            if (((SeriesModel) model).isFavourite()) {
                menuItems.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                menuItems.add(context.getString(R.string.str_add_to_favourite));
            }

            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).historyType.equals("universal_history")) {
                menuItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (model instanceof SeriesInfoModel.Episodes) {
            // Episodes get only play, plus cast when a device is connected; they have no favourite
            // or info entry.
            menuItems.add(context.getString(R.string.longpressed_popup_play));
            if (CastManager.connectedDevice != null) {
                menuItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
        }

        // External players are listed by package name for movies and episodes. The saved default
        // package is skipped, because the plain play entry already launches it.
        if (isVod || model instanceof SeriesInfoModel.Episodes) {
            if (mExternalList != null) {
                final String detailPackageName = isVod ? MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage() : model instanceof SeriesInfoModel.Episodes ? MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage() : "";
                for (int i = 0; i < mExternalList.size(); i++) {
                    ExternalPlayerModel player = mExternalList.get(i);
                    if (!detailPackageName.equals(player.getPlayer_package_name())) {
                        menuItems.add(player.getPlayer_package_name());
                    }
                }
            }
        }

        // Close is always the last entry. It matches no branch in the handler, so choosing it only
        // dismisses the popup.
        menuItems.add(context.getString(R.string.popup_close));

        recyclerView.setAdapter(new PopupAdapter(context, menuItems, new PopupAdapter.PopupItemListener() {
            @Override
            public void onItemClick(PopupAdapter.PopupViewHolder holder, int position) {
                // The choice is found by comparing its text with the same localized strings used
                // to build the menu, so the menu labels and these checks must stay in step.
                String selected = menuItems.get(position);
                // Play and info use the saved default player package for movies and episodes, and
                // an empty package for anything else.
                String playerPackage = model instanceof VodModel ? MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage() : model instanceof SeriesInfoModel.Episodes ? MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage() : "";

                if (selected.equals(context.getString(R.string.longpressed_popup_play))) {
                    // Only the two host activities below are handled; in any other context, play
                    // just closes the popup.
                    if (context instanceof MovieSeriesActivity) {
                        boolean hasAdult = false;
                        if (model instanceof VodModel) {
                            hasAdult = ((VodModel) model).isParental_control();
                        } else if (model instanceof SeriesModel) {
                            hasAdult = ((SeriesModel) model).isParental_control();
                        }
                        // On this screen the PIN dialog appears only when the item is marked adult
                        // and parental control is enabled for the activity's PIN. The universal
                        // screen below asks for every adult item. Episodes never count as adult
                        // here, since only the movie and series flags are read.
                        boolean isParentalEnabled = UtilMethods.isParentalEnabled(((MovieSeriesActivity) context).parentalPin);
                        if (hasAdult && isParentalEnabled) {
                            ConfirmDialogs.showParentalDialog(context, new DialogCallbacks.ConfirmDialogListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    // Playback starts only from onConfirm; cancelling the dialog
                                    // leaves the item unplayed.
                                    PlayerLauncher.launch(context, ((MovieSeriesActivity) context).connectionInfoModel, model, playerPackage, null, false);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                }
                            });
                        } else {
                            PlayerLauncher.launch(context, ((MovieSeriesActivity) context).connectionInfoModel, model, playerPackage, null, false);
                        }
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        boolean hasAdult = false;
                        if (model instanceof VodModel) {
                            hasAdult = ((VodModel) model).isParental_control();
                        } else if (model instanceof SeriesModel) {
                            hasAdult = ((SeriesModel) model).isParental_control();
                        }
                        if (hasAdult) {
                            ConfirmDialogs.showParentalDialog(context, new DialogCallbacks.ConfirmDialogListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    PlayerLauncher.launch(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, model, playerPackage, null, false);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                }
                            });
                        } else {
                            PlayerLauncher.launch(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, model, playerPackage, null, false);
                        }
                    }
                } else if (selected.equals(context.getString(R.string.dialog_start_recording))) {

                } else if (selected.equals(context.getString(R.string.ongpressed_popup_movie_info)) || selected.equals(context.getString(R.string.ongpressed_popup_series_info))) {
                    if (context instanceof MovieSeriesActivity) {
                        // Media info gets the whole list as shown and the captured position, so it
                        // works on what is visible now, including a filtered list.
                        new MovieSeriesListFragment().showMediaInfo(context, ((MovieSeriesActivity) context).connectionInfoModel, items, itemPosition, playerPackage);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        new MovieSeriesListFragment().showMediaInfo(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, items, itemPosition, playerPackage);
                    }
                } else if (selected.equals(context.getString(R.string.str_remove_from_favourite))) {
                    // Both favourite entries go through updateFavourite, which also updates the
                    // badge on the captured holder.
                    updateFavourite("remove", model, itemHolder, itemPosition);
                } else if (selected.equals(context.getString(R.string.str_add_to_favourite))) {
                    updateFavourite("add", model, itemHolder, itemPosition);
                } else if (selected.equals(PlayerLabels.DEFAULT_PLAYER) || selected.contains(".")) {
                    // an external player package was picked
                    if (context instanceof MovieSeriesActivity) {
                        // A package name is recognized by containing a dot, so this check comes
                        // after the fixed labels and each label is matched by its own branch
                        // first. The chosen name is passed as the player package.
                        PlayerLauncher.launch(context, ((MovieSeriesActivity) context).connectionInfoModel, model, selected, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlayerLauncher.launch(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, model, selected, null, false);
                    }
                } else if (selected.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                    if (context instanceof MovieSeriesActivity) {
                        // Casting is handed to PlayerLauncher with the host activity's connection;
                        // no player package is involved.
                        PlayerLauncher.castToDevice(context, ((MovieSeriesActivity) context).connectionInfoModel, model);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlayerLauncher.castToDevice(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, model);
                    }
                } else if (selected.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    // Removal runs in the background and reports back through onRecentRemoved.
                    removeFromRecent(model, itemPosition);
                }

                // Every choice ends by dismissing the popup, including Close and labels that match
                // no branch.
                popupWindow.dismiss();
            }
        }));

        // The popup has just been created, so only a missing anchor view stops it from showing.
        if (popupWindow == null || longPressedView == null) return;
        // The y offset is the anchor's negative height plus 30, so the popup's top lands 30 px
        // below the anchor's top instead of under its bottom edge. For a 300 px card the offset is
        // -270, and x moves the popup 30 px to the right.
        popupWindow.showAsDropDown(longPressedView, 30, (-longPressedView.getMeasuredHeight() + 30));
    }

    public void setItemSize(View itemView, int spanCount, int horizontalPadding) {
        // Splits the screen width, minus the padding in pixels, evenly over spanCount columns
        // using integer division, so spanCount must be above zero. The height keeps a 154 to 231
        // width-to-height ratio: a 1920 px screen with 60 px of padding and 6 columns gives cards
        // 310 px wide and 465 px high.
        int itemWidth = (UtilMethods.getScreenWidth(context) - UtilMethods.dpToPx(horizontalPadding)) / spanCount;
        itemView.getLayoutParams().width = itemWidth;
        itemView.getLayoutParams().height = itemWidth * 231 / 154;
    }

    public void setItems(List<BaseModel> items) {
        // Replaces the shown list by reference and resets the filter base to a copy of it, so a
        // later filter works on the new data.
        this.items = items;
        originalItems = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    private void sendCloudFavouriteRequest() {
        // The form body comes from apiCallback.getRequestBody, which reads the fields set by
        // updateFavourite; no params are passed here.
        String url = remoteConfig.getCloud_recent_fav_url();
        new HttpRequestTask(context, HttpRequestTask.REQUEST_POST, url, null, apiCallback).execute();
    }

    /**
     * Only success and error do anything. Both clear the favourite fields, so the next change
     * starts from empty values.
     */
    private final ApiCallback apiCallback = new ApiCallback() {
        @Override
        public void onStart() {
        }

        @Override
        public void onResponse(String response) {
        }

        @Override
        public void onStreamReceived(InputStream inputStream) {
        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            clearFavouriteFlags();
        }

        @Override
        public void onError(String error, int type) {
            Log.e(TAG, "onError: called");
            clearFavouriteFlags();
        }

        @Override
        public HashMap<String, String> getParams() {
            return null;
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            // The multipart form carries the connection's account fields and the pending
            // favourite. stream_id always gets the favorite_ prefix, even when vodStreamId is
            // empty. series_id stays empty unless a series id is set. reqtype follows the last
            // change: a movie add sets both busy and adding and gives add; a series removal leaves
            // busy false and the series flag false and gives del.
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
                    .addFormDataPart("stream_id", "favorite_" + vodStreamId)
                    .addFormDataPart("series_id", seriesId.equals("") ? "" : "favorite_" + seriesId)
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", (isVodFavouriteBusy ? !isVodFavouriteAdding : !isSeriesFavouriteAdding) ? "del" : "add")
                    .build();
        }
    };

    /**
     * Sorts the list in place by the saved movie or series mode. The type of the first element
     * chooses which mode is read. A null or empty list, or one that starts with any other type, is
     * left unchanged.
     */
    private void sortItems(List<BaseModel> mListCopy) {

        if (mListCopy == null || mListCopy.isEmpty()) {
            return;
        }

        if (mListCopy.get(0) instanceof VodModel) {
            sortMode = MyApplication.getInstance().getPrefManager().getVodSortMode();
        } else if (mListCopy.get(0) instanceof SeriesModel) {
            sortMode = MyApplication.getInstance().getPrefManager().getSeriesSortMode();
        } else {
            return;
        }
        // Any exception thrown while sorting is swallowed, and the method returns normally.
        try {

            Collections.sort(mListCopy, new Comparator<BaseModel>() {
                @Override
                public int compare(BaseModel a, BaseModel b) {
                    // Pairs of different model types compare as equal, and so does any mode other
                    // than 1 to 4.
                    switch (sortMode) {
                        case 1: {
                            if (a instanceof VodModel && b instanceof VodModel) {
                                // Mode 1 sorts by number, smallest first. For numbers 12 and 5 the
                                // difference is 7, so 5 is placed first.
                                return (int) (((VodModel) a).getNum() - ((VodModel) b).getNum());
                            } else if (a instanceof SeriesModel && b instanceof SeriesModel) {
                                return (int) (((SeriesModel) a).getNum() - ((SeriesModel) b).getNum());
                            }
                            break;
                        }
                        case 2: {
                            if (a instanceof VodModel && b instanceof VodModel) {
                                // Mode 2 puts the newest first, because b's date is compared to
                                // a's. Each value is reformatted by getFormattedDate and parsed
                                // back with this pattern in the default locale. If parsing fails,
                                // the stack trace is printed and the pair compares as equal.
                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                try {
                                    Date date1 = dateFormat.parse(UtilMethods.getFormattedDate(((VodModel) a).getAdded()));

                                    return dateFormat.parse(UtilMethods.getFormattedDate(((VodModel) b).getAdded())).compareTo(date1);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else if (a instanceof SeriesModel && b instanceof SeriesModel) {
                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                try {
                                    // Series are ordered by last_modified, while movies use their
                                    // added value.
                                    Date date1 = dateFormat.parse(UtilMethods.getFormattedDate(((SeriesModel) a).getLast_modified()));
                                    return dateFormat.parse(UtilMethods.getFormattedDate(((SeriesModel) b).getLast_modified())).compareTo(date1);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        }

                        case 3: {
                            if (a instanceof VodModel && b instanceof VodModel) {
                                // Mode 3 sorts names A to Z, ignoring case; mode 4 swaps the
                                // operands to sort Z to A.
                                return ((VodModel) a).getName().compareToIgnoreCase(((VodModel) b).getName());
                            } else if (a instanceof SeriesModel && b instanceof SeriesModel) {
                                return ((SeriesModel) a).getName().compareToIgnoreCase(((SeriesModel) b).getName());
                            }
                            break;
                        }

                        case 4: {
                            if (a instanceof VodModel && b instanceof VodModel) {
                                return ((VodModel) b).getName().compareToIgnoreCase(((VodModel) a).getName());
                            } else if (a instanceof SeriesModel && b instanceof SeriesModel) {
                                return ((SeriesModel) b).getName().compareToIgnoreCase(((SeriesModel) a).getName());
                            }
                            break;
                        }
                    }
                    return 0;
                }
            });

        } catch (Exception ignore) {
        }
    }

    /**
     * Callbacks to the host for item clicks, favourite removal and recent removal, each given the
     * position captured when the card was bound.
     */
    public interface OnItemActionListener {
        void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position);

        void onFavouriteChanged(int position);

        void onRecentRemoved(int position);
    }

    @SuppressLint("StaticFieldLeak")
    private void updateFavourite(final String action, final BaseModel model, final VodViewHolder holder, final int position) {
        Log.e(TAG, "favouriteTask: action" + action);
        new BaseAsyncTask<Void, Void>() {

            @Override
            public Void doInBackground(Void... params) {
                if (model instanceof VodModel) {
                    // Marks the pending change as a movie, so getRequestBody reads
                    // isVodFavouriteAdding to choose the reqtype.
                    isVodFavouriteBusy = true;
                    VodModel vodModel = (VodModel) model;
                    vodStreamId = vodModel.getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf(vodModel.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {

                        isVodFavouriteAdding = true;
                        AppDatabase.getInstance(context).updateVodFavourite(vodModel.getConnection_id(), vodModel.getStream_id(), true);
                        vodModel.setFavourite(true);
                    } else {

                        isVodFavouriteAdding = false;
                        UtilMethods.logDebug("favo1234_eee", "elseee");
                        AppDatabase.getInstance(context).updateVodFavourite(vodModel.getConnection_id(), vodModel.getStream_id(), false);
                        vodModel.setFavourite(false);
                    }
                } else if (model instanceof SeriesModel) {
                    // A series change sets busy to false, so reqtype reads
                    // isSeriesFavouriteAdding. seriesId is also set, which gives the form a
                    // series_id.
                    isVodFavouriteBusy = false;
                    SeriesModel seriesModel = (SeriesModel) model;
                    streamType = "series";
                    seriesId = seriesModel.getSeries_id();
                    connectionId = String.valueOf(seriesModel.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        isSeriesFavouriteAdding = true;
                        AppDatabase.getInstance(context).updateSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), true);
                        seriesModel.setFavourite(true);
                    } else {
                        isSeriesFavouriteAdding = false;
                        AppDatabase.getInstance(context).updateSeriesFavourite(seriesModel.getConnection_id(), seriesModel.getSeries_id(), false);
                        seriesModel.setFavourite(false);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void response) {
                super.onPostExecute(response);
                // Only the badge on the holder captured when the popup opened is changed.
                if (action.equalsIgnoreCase("add")) {
                    holder.favouriteIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.favouriteIcon.setVisibility(View.GONE);
                }
                // The listener hears only about removals, for example so a favourites screen can
                // drop the card; an add only shows the badge.
                if (itemListener != null && !action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "onPostExecute: lis not null ");

                    itemListener.onFavouriteChanged(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }
                // A RefreshEvent is posted for every change, whether it adds or removes.
                EventBus.getDefault().post(new RefreshEvent());
                // The cloud copy is sent only when the remote config value is exactly the string
                // "true", a connection is known and streamType is not empty.
                if (remoteConfig != null && remoteConfig.getCloud_recent_fav() != null && remoteConfig.getCloud_recent_fav().equals("true") && connectionInfo != null && !streamType.equals("")) {
                    sendCloudFavouriteRequest();
                } else {
                    Log.e(TAG, "favouriteTask: error");
                }
            }
        }.execute();
    }

    /**
     * Rebuilds items from originalItems. A non-empty query keeps, in stored order, the entries
     * whose name or episode title contains it, ignoring case. A null or empty query sorts the
     * stored copy by the saved mode and restores all of it. Because items is cleared first and is
     * the list that was handed in, the caller's list changes too.
     */
    public void filter(String query) {
        items.clear();
        if (query != null && !query.isEmpty()) {
            String queryLower = query.toLowerCase();
            for (BaseModel model : originalItems) {
                String title = null;
                if (model instanceof VodModel) {
                    title = ((VodModel) model).getName();
                } else if (model instanceof SeriesModel) {
                    title = ((SeriesModel) model).getName();
                } else if (model instanceof SeriesInfoModel.Episodes) {
                    title = ((SeriesInfoModel.Episodes) model).getTitle();
                }

                // Entries of other types have no title and are always left out while a query is
                // active; the query "star" keeps "Lone Star".
                if (title != null && title.toLowerCase().contains(queryLower.toLowerCase())) {
                    items.add(model);
                }
            }
        } else {
            // Sorting originalItems in place means later filters also take entries in the sorted
            // order.
            sortItems(originalItems);
            items.addAll(originalItems);
        }

        notifyDataSetChanged();
    }

    private void clearFavouriteFlags() {
        // Resets every field that getRequestBody reads. It runs on both success and error, so
        // values from a failed request are not carried into the next one.
        isVodFavouriteBusy = false;
        isVodFavouriteAdding = false;
        isSeriesFavouriteAdding = false;
        seriesId = "";
        vodStreamId = "";
        connectionId = "";
        streamType = "";
    }

    /**
     * Finds each card view once, when the holder is created.
     */
    public class VodViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView descriptionText;
        public final LinearLayout bottomLayout;
        public final ImageView mediaImage;
        public final View vodFrame;
        public final ImageView favouriteIcon;

        public final ImageView lockIcon;
        public final FrameLayout watchedLayout;
        public final View bottomView;

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public VodViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.text_name);
            descriptionText = itemView.findViewById(R.id.text_description);
            bottomLayout = itemView.findViewById(R.id.linear_bottom);
            mediaImage = itemView.findViewById(R.id.media_image);
            vodFrame = itemView.findViewById(R.id.frame_vod);
            favouriteIcon = itemView.findViewById(R.id.img_favourite);
            lockIcon = itemView.findViewById(R.id.img_lock);
            watchedLayout = itemView.findViewById(R.id.flwatched);
            bottomView = itemView.findViewById(R.id.rl_bottomview);

            // PlayerLauncher is initialised with the adapter's context each time a holder is
            // created.
            PlayerLauncher.init(context);
            // Holders are never recycled, so views set in one bind are never reused for another
            // item.
            setIsRecyclable(false);
        }
    }
}
