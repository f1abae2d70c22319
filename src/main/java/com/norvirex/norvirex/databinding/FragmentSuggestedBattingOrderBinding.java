/*
 * Gives typed access to a batting order screen made of a LinearLayout root and one RecyclerView.
 * inflate builds the tree and calls bind, which looks up the list by id and fails if it is absent.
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

import com.norvirex.norvirex.R;

public final class FragmentSuggestedBattingOrderBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclePlayer;

  public FragmentSuggestedBattingOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclePlayer) {
    this.rootView = rootView;
    this.recyclePlayer = recyclePlayer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestedBattingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the root for bind. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_suggested_batting_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestedBattingOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is recycle_player while the field is recyclePlayer. A rename in the layout
      // must keep this lookup in step.
      id = R.id.recycle_player;
      RecyclerView recyclePlayer = ViewBindings.findChildViewById(rootView, id);
      if (recyclePlayer == null) {
        break missingId;
      }

      return new FragmentSuggestedBattingOrderBinding((LinearLayout) rootView, recyclePlayer);
    }
    // The only lookup is the list, so this message always names recycle_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
