/*
 * Provides typed references into the team_invitaion_bottom_sheet_dialog layout. inflate produces
 * the tree without attaching it and passes its root to bind. bind resolves a button, a
 * CircleImageView, a RecyclerView and three texts by id in a set order. Only when all six are
 * found does it build the binding around the LinearLayout root. A missing view ends bind with an
 * exception instead of a partly filled object.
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
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Typed references to the views of the team_invitaion_bottom_sheet_dialog layout.
 * Instances come from bind, which fills every field or throws.
 */
public final class TeamInvitaionBottomSheetDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnJoinTeam;

  @NonNull
  public final CircleImageView imgTeam;

  /**
   * The binding only finds the RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recycleMembers;

  @NonNull
  public final TextView tvCaptainName;

  @NonNull
  public final TextView tvMemberTitle;

  @NonNull
  public final TextView tvTeamName;

  private TeamInvitaionBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnJoinTeam, @NonNull CircleImageView imgTeam,
      @NonNull RecyclerView recycleMembers, @NonNull TextView tvCaptainName,
      @NonNull TextView tvMemberTitle, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.btnJoinTeam = btnJoinTeam;
    this.imgTeam = imgTeam;
    this.recycleMembers = recycleMembers;
    this.tvCaptainName = tvCaptainName;
    this.tvMemberTitle = tvMemberTitle;
    this.tvTeamName = tvTeamName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamInvitaionBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds getRoot to a container or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamInvitaionBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added as the parent's last child after inflation, so
    // parent must be non-null then. The returned binding still wraps the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.team_invitaion_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamInvitaionBottomSheetDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btnJoinTeam;
      Button btnJoinTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinTeam == null) {
        break missingId;
      }

      id = R.id.imgTeam;
      // The type comes from the assignment target. If the view under R.id.imgTeam is not a
      // CircleImageView, the assignment throws ClassCastException instead of the missing-view
      // message.
      CircleImageView imgTeam = ViewBindings.findChildViewById(rootView, id);
      if (imgTeam == null) {
        break missingId;
      }

      id = R.id.recycleMembers;
      RecyclerView recycleMembers = ViewBindings.findChildViewById(rootView, id);
      if (recycleMembers == null) {
        break missingId;
      }

      id = R.id.tvCaptainName;
      TextView tvCaptainName = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptainName == null) {
        break missingId;
      }

      id = R.id.tvMemberTitle;
      TextView tvMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTitle == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new TeamInvitaionBottomSheetDialogBinding((LinearLayout) rootView, btnJoinTeam,
          imgTeam, recycleMembers, tvCaptainName, tvMemberTitle, tvTeamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
