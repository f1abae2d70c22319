/*
 * Wraps one inflated layout whose root is a RelativeLayout, holding typed, final references to 42
 * required child views. Among them are a nested CoordinatorLayout, two separate ViewPagers and a
 * Lottie animation view. inflate turns the layout resource into a view tree and passes its root to
 * bind, which looks up each child by id in a fixed sequence and throws, naming the first id it
 * cannot find. Two children, layoutNoInternet and viewEmpty, are included sub-layouts exposed as
 * nested bindings created by their own bind methods. The constructor only stores references, so
 * the guarantee that none is null comes from bind.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCoachDetailScreenBinding {
  /**
   * The CoordinatorLayout in this layout is the child held in layCoordinate, not this root.
   */
  public final RelativeLayout rootView;

  public final AppBarLayout appBarLayout;

  /**
   * Declared with the app's own TextView class, so the layout element under this id must be that
   * class or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  public final TextView btnViewInsights;

  public final CardView cardPartner;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ImageView imgLeft;

  public final ImageView imgRight;

  public final ScrollingPagerIndicator indicator;

  public final ImageView ivDefault;

  public final ImageView ivShare;

  public final CoordinatorLayout layCoordinate;

  public final LinearLayout layInsights;

  /**
   * Nested binding for the included layout under layoutNoInternet; views inside it are reached
   * through this object.
   */
  public final RawNoInternetConnectionBinding layoutNoInternet;

  public final LinearLayout llBottomData;

  public final LinearLayout lnrBtm;

  public final LinearLayout lnrIcons;

  public final LinearLayout lnrMain;

  public final LinearLayout lnrMainData;

  public final LinearLayout lnrRating;

  public final LinearLayout lnrViewData;

  public final LottieAnimationView lottieInsights;

  /**
   * One of two ViewPagers: this one is resolved from the pagerImages id and the other from the
   * viewPager id, so they are distinct views.
   */
  public final ViewPager pagerImages;

  public final ProgressBar progressBar;

  public final RelativeLayout rltMain;

  public final RelativeLayout rltTop;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final TextView tvAddress;

  public final TextView tvCenterTitle;

  public final TextView tvContact;

  public final TextView tvCost;

  public final TextView tvInsight;

  public final TextView tvInsightsMessage;

  public final TextView tvKms;

  public final TextView tvLocation;

  public final TextView tvPartnerShop;

  public final TextView tvRatings;

  public final TextView tvShare;

  public final TextView tvToolBarTitle;

  public final TextView tvTotalRatings;

  public final TextView tvTotalViews;

  /**
   * Nested binding built from the viewEmpty child.
   */
  public final RawEmptyViewBinding viewEmpty;

  public final ViewPager viewPager;

  /**
   * Assigns all 43 fields as given, with no null checks; arguments are positional, so their order
   * must match the parameter list exactly, and bind passes only non-null references.
   */
  public ActivityCoachDetailScreenBinding(RelativeLayout rootView, AppBarLayout appBarLayout,
      TextView btnViewInsights, CardView cardPartner, CollapsingToolbarLayout collapsingToolbar,
      ImageView imgLeft, ImageView imgRight, ScrollingPagerIndicator indicator,
      ImageView ivDefault, ImageView ivShare, CoordinatorLayout layCoordinate,
      LinearLayout layInsights, RawNoInternetConnectionBinding layoutNoInternet,
      LinearLayout llBottomData, LinearLayout lnrBtm, LinearLayout lnrIcons, LinearLayout lnrMain,
      LinearLayout lnrMainData, LinearLayout lnrRating, LinearLayout lnrViewData,
      LottieAnimationView lottieInsights, ViewPager pagerImages, ProgressBar progressBar,
      RelativeLayout rltMain, RelativeLayout rltTop, TabLayout tabLayout, Toolbar toolbar,
      TextView tvAddress, TextView tvCenterTitle, TextView tvContact, TextView tvCost,
      TextView tvInsight, TextView tvInsightsMessage, TextView tvKms, TextView tvLocation,
      TextView tvPartnerShop, TextView tvRatings, TextView tvShare, TextView tvToolBarTitle,
      TextView tvTotalRatings, TextView tvTotalViews, RawEmptyViewBinding viewEmpty,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnViewInsights = btnViewInsights;
    this.cardPartner = cardPartner;
    this.collapsingToolbar = collapsingToolbar;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.indicator = indicator;
    this.ivDefault = ivDefault;
    this.ivShare = ivShare;
    this.layCoordinate = layCoordinate;
    this.layInsights = layInsights;
    this.layoutNoInternet = layoutNoInternet;
    this.llBottomData = llBottomData;
    this.lnrBtm = lnrBtm;
    this.lnrIcons = lnrIcons;
    this.lnrMain = lnrMain;
    this.lnrMainData = lnrMainData;
    this.lnrRating = lnrRating;
    this.lnrViewData = lnrViewData;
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
    this.tvInsightsMessage = tvInsightsMessage;
    this.tvKms = tvKms;
    this.tvLocation = tvLocation;
    this.tvPartnerShop = tvPartnerShop;
    this.tvRatings = tvRatings;
    this.tvShare = tvShare;
    this.tvToolBarTitle = tvToolBarTitle;
    this.tvTotalRatings = tvTotalRatings;
    this.tvTotalViews = tvTotalViews;
    this.viewEmpty = viewEmpty;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same object bind received, narrowed to RelativeLayout.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent, so the root gets no parent-derived layout
   * parameters and stays detached.
   */
  public static ActivityCoachDetailScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCoachDetailScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater does not add the root, but a non-null parent still
    // shapes its layout parameters; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_coach_detail_screen, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCoachDetailScreenBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order; if several views are missing, only the first one in this
      // order is reported.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnViewInsights;
      TextView btnViewInsights = ViewBindings.findChildViewById(rootView, id);
      if (btnViewInsights == null) {
        break missingId;
      }

      id = R.id.cardPartner;
      CardView cardPartner = ViewBindings.findChildViewById(rootView, id);
      if (cardPartner == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The resource ids here and for lnr_btm use underscores while the fields are camelCase, so
      // any search in the layout must use the resource form.
      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivDefault;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // Found by id like any other child; it is a CoordinatorLayout nested inside the
      // RelativeLayout root rather than the root itself.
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
      // Fetched as a plain View because only the nested binding wrapping it is kept.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Wraps the included view in its own binding object; the remaining lookups run only after
      // that call returns.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.llBottomData;
      LinearLayout llBottomData = ViewBindings.findChildViewById(rootView, id);
      if (llBottomData == null) {
        break missingId;
      }

      id = R.id.lnr_btm;
      LinearLayout lnrBtm = ViewBindings.findChildViewById(rootView, id);
      if (lnrBtm == null) {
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

      id = R.id.lnrViewData;
      LinearLayout lnrViewData = ViewBindings.findChildViewById(rootView, id);
      if (lnrViewData == null) {
        break missingId;
      }

      id = R.id.lottieInsights;
      LottieAnimationView lottieInsights = ViewBindings.findChildViewById(rootView, id);
      if (lottieInsights == null) {
        break missingId;
      }

      // pagerImages and the later viewPager are separate ids, and both must be present.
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
      RelativeLayout rltMain = ViewBindings.findChildViewById(rootView, id);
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

      // The text views from here on use the app's TextView class, so each element must be that
      // class or a subclass for its assignment to succeed.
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

      id = R.id.tvInsightsMessage;
      TextView tvInsightsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInsightsMessage == null) {
        break missingId;
      }

      id = R.id.tvKms;
      TextView tvKms = ViewBindings.findChildViewById(rootView, id);
      if (tvKms == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPartnerShop;
      TextView tvPartnerShop = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerShop == null) {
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
      // Same pattern as layoutNoInternet: found as a plain View, then wrapped in its nested
      // binding.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewBinding binding_viewEmpty = RawEmptyViewBinding.bind(viewEmpty);

      // Last required view; reaching the return below means all 42 lookups returned non-null.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes rootView is the RelativeLayout at the layout's root and throws
      // ClassCastException for any other view type.
      return new ActivityCoachDetailScreenBinding((RelativeLayout) rootView, appBarLayout,
          btnViewInsights, cardPartner, collapsingToolbar, imgLeft, imgRight, indicator, ivDefault,
          ivShare, layCoordinate, layInsights, binding_layoutNoInternet, llBottomData, lnrBtm,
          lnrIcons, lnrMain, lnrMainData, lnrRating, lnrViewData, lottieInsights, pagerImages,
          progressBar, rltMain, rltTop, tabLayout, toolbar, tvAddress, tvCenterTitle, tvContact,
          tvCost, tvInsight, tvInsightsMessage, tvKms, tvLocation, tvPartnerShop, tvRatings,
          tvShare, tvToolBarTitle, tvTotalRatings, tvTotalViews, binding_viewEmpty, viewPager);
    }
    // For example, a root lacking both tvKms and tvShare stops at tvKms because it is checked
    // earlier, so only that id's resource name, in package:type/entry form, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning a binding with null fields, so any binding this method returns
    // has every view present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
