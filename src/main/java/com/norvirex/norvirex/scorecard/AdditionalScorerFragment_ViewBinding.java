/*
 * Finds the done button under the source view and stores it in an AdditionalScorerFragment,
 * throwing if the id is missing or has the wrong type. unbind nulls that field and throws
 * IllegalStateException on a second call.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.norvirex.R;

public class AdditionalScorerFragment_ViewBinding implements Unbinder {
  public AdditionalScorerFragment target;

  public AdditionalScorerFragment_ViewBinding(AdditionalScorerFragment target, View source) {
    this.target = target;

    target.btnAdditionalScorerDone = Utils.findRequiredViewAsType(source, R.id.btnAdditionalScorerDone, "field 'btnAdditionalScorerDone'", Button.class);
  }

  @Override
  public void unbind() {
    AdditionalScorerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAdditionalScorerDone = null;
  }
}
