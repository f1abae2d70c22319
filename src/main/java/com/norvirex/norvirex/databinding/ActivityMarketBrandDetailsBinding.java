/*
 * Holds typed references to the views of the activity_market_brand_details layout so callers do
 * not repeat id lookups. Either inflate overload parses the layout and passes the new tree to
 * bind. bind searches below the root for each required id in a fixed order and fails on the first
 * one absent. Two of the found views are wrapped in the nested bindings
 * RawNoInternetConnectionBinding and RawMarketEmptyViewActionBinding. The root itself fills both
 * rootView and lnrMain, so every final field points into one inflated tree.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityMarketBrandDetailsBinding {
  /**
   * Top of the inflated tree; bind casts it to CoordinatorLayout, so the layout's root element has
   * to be one or binding fails with ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CircleImageView imgLogo;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final AppCompatImageView ivDefault;

  /**
   * A nested binding over the included no-internet block rather than a View; its inner views are
   * reached through this object.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final LinearLayout lnrCollapse;

  /**
   * Same object as rootView: bind reuses the root for this field instead of looking up an id, so
   * both names refer to one CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout lnrMain;

  @NonNull
  public final ViewPager pagerImages;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvChangeLocation;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLocationAndViewer;

  @NonNull
  public final TextView tvPostLocation;

  /**
   * Nested binding for the block found under R.id.viewEmpty, built only after that view was
   * confirmed present.
   */
  @NonNull
  public final RawMarketEmptyViewActionBinding viewEmpty;

  @NonNull
  public final LinearLayout viewLocation;

  /**
   * Stores the references exactly as given and checks nothing; only bind enforces that each view
   * exists, so code calling this directly must supply the real views itself.
   */
  public ActivityMarketBrandDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RelativeLayout container, @NonNull CircleImageView imgLogo,
      @NonNull ScrollingPagerIndicator indicator, @NonNull AppCompatImageView ivDefault,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull LinearLayout lnrCollapse, @NonNull CoordinatorLayout lnrMain,
      @NonNull ViewPager pagerImages, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView tvBrandName,
      @NonNull TextView tvChangeLocation, @NonNull TextView tvDescription,
      @NonNull TextView tvLocationAndViewer, @NonNull TextView tvPostLocation,
      @NonNull RawMarketEmptyViewActionBinding viewEmpty, @NonNull LinearLayout viewLocation) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.imgLogo = imgLogo;
    this.indicator = indicator;
    this.ivDefault = ivDefault;
    this.layoutNoInternet = layoutNoInternet;
    this.lnrCollapse = lnrCollapse;
    this.lnrMain = lnrMain;
    this.pagerImages = pagerImages;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvBrandName = tvBrandName;
    this.tvChangeLocation = tvChangeLocation;
    this.tvDescription = tvDescription;
    this.tvLocationAndViewer = tvLocationAndViewer;
    this.tvPostLocation = tvPostLocation;
    this.viewEmpty = viewEmpty;
    this.viewLocation = viewLocation;
  }

  /**
   * Returns the top of the tree, the same CoordinatorLayout also held in lnrMain.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params generated from a container and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityMarketBrandDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketBrandDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root afterwards; giving parent here still lets the
    // inflater build the root's layout params from it. With attachToParent true and parent null,
    // the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_market_brand_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding only if every required child is found below rootView. It throws
   * NullPointerException naming the first missing id, or ClassCastException if the root is not a
   * CoordinatorLayout or a found view has a different class than its variable, because the generic
   * lookup casts on assignment.
   */
  @NonNull
  public static ActivityMarketBrandDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labelled block lets every lookup share the single throw after it. Setting id before each
    // lookup means a break leaves id holding the lookup that failed. For example, a layout lacking
    // both imgLogo and toolbar reports imgLogo, because imgLogo is checked first.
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

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      CircleImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivDefault;
      AppCompatImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      // Fetched as a plain View, because the included layout is wrapped in its own binding just
      // below. Wrapping happens after the null check, so the nested bind is never handed null.
      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.lnrCollapse;
      LinearLayout lnrCollapse = ViewBindings.findChildViewById(rootView, id);
      if (lnrCollapse == null) {
        break missingId;
      }

      // No lookup and no id assignment here: the root is reused. A root of the wrong type
      // therefore surfaces as ClassCastException, not as the missing-view message.
      CoordinatorLayout lnrMain = (CoordinatorLayout) rootView;

      id = R.id.pagerImages;
      ViewPager pagerImages = ViewBindings.findChildViewById(rootView, id);
      if (pagerImages == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBrandName;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tvChangeLocation;
      TextView tvChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLocation == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLocationAndViewer;
      TextView tvLocationAndViewer = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAndViewer == null) {
        break missingId;
      }

      id = R.id.tvPostLocation;
      TextView tvPostLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPostLocation == null) {
        break missingId;
      }

      // Same two-step pattern as layoutNoInternet: found as a View, then wrapped once it is known
      // to be present.
      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawMarketEmptyViewActionBinding binding_viewEmpty = RawMarketEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.viewLocation;
      LinearLayout viewLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewLocation == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, as rootView and as
      // lnrMain.
      return new ActivityMarketBrandDetailsBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, container, imgLogo, indicator, ivDefault, binding_layoutNoInternet,
          lnrCollapse, lnrMain, pagerImages, progressBar, recyclerView, toolbar, tvBrandName,
          tvChangeLocation, tvDescription, tvLocationAndViewer, tvPostLocation,
          binding_viewEmpty, viewLocation);
    }
    // getResourceName turns the failing int id into its full name in package:type/entry form, so
    // the message names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
