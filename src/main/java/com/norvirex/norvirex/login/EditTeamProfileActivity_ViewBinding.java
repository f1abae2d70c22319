/*
 * Binds the edit-team screen's views, including the captain name, phone and country-code views and
 * two check boxes, into fields of an EditTeamProfileActivity. The constructor resolves each view
 * by id inside the source root and writes it straight into the target's field. unbind writes null
 * back into every one of those fields and drops its own target reference. Construction has to
 * happen before the activity uses these fields, and unbind can succeed only once per binding.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public class EditTeamProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null value here as proof that it has
   * already run.
   */
  public EditTeamProfileActivity target;

  public EditTeamProfileActivity_ViewBinding(EditTeamProfileActivity target, View source) {
    this.target = target;

    // Each lookup throws on a missing id or a view of the wrong class, naming the quoted field, so
    // the layout and the activity have to agree on all sixteen ids.
    target.edtSearchName = Utils.findRequiredViewAsType(source, R.id.etSearchName, "field 'edtSearchName'", EditText.class);
    target.acCityOrTown = Utils.findRequiredViewAsType(source, R.id.atCityTown, "field 'acCityOrTown'", AutoCompleteTextView.class);
    // The ids do not always follow the field names: btnDone comes from id btnAdd, and
    // edtSearchName above comes from etSearchName.
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnDone'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.imgVTeamProfilePicture = Utils.findRequiredViewAsType(source, R.id.imgVTeamProfilePicture, "field 'imgVTeamProfilePicture'", CircleImageView.class);
    target.ilName = Utils.findRequiredViewAsType(source, R.id.ilName, "field 'ilName'", TextInputLayout.class);
    target.ilLocation = Utils.findRequiredViewAsType(source, R.id.ilLocation, "field 'ilLocation'", TextInputLayout.class);
    target.tvCircleOverlayButton = Utils.findRequiredViewAsType(source, R.id.tvCircleOverlayButton, "field 'tvCircleOverlayButton'", TextView.class);
    target.tvAddTeamLogoText = Utils.findRequiredViewAsType(source, R.id.tvAddTeamLogoText, "field 'tvAddTeamLogoText'", TextView.class);
    target.ivPickFromContact = Utils.findRequiredViewAsType(source, R.id.ivPickFromContact, "field 'ivPickFromContact'", ImageView.class);
    target.etCaptainName = Utils.findRequiredViewAsType(source, R.id.etCaptainName, "field 'etCaptainName'", EditText.class);
    target.etCaptainPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etCaptainPhoneNumber, "field 'etCaptainPhoneNumber'", EditText.class);
    target.tvCaptainCountryCode = Utils.findRequiredViewAsType(source, R.id.tvCaptainCountryCode, "field 'tvCaptainCountryCode'", TextView.class);
    target.cbLetCaptainAddPlayer = Utils.findRequiredViewAsType(source, R.id.cbLetCaptainAddPlayer, "field 'cbLetCaptainAddPlayer'", CheckBox.class);
    target.ilCaptainName = Utils.findRequiredViewAsType(source, R.id.ilCaptainName, "field 'ilCaptainName'", TextInputLayout.class);
    target.cbAddMySelf = Utils.findRequiredViewAsType(source, R.id.cbAddMySelf, "field 'cbAddMySelf'", CheckBox.class);
  }

  @Override
  public void unbind() {
    EditTeamProfileActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removes the activity's references to each bound view.
    target.edtSearchName = null;
    target.acCityOrTown = null;
    target.btnDone = null;
    target.btnCancel = null;
    target.imgVTeamProfilePicture = null;
    target.ilName = null;
    target.ilLocation = null;
    target.tvCircleOverlayButton = null;
    target.tvAddTeamLogoText = null;
    target.ivPickFromContact = null;
    target.etCaptainName = null;
    target.etCaptainPhoneNumber = null;
    target.tvCaptainCountryCode = null;
    target.cbLetCaptainAddPlayer = null;
    target.ilCaptainName = null;
    target.cbAddMySelf = null;
  }
}
