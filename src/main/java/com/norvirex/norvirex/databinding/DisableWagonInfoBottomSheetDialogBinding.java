package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.norvirex.R;

/**
 * Typed references to the views of the disable_wagon_info_bottom_sheet_dialog layout. Instances come from bind, which fills every field or throws.
 */
public final class DisableWagonInfoBottomSheetDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  private DisableWagonInfoBottomSheetDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisableWagonInfoBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisableWagonInfoBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.disable_wagon_info_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisableWagonInfoBottomSheetDialogBinding bind(@NonNull View rootView) {
    return new DisableWagonInfoBottomSheetDialogBinding((LinearLayout) rootView);
  }
}
