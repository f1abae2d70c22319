/*
 * Binds the activity_player_match_detail layout, rooted in a CoordinatorLayout, to seven typed
 * fields: an app bar, collapsing toolbar, toolbar, tab layout, pager, a LinearLayout and an
 * included sub-layout. inflate creates the root and passes it to bind, which finds each descendant
 * by id in order and throws at the first one missing. The included layout under layoutNoInternet
 * is wrapped by RawNoInternetConnectionBinding, so its inner views are reached through that
 * object.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public final class ActivityPlayerMatchDetailBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Sub-binding for the included view, built inside bind from the view found under this id.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final LinearLayout lnrMainData;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the arguments unchanged and unchecked; bind is what guarantees each was found.
   */
  public ActivityPlayerMatchDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet, @NonNull LinearLayout lnrMainData,
      @NonNull ViewPager pager, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.layoutNoInternet = layoutNoInternet;
    this.lnrMainData = lnrMainData;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerMatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params, and the root stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerMatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's root for bind; attaching, when asked, is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_player_match_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerMatchDetailBinding bind(@NonNull View rootView) {
    // Lives outside the labelled block so the id of the failed lookup survives the break.
    int id;
    // Lookups follow field order and the first null breaks out, so e.g. a missing pager leaves id
    // at R.id.pager and tabLayout and toolbar are never searched.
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
      // Found as a plain View and then wrapped, since the field holds the sub-binding rather than
      // this view.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.lnrMainData;
      LinearLayout lnrMainData = ViewBindings.findChildViewById(rootView, id);
      if (lnrMainData == null) {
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

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ActivityPlayerMatchDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, binding_layoutNoInternet, lnrMainData, pager, tabLayout, toolbar);
    }
    // getResourceName gives package:id/entry, so the NullPointerException below names the missing
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
