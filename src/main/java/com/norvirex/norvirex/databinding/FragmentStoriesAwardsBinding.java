/*
 * Binds the fragment_stories_awards layout: two images, two Lottie animation views, a list, two
 * text views, and a header and footer that each have their own binding class. `inflate` creates
 * the tree, detached at first, optionally adds it to the parent, and then calls `bind`. `bind`
 * resolves the children in a fixed order, wraps the header and footer views in their nested
 * bindings, and throws a NullPointerException naming the first ID that is not found. Two fields
 * end up holding the same root object.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentStoriesAwardsBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final LottieAnimationView lottieViewTrophy;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same object as rootView, because `bind` fills it by casting the root rather than by
   * an ID lookup.
   */
  @NonNull
  public final RelativeLayout rtlFullStory;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RawYearlyInningsFooterBinding viewFooter;

  @NonNull
  public final RawYearlyInningsHeaderBinding viewHeader;

  /**
   * Stores every argument as given. `rootView` and `rtlFullStory` are expected to be the same view
   * when called from `bind`, but the constructor does not check this.
   */
  public FragmentStoriesAwardsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgBackground, @NonNull AppCompatImageView imgDivider,
      @NonNull LottieAnimationView lottieView, @NonNull LottieAnimationView lottieViewTrophy,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rtlFullStory,
      @NonNull TextView tvNote, @NonNull TextView tvTitle,
      @NonNull RawYearlyInningsFooterBinding viewFooter,
      @NonNull RawYearlyInningsHeaderBinding viewHeader) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgDivider = imgDivider;
    this.lottieView = lottieView;
    this.lottieViewTrophy = lottieViewTrophy;
    this.recyclerView = recyclerView;
    this.rtlFullStory = rtlFullStory;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
    this.viewFooter = viewFooter;
    this.viewHeader = viewHeader;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. A true attachToParent with a null parent
    // makes `addView` throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_stories_awards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesAwardsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its ID can be reported.
    int id;
    // `id` is updated before each lookup, so when a break leaves the block it names the first
    // missing view. For example, if the images, animations and list are found but tvNote is not,
    // the message names tvNote.
    missingId: {
      id = R.id.imgBackground;
      AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.lottieViewTrophy;
      LottieAnimationView lottieViewTrophy = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewTrophy == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is made for this field, so it can never cause a missing-ID failure. A root that
      // is not a RelativeLayout throws ClassCastException here, before tvNote is checked.
      RelativeLayout rtlFullStory = (RelativeLayout) rootView;

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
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
      // The footer's nested binding is created before the header is looked up. If the header is
      // then missing, this binding is discarded when the exception is thrown.
      RawYearlyInningsFooterBinding binding_viewFooter = RawYearlyInningsFooterBinding.bind(viewFooter);

      id = R.id.viewHeader;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }
      // Exceptions thrown from either nested `bind` call propagate directly and do not pass
      // through the missingId reporting below.
      RawYearlyInningsHeaderBinding binding_viewHeader = RawYearlyInningsHeaderBinding.bind(viewHeader);

      return new FragmentStoriesAwardsBinding((RelativeLayout) rootView, imgBackground, imgDivider,
          lottieView, lottieViewTrophy, recyclerView, rtlFullStory, tvNote, tvTitle, binding_viewFooter,
          binding_viewHeader);
    }
    // Only reached by a break. The integer ID is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
