/*
 * Holds typed references to the views of a LinearLayout row: a CheckBox, two images and two text
 * views, plus layRoot, which is the root itself. bind looks up five children by id and takes
 * layRoot from the root by a cast. It stops with a NullPointerException that names the first id
 * not found. getRoot returns the root.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawVerifyTeamPlayerBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbTick;

  @NonNull
  public final AppCompatImageView ivDivider;

  @NonNull
  public final CircleImageView ivPlayer;

  /**
   * Same object as rootView; bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout layRoot;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvPlayerName;

  public RawVerifyTeamPlayerBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbTick,
      @NonNull AppCompatImageView ivDivider, @NonNull CircleImageView ivPlayer,
      @NonNull LinearLayout layRoot, @NonNull TextView tvMobile, @NonNull TextView tvPlayerName) {
    this.rootView = rootView;
    this.cbTick = cbTick;
    this.ivDivider = ivDivider;
    this.ivPlayer = ivPlayer;
    this.layRoot = layRoot;
    this.tvMobile = tvMobile;
    this.tvPlayerName = tvPlayerName;
  }

  /**
   * Returns rootView, which is the same object stored in layRoot.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawVerifyTeamPlayerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each lookup sets id first, so after a break id names the view that was missing.
    missingId: {
      id = R.id.cbTick;
      CheckBox cbTick = ViewBindings.findChildViewById(rootView, id);
      if (cbTick == null) {
        break missingId;
      }

      id = R.id.ivDivider;
      AppCompatImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.ivPlayer;
      CircleImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      // findChildViewById looks only at descendants, so the root is taken directly. A root that is
      // not a LinearLayout throws ClassCastException here, before tvMobile and tvPlayerName are
      // checked.
      LinearLayout layRoot = (LinearLayout) rootView;

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      // rootView and layRoot receive the same object.
      return new RawVerifyTeamPlayerBinding((LinearLayout) rootView, cbTick, ivDivider, ivPlayer,
          layRoot, tvMobile, tvPlayerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only ivPlayer is absent, cbTick and ivDivider are found, id stops at R.id.ivPlayer, and
    // its full resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
