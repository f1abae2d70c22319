/*
 * Binds the payment_failed_bottom_sheet layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which looks up each of the five child views by id and keeps them
 * together with the root. A caller inflates or binds once, then reads the public final fields and
 * getRoot. Nothing is looked up again afterward, so the fields stay tied to that one tree.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Typed references to the views of the payment_failed_bottom_sheet layout.
 * Instances come from bind, which fills every field or throws.
 */
public final class PaymentFailedBottomSheetBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNeedHelp;

  @NonNull
  public final TextView tvTitle;

  private PaymentFailedBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnRetry,
      @NonNull LottieAnimationView lottieView, @NonNull TextView tvDescription,
      @NonNull TextView tvNeedHelp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.lottieView = lottieView;
    this.tvDescription = tvDescription;
    this.tvNeedHelp = tvNeedHelp;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFailedBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's attributes that need a parent's LayoutParams are not
    // applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentFailedBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the root is added on the next
    // line, so parent must then be non-null. A non-null parent with false still lends its
    // LayoutParams to the root without adding it.
    View root = inflater.inflate(R.layout.payment_failed_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentFailedBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btnRetry;
      // Lookups run in field order, so when several views are missing the exception names the
      // first one found absent, e.g. btnRetry ahead of tvTitle.
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNeedHelp;
      TextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view message.
      return new PaymentFailedBottomSheetBinding((LinearLayout) rootView, btnRetry, lottieView,
          tvDescription, tvNeedHelp, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
