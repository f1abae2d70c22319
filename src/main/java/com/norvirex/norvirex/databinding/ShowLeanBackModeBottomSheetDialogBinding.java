/*
 * Wraps the show_lean_back_mode_bottom_sheet_dialog layout in typed fields: two buttons, an image
 * and two texts, found by id under a LinearLayout root. inflate produces a detached tree and calls
 * bind on its root. bind resolves the views in field order and either returns a complete binding
 * or throws, naming the first view it could not find. The binding holds references only and does
 * not change the views.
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

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Typed references to the views of the show_lean_back_mode_bottom_sheet_dialog layout.
 * Instances come from bind, which fills every field or throws.
 */
public final class ShowLeanBackModeBottomSheetDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPrimary;

  /**
   * A second Button found under its own id, distinct from btnPrimary though of the same type.
   */
  @NonNull
  public final Button btnSecondary;

  @NonNull
  public final AppCompatImageView imgMedia;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ShowLeanBackModeBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPrimary, @NonNull Button btnSecondary,
      @NonNull AppCompatImageView imgMedia, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.imgMedia = imgMedia;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowLeanBackModeBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowLeanBackModeBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with a parent given lets the parent's LayoutParams apply to
    // the root; adding the root to the parent is left to the lines below.
    View root = inflater.inflate(R.layout.show_lean_back_mode_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowLeanBackModeBottomSheetDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btnPrimary;
      // Example: if btnPrimary is present but btnSecondary is not, the block breaks with id equal
      // to R.id.btnSecondary, and none of the later views are looked up.
      Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.imgMedia;
      AppCompatImageView imgMedia = ViewBindings.findChildViewById(rootView, id);
      if (imgMedia == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast throws ClassCastException for a
      // root of another type.
      return new ShowLeanBackModeBottomSheetDialogBinding((LinearLayout) rootView, btnPrimary,
          btnSecondary, imgMedia, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
