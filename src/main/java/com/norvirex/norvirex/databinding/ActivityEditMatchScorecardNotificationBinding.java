/*
 * Binds the five named views of activity_edit_match_scorecard_notification, two buttons, an inner
 * LinearLayout, a RecyclerView and a TextView, under a LinearLayout root. inflate creates the tree
 * and forwards its root to bind, which checks the five ids in order and either builds the instance
 * or throws a NullPointerException naming the first absent id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Typed references to the views of the activity_edit_match_scorecard_notification layout.
 * Instances come from bind, which fills every field or throws.
 */
public final class ActivityEditMatchScorecardNotificationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  /**
   * Found by id below the root, so it is never rootView itself, because findChildViewById searches
   * only descendants.
   */
  @NonNull
  public final LinearLayout layMain;

  /**
   * Only the view is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recycleChanges;

  @NonNull
  public final TextView tvNote;

  private ActivityEditMatchScorecardNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull LinearLayout layMain,
      @NonNull RecyclerView recycleChanges, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.layMain = layMain;
    this.recycleChanges = recycleChanges;
    this.tvNote = tvNote;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMatchScorecardNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, which receives the root through addView
   * before bind runs.
   */
  @NonNull
  public static ActivityEditMatchScorecardNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the new root, while parent still shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_edit_match_scorecard_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMatchScorecardNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    // Checks run btnCancel, btnDone, layMain, recycleChanges, tvNote; if btnDone and tvNote are
    // both absent, btnDone is the one reported.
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

      id = R.id.layMain;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.recycleChanges;
      RecyclerView recycleChanges = ViewBindings.findChildViewById(rootView, id);
      if (recycleChanges == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast to LinearLayout is the last
      // check.
      return new ActivityEditMatchScorecardNotificationBinding((LinearLayout) rootView, btnCancel,
          btnDone, layMain, recycleChanges, tvNote);
    }
    // getResourceName yields the package-qualified name, for example one ending in id/tvNote,
    // rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
