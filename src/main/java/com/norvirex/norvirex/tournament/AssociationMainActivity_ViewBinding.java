/*
 * Binds the views of the AssociationMainActivity layout into the activity's fields and later
 * clears them. The constructor finds each view by id in the given source view and assigns it to
 * the matching field of target. unbind may then run once, after which the binding holds no
 * reference to the activity.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.CustomViewPager;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public class AssociationMainActivity_ViewBinding implements Unbinder {
  public AssociationMainActivity target;

  public AssociationMainActivity_ViewBinding(AssociationMainActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws when the id is missing or the view is not of the
    // given class, and the quoted field name appears in that error.
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.tvToolBarName = Utils.findRequiredViewAsType(source, R.id.tvToolBarName, "field 'tvToolBarName'", TextView.class);
    target.navigationView2 = Utils.findRequiredViewAsType(source, R.id.nav_view2, "field 'navigationView2'", NavigationView.class);
  }

  @Override
  public void unbind() {
    AssociationMainActivity target = this.target;
    // A second unbind call fails here instead of silently nulling the fields again, because target
    // was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationView = null;
    target.toolbar = null;
    target.viewPager = null;
    target.navigationView = null;
    target.drawer = null;
    target.tvToolBarName = null;
    target.navigationView2 = null;
  }
}
