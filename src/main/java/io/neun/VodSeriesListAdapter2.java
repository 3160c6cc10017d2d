/*
 * Binds a list of movies, series and episodes into card rows, sizing each card from a parent view,
 * loading posters with Glide and enlarging whichever card has focus. Long-pressing a card reads
 * the saved external players off the main thread and then opens a popup whose label text decides
 * the action: play (behind a parental prompt when needed), show info, toggle favourite, cast, open
 * in a chosen player, or drop from recent history. A favourite change is written to the database
 * in the background; when cloud sync is configured, the item's ids are stashed in adapter fields
 * that the upload callback reads and then clears. The displayed list is the caller's own list
 * object, while a private snapshot feeds filtering and sorting.
 */
package io.neun;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.ixsalin.iptv.android.fragments.DashboardSixTeenFragment;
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
import org.greenrobot.eventbus.EventBus;
import androidx.core.content.ContextCompat;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Every position gets its own view type and every holder is marked not recyclable, so holders are
 * not reused for other rows and each keeps the listeners and position captured when it was bound.
 */
public class VodSeriesListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "VodSeriesListAdapter";
    /**
     * A focused card is drawn 10% larger on both axes, and NORMAL_SCALE restores it when focus
     * moves away.
     */
    public static final float FOCUSED_SCALE = 1.1f;
    public static final float NORMAL_SCALE = 1.0f;

    // 视图类型常量
    public final int viewTypeVod = 1;
    public final int viewTypeSeries = 2;
    public Context context;
    public LayoutInflater inflater;
    public OnItemActionListener itemListener;
    /**
     * This is the same list object the caller passed in, so filter and removeFromRecent also
     * change the caller's list.
     */
    public List<BaseModel> displayList;
    /**
     * A copy taken in the constructor and in updateList; filter rebuilds displayList from it, and
     * removeFromRecent removes from it by equality, not by index.
     */
    public List<BaseModel> allItems;
    /**
     * setItemSize reads this view's width and measured height when each holder is created, so it
     * should already be laid out by then.
     */
    public View parentView;
    public boolean isEpisode;
    /**
     * Shared by all rows: the one card currently scaled up, which the next focus change shrinks
     * back before scaling a new one.
     */
    public View focusedView;
    public Drawable posterDrawable;
    public String episodePoster;

    public ConnectionInfoModel connectionInfo;
    /**
     * Read once when the adapter is built; later changes to the app's remote config are not seen
     * here.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * Written by updateFavourite in the background, read by cloudFavouriteCallback when it builds
     * the upload body, and cleared by resetFlags once the upload ends.
     */
    public boolean isVod = false, isVodFavourite = false, isSeriesFavourite = false;
    /**
     * An empty streamType means no favourite is waiting to be uploaded; updateFavourite skips the
     * cloud sync in that case.
     */
    public String seriesId = "", streamId = "", connectionId = "", streamType = "";
    /**
     * Only one popup exists at a time; showPopupMenu dismisses the previous one before building a
     * new one.
     */
    public PopupWindow popupWindow;
    /**
     * The title view whose selected state is currently set; like focusedView, it is shared across
     * rows.
     */
    public TextView selectedTitle = null;
    public View anchorView;
    public boolean isFirstBind = true;
    /**
     * Starts at 2 (newest first by date); sortList overwrites it from the saved vod or series
     * preference before each sort.
     */
    public int sortMode = 2;

    /**
     * mList is kept by reference as displayList and copied into allItems, so the two lists can
     * later differ after filtering.
     */
    public VodSeriesListAdapter2(Context mContext,
                                 List<BaseModel> mList,
                                 OnItemActionListener listener,
                                 ConnectionInfoModel connectionInfoModel,
                                 Drawable poster_image, boolean isepisode, String episodeposterimage,View llvod) {
        this.context = mContext;
        this.displayList = mList;
        this.allItems = new ArrayList<>(mList);
        this.itemListener = listener;
        this.inflater = LayoutInflater.from(mContext);
        this.connectionInfo = connectionInfoModel;
        this.posterDrawable = poster_image;
        this.isEpisode = isepisode;
        this.episodePoster = episodeposterimage;
        this.parentView = llvod;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.cardview_dashboard_vod_item, parent, false);
        setItemSize(itemView, 7, 10);
        return new VodViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The position is taken from displayList, so it refers to the filtered view, not to
        // allItems.
        final BaseModel item = displayList.get(position);
        if (holder instanceof VodViewHolder) {
            final VodViewHolder vodHolder = (VodViewHolder) holder;
            String name = "", categoryName = "", streamIcon = "";
            boolean isFavourite = false, parentalControl = false;

            // Movies and series hide the bottom view and stretch their poster to fit; any other
            // item type leaves name and category empty.
            if (item instanceof VodModel) {
                vodHolder.getBottomView().setVisibility(View.GONE);
                VodModel vod = (VodModel) item;

                name = vod.getName();
                categoryName = vod.getCategory_name();

                streamIcon = vod.getStream_icon();

                isFavourite = vod.isFavourite();
                parentalControl = vod.isParental_control();
                vodHolder.getMediaImage().setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (item instanceof SeriesModel) {
                vodHolder.getBottomView().setVisibility(View.GONE);
                SeriesModel series = (SeriesModel) item;

                name = series.getName();
                categoryName = series.getCategory_name();


                streamIcon = series.getStream_icon();

                isFavourite = series.isFavourite();
                parentalControl = series.isParental_control();
                vodHolder.getMediaImage().setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (item instanceof SeriesInfoModel.Episodes) {
                vodHolder.getBottomView().setVisibility(View.VISIBLE);
                SeriesInfoModel.Episodes episodes = (SeriesInfoModel.Episodes) item;
                name = episodes.getTitle();
                categoryName = "Season "+episodes.getSeason();
                streamIcon = episodes.getMovie_image();
                vodHolder.getMediaImage().setScaleType(ImageView.ScaleType.CENTER_CROP);
                vodHolder.getWatchedFrame().setVisibility(episodes.isWatched() ? View.VISIBLE : View.GONE);
            }

            //Set Texts-----------------------------------------------
            vodHolder.titleText.setText(name);
            vodHolder.descriptionText.setText(categoryName);

            // Episodes never set isFavourite or parentalControl, so both icons stay hidden for
            // them.
            if (isFavourite) vodHolder.getFavouriteIcon().setVisibility(View.VISIBLE);
            else vodHolder.getFavouriteIcon().setVisibility(View.GONE);

            if (parentalControl) vodHolder.getLockIcon().setVisibility(View.VISIBLE);
            else vodHolder.getLockIcon().setVisibility(View.GONE);


            // Clear the previous image.
            vodHolder.getMediaImage().setImageDrawable(null);

            // Set only when a movie or series has an empty icon string; it is applied again after
            // the listeners are attached.
            Drawable cachedDrawable = null;

            // Episodes and seasons ignore their own image URL when it is not empty: they load the
            // static posterUrl held by MovieSeriesDetailFragment, so every episode shows the same
            // series poster, or the plain cover when that URL is missing.
            if ((item instanceof SeriesInfoModel.Episodes) || item instanceof SeriesInfoModel.Seasons) {
                // A non-null empty icon gets the plain cover, while a null icon falls through to
                // the poster branch.
                if (streamIcon != null && streamIcon.isEmpty()) {
                    vodHolder.getMediaImage().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.cover_vod));
                } else {
                    if (MovieSeriesDetailFragment.posterUrl != null && !MovieSeriesDetailFragment.posterUrl.isEmpty()) {
                        Glide.with(context)
                                .load(MovieSeriesDetailFragment.posterUrl)
                                .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                                .placeholder(R.drawable.cover_vod)
                                .error(R.drawable.cover_vod)
                                .into(vodHolder.getMediaImage());
                    } else {
                        Glide.with(context)
                                .load(R.drawable.cover_vod)
                                .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                                .placeholder(R.drawable.cover_vod)
                                .error(R.drawable.cover_vod)
                                .into(vodHolder.getMediaImage());
                    }
                    // Dims every episode poster to 80% opacity. Only this path sets alpha, and
                    // holders are not recycled, so no reset is needed here.
                    vodHolder.getMediaImage().setAlpha(0.8f);
                }

            } else {
                // Check if the URL is empty or null
                if (streamIcon != null && streamIcon.isEmpty()) {
                    cachedDrawable = ContextCompat.getDrawable(context, R.drawable.cover_vod);
                    vodHolder.getMediaImage().setImageDrawable(cachedDrawable);
                } else {

                    if (streamIcon == null) {
                        Glide.with(context)
                                .load(R.drawable.cover_vod)
                                .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                                .placeholder(R.drawable.cover_vod)
                                .error(R.drawable.cover_vod)
                                .into(vodHolder.getMediaImage());
                    } else {
                        // The cover shows while the image loads and replaces it if the load fails.
                        Glide.with(context)
                                .load(streamIcon)
                                .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
                                .placeholder(R.drawable.cover_vod)
                                .error(R.drawable.cover_vod)
                                .into(vodHolder.getMediaImage());
                    }
                }
            }

            final BaseModel finalItem = item;
            // The click passes the position captured at bind time; after removeFromRecent,
            // notifyDataSetChanged rebinds the rows so the captured positions match again.
            vodHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilMethods.logDebug("click123_","click123");
                    // 通知点击事件
                    if (itemListener != null) {
                        itemListener.onItemClick(holder, finalItem, position);
                    }
                }
            });

            // Returning true consumes the long press, so the click listener does not also fire.
            vodHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    loadPlayersAndShowMenu(v, vodHolder, finalItem, position);
                    return true;
                }
            });


            // 焦点变化时放大获得焦点的条目

            vodHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                    // Any focus change, gained or lost, first clears the previously selected title
                    // and shrinks the previously focused card; only a gain then selects and
                    // enlarges this row.
                    if (selectedTitle != null) {
                        selectedTitle.setSelected(false);
                    }
                    if (focusedView != null) {

                        ViewScaleUtils.setScaleX(focusedView, NORMAL_SCALE);
                        ViewScaleUtils.setScaleY(focusedView, NORMAL_SCALE);
                        focusedView.setSelected(false);
                    }

                    if (hasFocus) {
                        selectedTitle = vodHolder.titleText;
                        selectedTitle.setSelected(true);
                        focusedView = vodHolder.itemView;

                        ViewScaleUtils.setScaleX(focusedView, FOCUSED_SCALE);
                        ViewScaleUtils.setScaleY(focusedView, FOCUSED_SCALE);
                        focusedView.setSelected(true);

                    }
                }
            });


            // This is true only for a movie or series whose icon string is empty, and it sets the
            // cover drawable on the image once more.
            if (cachedDrawable != null && !(item instanceof SeriesInfoModel.Episodes) && !(item instanceof SeriesInfoModel.Seasons)) {
                vodHolder.getMediaImage().setImageDrawable(cachedDrawable);
            }

            if (isFirstBind && position == 0) {
                // 首次绑定第一个条目后清除标志位
                isFirstBind = false;
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row's view type unique, which together with
        // setIsRecyclable(false) keeps holders from being reused across rows.
        return position;
    }

    // VodViewHolder 类
    public class VodViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView descriptionText;
        public final LinearLayout bottomLayout;
        public final ImageView mediaImage;
        public final View bottomView;
        public final View frameVod;
        public final ImageView favouriteIcon;
        public final ImageView lockIcon;
        public final FrameLayout watchedFrame;


        @TargetApi(21)
        public VodViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.text_name);
            descriptionText = itemView.findViewById(R.id.text_description);
            bottomLayout = itemView.findViewById(R.id.linear_bottom);
            mediaImage = itemView.findViewById(R.id.media_image);
            frameVod = itemView.findViewById(R.id.frame_vod);
            favouriteIcon = itemView.findViewById(R.id.img_favourite);
            lockIcon = itemView.findViewById(R.id.img_lock);
            watchedFrame = itemView.findViewById(R.id.flwatched);
            bottomView = itemView.findViewById(R.id.rl_bottomview);

            // Runs for each holder created, not once per adapter.
            PlayerLauncher.init(context);
            // Without this, RecyclerView could reuse this holder for another row while its old
            // click, long-click and focus listeners still held the earlier item and position.
            this.setIsRecyclable(false);
        }

        public ImageView getMediaImage() {
            return mediaImage;
        }

        public View getBottomView() {
            return bottomView;
        }

        public ImageView getFavouriteIcon() {
            return favouriteIcon;
        }

        public FrameLayout getWatchedFrame() {
            return watchedFrame;
        }

        public ImageView getLockIcon() {
            return lockIcon;
        }
    }


    /**
     * Reads the external players on a background thread, then builds the popup on the main thread
     * in onPostExecute; a null result only means no player entries are listed.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadPlayersAndShowMenu(final View anchor, final VodViewHolder vodHolder, final BaseModel item, final int position) {
        new BaseAsyncTask<Void, Void>() {
            public List<ExternalPlayerModel> players;

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                showPopupMenu(anchor, players, vodHolder, item, position);
            }

            @Override
            public Void doInBackground(Void... voids) {
                players = AppDatabase.getInstance(context).getExternalPlayers();
                return null;
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public final void removeFromRecent(final BaseModel item, final int position) {
        new BaseAsyncTask<Void, Void>() {
            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                // Removes by the position captured at bind time from displayList, but removes from
                // allItems by equality, since positions in the two lists can differ after
                // filtering.
                displayList.remove(position);
                allItems.remove(item);
                notifyDataSetChanged();

                //recent list is empty
                //close the universal search activity
                if (displayList.isEmpty() && context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).historyType.equalsIgnoreCase("universal_history")) {
                    Intent intent = new Intent(context, UniversalSearchHistoryLiveActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "universal_history");
                    context.startActivity(intent);
                    ((UniversalSearchHistoryLiveActivity) context).finish();
                }
            }

            @Override
            public Void doInBackground(Void... params) {
                // Item types other than movie and series keep these defaults, so the database call
                // gets connection 0 and empty id and type strings.
                long connection_id = 0;
                String stream_id = "";
                String media_type = "";
                if (item instanceof VodModel) {
                    connection_id = ((VodModel) item).getConnection_id();
                    stream_id = ((VodModel) item).getStream_id();
                    media_type = "movie";
                } else if (item instanceof SeriesModel) {
                    connection_id = ((SeriesModel) item).getConnection_id();
                    stream_id = ((SeriesModel) item).getSeries_id();
                    media_type = "series";
                }
                AppDatabase.getInstance(context).removeRecent(connection_id, stream_id, media_type);
                return null;
            }
        }.execute();
    }

    // 显示弹出菜单的方法
    public final void showPopupMenu(View longPressedView, final List<ExternalPlayerModel> mExternalList, final VodViewHolder vodHolder, final BaseModel item, final int position) {
        ArrayList<String> list;
        if (popupWindow != null) {
            popupWindow.dismiss();

        }
        // 加载并配置 Popup Layout
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 使用 layout_popup.xml
        View popupView = inflater.inflate(R.layout.layout_popup, null);
        RecyclerView rv_picker = popupView.findViewById(R.id.recycler_popup);
        rv_picker.setLayoutManager(new LinearLayoutManager(context));

        // 宽度取自 dimen，高度为 WRAP_CONTENT
        int width = (int) context.getResources().getDimension(R.dimen.popup_dialog_width);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // The last argument makes the popup focusable, so remote or key navigation moves into its
        // list.
        popupWindow = new PopupWindow(popupView, width, height, true);


        // Order for a movie that is not a favourite, with a cast device connected, on the
        // universal history screen: Play, Movie info, Add to favourite, Play with cast, Remove
        // from recent, then the player packages, then Close.
        list = new ArrayList<>();
        if (item instanceof VodModel) {
            list.add(context.getString(R.string.longpressed_popup_play));
            list.add(context.getString(R.string.ongpressed_popup_movie_info));
            if (((VodModel) item).isFavourite()) {
                list.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                list.add(context.getString(R.string.str_add_to_favourite));
            }
            if (CastManager.connectedDevice != null) {
                list.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).historyType.equals("universal_history")) {
                list.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (item instanceof SeriesModel) {
            list.add(context.getString(R.string.ongpressed_popup_series_info));
            if (((SeriesModel) item).isFavourite()) {
                list.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                list.add(context.getString(R.string.str_add_to_favourite));
            }
            if (context instanceof UniversalSearchHistoryLiveActivity && ((UniversalSearchHistoryLiveActivity) context).historyType.equals("universal_history")) {
                list.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        } else if (item instanceof SeriesInfoModel.Episodes) {
            list.add(context.getString(R.string.longpressed_popup_play));
            if (CastManager.connectedDevice != null) {
                list.add(context.getString(R.string.longpressed_popup_play_with_cast));
            }
        }


        // Only playable items (movies and episodes) list external players, each shown by its
        // package name.
        if (item instanceof VodModel || item instanceof SeriesInfoModel.Episodes) {
            if (mExternalList != null) {
                String mPlayerPackage = "";
                if (item instanceof VodModel)
                    mPlayerPackage = MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage();
                else if (item instanceof SeriesInfoModel.Episodes)
                    mPlayerPackage = MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage();
                for (int i = 0; i < mExternalList.size(); i++) {
                    final ExternalPlayerModel externalPlayerModel = mExternalList.get(i);
                    // The default player is not offered twice; e.g. with default "a.b" and saved
                    // players "a.b" and "c.d", only "c.d" is added.
                    if (!mPlayerPackage.equals(externalPlayerModel.getPlayer_package_name())) {
                        list.add(externalPlayerModel.getPlayer_package_name());
                    }
                }
            }
        }
        // Close is always the last entry; no branch below matches it, so choosing it only
        // dismisses the popup.
        list.add(context.getString(R.string.popup_close));


        PopupAdapter popupAdapter = new PopupAdapter(context, list, new PopupAdapter.PopupItemListener() {
            @Override
            public void onItemClick(PopupAdapter.PopupViewHolder holder, int clickedPosition) {
                // Actions are chosen by comparing the clicked label with string resources, so each
                // menu string must stay distinct. The fixed labels are checked first, and any
                // remaining label that contains a period is then treated as a player package name.
                final String val = list.get(clickedPosition);
                String mPlayerPackage = "";
                if (item instanceof VodModel)
                    mPlayerPackage = MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage();
                else if (item instanceof SeriesInfoModel.Episodes)
                    mPlayerPackage = MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage();
                if (val.equals(context.getString(R.string.longpressed_popup_play))) {
                    if (context instanceof MovieSeriesActivity) {
                        boolean isParentalControl = false;
                        if (item instanceof VodModel)
                            isParentalControl = ((VodModel) item).isParental_control();
                        else if (item instanceof SeriesModel)
                            isParentalControl = ((SeriesModel) item).isParental_control();
                        // Only in MovieSeriesActivity does the parental prompt also require a
                        // valid PIN; the other screens prompt whenever the item is flagged.
                        boolean isPinValid = UtilMethods.isParentalEnabled(((MovieSeriesActivity) context).parentalPin);
                        if (isParentalControl && isPinValid) {
                            String finalMPlayerPackage = mPlayerPackage;
                            ConfirmDialogs.showParentalDialog(context, new DialogCallbacks.ConfirmDialogListener() {
                                @Override
                                public void onCancel(Dialog dialog) {

                                }

                                @Override
                                public void onConfirm(Dialog dialog) {
                                    PlayerLauncher.launch(context, ((MovieSeriesActivity) context).connectionInfoModel, item, finalMPlayerPackage, null, false);
                                }
                            });
                        } else {
                            PlayerLauncher.launch(context, ((MovieSeriesActivity) context).connectionInfoModel, item, mPlayerPackage, null, false);
                        }
                    }

                    // This is a separate if, not else-if, so after the MovieSeriesActivity check
                    // the dashboard and universal history checks still run.
                    if (context instanceof DashBoardActivity) {
                        boolean isParentalControl = false;
                        if (item instanceof VodModel)
                            isParentalControl = ((VodModel) item).isParental_control();
                        else if (item instanceof SeriesModel)
                            isParentalControl = ((SeriesModel) item).isParental_control();
                        if (isParentalControl) {
                            String finalMPlayerPackage = mPlayerPackage;
                            ConfirmDialogs.showParentalDialog(context, new DialogCallbacks.ConfirmDialogListener() {
                                @Override
                                public void onCancel(Dialog dialog) {

                                }

                                @Override
                                public void onConfirm(Dialog dialog) {
                                    PlayerLauncher.launch(context, ((DashBoardActivity) context).connectionInfoModel, item, finalMPlayerPackage, null, false);
                                }
                            });
                        } else {
                            PlayerLauncher.launch(context, ((DashBoardActivity) context).connectionInfoModel, item, mPlayerPackage, null, false);
                        }
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        boolean isParentalControl = false;
                        if (item instanceof VodModel)
                            isParentalControl = ((VodModel) item).isParental_control();
                        else if (item instanceof SeriesModel)
                            isParentalControl = ((SeriesModel) item).isParental_control();
                        if (isParentalControl) {
                            String finalMPlayerPackage = mPlayerPackage;
                            ConfirmDialogs.showParentalDialog(context, new DialogCallbacks.ConfirmDialogListener() {
                                @Override
                                public void onCancel(Dialog dialog) {

                                }

                                @Override
                                public void onConfirm(Dialog dialog) {
                                    PlayerLauncher.launch(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item, finalMPlayerPackage, null, false);
                                }
                            });
                        } else {
                            PlayerLauncher.launch(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item, mPlayerPackage, null, false);
                        }
                    }
                } else if (val.equals(context.getString(R.string.dialog_start_recording))) {

                } else if (val.equals(context.getString(R.string.ongpressed_popup_movie_info)) || val.equals(context.getString(R.string.ongpressed_popup_series_info))) {
                    if (context instanceof MovieSeriesActivity) {
                        // Passes the whole displayList and the bind-time position, so the info
                        // screen reads the item from the list as currently filtered.
                        new MovieSeriesListFragment().showMediaInfo(context, ((MovieSeriesActivity) context).connectionInfoModel, displayList, position, mPlayerPackage);
                    } else if (context instanceof DashBoardActivity) {
                        if (((DashBoardActivity) context).currentFragment instanceof DashboardFifteenFragment) {
                            // The dashboard opens info through whichever of the three dashboard
                            // fragment types is current; any other fragment does nothing.
                            new DashboardFifteenFragment().showMediaInfo(context, ((DashBoardActivity) context).connectionInfoModel, displayList, position, mPlayerPackage);
                        }else if (((DashBoardActivity) context).currentFragment instanceof DashboardFourteenFragment) {
                            new DashboardFourteenFragment().showMediaInfo(context, ((DashBoardActivity) context).connectionInfoModel, displayList, position, mPlayerPackage);
                        }else if (((DashBoardActivity) context).currentFragment instanceof DashboardSixTeenFragment) {
                            new DashboardSixTeenFragment().showMediaInfo(context, ((DashBoardActivity) context).connectionInfoModel, displayList, position, mPlayerPackage);
                        }

                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        new MovieSeriesListFragment().showMediaInfo(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, displayList, position, mPlayerPackage);
                    }
                } else if (val.equals(context.getString(R.string.str_add_to_favourite))) {
                    // updateFavourite also switches the model's flag, so the next popup for this
                    // item offers the opposite label.
                    updateFavourite("add", item, vodHolder, position);
                } else if (val.equals(context.getString(R.string.str_remove_from_favourite))) {
                    updateFavourite("remove", item, vodHolder, position);
                } else if (val.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                    if (context instanceof MovieSeriesActivity) {
                        // Casting is handled only on MovieSeriesActivity and the universal history
                        // screen.
                        PlayerLauncher.castToDevice(context, ((MovieSeriesActivity) context).connectionInfoModel, item);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlayerLauncher.castToDevice(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item);
                    }
                } else if (val.equals(PlayerLabels.DEFAULT_PLAYER) || val.contains(".")) {
                    if (context instanceof MovieSeriesActivity) {
                        // The clicked label itself is the player package, or the default player
                        // label, and is passed to PlayerLauncher.
                        PlayerLauncher.launch(context, ((MovieSeriesActivity) context).connectionInfoModel, item, val, null, false);
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        PlayerLauncher.launch(context, ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel, item, val, null, false);
                    }
                } else if (val.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    // Listed only on the universal history screen, where removeFromRecent may also
                    // relaunch that screen once the list is empty.
                    removeFromRecent(item, position);
                }
                // Runs after every branch, Close included, so any choice closes the popup.
                popupWindow.dismiss();
            }
        });
        rv_picker.setAdapter(popupAdapter);
        if (popupWindow != null && longPressedView != null) {
            // The popup drops from the pressed card shifted half its width right and half its
            // height up, e.g. a 200×300 px card gives offsets of 100 and -150.
            popupWindow.showAsDropDown(longPressedView, longPressedView.getWidth() / 2, -longPressedView.getHeight() / 2);
        }
    }

    /**
     * Width is (parent width minus margin) divided by span_count + 1. If the margin of 10 dp
     * converts to 30 px, a 1920 px parent gives (1920 - 30) / 8 = 236 px; the height copies the
     * parent's measured height.
     */
    public void setItemSize(View v, int span_count, int marginIndp) {
        int i = parentView.getWidth();
        int marginDp = UtilMethods.dpToPx(marginIndp);
        int w = (i - marginDp) / (span_count + 1);
        v.getLayoutParams().width = w;
        v.getLayoutParams().height = parentView.getMeasuredHeight();
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, not allItems.
        return displayList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list is filtered, sorted or shortened.
        return position;
    }

    // 更新整个列表的方法
    public void updateList(List<BaseModel> mList) {
        // displayList is replaced and allItems takes a snapshot of it, so a later filter call
        // rebuilds from the new list.
        this.displayList = mList;
        this.allItems = new ArrayList<>(mList);
        // A full refresh is used because the new list may differ in size and order, and rebinding
        // recaptures each row's position.
        notifyDataSetChanged();
    }

    // 收藏夹同步回调
    public ApiCallback cloudFavouriteCallback = new ApiCallback() {
        @Override
        public void onStart() {
        }

        @Override
        public void onStreamReceived(@NonNull InputStream inputStream) {
        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            resetFlags();
        }

        @Override
        public void onError(String error, int attempts) {
            Log.e(TAG, "onError: called");
            resetFlags();
        }

        @Override
        public HashMap<String, String> getParams() {
            // Sends no URL parameters; all data goes in the multipart body.
            return null;
        }

        @Override
        public void onResponse(String response) {
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            // connectionInfo is dereferenced here without a check; updateFavourite only starts the
            // sync when it is non-null.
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
                    .addFormDataPart("connectionId", connectionId)
                    .addFormDataPart("stream_id", "favorite_" + streamId)
                    .addFormDataPart("series_id", seriesId.equals("") ? "" : "favorite_" + seriesId)
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", (isVod ? (isVodFavourite ? "add" : "del") : (isSeriesFavourite ? "add" : "del"))).build();
        }
    };

    // 收藏夹同步
    public final void syncCloudFavourites() {
        // The endpoint comes from remote config, and the response is handled only through
        // cloudFavouriteCallback.
        String source = remoteConfig.getCloud_recent_fav_url();
        HttpRequestTask favouriteTask = new HttpRequestTask(context, 11111, source, null, cloudFavouriteCallback);
        favouriteTask.execute();
    }

    // 排序逻辑
    public final void sortList(List<BaseModel> mListCopy) {
        // The first element chooses whose saved sort mode applies; a list of episodes or other
        // types returns unsorted. A null or empty list keeps the current mode.
        if (mListCopy != null && !mListCopy.isEmpty()) {
            if (mListCopy.get(0) instanceof VodModel)
                sortMode = MyApplication.getInstance().getPrefManager().getVodSortMode();
            else if (mListCopy.get(0) instanceof SeriesModel)
                sortMode = MyApplication.getInstance().getPrefManager().getSeriesSortMode();
            else
                return;
        }
        try {
            Collections.sort(mListCopy, new Comparator<BaseModel>() {
                @Override
                public int compare(BaseModel o1, BaseModel o2) {
                    switch (sortMode) {
                        case 1:
                            // Mode 1 orders by the num field, ascending.
                            if (o1 instanceof VodModel && o2 instanceof VodModel)
                                return (int) (((VodModel) o1).getNum() - ((VodModel) o2).getNum());
                            else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel)
                                return (int) (((SeriesModel) o1).getNum() - ((SeriesModel) o2).getNum());
                            break;
                        case 2:
                            // Mode 2 puts the newest first: movies by their added date, series by
                            // last modified, both passed through UtilMethods.getFormattedDate and
                            // parsed with the pattern shown.
                            if (o1 instanceof VodModel && o2 instanceof VodModel) {
                                DateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                try {
                                    Date date1 = formatter.parse(UtilMethods.getFormattedDate(((VodModel) o1).getAdded()));
                                    Date date2 = formatter.parse(UtilMethods.getFormattedDate(((VodModel) o2).getAdded()));
                                    return date2.compareTo(date1);
                                } catch (ParseException e) {
                                    // A parse failure falls through to the break, so that pair
                                    // compares as equal.
                                    e.printStackTrace();
                                }
                            } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                DateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault());
                                try {
                                    Date date1 = formatter.parse(UtilMethods.getFormattedDate(((SeriesModel) o1).getLast_modified()));
                                    Date date2 = formatter.parse(UtilMethods.getFormattedDate(((SeriesModel) o2).getLast_modified()));
                                    return date2.compareTo(date1);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case 3:
                            // Mode 3 is A to Z by name, ignoring case; mode 4 below swaps the
                            // operands to give Z to A.
                            if (o1 instanceof VodModel && o2 instanceof VodModel)
                                return ((VodModel) o1).getName().compareToIgnoreCase(((VodModel) o2).getName());
                            else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel)
                                return ((SeriesModel) o1).getName().compareToIgnoreCase(((SeriesModel) o2).getName());
                            break;
                        case 4:
                            if (o1 instanceof VodModel && o2 instanceof VodModel)
                                return ((VodModel) o2).getName().compareToIgnoreCase(((VodModel) o1).getName());
                            else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel)
                                return ((SeriesModel) o2).getName().compareToIgnoreCase(((SeriesModel) o1).getName());
                            break;
                    }

                    // Mixed types or an unknown mode compare as equal, and because
                    // Collections.sort is stable those items keep their current relative order.
                    return 0;
                }
            });
        } catch (Exception e) {
        }

    }

    // 更新收藏状态
    @SuppressLint("StaticFieldLeak")
    public final void updateFavourite(final String action, final BaseModel item, final VodViewHolder vodHolder, final int position) {
        // Database writes run in the background; the icon, listener, event and cloud sync follow
        // on the main thread only after they finish.
        Log.e(TAG, "favouriteTask: action" + action);
        new BaseAsyncTask<Void, Void>() {
            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (action.equalsIgnoreCase("add"))
                    vodHolder.getFavouriteIcon().setVisibility(View.VISIBLE);
                else vodHolder.getFavouriteIcon().setVisibility(View.GONE);
                // Only a removal tells the listener, using the bind-time position, so a favourites
                // screen can take the row out.
                if (itemListener != null && !action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    itemListener.onFavouriteRemoved(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }
                // Posts a RefreshEvent on the default EventBus so subscribers can reload their
                // favourite data.
                EventBus.getDefault().post(new RefreshEvent());
                // The cloud sync runs only when remote config enables it with "true", a connection
                // is set and doInBackground recorded a stream type; for episodes streamType stays
                // empty, so no sync is sent.
                if (remoteConfig != null && remoteConfig.getCloud_recent_fav() != null && remoteConfig.getCloud_recent_fav().equals("true") && connectionInfo != null && !streamType.equals("")) {
                    syncCloudFavourites();
                } else {
                    Log.e(TAG, "favouriteTask: error");
                }
            }

            @Override
            public Void doInBackground(Void... params) {
                // These writes happen before onPostExecute runs, which reads streamType, and
                // before the upload callback reads the ids and flags.
                if (item instanceof VodModel) {
                    isVod = true;
                    VodModel mVodModel = (VodModel) item;
                    streamId =  mVodModel.getStream_id();
                    streamType = "movie";
                    connectionId = String.valueOf( mVodModel.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        isVodFavourite = true;
                        AppDatabase.getInstance(context).updateVodFavourite((mVodModel).getConnection_id(), mVodModel.getStream_id(), true);
                        // Updating the in-memory model keeps the popup label and later binds in
                        // step with the database without reloading it.
                        mVodModel.setFavourite(true);
                    } else {
                        isVodFavourite = false;
                        UtilMethods.logDebug("favo1234_"+"eee","elseee");
                        AppDatabase.getInstance(context).updateVodFavourite(( mVodModel).getConnection_id(), mVodModel.getStream_id(), false);
                        mVodModel.setFavourite(false);
                    }
                } else if (item instanceof SeriesModel) {
                    isVod = false;
                    SeriesModel mSeriesModel = (SeriesModel) item;
                    streamType = "series";
                    // For series only seriesId is set; streamId keeps its value from any earlier
                    // call, normally empty after resetFlags.
                    seriesId = (mSeriesModel).getSeries_id();
                    connectionId = String.valueOf(mSeriesModel.getConnection_id());
                    if (action.equalsIgnoreCase("add")) {
                        isSeriesFavourite = true;
                        AppDatabase.getInstance(context).updateSeriesFavourite((mSeriesModel).getConnection_id(), mSeriesModel.getSeries_id(), true);
                        mSeriesModel.setFavourite(true);
                    } else {
                        isSeriesFavourite = false;
                        AppDatabase.getInstance(context).updateSeriesFavourite((mSeriesModel).getConnection_id(), mSeriesModel.getSeries_id(), false);
                        mSeriesModel.setFavourite(false);
                    }
                }
                return null;
            }
        }.execute();
    }

    // 过滤方法
    public void filter(String text) {
        // Clears the caller's list in place before refilling it from allItems.
        displayList.clear();
        if (text == null || text.isEmpty()) {
            // An empty or null query restores every item, sorted in place by the saved mode.
            sortList(allItems);
            displayList.addAll(allItems);
        } else {
            // Matching is a case-insensitive substring test using the default locale, e.g. "star"
            // matches "Lone Star" but not "Stellar".
            String filterPattern = text.toLowerCase();
            for (BaseModel item : allItems) {
                String title = null;
                if (item instanceof VodModel)
                    title = ((VodModel) item).getName();
                else if (item instanceof SeriesModel)
                    title = ((SeriesModel) item).getName();
                else if (item instanceof SeriesInfoModel.Episodes)
                    title = ((SeriesInfoModel.Episodes) item).getTitle();
                // Items whose title is null, or that are not movies, series or episodes, never
                // match a non-empty query.
                if (title != null && title.toLowerCase().contains(filterPattern.toLowerCase())) {
                    displayList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    // 重置标志位
    public final void resetFlags() {
        // Called from both onSuccess and onError, so the next favourite change starts with an
        // empty streamType and cannot reuse the ids of an earlier item.
        isVod = false;
        isVodFavourite = false;
        isSeriesFavourite = false;
        seriesId = "";
        streamId = "";
        connectionId = "";
        streamType = "";
    }

    // Listener 接口
    public interface OnItemActionListener {
        /**
         * Called from a row click with the position captured at bind time.
         */
        void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position);

        void onItemRemoved(int position);

        /**
         * Called on the main thread after a favourite removal has been written to the database.
         */
        void onFavouriteRemoved(int position);
    }
}
