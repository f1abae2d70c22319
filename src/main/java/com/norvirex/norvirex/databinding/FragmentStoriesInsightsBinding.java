/*
 * Binds the fragment_stories_insights layout, which has separate batting and bowling sections,
 * each with its own container and list. inflate creates the tree and passes its root to bind. bind
 * looks up every required child by id, wraps the three included layouts (the divider, header and
 * footer) in their own binding types, and only then constructs the object. The first child found
 * missing ends bind with a NullPointerException naming that id. The background image here is ivBg
 * rather than imgBackground.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * The fields can be trusted as non-null only for instances made by bind, since the constructor
 * checks nothing.
 */
public final class FragmentStoriesInsightsBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final AppCompatImageView imgFooter;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final LinearLayout lnrBatting;

  @NonNull
  public final LinearLayout lnrBowling;

  /**
   * Binding for the included divider layout, built by RawDividerInsightsBinding.bind from the
   * child with id rawDivider.
   */
  @NonNull
  public final RawDividerInsightsBinding rawDivider;

  /**
   * Batting and bowling lists are two separate RecyclerViews, so each needs its own adapter and
   * layout manager.
   */
  @NonNull
  public final RecyclerView recyclerViewBatting;

  @NonNull
  public final RecyclerView recyclerViewBowling;

  @NonNull
  public final RelativeLayout rtlFullStory;

  @NonNull
  public final TextView tvCountValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RawYearlyInningsFooterBinding viewFooter;

  @NonNull
  public final RawYearlyInningsHeaderBinding viewHeader;

  /**
   * Assigns every argument straight to its field without null or type checks.
   */
  public FragmentStoriesInsightsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgDivider, @NonNull AppCompatImageView imgFooter,
      @NonNull AppCompatImageView ivBg, @NonNull LinearLayout lnrBatting,
      @NonNull LinearLayout lnrBowling, @NonNull RawDividerInsightsBinding rawDivider,
      @NonNull RecyclerView recyclerViewBatting, @NonNull RecyclerView recyclerViewBowling,
      @NonNull RelativeLayout rtlFullStory, @NonNull TextView tvCountValue,
      @NonNull TextView tvTitle, @NonNull RawYearlyInningsFooterBinding viewFooter,
      @NonNull RawYearlyInningsHeaderBinding viewHeader) {
    this.rootView = rootView;
    this.imgDivider = imgDivider;
    this.imgFooter = imgFooter;
    this.ivBg = ivBg;
    this.lnrBatting = lnrBatting;
    this.lnrBowling = lnrBowling;
    this.rawDivider = rawDivider;
    this.recyclerViewBatting = recyclerViewBatting;
    this.recyclerViewBowling = recyclerViewBowling;
    this.rtlFullStory = rtlFullStory;
    this.tvCountValue = tvCountValue;
    this.tvTitle = tvTitle;
    this.viewFooter = viewFooter;
    this.viewHeader = viewHeader;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater produce fitting layout params even though attachToRoot
    // is false.
    View root = inflater.inflate(R.layout.fragment_stories_insights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so when a child is missing the root is left inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesInsightsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its id can be reported.
    int id;
    // id always holds the id of the lookup just tried, so a break leaves the missing view's id in
    // it.
    missingId: {
      id = R.id.imgDivider;
      // findChildViewById searches the descendants of rootView and never matches rootView itself.
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.imgFooter;
      AppCompatImageView imgFooter = ViewBindings.findChildViewById(rootView, id);
      if (imgFooter == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.lnrBatting;
      LinearLayout lnrBatting = ViewBindings.findChildViewById(rootView, id);
      if (lnrBatting == null) {
        break missingId;
      }

      id = R.id.lnrBowling;
      LinearLayout lnrBowling = ViewBindings.findChildViewById(rootView, id);
      if (lnrBowling == null) {
        break missingId;
      }

      id = R.id.rawDivider;
      // Included layouts are fetched as plain Views and then handed to the bind method of their
      // own binding.
      View rawDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawDivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawDivider = RawDividerInsightsBinding.bind(rawDivider);

      id = R.id.recyclerViewBatting;
      RecyclerView recyclerViewBatting = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBatting == null) {
        break missingId;
      }

      id = R.id.recyclerViewBowling;
      RecyclerView recyclerViewBowling = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBowling == null) {
        break missingId;
      }

      // The root is used directly as rtlFullStory without a lookup; a root of another type throws
      // ClassCastException here.
      RelativeLayout rtlFullStory = (RelativeLayout) rootView;

      id = R.id.tvCountValue;
      TextView tvCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountValue == null) {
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
      // The footer binding, like the divider's, already exists before the header is checked and is
      // discarded if the header is missing.
      RawYearlyInningsFooterBinding binding_viewFooter = RawYearlyInningsFooterBinding.bind(viewFooter);

      id = R.id.viewHeader;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }
      RawYearlyInningsHeaderBinding binding_viewHeader = RawYearlyInningsHeaderBinding.bind(viewHeader);

      // rootView is cast again for the first argument, so the rootView and rtlFullStory fields
      // share one object.
      return new FragmentStoriesInsightsBinding((RelativeLayout) rootView, imgDivider, imgFooter,
          ivBg, lnrBatting, lnrBowling, binding_rawDivider, recyclerViewBatting,
          recyclerViewBowling, rtlFullStory, tvCountValue, tvTitle, binding_viewFooter,
          binding_viewHeader);
    }
    // getResourceName converts the id to a package:type/name string, for example one ending in
    // id/lnrBowling, and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
