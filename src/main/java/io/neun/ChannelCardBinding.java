/*
 * Holds typed references to the views of the channel_card layout. inflate adds the layout's
 * children straight into the given parent and then binds that parent, so rootView is the card
 * container itself. bind looks each view up by id and throws a NullPointerException naming the
 * first id it cannot find.
 */
package io.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.player.moveiptv.player.R;

/** View binding for channel_card, a merge layout inflated into its ChannelCardView. */
public final class ChannelCardBinding implements ViewBinding {
    /**
     * The view the layout was merged into, as passed to bind; the binding inflates no root of its
     * own.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView cardImage;

    @NonNull
    public final FrameLayout highlightFrame;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final ImageView secondaryIcon;

    @NonNull
    public final AppCompatTextView titleText;

    public ChannelCardBinding(@NonNull View rootView, @NonNull ImageView cardImage,
            @NonNull FrameLayout highlightFrame, @NonNull ImageView iconImage,
            @NonNull ImageView posterImage, @NonNull ImageView secondaryIcon,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.cardImage = cardImage;
        this.highlightFrame = highlightFrame;
        this.iconImage = iconImage;
        this.posterImage = posterImage;
        this.secondaryIcon = secondaryIcon;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChannelCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout needs a parent and attaches at once, so the return value is ignored and
        // the parent itself is bound.
        inflater.inflate(R.layout.channel_card, parent);
        return bind(parent);
    }

    @NonNull
    public static ChannelCardBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: id is set before each lookup, so a break leaves id on the missing view
        // and the code after the block reports it.
        missingId: {
            id = R.id.card_image;
            // Lookups run in a fixed order: when several views are missing, only the first in this
            // order is reported.
            ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

            id = R.id.highlight_frame;
            FrameLayout highlightFrame = ViewBindings.findChildViewById(rootView, id);
            if (highlightFrame == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.poster_image;
            ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
            if (posterImage == null) {
                break missingId;
            }

            id = R.id.secondary_icon;
            ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondaryIcon == null) {
                break missingId;
            }

            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all six views were found.
            return new ChannelCardBinding(rootView, cardImage, highlightFrame, iconImage, posterImage,
                    secondaryIcon, titleText);
        }
        // getResourceName gives the full resource name, with package and type, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
