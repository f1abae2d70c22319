/*
 * Gives typed fields for the layout R.layout.fragment_reviews. inflate builds the tree and passes
 * its root to bind. bind looks up seven required children in a fixed order, wraps the included
 * empty-state block in RawEmptyViewActionBinding, and builds the binding. The first child that is
 * not found stops bind with a NullPointerException naming that id. The class holds both viewData
 * and the empty-state scroll view and changes the visibility of neither.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentReviewsBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnWriteReview;

  @NonNull
  public final CardView cardWriteReview;

  @NonNull
  public final AppCompatRatingBar ratingBarMain;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final NestedScrollView scrollViewViewEmpty;

  @NonNull
  public final LinearLayout viewData;

  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  /**
   * Stores the references without checking them. bind is the path that makes sure they are
   * non-null and come from one tree.
   */
  public FragmentReviewsBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnWriteReview,
      @NonNull CardView cardWriteReview, @NonNull AppCompatRatingBar ratingBarMain,
      @NonNull RecyclerView rvReviews, @NonNull NestedScrollView scrollViewViewEmpty,
      @NonNull LinearLayout viewData, @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.btnWriteReview = btnWriteReview;
    this.cardWriteReview = cardWriteReview;
    this.ratingBarMain = ratingBarMain;
    this.rvReviews = rvReviews;
    this.scrollViewViewEmpty = scrollViewViewEmpty;
    this.viewData = viewData;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout params from parent.
    View root = inflater.inflate(R.layout.fragment_reviews, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it. This
    // happens before bind, so the root stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is stored before each search, so a break leaves it naming the view that failed. For
      // example, if every view is present except viewData, the message names R.id.viewData.
      id = R.id.btnWriteReview;
      TextView btnWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteReview == null) {
        break missingId;
      }

      id = R.id.cardWriteReview;
      CardView cardWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (cardWriteReview == null) {
        break missingId;
      }

      id = R.id.ratingBarMain;
      AppCompatRatingBar ratingBarMain = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarMain == null) {
        break missingId;
      }

      id = R.id.rvReviews;
      RecyclerView rvReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }

      id = R.id.scrollViewViewEmpty;
      NestedScrollView scrollViewViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewViewEmpty == null) {
        break missingId;
      }

      id = R.id.viewData;
      LinearLayout viewData = ViewBindings.findChildViewById(rootView, id);
      if (viewData == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // The empty-state block is looked up as a plain View. If it is absent, the break happens
      // before RawEmptyViewActionBinding.bind is called.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      // The root cast runs last, so a root of another class throws a ClassCastException only after
      // every child was found.
      return new FragmentReviewsBinding((RelativeLayout) rootView, btnWriteReview, cardWriteReview,
          ratingBarMain, rvReviews, scrollViewViewEmpty, viewData, binding_viewEmpty);
    }
    // Reached only through a break. getResourceName gives the readable package:type/entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
