/*
 * Binds a layout rooted in a LinearLayout to typed references for two image views, an inner
 * LinearLayout, six TextViews and an AutofitTextView. The static bind method looks up these ten
 * children by resource ID in field order. It builds the binding only if all ten are found, and
 * otherwise throws an exception naming the first ID that was missing. Callers pass in a root they
 * have already inflated.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.AutofitTextView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawCommentaryBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final LinearLayout lnrTop;

  @NonNull
  public final TextView tvBall;

  @NonNull
  public final TextView tvBallDetail;

  @NonNull
  public final TextView tvBallDetailExtra;

  /**
   * Because the field type is AutofitTextView, the view with ID tvBallLabel must be that class or
   * a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final AutofitTextView tvBallLabel;

  @NonNull
  public final TextView tvOutDetail;

  @NonNull
  public final TextView txtOverCount;

  @NonNull
  public final TextView txtOverRun;

  public RawCommentaryBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivDownload,
      @NonNull AppCompatImageView ivPlay, @NonNull LinearLayout lnrTop, @NonNull TextView tvBall,
      @NonNull TextView tvBallDetail, @NonNull TextView tvBallDetailExtra,
      @NonNull AutofitTextView tvBallLabel, @NonNull TextView tvOutDetail,
      @NonNull TextView txtOverCount, @NonNull TextView txtOverRun) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivPlay = ivPlay;
    this.lnrTop = lnrTop;
    this.tvBall = tvBall;
    this.tvBallDetail = tvBallDetail;
    this.tvBallDetailExtra = tvBallDetailExtra;
    this.tvBallLabel = tvBallLabel;
    this.tvOutDetail = tvOutDetail;
    this.txtOverCount = txtOverCount;
    this.txtOverRun = txtOverRun;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawCommentaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block to the throw below, with id still set to the ID
    // that failed.
    missingId: {
      id = R.id.ivDownload;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // The layout ID lnr_top is stored in the field lnrTop, as are txt_over_count and
      // txt_over_run further down. Renaming an ID in the layout means changing the matching R.id
      // reference here.
      id = R.id.lnr_top;
      LinearLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.tvBall;
      TextView tvBall = ViewBindings.findChildViewById(rootView, id);
      if (tvBall == null) {
        break missingId;
      }

      id = R.id.tvBallDetail;
      TextView tvBallDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBallDetail == null) {
        break missingId;
      }

      id = R.id.tvBallDetailExtra;
      TextView tvBallDetailExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvBallDetailExtra == null) {
        break missingId;
      }

      id = R.id.tvBallLabel;
      AutofitTextView tvBallLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBallLabel == null) {
        break missingId;
      }

      id = R.id.tvOutDetail;
      TextView tvOutDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOutDetail == null) {
        break missingId;
      }

      id = R.id.txt_over_count;
      TextView txtOverCount = ViewBindings.findChildViewById(rootView, id);
      if (txtOverCount == null) {
        break missingId;
      }

      id = R.id.txt_over_run;
      TextView txtOverRun = ViewBindings.findChildViewById(rootView, id);
      if (txtOverRun == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten children were found, so a root of
      // another type fails here with a ClassCastException.
      return new RawCommentaryBinding((LinearLayout) rootView, ivDownload, ivPlay, lnrTop, tvBall,
          tvBallDetail, tvBallDetailExtra, tvBallLabel, tvOutDetail, txtOverCount, txtOverRun);
    }
    // Resolves the failed numeric ID to its resource name so the exception names the missing view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
