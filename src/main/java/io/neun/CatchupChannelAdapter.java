/*
 * RecyclerView adapter for the catchup channel list, holding the channels list by reference. Each
 * row gets the channel logo through Glide, its name and number, and the programme picked by
 * loadCurrentEpg, which runs on a BaseAsyncTask. The constructor builds one date formatter set to
 * the time zone id stored in the app's preferences. Every row shares that formatter for its start
 * and end times. Row clicks go to the optional listener together with the holder and the position
 * captured at bind time.
 */
package io.neun;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.player.moveiptv.player.R;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.models.EPGModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelWithEpgModel;
import com.ixsalin.iptv.android.utils.UtilMethods;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class CatchupChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<LiveChannelWithEpgModel> channels;
    public LayoutInflater inflater;
    public OnItemClickListener listener;

    /**
     * Formatter shared by all rows; it is read only in onPostExecute to render the "start - end"
     * text.
     */
    public SimpleDateFormat dateFormat;

    public CatchupChannelAdapter(Context context, List<LiveChannelWithEpgModel> channels, OnItemClickListener listener) {
        this.context = context;
        this.channels = channels;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);

        dateFormat = PlaybackUtils.getDateFormat(context);

        // Setting the zone here makes every displayed programme time use the stored zone id rather
        // than the device default.
        dateFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));

    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        UtilMethods.logDebug("recy1212_", "onBindViewHolder");
        // onCreateViewHolder only creates ChannelViewHolder, so for holders from this adapter the
        // check passes.
        if (holder instanceof ChannelViewHolder) {
            final ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;

            LiveChannelWithEpgModel channel = channels.get(position);
            LiveChannelModel liveTVModel = channel.getLiveTVModel();

            String imgPath = liveTVModel.getStream_icon();
            // Placeholder and error share the TV icon, so a row shows it both while loading and
            // when the icon path is null or fails to load.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.ic_smart_tv_svg);
            options.error(R.drawable.ic_smart_tv_svg);

            Glide.with(context)
                    .load(imgPath)
                    .apply(options)
                    .into(ChannelViewHolder.getMediaImage(channelViewHolder));

            ChannelViewHolder.getChannelName(channelViewHolder).setText(liveTVModel.getName());
            ChannelViewHolder.getChannelNum(channelViewHolder).setText(String.valueOf(liveTVModel.getNum()));

            // The programme lookup is asynchronous; the show name, time and progress views are
            // filled in or hidden after this method has returned.
            loadCurrentEpg(channel, channelViewHolder);


            //Set Click Listener
            channelViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(channelViewHolder, position);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cardview_catchup_channel, parent, false);
        return new ChannelViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor, which is stored as-is, so later changes to
        // that list show up here.
        return this.channels.size();
    }

    /**
     * Inner holder that looks up its six views once by id, so binding does not search the tree
     * again.
     */
    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        public final ImageView mediaImage;
        public final TextView showTime;
        public final TextView channelName;
        public final TextView channelNum;
        public final ProgressBar showProgress;
        public final TextView showName;

        public ChannelViewHolder(View itemView) {
            super(itemView);

            this.mediaImage = itemView.findViewById(R.id.media_image);
            this.channelName = itemView.findViewById(R.id.text_channel_name);
            this.showName = itemView.findViewById(R.id.text_show_name);
            this.showTime = itemView.findViewById(R.id.text_show_time);
            this.channelNum = itemView.findViewById(R.id.text_channel_num);
            this.showProgress = itemView.findViewById(R.id.progress_show_duration);
        }

        public static TextView getChannelNum(ChannelViewHolder holder) {
            return holder.channelNum;
        }

        public static TextView getShowName(ChannelViewHolder holder) {
            return holder.showName;
        }

        public static ProgressBar getShowProgress(ChannelViewHolder holder) {
            return holder.showProgress;
        }

        public static ImageView getMediaImage(ChannelViewHolder holder) {
            return holder.mediaImage;
        }

        public static TextView getChannelName(ChannelViewHolder holder) {
            return holder.channelName;
        }

        public static TextView getShowTime(ChannelViewHolder holder) {
            return holder.showTime;
        }
    }

    /**
     * Callback for row clicks; it is invoked only when a non-null listener was given to the
     * constructor.
     */
    public interface OnItemClickListener {
        void onItemClick(ChannelViewHolder item, int position);
    }

    /**
     * Scans the EPG list off the UI path and then updates the holder's show views with the result.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadCurrentEpg(final LiveChannelWithEpgModel model, final ChannelViewHolder holder) {
        new BaseAsyncTask<Void, Void>() {
            public EPGModel currentEpg;

            @Override
            public Void doInBackground(Void... params) {
                // Picks the first entry, in list order, whose end time is after now. With entries
                // ending at 10:00 and 11:00 and the time now 10:30, it picks the second. A null
                // list, or no entry ending in the future, leaves currentEpg null.
                if (model.getEpg_list() != null) {
                    for (int i = 0; i < model.getEpg_list().size(); i++) {
                        EPGModel epg = model.getEpg_list().get(i);
                        if (epg.getEnd_time() > System.currentTimeMillis()) {
                            currentEpg = epg;
                            break;
                        }
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (currentEpg != null) {
                    ChannelViewHolder.getShowName(holder).setText(currentEpg.getProgramme_title());
                    // Both values are milliseconds cast to int for the ProgressBar. For a one-hour
                    // show that started 15 minutes ago, max is 3,600,000 and progress is 900,000,
                    // so the bar is a quarter full.
                    long duration = currentEpg.getEnd_time() - currentEpg.getStart_time();
                    long timeSoFar = System.currentTimeMillis() - currentEpg.getStart_time();
                    ChannelViewHolder.getShowTime(holder).setText(String.format("%s - %s", dateFormat.format(currentEpg.getStart_time()), dateFormat.format(currentEpg.getEnd_time())));
                    ChannelViewHolder.getShowProgress(holder).setMax((int) duration);
                    ChannelViewHolder.getShowProgress(holder).setProgress((int) timeSoFar);
                    ChannelViewHolder.getShowName(holder).setVisibility(View.VISIBLE);
                    ChannelViewHolder.getShowTime(holder).setVisibility(View.VISIBLE);
                    ChannelViewHolder.getShowProgress(holder).setVisibility(View.VISIBLE);

                } else {
                    ChannelViewHolder.getShowName(holder).setVisibility(View.GONE);
                    ChannelViewHolder.getShowTime(holder).setVisibility(View.GONE);
                    ChannelViewHolder.getShowProgress(holder).setVisibility(View.GONE);
                }
            }
        }.execute();
    }

    public static SimpleDateFormat getDateFormat(CatchupChannelAdapter adapter) {
        return adapter.dateFormat;
    }
}
