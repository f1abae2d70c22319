/*
 * Gives typed access to the views of a top performers story card: a ball image, title and
 * description text, a RecyclerView for the player list, the main container and a nested footer
 * binding. inflate builds the tree and passes its root to bind. bind resolves each child by id and
 * then calls the constructor. The root is stored both as rootView and as layRoot.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentStoryTopPerformersCardBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBall;

  @NonNull
  public final LinearLayout layMain;

  /**
   * Same object as rootView. bind fills it from the root itself rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout layRoot;

  @NonNull
  public final RecyclerView recyclerViewPlayers;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RawStoryFooterBinding viewFooter;

  public FragmentStoryTopPerformersCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBall, @NonNull LinearLayout layMain, @NonNull LinearLayout layRoot,
      @NonNull RecyclerView recyclerViewPlayers, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull RawStoryFooterBinding viewFooter) {
    this.rootView = rootView;
    this.ivBall = ivBall;
    this.layMain = layMain;
    this.layRoot = layRoot;
    this.recyclerViewPlayers = recyclerViewPlayers;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewFooter = viewFooter;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryTopPerformersCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root for bind. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_story_top_performers_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryTopPerformersCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBall;
      ImageView ivBall = ViewBindings.findChildViewById(rootView, id);
      if (ivBall == null) {
        break missingId;
      }

      id = R.id.layMain;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      // No null check is needed here, since rootView is a required argument. Only a root of
      // another type fails, with ClassCastException.
      LinearLayout layRoot = (LinearLayout) rootView;

      id = R.id.recyclerViewPlayers;
      // Only the RecyclerView itself is bound. Its adapter and layout manager are left for the
      // caller to set.
      RecyclerView recyclerViewPlayers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlayers == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      // Runs only once the footer view is found, and delegates the footer's child lookups to its
      // own binding.
      RawStoryFooterBinding binding_viewFooter = RawStoryFooterBinding.bind(viewFooter);

      return new FragmentStoryTopPerformersCardBinding((LinearLayout) rootView, ivBall, layMain,
          layRoot, recyclerViewPlayers, tvDesc, tvTitle, binding_viewFooter);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
