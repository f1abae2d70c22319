/*
 * Keeps references to the seven required child views of one inflated layout and its RelativeLayout
 * root. inflate creates the tree and hands it to bind; bind finds each view by ID and builds an
 * instance only when all seven exist, otherwise throwing a NullPointerException that names the
 * first missing ID.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class CloseLookingPostBottomSheetBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final Button btnSecondary;

  @NonNull
  public final EditText etComments;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  public CloseLookingPostBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPrimary, @NonNull Button btnSecondary, @NonNull EditText etComments,
      @NonNull AppCompatImageView imgDivider, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.etComments = etComments;
    this.imgDivider = imgDivider;
    this.recyclerView = recyclerView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Pass attachToParent true only with a non-null parent; the parent is asked to add the view
   * after inflation rather than during it.
   */
  @NonNull
  public static CloseLookingPostBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent contributes only layout params here, so bind receives the
    // inflated view itself rather than the parent.
    View root = inflater.inflate(R.layout.close_looking_post_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since it is cast to one when the instance is built; its
   * children, not rootView itself, are searched.
   */
  @NonNull
  public static CloseLookingPostBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID before searching, so a break out of this block leaves id pointing
    // at the view that was absent.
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

      id = R.id.etComments;
      EditText etComments = ViewBindings.findChildViewById(rootView, id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      // imgDivider is typed AppCompatImageView here; a view under this ID of an unrelated class
      // throws ClassCastException on assignment.
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CloseLookingPostBottomSheetBinding((RelativeLayout) rootView, btnPrimary,
          btnSecondary, etComments, imgDivider, recyclerView, tvDescription, tvTitle);
    }
    // For example, if recyclerView is absent the four earlier lookups succeed, id holds
    // R.id.recyclerView, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
