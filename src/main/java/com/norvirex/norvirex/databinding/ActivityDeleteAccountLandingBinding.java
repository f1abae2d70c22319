/*
 * Binds the views of the activity_delete_account_landing layout, whose root is a RelativeLayout,
 * to typed final fields. inflate creates the tree and passes it to bind. bind looks up eight child
 * views by id and builds the binding only when all of them are present; otherwise it throws with
 * the name of the first missing id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.AdvancedWebView;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

public final class ActivityDeleteAccountLandingBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layNoInternet;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as the platform TextView, while the buttons and web view use project view classes, so
   * its lookup in bind returns that platform type.
   */
  @NonNull
  public final TextView tvNoInternet;

  @NonNull
  public final AdvancedWebView webView;

  public ActivityDeleteAccountLandingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnNext, @NonNull Button btnTryAgain,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout layNoInternet,
      @NonNull ProgressBar progressBar, @NonNull TextView tvNoInternet,
      @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.btnTryAgain = btnTryAgain;
    this.layBottom = layBottom;
    this.layNoInternet = layNoInternet;
    this.progressBar = progressBar;
    this.tvNoInternet = tvNoInternet;
    this.webView = webView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other inflate: the parent supplies layout params only, and the explicit
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_delete_account_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountLandingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order from btnCancel to webView. If, say, progressBar and webView are
    // both absent, id still holds progressBar's id when the block is left, and only that one is
    // reported.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layNoInternet;
      LinearLayout layNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layNoInternet == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvNoInternet;
      TextView tvNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      id = R.id.webView;
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; a different root fails here with
      // ClassCastException even after every child is found.
      return new ActivityDeleteAccountLandingBinding((RelativeLayout) rootView, btnCancel, btnNext,
          btnTryAgain, layBottom, layNoInternet, progressBar, tvNoInternet, webView);
    }
    // The failing id is resolved to its resource name for the message, and the exception stops
    // bind before any partly filled binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
