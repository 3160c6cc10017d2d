/*
 * Shows reminder entries as RecyclerView rows. Each LiveChannelModelforsc gives a title line made
 * of its name and programme title, and a time line made of its start and end. Clicks and long
 * presses both go to one ReminderItemListener together with the row's current adapter position, so
 * the caller decides what each gesture does.
 */
package io.neun;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.iptv.android.models.LiveChannelModelforsc;
import com.player.moveiptv.player.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The rows of a reminders section: channel, programme and its time; a click or long press reports the row. */
public class ReminderListAdapter extends RecyclerView.Adapter<ReminderListAdapter.ReminderViewHolder> {
    public final Context context;
    public final List<LiveChannelModelforsc> items;
    public final ReminderItemListener listener;

    public ReminderListAdapter(Context context, List<LiveChannelModelforsc> items, ReminderItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ReminderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReminderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_reminder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReminderViewHolder holder, int position) {
        LiveChannelModelforsc model = items.get(position);
        // The parts are joined with a plain " - ", so a model with name News One and programme
        // Evening News shows News One - Evening News. A null field appears as the word null.
        holder.titleView.setText(model.name + " - " + model.programme_title);
        // start_time and end_time are read as epoch milliseconds and formatted in the device's
        // default zone and locale. Only the start carries the day: a programme from 20:00 to 21:00
        // shows weekday, day and month before 20:00, and then just 21:00. A show that runs past
        // midnight therefore gives no day for its end.
        holder.timeView.setText(new SimpleDateFormat("EEE dd MMM HH:mm", Locale.getDefault()).format(new Date(model.start_time))
                + " - " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(model.end_time)));
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder, holder.getAbsoluteAdapterPosition()));
        // Returning true consumes the long press, so the ordinary click listener does not also
        // fire when the finger lifts.
        holder.itemView.setOnLongClickListener(v -> {
            listener.onItemLongClick(holder, holder.getAbsoluteAdapterPosition());
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ReminderViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView timeView;

        public ReminderViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_reminder_title);
            timeView = itemView.findViewById(R.id.txt_reminder_time);
        }
    }

    public interface ReminderItemListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);

        void onItemLongClick(RecyclerView.ViewHolder holder, int position);
    }
}
