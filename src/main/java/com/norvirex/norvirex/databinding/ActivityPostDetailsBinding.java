/*
 * Holds typed references to the views of the post details layout, so callers read fields instead
 * of repeating id lookups. Either inflate overload loads the layout and hands the resulting tree
 * to bind, which finds each required view by id and fails at the first one missing. bind can also
 * be called directly on a tree that was inflated elsewhere. Three sections come from included
 * layouts and are exposed as nested binding objects, not plain views. Every field is final and is
 * set once in the constructor.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.LollipopFixedWebView;
import com.norvirex.android.view.SquaredFrameLayout;
import com.norvirex.android.view.TextView;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Each instance points into exactly one view tree, the one passed to bind, so inflating twice
 * yields two independent bindings whose fields refer to different view objects.
 */
public final class ActivityPostDetailsBinding {
  /**
   * Top view of the layout, cast to RelativeLayout in bind; getRoot returns it and inflate adds it
   * to a parent.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final CardView cardBookMark;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageView imgBookMark;

  @NonNull
  public final CircleImageView imgPostByIcon;

  @NonNull
  public final ImageView imgSellerProfileDivider;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final CoordinatorLayout layCoordinate;

  /**
   * A binding for an included layout rather than a view; its children are reached through this
   * object's own fields, and its root was found under the id layoutNoInternet.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final LinearLayout lnrMain;

  @NonNull
  public final LinearLayout lnrSellerName;

  @NonNull
  public final ViewPager pagerImages;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rltMain;

  @NonNull
  public final SquaredFrameLayout rltTop;

  @NonNull
  public final RelativeLayout rtlRelatedAds;

  @NonNull
  public final RelativeLayout rtlSellerProfile;

  @NonNull
  public final RecyclerView rvCities;

  @NonNull
  public final RecyclerView rvRelatedAds;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LollipopFixedWebView tvDescription;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPostByName;

  @NonNull
  public final TextView tvPostDate;

  @NonNull
  public final TextView tvPostTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRelatedAdsTitle;

  @NonNull
  public final TextView tvTotalViews;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final TextView tvViewProfile;

  /**
   * Nested binding for the included layout found under the id viewCity, built the same way as
   * layoutNoInternet.
   */
  @NonNull
  public final RawCityBinding viewCity;

  /**
   * Nested binding for the included layout found under the id viewEmpty, built the same way as
   * layoutNoInternet.
   */
  @NonNull
  public final RawEmptyViewBinding viewEmpty;

  /**
   * Stores each argument as given and does no lookup or checking, so a caller other than bind must
   * pass views from one tree for the fields and getRoot to agree.
   */
  public ActivityPostDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull Button btnShare, @NonNull CardView cardBookMark,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AppCompatImageView imgBookMark,
      @NonNull CircleImageView imgPostByIcon, @NonNull ImageView imgSellerProfileDivider,
      @NonNull ScrollingPagerIndicator indicator, @NonNull ImageView ivDefault,
      @NonNull LinearLayout layBottom, @NonNull CoordinatorLayout layCoordinate,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet, @NonNull LinearLayout lnrMain,
      @NonNull LinearLayout lnrSellerName, @NonNull ViewPager pagerImages,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rltMain,
      @NonNull SquaredFrameLayout rltTop, @NonNull RelativeLayout rtlRelatedAds,
      @NonNull RelativeLayout rtlSellerProfile, @NonNull RecyclerView rvCities,
      @NonNull RecyclerView rvRelatedAds, @NonNull Toolbar toolbar,
      @NonNull LollipopFixedWebView tvDescription, @NonNull TextView tvLocation,
      @NonNull TextView tvNote, @NonNull TextView tvPostByName, @NonNull TextView tvPostDate,
      @NonNull TextView tvPostTitle, @NonNull TextView tvPrice, @NonNull TextView tvRelatedAdsTitle,
      @NonNull TextView tvTotalViews, @NonNull TextView tvViewAll, @NonNull TextView tvViewProfile,
      @NonNull RawCityBinding viewCity, @NonNull RawEmptyViewBinding viewEmpty) {
    // Assignment order has no effect; each final field is set exactly once here.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.btnShare = btnShare;
    this.cardBookMark = cardBookMark;
    this.collapsingToolbar = collapsingToolbar;
    this.imgBookMark = imgBookMark;
    this.imgPostByIcon = imgPostByIcon;
    this.imgSellerProfileDivider = imgSellerProfileDivider;
    this.indicator = indicator;
    this.ivDefault = ivDefault;
    this.layBottom = layBottom;
    this.layCoordinate = layCoordinate;
    this.layoutNoInternet = layoutNoInternet;
    this.lnrMain = lnrMain;
    this.lnrSellerName = lnrSellerName;
    this.pagerImages = pagerImages;
    this.progressBar = progressBar;
    this.rltMain = rltMain;
    this.rltTop = rltTop;
    this.rtlRelatedAds = rtlRelatedAds;
    this.rtlSellerProfile = rtlSellerProfile;
    this.rvCities = rvCities;
    this.rvRelatedAds = rvRelatedAds;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvLocation = tvLocation;
    this.tvNote = tvNote;
    this.tvPostByName = tvPostByName;
    this.tvPostDate = tvPostDate;
    this.tvPostTitle = tvPostTitle;
    this.tvPrice = tvPrice;
    this.tvRelatedAdsTitle = tvRelatedAdsTitle;
    this.tvTotalViews = tvTotalViews;
    this.tvViewAll = tvViewAll;
    this.tvViewProfile = tvViewProfile;
    this.viewCity = viewCity;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout parameters from the XML are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static ActivityPostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent; a
    // non-null parent is still used to build layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_post_details, parent, false);
    // Attachment is done here by hand instead, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Checks views in a fixed order and stops at the first absent one, so the exception names only
   * that id even when several are missing: if both btnShare and toolbar were absent, only btnShare
   * is reported. The view passed in must be a RelativeLayout, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityPostDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Each successful lookup falls through to the next, so reaching the return statement means
    // every required view was found.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so an id set on the root element would not be found here.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cardBookMark;
      CardView cardBookMark = ViewBindings.findChildViewById(rootView, id);
      if (cardBookMark == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.imgBookMark;
      AppCompatImageView imgBookMark = ViewBindings.findChildViewById(rootView, id);
      if (imgBookMark == null) {
        break missingId;
      }

      id = R.id.imgPostByIcon;
      CircleImageView imgPostByIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPostByIcon == null) {
        break missingId;
      }

      id = R.id.imgSellerProfileDivider;
      ImageView imgSellerProfileDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgSellerProfileDivider == null) {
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

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layCoordinate;
      CoordinatorLayout layCoordinate = ViewBindings.findChildViewById(rootView, id);
      if (layCoordinate == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Included layouts are looked up as a plain View and then passed to that layout's own
      // binding, which resolves its children.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      // Unlike the other lookups, the field name here differs from the resource id, which is
      // lnr_main.
      id = R.id.lnr_main;
      LinearLayout lnrMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrMain == null) {
        break missingId;
      }

      id = R.id.lnrSellerName;
      LinearLayout lnrSellerName = ViewBindings.findChildViewById(rootView, id);
      if (lnrSellerName == null) {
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
      SquaredFrameLayout rltTop = ViewBindings.findChildViewById(rootView, id);
      if (rltTop == null) {
        break missingId;
      }

      id = R.id.rtlRelatedAds;
      RelativeLayout rtlRelatedAds = ViewBindings.findChildViewById(rootView, id);
      if (rtlRelatedAds == null) {
        break missingId;
      }

      id = R.id.rtlSellerProfile;
      RelativeLayout rtlSellerProfile = ViewBindings.findChildViewById(rootView, id);
      if (rtlSellerProfile == null) {
        break missingId;
      }

      id = R.id.rvCities;
      RecyclerView rvCities = ViewBindings.findChildViewById(rootView, id);
      if (rvCities == null) {
        break missingId;
      }

      id = R.id.rvRelatedAds;
      RecyclerView rvRelatedAds = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedAds == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      LollipopFixedWebView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPostByName;
      TextView tvPostByName = ViewBindings.findChildViewById(rootView, id);
      if (tvPostByName == null) {
        break missingId;
      }

      id = R.id.tvPostDate;
      TextView tvPostDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDate == null) {
        break missingId;
      }

      id = R.id.tvPostTitle;
      TextView tvPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRelatedAdsTitle;
      TextView tvRelatedAdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedAdsTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalViews;
      TextView tvTotalViews = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalViews == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.tvViewProfile;
      TextView tvViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvViewProfile == null) {
        break missingId;
      }

      id = R.id.viewCity;
      // Same two-step pattern as layoutNoInternet: found as a View, then wrapped in its own
      // binding.
      View viewCity = ViewBindings.findChildViewById(rootView, id);
      if (viewCity == null) {
        break missingId;
      }
      RawCityBinding binding_viewCity = RawCityBinding.bind(viewCity);

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewBinding binding_viewEmpty = RawEmptyViewBinding.bind(viewEmpty);

      // Reached only when every lookup succeeded. Arguments are matched to the constructor by
      // position, not name, so swapping two of the same type, such as tvNote and tvPrice, would
      // still compile and silently misassign them.
      return new ActivityPostDetailsBinding((RelativeLayout) rootView, appBarLayout, btnNegative,
          btnPositive, btnShare, cardBookMark, collapsingToolbar, imgBookMark, imgPostByIcon,
          imgSellerProfileDivider, indicator, ivDefault, layBottom, layCoordinate,
          binding_layoutNoInternet, lnrMain, lnrSellerName, pagerImages, progressBar, rltMain,
          rltTop, rtlRelatedAds, rtlSellerProfile, rvCities, rvRelatedAds, toolbar, tvDescription,
          tvLocation, tvNote, tvPostByName, tvPostDate, tvPostTitle, tvPrice, tvRelatedAdsTitle,
          tvTotalViews, tvViewAll, tvViewProfile, binding_viewCity, binding_viewEmpty);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // it into the package:type/entry form, for example the package name followed by :id/btnShare.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the view's name, rather than leaving a null in a field that is
    // declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
