/*
 * Exposes the activity_moments_of_match layout, a RelativeLayout root with a button and a
 * FrameLayout container, as typed fields. inflate inflates the layout and passes the root to bind.
 * bind looks up both children and throws, naming the first one absent.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

public final class ActivityMomentsOfMatchBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  /**
   * Held as a plain FrameLayout; nothing here puts content into it.
   */
  @NonNull
  public final FrameLayout layContainer;

  public ActivityMomentsOfMatchBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull FrameLayout layContainer) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.layContainer = layContainer;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentsOfMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentsOfMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attaching happens below, and requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_moments_of_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentsOfMatchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported after the block.
    int id;
    // If btnDone is missing, id stays at R.id.btnDone and layContainer is never looked up.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.layContainer;
      FrameLayout layContainer = ViewBindings.findChildViewById(rootView, id);
      if (layContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though both
      // children were found.
      return new ActivityMomentsOfMatchBinding((RelativeLayout) rootView, btnDone, layContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
