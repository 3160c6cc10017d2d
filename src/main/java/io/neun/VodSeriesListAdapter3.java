/*
 * Binds a list of movies, series or episodes into fixed-size poster cards for a RecyclerView, and
 * handles tap, long press and D-pad focus on them. A tap goes straight to the
 * OnItemActionListener. A long press first loads the external players from AppDatabase in a
 * background task, then builds a popup whose chosen label is matched back to a play, info,
 * favourite, cast, external-player or remove-from-recent action. items is the caller's own list,
 * while originalItems is the snapshot that filter rebuilds items from. A favourite change is
 * written to the database first and then, when the remote config enables it, sent to a cloud
 * endpoint. That send uses adapter-wide fields that apiCallback reads to build the request body
 * and that resetState clears afterwards.
 */
package io.neun;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.player.moveiptv.player.R;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.DashBoardActivity;
import com.ixsalin.iptv.android.activities.MovieSeriesActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.fragments.DashboardFifteenFragment;
import com.ixsalin.iptv.android.fragments.DashboardFourteenFragment;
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
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import org.greenrobot.eventbus.EventBus;
import androidx.core.content.ContextCompat;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Each position has its own view type and every holder is marked unrecyclable, so a card view
 * stays bound to a single position for as long as it exists.
 */
public class VodSeriesListAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "VodSeriesListAdapter";
    /**
     * Scale applied to the focused card on both axes, and ZOOM_NORMAL restores it; a card 200 px
     * wide draws 232 px wide while focused.
     */
    public static final float ZOOM_FOCUSED = 1.16f;
    public static final float ZOOM_NORMAL = 1.0f;
    /**
     * These are the values compared against sortMode; sortItems also handles the preference values
     * 3 and 4, which have no constant here.
     */
    public final int SORT_BY_NUMBER = 1;
    public final int SORT_BY_DATE_ADDED = 2;
    /**
     * This is the same list object the constructor or setItems received, not a copy, so the clear
     * and add calls in filter change the caller's list too.
     */
    public List<BaseModel> items;
    /**
     * Snapshot copied from the list at construction or in setItems; filter always rebuilds items
     * from it, so a search never loses entries, though sortItems may reorder it and
     * removeFromHistory removes from it.
     */
    public List<BaseModel> originalItems;
    public OnItemActionListener itemListener;
    public LayoutInflater inflater;
    /**
     * Only one popup is kept; showPopupMenu dismisses the previous one before replacing this
     * reference.
     */
    public PopupWindow popupWindow;
    public Context context;
    public ConnectionInfoModel connectionInfo;
    public View gridView;
    public View extraView;
    /**
     * Read once when the adapter is created; both the sync check in updateFavourite and the
     * request body in apiCallback use this reference.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

    /**
     * Adapter-wide state for the cloud favourite request: updateFavourite sets these in the
     * background, apiCallback.getRequestBody reads them, and resetState clears them once the
     * request reports success or error.
     */
    public boolean isVodTask = false, isVodFavourite = false, isSeriesFavourite = false;
    /**
     * An empty streamType blocks the cloud sync, because only the movie and series branches of
     * updateFavourite set it.
     */
    public String streamType = "", favoriteStreamId = "", favoriteSeriesId = "", connectionIdText = "", episodePosterImage = "";
    /**
     * Title and card that last had focus; the focus listener unselects and unscales them before it
     * highlights a newly focused card, so at most one card is zoomed at a time.
     */
    public TextView selectedTitleView = null;
    public boolean firstLoad = true, isEpisode;
    public View focusedView;
    public Drawable posterImage;
    /**
     * sortItems overwrites this from the saved preference for the list's model type before every
     * sort, so this starting value only matters until the first sort.
     */
    public int sortMode = SORT_BY_DATE_ADDED;

    public
    VodSeriesListAdapter3(Context mContext, List<BaseModel> mList, OnItemActionListener listener, ConnectionInfoModel connectionInfoModel, Drawable poster_image, boolean isepisode, String episodeposterimage, View llvod) {
        context = mContext;
        items = mList;
        // A separate copy, so that clearing items in filter does not also empty the snapshot it
        // rebuilds from.
        originalItems = new ArrayList<>(mList);
        this.itemListener = listener;
        inflater = LayoutInflater.from(mContext);
        this.connectionInfo = connectionInfoModel;
        this.posterImage = poster_image;
        this.isEpisode = isepisode;
        episodePosterImage = episodeposterimage;
        gridView = llvod;
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = inflater.inflate(R.layout.cardview_dashboard_vod_item, parent, false);
        // Width comes from setItemSize: it uses MovieSeriesListFragment.spanCount columns on a TV
        // device and 5 otherwise, with a 10 dp margin.
        setItemSize(view, PlayerLauncher.isTvDevice(MyApplication.getContext()) ? MovieSeriesListFragment.spanCount : 5, 10);

        return new VodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The branches below read title, description, image URL and flags through each model's own
        // getters; a model of any other type, such as Seasons, keeps the empty strings and false
        // flags.
        final BaseModel model = items.get(position);
        if (holder instanceof VodViewHolder) {
            final VodViewHolder vodHolder = (VodViewHolder) holder;
            String title = "", description = "", imageUrl = "";
            boolean isFavourite = false, isLocked = false;

            if (model instanceof VodModel) {
                // The bottom view is shown only for episode cards; movie and series cards hide it.
                vodHolder.bottomView.setVisibility(View.GONE);
                VodModel vm = (VodModel) model;
                title = vm.getName();
                description = vm.getCategory_name();
                imageUrl = vm.getStream_icon();
                isFavourite = vm.isFavourite();
                isLocked = vm.isParental_control();
            } else if (model instanceof SeriesModel) {
                vodHolder.bottomView.setVisibility(View.GONE);
                SeriesModel sm = (SeriesModel) model;
                title = sm.getName();
                description = sm.getCategory_name();
                imageUrl = sm.getStream_icon();
                isFavourite = sm.isFavourite();
                isLocked = sm.isParental_control();
                // Series posters are stretched to fill the card and episodes are center-cropped,
                // while movie cards keep the scale type set in the layout.
                vodHolder.mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (model instanceof SeriesInfoModel.Episodes) {
                vodHolder.bottomView.setVisibility(View.VISIBLE);
                SeriesInfoModel.Episodes sim = (SeriesInfoModel.Episodes) model;
                title = sim.getTitle();
                description = "Season " + sim.getSeason();
                imageUrl = sim.getMovie_image();
                vodHolder.mediaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The watched badge follows the episode's own flag; favourite and lock stay false
                // for episodes, so both icons are hidden.
                vodHolder.watchedLayout.setVisibility(sim.isWatched() ? View.VISIBLE : View.GONE);
            }

            vodHolder.nameText.setText(title);
            vodHolder.descriptionText.setText(description);
            if (isFavourite) {
                vodHolder.favouriteImage.setVisibility(View.VISIBLE);
            } else {
                vodHolder.favouriteImage.setVisibility(View.GONE);
            }
            if (isLocked) {
                vodHolder.lockImage.setVisibility(View.VISIBLE);
            } else {
                vodHolder.lockImage.setVisibility(View.GONE);
            }

            Drawable placeholder = null;
            // Cleared before an image source is chosen, so an earlier image does not stay visible
            // while Glide loads.
            vodHolder.mediaImage.setImageDrawable(null);
            // For episodes and seasons, an empty URL shows the cover drawable directly. Otherwise,
            // including a null URL, the static MovieSeriesDetailFragment.posterUrl is loaded when
            // it is set, so every such card shows that one poster; the bundled cover loaded
            // through Glide is the last resort.
            if ((model instanceof SeriesInfoModel.Episodes) || (model instanceof SeriesInfoModel.Seasons)) {
                if (imageUrl != null && imageUrl.isEmpty()) {
                    placeholder = ContextCompat.getDrawable(context, R.drawable.cover_vod);
                    vodHolder.mediaImage.setImageDrawable(placeholder);

                } else if (MovieSeriesDetailFragment.posterUrl != null && !MovieSeriesDetailFragment.posterUrl.isEmpty()) {
                    Glide.with(context)
                            .load(MovieSeriesDetailFragment.posterUrl)
                            .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                            .placeholder(R.drawable.cover_vod)
                            .error(R.drawable.cover_vod)
                            .into(vodHolder.mediaImage);
                } else {
                    Glide.with(context)
                            .load(R.drawable.cover_vod)
                            .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                            .placeholder(R.drawable.cover_vod)
                            .error(R.drawable.cover_vod)
                            .into(vodHolder.mediaImage);
                }

                // Episode and season artwork is drawn at 80% opacity; other cards keep their alpha
                // unchanged.
                vodHolder.mediaImage.setAlpha(0.8f);
            } else {
                // For movies and series, an empty URL shows the cover drawable directly and a null
                // URL loads the bundled cover through Glide. Any other string is loaded as the
                // poster, with the cover shown while it loads and if it fails.
                if (imageUrl != null && imageUrl.isEmpty()) {
                    placeholder = ContextCompat.getDrawable(context, R.drawable.cover_vod);
                    vodHolder.mediaImage.setImageDrawable(placeholder);

                } else if (imageUrl == null) {
                    Glide.with(context)
                            .load(R.drawable.cover_vod)
                            .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                            .placeholder(R.drawable.cover_vod)
                            .error(R.drawable.cover_vod)
                            .into(vodHolder.mediaImage);
                } else {
                    // RoundedCornersTransformation rounds all four corners with radius 20 and
                    // margin 0, the same as the other Glide loads in this method.
                    Glide.with(context)
                            .load(imageUrl)
                            .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                            .placeholder(R.drawable.cover_vod)
                            .error(R.drawable.cover_vod)
                            .into(vodHolder.mediaImage);
                }
            }

            // Handle item click
            vodHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilMethods.logDebug("click123_", "click123");
                    // The tap is forwarded with the holder, model and bind-time position; the
                    // adapter itself takes no action on a click.
                    if (itemListener != null) {
                        itemListener.onItemAction(holder, model, position);
                    }
                }
            });

            // Handle item long click for popup menu
            vodHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The popup appears only after the external-player query finishes; returning
                    // true consumes the long press, so the click listener does not also fire.
                    queryExternalPlayersAndShowMenu(v, vodHolder, model, position);
                    return true;
                }
            });

            // Handle focus for zooming
            vodHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The previous highlight is always undone first, whether this card gains or
                    // loses focus. When focus moves from card A to card B, A's loss resets A to
                    // 1.0, and B's gain resets the stored view again before scaling B to 1.16.
                    if (selectedTitleView != null) {
                        selectedTitleView.setSelected(false);
                    }
                    if (focusedView != null) {
                        ViewScaleUtils.setScaleX(focusedView, ZOOM_NORMAL);
                        ViewScaleUtils.setScaleY(focusedView, ZOOM_NORMAL);
                        focusedView.setSelected(false);
                    }
                    if (hasFocus) {
                        vodHolder.nameText.setSelected(true);
                        // Both the title and the card are recorded, so the next focus change can
                        // undo exactly these two views.
                        selectedTitleView = vodHolder.nameText;
                        focusedView = vodHolder.itemView;
                        ViewScaleUtils.setScaleX(focusedView, ZOOM_FOCUSED);
                        ViewScaleUtils.setScaleY(focusedView, ZOOM_FOCUSED);
                        focusedView.setSelected(true);
                    }
                }
            });

            // Reapplies the placeholder drawable for a movie or series with an empty URL.
            // placeholder is non-null only on that path and on the episode and season empty-URL
            // path, which this condition excludes.
            if (placeholder != null && !(model instanceof SeriesInfoModel.Episodes) && !(model instanceof SeriesInfoModel.Seasons)) {
                vodHolder.mediaImage.setImageDrawable(placeholder);
            }

            if (firstLoad) {
                if (position == 0) {
                    firstLoad = false;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so the same id points to a different model after filtering or
        // removal.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row a distinct view type. RecyclerView only reuses a
        // holder for the same type, so onCreateViewHolder runs for each position.
        return position;
    }

    public void filter(String query) {
        // This clears the caller's list itself, because items is not a copy; every entry that
        // stays is added back from originalItems.
        items.clear();
        if (query == null || query.isEmpty()) {
            // An empty or null query restores every entry after sorting the snapshot by the saved
            // preference; a non-empty query keeps the snapshot's current order and does not sort.
            sortItems(originalItems);
            items.addAll(originalItems);
        } else {
            // The match is a case-insensitive substring match on the title, so the query "Night"
            // matches the name "late night show". Models with no name getter here, such as
            // Seasons, and null names never match.
            String lowerCaseQuery = query.toLowerCase();
            for (BaseModel item : originalItems) {
                String itemTextName = null;
                if (item instanceof VodModel) {
                    itemTextName = ((VodModel) item).getName();
                } else if (item instanceof SeriesModel) {
                    itemTextName = ((SeriesModel) item).getName();
                } else if (item instanceof SeriesInfoModel.Episodes) {
                    itemTextName = ((SeriesInfoModel.Episodes) item).getTitle();
                }
                if (itemTextName != null && itemTextName.toLowerCase().contains(lowerCaseQuery.toLowerCase())) {
                    items.add(item);
                }
            }
        }
        // A full refresh is used because any subset of the rows may remain.
        notifyDataSetChanged();
    }

    // Method to set GridView item size dynamically
    public void setItemSize(View v, int span_count, int marginIndp) {
        // The width is read from gridView each time a holder is created, so it reflects that
        // view's current laid-out width.
        int availableWidth = gridView.getWidth();
        int margins = UtilMethods.dpToPx(marginIndp);
        // Dividing by span_count + 1 leaves one extra column of space. For example, a 1200 px grid
        // with a 20 px margin and span 5 gives (1200 - 20) / 6 = 196 px.
        int columnWidth = (availableWidth - margins) / (span_count + 1);
        v.getLayoutParams().width = columnWidth;
        // The height is the width times 231 / 154 in integer math, so a 196 px card is 294 px
        // tall.
        v.getLayoutParams().height = v.getLayoutParams().width * 231 / 154;
    }

    public void setItems(List<BaseModel> mList) {
        // items now refers to the new list, not a copy of it, and originalItems is a fresh
        // snapshot; neither list is sorted here.
        this.items = mList;
        originalItems = new ArrayList<>(mList);
        notifyDataSetChanged();
    }

    @SuppressLint("StaticFieldLeak")
    public final void queryExternalPlayersAndShowMenu(final View view, final VodViewHolder holder, final BaseModel model, final int position) {
        // The external-player list is read from AppDatabase in doInBackground, and the popup is
        // built in onPostExecute with that result.
        new BaseAsyncTask<Void, Void>() {
            public List<ExternalPlayerModel> externalPlayers;

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // externalPlayers is the field set in doInBackground; if it is null, showPopupMenu
                // adds no external-player entries.
                showPopupMenu(view, externalPlayers, holder, model, position);
            }

            @Override
            public Void doInBackground(Void... voids) {
                externalPlayers = AppDatabase.getInstance(context).getExternalPlayers();
                return null;
            }
        }.execute();
    }

    public final void showPopupMenu(View v, final List<ExternalPlayerModel> mExternalList, final VodViewHolder holder, final BaseModel model, final int position) {
        // The previous popup is dismissed first, so two menus never stack on screen.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);
        RecyclerView recyclerViewPopup = popupView.findViewById(R.id.recycler_popup);
        recyclerViewPopup.setLayoutManager(new LinearLayoutManager(context));
        int popupWidth = (int) context.getResources().getDimension(R.dimen.popup_dialog_width);
        // The last argument makes the popup focusable, so D-pad keys go to its list rather than to
        // the grid behind it.
        popupWindow = new PopupWindow(popupView, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // The labels are the menu's only identity: the click handler compares the chosen string
        // against the same resources, so each label must stay distinct. A movie that is not a
        // favourite, with no cast device, gets Play, Movie info and Add to favourite, then the
        // external players, then Close.
        final ArrayList<String> menuItems = new ArrayList<>();
        boolean isVod = model instanceof VodModel;
        if (isVod) {
            menuItems.add(context.getString(R.string.longpressed_popup_play));
            menuItems.add(context.getString(R.string.ongpressed_popup_movie_info));
            if (((VodModel) model).isFavourite()) {
                menuItems.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                menuItems.add(context.getString(R.string.str_add_to_favourite));
            }
            // The cast entry is added only while CastManager reports a connected device.
            if (CastManager.connectedDevice != null) menuItems.add(context.getString(R.string.longpressed_popup_play_with_cast));

            // Remove-from-recent is offered only on the search-history activity, and only in its
            // "universal_history" mode.
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).historyType.equals("universal_history")) {
                menuItems.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (model instanceof SeriesModel) {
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
            menuItems.add(context.getString(R.string.longpressed_popup_play));
            if (CastManager.connectedDevice != null) menuItems.add(context.getString(R.string.longpressed_popup_play_with_cast));
        }

        // External players are listed only for movies and episodes, and the default player's
        // package is skipped. With players "a.b" and "c.d" and "c.d" as the default, only "a.b" is
        // added.
        if ((isVod || (model instanceof SeriesInfoModel.Episodes)) && mExternalList != null) {
            String defaultPlayer = "";
            if (isVod) {
                defaultPlayer = MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage();
            } else if (model instanceof SeriesInfoModel.Episodes) {
                defaultPlayer = MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage();
            }

            for (int i = 0; i < mExternalList.size(); i++) {
                ExternalPlayerModel e = mExternalList.get(i);
                String defaultPlayerPackageName = defaultPlayer;
                if (!defaultPlayerPackageName.equals(e.getPlayer_package_name())) {
                    menuItems.add(e.getPlayer_package_name());
                }
            }
        }
        // Close is always the last entry; it matches no action branch and only dismisses the
        // popup.
        menuItems.add(context.getString(R.string.popup_close));

        PopupAdapter popupAdapter = new PopupAdapter(context, menuItems, new PopupAdapter.PopupItemListener() {
            @Override
            public void onItemClick(PopupAdapter.PopupViewHolder popupHolder, int itemPosition) {
                // itemPosition indexes menuItems, which is the list the PopupAdapter shows.
                String item = menuItems.get(itemPosition);
                // The default player package is used for movies and episodes; series keep an empty
                // package name.
                String playerPackageName = "";
                if (model instanceof VodModel) {
                    playerPackageName = MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage();
                } else if (model instanceof SeriesInfoModel.Episodes) {
                    playerPackageName = MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage();
                }

                // Handle Play option
                if (item.equals(context.getString(R.string.longpressed_popup_play))) {
                    // On MovieSeriesActivity a locked item asks for the PIN only when the
                    // activity's parental pin is enabled. Unlocked items, and all episodes, launch
                    // straight away.
                    if (context instanceof MovieSeriesActivity) {
                        boolean isParentalControlled = false;
                        if (model instanceof VodModel) {
                            isParentalControlled = ((VodModel) model).isParental_control();
                        } else if (model instanceof SeriesModel) {
                            isParentalControlled = ((SeriesModel) model).isParental_control();
                        }
                        boolean isPinEnabled = UtilMethods.isParentalEnabled(((MovieSeriesActivity) context).parentalPin);
                        if (isParentalControlled && isPinEnabled) {
                            // Copied into a local that is never reassigned, so the anonymous
                            // dialog listener can capture it.
                            String finalPlayerPackageName = playerPackageName;
                            ConfirmDialogs.showParentalDialog(context, new DialogCallbacks.ConfirmDialogListener() {
                                @Override
                                public void onCancel(Dialog dialog) {
                                }

                                @Override
                                public void onConfirm(Dialog dialog) {
                                    PlayerLauncher.launch(context, ((MovieSeriesActivity) context).connectionInfoModel, model, finalPlayerPackageName, null, false);
                                }
                            });
                        } else {
                            PlayerLauncher.launch(context, ((MovieSeriesActivity) context).connectionInfoModel, model, playerPackageName, null, false);
                        }
                    }

                    // On the dashboard and on the search-history activity, any locked movie or
                    // series prompts, with no pin-enabled check. The player launches only in
                    // onConfirm, and cancelling does nothing.
                    if (context instanceof DashBoardActivity) {
                        boolean isParentalControlled = false;
                        if (model instanceof VodModel) {
                            isParentalControlled = ((VodModel) model).isParental_control();
                        } else if (model instanceof SeriesModel) {
                            isParentalControlled = ((SeriesModel) model).isParental_control();
                        }
                        if (isParentalControlled) {
                            String finalPlayerPackageName = playerPackageName;
                            ConfirmDialogs.showParentalDialog(context, new DialogCallbacks.ConfirmDialogListener() {
                                @Override
                                public void onCancel(Dialog dialog) {
                                }

                                @Override
                                public void onConfirm(Dialog dialog) {
                                    PlayerLauncher.launch(context, ((DashBoardActivity) context).connectionInfoModel, model, finalPlayerPackageName, null, false);
                                }
                            });
                        } else {
                            PlayerLauncher.launch(context, ((DashBoardActivity) context).connectionInfoModel, model, playerPackageName, null, false);
                        }
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        boolean isParentalControlled = false;
                        if (model instanceof VodModel) {
                            isParentalControlled = ((VodModel) model).isParental_control();
                        } else if (model instanceof SeriesModel) {
                            isParentalControlled = ((SeriesModel) model).isParental_control();
                        }
                        if (isParentalControlled) {
                            String finalPlayerPackageName = playerPackageName;
                            ConfirmDialogs.showParentalDialog(context, new DialogCallbacks.ConfirmDialogListener() {
                                @Override
                                public void onCancel(Dialog dialog) {
                                }

                                @Override
                                public void onConfirm(Dialog dialog) {
                                    PlayerLauncher.launch(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, model, finalPlayerPackageName, null, false);
                                }
                            });
                        } else {
                            PlayerLauncher.launch(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, model, playerPackageName, null, false);
                        }
                    }
                }
                // Handle Start Recording option
                else if (item.equals(context.getString(R.string.dialog_start_recording))) {
                }
                // Handle Movie/Series Info
                else if (item.equals(context.getString(R.string.ongpressed_popup_movie_info)) || item.equals(context.getString(R.string.ongpressed_popup_series_info))) {
                    // These fragments are created only to call showMediaInfo, passing the
                    // activity's context, the whole items list and the bind-time position. On the
                    // dashboard, only the fifteen and fourteen fragment types are handled.
                    if (context instanceof MovieSeriesActivity) {
                        MovieSeriesListFragment fragment = new MovieSeriesListFragment();
                        fragment.showMediaInfo(context, ((MovieSeriesActivity) context).connectionInfoModel, items, position, playerPackageName);
                    } else if (context instanceof DashBoardActivity) {
                        if (((DashBoardActivity) context).currentFragment instanceof DashboardFifteenFragment) {
                            DashboardFifteenFragment fragment = new DashboardFifteenFragment();
                            fragment.showMediaInfo(context, ((DashBoardActivity) context).connectionInfoModel, items, position, playerPackageName);
                        } else if (((DashBoardActivity) context).currentFragment instanceof DashboardFourteenFragment) {
                            DashboardFourteenFragment fragment = new DashboardFourteenFragment();
                            fragment.showMediaInfo(context, ((DashBoardActivity) context).connectionInfoModel, items, position, playerPackageName);
                        }
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        MovieSeriesListFragment fragment = new MovieSeriesListFragment();
                        fragment.showMediaInfo(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, items, position, playerPackageName);
                    }
                }
                // Handle Add/Remove Favourite
                else if (item.equals(context.getString(R.string.str_remove_from_favourite))) {
                    // updateFavourite treats any action other than "add" as a removal.
                    updateFavourite("remove", model, holder, position);
                } else if (item.equals(context.getString(R.string.str_add_to_favourite))) {
                    updateFavourite("add", model, holder, position);
                }
                // Handle external player selection
                else if (item.equals(PlayerLabels.DEFAULT_PLAYER) || item.contains(".")) {
                    if (context instanceof MovieSeriesActivity) {
                        PlayerLauncher.launch(context, ((MovieSeriesActivity) context).connectionInfoModel, model, item, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlayerLauncher.launch(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, model, item, null, false);
                    }
                }
                // Handle Play with Cast
                else if (item.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                    // Casting uses the hosting activity's connection and is handled only on those
                    // same two activities.
                    if (context instanceof MovieSeriesActivity) {
                        PlayerLauncher.castToDevice(context, ((MovieSeriesActivity) context).connectionInfoModel, model);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlayerLauncher.castToDevice(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, model);
                    }
                }
                // Handle Remove from Recent
                else if (item.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    // The bind-time position and the model are both passed, because
                    // removeFromHistory removes by index from items and by object from
                    // originalItems.
                    removeFromHistory(model, position);
                }

                // The popup is dismissed after every choice, including Close and labels that match
                // no branch.
                popupWindow.dismiss();
            }
        });

        recyclerViewPopup.setAdapter(popupAdapter);
        if (popupWindow != null && v != null) {
            // The offset is half the card's width to the right and half its height upward from its
            // bottom edge. On a 200 by 300 px card, the popup starts 100 px in and 150 px up, at
            // the card's centre.
            popupWindow.showAsDropDown(v, v.getWidth() / 2, -v.getHeight() / 2);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void removeFromHistory(final BaseModel historyModel, final int position) {
        new BaseAsyncTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // For models other than a movie or series, the id stays 0 and the strings stay
                // empty, and removeRecent is still called with those values.
                long connection_id = 0;
                String stream_type = "", stream_id = "";
                if (historyModel instanceof VodModel) {
                    connection_id = ((VodModel) historyModel).getConnection_id();
                    stream_id = ((VodModel) historyModel).getStream_id();
                    stream_type = "movie";
                } else if (historyModel instanceof SeriesModel) {
                    connection_id = ((SeriesModel) historyModel).getConnection_id();
                    stream_id = ((SeriesModel) historyModel).getSeries_id();
                    stream_type = "series";
                }

                AppDatabase.getInstance(context).removeRecent(connection_id, stream_id, stream_type);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // items loses the entry at the bind-time index, while originalItems drops the
                // model found through equals, so a later search does not bring it back.
                items.remove(position);
                originalItems.remove(historyModel);
                notifyDataSetChanged();
                // When the last entry is removed in universal_history mode, the activity starts
                // itself again with the same connection and media type, then finishes.
                if (items.isEmpty()) {
                    if (context instanceof UniversalSearchHistoryLiveActivity &&
                            ((UniversalSearchHistoryLiveActivity) context).historyType.equalsIgnoreCase("universal_history")) {
                        Intent intent = new Intent(context, UniversalSearchHistoryLiveActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("media_type", "universal_history");
                        context.startActivity(intent);
                        ((UniversalSearchHistoryLiveActivity) context).finish();
                    }
                }
            }
        }.execute();
    }

    public final void sortItems(List<BaseModel> mListCopy) {
        // Null or empty lists are returned untouched. The first element's type picks which sort
        // preference to read, and lists led by any other type, such as episodes, are left
        // unsorted.
        if (mListCopy == null || mListCopy.isEmpty()) {
            return;
        }

        // Case when its vod
        if (mListCopy.get(0) instanceof VodModel) {
            sortMode = MyApplication.getInstance().getPrefManager().getVodSortMode();
        }
        // Case when its series
        else if (mListCopy.get(0) instanceof SeriesModel) {
            sortMode = MyApplication.getInstance().getPrefManager().getSeriesSortMode();
        } else {
            return;
        }

        try {
            // The comparator returns 0 for mixed types, dates that fail to parse and unknown
            // modes; Collections.sort is stable, so such pairs keep their relative order.
            Collections.sort(mListCopy, new Comparator<BaseModel>() {
                @Override
                public int compare(BaseModel o1, BaseModel o2) {
                    // Logic will be My Last added shown first
                    if (sortMode == SORT_BY_DATE_ADDED) {
                        if (o1 instanceof VodModel && o2 instanceof VodModel) {
                            // A new formatter is built for every comparison. Its pattern and
                            // default-locale month names must match the text getFormattedDate
                            // returns, or the pair logs a ParseException and counts as equal.
                            DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                            try {
                                Date firstDate = dateFormat.parse(UtilMethods.getFormattedDate(((VodModel) o1).getAdded()));
                                Date secondDate = dateFormat.parse(UtilMethods.getFormattedDate(((VodModel) o2).getAdded()));
                                return secondDate.compareTo(firstDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                            DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                            try {
                                // Series are ordered by their last-modified value, where movies
                                // use the added value.
                                Date firstDate = dateFormat.parse(UtilMethods.getFormattedDate(((SeriesModel) o1).getLast_modified()));
                                Date secondDate = dateFormat.parse(UtilMethods.getFormattedDate(((SeriesModel) o2).getLast_modified()));
                                return secondDate.compareTo(firstDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Logic will be by Number added
                    else if (sortMode == SORT_BY_NUMBER) {
                        if (o1 instanceof VodModel && o2 instanceof VodModel) {
                            // Ascending by number: nums 3 and 7 give -4, so 3 comes first; the
                            // long difference is cast to int.
                            return 1 * (int) (((VodModel) o1).getNum() - ((VodModel) o2).getNum());
                        } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                            return 1 * (int) (((SeriesModel) o1).getNum() - ((SeriesModel) o2).getNum());
                        }
                    }
                    // Logic will be by Title A to Z
                    else if (sortMode == 3) {
                        if (o1 instanceof VodModel && o2 instanceof VodModel) {
                            // Mode 3 sorts titles A to Z ignoring case; mode 4 below swaps the
                            // arguments to give Z to A.
                            return ((VodModel) o1).getName().compareToIgnoreCase(((VodModel) o2).getName());
                        } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                            return ((SeriesModel) o1).getName().compareToIgnoreCase(((SeriesModel) o2).getName());
                        }
                    }
                    // Logic will be by Title Z to A
                    else if (sortMode == 4) {
                        if (o1 instanceof VodModel && o2 instanceof VodModel) {
                            return ((VodModel) o2).getName().compareToIgnoreCase(((VodModel) o1).getName());
                        } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                            return ((SeriesModel) o2).getName().compareToIgnoreCase(((SeriesModel) o1).getName());
                        }
                    }
                    return 0;
                }
            });
        } catch (Exception e) {
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void updateFavourite(final String action, final BaseModel model, final VodViewHolder holder, final int position) {
        Log.e(TAG, "favouriteTask: action" + action);
        new BaseAsyncTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // The database row and the model's in-memory flag are both updated, and the ids
                // and type are recorded for the cloud request. Episodes and other models leave all
                // the shared fields as they were.
                if (model instanceof VodModel) {
                    isVodTask = true;
                    VodModel vm = (VodModel) model;
                    favoriteStreamId = vm.getStream_id();
                    streamType = "movie";
                    // The connection id is kept as text because it is sent as a multipart form
                    // field.
                    connectionIdText = String.valueOf(vm.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        isVodFavourite = true;
                        AppDatabase.getInstance(context).updateVodFavourite(vm.getConnection_id(), vm.getStream_id(), true);
                        vm.setFavourite(true);
                    } else {
                        UtilMethods.logDebug("favo1234_eee", "elseee");
                        isVodFavourite = false;
                        AppDatabase.getInstance(context).updateVodFavourite(vm.getConnection_id(), vm.getStream_id(), false);
                        vm.setFavourite(false);
                    }
                } else if (model instanceof SeriesModel) {
                    isVodTask = false;
                    SeriesModel sm = (SeriesModel) model;
                    streamType = "series";
                    // favoriteStreamId is not set for a series, so the stream_id field sends
                    // "favorite_" followed by whatever it holds, which is empty after resetState.
                    favoriteSeriesId = sm.getSeries_id();
                    connectionIdText = String.valueOf(sm.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        isSeriesFavourite = true;
                        AppDatabase.getInstance(context).updateSeriesFavourite(sm.getConnection_id(), sm.getSeries_id(), true);
                        sm.setFavourite(true);
                    } else {
                        isSeriesFavourite = false;
                        AppDatabase.getInstance(context).updateSeriesFavourite(sm.getConnection_id(), sm.getSeries_id(), false);
                        sm.setFavourite(false);
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The heart icon is updated directly on the holder from the action, without a
                // rebind.
                if (action.equalsIgnoreCase("add")) holder.favouriteImage.setVisibility(View.VISIBLE);
                else holder.favouriteImage.setVisibility(View.GONE);
                // Only removals call onItemClick(position); additions just log.
                if (itemListener != null && !action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    itemListener.onItemClick(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }
                EventBus.getDefault().post(new RefreshEvent());
                // API call for dynamic api
                if (remoteConfig != null && remoteConfig.getCloud_recent_fav() != null && remoteConfig.getCloud_recent_fav().equals("true") && connectionInfo != null && !streamType.equals("")) {
                    syncCloudFavourites();
                } else {
                    Log.e(TAG, "favouriteTask: error");
                }
            }
        }.execute();
    }

    public final void syncCloudFavourites() {
        String url = remoteConfig.getCloud_recent_fav_url();
        // HttpRequestTask is given request code 11111 and apiCallback, which supplies the request
        // body and receives the outcome.
        new HttpRequestTask(context, 11111, url, null, apiCallback).execute();
    }

    public final void resetState() {
        // Called from apiCallback after the request succeeds or fails, so the next favourite
        // change starts from empty ids and false flags.
        isVodTask = false;
        isVodFavourite = false;
        isSeriesFavourite = false;
        favoriteSeriesId = "";
        favoriteStreamId = "";
        connectionIdText = "";
        streamType = "";
    }

    public interface OnItemActionListener {
        /**
         * onItemClick is called after a favourite is removed, and onItemAction on a plain tap.
         */
        void onItemClick(int position);

        void onItemLongClick(int position);

        void onItemAction(RecyclerView.ViewHolder holder, BaseModel model, int position);
    }

    public ApiCallback apiCallback = new ApiCallback() {
        @Override
        public void onStreamReceived(@Nullable InputStream responseinputstream) {
        }

        @Override
        public void onError(String message, int what) {
            Log.e(TAG, "onError: called");
            // Either outcome clears the shared state; no response content is read here.
            resetState();
        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            resetState();
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onResponse(String response) {
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            // A multipart form carries the about name from remoteConfig, the connection's name,
            // URL and credentials from connectionInfo, and the values updateFavourite stored.
            // series_id is empty when no series id is held, otherwise it is prefixed with
            // "favorite_".
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", remoteConfig.getAbout_name())
                    .addFormDataPart("friendlyname", connectionInfo.getFriendly_name())
                    .addFormDataPart("url", connectionInfo.getDomain_url())
                    .addFormDataPart("user", connectionInfo.getUsername())
                    .addFormDataPart("pass", connectionInfo.getPassword())

                    .addFormDataPart("type", "favorite")
                    .addFormDataPart("fav", "true")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", streamType)
                    .addFormDataPart("connectionId", connectionIdText)
                    .addFormDataPart("stream_id", "favorite_" + favoriteStreamId)
                    .addFormDataPart("series_id", favoriteSeriesId.equals("") ? "" : "favorite_" + favoriteSeriesId)
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", isVodTask ? isVodFavourite ? "add" : "del" : isSeriesFavourite ? "add" : "del")
                    .build();
        }

        @Override
        public HashMap<String, String> getParams() {
            // No query parameters are given; the request is described only by getRequestBody.
            return null;
        }
    };

    /**
     * An inner class, not a static one, so the constructor can read the adapter's context.
     */
    public class VodViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText, descriptionText;
        public final LinearLayout bottomLayout;
        public final ImageView mediaImage, lockImage;
        public final ImageView favouriteImage;
        public final FrameLayout watchedLayout;
        public final View vodFrame, bottomView;

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public VodViewHolder(View v) {
            super(v);

            // Views are looked up once per holder; with recycling off, each position's card runs
            // these lookups once.
            nameText = itemView.findViewById(R.id.text_name);
            descriptionText = itemView.findViewById(R.id.text_description);
            bottomLayout = itemView.findViewById(R.id.linear_bottom);
            mediaImage = itemView.findViewById(R.id.media_image);
            vodFrame = itemView.findViewById(R.id.frame_vod);
            favouriteImage = itemView.findViewById(R.id.img_favourite);
            lockImage = itemView.findViewById(R.id.img_lock);
            watchedLayout = itemView.findViewById(R.id.flwatched);
            bottomView = itemView.findViewById(R.id.rl_bottomview);

            PlayerLauncher.isTvDevice(context);

            // setIsRecyclable(false) keeps this holder out of RecyclerView's recycled pool, so it
            // is never rebound to another item.
            setIsRecyclable(false);
        }
    }
}
