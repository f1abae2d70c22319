/*
 * Wraps the view tree inflated from R.layout.activity_score_ticker_landing_v1 in an object that
 * exposes each required descendant as a typed final field. Callers enter through inflate, which
 * inflates the layout, optionally attaches it, and hands the root to bind. bind looks up every
 * view by its R.id, stops at the first id it cannot find, and otherwise passes all the references
 * to the constructor in one fixed argument order. Nothing changes after construction, so one
 * instance describes exactly one inflated tree. A second inflate yields a separate instance with
 * its own views. A failed lookup surfaces as an exception from bind and never as a null field.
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
 * Holds references only and creates no views itself. Every view it points to stays reachable for
 * as long as the instance does, so keeping an instance beyond the life of its screen also keeps
 * that whole tree.
 */
public final class ActivityScoreTickerLandingV1Binding {
  /**
   * Set from the view passed to bind after a cast, so the layout's top element must be a
   * CoordinatorLayout or a subclass. Any other root type throws ClassCastException in bind, but
   * only once every child has been found.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * This field and every field below it is filled from a descendant whose R.id has the same name
   * as the field. That shared name is the only thing tying a field to its XML tag, so renaming an
   * id means renaming the field and its lookup in bind together.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The buttons, check box and text views are the com.norvirex.android.view types rather than
   * the android.widget ones. The matching tags in the layout must inflate to these classes, or the
   * typed lookup in bind() fails.
   */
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
  public final AppCompatImageView imgPlanDivider;

  /**
   * Bound as a field separate from pagerHowIntegrateSection. Nothing in this class connects the
   * indicator to that pager, so any link between them has to be made by the code that uses the
   * binding.
   */
  @NonNull
  public final CircleIndicator indicatorHowIntegrateSection;

  @NonNull
  public final LinearLayout layCurrentPlan;

  @NonNull
  public final LinearLayout layLanding;

  @NonNull
  public final LinearLayout lnrCouponCode;

  @NonNull
  public final LinearLayout lnrCurrentPlanSection;

  /**
   * Declared as RelativeLayout, unlike the LinearLayout fields around it. The tag with id
   * lnrGetSection must therefore inflate to RelativeLayout or a subclass.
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

  @NonNull
  public final WrapContentViewPager pagerHowIntegrateSection;

  /**
   * Only the RecyclerView instance is bound. No adapter or layout manager is set anywhere in this
   * class, so the code using the binding has to supply them.
   */
  @NonNull
  public final RecyclerView recyclerViewPlan;

  /**
   * This is the androidx.appcompat Toolbar, not the framework android.widget.Toolbar. The tag with
   * this id must inflate to the appcompat class or a subclass.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCouponText;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescHowIntegrateSection;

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
  public final TextView tvTitleGetSection;

  @NonNull
  public final TextView tvTitleHowIntegrateSection;

  @NonNull
  public final TextView tvTitlePlan;

  @NonNull
  public final TextView tvWhatsAppNow;

  /**
   * Kept apart from pagerHowIntegrateSection even though both use the same pager type. Each is
   * found under its own id, so the layout needs two pager tags, one carrying each id.
   */
  @NonNull
  public final WrapContentViewPager viewPager;

  public ActivityScoreTickerLandingV1Binding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppBarLayout appBarLayout,
      @NonNull Button btnCouponCode, @NonNull Button btnDone, @NonNull Button btnInquireNow,
      @NonNull Button btnLiveStreamNow, @NonNull Button btnPurchaseLiveStream,
      @NonNull Button btnRenewPlan, @NonNull Button btnUpgradePlan, @NonNull Button btnViewPlans,
      @NonNull CardView cardBulkPlanDetails, @NonNull CardView cardUnlimitedPlanDetails,
      @NonNull CheckBox cbTerms, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull AppCompatImageView imgMedia, @NonNull AppCompatImageView imgPlanDivider,
      @NonNull CircleIndicator indicatorHowIntegrateSection, @NonNull LinearLayout layCurrentPlan,
      @NonNull LinearLayout layLanding, @NonNull LinearLayout lnrCouponCode,
      @NonNull LinearLayout lnrCurrentPlanSection, @NonNull RelativeLayout lnrGetSection,
      @NonNull LinearLayout lnrPlanSection, @NonNull LinearLayout lnrRenewSection,
      @NonNull LinearLayout lnrStickyHeader, @NonNull NestedScrollView nestedScrollView,
      @NonNull WrapContentViewPager pagerHowIntegrateSection, @NonNull RecyclerView recyclerViewPlan,
      @NonNull Toolbar toolbar, @NonNull TextView tvCouponText, @NonNull TextView tvDesc,
      @NonNull TextView tvDescHowIntegrateSection, @NonNull TextView tvDescPlan,
      @NonNull TextView tvDescriptionRenew, @NonNull TextView tvEndDate,
      @NonNull TextView tvHeaderTitleCurrentPlan, @NonNull TextView tvHeaderTitleRenew,
      @NonNull TextView tvMainTitle, @NonNull TextView tvNoteCurrentPlan,
      @NonNull TextView tvOfferNote, @NonNull TextView tvOr, @NonNull TextView tvPriceNote,
      @NonNull TextView tvRemainingMatches, @NonNull TextView tvStartDate,
      @NonNull TextView tvTermOfService, @NonNull TextView tvTitleCurrentPlan,
      @NonNull TextView tvTitleGetSection, @NonNull TextView tvTitleHowIntegrateSection,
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
    this.imgPlanDivider = imgPlanDivider;
    this.indicatorHowIntegrateSection = indicatorHowIntegrateSection;
    this.layCurrentPlan = layCurrentPlan;
    this.layLanding = layLanding;
    this.lnrCouponCode = lnrCouponCode;
    this.lnrCurrentPlanSection = lnrCurrentPlanSection;
    this.lnrGetSection = lnrGetSection;
    this.lnrPlanSection = lnrPlanSection;
    this.lnrRenewSection = lnrRenewSection;
    this.lnrStickyHeader = lnrStickyHeader;
    this.nestedScrollView = nestedScrollView;
    this.pagerHowIntegrateSection = pagerHowIntegrateSection;
    this.recyclerViewPlan = recyclerViewPlan;
    this.toolbar = toolbar;
    this.tvCouponText = tvCouponText;
    this.tvDesc = tvDesc;
    this.tvDescHowIntegrateSection = tvDescHowIntegrateSection;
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
    this.tvTitleGetSection = tvTitleGetSection;
    this.tvTitleHowIntegrateSection = tvTitleHowIntegrateSection;
    this.tvTitlePlan = tvTitlePlan;
    this.tvWhatsAppNow = tvWhatsAppNow;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same view object that bind received, already cast to CoordinatorLayout. No copy or
   * lookup happens here.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for building a standalone tree: it delegates with a null parent and attachToParent
   * false. With no parent, LayoutInflater cannot build LayoutParams, so the root's own layout_
   * attributes are not turned into LayoutParams at this point.
   */
  @NonNull
  public static ActivityScoreTickerLandingV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When attachToParent is true the code
   * calls parent.addView, so a null parent there throws NullPointerException.
   */
  @NonNull
  public static ActivityScoreTickerLandingV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching, even when the caller asked to attach, so
    // it returns the layout's own root rather than parent. Passing parent still lets it build
    // LayoutParams that match the parent's type. The attach is then done by hand below, and the
    // same root goes to bind either way.
    View root = inflater.inflate(R.layout.activity_score_ticker_landing_v1, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the LayoutParams set on the root during
      // inflation.
      parent.addView(root);
    }
    // bind runs after the attach. If a required child is missing, the root has already been added
    // to parent by the time the exception leaves this method.
    return bind(root);
  }

  /**
   * Looks up each id in field order with ViewBindings.findChildViewById, which searches below
   * rootView rather than matching rootView itself. Each result is held in a local, and the
   * instance is built only when every local is non-null. No inflation happens here, so bind also
   * works on a tree inflated elsewhere, as long as that tree contains every id and its root is a
   * CoordinatorLayout.
   */
  @NonNull
  public static ActivityScoreTickerLandingV1Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress and is reassigned before each one. After a break it
    // therefore names the view that came back null, never an earlier view that was found.
    int id;
    // The labeled block stands in for nested ifs: any break jumps past the return to the code
    // after the block. The block cannot end normally, because its last statement returns. Only the
    // first missing id is reported. For example, if animationView and appBarLayout are present but
    // btnCouponCode is absent, the break runs with id equal to R.id.btnCouponCode. btnDone and
    // every later id are never looked up, and the message names btnCouponCode alone.
    missingId: {
      id = R.id.animationView;
      // A view that has the right id but the wrong class does not reach the missing-id path.
      // Assigning it to the typed local throws ClassCastException instead.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnCouponCode;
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

      id = R.id.imgPlanDivider;
      AppCompatImageView imgPlanDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgPlanDivider == null) {
        break missingId;
      }

      id = R.id.indicatorHowIntegrateSection;
      CircleIndicator indicatorHowIntegrateSection = ViewBindings.findChildViewById(rootView, id);
      if (indicatorHowIntegrateSection == null) {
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

      id = R.id.pagerHowIntegrateSection;
      WrapContentViewPager pagerHowIntegrateSection = ViewBindings.findChildViewById(rootView, id);
      if (pagerHowIntegrateSection == null) {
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

      id = R.id.tvDescHowIntegrateSection;
      TextView tvDescHowIntegrateSection = ViewBindings.findChildViewById(rootView, id);
      if (tvDescHowIntegrateSection == null) {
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

      id = R.id.tvTitleGetSection;
      TextView tvTitleGetSection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGetSection == null) {
        break missingId;
      }

      id = R.id.tvTitleHowIntegrateSection;
      TextView tvTitleHowIntegrateSection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHowIntegrateSection == null) {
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

      id = R.id.viewPager;
      WrapContentViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has succeeded. A tree whose children are
      // all present but whose root is not a CoordinatorLayout therefore fails with
      // ClassCastException, not with the missing-id exception. The arguments follow the
      // constructor's parameter order one for one.
      return new ActivityScoreTickerLandingV1Binding((CoordinatorLayout) rootView, animationView,
          appBarLayout, btnCouponCode, btnDone, btnInquireNow, btnLiveStreamNow,
          btnPurchaseLiveStream, btnRenewPlan, btnUpgradePlan, btnViewPlans, cardBulkPlanDetails,
          cardUnlimitedPlanDetails, cbTerms, collapsingToolbar, imgMedia, imgPlanDivider,
          indicatorHowIntegrateSection, layCurrentPlan, layLanding, lnrCouponCode,
          lnrCurrentPlanSection, lnrGetSection, lnrPlanSection, lnrRenewSection, lnrStickyHeader,
          nestedScrollView, pagerHowIntegrateSection, recyclerViewPlan, toolbar, tvCouponText,
          tvDesc, tvDescHowIntegrateSection, tvDescPlan, tvDescriptionRenew, tvEndDate,
          tvHeaderTitleCurrentPlan, tvHeaderTitleRenew, tvMainTitle, tvNoteCurrentPlan, tvOfferNote,
          tvOr, tvPriceNote, tvRemainingMatches, tvStartDate, tvTermOfService, tvTitleCurrentPlan,
          tvTitleGetSection, tvTitleHowIntegrateSection, tvTitlePlan, tvWhatsAppNow, viewPager);
    }
    // The id always comes from R, so the resource name is available for the message, giving
    // something like "com.norvirex.norvirex:id/btnDone".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind and, through it, out of inflate. No partly filled
    // instance is ever returned, so callers either get every field set or get nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
