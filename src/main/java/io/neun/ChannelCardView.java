/*
 * Builds a leanback card whose child views come from a ChannelCardBinding inflated as soon as the
 * card is constructed. The card then drives those views: it sizes the image and highlight frame
 * together, resets visibility for reuse, toggles the highlight and title colour, loads a poster
 * through Glide and sizes the title. Every view access goes through getBinding, which fails fast
 * if the binding field has been cleared. The plus-card flag is a static field, so setting it on
 * one card changes what every card reports.
 */
package io.neun;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.leanback.widget.BaseCardView;

import com.bumptech.glide.Glide;

import com.fof.android.vlcplayer.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class ChannelCardView extends BaseCardView {
    @NonNull public static final String TAG = "ChannelCardView";
    @NonNull public static final Companion Companion = new Companion(null);
    @Nullable public NoDrawEffect effectNoDrawBridge;
    /**
     * Null until setupBinding runs. It is public and mutable, so setting it back to null makes
     * every later getBinding call throw.
     */
    @Nullable public ChannelCardBinding binding;

    public ChannelCardView(@NonNull Context context) {
        super(context);
        // Inflating in the constructor lets every method below rely on the binding being present.
        setupBinding();
    }

    public final void setupBinding() {
        this.setInfoVisibility(8);
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        binding = ChannelCardBinding.inflate(inflater, this);
    }

    /**
     * Width and height are written into the existing layout params of both the image and the
     * highlight frame, so the frame always matches the image; for example, (300, 170) gives both
     * views a 300 by 170 layout.
     */
    public final void setMainImageDimensions(int imageWidth, int imageHeight) {
        View cardImage = getBinding().cardImage;
        if (cardImage != null) {
            ViewGroup.LayoutParams imageParams = cardImage.getLayoutParams();
            imageParams.width = imageWidth;
            imageParams.height = imageHeight;
            cardImage.setLayoutParams(imageParams);
        }

        View highlightFrame = getBinding().highlightFrame;
        if (highlightFrame != null) {
            ViewGroup.LayoutParams frameParams = highlightFrame.getLayoutParams();
            frameParams.width = imageWidth;
            frameParams.height = imageHeight;
            highlightFrame.setLayoutParams(frameParams);
        }

        View posterImage = getBinding().posterImage;
        if (posterImage != null) {
            ViewGroup.LayoutParams posterParams = posterImage.getLayoutParams();
            Log.e(TAG, "setMainImageDimensions: w:" + imageWidth + " h:" + imageHeight);
            posterImage.setLayoutParams(posterParams);
        }
    }

    /**
     * Returns the card to an empty state: the title is hidden and emptied, both icons are shown,
     * and the poster is hidden until loadImage makes it visible again. INVISIBLE rather than GONE
     * keeps the title and poster space in the layout.
     */
    public final void resetViews() {
        View titleView = getBinding().titleText;
        if (titleView != null) {
            titleView.setVisibility(View.INVISIBLE);
        }

        TextView titleText = getBinding().titleText;
        if (titleText != null) {
            titleText.setText("");
        }

        ImageView iconImage = getBinding().iconImage;
        if (iconImage != null) {
            iconImage.setVisibility(View.VISIBLE);
        }

        ImageView secondaryIcon = getBinding().secondaryIcon;
        if (secondaryIcon != null) {
            secondaryIcon.setVisibility(View.VISIBLE);
        }

        ImageView posterImage = getBinding().posterImage;
        if (posterImage != null) {
            posterImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * True shows the highlight frame and paints the title white. False hides the frame but keeps
     * its space, and makes the title text transparent, so an unhighlighted card shows no readable
     * title.
     */
    public final void setHighlighted(boolean state) {
        if (state) {
            this.getBinding().highlightFrame.setVisibility(View.VISIBLE);
            TextView view = getBinding().titleText;
            if (view != null) {
                view.setTextColor(this.getContext().getResources().getColor(R.color.white));
            }
        } else {
            this.getBinding().highlightFrame.setVisibility(View.INVISIBLE);
            TextView view = getBinding().titleText;
            if (view != null) {
                view.setTextColor(this.getContext().getResources().getColor(R.color.transparent));
            }
        }
    }

    /**
     * The poster is made visible before loading starts. Glide shows the placeholder request as a
     * thumbnail while img loads, and shows a fixed drawable if img fails. The request is tied to
     * the view's context.
     */
    public final void loadImage(@NonNull Object img, @NonNull Object placeholder) {
        Intrinsics.checkNotNullParameter(img, "img");
        Intrinsics.checkNotNullParameter(placeholder, "placeholder");
        ImageView view = getBinding().posterImage;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            Glide.with(view.getContext())
                    .load(img)
                    .thumbnail(Glide.with(view.getContext()).load(placeholder))
                    .error(com.player.moveiptv.player.R.drawable.ic_smart_tv_new_logo).into(view);
        }
    }

    public final void setTitle(@NonNull String title) {
        Intrinsics.checkNotNullParameter(title, "title");
    }

    /**
     * The given width is applied with wrap-content height and centred gravity, and then
     * the title is hidden and emptied. Its space stays reserved, but no text shows until the title
     * is set and made visible elsewhere.
     */
    public final void applyTitleWidth(@NonNull String title, int width) {
        Intrinsics.checkNotNullParameter(title, "title");
        AppCompatTextView view = getBinding().titleText;
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(layoutParams);
            view.setGravity(Gravity.CENTER);
        }

        AppCompatTextView titleText = getBinding().titleText;
        if (titleText != null) {
            titleText.setBackground(null);
            titleText.setVisibility(View.INVISIBLE);
            titleText.setText("");
        }
    }

    /**
     * Kotlin's checkNotNull throws a NullPointerException when binding is null, so callers either
     * get a binding or an exception, never null.
     */
    @NonNull
    public final ChannelCardBinding getBinding() {
        ChannelCardBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    @Nullable
    public final NoDrawEffect getEffectNoDrawBridge() {
        return effectNoDrawBridge;
    }

    public final void setEffectNoDrawBridge(@Nullable NoDrawEffect bridge) {
        this.effectNoDrawBridge = bridge;
    }

    public final boolean getIsPlusCard() {
        return isPlusCard;
    }

    // Shared by all card instances.
    public static boolean isPlusCard = false;

    /**
     * Writes the static field, so the value applies to every card, not just this one.
     */
    public final void setIsPlusCard(boolean b) {
        isPlusCard = b;
    }

    /**
     * Whether the trimmed title text starts with "+", ignoring case.
     */
    public final boolean getIsPlusTitle() {
        CharSequence text = getBinding().titleText.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");

        // For example, a title of "  +Sports" trims to "+Sports" and returns true. An empty title,
        // as left by resetViews or applyTitleWidth, returns false.
        return StringsKt.startsWith(StringsKt.trim(text).toString(),
                "+", true);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored and the call only delegates to the no-argument
         * constructor, so passing null, as the Companion field does, is accepted.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
