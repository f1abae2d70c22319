/*
 * Inflates one inbox message cell and resolves its logo card, cover, logo, pin and unread images,
 * three link texts with their two containers, and title, body and date texts into final fields.
 * Only the three-argument inflate exists, so callers must give a parent and say whether to attach;
 * it inflates detached, optionally adds the view, then calls bind. bind casts the root first, then
 * checks thirteen children in order and throws on the first absent id. rootView and cardContainer
 * are the same CardView.
 */
package io.castled.android.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import io.castled.android.notifications.R;

public final class CastledInboxCellBinding {
  @NonNull
  public final CardView rootView;

  /**
   * The root card itself rather than a separate child; bind passes the root for this field too.
   */
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final CardView cardLogoParent;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgPin;

  @NonNull
  public final ImageView imgUnread;

  @NonNull
  public final TextView link1;

  @NonNull
  public final TextView link2;

  @NonNull
  public final TextView link3;

  @NonNull
  public final LinearLayout linkContainer;

  @NonNull
  public final LinearLayout linkParentLayout;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtTitle;

  public CastledInboxCellBinding(@NonNull CardView rootView, @NonNull CardView cardContainer,
      @NonNull CardView cardLogoParent, @NonNull ImageView imgCover, @NonNull ImageView imgLogo,
      @NonNull ImageView imgPin, @NonNull ImageView imgUnread, @NonNull TextView link1,
      @NonNull TextView link2, @NonNull TextView link3, @NonNull LinearLayout linkContainer,
      @NonNull LinearLayout linkParentLayout, @NonNull TextView txtBody, @NonNull TextView txtDate,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.cardLogoParent = cardLogoParent;
    this.imgCover = imgCover;
    this.imgLogo = imgLogo;
    this.imgPin = imgPin;
    this.imgUnread = imgUnread;
    this.link1 = link1;
    this.link2 = link2;
    this.link3 = link3;
    this.linkContainer = linkContainer;
    this.linkParentLayout = linkParentLayout;
    this.txtBody = txtBody;
    this.txtDate = txtDate;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With a parent and attachToParent false, the cell gets layout params from that parent but stays
   * detached for the caller to add.
   */
  @NonNull
  public static CastledInboxCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the cell root instead of the parent, which the CardView
    // casts in bind rely on.
    View root = inflater.inflate(R.layout.castled_inbox_cell, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastledInboxCellBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Done before any lookup, so a root that is not a CardView throws ClassCastException here
      // rather than reporting a missing id.
      CardView cardContainer = (CardView) rootView;

      id = R.id.card_logo_parent;
      CardView cardLogoParent = ViewBindings.findChildViewById(rootView, id);
      if (cardLogoParent == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_pin;
      ImageView imgPin = ViewBindings.findChildViewById(rootView, id);
      if (imgPin == null) {
        break missingId;
      }

      id = R.id.img_unread;
      ImageView imgUnread = ViewBindings.findChildViewById(rootView, id);
      if (imgUnread == null) {
        break missingId;
      }

      // Each of the three link views is required; a layout lacking any one of them makes bind
      // throw.
      id = R.id.link1;
      TextView link1 = ViewBindings.findChildViewById(rootView, id);
      if (link1 == null) {
        break missingId;
      }

      id = R.id.link2;
      TextView link2 = ViewBindings.findChildViewById(rootView, id);
      if (link2 == null) {
        break missingId;
      }

      id = R.id.link3;
      TextView link3 = ViewBindings.findChildViewById(rootView, id);
      if (link3 == null) {
        break missingId;
      }

      id = R.id.link_container;
      LinearLayout linkContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkContainer == null) {
        break missingId;
      }

      id = R.id.link_parent_layout;
      LinearLayout linkParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkParentLayout == null) {
        break missingId;
      }

      id = R.id.txt_body;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and cardContainer, so both fields name one view.
      return new CastledInboxCellBinding((CardView) rootView, cardContainer, cardLogoParent,
          imgCover, imgLogo, imgPin, imgUnread, link1, link2, link3, linkContainer, linkParentLayout,
          txtBody, txtDate, txtTitle);
    }
    // Only reached by a break; id is the failed lookup, for example R.id.link2 when link1 resolved
    // but link2 did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
