/*
 * Holds final references to a LinearLayout root, its child lnrBowlingHeader, and the TextView
 * children tvBowlingHeaderEconomy, tvBowlingHeaderMaiden and tvBowlingHeaderOver. bind resolves
 * them in that order from an inflated view and builds the holder. It shares the lnrBowlingHeader
 * id with RawBowlingHeaderBestBowlerBinding but uses its own TextView ids, so each binding fits
 * only a layout that holds its ids.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawBowlingHeaderBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnrBowlingHeader;

  @NonNull
  public final TextView tvBowlingHeaderEconomy;

  @NonNull
  public final TextView tvBowlingHeaderMaiden;

  @NonNull
  public final TextView tvBowlingHeaderOver;

  /**
   * The three TextView parameters share a type, so their order must match the call in bind; a swap
   * would compile but mislabel the fields.
   */
  public RawBowlingHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnrBowlingHeader, @NonNull TextView tvBowlingHeaderEconomy,
      @NonNull TextView tvBowlingHeaderMaiden, @NonNull TextView tvBowlingHeaderOver) {
    this.rootView = rootView;
    this.lnrBowlingHeader = lnrBowlingHeader;
    this.tvBowlingHeaderEconomy = tvBowlingHeaderEconomy;
    this.tvBowlingHeaderMaiden = tvBowlingHeaderMaiden;
    this.tvBowlingHeaderOver = tvBowlingHeaderOver;
  }

  @NonNull
  public static RawBowlingHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // If lnrBowlingHeader itself is absent, the break comes on the first lookup and none of the
    // TextView ids are searched.
    missingId: {
      id = R.id.lnrBowlingHeader;
      LinearLayout lnrBowlingHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnrBowlingHeader == null) {
        break missingId;
      }

      id = R.id.tvBowlingHeaderEconomy;
      TextView tvBowlingHeaderEconomy = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingHeaderEconomy == null) {
        break missingId;
      }

      id = R.id.tvBowlingHeaderMaiden;
      TextView tvBowlingHeaderMaiden = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingHeaderMaiden == null) {
        break missingId;
      }

      id = R.id.tvBowlingHeaderOver;
      TextView tvBowlingHeaderOver = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingHeaderOver == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException here after
      // all four lookups have passed.
      return new RawBowlingHeaderBinding((LinearLayout) rootView, lnrBowlingHeader,
          tvBowlingHeaderEconomy, tvBowlingHeaderMaiden, tvBowlingHeaderOver);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
