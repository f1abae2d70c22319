/*
 * Holds typed references to the views of the fragment_dialog_add_player layout, so callers avoid
 * repeated id lookups. inflate builds the view tree from that layout and passes its root to bind.
 * bind looks up each required child by id and stops at the first one that is absent; when all are
 * found, it hands them to the constructor. The object only keeps these references and never
 * reassigns them, and getRoot returns the CardView at the top of the tree.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentDialogAddPlayerBinding {
  /**
   * Top of the tree; bind casts whatever view it receives to CardView, so a root of another type
   * fails with ClassCastException there.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final CardView cardPaytm;

  @NonNull
  public final CircleImageView ivPlayerIcon;

  @NonNull
  public final RelativeLayout layBadgeDetail;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvTitle;

  public FragmentDialogAddPlayerBinding(@NonNull CardView rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull CardView cardPaytm,
      @NonNull CircleImageView ivPlayerIcon, @NonNull RelativeLayout layBadgeDetail,
      @NonNull LinearLayout layContent, @NonNull ProgressBar progressBar, @NonNull TextView tvMsg,
      @NonNull TextView tvPlayerName, @NonNull TextView tvTitle) {
    // Stores the references as given, with no null or type checks; bind is the path that confirms
    // every view exists before calling this.
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.cardPaytm = cardPaytm;
    this.ivPlayerIcon = ivPlayerIcon;
    this.layBadgeDetail = layBadgeDetail;
    this.layContent = layContent;
    this.progressBar = progressBar;
    this.tvMsg = tvMsg;
    this.tvPlayerName = tvPlayerName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAddPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, which bind needs; the parent still supplies layout parameters, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_dialog_add_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAddPlayerBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id of the last lookup, which is the one that failed.
    int id;
    missingId: {
      id = R.id.btnNegative;
      // findChildViewById searches the children below rootView, not rootView itself; the lookups
      // run in this fixed order, so only the first absent view is reported.
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.cardPaytm;
      CardView cardPaytm = ViewBindings.findChildViewById(rootView, id);
      if (cardPaytm == null) {
        break missingId;
      }

      id = R.id.ivPlayerIcon;
      CircleImageView ivPlayerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerIcon == null) {
        break missingId;
      }

      id = R.id.layBadgeDetail;
      RelativeLayout layBadgeDetail = ViewBindings.findChildViewById(rootView, id);
      if (layBadgeDetail == null) {
        break missingId;
      }

      id = R.id.layContent;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new FragmentDialogAddPlayerBinding((CardView) rootView, btnNegative, btnPositive,
          cardPaytm, ivPlayerIcon, layBadgeDetail, layContent, progressBar, tvMsg, tvPlayerName,
          tvTitle);
    }
    // For example, if only tvMsg is absent, the block breaks with id = R.id.tvMsg, and the message
    // ends with that view's full resource name, in package:id/tvMsg form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
