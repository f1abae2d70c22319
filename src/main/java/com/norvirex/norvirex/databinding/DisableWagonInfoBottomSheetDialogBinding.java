/*
 * Binds the disable_wagon_info_bottom_sheet_dialog layout, a LinearLayout root holding two
 * buttons, a list and a title, and exposes them as typed fields. inflate builds the tree and
 * delegates to bind. bind checks the four ids in order and stops at the first absent one, so a
 * constructed instance never holds a null field.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Typed references to the views of the disable_wagon_info_bottom_sheet_dialog layout.
 * Instances come from bind, which fills every field or throws.
 */
public final class DisableWagonInfoBottomSheetDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private DisableWagonInfoBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNo, @NonNull Button btnYes, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisableWagonInfoBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so layout_* attributes on
    // the root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisableWagonInfoBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, and bind
    // needs that root. Adding it to parent afterwards keeps the reference.
    View root = inflater.inflate(R.layout.disable_wagon_info_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisableWagonInfoBottomSheetDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btnNo;
      // Lookups run in field order, so when several views are missing only the first is reported,
      // with btnNo checked before btnYes.
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DisableWagonInfoBottomSheetDialogBinding((LinearLayout) rootView, btnNo, btnYes,
          recyclerView, tvTitle);
    }
    // For example, if btnNo and btnYes are found but recyclerView is absent, id is left at
    // R.id.recyclerView. The exception then names that view at bind time instead of a null field
    // failing later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
