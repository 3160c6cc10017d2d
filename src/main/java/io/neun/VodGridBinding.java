/*
 * Holds typed references to the views of one VOD grid item: a RelativeLayout root, a card, a
 * watched overlay frame, four status images, a poster image and container, a bottom row, and name
 * and description texts. inflate builds the vod_grid_layout and passes its root to bind. bind
 * looks up eleven required children in a fixed order and either builds the binding or throws
 * naming the first missing id. The root is stored twice, as rootLayout and as vodFrame.
 */
package io.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.player.moveiptv.player.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VodGridBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout watchedFrame;

  /**
   * The same object as rootLayout, since bind passes the root view for both.
   */
  @NonNull
  public final RelativeLayout vodFrame;

  @NonNull
  public final ImageView favouriteImage;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final ImageView recentWatchImage;

  @NonNull
  public final ImageView videoOfTheDayImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView mediaImage;

  @NonNull
  public final RelativeLayout moviePosterLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView nameText;

  public VodGridBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout flwatched, @NonNull RelativeLayout frameVod,
      @NonNull ImageView imgFavourite, @NonNull ImageView imgLock, @NonNull ImageView ivRecentWatch,
      @NonNull ImageView layoutVideoOfTheDay, @NonNull LinearLayout linearBottom,
      @NonNull ImageView mediaImage, @NonNull RelativeLayout rlMoviePoster,
      @NonNull TextView textDescription, @NonNull TextView textName) {
    this.rootLayout = rootView;
    this.cardView = cardView;
    this.watchedFrame = flwatched;
    this.vodFrame = frameVod;
    this.favouriteImage = imgFavourite;
    this.lockImage = imgLock;
    this.recentWatchImage = ivRecentWatch;
    this.videoOfTheDayImage = layoutVideoOfTheDay;
    this.bottomLayout = linearBottom;
    this.mediaImage = mediaImage;
    this.moviePosterLayout = rlMoviePoster;
    this.descriptionText = textDescription;
    this.nameText = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VodGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so that inflate returns the item root
    // and not the parent, and bind receives the item root.
    View root = inflater.inflate(R.layout.vod_grid_layout, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodGridBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it still holds the id that was not found.
    int id;
    // Any failed lookup breaks from this labelled block and skips the return. For example, if
    // media_image is absent, the eight earlier checks pass, id is left at R.id.media_image, and
    // the exception names it.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.flwatched;
      FrameLayout flwatched = ViewBindings.findChildViewById(rootView, id);
      if (flwatched == null) {
        break missingId;
      }

      // Not looked up as a child: the root itself is used here, so frameVod has no missing-id
      // check. If the root is not a RelativeLayout, the cast throws a ClassCastException before
      // the remaining lookups run.
      RelativeLayout frameVod = (RelativeLayout) rootView;

      id = R.id.img_favourite;
      ImageView imgFavourite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavourite == null) {
        break missingId;
      }

      id = R.id.img_lock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.iv_recent_watch;
      ImageView ivRecentWatch = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentWatch == null) {
        break missingId;
      }

      id = R.id.layoutVideoOfTheDay;
      ImageView layoutVideoOfTheDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoOfTheDay == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.media_image;
      ImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.rl_movie_poster;
      RelativeLayout rlMoviePoster = ViewBindings.findChildViewById(rootView, id);
      if (rlMoviePoster == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The root is cast again for rootLayout, so the binding gets the same view in both root
      // fields.
      return new VodGridBinding((RelativeLayout) rootView, cardView, flwatched, frameVod,
          imgFavourite, imgLock, ivRecentWatch, layoutVideoOfTheDay, linearBottom, mediaImage,
          rlMoviePoster, textDescription, textName);
    }
    // Turns the numeric id left over from the failed check into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
