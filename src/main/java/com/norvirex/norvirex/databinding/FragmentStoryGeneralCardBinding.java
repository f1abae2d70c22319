/*
 * Binds the general story card layout, meaning the views with ids ivBanner, layMain, tvDesc,
 * tvTitle and viewFooter, to final fields. inflate creates the view and defers to bind. bind
 * requires every one of those children to be present and otherwise throws with the resource name
 * of the first absent id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentStoryGeneralCardBinding {
  public final LinearLayout rootView;

  public final ImageView ivBanner;

  public final LinearLayout layMain;

  public final TextView tvDesc;

  public final TextView tvTitle;

  public final RawStoryFooterBinding viewFooter;

  public FragmentStoryGeneralCardBinding(LinearLayout rootView,
      ImageView ivBanner, LinearLayout layMain, TextView tvDesc,
      TextView tvTitle, RawStoryFooterBinding viewFooter) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.layMain = layMain;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewFooter = viewFooter;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentStoryGeneralCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the returned root equal to the inflated layout
    // whatever attachToParent is; with true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_story_general_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ivBanner, layMain, tvDesc, tvTitle and viewFooter in that order; if tvDesc and tvTitle
   * are both absent, the exception names only tvDesc, because the search stops at the first gap.
   */
  public static FragmentStoryGeneralCardBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.layMain;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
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
      // The footer child is found as a plain View and then handed to RawStoryFooterBinding.bind,
      // so its own inner views are checked there.
      RawStoryFooterBinding binding_viewFooter = RawStoryFooterBinding.bind(viewFooter);

      // The root is cast to LinearLayout only here, so a root of another type fails after all five
      // children were found.
      return new FragmentStoryGeneralCardBinding((LinearLayout) rootView, ivBanner, layMain, tvDesc,
          tvTitle, binding_viewFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
