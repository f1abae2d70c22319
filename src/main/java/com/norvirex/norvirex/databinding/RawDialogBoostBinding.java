/*
 * Wraps a layout rooted in a RelativeLayout that holds two buttons, an image view and title and
 * detail text views. Callers either use inflate, which inflates the layout and forwards its root
 * to bind, or call bind on a root they already have. bind fetches the five children in field order
 * and builds the binding only if every one is found. Otherwise it throws an exception naming the
 * first missing ID.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawDialogBoostBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  public RawDialogBoostBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull ImageView ivCenter, @NonNull TextView tvDetail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivCenter = ivCenter;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDialogBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. Attaching happens
    // below only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.raw_dialog_boost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root goes through bind after any addView, so a layout that lacks a required child
    // still throws here even though it has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static RawDialogBoostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btnNegative, btnPositive, ivCenter, tvDetail, tvTitle. The first null one breaks
    // out with id still set to its ID and skips the constructor.
    missingId: {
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

      id = R.id.ivCenter;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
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

      // The root is cast to RelativeLayout only after all five lookups succeed.
      return new RawDialogBoostBinding((RelativeLayout) rootView, btnNegative, btnPositive, ivCenter,
          tvDetail, tvTitle);
    }
    // Converts the numeric ID left in id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
