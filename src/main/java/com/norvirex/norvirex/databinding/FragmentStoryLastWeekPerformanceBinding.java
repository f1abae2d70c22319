/*
 * Holds final references to the views of the last week performance layout, among them a BarChart,
 * its FrameLayout container, a RecyclerView and a footer. inflate builds the layout and passes its
 * root to bind. bind looks up each required child by id, wraps the footer in a
 * RawStoryFooterBinding, and calls the constructor. layRoot is taken from the root itself, so it
 * and rootView are the same LinearLayout. If any lookup fails, bind throws with the resource name
 * of that id instead of returning a binding.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.github.mikephil.charting.charts.BarChart;

public final class FragmentStoryLastWeekPerformanceBinding {
  public final LinearLayout rootView;

  /**
   * Typed as BarChart, so a view with this id but of another class fails the assignment in bind
   * with a ClassCastException instead of being reported as missing.
   */
  public final BarChart chartLastWeekPerformance;

  public final FrameLayout frmChart;

  public final SquaredImageView ivArrowRight;

  public final CircleImageView ivProfilePhoto;

  public final LinearLayout layCenterCard;

  public final LinearLayout layMain;

  /**
   * The same object as rootView, because bind casts the root rather than looking this view up.
   */
  public final LinearLayout layRoot;

  public final RecyclerView recyclerView;

  public final TextView tvName;

  public final TextView tvTitle;

  public final RawStoryFooterBinding viewFooter;

  public FragmentStoryLastWeekPerformanceBinding(LinearLayout rootView,
      BarChart chartLastWeekPerformance, FrameLayout frmChart,
      SquaredImageView ivArrowRight, CircleImageView ivProfilePhoto,
      LinearLayout layCenterCard, LinearLayout layMain,
      LinearLayout layRoot, RecyclerView recyclerView, TextView tvName,
      TextView tvTitle, RawStoryFooterBinding viewFooter) {
    this.rootView = rootView;
    this.chartLastWeekPerformance = chartLastWeekPerformance;
    this.frmChart = frmChart;
    this.ivArrowRight = ivArrowRight;
    this.ivProfilePhoto = ivProfilePhoto;
    this.layCenterCard = layCenterCard;
    this.layMain = layMain;
    this.layRoot = layRoot;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.viewFooter = viewFooter;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentStoryLastWeekPerformanceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; it is added by hand only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_story_last_week_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first lookup that returns null; for example, with chartLastWeekPerformance and
   * frmChart present but ivArrowRight absent, the exception names ivArrowRight and ivProfilePhoto
   * is never searched.
   */
  public static FragmentStoryLastWeekPerformanceBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.chartLastWeekPerformance;
      BarChart chartLastWeekPerformance = ViewBindings.findChildViewById(rootView, id);
      if (chartLastWeekPerformance == null) {
        break missingId;
      }

      id = R.id.frmChart;
      FrameLayout frmChart = ViewBindings.findChildViewById(rootView, id);
      if (frmChart == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      SquaredImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ivProfilePhoto;
      CircleImageView ivProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePhoto == null) {
        break missingId;
      }

      id = R.id.layCenterCard;
      LinearLayout layCenterCard = ViewBindings.findChildViewById(rootView, id);
      if (layCenterCard == null) {
        break missingId;
      }

      id = R.id.layMain;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      // No id is set for this step, so it cannot break out; a root that is not a LinearLayout
      // throws a ClassCastException here, before recyclerView and the remaining views are looked
      // up.
      LinearLayout layRoot = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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
      // Runs only after all earlier views have been found, and it is the last step before the
      // instance is built.
      RawStoryFooterBinding binding_viewFooter = RawStoryFooterBinding.bind(viewFooter);

      return new FragmentStoryLastWeekPerformanceBinding((LinearLayout) rootView,
          chartLastWeekPerformance, frmChart, ivArrowRight, ivProfilePhoto, layCenterCard, layMain,
          layRoot, recyclerView, tvName, tvTitle, binding_viewFooter);
    }
    // id holds the first id whose lookup failed, and the thrown message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
