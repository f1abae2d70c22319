/*
 * Walks a user through verifying a team player with a one-time code sent to the player's mobile
 * number or email, inside a bottom sheet. One fragment class renders three modes chosen by the
 * "dialogtype" argument: a send-code screen, an enter-code screen and an explanation screen. A
 * successful send opens a new instance in enter-code mode that receives this instance's argument
 * bundle. A verified code dismisses the sheet and asks a TeamProfileActivity host to reload its
 * players. Both network calls are registered under fixed tags so onStop can cancel them and hide
 * the progress dialog, and everywhere a primary login type of 0 selects mobile while any other
 * value selects email.
 */
package com.norvirex.norvirex.matches;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvirex.android.util.AESUtils;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.VerifyOtpRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.login.EditPlayerProfileActivity;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamPlayers;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import retrofit2.Call;

public class VerificationDialogFragment extends BottomSheetDialogFragment {
    public final String TAG = getClass().getSimpleName();

    /**
     * Holds the mode name read from the arguments, which onCreateView compares against DialogType
     * names.
     */
    public String mdialogType = "";
    public Button btnSendVerification, btnChangeNumber, btnWhyVerify, btnDone, btnUnderstood;
    public EditText etCode, etEmail;
    public TextInputLayout ilCode, ilEmail;
    public TextView tvTitle, tvMobileNumber, tvVerificationMsg;
    public Context mContext;
    public LinearLayout lnrSendOtpView, lnrVerifyOtpView;
    /**
     * Filled from the argument bundle in onCreateView. The request builders read countryId from
     * here, while countryCode and mobile are also passed to them as parameters.
     */
    public String countryCode, mobile, userName = "", countryId;
    public TextView btnHaveOtp;
    /**
     * Player being verified, read from the "Selected Player" argument. Both the send-code and
     * enter-code modes need it because its primary login type decides between mobile and email.
     */
    public TeamPlayers teamPlayer;
    public Team team;
    /**
     * Most recently shown progress dialog, kept so onStop can hide it if the fragment stops while
     * a request is still running.
     */
    private ProgressDialog progressDialog;

    public VerificationDialogFragment() {

    }

    /**
     * Stores only the mode as its enum name. The send-code and enter-code modes also read player,
     * team and contact keys, which must be in the arguments before the view is created;
     * openVerifyOtpDialog supplies them by passing on a whole bundle.
     */
    public static VerificationDialogFragment newInstance(DialogType title) {
        VerificationDialogFragment frag = new VerificationDialogFragment();
        Bundle args = new Bundle();
        args.putString("dialogtype", title.toString());
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;

        // Arguments must already be set when this runs, and the mode read here decides which
        // layout and listeners are wired below.
        mdialogType = getArguments().getString("dialogtype");

        // A transparent window background lets the inflated layout's own background show as the
        // sheet.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCancelable(true);

        countryCode = getArguments().getString("countryCode");
        countryId = getArguments().getString("countryId");
        mobile = getArguments().getString("number");
        userName = getArguments().getString("name");
        // Read with the same keys that the change-number flow puts on the edit-profile intent, so
        // the player and team are passed through unchanged.
        teamPlayer = getArguments().getParcelable("Selected Player");
        team = getArguments().getParcelable("team_name");

        view = inflater.inflate(R.layout.raw_dialog_fragment_verificationcode, container);
        view.setBackgroundResource(R.color.colordialog);
        // Send-code mode shows the send panel, hides the code-entry panel and displays where the
        // code will be sent.
        if (mdialogType.equals(DialogType.SENDVERIFICATIONCODE.toString())) {
            view = inflater.inflate(R.layout.raw_dialog_fragment_verificationcode, container);
            btnSendVerification = view.findViewById(R.id.btnSendVerification);
            btnChangeNumber = view.findViewById(R.id.btnChangeNumber);
            btnHaveOtp = view.findViewById(R.id.btnHaveOtp);

            tvTitle = view.findViewById(R.id.tvTitle);
            tvVerificationMsg = view.findViewById(R.id.tvMessage);
            tvMobileNumber = view.findViewById(R.id.tvMobileNumber);
            lnrSendOtpView = view.findViewById(R.id.lnrSendOtpView);
            lnrVerifyOtpView = view.findViewById(R.id.lnrVerifyOtpView);
            lnrSendOtpView.setVisibility(View.VISIBLE);
            lnrVerifyOtpView.setVisibility(View.GONE);
            tvVerificationMsg.setText(tvVerificationMsg.getText().toString());

            // Login type 0 shows the country code and number joined by a space, for example "+1
            // 5550100". Any other value shows the email in larger 18sp text and relabels the
            // change button.
            if (teamPlayer.getPrimaryLoginType() == 0) {
                tvMobileNumber.setText(countryCode + " " + mobile);
            } else {
                tvMobileNumber.setText(teamPlayer.getEmail());
                tvMobileNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                btnChangeNumber.setText(R.string.change_email);
            }
            tvTitle.setText(R.string.verify_player);

            btnSendVerification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing true means this sheet closes once the enter-code sheet has been
                    // opened after a successful send.
                    sendOtpClick(countryCode, mobile, true);
                }
            });

            btnHaveOtp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips the request and goes straight to code entry, for a user who already
                    // has a code.
                    openVerifyOtpDialog(true);
                }
            });

            btnChangeNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first and then opens the profile editor with request code 22, but
                    // only when the host is a TeamProfileActivity; any other host just loses the
                    // sheet.
                    dismiss();
                    Intent intent = new Intent(getActivity(), EditPlayerProfileActivity.class);
                    intent.putExtra("Selected Player", teamPlayer);
                    intent.putExtra("team_name", team);
                    if (getActivity() instanceof TeamProfileActivity) {
                        ((TeamProfileActivity) getActivity()).startActivityForResult(intent, 22);
                    }
                }
            });
        } else if (mdialogType.equals(DialogType.VERIFYOTP.toString())) {
            // Enter-code mode uses the same layout with the two panels swapped, and the resend
            // button is held in btnSendVerification.
            view = inflater.inflate(R.layout.raw_dialog_fragment_verificationcode, container);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvVerificationMsg = view.findViewById(R.id.tvMessage);
            btnWhyVerify = view.findViewById(R.id.btnWhyVerify);
            btnDone = view.findViewById(R.id.btnDone);
            btnSendVerification = view.findViewById(R.id.btnResend);
            ilCode = view.findViewById(R.id.ilCode);
            etCode = view.findViewById(R.id.etCode);
            ilEmail = view.findViewById(R.id.ilEmail);
            etEmail = view.findViewById(R.id.etEmail);
            lnrSendOtpView = view.findViewById(R.id.lnrSendOtpView);
            lnrVerifyOtpView = view.findViewById(R.id.lnrVerifyOtpView);
            lnrSendOtpView.setVisibility(View.GONE);
            lnrVerifyOtpView.setVisibility(View.VISIBLE);


            tvTitle.setText(R.string.enter_otp);
            // The message highlights the destination inside the formatted text. For email logins
            // the email field replaces the mobile code field, and validate and verifyOtpClick read
            // whichever field matches the login type.
            if (teamPlayer.getPrimaryLoginType() == 0) {
                tvVerificationMsg.setText(Utils.getSpanTextSingle(getActivity(),
                        getString(R.string.verify_player_otp_msg, countryCode + " " + mobile), (countryCode + " " + mobile)));
            } else {
                tvVerificationMsg.setText(Utils.getSpanTextSingle(getActivity(),
                        getString(R.string.verify_player_otp_msg, teamPlayer.getEmail()), (teamPlayer.getEmail())));
                ilCode.setVisibility(View.GONE);
                ilEmail.setVisibility(View.VISIBLE);
            }


            btnDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty code stops here with focus on the empty field, so no request is
                    // sent.
                    if (!validate()) {
                        return;
                    }
                    Utils.hideKeyboard(getActivity(), v);
                    verifyOtpClick(countryCode, mobile);
                }
            });

            btnSendVerification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resending from the code screen also passes true, so after a successful send
                    // a fresh enter-code sheet replaces this one.
                    sendOtpClick(countryCode, mobile, true);
                }
            });

            btnWhyVerify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // The explanation is shown as a new instance that needs only its mode, because
                    // that branch reads no player data.
                    VerificationDialogFragment.newInstance(DialogType.WHYVERIFY).show(getActivity().getSupportFragmentManager(), "Dialog Fragment");
                }
            });

            etCode.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
                    // The keyboard's Done action runs the same validation and request as tapping
                    // Done.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        btnDone.performClick();
                        return true;
                    }
                    return false;
                }
            });


            etEmail.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        btnDone.performClick();
                        return true;
                    }
                    return false;
                }
            });
        } else {
            // Any other mode, including WHYVERIFY, shows the explanation layout, whose single
            // button closes the sheet.
            view = inflater.inflate(R.layout.raw_dialog_fragment_why_verify, container);
            btnUnderstood = view.findViewById(R.id.btnUnderstood);
            btnUnderstood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        return view;
    }

    @Override
    public void onStop() {
        // Cancels both tagged requests so their callbacks do not act on a stopped sheet, then
        // hides any progress dialog still showing.
        ApiCallManager.cancelCall("resend_otp");
        ApiCallManager.cancelCall("verify_otp");
        Utils.hideProgress(progressDialog);
        super.onStop();
    }

    /**
     * Builds a request in which every key and value goes through AESUtils.encrypt and sends it to
     * the mobile or email resend endpoint according to the login type. On success it shows the
     * server's message and moves to code entry, and closeDialog is forwarded to decide whether
     * this sheet is dismissed.
     */
    public void sendOtpClick(String countryCode, String mobile, boolean closeDialog) {
        ProgressDialog pd = Utils.showProgress(getActivity(), getString(R.string.please_wait), false);
        progressDialog = pd;
        Call<JsonObject> call = null;
        if (teamPlayer.getPrimaryLoginType() == 0) {
            JsonObject jsonObject = new JsonObject();
            // If encryption throws, no further properties are added, and the request is still sent
            // with the ones added before the failure.
            try {
                jsonObject.addProperty(AESUtils.encrypt("mobile"), AESUtils.encrypt(mobile));
                jsonObject.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(countryCode));
                jsonObject.addProperty(AESUtils.encrypt("country_id"), AESUtils.encrypt(countryId));
            } catch (Exception e) {
            }
            call = NorviRex.apiClient.resendOtpV2(Utils.udid(getActivity()), jsonObject);
        } else {
            JsonObject jsonObject = new JsonObject();
            try {
                jsonObject.addProperty(AESUtils.encrypt("email"), AESUtils.encrypt(teamPlayer.getEmail()));
                jsonObject.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(countryCode));
                jsonObject.addProperty(AESUtils.encrypt("country_id"), AESUtils.encrypt(countryId));
            } catch (Exception e) {
            }
            call = NorviRex.apiClient.resendOtpViaEmailV2(Utils.udid(getActivity()), jsonObject);
        }
        // Tagging the call "resend_otp" lets onStop cancel it by name.
        ApiCallManager.enqueue("resend_otp", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The progress dialog is hidden before the isAdded check, so it closes even when
                // the fragment was detached while the call was running.
                Utils.hideProgress(pd);
                if (!isAdded()) {
                    return;
                }
                if (errorResponse != null) {
                    Utils.showToast(getActivity(), errorResponse.getMessage(), 1, true);
                } else {
                    Logger.d("verify otp response: %s", baseResponse);
                    // A successful response is read as a JSON object whose string "message"
                    // becomes the toast text.
                    JsonObject json = (JsonObject) baseResponse.getData();
                    String message = json.get("message").getAsString();
                    Utils.showToast(getActivity(), message, 2, false);
                    openVerifyOtpDialog(closeDialog);
                }
            }
        });
    }

    /**
     * For mobile logins, sends the entered code with country code, number, the stored pseudo id
     * and an auto-read flag of 0. For other logins, it sends the code with country code, number
     * and email. On success the sheet closes and a TeamProfileActivity host reloads the team's
     * players.
     */
    public void verifyOtpClick(String countryCode, String mobile) {
        ProgressDialog pd = Utils.showProgress(getActivity(), getString(R.string.verifying_otp), false);
        progressDialog = pd;
        Call<JsonObject> apiCall = null;

        if (teamPlayer.getPrimaryLoginType() == 0) {
            VerifyOtpRequest request = new VerifyOtpRequest(countryCode, mobile, etCode.getText().toString(),
                    PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString("key_pseudo_id"));

            JsonObject jsonObject = new JsonObject();
            try {
                jsonObject.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(countryCode));
                jsonObject.addProperty(AESUtils.encrypt("mobile"), AESUtils.encrypt(mobile));
                // The code is trimmed, matching the trimmed emptiness check in validate.
                jsonObject.addProperty(AESUtils.encrypt("otp"), AESUtils.encrypt(etCode.getText().toString().trim()));
                jsonObject.addProperty(AESUtils.encrypt("sudo_id"), (AESUtils.encrypt(PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString("key_pseudo_id"))));
                jsonObject.addProperty(AESUtils.encrypt("is_auto_read_sms"), (AESUtils.encrypt(String.valueOf(0))));
            } catch (Exception e) {
                e.printStackTrace();
            }
            apiCall = NorviRex.apiClient.verifyOtpV2(Utils.udid(getActivity()), null, jsonObject);
        } else {
            VerifyOtpRequest request = new VerifyOtpRequest();
            request.setEmailData(countryCode, mobile, teamPlayer.getEmail(), etEmail.getText().toString());

            JsonObject jsonObject = new JsonObject();
            try {
                jsonObject.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(countryCode));
                jsonObject.addProperty(AESUtils.encrypt("mobile"), AESUtils.encrypt(mobile));
                jsonObject.addProperty(AESUtils.encrypt("email"), AESUtils.encrypt(teamPlayer.getEmail()));
                jsonObject.addProperty(AESUtils.encrypt("otp"), AESUtils.encrypt(etEmail.getText().toString().trim()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            apiCall = NorviRex.apiClient.verifyOtpViaEmailV2(Utils.udid(getActivity()), jsonObject);
        }
        // Tagging the call "verify_otp" lets onStop cancel it by name.
        ApiCallManager.enqueue("verify_otp", apiCall, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                Utils.hideProgress(pd);
                if (!isAdded()) {
                    return;
                }
                if (errorResponse != null) {
                    Utils.showToast(getActivity(), errorResponse.getMessage(), 1, true);
                } else {
                    Logger.d("verify otp response: %s", baseResponse);
                    JsonObject json = (JsonObject) baseResponse.getData();
                    // When the host is TeamProfileActivity, it is cast to reload the team's players
                    // after a successful check.
                    dismiss();
                    // Any host other than TeamProfileActivity gets no reload after verification.
                    if (getActivity() instanceof TeamProfileActivity) {
                        ((TeamProfileActivity) getActivity()).getTeamPlayer(team, 0);
                    }
                }
            }
        });
    }

    public final void openVerifyOtpDialog(boolean isClose) {
        VerificationDialogFragment vc = VerificationDialogFragment.newInstance(DialogType.VERIFYOTP);
        // The new enter-code instance gets this fragment's own argument bundle with its mode key
        // changed, so the player, team and contact data carry over.
        Bundle bundle1 = getArguments();
        bundle1.putString("dialogtype", DialogType.VERIFYOTP.toString());
        vc.setArguments(bundle1);
        vc.setCancelable(true);
        vc.show(getActivity().getSupportFragmentManager(), "Dialog Fragment");
        // With isClose false, both the current sheet and the new enter-code sheet stay on screen.
        if (isClose)
            dismiss();
    }

    // Commits allowing state loss so the dialog can be shown after the activity state is saved
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * Checks only the field that matches the login type. An empty trimmed value focuses that field
     * and returns false; otherwise the field's error state is turned off and the method returns
     * true.
     */
    public boolean validate() {
        if (teamPlayer.getPrimaryLoginType() == 0) {
            if (etCode.getText().toString().trim().isEmpty()) {
                etCode.requestFocus();
                return false;
            } else {
                ilCode.setErrorEnabled(false);
            }
        } else {
            if (etEmail.getText().toString().trim().isEmpty()) {
                etEmail.requestFocus();
                return false;
            } else {
                ilEmail.setErrorEnabled(false);
            }
        }
        return true;
    }
}
