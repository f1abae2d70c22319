/*
 * Collects a one-time code sent to a phone number or email address, checks it with the server and
 * then routes the user to the next screen. onCreate reads intent extras to choose between the
 * reset-PIN, change-number, Truecaller and plain sign-in flows, and stores the choice in the
 * isReset, isChangeNumber, isTrueCaller and isLoginViaMobile flags that btnVerifyOtp later
 * branches on. A code entry of exactly five characters submits itself, whether it was typed,
 * pulled from a server message or delivered through recivedSms. A successful check logs the user
 * in and stores the user row locally. It then either pages through metadata with syncData or
 * queues the background metadata job, and resumeApp picks ProfileActivity,
 * MobileVerificationActivity or AssociationMainActivity. The resend control stays locked while a
 * countdown runs; broadcasts received between onResume and onPause report that countdown.
 */
package com.norvirex.norvirex.login;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.util.AESUtils;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.MetaDataIntentJobService;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.ApiConstant;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ResendOtpRequest;
import com.norvirex.norvirex.api.request.SigninRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.BowlingType;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.DismissType;
import com.norvirex.norvirex.model.ExtraType;
import com.norvirex.norvirex.model.Ground;
import com.norvirex.norvirex.model.MatchNoteType;
import com.norvirex.norvirex.model.PlayingRole;
import com.norvirex.norvirex.model.ShotType;
import com.norvirex.norvirex.model.State;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.truecaller.android.sdk.TrueException;
import com.truecaller.android.sdk.TrueProfile;
import com.truecaller.android.sdk.TruecallerSDK;
import com.truecaller.android.sdk.clients.VerificationCallback;
import com.truecaller.android.sdk.clients.VerificationDataBundle;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * This activity verifies the OTP sent to a phone number or e-mail address and then resumes the app.
 */
public class VerificationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tvSmsAcknoledge)
    TextView tvSmsAcknoledge;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.btnVerifyOtp)
    Button btnVerifyOtp;
    @BindView(R.id.btnResend)
    TextView btnResend;
    @BindView(R.id.btnLater)
    Button btnLater;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    /**
     * Wraps etCode; validateEnterCode sets or clears the error shown on it.
     */
    @BindView(R.id.ilCode)
    TextInputLayout ilayoutEnterCode;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    /**
     * Shows the remaining countdown as (mm:ss), written by mMessageReceiver, and is hidden
     * whenever enableResend(true) unlocks the resend control.
     */
    @BindView(R.id.tvTimer)
    TextView tvTimer;
    @BindView(R.id.btnLoginViaOTP)
    Button btnLoginViaOTP;
    @BindView(R.id.layOr)
    LinearLayout layOr;
    @BindView(R.id.tvForgotPinMsg)
    TextView tvForgotPinMsg;
    /**
     * Animated image that serves as a waiting indicator: enableResend(false) shows it while resend
     * is locked, and enableResend(true) hides it.
     */
    @BindView(R.id.GifImageView)
    ImageView gifImageView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvActivationCode)
    TextView tvActivationCode;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Mobile number without its dialling code. It comes from intent extras or the current user and
     * is sent in the sign-in, verify and resend requests.
     */
    public String phoneNo;
    /**
     * Last code submitted by the plain mobile branch or by verifyEmailOtp; it is passed on to the
     * profile or mobile verification screen as extra_otp.
     */
    public String emailOtp;
    /**
     * Whether the account has a PIN, taken from the is_set_pin extra or the server reply. It is
     * saved under pref_is_set_pin and handed to the main screen as is_set_pin.
     */
    public boolean isPin;
    /**
     * countryCode is the dialling code as text, used in requests and to start the countdown. A
     * non-empty emailAddress sends btnVerifyOtp to the email check unless one of the flow flags is
     * set.
     */
    public String countryCode, emailAddress;
    /**
     * newUser decides in resumeApp between the onboarding screens and the main screen;
     * isCampaignStart is only forwarded in intents.
     */
    public boolean newUser, isCampaignStart;
    /**
     * Routes btnVerifyOtp to the Truecaller SDK. verifyNumberAndSendOtp clears it once a plain
     * sign-in reply arrives.
     */
    public boolean isTrueCaller;
    public final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    /**
     * Dialog for the metadata sync. syncData creates it only while it is null, and resumeApp hides
     * it. It stays null in flows that never reach syncData, and that null is then what resumeApp
     * receives.
     */
    public ProgressDialog progressDialog = null;
    /**
     * isReset and isChangeNumber are set only from their intent extras and take priority, in that
     * order, in btnVerifyOtp.
     */
    public boolean isReset = false;
    public boolean isChangeNumber = false;
    /**
     * True selects the mobile endpoints and the number display; it turns false when a non-empty
     * email is supplied or the signed-in user's primary login is not by mobile.
     */
    public boolean isLoginViaMobile = true;
    /**
     * Server-side country id sent with the requests. It stays 0 unless an extra sets it, and the
     * change-number flow falls back to 1 when its extra is missing.
     */
    public int countryId;

    /**
     * Most recently started instance, set in onStart. It is not cleared when the activity stops or
     * is destroyed.
     */
    public static VerificationActivity inst;

    /**
     * Returns null until some instance has run onStart.
     */
    public static VerificationActivity instance() {
        return inst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.enableWebDebuging();

        FirebaseHelper.getInstance(this);

        setContentView(R.layout.activity_verification);
        // Binds the @BindView fields and the @OnClick handlers. It must run after setContentView
        // and before any of the views below are touched.
        ButterKnife.bind(this);
        // Starts hidden; loadNoInternetConnectionView further down is called only when the device
        // is offline.
        layoutNoInternet.setVisibility(View.GONE);

        // Pressing Done on the keyboard goes through the same validation and branching as tapping
        // the verify button, and consumes the action so the keyboard does not handle it again.
        etCode.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView exampleView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    //Verify entered activation code.
                    btnVerifyOtp(btnVerifyOtp);
                    return true;
                }
                return false;
            }
        });

        // Reset-PIN flow. Guests get the number or email and the country from extras. Signed-in
        // users get them from the current user, where getIsPrimaryLogin 0 means mobile and any
        // other value means email.
        if (getIntent().hasExtra("extra_is_reset_flow")) {
            isReset = getIntent().getBooleanExtra("extra_is_reset_flow", false);
            if (isReset) {
                if (NorviRex.getApp().isGuestUser()) {
                    if (getIntent() != null && getIntent().hasExtra("phone_no")) {
                        phoneNo = getIntent().getExtras().getString("phone_no");
                        tvPhoneNumber.setText(Utils.getSpanTextSingle(VerificationActivity.this, getString(R.string.verify_number), getString(R.string.send_otp)));
                        tvSmsAcknoledge.setText(getString(R.string.verify_otp_msg));
                    }

                    // When both phone_no and extra_email_address are supplied, the email block
                    // runs second, so its text wins on screen and isLoginViaMobile becomes false.
                    if (getIntent() != null && getIntent().hasExtra("extra_email_address")) {
                        emailAddress = getIntent().getExtras().getString("extra_email_address");
                        tvPhoneNumber.setText(emailAddress);
                        tvSmsAcknoledge.setText(R.string.label_smssendacknowledge_email);
                        isLoginViaMobile = false;
                    }

                    if (getIntent() != null && getIntent().hasExtra("country_code")) {
                        countryCode = getIntent().getExtras().getString("country_code");
                    }

                    if (getIntent() != null && getIntent().hasExtra("extra_country_id")) {
                        countryId = getIntent().getExtras().getInt("extra_country_id");
                    }
                } else {
                    countryCode = NorviRex.getApp().getCurrentUser().getCountryCode();
                    if (NorviRex.getApp().getCurrentUser().getIsPrimaryLogin() == 0) {
                        phoneNo = NorviRex.getApp().getCurrentUser().getMobile();
                        tvPhoneNumber.setText(Utils.getSpanTextSingle(VerificationActivity.this, getString(R.string.verify_number), getString(R.string.send_otp)));
                        tvSmsAcknoledge.setText(getString(R.string.verify_otp_msg));
                    } else {
                        emailAddress = NorviRex.getApp().getCurrentUser().getEmail();
                        tvPhoneNumber.setText(emailAddress);
                        tvSmsAcknoledge.setText(R.string.label_smssendacknowledge_email);
                        isLoginViaMobile = false;
                    }
                }
                // The reset flow ends in the set-PIN sheet, so isPin is forced true and newUser
                // false. The activation label and the Later button are hidden, and the forgot-PIN
                // message is shown instead.
                isPin = true;
                newUser = false;
                tvActivationCode.setVisibility(View.GONE);
                btnLater.setVisibility(View.GONE);
                tvForgotPinMsg.setVisibility(View.VISIBLE);
            }

        } else if (getIntent().hasExtra("extra_is_change_number_flow")) {
            isChangeNumber = getIntent().getBooleanExtra("extra_is_change_number_flow", false);
            if (isChangeNumber) {
                phoneNo = NorviRex.getApp().getCurrentUser().getMobile();
                countryCode = NorviRex.getApp().getCurrentUser().getCountryCode();
                tvPhoneNumber.setText(getText(R.string.verify_number));
                newUser = false;
                tvSmsAcknoledge.setText(getString(R.string.verify_otp_msg));
                tvActivationCode.setVisibility(View.GONE);
                btnLater.setVisibility(View.GONE);
                btnVerifyOtp.setText(getString(R.string.verify));
                countryId = getIntent().getIntExtra("extra_country_id", 1);
            }
        }

        // These generic extras are read after the flow-specific blocks and overwrite their values.
        // For example, a reset launched with phone_no replaces the forced isPin=true with
        // is_set_pin, which defaults to false, and sets countryCode to null if country_code is
        // absent.
        if (getIntent().hasExtra("phone_no")) {
            phoneNo = getIntent().getStringExtra("phone_no");
            countryCode = getIntent().getStringExtra("country_code");
            newUser = getIntent().getBooleanExtra("new_user", false);
            isCampaignStart = getIntent().getBooleanExtra("is_campaign_start", false);
            isPin = getIntent().getBooleanExtra("is_set_pin", false);
        }

        // An empty email extra switches the screen back to mobile. Only a non-empty address turns
        // isLoginViaMobile false.
        if (getIntent().hasExtra("extra_email_address")) {
            emailAddress = getIntent().getStringExtra("extra_email_address");
            isLoginViaMobile = Utils.isEmptyString(emailAddress);
        }

        if (getIntent().hasExtra("extra_country_id")) {
            countryId = getIntent().getIntExtra("extra_country_id", 1);
        }

        // Overwrites any label set above. With countryCode "+44" and phoneNo "7700900123", the
        // mobile label reads "+44 7700900123". The email case also swaps both helper texts for
        // their email versions.
        if (isLoginViaMobile) {
            tvPhoneNumber.setText(String.format(Locale.getDefault(), "%s %s", countryCode, phoneNo));
        } else {
            tvPhoneNumber.setText(emailAddress);
            tvSmsAcknoledge.setText(R.string.label_smssendacknowledge_email);
            tvActivationCode.setText(R.string.label_enter6digit_email);
        }

        // The server-supplied code is filled in before bindWidgetEventHandler registers the text
        // watcher, so this prefill does not submit by itself.
        if (getIntent().hasExtra("otp_from_api_response")) {
            String testOtp = getIntent().getStringExtra("otp_from_api_response");
            etCode.setText(testOtp);
        }

        if (getIntent().hasExtra("is_true_caller")) {
            isTrueCaller = getIntent().getBooleanExtra("is_true_caller", false);
        }

        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.layoutVerification, this);
        }
        Utils.setImageFromUrl(this, "https://media.cdn.example/android_resources/man_batting_bowling.gif", gifImageView, false, false, -1, false, null, "", "");
        // Hides the PIN-login option and its separator; enableResend(false) hides them again
        // further down.
        btnLoginViaOTP.setVisibility(View.GONE);
        layOr.setVisibility(View.GONE);
        // Registered for the life of the view tree; each layout pass re-checks whether the
        // keyboard covers the window and scrolls accordingly.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        ivBack.setVisibility(View.VISIBLE);
        // Waits one second so that layout and image loading can settle before scrolling to the
        // bottom, where the code field and buttons sit.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, 1000);

        // Enables resend 65 seconds after creation even if no finish broadcast has arrived, for
        // example because the screen was paused while the countdown ended.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                enableResend(true);
            }
        }, 65000L);

        // Analytics failures are caught and only printed, so they cannot stop the screen from
        // opening.
        try {
            FirebaseHelper.getInstance(this).logEvent("otp_screen");
        } catch (Exception e) {
            e.printStackTrace();
        }

        bindWidgetEventHandler();

        // The SMS retriever is started before resend is locked and the app-level countdown is
        // started for this dialling code. mMessageReceiver receives that countdown's progress and
        // its end.
        startSmsListener();
        enableResend(false);
        NorviRex.getApp().setTimer(countryCode);

    }

    /**
     * This method is used bind widgets event
     */
    public final void bindWidgetEventHandler() {
        etCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submits automatically when the entry reaches exactly five characters, whether
                // typed or set by code. Clearing the field resets isAutoReadSMS to 0, so a code
                // typed afterwards is not reported as auto-read.
                if (etCode.getText().length() == 5) {
                    btnVerifyOtp.performClick();
                } else if (Utils.isEmptyString(etCode.getText().toString())) {
                    isAutoReadSMS = 0;
                }
            }
        });
    }

    /**
     * This function starts listening for an SMS
     */
    public final void startSmsListener() {
        // Starts the Play services SMS Retriever. Success and failure are only logged, and nothing
        // in this method reads a message; recivedSms is the method that fills the field from an
        // SMS.
        SmsRetrieverClient client = SmsRetriever.getClient(this);

        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Logger.d("Successfully started retriever");
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Logger.d("Failed to start retriever");
            }
        });
    }

    /**
     * This method is used to check scroll view position
     */
    public ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        // Runs on every layout pass and compares the root view height with the visible frame plus
        // the status and navigation bars. A positive remainder means part of the window is
        // covered, so it scrolls down; otherwise it scrolls up. Example: root 2000, bars 60 and
        // 120, visible 1820 gives 0, so it scrolls up. With the keyboard open and the visible
        // frame at 1100, the remainder is 720, so it scrolls down.
        @Override
        public void onGlobalLayout() {
            int navigationBarHeight = 0;
            // Bar heights are looked up by name among the platform's dimension resources. If a
            // lookup returns 0, that height stays 0 and the comparison simply leaves it out.
            int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                navigationBarHeight = getResources().getDimensionPixelSize(resourceId);
            }

            int statusBarHeight = 0;
            resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }

            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            if (scrollView.getRootView().getHeight() - (statusBarHeight + navigationBarHeight + r.height()) <= 0) {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            } else {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }
    };

    /**
     * This method is used to maintain resend button and timer view
     *
     * @param isEnable if true then resend button visible, timer gone or wise versa
     */
    public final void enableResend(boolean isEnable) {
        // Unlocking hides the animation, colours the link red and hides the timer. Locking
        // reverses this and also hides the PIN-login option and its separator, which unlocking
        // does not show again.
        if (isEnable) {
            gifImageView.clearAnimation();
            gifImageView.setVisibility(View.GONE);
            btnResend.setVisibility(View.VISIBLE);
            btnResend.setTextColor(ContextCompat.getColor(VerificationActivity.this, R.color.red_link));
            btnResend.setEnabled(true);
            tvTimer.setVisibility(View.GONE);
        } else {
            gifImageView.setVisibility(View.VISIBLE);
            btnResend.setTextColor(ContextCompat.getColor(VerificationActivity.this, R.color.gray_divider));
            btnResend.setEnabled(false);
            btnLoginViaOTP.setVisibility(View.GONE);
            layOr.setVisibility(View.GONE);
            tvTimer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This method is used close current activity
     *
     * @param v view
     */
    @OnClick({R.id.ivBack})
    public void ivBack(View v) {
        finish();
    }

    /**
     * This method is used to validate enter Code
     *
     * @return true if enter code valid, otherwise false
     **/
    public final boolean validateEnterCode() {
        // Hides the keyboard first so the error is not covered. Only emptiness after trimming is
        // checked here; length and characters are not validated.
        Utils.hideKeyboard(this, getCurrentFocus());
        if (etCode.getText().toString().trim().isEmpty()) {
            ilayoutEnterCode.setError(getString(R.string.error_valid_code));
            etCode.requestFocus();
            return false;
        } else {
            ilayoutEnterCode.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * Result of the Truecaller OTP verification; signs in with the verified profile on success.
     */
    public final VerificationCallback apiCallback = new VerificationCallback() {
        // Continues only when the bundle holds a profile that carries an access token. The request
        // code is logged but never used to choose a branch.
        @Override
        public void onRequestSuccess(int requestCode, VerificationDataBundle bundle) {
            Logger.d("onVerificationRequired: " + requestCode);
            if (bundle != null && bundle.getProfile() != null) {
                Logger.d("onVerificationRequired: accessToken present " + (bundle.getProfile().accessToken != null));
                Logger.d("onVerificationRequired: avatarUrl" + bundle.getProfile().avatarUrl);
                Logger.d("onVerificationRequired: firstName" + bundle.getProfile().firstName);
                if (bundle.getProfile().accessToken != null) {
                    verifyNumberAndSendOtp(true, bundle.getProfile());
                }
            }
        }

        // On any failure reported by the SDK it falls back to the plain number sign-in. The reply
        // to that sign-in clears isTrueCaller, so the next verify goes to the app's own OTP check.
        @Override
        public void onRequestFailure(int requestCode, TrueException e) {
            Logger.d("onRequestFailure: " + requestCode + " " + e.getExceptionMessage());
            verifyNumberAndSendOtp(false, null);
        }
    };

    /**
     * With sendProfile true it signs in with the Truecaller profile, otherwise with number,
     * dialling code and country id. Either reply sets newUser, isCampaignStart and isPin. A
     * profile sign-in also logs the user in and stores the user row. New users are then registered
     * in my_player_ids and given a full metadata sync, while returning users get the background
     * job. A plain sign-in only prefills any code found in the message.
     */
    public final void verifyNumberAndSendOtp(boolean sendProfile, TrueProfile trueProfile) {
        String phoneNoWithCountryCode = getString(R.string.phone_number_with_country_code, countryCode, phoneNo);
        // The dialog is hidden first in the callback, before any branch, so errors and JSON
        // failures do not leave it on screen.
        final Dialog dialog = Utils.showProgress(this, true);
        SigninRequest request = new SigninRequest(phoneNo, countryCode, countryId);
        ApiCallManager.enqueue("sign_in", sendProfile ? NorviRex.apiClient.signinTruecaller(Utils.udid(this), trueProfile) : NorviRex.apiClient.signin(Utils.udid(this), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse success) {
                Utils.hideProgress(dialog);
                if (error != null) {
                    Logger.d("sign in response: %s", error.getCode());
                    CommonUtilsKt.showBottomErrorBar(VerificationActivity.this, error.getMessage());
                } else {
                    Logger.d("sign in response: %s", success);
                    JsonObject jsonObject = (JsonObject) success.getData();
                    try {
                        JSONObject jobj = new JSONObject(jsonObject.toString());
                        newUser = jobj.optBoolean("is_new");
                        isCampaignStart = jobj.optInt("is_refer_and_earn_start") == 1;
                        isPin = jobj.optBoolean("is_pin");
                        PreferenceUtil.getInstance(VerificationActivity.this, AppConstants.APP_PREF).putBoolean("pref_is_set_pin", isPin);
                        if (sendProfile) {
                            JsonObject jOb = (JsonObject) success.getData();
                            // The access token sits on the response envelope rather than in data,
                            // so it is copied into the data object before that object is parsed
                            // into a User.
                            jOb.addProperty("access_token", success.getAccessToken());
                            NorviRex.getApp().loginUser((JsonObject) success.getData());
                            String phoneNo = jobj.optString("mobile");
                            countryCode = jobj.optString("country_code");
                            User user = User.fromJson(jOb);
                            NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, user.getContentValue());
                            Utils.logUserData(VerificationActivity.this);

                            if (newUser) {
                                NorviRex.getApp().storeTrueProfile(trueProfile);
                                // my_player_ids is a comma-separated list. Wrapping both the list
                                // and the id in commas matches whole ids only. With "12,345" and
                                // user 34, ",12,345," does not contain ",34,", so the list becomes
                                // "12,345,34". An empty list becomes just "34".
                                String myIds = PreferenceUtil.getInstance(VerificationActivity.this, AppConstants.APP_PREF).getString("my_player_ids");
                                if (!("," + myIds + ",").contains("," + String.valueOf(user.getUserId()) + ",")) {
                                    if (myIds.equalsIgnoreCase(""))
                                        myIds = String.valueOf(user.getUserId());
                                    else
                                        myIds = myIds + "," + String.valueOf(user.getUserId());
                                    PreferenceUtil.getInstance(VerificationActivity.this, AppConstants.APP_PREF).putString("my_player_ids", myIds);
                                }

                                String udid = Utils.udid(VerificationActivity.this);
                                // A first page without nextPage or datetimes starts a full sync.
                                // The plus sign is stripped, so "+91" is sent as "91", and the
                                // country id comes from the saved pref_country_id rather than the
                                // countryId field.
                                syncData(udid, null, null, null, user.getCountryCode().replace("+", ""), PreferenceUtil.getInstance(VerificationActivity.this, AppConstants.APP_PREF).getInteger("pref_country_id"));
                            } else {
                                startSyncServiceJob();
                            }
                        } else {
                            // Takes the first run of five digits from the server message. For
                            // example, "Your code is 48213" yields "48213", which is written into
                            // the field.
                            String testOtp = Utils.findTextWithRegex(jsonObject.get("message").getAsString(), "\\d{5}");
                            if (testOtp != null) {
                                etCode.setText(testOtp);
                            }
                            isTrueCaller = false;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Sync all metadata from server and store in local database for future use.
     */
    public final void syncData(String udid, Long nextPage, Long datetime, Long serverDateTime, String countryCode, final int countryId) {
        // The dialog and the wipe of stored metadata happen only on the first page. Later
        // recursive calls find progressDialog already set and skip both, so pages already written
        // are kept. A finishing activity skips both as well.
        if (progressDialog == null && !isFinishing()) {
            try {
                progressDialog = Utils.showProgress(VerificationActivity.this, getString(R.string.loadin_country_data), false);
            } catch (Exception e) {

            }
            NorviRex.getApp().database.deleteMetadata();
        }

        // nextPage and datetime are null on the first call and come from the previous page's reply
        // afterwards; serverDateTime and the country values are passed through unchanged.
        ApiCallManager.enqueue("get_metadata", NorviRex.apiClient.metadataNew(udid, nextPage, datetime, serverDateTime, 6000, countryCode, countryId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse success) {
                // A failed page still ends in resumeApp, so login goes on with whatever metadata
                // was stored before the failure.
                if (error != null) {
                    resumeApp(progressDialog);
                } else {
                    ContentValues[] cv;
                    try {
                        JsonObject jsonObject = (JsonObject) success.getData();
                        JSONObject jObj = new JSONObject(jsonObject.toString());
                        JSONArray countryArray = jObj.optJSONArray(ApiConstant.Countries.NAME);
                        JSONArray stateArray = jObj.optJSONArray(ApiConstant.States.NAME);
                        JSONArray cityArray = jObj.optJSONArray(ApiConstant.Cities.NAME);
                        JSONArray groundArray = jObj.optJSONArray(ApiConstant.Grounds.NAME);
                        JSONArray extraTypesArray = jObj.optJSONArray(ApiConstant.ExtraTypes.NAME);
                        JSONArray bowlingTypesArray = jObj.optJSONArray(ApiConstant.BowlingTypes.NAME);
                        JSONArray playingRolesArray = jObj.optJSONArray(ApiConstant.PlayingRoles.NAME);
                        JSONArray dismissTypesArray = jObj.optJSONArray(ApiConstant.DismissTypes.NAME);
                        JSONArray skillsArray = jObj.optJSONArray(ApiConstant.Skills.NAME);
                        JSONArray matchNoteTypeArray = jObj.optJSONArray(ApiConstant.MatchNoteTypes.NAME);
                        JSONArray shotTypesArray = jObj.optJSONArray(ApiConstant.ShotTypes.NAME);
                        // Skills are kept in preferences as the raw JSON array text rather than in
                        // a table.
                        if (skillsArray != null) {
                            PreferenceUtil.getInstance(VerificationActivity.this, AppConstants.APP_PREF).putString("skills", skillsArray.toString());
                        }
                        Logger.d("countryArray " + countryArray);
                        // Each list is written only when present and non-empty, so a missing key
                        // leaves its table untouched. Countries go through insertConflictReject,
                        // while the other tables use insert.
                        if (countryArray != null && countryArray.length() > 0) {
                            cv = new ContentValues[countryArray.length()];
                            for (int i = 0; i < countryArray.length(); i++) {
                                Country country = new Country(countryArray.getJSONObject(i));
                                cv[i] = country.getContentValue();
                            }
                            NorviRex.getApp().database.insertConflictReject(NorviRexContract.CountryMaster.TABLE, cv);
                        }

                        if (stateArray != null && stateArray.length() > 0) {
                            cv = new ContentValues[stateArray.length()];
                            for (int i = 0; i < stateArray.length(); i++) {
                                State state = new State(stateArray.getJSONObject(i));
                                cv[i] = state.getContentValue();
                            }
                            NorviRex.getApp().database.insert(NorviRexContract.StateMaster.TABLE, cv);
                        }

                        if (cityArray != null && cityArray.length() > 0) {
                            cv = new ContentValues[cityArray.length()];
                            for (int i = 0; i < cityArray.length(); i++) {
                                City city = new City(cityArray.getJSONObject(i));
                                cv[i] = city.getContentValue();
                            }
                            NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, cv);
                        }

                        if (groundArray != null && groundArray.length() > 0) {
                            cv = new ContentValues[groundArray.length()];
                            for (int i = 0; i < groundArray.length(); i++) {
                                Ground ground = new Ground(groundArray.getJSONObject(i));
                                cv[i] = ground.getContentValue();
                            }
                            NorviRex.getApp().database.insert(NorviRexContract.GroundMaster.TABLE, cv);
                        }

                        if (extraTypesArray != null && extraTypesArray.length() > 0) {
                            cv = new ContentValues[extraTypesArray.length()];
                            for (int i = 0; i < extraTypesArray.length(); i++) {
                                ExtraType extraType = new ExtraType(extraTypesArray.getJSONObject(i));
                                cv[i] = extraType.getContentValue();
                            }
                            NorviRex.getApp().database.insert(NorviRexContract.ExtraType.TABLE, cv);
                        }

                        if (bowlingTypesArray != null && bowlingTypesArray.length() > 0) {
                            cv = new ContentValues[bowlingTypesArray.length()];
                            for (int i = 0; i < bowlingTypesArray.length(); i++) {
                                BowlingType bowlingType = new BowlingType(bowlingTypesArray.getJSONObject(i));
                                cv[i] = bowlingType.getContentValue();
                            }
                            NorviRex.getApp().database.insert(NorviRexContract.BowlingType.TABLE, cv);
                        }

                        if (playingRolesArray != null && playingRolesArray.length() > 0) {
                            cv = new ContentValues[playingRolesArray.length()];
                            for (int i = 0; i < playingRolesArray.length(); i++) {
                                PlayingRole playingRole = new PlayingRole(playingRolesArray.getJSONObject(i));
                                cv[i] = playingRole.getContentValue();
                            }
                            NorviRex.getApp().database.insert(NorviRexContract.PlayingRole.TABLE, cv);
                        }

                        if (dismissTypesArray != null && dismissTypesArray.length() > 0) {
                            cv = new ContentValues[dismissTypesArray.length()];
                            for (int i = 0; i < dismissTypesArray.length(); i++) {
                                DismissType dismissType = new DismissType(dismissTypesArray.getJSONObject(i));
                                cv[i] = dismissType.getContentValue();
                            }
                            NorviRex.getApp().database.insert(NorviRexContract.DismissType.TABLE, cv);
                        }

                        if (matchNoteTypeArray != null && matchNoteTypeArray.length() > 0) {
                            cv = new ContentValues[matchNoteTypeArray.length()];
                            for (int i = 0; i < matchNoteTypeArray.length(); i++) {
                                MatchNoteType matchNoteType = new MatchNoteType(matchNoteTypeArray.getJSONObject(i));
                                cv[i] = matchNoteType.getContentValue();
                            }
                            NorviRex.getApp().database.insert(NorviRexContract.MatchNoteType.TABLE, cv);
                        }

                        if (shotTypesArray != null && shotTypesArray.length() > 0) {
                            cv = new ContentValues[shotTypesArray.length()];
                            for (int i = 0; i < shotTypesArray.length(); i++) {
                                ShotType shotType = new ShotType(shotTypesArray.getJSONObject(i));
                                cv[i] = shotType.getContentValue();
                            }
                            NorviRex.getApp().database.insert(NorviRexContract.ShotType.TABLE, cv);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // When the reply reports another page, the method calls itself with that page
                    // number and the page's datetime. On the last page the server time is saved as
                    // sync_date_time and the app resumes. For example, a reply with hasNextPage
                    // and nextPage 2 leads to a second request for page 2.
                    if (success.hasPage() && success.getPage().hasNextPage()) {
                        syncData(udid, success.getPage().getNextPage(), success.getPage().getDatetime(), serverDateTime, countryCode, countryId);
                    } else {
                        if (success.hasPage()) {
                            Logger.d("datetime " + success.getPage().getServerdatetime());
                            PreferenceUtil.getInstance(VerificationActivity.this, AppConstants.APP_PREF).putLong("sync_date_time", success.getPage().getServerdatetime());
                        }
                        resumeApp(progressDialog);
                    }
                }
            }
        });
    }

    /**
     * This method is used to verified activation code entered by user
     *
     * @param v view
     */
    @OnClick({R.id.btnVerifyOtp})
    public void btnVerifyOtp(View v) {
        // Stops before any dialog or request when the field is empty.
        if (!validateEnterCode()) {
            return;
        }

        // The email check is used only when no flow flag is set and an email address is present.
        // Otherwise this block picks reset, change number, Truecaller or mobile, in that order of
        // priority.
        if (isReset || isChangeNumber || isTrueCaller || Utils.isEmptyString(emailAddress)) {
            final Dialog dialog = Utils.showProgress(this, true);

            // The reset request encrypts both keys and values with AESUtils. An encryption failure
            // is only printed, and the request goes out with the fields added before it.
            // isLoginViaMobile picks the mobile or email endpoint, and both send the user's access
            // token.
            if (isReset) {
                Call<JsonObject> call = null;
                if (isLoginViaMobile) {
                    JsonObject requestObject = new JsonObject();
                    try {
                        requestObject.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(countryCode));
                        requestObject.addProperty(AESUtils.encrypt("mobile"), AESUtils.encrypt(phoneNo));
                        requestObject.addProperty(AESUtils.encrypt("otp"), AESUtils.encrypt(etCode.getText().toString().trim()));
                        requestObject.addProperty(AESUtils.encrypt("sudo_id"), AESUtils.encrypt(PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("key_pseudo_id")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    call = NorviRex.apiClient.verifyUserOtpV2(Utils.udid(this), NorviRex.getApp().getAccessToken(), requestObject);
                } else {
                    JsonObject requestObject = new JsonObject();
                    try {
                        requestObject.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(countryCode));
                        requestObject.addProperty(AESUtils.encrypt("email"), AESUtils.encrypt(emailAddress));
                        requestObject.addProperty(AESUtils.encrypt("otp"), AESUtils.encrypt(etCode.getText().toString().trim()));
                        requestObject.addProperty(AESUtils.encrypt("sudo_id"), AESUtils.encrypt(PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("key_pseudo_id")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    call = NorviRex.apiClient.verifyUserEmailOtpV2(Utils.udid(this), NorviRex.getApp().getAccessToken(), requestObject);
                }

                ApiCallManager.enqueue("verify_otp", call, new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse error, BaseResponse success) {
                        Utils.hideProgress(dialog);
                        if (error != null) {
                            CommonUtilsKt.showBottomErrorBar(VerificationActivity.this, error.getMessage());
                        } else {
                            Logger.d("verify User otp: %s", success);

                            try {
                                JsonObject jsonObject = (JsonObject) success.getData();
                                if (jsonObject != null) {
                                    JSONObject jobject = new JSONObject(jsonObject.toString());
                                    CommonUtilsKt.showBottomSuccessBar(VerificationActivity.this, "", jobject.optString("message"));
                                    // Stores the returned user id on this activity's own intent,
                                    // where it can later be read through getIntent().
                                    getIntent().putExtra("extra_user_id", jobject.optInt("user_id"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            //launch set pin bottomsheet
                            SetResetPinBottomSheetFragmentKt resetPin = SetResetPinBottomSheetFragmentKt.Companion.newInstance();
                            // Not cancelable, so back presses and outside taps do not dismiss the
                            // set-PIN sheet.
                            resetPin.setCancelable(false);
                            resetPin.show(getSupportFragmentManager(), getString(R.string.verify));
                        }
                    }
                });
            } else if (isChangeNumber) {
                //update number
                JsonObject requestObject = new JsonObject();
                try {
                    requestObject.addProperty(AESUtils.encrypt("country_id"), AESUtils.encrypt(String.valueOf(countryId)));
                    requestObject.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(countryCode));
                    requestObject.addProperty(AESUtils.encrypt("mobile"), AESUtils.encrypt(phoneNo));
                    requestObject.addProperty(AESUtils.encrypt("otp"), AESUtils.encrypt(etCode.getText().toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ApiCallManager.enqueue("verify_otp", NorviRex.apiClient.verifyOtpForAddNumber(Utils.udid(this), NorviRex.getApp().getAccessToken(), requestObject), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse error, BaseResponse success) {
                        Utils.hideProgress(dialog);
                        if (error != null) {
                            CommonUtilsKt.showBottomErrorBar(VerificationActivity.this, error.getMessage());
                        } else {
                            Logger.d("verify User otp: %s", success);

                            try {
                                JsonObject jsonObject = (JsonObject) success.getData();
                                if (jsonObject != null) {
                                    JSONObject jobject = new JSONObject(jsonObject.toString());
                                }
                                // On success the current user's number, dialling code and country
                                // id are updated, the session and user row are rewritten, and
                                // pref_country_id is replaced.
                                Utils.showToast(VerificationActivity.this, "Mobile number updated successfully.", 2, true);
                                User user = NorviRex.getApp().getCurrentUser();
                                user.setMobile(phoneNo);
                                user.setCountryCode(countryCode);
                                user.setCountryId(countryId);
                                NorviRex.getApp().loginUser((user.toJson()));
                                NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, user.getContentValue());
                                PreferenceUtil.getInstance(VerificationActivity.this, AppConstants.APP_PREF).putInteger("pref_country_id", countryId);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Intent intent = new Intent(VerificationActivity.this, AssociationMainActivity.class);
                            // Removes the saved sync time and queues the metadata job, then
                            // restarts the task at the main screen.
                            PreferenceUtil.getInstance(VerificationActivity.this, AppConstants.APP_PREF).removePreference("sync_date_time");
                            Intent metaDataIntent = new Intent(VerificationActivity.this, MetaDataIntentJobService.class);
                            MetaDataIntentJobService.enqueueWork(VerificationActivity.this, metaDataIntent);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
            } else if (isTrueCaller) {
                //verify true caller numbers
                TrueProfile trueProfile = new TrueProfile.Builder("test", "test").build();
                // The entered code goes to the Truecaller SDK, and its result arrives in
                // apiCallback.
                TruecallerSDK.getInstance().verifyOtp(trueProfile, etCode.getText().toString().trim(), apiCallback);
            } else {
                //verify mobile number OTP
                emailOtp = etCode.getText().toString().trim();
                JsonObject requestObject = new JsonObject();
                requestObject.addProperty("country_code", countryCode);
                requestObject.addProperty("mobile", phoneNo);
                requestObject.addProperty("otp", etCode.getText().toString().trim());
                requestObject.addProperty("country_id", countryId);
                requestObject.addProperty("sudo_id", PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("key_pseudo_id"));
                try {
                    requestObject.addProperty(AESUtils.encrypt("is_auto_read_sms"), AESUtils.encrypt(String.valueOf(isAutoReadSMS)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String encryptedUdid;
                try {
                    // The second device identifier is encrypted separately, and null is sent when
                    // encryption fails.
                    encryptedUdid = AESUtils.encrypt(Utils.udidWithoutYourAppName(this));
                } catch (Exception e) {
                    e.printStackTrace();
                    encryptedUdid = null;
                }

                ApiCallManager.enqueue("verify_otp", NorviRex.apiClient.verifyOtp(Utils.udid(this), encryptedUdid, requestObject), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse error, BaseResponse success) {
                        Utils.hideProgress(dialog);
                        if (error != null) {
                            // Resetting the flag on failure means a code typed in again is
                            // reported as entered by hand.
                            isAutoReadSMS = 0;
                            CommonUtilsKt.showBottomErrorBar(VerificationActivity.this, error.getMessage());
                        } else {
                            Logger.d("verify otp response: %s", success);
                            JsonObject jOb = (JsonObject) success.getData();
                            jOb.addProperty("access_token", success.getAccessToken());
                            User user = User.fromJson(jOb);
                            NorviRex.getApp().loginUser((JsonObject) success.getData());
                            NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, user.getContentValue());
                            Utils.logUserData(VerificationActivity.this);
                            // New users go straight to resumeApp and its onboarding screens.
                            // Returning users first queue the background metadata job.
                            if (newUser) {
                                resumeApp(progressDialog);
                            } else {
                                startSyncServiceJob();
                            }
                        }
                    }
                });
            }
        } else {
            verifyEmailOtp();
        }
    }

    public final void verifyEmailOtp() {
        // Verifies an email code without a signed-in user, with every field encrypted, and saves
        // the code for the next screen.
        emailOtp = etCode.getText().toString().trim();
        final Dialog dialog = Utils.showProgress(this, true);

        JsonObject requestObject = new JsonObject();
        try {
            requestObject.addProperty(AESUtils.encrypt("country_id"), AESUtils.encrypt(String.valueOf(countryId)));
            requestObject.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(countryCode));
            requestObject.addProperty(AESUtils.encrypt("email"), AESUtils.encrypt(emailAddress));
            requestObject.addProperty(AESUtils.encrypt("otp"), AESUtils.encrypt(emailOtp));
            requestObject.addProperty(AESUtils.encrypt("sudo_id"), AESUtils.encrypt(PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("key_pseudo_id")));
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiCallManager.enqueue("verify_otp", NorviRex.apiClient.verifyEMailOtpWithoutUser(Utils.udid(this), requestObject), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse success) {
                Utils.hideProgress(dialog);

                if (error != null) {
                    CommonUtilsKt.showBottomErrorBar(VerificationActivity.this, error.getMessage());
                } else {
                    Logger.d("verify otp response: %s", success);
                    try {
                        // Reads is_new from the reply; if parsing fails, the value from the
                        // sign-in or the intent is kept.
                        newUser = success.getJsonObject().optBoolean("is_new");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Logger.d("newUser " + newUser + "  emailAddress " + emailAddress);

                    Utils.logUserData(VerificationActivity.this);
                    if (newUser) {
                        try {
                            JSONObject jObj = success.getJsonObject();
                            // A new user goes to resumeApp when no token came back, when the
                            // server already has a name, or when neither is_verified nor
                            // is_email_verified is 1. Since this flow has an email, resumeApp
                            // opens MobileVerificationActivity. Example: token present, name
                            // empty, is_email_verified 1 leads to login here and ProfileActivity.
                            // The same reply with name "A" leads to resumeApp.
                            if (Utils.isEmptyString(success.getAccessToken()) || !Utils.isEmptyString(jObj.optString("name")) || (jObj.optInt("is_verified") != 1 && jObj.optInt("is_email_verified") != 1)) {
                                resumeApp(progressDialog);
                            } else {
                                JsonObject jOb = (JsonObject) success.getData();
                                jOb.addProperty("access_token", success.getAccessToken());
                                User user = User.fromJson(jOb);
                                NorviRex.getApp().loginUser((JsonObject) success.getData());
                                NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, user.getContentValue());
                                Intent intent = new Intent(VerificationActivity.this, ProfileActivity.class);
                                intent.putExtra("phone_no", phoneNo);
                                intent.putExtra("extra_email_address", emailAddress);
                                intent.putExtra("country_code", countryCode);
                                intent.putExtra("new_user", newUser);
                                intent.putExtra("is_campaign_start", isCampaignStart);
                                intent.putExtra("extra_country_id", countryId);
                                intent.putExtra("extra_otp", emailOtp);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A returning email user is logged in and stored, and the PIN flag is
                        // saved before the background job and resumeApp run.
                        JsonObject jOb = (JsonObject) success.getData();
                        jOb.addProperty("access_token", success.getAccessToken());
                        User user = User.fromJson(jOb);
                        try {
                            isCampaignStart = success.getJsonObject().optInt("is_refer_and_earn_start") == 1;
                            isPin = success.getJsonObject().optBoolean("is_pin");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        PreferenceUtil.getInstance(VerificationActivity.this, AppConstants.APP_PREF).putBoolean("pref_is_set_pin", isPin);
                        NorviRex.getApp().loginUser((JsonObject) success.getData());
                        NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, user.getContentValue());
                        startSyncServiceJob();
                    }
                }
            }
        });
    }

    /**
     * Queues the background metadata sync and resumes at once without waiting, unlike syncData,
     * which holds the dialog through every page.
     */
    public final void startSyncServiceJob() {
        //sync app metadata after sign in for first time at background process
        Intent intent = new Intent(VerificationActivity.this, MetaDataIntentJobService.class);
        MetaDataIntentJobService.enqueueWork(this, intent);
        resumeApp(progressDialog);
    }

    /**
     * Skips verification and restarts the task at the main screen.
     */
    @OnClick({R.id.btnLater})
    public void btnLater(View v) {
        int cityId = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_city_id");
        Utils.hideSoftKeyboard(VerificationActivity.this);

        Intent intent = new Intent(VerificationActivity.this, AssociationMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Same destination as btnLater, but without the clear-task flags, so the existing back stack
     * stays.
     */
    public void resumeAppAsGuest() {
        Utils.hideSoftKeyboard(VerificationActivity.this);

        Intent intent = new Intent(VerificationActivity.this, AssociationMainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Opens the PIN sign-in screen for the same number and code; this activity stays underneath
     * it.
     */
    @OnClick(R.id.btnLoginViaOTP)
    public void btnLoginViaOTP(View v) {
        Intent intent = new Intent(this, SignInWithPinActivity.class);
        intent.putExtra("phone_no", phoneNo);
        intent.putExtra("country_code", countryCode);
        startActivity(intent);
    }

    /**
     * Hides the given dialog, which may be null, stops the countdown and logs the login, with
     * IS_EMAIL true when phoneNo is empty. New users without an email go to ProfileActivity and
     * new users with one to MobileVerificationActivity, both in a fresh task. Everyone else goes
     * through gotoMainActivity.
     */
    public final void resumeApp(ProgressDialog dialog) {
        Utils.hideProgress(dialog);
        NorviRex.getApp().cancelTimer();

        try {
            FirebaseHelper.getInstance(this).logEvent("log_in", "item_name",
                    "OTP",
                    "IS_EMAIL", (Utils.isEmptyString(phoneNo) ? "true" : "false"),
                    "is_new", String.valueOf(newUser));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (newUser) {
            if (Utils.isEmptyString(emailAddress)) {
                Intent intent = new Intent(VerificationActivity.this, ProfileActivity.class);
                intent.putExtra("phone_no", phoneNo);
                intent.putExtra("extra_email_address", emailAddress);
                intent.putExtra("country_code", countryCode);
                intent.putExtra("new_user", newUser);
                intent.putExtra("is_campaign_start", isCampaignStart);
                intent.putExtra("extra_country_id", countryId);
                intent.putExtra("extra_otp", emailOtp);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            } else {
                Intent intent = new Intent(VerificationActivity.this, MobileVerificationActivity.class);
                intent.putExtra("phone_no", phoneNo);
                intent.putExtra("extra_email_address", emailAddress);
                intent.putExtra("country_code", countryCode);
                intent.putExtra("new_user", newUser);
                intent.putExtra("is_campaign_start", isCampaignStart);
                intent.putExtra("extra_country_id", countryId);
                intent.putExtra("extra_otp", emailOtp);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            }
        } else {
            gotoMainActivity();
        }
    }

    /**
     * Starts the main screen in a fresh task and passes isPin as is_set_pin.
     */
    public void gotoMainActivity() {
        Intent intent = new Intent(VerificationActivity.this, AssociationMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("is_set_pin", isPin);
        startActivity(intent);
        finish();
    }

    /**
     * Cancels pending requests tagged resend_otp and verify_otp. Calls tagged sign_in and
     * get_metadata are not cancelled here.
     */
    @Override
    public void onStop() {
        //cancel all api call
        ApiCallManager.cancelCall("resend_otp");
        ApiCallManager.cancelCall("verify_otp");
        super.onStop();
    }

    /**
     * Resend OTP
     */
    @OnClick(R.id.btnResend)
    public void btnResend(View v) {
        // isLoginViaMobile picks the endpoint: a plain request for mobile, or an encrypted country
        // id and email for email.
        final ProgressDialog progressDialog = Utils.showProgress(this, getString(R.string.please_wait), false);
        Call<JsonObject> call = null;
        if (isLoginViaMobile) {
            ResendOtpRequest resendOtpRequest = new ResendOtpRequest(phoneNo, countryCode);
            call = NorviRex.apiClient.resendOtp(Utils.udid(this), resendOtpRequest);
        } else {
            JsonObject requestObject = new JsonObject();
            try {
                requestObject.addProperty(AESUtils.encrypt("country_id"), AESUtils.encrypt(String.valueOf(countryId)));
                requestObject.addProperty(AESUtils.encrypt("email"), AESUtils.encrypt(emailAddress));
            } catch (Exception e) {
                e.printStackTrace();
            }
            call = NorviRex.apiClient.reSendEmailOtpWithoutUser(Utils.udid(this), requestObject);
        }

        ApiCallManager.enqueue("resend_otp", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse success) {
                Utils.hideProgress(progressDialog);
                // The error label is looked up on each reply and hidden before the outcome is
                // shown.
                TextView tvError = findViewById(R.id.tvError);
                tvError.setVisibility(View.GONE);
                if (error != null) {
                    // For error 17004 the server message is shown under the field. For any error,
                    // enableResend(true) puts the resend control back in its unlocked state.
                    if (error.getCode() == 17004) {
                        v.setEnabled(false);
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText(error.getMessage());

                        enableResend(true);
                    } else {
                        enableResend(true);
                    }
                } else {
                    // On success resend is locked again and the countdown restarts. Any five-digit
                    // code in the message is written into the field, and the watcher then submits
                    // it.
                    enableResend(false);
                    NorviRex.getApp().setTimer(countryCode);
                    Logger.d("verify otp response: %s", success);
                    JsonObject jsonObject = (JsonObject) success.getData();
                    String testOtp = Utils.findTextWithRegex(jsonObject.get("message").getAsString(), "\\d{5}");
                    if (testOtp != null) {
                        etCode.setText(testOtp);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes this instance the one returned by instance().
        inst = this;
    }

    public void recivedSms(String message) {
        try {
            Logger.d("onOTPReceived  -- " + message);
            // The flag is set before setText because setText can trigger auto-submit
            // synchronously, and the verify request must already report 1. Any exception is only
            // printed.
            isAutoReadSMS = 1;
            etCode.setText(message);
            etCode.setSelection(etCode.getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * 1 when the current code came from recivedSms, otherwise 0. It is reset when the field is
     * cleared or mobile verification fails.
     */
    public int isAutoReadSMS = 0;

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered only between onResume and onPause. Ticks sent while the
        // screen is paused are lost, and the 65-second fallback in onCreate covers a missed
        // finish.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("intent_filter_timer_data"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    public BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast with isFinishActivity true stops the countdown and unlocks resend. Any
            // other broadcast shows extra_time_stamp, which defaults to 0.
            boolean isFinish = intent.getBooleanExtra("isFinishActivity", false);
            long timerValue = intent.getLongExtra("extra_time_stamp", 0);
            if (isFinish) {
                NorviRex.getApp().cancelTimer();
                enableResend(true);
            } else {
                // Splits the milliseconds into whole minutes and the remaining seconds. For
                // example, 65000 ms is 1 minute and 65 − 60 = 5 seconds, shown as "(01:05)".
                tvTimer.setText("(" + String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(timerValue), (TimeUnit.MILLISECONDS.toSeconds(timerValue) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timerValue)))) + ")");

            }

        }
    };

}
