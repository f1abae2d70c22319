/*
 * Wraps an already-inflated layout whose root is a LinearLayout and exposes its button, three
 * images and eight text views as typed final fields. bind builds instances: it looks up each child
 * by resource id in a fixed order. If a lookup finds nothing, bind stops there and throws a
 * NullPointerException naming that id; otherwise it hands the root and every found view to the
 * constructor. getRoot returns the root the binding was built from, so callers can attach or
 * display it.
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

public final class RawPaymentDownloadChAppBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView ivStep;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep1Msg;

  @NonNull
  public final TextView tvStep1Text;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep2Msg;

  @NonNull
  public final TextView tvStep2Text;

  @NonNull
  public final TextView tvSuccessMsg;

  @NonNull
  public final TextView tvTitle;

  public RawPaymentDownloadChAppBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull ImageView ivStep, @NonNull ImageView ivStep1, @NonNull ImageView ivStep2,
      @NonNull TextView tvStep1, @NonNull TextView tvStep1Msg, @NonNull TextView tvStep1Text,
      @NonNull TextView tvStep2, @NonNull TextView tvStep2Msg, @NonNull TextView tvStep2Text,
      @NonNull TextView tvSuccessMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivStep = ivStep;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.tvStep1 = tvStep1;
    this.tvStep1Msg = tvStep1Msg;
    this.tvStep1Text = tvStep1Text;
    this.tvStep2 = tvStep2;
    this.tvStep2Msg = tvStep2Msg;
    this.tvStep2Text = tvStep2Text;
    this.tvSuccessMsg = tvSuccessMsg;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawPaymentDownloadChAppBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // error path below. For example, if ivStep1 is absent, ivStep2 through tvTitle are never
    // searched and the message names ivStep1.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ivStep;
      ImageView ivStep = ViewBindings.findChildViewById(rootView, id);
      if (ivStep == null) {
        break missingId;
      }

      id = R.id.ivStep1;
      ImageView ivStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.ivStep2;
      ImageView ivStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep1Msg;
      TextView tvStep1Msg = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Msg == null) {
        break missingId;
      }

      id = R.id.tvStep1Text;
      TextView tvStep1Text = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Text == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep2Msg;
      TextView tvStep2Msg = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Msg == null) {
        break missingId;
      }

      id = R.id.tvStep2Text;
      TextView tvStep2Text = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Text == null) {
        break missingId;
      }

      id = R.id.tvSuccessMsg;
      TextView tvSuccessMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view; the cast throws ClassCastException
      // if the root passed to bind is not a LinearLayout.
      return new RawPaymentDownloadChAppBinding((LinearLayout) rootView, btnDone, ivStep, ivStep1,
          ivStep2, tvStep1, tvStep1Msg, tvStep1Text, tvStep2, tvStep2Msg, tvStep2Text, tvSuccessMsg,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
