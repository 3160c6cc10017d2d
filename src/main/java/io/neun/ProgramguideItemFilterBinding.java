/*
 * Holds the single title text view of a program guide filter item together with its FrameLayout
 * root. Either inflate the layout, which calls bind, or call bind on an existing tree; bind fails
 * with an exception when the title is absent.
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

public final class ProgramguideItemFilterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView filterTitle;

  public ProgramguideItemFilterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView programguideFilterTitle) {
    this.rootView = rootView;
    // The constructor parameter is named programguideFilterTitle but is stored in the field
    // filterTitle.
    this.filterTitle = programguideFilterTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramguideItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramguideItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the view to it happens below, and only
    // when requested.
    View root = inflater.inflate(R.layout.programguide_item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramguideItemFilterBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // With one required view, a break always leaves id at programguide_filter_title, so the error
    // always names that view.
    missingId: {
      id = R.id.programguide_filter_title;
      TextView programguideFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (programguideFilterTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ProgramguideItemFilterBinding((FrameLayout) rootView, programguideFilterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
