/*
 * Gives typed, final references to the root and thirteen child views of the
 * raw_dialog_verify_email layout, so callers reach them without repeated findViewById calls.
 * inflate builds the tree from that layout, adds it to a parent when asked, and passes the root to
 * bind. bind looks up each child by id in a fixed order and hands them, with the root cast to
 * RelativeLayout, to the constructor. Nothing is mutable after construction. If any looked-up id
 * is absent, bind throws instead of returning a partly filled binding.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawDialogVerifyEmailBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final TextView btnResend;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final CardView cardSendOTP;

  @NonNull
  public final CardView cardVerifyOTP;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEmailId;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  public RawDialogVerifyEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull TextView btnResend, @NonNull Button btnVerify,
      @NonNull CardView cardSendOTP, @NonNull CardView cardVerifyOTP, @NonNull EditText edtEmail,
      @NonNull EditText etCode, @NonNull TextView tvDesc, @NonNull TextView tvEmailId,
      @NonNull TextView tvTimer, @NonNull TextView tvTitle) {
    // Fields are assigned as given; the @NonNull annotations are not checked at runtime, so a
    // direct caller passing null gets a binding with a null field.
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.btnResend = btnResend;
    this.btnVerify = btnVerify;
    this.cardSendOTP = cardSendOTP;
    this.cardVerifyOTP = cardVerifyOTP;
    this.edtEmail = edtEmail;
    this.etCode = etCode;
    this.tvDesc = tvDesc;
    this.tvEmailId = tvEmailId;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDialogVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false lets the inflater derive layout params from parent
    // while returning the inflated view itself, not parent; attaching is then done by hand.
    View root = inflater.inflate(R.layout.raw_dialog_verify_email, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawDialogVerifyEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Success returns from inside this block, so the statements after it run only when a break
    // signals a failed lookup, with id left at the id that was not found.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById returns null when no view under rootView carries the id; a found view of
      // another class fails the implicit cast with ClassCastException.
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Lookups follow field order, so if both btnNegative and tvTitle were absent, only
      // btnNegative would be reported.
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

      id = R.id.btnResend;
      TextView btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.cardSendOTP;
      CardView cardSendOTP = ViewBindings.findChildViewById(rootView, id);
      if (cardSendOTP == null) {
        break missingId;
      }

      id = R.id.cardVerifyOTP;
      CardView cardVerifyOTP = ViewBindings.findChildViewById(rootView, id);
      if (cardVerifyOTP == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEmailId;
      TextView tvEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailId == null) {
        break missingId;
      }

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

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new RawDialogVerifyEmailBinding((RelativeLayout) rootView, btnClose, btnNegative,
          btnPositive, btnResend, btnVerify, cardSendOTP, cardVerifyOTP, edtEmail, etCode, tvDesc,
          tvEmailId, tvTimer, tvTitle);
    }
    // Turns the numeric id into its full name, of the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
