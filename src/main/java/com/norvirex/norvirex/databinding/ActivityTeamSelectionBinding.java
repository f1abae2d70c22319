/*
 * Connects the team selection screen's layout to typed references. inflate builds the view tree
 * from R.layout.activity_team_selection and hands its root to bind. bind finds each required child
 * by id and passes them all to the constructor. The resulting object holds those references and no
 * other state, and needs no call order beyond being obtained through inflate or bind. Two included
 * sub-layouts come back as their own nested binding objects instead of plain views.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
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
 * When an instance comes from bind, every field is non-null, because bind throws before
 * construction if any lookup fails.
 */
public final class ActivityTeamSelectionBinding {
  /**
   * Root of the tree: the same view bind received, cast to CoordinatorLayout.
   */
  public final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  public final Button btnCreateTeam;

  public final Button btnNotNow;

  public final Button btnTurnOnNotification;

  public final CardView cardNotificationNudge;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final LinearLayout layProgress;

  /**
   * Nested binding over the included no-internet view rather than the View itself, so that view's
   * own children are reached through this object.
   */
  public final RawNoInternetConnectionBinding layoutNoInternet;

  public final RelativeLayout mainLayoutForTab;

  public final ViewPager pager;

  public final ProgressBar progressBar;

  public final ProgressBar progressBarContact;

  public final RelativeLayout rtlProgress;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final TextView tvContactStatusDetail;

  public final TextView tvContactStatusTitle;

  public final TextView tvPercentage;

  public final TextView tvToolBarTitle;

  /**
   * Nested binding over the included empty-state view, wrapped the same way as layoutNoInternet.
   */
  public final RawEmptyViewActionBinding viewEmpty;

  /**
   * Stores each reference as given and checks none of them; bind is the path that guarantees none
   * is null.
   */
  public ActivityTeamSelectionBinding(CoordinatorLayout rootView,
      AppBarLayout appBarLayout, Button btnCreateTeam, Button btnNotNow,
      Button btnTurnOnNotification, CardView cardNotificationNudge,
      CollapsingToolbarLayout collapsingToolbar, LinearLayout layProgress,
      RawNoInternetConnectionBinding layoutNoInternet,
      RelativeLayout mainLayoutForTab, ViewPager pager,
      ProgressBar progressBar, ProgressBar progressBarContact,
      RelativeLayout rtlProgress, TabLayout tabLayout, Toolbar toolbar,
      TextView tvContactStatusDetail, TextView tvContactStatusTitle,
      TextView tvPercentage, TextView tvToolBarTitle,
      RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCreateTeam = btnCreateTeam;
    this.btnNotNow = btnNotNow;
    this.btnTurnOnNotification = btnTurnOnNotification;
    this.cardNotificationNudge = cardNotificationNudge;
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
   * Returns the same CoordinatorLayout that bind received, for callers that need the whole tree
   * rather than one child.
   */
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and no container resolves the root's layout
   * parameters.
   */
  public static ActivityTeamSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTeamSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches. A parent, when given, only supplies
    // layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_team_selection, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout with every listed id below it. Otherwise the cast at
   * construction fails, or a NullPointerException naming the first absent id is thrown.
   */
  public static ActivityTeamSelectionBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried, so the code after the block can name it. For example, if both pager and toolbar were
    // absent, pager is checked first and is the one reported.
    missingId: {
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

      id = R.id.btnNotNow;
      Button btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btnTurnOnNotification;
      Button btnTurnOnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOnNotification == null) {
        break missingId;
      }

      id = R.id.cardNotificationNudge;
      CardView cardNotificationNudge = ViewBindings.findChildViewById(rootView, id);
      if (cardNotificationNudge == null) {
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
      // The included view is checked for null first, so the nested bind is only ever given a view
      // that was found.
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

      // Reached only when all twenty lookups succeeded. The cast assumes the layout's root is a
      // CoordinatorLayout and throws ClassCastException otherwise.
      return new ActivityTeamSelectionBinding((CoordinatorLayout) rootView, appBarLayout,
          btnCreateTeam, btnNotNow, btnTurnOnNotification, cardNotificationNudge,
          collapsingToolbar, layProgress, binding_layoutNoInternet, mainLayoutForTab, pager,
          progressBar, progressBarContact, rtlProgress, tabLayout, toolbar, tvContactStatusDetail,
          tvContactStatusTitle, tvPercentage, tvToolBarTitle, binding_viewEmpty);
    }
    // Reached only after a break. getResourceName turns the numeric id into text of the form
    // package:id/entry, for example ending in id/pager, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a binding with missing
    // references.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
