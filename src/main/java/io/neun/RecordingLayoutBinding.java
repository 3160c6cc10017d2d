/*
 * Binds the layoutrecording layout, whose root LinearLayout also serves as dashboardVideos, and
 * finds a VerticalGridView and three TextViews by id. bind returns a complete binding or throws
 * NullPointerException naming the first child it could not find.
 */
package io.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import com.player.moveiptv.player.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RecordingLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout dashboardVideos;

  @NonNull
  public final VerticalGridView recyclerView;

  @NonNull
  public final TextView textNoData;

  @NonNull
  public final TextView freeLabel;

  @NonNull
  public final TextView howMuch;

  public RecordingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dashboardVideos, @NonNull VerticalGridView recyclerView,
      @NonNull TextView textNoData, @NonNull TextView freeLabel, @NonNull TextView howMuch) {
    this.rootView = rootView;
    this.dashboardVideos = dashboardVideos;
    this.recyclerView = recyclerView;
    this.textNoData = textNoData;
    this.freeLabel = freeLabel;
    this.howMuch = howMuch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; it is added to parent only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layoutrecording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root itself rather than looked up, so it can never be missing; this cast
      // runs first, so a root that is not a LinearLayout fails before any lookup.
      LinearLayout dashboardVideos = (LinearLayout) rootView;
      id = R.id.recyclerView;
      VerticalGridView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_no_data;
      TextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      id = R.id.txtfreelable;
      TextView freeLabel = ViewBindings.findChildViewById(rootView, id);
      if (freeLabel == null) {
        break missingId;
      }

      id = R.id.txthowmuch;
      TextView howMuch = ViewBindings.findChildViewById(rootView, id);
      if (howMuch == null) {
        break missingId;
      }

      // rootView and dashboardVideos end up as the same object.
      return new RecordingLayoutBinding((LinearLayout) rootView, dashboardVideos, recyclerView,
          textNoData, freeLabel, howMuch);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
