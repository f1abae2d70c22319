/*
 * Holds typed references to the views of the activity_user_profile layout, so callers reach each
 * view through a field instead of repeated id lookups. Both inflate overloads build the view tree
 * from R.layout.activity_user_profile and pass its root to bind. bind looks up each required child
 * by id in a fixed order, and only when every lookup succeeds does it call the constructor with
 * all of them. If a lookup comes back null, bind stops there and throws a NullPointerException
 * naming the failed id, so an instance only exists once each child field has been found. The one
 * included sub-layout is wrapped in its own RawNoInternetConnectionBinding rather than kept as a
 * plain view, and getRoot returns the CoordinatorLayout at the top of the tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Instances hold references only: every field is public and final and is set once in the
 * constructor, so a view reference cannot be swapped after binding. To work with a different tree,
 * bind that tree into a new instance rather than changing this one.
 */
public final class ActivityUserProfileBinding {
  /**
   * The top of the tree this binding wraps. Every other view field is a descendant of it, because
   * bind searches only beneath this view and never matches the root itself.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * AppBarLayout comes from the Material components library, so the view carrying this id in the
   * layout must be that class or a subclass, or bind fails with a cast error.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Button here is com.norvirex.android.view.Button, chosen by the import, not
   * android.widget.Button; the declared type decides which methods callers can use on this field.
   */
  @NonNull
  public final Button btnAllBadges;

  @NonNull
  public final Button btnBecomePro;

  /**
   * Declared as the project TextView, so the view under this id must be of that class or a
   * subclass; the declared type decides what the layout has to contain, whatever the field name
   * suggests.
   */
  @NonNull
  public final TextView btnCancelSubscription;

  @NonNull
  public final TextView btnCheckInsights;

  @NonNull
  public final TextView btnClaimTShirt;

  @NonNull
  public final Button btnGoPro;

  @NonNull
  public final Button btnGotoMyCricketProfile;

  @NonNull
  public final TextView btnHistory;

  @NonNull
  public final Button btnMyInsights;

  @NonNull
  public final Button btnProLanding;

  @NonNull
  public final Button btnRenew;

  @NonNull
  public final Button btnTopUpgrade;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final CardView cardBecomePro;

  @NonNull
  public final CardView cardCuratedInsights;

  @NonNull
  public final CardView cardGotoMyCricketProfile;

  @NonNull
  public final CardView cardMyInsights;

  /**
   * Declared as RelativeLayout, not CardView like the other card fields, so callers get
   * RelativeLayout methods and the layout must use a RelativeLayout for this id.
   */
  @NonNull
  public final RelativeLayout cardQrCode;

  @NonNull
  public final CardView cardRenew;

  @NonNull
  public final CardView cardUpgrade;

  @NonNull
  public final ImageView check;

  /**
   * CollapsingToolbarLayout is the Material class; a plain FrameLayout or other view under this id
   * would make the cast in bind throw.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout container;

  /**
   * Typed as AppCompatImageView, which is narrower than ImageView; an ImageView that is not an
   * AppCompatImageView under this id fails the cast in bind.
   */
  @NonNull
  public final AppCompatImageView imgBlurBackground;

  @NonNull
  public final ImageView imgDivider;

  /**
   * CircleImageView is the project's own view class from com.norvirex.android.view; both imgPlayer
   * and imgQrPlayer must be that class in the layout.
   */
  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final ImageView imgPremiumIcon;

  @NonNull
  public final CircleImageView imgQrPlayer;

  @NonNull
  public final ImageView ivBadges;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivDressingRoom;

  /**
   * SquaredImageView is a project view class; like the other project classes, its type must match
   * the layout exactly for bind to succeed.
   */
  @NonNull
  public final SquaredImageView ivFullScreenTag;

  @NonNull
  public final AppCompatImageView ivNoConnections;

  @NonNull
  public final ImageView ivProTag;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout layBilling;

  @NonNull
  public final LinearLayout layGoProCardPrice;

  @NonNull
  public final LinearLayout layProgress;

  /**
   * Holds the nested binding for the included layout, not a View. The views inside that include
   * are reached through this object's own fields, and the include's root view itself is not stored
   * anywhere in this class.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final RelativeLayout layoutcollapse;

  @NonNull
  public final LinearLayout lnrActivated;

  @NonNull
  public final LinearLayout lnrBadges;

  @NonNull
  public final LinearLayout lnrConnectionList;

  @NonNull
  public final LinearLayout lnrExpired;

  @NonNull
  public final LinearLayout lnrFollowSection;

  @NonNull
  public final LinearLayout lnrFollowers;

  @NonNull
  public final LinearLayout lnrFollowing;

  @NonNull
  public final LinearLayout lnrInningsList;

  @NonNull
  public final LinearLayout lnrProButtons;

  @NonNull
  public final LinearLayout lnrProDateDetails;

  @NonNull
  public final LinearLayout lnrProLanding;

  @NonNull
  public final LinearLayout lnrProLine;

  @NonNull
  public final LinearLayout lnrUnlockPro;

  @NonNull
  public final LinearLayout lnrUserInfo;

  @NonNull
  public final LinearLayout lnrVerifyEmail;

  /**
   * LottieAnimationView comes from the Lottie library; both Lottie fields require that class in
   * the layout under their ids.
   */
  @NonNull
  public final LottieAnimationView lottieInsights;

  @NonNull
  public final LottieAnimationView lottieUnlockTap;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A plain android.widget.ProgressBar; any ProgressBar subclass under this id would also pass the
   * cast in bind.
   */
  @NonNull
  public final ProgressBar progressBarProfile;

  @NonNull
  public final RelativeLayout rlQrUserImage;

  @NonNull
  public final RelativeLayout rlUserImage;

  @NonNull
  public final RelativeLayout rltConnection;

  /**
   * Declared as LinearLayout, so callers get LinearLayout methods; a RelativeLayout under this id
   * would fail the cast in bind.
   */
  @NonNull
  public final LinearLayout rltGoPro;

  @NonNull
  public final RelativeLayout rltInningsOf;

  @NonNull
  public final RelativeLayout rtlQrCode;

  @NonNull
  public final RecyclerView rvConnections;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final RecyclerView rvSavedStories;

  /**
   * This Toolbar is androidx.appcompat.widget.Toolbar; an android.widget.Toolbar carrying the same
   * id would throw ClassCastException in bind, since the two classes are unrelated.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActivatedDate;

  @NonNull
  public final TextView tvActiveDevices;

  /**
   * Declared as the project Button, not TextView, so the view under this id must be a Button of
   * that package.
   */
  @NonNull
  public final Button tvAddFriends;

  @NonNull
  public final TextView tvAppCode;

  @NonNull
  public final TextView tvAssociationTag;

  @NonNull
  public final TextView tvBadgeMessage;

  @NonNull
  public final TextView tvBadgeTitle;

  @NonNull
  public final TextView tvBattingStyle;

  @NonNull
  public final TextView tvBillingDate;

  @NonNull
  public final TextView tvBowlingStyle;

  @NonNull
  public final TextView tvCircleOverlayButton;

  @NonNull
  public final TextView tvClearData;

  @NonNull
  public final TextView tvCompletedProfile;

  @NonNull
  public final TextView tvConnectionDesc;

  @NonNull
  public final TextView tvConnectionTitle;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvDeviceNote;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvEditProfile;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvFollowersCount;

  @NonNull
  public final TextView tvFollowingCount;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGoProCardPrice1;

  @NonNull
  public final TextView tvGoProCardPrice2;

  @NonNull
  public final TextView tvGoProCardTitle;

  @NonNull
  public final TextView tvGoProCardUnit1;

  @NonNull
  public final TextView tvGoProCardUnit2;

  @NonNull
  public final TextView tvInningOfSubTitle;

  @NonNull
  public final TextView tvInningOfTitle;

  @NonNull
  public final TextView tvInsightsMessage;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvMyCricketProfile;

  @NonNull
  public final TextView tvMyCricketProfileDesc;

  @NonNull
  public final TextView tvMyProfile;

  @NonNull
  public final TextView tvNotiPref;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TextView tvPlanActivatedOn;

  @NonNull
  public final TextView tvPlanExpiredOn;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayingRole;

  @NonNull
  public final TextView tvProCardDescription;

  /**
   * Also a project Button rather than a TextView; the layout must match this type for bind to
   * succeed.
   */
  @NonNull
  public final Button tvProCardUpgrade;

  @NonNull
  public final TextView tvProDesc;

  @NonNull
  public final TextView tvProLandingCardTitle;

  @NonNull
  public final TextView tvProfileViews;

  @NonNull
  public final TextView tvPurchaseHistory;

  @NonNull
  public final TextView tvQrPlayerName;

  @NonNull
  public final TextView tvQrPlayerRole;

  @NonNull
  public final TextView tvScanTagMessage;

  @NonNull
  public final TextView tvScanTagTitle;

  @NonNull
  public final TextView tvShareScanTag;

  @NonNull
  public final TextView tvSinceDate;

  @NonNull
  public final TextView tvTapToView;

  @NonNull
  public final TextView tvVerifyEmail;

  @NonNull
  public final TextView tvVersionName;

  public ActivityUserProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnAllBadges,
      @NonNull Button btnBecomePro, @NonNull TextView btnCancelSubscription,
      @NonNull TextView btnCheckInsights, @NonNull TextView btnClaimTShirt, @NonNull Button btnGoPro,
      @NonNull Button btnGotoMyCricketProfile, @NonNull TextView btnHistory,
      @NonNull Button btnMyInsights, @NonNull Button btnProLanding, @NonNull Button btnRenew,
      @NonNull Button btnTopUpgrade, @NonNull Button btnUpgrade, @NonNull CardView cardBecomePro,
      @NonNull CardView cardCuratedInsights, @NonNull CardView cardGotoMyCricketProfile,
      @NonNull CardView cardMyInsights, @NonNull RelativeLayout cardQrCode,
      @NonNull CardView cardRenew, @NonNull CardView cardUpgrade, @NonNull ImageView check,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout container,
      @NonNull AppCompatImageView imgBlurBackground, @NonNull ImageView imgDivider,
      @NonNull CircleImageView imgPlayer, @NonNull ImageView imgPremiumIcon,
      @NonNull CircleImageView imgQrPlayer, @NonNull ImageView ivBadges, @NonNull ImageView ivCamera,
      @NonNull AppCompatImageView ivDressingRoom, @NonNull SquaredImageView ivFullScreenTag,
      @NonNull AppCompatImageView ivNoConnections, @NonNull ImageView ivProTag,
      @NonNull ImageView ivQrCode, @NonNull LinearLayout layBilling,
      @NonNull LinearLayout layGoProCardPrice, @NonNull LinearLayout layProgress,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull RelativeLayout layoutcollapse, @NonNull LinearLayout lnrActivated,
      @NonNull LinearLayout lnrBadges, @NonNull LinearLayout lnrConnectionList,
      @NonNull LinearLayout lnrExpired, @NonNull LinearLayout lnrFollowSection,
      @NonNull LinearLayout lnrFollowers, @NonNull LinearLayout lnrFollowing,
      @NonNull LinearLayout lnrInningsList, @NonNull LinearLayout lnrProButtons,
      @NonNull LinearLayout lnrProDateDetails, @NonNull LinearLayout lnrProLanding,
      @NonNull LinearLayout lnrProLine, @NonNull LinearLayout lnrUnlockPro,
      @NonNull LinearLayout lnrUserInfo, @NonNull LinearLayout lnrVerifyEmail,
      @NonNull LottieAnimationView lottieInsights, @NonNull LottieAnimationView lottieUnlockTap,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBarProfile,
      @NonNull RelativeLayout rlQrUserImage, @NonNull RelativeLayout rlUserImage,
      @NonNull RelativeLayout rltConnection, @NonNull LinearLayout rltGoPro,
      @NonNull RelativeLayout rltInningsOf, @NonNull RelativeLayout rtlQrCode,
      @NonNull RecyclerView rvConnections, @NonNull RecyclerView rvDevices,
      @NonNull RecyclerView rvSavedStories, @NonNull Toolbar toolbar,
      @NonNull TextView tvActivatedDate, @NonNull TextView tvActiveDevices,
      @NonNull Button tvAddFriends, @NonNull TextView tvAppCode,
      @NonNull TextView tvAssociationTag, @NonNull TextView tvBadgeMessage,
      @NonNull TextView tvBadgeTitle, @NonNull TextView tvBattingStyle,
      @NonNull TextView tvBillingDate, @NonNull TextView tvBowlingStyle,
      @NonNull TextView tvCircleOverlayButton, @NonNull TextView tvClearData,
      @NonNull TextView tvCompletedProfile, @NonNull TextView tvConnectionDesc,
      @NonNull TextView tvConnectionTitle, @NonNull TextView tvDeleteAccount,
      @NonNull TextView tvDeviceNote, @NonNull TextView tvDob, @NonNull TextView tvEditProfile,
      @NonNull TextView tvEmail, @NonNull TextView tvExpiryDate,
      @NonNull TextView tvFollowersCount, @NonNull TextView tvFollowingCount,
      @NonNull TextView tvGender, @NonNull TextView tvGoProCardPrice1,
      @NonNull TextView tvGoProCardPrice2, @NonNull TextView tvGoProCardTitle,
      @NonNull TextView tvGoProCardUnit1, @NonNull TextView tvGoProCardUnit2,
      @NonNull TextView tvInningOfSubTitle, @NonNull TextView tvInningOfTitle,
      @NonNull TextView tvInsightsMessage, @NonNull TextView tvLocation, @NonNull TextView tvLogout,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvMyCricketProfile,
      @NonNull TextView tvMyCricketProfileDesc, @NonNull TextView tvMyProfile,
      @NonNull TextView tvNotiPref, @NonNull TextView tvOr, @NonNull TextView tvPercentage,
      @NonNull TextView tvPin, @NonNull TextView tvPlanActivatedOn,
      @NonNull TextView tvPlanExpiredOn, @NonNull TextView tvPlayerName,
      @NonNull TextView tvPlayingRole, @NonNull TextView tvProCardDescription,
      @NonNull Button tvProCardUpgrade, @NonNull TextView tvProDesc,
      @NonNull TextView tvProLandingCardTitle, @NonNull TextView tvProfileViews,
      @NonNull TextView tvPurchaseHistory, @NonNull TextView tvQrPlayerName,
      @NonNull TextView tvQrPlayerRole, @NonNull TextView tvScanTagMessage,
      @NonNull TextView tvScanTagTitle, @NonNull TextView tvShareScanTag,
      @NonNull TextView tvSinceDate, @NonNull TextView tvTapToView, @NonNull TextView tvVerifyEmail,
      @NonNull TextView tvVersionName) {
    // Stored as received; bind has already cast its View argument to CoordinatorLayout before this
    // point.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    // Each assignment copies a reference, not a view, so the binding and the on-screen tree share
    // the same objects: text or visibility set through a field shows in the tree directly.
    this.btnAllBadges = btnAllBadges;
    this.btnBecomePro = btnBecomePro;
    this.btnCancelSubscription = btnCancelSubscription;
    this.btnCheckInsights = btnCheckInsights;
    this.btnClaimTShirt = btnClaimTShirt;
    this.btnGoPro = btnGoPro;
    this.btnGotoMyCricketProfile = btnGotoMyCricketProfile;
    this.btnHistory = btnHistory;
    this.btnMyInsights = btnMyInsights;
    this.btnProLanding = btnProLanding;
    this.btnRenew = btnRenew;
    this.btnTopUpgrade = btnTopUpgrade;
    this.btnUpgrade = btnUpgrade;
    this.cardBecomePro = cardBecomePro;
    this.cardCuratedInsights = cardCuratedInsights;
    this.cardGotoMyCricketProfile = cardGotoMyCricketProfile;
    this.cardMyInsights = cardMyInsights;
    this.cardQrCode = cardQrCode;
    this.cardRenew = cardRenew;
    this.cardUpgrade = cardUpgrade;
    this.check = check;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.imgBlurBackground = imgBlurBackground;
    this.imgDivider = imgDivider;
    this.imgPlayer = imgPlayer;
    this.imgPremiumIcon = imgPremiumIcon;
    this.imgQrPlayer = imgQrPlayer;
    this.ivBadges = ivBadges;
    this.ivCamera = ivCamera;
    this.ivDressingRoom = ivDressingRoom;
    this.ivFullScreenTag = ivFullScreenTag;
    this.ivNoConnections = ivNoConnections;
    this.ivProTag = ivProTag;
    this.ivQrCode = ivQrCode;
    this.layBilling = layBilling;
    this.layGoProCardPrice = layGoProCardPrice;
    this.layProgress = layProgress;
    // Only the wrapper built from the include is kept; the plain View that bind found for the
    // include is dropped after the nested binding is made from it.
    this.layoutNoInternet = layoutNoInternet;
    this.layoutcollapse = layoutcollapse;
    this.lnrActivated = lnrActivated;
    this.lnrBadges = lnrBadges;
    this.lnrConnectionList = lnrConnectionList;
    this.lnrExpired = lnrExpired;
    this.lnrFollowSection = lnrFollowSection;
    this.lnrFollowers = lnrFollowers;
    this.lnrFollowing = lnrFollowing;
    this.lnrInningsList = lnrInningsList;
    this.lnrProButtons = lnrProButtons;
    this.lnrProDateDetails = lnrProDateDetails;
    this.lnrProLanding = lnrProLanding;
    this.lnrProLine = lnrProLine;
    this.lnrUnlockPro = lnrUnlockPro;
    this.lnrUserInfo = lnrUserInfo;
    this.lnrVerifyEmail = lnrVerifyEmail;
    this.lottieInsights = lottieInsights;
    this.lottieUnlockTap = lottieUnlockTap;
    this.nestedScrollView = nestedScrollView;
    this.progressBarProfile = progressBarProfile;
    this.rlQrUserImage = rlQrUserImage;
    this.rlUserImage = rlUserImage;
    this.rltConnection = rltConnection;
    this.rltGoPro = rltGoPro;
    this.rltInningsOf = rltInningsOf;
    this.rtlQrCode = rtlQrCode;
    this.rvConnections = rvConnections;
    this.rvDevices = rvDevices;
    this.rvSavedStories = rvSavedStories;
    this.toolbar = toolbar;
    this.tvActivatedDate = tvActivatedDate;
    this.tvActiveDevices = tvActiveDevices;
    this.tvAddFriends = tvAddFriends;
    this.tvAppCode = tvAppCode;
    this.tvAssociationTag = tvAssociationTag;
    this.tvBadgeMessage = tvBadgeMessage;
    this.tvBadgeTitle = tvBadgeTitle;
    this.tvBattingStyle = tvBattingStyle;
    this.tvBillingDate = tvBillingDate;
    this.tvBowlingStyle = tvBowlingStyle;
    this.tvCircleOverlayButton = tvCircleOverlayButton;
    this.tvClearData = tvClearData;
    this.tvCompletedProfile = tvCompletedProfile;
    this.tvConnectionDesc = tvConnectionDesc;
    this.tvConnectionTitle = tvConnectionTitle;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvDeviceNote = tvDeviceNote;
    this.tvDob = tvDob;
    this.tvEditProfile = tvEditProfile;
    this.tvEmail = tvEmail;
    this.tvExpiryDate = tvExpiryDate;
    this.tvFollowersCount = tvFollowersCount;
    this.tvFollowingCount = tvFollowingCount;
    this.tvGender = tvGender;
    this.tvGoProCardPrice1 = tvGoProCardPrice1;
    this.tvGoProCardPrice2 = tvGoProCardPrice2;
    this.tvGoProCardTitle = tvGoProCardTitle;
    this.tvGoProCardUnit1 = tvGoProCardUnit1;
    this.tvGoProCardUnit2 = tvGoProCardUnit2;
    this.tvInningOfSubTitle = tvInningOfSubTitle;
    this.tvInningOfTitle = tvInningOfTitle;
    this.tvInsightsMessage = tvInsightsMessage;
    this.tvLocation = tvLocation;
    this.tvLogout = tvLogout;
    this.tvMobileNumber = tvMobileNumber;
    this.tvMyCricketProfile = tvMyCricketProfile;
    this.tvMyCricketProfileDesc = tvMyCricketProfileDesc;
    this.tvMyProfile = tvMyProfile;
    this.tvNotiPref = tvNotiPref;
    this.tvOr = tvOr;
    this.tvPercentage = tvPercentage;
    this.tvPin = tvPin;
    this.tvPlanActivatedOn = tvPlanActivatedOn;
    this.tvPlanExpiredOn = tvPlanExpiredOn;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayingRole = tvPlayingRole;
    this.tvProCardDescription = tvProCardDescription;
    this.tvProCardUpgrade = tvProCardUpgrade;
    this.tvProDesc = tvProDesc;
    this.tvProLandingCardTitle = tvProLandingCardTitle;
    this.tvProfileViews = tvProfileViews;
    this.tvPurchaseHistory = tvPurchaseHistory;
    this.tvQrPlayerName = tvQrPlayerName;
    this.tvQrPlayerRole = tvQrPlayerRole;
    this.tvScanTagMessage = tvScanTagMessage;
    this.tvScanTagTitle = tvScanTagTitle;
    this.tvShareScanTag = tvShareScanTag;
    this.tvSinceDate = tvSinceDate;
    this.tvTapToView = tvTapToView;
    this.tvVerifyEmail = tvVerifyEmail;
    // After this last assignment every field is set, and since all fields are final no later code
    // can change or clear them.
    this.tvVersionName = tvVersionName;
  }

  /**
   * Returns the same object bind received, now typed as CoordinatorLayout; all other view fields
   * live inside it, so this is the view to attach or display.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no ViewGroup to create LayoutParams from, so layout_
   * attributes on the layout's root element are not applied to the returned root; the caller is
   * left to give the root its placement.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and false, which skips the
    // attach step entirely.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds it to a parent; the returned binding wraps the layout
   * root in both cases, never the parent.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the value returned is the layout root rather
    // than the parent. A non-null parent is still used here to build LayoutParams for the root
    // from its layout_ attributes, even when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    // Attaching is done by hand after inflation so that bind receives the root itself. Passing
    // true with a null parent reaches parent.addView and throws NullPointerException, so true
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws when attachToParent was true, the root has
    // already been added to parent and stays there.
    return bind(root);
  }

  /**
   * Can be called directly on a tree inflated elsewhere; that tree must use this layout's ids with
   * view classes that match the field types. Either every child is found and a full binding is
   * returned, or an exception is thrown; null is never returned.
   */
  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its resource name.
    int id;
    // The label lets each failed check jump past the constructor call straight to the error code
    // below the block. Labels and variable names live in separate namespaces in Java, so the later
    // String missingId does not clash with this label.
    missingId: {
      // Lookups run in the same order as the fields, and the first failure ends the search. If
      // both tvDob and tvEmail were absent, only tvDob would be reported; tvEmail would show up on
      // the next run once tvDob was present.
      id = R.id.appBarLayout;
      // findChildViewById returns null when rootView is not a ViewGroup, so a leaf view passed to
      // bind fails on this first id. Assigning the result to a typed local throws
      // ClassCastException when a view with this id exists but has another class; that happens
      // before the null check, so it is not reported as a missing id.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnAllBadges;
      // The view must be com.norvirex.android.view.Button; an android.widget.Button with this id
      // would fail the assignment with ClassCastException.
      Button btnAllBadges = ViewBindings.findChildViewById(rootView, id);
      if (btnAllBadges == null) {
        break missingId;
      }

      id = R.id.btnBecomePro;
      Button btnBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (btnBecomePro == null) {
        break missingId;
      }

      id = R.id.btnCancelSubscription;
      // Fetched as the project TextView to match its field; a view of some other class under this
      // id throws ClassCastException here instead of taking the missing-id path.
      TextView btnCancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSubscription == null) {
        break missingId;
      }

      id = R.id.btnCheckInsights;
      TextView btnCheckInsights = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckInsights == null) {
        break missingId;
      }

      id = R.id.btnClaimTShirt;
      TextView btnClaimTShirt = ViewBindings.findChildViewById(rootView, id);
      if (btnClaimTShirt == null) {
        break missingId;
      }

      id = R.id.btnGoPro;
      Button btnGoPro = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPro == null) {
        break missingId;
      }

      id = R.id.btnGotoMyCricketProfile;
      Button btnGotoMyCricketProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoMyCricketProfile == null) {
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

      id = R.id.btnProLanding;
      Button btnProLanding = ViewBindings.findChildViewById(rootView, id);
      if (btnProLanding == null) {
        break missingId;
      }

      id = R.id.btnRenew;
      Button btnRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnRenew == null) {
        break missingId;
      }

      id = R.id.btnTopUpgrade;
      Button btnTopUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUpgrade == null) {
        break missingId;
      }

      id = R.id.btnUpgrade;
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.cardBecomePro;
      // CardView is the androidx.cardview class, so the layout must use that exact class, or a
      // subclass, for each card id looked up in this run.
      CardView cardBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (cardBecomePro == null) {
        break missingId;
      }

      id = R.id.cardCuratedInsights;
      CardView cardCuratedInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardCuratedInsights == null) {
        break missingId;
      }

      id = R.id.cardGotoMyCricketProfile;
      CardView cardGotoMyCricketProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardGotoMyCricketProfile == null) {
        break missingId;
      }

      id = R.id.cardMyInsights;
      CardView cardMyInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardMyInsights == null) {
        break missingId;
      }

      id = R.id.cardQrCode;
      // Fetched as RelativeLayout to match its field, unlike the CardView lookups around it.
      RelativeLayout cardQrCode = ViewBindings.findChildViewById(rootView, id);
      if (cardQrCode == null) {
        break missingId;
      }

      id = R.id.cardRenew;
      CardView cardRenew = ViewBindings.findChildViewById(rootView, id);
      if (cardRenew == null) {
        break missingId;
      }

      id = R.id.cardUpgrade;
      CardView cardUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgrade == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      // The Material CollapsingToolbarLayout is required here; any other container class under
      // this id throws before the null check.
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
      AppCompatImageView imgBlurBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBlurBackground == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      // Both circular image lookups expect the project's CircleImageView; a standard ImageView
      // under either id fails the cast.
      CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.imgPremiumIcon;
      ImageView imgPremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPremiumIcon == null) {
        break missingId;
      }

      id = R.id.imgQrPlayer;
      CircleImageView imgQrPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgQrPlayer == null) {
        break missingId;
      }

      id = R.id.ivBadges;
      ImageView ivBadges = ViewBindings.findChildViewById(rootView, id);
      if (ivBadges == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivDressingRoom;
      AppCompatImageView ivDressingRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivDressingRoom == null) {
        break missingId;
      }

      id = R.id.ivFullScreenTag;
      // Requires the project SquaredImageView; a plain ImageView here would throw
      // ClassCastException rather than be reported as missing.
      SquaredImageView ivFullScreenTag = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreenTag == null) {
        break missingId;
      }

      id = R.id.ivNoConnections;
      AppCompatImageView ivNoConnections = ViewBindings.findChildViewById(rootView, id);
      if (ivNoConnections == null) {
        break missingId;
      }

      id = R.id.ivProTag;
      ImageView ivProTag = ViewBindings.findChildViewById(rootView, id);
      if (ivProTag == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layBilling;
      LinearLayout layBilling = ViewBindings.findChildViewById(rootView, id);
      if (layBilling == null) {
        break missingId;
      }

      id = R.id.layGoProCardPrice;
      LinearLayout layGoProCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (layGoProCardPrice == null) {
        break missingId;
      }

      id = R.id.layProgress;
      LinearLayout layProgress = ViewBindings.findChildViewById(rootView, id);
      if (layProgress == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Fetched as a plain View, so no class check is made for the include's root here; only its
      // presence is checked before it is wrapped.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Runs the nested binding's own lookups before the remaining ones here; if that call throws,
      // this bind ends at once and later ids such as layoutcollapse are never checked.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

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

      id = R.id.lnrBadges;
      LinearLayout lnrBadges = ViewBindings.findChildViewById(rootView, id);
      if (lnrBadges == null) {
        break missingId;
      }

      id = R.id.lnrConnectionList;
      LinearLayout lnrConnectionList = ViewBindings.findChildViewById(rootView, id);
      if (lnrConnectionList == null) {
        break missingId;
      }

      id = R.id.lnrExpired;
      LinearLayout lnrExpired = ViewBindings.findChildViewById(rootView, id);
      if (lnrExpired == null) {
        break missingId;
      }

      id = R.id.lnrFollowSection;
      LinearLayout lnrFollowSection = ViewBindings.findChildViewById(rootView, id);
      if (lnrFollowSection == null) {
        break missingId;
      }

      id = R.id.lnrFollowers;
      LinearLayout lnrFollowers = ViewBindings.findChildViewById(rootView, id);
      if (lnrFollowers == null) {
        break missingId;
      }

      id = R.id.lnrFollowing;
      LinearLayout lnrFollowing = ViewBindings.findChildViewById(rootView, id);
      if (lnrFollowing == null) {
        break missingId;
      }

      id = R.id.lnrInningsList;
      LinearLayout lnrInningsList = ViewBindings.findChildViewById(rootView, id);
      if (lnrInningsList == null) {
        break missingId;
      }

      id = R.id.lnrProButtons;
      LinearLayout lnrProButtons = ViewBindings.findChildViewById(rootView, id);
      if (lnrProButtons == null) {
        break missingId;
      }

      id = R.id.lnrProDateDetails;
      LinearLayout lnrProDateDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrProDateDetails == null) {
        break missingId;
      }

      id = R.id.lnrProLanding;
      LinearLayout lnrProLanding = ViewBindings.findChildViewById(rootView, id);
      if (lnrProLanding == null) {
        break missingId;
      }

      id = R.id.lnrProLine;
      LinearLayout lnrProLine = ViewBindings.findChildViewById(rootView, id);
      if (lnrProLine == null) {
        break missingId;
      }

      id = R.id.lnrUnlockPro;
      LinearLayout lnrUnlockPro = ViewBindings.findChildViewById(rootView, id);
      if (lnrUnlockPro == null) {
        break missingId;
      }

      id = R.id.lnrUserInfo;
      LinearLayout lnrUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnrUserInfo == null) {
        break missingId;
      }

      id = R.id.lnrVerifyEmail;
      LinearLayout lnrVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (lnrVerifyEmail == null) {
        break missingId;
      }

      id = R.id.lottieInsights;
      LottieAnimationView lottieInsights = ViewBindings.findChildViewById(rootView, id);
      if (lottieInsights == null) {
        break missingId;
      }

      id = R.id.lottieUnlockTap;
      LottieAnimationView lottieUnlockTap = ViewBindings.findChildViewById(rootView, id);
      if (lottieUnlockTap == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // NestedScrollView is the androidx.core class; an android.widget.ScrollView under this id
      // would not pass the cast.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBarProfile;
      // Any ProgressBar, including a subclass, passes here, since the local is typed as the base
      // android.widget.ProgressBar.
      ProgressBar progressBarProfile = ViewBindings.findChildViewById(rootView, id);
      if (progressBarProfile == null) {
        break missingId;
      }

      id = R.id.rlQrUserImage;
      RelativeLayout rlQrUserImage = ViewBindings.findChildViewById(rootView, id);
      if (rlQrUserImage == null) {
        break missingId;
      }

      id = R.id.rlUserImage;
      RelativeLayout rlUserImage = ViewBindings.findChildViewById(rootView, id);
      if (rlUserImage == null) {
        break missingId;
      }

      id = R.id.rltConnection;
      RelativeLayout rltConnection = ViewBindings.findChildViewById(rootView, id);
      if (rltConnection == null) {
        break missingId;
      }

      id = R.id.rltGoPro;
      // Fetched as LinearLayout to match its field; a RelativeLayout with this id would throw
      // ClassCastException at this line.
      LinearLayout rltGoPro = ViewBindings.findChildViewById(rootView, id);
      if (rltGoPro == null) {
        break missingId;
      }

      id = R.id.rltInningsOf;
      RelativeLayout rltInningsOf = ViewBindings.findChildViewById(rootView, id);
      if (rltInningsOf == null) {
        break missingId;
      }

      id = R.id.rtlQrCode;
      RelativeLayout rtlQrCode = ViewBindings.findChildViewById(rootView, id);
      if (rtlQrCode == null) {
        break missingId;
      }

      id = R.id.rvConnections;
      RecyclerView rvConnections = ViewBindings.findChildViewById(rootView, id);
      if (rvConnections == null) {
        break missingId;
      }

      id = R.id.rvDevices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.rvSavedStories;
      RecyclerView rvSavedStories = ViewBindings.findChildViewById(rootView, id);
      if (rvSavedStories == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Requires androidx.appcompat.widget.Toolbar; the framework android.widget.Toolbar is a
      // separate class and fails the cast if used in the layout under this id.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvActivatedDate;
      TextView tvActivatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivatedDate == null) {
        break missingId;
      }

      id = R.id.tvActiveDevices;
      TextView tvActiveDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveDevices == null) {
        break missingId;
      }

      id = R.id.tvAddFriends;
      // Fetched as the project Button to match its field; a project TextView under this id would
      // not pass the cast.
      Button tvAddFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriends == null) {
        break missingId;
      }

      id = R.id.tvAppCode;
      TextView tvAppCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAppCode == null) {
        break missingId;
      }

      id = R.id.tvAssociationTag;
      TextView tvAssociationTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAssociationTag == null) {
        break missingId;
      }

      id = R.id.tvBadgeMessage;
      TextView tvBadgeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeMessage == null) {
        break missingId;
      }

      id = R.id.tvBadgeTitle;
      TextView tvBadgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeTitle == null) {
        break missingId;
      }

      id = R.id.tvBattingStyle;
      TextView tvBattingStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingStyle == null) {
        break missingId;
      }

      id = R.id.tvBillingDate;
      TextView tvBillingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingDate == null) {
        break missingId;
      }

      id = R.id.tvBowlingStyle;
      TextView tvBowlingStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingStyle == null) {
        break missingId;
      }

      id = R.id.tvCircleOverlayButton;
      TextView tvCircleOverlayButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleOverlayButton == null) {
        break missingId;
      }

      id = R.id.tvClearData;
      TextView tvClearData = ViewBindings.findChildViewById(rootView, id);
      if (tvClearData == null) {
        break missingId;
      }

      id = R.id.tvCompletedProfile;
      TextView tvCompletedProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedProfile == null) {
        break missingId;
      }

      id = R.id.tvConnectionDesc;
      TextView tvConnectionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionDesc == null) {
        break missingId;
      }

      id = R.id.tvConnectionTitle;
      TextView tvConnectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionTitle == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvDeviceNote;
      TextView tvDeviceNote = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNote == null) {
        break missingId;
      }

      id = R.id.tvDob;
      TextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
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

      id = R.id.tvFollowersCount;
      TextView tvFollowersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowersCount == null) {
        break missingId;
      }

      id = R.id.tvFollowingCount;
      TextView tvFollowingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingCount == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvGoProCardPrice1;
      TextView tvGoProCardPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProCardPrice1 == null) {
        break missingId;
      }

      id = R.id.tvGoProCardPrice2;
      TextView tvGoProCardPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProCardPrice2 == null) {
        break missingId;
      }

      id = R.id.tvGoProCardTitle;
      TextView tvGoProCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProCardTitle == null) {
        break missingId;
      }

      id = R.id.tvGoProCardUnit1;
      TextView tvGoProCardUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProCardUnit1 == null) {
        break missingId;
      }

      id = R.id.tvGoProCardUnit2;
      TextView tvGoProCardUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProCardUnit2 == null) {
        break missingId;
      }

      id = R.id.tvInningOfSubTitle;
      TextView tvInningOfSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInningOfSubTitle == null) {
        break missingId;
      }

      id = R.id.tvInningOfTitle;
      TextView tvInningOfTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInningOfTitle == null) {
        break missingId;
      }

      id = R.id.tvInsightsMessage;
      TextView tvInsightsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInsightsMessage == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvMyCricketProfile;
      TextView tvMyCricketProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCricketProfile == null) {
        break missingId;
      }

      id = R.id.tvMyCricketProfileDesc;
      TextView tvMyCricketProfileDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCricketProfileDesc == null) {
        break missingId;
      }

      id = R.id.tvMyProfile;
      TextView tvMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfile == null) {
        break missingId;
      }

      id = R.id.tvNotiPref;
      TextView tvNotiPref = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiPref == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvPin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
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

      id = R.id.tvPlayingRole;
      TextView tvPlayingRole = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingRole == null) {
        break missingId;
      }

      id = R.id.tvProCardDescription;
      TextView tvProCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProCardDescription == null) {
        break missingId;
      }

      id = R.id.tvProCardUpgrade;
      // Also fetched as the project Button; the layout must not use a TextView of the project
      // package for this id.
      Button tvProCardUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvProCardUpgrade == null) {
        break missingId;
      }

      id = R.id.tvProDesc;
      TextView tvProDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProDesc == null) {
        break missingId;
      }

      id = R.id.tvProLandingCardTitle;
      TextView tvProLandingCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProLandingCardTitle == null) {
        break missingId;
      }

      id = R.id.tvProfileViews;
      TextView tvProfileViews = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileViews == null) {
        break missingId;
      }

      id = R.id.tvPurchaseHistory;
      TextView tvPurchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseHistory == null) {
        break missingId;
      }

      id = R.id.tvQrPlayerName;
      TextView tvQrPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvQrPlayerName == null) {
        break missingId;
      }

      id = R.id.tvQrPlayerRole;
      TextView tvQrPlayerRole = ViewBindings.findChildViewById(rootView, id);
      if (tvQrPlayerRole == null) {
        break missingId;
      }

      id = R.id.tvScanTagMessage;
      TextView tvScanTagMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTagMessage == null) {
        break missingId;
      }

      id = R.id.tvScanTagTitle;
      TextView tvScanTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTagTitle == null) {
        break missingId;
      }

      id = R.id.tvShareScanTag;
      TextView tvShareScanTag = ViewBindings.findChildViewById(rootView, id);
      if (tvShareScanTag == null) {
        break missingId;
      }

      id = R.id.tvSinceDate;
      TextView tvSinceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSinceDate == null) {
        break missingId;
      }

      id = R.id.tvTapToView;
      TextView tvTapToView = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToView == null) {
        break missingId;
      }

      id = R.id.tvVerifyEmail;
      TextView tvVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyEmail == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      // Final lookup. Getting past it means every child was found, so the block ends in the
      // return, and the code after the block runs only through a break.
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout. It runs only after every child
      // lookup has succeeded, so a root of another class passes all those checks and then throws
      // ClassCastException here. Arguments mirror the constructor's parameters one for one, with
      // binding_layoutNoInternet in the nested binding's slot.
      return new ActivityUserProfileBinding((CoordinatorLayout) rootView, appBarLayout,
          btnAllBadges, btnBecomePro, btnCancelSubscription, btnCheckInsights, btnClaimTShirt,
          btnGoPro, btnGotoMyCricketProfile, btnHistory, btnMyInsights, btnProLanding, btnRenew,
          btnTopUpgrade, btnUpgrade, cardBecomePro, cardCuratedInsights, cardGotoMyCricketProfile,
          cardMyInsights, cardQrCode, cardRenew, cardUpgrade, check, collapsingToolbar, container,
          imgBlurBackground, imgDivider, imgPlayer, imgPremiumIcon, imgQrPlayer, ivBadges, ivCamera,
          ivDressingRoom, ivFullScreenTag, ivNoConnections, ivProTag, ivQrCode, layBilling,
          layGoProCardPrice, layProgress, binding_layoutNoInternet, layoutcollapse, lnrActivated,
          lnrBadges, lnrConnectionList, lnrExpired, lnrFollowSection, lnrFollowers, lnrFollowing,
          lnrInningsList, lnrProButtons, lnrProDateDetails, lnrProLanding, lnrProLine,
          lnrUnlockPro, lnrUserInfo, lnrVerifyEmail, lottieInsights, lottieUnlockTap,
          nestedScrollView, progressBarProfile, rlQrUserImage, rlUserImage, rltConnection,
          rltGoPro, rltInningsOf, rtlQrCode, rvConnections, rvDevices, rvSavedStories, toolbar,
          tvActivatedDate, tvActiveDevices, tvAddFriends, tvAppCode, tvAssociationTag,
          tvBadgeMessage, tvBadgeTitle, tvBattingStyle, tvBillingDate, tvBowlingStyle,
          tvCircleOverlayButton, tvClearData, tvCompletedProfile, tvConnectionDesc,
          tvConnectionTitle, tvDeleteAccount, tvDeviceNote, tvDob, tvEditProfile, tvEmail,
          tvExpiryDate, tvFollowersCount, tvFollowingCount, tvGender, tvGoProCardPrice1,
          tvGoProCardPrice2, tvGoProCardTitle, tvGoProCardUnit1, tvGoProCardUnit2,
          tvInningOfSubTitle, tvInningOfTitle, tvInsightsMessage, tvLocation, tvLogout,
          tvMobileNumber, tvMyCricketProfile, tvMyCricketProfileDesc, tvMyProfile, tvNotiPref,
          tvOr, tvPercentage, tvPin, tvPlanActivatedOn, tvPlanExpiredOn, tvPlayerName,
          tvPlayingRole, tvProCardDescription, tvProCardUpgrade, tvProDesc, tvProLandingCardTitle,
          tvProfileViews, tvPurchaseHistory, tvQrPlayerName, tvQrPlayerRole, tvScanTagMessage,
          tvScanTagTitle, tvShareScanTag, tvSinceDate, tvTapToView, tvVerifyEmail, tvVersionName);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName
    // returns a name of the form package:type/entry, for example one ending in id/tvDob, and
    // throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning means callers never receive a partly filled binding.
    // String.concat builds the message as the fixed prefix followed directly by the resource name
    // found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
