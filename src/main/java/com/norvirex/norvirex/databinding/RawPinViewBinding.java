/*
 * Gives typed access to a PIN layout whose root is a LinearLayout: five edit texts and an inner
 * LinearLayout. bind first takes the root itself as the content layout, then finds the other six
 * views by id in turn, throwing a NullPointerException naming the first id not found. The root is
 * passed to the constructor twice, so rootView and pinContentLayout hold the same object.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

public final class RawPinViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout pinContentLayout;

  @NonNull
  public final EditText pinFirstEdittext;

  @NonNull
  public final EditText pinForthEdittext;

  @NonNull
  public final EditText pinHiddenEdittext;

  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final EditText pinSecondEdittext;

  @NonNull
  public final EditText pinThirdEdittext;

  public RawPinViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout pinContentLayout,
      @NonNull EditText pinFirstEdittext, @NonNull EditText pinForthEdittext,
      @NonNull EditText pinHiddenEdittext, @NonNull LinearLayout pinLayout,
      @NonNull EditText pinSecondEdittext, @NonNull EditText pinThirdEdittext) {
    this.rootView = rootView;
    this.pinContentLayout = pinContentLayout;
    this.pinFirstEdittext = pinFirstEdittext;
    this.pinForthEdittext = pinForthEdittext;
    this.pinHiddenEdittext = pinHiddenEdittext;
    this.pinLayout = pinLayout;
    this.pinSecondEdittext = pinSecondEdittext;
    this.pinThirdEdittext = pinThirdEdittext;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawPinViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The content layout is the root view itself rather than a child looked up by id. This cast
      // runs before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // before any missing id can be reported.
      LinearLayout pinContentLayout = (LinearLayout) rootView;
      id = R.id.pinFirstEdittext;
      EditText pinFirstEdittext = ViewBindings.findChildViewById(rootView, id);
      if (pinFirstEdittext == null) {
        break missingId;
      }

      id = R.id.pinForthEdittext;
      EditText pinForthEdittext = ViewBindings.findChildViewById(rootView, id);
      if (pinForthEdittext == null) {
        break missingId;
      }

      id = R.id.pinHiddenEdittext;
      EditText pinHiddenEdittext = ViewBindings.findChildViewById(rootView, id);
      if (pinHiddenEdittext == null) {
        break missingId;
      }

      // The id is written pin_layout while the field is pinLayout, so renaming either side must
      // keep this mapping.
      id = R.id.pin_layout;
      LinearLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.pinSecondEdittext;
      EditText pinSecondEdittext = ViewBindings.findChildViewById(rootView, id);
      if (pinSecondEdittext == null) {
        break missingId;
      }

      id = R.id.pinThirdEdittext;
      EditText pinThirdEdittext = ViewBindings.findChildViewById(rootView, id);
      if (pinThirdEdittext == null) {
        break missingId;
      }

      return new RawPinViewBinding((LinearLayout) rootView, pinContentLayout, pinFirstEdittext,
          pinForthEdittext, pinHiddenEdittext, pinLayout, pinSecondEdittext, pinThirdEdittext);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
