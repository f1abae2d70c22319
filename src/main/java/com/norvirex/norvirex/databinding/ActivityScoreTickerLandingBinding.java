/*
 * Gives typed access to every view in the activity_score_ticker_landing layout through one
 * immutable object. inflate builds the view tree from the layout and passes its root to bind. bind
 * searches beneath that root for each required child by resource id in a fixed order and stops at
 * the first one it cannot find, throwing with that id's resource name. If every lookup succeeds,
 * the found views go to the constructor, which stores them in public final fields. The viewEmpty
 * child is wrapped in its own RawEmptyViewActionBinding rather than stored as a plain view.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentViewPager;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Holds references to the views of one inflated layout instance. Nothing here re-queries the tree,
 * so a field keeps pointing at the view found during bind even if that view is later removed from
 * the hierarchy.
 */
public final class ActivityScoreTickerLandingBinding {
    /**
     * The layout's top-level view. bind casts its argument to CoordinatorLayout, so this is only
     * populated when the root element of the layout is that type.
     */
    public final CoordinatorLayout rootView;

    /**
     * Like every child field below, this is found by bind under the id of the same name; an
     * instance built through bind never holds null here.
     */
    public final LottieAnimationView animationView;

    public final AppBarLayout appBarLayout;

    public final Button btnCancel;

    public final Button btnDone;

    public final Button btnViewPlans;

    public final Button btnViewPlans2;

    public final CardView cardBulkPlanDetails;

    public final CardView cardUnlimitedPlanDetails;

    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * The three CircleIndicator fields and the three WrapContentViewPager fields are independent
     * lookups; this class does not connect an indicator to a pager, so any pairing must be done by
     * the code that uses the binding.
     */
    public final CircleIndicator indicatorAdditionalHelp;

    public final CircleIndicator indicatorMedia;

    public final CircleIndicator indicatorTellMeMore;

    public final AppCompatImageView ivBack;

    public final LinearLayout layAdditionalHelp;

    public final LinearLayout layBottom;

    public final LinearLayout layMain;

    public final LinearLayout layTellMeMore;

    public final LinearLayout lnrCurrentPlanSection;

    public final LinearLayout lnrPlanSection;

    public final LinearLayout lnrStickyHeader;

    public final NestedScrollView nestedScrollView;

    public final WrapContentViewPager pagerAdditionalHelp;

    public final WrapContentViewPager pagerMedia;

    public final WrapContentViewPager pagerTellMeMore;

    /**
     * Both RecyclerView fields arrive with no adapter or layout manager set by this class; callers
     * must supply those before the lists can display anything.
     */
    public final RecyclerView recyclerViewCards;

    public final RecyclerView rvPlans;

    public final Toolbar toolbar;

    /**
     * The TextView fields use com.norvirex.android.view.TextView, not android.widget.TextView, so
     * the layout must declare that class (or a subclass) for these ids or the implicit cast in
     * bind fails.
     */
    public final TextView tvDesc;

    public final TextView tvDescAdditionalHelp;

    public final TextView tvDescPlan;

    public final TextView tvDescTellMeMore;

    public final TextView tvEndDate;

    public final TextView tvHeaderTitleCurrentPlan;

    public final TextView tvMainTitle;

    public final TextView tvNoteCurrentPlan;

    public final TextView tvOr;

    public final TextView tvRemainingMatches;

    public final TextView tvStartDate;

    public final TextView tvTermOfService;

    public final TextView tvTitle2;

    public final TextView tvTitleAdditionalHelp;

    public final TextView tvTitleCurrentPlan;

    public final TextView tvTitlePlan;

    public final TextView tvTitleTellMeMore;

    public final TextView tvWhatsAppNow;

    /**
     * Stored as a nested binding, so callers reach the included layout's children through
     * viewEmpty's own fields instead of calling findViewById on it.
     */
    public final RawEmptyViewActionBinding viewEmpty;

    /**
     * Assigns arguments to fields without any null or type checks; the guarantee that every field
     * is non-null comes only from bind, so code that calls this constructor directly must provide
     * that itself.
     */
    public ActivityScoreTickerLandingBinding(CoordinatorLayout rootView,
            LottieAnimationView animationView, AppBarLayout appBarLayout, Button btnCancel,
            Button btnDone, Button btnViewPlans, Button btnViewPlans2,
            CardView cardBulkPlanDetails, CardView cardUnlimitedPlanDetails,
            CollapsingToolbarLayout collapsingToolbar, CircleIndicator indicatorAdditionalHelp,
            CircleIndicator indicatorMedia, CircleIndicator indicatorTellMeMore,
            AppCompatImageView ivBack, LinearLayout layAdditionalHelp, LinearLayout layBottom,
            LinearLayout layMain, LinearLayout layTellMeMore, LinearLayout lnrCurrentPlanSection,
            LinearLayout lnrPlanSection, LinearLayout lnrStickyHeader, NestedScrollView nestedScrollView,
            WrapContentViewPager pagerAdditionalHelp, WrapContentViewPager pagerMedia,
            WrapContentViewPager pagerTellMeMore, RecyclerView recyclerViewCards, RecyclerView rvPlans,
            Toolbar toolbar, TextView tvDesc, TextView tvDescAdditionalHelp, TextView tvDescPlan,
            TextView tvDescTellMeMore, TextView tvEndDate, TextView tvHeaderTitleCurrentPlan,
            TextView tvMainTitle, TextView tvNoteCurrentPlan, TextView tvOr,
            TextView tvRemainingMatches, TextView tvStartDate, TextView tvTermOfService,
            TextView tvTitle2, TextView tvTitleAdditionalHelp, TextView tvTitleCurrentPlan,
            TextView tvTitlePlan, TextView tvTitleTellMeMore, TextView tvWhatsAppNow,
            RawEmptyViewActionBinding viewEmpty) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.appBarLayout = appBarLayout;
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
        this.btnViewPlans = btnViewPlans;
        this.btnViewPlans2 = btnViewPlans2;
        this.cardBulkPlanDetails = cardBulkPlanDetails;
        this.cardUnlimitedPlanDetails = cardUnlimitedPlanDetails;
        this.collapsingToolbar = collapsingToolbar;
        this.indicatorAdditionalHelp = indicatorAdditionalHelp;
        this.indicatorMedia = indicatorMedia;
        this.indicatorTellMeMore = indicatorTellMeMore;
        this.ivBack = ivBack;
        this.layAdditionalHelp = layAdditionalHelp;
        this.layBottom = layBottom;
        this.layMain = layMain;
        this.layTellMeMore = layTellMeMore;
        this.lnrCurrentPlanSection = lnrCurrentPlanSection;
        this.lnrPlanSection = lnrPlanSection;
        this.lnrStickyHeader = lnrStickyHeader;
        this.nestedScrollView = nestedScrollView;
        this.pagerAdditionalHelp = pagerAdditionalHelp;
        this.pagerMedia = pagerMedia;
        this.pagerTellMeMore = pagerTellMeMore;
        this.recyclerViewCards = recyclerViewCards;
        this.rvPlans = rvPlans;
        this.toolbar = toolbar;
        this.tvDesc = tvDesc;
        this.tvDescAdditionalHelp = tvDescAdditionalHelp;
        this.tvDescPlan = tvDescPlan;
        this.tvDescTellMeMore = tvDescTellMeMore;
        this.tvEndDate = tvEndDate;
        this.tvHeaderTitleCurrentPlan = tvHeaderTitleCurrentPlan;
        this.tvMainTitle = tvMainTitle;
        this.tvNoteCurrentPlan = tvNoteCurrentPlan;
        this.tvOr = tvOr;
        this.tvRemainingMatches = tvRemainingMatches;
        this.tvStartDate = tvStartDate;
        this.tvTermOfService = tvTermOfService;
        this.tvTitle2 = tvTitle2;
        this.tvTitleAdditionalHelp = tvTitleAdditionalHelp;
        this.tvTitleCurrentPlan = tvTitleCurrentPlan;
        this.tvTitlePlan = tvTitlePlan;
        this.tvTitleTellMeMore = tvTitleTellMeMore;
        this.tvWhatsAppNow = tvWhatsAppNow;
        this.viewEmpty = viewEmpty;
    }

    /**
     * Returns the same CoordinatorLayout that was passed to bind; this is the view to hand to
     * setContentView or to return from a fragment's onCreateView.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no layout params are generated from a container for the root
     * element; the result must be attached by the caller, typically via getRoot.
     */
    public static ActivityScoreTickerLandingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, otherwise addView below throws a
     * NullPointerException. When it is false, parent may be null, or may be given only so the
     * root's layout params are generated for that container.
     */
    public static ActivityScoreTickerLandingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attachment is requested, so that inflate
        // returns the layout's own root view rather than the parent; attaching is then done
        // separately below.
        View root = inflater.inflate(R.layout.activity_score_ticker_landing, parent, false);
        // Adding after inflation gives the same on-screen result as inflating with attachToRoot
        // true, while still leaving root pointing at the inflated layout for bind.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing required view throws only after the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Requires rootView to be a CoordinatorLayout containing all listed ids beneath it. A missing
     * id raises a NullPointerException naming it; a view of the wrong class under a known id
     * raises a ClassCastException instead.
     */
    public static ActivityScoreTickerLandingBinding bind(View rootView) {
        // Holds the id currently being searched for; after a break it still holds the id that
        // failed, which is what the error message reports.
        int id;
        // Each failed lookup breaks out of this labeled block and falls through to the exception
        // after it; the only way to leave the block normally is the return at its end.
        missingId: {
            id = R.id.animationView;
            // findChildViewById returns a generic type inferred from the variable, so the cast to
            // LottieAnimationView happens at this assignment; if the id exists but belongs to
            // another view class, this line throws rather than the missing-id path.
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            // Lookups stop at the first missing id, so when several views are absent only the
            // earliest one in this order is reported; for example, if both btnDone and tvOr are
            // missing, the message names btnDone.
            if (animationView == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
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

            id = R.id.collapsingToolbar;
            // CollapsingToolbarLayout, AppBarLayout and Toolbar are found independently by id;
            // this method does not check that they are nested within each other.
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.indicatorAdditionalHelp;
            CircleIndicator indicatorAdditionalHelp = ViewBindings.findChildViewById(rootView, id);
            if (indicatorAdditionalHelp == null) {
                break missingId;
            }

            id = R.id.indicatorMedia;
            CircleIndicator indicatorMedia = ViewBindings.findChildViewById(rootView, id);
            if (indicatorMedia == null) {
                break missingId;
            }

            id = R.id.indicatorTellMeMore;
            CircleIndicator indicatorTellMeMore = ViewBindings.findChildViewById(rootView, id);
            if (indicatorTellMeMore == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layAdditionalHelp;
            LinearLayout layAdditionalHelp = ViewBindings.findChildViewById(rootView, id);
            if (layAdditionalHelp == null) {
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

            id = R.id.layTellMeMore;
            LinearLayout layTellMeMore = ViewBindings.findChildViewById(rootView, id);
            if (layTellMeMore == null) {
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
            // nestedScrollView and lnrStickyHeader are separate lookups; any scroll behaviour
            // linking them has to be set up by the code using this binding.
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.pagerAdditionalHelp;
            WrapContentViewPager pagerAdditionalHelp = ViewBindings.findChildViewById(rootView, id);
            if (pagerAdditionalHelp == null) {
                break missingId;
            }

            id = R.id.pagerMedia;
            WrapContentViewPager pagerMedia = ViewBindings.findChildViewById(rootView, id);
            if (pagerMedia == null) {
                break missingId;
            }

            id = R.id.pagerTellMeMore;
            WrapContentViewPager pagerTellMeMore = ViewBindings.findChildViewById(rootView, id);
            if (pagerTellMeMore == null) {
                break missingId;
            }

            id = R.id.recyclerViewCards;
            RecyclerView recyclerViewCards = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCards == null) {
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
            // From here the lookups use the project's own TextView class; an ordinary
            // android.widget.TextView with one of these ids would fail the cast at assignment.
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvDescAdditionalHelp;
            TextView tvDescAdditionalHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvDescAdditionalHelp == null) {
                break missingId;
            }

            id = R.id.tvDescPlan;
            TextView tvDescPlan = ViewBindings.findChildViewById(rootView, id);
            if (tvDescPlan == null) {
                break missingId;
            }

            id = R.id.tvDescTellMeMore;
            TextView tvDescTellMeMore = ViewBindings.findChildViewById(rootView, id);
            if (tvDescTellMeMore == null) {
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

            id = R.id.tvTitleAdditionalHelp;
            TextView tvTitleAdditionalHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleAdditionalHelp == null) {
                break missingId;
            }

            id = R.id.tvTitleCurrentPlan;
            TextView tvTitleCurrentPlan = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleCurrentPlan == null) {
                break missingId;
            }

            id = R.id.tvTitlePlan;
            TextView tvTitlePlan = ViewBindings.findChildViewById(rootView, id);
            if (tvTitlePlan == null) {
                break missingId;
            }

            id = R.id.tvTitleTellMeMore;
            TextView tvTitleTellMeMore = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTellMeMore == null) {
                break missingId;
            }

            id = R.id.tvWhatsAppNow;
            TextView tvWhatsAppNow = ViewBindings.findChildViewById(rootView, id);
            if (tvWhatsAppNow == null) {
                break missingId;
            }

            id = R.id.viewEmpty;
            // Kept as a plain View here because only its existence is checked at this step; the
            // typed wrapper is created next.
            View viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }
            // The nested binding is created only after every other lookup has succeeded, so a
            // missing viewEmpty is still reported through the same labeled-break path as the other
            // ids.
            RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

            // This cast is where the CoordinatorLayout precondition is enforced; it runs last, so
            // a root of another type is detected only after every child lookup has already
            // succeeded.
            return new ActivityScoreTickerLandingBinding((CoordinatorLayout) rootView,
                    animationView, appBarLayout, btnCancel, btnDone, btnViewPlans,
                    btnViewPlans2, cardBulkPlanDetails, cardUnlimitedPlanDetails,
                    collapsingToolbar, indicatorAdditionalHelp, indicatorMedia,
                    indicatorTellMeMore, ivBack, layAdditionalHelp, layBottom,
                    layMain, layTellMeMore, lnrCurrentPlanSection, lnrPlanSection,
                    lnrStickyHeader, nestedScrollView, pagerAdditionalHelp, pagerMedia,
                    pagerTellMeMore, recyclerViewCards, rvPlans, toolbar, tvDesc,
                    tvDescAdditionalHelp, tvDescPlan, tvDescTellMeMore, tvEndDate,
                    tvHeaderTitleCurrentPlan, tvMainTitle, tvNoteCurrentPlan, tvOr,
                    tvRemainingMatches, tvStartDate, tvTermOfService, tvTitle2,
                    tvTitleAdditionalHelp, tvTitleCurrentPlan, tvTitlePlan,
                    tvTitleTellMeMore, tvWhatsAppNow, binding_viewEmpty);
        }
        // Reached only through a break, with id holding the failed lookup. getResourceName turns
        // the integer into a readable package:type/entry name; for example, a missing tvOr gives a
        // name ending in id/tvOr rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown so the failure surfaces at bind time, with the view
        // named, instead of later as an unexplained null when the missing field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
