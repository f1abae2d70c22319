/*
 * Binds the views of the activity_live_stream_plans layout into one object of typed, final fields,
 * so callers can reach them without their own lookups. Either inflate overload inflates that
 * layout and hands its root to bind. bind finds each required child by id in a fixed order, wraps
 * the included viewEmpty layout in its own RawEmptyViewActionBinding, and passes all results to
 * the constructor. A binding is returned only when every lookup has succeeded; the first id that
 * cannot be found stops the lookups and ends in a NullPointerException naming that id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentViewPager;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Holds one reference per view of the layout. bind is the path here that guarantees every
 * constructor argument is non-null, since it returns only after all lookups succeed.
 */
public final class ActivityLiveStreamPlansBinding {
  /**
   * Top view of the bound layout, the same object bind received, cast to CoordinatorLayout;
   * getRoot returns it.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The Button, CheckBox and TextView fields use the com.norvirex.android.view classes rather than
   * the android.widget ones, so bind's lookups expect views of those classes in the layout.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnViewPlans;

  @NonNull
  public final Button btnViewPlans2;

  @NonNull
  public final CardView cardBulkPlanDetails;

  @NonNull
  public final CardView cardUnlimitedPlanDetails;

  @NonNull
  public final CheckBox cbTerms;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CircleIndicator indicatorHelpVideos;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final LinearLayout layNeed;

  @NonNull
  public final LinearLayout lnrCurrentPlanSection;

  @NonNull
  public final LinearLayout lnrPlanSection;

  @NonNull
  public final LinearLayout lnrStickyHeader;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final WrapContentViewPager pagerHelpVideos;

  @NonNull
  public final RecyclerView recyclerViewCards;

  @NonNull
  public final RecyclerView recyclerViewFaq;

  @NonNull
  public final RecyclerView recyclerViewNeed;

  @NonNull
  public final RecyclerView rvPlans;

  /**
   * This is the androidx.appcompat Toolbar, per the import, not the platform
   * android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescExample;

  @NonNull
  public final TextView tvDescNeed;

  @NonNull
  public final TextView tvDescPlan;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvHeaderTitleCurrentPlan;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvNoteCurrentPlan;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvRemainingMatches;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTermOfService;

  @NonNull
  public final TextView tvTitle2;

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

  /**
   * Unlike the other fields, this is not a view but the binding of an included layout, built by
   * RawEmptyViewActionBinding.bind on the view with id viewEmpty; the included views are reached
   * through that binding.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  public ActivityLiveStreamPlansBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnCancel, @NonNull Button btnDone,
      @NonNull Button btnViewPlans, @NonNull Button btnViewPlans2,
      @NonNull CardView cardBulkPlanDetails, @NonNull CardView cardUnlimitedPlanDetails,
      @NonNull CheckBox cbTerms, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CircleIndicator indicatorHelpVideos, @NonNull ImageView ivBack,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout layMain, @NonNull LinearLayout layNeed,
      @NonNull LinearLayout lnrCurrentPlanSection, @NonNull LinearLayout lnrPlanSection,
      @NonNull LinearLayout lnrStickyHeader, @NonNull NestedScrollView nestedScrollView,
      @NonNull WrapContentViewPager pagerHelpVideos, @NonNull RecyclerView recyclerViewCards,
      @NonNull RecyclerView recyclerViewFaq, @NonNull RecyclerView recyclerViewNeed,
      @NonNull RecyclerView rvPlans, @NonNull Toolbar toolbar, @NonNull TextView tvDesc,
      @NonNull TextView tvDescExample, @NonNull TextView tvDescNeed, @NonNull TextView tvDescPlan,
      @NonNull TextView tvEndDate, @NonNull TextView tvHeaderTitleCurrentPlan,
      @NonNull TextView tvMainTitle, @NonNull TextView tvNoteCurrentPlan, @NonNull TextView tvOr,
      @NonNull TextView tvRemainingMatches, @NonNull TextView tvStartDate,
      @NonNull TextView tvTermOfService, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitleCurrentPlan, @NonNull TextView tvTitleExample,
      @NonNull TextView tvTitleFaq, @NonNull TextView tvTitleNeed, @NonNull TextView tvTitlePlan,
      @NonNull TextView tvWhatsAppNow, @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.btnViewPlans = btnViewPlans;
    this.btnViewPlans2 = btnViewPlans2;
    this.cardBulkPlanDetails = cardBulkPlanDetails;
    this.cardUnlimitedPlanDetails = cardUnlimitedPlanDetails;
    this.cbTerms = cbTerms;
    this.collapsingToolbar = collapsingToolbar;
    this.indicatorHelpVideos = indicatorHelpVideos;
    this.ivBack = ivBack;
    this.layBottom = layBottom;
    this.layMain = layMain;
    this.layNeed = layNeed;
    this.lnrCurrentPlanSection = lnrCurrentPlanSection;
    this.lnrPlanSection = lnrPlanSection;
    this.lnrStickyHeader = lnrStickyHeader;
    this.nestedScrollView = nestedScrollView;
    this.pagerHelpVideos = pagerHelpVideos;
    this.recyclerViewCards = recyclerViewCards;
    this.recyclerViewFaq = recyclerViewFaq;
    this.recyclerViewNeed = recyclerViewNeed;
    this.rvPlans = rvPlans;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvDescExample = tvDescExample;
    this.tvDescNeed = tvDescNeed;
    this.tvDescPlan = tvDescPlan;
    this.tvEndDate = tvEndDate;
    this.tvHeaderTitleCurrentPlan = tvHeaderTitleCurrentPlan;
    this.tvMainTitle = tvMainTitle;
    this.tvNoteCurrentPlan = tvNoteCurrentPlan;
    this.tvOr = tvOr;
    this.tvRemainingMatches = tvRemainingMatches;
    this.tvStartDate = tvStartDate;
    this.tvTermOfService = tvTermOfService;
    this.tvTitle2 = tvTitle2;
    this.tvTitleCurrentPlan = tvTitleCurrentPlan;
    this.tvTitleExample = tvTitleExample;
    this.tvTitleFaq = tvTitleFaq;
    this.tvTitleNeed = tvTitleNeed;
    this.tvTitlePlan = tvTitlePlan;
    this.tvWhatsAppNow = tvWhatsAppNow;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Returns the same CoordinatorLayout that was bound, typed narrowly so callers need no cast.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no parent from which to create LayoutParams for
   * the root, and the root is not attached anywhere.
   */
  @NonNull
  public static ActivityLiveStreamPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveStreamPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the parent
    // without adding the view; any adding is done separately below.
    View root = inflater.inflate(R.layout.activity_live_stream_plans, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLiveStreamPlansBinding bind(@NonNull View rootView) {
    // Declared without a value but assigned before every break, so Java treats it as definitely
    // assigned after the block and the error path can report exactly the id that failed.
    int id;
    // Labeled block: each lookup that returns null breaks out to the error code below and skips
    // the constructor, so reaching the return means every lookup succeeded.
    missingId: {
      // Lookups run in this fixed order, and that order decides which id is reported: if both
      // btnDone and tvOr are absent, btnDone is checked first and is the one named in the
      // exception.
      id = R.id.appBarLayout;
      // findChildViewById searches below the root, and its generic result takes the declared
      // variable's type, so a view of another class under this id fails with ClassCastException
      // rather than with the missing-id error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnViewPlans;
      Button btnViewPlans = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPlans == null) {
        break missingId;
      }

      id = R.id.btnViewPlans2;
      Button btnViewPlans2 = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPlans2 == null) {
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

      id = R.id.indicatorHelpVideos;
      CircleIndicator indicatorHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (indicatorHelpVideos == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layMain;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.layNeed;
      LinearLayout layNeed = ViewBindings.findChildViewById(rootView, id);
      if (layNeed == null) {
        break missingId;
      }

      id = R.id.lnrCurrentPlanSection;
      LinearLayout lnrCurrentPlanSection = ViewBindings.findChildViewById(rootView, id);
      if (lnrCurrentPlanSection == null) {
        break missingId;
      }

      id = R.id.lnrPlanSection;
      LinearLayout lnrPlanSection = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlanSection == null) {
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
      WrapContentViewPager pagerHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (pagerHelpVideos == null) {
        break missingId;
      }

      id = R.id.recyclerViewCards;
      RecyclerView recyclerViewCards = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCards == null) {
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

      id = R.id.rvPlans;
      RecyclerView rvPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPlans == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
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

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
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

      id = R.id.viewEmpty;
      // Typed as a plain View, because the field stores not this view but the binding built from
      // it.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Runs only after the viewEmpty view is confirmed non-null; an exception thrown inside it
      // does not pass through the missingId error path here.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      // The root is cast to CoordinatorLayout only here, after all child lookups, so a root of
      // another type surfaces as ClassCastException instead of a missing-id error.
      return new ActivityLiveStreamPlansBinding((CoordinatorLayout) rootView, appBarLayout,
          btnCancel, btnDone, btnViewPlans, btnViewPlans2, cardBulkPlanDetails,
          cardUnlimitedPlanDetails, cbTerms, collapsingToolbar, indicatorHelpVideos, ivBack,
          layBottom, layMain, layNeed, lnrCurrentPlanSection, lnrPlanSection, lnrStickyHeader,
          nestedScrollView, pagerHelpVideos, recyclerViewCards, recyclerViewFaq, recyclerViewNeed,
          rvPlans, toolbar, tvDesc, tvDescExample, tvDescNeed, tvDescPlan, tvEndDate,
          tvHeaderTitleCurrentPlan, tvMainTitle, tvNoteCurrentPlan, tvOr, tvRemainingMatches,
          tvStartDate, tvTermOfService, tvTitle2, tvTitleCurrentPlan, tvTitleExample, tvTitleFaq,
          tvTitleNeed, tvTitlePlan, tvWhatsAppNow, binding_viewEmpty);
    }
    // Reached only through a break, so id still holds the failing id; getResourceName turns it
    // into its full name in package:type/entry form, for example ending in :id/btnCancel.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the readable resource name rather than the numeric id, and no partly
    // filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
