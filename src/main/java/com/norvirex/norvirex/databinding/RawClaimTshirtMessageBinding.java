/*
 * Binds a layout rooted in a ScrollView to typed references for its buttons, share card, T-shirt
 * preview images, Lottie animation and text views, so callers use fields instead of repeated
 * lookups. The static bind method looks up seventeen child views by resource ID in a fixed order
 * and passes them, with the cast root, to the constructor. If any lookup returns null, bind stops
 * at that ID and throws instead of returning. Every field is final and set once, so a binding
 * reflects the view tree only as it was when bind ran.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawClaimTshirtMessageBinding {
  /**
   * The root passed to bind, held as a ScrollView; every other field refers to a view found
   * beneath it.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnPrimaryAction;

  @NonNull
  public final Button btnSecondaryAction;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final CardView cardShare;

  @NonNull
  public final FrameLayout frmTshirtBack;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivSharePreviewBackImage;

  @NonNull
  public final AppCompatImageView ivSharePreviewFrontImage;

  @NonNull
  public final LinearLayout layActionButtons;

  @NonNull
  public final LinearLayout lnrShareTShirtPreview;

  @NonNull
  public final LinearLayout lnrSuccessMessage;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvShareMessage;

  @NonNull
  public final TextView tvShareNameInsideImage;

  @NonNull
  public final TextView tvShareNumberInsideImage;

  @NonNull
  public final TextView tvTitle;

  public RawClaimTshirtMessageBinding(@NonNull ScrollView rootView, @NonNull Button btnPrimaryAction,
      @NonNull Button btnSecondaryAction, @NonNull Button btnShare, @NonNull CardView cardShare,
      @NonNull FrameLayout frmTshirtBack, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatImageView ivSharePreviewBackImage,
      @NonNull AppCompatImageView ivSharePreviewFrontImage, @NonNull LinearLayout layActionButtons,
      @NonNull LinearLayout lnrShareTShirtPreview, @NonNull LinearLayout lnrSuccessMessage,
      @NonNull LottieAnimationView lottieView, @NonNull TextView tvMessage,
      @NonNull TextView tvShareMessage, @NonNull TextView tvShareNameInsideImage,
      @NonNull TextView tvShareNumberInsideImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPrimaryAction = btnPrimaryAction;
    this.btnSecondaryAction = btnSecondaryAction;
    this.btnShare = btnShare;
    this.cardShare = cardShare;
    this.frmTshirtBack = frmTshirtBack;
    this.ivImage = ivImage;
    this.ivSharePreviewBackImage = ivSharePreviewBackImage;
    this.ivSharePreviewFrontImage = ivSharePreviewFrontImage;
    this.layActionButtons = layActionButtons;
    this.lnrShareTShirtPreview = lnrShareTShirtPreview;
    this.lnrSuccessMessage = lnrSuccessMessage;
    this.lottieView = lottieView;
    this.tvMessage = tvMessage;
    this.tvShareMessage = tvShareMessage;
    this.tvShareNameInsideImage = tvShareNameInsideImage;
    this.tvShareNumberInsideImage = tvShareNumberInsideImage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order, and the first missing child decides the exception, so if both
   * btnShare and tvTitle are absent the message names btnShare.
   */
  @NonNull
  public static RawClaimTshirtMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves this labeled block with one break and goes to the shared throw after
    // it; only the return at its end leaves the method normally. The String declared after the
    // block is also named missingId, which compiles because labels and variables use separate
    // namespaces.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the ID that was
      // not found.
      id = R.id.btnPrimaryAction;
      // The lookup returns null when no view has this ID. If a view exists but is not a Button,
      // the implicit cast on assignment throws ClassCastException instead of taking the break.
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

      id = R.id.frmTshirtBack;
      FrameLayout frmTshirtBack = ViewBindings.findChildViewById(rootView, id);
      if (frmTshirtBack == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivSharePreviewBackImage;
      AppCompatImageView ivSharePreviewBackImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePreviewBackImage == null) {
        break missingId;
      }

      id = R.id.ivSharePreviewFrontImage;
      AppCompatImageView ivSharePreviewFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePreviewFrontImage == null) {
        break missingId;
      }

      id = R.id.layActionButtons;
      LinearLayout layActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (layActionButtons == null) {
        break missingId;
      }

      id = R.id.lnrShareTShirtPreview;
      LinearLayout lnrShareTShirtPreview = ViewBindings.findChildViewById(rootView, id);
      if (lnrShareTShirtPreview == null) {
        break missingId;
      }

      id = R.id.lnrSuccessMessage;
      LinearLayout lnrSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (lnrSuccessMessage == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvShareMessage;
      TextView tvShareMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMessage == null) {
        break missingId;
      }

      id = R.id.tvShareNameInsideImage;
      TextView tvShareNameInsideImage = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNameInsideImage == null) {
        break missingId;
      }

      id = R.id.tvShareNumberInsideImage;
      TextView tvShareNumberInsideImage = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNumberInsideImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The root is cast to ScrollView only
      // here, so a root of another type fails with a ClassCastException after its children are
      // found.
      return new RawClaimTshirtMessageBinding((ScrollView) rootView, btnPrimaryAction,
          btnSecondaryAction, btnShare, cardShare, frmTshirtBack, ivImage, ivSharePreviewBackImage,
          ivSharePreviewFrontImage, layActionButtons, lnrShareTShirtPreview, lnrSuccessMessage,
          lottieView, tvMessage, tvShareMessage, tvShareNameInsideImage, tvShareNumberInsideImage,
          tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable ID ending in id/tvTitle rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
