/*
 * Binds the activity_add_team_expense layout. inflate builds the view tree from that layout, and
 * bind then fetches each required child by id and stores it in a final field, with the root held
 * as a LinearLayout. The lookup order in bind is fixed, and the first absent id stops the process
 * with a NullPointerException carrying that id's resource name, so bind never returns a partly
 * filled binding. Inputs, the paid-by spinner, the VPA progress bar and the scroll container are
 * all exposed as public fields; getRoot is the only accessor method.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is public and final; none can be reassigned after the constructor runs.
 */
public final class ActivityAddTeamExpenseBinding {
  /**
   * Holds the view bind received, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText edtDate;

  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final EditText edtVPA;

  @NonNull
  public final TextInputLayout ilAmount;

  @NonNull
  public final TextInputLayout ilDate;

  @NonNull
  public final TextInputLayout ilTitle;

  @NonNull
  public final TextInputLayout ilVPA;

  @NonNull
  public final AppCompatImageView imgVerifyVPA;

  @NonNull
  public final ProgressBar progressBarVPA;

  @NonNull
  public final RelativeLayout rtlVPA;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Spinner spinPaidBy;

  @NonNull
  public final TextView tvVpaCustomerName;

  /**
   * Stores the arguments without validation; bind is the path that checks each view exists before
   * calling here.
   */
  public ActivityAddTeamExpenseBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull EditText edtAmount, @NonNull EditText edtDate, @NonNull EditText edtDescription,
      @NonNull EditText edtTitle, @NonNull EditText edtVPA, @NonNull TextInputLayout ilAmount,
      @NonNull TextInputLayout ilDate, @NonNull TextInputLayout ilTitle,
      @NonNull TextInputLayout ilVPA, @NonNull AppCompatImageView imgVerifyVPA,
      @NonNull ProgressBar progressBarVPA, @NonNull RelativeLayout rtlVPA,
      @NonNull NestedScrollView scrollView, @NonNull Spinner spinPaidBy,
      @NonNull TextView tvVpaCustomerName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.edtAmount = edtAmount;
    this.edtDate = edtDate;
    this.edtDescription = edtDescription;
    this.edtTitle = edtTitle;
    this.edtVPA = edtVPA;
    this.ilAmount = ilAmount;
    this.ilDate = ilDate;
    this.ilTitle = ilTitle;
    this.ilVPA = ilVPA;
    this.imgVerifyVPA = imgVerifyVPA;
    this.progressBarVPA = progressBarVPA;
    this.rtlVPA = rtlVPA;
    this.scrollView = scrollView;
    this.spinPaidBy = spinPaidBy;
    this.tvVpaCustomerName = tvVpaCustomerName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTeamExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTeamExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in this call, so inflate returns the layout's own root rather than
    // parent, and that root is what bind searches.
    View root = inflater.inflate(R.layout.activity_add_team_expense, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    // bind runs after the optional attach, so a failure there leaves the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddTeamExpenseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the view that was
      // not found.
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edtDate;
      EditText edtDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDate == null) {
        break missingId;
      }

      id = R.id.edtDescription;
      EditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edtTitle;
      EditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.edtVPA;
      EditText edtVPA = ViewBindings.findChildViewById(rootView, id);
      if (edtVPA == null) {
        break missingId;
      }

      id = R.id.ilAmount;
      TextInputLayout ilAmount = ViewBindings.findChildViewById(rootView, id);
      if (ilAmount == null) {
        break missingId;
      }

      id = R.id.ilDate;
      TextInputLayout ilDate = ViewBindings.findChildViewById(rootView, id);
      if (ilDate == null) {
        break missingId;
      }

      id = R.id.ilTitle;
      TextInputLayout ilTitle = ViewBindings.findChildViewById(rootView, id);
      if (ilTitle == null) {
        break missingId;
      }

      id = R.id.ilVPA;
      TextInputLayout ilVPA = ViewBindings.findChildViewById(rootView, id);
      if (ilVPA == null) {
        break missingId;
      }

      id = R.id.imgVerifyVPA;
      AppCompatImageView imgVerifyVPA = ViewBindings.findChildViewById(rootView, id);
      if (imgVerifyVPA == null) {
        break missingId;
      }

      id = R.id.progressBarVPA;
      ProgressBar progressBarVPA = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVPA == null) {
        break missingId;
      }

      id = R.id.rtlVPA;
      RelativeLayout rtlVPA = ViewBindings.findChildViewById(rootView, id);
      if (rtlVPA == null) {
        break missingId;
      }

      // scrollView is required like the others: a layout without it makes bind throw instead of
      // returning a binding with a null field.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinPaidBy;
      // The generic result of findChildViewById is cast to Spinner on assignment, so a view of
      // another type under this id throws ClassCastException.
      Spinner spinPaidBy = ViewBindings.findChildViewById(rootView, id);
      if (spinPaidBy == null) {
        break missingId;
      }

      id = R.id.tvVpaCustomerName;
      TextView tvVpaCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvVpaCustomerName == null) {
        break missingId;
      }

      // Only reachable once all lookups succeed. Casting rootView to LinearLayout throws
      // ClassCastException if the layout root is another type.
      return new ActivityAddTeamExpenseBinding((LinearLayout) rootView, btnNext, edtAmount, edtDate,
          edtDescription, edtTitle, edtVPA, ilAmount, ilDate, ilTitle, ilVPA, imgVerifyVPA,
          progressBarVPA, rtlVPA, scrollView, spinPaidBy, tvVpaCustomerName);
    }
    // getResourceName maps the int id to its textual name so the message names the missing view.
    // With btnNext absent, the message names btnNext even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
