package io.neun;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.leanback.widget.BaseCardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.fof.android.vlcplayer.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Card view whose children come from ChannelCardBinding. binding is set once in the constructor
 * through setupBinding, and every other method reads it through getBinding.
 */
public class ChannelCardView extends BaseCardView {
    @NonNull public static final String TAG = "ChannelCardView";
    @NonNull public static final Companion Companion = new Companion(null);
    @Nullable public NoDrawEffect effectNoDrawBridge;
    @Nullable public ChannelCardBinding binding;

    public ChannelCardView(@NonNull Context context) {
        super(context);
        setupBinding();
    }

    public final void setupBinding() {
        // Runs before the layout is inflated into this view.
        this.setInfoVisibility(8);
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        binding = ChannelCardBinding.inflate(inflater, this);
    }

    /**
     * The card image and highlight frame get the same size so the frame lines up over the image.
     * Example: 300 and 170 make both 300 wide by 170 high.
     */
    public final void setMainImageDimensions(int imageWidth, int imageHeight) {
        View view = getBinding().cardImage;
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = imageWidth;
            layoutParams.height = imageHeight;
            view.setLayoutParams(layoutParams);
        }

        View view1 = getBinding().highlightFrame;
        if (view1 != null) {
            ViewGroup.LayoutParams layoutParams1 = view1.getLayoutParams();
            layoutParams1.width = imageWidth;
            layoutParams1.height = imageHeight;
            view1.setLayoutParams(layoutParams1);
        }

        View view2 = getBinding().posterImage;
        if (view2 != null) {
            ViewGroup.LayoutParams layoutParams2 = view2.getLayoutParams();
            Log.e(TAG, "setMainImageDimensions: w:" + imageWidth + " h:" + imageHeight);
            view2.setLayoutParams(layoutParams2);
        }
    }

    /**
     * Puts the card back to its base state: title hidden and empty, both icons shown, poster
     * hidden. INVISIBLE rather than GONE keeps each view's space, so the card does not resize.
     */
    public final void resetViews() {
        View view = getBinding().titleText;
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }

        TextView view1 = getBinding().titleText;
        if (view1 != null) {
            view1.setText("");
        }

        ImageView view2 = getBinding().iconImage;
        if (view2 != null) {
            view2.setVisibility(View.VISIBLE);
        }

        ImageView view3 = getBinding().secondaryIcon;
        if (view3 != null) {
            view3.setVisibility(View.VISIBLE);
        }

        ImageView view4 = getBinding().posterImage;
        if (view4 != null) {
            view4.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The title is drawn white only while highlighted and transparent otherwise. It still takes up
     * its space in both states, so toggling does not move the layout.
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
     * Makes the poster visible before starting the load so whatever the request draws can be seen.
     * Both img and placeholder are loaded with Glide on the poster's own context.
     */
    public final void loadImage(@NonNull Object img, @NonNull Object placeholder) {
        Intrinsics.checkNotNullParameter(img, "img");
        Intrinsics.checkNotNullParameter(placeholder, "placeholder");
        ImageView view = getBinding().posterImage;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            ((RequestBuilder<?>) Glide.with(view.getContext())
                    .load(img)
                    .thumbnail(Glide.with(view.getContext()).load(placeholder))
                    .error(com.player.moveiptv.player.R.drawable.ic_smart_tv_new_logo)).into(view);
        }
    }

    public final void setTitle(@NonNull String title) {
        Intrinsics.checkNotNullParameter(title, "title");
    }

    /**
     * The given width is applied with wrap-content height (-2) and centred gravity (17), and then
     * the title is hidden and emptied. Its space stays reserved, but no text shows until the title
     * is set and made visible elsewhere.
     */
    public final void applyTitleWidth(@NonNull String title, int width) {
        Intrinsics.checkNotNullParameter(title, "title");
        AppCompatTextView view = getBinding().titleText;
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = -2;
            view.setLayoutParams(layoutParams);
            view.setGravity(17);
        }

        AppCompatTextView view1 = getBinding().titleText;
        if (view1 != null) {
            view1.setBackground(null);
            view1.setVisibility(View.INVISIBLE);
            view1.setText("");
        }
    }

    @NonNull
    public final ChannelCardBinding getBinding() {
        ChannelCardBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    @Nullable
    public final NoDrawEffect getMEffectNoDrawBridge() {
        return effectNoDrawBridge;
    }

    public final void setMEffectNoDrawBridge(@Nullable NoDrawEffect bridge) {
        this.effectNoDrawBridge = bridge;
    }

    /**
     * Reads the shared static flag, so every card returns the same value.
     */
    public final boolean getIsPlusCard() {
        return isPlusCard;
    }

    // Shared by all card instances.
    public static boolean isPlusCard = false;

    /**
     * Writes a static field, so calling this on any one card changes the result for all cards.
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

        return StringsKt.startsWith(StringsKt.trim(text).toString(),
                "+", true);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored. This only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
