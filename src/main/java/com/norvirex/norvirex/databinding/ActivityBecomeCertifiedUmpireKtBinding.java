/*
 * Holds typed references to the umpire certification layout: two buttons, an image, an animation
 * view, a list and two text views. inflate creates the layout without attaching it, adds it to a
 * parent only on request, and then calls bind. bind finds each of the seven children by id in a
 * fixed order. It builds the holder only when every lookup succeeds; otherwise it throws a
 * NullPointerException carrying the resource name of the id that failed.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityBecomeCertifiedUmpireKtBinding {
  /**
   * The layout's own top-level view; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final Button btnSecondary;

  @NonNull
  public final AppCompatImageView ivUmpire;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvNote;

  /**
   * Takes the views as given without null checks; only bind guarantees they were all found.
   */
  public ActivityBecomeCertifiedUmpireKtBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPrimary, @NonNull Button btnSecondary,
      @NonNull AppCompatImageView ivUmpire, @NonNull LottieAnimationView lottie,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvHeading, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.ivUmpire = ivUmpire;
    this.lottie = lottie;
    this.recyclerView = recyclerView;
    this.tvHeading = tvHeading;
    this.tvNote = tvNote;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBecomeCertifiedUmpireKtBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is neither attached nor given
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBecomeCertifiedUmpireKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_become_certified_umpire_kt, parent, false);
    // When attaching, parent must not be null or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBecomeCertifiedUmpireKtBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id always holds the value last searched for, so leaving this block by break reports exactly
    // the lookup that returned null.
    missingId: {
      id = R.id.btnPrimary;
      Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.ivUmpire;
      AppCompatImageView ivUmpire = ViewBindings.findChildViewById(rootView, id);
      if (ivUmpire == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityBecomeCertifiedUmpireKtBinding((LinearLayout) rootView, btnPrimary,
          btnSecondary, ivUmpire, lottie, recyclerView, tvHeading, tvNote);
    }
    // For example, gives "com.norvirex.norvirex:id/lottie" when the animation view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
