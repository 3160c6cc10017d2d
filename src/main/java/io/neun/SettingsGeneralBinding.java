/*
 * Gives typed, non-null references to 24 children of the general settings layout under a
 * FrameLayout root: text views, one image view, many linear layouts and a RecyclerView. The static
 * inflate overloads create the view tree and delegate to bind, which checks the child IDs one
 * after another. bind either returns a binding holding all of them or throws, naming the first one
 * missing. Callers read the public final fields directly, and nothing in the class changes after
 * construction.
 */
package io.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.player.moveiptv.player.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SettingsGeneralBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the object getRoot returns; bind obtains it by casting the given
   * view, not by a lookup.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from the constructor's downloadp2p argument and found under R.id.downloadp2p; the
   * capital P in the field name is the only spelling difference.
   */
  @NonNull
  public final TextView downloadP2p;

  @NonNull
  public final TextView httpTextView;

  /**
   * The only ImageView child; bind requires it under R.id.iv_p2pradio.
   */
  @NonNull
  public final ImageView ivP2pradio;

  /**
   * Each LinearLayout field from here to llP2pstate2 is bound to the R.id entry of the matching
   * snake_case name, for example llAutoUpdatechannel247 to ll_auto_updatechannel247.
   */
  @NonNull
  public final LinearLayout llAutoChange;

  @NonNull
  public final LinearLayout llAutoStart;

  @NonNull
  public final LinearLayout llAutoUpdateEpg;

  @NonNull
  public final LinearLayout llAutoUpdateMovie;

  @NonNull
  public final LinearLayout llAutoUpdateShows;

  @NonNull
  public final LinearLayout llAutoUpdatechannel;

  @NonNull
  public final LinearLayout llAutoUpdatechannel247;

  @NonNull
  public final LinearLayout llManualChange;

  @NonNull
  public final LinearLayout llP2p;

  @NonNull
  public final LinearLayout llP2pStatics;

  @NonNull
  public final LinearLayout llP2pstate;

  @NonNull
  public final LinearLayout llP2pstate1;

  @NonNull
  public final LinearLayout llP2pstate2;

  @NonNull
  public final RecyclerView recyclerBackground;

  @NonNull
  public final TextView sfManualText;

  @NonNull
  public final TextView sfText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView txtp2pinfotext;

  @NonNull
  public final TextView uploadp2p;

  /**
   * Takes the 24 children positionally, in the same order as the fields. Many share a type, so
   * swapping two TextView or LinearLayout arguments still compiles and silently binds the wrong
   * views.
   */
  public SettingsGeneralBinding(@NonNull FrameLayout rootView, @NonNull TextView downloadp2p,
      @NonNull TextView httpTextView, @NonNull ImageView ivP2pradio,
      @NonNull LinearLayout llAutoChange, @NonNull LinearLayout llAutoStart,
      @NonNull LinearLayout llAutoUpdateEpg, @NonNull LinearLayout llAutoUpdateMovie,
      @NonNull LinearLayout llAutoUpdateShows, @NonNull LinearLayout llAutoUpdatechannel,
      @NonNull LinearLayout llAutoUpdatechannel247, @NonNull LinearLayout llManualChange,
      @NonNull LinearLayout llP2p, @NonNull LinearLayout llP2pStatics,
      @NonNull LinearLayout llP2pstate, @NonNull LinearLayout llP2pstate1,
      @NonNull LinearLayout llP2pstate2, @NonNull RecyclerView recyclerBackground,
      @NonNull TextView sfManualText, @NonNull TextView sfText, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView txtp2pinfotext,
      @NonNull TextView uploadp2p) {
    this.rootView = rootView;
    this.downloadP2p = downloadp2p;
    this.httpTextView = httpTextView;
    this.ivP2pradio = ivP2pradio;
    this.llAutoChange = llAutoChange;
    this.llAutoStart = llAutoStart;
    this.llAutoUpdateEpg = llAutoUpdateEpg;
    this.llAutoUpdateMovie = llAutoUpdateMovie;
    this.llAutoUpdateShows = llAutoUpdateShows;
    this.llAutoUpdatechannel = llAutoUpdatechannel;
    this.llAutoUpdatechannel247 = llAutoUpdatechannel247;
    this.llManualChange = llManualChange;
    this.llP2p = llP2p;
    this.llP2pStatics = llP2pStatics;
    this.llP2pstate = llP2pstate;
    this.llP2pstate1 = llP2pstate1;
    this.llP2pstate2 = llP2pstate2;
    this.recyclerBackground = recyclerBackground;
    this.sfManualText = sfManualText;
    this.sfText = sfText;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.txtp2pinfotext = txtp2pinfotext;
    this.uploadp2p = uploadp2p;
  }

  /**
   * Returns the FrameLayout passed to the constructor, the top of the inflated tree; every child
   * field lies beneath it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout root's layout_* attributes have no parent params to be applied to.
   */
  @NonNull
  public static SettingsGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent yields a root without parent layout params. attachToParent true requires a
    // non-null parent, because addView is called on it.
    final View root = inflater.inflate(R.layout.fragment_settings_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even when the view was just added to parent, so a missing child throws after the
    // root is already attached.
    return bind(root);
  }

  @NonNull
  public static SettingsGeneralBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // IDs are checked in the same order as the constructor arguments, so the error always names
      // the earliest missing one, even when several are absent.
      id = R.id.downloadp2p;
      TextView downloadp2p = ViewBindings.findChildViewById(rootView, id);
      if (downloadp2p == null) {
        break missingId;
      }

      id = R.id.httpTextView;
      TextView httpTextView = ViewBindings.findChildViewById(rootView, id);
      if (httpTextView == null) {
        break missingId;
      }

      id = R.id.iv_p2pradio;
      ImageView ivP2pradio = ViewBindings.findChildViewById(rootView, id);
      if (ivP2pradio == null) {
        break missingId;
      }

      id = R.id.ll_auto_change;
      LinearLayout llAutoChange = ViewBindings.findChildViewById(rootView, id);
      if (llAutoChange == null) {
        break missingId;
      }

      id = R.id.ll_auto_start;
      LinearLayout llAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (llAutoStart == null) {
        break missingId;
      }

      id = R.id.ll_auto_update_epg;
      LinearLayout llAutoUpdateEpg = ViewBindings.findChildViewById(rootView, id);
      if (llAutoUpdateEpg == null) {
        break missingId;
      }

      id = R.id.ll_auto_update_movie;
      LinearLayout llAutoUpdateMovie = ViewBindings.findChildViewById(rootView, id);
      if (llAutoUpdateMovie == null) {
        break missingId;
      }

      id = R.id.ll_auto_update_shows;
      LinearLayout llAutoUpdateShows = ViewBindings.findChildViewById(rootView, id);
      if (llAutoUpdateShows == null) {
        break missingId;
      }

      id = R.id.ll_auto_updatechannel;
      LinearLayout llAutoUpdatechannel = ViewBindings.findChildViewById(rootView, id);
      if (llAutoUpdatechannel == null) {
        break missingId;
      }

      id = R.id.ll_auto_updatechannel247;
      LinearLayout llAutoUpdatechannel247 = ViewBindings.findChildViewById(rootView, id);
      if (llAutoUpdatechannel247 == null) {
        break missingId;
      }

      id = R.id.ll_manual_change;
      LinearLayout llManualChange = ViewBindings.findChildViewById(rootView, id);
      if (llManualChange == null) {
        break missingId;
      }

      id = R.id.ll_p2p;
      LinearLayout llP2p = ViewBindings.findChildViewById(rootView, id);
      if (llP2p == null) {
        break missingId;
      }

      id = R.id.ll_p2p_statics;
      LinearLayout llP2pStatics = ViewBindings.findChildViewById(rootView, id);
      if (llP2pStatics == null) {
        break missingId;
      }

      id = R.id.ll_p2pstate;
      LinearLayout llP2pstate = ViewBindings.findChildViewById(rootView, id);
      if (llP2pstate == null) {
        break missingId;
      }

      id = R.id.ll_p2pstate1;
      LinearLayout llP2pstate1 = ViewBindings.findChildViewById(rootView, id);
      if (llP2pstate1 == null) {
        break missingId;
      }

      id = R.id.ll_p2pstate2;
      LinearLayout llP2pstate2 = ViewBindings.findChildViewById(rootView, id);
      if (llP2pstate2 == null) {
        break missingId;
      }

      id = R.id.recycler_background;
      RecyclerView recyclerBackground = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBackground == null) {
        break missingId;
      }

      id = R.id.sf_manual_text;
      TextView sfManualText = ViewBindings.findChildViewById(rootView, id);
      if (sfManualText == null) {
        break missingId;
      }

      id = R.id.sf_text;
      TextView sfText = ViewBindings.findChildViewById(rootView, id);
      if (sfText == null) {
        break missingId;
      }

      // These three IDs are bound as written, textView to R.id.textView and so on. They differ
      // only by suffix, so a mix-up in the layout is not caught here as long as each ID exists.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.txtp2pinfotext;
      TextView txtp2pinfotext = ViewBindings.findChildViewById(rootView, id);
      if (txtp2pinfotext == null) {
        break missingId;
      }

      id = R.id.uploadp2p;
      TextView uploadp2p = ViewBindings.findChildViewById(rootView, id);
      if (uploadp2p == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all 24 lookups pass, so a root of another type
      // gets through the null checks and then fails here with ClassCastException.
      return new SettingsGeneralBinding((FrameLayout) rootView, downloadp2p, httpTextView,
          ivP2pradio, llAutoChange, llAutoStart, llAutoUpdateEpg, llAutoUpdateMovie,
          llAutoUpdateShows, llAutoUpdatechannel, llAutoUpdatechannel247, llManualChange, llP2p,
          llP2pStatics, llP2pstate, llP2pstate1, llP2pstate2, recyclerBackground, sfManualText,
          sfText, textView, textView2, textView3, txtp2pinfotext, uploadp2p);
    }
    // Runs only after a break. id then holds the failed lookup's constant, for example
    // R.id.ll_p2pstate1 when that row is absent, and getResourceName turns it into a
    // package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
