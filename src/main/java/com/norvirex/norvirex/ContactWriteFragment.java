/*
 * Collects a name, phone number and free-text message and submits them as a contact request,
 * either through a share helper or the contact-us API. onCreateView inflates and binds the views,
 * then reads the contact type and an optional prefilled message from the host activity's intent.
 * onActivityCreated prefills user data for logged-in users and wires the listeners. The send
 * button runs validation(), which calls writeContactApi() only when every check passes. When the
 * intent carries "phone_no" the screen switches to a merge-number mode that changes the fields,
 * the checks and what happens after a successful submit.
 */
package com.norvirex.norvirex;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ContactUsRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactWriteFragment extends Fragment {
    /**
     * View fields are filled by ButterKnife.bind in onCreateView and set back to null by the
     * binding's unbind, so they are only usable while the view exists.
     */
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_mobile)
    EditText edtPhone;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.txt_count)
    TextView txtCount;
    @BindView(R.id.ilName)
    TextInputLayout ilName;
    @BindView(R.id.btnTournament)
    TextView btnTournament;
    @BindView(R.id.lnrPlanTournament)
    LinearLayout lnrPlanTournament;
    /**
     * Contact category from the "extra_contact_type" extra, defaulting to an empty string; it is
     * sent unchanged in ContactUsRequest.
     */
    public String type;
    @BindView(R.id.edt_new_mobile)
    EditText edtNewMobile;
    @BindView(R.id.edt_primary_number)
    EditText edtPrimaryNumber;
    @BindView(R.id.layoutPaymentStatus)
    View layoutPaymentStatus;
    @BindView(R.id.lottieView)
    LottieAnimationView lottieView;
    @BindView(R.id.tvTournamentMsg)
    TextView tvTournamentMsg;
    @BindView(R.id.ilNewMobile)
    TextInputLayout ilNewMobile;
    @BindView(R.id.ilMergeNumber)
    TextInputLayout ilMergeNumber;
    /**
     * Set only in merge mode, from the "phone_no" and "phone_no_new" extras; both feed the
     * formatted merge-request message.
     */
    public String phone, phoneNew;

    public ContactWriteFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.write_screen, container, false);
        ButterKnife.bind(this, view);
        // getExtras() returns null when the intent has no extras at all, so the host activity has
        // to start this screen with at least one extra.
        type = getActivity().getIntent().getExtras().getString("extra_contact_type", "");
        // INVISIBLE hides the panel but keeps its space in the layout, unlike GONE.
        lnrPlanTournament.setVisibility(View.INVISIBLE);
        if (getActivity().getIntent().hasExtra("extra_message"))
            edtComment.setText(getActivity().getIntent().getExtras().getString("extra_message"));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Guests skip prefilling, so their name and phone fields start empty and writeContactApi
        // later uses the fixed default country code.
        if (!NorviRex.getApp().isGuestUser()) {
            setInitialValues();
        }

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validation();
            }
        });

        btnTournament.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                } else {
                    // Only a click whose view id is btnAction opens tournament registration;
                    // clicks with any other id do nothing here. Finishing the host stops Back from
                    // returning to this form.
                    View.OnClickListener onClickListener = view -> {
                        if (view.getId() == R.id.btnAction) {
                            Intent intent = new Intent(getActivity(), TournamentRegistrationActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    };

                    Utils.showAlertNew(getActivity(), getString(R.string.title_tournament_registration), getString(R.string.tournament_registration_detail), "", Boolean.FALSE, 3, getString(R.string.btn_register), getString(R.string.btn_cancel), onClickListener, false);
                }
            }
        });

        edtComment.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
                // beforeTextChanged sees the text as it was before the edit, so this resets the
                // counter label when the old text was blank.
                if (arg0.toString().trim().length() == 0) {
                    txtCount.setText(R.string.words);
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // The counter shows Utils.wordCount over the same 200-word limit that validation()
                // enforces; whitespace-only text falls back to the plain label.
                txtCount.setText(Utils.wordCount(edtComment.getText().toString()) + "/200 (words)");
                if (edtComment.getText().toString().trim().length() == 0) {
                    txtCount.setText(R.string.words);
                }

            }
        });
    }

    public final void setInitialValues() {
        edtName.setText(NorviRex.getApp().getCurrentUser().getName());
        edtPhone.setText(NorviRex.getApp().getCurrentUser().getMobile());
        // Focus moves to the message box and the keyboard opens so a logged-in user can type at
        // once.
        edtComment.requestFocus();
        edtComment.setFocusable(true);
        Utils.showKeyboard(getActivity(), edtComment);

        // Merge mode is chosen only by the presence of the "phone_no" extra; the existing number
        // is locked and the new number is prefilled.
        if (getActivity().getIntent().hasExtra("phone_no")) {
            phone = getActivity().getIntent().getExtras().getString("phone_no");
            phoneNew = getActivity().getIntent().getExtras().getString("phone_no_new");
            edtPhone.setHint(getString(R.string.hint_existing_number));
            edtPhone.setEnabled(false);
            // The message is built from the current primary-number text, which is still the
            // layout's initial value here; validation() rebuilds it before sending.
            edtComment.setText(getString(R.string.menrge_number_request_msg, phone, phoneNew, edtPrimaryNumber.getText().toString()));
            tvTournamentMsg.setVisibility(View.GONE);
            btnTournament.setVisibility(View.GONE);
            txtCount.setVisibility(View.GONE);
            // The message box is hidden because in merge mode its text is generated rather than
            // typed.
            edtComment.setVisibility(View.GONE);
            ilNewMobile.setVisibility(View.VISIBLE);
            ilMergeNumber.setVisibility(View.VISIBLE);
            edtNewMobile.setText(phoneNew);
        } else {
            edtPhone.setText(NorviRex.getApp().getCurrentUser().getMobile());
            ilNewMobile.setVisibility(View.GONE);
            ilMergeNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Checks run in order and the first failure shows an error bar and returns. Because the
     * network check comes before the message check, an offline user with an empty message sees the
     * no-internet error. A message of exactly 200 words passes; 201 is rejected.
     */
    public final void validation() {
        if (Utils.isEmptyString(edtName.getText().toString())) {
            CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.error_please_enter_name));
            return;
        } else if (Utils.isEmptyString(edtPhone.getText().toString())) {
            CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.error_please_enter_phone_number));
            return;
        } else if (!Utils.isNetworkAvailable(getActivity())) {
            CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.alert_no_internet_found));
            return;
        } else if (Utils.isEmptyString(edtComment.getText().toString())) {
            CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.error_please_enter_msg));
            return;
        } else if (Utils.wordCount(edtComment.getText().toString()) > 200) {
            CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.comment_limit));
            return;
        }

        String primaryNumber = edtPrimaryNumber.getText().toString();
        // Merge mode adds two checks: the primary number must not be empty, and it must equal
        // either the new or the existing number, ignoring case.
        if (ilMergeNumber.getVisibility() == View.VISIBLE) {
            if (Utils.isEmptyString(primaryNumber)) {
                CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.error_please_enter_phone_number));
                return;
            } else if (!(primaryNumber.equalsIgnoreCase(edtNewMobile.getText().toString())
                    || primaryNumber.equalsIgnoreCase(edtPhone.getText().toString()))) {
                CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.error_not_matched));
                return;
            }
        }

        // The request message is rebuilt so it contains the primary number that has just been
        // validated.
        if (ilMergeNumber.getVisibility() == View.VISIBLE) {
            edtComment.setText(getString(R.string.menrge_number_request_msg, phone, phoneNew, edtPrimaryNumber.getText().toString()));
        }
        writeContactApi();
    }

    @Override
    public void onStop() {
        // Cancels any pending request by the same "contact_us" tag used in enqueue, so the
        // callback does not run against a stopped screen.
        ApiCallManager.cancelCall("contact_us");
        super.onStop();
    }

    public void writeContactApi() {

        // Analytics failures are caught and printed so they cannot block the submission.
        try {
            FirebaseHelper.getInstance(getActivity()).logEvent("contact_norvirex_submit");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String countryCode;
        if (!NorviRex.getApp().isGuestUser()) {
            countryCode = NorviRex.getApp().getCurrentUser().getCountryCode();
        } else {
            countryCode = "+91";
        }

        // This preference flag picks the share path over the API call.
        boolean shareToWhatsApp = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getBoolean(AppConstants.PREF_KEY_CONTACT_US_WHATSAPP, false);
        if (shareToWhatsApp) {
            String msg = getString(R.string.contact_us_whatsapp_msg, edtName.getText().toString(), edtPhone.getText().toString(), edtComment.getText().toString());
            // If the share helper reports success, the form is reset and the API is not called; if
            // it returns false, control falls through to the API request.
            if (Utils.startShareWhatsAppStatus(getActivity(), msg, getString(R.string.cric_contact))) {
                edtComment.setText("");
                txtCount.setText(R.string.words);
                return;
            }
        }

        // The progress dialog is hidden at the start of the callback on both the error and the
        // success branch.
        final Dialog dialog = Utils.showProgress(getActivity(), true);

        ContactUsRequest request;
        request = new ContactUsRequest(edtName.getText().toString(), edtPhone.getText().toString(), edtComment.getText().toString(), type, countryCode);

        // The request carries the device id from Utils.udid and is tracked under the "contact_us"
        // tag that onStop cancels.
        ApiCallManager.enqueue("contact_us", NorviRex.apiClient.contactUs(Utils.udid(getActivity()), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse response) {
                Utils.hideProgress(dialog);
                if (errorResponse != null) {
                    Logger.d("writeContactApi err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), errorResponse.getMessage());
                } else {
                    try {
                        // The response data is turned into a string and parsed as JSON; optString
                        // gives an empty string when there is no "message" key. If parsing fails,
                        // the error is only printed and the form is left as it was.
                        JSONObject jObj = new JSONObject(response.getData().toString());
                        CommonUtilsKt.showBottomSuccessBar(getActivity(), "", jObj.optString("message"));
                        edtComment.setText("");
                        txtCount.setText(R.string.words);

                        // After a successful merge request the action bar is hidden, the status
                        // panel plays an animation, and the send button is repurposed. Its new
                        // listener replaces the one that called validation(), so the request
                        // cannot be sent again from this screen.
                        if (ilMergeNumber.getVisibility() == View.VISIBLE) {
                            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
                            layoutPaymentStatus.setVisibility(View.VISIBLE);

                            Utils.setLottieAnimation(getActivity(), lottieView, "https://media.sports-app.example/android_resources/submit_successful.json");
                            btnSend.setText(getString(R.string.newsfeed));
                            edtComment.setVisibility(View.GONE);

                            btnSend.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), NewsFeedActivity.class);
                                    startActivity(intent);
                                }
                            });
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
