/*
 * Builds a vertical list of reminder sections, where each outer item's view type picks which of
 * five reminder lists a nested grid shows: currently running, today, tomorrow, future, or reminded
 * and ended. The outer adapter only holds the shared lists, the connection info and the hosting
 * context; all section content is built once, in the RecordingItemView constructor, when a holder
 * is created. Inside a section, a click on a current reminder opens the player screen, and a long
 * click on any reminder opens a small popup whose Delete entry leads through a confirm dialog. A
 * confirmed delete removes the item from the shared list and its grid, starts a background task
 * that deletes the database row and then cancels the matching alarm, and notifies the
 * ReminderChangeListener right away without waiting for that task.
 */
package io.neun;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.player.moveiptv.player.R;
import com.ixsalin.iptv.android.activities.RemainderTVActivity;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.models.BaseFakeModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModelforsc;
import com.ixsalin.iptv.android.models.ViewWrapper;
import com.ixsalin.iptv.android.services.MyIntentService;

import java.util.ArrayList;
import java.util.List;

/**
 * Outer adapter whose rows are whole sections rather than single reminders; the row count and each
 * row's kind come from items, while the reminder lists themselves are read by the nested section
 * views.
 */
public class RecordingMultiAdapter extends RecyclerView.Adapter {
    public static final String TAG = "RecordingMultiAdapter";
    /**
     * Each entry's getViewType decides which section a row becomes, so the entries' order is the
     * order of sections on screen.
     */
    public ArrayList<BaseFakeModel> items;
    public ConnectionInfoModel connectionInfo;
    public int screenHeight;
    public int screenWidth;
    /**
     * The five lists are held by reference, not copied, and are passed on to the nested
     * ReminderListAdapter instances, so a removal in confirmDelete changes the same list the
     * caller handed in.
     */
    public List<LiveChannelModelforsc> todayReminders;
    public List<LiveChannelModelforsc> tomorrowReminders;
    public List<LiveChannelModelforsc> futureReminders;
    public List<LiveChannelModelforsc> alreadyReminders;
    public List<LiveChannelModelforsc> currentReminders;
    public Context context;
    /**
     * May be null; confirmDelete checks for null before calling it.
     */
    public ReminderChangeListener changeListener;
    public int defaultItemHeight = 150;

    /**
     * The context must be an Activity, because the metrics lookup below casts it; any other
     * Context type throws ClassCastException here, before any section exists.
     */
    public RecordingMultiAdapter(ConnectionInfoModel connectionInfo, ArrayList<BaseFakeModel> items, List<LiveChannelModelforsc> alreadyReminders, List<LiveChannelModelforsc> futureReminders, List<LiveChannelModelforsc> todayReminders, List<LiveChannelModelforsc> tomorrowReminders, List<LiveChannelModelforsc> currentReminders, Context context, ReminderChangeListener changeListener) {
        this.connectionInfo = connectionInfo;
        this.items = items;
        this.alreadyReminders=alreadyReminders;
        this.futureReminders=futureReminders;
        this.todayReminders=todayReminders;
        this.tomorrowReminders=tomorrowReminders;
        this.currentReminders=currentReminders;
        this.context=context;
        this.changeListener=changeListener;
        // Fills the metrics from the window's default display, so screenHeight and screenWidth
        // hold that display's size in pixels at construction time and are not refreshed on
        // rotation.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Get screen's height in pixels
        screenHeight = displayMetrics.heightPixels;
        System.out.println("window height"+screenHeight);
        screenWidth = displayMetrics.widthPixels;
    }

    @Override
    public int getItemCount() {
        Log.e(TAG, "getItemCount: "+ items.size());
        return items.size();
    }

    /**
     * The type is taken straight from the model, so a value outside 99 to 103 still gets a holder,
     * but the section constructor's switch has no default branch and that row stays an empty
     * FrameLayout.
     */
    @Override
    public int getItemViewType(int position) {
        Log.e(TAG, "getItemViewType:qqq "+items.get(position).getViewType());
        Log.e(TAG, "getItemViewType:aaa "+position);
        return items.get(position).getViewType();
    }

    /**
     * Each holder wraps a freshly built section view whose title, count and grid are set from the
     * lists as they are at this moment, which is why binding has nothing left to do.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewWrapper<>(new RecordingItemView(this,this.context,viewType));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int listPosition) {
        // Binding does not refresh the section's content, so changed lists show only in newly
        // created holders.
        Log.e(TAG, "onBindViewHolder: listPosition"+listPosition);

    }
    /**
     * Returns the adapter's own currentReminders reference, not a copy, so callers see and can
     * change the live list.
     */
    public static List getCurrentReminders(RecordingMultiAdapter ml){
        return ml.currentReminders;
    }
    /**
     * One section of the screen: a title, a count label, an empty-state text and a vertical grid
     * of reminders, all inflated from the same layout whatever the view type.
     */
    public class RecordingItemView extends FrameLayout{

        public LinearLayout dashboardContainer;
        public TextView titleView, countView,emptyView;
        public VerticalGridView gridView;
        public ReminderListAdapter adapter;
        /**
         * Updated by the grid's selection listener each time focus moves to another child, holding
         * that child's adapter position.
         */
        public int selectedPosition;
        /**
         * Kept between calls so that showPopup can close the previous popup before opening a new
         * one, leaving at most one open per section.
         */
        public PopupWindow popupWindow;

        /**
         * Every branch ends in a break, both for an empty list and for a filled one, so no case
         * falls through into the next section's setup.
         */
        public RecordingItemView(final RecordingMultiAdapter recordingAdapter,@NonNull final Context context, int viewType) {
            super(context);
            // Each view type fills one section: 99 current, 100 today, 101 tomorrow, 102 future, 103 reminded and ended

            switch (viewType) {
                // The current section is the only one whose item click does something: it starts
                // playback of the chosen reminder through playChannel.
                case 99:
                    View.inflate(context, R.layout.layoutrecording, this);

                    dashboardContainer = findViewById(R.id.rcldashvoardvideos);
                    titleView = findViewById(R.id.txtfreelable);
                    titleView.setText(RecordingMultiAdapter.this.context.getResources().getString(R.string.currently_running_reminder));
                    countView = findViewById(R.id.txthowmuch);

                    // The count text is the list size followed by the reminders string, so three
                    // reminders give 3 plus that string with nothing in between.
                    countView.setText(getCurrentReminders(RecordingMultiAdapter.this).size() + RecordingMultiAdapter.this.context.getResources().getString(R.string.reminders));
                    gridView = findViewById(R.id.recyclerView);
                    emptyView =  findViewById(R.id.text_no_data);
                    // When the list is empty, the grid is hidden and a message is shown instead,
                    // and no nested adapter is created, so adapter stays null for this section.
                    if (RecordingMultiAdapter.getCurrentReminders(RecordingMultiAdapter.this) == null || RecordingMultiAdapter.getCurrentReminders(RecordingMultiAdapter.this).isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.setText(RecordingMultiAdapter.this.context.getResources().getString(R.string.no_reminder_found_for_current));
                        gridView.setVisibility(View.GONE);
                        break;
                    } else {
                        emptyView.setVisibility(View.GONE);
                        gridView.setVisibility(View.VISIBLE);

                        // The listeners read the adapter field when a click happens, not when they
                        // are created, so by then it already holds the adapter built on this line.
                        adapter = new ReminderListAdapter(RecordingMultiAdapter.this.context, RecordingMultiAdapter.getCurrentReminders(RecordingMultiAdapter.this), new ReminderListAdapter.ReminderItemListener() {
                            @Override
                            public void onItemClick(final RecyclerView.ViewHolder holder, final int position) {
                                playChannel(RecordingMultiAdapter.getCurrentReminders(RecordingMultiAdapter.this), holder, position);
                            }

                            @Override
                            public void onItemLongClick(final RecyclerView.ViewHolder holder, final int position) {
                                View itemView = holder.itemView;
                                if (itemView != null) {
                                    showPopup(itemView, RecordingMultiAdapter.getCurrentReminders(RecordingMultiAdapter.this), position, adapter);

                                }
                            }


                        });
                        // Focus changes in the grid, as from a remote's arrow keys, are tracked
                        // here; the superclass call is kept before the position is stored.
                        gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                selectedPosition = position;

                            }
                        });
                        // The grid gets a plain vertical LinearLayoutManager before the adapter is
                        // attached.
                        gridView.setLayoutManager(new LinearLayoutManager(RecordingMultiAdapter.this.context));

                        gridView.setAdapter(adapter);
                        break;
                    }
                // Today follows the same steps as the current section, but its item click is
                // empty, so only a long click with the delete popup acts on these rows.
                case 100:
                    View.inflate(context, R.layout.layoutrecording, this);

                    dashboardContainer = findViewById(R.id.rcldashvoardvideos);
                    titleView = findViewById(R.id.txtfreelable);
                    countView = findViewById(R.id.txthowmuch);

                    countView.setText(RecordingMultiAdapter.this.todayReminders.size() + RecordingMultiAdapter.this.context.getResources().getString(R.string.reminders));
                    gridView = findViewById(R.id.recyclerView);
                    titleView.setText("Today");
                    emptyView = findViewById(R.id.text_no_data);
                    if (RecordingMultiAdapter.this.todayReminders == null || RecordingMultiAdapter.this.todayReminders.isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.setText(RecordingMultiAdapter.this.context.getResources().getString(R.string.no_reminder_found_for_today));
                        gridView.setVisibility(View.GONE);
                        break;
                    } else {
                        emptyView.setVisibility(View.GONE);
                        gridView.setVisibility(View.VISIBLE);

                        adapter = new ReminderListAdapter(RecordingMultiAdapter.this.context, RecordingMultiAdapter.this.todayReminders, new ReminderListAdapter.ReminderItemListener() {
                            @Override
                            public void onItemClick(final RecyclerView.ViewHolder holder, final int position) {

                            }

                            @Override
                            public void onItemLongClick(final RecyclerView.ViewHolder holder, final int position) {
                                View itemView = holder.itemView;
                                if (itemView != null) {
                                    showPopup(itemView, RecordingMultiAdapter.this.todayReminders, position, adapter);

                                }
                            }


                        });
                        gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                selectedPosition = position;

                            }
                        });
                        gridView.setLayoutManager(new LinearLayoutManager(RecordingMultiAdapter.this.context));

                        gridView.setAdapter(adapter);
                        break;
                    }
                // Tomorrow checks the field for null before use but reads its size for the count
                // text first, matching the order used in the today branch.
                case 101:
                    View.inflate(context, R.layout.layoutrecording, this);

                    titleView = findViewById(R.id.txtfreelable);
                    countView = findViewById(R.id.txthowmuch);

                    countView.setText(RecordingMultiAdapter.this.tomorrowReminders.size() + RecordingMultiAdapter.this.context.getResources().getString(R.string.reminders));
                    gridView = findViewById(R.id.recyclerView);
                    titleView.setText(R.string.tomorrow);
                    emptyView = findViewById(R.id.text_no_data);
                    if (tomorrowReminders == null || tomorrowReminders.isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                        gridView.setVisibility(View.GONE);
                        emptyView.setText(R.string.no_reminder_found_for_tomorrow);
                        break;
                    } else {
                        emptyView.setVisibility(View.GONE);
                        gridView.setVisibility(View.VISIBLE);

                        adapter = new ReminderListAdapter(RecordingMultiAdapter.this.context, RecordingMultiAdapter.this.tomorrowReminders, new ReminderListAdapter.ReminderItemListener() {
                            @Override
                            public void onItemClick(final RecyclerView.ViewHolder holder, final int position) {

                            }

                            @Override
                            public void onItemLongClick(final RecyclerView.ViewHolder holder, final int position) {
                                View itemView = holder.itemView;
                                if (itemView != null) {
                                    showPopup(itemView, RecordingMultiAdapter.this.tomorrowReminders, position, adapter);

                                }
                            }


                        });
                        gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                selectedPosition = position;

                            }
                        });
                        gridView.setLayoutManager(new LinearLayoutManager(RecordingMultiAdapter.this.context));

                        gridView.setAdapter(adapter);
                        break;
                    }
                // Future differs from the other sections: on an empty list it hides the grid, the
                // count and the title, and it does not change the empty-state text's visibility.
                case 102:
                    View.inflate(context, R.layout.layoutrecording, this);
                    titleView = findViewById(R.id.txtfreelable);
                    countView = findViewById(R.id.txthowmuch);

                    gridView = findViewById(R.id.recyclerView);
                    emptyView =  findViewById(R.id.text_no_data);
                    if (futureReminders == null || futureReminders.isEmpty()) {
                        gridView.setVisibility(View.GONE);
                        countView.setVisibility(GONE);
                        titleView.setVisibility(GONE);
                        break;
                    } else {
                        // With a filled list, the count and title are only set here, so a section
                        // built from an empty list never shows them.
                        countView.setText(RecordingMultiAdapter.this.futureReminders.size() + RecordingMultiAdapter.this.context.getResources().getString(R.string.reminders));
                        titleView.setText("Future");
                        emptyView.setVisibility(View.GONE);

                        adapter = new ReminderListAdapter(RecordingMultiAdapter.this.context, RecordingMultiAdapter.this.futureReminders, new ReminderListAdapter.ReminderItemListener() {
                            @Override
                            public void onItemClick(final RecyclerView.ViewHolder holder, final int position) {

                            }

                            @Override
                            public void onItemLongClick(final RecyclerView.ViewHolder holder, final int position) {
                                View itemView = holder.itemView;
                                if (itemView != null) {
                                    showPopup(itemView, RecordingMultiAdapter.this.futureReminders, position, adapter);
                                }
                            }

                        });
                        gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                selectedPosition = position;

                            }
                        });
                        gridView.setLayoutManager(new LinearLayoutManager(RecordingMultiAdapter.this.context));

                        gridView.setAdapter(adapter);

                        break;
                    }


                // Reminded and ended uses the same layout and delete popup as today and tomorrow,
                // with no action on a plain click.
                case 103:
                    View.inflate(context, R.layout.layoutrecording, this);
                    titleView = findViewById(R.id.txtfreelable);
                    countView = findViewById(R.id.txthowmuch);

                    countView.setText(RecordingMultiAdapter.this.alreadyReminders.size() + RecordingMultiAdapter.this.context.getResources().getString(R.string.reminders));
                    gridView = findViewById(R.id.recyclerView);
                    titleView.setText(R.string.reminded_and_ended);
                    emptyView = findViewById(R.id.text_no_data);
                    if (alreadyReminders == null || alreadyReminders.isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.setText(R.string.no_reminder_found);
                        gridView.setVisibility(View.GONE);
                        break;
                    } else {
                        emptyView.setVisibility(View.GONE);
                        gridView.setVisibility(View.VISIBLE);

                        adapter = new ReminderListAdapter(RecordingMultiAdapter.this.context, RecordingMultiAdapter.this.alreadyReminders, new ReminderListAdapter.ReminderItemListener() {
                            @Override
                            public void onItemClick(final RecyclerView.ViewHolder holder, final int position) {

                            }

                            @Override
                            public void onItemLongClick(final RecyclerView.ViewHolder holder, final int position) {
                                View itemView = holder.itemView;
                                if (itemView != null) {
                                    showPopup(itemView, RecordingMultiAdapter.this.alreadyReminders, position, adapter);

                                }
                            }


                        });
                        gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                            @Override
                            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                                super.onChildViewHolderSelected(parent, child, position, subposition);
                                selectedPosition = position;

                            }
                        });
                        gridView.setLayoutManager(new LinearLayoutManager(RecordingMultiAdapter.this.context));

                        gridView.setAdapter(adapter);
                        break;
                    }

            }
        }

        /**
         * Does nothing for a null model. Otherwise the database row is removed in the background,
         * and only after that, on the main thread, is the alarm cancelled and a confirmation toast
         * shown.
         */
        @SuppressLint("StaticFieldLeak")
        public final void deleteReminder(final LiveChannelModelforsc liveChannelModelforsc) {
            if (liveChannelModelforsc != null) {
                new BaseAsyncTask<Void, Void>() {
                    @Override
                    public void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        // Rebuilds a PendingIntent with the reminder's uid as request code;
                        // AlarmManager.cancel removes alarms whose PendingIntent matches this one
                        // in request code and intent, so a uid of 42 cancels the alarm made with
                        // request code 42.
                        AlarmManager alarmManager = (AlarmManager) RecordingMultiAdapter.this.context.getSystemService(Context.ALARM_SERVICE);
                        Intent alarmIntent = new Intent(RecordingMultiAdapter.this.context, MyIntentService.class);
                        PendingIntent pendingIntent;
                        // From Android 12 on, a PendingIntent must state whether it is mutable, so
                        // newer devices use FLAG_MUTABLE and older ones FLAG_UPDATE_CURRENT.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            Log.e(TAG, "newNotification if....: ");
                            // The uid is narrowed from long to int, which keeps the low 32 bits,
                            // so small uids pass unchanged as the request code.
                            pendingIntent = PendingIntent.getBroadcast(RecordingMultiAdapter.this.context, (int) liveChannelModelforsc.getUid(), alarmIntent,
                                    PendingIntent.FLAG_MUTABLE);
                        } else {
                            pendingIntent = PendingIntent.getBroadcast(RecordingMultiAdapter.this.context, (int) liveChannelModelforsc.getUid(), alarmIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        // Cancel runs only when a PendingIntent came back; the toast is shown in
                        // either case.
                        if (pendingIntent != null) {
                            alarmManager.cancel(pendingIntent);
                        }
                        Toast.makeText(RecordingMultiAdapter.this.context, "Reminder Removed Successfully", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public Void doInBackground(Void... voids) {
                        AppDatabase db = AppDatabase.getInstance(RecordingMultiAdapter.this.context);
                        db.deleteById(liveChannelModelforsc.getUid());
                        return null;
                    }
                }.execute();
            }
        }

        /**
         * Opens a two-item menu, delete and close, next to the long-pressed row. The list,
         * position and nested adapter are passed on so that a confirmed delete changes the same
         * list the grid shows.
         */
        public final void showPopup(View anchorView, final List<LiveChannelModelforsc> reminders, final int position, final ReminderListAdapter adapter) {
            // Closing a popup that is still open keeps a quick second long press from stacking two
            // windows.
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            LayoutInflater inflater = (LayoutInflater) RecordingMultiAdapter.this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.layout_popup, null);

            RecyclerView popupRecyclerView = popupView.findViewById(R.id.recycler_popup);
            popupRecyclerView.setLayoutManager(new LinearLayoutManager(RecordingMultiAdapter.this.context));

            // The popup is focusable (last argument true), so it takes key and touch input until
            // dismissed; its width comes from a dimension resource and its height wraps the menu.
            popupWindow = new PopupWindow(popupView, (int)RecordingMultiAdapter.this.context.getResources().getDimension(R.dimen.popup_dialog_width), LayoutParams.WRAP_CONTENT, true);
            // Reads the reminder at the given position now, so an index outside the list throws
            // here, before anything is shown.
            final LiveChannelModelforsc model = reminders.get(position);
            final List<String> menuItems = new ArrayList<>();
            menuItems.add(RecordingMultiAdapter.this.context.getString(R.string.str_delete));
            menuItems.add(RecordingMultiAdapter.this.context.getString(R.string.popup_close));

            // Entries are told apart by comparing the tapped label with the localized delete
            // string; any other entry, such as close, only dismisses the popup.
            PopupAdapter popupAdapter = new PopupAdapter(RecordingMultiAdapter.this.context, menuItems, new PopupAdapter.PopupItemListener() {
                @Override
                public void onItemClick(PopupAdapter.PopupViewHolder holder, int index) {
                    // On delete, the confirm dialog is opened first and the popup is dismissed
                    // right after, so both steps happen on the same tap.
                    if (menuItems.get(index).equals(RecordingMultiAdapter.this.context.getString(R.string.str_delete))) {
                        confirmDelete("", reminders, position, adapter);
                    }
                    popupWindow.dismiss();
                }
            });
            popupRecyclerView.setAdapter(popupAdapter);
            if (popupWindow != null && anchorView != null) {
                // A drop-down normally appears below the anchor's bottom-left corner; the offsets
                // move it to the anchor's horizontal middle and up by its full height, so for a
                // 400 by 80 row the popup starts 200 pixels in, level with the row's top.
                popupWindow.showAsDropDown(anchorView, (anchorView.getWidth() / 2), (-anchorView.getHeight()));
            }
        }

        /**
         * Starts RemainderTVActivity for the chosen reminder, passing the connection info, the all
         * group, the live fullscreen media type and the reminder itself as the channel to play.
         */
        public final void playChannel(List<LiveChannelModelforsc> currentReminders, RecyclerView.ViewHolder holder, int position) {
            LiveChannelModelforsc model = currentReminders.get(position);
            Intent intent = new Intent(RecordingMultiAdapter.this.context, RemainderTVActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("currentlySelectedGroupName", "all");
            intent.putExtra("media_type", "live_fullscreen");
            intent.putExtra("currentPlayingChannel", model);
            RecordingMultiAdapter.this.context.startActivity(intent);

        }
        /**
         * Shows a confirm dialog; all changes happen only in onConfirm, so cancelling leaves the
         * list, the database and the alarm as they were.
         */
        public final void confirmDelete(String appName, final List<LiveChannelModelforsc> reminders, final int position, final ReminderListAdapter adapter) {
            ConfirmDialogs.showConfirmDialog(RecordingMultiAdapter.this.context, appName, new DialogCallbacks.ConfirmCallback() {
                @Override
                public void onConfirm(Dialog dialog) {
                    // The model is read before removal so the right reminder is still deleted
                    // after the list shifts; removing position 2 from four items leaves three, and
                    // the one that was at index 3 moves to index 2.
                    LiveChannelModelforsc model = reminders.get(position);
                    if (adapter != null) {
                        // The row is removed from the shared list and the grid is redrawn in full
                        // only when an adapter exists, while deleteReminder below runs either way.
                        reminders.remove(position);
                        adapter.notifyDataSetChanged();

                    }
                    // Starts the background delete and returns at once, so the database row may
                    // still exist when the listener below runs.
                    deleteReminder(model);
                    // Lets the owner react to the change, for example by rebuilding the lists,
                    // right after the on-screen removal.
                    if (changeListener != null) {
                        changeListener.onReminderChanged();
                    }

                }
            });
        }

    }
    /**
     * Called once per confirmed delete, from the confirm dialog's callback.
     */
    public interface ReminderChangeListener {
        void onReminderChanged();
    }

}
