/*
 * Holds typed references to the root FrameLayout and six children of the
 * fragment_catchup_viewpager layout: a PageHeaderView, a LinearLayout, a ProgressBar, a TabLayout,
 * a ViewPager and a TextView. inflate builds the layout and hands its root to bind, and bind can
 * also be called directly on an existing root. bind builds the object only after all six lookups
 * succeed, so every final field refers to a real view.
 */
package io.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.player.moveiptv.player.R;
import com.ixsalin.iptv.android.views.PageHeaderView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentCatchupViewpagerBinding implements ViewBinding {
  /**
   * Same object that was given to bind, cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PageHeaderView headerView;

  @NonNull
  public final LinearLayout llSearchMain;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout searchTabLayout;

  @NonNull
  public final ViewPager searchViewPager;

  @NonNull
  public final TextView textNoData;

  /**
   * Assigns each reference without checks. bind is what ensures they are non-null before calling
   * this.
   */
  public FragmentCatchupViewpagerBinding(@NonNull FrameLayout rootView,
      @NonNull PageHeaderView headerView, @NonNull LinearLayout llSearchMain,
      @NonNull ProgressBar progressBar, @NonNull TabLayout searchTabLayout,
      @NonNull ViewPager searchViewPager, @NonNull TextView textNoData) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.llSearchMain = llSearchMain;
    this.progressBar = progressBar;
    this.searchTabLayout = searchTabLayout;
    this.searchViewPager = searchViewPager;
    this.textNoData = textNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the root has no parent-derived layout params until a caller
   * adds it.
   */
  @NonNull
  public static FragmentCatchupViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatchupViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the two dialog bindings, both the layout and every id here come from the single
    // imported R class.
    View root = inflater.inflate(R.layout.fragment_catchup_viewpager, parent, false);
    // When attachToParent is true, parent must not be null. The root is added after inflation
    // because the inflater was told not to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the six lookups in declaration order and returns a binding only when none of them is
   * null. The first null ends the search and leads to an exception.
   */
  @NonNull
  public static FragmentCatchupViewpagerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking here skips the constructor and falls through to the exception code, with id still
    // set to the lookup that failed.
    missingId: {
      id = R.id.header_view;
      PageHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ll_search_main;
      LinearLayout llSearchMain = ViewBindings.findChildViewById(rootView, id);
      if (llSearchMain == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The tab and pager lookups are separate steps, so a layout with only one of them fails at
      // whichever is missing.
      id = R.id.search_tabLayout;
      TabLayout searchTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTabLayout == null) {
        break missingId;
      }

      id = R.id.search_viewPager;
      ViewPager searchViewPager = ViewBindings.findChildViewById(rootView, id);
      if (searchViewPager == null) {
        break missingId;
      }

      id = R.id.text_no_data;
      TextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a FrameLayout.
      return new FragmentCatchupViewpagerBinding((FrameLayout) rootView, headerView, llSearchMain,
          progressBar, searchTabLayout, searchViewPager, textNoData);
    }
    // Example: without search_viewPager, the four earlier lookups succeed and id holds
    // R.id.search_viewPager. Its full resource name then ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
