/*
 * Binds the live-stream terms bottom sheet, a RelativeLayout with a divider image and five text
 * views. inflate builds it from R.layout.live_stream_terms_bottom_sheet_dialog, attaches it to
 * parent only on request, and passes the root to bind. bind checks each child by id in field
 * order, then builds the binding or throws an exception naming the first absent view.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class LiveStreamTermsBottomSheetDialogBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final TextView tvHelpLine;

  @NonNull
  public final TextView tvPara1;

  @NonNull
  public final TextView tvPara2;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references unchecked; only bind makes sure they are non-null.
   */
  public LiveStreamTermsBottomSheetDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDivider, @NonNull TextView tvHelpLine, @NonNull TextView tvPara1,
      @NonNull TextView tvPara2, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgDivider = imgDivider;
    this.tvHelpLine = tvHelpLine;
    this.tvPara1 = tvPara1;
    this.tvPara2 = tvPara2;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStreamTermsBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so layout params fit it, but attachment is left to addView below; a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.live_stream_terms_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStreamTermsBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // A break exits with id set to the failed lookup. If tvPara1 and tvPara2 are both missing, the
    // message names tvPara1 because it is looked up first.
    missingId: {
      id = R.id.imgDivider;
      ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.tvHelpLine;
      TextView tvHelpLine = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpLine == null) {
        break missingId;
      }

      id = R.id.tvPara1;
      TextView tvPara1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPara1 == null) {
        break missingId;
      }

      id = R.id.tvPara2;
      TextView tvPara2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPara2 == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all six
      // children were found.
      return new LiveStreamTermsBottomSheetDialogBinding((RelativeLayout) rootView, imgDivider,
          tvHelpLine, tvPara1, tvPara2, tvSubTitle, tvTitle);
    }
    // getResourceName converts the numeric id into its name so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
