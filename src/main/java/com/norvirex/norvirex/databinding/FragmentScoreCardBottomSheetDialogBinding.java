/*
 * Binds the layout R.layout.fragment_score_card_bottom_sheet_dialog to typed fields: one
 * LinearLayout container and a set of text views. inflate creates the tree and passes the root to
 * bind. bind searches for each required child by id in declaration order and builds the binding
 * only when every one is present. None of this layout's fields is an included block, unlike the
 * other bindings in the document, so bind makes no nested bind call. The first id that is absent
 * ends the search and is reported in a NullPointerException.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentScoreCardBottomSheetDialogBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final TextView tvAtThisTime;

  @NonNull
  public final TextView tvLastFiveOvers;

  @NonNull
  public final TextView tvLastFiveOversText;

  @NonNull
  public final TextView tvLastOvers;

  @NonNull
  public final TextView tvLastOversText;

  @NonNull
  public final TextView tvLastWicket;

  @NonNull
  public final TextView tvPartnership;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTargetTitle;

  /**
   * Stores the references as given. Nine parameters in a row are TextViews, so passing tvLastOvers
   * where tvLastOversText belongs would compile and bind the wrong view. The argument order in
   * bind must follow this list.
   */
  public FragmentScoreCardBottomSheetDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layMain, @NonNull TextView tvAtThisTime,
      @NonNull TextView tvLastFiveOvers, @NonNull TextView tvLastFiveOversText,
      @NonNull TextView tvLastOvers, @NonNull TextView tvLastOversText,
      @NonNull TextView tvLastWicket, @NonNull TextView tvPartnership, @NonNull TextView tvTarget,
      @NonNull TextView tvTargetTitle) {
    this.rootView = rootView;
    this.layMain = layMain;
    this.tvAtThisTime = tvAtThisTime;
    this.tvLastFiveOvers = tvLastFiveOvers;
    this.tvLastFiveOversText = tvLastFiveOversText;
    this.tvLastOvers = tvLastOvers;
    this.tvLastOversText = tvLastOversText;
    this.tvLastWicket = tvLastWicket;
    this.tvPartnership = tvPartnership;
    this.tvTarget = tvTarget;
    this.tvTargetTitle = tvTargetTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreCardBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it.
    View root = inflater.inflate(R.layout.fragment_score_card_bottom_sheet_dialog, parent, false);
    // parent must not be null when attachToParent is true. Attaching happens before bind, so a
    // failed bind leaves the root already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreCardBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each search lets the code after the block report the exact view that
      // failed. For example, if layMain and tvAtThisTime are found but tvLastFiveOvers is not, the
      // message names R.id.tvLastFiveOvers.
      id = R.id.layMain;
      // findChildViewById looks only below rootView and returns null when nothing has the id. A
      // match of another class throws a ClassCastException at this assignment instead of breaking
      // out.
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.tvAtThisTime;
      TextView tvAtThisTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAtThisTime == null) {
        break missingId;
      }

      id = R.id.tvLastFiveOvers;
      TextView tvLastFiveOvers = ViewBindings.findChildViewById(rootView, id);
      if (tvLastFiveOvers == null) {
        break missingId;
      }

      id = R.id.tvLastFiveOversText;
      TextView tvLastFiveOversText = ViewBindings.findChildViewById(rootView, id);
      if (tvLastFiveOversText == null) {
        break missingId;
      }

      id = R.id.tvLastOvers;
      TextView tvLastOvers = ViewBindings.findChildViewById(rootView, id);
      if (tvLastOvers == null) {
        break missingId;
      }

      id = R.id.tvLastOversText;
      TextView tvLastOversText = ViewBindings.findChildViewById(rootView, id);
      if (tvLastOversText == null) {
        break missingId;
      }

      id = R.id.tvLastWicket;
      TextView tvLastWicket = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWicket == null) {
        break missingId;
      }

      id = R.id.tvPartnership;
      TextView tvPartnership = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnership == null) {
        break missingId;
      }

      id = R.id.tvTarget;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tvTargetTitle;
      TextView tvTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTitle == null) {
        break missingId;
      }

      // The arguments are positional and mostly of one type, so their order here must match the
      // constructor. The root cast happens only after all lookups pass.
      return new FragmentScoreCardBottomSheetDialogBinding((RelativeLayout) rootView, layMain,
          tvAtThisTime, tvLastFiveOvers, tvLastFiveOversText, tvLastOvers, tvLastOversText,
          tvLastWicket, tvPartnership, tvTarget, tvTargetTitle);
    }
    // Only a break reaches this point. getResourceName converts the failed int id into the
    // package:type/entry text of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
