/*
 * Binds the bonus runs dialog layout and exposes its eight child views as non-null typed fields,
 * among them a RecyclerView for a runs list and a run input. inflate creates the layout and hands
 * it to bind, and bind can also be called on a root the caller inflated. Lookups run in a fixed
 * order, and the first absent ID ends the process with a NullPointerException naming it.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawDialogFragmentBonusRunsBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText etRun;

  @NonNull
  public final CircleImageView ivBackground;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerviewRuns;

  @NonNull
  public final TextView tvRun;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalRuns;

  public RawDialogFragmentBonusRunsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull EditText etRun,
      @NonNull CircleImageView ivBackground, @NonNull RecyclerView recyclerviewRuns,
      @NonNull TextView tvRun, @NonNull TextView tvTitle, @NonNull TextView tvTotalRuns) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.etRun = etRun;
    this.ivBackground = ivBackground;
    this.recyclerviewRuns = recyclerviewRuns;
    this.tvRun = tvRun;
    this.tvTitle = tvTitle;
    this.tvTotalRuns = tvTotalRuns;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true the parent must be non-null, because addView is called on it
   * directly. The inflater receives the parent only for layout parameters.
   */
  @NonNull
  public static RawDialogFragmentBonusRunsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raw_dialog_fragment_bonus_runs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawDialogFragmentBonusRunsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If, say, recyclerviewRuns is missing, four lookups have succeeded and id equals
    // R.id.recyclerviewRuns. The break then skips straight to the throw, leaving tvRun, tvTitle
    // and tvTotalRuns unchecked.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.etRun;
      EditText etRun = ViewBindings.findChildViewById(rootView, id);
      if (etRun == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      CircleImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.recyclerviewRuns;
      RecyclerView recyclerviewRuns = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewRuns == null) {
        break missingId;
      }

      id = R.id.tvRun;
      TextView tvRun = ViewBindings.findChildViewById(rootView, id);
      if (tvRun == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalRuns;
      TextView tvTotalRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRuns == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after the lookups, so a root of another type passes every
      // lookup and then fails with ClassCastException.
      return new RawDialogFragmentBonusRunsBinding((RelativeLayout) rootView, btnCancel, btnDone,
          etRun, ivBackground, recyclerviewRuns, tvRun, tvTitle, tvTotalRuns);
    }
    // Resource name for the ID recorded when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
