/*
 * Gives typed, non-null access to the views of the bonus point dialog layout: a name, points,
 * total and bonus input for team A, the same four for team B, plus a title, submit and cancel
 * buttons and two containers. The layout is obtained either through inflate, which creates it and
 * calls bind, or by calling bind on an existing root. bind looks up thirteen child IDs in order
 * and constructs the binding only when all are found; otherwise it throws.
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

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawDialogFragmentBonusPointBinding {
  /**
   * bind casts its argument to RelativeLayout, so the layout's top element has to be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * Bonus inputs for team A and team B; bind resolves A before B, so when both are absent the
   * error names the team A field.
   */
  @NonNull
  public final EditText etTeamABonusPoint;

  @NonNull
  public final EditText etTeamBBonusPoint;

  @NonNull
  public final LinearLayout layTop;

  /**
   * bind assigns the view under this ID to a LinearLayout variable, so a different view type there
   * fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final LinearLayout layoutRadioButton;

  @NonNull
  public final TextView tvTeamAName;

  @NonNull
  public final TextView tvTeamAPoints;

  @NonNull
  public final TextView tvTeamATotal;

  @NonNull
  public final TextView tvTeamBName;

  @NonNull
  public final TextView tvTeamBPoints;

  @NonNull
  public final TextView tvTeamBTotal;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores references only; callers that want the layout checked go through bind.
   */
  public RawDialogFragmentBonusPointBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSubmit, @NonNull EditText etTeamABonusPoint,
      @NonNull EditText etTeamBBonusPoint, @NonNull LinearLayout layTop,
      @NonNull LinearLayout layoutRadioButton, @NonNull TextView tvTeamAName,
      @NonNull TextView tvTeamAPoints, @NonNull TextView tvTeamATotal,
      @NonNull TextView tvTeamBName, @NonNull TextView tvTeamBPoints,
      @NonNull TextView tvTeamBTotal, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etTeamABonusPoint = etTeamABonusPoint;
    this.etTeamBBonusPoint = etTeamBBonusPoint;
    this.layTop = layTop;
    this.layoutRadioButton = layoutRadioButton;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamAPoints = tvTeamAPoints;
    this.tvTeamATotal = tvTeamATotal;
    this.tvTeamBName = tvTeamBName;
    this.tvTeamBPoints = tvTeamBPoints;
    this.tvTeamBTotal = tvTeamBTotal;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the bonus point layout with the parent supplying layout parameters only, then
   * attaches it when attachToParent is true (which requires a non-null parent) and binds it.
   */
  @NonNull
  public static RawDialogFragmentBonusPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raw_dialog_fragment_bonus_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawDialogFragmentBonusPointBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks out of this block to the throw below, leaving id at the failing ID. For
    // instance, a missing tvTeamBPoints stops after ten successful lookups, and tvTeamBTotal and
    // tvTitle are not checked.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etTeamABonusPoint;
      EditText etTeamABonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (etTeamABonusPoint == null) {
        break missingId;
      }

      id = R.id.etTeamBBonusPoint;
      EditText etTeamBBonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (etTeamBBonusPoint == null) {
        break missingId;
      }

      id = R.id.layTop;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.layoutRadioButton;
      LinearLayout layoutRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadioButton == null) {
        break missingId;
      }

      id = R.id.tvTeamAName;
      TextView tvTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTeamAPoints;
      TextView tvTeamAPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAPoints == null) {
        break missingId;
      }

      id = R.id.tvTeamATotal;
      TextView tvTeamATotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamATotal == null) {
        break missingId;
      }

      id = R.id.tvTeamBName;
      TextView tvTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBName == null) {
        break missingId;
      }

      id = R.id.tvTeamBPoints;
      TextView tvTeamBPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBPoints == null) {
        break missingId;
      }

      id = R.id.tvTeamBTotal;
      TextView tvTeamBTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBTotal == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root is cast here, so a root that is
      // not a RelativeLayout fails only after the lookups.
      return new RawDialogFragmentBonusPointBinding((RelativeLayout) rootView, btnCancel, btnSubmit,
          etTeamABonusPoint, etTeamBBonusPoint, layTop, layoutRadioButton, tvTeamAName, tvTeamAPoints,
          tvTeamATotal, tvTeamBName, tvTeamBPoints, tvTeamBTotal, tvTitle);
    }
    // Resource name of the failing ID, such as the entry for tvTeamBPoints in the case above,
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
