/*
 * Maps the nine named views of activity_expense_details, four buttons, a RecyclerView and four
 * TextViews, onto typed final fields under a LinearLayout root. Callers get an instance from
 * inflate, which creates the tree from that layout and passes it on, or from bind on a tree they
 * already have. bind checks the ids one by one and throws a NullPointerException naming the first
 * one it cannot find, so an instance always has all nine set.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Typed references to the views of the activity_expense_details layout.
 * Instances come from bind, which fills every field or throws.
 */
public final class ActivityExpenseDetailsBinding {
  /**
   * Exposed through getRoot; set from the cast of the view bind receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCollect;

  @NonNull
  public final Button btnSendMessage;

  @NonNull
  public final Button btnSendReminder;

  @NonNull
  public final Button btnSettleExpense;

  /**
   * Bound as a view only; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvExpenseAddedByNote;

  @NonNull
  public final TextView tvExpensePaidByNote;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTotalExpense;

  /**
   * Private, called only from bind with arguments in lookup order; the four Button and four
   * TextView parameters can be swapped without a compile error, so their order must stay matched
   * to the fields.
   */
  private ActivityExpenseDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCollect,
      @NonNull Button btnSendMessage, @NonNull Button btnSendReminder,
      @NonNull Button btnSettleExpense, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvExpenseAddedByNote, @NonNull TextView tvExpensePaidByNote,
      @NonNull TextView tvNote, @NonNull TextView tvTotalExpense) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.btnSendMessage = btnSendMessage;
    this.btnSendReminder = btnSendReminder;
    this.btnSettleExpense = btnSettleExpense;
    this.recyclerView = recyclerView;
    this.tvExpenseAddedByNote = tvExpenseAddedByNote;
    this.tvExpensePaidByNote = tvExpensePaidByNote;
    this.tvNote = tvNote;
    this.tvTotalExpense = tvTotalExpense;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpenseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the new root rather than parent; parent, if
    // given, still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.activity_expense_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; the view is attached before bind, so a failed bind leaves it in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpenseDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    // The order of checks decides which id a broken layout reports: with recyclerView and tvNote
    // both missing, recyclerView comes first.
    missingId: {
      id = R.id.btnCollect;
      // Null means no descendant of rootView has this id; a view of another class here throws
      // ClassCastException instead.
      Button btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btnSendMessage;
      Button btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.btnSendReminder;
      Button btnSendReminder = ViewBindings.findChildViewById(rootView, id);
      if (btnSendReminder == null) {
        break missingId;
      }

      id = R.id.btnSettleExpense;
      Button btnSettleExpense = ViewBindings.findChildViewById(rootView, id);
      if (btnSettleExpense == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvExpenseAddedByNote;
      TextView tvExpenseAddedByNote = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseAddedByNote == null) {
        break missingId;
      }

      id = R.id.tvExpensePaidByNote;
      TextView tvExpensePaidByNote = ViewBindings.findChildViewById(rootView, id);
      if (tvExpensePaidByNote == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvTotalExpense;
      TextView tvTotalExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalExpense == null) {
        break missingId;
      }

      // All nine views are present by now; the LinearLayout cast of rootView is the final check.
      return new ActivityExpenseDetailsBinding((LinearLayout) rootView, btnCollect, btnSendMessage,
          btnSendReminder, btnSettleExpense, recyclerView, tvExpenseAddedByNote,
          tvExpensePaidByNote, tvNote, tvTotalExpense);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
