/*
 * Binds a layout rooted in a LinearLayout to typed fields for an action button, a status image, a
 * message and a title text view, and an inner LinearLayout. bind searches the root's children for
 * the five ids in order and throws a NullPointerException naming the first id it cannot find;
 * otherwise it builds the binding. getRoot returns the root it was given.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawPaymentStatusBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView ivPaymentStatus;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitlePayment;

  public final LinearLayout llPaymentStatus;

  public RawPaymentStatusBinding(@NonNull LinearLayout rootView, @NonNull Button btnAction,
      @NonNull ImageView ivPaymentStatus, @NonNull TextView tvMessage,
      @NonNull TextView tvTitlePayment, @NonNull LinearLayout llPaymentStatus) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivPaymentStatus = ivPaymentStatus;
    this.tvMessage = tvMessage;
    this.tvTitlePayment = tvTitlePayment;
    this.llPaymentStatus = llPaymentStatus;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawPaymentStatusBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the error path with id still set to that lookup, so the exception
    // names the first missing view and later ids are not searched.
    missingId: {
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ivPaymentStatus;
      ImageView ivPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitlePayment;
      TextView tvTitlePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePayment == null) {
        break missingId;
      }

      id = R.id.llPaymentStatus;
      LinearLayout llPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RawPaymentStatusBinding((LinearLayout) rootView, btnAction, ivPaymentStatus,
          tvMessage, tvTitlePayment, llPaymentStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
