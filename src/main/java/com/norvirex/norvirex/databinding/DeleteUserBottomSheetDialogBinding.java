/*
 * Holds final references to the nineteen required child views of one inflated layout, rooted at a
 * NestedScrollView. Two entry points exist: inflate creates the view tree and forwards it to bind,
 * and bind can also be called on a tree inflated elsewhere. bind resolves each view by ID in a
 * fixed sequence and calls the constructor only after all nineteen are found; the first ID that is
 * not found aborts it with a NullPointerException carrying that ID's resource name.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * ilCode and ilEmailOrMobile are Material TextInputLayout views, bound separately from etCode and
 * etEmailOrMobile; each of the four must exist for bind to succeed.
 */
public final class DeleteUserBottomSheetDialogBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnConfirmDelete;

  @NonNull
  public final Button btnGetOtp;

  @NonNull
  public final Button btnNotNow;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnResendCode;

  @NonNull
  public final Button btnVerifyOtp;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmailOrMobile;

  @NonNull
  public final TextInputLayout ilCode;

  @NonNull
  public final TextInputLayout ilEmailOrMobile;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final LinearLayout layResend;

  @NonNull
  public final LinearLayout lnrConfirm;

  @NonNull
  public final LinearLayout lnrEnterOtp;

  @NonNull
  public final LinearLayout lnrGetOtp;

  @NonNull
  public final LinearLayout lnrMessageView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nineteen child views plus the root make twenty arguments, stored without checks; bind is what
   * makes them non-null.
   */
  public DeleteUserBottomSheetDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnConfirmDelete, @NonNull Button btnGetOtp, @NonNull Button btnNotNow,
      @NonNull Button btnOk, @NonNull Button btnResendCode, @NonNull Button btnVerifyOtp,
      @NonNull EditText etCode, @NonNull EditText etEmailOrMobile, @NonNull TextInputLayout ilCode,
      @NonNull TextInputLayout ilEmailOrMobile, @NonNull AppCompatImageView imgDivider,
      @NonNull LinearLayout layResend, @NonNull LinearLayout lnrConfirm,
      @NonNull LinearLayout lnrEnterOtp, @NonNull LinearLayout lnrGetOtp,
      @NonNull LinearLayout lnrMessageView, @NonNull TextView tvDescription,
      @NonNull TextView tvTimer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirmDelete = btnConfirmDelete;
    this.btnGetOtp = btnGetOtp;
    this.btnNotNow = btnNotNow;
    this.btnOk = btnOk;
    this.btnResendCode = btnResendCode;
    this.btnVerifyOtp = btnVerifyOtp;
    this.etCode = etCode;
    this.etEmailOrMobile = etEmailOrMobile;
    this.ilCode = ilCode;
    this.ilEmailOrMobile = ilEmailOrMobile;
    this.imgDivider = imgDivider;
    this.layResend = layResend;
    this.lnrConfirm = lnrConfirm;
    this.lnrEnterOtp = lnrEnterOtp;
    this.lnrGetOtp = lnrGetOtp;
    this.lnrMessageView = lnrMessageView;
    this.tvDescription = tvDescription;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the NestedScrollView that bind received, cast to that type.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static DeleteUserBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the new root view rather than the parent, letting bind
    // search the right tree; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.delete_user_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a NestedScrollView or the closing cast throws ClassCastException, and every
   * found view must match its declared type, such as TextInputLayout for ilCode, or its assignment
   * throws the same exception.
   */
  @NonNull
  public static DeleteUserBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup and breaks on null, so the error path below
    // always knows which view was missing.
    missingId: {
      id = R.id.btnConfirmDelete;
      Button btnConfirmDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmDelete == null) {
        break missingId;
      }

      id = R.id.btnGetOtp;
      Button btnGetOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnGetOtp == null) {
        break missingId;
      }

      id = R.id.btnNotNow;
      Button btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      // btnOk is required alongside the other five buttons; the lookup order only decides which
      // missing ID is reported, not whether binding fails.
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnResendCode;
      Button btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.btnVerifyOtp;
      Button btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etEmailOrMobile;
      EditText etEmailOrMobile = ViewBindings.findChildViewById(rootView, id);
      if (etEmailOrMobile == null) {
        break missingId;
      }

      id = R.id.ilCode;
      TextInputLayout ilCode = ViewBindings.findChildViewById(rootView, id);
      if (ilCode == null) {
        break missingId;
      }

      id = R.id.ilEmailOrMobile;
      TextInputLayout ilEmailOrMobile = ViewBindings.findChildViewById(rootView, id);
      if (ilEmailOrMobile == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.layResend;
      LinearLayout layResend = ViewBindings.findChildViewById(rootView, id);
      if (layResend == null) {
        break missingId;
      }

      id = R.id.lnrConfirm;
      LinearLayout lnrConfirm = ViewBindings.findChildViewById(rootView, id);
      if (lnrConfirm == null) {
        break missingId;
      }

      id = R.id.lnrEnterOtp;
      LinearLayout lnrEnterOtp = ViewBindings.findChildViewById(rootView, id);
      if (lnrEnterOtp == null) {
        break missingId;
      }

      id = R.id.lnrGetOtp;
      LinearLayout lnrGetOtp = ViewBindings.findChildViewById(rootView, id);
      if (lnrGetOtp == null) {
        break missingId;
      }

      id = R.id.lnrMessageView;
      LinearLayout lnrMessageView = ViewBindings.findChildViewById(rootView, id);
      if (lnrMessageView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // tvTimer is found here but nothing in this class drives it; any counting is left to the
      // caller.
      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups return a view, so every argument passed here is
      // non-null.
      return new DeleteUserBottomSheetDialogBinding((NestedScrollView) rootView, btnConfirmDelete,
          btnGetOtp, btnNotNow, btnOk, btnResendCode, btnVerifyOtp, etCode, etEmailOrMobile, ilCode,
          ilEmailOrMobile, imgDivider, layResend, lnrConfirm, lnrEnterOtp, lnrGetOtp, lnrMessageView,
          tvDescription, tvTimer, tvTitle);
    }
    // Worked case: if lnrGetOtp were absent, the first fourteen lookups succeed, the fifteenth
    // breaks with id equal to R.id.lnrGetOtp, and the exception message ends in id/lnrGetOtp;
    // later views such as tvTimer are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
