/*
 * Gives typed access to the views of a quiz story card: its banner and background images, title
 * and description text, two layout containers and a nested footer binding. inflate builds the view
 * tree and passes its root to bind, which finds each required child by id and then calls the
 * constructor. bind can also be called alone on a tree inflated elsewhere. All fields are final
 * and set once, so a binding stays tied to one tree.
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

public final class FragmentStoryQuizCardBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivQuizBgImage;

  @NonNull
  public final LinearLayout layCenter;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final TextView tvQuizDesc;

  @NonNull
  public final TextView tvQuizTitle;

  /**
   * A binding over the included footer rather than a plain view, so the footer's own children are
   * reached through it.
   */
  @NonNull
  public final RawStoryFooterBinding viewFooter;

  public FragmentStoryQuizCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBanner,
      @NonNull ImageView ivQuizBgImage, @NonNull LinearLayout layCenter,
      @NonNull LinearLayout layMain, @NonNull TextView tvQuizDesc, @NonNull TextView tvQuizTitle,
      @NonNull RawStoryFooterBinding viewFooter) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivQuizBgImage = ivQuizBgImage;
    this.layCenter = layCenter;
    this.layMain = layMain;
    this.tvQuizDesc = tvQuizDesc;
    this.tvQuizTitle = tvQuizTitle;
    this.viewFooter = viewFooter;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryQuizCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters without attaching, and
    // makes inflate return the layout root itself, which bind expects. If attachToParent is true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_story_quiz_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryQuizCardBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so leaving the block reports the first child not
    // found. For example, if ivBanner is found but ivQuizBgImage is not, the message names
    // ivQuizBgImage and the later lookups never run.
    missingId: {
      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivQuizBgImage;
      ImageView ivQuizBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivQuizBgImage == null) {
        break missingId;
      }

      id = R.id.layCenter;
      LinearLayout layCenter = ViewBindings.findChildViewById(rootView, id);
      if (layCenter == null) {
        break missingId;
      }

      id = R.id.layMain;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.tvQuizDesc;
      TextView tvQuizDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizDesc == null) {
        break missingId;
      }

      id = R.id.tvQuizTitle;
      TextView tvQuizTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizTitle == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      RawStoryFooterBinding binding_viewFooter = RawStoryFooterBinding.bind(viewFooter);

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentStoryQuizCardBinding((LinearLayout) rootView, ivBanner, ivQuizBgImage,
          layCenter, layMain, tvQuizDesc, tvQuizTitle, binding_viewFooter);
    }
    // getResourceName turns the numeric id into its "package:type/name" form, so the exception
    // text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
