/*
 * Binds the invite-friends screen's views to fields of its activity and later releases them. The
 * constructor looks up every view by resource id inside the given root view and stores it on the
 * target activity. unbind nulls those same fields and drops the target. The constructor must run
 * before unbind, and unbind may run only once per binding.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public InviteFriendsActivity target;

  /**
   * Each required lookup throws if the id is absent from source or the view is not of the given
   * class; the quoted string names the field in that error.
   */
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target, View source) {
    this.target = target;

    target.txtText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'txtText'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.txtPriceName = Utils.findRequiredViewAsType(source, R.id.tvPriceName, "field 'txtPriceName'", TextView.class);
    target.imgPricePhoto = Utils.findRequiredViewAsType(source, R.id.imgPricePhoto, "field 'imgPricePhoto'", ImageView.class);
    target.txtPromoCode = Utils.findRequiredViewAsType(source, R.id.tvPromoCode, "field 'txtPromoCode'", TextView.class);
    target.txtCopy = Utils.findRequiredViewAsType(source, R.id.txtCopy, "field 'txtCopy'", TextView.class);
    target.imgWhatsApp = Utils.findRequiredViewAsType(source, R.id.imgWhatsApp, "field 'imgWhatsApp'", ImageView.class);
    target.imgFacebook = Utils.findRequiredViewAsType(source, R.id.imgFacebook, "field 'imgFacebook'", ImageView.class);
    target.imgSms = Utils.findRequiredViewAsType(source, R.id.imgSms, "field 'imgSms'", ImageView.class);
    target.llGiftLayout = Utils.findRequiredViewAsType(source, R.id.llGiftLayout, "field 'llGiftLayout'", LinearLayout.class);
    target.llFullLayout = Utils.findRequiredViewAsType(source, R.id.llFullLayout, "field 'llFullLayout'", LinearLayout.class);
    target.rvGiftView = Utils.findRequiredViewAsType(source, R.id.rvGift, "field 'rvGiftView'", RecyclerView.class);
    target.llRootLayout = Utils.findRequiredViewAsType(source, R.id.llRootLayout, "field 'llRootLayout'", LinearLayout.class);
    // Looked up without a class check, so the field receives a plain View.
    target.llGuestUser = Utils.findRequiredView(source, R.id.layoutGuestUser, "field 'llGuestUser'");
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
  }

  @Override
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // Copying target to a local and nulling the field before clearing views makes any later unbind
    // fail here instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtText = null;
    target.tvInfo = null;
    target.txtPriceName = null;
    target.imgPricePhoto = null;
    target.txtPromoCode = null;
    target.txtCopy = null;
    target.imgWhatsApp = null;
    target.imgFacebook = null;
    target.imgSms = null;
    target.llGiftLayout = null;
    target.llFullLayout = null;
    target.rvGiftView = null;
    target.llRootLayout = null;
    target.llGuestUser = null;
    target.btnLogin = null;
  }
}
