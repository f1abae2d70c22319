/*
 * Binds the offer_code_bottom_sheet_dialog layout, whose LinearLayout root holds a Button, two
 * image views and two text views. The inflate overloads create the view tree and pass it to bind.
 * bind checks five ids in order and returns a binding only if all are found, otherwise throwing
 * with the first missing id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Typed references to the views of the offer_code_bottom_sheet_dialog layout.
 * Instances come from bind, which fills every field or throws.
 */
public final class OfferCodeBottomSheetDialogBinding {
  /**
   * Private, and returned unchanged by every getRoot call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRedeem;

  /**
   * Typed as AppCompatImageView, while ivIcon is a plain ImageView. The lookup cast therefore
   * needs an AppCompatImageView or subclass under this id.
   */
  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvTitle;

  private OfferCodeBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRedeem, @NonNull AppCompatImageView ivCopy, @NonNull ImageView ivIcon,
      @NonNull TextView tvCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRedeem = btnRedeem;
    this.ivCopy = ivCopy;
    this.ivIcon = ivIcon;
    this.tvCode = tvCode;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferCodeBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes on the root element are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferCodeBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the parent only provides layout params. A true attachToParent therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.offer_code_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferCodeBottomSheetDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btnRedeem;
      Button btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      // The cast happens at this assignment, so a view with id ivCopy that is not an
      // AppCompatImageView throws ClassCastException instead of being reported missing.
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        // Only the first absent id is reported. If ivCopy and tvTitle were both missing, the
        // message would name ivCopy.
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new OfferCodeBottomSheetDialogBinding((LinearLayout) rootView, btnRedeem, ivCopy,
          ivIcon, tvCode, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text uses the full resource name, such as package:id/tvCode.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
