/*
 * Connects the fragment's annotated view fields to the views in its inflated layout, and
 * disconnects them again. The constructor looks up each view by id and expected type, and fails if
 * one is missing or of another type. unbind nulls each field and the stored target, so a second
 * unbind throws IllegalStateException.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class ChangeMaxOverFragment_ViewBinding implements Unbinder {
  public ChangeMaxOverFragment target;

  public ChangeMaxOverFragment_ViewBinding(ChangeMaxOverFragment target, View source) {
    this.target = target;

    target.spOverPicker = Utils.findRequiredViewAsType(source, R.id.spOverPicker, "field 'spOverPicker'", Spinner.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.tvMessage1 = Utils.findRequiredViewAsType(source, R.id.tvMessage1, "field 'tvMessage1'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeMaxOverFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spOverPicker = null;
    target.btnOk = null;
    target.btnCancel = null;
    target.tvMessage = null;
    target.tvMessage1 = null;
  }
}
