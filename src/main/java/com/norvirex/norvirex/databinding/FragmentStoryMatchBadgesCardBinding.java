/*
 * Gives typed access to the views of the fragment_story_match_badges_card layout. inflate builds
 * that layout and passes its root to bind. bind looks up the main container, the badge
 * RecyclerView, the title and the footer under that root, wraps the footer in a
 * RawStoryFooterBinding, and throws a NullPointerException naming the first ID it cannot find.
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

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentStoryMatchBadgesCardBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final RecyclerView recyclerViewBadges;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stored as a nested binding rather than a plain View, so the footer's own children are reached
   * through it.
   */
  @NonNull
  public final RawStoryFooterBinding viewFooter;

  public FragmentStoryMatchBadgesCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layMain, @NonNull RecyclerView recyclerViewBadges,
      @NonNull TextView tvTitle, @NonNull RawStoryFooterBinding viewFooter) {
    this.rootView = rootView;
    this.layMain = layMain;
    this.recyclerViewBadges = recyclerViewBadges;
    this.tvTitle = tvTitle;
    this.viewFooter = viewFooter;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryMatchBadgesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root with the parent's
    // layout params without adding it; the addView below attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.fragment_story_match_badges_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryMatchBadgesCardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup came back null.
    int id;
    missingId: {
      id = R.id.layMain;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.recyclerViewBadges;
      RecyclerView recyclerViewBadges = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBadges == null) {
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
      RawStoryFooterBinding binding_viewFooter = RawStoryFooterBinding.bind(viewFooter);

      // The cast requires the layout root to be a LinearLayout; any other root fails here with
      // ClassCastException even though every lookup succeeded.
      return new FragmentStoryMatchBadgesCardBinding((LinearLayout) rootView, layMain,
          recyclerViewBadges, tvTitle, binding_viewFooter);
    }
    // getResourceName turns the int ID back into its resource name, so a missing title is reported
    // by the name of R.id.tvTitle rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
