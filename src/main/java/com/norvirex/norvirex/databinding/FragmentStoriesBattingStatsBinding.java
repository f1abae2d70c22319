/*
 * Gives typed access to the views of the fragment_stories_batting_stats layout. inflate creates
 * the tree from that layout and passes the root to bind, which fetches every required child by id,
 * wraps the included header and footer in their own bindings, and calls the constructor with the
 * results. If any child is absent, bind stops at the first one in its lookup order and throws a
 * NullPointerException carrying that id's resource name. Each field is final, so an instance keeps
 * pointing at the tree it was bound to.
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

/**
 * Non-null guarantees on these fields come from bind's checks; the constructor itself does not
 * verify anything.
 */
public final class FragmentStoriesBattingStatsBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final AppCompatImageView imgDivider;

  /**
   * Image view looked up separately from the included viewFooter binding; the two are different
   * children.
   */
  @NonNull
  public final AppCompatImageView imgFooter;

  @NonNull
  public final AppCompatImageView imgLeftArrow;

  @NonNull
  public final AppCompatImageView imgRightArrow;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rtlFullStory;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalRuns;

  /**
   * Wraps the included footer layout; its inner views are reached through this binding.
   */
  @NonNull
  public final RawYearlyInningsFooterBinding viewFooter;

  @NonNull
  public final RawYearlyInningsHeaderBinding viewHeader;

  /**
   * Stores every argument in its matching field exactly as passed, including nulls if a caller
   * supplies them.
   */
  public FragmentStoriesBattingStatsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgBackground, @NonNull AppCompatImageView imgDivider,
      @NonNull AppCompatImageView imgFooter, @NonNull AppCompatImageView imgLeftArrow,
      @NonNull AppCompatImageView imgRightArrow, @NonNull LottieAnimationView lottieView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rtlFullStory,
      @NonNull TextView tvNote, @NonNull TextView tvSubTitle, @NonNull TextView tvTag,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalRuns,
      @NonNull RawYearlyInningsFooterBinding viewFooter,
      @NonNull RawYearlyInningsHeaderBinding viewHeader) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgDivider = imgDivider;
    this.imgFooter = imgFooter;
    this.imgLeftArrow = imgLeftArrow;
    this.imgRightArrow = imgRightArrow;
    this.lottieView = lottieView;
    this.recyclerView = recyclerView;
    this.rtlFullStory = rtlFullStory;
    this.tvNote = tvNote;
    this.tvSubTitle = tvSubTitle;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvTotalRuns = tvTotalRuns;
    this.viewFooter = viewFooter;
    this.viewHeader = viewHeader;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesBattingStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The non-null parent argument with attachToRoot false still gives the new root layout params
    // matching the parent type.
    View root = inflater.inflate(R.layout.fragment_stories_batting_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a failure here leaves the root attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesBattingStatsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its id can be reported.
    int id;
    // id is reassigned before each lookup, so on a break it still identifies the view that was not
    // found.
    missingId: {
      id = R.id.imgBackground;
      // findChildViewById searches below rootView; rootView itself is never matched.
      AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.imgFooter;
      AppCompatImageView imgFooter = ViewBindings.findChildViewById(rootView, id);
      if (imgFooter == null) {
        break missingId;
      }

      id = R.id.imgLeftArrow;
      AppCompatImageView imgLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftArrow == null) {
        break missingId;
      }

      id = R.id.imgRightArrow;
      AppCompatImageView imgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root doubles as rtlFullStory, so no lookup is needed; a root that is not a
      // RelativeLayout makes this cast throw ClassCastException.
      RelativeLayout rtlFullStory = (RelativeLayout) rootView;

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalRuns;
      TextView tvTotalRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRuns == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      // The included footer is found as a plain View and then passed to its own binding's bind.
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      // This footer binding exists before the header is looked up, so it is discarded if the
      // header turns out missing.
      RawYearlyInningsFooterBinding binding_viewFooter = RawYearlyInningsFooterBinding.bind(viewFooter);

      id = R.id.viewHeader;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }
      RawYearlyInningsHeaderBinding binding_viewHeader = RawYearlyInningsHeaderBinding.bind(viewHeader);

      // Casting rootView again here makes the rootView and rtlFullStory fields refer to one
      // object.
      return new FragmentStoriesBattingStatsBinding((RelativeLayout) rootView, imgBackground,
          imgDivider, imgFooter, imgLeftArrow, imgRightArrow, lottieView, recyclerView,
          rtlFullStory, tvNote, tvSubTitle, tvTag, tvTitle, tvTotalRuns, binding_viewFooter,
          binding_viewHeader);
    }
    // getResourceName turns the int id into a package:type/name string such as one ending in
    // id/tvTotalRuns, and throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The resulting message reads "Missing required view with ID: " followed by that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
