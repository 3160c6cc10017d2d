/*
 * Holds typed references to the root FrameLayout and seven children of the dialog_vpn_userpass
 * layout: two EditText fields and five TextViews, including the OK and Cancel controls. inflate
 * builds the layout and hands its root to bind, and bind can also wrap a root inflated elsewhere.
 * Construction happens only once every child has been found, so no field is left unset.
 */
package io.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fof.android.vlcplayer.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogVpnUserpassBinding implements ViewBinding {
  /**
   * Same object that bind received, narrowed to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final TextView headerSimpleRecording;

  @NonNull
  public final TextView txtreqName;

  @NonNull
  public final TextView txtreqName1;

  /**
   * Copies the arguments into final fields without validation. bind is the path that guarantees
   * each one is non-null.
   */
  public DialogVpnUserpassBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull EditText etPass, @NonNull EditText etUserName,
      @NonNull TextView headerSimpleRecording, @NonNull TextView txtreqName,
      @NonNull TextView txtreqName1) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etPass = etPass;
    this.etUserName = etUserName;
    this.headerSimpleRecording = headerSimpleRecording;
    this.txtreqName = txtreqName;
    this.txtreqName1 = txtreqName1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so no layout params come from a container and the caller
   * attaches the root itself.
   */
  @NonNull
  public static DialogVpnUserpassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVpnUserpassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The inflater never attaches here, which keeps the
    // returned view the layout root.
    View root = inflater.inflate(com.player.moveiptv.player.R.layout.dialog_vpn_userpass, parent,
        false);
    // Adding manually requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the seven children one at a time and constructs the binding only after all seven are
   * found. Otherwise it throws, naming the first id that was not found.
   */
  @NonNull
  public static DialogVpnUserpassBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block jumps past the return to the exception code. Each assignment to
    // id before its lookup makes id name the view that failed.
    missingId: {
      // Button ids resolve through the imported R class, and the remaining ids through the fully
      // qualified one.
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

      id = com.player.moveiptv.player.R.id.et_pass;
      EditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = com.player.moveiptv.player.R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = com.player.moveiptv.player.R.id.header_simple_recording;
      TextView headerSimpleRecording = ViewBindings.findChildViewById(rootView, id);
      if (headerSimpleRecording == null) {
        break missingId;
      }

      id = com.player.moveiptv.player.R.id.txtreq_name;
      TextView txtreqName = ViewBindings.findChildViewById(rootView, id);
      if (txtreqName == null) {
        break missingId;
      }

      // Both txtreq_name and txtreq_name1 are required, so a layout that lacks either one fails
      // here.
      id = com.player.moveiptv.player.R.id.txtreq_name1;
      TextView txtreqName1 = ViewBindings.findChildViewById(rootView, id);
      if (txtreqName1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other view type.
      return new DialogVpnUserpassBinding((FrameLayout) rootView, btnCancel, btnOk, etPass,
          etUserName, headerSimpleRecording, txtreqName, txtreqName1);
    }
    // Example: a layout missing et_user_name passes the three lookups before it, leaves id at
    // R.id.et_user_name, and produces a message ending in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
