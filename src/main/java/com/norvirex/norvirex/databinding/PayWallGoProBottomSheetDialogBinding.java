/*
 * Binds the pay_wall_go_pro_bottom_sheet_dialog layout, whose LinearLayout root holds a Button, a
 * RecyclerView and three text views. The inflate overloads create the view tree and pass it to
 * bind. bind checks five ids in a fixed order and constructs the instance only when every one is
 * found. Otherwise it throws naming the first missing id.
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
 * Typed references to the views of the pay_wall_go_pro_bottom_sheet_dialog layout.
 * Instances come from bind, which fills every field or throws.
 */
public final class PayWallGoProBottomSheetDialogBinding {
  /**
   * Private, and reached only through getRoot, which returns this same LinearLayout on each call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinueWithPlan;

  @NonNull
  public final RecyclerView recyclerViewPlan;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPlanWiseNote;

  @NonNull
  public final TextView tvTitle;

  private PayWallGoProBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinueWithPlan, @NonNull RecyclerView recyclerViewPlan,
      @NonNull TextView tvDescription, @NonNull TextView tvPlanWiseNote,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinueWithPlan = btnContinueWithPlan;
    this.recyclerViewPlan = recyclerViewPlan;
    this.tvDescription = tvDescription;
    this.tvPlanWiseNote = tvPlanWiseNote;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayWallGoProBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout attributes on the root element are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayWallGoProBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false in this call and the parent serves only to build layout params. When
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.pay_wall_go_pro_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayWallGoProBottomSheetDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btnContinueWithPlan;
      // The lookup's result is cast to Button here, so a view of another class with this id throws
      // ClassCastException instead of taking the missing-id path.
      Button btnContinueWithPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueWithPlan == null) {
        // Lookups stop at the first failure. For example, with recyclerViewPlan and tvTitle both
        // absent, the exception names recyclerViewPlan and tvTitle is never checked.
        break missingId;
      }

      id = R.id.recyclerViewPlan;
      RecyclerView recyclerViewPlan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlan == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPlanWiseNote;
      TextView tvPlanWiseNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanWiseNote == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new PayWallGoProBottomSheetDialogBinding((LinearLayout) rootView, btnContinueWithPlan,
          recyclerViewPlan, tvDescription, tvPlanWiseNote, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, such as package:id/tvPlanWiseNote, rather than the
    // integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
