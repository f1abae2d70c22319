/*
 * Holds references to the buttons, card, images, layouts, Lottie view and text views under a
 * RelativeLayout root, 14 children in all. bind works on a tree the caller has already inflated.
 * It looks up each child by id in declaration order, breaks out of the labeled block at the first
 * absent one, and throws a NullPointerException naming it. When every child is present, the root
 * and all 14 views go to the constructor, and getRoot later returns that same root.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawProPurchaseSuccessBinding {

  @NonNull
  public final RelativeLayout rootView;

  /**
   * Button is the imported com.norvirex.android.view class, not android.widget.Button, so a plain
   * framework button at this id fails the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final Button btnPrimaryAction;

  @NonNull
  public final Button btnSecondaryAction;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final CardView cardShare;

  @NonNull
  public final AppCompatImageView imgChartImage;

  @NonNull
  public final AppCompatImageView imgPaymentBg;

  /**
   * This is the only image field typed as the framework ImageView instead of AppCompatImageView,
   * so any ImageView subclass at this id is accepted.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout layActionButtons;

  @NonNull
  public final LinearLayout lnrProPurchaseBg;

  @NonNull
  public final LinearLayout lnrSuccessMessage;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvChartMessage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the fields without checks; bind calls it only after each of the 14 lookups has
   * returned a view.
   */
  public RawProPurchaseSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPrimaryAction, @NonNull Button btnSecondaryAction, @NonNull Button btnShare,
      @NonNull CardView cardShare, @NonNull AppCompatImageView imgChartImage,
      @NonNull AppCompatImageView imgPaymentBg, @NonNull ImageView ivImage,
      @NonNull LinearLayout layActionButtons, @NonNull LinearLayout lnrProPurchaseBg,
      @NonNull LinearLayout lnrSuccessMessage, @NonNull LottieAnimationView lottieView,
      @NonNull TextView tvChartMessage, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPrimaryAction = btnPrimaryAction;
    this.btnSecondaryAction = btnSecondaryAction;
    this.btnShare = btnShare;
    this.cardShare = cardShare;
    this.imgChartImage = imgChartImage;
    this.imgPaymentBg = imgPaymentBg;
    this.ivImage = ivImage;
    this.layActionButtons = layActionButtons;
    this.lnrProPurchaseBg = lnrProPurchaseBg;
    this.lnrSuccessMessage = lnrSuccessMessage;
    this.lottieView = lottieView;
    this.tvChartMessage = tvChartMessage;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received, cast to RelativeLayout, for the caller to place in a
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static RawProPurchaseSuccessBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block to the exception below.
    int id;
    missingId: {
      // The order of these lookups decides which id the error names when several children are
      // absent: btnPrimaryAction is reported ahead of any later one, and nothing after the first
      // absent child is searched.
      id = R.id.btnPrimaryAction;
      Button btnPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimaryAction == null) {
        break missingId;
      }

      id = R.id.btnSecondaryAction;
      Button btnSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondaryAction == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cardShare;
      CardView cardShare = ViewBindings.findChildViewById(rootView, id);
      if (cardShare == null) {
        break missingId;
      }

      id = R.id.imgChartImage;
      AppCompatImageView imgChartImage = ViewBindings.findChildViewById(rootView, id);
      if (imgChartImage == null) {
        break missingId;
      }

      id = R.id.imgPaymentBg;
      AppCompatImageView imgPaymentBg = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentBg == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layActionButtons;
      LinearLayout layActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (layActionButtons == null) {
        break missingId;
      }

      id = R.id.lnrProPurchaseBg;
      LinearLayout lnrProPurchaseBg = ViewBindings.findChildViewById(rootView, id);
      if (lnrProPurchaseBg == null) {
        break missingId;
      }

      id = R.id.lnrSuccessMessage;
      LinearLayout lnrSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (lnrSuccessMessage == null) {
        break missingId;
      }

      id = R.id.lottieView;
      // The binding only holds this Lottie view; nothing here loads or starts an animation on it.
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tvChartMessage;
      TextView tvChartMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvChartMessage == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast here means a root that is not a RelativeLayout throws ClassCastException, and
      // only after every child has been found.
      return new RawProPurchaseSuccessBinding((RelativeLayout) rootView, btnPrimaryAction,
          btnSecondaryAction, btnShare, cardShare, imgChartImage, imgPaymentBg, ivImage,
          layActionButtons, lnrProPurchaseBg, lnrSuccessMessage, lottieView, tvChartMessage,
          tvMessage, tvTitle);
    }
    // The root's Resources turn the saved id into its full resource name, so the message names
    // exactly the first absent child; with only tvTitle missing, it ends with that entry's
    // id/tvTitle name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
