/*
 * Binds a layout whose children are added straight into a caller-supplied parent, then keeps final
 * references to thirty-five of them. These are seven ImageViews, seven RelativeLayouts, seven
 * AppCompatTextViews and fourteen plain Views, grouped by shared name suffixes. Unlike a binding
 * with its own root, inflate attaches the layout to the parent and then binds the parent itself,
 * so getRoot returns the container that was passed in. bind searches rootView for each id in field
 * order and builds the binding only when every lookup succeeds; otherwise it throws, naming the
 * first id not found. All fields are final and assigned once in the constructor.
 */
package io.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.player.moveiptv.player.R;
import androidx.annotation.NonNull;

public final class MenuLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view bind received; after inflate it is the
   * parent container, not a view created from the layout.
   */
  @NonNull
  public final View rootView;

  /**
   * Seven ImageViews, one per suffix; the same suffixes recur in the RelativeLayout and
   * AppCompatTextView groups below.
   */
  @NonNull
  public final ImageView civLogout;

  @NonNull
  public final ImageView civMovies;

  @NonNull
  public final ImageView civSearch;

  @NonNull
  public final ImageView civSetting;

  @NonNull
  public final ImageView civShows;

  @NonNull
  public final ImageView civhome;

  @NonNull
  public final ImageView civlivetv;

  /**
   * Seven RelativeLayouts, looked up only after all seven ImageViews were found.
   */
  @NonNull
  public final RelativeLayout cllLivetv;

  @NonNull
  public final RelativeLayout cllLogout;

  @NonNull
  public final RelativeLayout cllMovies;

  @NonNull
  public final RelativeLayout cllSearch;

  @NonNull
  public final RelativeLayout cllSetting;

  @NonNull
  public final RelativeLayout cllShows;

  @NonNull
  public final RelativeLayout cllhome;

  /**
   * Held with the appcompat widget type, so callers reach AppCompatTextView methods without
   * casting.
   */
  @NonNull
  public final AppCompatTextView txtHomeMenuLabel;

  @NonNull
  public final AppCompatTextView txtLiveTvLabel;

  @NonNull
  public final AppCompatTextView txtLogoutLabel;

  @NonNull
  public final AppCompatTextView txtMoviesLabel;

  @NonNull
  public final AppCompatTextView txtSearchLabel;

  @NonNull
  public final AppCompatTextView txtSettingLabel;

  @NonNull
  public final AppCompatTextView txtShowsLabel;

  /**
   * Fourteen plain View fields, two per suffix: a name, and the same name ending in 1.
   */
  @NonNull
  public final View viewHome;

  @NonNull
  public final View viewHome1;

  @NonNull
  public final View viewLiveTv;

  @NonNull
  public final View viewLiveTv1;

  @NonNull
  public final View viewLogout;

  @NonNull
  public final View viewLogout1;

  @NonNull
  public final View viewMovies;

  @NonNull
  public final View viewMovies1;

  @NonNull
  public final View viewSearch;

  @NonNull
  public final View viewSearch1;

  @NonNull
  public final View viewSetting;

  @NonNull
  public final View viewSetting1;

  @NonNull
  public final View viewShow;

  @NonNull
  public final View viewShow1;

  /**
   * Takes 36 arguments in field order, and bind passes them in that same order. Adding a view
   * means updating the field list, this signature, the assignments and the bind call together.
   * Swapped arguments of the same type, such as the View pairs, would still compile but would
   * store the wrong references.
   */
  public MenuLayoutBinding(@NonNull View rootView, @NonNull ImageView civLogout,
      @NonNull ImageView civMovies, @NonNull ImageView civSearch, @NonNull ImageView civSetting,
      @NonNull ImageView civShows, @NonNull ImageView civhome, @NonNull ImageView civlivetv,
      @NonNull RelativeLayout cllLivetv, @NonNull RelativeLayout cllLogout,
      @NonNull RelativeLayout cllMovies, @NonNull RelativeLayout cllSearch,
      @NonNull RelativeLayout cllSetting, @NonNull RelativeLayout cllShows,
      @NonNull RelativeLayout cllhome, @NonNull AppCompatTextView txtHomeMenuLabel,
      @NonNull AppCompatTextView txtLiveTvLabel, @NonNull AppCompatTextView txtLogoutLabel,
      @NonNull AppCompatTextView txtMoviesLabel, @NonNull AppCompatTextView txtSearchLabel,
      @NonNull AppCompatTextView txtSettingLabel, @NonNull AppCompatTextView txtShowsLabel,
      @NonNull View viewHome, @NonNull View viewHome1, @NonNull View viewLiveTv,
      @NonNull View viewLiveTv1, @NonNull View viewLogout, @NonNull View viewLogout1,
      @NonNull View viewMovies, @NonNull View viewMovies1, @NonNull View viewSearch,
      @NonNull View viewSearch1, @NonNull View viewSetting, @NonNull View viewSetting1,
      @NonNull View viewShow, @NonNull View viewShow1) {
    this.rootView = rootView;
    this.civLogout = civLogout;
    this.civMovies = civMovies;
    this.civSearch = civSearch;
    this.civSetting = civSetting;
    this.civShows = civShows;
    this.civhome = civhome;
    this.civlivetv = civlivetv;
    this.cllLivetv = cllLivetv;
    this.cllLogout = cllLogout;
    this.cllMovies = cllMovies;
    this.cllSearch = cllSearch;
    this.cllSetting = cllSetting;
    this.cllShows = cllShows;
    this.cllhome = cllhome;
    this.txtHomeMenuLabel = txtHomeMenuLabel;
    this.txtLiveTvLabel = txtLiveTvLabel;
    this.txtLogoutLabel = txtLogoutLabel;
    this.txtMoviesLabel = txtMoviesLabel;
    this.txtSearchLabel = txtSearchLabel;
    this.txtSettingLabel = txtSettingLabel;
    this.txtShowsLabel = txtShowsLabel;
    this.viewHome = viewHome;
    this.viewHome1 = viewHome1;
    this.viewLiveTv = viewLiveTv;
    this.viewLiveTv1 = viewLiveTv1;
    this.viewLogout = viewLogout;
    this.viewLogout1 = viewLogout1;
    this.viewMovies = viewMovies;
    this.viewMovies1 = viewMovies1;
    this.viewSearch = viewSearch;
    this.viewSearch1 = viewSearch1;
    this.viewSetting = viewSetting;
    this.viewSetting1 = viewSetting1;
    this.viewShow = viewShow;
    this.viewShow1 = viewShow1;
  }

  /**
   * Returns the view bind received, which after inflate is the caller's parent rather than a view
   * built from the layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Offers no attachToParent choice and no overload without a parent, because the layout's
   * children are always placed into the given parent.
   */
  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this explicit check turns a null parent into a
    // NullPointerException with message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // With a non-null root, the two-argument inflate attaches the inflated content to parent; its
    // return value is ignored because the lookups run on parent.
    inflater.inflate(R.layout.menu_layout, parent);
    // If the inflated content lacks any of the 35 ids, the children stay attached to parent even
    // though bind then throws.
    return bind(parent);
  }

  @NonNull
  public static MenuLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order: ImageViews, then RelativeLayouts, then AppCompatTextViews,
      // then the View pairs. Only the first missing id is ever reported.
      id = R.id.civLogout;
      ImageView civLogout = ViewBindings.findChildViewById(rootView, id);
      if (civLogout == null) {
        break missingId;
      }

      id = R.id.civMovies;
      ImageView civMovies = ViewBindings.findChildViewById(rootView, id);
      if (civMovies == null) {
        break missingId;
      }

      id = R.id.civSearch;
      ImageView civSearch = ViewBindings.findChildViewById(rootView, id);
      if (civSearch == null) {
        break missingId;
      }

      id = R.id.civSetting;
      ImageView civSetting = ViewBindings.findChildViewById(rootView, id);
      if (civSetting == null) {
        break missingId;
      }

      id = R.id.civShows;
      ImageView civShows = ViewBindings.findChildViewById(rootView, id);
      if (civShows == null) {
        break missingId;
      }

      id = R.id.civhome;
      ImageView civhome = ViewBindings.findChildViewById(rootView, id);
      if (civhome == null) {
        break missingId;
      }

      id = R.id.civlivetv;
      ImageView civlivetv = ViewBindings.findChildViewById(rootView, id);
      if (civlivetv == null) {
        break missingId;
      }

      // With all seven ImageViews found, a missing cllLivetv is reported here even if later views
      // are also missing.
      id = R.id.cllLivetv;
      RelativeLayout cllLivetv = ViewBindings.findChildViewById(rootView, id);
      if (cllLivetv == null) {
        break missingId;
      }

      id = R.id.cllLogout;
      RelativeLayout cllLogout = ViewBindings.findChildViewById(rootView, id);
      if (cllLogout == null) {
        break missingId;
      }

      id = R.id.cllMovies;
      RelativeLayout cllMovies = ViewBindings.findChildViewById(rootView, id);
      if (cllMovies == null) {
        break missingId;
      }

      id = R.id.cllSearch;
      RelativeLayout cllSearch = ViewBindings.findChildViewById(rootView, id);
      if (cllSearch == null) {
        break missingId;
      }

      id = R.id.cllSetting;
      RelativeLayout cllSetting = ViewBindings.findChildViewById(rootView, id);
      if (cllSetting == null) {
        break missingId;
      }

      id = R.id.cllShows;
      RelativeLayout cllShows = ViewBindings.findChildViewById(rootView, id);
      if (cllShows == null) {
        break missingId;
      }

      id = R.id.cllhome;
      RelativeLayout cllhome = ViewBindings.findChildViewById(rootView, id);
      if (cllhome == null) {
        break missingId;
      }

      // Reaching the label lookups means fourteen views have already been found.
      id = R.id.txtHomeMenuLabel;
      AppCompatTextView txtHomeMenuLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeMenuLabel == null) {
        break missingId;
      }

      id = R.id.txtLiveTvLabel;
      AppCompatTextView txtLiveTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveTvLabel == null) {
        break missingId;
      }

      id = R.id.txtLogoutLabel;
      AppCompatTextView txtLogoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLogoutLabel == null) {
        break missingId;
      }

      id = R.id.txtMoviesLabel;
      AppCompatTextView txtMoviesLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtMoviesLabel == null) {
        break missingId;
      }

      id = R.id.txtSearchLabel;
      AppCompatTextView txtSearchLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchLabel == null) {
        break missingId;
      }

      id = R.id.txtSettingLabel;
      AppCompatTextView txtSettingLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingLabel == null) {
        break missingId;
      }

      id = R.id.txtShowsLabel;
      AppCompatTextView txtShowsLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtShowsLabel == null) {
        break missingId;
      }

      // Pair lookups start here. Each unsuffixed view is checked just before its 1-suffixed twin,
      // so a layout missing both viewHome and viewHome1 reports viewHome.
      id = R.id.viewHome;
      View viewHome = ViewBindings.findChildViewById(rootView, id);
      if (viewHome == null) {
        break missingId;
      }

      id = R.id.viewHome1;
      View viewHome1 = ViewBindings.findChildViewById(rootView, id);
      if (viewHome1 == null) {
        break missingId;
      }

      id = R.id.viewLiveTv;
      View viewLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveTv == null) {
        break missingId;
      }

      id = R.id.viewLiveTv1;
      View viewLiveTv1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveTv1 == null) {
        break missingId;
      }

      id = R.id.viewLogout;
      View viewLogout = ViewBindings.findChildViewById(rootView, id);
      if (viewLogout == null) {
        break missingId;
      }

      id = R.id.viewLogout1;
      View viewLogout1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLogout1 == null) {
        break missingId;
      }

      id = R.id.viewMovies;
      View viewMovies = ViewBindings.findChildViewById(rootView, id);
      if (viewMovies == null) {
        break missingId;
      }

      id = R.id.viewMovies1;
      View viewMovies1 = ViewBindings.findChildViewById(rootView, id);
      if (viewMovies1 == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      id = R.id.viewSearch1;
      View viewSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch1 == null) {
        break missingId;
      }

      id = R.id.viewSetting;
      View viewSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewSetting == null) {
        break missingId;
      }

      id = R.id.viewSetting1;
      View viewSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSetting1 == null) {
        break missingId;
      }

      id = R.id.viewShow;
      View viewShow = ViewBindings.findChildViewById(rootView, id);
      if (viewShow == null) {
        break missingId;
      }

      // Last of the 35 lookups; only after this check passes does the method construct the
      // binding.
      id = R.id.viewShow1;
      View viewShow1 = ViewBindings.findChildViewById(rootView, id);
      if (viewShow1 == null) {
        break missingId;
      }

      // rootView is passed as is, with no cast, so any View that contains all 35 ids can serve as
      // the root.
      return new MenuLayoutBinding(rootView, civLogout, civMovies, civSearch, civSetting, civShows, civhome, civlivetv, cllLivetv, cllLogout, cllMovies, cllSearch, cllSetting, cllShows, cllhome, txtHomeMenuLabel, txtLiveTvLabel, txtLogoutLabel, txtMoviesLabel, txtSearchLabel, txtSettingLabel, txtShowsLabel, viewHome, viewHome1, viewLiveTv, viewLiveTv1, viewLogout, viewLogout1, viewMovies, viewMovies1, viewSearch, viewSearch1, viewSetting, viewSetting1, viewShow, viewShow1);
    }
    // getResourceName returns a package:type/entry string, so a missing viewSearch1 is reported by
    // its entry name after the id type rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
