/*
 * Shows a RecyclerView of category cards for live, 24/7 live, VOD and series groups, or season
 * cards of one series, all from one list of BaseModel items. onBindViewHolder reads the display
 * text and the parental-lock and archive flags according to each item's runtime type. It then sets
 * the icon visibility from those flags and the fromParentalControl mode. Taps and long presses go
 * to the OnCategoryClickListener with the card's holder and bound position. setItems refills the
 * shared list in place and redraws every card, and focusPending lets only the first bound card
 * named All take focus.
 */
package io.neun;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.player.moveiptv.player.R;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelModel247;
import com.ixsalin.iptv.android.models.SeriesInfoModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "CategoryAdapter";
    public static final float FOCUSED_SCALE = 1.07f;
    public static final float NORMAL_SCALE = 1.0f;
    public Context context;
    public List<BaseModel> items;
    public SimpleDateFormat dateFormat;
    public OnCategoryClickListener listener;
    /**
     * Only setCorrectNumber reads this, and it casts it to SeriesInfoModel, so a non-null value of
     * another BaseModel type fails that cast and is caught there.
     */
    public BaseModel seriesInfo;
    /**
     * focusPending starts true and is cleared by the first bind of a card whose category name
     * equals All, ignoring case, so later binds, even of that same item after scrolling, never
     * request focus again for this adapter instance.
     */
    public boolean fromParentalControl, focusPending = true;
    public LayoutInflater inflater;

    /**
     * The caller's list is stored itself rather than copied, so setItems and the caller change the
     * same list; the inflater is made once here and reused for every card.
     */
    public CategoryAdapter(Context context, List<BaseModel> items, boolean fromParentalControl, OnCategoryClickListener listener, BaseModel series_info_model) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.seriesInfo = series_info_model;
        this.fromParentalControl = fromParentalControl;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the card itself; the parent is still
        // passed so the layout's params are resolved against it.
        View view = inflater.inflate(R.layout.cardview_netflix_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The index comes from the holder's absolute position rather than the position argument,
        // and the click listeners below capture it, so a press reports the index the card had at
        // its last bind.
        final int pos = holder.getAbsoluteAdapterPosition();
        if (holder instanceof CategoryViewHolder) {
            // Both flags stay false for season items and for a 24/7 item whose reading throws,
            // which later hides the archive badge and shows the lock frame only in
            // parental-control mode.
            boolean isParentalControl = false, isArchive = false;
            final CategoryViewHolder viewHolder = (CategoryViewHolder) holder;

            BaseModel basemodel = items.get(pos);
            if (basemodel instanceof LiveChannelModel) {
                LiveChannelModel channelModel = (LiveChannelModel) items.get(pos);
                // E.g. with categories Sports, All, News, the All card requests focus on its first
                // bind and clears focusPending; getCategory_name must be non-null here or the call
                // throws.
                if (channelModel.getCategory_name().equalsIgnoreCase("All") && focusPending) {
                    focusPending = false;
                    viewHolder.itemView.requestFocus();
                }
                viewHolder.getNameText().setText(channelModel.getCategory_name());
                // Prefixing an empty string turns the count into text, so setText shows it as
                // characters; a bare int passed to setText would instead be looked up as a string
                // resource id.
                viewHolder.getSizeText().setText("" + channelModel.getChannel_count_per_group());
                isParentalControl = channelModel.isParental_control();
                isArchive = channelModel.isArchive();

            } else if (basemodel instanceof LiveChannelModel247) {
                // Only the 24/7 branch is wrapped in try: an exception while reading the item is
                // printed, and views not yet set keep whatever their recycled card last showed.
                try {
                    LiveChannelModel247 liveChannelModel247 = (LiveChannelModel247) items.get(pos);
                    Log.e(TAG, "onBindViewHolder: liveModel :" + liveChannelModel247.toString());
                    if (liveChannelModel247.getCategory_name().equalsIgnoreCase("All") && focusPending) {
                        focusPending = false;
                        viewHolder.itemView.requestFocus();
                    }
                    viewHolder.getNameText().setText(liveChannelModel247.getCategory_name());
                    viewHolder.getSizeText().setText("" + liveChannelModel247.getChannel_count_per_group());
                    isParentalControl = liveChannelModel247.isParental_control();
                    isArchive = liveChannelModel247.isArchive();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (basemodel instanceof VodModel) {
                VodModel vodChannelModel = (VodModel) items.get(pos);
                if (vodChannelModel.getCategory_name().equalsIgnoreCase("All") && focusPending) {
                    focusPending = false;
                    viewHolder.itemView.requestFocus();
                }
                viewHolder.getNameText().setText(vodChannelModel.getCategory_name());
                viewHolder.getSizeText().setText("" + vodChannelModel.getChannel_count_per_group());
                isParentalControl = vodChannelModel.isParental_control();
                isArchive = vodChannelModel.isArchive();
            } else if (basemodel instanceof SeriesModel) {

                SeriesModel seriesModel = (SeriesModel) items.get(pos);
                if (seriesModel.getCategory_name().equalsIgnoreCase("All") && focusPending) {
                    focusPending = false;
                    viewHolder.itemView.requestFocus();
                }
                viewHolder.getNameText().setText(seriesModel.getCategory_name());
                // Series categories and seasons blank the size text so a recycled card does not
                // keep a count from an earlier item.
                viewHolder.getSizeText().setText("");
                isParentalControl = seriesModel.isParental_control();
                isArchive = seriesModel.isArchive();
            } else if (basemodel instanceof SeriesInfoModel.Seasons) {
                final SeriesInfoModel.Seasons seasonModel = (SeriesInfoModel.Seasons) items.get(pos);
                Log.e(TAG, "onBindViewHolder: seasonModel:" + seasonModel.toString());
                // Season cards get a label built from the season number, e.g. season number 2
                // gives Season 2, and never request focus.
                viewHolder.getNameText().setText("Season " + seasonModel.getSeason_number());
                viewHolder.getSizeText().setText("");
            }

            // In parental-control mode every card shows the lock frame with exactly one of the
            // lock or unlock icons; otherwise the frame appears only for locked categories.
            if (fromParentalControl) {
                viewHolder.getParentLockFrame().setVisibility(View.VISIBLE);
                if (isParentalControl) {
                    viewHolder.getParentLockIcon().setVisibility(View.VISIBLE);
                    viewHolder.getParentUnlockIcon().setVisibility(View.GONE);
                } else {
                    viewHolder.getParentLockIcon().setVisibility(View.GONE);
                    viewHolder.getParentUnlockIcon().setVisibility(View.VISIBLE);
                }
            } else {
                if (isParentalControl) {
                    viewHolder.getParentLockFrame().setVisibility(View.VISIBLE);
                    viewHolder.getParentLockIcon().setVisibility(View.VISIBLE);
                    viewHolder.getParentUnlockIcon().setVisibility(View.GONE);
                } else {
                    viewHolder.getParentLockFrame().setVisibility(View.GONE);
                }
            }

            // Both badge views are set on every bind, since a recycled card may still carry the
            // badge of an earlier archived item.
            if (isArchive) {
                viewHolder.getArchiveIcon().setVisibility(View.VISIBLE);
                viewHolder.getArchiveFrame().setVisibility(View.VISIBLE);
            } else {
                viewHolder.getArchiveIcon().setVisibility(View.GONE);
                viewHolder.getArchiveFrame().setVisibility(View.GONE);
            }

            // A new listener is set on each bind so it captures this bind's pos and holder; with
            // no listener set, taps do nothing.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(viewHolder, pos, viewHolder.itemView);
                    }
                }
            });

            // Long press listener
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Together these checks report a long press for every item type except
                    // seasons, returning true to consume it, but only when a listener is set;
                    // otherwise false lets the press fall through.
                    if (basemodel instanceof LiveChannelModel || basemodel instanceof LiveChannelModel247) {
                        if (listener != null) {
                            listener.onItemLongClick(viewHolder, pos);
                            return true;
                        }
                    }
                    if (!(basemodel instanceof SeriesInfoModel.Seasons)) {
                        if (listener != null) {
                            listener.onItemLongClick(viewHolder, pos);
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void setCorrectNumber(final TextView text_category_item_size, final SeriesInfoModel.Seasons seasonModel, BaseModel basemodel, final int pos, final View v) {
        try {
            if (seriesInfo != null) {
                Log.e(TAG, "setcorrectnumber: series_info_model is not null");
                ArrayList<SeriesInfoModel.Episodes> episodeList = ((SeriesInfoModel) seriesInfo).getEpisodesList();
                if (episodeList != null) {
                    Log.e(TAG, "setcorrectnumber: episodeList:" + episodeList.size());
                    int count = 0;
                    for (int i = 0; i < episodeList.size(); i++) {
                        // An episode with a null season throws here, and the catch below logs it,
                        // which ends the count early.
                        if (episodeList.get(i).getSeason().equals(seasonModel.getSeason_number())) {
                            Log.e(TAG, "setcorrectnumber: aaaaaaaaaaa:" + i);
                            count++;
                        }
                    }
                    Log.e(TAG, "setcorrectnumber: dsdsdsd:" + count);
                } else {
                    Log.e(TAG, "setcorrectnumber: episodeList: is null or empty");
                }
            } else {
                Log.e(TAG, "setcorrectnumber: series_info_model is null");
            }

        } catch (Exception e) {
            Log.e(TAG, "setcorrectnumber: catch:" + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // The count is the size of the shared list, so changes the caller makes to that list
        // appear once the adapter is notified.
        return items.size();
    }

    /**
     * Clears and refills the shared list in place, so the caller's list changes too, then redraws
     * every card; an empty argument leaves the adapter empty, and a null one throws at isEmpty
     * after the clear.
     */
    public void setItems(List<BaseModel> channel_list) {
        items.clear();
        if (!channel_list.isEmpty()) {
            items.addAll(channel_list);
        }
        notifyDataSetChanged();
    }

    /**
     * Each card view is looked up once by id when the holder is created, so every later bind
     * reuses the references instead of searching the layout again.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameText;
        public final TextView sizeText;
        public final ImageView parentLockIcon;
        public final ImageView archiveIcon;
        public final ImageView parentUnlockIcon;
        public final FrameLayout parentLockFrame;
        public final FrameLayout archiveFrame;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text_category_name);
            sizeText = itemView.findViewById(R.id.text_category_item_size);
            parentLockIcon = itemView.findViewById(R.id.iv_parent_lock);
            parentUnlockIcon = itemView.findViewById(R.id.iv_parent_unlock);
            archiveIcon = itemView.findViewById(R.id.iv_archive);
            parentLockFrame = itemView.findViewById(R.id.frame_parent_lock);
            archiveFrame = itemView.findViewById(R.id.frame_archive);
        }

        public ImageView getParentLockIcon() {
            return parentLockIcon;
        }

        public ImageView getParentUnlockIcon() {
            return parentUnlockIcon;
        }

        public FrameLayout getParentLockFrame() {
            return parentLockFrame;
        }

        public FrameLayout getArchiveFrame() {
            return archiveFrame;
        }

        public ImageView getArchiveIcon() {
            return archiveIcon;
        }

        public TextView getSizeText() {
            return sizeText;
        }

        public TextView getNameText() {
            return nameText;
        }
    }

    // Interface for listener
    public interface OnCategoryClickListener {
        /**
         * position is the index captured at the card's last bind, and holder is the card that was
         * pressed.
         */
        void onItemClick(CategoryViewHolder holder, int position, View itemView);

        void onItemLongClick(CategoryViewHolder holder, int position);
    }
}
