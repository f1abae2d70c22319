/*
 * Fills the badges screen's @BindView fields from the inflated activity layout and clears them on
 * unbind. All views are looked up as required, so a missing id or a wrong view type fails at bind
 * time.
 */
package com.norvirex.norvirex.badges;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.DonutProgress;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the target only between construction and unbind, and unbind may run only once.
 */
public class BadgesActivity_ViewBinding implements Unbinder {
  public BadgesActivity target;

  /**
   * Every field that BadgesActivity reads in onCreate is set here. Binding must therefore finish
   * before onCreate touches the toolbar, tabs or pager.
   */
  public BadgesActivity_ViewBinding(BadgesActivity target, View source) {
    this.target = target;

    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry'", Button.class);
    // viewEmpty is looked up as a plain View, so its type is not checked. The other lookups check
    // against the field type.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The layout id collapsingToolbar fills the field collapsing_toolbar.
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.donutProgress = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'donutProgress'", DonutProgress.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The layout id pagerBadges fills viewPager, which the activity uses to host the two
    // badge-list fragments.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerBadges, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BadgesActivity target = this.target;
    // A second unbind fails here, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so the guard above already trips for a repeat call.
    this.target = null;

    target.layoutNoInternet = null;
    target.btnRetry = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.toolbar = null;
    target.collapsing_toolbar = null;
    target.appBarLayout = null;
    target.donutProgress = null;
    target.ivBackground = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
