/*
 * Connects a ScoreBoardActivity to the views of its layout: the constructor looks up each view by
 * id in source and assigns it to the matching field of the activity. These cover the team pager
 * and its tabs, the toolbar and app bar, the banner and animation layers, the ad holders, the
 * review and go-live panels, and the YouTube player with its controls. No listeners are attached,
 * so unbind only has to null the same fields, and it may be called once per binding.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Implements Unbinder so that the activity can hold this binding and release its views through
 * unbind.
 */
public class ScoreBoardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses it to detect a repeated call.
   */
  public ScoreBoardActivity target;

  /**
   * source must be a root that contains every id below; target's fields are overwritten even if
   * they were already set.
   */
  public ScoreBoardActivity_ViewBinding(ScoreBoardActivity target, View source) {
    this.target = target;

    // Every lookup here is required: a missing id or a view of another class throws
    // IllegalStateException, whose message uses the quoted description. The constructor then stops
    // at the first absent view, leaving earlier fields assigned and later ones unset.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerTeam, "field 'viewPager'", ViewPager.class);
    target.tabLayoutScoreCard = Utils.findRequiredViewAsType(source, R.id.tabLayoutScoreBoard, "field 'tabLayoutScoreCard'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layBanner = Utils.findRequiredViewAsType(source, R.id.layBanner, "field 'layBanner'", FrameLayout.class);
    target.layAnimation = Utils.findRequiredViewAsType(source, R.id.layAnimation, "field 'layAnimation'", FrameLayout.class);
    target.viewKonfetti = Utils.findRequiredViewAsType(source, R.id.viewKonfetti, "field 'viewKonfetti'", KonfettiView.class);
    target.animateImageView = Utils.findRequiredViewAsType(source, R.id.animateImageView, "field 'animateImageView'", ImageView.class);
    target.ivBannerView = Utils.findRequiredViewAsType(source, R.id.ivBannerView, "field 'ivBannerView'", ImageView.class);
    target.lnrAdHolder = Utils.findRequiredViewAsType(source, R.id.lnrAdHolder, "field 'lnrAdHolder'", LinearLayout.class);
    target.lnrAdView = Utils.findRequiredViewAsType(source, R.id.lnrAdView, "field 'lnrAdView'", LinearLayout.class);
    // viewAd, layLiveStreamView and layGoLive are taken as plain View, so any view class with
    // those ids satisfies them, unlike the typed lookups.
    target.viewAd = Utils.findRequiredView(source, R.id.viewAd, "field 'viewAd'");
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.layBottom, "field 'layBottom'", RelativeLayout.class);
    target.layInReview = Utils.findRequiredViewAsType(source, R.id.layInReview, "field 'layInReview'", LinearLayout.class);
    // TextView and Button here are the project's own classes from com.norvirex.android.view, so
    // the layout must declare those classes or subclasses of them, not the platform widgets.
    target.tvLearnMore = Utils.findRequiredViewAsType(source, R.id.tvLearnMore, "field 'tvLearnMore'", TextView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youTubePlayerView, "field 'youTubePlayerView'", YouTubePlayerView.class);
    target.ivSwitchStream = Utils.findRequiredViewAsType(source, R.id.ivSwitchStream, "field 'ivSwitchStream'", ImageView.class);
    target.ivSoundController = Utils.findRequiredViewAsType(source, R.id.ivSoundController, "field 'ivSoundController'", ImageView.class);
    target.ivFullScreen = Utils.findRequiredViewAsType(source, R.id.ivFullScreen, "field 'ivFullScreen'", ImageView.class);
    target.layLiveStreamView = Utils.findRequiredView(source, R.id.layLiveStreamView, "field 'layLiveStreamView'");
    target.layGoLive = Utils.findRequiredView(source, R.id.layGoLive, "field 'layGoLive'");
    target.tvTitleGoLive = Utils.findRequiredViewAsType(source, R.id.tvTitleGoLive, "field 'tvTitleGoLive'", TextView.class);
    target.btnGoLive = Utils.findRequiredViewAsType(source, R.id.btnGoLive, "field 'btnGoLive'", Button.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.fullScreenViewContainer = Utils.findRequiredViewAsType(source, R.id.fullScreenViewContainer, "field 'fullScreenViewContainer'", FrameLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    ScoreBoardActivity target = this.target;
    // Reading the field into a local and clearing it before nulling the views makes a second
    // unbind fail fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree, so the views can be
    // collected even if the activity object outlives them.
    target.viewPager = null;
    target.tabLayoutScoreCard = null;
    target.toolbar = null;
    target.layBanner = null;
    target.layAnimation = null;
    target.viewKonfetti = null;
    target.animateImageView = null;
    target.ivBannerView = null;
    target.lnrAdHolder = null;
    target.lnrAdView = null;
    target.viewAd = null;
    target.layBottom = null;
    target.layInReview = null;
    target.tvLearnMore = null;
    target.collapsingToolbar = null;
    target.youTubePlayerView = null;
    target.ivSwitchStream = null;
    target.ivSoundController = null;
    target.ivFullScreen = null;
    target.layLiveStreamView = null;
    target.layGoLive = null;
    target.tvTitleGoLive = null;
    target.btnGoLive = null;
    target.appBarLayout = null;
    target.fullScreenViewContainer = null;
    target.rootLayout = null;
  }
}
