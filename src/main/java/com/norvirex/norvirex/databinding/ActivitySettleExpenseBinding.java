/*
 * Binds the settle expense activity layout, whose root is a LinearLayout, to typed fields for its
 * seven required child views, including a ChipCloud and two EditText fields. inflate builds
 * R.layout.activity_settle_expense and passes its root to bind. bind looks up each id in order and
 * either calls the constructor with all of the views or throws, naming the first id it did not
 * find.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySettleExpenseBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ChipCloud chipPaymentMethod;

  @NonNull
  public final EditText edtNote;

  @NonNull
  public final EditText edtPaidOn;

  @NonNull
  public final TextInputLayout ilDate;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvNote;

  /**
   * Assigns the arguments as given; bind is the path that checks each one is non-null before
   * calling this.
   */
  public ActivitySettleExpenseBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ChipCloud chipPaymentMethod, @NonNull EditText edtNote, @NonNull EditText edtPaidOn,
      @NonNull TextInputLayout ilDate, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.chipPaymentMethod = chipPaymentMethod;
    this.edtNote = edtNote;
    this.edtPaidOn = edtPaidOn;
    this.ilDate = ilDate;
    this.scrollView = scrollView;
    this.tvNote = tvNote;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettleExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettleExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settle_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettleExpenseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.chipPaymentMethod;
      ChipCloud chipPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (chipPaymentMethod == null) {
        break missingId;
      }

      id = R.id.edtNote;
      EditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.edtPaidOn;
      EditText edtPaidOn = ViewBindings.findChildViewById(rootView, id);
      if (edtPaidOn == null) {
        break missingId;
      }

      id = R.id.ilDate;
      TextInputLayout ilDate = ViewBindings.findChildViewById(rootView, id);
      if (ilDate == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // Built only after all seven lookups succeed, so no instance ever holds a null field.
      return new ActivitySettleExpenseBinding((LinearLayout) rootView, btnNext, chipPaymentMethod,
          edtNote, edtPaidOn, ilDate, scrollView, tvNote);
    }
    // For example, if btnNext and chipPaymentMethod exist but edtNote does not, id still holds
    // R.id.edtNote here and the exception names that entry. edtPaidOn and the ids after it are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
