/*
 * Wires an AssociationDetailActivity's view fields to the views found by id under a given root
 * view, and later clears them again. The constructor looks up each id and assigns the result to
 * the matching field. unbind nulls the same fields. It may be called only once per binding,
 * because it clears the target reference and a second call then throws.
 */
package com.norvirex.norvirex.association;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.VerticalMarqueeTextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class AssociationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and that is how a repeated
   * unbind is detected.
   */
  public AssociationDetailActivity target;

  public AssociationDetailActivity_ViewBinding(AssociationDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing under source or the view
    // is not of the given class. The layout must therefore contain all fifteen ids.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerPlayer, "field 'viewPager'", ViewPager.class);
    target.layoutcollapse = Utils.findRequiredViewAsType(source, R.id.layoutcollapse, "field 'layoutcollapse'", RelativeLayout.class);
    // Bound without a type check, so this field receives a plain View.
    target.vHide = Utils.findRequiredView(source, R.id.layoutNoInternet, "field 'vHide'");
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.imgPlayer, "field 'imgPlayer'", CircleImageView.class);
    target.btnPrimaryAction = Utils.findRequiredViewAsType(source, R.id.btnPrimaryAction, "field 'btnPrimaryAction'", Button.class);
    target.imgBlurBackground = Utils.findRequiredViewAsType(source, R.id.imgBlurBackground, "field 'imgBlurBackground'", ImageView.class);
    // Field and id names differ here and on the next line: tvTitle comes from tvPlayerName and
    // tvDetail from txt_date.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvTitle'", VerticalMarqueeTextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'tvDetail'", TextView.class);
    target.lnrIcons = Utils.findRequiredViewAsType(source, R.id.lnrIcons, "field 'lnrIcons'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayoutPlayer, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.layBottom, "field 'layBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AssociationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.drawerLayout = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.layoutcollapse = null;
    target.vHide = null;
    target.imgPlayer = null;
    target.btnPrimaryAction = null;
    target.imgBlurBackground = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.lnrIcons = null;
    target.tabLayout = null;
    target.toolbar = null;
    target.collapsing_toolbar = null;
    target.layBottom = null;
  }
}
