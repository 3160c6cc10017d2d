/*
 * Binds the clear-cache settings layout, a FrameLayout root holding a back button and a clear
 * button, to typed fields. inflate builds the tree and passes it to bind, which looks up both
 * buttons by id and throws if either is absent. Code that already holds the inflated view can call
 * bind directly.
 */
package io.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.player.moveiptv.player.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SettingsClearCatchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvBtnBack;

  @NonNull
  public final TextView tvBtnClearCatch;

  public SettingsClearCatchBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBtnBack,
      @NonNull TextView tvBtnClearCatch) {
    this.rootView = rootView;
    this.tvBtnBack = tvBtnBack;
    this.tvBtnClearCatch = tvBtnClearCatch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsClearCatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsClearCatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; with attachToParent true, the parent
    // must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_settings_clear_catch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsClearCatchBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // id is set before each lookup. If tv_btn_back is found but tv_btn_clear_catch is not, the
    // break leaves id at tv_btn_clear_catch, and the message names it.
    missingId: {
      id = R.id.tv_btn_back;
      TextView tvBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnBack == null) {
        break missingId;
      }

      id = R.id.tv_btn_clear_catch;
      TextView tvBtnClearCatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnClearCatch == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException.
      return new SettingsClearCatchBinding((FrameLayout) rootView, tvBtnBack, tvBtnClearCatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
