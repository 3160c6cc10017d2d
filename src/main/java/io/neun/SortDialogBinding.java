/*
 * Holds typed references to the views of the sort dialog: a FrameLayout root, OK and Cancel text
 * buttons, four option rows and two labels. inflate builds the layout and hands its root to bind.
 * bind looks up each of the eight required children in a fixed order and either builds the binding
 * or throws naming the first one that is missing. The fields are final and set only in the
 * constructor.
 */
package io.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fof.android.vlcplayer.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SortDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final LinearLayout azLayout;

  @NonNull
  public final LinearLayout defaultLayout;

  @NonNull
  public final LinearLayout latestLayout;

  @NonNull
  public final LinearLayout zaLayout;

  @NonNull
  public final TextView defaultNameText;

  @NonNull
  public final TextView latestRecentlyAddedText;

  public SortDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull LinearLayout llAz, @NonNull LinearLayout llDefault,
      @NonNull LinearLayout llLatest, @NonNull LinearLayout llZa, @NonNull TextView txtdefaultname,
      @NonNull TextView txtlatestrecentlyadded) {
    this.rootLayout = rootView;
    this.cancelButton = btnCancel;
    this.okButton = btnOk;
    this.azLayout = llAz;
    this.defaultLayout = llDefault;
    this.latestLayout = llLatest;
    this.zaLayout = llZa;
    this.defaultNameText = txtdefaultname;
    this.latestRecentlyAddedText = txtlatestrecentlyadded;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching. If the inflater attached it, inflate
    // would return the parent instead of the dialog root, and bind needs the dialog root.
    View root = inflater.inflate(com.player.moveiptv.player.R.layout.dialog_sort_by, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortDialogBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it still names the view that failed.
    int id;
    // A null lookup breaks out of this block, past the return, to the exception below. For
    // example, if btn_ok is absent, id still holds R.id.btn_ok and the message names it.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = com.player.moveiptv.player.R.id.ll_az;
      LinearLayout llAz = ViewBindings.findChildViewById(rootView, id);
      if (llAz == null) {
        break missingId;
      }

      id = com.player.moveiptv.player.R.id.ll_default;
      LinearLayout llDefault = ViewBindings.findChildViewById(rootView, id);
      if (llDefault == null) {
        break missingId;
      }

      id = com.player.moveiptv.player.R.id.ll_latest;
      LinearLayout llLatest = ViewBindings.findChildViewById(rootView, id);
      if (llLatest == null) {
        break missingId;
      }

      id = com.player.moveiptv.player.R.id.ll_za;
      LinearLayout llZa = ViewBindings.findChildViewById(rootView, id);
      if (llZa == null) {
        break missingId;
      }

      id = com.player.moveiptv.player.R.id.txtdefaultname;
      TextView txtdefaultname = ViewBindings.findChildViewById(rootView, id);
      if (txtdefaultname == null) {
        break missingId;
      }

      id = com.player.moveiptv.player.R.id.txtlatestrecentlyadded;
      TextView txtlatestrecentlyadded = ViewBindings.findChildViewById(rootView, id);
      if (txtlatestrecentlyadded == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with any other root type fails here with a
      // ClassCastException.
      return new SortDialogBinding((FrameLayout) rootView, btnCancel, btnOk, llAz, llDefault,
          llLatest, llZa, txtdefaultname, txtlatestrecentlyadded);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
