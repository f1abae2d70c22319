/*
 * Gives typed access to the views of the activity_range_wise_slot_details_list layout. Calling
 * inflate builds the layout, and bind then resolves fourteen required children under the
 * RelativeLayout root in declaration order. It wraps the view at R.id.viewEmpty in a
 * RawEmptyViewActionBinding and passes all of them to the constructor, which only stores them. A
 * missing ID makes bind throw a NullPointerException carrying that ID's resource name. Callers use
 * getRoot to get the view to display.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityRangeWiseSlotDetailsListBinding {
  /**
   * Root RelativeLayout, returned unchanged by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout lnrAllCancelOverlay;

  @NonNull
  public final LinearLayout lnrData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvLegends;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Found by ID like any other child, so the SwipeRefreshLayout does not have to be the root of
   * the layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCancelAllSlot;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSlotDate;

  /**
   * Binding object for an included layout; callers reach its views through this object rather than
   * through a View field.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  /**
   * Assigns each argument to its final field without any checks, so a binding built directly here
   * can hold nulls despite the annotations; bind never passes one.
   */
  public ActivityRangeWiseSlotDetailsListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout lnrAllCancelOverlay, @NonNull LinearLayout lnrData,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvLegends,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvCancelAllSlot, @NonNull TextView tvReset,
      @NonNull TextView tvSlotDate, @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.layoutBottom = layoutBottom;
    this.lnrAllCancelOverlay = lnrAllCancelOverlay;
    this.lnrData = lnrData;
    this.progressBar = progressBar;
    this.rvLegends = rvLegends;
    this.rvList = rvList;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
    this.tvCancelAllSlot = tvCancelAllSlot;
    this.tvReset = tvReset;
    this.tvSlotDate = tvSlotDate;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRangeWiseSlotDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and the root
    // gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRangeWiseSlotDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false because true would make inflate return parent; the root is
    // attached below only if requested.
    View root = inflater.inflate(R.layout.activity_range_wise_slot_details_list, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws a NullPointerException, so callers
      // that attach must supply a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRangeWiseSlotDetailsListBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every null check breaks out of it, and only a full run reaches the return
    // inside it.
    missingId: {
      // Assigning id before each search is what lets the code after the block report which view
      // was absent.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.lnrAllCancelOverlay;
      LinearLayout lnrAllCancelOverlay = ViewBindings.findChildViewById(rootView, id);
      if (lnrAllCancelOverlay == null) {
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

      id = R.id.rvLegends;
      RecyclerView rvLegends = ViewBindings.findChildViewById(rootView, id);
      if (rvLegends == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCancelAllSlot;
      TextView tvCancelAllSlot = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAllSlot == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSlotDate;
      TextView tvSlotDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotDate == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Looked up as a plain View since its inner views belong to the included layout's own
      // binding.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      // Casts the root only after every lookup has succeeded; a non-RelativeLayout root fails here
      // with ClassCastException.
      return new ActivityRangeWiseSlotDetailsListBinding((RelativeLayout) rootView, btnCancel,
          btnDone, layoutBottom, lnrAllCancelOverlay, lnrData, progressBar, rvLegends, rvList,
          swipeLayout, toolbar, tvCancelAllSlot, tvReset, tvSlotDate, binding_viewEmpty);
    }
    // Reached only through a break, so id holds the missing view's ID; if only R.id.tvSlotDate is
    // absent, the first twelve lookups succeed and the message names a resource of the form
    // package:id/tvSlotDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
