/*
 * Holds final references to a LinearLayout root and its child lnrTop, resolved by bind from an
 * already inflated view. Callers reach the root through the public rootView field.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.norvirex.norvirex.R;

public final class RawBattingHeaderBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnrTop;

  public RawBattingHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnrTop) {
    this.rootView = rootView;
    this.lnrTop = lnrTop;
  }

  @NonNull
  public static RawBattingHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    missingId: {
      // The resource id is lnr_top, with an underscore, while the field is lnrTop, so a missing
      // view is reported under the name lnr_top.
      id = R.id.lnr_top;
      LinearLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      return new RawBattingHeaderBinding((LinearLayout) rootView, lnrTop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
