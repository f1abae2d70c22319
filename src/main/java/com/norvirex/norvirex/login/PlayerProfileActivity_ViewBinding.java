/*
 * Assigns PlayerProfileActivity's profile-screen views from a root view by id and clears them
 * again on unbind. The constructor must run once the layout is in place, and unbind may run only
 * once per binding.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class PlayerProfileActivity_ViewBinding implements Unbinder {
  public PlayerProfileActivity target;

  /**
   * Every lookup is required: a missing id or a mismatched view type throws here, with the quoted
   * field name in the message, so the layout must contain all these ids.
   */
  public PlayerProfileActivity_ViewBinding(PlayerProfileActivity target, View source) {
    this.target = target;

    // Several field names differ from their ids. For example, viewPager comes from pagerPlayer and
    // tabLayoutScoreCard from tabLayoutPlayer, so a search by field name will not find the layout
    // entry.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerPlayer, "field 'viewPager'", ViewPager.class);
    // layoutPlayerProfile is bound to the generic container id and must be a RelativeLayout.
    target.layoutPlayerProfile = Utils.findRequiredViewAsType(source, R.id.container, "field 'layoutPlayerProfile'", RelativeLayout.class);
    target.layoutcollapse = Utils.findRequiredViewAsType(source, R.id.layoutcollapse, "field 'layoutcollapse'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.tabLayoutScoreCard = Utils.findRequiredViewAsType(source, R.id.tabLayoutPlayer, "field 'tabLayoutScoreCard'", TabLayout.class);
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.imgPlayer, "field 'imgPlayer'", ImageView.class);
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
    target.layFollow = Utils.findRequiredViewAsType(source, R.id.layFollow, "field 'layFollow'", LinearLayout.class);
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.ivFollow, "field 'ivFollow'", ImageView.class);
    // btnFollow is typed as the app's TextView, so the view with this id must be that class or a
    // subclass for the type check to pass.
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btnFollow, "field 'btnFollow'", TextView.class);
    target.btnInsights = Utils.findRequiredViewAsType(source, R.id.btnInsights, "field 'btnInsights'", TextView.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // collapsing_toolbar maps to the camel-case id collapsingToolbar.
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.tvViewer = Utils.findRequiredViewAsType(source, R.id.tvViewer, "field 'tvViewer'", TextView.class);
    target.tvPlayerRegistrationId = Utils.findRequiredViewAsType(source, R.id.tvPlayerRegistrationId, "field 'tvPlayerRegistrationId'", TextView.class);
    target.tvSkills = Utils.findRequiredViewAsType(source, R.id.tvSkills, "field 'tvSkills'", TextView.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tvCityName, "field 'tvCityName'", TextView.class);
    target.tvBatterCategory = Utils.findRequiredViewAsType(source, R.id.tvBatterCategory, "field 'tvBatterCategory'", TextView.class);
    target.tvBowlerCategory = Utils.findRequiredViewAsType(source, R.id.tvBowlerCategory, "field 'tvBowlerCategory'", TextView.class);
    target.ivProTag = Utils.findRequiredViewAsType(source, R.id.ivProTag, "field 'ivProTag'", ImageView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.ivCamera, "field 'ivCamera'", ImageView.class);
    target.tvAssociationTag = Utils.findRequiredViewAsType(source, R.id.tvAssociationTag, "field 'tvAssociationTag'", TextView.class);
    target.rlLogo = Utils.findRequiredViewAsType(source, R.id.rlLogo, "field 'rlLogo'", RelativeLayout.class);
    target.lnrIcons = Utils.findRequiredViewAsType(source, R.id.lnrIcons, "field 'lnrIcons'", LinearLayout.class);
    target.lottieInsights = Utils.findRequiredViewAsType(source, R.id.lottieInsights, "field 'lottieInsights'", LottieAnimationView.class);
    target.layInsights = Utils.findRequiredViewAsType(source, R.id.layInsights, "field 'layInsights'", LinearLayout.class);
    // adView is a plain View with no type check, so the layout may use any view type for this id.
    target.adView = Utils.findRequiredView(source, R.id.adView, "field 'adView'");
    // ivAwardWreath requires an AppCompatImageView, a narrower type than the ImageView fields
    // above.
    target.ivAwardWreath = Utils.findRequiredViewAsType(source, R.id.ivAwardWreath, "field 'ivAwardWreath'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    PlayerProfileActivity target = this.target;
    // A second unbind throws because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields, so the check above fails on any
    // later call.
    this.target = null;

    // After this, every bound field on the activity is null, and any code that touches these views
    // after unbind gets null.
    target.viewPager = null;
    target.layoutPlayerProfile = null;
    target.layoutcollapse = null;
    target.drawerLayout = null;
    target.tabLayoutScoreCard = null;
    target.imgPlayer = null;
    target.tvPlayerName = null;
    target.layFollow = null;
    target.ivFollow = null;
    target.btnFollow = null;
    target.btnInsights = null;
    target.layoutNoInternet = null;
    target.appBarLayout = null;
    target.btnRetry = null;
    target.toolbar = null;
    target.collapsing_toolbar = null;
    target.tvViewer = null;
    target.tvPlayerRegistrationId = null;
    target.tvSkills = null;
    target.tvCityName = null;
    target.tvBatterCategory = null;
    target.tvBowlerCategory = null;
    target.ivProTag = null;
    target.ivCamera = null;
    target.tvAssociationTag = null;
    target.rlLogo = null;
    target.lnrIcons = null;
    target.lottieInsights = null;
    target.layInsights = null;
    target.adView = null;
    target.ivAwardWreath = null;
  }
}
