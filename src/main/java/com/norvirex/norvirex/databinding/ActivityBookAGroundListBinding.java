/*
 * Holds typed references for the ground booking list screen: action buttons, a horizontal
 * calendar, an info icon, three linear sections, a progress bar, three lists, a toolbar, a city
 * label and an embedded empty-state block. inflate creates the layout, optionally attaches it, and
 * then calls bind. bind checks each child by id in declaration order. It stops at the first one
 * missing and throws a NullPointerException with that id's resource name. The empty-state view is
 * not stored as a plain view; bind wraps it in its own binding, so that nested layout is bound in
 * the same call.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

public final class ActivityBookAGroundListBinding {
  /**
   * The layout's top-level RelativeLayout; getRoot returns this field.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnContactUs;

  @NonNull
  public final Button btnMyBookings;

  @NonNull
  public final HorizontalCalendarView calendarView;

  @NonNull
  public final AppCompatImageView ivInfoSlot;

  @NonNull
  public final LinearLayout lnrAllCancelOverlay;

  @NonNull
  public final LinearLayout lnrBottom;

  @NonNull
  public final LinearLayout lnrData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvLegends;

  @NonNull
  public final RecyclerView rvSlotsTimeFilter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCity;

  /**
   * A nested binding rather than a view, so the included block's children are reached through it.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  /**
   * Assigns every argument unchecked; bind is the path that confirms each one exists first.
   */
  public ActivityBookAGroundListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContactUs, @NonNull Button btnMyBookings,
      @NonNull HorizontalCalendarView calendarView, @NonNull AppCompatImageView ivInfoSlot,
      @NonNull LinearLayout lnrAllCancelOverlay, @NonNull LinearLayout lnrBottom,
      @NonNull LinearLayout lnrData, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvLegends,
      @NonNull RecyclerView rvSlotsTimeFilter, @NonNull Toolbar toolbar, @NonNull TextView tvCity,
      @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.btnContactUs = btnContactUs;
    this.btnMyBookings = btnMyBookings;
    this.calendarView = calendarView;
    this.ivInfoSlot = ivInfoSlot;
    this.lnrAllCancelOverlay = lnrAllCancelOverlay;
    this.lnrBottom = lnrBottom;
    this.lnrData = lnrData;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rvLegends = rvLegends;
    this.rvSlotsTimeFilter = rvSlotsTimeFilter;
    this.toolbar = toolbar;
    this.tvCity = tvCity;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookAGroundListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is created detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookAGroundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, which bind expects instead
    // of the parent.
    View root = inflater.inflate(R.layout.activity_book_a_ground_list, parent, false);
    // Attaching is manual here; a null parent with attachToParent true makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookAGroundListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each break leaves id set to the failed lookup. For example, if ivInfoSlot and toolbar are
    // both absent, ivInfoSlot is reached first and its id goes into the message.
    missingId: {
      id = R.id.btnContactUs;
      Button btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btnMyBookings;
      Button btnMyBookings = ViewBindings.findChildViewById(rootView, id);
      if (btnMyBookings == null) {
        break missingId;
      }

      id = R.id.calendarView;
      HorizontalCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.ivInfoSlot;
      AppCompatImageView ivInfoSlot = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoSlot == null) {
        break missingId;
      }

      id = R.id.lnrAllCancelOverlay;
      LinearLayout lnrAllCancelOverlay = ViewBindings.findChildViewById(rootView, id);
      if (lnrAllCancelOverlay == null) {
        break missingId;
      }

      id = R.id.lnrBottom;
      LinearLayout lnrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnrBottom == null) {
        break missingId;
      }

      id = R.id.lnrData;
      LinearLayout lnrData = ViewBindings.findChildViewById(rootView, id);
      if (lnrData == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvLegends;
      RecyclerView rvLegends = ViewBindings.findChildViewById(rootView, id);
      if (rvLegends == null) {
        break missingId;
      }

      id = R.id.rvSlotsTimeFilter;
      RecyclerView rvSlotsTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvSlotsTimeFilter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Typed only as View because it is handed on whole to the nested binding below.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Runs only after every other child has been found, since this lookup is the last one; any
      // exception thrown by the nested bind reaches the caller unchanged.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new ActivityBookAGroundListBinding((RelativeLayout) rootView, btnContactUs,
          btnMyBookings, calendarView, ivInfoSlot, lnrAllCancelOverlay, lnrBottom, lnrData,
          progressBar, recyclerView, rvLegends, rvSlotsTimeFilter, toolbar, tvCity, binding_viewEmpty
          );
    }
    // For example, gives "com.norvirex.norvirex:id/calendarView" if the calendar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
