/*
 * Gives typed access to the views of the enter_upi_bottom_sheet_dialog layout: a LinearLayout
 * root, the btnMakePayment button and the edtUPI field. The inflate overloads create the tree and
 * defer to bind, which resolves both children by id or throws, so a returned binding never holds a
 * null view.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

/**
 * Typed references to the views of the enter_upi_bottom_sheet_dialog layout.
 * Instances come from bind, which fills every field or throws.
 */
public final class EnterUpiBottomSheetDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMakePayment;

  @NonNull
  public final EditText edtUPI;

  private EnterUpiBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMakePayment, @NonNull EditText edtUPI) {
    this.rootView = rootView;
    this.btnMakePayment = btnMakePayment;
    this.edtUPI = edtUPI;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterUpiBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterUpiBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so the value passed to bind is
    // always the layout root, even when a parent is given. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.enter_upi_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterUpiBottomSheetDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btnMakePayment;
      Button btnMakePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnMakePayment == null) {
        break missingId;
      }

      // The btnMakePayment lookup has already succeeded when this one runs. If edtUPI is absent,
      // id is left at R.id.edtUPI for the error message.
      id = R.id.edtUPI;
      EditText edtUPI = ViewBindings.findChildViewById(rootView, id);
      if (edtUPI == null) {
        break missingId;
      }

      return new EnterUpiBottomSheetDialogBinding((LinearLayout) rootView, btnMakePayment, edtUPI);
    }
    // getResourceName turns the int id into its full resource name, in package:type/entry form, so
    // the exception names the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
