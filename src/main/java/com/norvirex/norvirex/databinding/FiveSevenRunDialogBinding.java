/*
 * Gives typed access to the four input views of the five_seven_run_dialog layout: two buttons and
 * the etRun and etVal text fields under a LinearLayout root. The inflate overloads create the tree
 * and pass its root to bind. bind checks the four ids in turn and builds the binding only when all
 * of them resolve.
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
 * Typed references to the views of the five_seven_run_dialog layout.
 * Instances come from bind, which fills every field or throws.
 */
public final class FiveSevenRunDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText etRun;

  @NonNull
  public final EditText etVal;

  private FiveSevenRunDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDone, @NonNull EditText etRun, @NonNull EditText etVal) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.etRun = etRun;
    this.etVal = etVal;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiveSevenRunDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiveSevenRunDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params, but the tree is not attached during inflation.
    // This keeps root pointing at the layout's own root for bind.
    View root = inflater.inflate(R.layout.five_seven_run_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiveSevenRunDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      // Four lookups run in order: btnCancel, btnDone, etRun, etVal. If, for example, only etVal
      // is absent, the first three pass, id ends at R.id.etVal, and the exception names etVal.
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

      id = R.id.etRun;
      EditText etRun = ViewBindings.findChildViewById(rootView, id);
      if (etRun == null) {
        break missingId;
      }

      id = R.id.etVal;
      EditText etVal = ViewBindings.findChildViewById(rootView, id);
      if (etVal == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only when all four views are found. A root of another
      // type throws ClassCastException here.
      return new FiveSevenRunDialogBinding((LinearLayout) rootView, btnCancel, btnDone, etRun,
          etVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
