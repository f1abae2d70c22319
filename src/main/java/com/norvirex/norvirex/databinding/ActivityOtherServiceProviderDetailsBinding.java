/*
 * Wraps an inflated activity_other_service_provider_details layout and keeps typed references to
 * its required child views, so callers need no findViewById calls. The static inflate methods
 * create the view tree and pass its root to bind. bind looks up each child by id in a fixed order
 * and hands them all to the constructor, which stores them in final fields. Two children are
 * included layouts, and each is kept as its own binding object rather than as a view. If any
 * required child is absent, bind throws instead of returning a partly filled binding.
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
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Every field is final, so a binding stays tied to the one view tree it was created from; a
 * re-inflated tree needs a new binding from inflate or bind.
 */
public final class ActivityOtherServiceProviderDetailsBinding {
  /**
   * The root of the tree, typed as RelativeLayout because bind casts the view it is given to that
   * type; getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnViewInsights;

  @NonNull
  public final CardView cardPartner;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final AppCompatImageView imgPremiumIcon;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivDefault;

  @NonNull
  public final AppCompatImageView ivProTag;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final CoordinatorLayout layCoordinate;

  @NonNull
  public final LinearLayout layInsights;

  /**
   * Holds the binding of an included layout, not a view; it is built from the view that bind found
   * under R.id.layoutNoInternet, and that layout's own children are reached through it.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final LinearLayout lnrBtm;

  @NonNull
  public final LinearLayout lnrIcons;

  @NonNull
  public final LinearLayout lnrMain;

  @NonNull
  public final LinearLayout lnrMainData;

  @NonNull
  public final LinearLayout lnrRating;

  @NonNull
  public final LinearLayout lnrViewData;

  @NonNull
  public final LottieAnimationView lottieInsights;

  /**
   * This pager and viewPager come from separate ids, so they are two distinct views.
   */
  @NonNull
  public final ViewPager pagerImages;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rltMain;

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
  public final TextView tvInsight;

  @NonNull
  public final TextView tvInsightsMessage;

  @NonNull
  public final TextView tvKms;

  @NonNull
  public final TextView tvPartnerShop;

  @NonNull
  public final TextView tvRatings;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvToolBarTitle;

  @NonNull
  public final TextView tvTotalRatings;

  /**
   * Like layoutNoInternet, this holds a nested binding built from the view found under
   * R.id.viewEmpty, not the view itself.
   */
  @NonNull
  public final RawEmptyViewBinding viewEmpty;

  @NonNull
  public final ViewPager viewPager;

  public ActivityOtherServiceProviderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView btnViewInsights,
      @NonNull CardView cardPartner, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CircleImageView imgPlayer, @NonNull AppCompatImageView imgPremiumIcon,
      @NonNull ScrollingPagerIndicator indicator, @NonNull AppCompatImageView ivCamera,
      @NonNull AppCompatImageView ivDefault, @NonNull AppCompatImageView ivProTag,
      @NonNull AppCompatImageView ivShare, @NonNull CoordinatorLayout layCoordinate,
      @NonNull LinearLayout layInsights, @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull LinearLayout lnrBtm, @NonNull LinearLayout lnrIcons, @NonNull LinearLayout lnrMain,
      @NonNull LinearLayout lnrMainData, @NonNull LinearLayout lnrRating,
      @NonNull LinearLayout lnrViewData, @NonNull LottieAnimationView lottieInsights,
      @NonNull ViewPager pagerImages, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rltMain, @NonNull RelativeLayout rltTop, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvAddress, @NonNull TextView tvCenterTitle,
      @NonNull TextView tvContact, @NonNull TextView tvInsight, @NonNull TextView tvInsightsMessage,
      @NonNull TextView tvKms, @NonNull TextView tvPartnerShop, @NonNull TextView tvRatings,
      @NonNull TextView tvShare, @NonNull TextView tvToolBarTitle, @NonNull TextView tvTotalRatings,
      @NonNull RawEmptyViewBinding viewEmpty, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnViewInsights = btnViewInsights;
    this.cardPartner = cardPartner;
    this.collapsingToolbar = collapsingToolbar;
    this.imgPlayer = imgPlayer;
    this.imgPremiumIcon = imgPremiumIcon;
    this.indicator = indicator;
    this.ivCamera = ivCamera;
    this.ivDefault = ivDefault;
    this.ivProTag = ivProTag;
    this.ivShare = ivShare;
    this.layCoordinate = layCoordinate;
    this.layInsights = layInsights;
    this.layoutNoInternet = layoutNoInternet;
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
    this.tvInsight = tvInsight;
    this.tvInsightsMessage = tvInsightsMessage;
    this.tvKms = tvKms;
    this.tvPartnerShop = tvPartnerShop;
    this.tvRatings = tvRatings;
    this.tvShare = tvShare;
    this.tvToolBarTitle = tvToolBarTitle;
    this.tvTotalRatings = tvTotalRatings;
    this.viewEmpty = viewEmpty;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the XML root's layout_ attributes have no parent to generate layout
   * params from, and the root is returned unattached for the caller to place.
   */
  @NonNull
  public static ActivityOtherServiceProviderDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherServiceProviderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. Passing parent here only lets it
    // generate layout params for the root. With attachToRoot true, inflate would return the parent
    // instead, while bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_other_service_provider_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    // The add happens before bind, so if a child is missing, the root is already in the parent
    // when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child with ViewBindings.findChildViewById, which searches the views
   * under rootView, and checks each one for null before going on. Lookups run in field order, so
   * the first absent id in that order is the one reported. For example, if appBarLayout is found
   * but btnViewInsights is not, id ends as R.id.btnViewInsights and no later lookup runs. rootView
   * must be a RelativeLayout, or the final cast throws ClassCastException after all lookups have
   * passed.
   */
  @NonNull
  public static ActivityOtherServiceProviderDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is assigned before each search, so after a break
    // it names the view that was not found.
    int id;
    // Any missing child leaves this block with the offending id for the error below.
    missingId: {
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

      id = R.id.imgPlayer;
      CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.imgPremiumIcon;
      AppCompatImageView imgPremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPremiumIcon == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivDefault;
      AppCompatImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.ivProTag;
      AppCompatImageView ivProTag = ViewBindings.findChildViewById(rootView, id);
      if (ivProTag == null) {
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
      // Fetched as a plain View because this included layout is wrapped by its own binding class
      // just below.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets the found view. Anything
      // that bind checks in the included layout happens here, before the remaining lookups.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      // The resource id is lnr_btm while the field is lnrBtm, so an error for this view shows the
      // underscored name; lnr_main below works the same way.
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

      id = R.id.lnr_main;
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

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Same pattern as layoutNoInternet: the included root is found first, then wrapped, and only
      // the binding is passed on.
      RawEmptyViewBinding binding_viewEmpty = RawEmptyViewBinding.bind(viewEmpty);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the two included layouts are passed as their
      // bindings, not as the raw views.
      return new ActivityOtherServiceProviderDetailsBinding((RelativeLayout) rootView, appBarLayout,
          btnViewInsights, cardPartner, collapsingToolbar, imgPlayer, imgPremiumIcon, indicator,
          ivCamera, ivDefault, ivProTag, ivShare, layCoordinate, layInsights,
          binding_layoutNoInternet, lnrBtm, lnrIcons, lnrMain, lnrMainData, lnrRating, lnrViewData,
          lottieInsights, pagerImages, progressBar, rltMain, rltTop, tabLayout, toolbar, tvAddress,
          tvCenterTitle, tvContact, tvInsight, tvInsightsMessage, tvKms, tvPartnerShop, tvRatings,
          tvShare, tvToolBarTitle, tvTotalRatings, binding_viewEmpty, viewPager);
    }
    // getResourceName returns the full name in the form package:type/entry. In the example above,
    // it ends in id/btnViewInsights, which points to the view in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning, so bind never yields a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
