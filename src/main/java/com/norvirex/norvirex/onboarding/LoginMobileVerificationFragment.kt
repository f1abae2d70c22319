/*
 * Runs the mobile-number linking step of login in two stages: the user first enters a phone
 * number, then enters the code sent to it, with both stages sharing one layout that setFirstStep
 * and setSecondStep switch between. The LoginFlowData passed in the arguments supplies the email,
 * country and code values, and every request body is a JsonObject whose keys and values both pass
 * through AESUtils.encrypt. btnLink calls verifyNumberAndSendOtp or verifyOtp depending on which
 * stage is visible, while btnSkip signs in without a number and is clicked automatically once the
 * view exists. A successful sign-in stores the user, then opens LoginProfileFragment for new
 * users, or queues a metadata sync and starts the main activity on a cleared task.
 */
package com.norvirex.norvirex.onboarding

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.resIdByName
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.databinding.FragmentLoginMobileVerificationBinding
import com.norvirex.norvirex.model.LoginFlowData
import com.norvirex.norvirex.model.User
import com.norvirex.norvirex.tournament.AssociationMainActivity
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXAttention
import com.rommansabbir.animationx.animationXFade
import com.rommansabbir.animationx.animationXZoom
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.TimeUnit

class LoginMobileVerificationFragment : Fragment() {

    /**
     * Set in onCreateView and read everywhere through safe calls, so handlers or API callbacks
     * that run when it is null do nothing instead of throwing.
     */
    var binding: FragmentLoginMobileVerificationBinding? = null
        private set
    /**
     * Read from the "extra_login_data" argument in initData. verifyOtp and skipApiCall then write
     * mobile and isNewUser into it before it is handed on to LoginProfileFragment.
     */
    var loginFlowData: LoginFlowData? = null
        private set

    /**
     * Inclusive bounds on the trimmed phone number's length. setCountrySelection replaces both
     * with the selected country's mobileMaxLength and mobileMinLength, so these defaults of 10
     * apply only until then.
     */
    private var maxLength = 10
    private var minLength = 10

    /**
     * Filled asynchronously by the success listener in initializeRecaptchaClient; it stays null if
     * that request fails.
     */
    private var recaptchaTasksClient: RecaptchaTasksClient? = null

    private var progressDialog: ProgressDialog? = null

    private var isCallSendOtp = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentLoginMobileVerificationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Logger.d("onViewCreated LoginWithMobileOrEmailFragment")

        // The order matters. initData must run first because setCountrySelection reads
        // loginFlowData, and bindWidgetEventHandler must run before the callOnClick below, or
        // btnSkip would have no listener to fire.
        initData()
        bindWidgetEventHandler()
        initializeRecaptchaClient()
        // Fires skipApiCall as soon as the view is ready, so this screen signs in using the email
        // data without waiting for any user input.
        binding?.btnSkip?.callOnClick()
    }

    fun initData() {
        loginFlowData = arguments?.getParcelable("extra_login_data")
        // setCountrySelection dereferences the country and its length limits with !!, so the
        // arguments must carry a LoginFlowData with a country, or this call throws.
        setCountrySelection()

        binding?.apply {
            // Posting to the view's queue delays the focus and keyboard request until the view is
            // attached and laid out; requesting them earlier may not bring up the keyboard.
            edtMobileNumber.post {
                edtMobileNumber.requestFocus()
                Utils.showKeyboard(requireActivity(), edtMobileNumber)
            }

            try {
                // Each code box is 16% of the screen width, and the integer arithmetic multiplies
                // before dividing. For example, 1080 px gives 1080*16/100 = 172 px per item.
                val padding = (requireActivity().resources.displayMetrics.widthPixels * 16 / 100)
                edtPinView.setItemWidth(padding)
            } catch (ignored: Exception) {

            }

            binding?.ivLogo?.post {
                binding?.ivLogo?.animationXZoom("ZOOM_IN_DOWN", 1000L)
            }
        }
    }

    /**
     * Only rejects an empty code. Length is handled by the pin view's item count and the
     * TextWatcher in bindWidgetEventHandler, which submits only once every box is filled.
     */
    fun validateEnterCode(): Boolean {
        // trim { it <= ' ' } strips spaces and control characters from both ends, so a code made
        // of spaces counts as empty.
        if (binding?.edtPinView?.text.toString().trim { it <= ' ' }.isEmpty()) {
            binding?.edtPinView?.requestFocus()
            val error = getString(R.string.error_valid_code)
            showError(true, "", error, binding?.edtPinView)
            return false
        }
        return true
    }

    /**
     * Checks run in this order: empty, length outside minLength..maxLength, and missing country.
     * The first failure shows its message, shakes the related view and returns false; passing
     * every check hides the error panel.
     */
    fun validateMobile(): Boolean {
        if (TextUtils.isEmpty(binding?.edtMobileNumber?.text.toString().trim { it <= ' ' })) {
            val error = getString(R.string.error_please_enter_phone_number)
            showError(true, "", error, binding?.layMobile)
            binding?.edtMobileNumber?.requestFocus()
            return false
        } else if (binding?.edtMobileNumber?.text.toString().trim { it <= ' ' }.length > maxLength || binding?.edtMobileNumber?.text.toString()
                .trim { it <= ' ' }.length < minLength
        ) {
            val error = getString(R.string.error_please_enter_valid__phone_number)
            showError(true, "", error, binding?.layMobile)
            binding?.edtMobileNumber?.requestFocus()
            return false
        } else if (loginFlowData?.country == null) {
            val error = getString(R.string.error_country_code)
            showError(true, "", error, null)
            return false
        }
        showError(false, "", "", null)
        return true
    }

    fun bindWidgetEventHandler() {
        binding?.edtPinView?.setAnimationEnable(true)
        // Back behaves differently by stage: on the code stage it returns to number entry in the
        // same fragment, and only on the number stage does it pop the fragment back stack.
        binding?.ivBack?.setOnClickListener {
            if (binding?.layOtpData?.visibility == View.VISIBLE) {
                setFirstStep()
            } else {
                requireActivity().supportFragmentManager.popBackStackImmediate()
            }
        }

        // One button serves both stages. Which layout is visible decides whether it validates and
        // sends the number or validates and checks the code.
        binding?.btnLink?.setOnClickListener {
            if (binding?.layMobileData?.visibility == View.VISIBLE) {
                if (!validateMobile())
                    return@setOnClickListener
                verifyNumberAndSendOtp()
            } else {
                if (!validateEnterCode())
                    return@setOnClickListener
                verifyOtp()
            }
        }

        binding?.btnResend?.setOnClickListener {
            reSendMobileOtp()
        }

        // The analytics call is wrapped in try/catch so that a failure in logging cannot break the
        // skip flow, which has already started.
        binding?.btnSkip?.setOnClickListener {
            skipApiCall()

            try {
                FirebaseHelper.getInstance(requireActivity()).logEvent("skip_link_mobile")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Auto-submits once the code is complete. With an itemCount of 5, typing or pasting the
        // fifth digit makes afterTextChanged click btnLink, which takes the code-stage branch
        // while layOtpData is visible.
        binding?.edtPinView?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                Logger.d("otp lenth " + s.length)
                if (binding?.edtPinView?.itemCount == s.length) {
                    binding?.btnLink?.callOnClick()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Sends the same fields as verifyNumberAndSendOtp, using the number currently typed in
     * edtMobileNumber. On success it restarts the resend timer and pre-fills the pin view from the
     * response message.
     */
    fun reSendMobileOtp() {
        showError(false, "", "", null)
        // This local dialog shadows the progressDialog field; the callback hides this local one.
        val progressDialog =
            Utils.showProgress(requireActivity(), getString(R.string.please_wait), false)
        val loginObject = JsonObject()
        loginObject.addProperty(
            AESUtils.encrypt("email"),
            AESUtils.encrypt(loginFlowData?.email)
        )
        loginObject.addProperty(
            AESUtils.encrypt("country_id"),
            AESUtils.encrypt(loginFlowData?.country?.pk_CountryId.toString())
        )
        loginObject.addProperty(
            AESUtils.encrypt("country_code"),
            AESUtils.encrypt(loginFlowData?.country?.countryCode)
        )
        loginObject.addProperty(AESUtils.encrypt("otp"), AESUtils.encrypt(loginFlowData?.otpValue))
        loginObject.addProperty(
            AESUtils.encrypt("mobile"),
            AESUtils.encrypt(binding?.edtMobileNumber?.text.toString())
        )

        ApiCallManager.enqueue(
            "resend_otp",
            NorviRex.apiClient.reSendMobileOtpWithoutUserV2(
                Utils.udid(requireActivity()),
                loginObject
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, r: BaseResponse?) {
                    Utils.hideProgress(progressDialog)
                    if (error != null) {
                        // Only error code 17004 shows its message to the user. Every error path
                        // re-enables the resend button so the user can try again.
                        if (error.code == 17004) {
                            showError(true, "", error.message, null)
                            enableResend(true)
                        } else {
                            enableResend(true)
                        }
                        return
                    }

                    // Resend is disabled until LoginActivity's timer runs out. The timer is
                    // started only when the host activity is a LoginActivity.
                    enableResend(false)
                    if (requireActivity() is LoginActivity) {
                        (requireActivity() as LoginActivity).setTimer(loginFlowData?.country?.countryCode)
                    }
                    Logger.d("verify otp response: %s", r)
                    val obj = r!!.data as JsonObject
                    // Takes the first run of five digits from the server's message text. For
                    // example, "Your code is 48213" yields "48213". If no such run exists, the
                    // result is null and the pin view is left untouched.
                    val otp = Utils.findTextWithRegex(obj.get("message").asString, "\\d{5}")
                    otp?.let {
                        // Setting the text fires the pin view's TextWatcher, so a full five-digit
                        // code here can trigger btnLink automatically.
                        binding?.edtPinView?.setText(it)
                    }
                }
            })
    }

    /**
     * Signs in with only the email, country, code value and stored pseudo id, with no mobile
     * number. Success follows the same user-storage and routing path as verifyOtp.
     */
    fun skipApiCall() {
        showError(false, "", "", null)
        val progressDialog: Dialog = Utils.showProgress(requireActivity(), true)

        val loginObject = JsonObject()
        // An exception while building any field is only printed. The request is still sent with
        // whatever properties were added before the failure.
        try {
            loginObject.addProperty(
                AESUtils.encrypt("email"),
                AESUtils.encrypt(loginFlowData?.email)
            )
            loginObject.addProperty(
                AESUtils.encrypt("country_id"),
                AESUtils.encrypt(loginFlowData?.country?.pk_CountryId.toString())
            )
            loginObject.addProperty(
                AESUtils.encrypt("country_code"),
                AESUtils.encrypt(loginFlowData?.country?.countryCode)
            )
            loginObject.addProperty(
                AESUtils.encrypt("otp"),
                AESUtils.encrypt(loginFlowData?.otpValue)
            )
            // The pseudo id is read from the APP_PREF preferences under "key_pseudo_id" and sent
            // under the "sudo_id" key.
            loginObject.addProperty(
                AESUtils.encrypt("sudo_id"),
                AESUtils.encrypt(PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).getString("key_pseudo_id"))
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Logger.d("request $loginObject")
        val call = NorviRex.apiClient.signInUserWithEmailV2(
            Utils.udid(requireActivity()),
            loginObject
        )
        ApiCallManager.enqueue("verify_otp", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, r: BaseResponse?) {
                Utils.hideProgress(progressDialog)
                if (error != null) {
                    showError(true, "", error.message, null)
                    return
                }
                Logger.d("verify otp response: %s", r)

                val obj = r!!.data as JsonObject

                // The access token is copied into the data object before User.fromJson reads it,
                // so the stored user record includes the token.
                obj.addProperty("access_token", r.accessToken)
                NorviRex.getApp().loginUser(r.data as JsonObject)

                val user = User.fromJson(obj)
                NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, user.contentValue)
                val jsonObject = r.jsonObject
                // A true "is_new" flag becomes isNewUser = 1; any other value becomes 0. This
                // integer is what every later routing check compares against.
                loginFlowData?.isNewUser = if (jsonObject.optBoolean("is_new")) 1 else 0

                Utils.logUserData(requireActivity())

                if (loginFlowData?.isNewUser == 1) {
                    // "my_player_ids" holds a comma-separated list of user ids. For example,
                    // "12,34" with a new user 56 becomes "12,34,56", and an empty value becomes
                    // just "56".
                    val playerIds = PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                        .getString("my_player_ids") as String

                    // Splitting on commas and comparing whole entries stops the same id from being
                    // appended twice. Id 5 is not treated as already present in "15,25".
                    if (!playerIds.split(",").contains("${user.userId}")) {
                        val savedIds = if (playerIds.equals("", true)) "${user.userId}"
                        else "${playerIds},${user.userId}"
                        PreferenceUtil.getInstance(
                            requireActivity(),
                            AppConstants.APP_PREF
                        ).putString("my_player_ids", savedIds)
                    }
                    try {
                        val loginProfileFragment = LoginProfileFragment()
                        val bundle = Bundle()
                        bundle.putParcelable("extra_login_data", loginFlowData)
                        loginProfileFragment.arguments = bundle
                        // commitAllowingStateLoss lets the replace go through even after the
                        // activity has saved its state, such as when the response arrives in the
                        // background. The cost is that the transaction can be lost on restore.
                        requireActivity().supportFragmentManager.beginTransaction()
                            .setCustomAnimations(
                                R.anim.activity_start_in,
                                R.anim.activity_start_out,
                                R.anim.activity_end_in,
                                R.anim.activity_end_out
                            )
                            .replace(
                                R.id.layContainer,
                                loginProfileFragment
                            ).commitAllowingStateLoss()
                    } catch (ex: Exception) {

                    }
                } else {
                    // Returning users get a metadata sync queued, then go straight to the main
                    // activity.
                    startSyncServiceJob()
                }
            }
        })
    }

    /**
     * Differs from skipApiCall in that it sends the typed mobile number and the code typed into
     * the pin view, rather than loginFlowData.otpValue, to the verify endpoint.
     */
    fun verifyOtp() {
        showError(false, "", "", null)
        val progressDialog = Utils.showProgress(requireActivity(), true)

        val loginObject = JsonObject()
        try {
            loginObject.addProperty(
                AESUtils.encrypt("email"),
                AESUtils.encrypt(loginFlowData?.email)
            )
            loginObject.addProperty(
                AESUtils.encrypt("country_id"),
                AESUtils.encrypt(loginFlowData?.country?.pk_CountryId.toString())
            )
            loginObject.addProperty(
                AESUtils.encrypt("country_code"),
                AESUtils.encrypt(loginFlowData?.country?.countryCode)
            )
            loginObject.addProperty(
                AESUtils.encrypt("mobile"),
                AESUtils.encrypt(binding?.edtMobileNumber?.text.toString())
            )
            loginObject.addProperty(
                AESUtils.encrypt("otp"),
                AESUtils.encrypt(binding?.edtPinView?.text.toString())
            )
            loginObject.addProperty(
                AESUtils.encrypt("sudo_id"),
                AESUtils.encrypt(PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).getString("key_pseudo_id"))
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val call = NorviRex.apiClient.verifyMobileOtpWithoutUserV2(
            Utils.udid(requireActivity()),
            loginObject
        )
        ApiCallManager.enqueue("verify_otp", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, r: BaseResponse?) {
                Utils.hideProgress(progressDialog)
                if (error != null) {
                    // Errors shake the pin view, so a wrong code is shown next to the boxes where
                    // it was entered.
                    showError(true, "", error.message, binding?.edtPinView)
                    return
                }

                Logger.d("verify otp response: %s", r)

                val obj = r!!.data as JsonObject

                obj.addProperty("access_token", r.accessToken)
                NorviRex.getApp().loginUser(r.data as JsonObject)

                val user = User.fromJson(obj)
                val jsonObject = r.jsonObject
                // The verified number is saved into loginFlowData before routing, so
                // LoginProfileFragment receives it in its arguments.
                loginFlowData?.mobile = binding?.edtMobileNumber?.text.toString()
                loginFlowData?.isNewUser = if (jsonObject.optBoolean("is_new")) 1 else 0
                NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, user.contentValue)

                Utils.logUserData(requireActivity())

                if (loginFlowData?.isNewUser == 1) {
                    val playerIds = PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                        .getString("my_player_ids") as String

                    if (!playerIds.split(",").contains("${user.userId}")) {
                        val savedIds = if (playerIds.equals("", true)) "${user.userId}"
                        else "${playerIds},${user.userId}"
                        PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                            .putString("my_player_ids", savedIds)
                    }
                    // isNewUser is 1 on this branch, so resumeApp always takes its
                    // LoginProfileFragment path here.
                    resumeApp(this@LoginMobileVerificationFragment.progressDialog)
                } else {
                    startSyncServiceJob()
                }
            }
        })
    }

    /**
     * Hides the given dialog, then routes the user. New users are sent to LoginProfileFragment
     * with the current loginFlowData; returning users go through gotoMainActivity.
     */
    fun resumeApp(progressDialog: ProgressDialog?) {
        Utils.hideProgress(progressDialog)
        if (loginFlowData?.isNewUser == 1) {
            try {
                val loginProfileFragment = LoginProfileFragment()
                val bundle = Bundle()
                bundle.putParcelable("extra_login_data", loginFlowData)
                loginProfileFragment.arguments = bundle
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.activity_start_in,
                        R.anim.activity_start_out,
                        R.anim.activity_end_in,
                        R.anim.activity_end_out
                    )
                    .replace(
                        R.id.layContainer,
                        loginProfileFragment
                    ).commitAllowingStateLoss()
            } catch (ex: Exception) {

            }
        } else {
            gotoMainActivity(progressDialog)
        }
    }

    /**
     * Requests a reCAPTCHA tasks client in the background. The result only sets
     * recaptchaTasksClient or logs the failure, and nothing waits for it.
     */
    fun initializeRecaptchaClient() {
        val siteKey = "YOUR_RECAPTCHA_SITE_KEY"
        // Passing the activity to the listeners scopes them to it, so they are removed when the
        // activity stops and do not run against a dead screen.
        Recaptcha.getTasksClient(requireActivity().application, siteKey)
            .addOnSuccessListener(
                requireActivity()
            ) { client ->
                recaptchaTasksClient = client
                Logger.d("google captch --- onSuccess")
            }
            .addOnFailureListener(
                requireActivity()
            ) { e: Exception ->
                Logger.d("google captch --- onFailure" + e.message)
            }
    }

    /**
     * Applies the chosen country to the number field: the code label, the flag image, the length
     * limits and an input length filter. It then clears any number already typed, because it may
     * not fit the new limits.
     */
    fun setCountrySelection() {
        binding?.tvCountryCode?.text = loginFlowData?.country?.countryCode
        binding?.ivFlag?.setImageResource(
            requireActivity().resIdByName(
                "${loginFlowData?.country?.countryShortName?.lowercase()}_",
                "drawable"
            )
        )

        maxLength = loginFlowData?.country?.mobileMaxLength!!
        minLength = loginFlowData?.country?.mobileMinLength!!
        binding?.edtMobileNumber?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        binding?.edtMobileNumber?.text?.clear()
    }

    /**
     * Shows or hides the shared error panel. When shown, the title and description rows each hide
     * if their text is null or empty; every caller here passes an empty title, so only the
     * description appears.
     */
    fun showError(isShow: Boolean, title: String?, msg: String?, view: View?) {
        if (isShow) {
            binding?.viewError?.root?.animationXFade("FADE_IN", 500L)
            binding?.viewError?.root?.visibility = View.VISIBLE
            binding?.viewError?.apply {
                tvTitle.visibility = if (!title.isNullOrEmpty()) View.VISIBLE else View.GONE
                tvDesc.visibility = if (!msg.isNullOrEmpty()) View.VISIBLE else View.GONE
                tvTitle.text = title
                tvDesc.text = msg
            }
            // A null view skips the shake, which is how errors with no related field, such as a
            // missing country, are shown.
            view?.animationXAttention("ATTENTION_SHAKE", 500L)
        } else {
            binding?.viewError?.root?.visibility = View.GONE
        }
    }

    /**
     * Sends the typed number to the OTP endpoint. On success it pre-fills the code, starts the
     * resend timer and switches to the code stage; on error it keeps the user on the number field
     * with the keyboard raised.
     */
    fun verifyNumberAndSendOtp() {
        showError(false, "", "", null)
        val progressDialog: Dialog = Utils.showProgress(requireActivity(), true)

        val loginObject = JsonObject()
        try {
            loginObject.addProperty(
                AESUtils.encrypt("email"),
                AESUtils.encrypt(loginFlowData?.email)
            )
            loginObject.addProperty(
                AESUtils.encrypt("country_id"),
                AESUtils.encrypt(loginFlowData?.country?.pk_CountryId.toString())
            )
            loginObject.addProperty(
                AESUtils.encrypt("country_code"),
                AESUtils.encrypt(loginFlowData?.country?.countryCode)
            )
            loginObject.addProperty(
                AESUtils.encrypt("mobile"),
                AESUtils.encrypt(binding?.edtMobileNumber?.text.toString())
            )
            loginObject.addProperty(
                AESUtils.encrypt("otp"),
                AESUtils.encrypt(loginFlowData?.otpValue)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Logger.d("request $loginObject")
        val call = NorviRex.apiClient.sendMobileOtpWithoutUserV2(
            Utils.udid(requireActivity()),
            loginObject
        )
        ApiCallManager.enqueue("sign_in", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, r: BaseResponse?) {
                Utils.hideProgress(progressDialog)
                if (error != null) {
                    Logger.d("sign in response: %s", error.code)
                    // Raising the keyboard on the number field lets the user correct it straight
                    // after the error appears.
                    Utils.showKeyboard(requireActivity(), binding?.edtMobileNumber)
                    showError(true, "", error.message, binding?.layMobile)
                    return
                }

                Logger.d("sign in response: %s", r)
                val obj = r!!.data as JsonObject

                try {
                    // Parsing only checks that the payload is valid JSON
                    JSONObject(obj.toString())
                    // The code is pre-filled before setSecondStep runs. At that moment the number
                    // layout is still visible, so an auto-submit fired by a complete code would
                    // take btnLink's number branch.
                    val otp = Utils.findTextWithRegex(obj.get("message").asString, "\\d{5}")
                    otp?.let {
                        binding?.edtPinView?.setText(it)
                    }
                    enableResend(false)
                    if (requireActivity() is LoginActivity) {
                        (requireActivity() as LoginActivity).setTimer(loginFlowData?.country?.countryCode)
                    }
                    // This runs only if every step above succeeded; a JSONException leaves the
                    // screen on the number stage.
                    setSecondStep()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Updates the resend button from a countdown. A finished timer re-enables it with the plain
     * label; otherwise it stays disabled and shows the remaining mm:ss.
     */
    fun setTimerData(isFinish: Boolean, milliSecond: Long) {
        // The isAdded check makes timer ticks that arrive after the fragment is detached return
        // early, before getString would throw.
        if (!isAdded) return
        if (isFinish) {
            enableResend(true)
            binding?.btnResend?.text = getString(R.string.btn_resend_otp)
        } else {
            enableResend(false)
            // Seconds are total seconds minus whole minutes. For example, 75000 ms gives minutes 1
            // and seconds 75 - 60 = 15, shown as "01:15".
            binding?.btnResend?.text =
                "${getString(R.string.btn_resend_otp)} " + String.format(
                    "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(milliSecond),
                    TimeUnit.MILLISECONDS.toSeconds(milliSecond) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(milliSecond)
                    )
                )
        }
    }

    /**
     * Switches to the code stage. The title becomes the country code and number, such as "+1
     * 5551234567", and skip is hidden so only the code can be submitted.
     */
    fun setSecondStep() {
        binding?.tvTitle?.text = String.format(
            Locale.getDefault(),
            "%s %s",
            loginFlowData?.country?.countryCode,
            binding?.edtMobileNumber?.text.toString()
        )
        binding?.tvProfileSubTitle?.text = getText(R.string.label_smssendacknowledge)
        binding?.layMobileData?.visibility = View.GONE
        binding?.btnSkip?.visibility = View.GONE
        binding?.layOtpData?.visibility = View.VISIBLE
        binding?.btnLink?.text = getText(R.string.btn_continue)
    }

    /**
     * Restores the number-entry stage and its labels, and shows skip again. The typed number is
     * kept, so going back lets the user edit it.
     */
    fun setFirstStep() {
        binding?.tvTitle?.text = getText(R.string.link_account)
        binding?.tvProfileSubTitle?.text = getText(R.string.virify_mobile_to_complete_profile)
        binding?.layMobileData?.visibility = View.VISIBLE
        binding?.btnSkip?.visibility = View.VISIBLE
        binding?.layOtpData?.visibility = View.GONE
        binding?.btnLink?.text = getText(R.string.link_it)
    }

    fun enableResend(enable: Boolean) {
        binding?.btnResend?.isEnabled = enable
    }

    /**
     * The sync work is queued before navigating, so it is already scheduled when this activity
     * finishes.
     */
    fun startSyncServiceJob() {
        val intent = Intent(requireActivity(), MetaDataIntentJobService::class.java)
        MetaDataIntentJobService.enqueueWork(requireActivity(), intent)
        gotoMainActivity(progressDialog)
    }

    /**
     * New users are sent to LoginProfileFragment. Everyone else gets an intent for the main
     * screen, which replaces the whole task, and this activity is finished.
     */
    fun gotoMainActivity(progressDialogLocal: ProgressDialog?) {
        Utils.hideProgress(progressDialogLocal)
        if (loginFlowData?.isNewUser == 1) {
            try {
                val loginProfileFragment = LoginProfileFragment()
                val bundle = Bundle()
                bundle.putParcelable("extra_login_data", loginFlowData)
                loginProfileFragment.arguments = bundle

                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.activity_start_in,
                        R.anim.activity_start_out,
                        R.anim.activity_end_in,
                        R.anim.activity_end_out
                    )
                    .replace(
                        R.id.layContainer,
                        loginProfileFragment
                    ).commitAllowingStateLoss()
            } catch (ex: Exception) {

            }
        } else {
            val association = "1"
            val mainIntent =
                if (association.equals("1", ignoreCase = true)) Intent(
                    requireActivity(),
                    AssociationMainActivity::class.java
                ) else Utils.getIntentAfterLogin(requireActivity())
            // CLEAR_TASK together with NEW_TASK removes the login activities from the back stack,
            // so pressing back from the main screen does not return here.
            mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            // The "is_set_pin" extra is true only when loginFlowData.isPin equals 1; a null
            // loginFlowData gives false.
            val isSetPin = loginFlowData?.isPin == 1
            mainIntent.putExtra("is_set_pin", isSetPin)
            startActivity(mainIntent)
            requireActivity().finish()
        }
    }
}
