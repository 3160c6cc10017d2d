/*
 * View binding for the success dialog layout. inflate creates the layout, attaches it to the
 * parent only when asked, and passes the root to bind. bind finds the message, done and title text
 * views by id and wraps them. It throws an exception naming the first id it cannot find.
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

public final class DialogSuccessBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView textMsg;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Stores the done and title views under the field names doneButton and dialogTitle.
   */
  public DialogSuccessBinding(@NonNull FrameLayout rootView, @NonNull TextView textMsg,
      @NonNull TextView txtDone, @NonNull TextView txtdialogTitle) {
    this.root = rootView;
    this.textMsg = textMsg;
    this.doneButton = txtDone;
    this.dialogTitle = txtdialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a requested attach is done next by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_sucess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's id.
    missingId: {
      id = R.id.text_msg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.txt_done;
      TextView txtDone = ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      id = R.id.txtdialog_title;
      TextView txtdialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtdialogTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new DialogSuccessBinding((FrameLayout) rootView, textMsg, txtDone, txtdialogTitle);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
