/*
 * Copies the views of the activity's inflated layout into the fields of a
 * MarketPlaceFilterActivity and clears them again. The constructor looks up each of nine views by
 * id with Butter Knife's Utils.findRequiredViewAsType, which fails with an exception naming the
 * field if a view is absent or has another type. unbind nulls those same fields and drops the
 * target, so the binding can be released only once.
 */
package com.norvirex.norvirex.marketplace;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class MarketPlaceFilterActivity_ViewBinding implements Unbinder {
  public MarketPlaceFilterActivity target;

  @UiThread
  public MarketPlaceFilterActivity_ViewBinding(MarketPlaceFilterActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception message when the id lookup or the cast
    // fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerMatches, "field 'viewPager'", ViewPager.class);
    target.tabLayoutMatches = Utils.findRequiredViewAsType(source, R.id.tabLayoutMatches, "field 'tabLayoutMatches'", TabLayout.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.layoutForTab = Utils.findRequiredViewAsType(source, R.id.mainLayoutForTab, "field 'layoutForTab'", RelativeLayout.class);
    target.fabStartMatch = Utils.findRequiredViewAsType(source, R.id.fabStartMatch, "field 'fabStartMatch'", FloatingActionButton.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btnApplyFilter, "field 'btnApply'", Button.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.btnResetFilter, "field 'btnReset'", Button.class);
    target.layReset = Utils.findRequiredViewAsType(source, R.id.layReset, "field 'layReset'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketPlaceFilterActivity target = this.target;
    // this.target is cleared on the first call, so any later call to unbind throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here; adding a binding above without a
    // matching line here leaves that view referenced after unbind.
    target.viewPager = null;
    target.tabLayoutMatches = null;
    target.layoutNoInternet = null;
    target.layoutForTab = null;
    target.fabStartMatch = null;
    target.btnApply = null;
    target.btnReset = null;
    target.layReset = null;
    target.toolbar = null;
  }
}
