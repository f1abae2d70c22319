/*
 * Lets the user choose a new four-character PIN and sends it to the server. The PIN entry fields,
 * their listeners and the masking state come from PinActivity; this screen adds the Done, Cancel,
 * Show PIN and Forgot buttons and routes their taps through onClick. Done, or the keyboard's Done
 * action, checks the length and calls setPinApiCall. That method sends encrypted fields under the
 * tag "set_pin", stores a flag on success and shows an alert whose button opens
 * AssociationMainActivity as a fresh task. onDestroy cancels any pending request with that tag.
 */
package com.norvirex.norvirex.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.util.AESUtils;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PinActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPinActivity extends PinActivity implements View.OnClickListener {
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnShowPin)
    Button btnShowPin;
    @BindView(R.id.btnForgot)
    Button btnForgot;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pin);
        // Views are bound after setContentView, because before that the ids are not yet in the
        // view hierarchy.
        ButterKnife.bind(this);

        layoutNoInternet.setVisibility(View.GONE);
        btnDone.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnShowPin.setOnClickListener(this);
        btnForgot.setOnClickListener(this);

        // Without an app config, the Forgot button keeps its layout color; parseColor throws if
        // the accent string is not a valid color.
        if (NorviRex.getApp().getYourAppConfig() != null)
            btnForgot.setTextColor(Color.parseColor(NorviRex.getApp().getYourAppConfig().getColorAccent()));

        // These PinActivity calls come after binding, and setVisibility(false) starts with the PIN
        // masked.
        init();
        setPINListeners();
        setVisibility(false);

        // The keyboard's Done action replays the button click, so both paths share validation;
        // returning true consumes that action and other actions pass through.
        mPinHiddenEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    btnDone.performClick();
                    return true;
                }
                return false;
            }
        });


        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.layoutSignUp);
        }
        ivBack.setVisibility(View.VISIBLE);
        // Scrolls to the bottom one second after creation; the Handler is tied to the main looper
        // because onCreate runs on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, 1000);

        mPinFirstDigitEditText.requestFocus();
        Utils.showKeyboard(ResetPinActivity.this, mPinHiddenEditText);
    }

    @OnClick(R.id.ivBack)
    public void ivBack(View v) {
        finish();
    }

    @Override
    public void onStop() {
        // Only calls tagged "sign_in" are cancelled on stop; the "set_pin" request keeps running
        // until onDestroy.
        ApiCallManager.cancelCall("sign_in");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        ApiCallManager.cancelCall("set_pin");
        super.onDestroy();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        // Show PIN appears only while the hidden field holds at least one character: typing "1"
        // shows it, and deleting that character hides it again.
        if (mPinHiddenEditText.getText().toString().length() > 0) {
            btnShowPin.setVisibility(View.VISIBLE);
        } else {
            btnShowPin.setVisibility(View.GONE);
        }
    }

    @Override
    public void completePin(String prefix) {
        super.completePin(prefix);
        Logger.d("PIN entered");
    }

    /**
     * API call to set user pin
     */
    public final void setPinApiCall(String pin) {

        // The progress dialog is dismissed in the callback on both the error and success paths.
        final Dialog dialog = Utils.showProgress(this, true);
        JsonObject requestJson = new JsonObject();
        try {
            // Both the keys and the values pass through AESUtils.encrypt; the pseudo id is read
            // from the APP_PREF preferences.
            requestJson.addProperty(AESUtils.encrypt("sudo_id"), AESUtils.encrypt(PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("key_pseudo_id")));
            requestJson.addProperty(AESUtils.encrypt("pin"), AESUtils.encrypt(pin));
        } catch (Exception e) {
            // request is sent with whatever fields were added
        }

        // The request carries the device udid and access token and is registered under "set_pin",
        // the tag onDestroy cancels.
        ApiCallManager.enqueue("set_pin", NorviRex.apiClient.setUserPinV2(Utils.udid(this), NorviRex.getApp().getAccessToken(), requestJson), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);

                // On error only the server message is shown, and the PIN flag stays unchanged.
                if (errorResponse != null) {
                    Logger.d("error: %s", errorResponse);
                    CommonUtilsKt.showBottomErrorBar(ResetPinActivity.this, errorResponse.getMessage());
                } else {
                    Logger.d("SET PIN RESPONSE: %s", baseResponse);
                    // The flag is stored before the data is parsed, so a malformed payload still
                    // records the PIN as set but shows no alert and never navigates.
                    PreferenceUtil.getInstance(ResetPinActivity.this, AppConstants.APP_PREF).putBoolean("pref_is_set_pin", true);

                    try {
                        // optString returns an empty string when "message" is absent, so the alert
                        // then shows the title with an empty message.
                        JSONObject jsonObject = new JSONObject(baseResponse.getData().toString());
                        View.OnClickListener onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the alert's action button navigates; any other view that
                                // uses this listener does nothing.
                                if (v.getId() == R.id.btnAction) {
                                    gotoMainActivity();
                                }
                            }
                        };

                        Utils.showAlertNew(ResetPinActivity.this, getString(R.string.title_success), jsonObject.optString("message"), "", Boolean.FALSE, 2, getString(R.string.btn_ok), "", onClickListener, false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDone:
                Utils.hideKeyboard(ResetPinActivity.this, mPinHiddenEditText);
                // validate needs exactly four characters: "123" and "12345" both show the
                // reset_pin_msg error bar, while "1234" goes on to the API call.
                if (!validate()) {
                    CommonUtilsKt.showBottomErrorBar(ResetPinActivity.this, getString(R.string.reset_pin_msg));
                    return;
                }
                setPinApiCall(mPinHiddenEditText.getText().toString());
                break;
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnForgot:
                // Forgot opens AssociationMainActivity on top of this screen without clearing the
                // back stack, unlike gotoMainActivity.
                startActivity(new Intent(ResetPinActivity.this, AssociationMainActivity.class));
                break;

            case R.id.btnShowPin:
                // The button's own label holds the toggle state: a label equal to show_pin,
                // ignoring case, means the PIN is masked now.
                if (btnShowPin.getText().toString().equalsIgnoreCase(getString(R.string.show_pin))) {
                    setVisibility(true);
                    btnShowPin.setText(getString(R.string.hide_pin));
                } else {
                    setVisibility(false);
                    btnShowPin.setText(getString(R.string.show_pin));
                }

                break;
        }
    }

    public final boolean validate() {
        // Returns true only for non-empty text of length 4; whether the characters are digits is
        // not checked here.
        if (!Utils.isEmptyString(mPinHiddenEditText.getText().toString()) && mPinHiddenEditText.getText().toString().length() == 4)
            return true;
        else
            return false;
    }

    public final void gotoMainActivity() {
        Intent intent = new Intent(ResetPinActivity.this, AssociationMainActivity.class);
        // NEW_TASK combined with CLEAR_TASK removes every earlier activity in the task, so Back
        // from the new screen cannot return to the PIN flow.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
