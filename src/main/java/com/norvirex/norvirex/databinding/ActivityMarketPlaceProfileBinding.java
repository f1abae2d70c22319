/*
 * Gives typed access to the views of the activity_market_place_profile layout through public final
 * fields that are filled once and never reassigned. Callers get an instance from either inflate
 * overload, which inflates the layout and passes its root to bind, or they call bind directly on a
 * root inflated elsewhere. bind finds each required id below that root in a fixed order, wraps the
 * layoutNoInternet view in a nested RawNoInternetConnectionBinding, and passes every result to the
 * constructor, which only stores them. The first lookup that returns null ends bind with a
 * NullPointerException naming that id, so bind never returns a binding with a missing view.
 * getRoot hands back the root CoordinatorLayout itself.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * The fields are final, so a view reference cannot be swapped after construction. The views they
 * point to are the live objects in the inflated tree and stay fully mutable. Changing visibility
 * or text through a field changes what is on screen, and any other holder of the same view sees
 * that change.
 */
public final class ActivityMarketPlaceProfileBinding {
  /**
   * The view bind was given, not found by id. bind casts it to CoordinatorLayout, so a layout
   * whose top element is another class fails with ClassCastException even when every child id is
   * present.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * The first id bind checks. If it is absent, bind reports it before looking at any other view.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Button and TextView in this class are the app's own view classes from
   * com.norvirex.android.view, not the android.widget ones. The layout must use those classes
   * for these ids, otherwise the lookups in bind fail on the type.
   */
  @NonNull
  public final Button btnAdBanner;

  @NonNull
  public final Button btnBecomeSeller;

  /**
   * Declared as the app's TextView, not its Button, despite the btn prefix. Code that needs Button
   * behaviour must change the layout and this type together, or the lookup in bind fails on the
   * type.
   */
  @NonNull
  public final TextView btnCancelSubscription;

  /**
   * Also a TextView, like btnCancelSubscription, so the same rule applies if it is ever changed to
   * a Button.
   */
  @NonNull
  public final TextView btnHistory;

  @NonNull
  public final Button btnMyInsights;

  @NonNull
  public final Button btnRenew;

  @NonNull
  public final Button btnStartSelling;

  /**
   * androidx CardView, the same class as cardMyInsights and cardRenew. A framework or other card
   * class under these ids would fail the typed lookup in bind.
   */
  @NonNull
  public final CardView cardBecomeSeller;

  @NonNull
  public final CardView cardMyInsights;

  @NonNull
  public final CardView cardRenew;

  @NonNull
  public final ImageView check;

  /**
   * Material CollapsingToolbarLayout from the same library as appBarLayout. The layout must use
   * exactly this class for the id.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgBlurBackground;

  /**
   * Typed as the app's CircleImageView, as is imgPlayer. The layout must declare that class for
   * both ids, not a plain ImageView.
   */
  @NonNull
  public final CircleImageView imgEditBg;

  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final ImageView imgPremiumIcon;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivProTag;

  @NonNull
  public final LinearLayout layBilling;

  @NonNull
  public final LinearLayout layPaymentCardPrice;

  @NonNull
  public final LinearLayout layProgress;

  /**
   * Holds a nested binding, not a view. bind builds it from the view with id layoutNoInternet, and
   * that view has no field of its own in this class. Only the nested binding is kept.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  /**
   * Id written as layoutcollapse with a lowercase c. Code and layout must spell it the same way
   * for the lookup to find it.
   */
  @NonNull
  public final RelativeLayout layoutcollapse;

  @NonNull
  public final LinearLayout lnrActivated;

  @NonNull
  public final LinearLayout lnrExpired;

  @NonNull
  public final LinearLayout lnrNoAdBanner;

  @NonNull
  public final LinearLayout lnrNoPost;

  @NonNull
  public final LinearLayout lnrNoSavedPost;

  @NonNull
  public final LinearLayout lnrPaymentDateDetails;

  @NonNull
  public final LinearLayout lnrProButtons;

  @NonNull
  public final LinearLayout lnrProLine;

  @NonNull
  public final LinearLayout lnrUserInfo;

  /**
   * androidx.core NestedScrollView, not the framework ScrollView. A plain ScrollView under this id
   * fails the typed lookup.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Framework android.widget.ProgressBar. This class only finds it and never changes its state.
   */
  @NonNull
  public final ProgressBar progressBarProfile;

  @NonNull
  public final RelativeLayout rlUserImage;

  @NonNull
  public final RelativeLayout rltMyAdBanner;

  @NonNull
  public final RelativeLayout rltMyPost;

  @NonNull
  public final RelativeLayout rltMySavedPost;

  /**
   * A LinearLayout, unlike rltMyAdBanner, rltMyPost and rltMySavedPost, which are RelativeLayouts.
   * Code that treats it as a RelativeLayout will not compile against this field.
   */
  @NonNull
  public final LinearLayout rltPayment;

  /**
   * This class only finds rvMyAdBannerPost, rvMyPost and rvMySavedPost. It sets no layout manager
   * or adapter on any of them.
   */
  @NonNull
  public final RecyclerView rvMyAdBannerPost;

  @NonNull
  public final RecyclerView rvMyPost;

  @NonNull
  public final RecyclerView rvMySavedPost;

  /**
   * androidx.appcompat Toolbar, not android.widget.Toolbar. The layout must use the appcompat
   * class for this id.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActivatedDate;

  @NonNull
  public final TextView tvAssociationTag;

  @NonNull
  public final TextView tvBillingDate;

  @NonNull
  public final TextView tvCircleOverlayButton;

  @NonNull
  public final TextView tvCompletedProfile;

  @NonNull
  public final TextView tvEditProfile;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvLableWebsite;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvMyAdBannerAdd;

  @NonNull
  public final TextView tvMyAdBannerTitle;

  @NonNull
  public final TextView tvMyCricketProfile;

  @NonNull
  public final TextView tvMyPostSeeAll;

  @NonNull
  public final TextView tvMyPostTitle;

  @NonNull
  public final TextView tvMyProfile;

  @NonNull
  public final TextView tvMySavedPostTitle;

  @NonNull
  public final TextView tvNoAdBannerMsg;

  @NonNull
  public final TextView tvNoPostMsg;

  @NonNull
  public final TextView tvNoSavedPostMsg;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvPaymentCardDescription;

  @NonNull
  public final TextView tvPaymentCardPrice1;

  @NonNull
  public final TextView tvPaymentCardPrice2;

  @NonNull
  public final TextView tvPaymentCardTitle;

  @NonNull
  public final TextView tvPaymentCardUnit1;

  @NonNull
  public final TextView tvPaymentCardUnit2;

  @NonNull
  public final TextView tvPaymentNote;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvPlanActivatedOn;

  @NonNull
  public final TextView tvPlanExpiredOn;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvSavedPostSeeAll;

  @NonNull
  public final TextView tvSinceDate;

  @NonNull
  public final TextView tvWebsite;

  @NonNull
  public final TextView tvWeeklyReport;

  public ActivityMarketPlaceProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnAdBanner,
      @NonNull Button btnBecomeSeller, @NonNull TextView btnCancelSubscription,
      @NonNull TextView btnHistory, @NonNull Button btnMyInsights, @NonNull Button btnRenew,
      @NonNull Button btnStartSelling, @NonNull CardView cardBecomeSeller,
      @NonNull CardView cardMyInsights, @NonNull CardView cardRenew, @NonNull ImageView check,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout container,
      @NonNull ImageView imgBlurBackground, @NonNull CircleImageView imgEditBg,
      @NonNull CircleImageView imgPlayer, @NonNull ImageView imgPremiumIcon,
      @NonNull ImageView ivCamera, @NonNull ImageView ivProTag, @NonNull LinearLayout layBilling,
      @NonNull LinearLayout layPaymentCardPrice, @NonNull LinearLayout layProgress,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull RelativeLayout layoutcollapse, @NonNull LinearLayout lnrActivated,
      @NonNull LinearLayout lnrExpired, @NonNull LinearLayout lnrNoAdBanner,
      @NonNull LinearLayout lnrNoPost, @NonNull LinearLayout lnrNoSavedPost,
      @NonNull LinearLayout lnrPaymentDateDetails, @NonNull LinearLayout lnrProButtons,
      @NonNull LinearLayout lnrProLine, @NonNull LinearLayout lnrUserInfo,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBarProfile,
      @NonNull RelativeLayout rlUserImage, @NonNull RelativeLayout rltMyAdBanner,
      @NonNull RelativeLayout rltMyPost, @NonNull RelativeLayout rltMySavedPost,
      @NonNull LinearLayout rltPayment, @NonNull RecyclerView rvMyAdBannerPost,
      @NonNull RecyclerView rvMyPost, @NonNull RecyclerView rvMySavedPost,
      @NonNull Toolbar toolbar, @NonNull TextView tvActivatedDate,
      @NonNull TextView tvAssociationTag, @NonNull TextView tvBillingDate,
      @NonNull TextView tvCircleOverlayButton, @NonNull TextView tvCompletedProfile,
      @NonNull TextView tvEditProfile, @NonNull TextView tvEmail,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvLableWebsite,
      @NonNull TextView tvLocation, @NonNull TextView tvMobileNumber,
      @NonNull TextView tvMyAdBannerAdd, @NonNull TextView tvMyAdBannerTitle,
      @NonNull TextView tvMyCricketProfile, @NonNull TextView tvMyPostSeeAll,
      @NonNull TextView tvMyPostTitle, @NonNull TextView tvMyProfile,
      @NonNull TextView tvMySavedPostTitle, @NonNull TextView tvNoAdBannerMsg,
      @NonNull TextView tvNoPostMsg, @NonNull TextView tvNoSavedPostMsg, @NonNull TextView tvOr,
      @NonNull TextView tvPaymentCardDescription, @NonNull TextView tvPaymentCardPrice1,
      @NonNull TextView tvPaymentCardPrice2, @NonNull TextView tvPaymentCardTitle,
      @NonNull TextView tvPaymentCardUnit1, @NonNull TextView tvPaymentCardUnit2,
      @NonNull TextView tvPaymentNote, @NonNull TextView tvPercentage,
      @NonNull TextView tvPlanActivatedOn, @NonNull TextView tvPlanExpiredOn,
      @NonNull TextView tvPlayerName, @NonNull TextView tvSavedPostSeeAll,
      @NonNull TextView tvSinceDate, @NonNull TextView tvWebsite, @NonNull TextView tvWeeklyReport) {
    // Plain assignments with no side effects on the views, so building a binding never alters the
    // layout.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAdBanner = btnAdBanner;
    this.btnBecomeSeller = btnBecomeSeller;
    this.btnCancelSubscription = btnCancelSubscription;
    this.btnHistory = btnHistory;
    this.btnMyInsights = btnMyInsights;
    this.btnRenew = btnRenew;
    this.btnStartSelling = btnStartSelling;
    this.cardBecomeSeller = cardBecomeSeller;
    this.cardMyInsights = cardMyInsights;
    this.cardRenew = cardRenew;
    this.check = check;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.imgBlurBackground = imgBlurBackground;
    this.imgEditBg = imgEditBg;
    this.imgPlayer = imgPlayer;
    this.imgPremiumIcon = imgPremiumIcon;
    this.ivCamera = ivCamera;
    this.ivProTag = ivProTag;
    this.layBilling = layBilling;
    this.layPaymentCardPrice = layPaymentCardPrice;
    this.layProgress = layProgress;
    // Receives the nested binding bind built, not the raw view it was made from.
    this.layoutNoInternet = layoutNoInternet;
    this.layoutcollapse = layoutcollapse;
    this.lnrActivated = lnrActivated;
    this.lnrExpired = lnrExpired;
    this.lnrNoAdBanner = lnrNoAdBanner;
    this.lnrNoPost = lnrNoPost;
    this.lnrNoSavedPost = lnrNoSavedPost;
    this.lnrPaymentDateDetails = lnrPaymentDateDetails;
    this.lnrProButtons = lnrProButtons;
    this.lnrProLine = lnrProLine;
    this.lnrUserInfo = lnrUserInfo;
    this.nestedScrollView = nestedScrollView;
    this.progressBarProfile = progressBarProfile;
    this.rlUserImage = rlUserImage;
    this.rltMyAdBanner = rltMyAdBanner;
    this.rltMyPost = rltMyPost;
    this.rltMySavedPost = rltMySavedPost;
    this.rltPayment = rltPayment;
    this.rvMyAdBannerPost = rvMyAdBannerPost;
    this.rvMyPost = rvMyPost;
    this.rvMySavedPost = rvMySavedPost;
    this.toolbar = toolbar;
    this.tvActivatedDate = tvActivatedDate;
    this.tvAssociationTag = tvAssociationTag;
    this.tvBillingDate = tvBillingDate;
    this.tvCircleOverlayButton = tvCircleOverlayButton;
    this.tvCompletedProfile = tvCompletedProfile;
    this.tvEditProfile = tvEditProfile;
    this.tvEmail = tvEmail;
    this.tvExpiryDate = tvExpiryDate;
    this.tvLableWebsite = tvLableWebsite;
    this.tvLocation = tvLocation;
    this.tvMobileNumber = tvMobileNumber;
    this.tvMyAdBannerAdd = tvMyAdBannerAdd;
    this.tvMyAdBannerTitle = tvMyAdBannerTitle;
    this.tvMyCricketProfile = tvMyCricketProfile;
    this.tvMyPostSeeAll = tvMyPostSeeAll;
    this.tvMyPostTitle = tvMyPostTitle;
    this.tvMyProfile = tvMyProfile;
    this.tvMySavedPostTitle = tvMySavedPostTitle;
    this.tvNoAdBannerMsg = tvNoAdBannerMsg;
    this.tvNoPostMsg = tvNoPostMsg;
    this.tvNoSavedPostMsg = tvNoSavedPostMsg;
    this.tvOr = tvOr;
    this.tvPaymentCardDescription = tvPaymentCardDescription;
    this.tvPaymentCardPrice1 = tvPaymentCardPrice1;
    this.tvPaymentCardPrice2 = tvPaymentCardPrice2;
    this.tvPaymentCardTitle = tvPaymentCardTitle;
    this.tvPaymentCardUnit1 = tvPaymentCardUnit1;
    this.tvPaymentCardUnit2 = tvPaymentCardUnit2;
    this.tvPaymentNote = tvPaymentNote;
    this.tvPercentage = tvPercentage;
    this.tvPlanActivatedOn = tvPlanActivatedOn;
    this.tvPlanExpiredOn = tvPlanExpiredOn;
    this.tvPlayerName = tvPlayerName;
    this.tvSavedPostSeeAll = tvSavedPostSeeAll;
    this.tvSinceDate = tvSinceDate;
    this.tvWebsite = tvWebsite;
    this.tvWeeklyReport = tvWeeklyReport;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout instance on every call, the one bind received.
    return rootView;
  }

  @NonNull
  public static ActivityMarketPlaceProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request. The inflater then has no parent from which to build
    // layout params, so the root's layout_ attributes are not applied. The caller must add getRoot
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketPlaceProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params for root, while
    // attachToRoot is always false. With true, the inflater would return parent rather than the
    // layout's own root, and the CoordinatorLayout cast in bind would then act on the wrong view.
    View root = inflater.inflate(R.layout.activity_market_place_profile, parent, false);
    // A true flag needs a non-null parent, because with null the addView call throws
    // NullPointerException. The view is added before bind runs, so if bind then throws, root is
    // already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after inflation and any attaching, so the returned binding and parent share
    // the same view objects.
    return bind(root);
  }

  /**
   * Accepts any root that came from this layout, including one not produced by inflate here. The
   * root must be a CoordinatorLayout and every required id must exist below it.
   */
  @NonNull
  public static ActivityMarketPlaceProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives one exit for every failed lookup. Each break missingId skips the
    // return and lands on the report after the block. Reaching the end of the block means all
    // views were found. id needs no initial value, since every break follows an assignment to it.
    missingId: {
      // findChildViewById searches below rootView and returns null when the id is absent. Its
      // generic result takes the declared type of the variable, so a view of the wrong class
      // causes a ClassCastException here rather than a null. The lookups run in id-name order.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first null, so later ids are never looked up. If btnRenew and tvOr are both
      // absent, only btnRenew is reported, because it comes first.
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnAdBanner;
      Button btnAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnAdBanner == null) {
        break missingId;
      }

      id = R.id.btnBecomeSeller;
      Button btnBecomeSeller = ViewBindings.findChildViewById(rootView, id);
      if (btnBecomeSeller == null) {
        break missingId;
      }

      id = R.id.btnCancelSubscription;
      // The inferred type is the app's TextView, matching the field, so a Button under this id
      // would fail the cast.
      TextView btnCancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSubscription == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      TextView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnMyInsights;
      Button btnMyInsights = ViewBindings.findChildViewById(rootView, id);
      if (btnMyInsights == null) {
        break missingId;
      }

      id = R.id.btnRenew;
      Button btnRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnRenew == null) {
        break missingId;
      }

      id = R.id.btnStartSelling;
      Button btnStartSelling = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSelling == null) {
        break missingId;
      }

      id = R.id.cardBecomeSeller;
      CardView cardBecomeSeller = ViewBindings.findChildViewById(rootView, id);
      if (cardBecomeSeller == null) {
        break missingId;
      }

      id = R.id.cardMyInsights;
      CardView cardMyInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardMyInsights == null) {
        break missingId;
      }

      id = R.id.cardRenew;
      CardView cardRenew = ViewBindings.findChildViewById(rootView, id);
      if (cardRenew == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      // A failed cast here surfaces as a ClassCastException, not through the missingId report,
      // because only nulls take the break.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imgBlurBackground;
      ImageView imgBlurBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBlurBackground == null) {
        break missingId;
      }

      id = R.id.imgEditBg;
      // Cast to the app's CircleImageView through the inferred type, so an ImageView of another
      // class here fails at this line.
      CircleImageView imgEditBg = ViewBindings.findChildViewById(rootView, id);
      if (imgEditBg == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.imgPremiumIcon;
      ImageView imgPremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPremiumIcon == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivProTag;
      ImageView ivProTag = ViewBindings.findChildViewById(rootView, id);
      if (ivProTag == null) {
        break missingId;
      }

      id = R.id.layBilling;
      LinearLayout layBilling = ViewBindings.findChildViewById(rootView, id);
      if (layBilling == null) {
        break missingId;
      }

      id = R.id.layPaymentCardPrice;
      LinearLayout layPaymentCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (layPaymentCardPrice == null) {
        break missingId;
      }

      id = R.id.layProgress;
      LinearLayout layProgress = ViewBindings.findChildViewById(rootView, id);
      if (layProgress == null) {
        break missingId;
      }

      // Kept as a plain View because only the nested binding is stored. Its concrete class is not
      // checked at this point.
      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null. Any
      // exception it throws leaves this method directly instead of through the missingId report.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      // Comes after layoutNoInternet in the order because the lowercase c sorts after the
      // uppercase N.
      id = R.id.layoutcollapse;
      RelativeLayout layoutcollapse = ViewBindings.findChildViewById(rootView, id);
      if (layoutcollapse == null) {
        break missingId;
      }

      id = R.id.lnrActivated;
      LinearLayout lnrActivated = ViewBindings.findChildViewById(rootView, id);
      if (lnrActivated == null) {
        break missingId;
      }

      id = R.id.lnrExpired;
      LinearLayout lnrExpired = ViewBindings.findChildViewById(rootView, id);
      if (lnrExpired == null) {
        break missingId;
      }

      id = R.id.lnrNoAdBanner;
      LinearLayout lnrNoAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (lnrNoAdBanner == null) {
        break missingId;
      }

      id = R.id.lnrNoPost;
      LinearLayout lnrNoPost = ViewBindings.findChildViewById(rootView, id);
      if (lnrNoPost == null) {
        break missingId;
      }

      id = R.id.lnrNoSavedPost;
      LinearLayout lnrNoSavedPost = ViewBindings.findChildViewById(rootView, id);
      if (lnrNoSavedPost == null) {
        break missingId;
      }

      id = R.id.lnrPaymentDateDetails;
      LinearLayout lnrPaymentDateDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrPaymentDateDetails == null) {
        break missingId;
      }

      id = R.id.lnrProButtons;
      LinearLayout lnrProButtons = ViewBindings.findChildViewById(rootView, id);
      if (lnrProButtons == null) {
        break missingId;
      }

      id = R.id.lnrProLine;
      LinearLayout lnrProLine = ViewBindings.findChildViewById(rootView, id);
      if (lnrProLine == null) {
        break missingId;
      }

      id = R.id.lnrUserInfo;
      LinearLayout lnrUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnrUserInfo == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // A framework ScrollView under this id would fail here on the type, not report as missing.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBarProfile;
      ProgressBar progressBarProfile = ViewBindings.findChildViewById(rootView, id);
      if (progressBarProfile == null) {
        break missingId;
      }

      id = R.id.rlUserImage;
      RelativeLayout rlUserImage = ViewBindings.findChildViewById(rootView, id);
      if (rlUserImage == null) {
        break missingId;
      }

      id = R.id.rltMyAdBanner;
      RelativeLayout rltMyAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (rltMyAdBanner == null) {
        break missingId;
      }

      id = R.id.rltMyPost;
      RelativeLayout rltMyPost = ViewBindings.findChildViewById(rootView, id);
      if (rltMyPost == null) {
        break missingId;
      }

      id = R.id.rltMySavedPost;
      RelativeLayout rltMySavedPost = ViewBindings.findChildViewById(rootView, id);
      if (rltMySavedPost == null) {
        break missingId;
      }

      id = R.id.rltPayment;
      // Typed LinearLayout to match its field. A RelativeLayout under this id would throw on the
      // cast.
      LinearLayout rltPayment = ViewBindings.findChildViewById(rootView, id);
      if (rltPayment == null) {
        break missingId;
      }

      id = R.id.rvMyAdBannerPost;
      // Finding the list is all that happens here. Adapters and layout managers are not touched.
      RecyclerView rvMyAdBannerPost = ViewBindings.findChildViewById(rootView, id);
      if (rvMyAdBannerPost == null) {
        break missingId;
      }

      id = R.id.rvMyPost;
      RecyclerView rvMyPost = ViewBindings.findChildViewById(rootView, id);
      if (rvMyPost == null) {
        break missingId;
      }

      id = R.id.rvMySavedPost;
      RecyclerView rvMySavedPost = ViewBindings.findChildViewById(rootView, id);
      if (rvMySavedPost == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Inferred as androidx Toolbar. A framework Toolbar under this id would fail the assignment
      // with ClassCastException rather than returning null.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvActivatedDate;
      TextView tvActivatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivatedDate == null) {
        break missingId;
      }

      id = R.id.tvAssociationTag;
      TextView tvAssociationTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAssociationTag == null) {
        break missingId;
      }

      id = R.id.tvBillingDate;
      TextView tvBillingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingDate == null) {
        break missingId;
      }

      id = R.id.tvCircleOverlayButton;
      TextView tvCircleOverlayButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleOverlayButton == null) {
        break missingId;
      }

      id = R.id.tvCompletedProfile;
      TextView tvCompletedProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedProfile == null) {
        break missingId;
      }

      id = R.id.tvEditProfile;
      TextView tvEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvLableWebsite;
      TextView tvLableWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvLableWebsite == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvMyAdBannerAdd;
      TextView tvMyAdBannerAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAdBannerAdd == null) {
        break missingId;
      }

      id = R.id.tvMyAdBannerTitle;
      TextView tvMyAdBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAdBannerTitle == null) {
        break missingId;
      }

      id = R.id.tvMyCricketProfile;
      TextView tvMyCricketProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCricketProfile == null) {
        break missingId;
      }

      id = R.id.tvMyPostSeeAll;
      TextView tvMyPostSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPostSeeAll == null) {
        break missingId;
      }

      id = R.id.tvMyPostTitle;
      TextView tvMyPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPostTitle == null) {
        break missingId;
      }

      id = R.id.tvMyProfile;
      TextView tvMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfile == null) {
        break missingId;
      }

      id = R.id.tvMySavedPostTitle;
      TextView tvMySavedPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMySavedPostTitle == null) {
        break missingId;
      }

      id = R.id.tvNoAdBannerMsg;
      TextView tvNoAdBannerMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAdBannerMsg == null) {
        break missingId;
      }

      id = R.id.tvNoPostMsg;
      TextView tvNoPostMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPostMsg == null) {
        break missingId;
      }

      id = R.id.tvNoSavedPostMsg;
      TextView tvNoSavedPostMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSavedPostMsg == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvPaymentCardDescription;
      TextView tvPaymentCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCardDescription == null) {
        break missingId;
      }

      id = R.id.tvPaymentCardPrice1;
      TextView tvPaymentCardPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCardPrice1 == null) {
        break missingId;
      }

      id = R.id.tvPaymentCardPrice2;
      TextView tvPaymentCardPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCardPrice2 == null) {
        break missingId;
      }

      id = R.id.tvPaymentCardTitle;
      TextView tvPaymentCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCardTitle == null) {
        break missingId;
      }

      id = R.id.tvPaymentCardUnit1;
      TextView tvPaymentCardUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCardUnit1 == null) {
        break missingId;
      }

      id = R.id.tvPaymentCardUnit2;
      TextView tvPaymentCardUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCardUnit2 == null) {
        break missingId;
      }

      id = R.id.tvPaymentNote;
      TextView tvPaymentNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentNote == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvPlanActivatedOn;
      TextView tvPlanActivatedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanActivatedOn == null) {
        break missingId;
      }

      id = R.id.tvPlanExpiredOn;
      TextView tvPlanExpiredOn = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanExpiredOn == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvSavedPostSeeAll;
      TextView tvSavedPostSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedPostSeeAll == null) {
        break missingId;
      }

      id = R.id.tvSinceDate;
      TextView tvSinceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSinceDate == null) {
        break missingId;
      }

      id = R.id.tvWebsite;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      id = R.id.tvWeeklyReport;
      // The last lookup. Passing its check means every required view exists, so control falls
      // through to the return.
      TextView tvWeeklyReport = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyReport == null) {
        break missingId;
      }

      // Only the cast of rootView is left to fail, and it throws ClassCastException when the root
      // is not a CoordinatorLayout, even after every lookup succeeded. binding_layoutNoInternet
      // fills the layoutNoInternet slot in place of the raw view.
      return new ActivityMarketPlaceProfileBinding((CoordinatorLayout) rootView, appBarLayout,
          btnAdBanner, btnBecomeSeller, btnCancelSubscription, btnHistory, btnMyInsights, btnRenew,
          btnStartSelling, cardBecomeSeller, cardMyInsights, cardRenew, check, collapsingToolbar,
          container, imgBlurBackground, imgEditBg, imgPlayer, imgPremiumIcon, ivCamera, ivProTag,
          layBilling, layPaymentCardPrice, layProgress, binding_layoutNoInternet, layoutcollapse,
          lnrActivated, lnrExpired, lnrNoAdBanner, lnrNoPost, lnrNoSavedPost,
          lnrPaymentDateDetails, lnrProButtons, lnrProLine, lnrUserInfo, nestedScrollView,
          progressBarProfile, rlUserImage, rltMyAdBanner, rltMyPost, rltMySavedPost, rltPayment,
          rvMyAdBannerPost, rvMyPost, rvMySavedPost, toolbar, tvActivatedDate, tvAssociationTag,
          tvBillingDate, tvCircleOverlayButton, tvCompletedProfile, tvEditProfile, tvEmail,
          tvExpiryDate, tvLableWebsite, tvLocation, tvMobileNumber, tvMyAdBannerAdd,
          tvMyAdBannerTitle, tvMyCricketProfile, tvMyPostSeeAll, tvMyPostTitle, tvMyProfile,
          tvMySavedPostTitle, tvNoAdBannerMsg, tvNoPostMsg, tvNoSavedPostMsg, tvOr,
          tvPaymentCardDescription, tvPaymentCardPrice1, tvPaymentCardPrice2, tvPaymentCardTitle,
          tvPaymentCardUnit1, tvPaymentCardUnit2, tvPaymentNote, tvPercentage, tvPlanActivatedOn,
          tvPlanExpiredOn, tvPlayerName, tvSavedPostSeeAll, tvSinceDate, tvWebsite, tvWeeklyReport);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // returns the full package:type/entry form. For example, a missing btnRenew gives a name
    // ending in :id/btnRenew.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly filled binding. The message
    // is the fixed prefix followed by the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
