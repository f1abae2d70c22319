/*
 * Holds final references to a LinearLayout root and its children lnrAdHolder, lnrAdView and
 * tvRemoveAds. bind resolves the children from an already inflated view in declaration order, then
 * either builds the holder or throws. getRoot returns the same root that bind was given.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawAdHolderBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnrAdHolder;

  @NonNull
  public final LinearLayout lnrAdView;

  @NonNull
  public final TextView tvRemoveAds;

  public RawAdHolderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnrAdHolder,
      @NonNull LinearLayout lnrAdView, @NonNull TextView tvRemoveAds) {
    this.rootView = rootView;
    this.lnrAdHolder = lnrAdHolder;
    this.lnrAdView = lnrAdView;
    this.tvRemoveAds = tvRemoveAds;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawAdHolderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id is overwritten before each lookup, so after a break it names the child that came back
    // null. For example, if lnrAdHolder is found but lnrAdView is not, the error reports
    // lnrAdView, and tvRemoveAds is never searched.
    missingId: {
      id = R.id.lnrAdHolder;
      LinearLayout lnrAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (lnrAdHolder == null) {
        break missingId;
      }

      id = R.id.lnrAdView;
      LinearLayout lnrAdView = ViewBindings.findChildViewById(rootView, id);
      if (lnrAdView == null) {
        break missingId;
      }

      id = R.id.tvRemoveAds;
      TextView tvRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAds == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new RawAdHolderBinding((LinearLayout) rootView, lnrAdHolder, lnrAdView, tvRemoveAds);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
