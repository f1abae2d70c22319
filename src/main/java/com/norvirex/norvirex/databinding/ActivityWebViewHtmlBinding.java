/*
 * Wraps the activity_web_view_html layout: inflate builds the tree, and bind collects a retry
 * button, a no-internet layout and message, a progress bar and an AdvancedWebView from beneath the
 * root. bind throws a NullPointerException naming the first id it cannot find. The root
 * RelativeLayout is exposed twice, as rootView and rtlMainContainer, which are the same object.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.AdvancedWebView;
import com.norvirex.norvirex.R;

public final class ActivityWebViewHtmlBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final LinearLayout layNoInternet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rtlMainContainer;

  @NonNull
  public final TextView tvNoInternet;

  @NonNull
  public final AdvancedWebView webView;

  /**
   * rootView and rtlMainContainer are both RelativeLayout, so swapping them still compiles; bind
   * passes the same object for both.
   */
  public ActivityWebViewHtmlBinding(@NonNull RelativeLayout rootView, @NonNull Button btnTryAgain,
      @NonNull LinearLayout layNoInternet, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rtlMainContainer, @NonNull TextView tvNoInternet,
      @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.layNoInternet = layNoInternet;
    this.progressBar = progressBar;
    this.rtlMainContainer = rtlMainContainer;
    this.tvNoInternet = tvNoInternet;
    this.webView = webView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static ActivityWebViewHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.activity_web_view_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewHtmlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnTryAgain;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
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

      // Taken by cast rather than by a lookup, because findChildViewById only searches below
      // rootView; id is not updated, and a root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups.
      RelativeLayout rtlMainContainer = (RelativeLayout) rootView;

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

      return new ActivityWebViewHtmlBinding((RelativeLayout) rootView, btnTryAgain, layNoInternet,
          progressBar, rtlMainContainer, tvNoInternet, webView);
    }
    // id holds the first lookup that returned null, e.g. R.id.tvNoInternet if the first three
    // views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
