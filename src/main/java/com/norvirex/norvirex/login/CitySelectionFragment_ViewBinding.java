/*
 * Connects CitySelectionFragment's spinner and city field, and routes the Done and Close buttons
 * to its handlers through debouncing click listeners. unbind clears the fields, detaches both
 * listeners and drops the target. A second call to unbind throws.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.norvirex.R;

public class CitySelectionFragment_ViewBinding implements Unbinder {
  public CitySelectionFragment target;

  /**
   * Kept so that unbind can remove the click listeners set on these buttons.
   */
  public View btnDoneView;
  public View btnCloseView;

  public CitySelectionFragment_ViewBinding(final CitySelectionFragment target, View source) {
    this.target = target;

    View view;
    target.spCountryPicker = Utils.findRequiredViewAsType(source, R.id.spCountryPicker, "field 'spCountryPicker'", AppCompatSpinner.class);
    target.atCityTown = Utils.findRequiredViewAsType(source, R.id.atCityTown, "field 'atCityTown'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'btnAllBadges'");
    btnDoneView = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after one is handled, so
    // a fast double tap on Done runs btnAllBadges once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAllBadges(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'btnBack'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CitySelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spCountryPicker = null;
    target.atCityTown = null;

    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
