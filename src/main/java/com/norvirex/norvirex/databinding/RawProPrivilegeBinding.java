/*
 * Wraps a view tree whose root is a RelativeLayout holding two Lottie animation views, found by id
 * in bind and kept in final fields. bind throws a NullPointerException naming the first id it
 * cannot find, and casts the root only after both lookups succeed.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.norvirex.R;

public final class RawProPrivilegeBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieProPrivilege;

  @NonNull
  public final LottieAnimationView lottieShimmer;

  /**
   * Same object as rootView: bind fills both from the one cast of the root, so either field
   * reaches the same layout.
   */
  @NonNull
  public final RelativeLayout rawProPrivilege;

  public RawProPrivilegeBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieProPrivilege, @NonNull LottieAnimationView lottieShimmer,
      @NonNull RelativeLayout rawProPrivilege) {
    this.rootView = rootView;
    this.lottieProPrivilege = lottieProPrivilege;
    this.lottieShimmer = lottieShimmer;
    this.rawProPrivilege = rawProPrivilege;
  }

  @NonNull
  public static RawProPrivilegeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.lottieProPrivilege;
      LottieAnimationView lottieProPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (lottieProPrivilege == null) {
        break missingId;
      }

      id = R.id.lottieShimmer;
      LottieAnimationView lottieShimmer = ViewBindings.findChildViewById(rootView, id);
      if (lottieShimmer == null) {
        break missingId;
      }

      RelativeLayout rawProPrivilege = (RelativeLayout) rootView;

      return new RawProPrivilegeBinding((RelativeLayout) rootView, lottieProPrivilege, lottieShimmer,
          rawProPrivilege);
    }
    // id still holds the lookup that failed, so lottieShimmer is named only if lottieProPrivilege
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
