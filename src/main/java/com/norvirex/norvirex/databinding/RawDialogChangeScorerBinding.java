/*
 * Gives typed, final references to the views of the raw_dialog_change_scorer layout, so callers do
 * not repeat findViewById calls. Callers get an instance in one of two ways: inflate builds the
 * view tree from that layout and passes it to bind, or they call bind on a tree they already
 * inflated. bind looks up each of the 37 child views by ID under the root. Only when every lookup
 * succeeds does it pass them, with the root cast to RelativeLayout, to the constructor; otherwise
 * it throws. getRoot returns that same root for the caller to place in its window or dialog.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds no state beyond the view references, and nothing in it changes after construction.
 */
public final class RawDialogChangeScorerBinding {
  /**
   * Root of the inflated tree; bind casts whatever view it receives to RelativeLayout, so a layout
   * with any other root type fails with ClassCastException before an instance exists.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAddOffifications;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CardView cardPlayerInfo;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final SquaredImageView imgNewScorer;

  @NonNull
  public final SquaredImageView imgOldScorer;

  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final SquaredImageView ivQrCode;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final LinearLayout layTeams;

  @NonNull
  public final LinearLayout layTeamsTab;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final LinearLayout linearLayoutGrid;

  @NonNull
  public final LinearLayout lnrBothScorer;

  @NonNull
  public final LinearLayout lnrSearchView;

  @NonNull
  public final CardView newScorer;

  @NonNull
  public final CardView oldScorer;

  @NonNull
  public final RadioButton rbOfficials;

  @NonNull
  public final RadioButton rbQrCode;

  @NonNull
  public final RadioButton rbSearch;

  @NonNull
  public final RadioButton rbTeams;

  /**
   * This binding sets neither an adapter nor a layout manager on this RecyclerView; any such setup
   * happens outside this class.
   */
  @NonNull
  public final RecyclerView recyclerViewPlayers;

  @NonNull
  public final RadioGroup rgTopSelection;

  /**
   * The binding only stores this LottieAnimationView and does not load, start or stop an animation
   * on it.
   */
  @NonNull
  public final LottieAnimationView rightArrow;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvNewScorerName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteQrCode;

  @NonNull
  public final TextView tvOldScorerName;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvTeamA;

  @NonNull
  public final TextView tvTeamB;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only assigns fields, with no lookups or checks. The argument order must match the call in bind
   * exactly: many parameters share a type, so a swapped pair would still compile but store the
   * wrong view in each field.
   */
  public RawDialogChangeScorerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddOffifications, @NonNull Button btnCancel, @NonNull Button btnChange,
      @NonNull Button btnSearch, @NonNull CardView cardPlayerInfo, @NonNull EditText edtNumber,
      @NonNull ImageView imgDivider, @NonNull SquaredImageView imgNewScorer,
      @NonNull SquaredImageView imgOldScorer, @NonNull CircleImageView imgPlayer,
      @NonNull SquaredImageView ivQrCode, @NonNull ImageView ivTick, @NonNull LinearLayout layTeams,
      @NonNull LinearLayout layTeamsTab, @NonNull LinearLayout layTop,
      @NonNull LinearLayout linearLayoutGrid, @NonNull LinearLayout lnrBothScorer,
      @NonNull LinearLayout lnrSearchView, @NonNull CardView newScorer,
      @NonNull CardView oldScorer, @NonNull RadioButton rbOfficials, @NonNull RadioButton rbQrCode,
      @NonNull RadioButton rbSearch, @NonNull RadioButton rbTeams,
      @NonNull RecyclerView recyclerViewPlayers, @NonNull RadioGroup rgTopSelection,
      @NonNull LottieAnimationView rightArrow, @NonNull TextView tvDesc, @NonNull TextView tvError,
      @NonNull TextView tvNewScorerName, @NonNull TextView tvNote, @NonNull TextView tvNoteQrCode,
      @NonNull TextView tvOldScorerName, @NonNull TextView tvPlayerName, @NonNull TextView tvTeamA,
      @NonNull TextView tvTeamB, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddOffifications = btnAddOffifications;
    this.btnCancel = btnCancel;
    this.btnChange = btnChange;
    this.btnSearch = btnSearch;
    this.cardPlayerInfo = cardPlayerInfo;
    this.edtNumber = edtNumber;
    this.imgDivider = imgDivider;
    this.imgNewScorer = imgNewScorer;
    this.imgOldScorer = imgOldScorer;
    this.imgPlayer = imgPlayer;
    this.ivQrCode = ivQrCode;
    this.ivTick = ivTick;
    this.layTeams = layTeams;
    this.layTeamsTab = layTeamsTab;
    this.layTop = layTop;
    this.linearLayoutGrid = linearLayoutGrid;
    this.lnrBothScorer = lnrBothScorer;
    this.lnrSearchView = lnrSearchView;
    this.newScorer = newScorer;
    this.oldScorer = oldScorer;
    this.rbOfficials = rbOfficials;
    this.rbQrCode = rbQrCode;
    this.rbSearch = rbSearch;
    this.rbTeams = rbTeams;
    this.recyclerViewPlayers = recyclerViewPlayers;
    this.rgTopSelection = rgTopSelection;
    this.rightArrow = rightArrow;
    this.tvDesc = tvDesc;
    this.tvError = tvError;
    this.tvNewScorerName = tvNewScorerName;
    this.tvNote = tvNote;
    this.tvNoteQrCode = tvNoteQrCode;
    this.tvOldScorerName = tvOldScorerName;
    this.tvPlayerName = tvPlayerName;
    this.tvTeamA = tvTeamA;
    this.tvTeamB = tvTeamB;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same RelativeLayout that bind received, so it is the view to add to a window or
   * dialog.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates raw_dialog_change_scorer and binds it in one call. When attachToParent is true,
   * parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static RawDialogChangeScorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params from it, but keeps attach false so
    // inflate returns the layout's own root, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.raw_dialog_change_scorer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawDialogChangeScorerBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in an exception naming its ID.
    int id;
    // The labeled block lets any failed lookup jump with break past the return to the throw below,
    // while id still holds the ID of the lookup that failed.
    missingId: {
      id = R.id.btnAddOffifications;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when none has the ID; each null check catches that case.
      Button btnAddOffifications = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOffifications == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing only the first one reached
      // is reported. For example, if both btnCancel and tvTitle are absent, id is R.id.btnCancel
      // when the block is left.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnChange;
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cardPlayerInfo;
      CardView cardPlayerInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerInfo == null) {
        break missingId;
      }

      id = R.id.edtNumber;
      // findChildViewById is generic with an unchecked cast. If the view under this ID is not this
      // project's EditText class, the assignment throws ClassCastException instead of taking the
      // missing-ID path.
      EditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.imgNewScorer;
      SquaredImageView imgNewScorer = ViewBindings.findChildViewById(rootView, id);
      if (imgNewScorer == null) {
        break missingId;
      }

      id = R.id.imgOldScorer;
      SquaredImageView imgOldScorer = ViewBindings.findChildViewById(rootView, id);
      if (imgOldScorer == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      SquaredImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivTick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.layTeams;
      LinearLayout layTeams = ViewBindings.findChildViewById(rootView, id);
      if (layTeams == null) {
        break missingId;
      }

      id = R.id.layTeamsTab;
      LinearLayout layTeamsTab = ViewBindings.findChildViewById(rootView, id);
      if (layTeamsTab == null) {
        break missingId;
      }

      id = R.id.layTop;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.linearLayoutGrid;
      LinearLayout linearLayoutGrid = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutGrid == null) {
        break missingId;
      }

      id = R.id.lnrBothScorer;
      LinearLayout lnrBothScorer = ViewBindings.findChildViewById(rootView, id);
      if (lnrBothScorer == null) {
        break missingId;
      }

      id = R.id.lnrSearchView;
      LinearLayout lnrSearchView = ViewBindings.findChildViewById(rootView, id);
      if (lnrSearchView == null) {
        break missingId;
      }

      id = R.id.newScorer;
      CardView newScorer = ViewBindings.findChildViewById(rootView, id);
      if (newScorer == null) {
        break missingId;
      }

      id = R.id.oldScorer;
      CardView oldScorer = ViewBindings.findChildViewById(rootView, id);
      if (oldScorer == null) {
        break missingId;
      }

      id = R.id.rbOfficials;
      RadioButton rbOfficials = ViewBindings.findChildViewById(rootView, id);
      if (rbOfficials == null) {
        break missingId;
      }

      id = R.id.rbQrCode;
      RadioButton rbQrCode = ViewBindings.findChildViewById(rootView, id);
      if (rbQrCode == null) {
        break missingId;
      }

      id = R.id.rbSearch;
      RadioButton rbSearch = ViewBindings.findChildViewById(rootView, id);
      if (rbSearch == null) {
        break missingId;
      }

      id = R.id.rbTeams;
      RadioButton rbTeams = ViewBindings.findChildViewById(rootView, id);
      if (rbTeams == null) {
        break missingId;
      }

      // The same type rule applies here: the view with this ID must be an androidx RecyclerView,
      // or the assignment fails with ClassCastException rather than a missing-ID error.
      id = R.id.recyclerViewPlayers;
      RecyclerView recyclerViewPlayers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlayers == null) {
        break missingId;
      }

      id = R.id.rgTopSelection;
      RadioGroup rgTopSelection = ViewBindings.findChildViewById(rootView, id);
      if (rgTopSelection == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      LottieAnimationView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvNewScorerName;
      TextView tvNewScorerName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewScorerName == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvNoteQrCode;
      TextView tvNoteQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteQrCode == null) {
        break missingId;
      }

      id = R.id.tvOldScorerName;
      TextView tvOldScorerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOldScorerName == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvTeamA;
      TextView tvTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamA == null) {
        break missingId;
      }

      id = R.id.tvTeamB;
      TextView tvTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamB == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 37 lookups returned non-null. The cast here is the only check on the
      // root's own type.
      return new RawDialogChangeScorerBinding((RelativeLayout) rootView, btnAddOffifications,
          btnCancel, btnChange, btnSearch, cardPlayerInfo, edtNumber, imgDivider, imgNewScorer,
          imgOldScorer, imgPlayer, ivQrCode, ivTick, layTeams, layTeamsTab, layTop,
          linearLayoutGrid, lnrBothScorer, lnrSearchView, newScorer, oldScorer, rbOfficials,
          rbQrCode, rbSearch, rbTeams, recyclerViewPlayers, rgTopSelection, rightArrow, tvDesc,
          tvError, tvNewScorerName, tvNote, tvNoteQrCode, tvOldScorerName, tvPlayerName, tvTeamA,
          tvTeamB, tvTitle);
    }
    // getResourceName gives the name in package:type/entry form, so a missing tvTitle produces a
    // message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
