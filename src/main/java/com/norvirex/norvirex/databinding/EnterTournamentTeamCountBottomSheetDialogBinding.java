/*
 * Gives typed access to the views of the enter_tournament_team_count_bottom_sheet_dialog layout: a
 * LinearLayout root, one button and one text field. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each required child by id, casts the root to LinearLayout and
 * returns a binding whose fields never change afterwards.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

/**
 * Typed references to the views of the enter_tournament_team_count_bottom_sheet_dialog layout.
 * Instances come from bind, which fills every field or throws.
 */
public final class EnterTournamentTeamCountBottomSheetDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText edtTeamCount;

  private EnterTournamentTeamCountBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDone, @NonNull EditText edtTeamCount) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.edtTeamCount = edtTeamCount;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterTournamentTeamCountBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterTournamentTeamCountBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the root is added by hand when attachToParent is set, so
    // bind always gets the layout's own root rather than the parent. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.enter_tournament_team_count_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterTournamentTeamCountBottomSheetDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first miss wins. If btnDone is found but edtTeamCount
      // is not, id still holds R.id.edtTeamCount at the break, so the message names that view.
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.edtTeamCount;
      EditText edtTeamCount = ViewBindings.findChildViewById(rootView, id);
      if (edtTeamCount == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-view message.
      return new EnterTournamentTeamCountBottomSheetDialogBinding((LinearLayout) rootView, btnDone,
          edtTeamCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
