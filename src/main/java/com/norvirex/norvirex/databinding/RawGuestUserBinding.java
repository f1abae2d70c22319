/*
 * Binds a layout whose LinearLayout root contains btnLogin and loginMsg; bind looks both up by id
 * in that order and returns a binding only when both exist.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawGuestUserBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView loginMsg;

  public RawGuestUserBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull TextView loginMsg) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.loginMsg = loginMsg;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawGuestUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If btnLogin is missing, loginMsg is never looked up and the error names btnLogin.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.loginMsg;
      TextView loginMsg = ViewBindings.findChildViewById(rootView, id);
      if (loginMsg == null) {
        break missingId;
      }

      return new RawGuestUserBinding((LinearLayout) rootView, btnLogin, loginMsg);
    }
    // Converts the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
