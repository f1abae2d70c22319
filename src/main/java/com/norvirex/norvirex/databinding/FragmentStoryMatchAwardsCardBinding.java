/*
 * Binds the match awards card layout, meaning the views with ids layMain, tvTitle, viewFooter and
 * viewPager, to final fields. inflate creates the view and hands its root to bind. bind finds each
 * child by id, wraps the footer in a RawStoryFooterBinding, and throws with the first absent id's
 * resource name rather than returning a partial binding.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentStoryMatchAwardsCardBinding {
  public final LinearLayout rootView;

  public final LinearLayout layMain;

  public final TextView tvTitle;

  public final RawStoryFooterBinding viewFooter;

  /**
   * Looked up after the footer has been bound, so a missing pager is reported only after
   * RawStoryFooterBinding.bind has already run.
   */
  public final ViewPager viewPager;

  public FragmentStoryMatchAwardsCardBinding(LinearLayout rootView,
      LinearLayout layMain, TextView tvTitle,
      RawStoryFooterBinding viewFooter, ViewPager viewPager) {
    this.rootView = rootView;
    this.layMain = layMain;
    this.tvTitle = tvTitle;
    this.viewFooter = viewFooter;
    this.viewPager = viewPager;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentStoryMatchAwardsCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the view is added by hand when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_story_match_awards_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentStoryMatchAwardsCardBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.layMain;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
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
      // Done before viewPager is checked, so any failure inside the footer binding surfaces even
      // when the pager is absent too.
      RawStoryFooterBinding binding_viewFooter = RawStoryFooterBinding.bind(viewFooter);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four children were found.
      return new FragmentStoryMatchAwardsCardBinding((LinearLayout) rootView, layMain, tvTitle,
          binding_viewFooter, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
