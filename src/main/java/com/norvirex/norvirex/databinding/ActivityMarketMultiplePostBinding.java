/*
 * Binds the views of the activity_market_multiple_post layout under a RelativeLayout root. The
 * inflate overloads parse the layout and hand the tree to bind. bind finds each required child in
 * a fixed order and wraps the no-internet block in RawNoInternetConnectionBinding. Any absent id
 * ends bind with a NullPointerException naming it; otherwise the final fields reference views of
 * that one tree.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityMarketMultiplePostBinding {
  /**
   * Top of the tree, cast to RelativeLayout only when the binding is constructed at the end of
   * bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Nested binding over the included no-internet block rather than a View.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout rtlOnBoarding;

  @NonNull
  public final TextView tvShowCaseDescription;

  @NonNull
  public final TextView tvShowCaseTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the references as given; only bind checks that they were found.
   */
  public ActivityMarketMultiplePostBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull RelativeLayout mainLayout, @NonNull RelativeLayout rtlOnBoarding,
      @NonNull TextView tvShowCaseDescription, @NonNull TextView tvShowCaseTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.layoutNoInternet = layoutNoInternet;
    this.mainLayout = mainLayout;
    this.rtlOnBoarding = rtlOnBoarding;
    this.tvShowCaseDescription = tvShowCaseDescription;
    this.tvShowCaseTitle = tvShowCaseTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketMultiplePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketMultiplePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so attaching is decided here. A null parent with attachToParent true
    // throws NullPointerException at addView, while a non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_market_multiple_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the binding only if all required children exist. A view whose class differs from its
   * variable fails with ClassCastException at the assignment rather than as missing.
   */
  @NonNull
  public static ActivityMarketMultiplePostBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is assigned before every lookup, so a break always leaves the failing id for the throw
    // below. Only the first missing view is reported, even when several are absent.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Found as a plain View, then wrapped once non-null.
      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rtlOnBoarding;
      RelativeLayout rtlOnBoarding = ViewBindings.findChildViewById(rootView, id);
      if (rtlOnBoarding == null) {
        break missingId;
      }

      id = R.id.tvShowCaseDescription;
      TextView tvShowCaseDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCaseDescription == null) {
        break missingId;
      }

      id = R.id.tvShowCaseTitle;
      TextView tvShowCaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCaseTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is not looked up by id but cast here, so a root that is not a RelativeLayout
      // throws ClassCastException only after all lookups passed.
      return new ActivityMarketMultiplePostBinding((RelativeLayout) rootView, animationView,
          binding_layoutNoInternet, mainLayout, rtlOnBoarding, tvShowCaseDescription,
          tvShowCaseTitle, viewPager);
    }
    // Turns the int id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
