/*
 * Gives typed, final references to the views of the activity_mange_ground_slot layout. Both
 * inflate overloads build the view tree and pass its root to bind, which finds each required child
 * by id in a fixed order. The included viewEmpty layout is wrapped in its own binding. If every
 * lookup succeeds, bind builds the instance; otherwise it throws, naming the first id it could not
 * find.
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
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * tvStartDate and tvEndDate are typed as EditText while tlStartDate and tlEndDate are the
 * TextInputLayout views, so text input goes through the tv fields.
 */
public final class ActivityMangeGroundSlotBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnFullBook;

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
  public final RecyclerView rvSlotsTimeFilter;

  @NonNull
  public final TextInputLayout tlEndDate;

  @NonNull
  public final TextInputLayout tlStartDate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText tvEndDate;

  @NonNull
  public final TextView tvSelectSlots;

  @NonNull
  public final EditText tvStartDate;

  /**
   * Holds the binding of the included empty-state layout rather than a raw view.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  /**
   * Stores the given references without checks; bind is the path that guarantees they are present
   * and non-null.
   */
  public ActivityMangeGroundSlotBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnFullBook, @NonNull LinearLayout lnrAllCancelOverlay,
      @NonNull LinearLayout lnrBottom, @NonNull LinearLayout lnrData,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvSlotsTimeFilter, @NonNull TextInputLayout tlEndDate,
      @NonNull TextInputLayout tlStartDate, @NonNull Toolbar toolbar, @NonNull EditText tvEndDate,
      @NonNull TextView tvSelectSlots, @NonNull EditText tvStartDate,
      @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFullBook = btnFullBook;
    this.lnrAllCancelOverlay = lnrAllCancelOverlay;
    this.lnrBottom = lnrBottom;
    this.lnrData = lnrData;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rvSlotsTimeFilter = rvSlotsTimeFilter;
    this.tlEndDate = tlEndDate;
    this.tlStartDate = tlStartDate;
    this.toolbar = toolbar;
    this.tvEndDate = tvEndDate;
    this.tvSelectSlots = tvSelectSlots;
    this.tvStartDate = tvStartDate;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMangeGroundSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMangeGroundSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root; the parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_mange_ground_slot, parent, false);
    // Attaching manually requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMangeGroundSlotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported below.
    int id;
    // Each failed lookup breaks to the error path below. The return at the end of the block runs
    // only when all sixteen references have been found, counting the root and the wrapped
    // viewEmpty.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnFullBook;
      Button btnFullBook = ViewBindings.findChildViewById(rootView, id);
      if (btnFullBook == null) {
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

      id = R.id.rvSlotsTimeFilter;
      RecyclerView rvSlotsTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvSlotsTimeFilter == null) {
        break missingId;
      }

      id = R.id.tlEndDate;
      TextInputLayout tlEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tlEndDate == null) {
        break missingId;
      }

      id = R.id.tlStartDate;
      TextInputLayout tlStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tlStartDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      EditText tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvSelectSlots;
      TextView tvSelectSlots = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSlots == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      EditText tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // viewEmpty is the last lookup, so if it and an earlier view such as progressBar were both
      // missing, progressBar would be the id reported.
      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The nested bind runs its own required-view checks and can throw before this binding is
      // built.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      // The root is cast to RelativeLayout here, so a different root type fails at this cast
      // rather than on a missing id.
      return new ActivityMangeGroundSlotBinding((RelativeLayout) rootView, btnCancel, btnFullBook,
          lnrAllCancelOverlay, lnrBottom, lnrData, progressBar, recyclerView, rvSlotsTimeFilter,
          tlEndDate, tlStartDate, toolbar, tvEndDate, tvSelectSlots, tvStartDate,
          binding_viewEmpty);
    }
    // id still holds the value from the failed lookup, and getResourceName turns that integer into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
