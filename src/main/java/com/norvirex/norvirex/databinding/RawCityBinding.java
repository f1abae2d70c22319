/*
 * Holds final references to a CardView root and its TextView child tvCity. cvCity is set to the
 * root itself instead of being found by id, and bind builds the holder from an already inflated
 * view.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawCityBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cvCity;

  @NonNull
  public final TextView tvCity;

  public RawCityBinding(@NonNull CardView rootView, @NonNull CardView cvCity,
      @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.cvCity = cvCity;
    this.tvCity = tvCity;
  }

  @NonNull
  public static RawCityBinding bind(@NonNull View rootView) {
    // The root view itself doubles as cvCity.
    CardView cvCity = (CardView) rootView;
    int id;
    missingId: {
      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // rootView and cvCity name the same CardView object, so either field reaches the card. A
      // root that is not a CardView fails with ClassCastException at the cast above, before tvCity
      // is searched.
      return new RawCityBinding((CardView) rootView, cvCity, tvCity);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
