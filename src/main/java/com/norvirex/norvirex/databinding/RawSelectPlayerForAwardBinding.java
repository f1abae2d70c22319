/*
 * Holds typed references to the child views of a RelativeLayout row: a card, two circular images,
 * three image views, two LinearLayouts and four text views. bind looks each child up by id in a
 * fixed order and passes them to the constructor. It throws a NullPointerException naming the
 * first id it cannot find. rlMainData is not looked up; it is cast from the root, so rootView and
 * rlMainData refer to one object.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawSelectPlayerForAwardBinding {
  /**
   * Root of the row; bind casts the given view to RelativeLayout for both this field and
   * rlMainData.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleImageView ciPlayerPhoto;

  @NonNull
  public final CircleImageView cvSelectedBackground;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout lnrPlayerConetnt;

  @NonNull
  public final LinearLayout lnrTournamentHeroes;

  /**
   * Same object as rootView, set in bind by a cast rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlMainData;

  @NonNull
  public final TextView tvHeroesTitle;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerTeam;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Stores each view as given, without checks; bind is the path that verifies the views first.
   */
  public RawSelectPlayerForAwardBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull CircleImageView ciPlayerPhoto,
      @NonNull CircleImageView cvSelectedBackground, @NonNull ImageView imgSelected,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
      @NonNull LinearLayout lnrPlayerConetnt, @NonNull LinearLayout lnrTournamentHeroes,
      @NonNull RelativeLayout rlMainData, @NonNull TextView tvHeroesTitle,
      @NonNull TextView tvPlayerName, @NonNull TextView tvPlayerTeam,
      @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ciPlayerPhoto = ciPlayerPhoto;
    this.cvSelectedBackground = cvSelectedBackground;
    this.imgSelected = imgSelected;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.lnrPlayerConetnt = lnrPlayerConetnt;
    this.lnrTournamentHeroes = lnrTournamentHeroes;
    this.rlMainData = rlMainData;
    this.tvHeroesTitle = tvHeroesTitle;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerTeam = tvPlayerTeam;
    this.tvTeamName = tvTeamName;
  }

  @NonNull
  public static RawSelectPlayerForAwardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is set before each lookup, so a break out of this block leaves it naming the view that
    // was not found.
    missingId: {
      id = R.id.card_view;
      // The lookup uses the id card_view for the field cardView, so the field name need not match
      // the id text. findChildViewById searches only below the root and returns null when no view
      // has the id.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ciPlayerPhoto;
      CircleImageView ciPlayerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ciPlayerPhoto == null) {
        break missingId;
      }

      id = R.id.cvSelectedBackground;
      CircleImageView cvSelectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectedBackground == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.lnrPlayerConetnt;
      LinearLayout lnrPlayerConetnt = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlayerConetnt == null) {
        break missingId;
      }

      id = R.id.lnrTournamentHeroes;
      LinearLayout lnrTournamentHeroes = ViewBindings.findChildViewById(rootView, id);
      if (lnrTournamentHeroes == null) {
        break missingId;
      }

      // findChildViewById would not return the root itself, because it checks only descendants, so
      // this view is taken by casting rootView. A root of another type throws ClassCastException
      // here, not the missing-view error.
      RelativeLayout rlMainData = (RelativeLayout) rootView;

      id = R.id.tvHeroesTitle;
      TextView tvHeroesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroesTitle == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPlayerTeam;
      TextView tvPlayerTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerTeam == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. rootView is cast again, which gives the
      // same object already held in rlMainData.
      return new RawSelectPlayerForAwardBinding((RelativeLayout) rootView, cardView, ciPlayerPhoto,
          cvSelectedBackground, imgSelected, ivDelete, ivEdit, lnrPlayerConetnt,
          lnrTournamentHeroes, rlMainData, tvHeroesTitle, tvPlayerName, tvPlayerTeam, tvTeamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If, say, only ivEdit is absent, the five earlier lookups succeed, id is left at R.id.ivEdit,
    // and its full resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
