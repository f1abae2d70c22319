/*
 * Gives typed access to the views of the activity_match_highlight_video_player layout, whose root
 * is a CoordinatorLayout. inflate creates the layout and delegates to bind. bind finds seven
 * required children by id, wraps the included no-internet sub-layout in its own binding, and
 * builds the instance. It throws as soon as any child is absent, so a caller never receives a
 * partly filled binding.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMatchHighlightVideoPlayerBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Nested binding for the included no-internet layout, not the include's root view itself.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final RelativeLayout mainLayoutForTab;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only assigns fields; every presence check has already happened in bind.
   */
  public ActivityMatchHighlightVideoPlayerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull RelativeLayout mainLayoutForTab, @NonNull ViewPager pager,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.layoutNoInternet = layoutNoInternet;
    this.mainLayoutForTab = mainLayoutForTab;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchHighlightVideoPlayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the result is an unattached root with unresolved layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchHighlightVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root and not parent. When
    // attachment is asked for, it is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_match_highlight_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in order from appBarLayout to toolbar, and the first missing one decides
   * the reported id. If both pager and toolbar were absent, only pager's id would appear in the
   * message.
   */
  @NonNull
  public static ActivityMatchHighlightVideoPlayerBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block and reports its id below.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Fetched as a plain View and passed to RawNoInternetConnectionBinding.bind only after the
      // null check, so a missing include is reported under layoutNoInternet's own id.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.mainLayoutForTab;
      RelativeLayout mainLayoutForTab = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutForTab == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a CoordinatorLayout, even when every
      // child was found.
      return new ActivityMatchHighlightVideoPlayerBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, binding_layoutNoInternet, mainLayoutForTab, pager, tabLayout, toolbar);
    }
    // Runs only after a break, with id still set to the view that failed. The resource name gives
    // the message a readable package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
