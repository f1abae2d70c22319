/*
 * ButterKnife binding for MatchDelayDialogFragment. The constructor finds each required view in
 * the inflated layout by id and assigns it, cast to its declared type, to the fragment's matching
 * field. unbind clears those fields again.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class MatchDelayDialogFragment_ViewBinding implements Unbinder {
    public MatchDelayDialogFragment target;

    public MatchDelayDialogFragment_ViewBinding(MatchDelayDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the view is missing
        // or has another type, so the layout must contain all nine ids.
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", TextView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", TextView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.rbWetOutField = Utils.findRequiredViewAsType(source, R.id.rbWetOutField, "field 'rbWetOutField'", RadioButton.class);
        target.rbRain = Utils.findRequiredViewAsType(source, R.id.rbRain, "field 'rbRain'", RadioButton.class);
        target.rbBadLight = Utils.findRequiredViewAsType(source, R.id.rbBadLight, "field 'rbBadLight'", RadioButton.class);
        target.rbWicketNotReady = Utils.findRequiredViewAsType(source, R.id.rbWicketNotReady, "field 'rbWicketNotReady'", RadioButton.class);
        target.rbOther = Utils.findRequiredViewAsType(source, R.id.rbOther, "field 'rbOther'", RadioButton.class);
        target.edtDesc = Utils.findRequiredViewAsType(source, R.id.edtDesc, "field 'edtDesc'", EditText.class);
    }

    @Override
    public void unbind() {
        MatchDelayDialogFragment target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws instead of
        // clearing again. Clearing drops the fragment's references to the dialog's views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnOk = null;
        target.btnCancel = null;
        target.radioGroup = null;
        target.rbWetOutField = null;
        target.rbRain = null;
        target.rbBadLight = null;
        target.rbWicketNotReady = null;
        target.rbOther = null;
        target.edtDesc = null;
    }
}
