/*
 * Binds a LinearLayout root containing one button, exposed as btnRetry, and getRoot returns that
 * root. bind looks up the single child id and throws NullPointerException naming it if absent, so
 * a returned binding never holds a null button.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.norvirex.norvirex.R;

public final class RawNoInternetConnectionBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnRetry;

  public RawNoInternetConnectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRetry) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawNoInternetConnectionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btnRetry;
      // Uses the platform android.widget.Button rather than the project's Button type; the cast at
      // this assignment fails if the view under this id is not a platform Button or a subclass of
      // it.
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      return new RawNoInternetConnectionBinding((LinearLayout) rootView, btnRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
