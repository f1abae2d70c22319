/*
 * Gives typed access to the views of the fragment_story_poll_card layout: a banner image, a poll
 * background image, the main container, the poll title and the footer. inflate builds the layout
 * and passes its root to bind. bind finds the five required views in order and wraps the footer in
 * a RawStoryFooterBinding. It either returns the binding or throws a NullPointerException naming
 * the first missing ID.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentStoryPollCardBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivPollBgImage;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final TextView tvPollitle;

  @NonNull
  public final RawStoryFooterBinding viewFooter;

  public FragmentStoryPollCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBanner,
      @NonNull ImageView ivPollBgImage, @NonNull LinearLayout layMain,
      @NonNull TextView tvPollitle, @NonNull RawStoryFooterBinding viewFooter) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivPollBgImage = ivPollBgImage;
    this.layMain = layMain;
    this.tvPollitle = tvPollitle;
    this.viewFooter = viewFooter;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryPollCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView call, so it
    // happens only when asked.
    View root = inflater.inflate(R.layout.fragment_story_poll_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryPollCardBinding bind(@NonNull View rootView) {
    // After a break this still holds the failed lookup's ID, for example R.id.ivPollBgImage if
    // only the banner was found.
    int id;
    missingId: {
      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivPollBgImage;
      ImageView ivPollBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPollBgImage == null) {
        break missingId;
      }

      id = R.id.layMain;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.tvPollitle;
      TextView tvPollitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPollitle == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      RawStoryFooterBinding binding_viewFooter = RawStoryFooterBinding.bind(viewFooter);

      // The root is cast to LinearLayout, so that must be the layout's root type; both ImageView
      // arguments share a type and depend on matching the constructor's order.
      return new FragmentStoryPollCardBinding((LinearLayout) rootView, ivBanner, ivPollBgImage,
          layMain, tvPollitle, binding_viewFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
