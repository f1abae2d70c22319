/*
 * Gives typed access to the views of the fragment_stories_one layout, starting either from a fresh
 * inflation or from a root that is already inflated. inflate creates the root and passes it to
 * bind. bind resolves each required child by id in a fixed order, wraps the viewFooter child in
 * its own nested binding, and hands everything to the constructor. A binding is built only when
 * every child is present; otherwise bind throws, so callers never get one with null fields.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.FadeInTextView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentStoriesOneBinding {
  /**
   * Top-level view of the layout; bind casts whatever root it is given to RelativeLayout, so a
   * root of another type fails there with ClassCastException.
   */
  public final RelativeLayout rootView;

  public final AppCompatImageView imgDivider;

  public final AppCompatImageView imgFooter;

  public final AppCompatImageView imgLeftArrow;

  public final AppCompatImageView imgRightArrow;

  public final CircleImageView imgUserIcon;

  public final AppCompatImageView ivBg;

  public final LinearLayout lnrInningYear;

  public final LinearLayout lnrInningsOf;

  public final LottieAnimationView lottieView;

  public final TextView tvCenterNote;

  public final TextView tvInningYear;

  public final FadeInTextView tvInningsOf;

  public final TextView tvName;

  /**
   * Holds a nested binding rather than a plain view: the footer child found by id is passed to
   * RawYearlyInningsFooterBinding.bind and the result is stored here.
   */
  public final RawYearlyInningsFooterBinding viewFooter;

  public FragmentStoriesOneBinding(RelativeLayout rootView, AppCompatImageView imgDivider,
      AppCompatImageView imgFooter, AppCompatImageView imgLeftArrow,
      AppCompatImageView imgRightArrow, CircleImageView imgUserIcon, AppCompatImageView ivBg,
      LinearLayout lnrInningYear, LinearLayout lnrInningsOf, LottieAnimationView lottieView,
      TextView tvCenterNote, TextView tvInningYear, FadeInTextView tvInningsOf, TextView tvName,
      RawYearlyInningsFooterBinding viewFooter) {
    // Only stores the references it receives and checks none of them; going through bind is what
    // ensures each one is non-null.
    this.rootView = rootView;
    this.imgDivider = imgDivider;
    this.imgFooter = imgFooter;
    this.imgLeftArrow = imgLeftArrow;
    this.imgRightArrow = imgRightArrow;
    this.imgUserIcon = imgUserIcon;
    this.ivBg = ivBg;
    this.lnrInningYear = lnrInningYear;
    this.lnrInningsOf = lnrInningsOf;
    this.lottieView = lottieView;
    this.tvCenterNote = tvCenterNote;
    this.tvInningYear = tvInningYear;
    this.tvInningsOf = tvInningsOf;
    this.tvName = tvName;
    this.viewFooter = viewFooter;
  }

  /**
   * Returns the same root given to the constructor, already typed as RelativeLayout, so callers
   * need no cast.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentStoriesOneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters, but leaves
    // attaching to the explicit addView below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_stories_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentStoriesOneBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view that was
    // missing, skipping the return and reaching the throw. For example, if imgDivider and
    // imgFooter are found but imgLeftArrow is not, id equals R.id.imgLeftArrow when the throw
    // runs.
    missingId: {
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

      id = R.id.imgUserIcon;
      CircleImageView imgUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgUserIcon == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.lnrInningYear;
      LinearLayout lnrInningYear = ViewBindings.findChildViewById(rootView, id);
      if (lnrInningYear == null) {
        break missingId;
      }

      id = R.id.lnrInningsOf;
      LinearLayout lnrInningsOf = ViewBindings.findChildViewById(rootView, id);
      if (lnrInningsOf == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tvCenterNote;
      TextView tvCenterNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterNote == null) {
        break missingId;
      }

      id = R.id.tvInningYear;
      TextView tvInningYear = ViewBindings.findChildViewById(rootView, id);
      if (tvInningYear == null) {
        break missingId;
      }

      id = R.id.tvInningsOf;
      FadeInTextView tvInningsOf = ViewBindings.findChildViewById(rootView, id);
      if (tvInningsOf == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      // The footer is wrapped only after its view was found, so a missing viewFooter is reported
      // by this method's own message and not from inside the nested bind.
      RawYearlyInningsFooterBinding binding_viewFooter = RawYearlyInningsFooterBinding.bind(viewFooter);

      return new FragmentStoriesOneBinding((RelativeLayout) rootView, imgDivider, imgFooter,
          imgLeftArrow, imgRightArrow, imgUserIcon, ivBg, lnrInningYear, lnrInningsOf, lottieView,
          tvCenterNote, tvInningYear, tvInningsOf, tvName, binding_viewFooter);
    }
    // getResourceName turns the numeric id into its full resource name, in package:id/entry form,
    // and that name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
