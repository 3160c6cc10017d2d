package io.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fof.android.vlcplayer.R;

/**
 * Binds the dialog_delete_alert layout, whose root must be a FrameLayout and which must contain
 * the four TextViews held below.
 */
public final class DialogDeleteAlertBinding implements RootViewBinding {
  @NotNullValue
  public final FrameLayout root;

  @NotNullValue
  public final TextView btnCancel;

  @NotNullValue
  public final TextView btnOk;

  @NotNullValue
  public final TextView headerSimpleRecording;

  @NotNullValue
  public final TextView textInstruction;

  public DialogDeleteAlertBinding(@NotNullValue FrameLayout rootView, @NotNullValue TextView btnCancel,
      @NotNullValue TextView btnOk, @NotNullValue TextView headerSimpleRecording,
      @NotNullValue TextView textInstruction) {
    this.root = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.headerSimpleRecording = headerSimpleRecording;
    this.textInstruction = textInstruction;
  }

  @Override
  @NotNullValue
  public FrameLayout getRoot() {
    return root;
  }

  @NotNullValue
  public static DialogDeleteAlertBinding inflate(@NotNullValue LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNullValue
  public static DialogDeleteAlertBinding inflate(@NotNullValue LayoutInflater inflater,
      @NullableValue ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root itself is returned and bound. A true flag here
    // would return the parent instead. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(com.player.moveiptv.player.R.layout.dialog_delete_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNullValue
  public static DialogDeleteAlertBinding bind(@NotNullValue View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before its null check, so breaking out leaves id naming the first
    // missing view. Success returns from inside the block.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewFinder.findChild(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewFinder.findChild(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = com.player.moveiptv.player.R.id.header_simple_recording;
      TextView headerSimpleRecording = ViewFinder.findChild(rootView, id);
      if (headerSimpleRecording == null) {
        break missingId;
      }

      id = com.player.moveiptv.player.R.id.text_instruction;
      TextView textInstruction = ViewFinder.findChild(rootView, id);
      if (textInstruction == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new DialogDeleteAlertBinding((FrameLayout) rootView, btnCancel, btnOk,
          headerSimpleRecording, textInstruction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
