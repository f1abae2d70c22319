/*
 * Gives typed, final references to the thirteen child views of the activity_badge_detail_v1
 * layout, among them a SwipeButton, a FlipView and two Lottie animation views. Both inflate
 * overloads end in bind, which resolves every child under the given root and passes them to the
 * constructor. If any child is absent, bind throws a NullPointerException naming that child's
 * resource. The result is either a fully filled instance or no instance at all.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.SwipeButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import eu.davidea.flipview.FlipView;

public final class ActivityBadgeDetailV1Binding {
  /**
   * Top view of the layout. bind casts its argument to LinearLayout, so any other root type fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final SwipeButton btnSwipe;

  @NonNull
  public final FlipView flipImageView;

  @NonNull
  public final RelativeLayout layChallenges;

  @NonNull
  public final LinearLayout lnrMainContent;

  @NonNull
  public final LottieAnimationView lottieSwipe;

  @NonNull
  public final LottieAnimationView lottieSwipeArrow;

  @NonNull
  public final TextView tvActivatedDate;

  @NonNull
  public final TextView tvBadgeDesc;

  @NonNull
  public final TextView tvBadgeName;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvViewMatch;

  /**
   * Plain assignment with no checks. Only bind's lookups guarantee that the arguments are
   * non-null.
   */
  public ActivityBadgeDetailV1Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnNegative, @NonNull Button btnPositive, @NonNull SwipeButton btnSwipe,
      @NonNull FlipView flipImageView, @NonNull RelativeLayout layChallenges,
      @NonNull LinearLayout lnrMainContent, @NonNull LottieAnimationView lottieSwipe,
      @NonNull LottieAnimationView lottieSwipeArrow, @NonNull TextView tvActivatedDate,
      @NonNull TextView tvBadgeDesc, @NonNull TextView tvBadgeName, @NonNull TextView tvPlayerName,
      @NonNull TextView tvViewMatch) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.btnSwipe = btnSwipe;
    this.flipImageView = flipImageView;
    this.layChallenges = layChallenges;
    this.lnrMainContent = lnrMainContent;
    this.lottieSwipe = lottieSwipe;
    this.lottieSwipeArrow = lottieSwipeArrow;
    this.tvActivatedDate = tvActivatedDate;
    this.tvBadgeDesc = tvBadgeDesc;
    this.tvBadgeName = tvBadgeName;
    this.tvPlayerName = tvPlayerName;
    this.tvViewMatch = tvViewMatch;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBadgeDetailV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the caller decides where getRoot()
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBadgeDetailV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent then only supplies layout
    // params, and root stays the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.activity_badge_detail_v1, parent, false);
    if (attachToParent) {
      // Attaches by hand when asked; a null parent together with attachToParent true throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBadgeDetailV1Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Each failed lookup jumps past the constructor call. id is set just before every lookup, so
    // after the jump it names the view that was not found.
    missingId: {
      id = R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btnSwipe;
      SwipeButton btnSwipe = ViewBindings.findChildViewById(rootView, id);
      if (btnSwipe == null) {
        break missingId;
      }

      id = R.id.flipImageView;
      FlipView flipImageView = ViewBindings.findChildViewById(rootView, id);
      if (flipImageView == null) {
        break missingId;
      }

      id = R.id.layChallenges;
      RelativeLayout layChallenges = ViewBindings.findChildViewById(rootView, id);
      if (layChallenges == null) {
        break missingId;
      }

      id = R.id.lnrMainContent;
      LinearLayout lnrMainContent = ViewBindings.findChildViewById(rootView, id);
      if (lnrMainContent == null) {
        break missingId;
      }

      id = R.id.lottieSwipe;
      LottieAnimationView lottieSwipe = ViewBindings.findChildViewById(rootView, id);
      if (lottieSwipe == null) {
        break missingId;
      }

      id = R.id.lottieSwipeArrow;
      LottieAnimationView lottieSwipeArrow = ViewBindings.findChildViewById(rootView, id);
      if (lottieSwipeArrow == null) {
        break missingId;
      }

      id = R.id.tvActivatedDate;
      TextView tvActivatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivatedDate == null) {
        break missingId;
      }

      id = R.id.tvBadgeDesc;
      TextView tvBadgeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeDesc == null) {
        break missingId;
      }

      id = R.id.tvBadgeName;
      TextView tvBadgeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeName == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvViewMatch;
      TextView tvViewMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMatch == null) {
        break missingId;
      }

      // Reached only if all thirteen lookups found their views; rootView must be a LinearLayout
      // for the cast to succeed.
      return new ActivityBadgeDetailV1Binding((LinearLayout) rootView, btnNegative, btnPositive,
          btnSwipe, flipImageView, layChallenges, lnrMainContent, lottieSwipe, lottieSwipeArrow,
          tvActivatedDate, tvBadgeDesc, tvBadgeName, tvPlayerName, tvViewMatch);
    }
    // Resolves the id to its package:id/entry name, so the message names, for example, btnSwipe
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first absent view in lookup order: if btnNegative and tvViewMatch were both
    // absent, only btnNegative is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
