/*
 * Holds typed references to the ConstraintLayout root and four children of the
 * fragment_setting_privacy_consent layout: a SwitchMaterial, two TextViews and a
 * LinearLayoutCompat. inflate builds the layout and passes its root to bind, which resolves all
 * four children before it constructs the object.
 */
package io.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.player.moveiptv.player.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentSettingPrivacyConsentBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a ConstraintLayout, because bind casts it to that
   * type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial btnSwitchUserConsent;

  @NonNull
  public final TextView btnUserConsent;

  @NonNull
  public final LinearLayoutCompat llSubprofile;

  @NonNull
  public final TextView txtUserConsentMsg;

  /**
   * Stores the four children and the root without checks. bind guarantees they are non-null.
   */
  public FragmentSettingPrivacyConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial btnSwitchUserConsent, @NonNull TextView btnUserConsent,
      @NonNull LinearLayoutCompat llSubprofile, @NonNull TextView txtUserConsentMsg) {
    this.rootView = rootView;
    this.btnSwitchUserConsent = btnSwitchUserConsent;
    this.btnUserConsent = btnUserConsent;
    this.llSubprofile = llSubprofile;
    this.txtUserConsentMsg = txtUserConsentMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, and the caller must add it.
   */
  @NonNull
  public static FragmentSettingPrivacyConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingPrivacyConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root. The parent contributes
    // only layout params.
    View root = inflater.inflate(R.layout.fragment_setting_privacy_consent, parent, false);
    // A true flag with a null parent would fail on this call, so callers pair true with a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child in a fixed order and constructs the binding only when all four exist.
   * Otherwise it throws with the first missing id.
   */
  @NonNull
  public static FragmentSettingPrivacyConsentBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return. Because id is reassigned before each lookup, it identifies the
    // child that was not found.
    missingId: {
      id = R.id.btnSwitchUserConsent;
      SwitchMaterial btnSwitchUserConsent = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchUserConsent == null) {
        break missingId;
      }

      id = R.id.btnUserConsent;
      TextView btnUserConsent = ViewBindings.findChildViewById(rootView, id);
      if (btnUserConsent == null) {
        break missingId;
      }

      id = R.id.ll_subprofile;
      LinearLayoutCompat llSubprofile = ViewBindings.findChildViewById(rootView, id);
      if (llSubprofile == null) {
        break missingId;
      }

      id = R.id.txtUserConsentMsg;
      TextView txtUserConsentMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtUserConsentMsg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSettingPrivacyConsentBinding((ConstraintLayout) rootView,
          btnSwitchUserConsent, btnUserConsent, llSubprofile, txtUserConsentMsg);
    }
    // Example: if ll_subprofile is absent, the switch and button lookups pass, and id holds
    // R.id.ll_subprofile for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
