/*
 * Wraps the badge_front_side layout, a SquaredLinearLayout root with one SquaredImageView inside.
 * inflate creates the tree and bind resolves that single child, returning the pair or throwing
 * with the resource name of the id it could not find.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.SquaredLinearLayout;
import com.norvirex.norvirex.R;

public final class BadgeFrontSideBinding {
  @NonNull
  public final SquaredLinearLayout rootView;

  @NonNull
  public final SquaredImageView imgBadgeFrontSide;

  public BadgeFrontSideBinding(@NonNull SquaredLinearLayout rootView,
      @NonNull SquaredImageView imgBadgeFrontSide) {
    this.rootView = rootView;
    this.imgBadgeFrontSide = imgBadgeFrontSide;
  }

  @NonNull
  public SquaredLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeFrontSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeFrontSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.badge_front_side, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeFrontSideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgBadgeFrontSide;
      // The search covers only views beneath rootView, so a root that is not a ViewGroup, or one
      // lacking this id, leads to the exception below.
      SquaredImageView imgBadgeFrontSide = ViewBindings.findChildViewById(rootView, id);
      if (imgBadgeFrontSide == null) {
        break missingId;
      }

      // The root is cast only once the image is found; a different root type raises
      // ClassCastException rather than the missing-view message.
      return new BadgeFrontSideBinding((SquaredLinearLayout) rootView, imgBadgeFrontSide);
    }
    // Only one lookup exists, so any failure here names imgBadgeFrontSide in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
