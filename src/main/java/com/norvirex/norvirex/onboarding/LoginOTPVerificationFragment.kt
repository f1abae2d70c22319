/*
 * Runs the one-time-code step of sign-in. It shows where the code was sent, takes the code from a
 * pin view (typed by hand or filled from an SMS), and submits it to one of several verify
 * endpoints chosen from the flags in LoginFlowData. Every request body is a JsonObject whose keys
 * and values each pass through AESUtils.encrypt, and each call is queued on ApiCallManager with a
 * progress dialog and this fragment handed to its callback. syncData pages master data into the
 * local database and ends in gotoMainActivity, while resumeApp sends a new user to the next
 * onboarding fragment and an existing user into a fresh task.
 */
package com.norvirex.norvirex.onboarding

import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.ApiConstant
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.databinding.FragmentLoginOtpVerificationBinding
import com.norvirex.norvirex.model.BowlingType
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.DismissType
import com.norvirex.norvirex.model.ExtraType
import com.norvirex.norvirex.model.Ground
import com.norvirex.norvirex.model.LoginFlowData
import com.norvirex.norvirex.model.MatchNoteType
import com.norvirex.norvirex.model.PlayingRole
import com.norvirex.norvirex.model.ShotType
import com.norvirex.norvirex.model.State
import com.norvirex.norvirex.tournament.AssociationMainActivity
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXAttention
import com.rommansabbir.animationx.animationXFade
import com.truecaller.android.sdk.TrueException
import com.truecaller.android.sdk.TrueProfile
import com.truecaller.android.sdk.TruecallerSDK
import com.truecaller.android.sdk.clients.VerificationCallback
import com.truecaller.android.sdk.clients.VerificationDataBundle
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

class LoginOTPVerificationFragment : Fragment() {
    /**
     * Null until onCreateView inflates the layout; every use goes through safe calls, so code that
     * runs without a view skips its UI updates instead of throwing.
     */
    var binding: FragmentLoginOtpVerificationBinding? = null
        private set
    /**
     * Stays at its 0 default until recivedSms sets it to 1; verifyMobileOtp sends it as
     * is_auto_read_sms.
     */
    var isAutoReadSMS: Int = 0
    /**
     * Dialog for the metadata sync. syncData creates it only while this is null, so a set value
     * means a sync run has started; startSyncServiceJob hands it to resumeApp to be hidden.
     */
    var progressDialog: ProgressDialog? = null
        private set
    /**
     * Filled from the "extra_login_data" argument in initData. The same object is put into the
     * bundle of the next onboarding fragment, with otpValue updated by the verify methods.
     */
    var loginFlowData: LoginFlowData? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLoginOtpVerificationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners, including the auto-submit text watcher, are attached before initData. As a
        // result, a code prefilled from otpValue reaches the watcher and is submitted when it has
        // the full length.
        bindWidgetEventHandler()
        initData()
    }

    fun initData() {
        // If the argument is missing this stays null. Every later flag check then compares null
        // with 0 or 1 and fails, so the Next button falls through to verifyMobileOtp.
        loginFlowData = arguments?.getParcelable("extra_login_data")
        if (loginFlowData?.loginType == Utils.LoginType.MOBILE) {
            binding?.tvTitle?.text = "${loginFlowData?.country?.countryCode} ${loginFlowData?.mobile}"

            // isPinForgot only changes the subtitle here; the Next handler later sends this flow
            // to resetPinApiCall.
            if (loginFlowData?.isPinForgot == 1) {
                binding?.tvSubTitle?.text = getString(R.string.sub_title_forgot_pin_otp_sent)

            } else {
                binding?.tvSubTitle?.text = getString(R.string.label_smssendacknowledge)
            }
            // Both login types use five boxes. The text watcher compares the entered length with
            // this count, so itemCount must be set before any text is filled in below.
            binding?.edtPinView?.itemCount = 5
        } else {
            binding?.tvTitle?.text = loginFlowData?.email
            if (loginFlowData?.isPinForgot == 1) {
                binding?.tvSubTitle?.text = getString(R.string.email_otp_sub_title_forgot_pin)
            } else {
                binding?.tvSubTitle?.text = getString(R.string.email_otp_sub_title)
            }
            binding?.edtPinView?.itemCount = 5
        }

        // A code carried in otpValue is filled in, which can trigger auto-submit at once.
        // Otherwise focus and the keyboard are posted so they run after the pin view is attached
        // and laid out.
        if (loginFlowData?.otpValue.isNullOrEmpty().not()) {
            binding?.edtPinView?.setText(loginFlowData?.otpValue.toString())
        } else {
            binding?.edtPinView?.post {
                binding?.edtPinView?.requestFocus()
                Utils.showKeyboardForce(requireContext(), binding?.edtPinView)
            }
        }
        // Resend stays disabled until setTimerData is called with the finished flag.
        enableResend(false)

        // Only a LoginActivity host is asked to start its countdown with the country code; any
        // other host starts no timer from here.
        if (requireActivity() is LoginActivity) {
            (requireActivity() as LoginActivity).setTimer(loginFlowData?.country?.countryCode)
        }

        try {
            val screenWidth = requireActivity().resources.displayMetrics.widthPixels
            // Each pin box gets 16% of the screen width, truncated by integer division. For
            // example, 1080 px gives 172 px per box, or 860 px across five boxes. Any exception is
            // swallowed and leaves the layout's width.
            val width: Int = (screenWidth * 16) / 100
            binding?.edtPinView?.itemWidth = width

        } catch (e: Exception) {
        }

        try {
            FirebaseHelper.getInstance(requireContext()).logEvent("otp_screen")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Reached from the Next button when isPinForgot is 1. It picks the mobile or email verify
     * endpoint by login type, sends the stored access token with the device id, and queues the
     * call under the same "verify_otp" tag as the other verifiers.
     */
    fun resetPinApiCall() {
        if (!isAdded) return
        // Clears an error left by an earlier attempt before the new request starts; every API
        // method below does the same.
        showError(false, "", "", null)
        val pDialog = Utils.showProgress(requireActivity(), true)
        var jsonObject: JsonObject? = null
        // The mobile body sends the pin text as entered, while the email body trims leading and
        // trailing characters up to the space character first.
        val call: retrofit2.Call<JsonObject?>? = if (loginFlowData?.loginType == Utils.LoginType.MOBILE) {
            jsonObject = JsonObject()
            // An encryption exception here is only printed, so the mobile request still goes out
            // with whatever properties were added before the throw.
            try {
                jsonObject.addProperty(
                        AESUtils.encrypt("country_code"),
                        AESUtils.encrypt(loginFlowData?.country?.countryCode)
                )
                jsonObject.addProperty(
                        AESUtils.encrypt("mobile"),
                        AESUtils.encrypt(loginFlowData?.mobile)
                )
                jsonObject.addProperty(
                        AESUtils.encrypt("otp"),
                        AESUtils.encrypt(binding?.edtPinView?.text.toString())
                )
                // sudo_id carries the pseudo id read from the app preferences under
                // "key_pseudo_id", encrypted like the other values.
                jsonObject.addProperty(
                        AESUtils.encrypt("sudo_id"),
                        AESUtils.encrypt(
                                PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                                        .getString("key_pseudo_id")
                        )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            NorviRex.apiClient.verifyUserOtpV2(
                    Utils.udid(requireActivity()),
                    NorviRex.getApp().accessToken,
                    jsonObject
            )
        } else {
            jsonObject = JsonObject()
            jsonObject.addProperty(
                AESUtils.encrypt("country_code"),
                AESUtils.encrypt(loginFlowData?.country?.countryCode)
            )
            jsonObject.addProperty(
                AESUtils.encrypt("email"),
                AESUtils.encrypt(loginFlowData?.email)
            )
            jsonObject.addProperty(
                AESUtils.encrypt("otp"),
                AESUtils.encrypt(binding?.edtPinView?.text.toString().trim { it <= ' ' })
            )

            jsonObject.addProperty(AESUtils.encrypt("sudo_id"),
                AESUtils.encrypt(
                    PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                        .getString("key_pseudo_id")
                ))
            NorviRex.apiClient.verifyUserEmailOtpV2(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken,
                jsonObject
            )
        }
        ApiCallManager.enqueue("verify_otp", call, ResetPinApiCallback(pDialog, this))
    }

    /**
     * Sends the trimmed pin through the Truecaller SDK; the outcome arrives asynchronously on
     * apiCallback, not in this method.
     */
    fun trueCallerApiCall() {
        val partner = TrueProfile.Builder("test", "test").build()
        TruecallerSDK.getInstance().verifyOtp(partner, binding?.edtPinView?.text.toString().trim { it <= ' ' }, apiCallback)
    }

    /**
     * A success whose profile has an access token signs in with that profile. A failure signs in
     * with the mobile number body instead. A success with null extras, or a profile without a
     * token, does nothing further.
     */
    private val apiCallback: VerificationCallback = object : VerificationCallback {
        override fun onRequestSuccess(requestCode: Int, extras: VerificationDataBundle?) {
            Logger.d("onVerificationRequired: $requestCode")
            if (extras != null) {
                Logger.d("onVerificationRequired: accessToken received " + (extras.profile!!.accessToken != null))
                Logger.d("onVerificationRequired: avatarUrl" + extras.profile!!.avatarUrl)
                Logger.d("onVerificationRequired: firstName" + extras.profile!!.firstName)

                if (extras.profile != null && extras.profile!!.accessToken != null)
                    verifyNumberAndSendOtp(true, extras.profile)
            }
        }

        override fun onRequestFailure(requestCode: Int, e: TrueException) {
            Logger.d("onRequestFailure: " + requestCode + " " + e.exceptionMessage)

            verifyNumberAndSendOtp(false, null)
        }
    }

    /**
     * Trims characters up to space and checks only for emptiness. On an empty code it focuses the
     * pin view, shows the error text with no title, and shakes the view.
     */
    fun validateEnterCode(): Boolean {
        val enterCode: String = binding?.edtPinView?.text.toString().trim { it <= ' ' }
        if (enterCode.isEmpty()) {
            binding?.edtPinView?.requestFocus()
            showError(true, "", getString(R.string.error_valid_code), binding?.edtPinView)
            return false
        }
        showError(false, "", "", null)
        return true
    }

    //Verify EmailAddress OTP Api with users without user
    fun verifyEmailOtp() {
        // Returns early when the fragment is detached, since requireActivity, requireContext and
        // getString below would throw IllegalStateException.
        if (!isAdded) return
        showError(false, "", "", null)
        if (loginFlowData != null) {
            // The trimmed code is stored in otpValue and sent from there, so the LoginFlowData
            // passed to the next fragment holds the submitted code.
            loginFlowData?.otpValue = binding?.edtPinView?.text.toString().trim { it <= ' ' }
        }
        val pDialog = Utils.showProgress(requireActivity(), true)
        val jsonObject = JsonObject()
        try {
            // pk_CountryId is sent as text; if the country is null, Kotlin's toString on null
            // makes this the string "null".
            jsonObject.addProperty(
                    AESUtils.encrypt("country_id"),
                    AESUtils.encrypt(loginFlowData?.country?.pk_CountryId.toString())
            )
            jsonObject.addProperty(
                    AESUtils.encrypt("country_code"),
                    AESUtils.encrypt(loginFlowData?.country?.countryCode)
            )
            jsonObject.addProperty(
                    AESUtils.encrypt("email"),
                    AESUtils.encrypt(loginFlowData?.email)
            )
            jsonObject.addProperty(
                    AESUtils.encrypt("otp"),
                    AESUtils.encrypt(loginFlowData?.otpValue)
            )

            jsonObject.addProperty(AESUtils.encrypt("sudo_id"),
                AESUtils.encrypt(
                    PreferenceUtil.getInstance(requireContext(), AppConstants.APP_PREF)
                        .getString("key_pseudo_id")
                ))

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This endpoint gets only the device id, with no access token, unlike the reset and
        // change-number calls.
        ApiCallManager.enqueue(
                "verify_otp",
                NorviRex.apiClient.verifyEMailOtpWithoutUserV2(Utils.udid(requireContext()), jsonObject),
                VerifyEmailOtpCallback(pDialog, this)
        )
    }

    //verify Mobile Number Api with users without user
    fun verifyMobileOtp() {
        if (!isAdded) return
        showError(false, "", "", null)
        val pDialog = Utils.showProgress(requireActivity(), true)
        if (loginFlowData != null) {
            // Keeps the trimmed code in otpValue for later fragments, while the otp property below
            // sends the untrimmed pin text.
            loginFlowData?.otpValue = binding?.edtPinView?.text.toString().trim { it <= ' ' }
        }
        val jsonObject = JsonObject()
        try {
            jsonObject.addProperty(
                    AESUtils.encrypt("country_code"),
                    AESUtils.encrypt(loginFlowData?.country?.countryCode)
            )
            jsonObject.addProperty(
                    AESUtils.encrypt("mobile"),
                    AESUtils.encrypt(loginFlowData?.mobile)
            )
            jsonObject.addProperty(
                    AESUtils.encrypt("otp"),
                    AESUtils.encrypt(binding?.edtPinView?.text.toString())
            )
            jsonObject.addProperty(
                    AESUtils.encrypt("country_id"),
                    AESUtils.encrypt(loginFlowData?.country?.pk_CountryId.toString())
            )
            jsonObject.addProperty(
                    AESUtils.encrypt("sudo_id"),
                    AESUtils.encrypt(PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).getString("key_pseudo_id"))
            )
            // Reports as "1" or "0" whether recivedSms filled the code.
            jsonObject.addProperty(
                    AESUtils.encrypt("is_auto_read_sms"),
                    AESUtils.encrypt(isAutoReadSMS.toString())
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The device id goes out twice, plain as the first argument and encrypted as the second.
        // If encryption throws, null is passed in the encrypted slot.
        var udID: String? = null
        try {
            udID = AESUtils.encrypt(Utils.udid(requireActivity()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ApiCallManager.enqueue(
                "verify_otp",
                NorviRex.apiClient.verifyOtpV2(Utils.udid(requireActivity()), udID, jsonObject),
                VerifyMobileOtpCallback(pDialog, this)
        )
    }

    fun bindWidgetEventHandler() {
        binding?.ivBack?.setOnClickListener {
            // Pops the activity's fragment back stack, returning to whichever screen added this
            // fragment.
            requireActivity().supportFragmentManager.popBackStack()
        }

        binding?.edtPinView?.setAnimationEnable(true)


        binding?.btnNext?.setOnClickListener {
            if (validateEnterCode()) {
                try {
                    FirebaseHelper.getInstance(requireActivity()).logEvent("onboarding_verification")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Plain email sign-in needs every special flag at 0. Otherwise the branches are
                // tried in a fixed order: forgot PIN first, then change number, then Truecaller,
                // then mobile. For example, an email user with isPinForgot 1 goes to
                // resetPinApiCall, which takes its email branch.
                if (loginFlowData?.isPinForgot == 0 && loginFlowData?.isChangeNumber == 0 && loginFlowData?.isTrueCaller == 0 && loginFlowData?.loginType == Utils.LoginType.EMAIL) {
                    verifyEmailOtp()
                } else if (loginFlowData?.isPinForgot == 1) {
                    // call forgot pin/otp verify
                    resetPinApiCall()
                } else if (loginFlowData?.isChangeNumber == 1) {
                    // change mobile number
                    changeNumberApiCall()
                } else if (loginFlowData?.isTrueCaller == 1) {
                    // truecaller callback
                    trueCallerApiCall()
                } else {
                    verifyMobileOtp()
                }
            }


        }


        binding?.btnResend?.setOnClickListener {
            // Resend is clickable only after enableResend(true), which setTimerData calls when the
            // countdown finishes.
            resendOTPApiCall()
        }

        binding?.edtPinView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // Submits as soon as the text length equals the box count. With five boxes, entering
            // the fifth digit clicks Next, which still runs validateEnterCode. Deleting a digit
            // and typing it again submits a second time.
            override fun afterTextChanged(editable: Editable) {
                // Auto-submit once every pin digit is entered
                Logger.d("otp lenth " + editable.length)
                var isAutoSubmitNeeded = false
                if (binding?.edtPinView?.itemCount == editable.length) {
                    isAutoSubmitNeeded = true
                }
                if (isAutoSubmitNeeded) {
                    binding?.btnNext?.callOnClick()
                }
            }
        })

    }

    /**
     * Passing false only hides the container and leaves the old texts in place. Passing true fades
     * it in over 500 ms, hides the title or description line when its text is null or empty, and
     * shakes the given view when one is passed.
     */
    fun showError(isShow: Boolean, title: String?, msg: String?, view: View?) {

        if (isShow) {
            binding?.viewError?.root?.animationXFade("FADE_IN", 500)
            binding?.viewError?.root?.visibility = View.VISIBLE
            binding?.viewError?.tvTitle?.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding?.viewError?.tvDesc?.visibility = if (msg.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding?.viewError?.tvTitle?.text = title
            binding?.viewError?.tvDesc?.text = msg
            view?.animationXAttention("ATTENTION_SHAKE", 500)
        } else {
            binding?.viewError?.root?.visibility = View.GONE
        }
    }


    /**
     * Asks the server to send a new code, using the mobile endpoint or the email endpoint by login
     * type. This progress dialog shows the please-wait text and is built with false, where the
     * verify calls pass true.
     */
    fun resendOTPApiCall() {
        if (!isAdded) return
        showError(false, "", "", null)
        val pDialog = Utils.showProgress(requireActivity(), getString(R.string.please_wait), false)

        // The mobile body holds only mobile and country_code; the email body holds country_id and
        // email. Neither carries the access token.
        val call: retrofit2.Call<JsonObject?>? = if (loginFlowData?.loginType == Utils.LoginType.MOBILE) {
            val jsonObject = JsonObject()
            jsonObject.addProperty(AESUtils.encrypt("mobile"), AESUtils.encrypt(loginFlowData?.mobile))
            jsonObject.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(loginFlowData?.country?.countryCode))

            NorviRex.apiClient.resendOtpV2(Utils.udid(requireActivity()), jsonObject)
        } else {
            val jsonObject = JsonObject()
            try {
                jsonObject.addProperty(AESUtils.encrypt("country_id"), AESUtils.encrypt(loginFlowData?.country?.pk_CountryId.toString()))
                jsonObject.addProperty(AESUtils.encrypt("email"), AESUtils.encrypt(loginFlowData?.email))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            NorviRex.apiClient.reSendEmailOtpWithoutUserV2(Utils.udid(requireActivity()), jsonObject)
        }
        ApiCallManager.enqueue("resend_otp", call, ResendOtpApiCallback(pDialog, this))
    }

    fun enableResend(isEnable: Boolean) {
        // Only toggles the enabled state; setTimerData sets the button label.
        binding?.btnResend?.isEnabled = isEnable
    }

    // Signs in with the mobile number, or with the Truecaller profile when verified through Truecaller
    fun verifyNumberAndSendOtp(isTrueCaller: Boolean, profile: TrueProfile?) {
        // When isTrueCaller is true, the Truecaller profile is sent as is. Otherwise the encrypted
        // mobile, country_code and country_id body goes to the regular sign-in endpoint. Both
        // paths are queued under "sign_in".
        if (!isAdded) return
        showError(false, "", "", null)
        val pDialog = Utils.showProgress(requireActivity(), true)
        val jsonObject = JsonObject()
        try {
            jsonObject.addProperty(AESUtils.encrypt("mobile"), AESUtils.encrypt(loginFlowData?.mobile))
            jsonObject.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(loginFlowData?.country?.countryCode))
            jsonObject.addProperty(AESUtils.encrypt("country_id"), AESUtils.encrypt(loginFlowData?.country?.pk_CountryId.toString()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ApiCallManager.enqueue("sign_in",
                if (isTrueCaller)
                    NorviRex.apiClient.signinTruecallerV2(Utils.udid(requireActivity()), profile)
                else
                    NorviRex.apiClient.signinV2(Utils.udid(requireActivity()), jsonObject),
                VerifyNumberAndSendOtpCallback(pDialog, this, isTrueCaller, profile)
        )
    }

    // Verifies the otp sent to the changed mobile number
    fun changeNumberApiCall() {
        // Reached from the Next button when isChangeNumber is 1 and isPinForgot is not. It sends
        // country, number and pin text to the add-number verify endpoint together with the current
        // access token.
        if (!isAdded) return
        showError(false, "", "", null)
        val pDialog = Utils.showProgress(requireActivity(), true)
        val jsonObject = JsonObject()
        try {
            jsonObject.addProperty(AESUtils.encrypt("country_id"), AESUtils.encrypt(loginFlowData?.country?.pk_CountryId.toString()))
            jsonObject.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(loginFlowData?.country?.countryCode))
            jsonObject.addProperty(AESUtils.encrypt("mobile"), AESUtils.encrypt(loginFlowData?.mobile))
            jsonObject.addProperty(AESUtils.encrypt("otp"), AESUtils.encrypt(binding?.edtPinView?.text.toString()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ApiCallManager.enqueue("verify_otp", NorviRex.apiClient.verifyOtpForAddNumberV2(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, jsonObject), ChangeNumberApiCallback(pDialog, this))
    }

    fun startSyncServiceJob() {
        // Queues MetaDataIntentJobService work and then calls resumeApp right away, without
        // waiting for that job to finish.
        val intent = Intent(requireActivity(), MetaDataIntentJobService::class.java)
        MetaDataIntentJobService.enqueueWork(requireActivity(), intent)
        resumeApp(progressDialog)
    }

    /**
     * Fetches one page of master data for the given country. MetadataCallback calls this method
     * again for each next page, so a whole sync run is a chain of these calls that ends in
     * gotoMainActivity.
     */
    fun syncData(udid: String, pageNumber: Long?, lastSyncDate: Long?, serverDateTimestamp: Long?, countryCode: String?, countryId: Int) {

        // Only the first page of a run finds progressDialog null. That page shows the loading
        // dialog and wipes the stored metadata, so pages inserted afterwards replace the old data;
        // later pages skip this block.
        if (progressDialog == null && isAdded) {
            try {
                progressDialog = Utils.showProgress(requireActivity(), getString(R.string.loadin_country_data), false)
            } catch (e: Exception) {
            }
            NorviRex.database.deleteMetadata()

        }
        // Each page request repeats the device id, the server timestamp, the country code and the
        // country id; only the page number and last sync date change between pages.
        ApiCallManager.enqueue("get_metadata",
                NorviRex.apiClient.metadataNew(udid, pageNumber, lastSyncDate, serverDateTimestamp, 6000, countryCode, countryId), MetadataCallback(udid, serverDateTimestamp, countryCode, countryId)
        )
    }

    private inner class MetadataCallback(val udID: String, val serverDateTimestamp: Long?, val countryCode: String?, val countryId: Int) : CallbackAdapter() {
        override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
            if (err == null) {
                try {
                    // The Gson data is turned into text and parsed again as org.json. Each table
                    // array is optional, so a page missing an array leaves that table untouched.
                    val jsonObject = JSONObject((response!!.data as JsonObject).toString())

                    val countryJsonArray = jsonObject.optJSONArray(ApiConstant.Countries.NAME)
                    val stateJsonArray = jsonObject.optJSONArray(ApiConstant.States.NAME)
                    val cityJsonArray = jsonObject.optJSONArray(ApiConstant.Cities.NAME)
                    val groundJsonArray = jsonObject.optJSONArray(ApiConstant.Grounds.NAME)
                    val extraTypesJsonArray = jsonObject.optJSONArray(ApiConstant.ExtraTypes.NAME)
                    val bowlingTypesJsonArray = jsonObject.optJSONArray(ApiConstant.BowlingTypes.NAME)
                    val playingRolesJsonArray = jsonObject.optJSONArray(ApiConstant.PlayingRoles.NAME)
                    val dismissTypesJsonArray = jsonObject.optJSONArray(ApiConstant.DismissTypes.NAME)
                    val skillsJsonArray = jsonObject.optJSONArray(ApiConstant.Skills.NAME)
                    val matchNoteTypeJsonArray = jsonObject.optJSONArray(ApiConstant.MatchNoteTypes.NAME)
                    val shotTypeJsonArray = jsonObject.optJSONArray(ApiConstant.ShotTypes.NAME)
                    // save skills array in preference
                    if (skillsJsonArray != null)
                        // Skills are stored as a raw JSON string in preferences, not in a database
                        // table; each page that carries skills overwrites the earlier value.
                        PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).putString("skills", skillsJsonArray.toString())

                    // Null or empty arrays are skipped. Countries go through insertConflictReject,
                    // while every other table below uses insert.
                    if (countryJsonArray != null && countryJsonArray.length() > 0) {
                        // The array is sized to the JSON length and every index is filled in the
                        // loop, unless getJSONObject throws and ends the whole parse.
                        val countries = arrayOfNulls<ContentValues>(countryJsonArray.length())
                        var i: Int
                        val len: Int = countryJsonArray.length()
                        i = 0
                        while (i < len) {
                            val country = countryJsonArray.getJSONObject(i)
                            countries[i] = Country(country).contentValue
                            i++
                        }
                        NorviRex.database.insertConflictReject(NorviRexContract.CountryMaster.TABLE, countries)
                    }

                    if (stateJsonArray != null && stateJsonArray.length() > 0) {
                        val states = arrayOfNulls<ContentValues>(stateJsonArray.length())
                        var i: Int
                        val len: Int = stateJsonArray.length()
                        i = 0
                        while (i < len) {
                            val state = stateJsonArray.getJSONObject(i)
                            states[i] = State(state).contentValue
                            i++
                        }
                        // States and the later tables are written with the same pattern: one
                        // ContentValues per JSON object, built by the matching model class, then
                        // one bulk insert per table.
                        NorviRex.database.insert(NorviRexContract.StateMaster.TABLE, states)
                    }
                    if (cityJsonArray != null && cityJsonArray.length() > 0) {
                        val cities = arrayOfNulls<ContentValues>(cityJsonArray.length())
                        var i: Int
                        val len: Int = cityJsonArray.length()
                        i = 0
                        while (i < len) {
                            val city = cityJsonArray.getJSONObject(i)
                            cities[i] = City(city).contentValue
                            i++
                        }
                        NorviRex.database.insert(NorviRexContract.CityMaster.TABLE, cities)
                    }
                    if (groundJsonArray != null && groundJsonArray.length() > 0) {
                        val grounds = arrayOfNulls<ContentValues>(groundJsonArray.length())
                        var i: Int
                        val len: Int = groundJsonArray.length()
                        i = 0
                        while (i < len) {
                            val ground = groundJsonArray.getJSONObject(i)
                            grounds[i] = Ground(ground).contentValue
                            i++
                        }
                        NorviRex.database.insert(NorviRexContract.GroundMaster.TABLE, grounds)
                    }
                    if (extraTypesJsonArray != null && extraTypesJsonArray.length() > 0) {
                        val extras = arrayOfNulls<ContentValues>(extraTypesJsonArray.length())
                        var i: Int
                        val len: Int = extraTypesJsonArray.length()
                        i = 0
                        while (i < len) {
                            val extraType = extraTypesJsonArray.getJSONObject(i)
                            extras[i] = ExtraType(extraType).contentValue
                            i++
                        }
                        NorviRex.database.insert(NorviRexContract.ExtraType.TABLE, extras)
                    }
                    if (bowlingTypesJsonArray != null && bowlingTypesJsonArray.length() > 0) {
                        val bowlingTypes = arrayOfNulls<ContentValues>(bowlingTypesJsonArray.length())
                        var i: Int
                        val len: Int = bowlingTypesJsonArray.length()
                        i = 0
                        while (i < len) {
                            val bowlingType = bowlingTypesJsonArray.getJSONObject(i)
                            bowlingTypes[i] = BowlingType(bowlingType).contentValue
                            i++
                        }
                        NorviRex.database.insert(NorviRexContract.BowlingType.TABLE, bowlingTypes)
                    }
                    if (playingRolesJsonArray != null && playingRolesJsonArray.length() > 0) {
                        val playingRoles = arrayOfNulls<ContentValues>(playingRolesJsonArray.length())
                        var i: Int
                        val len: Int = playingRolesJsonArray.length()
                        i = 0
                        while (i < len) {
                            val playingRole = playingRolesJsonArray.getJSONObject(i)
                            playingRoles[i] = PlayingRole(playingRole).contentValue
                            i++
                        }
                        NorviRex.database.insert(NorviRexContract.PlayingRole.TABLE, playingRoles)
                    }
                    if (dismissTypesJsonArray != null && dismissTypesJsonArray.length() > 0) {
                        val dismissTypes = arrayOfNulls<ContentValues>(dismissTypesJsonArray.length())
                        var i: Int
                        val len: Int = dismissTypesJsonArray.length()
                        i = 0
                        while (i < len) {
                            val dismissType = dismissTypesJsonArray.getJSONObject(i)
                            dismissTypes[i] = DismissType(dismissType).contentValue
                            i++
                        }
                        NorviRex.database.insert(NorviRexContract.DismissType.TABLE, dismissTypes)
                    }

                    // Match note types and shot types follow the same rules: skipped when absent
                    // or empty, otherwise inserted in bulk.
                    if (matchNoteTypeJsonArray != null && matchNoteTypeJsonArray.length() > 0) {
                        val matchNoteTypes = arrayOfNulls<ContentValues>(matchNoteTypeJsonArray.length())
                        var i: Int
                        val len: Int = matchNoteTypeJsonArray.length()
                        i = 0
                        while (i < len) {
                            val matchNoteType = matchNoteTypeJsonArray.getJSONObject(i)
                            matchNoteTypes[i] = MatchNoteType(matchNoteType).contentValue
                            i++
                        }
                        NorviRex.database.insert(NorviRexContract.MatchNoteType.TABLE, matchNoteTypes)
                    }

                    if (shotTypeJsonArray != null && shotTypeJsonArray.length() > 0) {
                        val shotTypes = arrayOfNulls<ContentValues>(shotTypeJsonArray.length())
                        var i: Int
                        val len: Int = shotTypeJsonArray.length()
                        i = 0
                        while (i < len) {
                            val shotType = shotTypeJsonArray.getJSONObject(i)
                            shotTypes[i] = ShotType(shotType).contentValue
                            i++
                        }
                        NorviRex.database.insert(NorviRexContract.ShotType.TABLE, shotTypes)
                    }

                } catch (e: JSONException) {
                    // A JSONException stops the remaining tables of this page, but paging below
                    // still continues.
                    e.printStackTrace()
                }

                // For example, if page 1 reports a next page, syncData is called with that page
                // number and the page's datetime as the new last sync date, while
                // serverDateTimestamp stays the one from the first call.
                if (response!!.hasPage() && response.page.hasNextPage()) {
                    syncData(udID, response.page.nextPage, response.page.datetime, serverDateTimestamp, countryCode, countryId)
                } else {
                    // Only the last page stores serverdatetime as "sync_date_time"; if the
                    // response has no page info, nothing is stored.
                    if (response.hasPage()) {
                        Logger.d("datetime " + response.page.serverdatetime)
                        PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).putLong("sync_date_time", response.page.serverdatetime)
                    }
                    gotoMainActivity()
                }
            } else {
                // An error response skips storing the sync time and goes straight to the main
                // screen. Tables already written by earlier pages of the run stay in place.
                gotoMainActivity()
            }
        }
    }

    fun resumeApp(progressDialog: ProgressDialog?) {
        // Hides the dialog it is given, which for startSyncServiceJob is the sync dialog, and
        // cancels the app-level timer before routing.
        Utils.hideProgress(progressDialog)
        NorviRex.getApp().cancelTimer()
        Utils.hideKeyboard(requireActivity(), binding?.edtPinView)
        try {
            FirebaseHelper.getInstance(requireActivity())
                    .logEvent("log_in", *arrayOf<String?>("item_name", "OTP", "IS_EMAIL", if (Utils.isEmptyString(loginFlowData?.mobile)) "true" else "false", "is_new", loginFlowData?.isNewUser.toString()))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // A new user with an email goes to LoginMobileVerificationFragment, and a new user without
        // one goes to LoginProfileFragment. Both receive the same LoginFlowData. Any other user
        // goes to the main screen.
        if (loginFlowData?.isNewUser == 1) {
            if (!Utils.isEmptyString(loginFlowData?.email)) {
                try {
                    val fragment = LoginMobileVerificationFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("extra_login_data", loginFlowData)
                    fragment.arguments = bundle
                    // commitAllowingStateLoss lets the replace run even after the activity's state
                    // is saved. Any exception from the transaction is swallowed, leaving the user
                    // on this screen.
                    requireActivity().supportFragmentManager.beginTransaction()
                            .setCustomAnimations(
                                    R.anim.activity_start_in, R.anim.activity_start_out,
                                    R.anim.activity_end_in, R.anim.activity_end_out
                            )
                            .replace(R.id.layContainer, fragment).commitAllowingStateLoss()
                } catch (ignore: java.lang.Exception) {
                }
            } else {
                try {
                    val fragment = LoginProfileFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("extra_login_data", loginFlowData)
                    fragment.arguments = bundle
                    requireActivity().supportFragmentManager.beginTransaction()
                            .setCustomAnimations(
                                    R.anim.activity_start_in, R.anim.activity_start_out,
                                    R.anim.activity_end_in, R.anim.activity_end_out
                            )
                            .replace(R.id.layContainer, fragment).commitAllowingStateLoss()
                } catch (ignore: java.lang.Exception) {
                }
            }
        } else {
            gotoMainActivity()
        }
    }

    fun gotoMainActivity() {
        Utils.hideKeyboard(requireActivity(), binding?.edtPinView)
        val intent =
                if ("1".equals("1", ignoreCase = true)) Intent(requireActivity(), AssociationMainActivity::class.java) else Utils.getIntentAfterLogin(
                        requireActivity()
                )


        // CLEAR_TASK together with NEW_TASK removes the login activities from the back stack, so
        // Back cannot return to this screen. Finishing the activity afterwards closes this host as
        // well.
        intent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // is_set_pin is true only when isPin equals 1; a null flow or any other value gives false.
        intent.putExtra("is_set_pin", loginFlowData?.isPin == 1)
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * Does nothing when the fragment is detached. A finished timer enables Resend with its plain
     * label. Otherwise the remaining time is shown as minutes and leftover seconds: for example
     * 95000 ms gives 1 minute and 95 − 60 = 35 seconds, shown as "(01:35)".
     */
    fun setTimerData(isTimerFinished: Boolean, milliSecond: Long) {
        if (!isAdded) return

        if (isTimerFinished) {
            enableResend(true)
            binding?.btnResend?.text = getString(R.string.btn_resend_otp)
        } else {
            binding?.btnResend?.let {
                it.text = getString(R.string.btn_resend_otp) + " (" + String.format(
                        "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(milliSecond),
                        TimeUnit.MILLISECONDS.toSeconds(milliSecond) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSecond))
                ) + ")"
            }
        }
    }

    fun recivedSms(message: String) {
        try {
            Logger.d("onOTPReceived  -- length ${message.length}")
            // The flag is set before the text. setText can fire the watcher's auto-submit at once,
            // and verifyMobileOtp must already see 1 when it builds the body.
            isAutoReadSMS = 1
            binding?.edtPinView?.setText(message)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
