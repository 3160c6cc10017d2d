/*
 * Holds typed references to the root FrameLayout and eight children of the
 * dialog_epishode_season_request layout: four EditText fields and four TextViews, two of which are
 * the OK and Cancel controls. An instance comes from inflate, which builds the layout and passes
 * its root to bind, or from bind on a root inflated elsewhere. bind resolves every child before it
 * calls the constructor, so all fields are set once and stay final.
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

public final class DialogEpisodeSeasonRequestBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final EditText etDes;

  @NonNull
  public final EditText etEpisode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etSeasonNo;

  @NonNull
  public final TextView headerSimpleRecording;

  @NonNull
  public final TextView txtreqName;

  /**
   * Stores the references as given, without checking them. The non-null guarantee comes from bind,
   * which only reaches this call after every lookup has succeeded.
   */
  public DialogEpisodeSeasonRequestBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull EditText etDes,
      @NonNull EditText etEpisode, @NonNull EditText etName, @NonNull EditText etSeasonNo,
      @NonNull TextView headerSimpleRecording, @NonNull TextView txtreqName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etDes = etDes;
    this.etEpisode = etEpisode;
    this.etName = etName;
    this.etSeasonNo = etSeasonNo;
    this.headerSimpleRecording = headerSimpleRecording;
    this.txtreqName = txtreqName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. The root therefore gets no layout params from a parent,
   * and the caller must add it to a container.
   */
  @NonNull
  public static DialogEpisodeSeasonRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEpisodeSeasonRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done below instead, so the view returned is the layout root rather
    // than the parent.
    View root = inflater.inflate(
        com.player.moveiptv.player.R.layout.dialog_epishode_season_request, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument inflate always passes false,
    // so its null parent is never dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id in a fixed order and returns a binding only if all of them
   * are found. The first missing view stops the lookups and raises an exception that names it.
   */
  @NonNull
  public static DialogEpisodeSeasonRequestBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor call. Because id
    // is assigned before each lookup, it still holds the id that failed.
    missingId: {
      // The two button ids resolve through the imported R class. The other ids and the layout
      // resolve through the fully qualified R class.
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

      id = com.player.moveiptv.player.R.id.et_des;
      EditText etDes = ViewBindings.findChildViewById(rootView, id);
      if (etDes == null) {
        break missingId;
      }

      id = com.player.moveiptv.player.R.id.et_episode;
      EditText etEpisode = ViewBindings.findChildViewById(rootView, id);
      if (etEpisode == null) {
        break missingId;
      }

      id = com.player.moveiptv.player.R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = com.player.moveiptv.player.R.id.et_season_no;
      EditText etSeasonNo = ViewBindings.findChildViewById(rootView, id);
      if (etSeasonNo == null) {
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

      // Throws ClassCastException if the root given to bind is not a FrameLayout, even when all
      // children were found.
      return new DialogEpisodeSeasonRequestBinding((FrameLayout) rootView, btnCancel, btnOk, etDes,
          etEpisode, etName, etSeasonNo, headerSimpleRecording, txtreqName);
    }
    // Example: if et_episode is absent, the first three lookups succeed and id holds
    // R.id.et_episode. The message then ends with that id's full resource name, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
