/*
 * Binds the go_pro_bottom_sheet_dialog layout. inflate creates the view tree, adds it to a parent
 * only when asked, and calls bind. bind looks up the button, divider image and description text by
 * id and returns them, with the RelativeLayout root, as final fields. The first view not found
 * ends binding with a NullPointerException that names its resource id.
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

/**
 * Binding for the go_pro_bottom_sheet_dialog layout. Button and TextView here are the
 * com.norvirex.android.view classes, so views of another type under those ids fail with
 * ClassCastException at assignment.
 */
public final class GoProBottomSheetDialogBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnBecomePro;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final TextView tvDescription;

  public GoProBottomSheetDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBecomePro, @NonNull ImageView imgDivider, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnBecomePro = btnBecomePro;
    this.imgDivider = imgDivider;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoProBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout parameters; the addView call that
    // follows needs a non-null parent.
    View root = inflater.inflate(R.layout.go_pro_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoProBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnBecomePro;
      // The three lookups run in field order, so with btnBecomePro and tvDescription both absent,
      // the error names btnBecomePro.
      Button btnBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (btnBecomePro == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all three lookups succeeded, so a root
      // of another type fails at this point.
      return new GoProBottomSheetDialogBinding((RelativeLayout) rootView, btnBecomePro, imgDivider,
          tvDescription);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
