/*
 * Holds typed references to the views of the activity_panelty_run layout so callers reach them
 * without repeated id lookups. Both inflate overloads produce the root view and hand it to bind,
 * and bind can also be called directly on a root that was inflated elsewhere. bind looks up
 * eighteen descendant views by id in a fixed order and builds the instance only when every one is
 * found; otherwise it throws, naming the first id it could not find. All fields are final, so the
 * references never change after construction.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityPaneltyRunBinding {
  /**
   * The layout's top view itself, not a descendant: bind casts the exact view it was given, so
   * this is the same object passed to bind and returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etOther;

  @NonNull
  public final EditText etRuns;

  @NonNull
  public final LinearLayout layDetail;

  @NonNull
  public final LinearLayout layRunChanges;

  @NonNull
  public final LinearLayout layoutButtonSaveOrNext;

  @NonNull
  public final LinearLayout layoutPenaltyRun;

  @NonNull
  public final RadioButton rbTeamA;

  @NonNull
  public final RadioButton rbTeamB;

  @NonNull
  public final RecyclerView recyclerRuns;

  @NonNull
  public final RecyclerView recyclerViewReasons;

  @NonNull
  public final RadioGroup rgTeams;

  @NonNull
  public final TextView tvRunCalculation;

  @NonNull
  public final TextView tvRunChanges;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleReason;

  @NonNull
  public final TextView tvTitleRuns;

  public ActivityPaneltyRunBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull EditText etOther, @NonNull EditText etRuns,
      @NonNull LinearLayout layDetail, @NonNull LinearLayout layRunChanges,
      @NonNull LinearLayout layoutButtonSaveOrNext, @NonNull LinearLayout layoutPenaltyRun,
      @NonNull RadioButton rbTeamA, @NonNull RadioButton rbTeamB, @NonNull RecyclerView recyclerRuns,
      @NonNull RecyclerView recyclerViewReasons, @NonNull RadioGroup rgTeams,
      @NonNull TextView tvRunCalculation, @NonNull TextView tvRunChanges, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleReason, @NonNull TextView tvTitleRuns) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etOther = etOther;
    this.etRuns = etRuns;
    this.layDetail = layDetail;
    this.layRunChanges = layRunChanges;
    this.layoutButtonSaveOrNext = layoutButtonSaveOrNext;
    this.layoutPenaltyRun = layoutPenaltyRun;
    this.rbTeamA = rbTeamA;
    this.rbTeamB = rbTeamB;
    this.recyclerRuns = recyclerRuns;
    this.recyclerViewReasons = recyclerViewReasons;
    this.rgTeams = rgTeams;
    this.tvRunCalculation = tvRunCalculation;
    this.tvRunChanges = tvRunChanges;
    this.tvTitle = tvTitle;
    this.tvTitleReason = tvTitleReason;
    this.tvTitleRuns = tvTitleRuns;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Every other field is a descendant of this view, so this is the one to attach or display.
    return rootView;
  }

  @NonNull
  public static ActivityPaneltyRunBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaneltyRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent but
    // leave the view detached, so the layout's own root comes back and can be given to bind.
    View root = inflater.inflate(R.layout.activity_panelty_run, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaneltyRunBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step sets id before its lookup and leaves the block on null, so the first absent view
    // in this order ends the search; e.g. if btnOk is absent, id is R.id.btnOk and the lookups
    // from etOther onward never run.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id; a view of a different class under this id fails with a ClassCastException at this
      // assignment instead of a null.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.etOther;
      EditText etOther = ViewBindings.findChildViewById(rootView, id);
      if (etOther == null) {
        break missingId;
      }

      id = R.id.etRuns;
      EditText etRuns = ViewBindings.findChildViewById(rootView, id);
      if (etRuns == null) {
        break missingId;
      }

      id = R.id.layDetail;
      LinearLayout layDetail = ViewBindings.findChildViewById(rootView, id);
      if (layDetail == null) {
        break missingId;
      }

      id = R.id.layRunChanges;
      LinearLayout layRunChanges = ViewBindings.findChildViewById(rootView, id);
      if (layRunChanges == null) {
        break missingId;
      }

      id = R.id.layoutButtonSaveOrNext;
      LinearLayout layoutButtonSaveOrNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonSaveOrNext == null) {
        break missingId;
      }

      id = R.id.layoutPenaltyRun;
      LinearLayout layoutPenaltyRun = ViewBindings.findChildViewById(rootView, id);
      if (layoutPenaltyRun == null) {
        break missingId;
      }

      id = R.id.rbTeamA;
      RadioButton rbTeamA = ViewBindings.findChildViewById(rootView, id);
      if (rbTeamA == null) {
        break missingId;
      }

      id = R.id.rbTeamB;
      RadioButton rbTeamB = ViewBindings.findChildViewById(rootView, id);
      if (rbTeamB == null) {
        break missingId;
      }

      id = R.id.recyclerRuns;
      RecyclerView recyclerRuns = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRuns == null) {
        break missingId;
      }

      id = R.id.recyclerViewReasons;
      RecyclerView recyclerViewReasons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReasons == null) {
        break missingId;
      }

      id = R.id.rgTeams;
      RadioGroup rgTeams = ViewBindings.findChildViewById(rootView, id);
      if (rgTeams == null) {
        break missingId;
      }

      id = R.id.tvRunCalculation;
      TextView tvRunCalculation = ViewBindings.findChildViewById(rootView, id);
      if (tvRunCalculation == null) {
        break missingId;
      }

      id = R.id.tvRunChanges;
      TextView tvRunChanges = ViewBindings.findChildViewById(rootView, id);
      if (tvRunChanges == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleReason;
      TextView tvTitleReason = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReason == null) {
        break missingId;
      }

      id = R.id.tvTitleRuns;
      TextView tvTitleRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRuns == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast requires the root to be a
      // LinearLayout, otherwise a ClassCastException is thrown here rather than the missing-view
      // error.
      return new ActivityPaneltyRunBinding((LinearLayout) rootView, btnCancel, btnOk, etOther,
          etRuns, layDetail, layRunChanges, layoutButtonSaveOrNext, layoutPenaltyRun, rbTeamA,
          rbTeamB, recyclerRuns, recyclerViewReasons, rgTeams, tvRunCalculation, tvRunChanges,
          tvTitle, tvTitleReason, tvTitleRuns);
    }
    // Turns the failing numeric id into its resource name, in the form package:id/entry, so the
    // message names the view, e.g. ending in id/btnOk.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, even though no null
    // reference was used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
