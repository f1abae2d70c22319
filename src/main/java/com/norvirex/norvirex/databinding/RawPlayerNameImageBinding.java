/*
 * Binds a layout whose root is a CardView holding two SquaredImageViews, a plain image and two
 * text views for a player's name and role. bind treats the root itself as cardView, then finds the
 * five children by id in order. It throws a NullPointerException naming the first missing id, or
 * otherwise builds the binding. Because the root is passed twice, rootView and cardView are the
 * same object.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawPlayerNameImageBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final SquaredImageView cvSelectedBackground;

  @NonNull
  public final SquaredImageView imgPlayer;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerRole;

  public RawPlayerNameImageBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull SquaredImageView cvSelectedBackground, @NonNull SquaredImageView imgPlayer,
      @NonNull ImageView imgSelected, @NonNull TextView tvPlayerName,
      @NonNull TextView tvPlayerRole) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cvSelectedBackground = cvSelectedBackground;
    this.imgPlayer = imgPlayer;
    this.imgSelected = imgSelected;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerRole = tvPlayerRole;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RawPlayerNameImageBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and reaches the throw below, with id naming
    // the lookup that failed. For example, if imgSelected is missing, tvPlayerName and
    // tvPlayerRole are never searched.
    missingId: {
      // No lookup here: the root is cast directly, so a root that is not a CardView throws
      // ClassCastException before any child is searched.
      CardView cardView = (CardView) rootView;
      id = R.id.cvSelectedBackground;
      SquaredImageView cvSelectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectedBackground == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      SquaredImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPlayerRole;
      TextView tvPlayerRole = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerRole == null) {
        break missingId;
      }

      return new RawPlayerNameImageBinding((CardView) rootView, cardView, cvSelectedBackground,
          imgPlayer, imgSelected, tvPlayerName, tvPlayerRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
