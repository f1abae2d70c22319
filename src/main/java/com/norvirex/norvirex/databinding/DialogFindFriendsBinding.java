/*
 * Holds typed references to the find-friends dialog's views under a RelativeLayout root: a button,
 * a TextView in a button-named field, an image, an inner RelativeLayout and a message text view.
 * inflate builds the tree and calls bind. bind looks up four children by id and reuses the root
 * itself for rtlOutSide, then either returns a binding or throws with the first missing id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class DialogFindFriendsBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnFindFriends;

  /**
   * Typed as TextView, so the view with this id in the layout must be a TextView or a subclass of
   * it.
   */
  @NonNull
  public final TextView btnNotNow;

  @NonNull
  public final AppCompatImageView imgFindFriends;

  @NonNull
  public final RelativeLayout rtlMainContent;

  /**
   * Always the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout rtlOutSide;

  @NonNull
  public final TextView tvFindFriendMessage;

  public DialogFindFriendsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFindFriends, @NonNull TextView btnNotNow,
      @NonNull AppCompatImageView imgFindFriends, @NonNull RelativeLayout rtlMainContent,
      @NonNull RelativeLayout rtlOutSide, @NonNull TextView tvFindFriendMessage) {
    this.rootView = rootView;
    this.btnFindFriends = btnFindFriends;
    this.btnNotNow = btnNotNow;
    this.imgFindFriends = imgFindFriends;
    this.rtlMainContent = rtlMainContent;
    this.rtlOutSide = rtlOutSide;
    this.tvFindFriendMessage = tvFindFriendMessage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFindFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_find_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindFriendsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnFindFriends;
      Button btnFindFriends = ViewBindings.findChildViewById(rootView, id);
      if (btnFindFriends == null) {
        break missingId;
      }

      id = R.id.btnNotNow;
      TextView btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.imgFindFriends;
      AppCompatImageView imgFindFriends = ViewBindings.findChildViewById(rootView, id);
      if (imgFindFriends == null) {
        break missingId;
      }

      id = R.id.rtlMainContent;
      RelativeLayout rtlMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rtlMainContent == null) {
        break missingId;
      }

      // The root layout itself is the outside area
      RelativeLayout rtlOutSide = (RelativeLayout) rootView;

      id = R.id.tvFindFriendMessage;
      TextView tvFindFriendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFindFriendMessage == null) {
        break missingId;
      }

      // The cast root is passed twice, as rootView and as rtlOutSide, so the outside area has no
      // id lookup of its own and can never be reported as missing.
      return new DialogFindFriendsBinding(rtlOutSide, btnFindFriends, btnNotNow,
          imgFindFriends, rtlMainContent, rtlOutSide, tvFindFriendMessage);
    }
    // Only the four looked-up ids can reach this line; for example, without imgFindFriends the
    // message ends in package:id/imgFindFriends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
