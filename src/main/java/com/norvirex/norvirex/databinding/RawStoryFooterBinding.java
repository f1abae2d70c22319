/*
 * Holds typed references to the child views of a RelativeLayout: five AppCompat image views, a
 * LinearLayout, a LottieAnimationView and three text views. bind looks each one up by id in field
 * order. It stops at the first view that is absent and throws a NullPointerException with that
 * id's resource name. When all ten are present, it passes them and the root, cast to
 * RelativeLayout, to the constructor. getRoot returns that root.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawStoryFooterBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivHart;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayout layLottie;

  /**
   * Animation view from the Lottie library. bind throws ClassCastException if the view under this
   * id is of another class.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvHasTag;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvViews;

  /**
   * Keeps each argument as given; no lookups or checks happen here.
   */
  public RawStoryFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivAppIcon, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivDownload, @NonNull AppCompatImageView ivHart,
      @NonNull AppCompatImageView ivShare, @NonNull LinearLayout layLottie,
      @NonNull LottieAnimationView lottieView, @NonNull TextView tvHasTag,
      @NonNull TextView tvSeeMore, @NonNull TextView tvViews) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivHart = ivHart;
    this.ivShare = ivShare;
    this.layLottie = layLottie;
    this.lottieView = lottieView;
    this.tvHasTag = tvHasTag;
    this.tvSeeMore = tvSeeMore;
    this.tvViews = tvViews;
  }

  /**
   * Returns rootView, the same object bind received and cast.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawStoryFooterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed, and the
    // views after it are never looked up.
    missingId: {
      id = R.id.ivAppIcon;
      // findChildViewById searches below the root only and returns null when no view has the id.
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivHart;
      AppCompatImageView ivHart = ViewBindings.findChildViewById(rootView, id);
      if (ivHart == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layLottie;
      LinearLayout layLottie = ViewBindings.findChildViewById(rootView, id);
      if (layLottie == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tvHasTag;
      TextView tvHasTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHasTag == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tvViews;
      TextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast to RelativeLayout happens here,
      // after them.
      return new RawStoryFooterBinding((RelativeLayout) rootView, ivAppIcon, ivDelete, ivDownload,
          ivHart, ivShare, layLottie, lottieView, tvHasTag, tvSeeMore, tvViews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with only tvViews absent, nine lookups succeed, id ends at R.id.tvViews, and
    // its full resource name is appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
