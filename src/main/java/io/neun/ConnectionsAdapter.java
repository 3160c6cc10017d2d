/*
 * Shows a list of menu entries in a RecyclerView as icon cards, loading each icon with Glide and
 * passing clicks and focus changes to an ItemListener along with the bound position.
 * onCreateViewHolder inflates one card per holder, and onBindViewHolder fills it. The first time
 * each higher position is bound, that card zooms in, and position 0 takes focus once.
 * lastAnimatedPosition, shouldRequestFocus and currentFocusedView live on the adapter and change
 * as items are bound and focused, so they track the whole list rather than one item.
 */
package io.neun;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.player.moveiptv.player.R;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.models.MenuModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.utils.UtilMethods;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import androidx.annotation.NonNull;

public class ConnectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ConnectionsAdapter";
    public Context context;
    public List<MenuModel> menuItems;
    public ItemListener itemListener;
    public ImageView menuIcon;
    public LayoutInflater inflater;
    public boolean isNewBackground = false;
    /**
     * Stays true until position 0 is bound for the first time, so later rebinds of position 0
     * never pull focus back.
     */
    public boolean shouldRequestFocus = true;



    // Scale factors for focus and normal states
    public static final float FOCUS_SCALE = 1.0f; // Scale factor when focused
    public static final float NORMAL_SCALE = 1.0f; // Default scale factor
    public SimpleDateFormat dateFormat;
    /**
     * Holds the last item that gained focus; it is not cleared when that item loses focus, so the
     * next focus change resets its scale first.
     */
    public View currentFocusedView; // Reference to the currently focused view

    /**
     * Starts at -1 so that the first bind of position 0 already counts as greater and animates.
     */
    public int lastAnimatedPosition = -1;
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    public View menuLayout;
    public ConnectionsAdapter(
            final Context context,
            final List<MenuModel> menuItems,
            final ItemListener itemListener,
            final boolean isNewBackground,
                              View menuLayout)
    {

        this.context = context;
        this.menuItems = menuItems;
        this.itemListener = itemListener;
        this.isNewBackground = isNewBackground;
        this.menuLayout=menuLayout;
        this.inflater = LayoutInflater.from(context);
        dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        remoteConfig=MyApplication.getRemoteConfig();
    }

    @Override
    public void onBindViewHolder(
            @NonNull
            final RecyclerView.ViewHolder holder,
            @SuppressLint("RecyclerView") final int position) {

        // onCreateViewHolder always returns a ConnectionViewHolder, so this check passes for every
        // holder this adapter creates.
        if (holder instanceof ConnectionViewHolder) {

            final ConnectionViewHolder connectionHolder = (ConnectionViewHolder) holder;
            // Runs before the icon is loaded, so the zoom can start while Glide is still fetching
            // the image.
            animateItem(connectionHolder.itemView, position);

            final MenuModel connection = menuItems.get(position);
            connectionHolder.icon.setSelected(true);

            // The request is tied to the adapter's context, and a later load into the same
            // ImageView on rebind replaces the earlier one.
            Glide.with(context).load(connection.getMenuIcon()).into(connectionHolder.icon);

            // The listener captures the position this holder was bound with, and that is the value
            // reported on click.
            connectionHolder.itemView.setOnClickListener(  new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemListener != null) {
                        itemListener.onItemClick(connectionHolder, position);
                    }
                }
            });
            // Only the first bind of position 0 gets here; the flag is cleared before the request,
            // so every later bind skips this branch.
            if (shouldRequestFocus && position == 0) {
                // Only request focus for the first item
                shouldRequestFocus = false; // Reset flag after focus is set
                connectionHolder.itemView.requestFocus();
            }
            connectionHolder.itemView.setOnFocusChangeListener(  new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(
                        final View view, final boolean hasFocus) {

                    // The listener hears about the change before any scale is touched, for both
                    // gaining and losing focus.
                    if (itemListener != null) {
                        itemListener.onItemFocusChange(
                                connectionHolder, position, hasFocus);
                    }
                    // Reset the previously focused view to the normal scale
                    if (currentFocusedView != null) {
                        ViewScaleUtils.setScaleX(currentFocusedView, NORMAL_SCALE);
                        ViewScaleUtils.setScaleY(currentFocusedView, NORMAL_SCALE);
                    }
                    // On losing focus the view was already reset just above, and
                    // currentFocusedView still points at it.
                    if (hasFocus) {
                        currentFocusedView = connectionHolder.itemView;
                        // Apply the focus scale to the focused view
                        ViewScaleUtils.setScaleX(currentFocusedView, FOCUS_SCALE);
                        ViewScaleUtils.setScaleY(currentFocusedView, FOCUS_SCALE);
                    }

                }
            });

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull final ViewGroup parent,
            final int viewType
    ) {

        // With attachToRoot false the parent only supplies layout params; RecyclerView attaches
        // the view itself.
        final View view = inflater.inflate(R.layout.card_view_menu_list_item_16, parent, false);
        ContextUtils.init(context);

        return new ConnectionViewHolder(view);
    }

    @Override
    public int getItemCount() {

        // menuItems must be non-null. Its size is read live, so changes to the list show only once
        // the adapter is notified.
        return menuItems.size();
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to the adapter that created it.
     */
    public class ConnectionViewHolder extends RecyclerView.ViewHolder {

        public final ImageView icon;


        public ConnectionViewHolder(View itemView) {

            super(itemView);
            // The view with id text_name must exist in card_view_menu_list_item_16 as an
            // ImageView, because Glide loads into this field on every bind.
            icon = itemView.findViewById(R.id.text_name);

        }
    }

    /**
     * Receives the bound holder and its position; with a null itemListener, clicks and focus
     * changes are ignored.
     */
    public interface ItemListener {

        void onItemClick(ConnectionViewHolder item, int position);

        void onItemFocusChange(ConnectionViewHolder item, int position, boolean hasFocus);

        void onItemLongClick(ConnectionViewHolder item, int position);

    }
    /**
     * Animates a view only when its position is past every position animated so far, so scrolling
     * back shows no zoom. Example: binding 0, 1 and 2 animates each and leaves
     * lastAnimatedPosition at 2; rebinding 1 is skipped and binding 3 animates.
     */
    public final void animateItem(View viewToAnimate, int position) {
        // If the current position is greater than the last animated position
        if (position > lastAnimatedPosition) {
            // Create a zoom-in animation
            Animation animation = new ScaleAnimation(
                    0.0f, 1.0f, 0.0f, 1.0f,  // Start and End scale factors
                    Animation.RELATIVE_TO_SELF, 0.5f,  // Pivot point X
                    Animation.RELATIVE_TO_SELF, 0.5f   // Pivot point Y
            );
            // nextInt(501) yields 0 to 500 inclusive, so each card zooms over a random time of up
            // to half a second, and 0 shows it at full size at once.
            animation.setDuration(new Random().nextInt(501)); // Duration in milliseconds

            viewToAnimate.startAnimation(animation); // Start the animation
            lastAnimatedPosition = position; // Update the last animated position
        }
    }

    /**
     * Sizes a card to a sixth of the menu layout's width after taking off a 15dp margin, and to
     * its height minus 30 pixels. For a 1000px-wide layout and a margin of 45px, integer division
     * gives (1000 - 45) / 6 = 159. The layout must already be measured, since both sizes read 0
     * before layout.
     */
    public final void resizeItemView(View v, View menuLayout) {
        int totalWidth = menuLayout.getWidth();
        int totalHeight = menuLayout.getHeight();
        int margin = UtilMethods.dpToPx(15);

        // Adjust the item view width to fit the layout properly
        int itemWidth = (totalWidth - margin) / 6;

        // Changes the existing params in place; the view uses them at its next layout pass.
        v.getLayoutParams().width = itemWidth;
        v.getLayoutParams().height = totalHeight - 30;
    }


}
