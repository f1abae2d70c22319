/*
 * Keeps typed references to the views of the news listing layout so callers read fields instead of
 * searching the tree. inflate builds the tree from R.layout.activity_news_listing and passes its
 * root to bind, and bind can also be called alone on a tree that already exists. bind finds each
 * required child by ID in a fixed order and wraps the no-internet child in its own binding. It
 * constructs the object only when every lookup succeeds, and the first absent view raises an
 * exception naming its ID. The fields never change after that, and getRoot returns the
 * DrawerLayout root.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityNewsListingBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Unlike the other fields, this holds a nested binding object for the included no-internet
   * layout, not a View.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final LinearLayout lnrSampleNote;

  @NonNull
  public final RelativeLayout mainLayoutForTab;

  @NonNull
  public final ViewPager pagerNews;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayoutTournament;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBecomePro;

  @NonNull
  public final TextView txtError;

  public ActivityNewsListingBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull LinearLayout lnrSampleNote, @NonNull RelativeLayout mainLayoutForTab,
      @NonNull ViewPager pagerNews, @NonNull ProgressBar progressBar,
      @NonNull TabLayout tabLayoutTournament, @NonNull Toolbar toolbar,
      @NonNull TextView tvBecomePro, @NonNull TextView txtError) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.layoutNoInternet = layoutNoInternet;
    this.lnrSampleNote = lnrSampleNote;
    this.mainLayoutForTab = mainLayoutForTab;
    this.pagerNews = pagerNews;
    this.progressBar = progressBar;
    this.tabLayoutTournament = tabLayoutTournament;
    this.toolbar = toolbar;
    this.tvBecomePro = tvBecomePro;
    this.txtError = txtError;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new root rather than the
    // parent, and a parent, when given, only supplies the root's layout params. Attaching is done
    // by hand just below.
    View root = inflater.inflate(R.layout.activity_news_listing, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsListingBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // If a lookup fails, the break jumps past this labeled block to the error path with id still
    // holding the ID just tried. When every view is present, the return inside the block runs and
    // the code after the block is never reached. Lookups follow field order, so if both toolbar
    // and txtError are absent, the error names toolbar.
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

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The nested binding is made only after its root view is found, so a missing include is
      // reported by this method's own ID check.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.lnrSampleNote;
      LinearLayout lnrSampleNote = ViewBindings.findChildViewById(rootView, id);
      if (lnrSampleNote == null) {
        break missingId;
      }

      id = R.id.mainLayoutForTab;
      RelativeLayout mainLayoutForTab = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutForTab == null) {
        break missingId;
      }

      id = R.id.pagerNews;
      ViewPager pagerNews = ViewBindings.findChildViewById(rootView, id);
      if (pagerNews == null) {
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

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a DrawerLayout
      // fails here with ClassCastException, not with the missing-view exception.
      return new ActivityNewsListingBinding((DrawerLayout) rootView, appBarLayout,
          collapsingToolbar, binding_layoutNoInternet, lnrSampleNote, mainLayoutForTab, pagerNews,
          progressBar, tabLayoutTournament, toolbar, tvBecomePro, txtError);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, so an
    // absent progress bar gives a name ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
