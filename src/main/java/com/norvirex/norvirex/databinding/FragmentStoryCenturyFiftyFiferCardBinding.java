/*
 * Binds the century, fifty and fifer card layout to typed, final fields. inflate creates the view
 * and passes its root to bind, which finds each required child by id, wraps the footer in a
 * RawStoryFooterBinding, and builds the instance. The root fills two fields, rootView and layRoot,
 * so both point to the same LinearLayout. A lookup that comes back empty makes bind throw, naming
 * the first id that could not be found.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentStoryCenturyFiftyFiferCardBinding {
  public final LinearLayout rootView;

  public final ImageView ivBadge;

  public final ImageView ivBall;

  public final LinearLayout layMain;

  /**
   * The same object as rootView, because bind takes it from the root instead of searching for it.
   */
  public final LinearLayout layRoot;

  public final RecyclerView recyclerViewPlayers;

  public final TextView tvDesc;

  public final TextView tvTitle;

  public final RawStoryFooterBinding viewFooter;

  public FragmentStoryCenturyFiftyFiferCardBinding(LinearLayout rootView,
      ImageView ivBadge, ImageView ivBall, LinearLayout layMain,
      LinearLayout layRoot, RecyclerView recyclerViewPlayers,
      TextView tvDesc, TextView tvTitle, RawStoryFooterBinding viewFooter) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.ivBall = ivBall;
    this.layMain = layMain;
    this.layRoot = layRoot;
    this.recyclerViewPlayers = recyclerViewPlayers;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewFooter = viewFooter;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentStoryCenturyFiftyFiferCardBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the view is added to the parent by hand only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_story_century_fifty_fifer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentStoryCenturyFiftyFiferCardBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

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

      // layRoot is the root itself, so this step has no id and cannot break out; a root that is
      // not a LinearLayout throws a ClassCastException here, before recyclerViewPlayers is looked
      // up.
      LinearLayout layRoot = (LinearLayout) rootView;

      id = R.id.recyclerViewPlayers;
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
      // Bound only after every earlier view has been found, so the footer binding is never built
      // for a card that already lacks a view.
      RawStoryFooterBinding binding_viewFooter = RawStoryFooterBinding.bind(viewFooter);

      return new FragmentStoryCenturyFiftyFiferCardBinding((LinearLayout) rootView, ivBadge, ivBall,
          layMain, layRoot, recyclerViewPlayers, tvDesc, tvTitle, binding_viewFooter);
    }
    // id names the first view whose lookup returned null; views after it in the sequence were
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
