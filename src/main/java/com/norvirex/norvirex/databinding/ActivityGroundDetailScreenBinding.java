/*
 * Gives typed, final references to the views of the ground detail screen layout, so callers reach
 * each view through a field instead of repeated lookups. Either inflate variant builds the view
 * tree from R.layout.activity_ground_detail_screen and hands its root to bind. bind looks up every
 * required id under that root, wraps the two included sub-layouts in their own binding objects,
 * and passes them all to the constructor. If any id is absent, bind throws instead of returning a
 * partly filled object, so every field of a returned binding is set. The root must be a
 * RelativeLayout, and getRoot returns it.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds no state beyond the view references below, and none of its methods sets a view's content.
 */
public final class ActivityGroundDetailScreenBinding {
  /**
   * Outermost view of the inflated tree. bind casts the root it is given to RelativeLayout, so a
   * root of another type fails there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnBook;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageView imgKmsDivider;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final AppCompatImageView ivDefault;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final CoordinatorLayout layCoordinate;

  @NonNull
  public final LinearLayout layInsights;

  /**
   * Holds a binding object for an included sub-layout rather than a plain view. bind finds the
   * view with id layoutNoInternet, passes it to RawNoInternetConnectionBinding.bind and stores the
   * result here, so the sub-layout's own views are reached through this object.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final LinearLayout llBottomData;

  @NonNull
  public final LinearLayout lnrContact;

  @NonNull
  public final LinearLayout lnrIcons;

  @NonNull
  public final LinearLayout lnrMain;

  @NonNull
  public final LinearLayout lnrMainData;

  @NonNull
  public final LinearLayout lnrRating;

  @NonNull
  public final LottieAnimationView lottieInsights;

  @NonNull
  public final ViewPager pagerImages;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rltMain;

  @NonNull
  public final RelativeLayout rltTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvInsight;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRatings;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvToolBarTitle;

  @NonNull
  public final TextView tvTotalRatings;

  @NonNull
  public final TextView tvTotalViews;

  /**
   * Built the same way as layoutNoInternet, from the view with id viewEmpty passed to
   * RawEmptyViewBinding.bind.
   */
  @NonNull
  public final RawEmptyViewBinding viewEmpty;

  @NonNull
  public final ViewPager viewPager;

  public ActivityGroundDetailScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnBook, @NonNull CardView cardBottom,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull AppCompatImageView imgKmsDivider, @NonNull ScrollingPagerIndicator indicator,
      @NonNull AppCompatImageView ivDefault, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivShare, @NonNull CoordinatorLayout layCoordinate,
      @NonNull LinearLayout layInsights, @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull LinearLayout llBottomData, @NonNull LinearLayout lnrContact,
      @NonNull LinearLayout lnrIcons, @NonNull LinearLayout lnrMain,
      @NonNull LinearLayout lnrMainData, @NonNull LinearLayout lnrRating,
      @NonNull LottieAnimationView lottieInsights, @NonNull ViewPager pagerImages,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rltMain,
      @NonNull RelativeLayout rltTop, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvCenterTitle, @NonNull TextView tvContact,
      @NonNull TextView tvCost, @NonNull TextView tvInsight, @NonNull TextView tvLocation,
      @NonNull TextView tvRatings, @NonNull TextView tvShare, @NonNull TextView tvToolBarTitle,
      @NonNull TextView tvTotalRatings, @NonNull TextView tvTotalViews,
      @NonNull RawEmptyViewBinding viewEmpty, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBook = btnBook;
    this.cardBottom = cardBottom;
    this.collapsingToolbar = collapsingToolbar;
    this.imgKmsDivider = imgKmsDivider;
    this.indicator = indicator;
    this.ivDefault = ivDefault;
    this.ivEdit = ivEdit;
    this.ivShare = ivShare;
    this.layCoordinate = layCoordinate;
    this.layInsights = layInsights;
    this.layoutNoInternet = layoutNoInternet;
    this.llBottomData = llBottomData;
    this.lnrContact = lnrContact;
    this.lnrIcons = lnrIcons;
    this.lnrMain = lnrMain;
    this.lnrMainData = lnrMainData;
    this.lnrRating = lnrRating;
    this.lottieInsights = lottieInsights;
    this.pagerImages = pagerImages;
    this.progressBar = progressBar;
    this.rltMain = rltMain;
    this.rltTop = rltTop;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvCenterTitle = tvCenterTitle;
    this.tvContact = tvContact;
    this.tvCost = tvCost;
    this.tvInsight = tvInsight;
    this.tvLocation = tvLocation;
    this.tvRatings = tvRatings;
    this.tvShare = tvShare;
    this.tvToolBarTitle = tvToolBarTitle;
    this.tvTotalRatings = tvTotalRatings;
    this.tvTotalViews = tvTotalViews;
    this.viewEmpty = viewEmpty;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, the top of the tree holding every
   * other field.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller decides where to place it.
   */
  @NonNull
  public static ActivityGroundDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and, when asked, adds the root to parent afterwards.
   * Passing a parent still lets LayoutInflater give the root layout params made by that parent.
   * attachToParent true needs a non-null parent, since addView is then called on it. A layout
   * lacking a required id throws from bind here too.
   */
  @NonNull
  public static ActivityGroundDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ground_detail_screen, parent, false);
    // Attaching by hand keeps the inflated root as the view handed to bind; with attachToRoot
    // true, LayoutInflater would return parent instead, and bind would search the wrong tree and
    // cast the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id beneath rootView in a fixed order and stops at the first lookup that
   * returns null. Example: if the layout lacks tvCost, the checks from appBarLayout through
   * tvContact pass, id is set to R.id.tvCost, the lookup returns null, the block is left, and the
   * exception message ends with the resource name of tvCost; ids after it are never checked.
   */
  @NonNull
  public static ActivityGroundDetailScreenBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that the value left in id after a break names the view
      // that failed; moving an assignment after its lookup would report the previous id instead.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnBook;
      Button btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.cardBottom;
      CardView cardBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardBottom == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.imgKmsDivider;
      AppCompatImageView imgKmsDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgKmsDivider == null) {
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

      id = R.id.ivEdit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layCoordinate;
      CoordinatorLayout layCoordinate = ViewBindings.findChildViewById(rootView, id);
      if (layCoordinate == null) {
        break missingId;
      }

      id = R.id.layInsights;
      LinearLayout layInsights = ViewBindings.findChildViewById(rootView, id);
      if (layInsights == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Looked up as a plain View because it is the root of an included layout. The null check
      // covers only that root, and what lies inside it is left to
      // RawNoInternetConnectionBinding.bind on the next step.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.llBottomData;
      LinearLayout llBottomData = ViewBindings.findChildViewById(rootView, id);
      if (llBottomData == null) {
        break missingId;
      }

      id = R.id.lnrContact;
      LinearLayout lnrContact = ViewBindings.findChildViewById(rootView, id);
      if (lnrContact == null) {
        break missingId;
      }

      id = R.id.lnrIcons;
      LinearLayout lnrIcons = ViewBindings.findChildViewById(rootView, id);
      if (lnrIcons == null) {
        break missingId;
      }

      id = R.id.lnrMain;
      LinearLayout lnrMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrMain == null) {
        break missingId;
      }

      id = R.id.lnrMainData;
      LinearLayout lnrMainData = ViewBindings.findChildViewById(rootView, id);
      if (lnrMainData == null) {
        break missingId;
      }

      id = R.id.lnrRating;
      LinearLayout lnrRating = ViewBindings.findChildViewById(rootView, id);
      if (lnrRating == null) {
        break missingId;
      }

      id = R.id.lottieInsights;
      LottieAnimationView lottieInsights = ViewBindings.findChildViewById(rootView, id);
      if (lottieInsights == null) {
        break missingId;
      }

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

      id = R.id.rltMain;
      LinearLayout rltMain = ViewBindings.findChildViewById(rootView, id);
      if (rltMain == null) {
        break missingId;
      }

      id = R.id.rltTop;
      RelativeLayout rltTop = ViewBindings.findChildViewById(rootView, id);
      if (rltTop == null) {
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

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCenterTitle;
      TextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvInsight;
      TextView tvInsight = ViewBindings.findChildViewById(rootView, id);
      if (tvInsight == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvRatings;
      TextView tvRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvRatings == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvToolBarTitle;
      TextView tvToolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolBarTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalRatings;
      TextView tvTotalRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRatings == null) {
        break missingId;
      }

      id = R.id.tvTotalViews;
      TextView tvTotalViews = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalViews == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Same pattern as layoutNoInternet: the included root must be found before
      // RawEmptyViewBinding.bind wraps it.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewBinding binding_viewEmpty = RawEmptyViewBinding.bind(viewEmpty);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast needs rootView to be a
      // RelativeLayout, and the argument order must match the constructor's parameter list.
      return new ActivityGroundDetailScreenBinding((RelativeLayout) rootView, appBarLayout, btnBook,
          cardBottom, collapsingToolbar, imgKmsDivider, indicator, ivDefault, ivEdit, ivShare,
          layCoordinate, layInsights, binding_layoutNoInternet, llBottomData, lnrContact, lnrIcons,
          lnrMain, lnrMainData, lnrRating, lottieInsights, pagerImages, progressBar, rltMain, rltTop,
          tabLayout, toolbar, tvAddress, tvCenterTitle, tvContact, tvCost, tvInsight, tvLocation,
          tvRatings, tvShare, tvToolBarTitle, tvTotalRatings, tvTotalViews, binding_viewEmpty, viewPager);
    }
    // Runs only after a break, so id still holds the id whose lookup failed; getResourceName turns
    // that number into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than returned as null, so callers of bind or inflate get either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
