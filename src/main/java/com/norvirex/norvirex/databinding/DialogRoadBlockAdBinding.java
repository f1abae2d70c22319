/*
 * Wraps the dialog_road_block_ad layout's root LinearLayout and five child views in one object, so
 * callers read typed fields instead of calling findViewById. Both inflate overloads build the view
 * tree and hand it to bind. bind looks up each required id in a fixed order and either returns an
 * instance with every field set or throws, naming the first id it could not find.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Typed references to the views of the dialog_road_block_ad layout.
 * Instances come from bind, which fills every field or throws.
 */
public final class DialogRoadBlockAdBinding {
  /**
   * Held privately and exposed through getRoot. bind casts the passed view to LinearLayout, so a
   * root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAdBanner;

  @NonNull
  public final ImageView imgCloseAd;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rtlMainContent;

  @NonNull
  public final TextView tvAdCloseTimer;

  private DialogRoadBlockAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAdBanner,
      @NonNull ImageView imgCloseAd, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rtlMainContent, @NonNull TextView tvAdCloseTimer) {
    this.rootView = rootView;
    this.imgAdBanner = imgAdBanner;
    this.imgCloseAd = imgCloseAd;
    this.progressBar = progressBar;
    this.rtlMainContent = rtlMainContent;
    this.tvAdCloseTimer = tvAdCloseTimer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoadBlockAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the inflated root are ignored and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoadBlockAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become params of the parent's
    // type, and attaching happens in the next step. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_road_block_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoadBlockAdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.imgAdBanner;
      ImageView imgAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgAdBanner == null) {
        break missingId;
      }

      id = R.id.imgCloseAd;
      ImageView imgCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseAd == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rtlMainContent;
      RelativeLayout rtlMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rtlMainContent == null) {
        break missingId;
      }

      id = R.id.tvAdCloseTimer;
      TextView tvAdCloseTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvAdCloseTimer == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new DialogRoadBlockAdBinding((LinearLayout) rootView, imgAdBanner, imgCloseAd,
          progressBar, rtlMainContent, tvAdCloseTimer);
    }
    // id still holds the lookup that failed. For example, if the banner is found but imgCloseAd is
    // absent, id is R.id.imgCloseAd and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
