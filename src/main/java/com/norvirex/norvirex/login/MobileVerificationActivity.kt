/*
 * Runs a two-step screen that links a mobile number to a sign-in begun by email: the user enters a
 * number, the server sends an OTP, and the entered code is checked to log the user in. Intent
 * extras supply the email, email OTP, country code and country id, and the country row sets the
 * allowed phone length. Each request builds a JsonObject whose keys and values both pass through
 * AESUtils.encrypt and is queued through ApiCallManager under a tag. On success the returned user
 * is stored, and the screen routes new users to ProfileActivity and others onward. A resend
 * countdown comes from local broadcasts received only while the activity is resumed, and the skip
 * button signs in with the email OTP alone.
 */
package com.norvirex.norvirex.login

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.databinding.ActivityMobileVerificationBinding
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.User
import com.norvirex.norvirex.tournament.AssociationMainActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Hosts both steps in one layout: layoutSignUp for number entry and layoutVerification for code
 * entry, switched by setFirstStep and setSecondStep.
 */
class MobileVerificationActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityMobileVerificationBinding
    /**
     * Set only from the phone field after validateMobile passes, so verifyOtp and reSendMobileOtp
     * send null here if the first step was never completed.
     */
    var phoneNo: String? = null
    var countryCode: String? = null
    var emailAddress: String? = null
    var progressDialog: ProgressDialog? = null
        private set
    /**
     * Reset from the "is_new" flag of each successful response, and read by resumeApp to choose
     * the next screen.
     */
    var newUser: Boolean = false
    var countryId: Int = 0
    var selectedCountry: Country? = null
    /**
     * Defaults of 10 apply when no country matches countryId, so only exactly 10 characters pass
     * validateMobile in that case.
     */
    var maxLength: Int = 10
    var minLength: Int = 10
    /**
     * The OTP already sent to the email; it is forwarded with the number so the server can tie the
     * two steps together. It is null when the intent has no extras and falls back to an empty
     * string when the extras lack the key.
     */
    var emailOtp: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMobileVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        FirebaseHelper.getInstance(this)

        binding.layoutNoInternet.root.visibility = View.GONE

        // These extra keys are shared with whichever screen starts this one, and a missing country
        // id becomes 0.
        countryCode = intent.getStringExtra("country_code")
        newUser = intent.getBooleanExtra("new_user", false)
        emailAddress = intent.getStringExtra("extra_email_address")
        countryId = intent.getIntExtra("extra_country_id", 0)
        emailOtp = intent.extras?.getString("extra_otp", "")

        // A country found in the local database replaces the default length limits. For example, a
        // row with min 8 and max 11 accepts numbers of 8 to 11 characters.
        selectedCountry = NorviRex.getApp().database.getCountryFromId(countryId)
        if (selectedCountry != null) {
            maxLength = selectedCountry!!.mobileMaxLength
            minLength = selectedCountry!!.mobileMinLength
        }
        // The code is pre-filled before bindWidgetEventHandler adds the text watcher, so this
        // setText does not trigger an automatic verifyOtp.
        if (intent.hasExtra("otp_from_api_response")) {
            val otpFromApi = intent.getStringExtra("otp_from_api_response")
            binding.etCode.setText(otpFromApi)
        }

        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.layoutVerification, this)
        }
        Utils.setImageFromUrl(
            this,
            "https://media.app.example/android_resources/man_batting_bowling.gif",
            binding.gifImageView, false, false, -1, false, null, "", ""
        )

        // Keeps the visible part of the form in view as the soft keyboard opens and closes.
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(
            keyboardLayoutListener
        )

        binding.rawSignUp.ivBack.visibility = View.VISIBLE
        binding.tvCountryCode.text = countryCode

        // Scrolls to the bottom one second after creation, once the layout has been measured, so
        // the input fields are visible.
        Handler().postDelayed({
            binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
        }, 1000)
        try {
            FirebaseHelper.getInstance(this)
                .logEvent("mobile_verification_screen")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }


        bindWidgetEventHandler()
        // Starts in countdown mode with resend disabled, because a code has just been sent by the
        // earlier screen.
        enableResend(false)
        NorviRex.getApp().setTimer(countryCode)
    }

    override fun onClick(view: View) {
        when (view.id) {
        }
    }

    /**
     * Checks the phone field in order: empty, then length against minLength and maxLength, then a
     * non-empty country code label. It stops at the first failure, sets the error or bottom bar
     * and returns false.
     */
    fun validateMobile(): Boolean {
        val phone = binding.etPhoneNumber.text.toString().trim()

        if (phone.isEmpty()) {
            (findViewById<View>(R.id.ilPhoneNumber) as TextInputLayout).error =
                getString(R.string.error_please_enter_phone_number)
            binding.etPhoneNumber.requestFocus()
            return false
        }


        // Bounds are inclusive. With min 10 and max 10, a 9 or 11 character entry is rejected and
        // a 10 character entry passes.
        if (phone.length > maxLength || phone.length < minLength) {
            (findViewById<View>(R.id.ilPhoneNumber) as TextInputLayout).error =
                getString(R.string.error_please_enter_valid__phone_number)
            binding.etPhoneNumber.requestFocus()
            return false
        }

        // The name is reused here for the displayed country code text, which shadows the countryId
        // field inside this method.
        val countryId = binding.tvCountryCode.text.toString().trim()
        if (countryId.isEmpty()) {
            showBottomErrorBar(this@MobileVerificationActivity, getString(R.string.error_country_code))
            return false
        }


        return true
    }

    /**
     * Estimates the keyboard height as the root view height minus the status bar, navigation bar
     * and visible window frame. For example, a root of 2000 with bars of 60 and 120 and a visible
     * frame of 1820 gives 0, so the view scrolls up. A visible frame of 1000 gives 820, so it
     * scrolls down to keep the fields above the keyboard.
     */
    val keyboardLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            // Bar heights are read from the platform dimension resources, and a missing resource
            // id counts as a height of 0.
            val navigationBarId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            val navigationBarHeight =
                if (navigationBarId > 0) resources.getDimensionPixelSize(navigationBarId) else 0
            val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
            var statusBarHeight = 0
            if (statusBarId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(statusBarId)
            }
            val rect = Rect()
            window.decorView.getWindowVisibleDisplayFrame(rect)
            val heightDiff =
                binding.scrollView.rootView.height - (statusBarHeight + navigationBarHeight + rect.height())
            if (heightDiff <= 0) {
                // keyboard hidden
                binding.scrollView.fullScroll(ScrollView.FOCUS_UP)
            } else {
                // keyboard shown
                binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
            }
        }

    /**
     * Consumes broadcasts on "intent_filter_timer_data". A finish flag ends the countdown and
     * enables resend; otherwise the remaining milliseconds are shown as minutes and seconds.
     */
    val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val finishActivity = intent.getBooleanExtra("isFinishActivity", false)
            val timeStamp = intent.getLongExtra("extra_time_stamp", 0)
            if (finishActivity) {
                NorviRex.getApp().cancelTimer()
                enableResend(true)
            } else {
                // Seconds are the total seconds minus whole minutes. For example, 125000 ms gives
                // 2 minutes and 125 − 120 = 5 seconds, shown as "(02:05)".
                binding.tvTimer.text = "(" + java.lang.String.format(
                    "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(timeStamp),
                    TimeUnit.MILLISECONDS.toSeconds(timeStamp) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(timeStamp)
                    )
                ) + ")"
            }
        }
    }


    /**
     * Wires every control on both steps, and must run after binding is inflated.
     */
    fun bindWidgetEventHandler() {
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {


            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Verifies as soon as five characters are present, so pasting or auto-filling a
                // five-digit code submits it without a button press.
                if (binding.etCode.text!!.length == 5) {
                    verifyOtp()
                }
            }
        })
        // The keyboard Done action submits the code and consumes the event; any other action is
        // left to the default handling.
        binding.etCode.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                verifyOtp()
                return@setOnEditorActionListener true
            }
            false
        }

        binding.rawSignUp.ivBack.setOnClickListener {
            this.onBackPressed()
        }
        binding.btnVerifyOtp.setOnClickListener {
            verifyOtp()
        }
        binding.btnResend.setOnClickListener {
            // Resend is sent without a captcha token.
            reSendMobileOtp(null)
        }
        // The number is stored in phoneNo only after validation, because later requests read it
        // from the field.
        binding.btnDone.setOnClickListener {
            if (validateMobile()) {
                phoneNo = binding.etPhoneNumber.text.toString()
                verifyNumberAndSendOtp(null)
            }
        }
        // The skip request is sent first, and the analytics event is logged whether or not the
        // request succeeds.
        binding.btnSkip.setOnClickListener {
            skipApiCall()
            try {
                FirebaseHelper.getInstance(this)
                    .logEvent("skip_link_mobile")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Validate code
     * @return boolean
     */

    fun validateEnterCode(): Boolean {
        // Hides the keyboard first, so an error message is not covered by it.
        Utils.hideKeyboard(this, currentFocus)

        val code = binding.etCode.text.toString().trim()

        if (code.isEmpty()) {
            binding.ilCode.error = getString(R.string.error_valid_code)
            binding.etCode.requestFocus()
            return false
        } else {
            // A non-empty code clears any earlier error from the input layout.
            binding.ilCode.isErrorEnabled = false
        }

        return true
    }

    /**
     * Signs in with the email, country and email OTP and sends no mobile number. It adds the
     * stored pseudo id from preferences under the "sudo_id" key.
     */
    fun skipApiCall() {
        val dialog = Utils.showProgress(this, true)
        val jsonObject = JsonObject()
        // If encryption throws, the exception is only printed and the request still goes out with
        // whatever properties were added before the failure.
        try {
            jsonObject.addProperty(AESUtils.encrypt("email"), AESUtils.encrypt(emailAddress))
            jsonObject.addProperty(AESUtils.encrypt("country_id"), AESUtils.encrypt(countryId.toString()))
            jsonObject.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(countryCode))
            jsonObject.addProperty(AESUtils.encrypt("otp"), AESUtils.encrypt(emailOtp))
            jsonObject.addProperty(
                AESUtils.encrypt("sudo_id"),
                AESUtils.encrypt(PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                    .getString("key_pseudo_id"))
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Logger.d("request $jsonObject")
        var call = NorviRex.apiClient.signInUserWithEmail(
            Utils.udid(this),
            jsonObject
        )
        // This call shares the "verify_otp" tag with verifyOtp, so onStop cancels it too.
        ApiCallManager.enqueue("verify_otp", call, object : CallbackAdapter() {
            override fun onApiResponse(errResponse: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)

                if (errResponse == null) {
                    Logger.d("verify otp response: %s", response)

                    // Mutates the response data in place, so the later loginUser call receives the
                    // object with "access_token" already added.
                    val jsonObject = response!!.data as JsonObject

                    jsonObject.addProperty("access_token", response.accessToken)

                    val app = NorviRex.getApp()

                    app.loginUser(response.data as JsonObject)
                    // The parsed user is written to the local user table before navigation, so
                    // later screens can read it from the database.
                    var user = User.fromJson(jsonObject)

                    NorviRex.database.insert(
                        NorviRexContract.UserMaster.TABLE,
                        arrayOf<ContentValues>(user.contentValue)
                    )

                    val obj = response.jsonObject
                    newUser = obj.optBoolean("is_new")
                    Utils.logUserData(this@MobileVerificationActivity)

                    // New users have their id appended to the comma-separated "my_player_ids"
                    // preference at most once. For example, "" becomes "42", "7,9" becomes
                    // "7,9,42", and "7,42" stays unchanged.
                    if (newUser) {
                        val pref = PreferenceUtil.getInstance(
                            this@MobileVerificationActivity,
                            AppConstants.APP_PREF
                        )
                        var myplayerids = pref.getString("my_player_ids")
                        if (!myplayerids.split(",").contains(user.userId.toString())) {
                            myplayerids =
                                if (myplayerids.equals("", true))
                                    user.userId.toString()
                                else
                                    "$myplayerids,${user.userId}"
                            PreferenceUtil.getInstance(
                                this@MobileVerificationActivity,
                                AppConstants.APP_PREF
                            )
                                .putString("my_player_ids", myplayerids)
                        }
                        resumeApp(progressDialog)
                    } else {
                        // Existing users start a metadata sync job, and startSyncServiceJob then
                        // calls resumeApp.
                        startSyncServiceJob()
                    }
                }

                if (errResponse != null) {
                    showBottomErrorBar(this@MobileVerificationActivity, errResponse.message)
                }
            }
        }
        )
    }

    /**
     * On the code step, Back returns to number entry instead of leaving the screen; on the number
     * step it behaves normally.
     */
    override fun onBackPressed() {
        if (binding.layoutVerification.visibility == View.VISIBLE) {
            setFirstStep()
        } else {
            super.onBackPressed()
        }
    }

    fun setFirstStep() {
        binding.layoutSignUp.visibility = View.VISIBLE
        binding.layoutVerification.visibility = View.GONE
    }

    fun setSecondStep() {
        binding.layoutSignUp.visibility = View.GONE
        binding.layoutVerification.visibility = View.VISIBLE
    }

    /**
     * Toggles between countdown mode, which shows the GIF and timer and greys out and disables
     * resend, and resend mode, which hides the GIF and timer and shows an enabled red resend
     * button. The false branch does not change the button's visibility.
     */
    fun enableResend(isEnable: Boolean) {
        if (isEnable) {
            binding.gifImageView.clearAnimation()
            binding.gifImageView.visibility = View.GONE
            binding.btnResend.visibility = View.VISIBLE
            binding.btnResend.setTextColor(ContextCompat.getColor(this, R.color.red_link))
            binding.btnResend.isEnabled = true
            binding.tvTimer.visibility = View.GONE
        } else {
            binding.gifImageView.visibility = View.VISIBLE

            binding.btnResend.setTextColor(ContextCompat.getColor(this, R.color.gray_divider))
            binding.btnResend.isEnabled = false
            binding.tvTimer.visibility = View.VISIBLE
        }
    }

    /**
     * Sends the number with the email OTP to request a mobile OTP. On success it shows the number
     * on the code step, switches to that step and may pre-fill the code.
     */
    fun verifyNumberAndSendOtp(token: String?) {
        val dialog = Utils.showProgress(this, true)
        val jsonObject = JsonObject()
        try {
            jsonObject.addProperty(AESUtils.encrypt("email"), AESUtils.encrypt(emailAddress))
            jsonObject.addProperty(AESUtils.encrypt("country_id"), AESUtils.encrypt(countryId.toString()))
            jsonObject.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(countryCode))
            jsonObject.addProperty(AESUtils.encrypt("mobile"), AESUtils.encrypt(phoneNo))
            jsonObject.addProperty(AESUtils.encrypt("otp"), AESUtils.encrypt(emailOtp))
            // The captcha token is encrypted and sent even when it is null, as it is from the Done
            // button.
            jsonObject.addProperty(AESUtils.encrypt("captcha_token"), AESUtils.encrypt(token))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Logger.d("request $jsonObject")
        var call = NorviRex.apiClient.sendMobileOtpWithoutUser(
            Utils.udid(this),
            jsonObject
        )
        ApiCallManager.enqueue("sign_in", call, object : CallbackAdapter() {
            override fun onApiResponse(errResponse: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (errResponse == null) {
                    Logger.d("sign in response: %s", response)

                    val jsonResponse = response!!.data as JsonObject
                    try {
                        var jsonObject = JSONObject(jsonResponse.toString())
                        newUser = jsonObject.optBoolean(
                            "is_new"
                        )
                        binding.tvPhoneNumber.text = String.format(
                            Locale.getDefault(),
                            "%s %s",
                            countryCode,
                            phoneNo
                        )
                        // Takes the first five-digit run from the server message, if any. Setting
                        // it into the code field fires the text watcher, which then calls
                        // verifyOtp automatically.
                        val textWithRegex = Utils.findTextWithRegex(jsonResponse.get("message").asString, "\\d{5}")
                        if (textWithRegex != null) {
                            binding.etCode.setText(textWithRegex)
                        }
                        // Enables resend after 65 seconds no matter what the broadcast countdown
                        // shows.
                        Handler().postDelayed({

                            enableResend(true)
                        }, 65000)
                        setSecondStep()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                } else {
                    Logger.d("sign in response: %s", errResponse.code)
                    showBottomErrorBar(this@MobileVerificationActivity, errResponse.message)
                }
            }
        }
        )
    }

    /**
     * Sends the entered code with the number, email and pseudo id. On success it logs the user in,
     * stores the user and routes by the "is_new" flag, in the same way as skipApiCall.
     */
    fun verifyOtp() {
        if (!validateEnterCode())
            return

        val dialog = Utils.showProgress(this, true)
        val jsonObject = JsonObject()
        try {
            jsonObject.addProperty(AESUtils.encrypt("email"), AESUtils.encrypt(emailAddress))
            jsonObject.addProperty(AESUtils.encrypt("country_id"), AESUtils.encrypt(countryId.toString()))
            jsonObject.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(countryCode))
            jsonObject.addProperty(AESUtils.encrypt("mobile"), AESUtils.encrypt(phoneNo))
            // The raw field text is sent, not the trimmed value that validateEnterCode checked.
            jsonObject.addProperty(AESUtils.encrypt("otp"), AESUtils.encrypt(binding.etCode.text.toString()))
            jsonObject.addProperty(
                AESUtils.encrypt("sudo_id"),
                AESUtils.encrypt(
                    PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                        .getString("key_pseudo_id")
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var call = NorviRex.apiClient.verifyMobileOtpWithoutUser(
            Utils.udid(this),
            jsonObject
        )
        ApiCallManager.enqueue("verify_otp", call, object : CallbackAdapter() {
            override fun onApiResponse(errResponse: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)

                if (errResponse == null) {
                    Logger.d("verify otp response: %s", response)

                    val jsonObject = response!!.data as JsonObject

                    jsonObject.addProperty("access_token", response.accessToken)

                    val app = NorviRex.getApp()

                    app.loginUser(response.data as JsonObject)
                    var user = User.fromJson(jsonObject)

                    val obj = response.jsonObject
                    newUser = obj.optBoolean("is_new")
                    NorviRex.database.insert(
                        NorviRexContract.UserMaster.TABLE,
                        arrayOf<ContentValues>(user.contentValue)
                    )
                    Utils.logUserData(this@MobileVerificationActivity)

                    if (newUser) {
                        val pref = PreferenceUtil.getInstance(
                            this@MobileVerificationActivity,
                            AppConstants.APP_PREF
                        )
                        var myplayerids = pref.getString("my_player_ids")
                        if (!myplayerids.split(",").contains(user.userId.toString())) {
                            myplayerids =
                                if (myplayerids.equals("", true))
                                    user.userId.toString()
                                else
                                    "$myplayerids,${user.userId}"
                            PreferenceUtil.getInstance(
                                this@MobileVerificationActivity,
                                AppConstants.APP_PREF
                            )
                                .putString("my_player_ids", myplayerids)
                        }
                        resumeApp(progressDialog)
                    } else {
                        startSyncServiceJob()
                    }
                }

                if (errResponse != null) {
                    showBottomErrorBar(this@MobileVerificationActivity, errResponse.message)
                }
            }
        }
        )
    }

    /**
     * Queues the metadata sync as background work, then continues to navigation without waiting
     * for the work to finish.
     */
    fun startSyncServiceJob() {
        MetaDataIntentJobService.enqueueWork(
            this@MobileVerificationActivity, Intent(
                this@MobileVerificationActivity, MetaDataIntentJobService::class.java
            )
        )

        resumeApp(progressDialog)

    }

    /**
     * Cancels the app-level countdown before leaving so it does not keep running. New users go to
     * ProfileActivity with their contact details in a fresh task; others go through
     * gotoMainActivity.
     */
    fun resumeApp(progressDialog: ProgressDialog?) {
        Utils.hideProgress(progressDialog)
        NorviRex.getApp().cancelTimer()
        if (newUser) {
            //NEW USER
            val intent = Intent(this@MobileVerificationActivity, ProfileActivity::class.java)
            intent.putExtra("phone_no", phoneNo)
            intent.putExtra("extra_email_address", emailAddress)
            intent.putExtra("country_code", countryCode)
            intent.putExtra("new_user", newUser)
            // CLEAR_TASK with NEW_TASK removes this screen and the login screens before it from
            // the back stack.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else {
            gotoMainActivity()
        }
    }

    fun gotoMainActivity() {
        try {
            FirebaseHelper.getInstance(this@MobileVerificationActivity)
                .logEvent("link_mobile")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The condition compares two equal literals, so this expression yields the
        // AssociationMainActivity intent.
        val intent = if ("1".equals("1", ignoreCase = true))
            Intent(this@MobileVerificationActivity, AssociationMainActivity::class.java)
        else {
            Utils.getIntentAfterLogin(this@MobileVerificationActivity)
        }
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        // finish is called only on this path; the ProfileActivity path relies on CLEAR_TASK to
        // remove this activity.
        finish()
    }

    /**
     * Cancels the calls queued under these tags when the screen stops, so their callbacks do not
     * update views that are no longer shown.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("resend_otp")
        ApiCallManager.cancelCall("verify_otp")
        super.onStop()
    }

    /**
     * Requests a fresh OTP. On success it restarts the countdown and pre-fills the code from the
     * message; on error it returns to resend mode.
     */
    fun reSendMobileOtp(token: String?) {
        // Uses a local dialog that shadows the progressDialog field, and this is the one hidden in
        // the callback.
        val progressDialog = Utils.showProgress(this, getString(R.string.please_wait), false)

        val jsonObject = JsonObject()
        try {
            jsonObject.addProperty(AESUtils.encrypt("email"), AESUtils.encrypt(emailAddress))
            jsonObject.addProperty(AESUtils.encrypt("country_id"), AESUtils.encrypt(countryId.toString()))
            jsonObject.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(countryCode))
            jsonObject.addProperty(AESUtils.encrypt("mobile"), AESUtils.encrypt(phoneNo))
            jsonObject.addProperty(AESUtils.encrypt("otp"), AESUtils.encrypt(binding.etCode.text.toString()))
            jsonObject.addProperty(AESUtils.encrypt("captcha_token"), AESUtils.encrypt(token))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var call = NorviRex.apiClient.reSendMobileOtpWithoutUser(
            Utils.udid(this),
            jsonObject
        )
        ApiCallManager.enqueue("resend_otp", call, object : CallbackAdapter() {
            override fun onApiResponse(errResponse: ErrorResponse?, response: BaseResponse?) {

                Utils.hideProgress(progressDialog)

                // The inline error view is hidden on every response and shown again only for the
                // error code handled below.
                val tvError = findViewById<View>(R.id.tvError) as TextView
                tvError.visibility = View.GONE
                if (errResponse == null) {
                    enableResend(false)
                    NorviRex.getApp().setTimer(countryCode)
                    Logger.d("verify otp response: %s", response)
                    val jsonObject = response!!.data as JsonObject

                    val textWithRegex =
                        Utils.findTextWithRegex(jsonObject.get("message").asString, "\\d{5}")
                    if (textWithRegex != null) {
                        binding.etCode.setText(textWithRegex)
                    }
                }

                if (errResponse != null) {
                    // For this server code the error message is shown in tvError instead of a
                    // bottom bar; both branches end by calling enableResend(true).
                    if (errResponse.code == 17004) {
                        binding.btnResend.isEnabled = false
                        tvError.visibility = View.VISIBLE
                        tvError.text = errResponse.message
                        enableResend(true)
                    } else {
                        enableResend(true)
                    }
                }
            }
        })
    }

    /**
     * The timer receiver is registered only while the screen is in the foreground; broadcasts sent
     * while paused are not received, and the display catches up on the next one.
     */
    public override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(mMessageReceiver, IntentFilter("intent_filter_timer_data"))
    }

    public override fun onPause() {
        super.onPause()
        // Unregistering here pairs each registration in onResume with exactly one removal, so the
        // receiver is never added twice.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)


    }

    companion object
}
