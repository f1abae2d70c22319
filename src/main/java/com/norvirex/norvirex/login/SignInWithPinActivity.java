/*
 * Fills raw_pin_view from PinActivity, reads the phone number and country code from the launching
 * intent, and waits for the overridden completePin to deliver the typed code. A four-character
 * code is sent with the device id through ApiCallManager. On error the callback shows the server
 * message and empties the hidden PIN field. On success it turns the response into the logged-in
 * user: it updates preferences, the app and the UserMaster table, queues MetaDataIntentJobService
 * and replaces the task with AssociationMainActivity.
 */
package com.norvirex.norvirex.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.MetaDataIntentJobService;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PinActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.SigninPinRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

/**
 * Signs a returning user in with the four-digit PIN instead of an OTP, for the number in
 * "phone_no" and "country_code". On success the user is stored as after an OTP sign-in, the
 * metadata sync is queued and the home screen opens in a fresh task.
 */
public class SignInWithPinActivity extends PinActivity {

    /**
     * Both values come straight from the intent extras and go into the request unchanged, so they
     * are null when the extra is missing.
     */
    public String phoneNo;
    public String countryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated layout is styled by it.
        setCustomTheme();
        setContentView(R.layout.raw_pin_view);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.enter_pin_code));
        phoneNo = getIntent().getStringExtra("phone_no");
        countryCode = getIntent().getStringExtra("country_code");
        // Runs after setContentView and before the listener setup and the focus request on the
        // first digit field, keeping the order the digit views need.
        init();
        setPINListeners();
        setVisibility(false);
        mPinFirstDigitEditText.requestFocus();
    }

    @Override
    public void completePin(String code) {
        // Only a code of exactly four characters is sent; for example "123" or null returns with
        // no request and no dialog.
        if (code == null || code.length() != 4) {
            return;
        }
        signInWithPin(code);
    }

    public final void signInWithPin(String pin) {
        // The dialog is hidden as the first step of the callback, so it closes on both the error
        // and the success path.
        final Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("signin_with_pin", NorviRex.apiClient.signinWithPin(Utils.udid(this),
                new SigninPinRequest(phoneNo, countryCode, pin)), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse success) {
                Utils.hideProgress(dialog);
                // If the activity was closed while the request was in flight, no message, storage
                // or navigation happens.
                if (isFinishing()) {
                    return;
                }
                if (error != null) {
                    Logger.d("signin with pin: %s", error.getMessage());
                    CommonUtilsKt.showBottomErrorBar(SignInWithPinActivity.this, error.getMessage());
                    // The wrong PIN is cleared so the next one can be typed.
                    mPinHiddenEditText.setText("");
                    return;
                }
                // The data is cast to a JsonObject, and the access token is added to it before
                // User.fromJson and loginUser read it, so both see the token beside the user
                // fields.
                JsonObject jOb = (JsonObject) success.getData();
                jOb.addProperty("access_token", success.getAccessToken());
                User user = User.fromJson(jOb);
                // A successful PIN sign-in shows a PIN is set, so the flag is stored as true.
                PreferenceUtil.getInstance(SignInWithPinActivity.this, AppConstants.APP_PREF).putBoolean("pref_is_set_pin", true);
                NorviRex.getApp().loginUser(jOb);
                NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, user.getContentValue());
                Utils.logUserData(SignInWithPinActivity.this);

                MetaDataIntentJobService.enqueueWork(SignInWithPinActivity.this, new Intent(SignInWithPinActivity.this, MetaDataIntentJobService.class));
                Intent intent = new Intent(SignInWithPinActivity.this, AssociationMainActivity.class);
                // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the home screen
                // does not return to the sign-in screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen, the same as Back.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
