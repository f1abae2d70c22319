/*
 * Gives typed access to the views of the fragment_story_news_card layout: a banner image, the main
 * container, the news title, description and date, and the footer. inflate builds the layout and
 * passes its root to bind. bind finds the six required views in order and wraps the footer in a
 * RawStoryFooterBinding. It either returns the binding or throws a NullPointerException naming the
 * first missing ID.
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

public final class FragmentStoryNewsCardBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final TextView tvNewsDate;

  @NonNull
  public final TextView tvNewsDesc;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final RawStoryFooterBinding viewFooter;

  public FragmentStoryNewsCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBanner,
      @NonNull LinearLayout layMain, @NonNull TextView tvNewsDate, @NonNull TextView tvNewsDesc,
      @NonNull TextView tvNewsTitle, @NonNull RawStoryFooterBinding viewFooter) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.layMain = layMain;
    this.tvNewsDate = tvNewsDate;
    this.tvNewsDesc = tvNewsDesc;
    this.tvNewsTitle = tvNewsTitle;
    this.viewFooter = viewFooter;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryNewsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; addView below attaches the
    // root when the caller asks.
    View root = inflater.inflate(R.layout.fragment_story_news_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryNewsCardBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the ID whose lookup failed is still known after the break.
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

      // Example: if tvNewsDate is absent, ivBanner and layMain were found, id holds
      // R.id.tvNewsDate, and the exception names it.
      id = R.id.tvNewsDate;
      TextView tvNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDate == null) {
        break missingId;
      }

      id = R.id.tvNewsDesc;
      TextView tvNewsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDesc == null) {
        break missingId;
      }

      id = R.id.tvNewsTitle;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      RawStoryFooterBinding binding_viewFooter = RawStoryFooterBinding.bind(viewFooter);

      // The three TextView arguments share a type, so their order against the constructor's
      // parameters is what keeps date, description and title apart; the root must be a
      // LinearLayout for the cast.
      return new FragmentStoryNewsCardBinding((LinearLayout) rootView, ivBanner, layMain, tvNewsDate,
          tvNewsDesc, tvNewsTitle, binding_viewFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
