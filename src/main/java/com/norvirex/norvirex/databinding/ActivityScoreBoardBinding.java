/*
 * Wraps the score-board layout's root and exposes every required child as a final field: app bar,
 * collapsing toolbar, tabs, team pager, progress bar, animation and banner containers, confetti
 * view, and three nested bindings for included views. Callers obtain an instance through inflate
 * or bind, not by building the view tree themselves. inflate always inflates detached, optionally
 * adds the result to the parent, and then calls bind. bind resolves each id in a fixed order,
 * wraps included views in their own binding classes, and throws on the first id it cannot find.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import nl.dionsegijn.konfetti.KonfettiView;

public final class ActivityScoreBoardBinding {
  /**
   * The outer RelativeLayout that getRoot returns; it is distinct from rootLayout, which is a
   * CoordinatorLayout found by id inside it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView animateImageView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout fullScreenViewContainer;

  @NonNull
  public final FrameLayout layAnimation;

  @NonNull
  public final FrameLayout layBanner;

  @NonNull
  public final RelativeLayout layBottom;

  /**
   * Holds the nested binding for the included go-live view rather than the view itself;
   * layLiveStreamView and viewAd follow the same pattern.
   */
  @NonNull
  public final RawGoLiveBinding layGoLive;

  @NonNull
  public final LinearLayout layInReview;

  @NonNull
  public final RawLiveStreamPlayerBinding layLiveStreamView;

  @NonNull
  public final ViewPager pagerTeam;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TabLayout tabLayoutScoreBoard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLearnMore;

  @NonNull
  public final RawAdHolderBinding viewAd;

  @NonNull
  public final KonfettiView viewKonfetti;

  /**
   * Stores the references as given, with no null or type checks; bind is the path that confirms
   * every view exists before calling this constructor.
   */
  public ActivityScoreBoardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView animateImageView, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout fullScreenViewContainer, @NonNull FrameLayout layAnimation,
      @NonNull FrameLayout layBanner, @NonNull RelativeLayout layBottom,
      @NonNull RawGoLiveBinding layGoLive, @NonNull LinearLayout layInReview,
      @NonNull RawLiveStreamPlayerBinding layLiveStreamView, @NonNull ViewPager pagerTeam,
      @NonNull ProgressBar progressBar, @NonNull CoordinatorLayout rootLayout,
      @NonNull TabLayout tabLayoutScoreBoard, @NonNull Toolbar toolbar,
      @NonNull TextView tvLearnMore, @NonNull RawAdHolderBinding viewAd,
      @NonNull KonfettiView viewKonfetti) {
    this.rootView = rootView;
    this.animateImageView = animateImageView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.fullScreenViewContainer = fullScreenViewContainer;
    this.layAnimation = layAnimation;
    this.layBanner = layBanner;
    this.layBottom = layBottom;
    this.layGoLive = layGoLive;
    this.layInReview = layInReview;
    this.layLiveStreamView = layLiveStreamView;
    this.pagerTeam = pagerTeam;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.tabLayoutScoreBoard = tabLayoutScoreBoard;
    this.toolbar = toolbar;
    this.tvLearnMore = tvLearnMore;
    this.viewAd = viewAd;
    this.viewKonfetti = viewKonfetti;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root; attaching
    // happens separately below and does not change which view is bound.
    View root = inflater.inflate(R.layout.activity_score_board, parent, false);
    // With attachToParent true and parent null, addView throws NullPointerException, so callers
    // must supply a parent when asking to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreBoardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The eighteen lookups run in the declared order, and the first null ends the block, so when
    // several ids are missing only the earliest one is reported, for example animateImageView
    // before viewKonfetti.
    missingId: {
      id = R.id.animateImageView;
      AppCompatImageView animateImageView = ViewBindings.findChildViewById(rootView, id);
      if (animateImageView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fullScreenViewContainer;
      FrameLayout fullScreenViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenViewContainer == null) {
        break missingId;
      }

      id = R.id.layAnimation;
      FrameLayout layAnimation = ViewBindings.findChildViewById(rootView, id);
      if (layAnimation == null) {
        break missingId;
      }

      id = R.id.layBanner;
      FrameLayout layBanner = ViewBindings.findChildViewById(rootView, id);
      if (layBanner == null) {
        break missingId;
      }

      id = R.id.layBottom;
      RelativeLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layGoLive;
      View layGoLive = ViewBindings.findChildViewById(rootView, id);
      if (layGoLive == null) {
        break missingId;
      }
      // Bound right after its null check; if a later lookup fails, this nested binding has already
      // been built and is simply dropped when the exception is thrown.
      RawGoLiveBinding binding_layGoLive = RawGoLiveBinding.bind(layGoLive);

      id = R.id.layInReview;
      LinearLayout layInReview = ViewBindings.findChildViewById(rootView, id);
      if (layInReview == null) {
        break missingId;
      }

      id = R.id.layLiveStreamView;
      View layLiveStreamView = ViewBindings.findChildViewById(rootView, id);
      if (layLiveStreamView == null) {
        break missingId;
      }
      // Same pattern as layGoLive: the included player view is wrapped only once it is known to be
      // non-null.
      RawLiveStreamPlayerBinding binding_layLiveStreamView = RawLiveStreamPlayerBinding.bind(layLiveStreamView);

      id = R.id.pagerTeam;
      ViewPager pagerTeam = ViewBindings.findChildViewById(rootView, id);
      if (pagerTeam == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      CoordinatorLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutScoreBoard;
      TabLayout tabLayoutScoreBoard = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutScoreBoard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLearnMore;
      TextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = R.id.viewAd;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // The ad holder is also exposed only through its nested binding, so callers reach its
      // children via viewAd.
      RawAdHolderBinding binding_viewAd = RawAdHolderBinding.bind(viewAd);

      // This is the last lookup, so reaching the constructor call means all eighteen required
      // views were found.
      id = R.id.viewKonfetti;
      KonfettiView viewKonfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewKonfetti == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout; a different root
      // type fails here with ClassCastException rather than the missing-view message.
      return new ActivityScoreBoardBinding((RelativeLayout) rootView, animateImageView, appBarLayout,
          collapsingToolbar, fullScreenViewContainer, layAnimation, layBanner, layBottom,
          binding_layGoLive, layInReview, binding_layLiveStreamView, pagerTeam, progressBar,
          rootLayout, tabLayoutScoreBoard, toolbar, tvLearnMore, binding_viewAd, viewKonfetti);
    }
    // id holds the value set just before the failed lookup; if toolbar is absent, the message
    // names R.id.toolbar. getResourceName turns the numeric id into the readable resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
