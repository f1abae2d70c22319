/*
 * Connects and disconnects the view fields of a MatchEventDialogFragment. ButterKnife.bind(this,
 * view) in the fragment's onCreateView finds this class by name and runs the constructor, which
 * looks up every field by id under the inflated sheet; unbind sets those fields and the stored
 * target to null and may run only once. The fragment's @BindView ids and this constructor's
 * lookups must stay in step.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class MatchEventDialogFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is rejected.
   */
  public MatchEventDialogFragment target;

  /**
   * A missing id or a view of another type makes findRequiredViewAsType throw an
   * IllegalStateException naming the quoted field, so the sheet layout must contain all fifteen
   * ids.
   */
  public MatchEventDialogFragment_ViewBinding(MatchEventDialogFragment target, View source) {
    this.target = target;

    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'",
        Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'",
        Button.class);
    target.lnrContact = Utils.findRequiredViewAsType(source, R.id.lnrContact, "field 'lnrContact'",
        LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'",
        RadioGroup.class);
    target.rbLunch = Utils.findRequiredViewAsType(source, R.id.rbLunch, "field 'rbLunch'",
        RadioButton.class);
    target.rbTimeOut = Utils.findRequiredViewAsType(source, R.id.rbTimeOut, "field 'rbTimeOut'",
        RadioButton.class);
    target.rbRain = Utils.findRequiredViewAsType(source, R.id.rbRain, "field 'rbRain'",
        RadioButton.class);
    target.rbTea = Utils.findRequiredViewAsType(source, R.id.rbTea, "field 'rbTea'",
        RadioButton.class);
    target.rbDrink = Utils.findRequiredViewAsType(source, R.id.rbDrink, "field 'rbDrink'",
        RadioButton.class);
    target.rbStumps = Utils.findRequiredViewAsType(source, R.id.rbStumps, "field 'rbStumps'",
        RadioButton.class);
    target.rbOther = Utils.findRequiredViewAsType(source, R.id.rbOther, "field 'rbOther'",
        RadioButton.class);
    // edtDesc is required even though the fragment sets it GONE for most options; a GONE view
    // stays in the hierarchy and is still found.
    target.edtDesc = Utils.findRequiredViewAsType(source, R.id.edtDesc, "field 'edtDesc'",
        EditText.class);
    target.tvMatchOver = Utils.findRequiredViewAsType(source, R.id.tvMatchOver, "field 'tvMatchOver'",
        TextView.class);
    target.tvSelectReason = Utils.findRequiredViewAsType(source, R.id.tvSelectReason, "field 'tvSelectReason'",
        TextView.class);
    target.tvInfoMsg = Utils.findRequiredViewAsType(source, R.id.tvInfoMsg, "field 'tvInfoMsg'",
        TextView.class);
  }

  @Override
  public void unbind() {
    MatchEventDialogFragment target = this.target;
    // Reading the target into a local first lets the guard reject a second unbind before any field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to its sheet views; this list must match
    // the constructor's assignments one for one.
    target.btnOk = null;
    target.btnCancel = null;
    target.lnrContact = null;
    target.radioGroup = null;
    target.rbLunch = null;
    target.rbTimeOut = null;
    target.rbRain = null;
    target.rbTea = null;
    target.rbDrink = null;
    target.rbStumps = null;
    target.rbOther = null;
    target.edtDesc = null;
    target.tvMatchOver = null;
    target.tvSelectReason = null;
    target.tvInfoMsg = null;
  }
}
