/*
 * Looks up the pager, tab bar, no-internet layout and toolbar of the add-player screen in a root
 * view and assigns them to the activity's fields, then nulls them on unbind. Each lookup throws if
 * its id is missing or of another type.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

public class AddPlayerActivity_ViewBinding implements Unbinder {
  public AddPlayerActivity target;

  public AddPlayerActivity_ViewBinding(AddPlayerActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerPlayer, "field 'viewPager'", ViewPager.class);
    target.tabLayoutPlayer = Utils.findRequiredViewAsType(source, R.id.tabLayoutPlayer, "field 'tabLayoutPlayer'", TabLayout.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AddPlayerActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayoutPlayer = null;
    target.layoutNoInternet = null;
    target.toolbar = null;
  }
}
