/*
 * Binds the views of a MyCricketFragmentHome layout to the fragment's fields, and unbind sets them
 * all back to null. There are no click listeners, so unbind only has to clear fields. The
 * constructor has to run once against the inflated root view before any of these fields are read.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class MyCricketFragmentHome_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind call finds no target and throws.
   */
  public MyCricketFragmentHome target;

  public MyCricketFragmentHome_ViewBinding(MyCricketFragmentHome target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source, naming the field in its
    // message. A layout without any of these ids fails at bind time instead of leaving a null
    // field to crash later.
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    // Declared as the app's own TextView type, not a button. The view with this id must therefore
    // be, or extend, that class, or the typed lookup throws.
    target.btnContact = Utils.findRequiredViewAsType(source, R.id.btnContact, "field 'btnContact'", TextView.class);
    // The field name and the layout id differ here. mainRel is bound to mainLayoutForTab and must
    // be a RelativeLayout.
    target.mainRel = Utils.findRequiredViewAsType(source, R.id.mainLayoutForTab, "field 'mainRel'", RelativeLayout.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry'", Button.class);
    // Looked up as a plain View with no type check. Any view carrying the layoutNoInternet id is
    // accepted.
    target.vHide = Utils.findRequiredView(source, R.id.layoutNoInternet, "field 'vHide'");
    target.lnr_btm = Utils.findRequiredViewAsType(source, R.id.lnrBtm, "field 'lnr_btm'", LinearLayout.class);
    target.pagerTournament = Utils.findRequiredViewAsType(source, R.id.pagerTournament, "field 'pagerTournament'", ViewPager.class);
    target.tabLayoutTournament = Utils.findRequiredViewAsType(source, R.id.tabLayoutTournament, "field 'tabLayoutTournament'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.cardTop = Utils.findRequiredViewAsType(source, R.id.cardTop, "field 'cardTop'", CardView.class);
    // Like btnContact, this is typed as the app's TextView even though the name suggests a button.
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btnRegister, "field 'btnRegister'", TextView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.mainContent, "field 'mainContent'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local lets the field be cleared first, while the local is still used
    // to null each bound view.
    MyCricketFragmentHome target = this.target;
    // Calling unbind twice throws, so the caller has to keep track of whether it has already
    // unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments only drop the fragment's references to the views. The views themselves are
    // left untouched, and the order of the assignments does not matter.
    target.txtError = null;
    target.btnContact = null;
    target.mainRel = null;
    target.btnRetry = null;
    target.vHide = null;
    target.lnr_btm = null;
    target.pagerTournament = null;
    target.tabLayoutTournament = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.collapsingToolbar = null;
    target.cardTop = null;
    target.btnRegister = null;
    target.tvTopTitle = null;
    target.mainContent = null;
  }
}
