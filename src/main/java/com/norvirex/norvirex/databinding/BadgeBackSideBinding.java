/*
 * Wraps the badge_back_side layout, a SquaredFrameLayout root holding another SquaredFrameLayout
 * and a CircleImageView. inflate creates the tree, either detached or added to a parent, and bind
 * resolves both children or throws with the name of the first missing id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.SquaredFrameLayout;
import com.norvirex.norvirex.R;

public final class BadgeBackSideBinding {
  @NonNull
  public final SquaredFrameLayout rootView;

  @NonNull
  public final SquaredFrameLayout frmMain;

  @NonNull
  public final CircleImageView imgBadgeBackSide;

  public BadgeBackSideBinding(@NonNull SquaredFrameLayout rootView,
      @NonNull SquaredFrameLayout frmMain, @NonNull CircleImageView imgBadgeBackSide) {
    this.rootView = rootView;
    this.frmMain = frmMain;
    this.imgBadgeBackSide = imgBadgeBackSide;
  }

  @NonNull
  public SquaredFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeBackSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeBackSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.badge_back_side, parent, false);
    // When attaching, parent must be non-null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeBackSideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.frmMain;
      // frmMain has the root's type but is found with findChildViewById, which searches only below
      // rootView, so it must be a distinct descendant, not the root itself.
      SquaredFrameLayout frmMain = ViewBindings.findChildViewById(rootView, id);
      if (frmMain == null) {
        break missingId;
      }

      id = R.id.imgBadgeBackSide;
      CircleImageView imgBadgeBackSide = ViewBindings.findChildViewById(rootView, id);
      if (imgBadgeBackSide == null) {
        break missingId;
      }

      // The cast to SquaredFrameLayout runs after both lookups succeed and throws
      // ClassCastException for a root of another type.
      return new BadgeBackSideBinding((SquaredFrameLayout) rootView, frmMain, imgBadgeBackSide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
