/*
 * Inflates or wraps the activity_live_stream_landing_v1 layout and returns one object holding
 * typed references to its root CoordinatorLayout and to every child view the class declares. Both
 * inflate overloads pass the new tree to bind. bind looks up each id under the root in a fixed
 * order and, on the first id it cannot find, throws a NullPointerException that names that id.
 * Only a fully resolved tree produces an instance, so callers can read the public final fields
 * directly without null checks. The object keeps no state beyond those references.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentViewPager;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Every field is final and set once by the constructor. The references keep pointing at the views
 * found at bind time, even if views are later added to or removed from the tree. To rebind, call
 * bind or inflate again rather than changing this object.
 */
public final class ActivityLiveStreamLandingV1Binding {
  /**
   * This is the layout's top view itself, not a child of it. bind gets it by casting the View it
   * was given, and getRoot returns it. It is the view to attach to a window or parent when the
   * binding came from inflate without attaching.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnCouponCode;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnInquireNow;

  @NonNull
  public final Button btnLiveStreamNow;

  @NonNull
  public final Button btnPurchaseLiveStream;

  @NonNull
  public final Button btnRenewPlan;

  @NonNull
  public final Button btnUpgradePlan;

  @NonNull
  public final Button btnViewPlans;

  @NonNull
  public final CardView cardBulkPlanDetails;

  @NonNull
  public final CardView cardUnlimitedPlanDetails;

  @NonNull
  public final CheckBox cbTerms;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageView imgMedia;

  @NonNull
  public final AppCompatImageView imgPlanSectionDivider;

  @NonNull
  public final AppCompatImageView imgTitle;

  @NonNull
  public final CircleIndicator indicatorHelpVideos;

  @NonNull
  public final LinearLayout layCurrentPlan;

  @NonNull
  public final LinearLayout layLanding;

  @NonNull
  public final LinearLayout layNeed;

  @NonNull
  public final LinearLayout lnrCouponCode;

  @NonNull
  public final LinearLayout lnrCurrentPlanSection;

  /**
   * The name shares its prefix with the layout containers around it, but the type is
   * AppCompatImageView, so container methods such as addView are not available on it.
   */
  @NonNull
  public final AppCompatImageView lnrCurrentPlanSectionDivider;

  /**
   * This one is a RelativeLayout, unlike the other lnr fields, which are LinearLayouts. Layout
   * params given to its children must be RelativeLayout.LayoutParams.
   */
  @NonNull
  public final RelativeLayout lnrGetSection;

  @NonNull
  public final LinearLayout lnrPlanSection;

  @NonNull
  public final LinearLayout lnrRenewSection;

  @NonNull
  public final LinearLayout lnrStickyHeader;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * This field and viewPager have the same type but different ids. Adapters and listeners set on
   * one do not affect the other.
   */
  @NonNull
  public final WrapContentViewPager pagerHelpVideos;

  @NonNull
  public final RecyclerView recyclerViewFaq;

  @NonNull
  public final RecyclerView recyclerViewNeed;

  @NonNull
  public final RecyclerView recyclerViewPlan;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCouponText;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescExample;

  @NonNull
  public final TextView tvDescNeed;

  @NonNull
  public final TextView tvDescPlan;

  @NonNull
  public final TextView tvDescriptionRenew;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvHeaderTitleCurrentPlan;

  @NonNull
  public final TextView tvHeaderTitleRenew;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvNoteCurrentPlan;

  @NonNull
  public final TextView tvOfferNote;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvPriceNote;

  @NonNull
  public final TextView tvRemainingMatches;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTermOfService;

  @NonNull
  public final TextView tvTitleCurrentPlan;

  @NonNull
  public final TextView tvTitleExample;

  @NonNull
  public final TextView tvTitleFaq;

  @NonNull
  public final TextView tvTitleNeed;

  @NonNull
  public final TextView tvTitlePlan;

  @NonNull
  public final TextView tvWhatsAppNow;

  @NonNull
  public final WrapContentViewPager viewPager;

  public ActivityLiveStreamLandingV1Binding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppBarLayout appBarLayout,
      @NonNull Button btnCouponCode, @NonNull Button btnDone, @NonNull Button btnInquireNow,
      @NonNull Button btnLiveStreamNow, @NonNull Button btnPurchaseLiveStream,
      @NonNull Button btnRenewPlan, @NonNull Button btnUpgradePlan, @NonNull Button btnViewPlans,
      @NonNull CardView cardBulkPlanDetails, @NonNull CardView cardUnlimitedPlanDetails,
      @NonNull CheckBox cbTerms, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull AppCompatImageView imgMedia, @NonNull AppCompatImageView imgPlanSectionDivider,
      @NonNull AppCompatImageView imgTitle, @NonNull CircleIndicator indicatorHelpVideos,
      @NonNull LinearLayout layCurrentPlan, @NonNull LinearLayout layLanding,
      @NonNull LinearLayout layNeed, @NonNull LinearLayout lnrCouponCode,
      @NonNull LinearLayout lnrCurrentPlanSection,
      @NonNull AppCompatImageView lnrCurrentPlanSectionDivider,
      @NonNull RelativeLayout lnrGetSection, @NonNull LinearLayout lnrPlanSection,
      @NonNull LinearLayout lnrRenewSection, @NonNull LinearLayout lnrStickyHeader,
      @NonNull NestedScrollView nestedScrollView, @NonNull WrapContentViewPager pagerHelpVideos,
      @NonNull RecyclerView recyclerViewFaq, @NonNull RecyclerView recyclerViewNeed,
      @NonNull RecyclerView recyclerViewPlan, @NonNull Toolbar toolbar,
      @NonNull TextView tvCouponText, @NonNull TextView tvDesc, @NonNull TextView tvDescExample,
      @NonNull TextView tvDescNeed, @NonNull TextView tvDescPlan,
      @NonNull TextView tvDescriptionRenew, @NonNull TextView tvEndDate,
      @NonNull TextView tvHeaderTitleCurrentPlan, @NonNull TextView tvHeaderTitleRenew,
      @NonNull TextView tvMainTitle, @NonNull TextView tvNoteCurrentPlan,
      @NonNull TextView tvOfferNote, @NonNull TextView tvOr, @NonNull TextView tvPriceNote,
      @NonNull TextView tvRemainingMatches, @NonNull TextView tvStartDate,
      @NonNull TextView tvTermOfService, @NonNull TextView tvTitleCurrentPlan,
      @NonNull TextView tvTitleExample, @NonNull TextView tvTitleFaq, @NonNull TextView tvTitleNeed,
      @NonNull TextView tvTitlePlan, @NonNull TextView tvWhatsAppNow,
      @NonNull WrapContentViewPager viewPager) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.appBarLayout = appBarLayout;
    this.btnCouponCode = btnCouponCode;
    this.btnDone = btnDone;
    this.btnInquireNow = btnInquireNow;
    this.btnLiveStreamNow = btnLiveStreamNow;
    this.btnPurchaseLiveStream = btnPurchaseLiveStream;
    this.btnRenewPlan = btnRenewPlan;
    this.btnUpgradePlan = btnUpgradePlan;
    this.btnViewPlans = btnViewPlans;
    this.cardBulkPlanDetails = cardBulkPlanDetails;
    this.cardUnlimitedPlanDetails = cardUnlimitedPlanDetails;
    this.cbTerms = cbTerms;
    this.collapsingToolbar = collapsingToolbar;
    this.imgMedia = imgMedia;
    this.imgPlanSectionDivider = imgPlanSectionDivider;
    this.imgTitle = imgTitle;
    this.indicatorHelpVideos = indicatorHelpVideos;
    this.layCurrentPlan = layCurrentPlan;
    this.layLanding = layLanding;
    this.layNeed = layNeed;
    this.lnrCouponCode = lnrCouponCode;
    this.lnrCurrentPlanSection = lnrCurrentPlanSection;
    this.lnrCurrentPlanSectionDivider = lnrCurrentPlanSectionDivider;
    this.lnrGetSection = lnrGetSection;
    this.lnrPlanSection = lnrPlanSection;
    this.lnrRenewSection = lnrRenewSection;
    this.lnrStickyHeader = lnrStickyHeader;
    this.nestedScrollView = nestedScrollView;
    this.pagerHelpVideos = pagerHelpVideos;
    this.recyclerViewFaq = recyclerViewFaq;
    this.recyclerViewNeed = recyclerViewNeed;
    this.recyclerViewPlan = recyclerViewPlan;
    this.toolbar = toolbar;
    this.tvCouponText = tvCouponText;
    this.tvDesc = tvDesc;
    this.tvDescExample = tvDescExample;
    this.tvDescNeed = tvDescNeed;
    this.tvDescPlan = tvDescPlan;
    this.tvDescriptionRenew = tvDescriptionRenew;
    this.tvEndDate = tvEndDate;
    this.tvHeaderTitleCurrentPlan = tvHeaderTitleCurrentPlan;
    this.tvHeaderTitleRenew = tvHeaderTitleRenew;
    this.tvMainTitle = tvMainTitle;
    this.tvNoteCurrentPlan = tvNoteCurrentPlan;
    this.tvOfferNote = tvOfferNote;
    this.tvOr = tvOr;
    this.tvPriceNote = tvPriceNote;
    this.tvRemainingMatches = tvRemainingMatches;
    this.tvStartDate = tvStartDate;
    this.tvTermOfService = tvTermOfService;
    this.tvTitleCurrentPlan = tvTitleCurrentPlan;
    this.tvTitleExample = tvTitleExample;
    this.tvTitleFaq = tvTitleFaq;
    this.tvTitleNeed = tvTitleNeed;
    this.tvTitlePlan = tvTitlePlan;
    this.tvWhatsAppNow = tvWhatsAppNow;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root typed as CoordinatorLayout instead of plain View, so callers can use
   * coordinator-specific API without casting.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. With a null parent, LayoutInflater does not turn the root
   * element's layout_ attributes into LayoutParams, so the root gets its params only when
   * something later adds it to a parent.
   */
  @NonNull
  public static ActivityLiveStreamLandingV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is true means parent must be non-null, because the parent is dereferenced
   * directly. With attachToParent false, the parent may be null; if one is given, it is used only
   * to build the root's LayoutParams.
   */
  @NonNull
  public static ActivityLiveStreamLandingV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, so inflate returns the layout's own root rather
    // than the parent. bind needs that root to find the children and to cast it to
    // CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_live_stream_landing_v1, parent, false);
    // Attaching by hand after inflation, instead of passing attachToParent into inflate, keeps
    // root pointing at the new CoordinatorLayout whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already in the parent at this point when attachToParent was true. If bind then
    // throws for a missing id, it stays attached, but no binding is returned.
    return bind(root);
  }

  /**
   * Accepts any View, but it must be a CoordinatorLayout, and all of the ids below must exist
   * among its descendants. A view that satisfies both comes from inflating this layout. The method
   * neither inflates nor attaches anything; it only looks views up and wraps them.
   */
  @NonNull
  public static ActivityLiveStreamLandingV1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block. Control then skips the return and
    // falls through to the throw below, with id still holding the id that failed. If every lookup
    // succeeds, the return leaves the method before the throw is reached.
    missingId: {
      id = R.id.animationView;
      // findChildViewById searches the descendants of rootView, not rootView itself. The result
      // type is inferred from the variable, so a view of another type under this id throws
      // ClassCastException here, not the NullPointerException used for a missing id.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      // The checks run in this fixed order, and the first null stops the search, so only one
      // missing id is reported even if several are absent. For example, if animationView is
      // present but appBarLayout is not, id is R.id.appBarLayout when the break happens, and
      // nothing after it is looked up.
      if (animationView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnCouponCode;
      // Button, CheckBox and TextView here are the com.norvirex.android.view classes, not the
      // android.widget ones. A plain platform widget under one of these ids fails the cast.
      Button btnCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponCode == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnInquireNow;
      Button btnInquireNow = ViewBindings.findChildViewById(rootView, id);
      if (btnInquireNow == null) {
        break missingId;
      }

      id = R.id.btnLiveStreamNow;
      Button btnLiveStreamNow = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveStreamNow == null) {
        break missingId;
      }

      id = R.id.btnPurchaseLiveStream;
      Button btnPurchaseLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseLiveStream == null) {
        break missingId;
      }

      id = R.id.btnRenewPlan;
      Button btnRenewPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnRenewPlan == null) {
        break missingId;
      }

      id = R.id.btnUpgradePlan;
      Button btnUpgradePlan = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradePlan == null) {
        break missingId;
      }

      id = R.id.btnViewPlans;
      Button btnViewPlans = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPlans == null) {
        break missingId;
      }

      id = R.id.cardBulkPlanDetails;
      CardView cardBulkPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardBulkPlanDetails == null) {
        break missingId;
      }

      id = R.id.cardUnlimitedPlanDetails;
      CardView cardUnlimitedPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardUnlimitedPlanDetails == null) {
        break missingId;
      }

      id = R.id.cbTerms;
      // CheckBox here is the com.norvirex.android.view class, as with the buttons, so a platform
      // CheckBox under this id does not satisfy the lookup.
      CheckBox cbTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.imgMedia;
      AppCompatImageView imgMedia = ViewBindings.findChildViewById(rootView, id);
      if (imgMedia == null) {
        break missingId;
      }

      id = R.id.imgPlanSectionDivider;
      AppCompatImageView imgPlanSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgPlanSectionDivider == null) {
        break missingId;
      }

      id = R.id.imgTitle;
      AppCompatImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.indicatorHelpVideos;
      CircleIndicator indicatorHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (indicatorHelpVideos == null) {
        break missingId;
      }

      id = R.id.layCurrentPlan;
      LinearLayout layCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (layCurrentPlan == null) {
        break missingId;
      }

      id = R.id.layLanding;
      LinearLayout layLanding = ViewBindings.findChildViewById(rootView, id);
      if (layLanding == null) {
        break missingId;
      }

      id = R.id.layNeed;
      LinearLayout layNeed = ViewBindings.findChildViewById(rootView, id);
      if (layNeed == null) {
        break missingId;
      }

      id = R.id.lnrCouponCode;
      LinearLayout lnrCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (lnrCouponCode == null) {
        break missingId;
      }

      id = R.id.lnrCurrentPlanSection;
      LinearLayout lnrCurrentPlanSection = ViewBindings.findChildViewById(rootView, id);
      if (lnrCurrentPlanSection == null) {
        break missingId;
      }

      // This id is looked up as AppCompatImageView. The view under it in the layout must be that
      // class or a subclass, or the assignment throws.
      id = R.id.lnrCurrentPlanSectionDivider;
      AppCompatImageView lnrCurrentPlanSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (lnrCurrentPlanSectionDivider == null) {
        break missingId;
      }

      // This is the one id in the lnr group resolved as RelativeLayout; a LinearLayout under it
      // fails the assignment.
      id = R.id.lnrGetSection;
      RelativeLayout lnrGetSection = ViewBindings.findChildViewById(rootView, id);
      if (lnrGetSection == null) {
        break missingId;
      }

      id = R.id.lnrPlanSection;
      LinearLayout lnrPlanSection = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlanSection == null) {
        break missingId;
      }

      id = R.id.lnrRenewSection;
      LinearLayout lnrRenewSection = ViewBindings.findChildViewById(rootView, id);
      if (lnrRenewSection == null) {
        break missingId;
      }

      id = R.id.lnrStickyHeader;
      LinearLayout lnrStickyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnrStickyHeader == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pagerHelpVideos;
      // Both pager lookups use WrapContentViewPager; this one uses the pagerHelpVideos id, and
      // viewPager uses its own id further down.
      WrapContentViewPager pagerHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (pagerHelpVideos == null) {
        break missingId;
      }

      id = R.id.recyclerViewFaq;
      RecyclerView recyclerViewFaq = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFaq == null) {
        break missingId;
      }

      id = R.id.recyclerViewNeed;
      RecyclerView recyclerViewNeed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNeed == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlan;
      RecyclerView recyclerViewPlan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlan == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCouponText;
      TextView tvCouponText = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponText == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDescExample;
      TextView tvDescExample = ViewBindings.findChildViewById(rootView, id);
      if (tvDescExample == null) {
        break missingId;
      }

      id = R.id.tvDescNeed;
      TextView tvDescNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvDescNeed == null) {
        break missingId;
      }

      id = R.id.tvDescPlan;
      TextView tvDescPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPlan == null) {
        break missingId;
      }

      id = R.id.tvDescriptionRenew;
      TextView tvDescriptionRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionRenew == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitleCurrentPlan;
      TextView tvHeaderTitleCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitleCurrentPlan == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitleRenew;
      TextView tvHeaderTitleRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitleRenew == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvNoteCurrentPlan;
      TextView tvNoteCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteCurrentPlan == null) {
        break missingId;
      }

      id = R.id.tvOfferNote;
      TextView tvOfferNote = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferNote == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvPriceNote;
      TextView tvPriceNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNote == null) {
        break missingId;
      }

      id = R.id.tvRemainingMatches;
      TextView tvRemainingMatches = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingMatches == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvTermOfService;
      TextView tvTermOfService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermOfService == null) {
        break missingId;
      }

      id = R.id.tvTitleCurrentPlan;
      TextView tvTitleCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCurrentPlan == null) {
        break missingId;
      }

      id = R.id.tvTitleExample;
      TextView tvTitleExample = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExample == null) {
        break missingId;
      }

      id = R.id.tvTitleFaq;
      TextView tvTitleFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFaq == null) {
        break missingId;
      }

      id = R.id.tvTitleNeed;
      TextView tvTitleNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNeed == null) {
        break missingId;
      }

      id = R.id.tvTitlePlan;
      TextView tvTitlePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePlan == null) {
        break missingId;
      }

      id = R.id.tvWhatsAppNow;
      TextView tvWhatsAppNow = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsAppNow == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every id in the list was found
      // with a matching type.
      id = R.id.viewPager;
      WrapContentViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all children resolved. A layout whose top element is not a
      // CoordinatorLayout still passes every lookup, then throws ClassCastException here rather
      // than reporting a missing id.
      return new ActivityLiveStreamLandingV1Binding((CoordinatorLayout) rootView, animationView,
          appBarLayout, btnCouponCode, btnDone, btnInquireNow, btnLiveStreamNow,
          btnPurchaseLiveStream, btnRenewPlan, btnUpgradePlan, btnViewPlans, cardBulkPlanDetails,
          cardUnlimitedPlanDetails, cbTerms, collapsingToolbar, imgMedia, imgPlanSectionDivider,
          imgTitle, indicatorHelpVideos, layCurrentPlan, layLanding, layNeed, lnrCouponCode,
          lnrCurrentPlanSection, lnrCurrentPlanSectionDivider, lnrGetSection, lnrPlanSection,
          lnrRenewSection, lnrStickyHeader, nestedScrollView, pagerHelpVideos, recyclerViewFaq,
          recyclerViewNeed, recyclerViewPlan, toolbar, tvCouponText, tvDesc, tvDescExample,
          tvDescNeed, tvDescPlan, tvDescriptionRenew, tvEndDate, tvHeaderTitleCurrentPlan,
          tvHeaderTitleRenew, tvMainTitle, tvNoteCurrentPlan, tvOfferNote, tvOr, tvPriceNote,
          tvRemainingMatches, tvStartDate, tvTermOfService, tvTitleCurrentPlan, tvTitleExample,
          tvTitleFaq, tvTitleNeed, tvTitlePlan, tvWhatsAppNow, viewPager);
    }
    // Reached only through a break, so id is the first id that was not found. getResourceName
    // returns the full name in package:type/entry form. For example, a missing btnDone gives a
    // name ending in id/btnDone, which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException carrying the resource name, not as a
    // null return. Callers that can tolerate an incomplete layout must catch this exception; there
    // is no partial binding to fall back on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
