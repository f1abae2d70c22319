/*
 * Holds typed references to the fourteen required child views of one inflated layout, plus its
 * RelativeLayout root. Either inflate builds the view tree and passes it to bind, or a caller
 * passes an existing tree to bind directly. bind looks up every child by ID in a fixed order and
 * calls the constructor only after all fourteen are found, so an instance built by bind holds no
 * null view. The first ID that cannot be found stops the lookup and is reported in a
 * NullPointerException.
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
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Every field is final and set once in the constructor, so each reference stays fixed for the life
 * of the binding.
 */
public final class ChangeScorerResumeBottomSheetDialogBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnResumeScoring;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final CircleImageView ivTeamA;

  @NonNull
  public final CircleImageView ivTeamB;

  @NonNull
  public final LinearLayout layTeamNameA1;

  @NonNull
  public final LinearLayout layTeamNameB1;

  @NonNull
  public final TextView tvScoreTeamA;

  @NonNull
  public final TextView tvScoreTeamB;

  @NonNull
  public final TextView tvScorerName;

  @NonNull
  public final TextView tvTeamNameA;

  @NonNull
  public final TextView tvTeamNameB;

  @NonNull
  public final TextView tvVs;

  @NonNull
  public final RelativeLayout viewVS;

  public ChangeScorerResumeBottomSheetDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnResumeScoring, @NonNull ImageView imgDivider,
      @NonNull CircleImageView ivTeamA, @NonNull CircleImageView ivTeamB,
      @NonNull LinearLayout layTeamNameA1, @NonNull LinearLayout layTeamNameB1,
      @NonNull TextView tvScoreTeamA, @NonNull TextView tvScoreTeamB, @NonNull TextView tvScorerName,
      @NonNull TextView tvTeamNameA, @NonNull TextView tvTeamNameB, @NonNull TextView tvVs,
      @NonNull RelativeLayout viewVS) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnResumeScoring = btnResumeScoring;
    this.imgDivider = imgDivider;
    this.ivTeamA = ivTeamA;
    this.ivTeamB = ivTeamB;
    this.layTeamNameA1 = layTeamNameA1;
    this.layTeamNameB1 = layTeamNameB1;
    this.tvScoreTeamA = tvScoreTeamA;
    this.tvScoreTeamB = tvScoreTeamB;
    this.tvScorerName = tvScorerName;
    this.tvTeamNameA = tvTeamNameA;
    this.tvTeamNameB = tvTeamNameB;
    this.tvVs = tvVs;
    this.viewVS = viewVS;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is called directly to add the
   * new view.
   */
  @NonNull
  public static ChangeScorerResumeBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attachToRoot false even when attaching is asked for; the parent,
    // if any, only supplies matching layout params, and the attach is done in the next step.
    View root = inflater.inflate(R.layout.change_scorer_resume_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the descendants of rootView, not rootView itself, and the root must be a
   * RelativeLayout or the final cast throws ClassCastException. A view found under the right ID
   * but of another class fails with ClassCastException at its assignment.
   */
  @NonNull
  public static ChangeScorerResumeBottomSheetDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup and not changed on failure, so after a break it still holds the
    // ID of the view that was not found.
    int id;
    // The lookups stop at the first miss, so only one missing view is ever reported: if btnCancel
    // and tvVs were both absent, the message names btnCancel alone.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnResumeScoring;
      Button btnResumeScoring = ViewBindings.findChildViewById(rootView, id);
      if (btnResumeScoring == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.ivTeamA;
      CircleImageView ivTeamA = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamA == null) {
        break missingId;
      }

      id = R.id.ivTeamB;
      CircleImageView ivTeamB = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamB == null) {
        break missingId;
      }

      id = R.id.layTeamNameA1;
      LinearLayout layTeamNameA1 = ViewBindings.findChildViewById(rootView, id);
      if (layTeamNameA1 == null) {
        break missingId;
      }

      id = R.id.layTeamNameB1;
      LinearLayout layTeamNameB1 = ViewBindings.findChildViewById(rootView, id);
      if (layTeamNameB1 == null) {
        break missingId;
      }

      id = R.id.tvScoreTeamA;
      TextView tvScoreTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTeamA == null) {
        break missingId;
      }

      id = R.id.tvScoreTeamB;
      TextView tvScoreTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTeamB == null) {
        break missingId;
      }

      id = R.id.tvScorerName;
      TextView tvScorerName = ViewBindings.findChildViewById(rootView, id);
      if (tvScorerName == null) {
        break missingId;
      }

      id = R.id.tvTeamNameA;
      TextView tvTeamNameA = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameA == null) {
        break missingId;
      }

      id = R.id.tvTeamNameB;
      TextView tvTeamNameB = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameB == null) {
        break missingId;
      }

      id = R.id.tvVs;
      TextView tvVs = ViewBindings.findChildViewById(rootView, id);
      if (tvVs == null) {
        break missingId;
      }

      id = R.id.viewVS;
      RelativeLayout viewVS = ViewBindings.findChildViewById(rootView, id);
      if (viewVS == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new ChangeScorerResumeBottomSheetDialogBinding((RelativeLayout) rootView, btnCancel,
          btnResumeScoring, imgDivider, ivTeamA, ivTeamB, layTeamNameA1, layTeamNameB1,
          tvScoreTeamA, tvScoreTeamB, tvScorerName, tvTeamNameA, tvTeamNameB, tvVs, viewVS);
    }
    // getResourceName turns the numeric ID into a readable name, one ending in id/tvVs if tvVs was
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
