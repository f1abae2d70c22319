/*
 * Holds typed references to the views of the schedule editing dialog: date, time, ground and
 * team-name text views, a top container, a title, and submit and cancel buttons. inflate builds
 * the layout and passes its root to bind. bind resolves the eight IDs in order and builds the
 * binding only when all are present; otherwise it throws a NullPointerException with the missing
 * ID's resource name.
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
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawDialogFragmentEditScheduleBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout layTop;

  /**
   * tvDate, tvGround and tvTime are bound as TextView, like the labels; this binding holds no
   * EditText.
   */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGround;

  @NonNull
  public final TextView tvTeamNames;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public RawDialogFragmentEditScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSubmit, @NonNull LinearLayout layTop,
      @NonNull TextView tvDate, @NonNull TextView tvGround, @NonNull TextView tvTeamNames,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.layTop = layTop;
    this.tvDate = tvDate;
    this.tvGround = tvGround;
    this.tvTeamNames = tvTeamNames;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so the parent only supplies layout parameters; attachToParent true
   * then adds the root, which needs a non-null parent.
   */
  @NonNull
  public static RawDialogFragmentEditScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raw_dialog_fragment_edit_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawDialogFragmentEditScheduleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Example: with tvGround absent, the first four lookups succeed and id becomes R.id.tvGround.
    // The break then jumps past the return, so tvTeamNames, tvTime and tvTitle are not checked.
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

      id = R.id.layTop;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGround;
      TextView tvGround = ViewBindings.findChildViewById(rootView, id);
      if (tvGround == null) {
        break missingId;
      }

      id = R.id.tvTeamNames;
      TextView tvTeamNames = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNames == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only once every ID has been found.
      return new RawDialogFragmentEditScheduleBinding((RelativeLayout) rootView, btnCancel,
          btnSubmit, layTop, tvDate, tvGround, tvTeamNames, tvTime, tvTitle);
    }
    // Converts the recorded ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
