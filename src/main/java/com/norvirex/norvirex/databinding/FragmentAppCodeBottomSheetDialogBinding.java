/*
 * Wraps the app-code bottom sheet layout. Its RelativeLayout root holds text views for a title,
 * description, code and expiry, copy and divider images, a share row and a progress bar. inflate
 * builds the layout without attaching and then calls bind. bind looks up ten children in a fixed
 * order, stops at the first one missing with a NullPointerException naming it, and otherwise
 * passes them all, with the cast root, to the constructor.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentAppCodeBottomSheetDialogBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Despite its name this is the LinearLayout found under R.id.btnShare, so code using it gets
   * container methods, not button ones.
   */
  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final LinearLayout layBadgeDetail;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAppCode;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExpiresIn;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores references. bind is what ensures each one was found, so callers using this
   * constructor directly must pass views from the matching layout.
   */
  public FragmentAppCodeBottomSheetDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnShare, @NonNull AppCompatImageView imgDivider,
      @NonNull AppCompatImageView ivCopy, @NonNull LinearLayout layBadgeDetail,
      @NonNull ProgressBar progressBar, @NonNull TextView tvAppCode, @NonNull TextView tvDesc,
      @NonNull TextView tvExpiresIn, @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.imgDivider = imgDivider;
    this.ivCopy = ivCopy;
    this.layBadgeDetail = layBadgeDetail;
    this.progressBar = progressBar;
    this.tvAppCode = tvAppCode;
    this.tvDesc = tvDesc;
    this.tvExpiresIn = tvExpiresIn;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true needs a non-null parent, which then receives the root through addView.
   * With false, parent only informs the root's layout params.
   */
  @NonNull
  public static FragmentAppCodeBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_code_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppCodeBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order and id keeps the last one tried, so when several views are
      // absent only the earliest in this list is reported. For instance, with ivCopy and tvTitle
      // both gone, the message names ivCopy.
      id = R.id.btnShare;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.layBadgeDetail;
      LinearLayout layBadgeDetail = ViewBindings.findChildViewById(rootView, id);
      if (layBadgeDetail == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAppCode;
      TextView tvAppCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAppCode == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvExpiresIn;
      TextView tvExpiresIn = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiresIn == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The RelativeLayout cast assumes the layout's
      // top element has that type and throws a ClassCastException otherwise.
      return new FragmentAppCodeBottomSheetDialogBinding((RelativeLayout) rootView, btnShare,
          imgDivider, ivCopy, layBadgeDetail, progressBar, tvAppCode, tvDesc, tvExpiresIn, tvShare,
          tvTitle);
    }
    // After a break, id holds the failing lookup's id, which becomes its package:id/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
