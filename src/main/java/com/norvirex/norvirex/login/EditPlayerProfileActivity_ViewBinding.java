/*
 * Binds the edit-player screen's views into fields of an EditPlayerProfileActivity and later
 * releases them. The constructor looks up each view by resource id inside the given root view and
 * assigns it to the matching field of the target. unbind sets those same fields to null so the
 * activity no longer holds the views. The constructor must run before the activity reads these
 * fields, and unbind can succeed only once per binding.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public class EditPlayerProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind and null afterward; unbind uses that null to detect a
   * second call.
   */
  public EditPlayerProfileActivity target;

  public EditPlayerProfileActivity_ViewBinding(EditPlayerProfileActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the stated class,
    // and the message names the quoted field, so a layout mismatch fails at bind time rather than
    // on first use.
    target.edtPlayerName = Utils.findRequiredViewAsType(source, R.id.edt_playerName, "field 'edtPlayerName'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    // Field and id names differ here: btnDone is filled from the view with id btnAdd, and ilName
    // below is filled from input_playerName.
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnDone'", Button.class);
    target.imgVPlayerProfilePicture = Utils.findRequiredViewAsType(source, R.id.imgVPlayerProfilePicture, "field 'imgVPlayerProfilePicture'", CircleImageView.class);
    target.ilName = Utils.findRequiredViewAsType(source, R.id.input_playerName, "field 'ilName'", TextInputLayout.class);
    target.ilPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ilPhoneNumber, "field 'ilPhoneNumber'", TextInputLayout.class);
    target.ilEmail = Utils.findRequiredViewAsType(source, R.id.ilEmail, "field 'ilEmail'", TextInputLayout.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tvCountryCode, "field 'tvCountryCode'", TextView.class);
    target.rel_player = Utils.findRequiredViewAsType(source, R.id.rel_player, "field 'rel_player'", LinearLayout.class);
    target.rel_team = Utils.findRequiredViewAsType(source, R.id.rel_team, "field 'rel_team'", RelativeLayout.class);
    target.spCountryPicker = Utils.findRequiredViewAsType(source, R.id.spCountryPicker, "field 'spCountryPicker'", AppCompatSpinner.class);
    target.tvWeWillSendSms = Utils.findRequiredViewAsType(source, R.id.tvWeWillSendSms, "field 'tvWeWillSendSms'", TextView.class);
    target.ivCountryCode = Utils.findRequiredViewAsType(source, R.id.ivCountryCode, "field 'ivCountryCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditPlayerProfileActivity target = this.target;
    // A second call is rejected with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPlayerName = null;
    target.etPhoneNumber = null;
    target.etEmail = null;
    target.btnDone = null;
    target.imgVPlayerProfilePicture = null;
    target.ilName = null;
    target.ilPhoneNumber = null;
    target.ilEmail = null;
    target.tvCountryCode = null;
    target.rel_player = null;
    target.rel_team = null;
    target.spCountryPicker = null;
    target.tvWeWillSendSms = null;
    target.ivCountryCode = null;
  }
}
