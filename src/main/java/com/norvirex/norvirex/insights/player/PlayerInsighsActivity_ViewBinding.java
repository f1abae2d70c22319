/*
 * Looks up the player insights screen's views by ID inside the given root view and stores them in
 * the activity's fields, then clears those fields again on unbind. The constructor must run before
 * the activity touches any of these fields. unbind() may be called only once per binding, since a
 * second call finds the target already cleared and throws.
 */
package com.norvirex.norvirex.insights.player;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the activity this binding filled, so unbind() knows whose fields to clear; a null target
 * marks the binding as already released.
 */
public class PlayerInsighsActivity_ViewBinding implements Unbinder {
  public PlayerInsighsActivity target;

  public PlayerInsighsActivity_ViewBinding(PlayerInsighsActivity target, View source) {
    this.target = target;

    // Every lookup here is required: findRequiredViewAsType throws if the ID is absent from source
    // or the view has a different type, and the quoted field name appears in that error, so a
    // layout change that drops or retypes one of these views fails here rather than later.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerPlayer, "field 'viewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.mainContent, "field 'coordinator'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.imgPlayer, "field 'imgPlayer'", SquaredImageView.class);
    target.txtDOB = Utils.findRequiredViewAsType(source, R.id.txtDOB, "field 'txtDOB'", TextView.class);
    target.txtBattingStyle = Utils.findRequiredViewAsType(source, R.id.txtBattingStyle, "field 'txtBattingStyle'", TextView.class);
    target.txtBattingOrder = Utils.findRequiredViewAsType(source, R.id.txtBattingOrder, "field 'txtBattingOrder'", TextView.class);
    target.txtPlayerStyleText = Utils.findRequiredViewAsType(source, R.id.txtPlayerStyleText, "field 'txtPlayerStyleText'", TextView.class);
    target.txtBattingOrderText = Utils.findRequiredViewAsType(source, R.id.txtBattingOrderText, "field 'txtBattingOrderText'", TextView.class);
    target.tabLayoutScoreCard = Utils.findRequiredViewAsType(source, R.id.tabLayoutPlayer, "field 'tabLayoutScoreCard'", TabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry'", Button.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
    target.lnrSampleNote = Utils.findRequiredViewAsType(source, R.id.lnrSampleNote, "field 'lnrSampleNote'", LinearLayout.class);
    // Uses the fully qualified custom Button class because the plain name Button already refers to
    // android.widget.Button, imported for btnRetry.
    target.btnBecomePro = Utils.findRequiredViewAsType(source, R.id.btnBecomePro, "field 'btnBecomePro'", com.norvirex.android.view.Button.class);
  }

  @Override
  public void unbind() {
    PlayerInsighsActivity target = this.target;
    // Guards against a second unbind; the target field is nulled before the views are, so this
    // check trips on every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the views be garbage-collected even while the activity
    // object itself is still reachable.
    target.viewPager = null;
    target.appBarLayout = null;
    target.coordinator = null;
    target.toolbar = null;
    target.collapsing_toolbar = null;
    target.layoutNoInternet = null;
    target.imgPlayer = null;
    target.txtDOB = null;
    target.txtBattingStyle = null;
    target.txtBattingOrder = null;
    target.txtPlayerStyleText = null;
    target.txtBattingOrderText = null;
    target.tabLayoutScoreCard = null;
    target.tvTitle = null;
    target.btnRetry = null;
    target.imgBg = null;
    target.lnrSampleNote = null;
    target.btnBecomePro = null;
  }
}
