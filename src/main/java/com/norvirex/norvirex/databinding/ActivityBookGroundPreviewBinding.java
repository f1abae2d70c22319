/*
 * Binds the ground booking preview layout, exposing a cancel and a done button, an image and six
 * text views for the booking details. inflate produces the layout root without attaching it, adds
 * it to a parent when asked, and then hands it to bind. bind finds all nine children by id in a
 * fixed order. It builds the holder only when none is missing, and otherwise throws a
 * NullPointerException naming the first id not found.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityBookGroundPreviewBinding {
  /**
   * Top-level container of the layout; getRoot hands back this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvBookForBothTeam;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvGroundName;

  @NonNull
  public final TextView tvSlotName;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Keeps each view as passed with no null checks; bind is the route that verifies every child
   * exists.
   */
  public ActivityBookGroundPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull ImageView ivImage,
      @NonNull TextView tvBookForBothTeam, @NonNull TextView tvContactName,
      @NonNull TextView tvContactNumber, @NonNull TextView tvGroundName,
      @NonNull TextView tvSlotName, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.ivImage = ivImage;
    this.tvBookForBothTeam = tvBookForBothTeam;
    this.tvContactName = tvContactName;
    this.tvContactNumber = tvContactNumber;
    this.tvGroundName = tvGroundName;
    this.tvSlotName = tvSlotName;
    this.tvTeamName = tvTeamName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookGroundPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so nothing is attached and no container supplies
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookGroundPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself, which bind needs rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_book_ground_preview, parent, false);
    // Manual attach: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookGroundPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Since id is set before every lookup, a break lands on the error path with id naming the
    // first child not found, and later children are not searched.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvBookForBothTeam;
      TextView tvBookForBothTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvBookForBothTeam == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tvGroundName;
      TextView tvGroundName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundName == null) {
        break missingId;
      }

      id = R.id.tvSlotName;
      TextView tvSlotName = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotName == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout, even though every child
      // was found.
      return new ActivityBookGroundPreviewBinding((LinearLayout) rootView, btnCancel, btnDone,
          ivImage, tvBookForBothTeam, tvContactName, tvContactNumber, tvGroundName, tvSlotName,
          tvTeamName);
    }
    // For example, gives "com.norvirex.norvirex:id/tvSlotName" when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
