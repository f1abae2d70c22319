/*
 * Binds a LinearLayout-rooted layout holding a card, a play icon, a thumbnail image, a player
 * container and a title, exposing each as a typed final field. bind looks up the five children by
 * id in order. It either builds the binding or throws a NullPointerException naming the first id
 * not found.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawPlayerHighlightBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivThumbnail;

  @NonNull
  public final RelativeLayout playerContainer;

  @NonNull
  public final TextView tvTitle;

  public RawPlayerHighlightBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivPlay, @NonNull AppCompatImageView ivThumbnail,
      @NonNull RelativeLayout playerContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivPlay = ivPlay;
    this.ivThumbnail = ivThumbnail;
    this.playerContainer = playerContainer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawPlayerHighlightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids card_view and player_container are snake_case, mapped to the camelCase fields cardView
      // and playerContainer; the other ids match their field names.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      // findChildViewById is generic, so the type is fixed by this declaration. If the view with
      // this id is not an AppCompatImageView, the assignment throws ClassCastException instead of
      // returning null.
      AppCompatImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.player_container;
      RelativeLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RawPlayerHighlightBinding((LinearLayout) rootView, cardView, ivPlay, ivThumbnail,
          playerContainer, tvTitle);
    }
    // Builds the message from the numeric id left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
