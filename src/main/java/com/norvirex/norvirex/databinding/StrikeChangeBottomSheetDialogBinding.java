/*
 * Binds the strike_change_bottom_sheet_dialog layout. inflate creates the tree and passes its root
 * to bind, which finds two buttons and two check boxes by id and keeps them with the LinearLayout
 * root. The binding only stores references; checked state and click handling stay with the views
 * themselves.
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
import com.norvirex.android.view.CheckBox;
import com.norvirex.norvirex.R;

/**
 * Typed references to the views of the strike_change_bottom_sheet_dialog layout.
 * Instances come from bind, which fills every field or throws.
 */
public final class StrikeChangeBottomSheetDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CheckBox cbDeclareRun;

  @NonNull
  public final CheckBox cbShortRun;

  private StrikeChangeBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull CheckBox cbDeclareRun,
      @NonNull CheckBox cbShortRun) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.cbDeclareRun = cbDeclareRun;
    this.cbShortRun = cbShortRun;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrikeChangeBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrikeChangeBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. With attachToParent true, addView is then called on
    // parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.strike_change_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrikeChangeBottomSheetDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // btnDone is looked up only after btnCancel was found, so a layout missing both reports
      // btnCancel.
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cbDeclareRun;
      // The result is assigned to the project's own CheckBox type without an explicit cast, so a
      // view with this id of another type throws a ClassCastException at this assignment.
      CheckBox cbDeclareRun = ViewBindings.findChildViewById(rootView, id);
      if (cbDeclareRun == null) {
        break missingId;
      }

      id = R.id.cbShortRun;
      CheckBox cbShortRun = ViewBindings.findChildViewById(rootView, id);
      if (cbShortRun == null) {
        break missingId;
      }

      return new StrikeChangeBottomSheetDialogBinding((LinearLayout) rootView, btnCancel, btnDone,
          cbDeclareRun, cbShortRun);
    }
    // getResourceName gives the package-qualified name, e.g. a name ending in id/cbShortRun when
    // that box is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
