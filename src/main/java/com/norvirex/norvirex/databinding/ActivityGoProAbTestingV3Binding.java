/*
 * Gives typed access to the views of the layout inflated from
 * R.layout.activity_go_pro_ab_testing_v3. Its root is a CoordinatorLayout holding an app bar, a
 * nested scroll area, several lists, two paging indicators, and a set of buttons and text views.
 * Either inflate overload feeds into bind, which looks up 27 required children one by one. bind
 * then either constructs the holder or throws an exception naming the first absent id. None of the
 * fields is a nested binding; each one is a view found directly by id, and all are final and set
 * once.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class ActivityGoProAbTestingV3Binding {
  /**
   * Root of the tree, cast in bind from the view it receives; bind looked up every other field
   * beneath it.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnBecomePro;

  @NonNull
  public final Button btnContinueWithPlan;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout lnrBenefits;

  @NonNull
  public final LinearLayout lnrFaqs;

  @NonNull
  public final LinearLayout lnrPayment;

  @NonNull
  public final LinearLayout lnrTestimonial;

  @NonNull
  public final LinearLayout lnrVideos;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerTopBanners;

  @NonNull
  public final RecyclerView recyclerViewBenefit;

  @NonNull
  public final RecyclerView recyclerViewFaqs;

  @NonNull
  public final RecyclerView recyclerViewPlan;

  /**
   * bind assigns the found view to this exact class, so replacing the widget in the layout with a
   * plain RecyclerView makes bind fail with ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final DiscreteScrollView recyclerViewTestimonial;

  /**
   * The two indicators are separate views with separate ids, and each is required on its own.
   */
  @NonNull
  public final ScrollingPagerIndicator recyclerViewTestimonialIndicator;

  @NonNull
  public final ScrollingPagerIndicator recyclerViewTopBannerIndicator;

  @NonNull
  public final RecyclerView recyclerViewVideos;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBenefitsTitle;

  @NonNull
  public final TextView tvFaqsTitle;

  @NonNull
  public final TextView tvPlanWiseNote;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvTermAndCondition;

  @NonNull
  public final TextView tvTestimonialTitle;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Assigns each argument to its field without checks; only bind guarantees non-null values, so
   * direct callers carry that responsibility.
   */
  public ActivityGoProAbTestingV3Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnBecomePro,
      @NonNull Button btnContinueWithPlan, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout lnrBenefits, @NonNull LinearLayout lnrFaqs,
      @NonNull LinearLayout lnrPayment, @NonNull LinearLayout lnrTestimonial,
      @NonNull LinearLayout lnrVideos, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerTopBanners, @NonNull RecyclerView recyclerViewBenefit,
      @NonNull RecyclerView recyclerViewFaqs, @NonNull RecyclerView recyclerViewPlan,
      @NonNull DiscreteScrollView recyclerViewTestimonial,
      @NonNull ScrollingPagerIndicator recyclerViewTestimonialIndicator,
      @NonNull ScrollingPagerIndicator recyclerViewTopBannerIndicator,
      @NonNull RecyclerView recyclerViewVideos, @NonNull Toolbar toolbar,
      @NonNull TextView tvBenefitsTitle, @NonNull TextView tvFaqsTitle,
      @NonNull TextView tvPlanWiseNote, @NonNull TextView tvPlayerName, @NonNull TextView tvReview,
      @NonNull TextView tvTermAndCondition, @NonNull TextView tvTestimonialTitle,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBecomePro = btnBecomePro;
    this.btnContinueWithPlan = btnContinueWithPlan;
    this.collapsingToolbar = collapsingToolbar;
    this.lnrBenefits = lnrBenefits;
    this.lnrFaqs = lnrFaqs;
    this.lnrPayment = lnrPayment;
    this.lnrTestimonial = lnrTestimonial;
    this.lnrVideos = lnrVideos;
    this.nestedScrollView = nestedScrollView;
    this.recyclerTopBanners = recyclerTopBanners;
    this.recyclerViewBenefit = recyclerViewBenefit;
    this.recyclerViewFaqs = recyclerViewFaqs;
    this.recyclerViewPlan = recyclerViewPlan;
    this.recyclerViewTestimonial = recyclerViewTestimonial;
    this.recyclerViewTestimonialIndicator = recyclerViewTestimonialIndicator;
    this.recyclerViewTopBannerIndicator = recyclerViewTopBannerIndicator;
    this.recyclerViewVideos = recyclerViewVideos;
    this.toolbar = toolbar;
    this.tvBenefitsTitle = tvBenefitsTitle;
    this.tvFaqsTitle = tvFaqsTitle;
    this.tvPlanWiseNote = tvPlanWiseNote;
    this.tvPlayerName = tvPlayerName;
    this.tvReview = tvReview;
    this.tvTermAndCondition = tvTermAndCondition;
    this.tvTestimonialTitle = tvTestimonialTitle;
    this.tvVideoTitle = tvVideoTitle;
  }

  /**
   * Returns the CoordinatorLayout captured at construction, the view under which every other field
   * was found.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: the root receives no container layout parameters and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityGoProAbTestingV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; if attachToParent is true and parent is
   * null, addView throws NullPointerException after inflation has already happened.
   */
  @NonNull
  public static ActivityGoProAbTestingV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own root rather
    // than parent, which is what bind and its cast require.
    View root = inflater.inflate(R.layout.activity_go_pro_ab_testing_v3, parent, false);
    // Attaching by hand before bind runs means a layout missing a required view is already inside
    // parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if all 27 required ids resolve. The lookups run top to bottom and the first null
   * ends the search, so later ids are never checked.
   */
  @NonNull
  public static ActivityGoProAbTestingV3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the throw below report the right view. For
      // example, if only R.id.toolbar is absent, the eighteen lookups before it pass, the break
      // leaves id equal to R.id.toolbar, and the message names toolbar.
      id = R.id.appBarLayout;
      // The lookup's return type comes from this declaration, so a view with this id but of
      // another class throws ClassCastException here instead of reaching the missing-id path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnBecomePro;
      Button btnBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (btnBecomePro == null) {
        break missingId;
      }

      id = R.id.btnContinueWithPlan;
      Button btnContinueWithPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueWithPlan == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.lnrBenefits;
      LinearLayout lnrBenefits = ViewBindings.findChildViewById(rootView, id);
      if (lnrBenefits == null) {
        break missingId;
      }

      id = R.id.lnrFaqs;
      LinearLayout lnrFaqs = ViewBindings.findChildViewById(rootView, id);
      if (lnrFaqs == null) {
        break missingId;
      }

      id = R.id.lnrPayment;
      LinearLayout lnrPayment = ViewBindings.findChildViewById(rootView, id);
      if (lnrPayment == null) {
        break missingId;
      }

      id = R.id.lnrTestimonial;
      LinearLayout lnrTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (lnrTestimonial == null) {
        break missingId;
      }

      id = R.id.lnrVideos;
      LinearLayout lnrVideos = ViewBindings.findChildViewById(rootView, id);
      if (lnrVideos == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerTopBanners;
      RecyclerView recyclerTopBanners = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTopBanners == null) {
        break missingId;
      }

      id = R.id.recyclerViewBenefit;
      RecyclerView recyclerViewBenefit = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBenefit == null) {
        break missingId;
      }

      id = R.id.recyclerViewFaqs;
      RecyclerView recyclerViewFaqs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFaqs == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlan;
      RecyclerView recyclerViewPlan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlan == null) {
        break missingId;
      }

      id = R.id.recyclerViewTestimonial;
      DiscreteScrollView recyclerViewTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTestimonial == null) {
        break missingId;
      }

      id = R.id.recyclerViewTestimonialIndicator;
      // Checked before the top-banner indicator, so when both indicators are absent the error
      // names the testimonial one.
      ScrollingPagerIndicator recyclerViewTestimonialIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTestimonialIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerViewTopBannerIndicator;
      ScrollingPagerIndicator recyclerViewTopBannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTopBannerIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerViewVideos;
      RecyclerView recyclerViewVideos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVideos == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBenefitsTitle;
      TextView tvBenefitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitsTitle == null) {
        break missingId;
      }

      id = R.id.tvFaqsTitle;
      TextView tvFaqsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqsTitle == null) {
        break missingId;
      }

      id = R.id.tvPlanWiseNote;
      TextView tvPlanWiseNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanWiseNote == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvTermAndCondition;
      TextView tvTermAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndCondition == null) {
        break missingId;
      }

      id = R.id.tvTestimonialTitle;
      TextView tvTestimonialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestimonialTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; the cast on rootView throws
      // ClassCastException if the layout root is not a CoordinatorLayout.
      return new ActivityGoProAbTestingV3Binding((CoordinatorLayout) rootView, appBarLayout,
          btnBecomePro, btnContinueWithPlan, collapsingToolbar, lnrBenefits, lnrFaqs, lnrPayment,
          lnrTestimonial, lnrVideos, nestedScrollView, recyclerTopBanners, recyclerViewBenefit,
          recyclerViewFaqs, recyclerViewPlan, recyclerViewTestimonial,
          recyclerViewTestimonialIndicator, recyclerViewTopBannerIndicator, recyclerViewVideos,
          toolbar, tvBenefitsTitle, tvFaqsTitle, tvPlanWiseNote, tvPlayerName, tvReview,
          tvTermAndCondition, tvTestimonialTitle, tvVideoTitle);
    }
    // Reached only through a break; id then holds the first missing view, and getResourceName
    // converts it to the package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends bind without returning anything, so no partly built binding escapes when
    // a required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
