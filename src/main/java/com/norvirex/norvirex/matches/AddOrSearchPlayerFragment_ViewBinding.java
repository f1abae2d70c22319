/*
 * Looks up the views of the add-or-search-player screen in a given root view, stores them in the
 * matching fields of the fragment, and clears them again on unbind. The constructor must run once
 * the fragment's layout exists, because every lookup is required and fails at once when a view is
 * missing. unbind may run only once per binding, since the cleared target is the marker that a
 * second call checks.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public class AddOrSearchPlayerFragment_ViewBinding implements Unbinder {
  public AddOrSearchPlayerFragment target;

  public AddOrSearchPlayerFragment_ViewBinding(AddOrSearchPlayerFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent from source or
    // the view is not of the requested class. A layout edit that drops or retypes one of these
    // views therefore fails here rather than later in the fragment.
    target.btnScanCode = Utils.findRequiredViewAsType(source, R.id.btnScanCode, "field 'btnScanCode'", Button.class);
    target.imgVPlayerProfilePicture = Utils.findRequiredViewAsType(source, R.id.imgVPlayerProfilePicture, "field 'imgVPlayerProfilePicture'", CircleImageView.class);
    target.layoutAddNewplayer = Utils.findRequiredViewAsType(source, R.id.layoutAddNewplayer, "field 'layoutAddNewplayer'", LinearLayout.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layoutSearch, "field 'layoutSearch'", LinearLayout.class);
    // Field names and ids differ here: etName reads etSearchName, and etSearchPlayerName reads
    // edtToolSearch. When searching the layout, look for these ids, not the field names.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etSearchName, "field 'etName'", EditText.class);
    target.etSearchPlayerName = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'etSearchPlayerName'", EditText.class);
    target.tvCountryCodePicker = Utils.findRequiredViewAsType(source, R.id.tvCountryCodePicker, "field 'tvCountryCodePicker'", TextView.class);
    target.ilName = Utils.findRequiredViewAsType(source, R.id.ilName, "field 'ilName'", TextInputLayout.class);
    target.tvWeWillSearchTeam = Utils.findRequiredViewAsType(source, R.id.tvWeWillSearchTeam, "field 'tvWeWillSearchTeam'", TextView.class);
    target.tvWeWillSendSms = Utils.findRequiredViewAsType(source, R.id.tvWeWillSendSms, "field 'tvWeWillSendSms'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.ilPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ilPhoneNumber, "field 'ilPhoneNumber'", TextInputLayout.class);
    // txt_why_phone is typed as Button, so the view with this id in the layout must be that Button
    // class or binding throws.
    target.txt_why_phone = Utils.findRequiredViewAsType(source, R.id.txt_why_phone, "field 'txt_why_phone'", Button.class);
    target.tvNoteScanCode = Utils.findRequiredViewAsType(source, R.id.tvNoteScanCode, "field 'tvNoteScanCode'", TextView.class);
    target.lnrOrPart = Utils.findRequiredViewAsType(source, R.id.lnrOrPart, "field 'lnrOrPart'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddOrSearchPlayerFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of silently
    // repeating. Afterwards the fragment holds no references to these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnScanCode = null;
    target.imgVPlayerProfilePicture = null;
    target.layoutAddNewplayer = null;
    target.layoutSearch = null;
    target.etName = null;
    target.etSearchPlayerName = null;
    target.tvCountryCodePicker = null;
    target.ilName = null;
    target.tvWeWillSearchTeam = null;
    target.tvWeWillSendSms = null;
    target.etPhoneNumber = null;
    target.ilPhoneNumber = null;
    target.txt_why_phone = null;
    target.tvNoteScanCode = null;
    target.lnrOrPart = null;
  }
}
