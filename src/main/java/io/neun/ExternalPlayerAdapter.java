/*
 * Shows a list of external player apps in a RecyclerView, one card per entry with the player's
 * name, package name and icon. onCreateViewHolder inflates a card and wraps it in a
 * PlayerViewHolder, and onBindViewHolder fills it from the model at that position. The icon comes
 * from the installed package through getAppIcon and is loaded into the card with Glide, with a
 * default drawable shown otherwise. Focus, click and long-press on a card are passed to the
 * OnPlayerActionListener with the holder and the position it was bound at, and focusedHolder
 * tracks the card that currently has focus.
 */
package io.neun;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.player.moveiptv.player.R;
import com.ixsalin.iptv.android.models.ExternalPlayerModel;

import java.util.List;

public class ExternalPlayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public List<ExternalPlayerModel> players;
    public PlayerViewHolder boundHolder;
    /**
     * Set to a card's holder when that card gains focus and set back to null when any card loses
     * focus, so it is null while no card is focused.
     */
    public PlayerViewHolder focusedHolder;
    public Context context;
    public LayoutInflater inflater;

    public int selectedIndex = -1;
    public boolean isSelectionEnabled = false;
    public OnPlayerActionListener listener;

    /**
     * Every callback gets the position captured when the holder was last bound, not a position
     * looked up when the event happens.
     */
    public interface OnPlayerActionListener {
        void onItemClick(PlayerViewHolder holder, int position);
        void onFocusChanged(PlayerViewHolder holder, int position, boolean hasFocus);
        void onItemLongClick(PlayerViewHolder holder, int position);
    }

    public ExternalPlayerAdapter(Context context, List<ExternalPlayerModel> players,OnPlayerActionListener listener) {
        this.context = context;
        this.players = players;
        this.listener = listener;
        // Created once here and reused for every card that onCreateViewHolder inflates.
        this.inflater = LayoutInflater.from(context);
    }
    
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout params, with attachToRoot false, because
        // RecyclerView attaches the item view itself.
        View view = inflater.inflate(R.layout.cardview_external_player, parent, false);
        return new PlayerViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Only PlayerViewHolder is ever created by onCreateViewHolder, so any other holder type is
        // left unbound.
        if (holder instanceof PlayerViewHolder){
            final PlayerViewHolder playerHolder = (PlayerViewHolder) holder;

            ExternalPlayerModel model = players.get(position);

            playerHolder.getAppNameText().setText(model.getPlayer_name());
            playerHolder.getPackageNameText().setText(model.getPlayer_package_name());
            // An icon load is started only when the package name is non-null and the package is
            // installed. Otherwise the image view shows the default icon.
            Glide.with(context).clear(playerHolder.getAppIcon());
            // Resetting the image first stops a recycled holder from showing the icon of the row
            // it was bound to before, and the clear above stops an older pending load from landing
            // here later.
            playerHolder.getAppIcon().setImageResource(R.drawable.default_external_player_icon);
            if (model.getPlayer_package_name() != null) {
                // Returns null when the package is not installed, and in that case the default set
                // above stays in place.
                Drawable appIcon = getAppIcon(model.getPlayer_package_name());
                if (appIcon != null) {
                    // Both placeholder and error use the default drawable, so the card shows it
                    // while the load runs or if the load fails.
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.default_external_player_icon)
                            .error(R.drawable.default_external_player_icon);
                    Glide.with(context)
                            .load(appIcon)
                            .apply(options)
                            .into(playerHolder.getAppIcon());
                }
            }
            // Listeners are set again on every bind, which replaces the ones from the holder's
            // previous row, so events always report this bind's holder and position.
            playerHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // Assigned before the callback runs, so the listener can already read
                        // focusedHolder during onFocusChanged.
                        focusedHolder  = playerHolder;
                        if (listener != null) {
                            listener.onFocusChanged(focusedHolder, position, true);
                        }
                    } else {
                        if (listener != null) {
                            listener.onFocusChanged(playerHolder, position, false);
                        }
                        // Cleared only after the callback, so the listener still sees the old
                        // value while it handles the loss of focus.
                        focusedHolder = null;
                    }
                }
            });

            playerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(playerHolder, position);
                    }
                }
            });

            playerHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onItemLongClick(playerHolder, position);
                        return true; // consume the event
                    }
                    // With no listener the long press is not consumed, so the view goes on with
                    // its normal touch handling.
                    return false;
                }
            });

        }
    }



    /**
     * Looks up the three card views once when the holder is created, and binds then reuse them
     * through the getters.
     */
    public class PlayerViewHolder extends RecyclerView.ViewHolder {

        public final TextView appNameText;
        public final TextView packageNameText;
        public final ImageView appIcon;

        public PlayerViewHolder(View itemView) {

            super(itemView);

            appIcon = itemView.findViewById(R.id.app_image);
            appNameText = itemView.findViewById(R.id.app_name);
            packageNameText = itemView.findViewById(R.id.app_package_name);
        }

        public TextView getAppNameText() {
            return appNameText;
        }

        public ImageView getAppIcon() {
            return appIcon;
        }

        public TextView getPackageNameText() {
            return packageNameText;
        }
    }

    /**
     * Returns the icon drawable for a given package name.
     * @param packageName   the installed application's package name
     * @return              the app's icon, or null if not found
     */
    public final Drawable getAppIcon(String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // getApplicationIcon throws NameNotFoundException for a package that is not installed.
            // The catch logs the trace and returns null, which onBindViewHolder treats as a cue to
            // keep the default icon.
            return pm.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int getItemCount() {
        // The list is the one passed to the constructor and is held by reference, so the caller
        // must notify the adapter after changing it.
        return players.size();
    }
}
