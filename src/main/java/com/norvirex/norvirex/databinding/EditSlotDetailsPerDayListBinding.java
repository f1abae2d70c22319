/*
 * Binds the edit_slot_details_per_day_list layout, giving typed access to its toolbar,
 * swipe-to-refresh container, two lists, action buttons, overlay, containers and text views. It
 * also holds a nested binding for an included empty-state view. Instances are built only by bind,
 * which is called directly or through inflate. bind looks up thirteen ids in a fixed order and
 * either builds an instance with every field set or throws, naming the first missing id. The
 * nested RawEmptyViewActionBinding is created inside bind from the view found under the viewEmpty
 * id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Typed references to the views of the edit_slot_details_per_day_list layout.
 * Instances come from bind, which fills every field or throws.
 */
public final class EditSlotDetailsPerDayListBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final RecyclerView rvLegends;

  @NonNull
  public final RecyclerView rvList;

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
   * Holds a binding for the included empty-state layout rather than the View itself, so code
   * reaches that layout's views through this binding.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  private EditSlotDetailsPerDayListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout lnrAllCancelOverlay, @NonNull LinearLayout lnrData,
      @NonNull RecyclerView rvLegends, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvCancelAllSlot, @NonNull TextView tvReset, @NonNull TextView tvSlotDate,
      @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.layoutBottom = layoutBottom;
    this.lnrAllCancelOverlay = lnrAllCancelOverlay;
    this.lnrData = lnrData;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSlotDetailsPerDayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSlotDetailsPerDayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent, which is what
    // bind needs. When attachToParent is true the root is added by hand, and a null parent then
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.edit_slot_details_per_day_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditSlotDetailsPerDayListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // Each lookup stores its id before searching, so at any break id names exactly the view that
      // was not found.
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
      // The result is cast to the declared type at this assignment. If the id sat on a view of
      // another class, it would fail here with ClassCastException.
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
      // Fetched as a plain View because the id marks the root of an included layout. A null here
      // breaks out before any nested binding is attempted.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The included layout's child views are bound through its own binding class rather than
      // looked up one by one here.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      return new EditSlotDetailsPerDayListBinding((LinearLayout) rootView, btnCancel, btnDone,
          layoutBottom, lnrAllCancelOverlay, lnrData, rvLegends, rvList, swipeLayout, toolbar,
          tvCancelAllSlot, tvReset, tvSlotDate, binding_viewEmpty);
    }
    // For example, if the first ten views are found but tvReset is not, id holds R.id.tvReset and
    // the message ends with its resource name. In that case tvSlotDate and viewEmpty are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
