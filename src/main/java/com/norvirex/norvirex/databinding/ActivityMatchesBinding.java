/*
 * Binds the views of the activity_matches layout, whose root is a CoordinatorLayout, to typed
 * final fields. inflate builds the tree, keeping any parent only for layout params, and passes the
 * root to bind. bind looks up 25 children by id in constructor order and turns the two included
 * layouts into RawNoInternetConnectionBinding and RawProPrivilegeBinding objects before calling
 * the constructor. The first lookup that returns null ends bind with a NullPointerException naming
 * that id, so a binding returned by bind has every field set.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMatchesBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to CoordinatorLayout only in its
   * final constructor call.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final Button btnApplyFilterPro;

  /**
   * Declared as TextView, as are btnContact and btnRegister, so only TextView members are
   * available on them, unlike the btn fields typed as Button.
   */
  @NonNull
  public final TextView btnChange;

  @NonNull
  public final TextView btnContact;

  @NonNull
  public final Button btnMyList;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final Button btnResetFilter;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FloatingActionButton fabStartMatch;

  @NonNull
  public final RelativeLayout layApplyFilterPro;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final FrameLayout layContainer;

  @NonNull
  public final RelativeLayout layReset;

  /**
   * Holds the binding built from the included no-internet view; the plain View found in bind is
   * not stored in a field of its own.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final LinearLayout lnrBtm;

  @NonNull
  public final LinearLayout lnrTop;

  @NonNull
  public final RelativeLayout mainLayoutForTab;

  @NonNull
  public final ViewPager pagerMatches;

  @NonNull
  public final TabLayout tabLayoutMatches;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView txtTourTitle;

  /**
   * Like layoutNoInternet, a nested binding built from the view found under the viewProPrivilege
   * id, not the view itself.
   */
  @NonNull
  public final RawProPrivilegeBinding viewProPrivilege;

  /**
   * Assigns each of the 26 arguments to its same-named field without checks. Adding a view means
   * changing the field list, this signature and the call in bind together, keeping their order in
   * step.
   */
  public ActivityMatchesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnApplyFilter,
      @NonNull Button btnApplyFilterPro, @NonNull TextView btnChange, @NonNull TextView btnContact,
      @NonNull Button btnMyList, @NonNull TextView btnRegister, @NonNull Button btnResetFilter,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FloatingActionButton fabStartMatch, @NonNull RelativeLayout layApplyFilterPro,
      @NonNull LinearLayout layBottom, @NonNull FrameLayout layContainer,
      @NonNull RelativeLayout layReset, @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull LinearLayout lnrBtm, @NonNull LinearLayout lnrTop,
      @NonNull RelativeLayout mainLayoutForTab, @NonNull ViewPager pagerMatches,
      @NonNull TabLayout tabLayoutMatches, @NonNull Toolbar toolbar, @NonNull TextView tvAddress,
      @NonNull TextView tvNote, @NonNull TextView txtTourTitle,
      @NonNull RawProPrivilegeBinding viewProPrivilege) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnApplyFilter = btnApplyFilter;
    this.btnApplyFilterPro = btnApplyFilterPro;
    this.btnChange = btnChange;
    this.btnContact = btnContact;
    this.btnMyList = btnMyList;
    this.btnRegister = btnRegister;
    this.btnResetFilter = btnResetFilter;
    this.collapsingToolbar = collapsingToolbar;
    this.fabStartMatch = fabStartMatch;
    this.layApplyFilterPro = layApplyFilterPro;
    this.layBottom = layBottom;
    this.layContainer = layContainer;
    this.layReset = layReset;
    this.layoutNoInternet = layoutNoInternet;
    this.lnrBtm = lnrBtm;
    this.lnrTop = lnrTop;
    this.mainLayoutForTab = mainLayoutForTab;
    this.pagerMatches = pagerMatches;
    this.tabLayoutMatches = tabLayoutMatches;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvNote = tvNote;
    this.txtTourTitle = txtTourTitle;
    this.viewProPrivilege = viewProPrivilege;
  }

  /**
   * Returns the same root that bind received, already typed as CoordinatorLayout.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root has no parent, so it is neither attached nor
   * given layout params from one.
   */
  @NonNull
  public static ActivityMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and returning the parent, so bind is handed
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_matches, parent, false);
    // Attaching is done here instead; a true flag with a null parent throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // The block is left either by the return at its end or by a break. After a break, id still
    // names the lookup that failed, which the two lines after the block rely on to build the
    // message.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnApplyFilter;
      Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btnApplyFilterPro;
      Button btnApplyFilterPro = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilterPro == null) {
        break missingId;
      }

      id = R.id.btnChange;
      TextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      // The id looked up is R.id.btn_contact but the field is btnContact. lnr_btm and
      // txt_tour_title differ from lnrBtm and txtTourTitle the same way, so search for both
      // spellings when changing one.
      id = R.id.btn_contact;
      TextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btnMyList;
      Button btnMyList = ViewBindings.findChildViewById(rootView, id);
      if (btnMyList == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnResetFilter;
      Button btnResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnResetFilter == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fabStartMatch;
      FloatingActionButton fabStartMatch = ViewBindings.findChildViewById(rootView, id);
      if (fabStartMatch == null) {
        break missingId;
      }

      id = R.id.layApplyFilterPro;
      RelativeLayout layApplyFilterPro = ViewBindings.findChildViewById(rootView, id);
      if (layApplyFilterPro == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layContainer;
      FrameLayout layContainer = ViewBindings.findChildViewById(rootView, id);
      if (layContainer == null) {
        break missingId;
      }

      id = R.id.layReset;
      RelativeLayout layReset = ViewBindings.findChildViewById(rootView, id);
      if (layReset == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The included view is bound only after its null check, so
      // RawNoInternetConnectionBinding.bind never receives null from this method.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.lnr_btm;
      LinearLayout lnrBtm = ViewBindings.findChildViewById(rootView, id);
      if (lnrBtm == null) {
        break missingId;
      }

      id = R.id.lnrTop;
      LinearLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.mainLayoutForTab;
      RelativeLayout mainLayoutForTab = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutForTab == null) {
        break missingId;
      }

      id = R.id.pagerMatches;
      ViewPager pagerMatches = ViewBindings.findChildViewById(rootView, id);
      if (pagerMatches == null) {
        break missingId;
      }

      id = R.id.tabLayoutMatches;
      TabLayout tabLayoutMatches = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMatches == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.txt_tour_title;
      TextView txtTourTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTourTitle == null) {
        break missingId;
      }

      id = R.id.viewProPrivilege;
      View viewProPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (viewProPrivilege == null) {
        break missingId;
      }
      // Last lookup; once it passes, all 25 children were found, and the missing-view path after
      // the block can no longer be reached.
      RawProPrivilegeBinding binding_viewProPrivilege = RawProPrivilegeBinding.bind(viewProPrivilege);

      // The CoordinatorLayout cast happens only here, after all lookups. A wrong root type
      // therefore shows up as ClassCastException only when every child was present; otherwise the
      // missing-view exception comes first.
      return new ActivityMatchesBinding((CoordinatorLayout) rootView, appBarLayout, btnApplyFilter,
          btnApplyFilterPro, btnChange, btnContact, btnMyList, btnRegister, btnResetFilter,
          collapsingToolbar, fabStartMatch, layApplyFilterPro, layBottom, layContainer, layReset,
          binding_layoutNoInternet, lnrBtm, lnrTop, mainLayoutForTab, pagerMatches, tabLayoutMatches,
          toolbar, tvAddress, tvNote, txtTourTitle, binding_viewProPrivilege);
    }
    // Example: if appBarLayout and btnApplyFilter are found but btnApplyFilterPro is not, id
    // equals R.id.btnApplyFilterPro here. The message then ends with that id's full name in
    // package:type/entry form, as getResourceName returns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
