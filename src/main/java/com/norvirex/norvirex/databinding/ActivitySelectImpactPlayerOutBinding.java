/*
 * Holds typed references for the impact-player-out selection screen: a LinearLayout root with a
 * done button and a player list. inflate creates the tree from its layout and delegates to bind.
 * bind requires both children and throws a NullPointerException naming the first one it does not
 * find.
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
import com.norvirex.norvirex.R;

public final class ActivitySelectImpactPlayerOutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RecyclerView rvPlayers;

  public ActivitySelectImpactPlayerOutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDone, @NonNull RecyclerView rvPlayers) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.rvPlayers = rvPlayers;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectImpactPlayerOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectImpactPlayerOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params for the root; the view is
    // attached afterwards, and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_impact_player_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectImpactPlayerOutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // ViewBindings searches the views beneath the root, so the root's own id never matches. If
    // btnDone is missing, rvPlayers is not looked up and the message names btnDone.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.rvPlayers;
      RecyclerView rvPlayers = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayers == null) {
        break missingId;
      }

      return new ActivitySelectImpactPlayerOutBinding((LinearLayout) rootView, btnDone, rvPlayers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
