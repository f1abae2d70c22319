/*
 * Wraps one inflated layout whose root is a CoordinatorLayout, giving typed, final references to
 * that root and to 16 required child views. The inflate overloads build the view tree from the
 * layout resource and hand its root to bind. bind resolves every child by id in a fixed order and
 * stops at the first one it cannot find. Two children are included sub-layouts, so they are
 * exposed as nested binding objects rather than plain views. A finished instance never changes:
 * the fields are final and are set once by the constructor.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityClubProfileBinding {
  /**
   * Root of the tree the other fields were found in; bind casts the view it receives to this type.
   */
  public final CoordinatorLayout rootView;

  /**
   * Nested binding built from the adView child, so views inside that included layout are reached
   * through this object, not directly through this class.
   */
  public final RawAdHolderBinding adView;

  public final AppBarLayout appBarLayout;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final RelativeLayout container;

  public final ImageView imgBlurBackground;

  public final CircleImageView ivClub;

  public final RelativeLayout layoutCollapse;

  /**
   * Nested binding for the included layout found under the layoutNoInternet id.
   */
  public final RawNoInternetConnectionBinding layoutNoInternet;

  public final RelativeLayout rlClubData;

  public final RelativeLayout rlLogo;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final TextView tvCityName;

  public final TextView tvClubName;

  public final TextView tvViewer;

  public final ViewPager viewPager;

  /**
   * Stores the references exactly as passed, with no checks; only an instance returned by bind is
   * known to have every field non-null.
   */
  public ActivityClubProfileBinding(CoordinatorLayout rootView, RawAdHolderBinding adView,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
      RelativeLayout container, ImageView imgBlurBackground, CircleImageView ivClub,
      RelativeLayout layoutCollapse, RawNoInternetConnectionBinding layoutNoInternet,
      RelativeLayout rlClubData, RelativeLayout rlLogo, TabLayout tabLayout, Toolbar toolbar,
      TextView tvCityName, TextView tvClubName, TextView tvViewer, ViewPager viewPager) {
    this.rootView = rootView;
    this.adView = adView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.imgBlurBackground = imgBlurBackground;
    this.ivClub = ivClub;
    this.layoutCollapse = layoutCollapse;
    this.layoutNoInternet = layoutNoInternet;
    this.rlClubData = rlClubData;
    this.rlLogo = rlLogo;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvCityName = tvCityName;
    this.tvClubName = tvClubName;
    this.tvViewer = tvViewer;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same object bind received, narrowed to CoordinatorLayout.
   */
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  public static ActivityClubProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityClubProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the root itself, while a non-null parent
    // still supplies matching layout parameters; attaching happens explicitly below.
    View root = inflater.inflate(R.layout.activity_club_profile, parent, false);
    // Whenever attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityClubProfileBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adView;
      // A null result jumps past the return, leaving id set to the lookup that failed.
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // Hands the included layout's root to its own binding, which holds that sub-layout's views.
      RawAdHolderBinding binding_adView = RawAdHolderBinding.bind(adView);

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

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imgBlurBackground;
      ImageView imgBlurBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBlurBackground == null) {
        break missingId;
      }

      id = R.id.ivClub;
      CircleImageView ivClub = ViewBindings.findChildViewById(rootView, id);
      if (ivClub == null) {
        break missingId;
      }

      id = R.id.layoutCollapse;
      RelativeLayout layoutCollapse = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollapse == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.rlClubData;
      RelativeLayout rlClubData = ViewBindings.findChildViewById(rootView, id);
      if (rlClubData == null) {
        break missingId;
      }

      id = R.id.rlLogo;
      RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlLogo == null) {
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

      id = R.id.tvCityName;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tvClubName;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tvViewer;
      TextView tvViewer = ViewBindings.findChildViewById(rootView, id);
      if (tvViewer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 16 lookups succeeded; the cast assumes rootView is the layout's
      // CoordinatorLayout root and throws ClassCastException for any other view type.
      return new ActivityClubProfileBinding((CoordinatorLayout) rootView, binding_adView,
          appBarLayout, collapsingToolbar, container, imgBlurBackground, ivClub, layoutCollapse,
          binding_layoutNoInternet, rlClubData, rlLogo, tabLayout, toolbar, tvCityName, tvClubName,
          tvViewer, viewPager);
    }
    // Converts the failing id into its resource name for the message; for example, if both
    // tabLayout and toolbar are absent, tabLayout is checked first, so the message names the
    // tabLayout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields, so a caller gets either every view
    // or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
