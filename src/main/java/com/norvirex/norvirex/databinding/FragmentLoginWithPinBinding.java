/*
 * Gives typed access to the fragment_login_with_pin layout: forgot-pin and next buttons, a
 * PinView, a back image, a title text and an included error view wrapped in RawErrorBinding, all
 * under a LinearLayout root. The inflate overloads build the tree and hand its root to bind. bind
 * resolves the six ids in order and returns a binding only if all are present.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.pin.PinView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Typed references to the views of the fragment_login_with_pin layout.
 * Instances come from bind, which fills every field or throws.
 */
public final class FragmentLoginWithPinBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnForgotPin;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final PinView edtPinView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field holds the nested binding made from the child with id viewError, not that View
   * itself.
   */
  @NonNull
  public final RawErrorBinding viewError;

  private FragmentLoginWithPinBinding(@NonNull LinearLayout rootView, @NonNull Button btnForgotPin,
      @NonNull Button btnNext, @NonNull PinView edtPinView, @NonNull AppCompatImageView ivBack,
      @NonNull TextView tvTitle, @NonNull RawErrorBinding viewError) {
    this.rootView = rootView;
    this.btnForgotPin = btnForgotPin;
    this.btnNext = btnNext;
    this.edtPinView = edtPinView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.viewError = viewError;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginWithPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginWithPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent, so bind receives the layout root. The root is added by
    // hand afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_with_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginWithPinBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      // Six lookups run in this order: btnForgotPin, btnNext, edtPinView, ivBack, tvTitle,
      // viewError. For example, if only ivBack is absent, the first three succeed, the break
      // leaves id at R.id.ivBack, and tvTitle and viewError are never searched.
      id = R.id.btnForgotPin;
      Button btnForgotPin = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPin == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edtPinView;
      PinView edtPinView = ViewBindings.findChildViewById(rootView, id);
      if (edtPinView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // This runs only after viewError is confirmed non-null. An exception from
      // RawErrorBinding.bind is not turned into the missing-view message.
      RawErrorBinding binding_viewError = RawErrorBinding.bind(viewError);

      // The LinearLayout cast of rootView comes last. A root of another type throws
      // ClassCastException once every child has been found.
      return new FragmentLoginWithPinBinding((LinearLayout) rootView, btnForgotPin, btnNext,
          edtPinView, ivBack, tvTitle, binding_viewError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
