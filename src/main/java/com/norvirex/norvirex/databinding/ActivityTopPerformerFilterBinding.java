/*
 * Holds typed references to the root LinearLayout and the sixteen child views of the
 * activity_top_performer_filter layout, so callers use fields instead of repeated id lookups.
 * Callers get an instance from inflate, which inflates the layout, optionally attaches it to a
 * parent and then calls bind, or from bind directly on a view tree that is already inflated. bind
 * resolves every required child first and calls the constructor only when all are found. The
 * constructor stores them in final fields that are never reassigned.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * The class only looks views up and stores them. Adding, removing or retyping an id'd view
 * therefore means changing the fields, the constructor and bind together.
 */
public final class ActivityTopPerformerFilterBinding {
  /**
   * Set from the view handed to bind and cast to LinearLayout there, so the layout's top-level
   * element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final Button btnResetFilter;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layCity;

  @NonNull
  public final LinearLayout laySpinnerThree;

  @NonNull
  public final LinearLayout laySpinnerTwo;

  @NonNull
  public final LinearLayout layState;

  @NonNull
  public final Spinner spinnerCity;

  @NonNull
  public final Spinner spinnerCountry;

  @NonNull
  public final Spinner spinnerOne;

  @NonNull
  public final Spinner spinnerState;

  @NonNull
  public final Spinner spinnerThree;

  @NonNull
  public final Spinner spinnerTwo;

  @NonNull
  public final TextView tvSpinnerOneTitle;

  @NonNull
  public final TextView tvSpinnerThreeTitle;

  @NonNull
  public final TextView tvSpinnerTwoTitle;

  /**
   * Performs no checks of its own. Any caller other than bind must pass non-null views that belong
   * to this layout.
   */
  public ActivityTopPerformerFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnApplyFilter, @NonNull Button btnResetFilter,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout layCity,
      @NonNull LinearLayout laySpinnerThree, @NonNull LinearLayout laySpinnerTwo,
      @NonNull LinearLayout layState, @NonNull Spinner spinnerCity, @NonNull Spinner spinnerCountry,
      @NonNull Spinner spinnerOne, @NonNull Spinner spinnerState, @NonNull Spinner spinnerThree,
      @NonNull Spinner spinnerTwo, @NonNull TextView tvSpinnerOneTitle,
      @NonNull TextView tvSpinnerThreeTitle, @NonNull TextView tvSpinnerTwoTitle) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.btnResetFilter = btnResetFilter;
    this.layBottom = layBottom;
    this.layCity = layCity;
    this.laySpinnerThree = laySpinnerThree;
    this.laySpinnerTwo = laySpinnerTwo;
    this.layState = layState;
    this.spinnerCity = spinnerCity;
    this.spinnerCountry = spinnerCountry;
    this.spinnerOne = spinnerOne;
    this.spinnerState = spinnerState;
    this.spinnerThree = spinnerThree;
    this.spinnerTwo = spinnerTwo;
    this.tvSpinnerOneTitle = tvSpinnerOneTitle;
    this.tvSpinnerThreeTitle = tvSpinnerThreeTitle;
    this.tvSpinnerTwoTitle = tvSpinnerTwoTitle;
  }

  /**
   * Typed as LinearLayout rather than View, so LinearLayout methods can be called on the root
   * without a cast.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityTopPerformerFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopPerformerFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params. If
    // LayoutInflater attached the view itself, it would return the parent, and bind would then run
    // on the wrong view.
    View root = inflater.inflate(R.layout.activity_top_performer_filter, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopPerformerFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor, while id still holds the
    // id that was not found.
    missingId: {
      id = R.id.btnApplyFilter;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. The result is cast to the declared type, so a view with this id but another class
      // throws ClassCastException instead of taking the missing-view path.
      Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btnResetFilter;
      Button btnResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnResetFilter == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layCity;
      LinearLayout layCity = ViewBindings.findChildViewById(rootView, id);
      if (layCity == null) {
        break missingId;
      }

      id = R.id.laySpinnerThree;
      LinearLayout laySpinnerThree = ViewBindings.findChildViewById(rootView, id);
      if (laySpinnerThree == null) {
        break missingId;
      }

      id = R.id.laySpinnerTwo;
      LinearLayout laySpinnerTwo = ViewBindings.findChildViewById(rootView, id);
      if (laySpinnerTwo == null) {
        break missingId;
      }

      id = R.id.layState;
      LinearLayout layState = ViewBindings.findChildViewById(rootView, id);
      if (layState == null) {
        break missingId;
      }

      id = R.id.spinnerCity;
      Spinner spinnerCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.spinnerCountry;
      Spinner spinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = R.id.spinnerOne;
      Spinner spinnerOne = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOne == null) {
        break missingId;
      }

      id = R.id.spinnerState;
      Spinner spinnerState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerState == null) {
        break missingId;
      }

      id = R.id.spinnerThree;
      Spinner spinnerThree = ViewBindings.findChildViewById(rootView, id);
      if (spinnerThree == null) {
        break missingId;
      }

      id = R.id.spinnerTwo;
      Spinner spinnerTwo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTwo == null) {
        break missingId;
      }

      id = R.id.tvSpinnerOneTitle;
      TextView tvSpinnerOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerOneTitle == null) {
        break missingId;
      }

      id = R.id.tvSpinnerThreeTitle;
      TextView tvSpinnerThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerThreeTitle == null) {
        break missingId;
      }

      id = R.id.tvSpinnerTwoTitle;
      TextView tvSpinnerTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerTwoTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast fails if the root is not a
      // LinearLayout.
      return new ActivityTopPerformerFilterBinding((LinearLayout) rootView, btnApplyFilter,
          btnResetFilter, layBottom, layCity, laySpinnerThree, laySpinnerTwo, layState, spinnerCity,
          spinnerCountry, spinnerOne, spinnerState, spinnerThree, spinnerTwo, tvSpinnerOneTitle,
          tvSpinnerThreeTitle, tvSpinnerTwoTitle);
    }
    // Lookups follow field-name order, so when several views are absent the earliest is named. For
    // example, with both spinnerCity and tvSpinnerTwoTitle missing, the message reports
    // spinnerCity. getResourceName gives the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
