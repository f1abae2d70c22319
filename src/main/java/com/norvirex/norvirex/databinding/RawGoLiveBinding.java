/*
 * Binds a layout with a LinearLayout root containing a button and a text view. bind finds both by
 * id and either returns the binding or throws naming the first missing one.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawGoLiveBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnGoLive;

  @NonNull
  public final TextView tvTitleGoLive;

  /**
   * Assigns without checks; bind is the path that guarantees both views exist.
   */
  public RawGoLiveBinding(@NonNull LinearLayout rootView, @NonNull Button btnGoLive,
      @NonNull TextView tvTitleGoLive) {
    this.rootView = rootView;
    this.btnGoLive = btnGoLive;
    this.tvTitleGoLive = tvTitleGoLive;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawGoLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break here skips the return, so the error path runs with id at the failed lookup.
    missingId: {
      id = R.id.btnGoLive;
      Button btnGoLive = ViewBindings.findChildViewById(rootView, id);
      if (btnGoLive == null) {
        break missingId;
      }

      id = R.id.tvTitleGoLive;
      TextView tvTitleGoLive = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGoLive == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new RawGoLiveBinding((LinearLayout) rootView, btnGoLive, tvTitleGoLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
