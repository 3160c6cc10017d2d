/*
 * Renders a list of live channel items, each either a LiveChannelModel247 or a
 * LiveChannel247WithEpgModel wrapping one, as classic channel cards with a name, number, logo,
 * status icons and a progress bar for the programme airing now. A tap marks the card selected and
 * reports it through ChannelActionListener. A long press loads the external players and opens a
 * popup whose rows drive favourite and archive updates, recording, casting, catch-up playback,
 * channel reports and cloud sync requests. Database work runs in BaseAsyncTask subclasses: the
 * read or write happens in doInBackground, and onPostExecute updates the holder afterwards. One
 * static PopupWindow is shared by every popup this class opens, and the fields currentChannel and
 * isFavouriteAdd carry the pending channel and action into the request bodies built by the two
 * ApiCallback fields.
 */
package io.neun;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.player.moveiptv.player.R;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.DashBoardActivity;
import com.ixsalin.iptv.android.activities.LiveTVActivity247;
import com.ixsalin.iptv.android.activities.SettingsFragmentActivity;
import com.ixsalin.iptv.android.activities.UniversalSearchHistoryLiveActivity;
import com.ixsalin.iptv.android.activities.VideoPlayerActivity;
import com.ixsalin.iptv.android.database.AppDatabase;
import com.ixsalin.iptv.android.fragments.cat247.LiveFullScreenFragment247;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.EPGModel;
import com.ixsalin.iptv.android.models.ExternalPlayerModel;
import com.ixsalin.iptv.android.models.LiveChannel247WithEpgModel;
import com.ixsalin.iptv.android.models.LiveChannelModel247;
import com.ixsalin.iptv.android.models.PlayerModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.models.XstreamUserInfoModel;
import com.ixsalin.iptv.android.utils.UtilMethods;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;

public class LiveChannelAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Log tag used by every Log.e call in this class. It does not match the class name, so filter
     * logs by this exact string.
     */
    public static final String TAG = "ClassicChannelAdapter";
    public static String selectedTitle = "";
    public static String selectedKey = "";
    public static String selectedValue = "";
    /**
     * Static, so it is shared by all instances and by both popup builders. Each builder dismisses
     * the previous popup before creating a new one, so at most one popup from this class is
     * showing at a time.
     */
    public static PopupWindow popupWindow;
    public static ProgressDialog progressDialog;
    public final int viewTypeOne = 1;
    public final int viewTypeTwo = 2;
    public Context context;
    /**
     * Built from the constructor's context and used only by onCreateViewHolder. The popup builders
     * get their own inflater from the context.
     */
    public LayoutInflater inflater;
    /**
     * Chooses the classic card layout in onCreateViewHolder and gates the EPG progress bar in
     * showCurrentProgramme.
     */
    public boolean fromClassic;
    /**
     * Held by reference, not copied, so setChannelArchive's channels.set writes into the caller's
     * list, and changes the caller makes are read directly by getItemCount and binding.
     */
    public List<BaseModel> channels;
    /**
     * Compared by channel number during binding to mark the selected card. A tap replaces it,
     * keeping the EPG wrapper when the item has one.
     */
    public BaseModel playingChannel;
    /**
     * A snapshot of the saved recording names taken at construction. Names saved later are not
     * seen until a new adapter is built.
     */
    public List<String> recordingNames;
    public ChannelActionListener listener;
    /**
     * The card currently marked selected, kept so that the next tap can clear it before selecting
     * another card.
     */
    public View selectedView;
    /**
     * connectionInfoModel is kept as connectionInfo and used for three things: whether the report
     * row is offered, the fallback connection when the long-press popup builds a stream URL, and
     * the account fields in the cloud request bodies.
     */
    public LiveChannelAdapter(Context mContext, List<BaseModel> mList, BaseModel currentPlayingChannel, boolean fromClassic, ChannelActionListener listener, ConnectionInfoModel connectionInfoModel) {
        this.context = mContext;
        this.channels = mList;
        this.listener = listener;
        this.fromClassic = fromClassic;
        this.playingChannel = currentPlayingChannel;
        this.inflater = LayoutInflater.from(mContext);

//        check if channel is currently recording or not

        Set<String> recordingNameSet = MyApplication.getInstance().getPrefManager().getRecordingNames();

        // Copying the set into a list gives the indexed access that the binding loop over
        // recording names uses.
        this.recordingNames = new ArrayList<>(recordingNameSet);

        UtilMethods.logDebug("currentRecording123_", Arrays.toString(new List[]{recordingNames}));

        this.connectionInfo = connectionInfoModel;
    }

    /**
     * Probes write access to the folder tree saved as the external URL: it creates a file named
     * "aaa" with MIME type video/MP2T and then deletes it. The result is true only when createFile
     * returned a file and the find-and-delete step threw nothing. A null URL, a null tree, a null
     * created file or any exception leaves the result false.
     */
    public static boolean canWriteExternalStorage(Context context) {
        boolean status = false;
        String external_url = MyApplication.getInstance().getPrefManager().getExternalUrl();
        Log.e(TAG, "checkExternalStoragewritebleornot: external_url:" + external_url);
        if (external_url != null) {
            Log.e(TAG, "checkExternalStoragewritebleornot: external_url is not null");
            DocumentFile tree = DocumentFile.fromTreeUri(context, Uri.parse(external_url));
            UtilMethods.logDebug("app1234_document", String.valueOf(tree));
            UtilMethods.logDebug("app1234_external_url", external_url);
            if (tree != null) {
                try {
                    DocumentFile file = tree.createFile("video/MP2T", "aaa");
                    UtilMethods.logDebug("app1234_apkFile", String.valueOf(file));
                    if (file != null) {
                        Log.e(TAG, "onRequestPermissionsResult: file created");
                        try {
                            Log.e(TAG, "delete: 2");
                            // The delete runs only when findFile locates the probe file, but
                            // status becomes true either way. A successful create followed by a
                            // failed lookup therefore still counts as writable.
                            DocumentFile df = tree.findFile("aaa");
                            Log.e(TAG, "delete: 3");
                            if (df != null && df.exists()) {
                                df.delete();
                            }
                            status = true;
                        } catch (Exception e) {
                            status = false;
                            Log.e(TAG, "delete: 4 catch:" + e.getMessage());
                        }

                    } else {
                        Log.e(TAG, "onRequestPermissionsResult: file not created");
                        Log.e(TAG, "backgroundTask: apkfile is null");
                    }
                } catch (Exception e) {
                    Log.e(TAG, "onRequestPermissionsResult: catch:" + e.getMessage());
                    UtilMethods.logDebug("app1234_ee1111", String.valueOf(e));
                }
            }
        }
        return status;
    }

    /**
     * Shows a dropdown under anchorView listing mExternalList plus a closing row. Choosing one of
     * the seven known issue strings copies that string into the anchor when the anchor is a
     * TextView. Any other row, including the close row, only dismisses the popup.
     */
    public static void showIssuePopup(View anchorView, List<String> mExternalList, Context context) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Inflates through the application context. The popup width comes from the
        // popup_dialog_width dimension and the height wraps the list.
        LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        popupWindow = new PopupWindow(
                popupView,
                (int) context.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );
        // A new list is built, so the caller's list is never modified. The close row is always
        // appended last, so row positions map one to one onto this list.
        List<String> items = new ArrayList<>();
        if (mExternalList != null) {
            items.addAll(mExternalList);
        }
        items.add(context.getString(R.string.popup_close));

        PopupAdapter adapter = new PopupAdapter(context, items, new PopupAdapter.PopupItemListener() {
            @Override
            public void onItemClick(final PopupAdapter.PopupViewHolder holder, int position) {

                // The position indexes items, which holds exactly the rows given to PopupAdapter,
                // so the looked-up text is the row that was clicked.
                String clickText = items.get(position);
                if (anchorView instanceof TextView) {
                    Log.e(TAG, "onClick: clickText:" + clickText);
                    // Matching is on exact English strings. Any other text, such as a translated
                    // label, goes to default and only closes the popup.
                    switch (clickText) {
                        case "-- Select Issue --":
                            ((TextView) anchorView).setText("-- Select Issue --");
                            break;
                        case "Wrong program is playing":
                            ((TextView) anchorView).setText("Wrong program is playing");
                            break;
                        case "Channel takes a very long time to load":
                            ((TextView) anchorView).setText("Channel takes a very long time to load");
                            break;
                        case "Channel is not loading":
                            ((TextView) anchorView).setText("Channel is not loading");
                            break;
                        case "Channel is buffering and/or freezing":
                            ((TextView) anchorView).setText("Channel is buffering and/or freezing");
                            break;
                        case "Audio sync is off":
                            ((TextView) anchorView).setText("Audio sync is off");
                            break;
                        case "Channel is skipping":
                            ((TextView) anchorView).setText("Channel is skipping");
                            break;
                        default:
                            popupWindow.dismiss();
                            break;

                    }
                }
                // Every click ends with the popup closed, whether or not the anchor text changed.
                popupWindow.dismiss();
            }
        });

        recyclerView.setAdapter(adapter);

// Show the popup below the anchor view
        if (popupWindow != null && anchorView != null) {
            popupWindow.showAsDropDown(anchorView, 0, 0);
        }
    }

    /**
     * Queries the activities that accept ACTION_SEND with any MIME type. For each one whose
     * package name contains the recording plugin package, it builds an explicit intent carrying
     * the OTG-path flag, this app's package name and the saved record path. When no intent was
     * collected, it prints a message instead of starting anything.
     */
    public static void shareWithApps(Context context) {
        List<Intent> targetShareIntents = new ArrayList<Intent>();
        PackageManager pm = context.getPackageManager();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("*/*");
        List<ResolveInfo> resInfos = pm.queryIntentActivities(shareIntent, 0);

        for (int i = 0; i < resInfos.size(); i++) {
            ResolveInfo resolveInfo = resInfos.get(i);
            String packageName = resolveInfo.activityInfo.packageName;
            Log.e("Package Name", packageName);
            if (packageName.contains(CastManager.RECORDING_PLUGIN_PACKAGE)) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("*/*");
                intent.putExtra("ispathotgselected", DashBoardActivity.isOtgPathSelected());
                intent.putExtra("pkgname", context.getPackageName());
                intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordPath());
                intent.setPackage(packageName);
                targetShareIntents.add(intent);
            }

            if (targetShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // remove(0) makes the first collected intent the chooser target and leaves the
                // rest for EXTRA_INITIAL_INTENTS, so no intent is listed twice.
                Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
                context.startActivity(chooserIntent);
            }

        }

    }

    @Override
    public int getItemCount() {
        // Reads channels directly. A caller that changes the list must notify the adapter itself.
        return channels.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they identify slots rather than channels. After an insert or a
        // removal, the same id names a different channel.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so RecyclerView reuses a card only for the same
        // position. onCreateViewHolder ignores the type and inflates the same layout every time.
        return position;
    }

    /**
     * Unwraps the item at position into a LiveChannelModel247, keeping the EPG wrapper when there
     * is one. It then fills the text, logo and icons, highlights the card whose number matches
     * playingChannel, and installs tap and long-press handlers that capture this position.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ChannelViewHolder) {
            final ChannelViewHolder holder = (ChannelViewHolder) viewHolder;

            LiveChannelModel247 liveChannelModel247 = null;
            final LiveChannel247WithEpgModel epgModel;
            // isWithEpg decides between the two item shapes, and both casts rely on its answer. An
            // item of any other type would fail the cast.
            if (LiveTVActivity247.isWithEpg(channels.get(position))) {
                epgModel = (LiveChannel247WithEpgModel) channels.get(position);
                liveChannelModel247 = epgModel.getLiveTVModel();
            } else {
                liveChannelModel247 = (LiveChannelModel247) channels.get(position);
                epgModel = null;
            }

            final LiveChannelModel247 channel = liveChannelModel247;
            holder.channelName.setText(channel.getName());
            holder.channelNumber.setText(String.valueOf(channel.getNum()));

//        check in background if channel is currently recording
            updateRecordingIcon(channel, holder);
            UtilMethods.logDebug("stream_icon123", String.valueOf(channel.getStream_icon()));
            // Only icon strings containing "http" are loaded, with the TV drawable as both
            // placeholder and error image. Any other icon value leaves the logo view untouched.
            if (channel.getStream_icon() != null) {
                if (channel.getStream_icon().contains("http")) {
                    UtilMethods.logDebug("stream_icon123", String.valueOf(channel.getStream_icon()));
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.ic_smart_tv_svg);
                    options.error(R.drawable.ic_smart_tv_svg);
                    Glide.with(context).load(channel.getStream_icon()).apply(options).into(holder.channelLogo);
                }
            }

            // The match is a substring test. A recording named "Sports One rec" lights the icon
            // for a channel named "Sports One" and also for one named "Sports". The loop stops at
            // the first match. When the list is non-empty but nothing matches, this block does not
            // change the icon's visibility.
            if (recordingNames.size() > 0) {
                for (int i = 0; i < recordingNames.size(); i++) {
                    String name = recordingNames.get(i);
                    if (name.contains(channel.getName())) {
                        // Found a match, so break out of the loop
                        holder.catchUpIcon.setVisibility(View.VISIBLE);
                        break; // Exit the loop as we found a match.
                    }
                }
            } else {
                holder.catchUpIcon.setVisibility(View.GONE);
            }
            // Favourite, archive and parental-lock icons each follow one flag on the channel and
            // are set on every bind.
            if (channel.isFavourite()) {
                holder.favouriteIcon.setVisibility(View.VISIBLE);
            } else {
                holder.favouriteIcon.setVisibility(View.GONE);
            }

            if (channel.isChannelarchive()) {
                holder.archiveIcon.setVisibility(View.VISIBLE);
            } else {
                holder.archiveIcon.setVisibility(View.GONE);
            }

            if (channel.isParental_control()) {
                holder.lockIcon.setVisibility(View.VISIBLE);
            } else {
                holder.lockIcon.setVisibility(View.GONE);
            }

            // With an EPG wrapper, the programme row is resolved asynchronously by
            // showCurrentProgramme. Without one, both EPG views are hidden straight away.
            if (epgModel != null) {
                showCurrentProgramme(epgModel, holder);
            } else {
                holder.epgDetail.setVisibility(View.GONE);
                holder.currentProgramme.setVisibility(View.GONE);
            }

            // Selection is by channel number, not by identity. Any card whose getNum equals the
            // playing channel's number is marked, and the last such card bound becomes
            // selectedView.
            if (playingChannel != null) {
                LiveChannelModel247 model;
                if (LiveTVActivity247.isWithEpg(playingChannel)) {
                    model = ((LiveChannel247WithEpgModel) playingChannel).getLiveTVModel();
                } else {
                    model = (LiveChannelModel247) playingChannel;
                }
                if (model.getNum() == channel.getNum()) {
                    holder.itemView.setSelected(true);
                    selectedView = holder.itemView;
                } else {
                    holder.itemView.setSelected(false);
                }
            } else {
                holder.itemView.setSelected(false);
            }
            // A tap clears the previous selection, records the new playing item and selected card,
            // and then tells the listener the bound position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (selectedView != null) {
                        selectedView.setSelected(false);
                    }
                    selectedView = holder.itemView;
                    // The wrapper is kept when present, so that later binds unwrap it through the
                    // same isWithEpg path as the list items.
                    playingChannel = epgModel != null ? epgModel : channel;
                    selectedView.setSelected(true);
                    if (listener != null) {
                        listener.onChannelClick(viewHolder, channel, position);
                    }
                }
            });

            // Returning true consumes the long press, so the click listener does not also fire for
            // the same gesture.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The raw list item is passed along with the unwrapped channel, so the archive
                    // and catch-up paths can reuse its EPG wrapper or build one.
                    fetchExternalPlayers(view, holder, channel, channels.get(position), position);
                    return true;
                }
            });
        }
    }

    /**
     * The classic card is inflated only when fromClassic is set. viewType is not consulted.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        if (fromClassic) {
            view = inflater.inflate(R.layout.cardview_channel_classic, parent, false);
        }
        return new ChannelViewHolder(view);
    }

    /**
     * In doInBackground, picks the first programme in list order whose end time is after now. In
     * onPostExecute it shows that programme's title, which stays visible only when the context is
     * a LiveTVActivity247 currently showing LiveFullScreenFragment247. When no programme
     * qualifies, both EPG views are hidden.
     */
    @SuppressLint("StaticFieldLeak")
    public final void showCurrentProgramme(final LiveChannel247WithEpgModel epgModel, final ChannelViewHolder holder) {
        new BaseAsyncTask<Void, Void>() {
            EPGModel programme;

            @Override
            public Void doInBackground(Void... voids) {
                if (epgModel.getEpg_list() != null) {
                    for (int i = 0; i < epgModel.getEpg_list().size(); i++) {
                        EPGModel temp = (EPGModel) epgModel.getEpg_list().get(i);
                        // Earlier entries are not checked for having started. If the first
                        // unfinished entry lies in the future, that future programme is chosen and
                        // its elapsed time comes out negative.
                        if (temp.getEnd_time() > System.currentTimeMillis()) {
                            programme = temp;
                            break;
                        }
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (programme != null) {
                    holder.currentProgramme.setText(programme.getProgramme_title());
                    if (context instanceof LiveTVActivity247 && ((LiveTVActivity247) context).currentFragment instanceof LiveFullScreenFragment247) {
                        holder.currentProgramme.setVisibility(View.VISIBLE);
                    } else {
                        holder.currentProgramme.setVisibility(View.GONE);
                    }
                    if (fromClassic) {
                        long startTime = programme.getStart_time();
                        long duration = programme.getEnd_time() - startTime;
                        long elapsed = System.currentTimeMillis() - startTime;

                        // The bar spans the whole programme. For a start at T, an end at
                        // T+3,600,000 ms and now at T+900,000, max becomes 3,600,000 and progress
                        // 900,000, so the bar is a quarter full. The int casts hold for spans
                        // under about 24.8 days.
                        holder.progressBar.setMax((int) duration);
                        holder.progressBar.setProgress((int) elapsed);
                        holder.epgDetail.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.epgDetail.setVisibility(View.GONE);
                    holder.currentProgramme.setVisibility(View.GONE);
                }
            }
        }.execute();
    }

    public final void release() {
    }

    /**
     * In doInBackground, writes the archive flag for the channel's connection and stream id to the
     * database and mirrors it on the channel object. When listItem is non-null, it also resolves
     * an EPG wrapper: a bare LiveChannelModel247 gets a new wrapper filled from its EPG channel
     * id, and an existing wrapper is reused. With a null listItem, only the database and the
     * channel object change and the card is not refreshed.
     */
    @SuppressLint("StaticFieldLeak")
    public final void setChannelArchive(final String action, final LiveChannelModel247 channel, final ChannelViewHolder holder, final int position, BaseModel listItem) {
        new BaseAsyncTask<Void, Void>() {
            LiveChannel247WithEpgModel epgModel = null;

            @Override
            public Void doInBackground(Void... voids) {

                // The action test ignores case, so "ADD" also adds. Any other text, including
                // "remove", clears the flag.
                if (action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "doInBackground: liveChannelModel" + String.valueOf(channel));
                    AppDatabase.getInstance(context).updateArchive(channel.getConnection_id(), channel.getStream_id(), true, channel.getName());
                    channel.setChannelarchive(true);
                } else {
                    AppDatabase.getInstance(context).updateArchive(channel.getConnection_id(), channel.getStream_id(), false, channel.getName());
                    channel.setChannelarchive(false);
                }
                if (listItem != null) {
                    if (!LiveTVActivity247.isWithEpg(listItem)) {
                        LiveChannelModel247 liveTVModel = (LiveChannelModel247) listItem;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());
                        epgModel = new LiveChannel247WithEpgModel();
                        epgModel.setLiveTVModel(liveTVModel);
                        epgModel.setEpg_list(AppDatabase.getInstance(context).getEpgList(liveTVModel.getEpg_channel_id()));
                    } else {
                        epgModel = (LiveChannel247WithEpgModel) listItem;
                    }
                }

                return null;
            }


            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (epgModel != null) {
                    if (action.equalsIgnoreCase("add")) {
                        holder.archiveIcon.setVisibility(View.VISIBLE);
                        epgModel.getLiveTVModel().setChannelarchive(true);
                        // The original listItem, not the newly built wrapper, goes back into
                        // channels, so the list keeps its item shape. notifyItemChanged then
                        // rebinds the card from that item.
                        channels.set(position, listItem);
                    } else {
                        epgModel.getLiveTVModel().setChannelarchive(false);
                        channels.set(position, listItem);
                        holder.archiveIcon.setVisibility(View.GONE);
                    }
                    notifyItemChanged(position);
                }
            }
        }.execute();
    }

    /**
     * Removes the channel from the "live" recents in the database and sends it to the server as
     * the default-play channel. The popup's default-channel row calls this method. The server
     * request starts right after execute and does not wait for the removal to finish.
     */
    @SuppressLint("StaticFieldLeak")
    public final void deleteFromRecent(final LiveChannelModel247 channel) {
        new BaseAsyncTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                AppDatabase.getInstance(context).removeRecent(channel.getConnection_id(), channel.getStream_id(), "live");
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute();

//        send the channel to the server as the default play channel
        sendDefaultPlayToServer(channel);
    }

    /**
     * Removes the channel from the "live" recents, then calls listener.onChannelSelected(position)
     * so the host can refresh. The adapter does not take the item out of channels itself.
     */
    @SuppressLint("StaticFieldLeak")
    public final void remove247Channel(final LiveChannelModel247 channel, int position) {
        new BaseAsyncTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                AppDatabase.getInstance(context).removeRecent(channel.getConnection_id(), channel.getStream_id(), "live");
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (listener != null) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onChannelSelected(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }
            }
        }.execute();
    }

    /**
     * Reads the external players from the database in doInBackground and hands them, with the card
     * and item, to showLongPressPopup in onPostExecute. A null list is tolerated, because the
     * popup skips the player rows.
     */
    @SuppressLint("StaticFieldLeak")
    public final void fetchExternalPlayers(final View anchorView, final ChannelViewHolder holder, final LiveChannelModel247 channel, final BaseModel listItem, final int position) {
        new BaseAsyncTask<Void, Void>() {
            List<ExternalPlayerModel> externalPlayers;

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                showLongPressPopup(anchorView, externalPlayers, holder, listItem, channel, position);
            }

            @Override
            public Void doInBackground(Void... voids) {
                externalPlayers = AppDatabase.getInstance(context).getExternalPlayers();
                return null;
            }
        }.execute();
    }

    /**
     * Writes the favourite flag to the database and to the channel in doInBackground. In
     * onPostExecute it toggles the icon, posts RefreshEvent, and calls listener.onChannelSelected
     * so the host can reload.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateFavourite(final String action, final LiveChannelModel247 channel, final ChannelViewHolder holder, final int position) {
        new BaseAsyncTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                if (action.equalsIgnoreCase("add")) {
                    Log.e(TAG, "doInBackground: liveChannelModel" + String.valueOf(channel));
                    AppDatabase.getInstance(context).updateFavourite(channel.getConnection_id(), channel.getStream_id(), true, channel.getName());
                    channel.setFavourite(true);
                } else {
                    AppDatabase.getInstance(context).updateFavourite(channel.getConnection_id(), channel.getStream_id(), false, channel.getName());
                    channel.setFavourite(false);
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (action.equalsIgnoreCase("add")) {
                    holder.favouriteIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.favouriteIcon.setVisibility(View.GONE);
                }

                // Posted on the default EventBus, so every registered subscriber for RefreshEvent
                // is notified, not only this adapter's host.
                EventBus.getDefault().post(new RefreshEvent());

                if (listener != null) {
                    Log.e(TAG, "onPostExecute: lis not null ");
                    listener.onChannelSelected(position);
                } else {
                    Log.e(TAG, "onPostExecute: lis  null ");
                }
            }
        }.execute();
        // The cloud sync runs only when getCloud_recent_fav equals "true" exactly, which is
        // case-sensitive, unlike the recording flag. It is called right after execute and does not
        // wait for the database write.
        if (remoteConfig != null && remoteConfig.getCloud_recent_fav().equals("true")) {
            if (action.equalsIgnoreCase("add")) {
                sendFavouriteToServer(true,channel);
            } else {
                sendFavouriteToServer(false, channel);
            }
        }
    }

    /**
     * Opens SettingsFragmentActivity with the plugin request name, req_tag 12, the connection and
     * a reqfor label. startRecording sends the same extras except for the reqfor text.
     */
    public final void openPluginSettings(ConnectionInfoModel connectionInfoModel) {
        Intent intent = new Intent(context, SettingsFragmentActivity.class);
        intent.putExtra("req_name", PlayerLabels.PLUGIN_REQUEST_NAME);
        intent.putExtra("req_tag", 12);
        intent.putExtra("connectionInfoModel", connectionInfoModel);
        intent.putExtra("reqfor", "Purple MX Plugin");
        context.startActivity(intent);
    }

    /**
     * Builds the long-press menu for one card, shows it under anchorView, and routes the clicked
     * row to the matching action. Row texts are compared against string resources, so the labels
     * added here and the labels tested in the click handler must come from the same resources.
     */
    public final void showLongPressPopup(View anchorView, final List<ExternalPlayerModel> mExternalList, final ChannelViewHolder holder, final BaseModel listItem, final LiveChannelModel247 channel, final int position) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);
        RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        popupWindow = new PopupWindow(
                popupView,
                (int) context.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );
        // Rows are added in a fixed order. Recording comes first when the config flag is "true" in
        // any case. Archive and favourite toggles follow when channel is non-null. Then come cloud
        // time shift and cloud catch-up (only inside LiveTVActivity247), default channel, remove
        // from recent, cast, external players, reporting, and close last.
        List<String> items = new ArrayList<>();
        if (remoteConfig != null && remoteConfig.getRecording() != null && remoteConfig.getRecording().equalsIgnoreCase("true")) {
            items.add(context.getString(R.string.dialog_start_recording));
        }

        if (channel != null) {
            if (!channel.isChannelarchive()) {
                items.add(context.getString(R.string.str_addarchive));
            } else {
                items.add(context.getString(R.string.str_removearchive));
            }

            if (channel.isFavourite()) {
                items.add(context.getString(R.string.str_remove_from_favourite));
            } else {
                items.add(context.getString(R.string.str_add_to_favourite));
            }
        }

        if (remoteConfig != null && remoteConfig.isCloudTimeShift() && context instanceof LiveTVActivity247) {
            items.add(context.getString(R.string.str_cloud_time_shift));
        }
        if (remoteConfig != null && remoteConfig.isCloudcatchup() && context instanceof LiveTVActivity247) {
            items.add(context.getString(R.string.str_cloud_catchup));
        }
        if (remoteConfig != null && remoteConfig.isDefault_play()) {
            // The default-channel row needs both isDefault_play and a theme layout of exactly
            // "L4", "L5" or "L6".
            if (remoteConfig.getTheme_default_layout().equals("L4") || remoteConfig.getTheme_default_layout().equals("L5") || remoteConfig.getTheme_default_layout().equals("L6")) {
                items.add(context.getString(R.string.str_default_channel));
            }
        }
        if (context instanceof UniversalSearchHistoryLiveActivity) {
//            check if activity type is universal_history only then only add remove recent
            if (((UniversalSearchHistoryLiveActivity) context).historyType.equals("universal_history")) {
                items.add(context.getString(R.string.longpressed_popup_remove_from_recent));
            }
        }
        if (CastManager.connectedDevice != null) {
            items.add(context.getString(R.string.longpressed_popup_play_with_cast));
        }
        // Each external player's package name becomes a row, except the default player's. With
        // default "a.b.one" and players "a.b.one" and "a.b.two", only "a.b.two" is added. On
        // click, these rows are recognised by containing ".".
        if (mExternalList != null) {
            String defaultPlayer = MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage();

            for (int i = 0; i < mExternalList.size(); i++) {
                ExternalPlayerModel externalPlayerModel = mExternalList.get(i);
                if (!defaultPlayer.equals(externalPlayerModel.getPlayer_package_name())) {
                    items.add(externalPlayerModel.getPlayer_package_name());
                }
            }
        }

        // Reporting is offered only when the config flag is "true" in any case and the adapter's
        // connection type is "portal" or "onestream", ignoring case.
        if (remoteConfig != null && remoteConfig.getChannel_reporting().equalsIgnoreCase("true")) {
            if ((connectionInfo.getType().equalsIgnoreCase("portal") || connectionInfo.getType().equalsIgnoreCase("onestream"))) {
                items.add(context.getString(R.string.channel_reporting));
            }
        }

        items.add(context.getString(R.string.popup_close));
        PopupAdapter adapter = new PopupAdapter(context, items, new PopupAdapter.PopupItemListener() {
            @Override
            public void onItemClick(final PopupAdapter.PopupViewHolder popupHolder, int popupPosition) {
                String clickText = items.get(popupPosition);
//                    check here that stream id has http or not
//                if http then play this media url
//                if stream does not have http then make media url with the below given method
                String mediaUrl = null;
                ConnectionInfoModel connectionInfoModel = connectionInfo;
                // A stream id containing "http" is used as the URL directly. Otherwise the hosting
                // activity's connection replaces the adapter's, and the URL is built with "247"
                // and "m3u8". When no connection is available, mediaUrl stays null, and recording
                // and casting then do nothing.
                if (channel.getStream_id().contains("http")) {
                    mediaUrl = channel.getStream_id();
                } else {
                    if (context instanceof LiveTVActivity247) {
                        connectionInfoModel = ((LiveTVActivity247) context).connectionInfo;
                    } else if (context instanceof UniversalSearchHistoryLiveActivity) {
                        connectionInfoModel = ((UniversalSearchHistoryLiveActivity) context).connectionInfoModel;
                    }
                    if (connectionInfoModel != null) {
                        mediaUrl = PlayerLauncher.buildStreamUrl(context,connectionInfoModel, "247", channel.getStream_id(), "m3u8", channel.getLinkTS(), channel.getLinkM3u8());
                    }
                }

                if (clickText.equals(context.getString(R.string.longpressed_popup_play))) {

                } else if (clickText.equals(context.getString(R.string.dialog_start_recording))) {
                    if (mediaUrl != null && connectionInfoModel != null) {
                        startRecording(channel, channel.getName(), mediaUrl, connectionInfoModel);

                    }

                } else if (clickText.equals(context.getString(R.string.str_remove_from_favourite))) {
                    updateFavourite("remove", channel, holder, position);
                } else if (clickText.equals(context.getString(R.string.str_add_to_favourite))) {
                    updateFavourite("add", channel, holder, position);

                } else if (clickText.contains(".") || clickText.equals(PlayerLabels.DEFAULT_PLAYER)) {
                    Log.e(TAG, "onClick: clickText:" + clickText);
                    if (listener != null) {
                        String text = clickText;
                        if (text.equals(PlayerLabels.DEFAULT_PLAYER)) {
                            listener.onPopupAction(holder, channel, position, text, false);
                        } else {
                            listener.onPopupAction(holder, channel, position, text, true);
                        }
                    }
                } else if (clickText.equals(context.getString(R.string.longpressed_popup_play_with_cast))) {
                    // Casting requires a resolved URL, even though castToDevice receives the
                    // connection and channel rather than the URL.
                    if (mediaUrl != null && connectionInfoModel != null) {
                        PlayerLauncher.castToDevice(context, connectionInfoModel, channel);
                    }
                } else if (clickText.equals(context.getString(R.string.longpressed_popup_remove_from_recent))) {
                    remove247Channel(channel, position);
                } else if (clickText.equals(context.getString(R.string.str_cloud_time_shift))) {
                    if (context instanceof LiveTVActivity247) {
                        showPluginAlert(connectionInfoModel, listItem);
                    }
                } else if (clickText.equals(context.getString(R.string.str_cloud_catchup))) {
                    if (context instanceof LiveTVActivity247) {
                        // The static pendingCatchup flag is set before startCatchup is called on
                        // the hosting activity.
                        LiveTVActivity247.pendingCatchup = true;
                        ((LiveTVActivity247) context).startCatchup(1);
                    }
                } else if (clickText.equals(context.getString(R.string.str_default_channel))) {
                    deleteFromRecent(channel);
                } else if (clickText.equals(context.getString(R.string.str_addarchive))) {
                    setChannelArchive("add", channel, holder, position, listItem);
                } else if (clickText.equals(context.getString(R.string.str_removearchive))) {

                    setChannelArchive("remove", channel, holder, position, listItem);

                } else if (clickText.equals(context.getString(R.string.channel_reporting))) {
                    // The popup is closed before the report dialog opens, and the final dismiss
                    // below runs again afterwards.
                    popupWindow.dismiss();
                    new ChannelReportDialog().show(channel, connectionInfoModel, context);
                }
                // The close row has no branch of its own and is handled only by this dismiss.
                popupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);

// Show the popup below the long-pressed view
        if (popupWindow != null && anchorView != null) {
            popupWindow.showAsDropDown(anchorView, 0, 0);
        }
    }

    /**
     * In doInBackground, looks up the Xstream user by parent profile id when
     * PlayerLauncher.isProfileBased accepts the adapter's remoteConfig, and by uid otherwise, and
     * resolves the channel's EPG wrapper the same way setChannelArchive does. In onPostExecute it
     * builds a timeshift URL for the first unfinished programme and plays it. Nothing plays when
     * either lookup returned null or the EPG list is empty.
     */
    @SuppressLint("StaticFieldLeak")
    public void playCatchupMedia(final ConnectionInfoModel connectionInfo, final BaseModel listItem) {
        new BaseAsyncTask<Void, Void>() {
            XstreamUserInfoModel xstreamUser;
            LiveChannel247WithEpgModel epgModel = null;
            String url = null;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... voids) {

                if (PlayerLauncher.isProfileBased(remoteConfig)) {
                    xstreamUser = AppDatabase.getInstance(context).getXstreamUserInfo(connectionInfo.getParent_profile_id());
                } else {
                    xstreamUser = AppDatabase.getInstance(context).getXstreamUserInfo(connectionInfo.getUid());
                }
                UtilMethods.logDebug("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUser));

                if (listItem != null) {
                    if (!LiveTVActivity247.isWithEpg(listItem)) {
                        LiveChannelModel247 liveTVModel = (LiveChannelModel247) listItem;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());
                        epgModel = new LiveChannel247WithEpgModel();
                        epgModel.setLiveTVModel(liveTVModel);
                        epgModel.setEpg_list(AppDatabase.getInstance(context).getEpgList(liveTVModel.getEpg_channel_id()));
                    } else {
                        epgModel = (LiveChannel247WithEpgModel) listItem;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (epgModel != null && xstreamUser != null) {
                    Log.e(TAG, "onPostExecute: playCatchupMedia 1");
                    LiveChannelModel247 liveChannelModel = epgModel.getLiveTVModel();
                    if (epgModel.getEpg_list() != null && epgModel.getEpg_list().size() > 0) {
                        Log.e(TAG, "onPostExecute: playCatchupMedia 2");
                        int count = 0;
                        for (int i = 0; i < epgModel.getEpg_list().size(); i++) {
                            Log.e(TAG, "onPostExecute: playCatchupMedia 3");
                            EPGModel temp = (EPGModel) epgModel.getEpg_list().get(i);
                            if (temp.getEnd_time() > System.currentTimeMillis()) {
                                Log.e(TAG, "onPostExecute: playCatchupMedia 4");
                                // count becomes 1 at the first unfinished programme, so only that
                                // programme can start playback. Later matches only log.
                                if (count == 0) {
                                    count++;
                                    long start_milli = temp.getStart_time();
                                    long end_milli = temp.getEnd_time();
                                    // If the first unfinished programme has either time equal to
                                    // -1, nothing plays. The next programme is not tried, because
                                    // count is already 1.
                                    if (start_milli != -1 && end_milli != -1) {
                                        // The duration is in whole minutes, using integer
                                        // division. A start at 0 and an end at 2,730,000 ms give
                                        // 45 minutes, and the extra 30 seconds are dropped.
                                        long duration = (end_milli - start_milli) / (60000);
                                        // The start time is formatted in the timezone stored on
                                        // the Xstream user, so it depends on the server-side
                                        // account, not on the device.
                                        String startTime = UtilMethods.formatTime(start_milli, xstreamUser.getTimezone());

                                        UtilMethods.logDebug("catchplay12_start_milli", String.valueOf(start_milli));
                                        UtilMethods.logDebug("catchplay12_getProgramme_title", String.valueOf(temp.getProgramme_title()));
                                        UtilMethods.logDebug("catchplay12_duration", String.valueOf(duration));
                                        UtilMethods.logDebug("catchplay12_startTime", String.valueOf(startTime));

                                        String what = MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage();

                                        if (connectionInfo != null) {
                                            Log.e(TAG, "onPostExecute: 123" + what);
                                            // The URL is the domain followed by
                                            // /streaming/timeshift.php, with username, password,
                                            // stream, start and duration appended as query
                                            // parameters without encoding.
                                            url = connectionInfo.getDomain_url() + "/streaming/timeshift.php?username=" + connectionInfo.getUsername() + "&password=" + connectionInfo.getPassword() + "&stream=" + liveChannelModel.getStream_id() + "&start=" + startTime + "&duration=" + duration;
                                            // The built-in player is used when the saved default
                                            // player equals the DEFAULT_PLAYER label. Its intent
                                            // carries the player model, "catchup" as whatfrom, the
                                            // connection as Gson JSON under connectionInfoModel1,
                                            // and the stream id.
                                            if (what.equals(PlayerLabels.DEFAULT_PLAYER)) {
                                                // the password in the url is masked before logging
                                                UtilMethods.logDebug("catchplay12_url", String.valueOf(url).replaceAll("password=[^&]*", "password=***"));
                                                PlayerModel playerModel = new PlayerModel();
                                                playerModel.setMedia_name(liveChannelModel.getName());
                                                playerModel.setMedia_url(url);
                                                playerModel.setWhat(what);
                                                playerModel.setUser_agent(liveChannelModel.getUser_agent());
                                                Intent intent = new Intent(context, VideoPlayerActivity.class);
                                                intent.putExtra("player_model", playerModel);
                                                intent.putExtra("whatfrom", "catchup");
                                                Bundle bundle = new Bundle();
                                                bundle.putString("connectionInfoModel1", new Gson().toJson(connectionInfo));
                                                intent.putExtra("bundledata", bundle);
                                                intent.putExtra("Stream_ids", liveChannelModel.getStream_id());
                                                context.startActivity(intent);

                                            } else {
                                                Log.e(TAG, "onPostExecute: playCatchupMedia else 7");
                                                playOnExternalPlayer(url, what);
                                            }
                                        } else {
                                            Log.e(TAG, "onPostExecute: playCatchupMedia else 6");
                                        }
                                    } else {
                                        Log.e(TAG, "onPostExecute: playCatchupMedia else 5");
                                    }
                                } else {
                                    Log.e(TAG, "onPostExecute: playCatchupMedia else 4");
                                }
                            } else {
                                Log.e(TAG, "onPostExecute: playCatchupMedia else 3");
                            }
                        }
                    } else {
                        Log.e(TAG, "onPostExecute: playCatchupMedia else 2");
                    }
                } else {
                    Log.e(TAG, "onPostExecute: playCatchupMedia else 1");
                }
            }
        }.execute();
    }

    /**
     * Resolves the same user, EPG wrapper and timeshift URL as playCatchupMedia, with the same
     * first-unfinished-programme rule. It always hands the URL to packageName and ignores the
     * saved default player, which is read here only for logging.
     */
    @SuppressLint("StaticFieldLeak")
    public void playCatchupOnExternal(final ConnectionInfoModel connectionInfo, final BaseModel listItem, String packageName) {
        new BaseAsyncTask<Void, Void>() {
            XstreamUserInfoModel xstreamUser;
            LiveChannel247WithEpgModel epgModel = null;
            String url = null;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... voids) {

                if (PlayerLauncher.isProfileBased(remoteConfig)) {
                    xstreamUser = AppDatabase.getInstance(context).getXstreamUserInfo(connectionInfo.getParent_profile_id());
                } else {
                    xstreamUser = AppDatabase.getInstance(context).getXstreamUserInfo(connectionInfo.getUid());
                }
                UtilMethods.logDebug("catchplay12_xstreamUserInfoModel", String.valueOf(xstreamUser));

                if (listItem != null) {
                    if (!LiveTVActivity247.isWithEpg(listItem)) {
                        LiveChannelModel247 liveTVModel = (LiveChannelModel247) listItem;
                        Log.e(TAG, "setLiveTVInfoBar: liveTVModel" + liveTVModel.toString());
                        epgModel = new LiveChannel247WithEpgModel();
                        epgModel.setLiveTVModel(liveTVModel);
                        epgModel.setEpg_list(AppDatabase.getInstance(context).getEpgList(liveTVModel.getEpg_channel_id()));
                    } else {
                        epgModel = (LiveChannel247WithEpgModel) listItem;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (epgModel != null && xstreamUser != null) {
                    Log.e(TAG, "onPostExecute: playCatchupMedia 1");
                    LiveChannelModel247 liveChannelModel = epgModel.getLiveTVModel();
                    if (epgModel.getEpg_list() != null && epgModel.getEpg_list().size() > 0) {
                        Log.e(TAG, "onPostExecute: playCatchupMedia 2");
                        int count = 0;
                        for (int i = 0; i < epgModel.getEpg_list().size(); i++) {
                            Log.e(TAG, "onPostExecute: playCatchupMedia 3");
                            EPGModel temp = (EPGModel) epgModel.getEpg_list().get(i);
                            if (temp.getEnd_time() > System.currentTimeMillis()) {
                                Log.e(TAG, "onPostExecute: playCatchupMedia 4");
                                if (count == 0) {
                                    count++;
                                    long start_milli = temp.getStart_time();
                                    long end_milli = temp.getEnd_time();
                                    if (start_milli != -1 && end_milli != -1) {
                                        long duration = (end_milli - start_milli) / (60000);
                                        String startTime = UtilMethods.formatTime(start_milli, xstreamUser.getTimezone());
                                        UtilMethods.logDebug("catchplay12_start_milli", String.valueOf(start_milli));
                                        UtilMethods.logDebug("catchplay12_getProgramme_title", String.valueOf(temp.getProgramme_title()));
                                        UtilMethods.logDebug("catchplay12_duration", String.valueOf(duration));
                                        UtilMethods.logDebug("catchplay12_startTime", String.valueOf(startTime));

                                        String what = MyApplication.getInstance().getPrefManager().getDefaultPlayerPackage();

                                        if (connectionInfo != null) {
                                            Log.e(TAG, "onPostExecute: 123" + what);
                                            url = connectionInfo.getDomain_url() + "/streaming/timeshift.php?username=" + connectionInfo.getUsername() + "&password=" + connectionInfo.getPassword() + "&stream=" + liveChannelModel.getStream_id() + "&start=" + startTime + "&duration=" + duration;
                                            Log.e(TAG, "onPostExecute: playCatchupMedia else 7");
                                            playOnExternalPlayer(url, packageName);
                                        } else {
                                            Log.e(TAG, "onPostExecute: playCatchupMedia else 6");
                                        }
                                    } else {
                                        Log.e(TAG, "onPostExecute: playCatchupMedia else 5");
                                    }
                                } else {
                                    Log.e(TAG, "onPostExecute: playCatchupMedia else 4");
                                }
                            } else {
                                Log.e(TAG, "onPostExecute: playCatchupMedia else 3");
                            }
                        }
                    } else {
                        Log.e(TAG, "onPostExecute: playCatchupMedia else 2");
                    }
                } else {
                    Log.e(TAG, "onPostExecute: playCatchupMedia else 1");
                }
            }
        }.execute();
    }

    /**
     * A null URL is logged and nothing opens. Otherwise PlayerLauncher opens the URL in
     * selectedPlayer.
     */
    public final void playOnExternalPlayer(String url, String selectedPlayer) {
        // the password in the url is masked before logging
        Log.e(TAG, "playOnExternalPlayer: url:" + String.valueOf(url).replaceAll("password=[^&]*", "password=***"));
        if (url != null) {
            PlayerLauncher.openInExternalPlayer(context, selectedPlayer, url);
        }
    }

    /**
     * Stores the channel in currentChannel so that defaultPlayCallback.getRequestBody reads it.
     * The request is sent only when the cloud URL is non-empty and connectionInfo is set.
     */
    public final void sendDefaultPlayToServer(LiveChannelModel247 channel) {
        currentChannel = channel;
        String auth_url = remoteConfig.getCloud_recent_fav_url();
        if (auth_url != null && !auth_url.equals("") && remoteConfig != null && connectionInfo != null) {
            Log.e(TAG, "sendtoserver:auth_url " + auth_url);
            // This getRequestBody call builds a body only for the log line.
            Log.e(TAG, "sendtoserver:setasdefaultsendtoserverasync: " + defaultPlayCallback.getRequestBody());
            new HttpRequestTask(context, 11111, auth_url, null, defaultPlayCallback).execute();
        }
    }

    /**
     * Dismisses the shared static popup, whichever instance opened it.
     */
    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Set before each cloud request and read by both callbacks when they build their bodies.
     */
    public LiveChannelModel247 currentChannel;
    /**
     * Chooses between "add" and "del" as the favourite request type. Either callback resets it to
     * false on success or on error.
     */
    public boolean isFavouriteAdd = false;
    /**
     * Records the channel and the action in fields that favouriteCallback reads, then sends the
     * request. The conditions are the same as in sendDefaultPlayToServer.
     */
    public final void sendFavouriteToServer(boolean isAdd, LiveChannelModel247 channel) {
        currentChannel = channel;
        this.isFavouriteAdd = isAdd;
        String auth_url = remoteConfig.getCloud_recent_fav_url();
        if (auth_url != null && !auth_url.equals("") && remoteConfig != null && connectionInfo != null) {
            Log.e(TAG, "sendtoserver:auth_url " + auth_url);
            Log.e(TAG, "sendtoserver:checkAccountStatus " + favouriteCallback.getRequestBody());
            new HttpRequestTask(context, 11111, auth_url, null, favouriteCallback).execute();
        }
    }

    /**
     * Asks the database whether this channel is recording, by connection id and name, and shows or
     * hides the recording icon once the answer arrives.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updateRecordingIcon(final LiveChannelModel247 channel247, final ChannelViewHolder holder) {
        new BaseAsyncTask<Void, Void>() {
            boolean recording = false;

            @Override
            public Void doInBackground(Void... voids) {
                recording = AppDatabase.getInstance(context).isRecording(channel247.getConnection_id(), channel247.getName());
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (recording) {
                    holder.recordingIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.recordingIcon.setVisibility(View.GONE);
                }
            }
        }.execute();
    }

    /**
     * Without the recording plugin installed, opens the plugin settings screen labelled for
     * recording. With the plugin, starts the plugin chooser, checks the record path, and opens the
     * confirm dialog.
     */
    public final void startRecording(LiveChannelModel247 channel, String title, String url, ConnectionInfoModel connectionInfoModel) {
        boolean is_plugin_available = PlayerLauncher.isAppInstalled(context, CastManager.RECORDING_PLUGIN_PACKAGE);
        if (is_plugin_available) {
            // The chooser is started before the URL is checked, so it opens even when url is null.
            shareWithApps(context);
            if (url != null) {
                // A record path without "emulated" is probed with canWriteExternalStorage. If the
                // probe fails, the path is reset to the default folder under external storage
                // before the dialog opens. Paths containing "emulated" skip the probe, and every
                // branch with a URL ends in ConfirmDialogs.startRecording.
                if (!MyApplication.getInstance().getPrefManager().getRecordPath().contains("emulated")) {
                    if (!canWriteExternalStorage(context)) {
                        MyApplication.getInstance().getPrefManager().setRecordPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.defaultrecordpath));
                        ConfirmDialogs.startRecording(context, channel, title, url, connectionInfoModel);
                    } else {
                        ConfirmDialogs.startRecording(context, channel, title, url, connectionInfoModel);
                    }
                } else {
                    ConfirmDialogs.startRecording(context, channel, title, url, connectionInfoModel);
                }
            } else {
                Toast.makeText(context, "Url null", Toast.LENGTH_LONG).show();
            }
        } else {
            Intent intent = new Intent(context, SettingsFragmentActivity.class);
            intent.putExtra("req_name", PlayerLabels.PLUGIN_REQUEST_NAME);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("reqfor", "Recording Plugin");
            context.startActivity(intent);
        }
    }

    /**
     * When the MX player plugin is missing, shows an install-or-play alert only until either
     * button has been tapped once. After that, playCatchupMedia runs directly. When the plugin is
     * installed, catch-up goes straight to that plugin through playCatchupOnExternal.
     */
    public final void showPluginAlert(final ConnectionInfoModel connectionInfoModel, final BaseModel listItem) {
        boolean is_plugin_available = PlayerLauncher.isAppInstalled(context, CastManager.MX_PLAYER_PLUGIN_PACKAGE);
        if (!is_plugin_available) {
            Log.e(TAG, "AlertUserToInstallMXplugin: if");
            final Dialog dialog = new Dialog(context, R.style.ThemeDialog);
            dialog.setContentView(R.layout.dialog_delete_alert);

            TextView instruction = dialog.findViewById(R.id.text_instruction);
            // The two buttons are looked up with ids from a different R class than the layout, so
            // dialog_delete_alert must define those ids, or the setText calls below have no view
            // to act on.
            TextView okay = dialog.findViewById(com.fof.android.vlcplayer.R.id.btn_ok);
            TextView cancel = dialog.findViewById(com.fof.android.vlcplayer.R.id.btn_cancel);

            instruction.setText(context.getResources().getString(R.string.external_plugin_warning));
            okay.setText(R.string.plugin_alert_install);
            cancel.setText(R.string.plugin_alert_play);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.getInstance().getPrefManager().setPluginAlertShown(true);
                    dialog.dismiss();
                    playCatchupMedia(connectionInfoModel, listItem);
                }
            });

            okay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.getInstance().getPrefManager().setPluginAlertShown(true);
                    dialog.dismiss();
                    openPluginSettings(connectionInfoModel);

                }
            });
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // The alert is shown until a button sets the flag. Closing the dialog any other way
            // leaves the flag unset, so the alert appears again on the next call.
            if (!MyApplication.getInstance().getPrefManager().isPluginAlertShown()) {
                dialog.show();
            } else {
                playCatchupMedia(connectionInfoModel, listItem);
            }
        } else {
            Log.e(TAG, "AlertUserToInstallMXplugin: else");
            String packageName = CastManager.MX_PLAYER_PLUGIN_PACKAGE;
            playCatchupOnExternal(connectionInfoModel, listItem, packageName);
        }

    }

    /**
     * Implemented by the host. onChannelClick reports taps, onPopupAction reports a chosen player,
     * and onChannelSelected is a refresh signal after a favourite change or a recent removal.
     */
    public interface ChannelActionListener {
        void onChannelSelected(int position);

        void onPopupAction(RecyclerView.ViewHolder holder, LiveChannelModel247 channel247, int position, String clickText, boolean isExternalPlayer);

        void onChannelClick(RecyclerView.ViewHolder holder, LiveChannelModel247 channel247, int position);
    }

    /**
     * Assigned in the constructor and read by the popup, the server senders and both request
     * bodies.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Captured by the field initialiser when the adapter is created. showLongPressPopup fetches
     * its own copy instead of using this field.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

    /**
     * Builds the favourite sync form from the account fields and currentChannel. With stream id
     * "123" and isFavouriteAdd true, it sends stream_id "favorite_123" and reqtype "add".
     * currentChannel must be set before the body is built, which sendFavouriteToServer does first.
     */
    public ApiCallback favouriteCallback = new ApiCallback() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            // Resetting the flag means a later body sends "del" unless sendFavouriteToServer sets
            // it again.
            isFavouriteAdd = false;

        }

        @Override
        public void onError(String msg, int code) {
            Log.e(TAG, "onError: called");
            isFavouriteAdd = false;

        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", remoteConfig.getAbout_name())
                    .addFormDataPart("friendlyname", connectionInfo.getFriendly_name())
                    .addFormDataPart("url", connectionInfo.getDomain_url())
                    .addFormDataPart("user", connectionInfo.getUsername())
                    .addFormDataPart("pass", connectionInfo.getPassword())

                    .addFormDataPart("type", "favorite")
                    .addFormDataPart("fav", "true")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", currentChannel.getStream_type())
                    .addFormDataPart("connectionId", String.valueOf(currentChannel.getConnection_id()))
                    .addFormDataPart("stream_id", "favorite_" + currentChannel.getStream_id())
                    .addFormDataPart("series_id", "")
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", isFavouriteAdd ? "add" : "del")
                    .build();
        }

        @Override
        public HashMap<String, String> getParams() {
            return null;
        }

        @Override
        public void onStreamReceived(@Nullable InputStream inputStream) {

        }

        @Override
        public void onResponse(String msg) {

        }
    };

    /**
     * Builds the same form as favouriteCallback but with type "defaultplay", fav "false", a
     * "defaultplay_" stream id prefix, and reqtype always "add". Its handlers also reset
     * isFavouriteAdd.
     */
    public ApiCallback defaultPlayCallback = new ApiCallback() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess() {
            Log.e(TAG, "onSuccess: called");
            isFavouriteAdd = false;

        }

        @Override
        public void onError(String msg, int code) {
            Log.e(TAG, "onError: called");
            isFavouriteAdd = false;

        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public RequestBody getRequestBody() {
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("fbname", remoteConfig.getAbout_name())
                    .addFormDataPart("friendlyname", connectionInfo.getFriendly_name())
                    .addFormDataPart("url", connectionInfo.getDomain_url())
                    .addFormDataPart("user", connectionInfo.getUsername())
                    .addFormDataPart("pass", connectionInfo.getPassword())

                    .addFormDataPart("type", "defaultplay")
                    .addFormDataPart("fav", "false")
                    .addFormDataPart("history", "false")
                    .addFormDataPart("stream_type", currentChannel.getStream_type())
                    .addFormDataPart("connectionId", String.valueOf(currentChannel.getConnection_id()))
                    .addFormDataPart("stream_id", "defaultplay_" + currentChannel.getStream_id())
                    .addFormDataPart("series_id", "")
                    .addFormDataPart("operation", "")
                    .addFormDataPart("id", "")
                    .addFormDataPart("reqtype", "add")
                    .build();
        }

        @Override
        public HashMap<String, String> getParams() {
            return null;
        }

        @Override
        public void onStreamReceived(@Nullable InputStream inputStream) {

        }

        @Override
        public void onResponse(String msg) {

        }
    };

    /**
     * Resolves every view by id once, when the card is created. findViewById returns null for an
     * id the layout lacks, and binding would then fail on that field.
     */
    public class ChannelViewHolder extends RecyclerView.ViewHolder {

        public final TextView channelName;
        public final TextView currentProgramme;
        public final TextView channelNumber;
        public final ProgressBar progressBar;
        public final RelativeLayout epgDetail;
        public final ImageView channelLogo;
        public final ImageView catchUpIcon;
        public final ImageView favouriteIcon;
        public final ImageView lockIcon;
        public final ImageView recordingIcon;
        public final ImageView archiveIcon;
        public ChannelViewHolder(View v) {
            super(v);
            channelName = v.findViewById(R.id.text_channel_name);
            currentProgramme = v.findViewById(R.id.text_current_epg_programme);
            progressBar = v.findViewById(R.id.progressBar_epg);
            channelNumber = v.findViewById(R.id.text_num);
            epgDetail = v.findViewById(R.id.relative_epg_detail);
            channelLogo = v.findViewById(R.id.channel_logo);
            catchUpIcon = v.findViewById(R.id.img_catch_up);
            favouriteIcon = v.findViewById(R.id.img_favourite);
            lockIcon = v.findViewById(R.id.img_lock);
            recordingIcon = v.findViewById(R.id.img_recording);
            archiveIcon = v.findViewById(R.id.img_archive);
        }

    }
}
