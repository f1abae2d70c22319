/*
 * Binds the activity_player_yearly_innings layout to typed fields for its share buttons, images,
 * no-internet sub-layout, animation view, navigation views, progress bar, content containers,
 * story progress view and view pager. inflate produces the view tree and calls bind. bind checks
 * each required child by id in a fixed order and builds the instance only when all are present;
 * otherwise it throws with the name of the first missing id. The root is a PullDownLayout that is
 * exposed twice, as rootView and as haulerView, and both fields hold the same object.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CustomViewPager;
import com.norvirex.android.view.PullDownLayout;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.teresaholfeld.stories.StoriesProgressView;

public final class ActivityPlayerYearlyInningsBinding {
  @NonNull
  public final PullDownLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button btnShareWhatsApp;

  /**
   * This is always the same object as rootView, because bind takes it from the root itself instead
   * of looking up a child.
   */
  @NonNull
  public final PullDownLayout haulerView;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * A binding for an included layout; its inner views are reached through this object's own
   * fields.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final LinearLayout lnrShare;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Typed only as View, so callers get only the base View methods unless they cast.
   */
  @NonNull
  public final View next;

  @NonNull
  public final View previous;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rtlFinishContent;

  @NonNull
  public final RelativeLayout rtlMainContent;

  @NonNull
  public final StoriesProgressView storiesView;

  @NonNull
  public final TextView tvStartAgain;

  @NonNull
  public final TextView tvThankYouMessage;

  @NonNull
  public final CustomViewPager viewPagerStories;

  /**
   * Assigns each reference as given without validation; instances built through bind have no null
   * arguments.
   */
  public ActivityPlayerYearlyInningsBinding(@NonNull PullDownLayout rootView,
      @NonNull Button btnShare, @NonNull Button btnShareWhatsApp,
      @NonNull PullDownLayout haulerView, @NonNull AppCompatImageView imgLogo,
      @NonNull AppCompatImageView ivBg, @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull LinearLayout lnrShare, @NonNull LottieAnimationView lottieView, @NonNull View next,
      @NonNull View previous, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rtlFinishContent, @NonNull RelativeLayout rtlMainContent,
      @NonNull StoriesProgressView storiesView, @NonNull TextView tvStartAgain,
      @NonNull TextView tvThankYouMessage, @NonNull CustomViewPager viewPagerStories) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.btnShareWhatsApp = btnShareWhatsApp;
    this.haulerView = haulerView;
    this.imgLogo = imgLogo;
    this.ivBg = ivBg;
    this.layoutNoInternet = layoutNoInternet;
    this.lnrShare = lnrShare;
    this.lottieView = lottieView;
    this.next = next;
    this.previous = previous;
    this.progressBar = progressBar;
    this.rtlFinishContent = rtlFinishContent;
    this.rtlMainContent = rtlMainContent;
    this.storiesView = storiesView;
    this.tvStartAgain = tvStartAgain;
    this.tvThankYouMessage = tvThankYouMessage;
    this.viewPagerStories = viewPagerStories;
  }

  /**
   * Returns the PullDownLayout at the top of the layout, the same object as haulerView.
   */
  @NonNull
  public PullDownLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root has no layout params taken from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityPlayerYearlyInningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerYearlyInningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater derive layout params; attaching is done by the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_player_yearly_innings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerYearlyInningsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, so the return inside is reached only when every
    // required child exists.
    missingId: {
      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnShareWhatsApp;
      Button btnShareWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareWhatsApp == null) {
        break missingId;
      }

      // No id lookup is made here, because the root itself is this view: it is cast directly and
      // cannot be reported as missing, while a root of another type throws ClassCastException
      // instead. id still holds the id of btnShareWhatsApp at this point, but it is reassigned
      // before the next check, so a later failure reports the correct name.
      PullDownLayout haulerView = (PullDownLayout) rootView;

      id = R.id.imgLogo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The included root is wrapped in its own binding; any exception from that bind call
      // propagates directly instead of reaching the missing-id report below.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.lnrShare;
      LinearLayout lnrShare = ViewBindings.findChildViewById(rootView, id);
      if (lnrShare == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.next;
      View next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      View previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rtlFinishContent;
      RelativeLayout rtlFinishContent = ViewBindings.findChildViewById(rootView, id);
      if (rtlFinishContent == null) {
        break missingId;
      }

      id = R.id.rtlMainContent;
      RelativeLayout rtlMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rtlMainContent == null) {
        break missingId;
      }

      id = R.id.storiesView;
      StoriesProgressView storiesView = ViewBindings.findChildViewById(rootView, id);
      if (storiesView == null) {
        break missingId;
      }

      id = R.id.tvStartAgain;
      TextView tvStartAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAgain == null) {
        break missingId;
      }

      id = R.id.tvThankYouMessage;
      TextView tvThankYouMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvThankYouMessage == null) {
        break missingId;
      }

      id = R.id.viewPagerStories;
      CustomViewPager viewPagerStories = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerStories == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so rootView and haulerView end up referring
      // to the same PullDownLayout.
      return new ActivityPlayerYearlyInningsBinding((PullDownLayout) rootView, btnShare,
          btnShareWhatsApp, haulerView, imgLogo, ivBg, binding_layoutNoInternet, lnrShare,
          lottieView, next, previous, progressBar, rtlFinishContent, rtlMainContent, storiesView,
          tvStartAgain, tvThankYouMessage, viewPagerStories);
    }
    // id names the first failed lookup. For example, if lottieView is absent the message names
    // lottieView, and later children such as viewPagerStories are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
