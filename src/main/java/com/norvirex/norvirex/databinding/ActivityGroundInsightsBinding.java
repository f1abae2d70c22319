/*
 * Gives typed references to the views of the ground insights screen, whose root is a DrawerLayout.
 * The inflate methods build R.layout.activity_ground_insights and pass its root to bind. bind
 * finds each required id under that root, wraps the included no-internet layout in its own
 * binding, and builds the object. The first id not found ends in a NullPointerException that names
 * it.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityGroundInsightsBinding {
  /**
   * Root passed to bind and cast there to DrawerLayout, so a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout container;

  /**
   * Binding for the included layout found under id layoutNoInternet, created by
   * RawNoInternetConnectionBinding.bind rather than stored as a bare view.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final LinearLayout lnrSampleNote;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rtlMainContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBecomePro;

  /**
   * Assigns the ten references without checking them; only a path through bind ensures they are
   * non-null.
   */
  public ActivityGroundInsightsBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout container, @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull LinearLayout lnrSampleNote, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rtlMainContainer, @NonNull Toolbar toolbar,
      @NonNull TextView tvBecomePro) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.layoutNoInternet = layoutNoInternet;
    this.lnrSampleNote = lnrSampleNote;
    this.progressBar = progressBar;
    this.rtlMainContainer = rtlMainContainer;
    this.toolbar = toolbar;
    this.tvBecomePro = tvBecomePro;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroundInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root to parent only when attachToParent is true,
   * so bind always receives the inflated root rather than parent; parent must be non-null in that
   * case.
   */
  @NonNull
  public static ActivityGroundInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ground_insights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the nine ids in the order below. Example: if lnrSampleNote is absent, appBarLayout,
   * collapsingToolbar, container and layoutNoInternet pass, id becomes R.id.lnrSampleNote, and the
   * exception names that id while progressBar and the later ids are never looked up.
   */
  @NonNull
  public static ActivityGroundInsightsBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.lnrSampleNote;
      LinearLayout lnrSampleNote = ViewBindings.findChildViewById(rootView, id);
      if (lnrSampleNote == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rtlMainContainer;
      RelativeLayout rtlMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (rtlMainContainer == null) {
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

      return new ActivityGroundInsightsBinding((DrawerLayout) rootView, appBarLayout,
          collapsingToolbar, container, binding_layoutNoInternet, lnrSampleNote, progressBar,
          rtlMainContainer, toolbar, tvBecomePro);
    }
    // Runs only after a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
