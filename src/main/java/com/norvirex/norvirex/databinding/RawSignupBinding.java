/*
 * Holds typed references to four child views of a RelativeLayout: two images, a LinearLayout and a
 * text view. bind finds each by id, in order, and builds the binding. If a view is not found, it
 * throws a NullPointerException with the full name of the first missing id.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawSignupBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBall;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lnrName;

  @NonNull
  public final TextView tvAppName;

  public RawSignupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBall,
      @NonNull ImageView ivBack, @NonNull LinearLayout lnrName, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.imgBall = imgBall;
    this.ivBack = ivBack;
    this.lnrName = lnrName;
    this.tvAppName = tvAppName;
  }

  @NonNull
  public static RawSignupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is set before each lookup, so after a break it names the missing view. The ids img_ball
    // and lnr_name supply the fields imgBall and lnrName.
    missingId: {
      id = R.id.img_ball;
      ImageView imgBall = ViewBindings.findChildViewById(rootView, id);
      if (imgBall == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lnr_name;
      LinearLayout lnrName = ViewBindings.findChildViewById(rootView, id);
      if (lnrName == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // Runs only when all four views were found. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new RawSignupBinding((RelativeLayout) rootView, imgBall, ivBack, lnrName, tvAppName);
    }
    // If only lnr_name is absent, id stays at R.id.lnr_name, and that name goes into the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
