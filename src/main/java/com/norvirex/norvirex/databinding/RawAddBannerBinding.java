/*
 * Holds final references to a RelativeLayout root and its ImageView child ivBannerView, built by
 * bind from an already inflated view. Callers reach the root through the public rootView field.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.norvirex.norvirex.R;

public final class RawAddBannerBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBannerView;

  public RawAddBannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBannerView) {
    this.rootView = rootView;
    this.ivBannerView = ivBannerView;
  }

  @NonNull
  public static RawAddBannerBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.ivBannerView;
      ImageView ivBannerView = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerView == null) {
        break missingId;
      }

      // This line runs only when ivBannerView exists; a root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new RawAddBannerBinding((RelativeLayout) rootView, ivBannerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
