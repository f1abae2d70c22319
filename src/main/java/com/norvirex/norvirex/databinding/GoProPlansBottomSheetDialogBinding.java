/*
 * Binds the plans bottom-sheet layout to typed view references. inflate builds the tree from
 * R.layout.go_pro_plans_bottom_sheet_dialog and hands the root to bind. bind looks up the eight
 * required children by id and passes them, with the root, to the constructor. The result holds
 * only final references, so each view is found once and callers then reach it through the public
 * fields or getRoot.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class GoProPlansBottomSheetDialogBinding {
  /**
   * The same object that was passed to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final LinearLayout lnrUpgradeUI;

  @NonNull
  public final RecyclerView recyclerViewPlans;

  @NonNull
  public final Button tvDone;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvUpgradeDescription;

  @NonNull
  public final TextView tvUpgradeNote;

  @NonNull
  public final TextView tvUpgradeTitle;

  /**
   * Stores each reference as given without checking it; bind is the path that makes sure none of
   * them is null.
   */
  public GoProPlansBottomSheetDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgDivider, @NonNull LinearLayout lnrUpgradeUI,
      @NonNull RecyclerView recyclerViewPlans, @NonNull Button tvDone,
      @NonNull TextView tvHeaderTitle, @NonNull TextView tvUpgradeDescription,
      @NonNull TextView tvUpgradeNote, @NonNull TextView tvUpgradeTitle) {
    this.rootView = rootView;
    this.imgDivider = imgDivider;
    this.lnrUpgradeUI = lnrUpgradeUI;
    this.recyclerViewPlans = recyclerViewPlans;
    this.tvDone = tvDone;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvUpgradeDescription = tvUpgradeDescription;
    this.tvUpgradeNote = tvUpgradeNote;
    this.tvUpgradeTitle = tvUpgradeTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoProPlansBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is left
    // to the next step; with attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.go_pro_plans_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoProPlansBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Lookups run in field order and each one sets id first, so if tvDone and tvUpgradeTitle are
    // both absent, bind stops at tvDone and the exception names tvDone.
    missingId: {
      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.lnrUpgradeUI;
      LinearLayout lnrUpgradeUI = ViewBindings.findChildViewById(rootView, id);
      if (lnrUpgradeUI == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlans;
      RecyclerView recyclerViewPlans = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlans == null) {
        break missingId;
      }

      id = R.id.tvDone;
      Button tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvUpgradeDescription;
      TextView tvUpgradeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeDescription == null) {
        break missingId;
      }

      id = R.id.tvUpgradeNote;
      TextView tvUpgradeNote = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeNote == null) {
        break missingId;
      }

      id = R.id.tvUpgradeTitle;
      TextView tvUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a RelativeLayout, even if
      // every child was found.
      return new GoProPlansBottomSheetDialogBinding((RelativeLayout) rootView, imgDivider,
          lnrUpgradeUI, recyclerViewPlans, tvDone, tvHeaderTitle, tvUpgradeDescription,
          tvUpgradeNote, tvUpgradeTitle);
    }
    // Reached only through a break; for a missing tvDone the message is the prefix followed by the
    // full resource name ending in id/tvDone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
