/*
 * Holds typed references to the views of the activity_premium_feature layout, so callers reach
 * them without repeated lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up every required id below that root in a fixed order, wraps the two included
 * sub-layouts in their own binding objects, and only then calls the constructor. If any id has no
 * view, bind stops at the first such id and throws a NullPointerException naming it, so a partly
 * filled binding is never returned. All fields are final and set once, so an instance reflects the
 * view tree as it was found at bind time.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityPremiumFeatureBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to CoordinatorLayout, so the
   * layout's outermost element must be of that type.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnContact;

  @NonNull
  public final Button btnHeader;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Holds a binding built over the included view by RawNoInternetConnectionBinding.bind, not the
   * raw view, so that sub-layout's inner views are reached through this object.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final LinearLayout lnrMainContent;

  @NonNull
  public final LinearLayout lnrPlanHeader;

  @NonNull
  public final LinearLayout lnrYourAppPlans;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewExample;

  @NonNull
  public final RecyclerView recyclerViewPlan;

  @NonNull
  public final RecyclerView recyclerViewPlanGrid;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExampleTitle;

  @NonNull
  public final TextView tvLinkText;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceNote;

  @NonNull
  public final TextView tvPriceText;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Like layoutNoInternet, this holds a binding object over the included subtree rather than the
   * plain View that was found.
   */
  @NonNull
  public final RawEmptyViewBinding viewEmpty;

  /**
   * Only stores the references and performs no lookups or null checks of its own. The NonNull
   * contract therefore relies on callers such as bind having already checked every view.
   */
  public ActivityPremiumFeatureBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnContact, @NonNull Button btnHeader,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull LinearLayout lnrMainContent, @NonNull LinearLayout lnrPlanHeader,
      @NonNull LinearLayout lnrYourAppPlans, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewExample,
      @NonNull RecyclerView recyclerViewPlan, @NonNull RecyclerView recyclerViewPlanGrid,
      @NonNull Toolbar toolbar, @NonNull TextView tvDescription, @NonNull TextView tvExampleTitle,
      @NonNull TextView tvLinkText, @NonNull TextView tvMainTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceNote, @NonNull TextView tvPriceText, @NonNull TextView tvPriceTitle,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull RawEmptyViewBinding viewEmpty) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnContact = btnContact;
    this.btnHeader = btnHeader;
    this.collapsingToolbar = collapsingToolbar;
    this.layoutNoInternet = layoutNoInternet;
    this.lnrMainContent = lnrMainContent;
    this.lnrPlanHeader = lnrPlanHeader;
    this.lnrYourAppPlans = lnrYourAppPlans;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.recyclerViewExample = recyclerViewExample;
    this.recyclerViewPlan = recyclerViewPlan;
    this.recyclerViewPlanGrid = recyclerViewPlanGrid;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvExampleTitle = tvExampleTitle;
    this.tvLinkText = tvLinkText;
    this.tvMainTitle = tvMainTitle;
    this.tvPrice = tvPrice;
    this.tvPriceNote = tvPriceNote;
    this.tvPriceText = tvPriceText;
    this.tvPriceTitle = tvPriceTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Returns exactly the view that bind received, typed as the layout's root class.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityPremiumFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so it can build matching layout params, always with attach
   * set to false. That way inflate returns the layout's own root rather than parent, and attaching
   * is done afterwards by addView. When attachToParent is true, parent must be non-null, because
   * it is dereferenced here.
   */
  @NonNull
  public static ActivityPremiumFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_premium_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses ViewBindings.findChildViewById, which searches the views below rootView rather than
   * matching rootView itself. The lookup order decides which id is reported when several are
   * missing. For example, if tvPrice and tvTitle were both absent, every lookup up to tvMainTitle
   * succeeds, id becomes R.id.tvPrice, the null check breaks out, and the exception names tvPrice,
   * never tvTitle.
   */
  @NonNull
  public static ActivityPremiumFeatureBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The return at the end of this block is its only normal completion, so the code after the
    // block runs only when a lookup has failed.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnContact;
      Button btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btnHeader;
      Button btnHeader = ViewBindings.findChildViewById(rootView, id);
      if (btnHeader == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Fetched as a plain View because only its binding is kept. The null check comes before the
      // nested bind, so a missing include is reported under this id like any other view.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.lnrMainContent;
      LinearLayout lnrMainContent = ViewBindings.findChildViewById(rootView, id);
      if (lnrMainContent == null) {
        break missingId;
      }

      id = R.id.lnrPlanHeader;
      LinearLayout lnrPlanHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlanHeader == null) {
        break missingId;
      }

      id = R.id.lnrYourAppPlans;
      LinearLayout lnrYourAppPlans = ViewBindings.findChildViewById(rootView, id);
      if (lnrYourAppPlans == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewExample;
      RecyclerView recyclerViewExample = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewExample == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlan;
      RecyclerView recyclerViewPlan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlan == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlanGrid;
      RecyclerView recyclerViewPlanGrid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlanGrid == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvExampleTitle;
      TextView tvExampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleTitle == null) {
        break missingId;
      }

      id = R.id.tvLinkText;
      TextView tvLinkText = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkText == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceNote;
      TextView tvPriceNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNote == null) {
        break missingId;
      }

      id = R.id.tvPriceText;
      TextView tvPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceText == null) {
        break missingId;
      }

      id = R.id.tvPriceTitle;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewBinding binding_viewEmpty = RawEmptyViewBinding.bind(viewEmpty);

      // The cast requires the layout root to be a CoordinatorLayout. Any other root type throws
      // ClassCastException here, after all child lookups have already succeeded.
      return new ActivityPremiumFeatureBinding((CoordinatorLayout) rootView, appBarLayout,
          btnContact, btnHeader, collapsingToolbar, binding_layoutNoInternet, lnrMainContent,
          lnrPlanHeader, lnrYourAppPlans, progressBar, recyclerView, recyclerViewExample,
          recyclerViewPlan, recyclerViewPlanGrid, toolbar, tvDescription, tvExampleTitle,
          tvLinkText, tvMainTitle, tvPrice, tvPriceNote, tvPriceText, tvPriceTitle, tvSubTitle,
          tvTitle, binding_viewEmpty);
    }
    // Turns the numeric id into its full resource name, so the message ends in a readable name
    // such as tvPrice rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
