/*
 * Gives typed, non-null references to twelve children of the sub-profile list layout under a
 * FrameLayout root. They include a HorizontalGridView, a ProgressBar, a plain View and several
 * image, text and linear-layout views. The inflate overloads build the tree and pass its root to
 * bind, which looks up each child by ID in order and either constructs the binding or throws,
 * naming the first ID not found. All fields are final and set once by the constructor.
 */
package io.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;

import com.player.moveiptv.player.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SubProfileListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound from R.id.app_logo_top through the constructor's appLogoTop argument, so the field name
   * differs from both the ID and the parameter.
   */
  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageView ivLogoutorswitchp;

  @NonNull
  public final LinearLayout llAddNewUserTop;

  @NonNull
  public final LinearLayout llNoUserFound;

  @NonNull
  public final LinearLayout llSwitchProfile;

  @NonNull
  public final LinearLayout llVpnTop;

  /**
   * Declared as a plain View, so callers needing a subtype of what sits under R.id.online_view
   * must cast it themselves.
   */
  @NonNull
  public final View onlineView;

  @NonNull
  public final ProgressBar progressPlaylist;

  @NonNull
  public final HorizontalGridView recyclerConnections;

  @NonNull
  public final TextView tvOnlineUsername;

  @NonNull
  public final TextView txt0;

  @NonNull
  public final TextView txtWhoiswatching;

  /**
   * Arguments are positional and follow field order. The four LinearLayout, two ImageView and
   * three TextView parameters share types, so a reordered call compiles but swaps views.
   */
  public SubProfileListBinding(@NonNull FrameLayout rootView, @NonNull ImageView appLogoTop,
      @NonNull ImageView ivLogoutorswitchp, @NonNull LinearLayout llAddNewUserTop,
      @NonNull LinearLayout llNoUserFound, @NonNull LinearLayout llSwitchProfile,
      @NonNull LinearLayout llVpnTop, @NonNull View onlineView, @NonNull ProgressBar progressPlaylist,
      @NonNull HorizontalGridView recyclerConnections, @NonNull TextView tvOnlineUsername,
      @NonNull TextView txt0, @NonNull TextView txtWhoiswatching) {
    this.rootView = rootView;
    this.appLogo = appLogoTop;
    this.ivLogoutorswitchp = ivLogoutorswitchp;
    this.llAddNewUserTop = llAddNewUserTop;
    this.llNoUserFound = llNoUserFound;
    this.llSwitchProfile = llSwitchProfile;
    this.llVpnTop = llVpnTop;
    this.onlineView = onlineView;
    this.progressPlaylist = progressPlaylist;
    this.recyclerConnections = recyclerConnections;
    this.tvOnlineUsername = tvOnlineUsername;
    this.txt0 = txt0;
    this.txtWhoiswatching = txtWhoiswatching;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubProfileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater returns the detached root. If attachToParent is true,
    // the root is added to a parent that must be non-null before binding runs.
    final View root = inflater.inflate(R.layout.fragment_sub_profile_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubProfileListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // Lookups run in constructor-argument order. For example, with both ll_vpn_top and txt_0
      // missing, only ll_vpn_top is reported, because the block exits at the first null.
      id = R.id.app_logo_top;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.iv_logoutorswitchp;
      ImageView ivLogoutorswitchp = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoutorswitchp == null) {
        break missingId;
      }

      id = R.id.ll_add_new_user_top;
      LinearLayout llAddNewUserTop = ViewBindings.findChildViewById(rootView, id);
      if (llAddNewUserTop == null) {
        break missingId;
      }

      id = R.id.ll_no_user_found;
      LinearLayout llNoUserFound = ViewBindings.findChildViewById(rootView, id);
      if (llNoUserFound == null) {
        break missingId;
      }

      id = R.id.ll_switch_profile;
      LinearLayout llSwitchProfile = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchProfile == null) {
        break missingId;
      }

      id = R.id.ll_vpn_top;
      LinearLayout llVpnTop = ViewBindings.findChildViewById(rootView, id);
      if (llVpnTop == null) {
        break missingId;
      }

      id = R.id.online_view;
      View onlineView = ViewBindings.findChildViewById(rootView, id);
      if (onlineView == null) {
        break missingId;
      }

      id = R.id.progress_playlist;
      ProgressBar progressPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (progressPlaylist == null) {
        break missingId;
      }

      id = R.id.recycler_connections;
      HorizontalGridView recyclerConnections = ViewBindings.findChildViewById(rootView, id);
      if (recyclerConnections == null) {
        break missingId;
      }

      id = R.id.tv_online_username;
      TextView tvOnlineUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineUsername == null) {
        break missingId;
      }

      id = R.id.txt_0;
      TextView txt0 = ViewBindings.findChildViewById(rootView, id);
      if (txt0 == null) {
        break missingId;
      }

      id = R.id.txt_whoiswatching;
      TextView txtWhoiswatching = ViewBindings.findChildViewById(rootView, id);
      if (txtWhoiswatching == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all twelve checks, so a different root
      // type passes them and then throws ClassCastException.
      return new SubProfileListBinding((FrameLayout) rootView, appLogo, ivLogoutorswitchp,
          llAddNewUserTop, llNoUserFound, llSwitchProfile, llVpnTop, onlineView, progressPlaylist,
          recyclerConnections, tvOnlineUsername, txt0, txtWhoiswatching);
    }
    // Reached only through a break, with id holding the constant of the failed lookup, for example
    // R.id.progress_playlist; its full resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
