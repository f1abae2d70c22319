/*
 * Binds the highlight nudge bottom-sheet layout to its RelativeLayout root. The root holds a
 * button, a divider image, a squared image, two linear layouts and thirteen text views. inflate
 * builds the tree from R.layout.highlight_nudge_bottom_sheet_dialog, attaches it to parent only
 * when asked, and calls bind. bind looks up all eighteen children in field order, then either
 * builds the binding or throws an exception naming the first missing child. Callers then read and
 * update the views through the final public fields.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class HighlightNudgeBottomSheetDialogBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnWatchHighlight;

  /**
   * Typed as a plain ImageView, so only ImageView methods are available on it without a cast.
   */
  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final SquaredImageView ivPlayer;

  @NonNull
  public final LinearLayout layPOM;

  @NonNull
  public final LinearLayout linearLayoutGrid;

  @NonNull
  public final TextView tvAOvers;

  @NonNull
  public final TextView tvAScore;

  @NonNull
  public final TextView tvBOvers;

  @NonNull
  public final TextView tvBScore;

  /**
   * Found through R.id.tvBatingScore with exactly this spelling; bind fails if the layout lacks
   * that id.
   */
  @NonNull
  public final TextView tvBatingScore;

  @NonNull
  public final TextView tvBatting;

  @NonNull
  public final TextView tvBowling;

  @NonNull
  public final TextView tvBowlingScore;

  @NonNull
  public final TextView tvMatchResult;

  @NonNull
  public final TextView tvMatchStatus;

  @NonNull
  public final TextView tvTeamAName;

  @NonNull
  public final TextView tvTeamBName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Keeps each reference as given. Most of the nineteen parameters share the TextView type, so
   * swapping two in a call still compiles; bind passes them in declared order.
   */
  public HighlightNudgeBottomSheetDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnWatchHighlight, @NonNull ImageView imgDivider,
      @NonNull SquaredImageView ivPlayer, @NonNull LinearLayout layPOM,
      @NonNull LinearLayout linearLayoutGrid, @NonNull TextView tvAOvers, @NonNull TextView tvAScore,
      @NonNull TextView tvBOvers, @NonNull TextView tvBScore, @NonNull TextView tvBatingScore,
      @NonNull TextView tvBatting, @NonNull TextView tvBowling, @NonNull TextView tvBowlingScore,
      @NonNull TextView tvMatchResult, @NonNull TextView tvMatchStatus,
      @NonNull TextView tvTeamAName, @NonNull TextView tvTeamBName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnWatchHighlight = btnWatchHighlight;
    this.imgDivider = imgDivider;
    this.ivPlayer = ivPlayer;
    this.layPOM = layPOM;
    this.linearLayoutGrid = linearLayoutGrid;
    this.tvAOvers = tvAOvers;
    this.tvAScore = tvAScore;
    this.tvBOvers = tvBOvers;
    this.tvBScore = tvBScore;
    this.tvBatingScore = tvBatingScore;
    this.tvBatting = tvBatting;
    this.tvBowling = tvBowling;
    this.tvBowlingScore = tvBowlingScore;
    this.tvMatchResult = tvMatchResult;
    this.tvMatchStatus = tvMatchStatus;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamBName = tvTeamBName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighlightNudgeBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params, and adding to it happens
    // separately; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.highlight_nudge_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighlightNudgeBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // A break jumps past the return to the throw below, with id still holding the failed lookup.
    // For example, if tvMatchResult is absent after the first thirteen lookups succeed, the
    // remaining four lookups are skipped and the error names tvMatchResult.
    missingId: {
      id = R.id.btnWatchHighlight;
      Button btnWatchHighlight = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchHighlight == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.ivPlayer;
      // The generic lookup is cast to the type of the local variable. A view of another class
      // under this id therefore fails with ClassCastException instead of the missing-view error.
      SquaredImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.layPOM;
      LinearLayout layPOM = ViewBindings.findChildViewById(rootView, id);
      if (layPOM == null) {
        break missingId;
      }

      id = R.id.linearLayoutGrid;
      LinearLayout linearLayoutGrid = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutGrid == null) {
        break missingId;
      }

      id = R.id.tvAOvers;
      TextView tvAOvers = ViewBindings.findChildViewById(rootView, id);
      if (tvAOvers == null) {
        break missingId;
      }

      id = R.id.tvAScore;
      TextView tvAScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAScore == null) {
        break missingId;
      }

      id = R.id.tvBOvers;
      TextView tvBOvers = ViewBindings.findChildViewById(rootView, id);
      if (tvBOvers == null) {
        break missingId;
      }

      id = R.id.tvBScore;
      TextView tvBScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBScore == null) {
        break missingId;
      }

      id = R.id.tvBatingScore;
      TextView tvBatingScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBatingScore == null) {
        break missingId;
      }

      id = R.id.tvBatting;
      TextView tvBatting = ViewBindings.findChildViewById(rootView, id);
      if (tvBatting == null) {
        break missingId;
      }

      id = R.id.tvBowling;
      TextView tvBowling = ViewBindings.findChildViewById(rootView, id);
      if (tvBowling == null) {
        break missingId;
      }

      id = R.id.tvBowlingScore;
      TextView tvBowlingScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingScore == null) {
        break missingId;
      }

      id = R.id.tvMatchResult;
      TextView tvMatchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchResult == null) {
        break missingId;
      }

      id = R.id.tvMatchStatus;
      TextView tvMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchStatus == null) {
        break missingId;
      }

      id = R.id.tvTeamAName;
      TextView tvTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTeamBName;
      TextView tvTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root cast is the one check not
      // done by id, and it fails with ClassCastException if the layout root is not a
      // RelativeLayout.
      return new HighlightNudgeBottomSheetDialogBinding((RelativeLayout) rootView, btnWatchHighlight,
          imgDivider, ivPlayer, layPOM, linearLayoutGrid, tvAOvers, tvAScore, tvBOvers, tvBScore,
          tvBatingScore, tvBatting, tvBowling, tvBowlingScore, tvMatchResult, tvMatchStatus,
          tvTeamAName, tvTeamBName, tvTitle);
    }
    // Reached only by a break; for a missing tvTitle the message is the prefix plus the resource
    // name ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
