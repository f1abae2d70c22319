/*
 * Holds typed references to the views of the tournament screen layout, so callers use fields
 * instead of repeated id lookups. inflate builds the view tree from R.layout.activity_tournament
 * and hands its root to bind. bind resolves each required child by id, wraps the no-internet
 * sub-layout in its own binding, and passes everything to the constructor. bind either returns a
 * fully populated instance or throws on the first id it cannot find, so no field is left null. The
 * rootView and mainContent fields point at the same CoordinatorLayout.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Every field is final and set once by the constructor, so an instance is tied to the single view
 * tree it was bound from.
 */
public final class ActivityTournamentBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnContact;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final CardView cardTop;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Nested binding for the included no-internet layout, built by bind from the view with id
   * layoutNoInternet rather than stored as a raw view.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final LinearLayout lnrAdHolder;

  @NonNull
  public final LinearLayout lnrAdView;

  @NonNull
  public final LinearLayout lnrBtm;

  @NonNull
  public final LinearLayout lnrSampleNote;

  /**
   * Same object as rootView; bind obtains it by casting the root instead of searching for a child.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RelativeLayout mainLayoutForTab;

  @NonNull
  public final ViewPager pagerTournament;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayoutTournament;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBecomePro;

  @NonNull
  public final TextView tvRemoveAds;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView txtError;

  /**
   * Looked up under the id txt_tour_title, so a missing-view error for this field names that id
   * and not the field name.
   */
  @NonNull
  public final TextView txtTourTitle;

  public ActivityTournamentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView btnContact,
      @NonNull TextView btnRegister, @NonNull CardView cardTop,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet, @NonNull LinearLayout lnrAdHolder,
      @NonNull LinearLayout lnrAdView, @NonNull LinearLayout lnrBtm,
      @NonNull LinearLayout lnrSampleNote, @NonNull CoordinatorLayout mainContent,
      @NonNull RelativeLayout mainLayoutForTab, @NonNull ViewPager pagerTournament,
      @NonNull ProgressBar progressBar, @NonNull TabLayout tabLayoutTournament,
      @NonNull Toolbar toolbar, @NonNull TextView tvBecomePro, @NonNull TextView tvRemoveAds,
      @NonNull TextView tvTopTitle, @NonNull TextView txtError, @NonNull TextView txtTourTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnContact = btnContact;
    this.btnRegister = btnRegister;
    this.cardTop = cardTop;
    this.collapsingToolbar = collapsingToolbar;
    this.layoutNoInternet = layoutNoInternet;
    this.lnrAdHolder = lnrAdHolder;
    this.lnrAdView = lnrAdView;
    this.lnrBtm = lnrBtm;
    this.lnrSampleNote = lnrSampleNote;
    this.mainContent = mainContent;
    this.mainLayoutForTab = mainLayoutForTab;
    this.pagerTournament = pagerTournament;
    this.progressBar = progressBar;
    this.tabLayoutTournament = tabLayoutTournament;
    this.toolbar = toolbar;
    this.tvBecomePro = tvBecomePro;
    this.tvRemoveAds = tvRemoveAds;
    this.tvTopTitle = tvTopTitle;
    this.txtError = txtError;
    this.txtTourTitle = txtTourTitle;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than parent, while a
    // non-null parent still lets the root's layout params be generated against it.
    View root = inflater.inflate(R.layout.activity_tournament, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, parent must be non-null
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several views are absent only the first one is reported;
   * rootView must be a CoordinatorLayout or the casts throw ClassCastException.
   */
  @NonNull
  public static ActivityTournamentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break here skips the return and falls to the error path below, with id still holding the
    // id of the lookup that failed.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnContact;
      TextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cardTop;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Wrapping happens after the null check, so the nested bind always receives a non-null view.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.lnrAdHolder;
      LinearLayout lnrAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (lnrAdHolder == null) {
        break missingId;
      }

      id = R.id.lnrAdView;
      LinearLayout lnrAdView = ViewBindings.findChildViewById(rootView, id);
      if (lnrAdView == null) {
        break missingId;
      }

      id = R.id.lnrBtm;
      LinearLayout lnrBtm = ViewBindings.findChildViewById(rootView, id);
      if (lnrBtm == null) {
        break missingId;
      }

      id = R.id.lnrSampleNote;
      LinearLayout lnrSampleNote = ViewBindings.findChildViewById(rootView, id);
      if (lnrSampleNote == null) {
        break missingId;
      }

      // No lookup and no id update: this view is the root itself, so it cannot be missing, but the
      // cast fails if the layout's root changes type.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.mainLayoutForTab;
      RelativeLayout mainLayoutForTab = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutForTab == null) {
        break missingId;
      }

      id = R.id.pagerTournament;
      ViewPager pagerTournament = ViewBindings.findChildViewById(rootView, id);
      if (pagerTournament == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabLayoutTournament;
      TabLayout tabLayoutTournament = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutTournament == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBecomePro;
      TextView tvBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomePro == null) {
        break missingId;
      }

      id = R.id.tvRemoveAds;
      TextView tvRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAds == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_tour_title;
      TextView txtTourTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTourTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, giving rootView and mainContent the same
      // reference.
      return new ActivityTournamentBinding((CoordinatorLayout) rootView, appBarLayout, btnContact,
          btnRegister, cardTop, collapsingToolbar, binding_layoutNoInternet, lnrAdHolder, lnrAdView,
          lnrBtm, lnrSampleNote, mainContent, mainLayoutForTab, pagerTournament, progressBar,
          tabLayoutTournament, toolbar, tvBecomePro, tvRemoveAds, tvTopTitle, txtError,
          txtTourTitle);
    }
    // Example: if btnRegister is absent, the appBarLayout and btnContact lookups pass, id equals
    // R.id.btnRegister, and getResourceName yields the full package:id/btnRegister name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is thrown instead of returning, so no partially bound instance ever
    // reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
