/*
 * Binds the views of the fragment_stories_ground layout into final fields for direct use. inflate
 * produces the tree and forwards its root to bind. bind fetches each required child by id in a
 * fixed order, turns the included header and footer into their own binding objects, and builds the
 * instance. A single missing child stops the process, and the NullPointerException thrown names
 * the first absent id. Unlike the other story layouts, this one has no list view and instead
 * carries ground-name and center-note text fields.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * The constructor does no checks, so the non-null fields are only guaranteed for instances
 * produced by bind.
 */
public final class FragmentStoriesGroundBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final AppCompatImageView imgLeftArrow;

  @NonNull
  public final AppCompatImageView imgRightArrow;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RelativeLayout rtlFullStory;

  @NonNull
  public final TextView tvCenterNote;

  @NonNull
  public final TextView tvCountValue;

  @NonNull
  public final TextView tvGroundName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Binding over the included footer layout; its own children live on that object, not here.
   */
  @NonNull
  public final RawYearlyInningsFooterBinding viewFooter;

  @NonNull
  public final RawYearlyInningsHeaderBinding viewHeader;

  /**
   * Stores each parameter in the identically named field with no validation.
   */
  public FragmentStoriesGroundBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgBackground, @NonNull AppCompatImageView imgDivider,
      @NonNull AppCompatImageView imgLeftArrow, @NonNull AppCompatImageView imgRightArrow,
      @NonNull LottieAnimationView lottieView, @NonNull RelativeLayout rtlFullStory,
      @NonNull TextView tvCenterNote, @NonNull TextView tvCountValue,
      @NonNull TextView tvGroundName, @NonNull TextView tvNote, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull RawYearlyInningsFooterBinding viewFooter,
      @NonNull RawYearlyInningsHeaderBinding viewHeader) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgDivider = imgDivider;
    this.imgLeftArrow = imgLeftArrow;
    this.imgRightArrow = imgRightArrow;
    this.lottieView = lottieView;
    this.rtlFullStory = rtlFullStory;
    this.tvCenterNote = tvCenterNote;
    this.tvCountValue = tvCountValue;
    this.tvGroundName = tvGroundName;
    this.tvNote = tvNote;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewFooter = viewFooter;
    this.viewHeader = viewHeader;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesGroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when it is not attached, parent lets the inflater create layout params for the parent's
    // type.
    View root = inflater.inflate(R.layout.fragment_stories_ground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because addView runs before bind, a missing child raises the exception after the root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesGroundBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its id can be reported.
    int id;
    // id tracks the most recent lookup, so after a break it holds the missing view's id.
    missingId: {
      id = R.id.imgBackground;
      // findChildViewById matches only descendants of rootView, never rootView itself.
      AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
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

      // The root itself serves as rtlFullStory, so no lookup is done; this cast throws
      // ClassCastException if the root is some other view type.
      RelativeLayout rtlFullStory = (RelativeLayout) rootView;

      id = R.id.tvCenterNote;
      TextView tvCenterNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterNote == null) {
        break missingId;
      }

      id = R.id.tvCountValue;
      TextView tvCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountValue == null) {
        break missingId;
      }

      id = R.id.tvGroundName;
      TextView tvGroundName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundName == null) {
        break missingId;
      }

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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      // The included footer is fetched as a generic View, then wrapped by its own binding's bind.
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      // Created before the header is checked, so this footer binding is dropped if viewHeader is
      // missing.
      RawYearlyInningsFooterBinding binding_viewFooter = RawYearlyInningsFooterBinding.bind(viewFooter);

      id = R.id.viewHeader;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }
      RawYearlyInningsHeaderBinding binding_viewHeader = RawYearlyInningsHeaderBinding.bind(viewHeader);

      // A second cast of rootView fills the rootView field, making it the same object as
      // rtlFullStory.
      return new FragmentStoriesGroundBinding((RelativeLayout) rootView, imgBackground, imgDivider,
          imgLeftArrow, imgRightArrow, lottieView, rtlFullStory, tvCenterNote, tvCountValue,
          tvGroundName, tvNote, tvSubTitle, tvTitle, binding_viewFooter, binding_viewHeader);
    }
    // getResourceName maps the id to a package:type/name string, e.g. one ending in
    // id/tvGroundName, and throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
