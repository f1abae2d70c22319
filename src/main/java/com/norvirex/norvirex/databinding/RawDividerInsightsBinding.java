/*
 * Wraps a layout whose only bound view is its LinearLayout root; bind does no child lookups.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class RawDividerInsightsBinding {
  @NonNull
  public final LinearLayout rootView;

  public RawDividerInsightsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDividerInsightsBinding bind(@NonNull View rootView) {
    // With nothing to look up, this null check and the cast below are bind's only validation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RawDividerInsightsBinding((LinearLayout) rootView);
  }
}
