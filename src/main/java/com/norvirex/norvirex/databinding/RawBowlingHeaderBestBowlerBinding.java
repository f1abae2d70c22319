/*
 * Holds final references to a LinearLayout root, its child lnrBowlingHeader, and three TextView
 * children whose names end in Economy, Maiden and Over. bind resolves the four children from an
 * inflated view in declaration order and builds the holder. Callers reach the root through the
 * public rootView field.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawBowlingHeaderBestBowlerBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnrBowlingHeader;

  @NonNull
  public final TextView tvBowlingHeaderBestBowlerEconomy;

  @NonNull
  public final TextView tvBowlingHeaderBestBowlerMaiden;

  @NonNull
  public final TextView tvBowlingHeaderBestBowlerOver;

  /**
   * The three TextView parameters share a type, so swapping two of them compiles yet binds a field
   * to the wrong view. The order must match the call in bind.
   */
  public RawBowlingHeaderBestBowlerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnrBowlingHeader,
      @NonNull TextView tvBowlingHeaderBestBowlerEconomy,
      @NonNull TextView tvBowlingHeaderBestBowlerMaiden,
      @NonNull TextView tvBowlingHeaderBestBowlerOver) {
    this.rootView = rootView;
    this.lnrBowlingHeader = lnrBowlingHeader;
    this.tvBowlingHeaderBestBowlerEconomy = tvBowlingHeaderBestBowlerEconomy;
    this.tvBowlingHeaderBestBowlerMaiden = tvBowlingHeaderBestBowlerMaiden;
    this.tvBowlingHeaderBestBowlerOver = tvBowlingHeaderBestBowlerOver;
  }

  @NonNull
  public static RawBowlingHeaderBestBowlerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id keeps the last attempted resource id. For example, if lnrBowlingHeader and
    // tvBowlingHeaderBestBowlerEconomy exist but tvBowlingHeaderBestBowlerMaiden does not, the
    // message names the Maiden id and the Over lookup never runs.
    missingId: {
      id = R.id.lnrBowlingHeader;
      LinearLayout lnrBowlingHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnrBowlingHeader == null) {
        break missingId;
      }

      id = R.id.tvBowlingHeaderBestBowlerEconomy;
      TextView tvBowlingHeaderBestBowlerEconomy = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingHeaderBestBowlerEconomy == null) {
        break missingId;
      }

      id = R.id.tvBowlingHeaderBestBowlerMaiden;
      TextView tvBowlingHeaderBestBowlerMaiden = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingHeaderBestBowlerMaiden == null) {
        break missingId;
      }

      id = R.id.tvBowlingHeaderBestBowlerOver;
      TextView tvBowlingHeaderBestBowlerOver = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingHeaderBestBowlerOver == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown here.
      return new RawBowlingHeaderBestBowlerBinding((LinearLayout) rootView, lnrBowlingHeader,
          tvBowlingHeaderBestBowlerEconomy, tvBowlingHeaderBestBowlerMaiden,
          tvBowlingHeaderBestBowlerOver);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
