/*
 * Binds a RelativeLayout view tree holding a Button, an AppCompatImageView and two text views,
 * exposed as final fields. bind searches the root's children for btnAction, ivImage, tvDetail and
 * tvTitle in that order. Only when all four are present does it construct the binding. Otherwise
 * it throws NullPointerException naming the first id not found. getRoot gives back that same root.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawMarketEmptyViewActionBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  public RawMarketEmptyViewActionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAction, @NonNull AppCompatImageView ivImage, @NonNull TextView tvDetail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivImage = ivImage;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawMarketEmptyViewActionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The order of lookups decides which id is reported: with btnAction present but ivImage
    // absent, the message names ivImage, and tvDetail and tvTitle are never searched.
    missingId: {
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // RelativeLayout.
      return new RawMarketEmptyViewActionBinding((RelativeLayout) rootView, btnAction, ivImage,
          tvDetail, tvTitle);
    }
    // id still holds the lookup that failed, and getResourceName converts it to the resource name
    // shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
