/*
 * Binds the current-form insights bottom sheet to typed view references. inflate builds the tree
 * from R.layout.insights_current_form_bottom_sheet_dialog, adds it to parent only when asked, and
 * calls bind. bind looks up three buttons, a divider image, a linear layout and two text views in
 * field order. It then passes them with the root to the constructor, or throws an exception naming
 * the first one that is absent.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class InsightsCurrentFormBottomSheetDialogBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnGoLive;

  @NonNull
  public final Button btnViewScoreCard;

  @NonNull
  public final Button btnWatchHighlight;

  @NonNull
  public final AppCompatImageView imgDivider;

  /**
   * Required like every other child, so a layout without this id cannot be bound.
   */
  @NonNull
  public final LinearLayout lnrWatchHighlight;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three Button parameters come first and share one type, so the argument order in bind must
   * match this order.
   */
  public InsightsCurrentFormBottomSheetDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGoLive, @NonNull Button btnViewScoreCard,
      @NonNull Button btnWatchHighlight, @NonNull AppCompatImageView imgDivider,
      @NonNull LinearLayout lnrWatchHighlight, @NonNull TextView tvNote, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGoLive = btnGoLive;
    this.btnViewScoreCard = btnViewScoreCard;
    this.btnWatchHighlight = btnWatchHighlight;
    this.imgDivider = imgDivider;
    this.lnrWatchHighlight = lnrWatchHighlight;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsightsCurrentFormBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only informs layout params, while attaching is done by hand below;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.insights_current_form_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsightsCurrentFormBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // id is assigned ahead of each lookup. For example, if only btnViewScoreCard is absent,
    // btnGoLive succeeds and the second lookup breaks. The exception then names btnViewScoreCard,
    // and the last five lookups never run.
    missingId: {
      id = R.id.btnGoLive;
      Button btnGoLive = ViewBindings.findChildViewById(rootView, id);
      if (btnGoLive == null) {
        break missingId;
      }

      id = R.id.btnViewScoreCard;
      Button btnViewScoreCard = ViewBindings.findChildViewById(rootView, id);
      if (btnViewScoreCard == null) {
        break missingId;
      }

      id = R.id.btnWatchHighlight;
      Button btnWatchHighlight = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchHighlight == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.lnrWatchHighlight;
      LinearLayout lnrWatchHighlight = ViewBindings.findChildViewById(rootView, id);
      if (lnrWatchHighlight == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast is the only type check on the root; any other root class throws
      // ClassCastException here.
      return new InsightsCurrentFormBottomSheetDialogBinding((RelativeLayout) rootView, btnGoLive,
          btnViewScoreCard, btnWatchHighlight, imgDivider, lnrWatchHighlight, tvNote, tvTitle);
    }
    // Only reached by a break, so id always names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
