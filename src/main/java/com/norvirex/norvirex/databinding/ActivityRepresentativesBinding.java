/*
 * Holds typed references to the views of the activity_representatives layout, so callers reach
 * them as fields instead of looking up ids themselves. Both inflate overloads end in bind, which
 * looks up every required view under the given root in a fixed order and then passes all of them
 * to the constructor in one step. The two included layouts, layoutNoInternet and viewEmpty, are
 * wrapped by their own binding classes through those classes' bind methods. If any required view
 * is absent, bind throws a NullPointerException naming the first missing id, so bind returns a
 * binding only when every lookup succeeded.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Every field is final and assigned once in the constructor, and nothing in the class replaces a
 * view afterwards.
 */
public final class ActivityRepresentativesBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to CoordinatorLayout only after every
   * child lookup has succeeded, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnCreateTeam;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout layProgress;

  /**
   * A binding for the included no-internet layout rather than a raw view, so that layout's own
   * views are reached through this object.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final RelativeLayout mainLayoutForTab;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarContact;

  @NonNull
  public final RelativeLayout rtlProgress;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContactStatusDetail;

  @NonNull
  public final TextView tvContactStatusTitle;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvToolBarTitle;

  /**
   * Also a nested binding, built from the included viewEmpty view by
   * RawEmptyViewActionBinding.bind.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  /**
   * Stores the given views as they are; bind calls it only after every lookup has returned a view.
   */
  public ActivityRepresentativesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnCreateTeam,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout layProgress,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull RelativeLayout mainLayoutForTab, @NonNull ViewPager pager,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarContact,
      @NonNull RelativeLayout rtlProgress, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvContactStatusDetail, @NonNull TextView tvContactStatusTitle,
      @NonNull TextView tvPercentage, @NonNull TextView tvToolBarTitle,
      @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCreateTeam = btnCreateTeam;
    this.collapsingToolbar = collapsingToolbar;
    this.layProgress = layProgress;
    this.layoutNoInternet = layoutNoInternet;
    this.mainLayoutForTab = mainLayoutForTab;
    this.pager = pager;
    this.progressBar = progressBar;
    this.progressBarContact = progressBarContact;
    this.rtlProgress = rtlProgress;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvContactStatusDetail = tvContactStatusDetail;
    this.tvContactStatusTitle = tvContactStatusTitle;
    this.tvPercentage = tvPercentage;
    this.tvToolBarTitle = tvToolBarTitle;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Returns the root with its concrete CoordinatorLayout type, the same object on every call.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent until someone adds it.
   */
  @NonNull
  public static ActivityRepresentativesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it;
   * a null parent then throws a NullPointerException after inflation has already happened.
   */
  @NonNull
  public static ActivityRepresentativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout parameters for the root, while attaching is
    // always false here and is left to the attachToParent check below.
    View root = inflater.inflate(R.layout.activity_representatives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepresentativesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error names the
      // earliest one; for example, with both pager and toolbar absent, id holds R.id.pager when
      // the block is left.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnCreateTeam;
      Button btnCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTeam == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.layProgress;
      LinearLayout layProgress = ViewBindings.findChildViewById(rootView, id);
      if (layProgress == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The included layout is bound as soon as its view is found, before the remaining lookups
      // run.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.mainLayoutForTab;
      RelativeLayout mainLayoutForTab = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutForTab == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarContact;
      ProgressBar progressBarContact = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContact == null) {
        break missingId;
      }

      id = R.id.rtlProgress;
      RelativeLayout rtlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rtlProgress == null) {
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

      id = R.id.tvContactStatusDetail;
      TextView tvContactStatusDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvContactStatusDetail == null) {
        break missingId;
      }

      id = R.id.tvContactStatusTitle;
      TextView tvContactStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvToolBarTitle;
      TextView tvToolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolBarTitle == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      return new ActivityRepresentativesBinding((CoordinatorLayout) rootView, appBarLayout,
          btnCreateTeam, collapsingToolbar, layProgress, binding_layoutNoInternet,
          mainLayoutForTab, pager, progressBar, progressBarContact, rtlProgress, tabLayout, toolbar,
          tvContactStatusDetail, tvContactStatusTitle, tvPercentage, tvToolBarTitle,
          binding_viewEmpty);
    }
    // Resolves the numeric id to its package:type/entry name for the message, so a missing
    // btnCreateTeam gives a name ending in id/btnCreateTeam.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no null was dereferenced, so a caller that
    // catches only other exception types will not intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
