/*
 * Holds typed references to the root FrameLayout and fourteen children of the
 * fragment_xstream_login layout. The children are an ImageView, five TextViews, a checkbox, two
 * TextInputEditText fields, a nested FrameLayout, two LinearLayouts and two ProgressBars. inflate
 * builds the layout and passes its root to bind, and bind can also wrap a root inflated elsewhere.
 * bind resolves all fourteen children in a fixed order before calling the constructor, so each
 * final field holds a found view or no instance exists at all.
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

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.textfield.TextInputEditText;
import com.player.moveiptv.player.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentXstreamLoginBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to FrameLayout. It is distinct from flVpn, which is a
   * child found by id.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnRefreshDns;

  @NonNull
  public final TextView btnVpn;

  @NonNull
  public final AppCompatCheckBox cbRememberme;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etUserName;

  /**
   * A second FrameLayout, located by the fl_vpn id inside the root rather than being the root
   * itself.
   */
  @NonNull
  public final FrameLayout flVpn;

  @NonNull
  public final LinearLayout llMainData;

  /**
   * Two separate ProgressBars are bound, and both must be present in the layout.
   */
  @NonNull
  public final ProgressBar progressLogin;

  @NonNull
  public final ProgressBar progressMain;

  @NonNull
  public final LinearLayout sfLinear;

  @NonNull
  public final TextView txtLegalMsg;

  @NonNull
  public final TextView txtRemember;

  /**
   * Copies all fifteen references without validation. bind is the only path shown that ensures
   * none is null.
   */
  public FragmentXstreamLoginBinding(@NonNull FrameLayout rootView, @NonNull ImageView appLogo,
      @NonNull TextView btnLogin, @NonNull TextView btnRefreshDns, @NonNull TextView btnVpn,
      @NonNull AppCompatCheckBox cbRememberme, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etUserName, @NonNull FrameLayout flVpn,
      @NonNull LinearLayout llMainData, @NonNull ProgressBar progressLogin,
      @NonNull ProgressBar progressMain, @NonNull LinearLayout sfLinear,
      @NonNull TextView txtLegalMsg, @NonNull TextView txtRemember) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.btnLogin = btnLogin;
    this.btnRefreshDns = btnRefreshDns;
    this.btnVpn = btnVpn;
    this.cbRememberme = cbRememberme;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.flVpn = flVpn;
    this.llMainData = llMainData;
    this.progressLogin = progressLogin;
    this.progressMain = progressMain;
    this.sfLinear = sfLinear;
    this.txtLegalMsg = txtLegalMsg;
    this.txtRemember = txtRemember;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root has no parent-derived layout params and must be
   * added by the caller.
   */
  @NonNull
  public static FragmentXstreamLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXstreamLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is left to the code below, so the
    // inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_xstream_login, parent, false);
    // The parent must be non-null whenever attachToParent is true. The one-argument inflate never
    // sets it to true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs fourteen lookups in a fixed order and returns a binding only when every one of them finds
   * a view. The first failure stops the search, and the exception names that id.
   */
  @NonNull
  public static FragmentXstreamLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block before the constructor is reached. id is updated before every
    // lookup, so after a break it holds the id whose view was missing.
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // Ids here mix camelCase and snake_case resource names, for example btnRefreshDns next to
      // btn_login. Each id must match the layout exactly.
      id = R.id.btnRefreshDns;
      TextView btnRefreshDns = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshDns == null) {
        break missingId;
      }

      id = R.id.btn_vpn;
      TextView btnVpn = ViewBindings.findChildViewById(rootView, id);
      if (btnVpn == null) {
        break missingId;
      }

      id = R.id.cb_rememberme;
      AppCompatCheckBox cbRememberme = ViewBindings.findChildViewById(rootView, id);
      if (cbRememberme == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      TextInputEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      // This lookup expects a FrameLayout child with this id. A view of an incompatible type would
      // not satisfy the typed assignment.
      id = R.id.fl_vpn;
      FrameLayout flVpn = ViewBindings.findChildViewById(rootView, id);
      if (flVpn == null) {
        break missingId;
      }

      id = R.id.ll_main_data;
      LinearLayout llMainData = ViewBindings.findChildViewById(rootView, id);
      if (llMainData == null) {
        break missingId;
      }

      id = R.id.progress_login;
      ProgressBar progressLogin = ViewBindings.findChildViewById(rootView, id);
      if (progressLogin == null) {
        break missingId;
      }

      id = R.id.progress_main;
      ProgressBar progressMain = ViewBindings.findChildViewById(rootView, id);
      if (progressMain == null) {
        break missingId;
      }

      id = R.id.sf_linear;
      LinearLayout sfLinear = ViewBindings.findChildViewById(rootView, id);
      if (sfLinear == null) {
        break missingId;
      }

      id = R.id.txtLegalMsg;
      TextView txtLegalMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtLegalMsg == null) {
        break missingId;
      }

      id = R.id.txt_remember;
      TextView txtRemember = ViewBindings.findChildViewById(rootView, id);
      if (txtRemember == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout, even
      // after all fourteen children were found.
      return new FragmentXstreamLoginBinding((FrameLayout) rootView, appLogo, btnLogin,
          btnRefreshDns, btnVpn, cbRememberme, etPassword, etUserName, flVpn, llMainData,
          progressLogin, progressMain, sfLinear, txtLegalMsg, txtRemember);
    }
    // Example: if progress_main is missing, the first ten lookups succeed and id holds
    // R.id.progress_main. The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
