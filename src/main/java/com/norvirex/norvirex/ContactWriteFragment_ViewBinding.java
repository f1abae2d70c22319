/*
 * Connects each annotated view field of ContactWriteFragment to its view in the inflated layout
 * and later releases those fields. The constructor looks up every id in the source view and
 * assigns the result to the matching field. unbind() clears the fields and works only once per
 * binding.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.google.android.material.textfield.TextInputLayout;

public class ContactWriteFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the bindings as already cleared.
   */
  public ContactWriteFragment target;

  @UiThread
  public ContactWriteFragment_ViewBinding(ContactWriteFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing from
    // the layout or the view has a different type.
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtPhone'", EditText.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
    target.ilName = Utils.findRequiredViewAsType(source, R.id.ilName, "field 'ilName'", TextInputLayout.class);
    target.btnTournament = Utils.findRequiredViewAsType(source, R.id.btnTournament, "field 'btnTournament'", TextView.class);
    target.lnrPlanTournament = Utils.findRequiredViewAsType(source, R.id.lnrPlanTournament, "field 'lnrPlanTournament'", LinearLayout.class);
    target.edtNewMobile = Utils.findRequiredViewAsType(source, R.id.edt_new_mobile, "field 'edtNewMobile'", EditText.class);
    target.edtPrimaryNumber = Utils.findRequiredViewAsType(source, R.id.edt_primary_number, "field 'edtPrimaryNumber'", EditText.class);
    // The field is declared as a plain View, so a lookup without a cast is enough.
    target.layoutPaymentStatus = Utils.findRequiredView(source, R.id.layoutPaymentStatus, "field 'layoutPaymentStatus'");
    target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottieView, "field 'lottieView'", LottieAnimationView.class);
    target.tvTournamentMsg = Utils.findRequiredViewAsType(source, R.id.tvTournamentMsg, "field 'tvTournamentMsg'", TextView.class);
    target.ilNewMobile = Utils.findRequiredViewAsType(source, R.id.ilNewMobile, "field 'ilNewMobile'", TextInputLayout.class);
    target.ilMergeNumber = Utils.findRequiredViewAsType(source, R.id.ilMergeNumber, "field 'ilMergeNumber'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactWriteFragment target = this.target;
    // A second unbind() call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding no longer refers to the
    // fragment.
    this.target = null;

    // Nulling every view field drops the fragment's references to the destroyed hierarchy; the
    // fragment must not use these fields after unbind.
    target.btnSend = null;
    target.edtName = null;
    target.edtPhone = null;
    target.edtComment = null;
    target.txtCount = null;
    target.ilName = null;
    target.btnTournament = null;
    target.lnrPlanTournament = null;
    target.edtNewMobile = null;
    target.edtPrimaryNumber = null;
    target.layoutPaymentStatus = null;
    target.lottieView = null;
    target.tvTournamentMsg = null;
    target.ilNewMobile = null;
    target.ilMergeNumber = null;
  }
}
