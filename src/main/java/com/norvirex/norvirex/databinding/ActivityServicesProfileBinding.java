/*
 * Holds typed references to the views of the services profile activity layout, so callers reach
 * them through fields instead of repeated id lookups. An instance comes from inflate, which builds
 * R.layout.activity_services_profile and hands its root to bind, or from bind directly on a root
 * inflated elsewhere. bind looks up each required child id in a fixed order and wraps the included
 * no-internet section in its own binding. It calls the constructor only when every view is found;
 * otherwise it throws, naming the first id that is missing. All fields are final and are assigned
 * once in the constructor, so a binding never changes which views it points to.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Every field is public and final, so callers read views directly but cannot replace them after
 * bind has built the object.
 */
public final class ActivityServicesProfileBinding {
  /**
   * Outermost view of the layout, which bind casts to RelativeLayout; getRoot returns it so the
   * caller can pass it to setContentView or add it to a parent.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnEdit;

  /**
   * Typed as LinearLayout, so click listeners for this entry are set on the layout itself.
   */
  @NonNull
  public final LinearLayout btnMyMessage;

  @NonNull
  public final CardView cardPartner;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imgBlurBackground;

  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final ImageView imgPremiumIcon;

  /**
   * Looked up under R.id.img_shadow, an id that is spelled differently from this field's name.
   */
  @NonNull
  public final ImageView imgShadow;

  @NonNull
  public final AppCompatImageView ivAwardWreath;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivNotification;

  @NonNull
  public final ImageView ivProTag;

  @NonNull
  public final LinearLayout layCenter;

  /**
   * Holds the nested binding for the included no-internet section rather than a view; that
   * section's own views are reached through this object.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final RelativeLayout layoutcollapse;

  @NonNull
  public final LinearLayout lnrBottomNudge;

  @NonNull
  public final LinearLayout lnrPartner;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  /**
   * The tab layout and viewPager are only held here; bind does not link them, so the caller has to
   * connect the tabs to the pages.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAssociationTag;

  @NonNull
  public final TextView tvBottomNudgeMessage;

  @NonNull
  public final TextView tvChatCount;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvPartnerShop;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvRatings;

  @NonNull
  public final TextView tvRatingsCount;

  @NonNull
  public final TextView tvServiceType;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final ViewPager viewPager;

  public ActivityServicesProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnCall, @NonNull Button btnEdit,
      @NonNull LinearLayout btnMyMessage, @NonNull CardView cardPartner,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull RelativeLayout container,
      @NonNull ImageView imgBlurBackground, @NonNull CircleImageView imgPlayer,
      @NonNull ImageView imgPremiumIcon, @NonNull ImageView imgShadow,
      @NonNull AppCompatImageView ivAwardWreath, @NonNull ImageView ivBadge,
      @NonNull ImageView ivCamera, @NonNull AppCompatImageView ivNotification,
      @NonNull ImageView ivProTag, @NonNull LinearLayout layCenter,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull RelativeLayout layoutcollapse, @NonNull LinearLayout lnrBottomNudge,
      @NonNull LinearLayout lnrPartner, @NonNull AppCompatRatingBar ratingBar,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView tvAssociationTag,
      @NonNull TextView tvBottomNudgeMessage, @NonNull TextView tvChatCount, @NonNull TextView tvCost,
      @NonNull TextView tvPartnerShop, @NonNull TextView tvPlayerName, @NonNull TextView tvRatings,
      @NonNull TextView tvRatingsCount, @NonNull TextView tvServiceType, @NonNull View viewDivider,
      @NonNull ViewPager viewPager) {
    // Assigned in parameter order; adding a view to this binding means adding a field, a
    // parameter, an assignment here and a lookup in bind together.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCall = btnCall;
    this.btnEdit = btnEdit;
    this.btnMyMessage = btnMyMessage;
    this.cardPartner = cardPartner;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.imgBlurBackground = imgBlurBackground;
    this.imgPlayer = imgPlayer;
    this.imgPremiumIcon = imgPremiumIcon;
    this.imgShadow = imgShadow;
    this.ivAwardWreath = ivAwardWreath;
    this.ivBadge = ivBadge;
    this.ivCamera = ivCamera;
    this.ivNotification = ivNotification;
    this.ivProTag = ivProTag;
    this.layCenter = layCenter;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutcollapse = layoutcollapse;
    this.lnrBottomNudge = lnrBottomNudge;
    this.lnrPartner = lnrPartner;
    this.ratingBar = ratingBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvAssociationTag = tvAssociationTag;
    this.tvBottomNudgeMessage = tvBottomNudgeMessage;
    this.tvChatCount = tvChatCount;
    this.tvCost = tvCost;
    this.tvPartnerShop = tvPartnerShop;
    this.tvPlayerName = tvPlayerName;
    this.tvRatings = tvRatings;
    this.tvRatingsCount = tvRatingsCount;
    this.tvServiceType = tvServiceType;
    this.viewDivider = viewDivider;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container to build its layout params from and
   * stays detached until the caller attaches it, for example with setContentView.
   */
  @NonNull
  public static ActivityServicesProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityServicesProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching. The parent still supplies layout params,
    // but the inflater then returns the layout's own root instead of the parent, and that root is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_services_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws here, and by then the root may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * Must be given the layout's outermost view, because that view is cast to RelativeLayout only at
   * the return. A root of another type passes every lookup and then fails with ClassCastException.
   */
  @NonNull
  public static ActivityServicesProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The label lets each failed lookup skip the return with a single break, leaving id set to the
    // last id tried.
    missingId: {
      id = R.id.appBarLayout;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants but
      // not rootView itself, and returns null when no view has the id. The result type is inferred
      // from the local variable, so a view of the wrong class fails with ClassCastException at the
      // assignment rather than as null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnCall;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnMyMessage;
      LinearLayout btnMyMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMyMessage == null) {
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

      id = R.id.img_shadow;
      ImageView imgShadow = ViewBindings.findChildViewById(rootView, id);
      if (imgShadow == null) {
        break missingId;
      }

      id = R.id.ivAwardWreath;
      AppCompatImageView ivAwardWreath = ViewBindings.findChildViewById(rootView, id);
      if (ivAwardWreath == null) {
        break missingId;
      }

      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      AppCompatImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.ivProTag;
      ImageView ivProTag = ViewBindings.findChildViewById(rootView, id);
      if (ivProTag == null) {
        break missingId;
      }

      id = R.id.layCenter;
      LinearLayout layCenter = ViewBindings.findChildViewById(rootView, id);
      if (layCenter == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Fetched as a plain View because the root of the included section is handed to the nested
      // binding below.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure inside the nested bind surfaces here,
      // before the ids below are checked.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.layoutcollapse;
      RelativeLayout layoutcollapse = ViewBindings.findChildViewById(rootView, id);
      if (layoutcollapse == null) {
        break missingId;
      }

      id = R.id.lnrBottomNudge;
      LinearLayout lnrBottomNudge = ViewBindings.findChildViewById(rootView, id);
      if (lnrBottomNudge == null) {
        break missingId;
      }

      id = R.id.lnrPartner;
      LinearLayout lnrPartner = ViewBindings.findChildViewById(rootView, id);
      if (lnrPartner == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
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

      id = R.id.tvAssociationTag;
      TextView tvAssociationTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAssociationTag == null) {
        break missingId;
      }

      id = R.id.tvBottomNudgeMessage;
      TextView tvBottomNudgeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomNudgeMessage == null) {
        break missingId;
      }

      id = R.id.tvChatCount;
      TextView tvChatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChatCount == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvPartnerShop;
      TextView tvPartnerShop = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerShop == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvRatings;
      TextView tvRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvRatings == null) {
        break missingId;
      }

      id = R.id.tvRatingsCount;
      TextView tvRatingsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingsCount == null) {
        break missingId;
      }

      id = R.id.tvServiceType;
      TextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup has returned non-null, so the constructor never receives a
      // null view.
      return new ActivityServicesProfileBinding((RelativeLayout) rootView, appBarLayout, btnCall,
          btnEdit, btnMyMessage, cardPartner, collapsingToolbar, container, imgBlurBackground,
          imgPlayer, imgPremiumIcon, imgShadow, ivAwardWreath, ivBadge, ivCamera, ivNotification,
          ivProTag, layCenter, binding_layoutNoInternet, layoutcollapse, lnrBottomNudge,
          lnrPartner, ratingBar, tabLayout, toolbar, tvAssociationTag, tvBottomNudgeMessage,
          tvChatCount, tvCost, tvPartnerShop, tvPlayerName, tvRatings, tvRatingsCount,
          tvServiceType, viewDivider, viewPager);
    }
    // Converts the numeric id into its full resource name, in the form package:id/entry. For
    // example, if appBarLayout is present but btnCall is absent, id holds R.id.btnCall here and
    // the message ends in id/btnCall.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the first missing id never run, so only one id is reported even when several
    // views are absent. A missing view surfaces to the caller as an unchecked
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
