/*
 * Gives typed access to the views of the fragment_story_badge_leaderbord layout. inflate creates
 * the root without attaching it, optionally adds it to the parent, then calls bind. bind looks up
 * each required child by id and builds the binding only when all of them are present. The footer
 * child is kept as a nested RawStoryFooterBinding rather than a raw view, and the root is cast to
 * FrameLayout.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import nl.dionsegijn.konfetti.KonfettiView;

public final class FragmentStoryBadgeLeaderbordBinding {
  /**
   * bind casts the root to FrameLayout, so a root of any other type fails with ClassCastException.
   */
  public final FrameLayout rootView;

  public final CircleImageView ivBadge;

  public final ImageView ivBall;

  public final LinearLayout layHeader;

  public final LinearLayout layMain;

  public final LinearLayout layRoot;

  public final RecyclerView recyclerViewPlayers;

  public final TextView tvDesc;

  public final TextView tvTitle;

  /**
   * Stores the result of RawStoryFooterBinding.bind applied to the footer view, not the view
   * itself.
   */
  public final RawStoryFooterBinding viewFooter;

  public final KonfettiView viewKonfetti;

  public FragmentStoryBadgeLeaderbordBinding(FrameLayout rootView, CircleImageView ivBadge,
      ImageView ivBall, LinearLayout layHeader, LinearLayout layMain, LinearLayout layRoot,
      RecyclerView recyclerViewPlayers, TextView tvDesc, TextView tvTitle,
      RawStoryFooterBinding viewFooter, KonfettiView viewKonfetti) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.ivBall = ivBall;
    this.layHeader = layHeader;
    this.layMain = layMain;
    this.layRoot = layRoot;
    this.recyclerViewPlayers = recyclerViewPlayers;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewFooter = viewFooter;
    this.viewKonfetti = viewKonfetti;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentStoryBadgeLeaderbordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent supplies only layout parameters; attaching, when requested, is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_story_badge_leaderbord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentStoryBadgeLeaderbordBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves id holding the lookup that failed, and control skips straight to the throw.
    // If ivBadge exists but ivBall does not, the loop stops at ivBall and the message names
    // ivBall; later children are never looked up.
    missingId: {
      id = R.id.ivBadge;
      CircleImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivBall;
      ImageView ivBall = ViewBindings.findChildViewById(rootView, id);
      if (ivBall == null) {
        break missingId;
      }

      id = R.id.layHeader;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.layMain;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.layRoot;
      LinearLayout layRoot = ViewBindings.findChildViewById(rootView, id);
      if (layRoot == null) {
        break missingId;
      }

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
      // The footer is bound here, before viewKonfetti is checked. If viewKonfetti is missing, the
      // footer binding just created is dropped and the error names viewKonfetti.
      RawStoryFooterBinding binding_viewFooter = RawStoryFooterBinding.bind(viewFooter);

      id = R.id.viewKonfetti;
      KonfettiView viewKonfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewKonfetti == null) {
        break missingId;
      }

      // Reached only when all ten children were found; arguments follow the constructor's
      // parameter order.
      return new FragmentStoryBadgeLeaderbordBinding((FrameLayout) rootView, ivBadge, ivBall,
          layHeader, layMain, layRoot, recyclerViewPlayers, tvDesc, tvTitle, binding_viewFooter,
          viewKonfetti);
    }
    // The numeric id is turned into its package:id/entry resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
