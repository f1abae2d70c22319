/*
 * Looks up ten required views in the given root view by id and stores each one, cast to the
 * expected type, in the matching field of an AddNewOfficialActivity. unbind() sets the same fields
 * back to null. The constructor must run first, and each binding can be unbound only once.
 */
package com.norvirex.norvirex.matches;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public class AddNewOfficialActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind() runs; null marks the binding as cleared.
   */
  public AddNewOfficialActivity target;

  public AddNewOfficialActivity_ViewBinding(AddNewOfficialActivity target, View source) {
    this.target = target;

    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", Button.class);
    target.imgVPlayerProfilePicture = Utils.findRequiredViewAsType(source, R.id.imgVPlayerProfilePicture, "field 'imgVPlayerProfilePicture'", CircleImageView.class);
    // The field etName is bound to the id etSearchName, so the field name and the id differ; if
    // the layout id changes, this line must change too.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etSearchName, "field 'etName'", EditText.class);
    target.tvCountryCodePicker = Utils.findRequiredViewAsType(source, R.id.tvCountryCodePicker, "field 'tvCountryCodePicker'", TextView.class);
    target.tvWeWillSendSms = Utils.findRequiredViewAsType(source, R.id.tvWeWillSendSms, "field 'tvWeWillSendSms'", TextView.class);
    target.ilName = Utils.findRequiredViewAsType(source, R.id.ilName, "field 'ilName'", TextInputLayout.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.ilPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ilPhoneNumber, "field 'ilPhoneNumber'", TextInputLayout.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    // txt_why_phone is looked up as a Button, so the layout must declare that view as a Button
    // subtype or the lookup fails.
    target.txt_why_phone = Utils.findRequiredViewAsType(source, R.id.txt_why_phone, "field 'txt_why_phone'", Button.class);
  }

  @Override
  public void unbind() {
    AddNewOfficialActivity target = this.target;
    // The target is read into a local first so the field can be cleared before the views are; a
    // second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAdd = null;
    target.imgVPlayerProfilePicture = null;
    target.etName = null;
    target.tvCountryCodePicker = null;
    target.tvWeWillSendSms = null;
    target.ilName = null;
    target.etPhoneNumber = null;
    target.ilPhoneNumber = null;
    target.btnCancel = null;
    target.txt_why_phone = null;
  }
}
