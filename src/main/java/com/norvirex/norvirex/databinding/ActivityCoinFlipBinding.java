/*
 * Binds the activity_coin_flip layout's root LinearLayout and its six required children, two
 * buttons, two image views and two text views, into final fields. Both inflate overloads build the
 * tree and pass its root to bind, which looks up each child by id in a fixed order. If any lookup
 * fails, bind throws a NullPointerException naming the first missing view, so a returned binding
 * always has every field set.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityCoinFlipBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a layout root of any other class fails
   * with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final AppCompatImageView ivLine;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTryAgain;

  public ActivityCoinFlipBinding(@NonNull LinearLayout rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull AppCompatImageView ivCoin,
      @NonNull AppCompatImageView ivLine, @NonNull TextView tvTitle, @NonNull TextView tvTryAgain) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivCoin = ivCoin;
    this.ivLine = ivLine;
    this.tvTitle = tvTitle;
    this.tvTryAgain = tvTryAgain;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinFlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinFlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root; parent is still
    // passed so layout params for the root are built against it.
    View root = inflater.inflate(R.layout.activity_coin_flip, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinFlipBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out of this block on a null leaves id naming the
    // first missing view in the listed order; later views are not checked.
    missingId: {
      id = R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivLine;
      AppCompatImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTryAgain;
      TextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new ActivityCoinFlipBinding((LinearLayout) rootView, btnNegative, btnPositive, ivCoin,
          ivLine, tvTitle, tvTryAgain);
    }
    // getResourceName gives the id's package:id/name form, making the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
