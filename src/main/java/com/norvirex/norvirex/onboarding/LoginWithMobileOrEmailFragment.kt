/*
 * Drives the login screen where a user types a mobile number or an email, chosen by the login type
 * in the LoginFlowData passed in the fragment arguments, and checks it against the selected
 * country's length limits. The main button then either asks the server whether a PIN is set, when
 * the country enables a default PIN, or requests an OTP, optionally with a reCAPTCHA token. Every
 * request body is built with both keys and values run through AESUtils.encrypt.
 * handleLoginResponse turns a sign-in reply into either the OTP screen or a finished login, which
 * stores the user and, for a new user, pages metadata into the local database before moving on.
 * loginFlowData is the shared state: several methods fill it in and each next fragment receives it
 * under "extra_login_data", while isCallSendOtp lets only one OTP request through per button
 * press.
 */
package com.norvirex.norvirex.onboarding

import android.app.Application
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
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
import com.norvirex.norvirex.api.ApiConstant
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.databinding.FragmentLoginWithMobileOrEmailNumberBinding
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
import com.norvirex.norvirex.model.User
import com.norvirex.norvirex.tournament.AssociationMainActivity
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXAttention
import com.rommansabbir.animationx.animationXFade
import com.truecaller.android.sdk.TrueProfile
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call

/**
 * Must be hosted by an activity whose layout has R.id.layContainer, because every transition here
 * replaces that container.
 */
class LoginWithMobileOrEmailFragment : Fragment() {

    /**
     * Set in onCreateView and read through safe calls everywhere, so a view that is gone turns UI
     * updates into no-ops. The setter is private but the getter is public.
     */
    var binding: FragmentLoginWithMobileOrEmailNumberBinding? = null
        private set

    /**
     * Loaded from the arguments in initData, then updated by the click handlers and
     * handleLoginResponse before being handed to the next fragment. It stays null if the arguments
     * lack the key.
     */
    var loginFlowData: LoginFlowData? = null
        private set

    /**
     * Used only by the metadata sync: it is created on the first page, reused across the following
     * pages, and handed to gotoMainActivity to be hidden.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Both default to 10 digits until setCountrySelection replaces them with the selected
     * country's limits, falling back to 10 for any missing value.
     */
    private var maxLength = 10
    private var minLength = 10
    /**
     * One-shot gate for OTP requests: each send method clears it, and the "let's play" handler
     * sets it back to true before each attempt. This keeps a second request from going out while
     * the first one is still in flight.
     */
    var isCallSendOtp = true
    /**
     * Stays null until the asynchronous client creation succeeds. Until then showCaptchaDialog
     * sends the OTP request without a token.
     */
    private var recaptchaTasksClient: RecaptchaTasksClient? = null

    /**
     * Passed to storeTrueProfile when a new user finishes a Truecaller login in
     * handleLoginResponse.
     */
    var trueProfile: TrueProfile? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated with attachToRoot false, as Fragment requires, because the
        // framework attaches the returned root itself.
        binding = FragmentLoginWithMobileOrEmailNumberBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d("onViewCreated LoginWithMobileOrEmailFragment")
        // initData runs first because it loads loginFlowData and the country limits that the
        // validators and click handlers read. The reCAPTCHA client loads last and in the
        // background, so an early tap on the button takes the no-token path.
        initData()
        bindWidgetEventHandler()
        initializeRecaptchaClient()
    }

    fun initData() {
        // Guards against running after the fragment has been detached, since getString and
        // requireContext below would throw.
        if (!isAdded) {
            return
        }
        loginFlowData = arguments?.getParcelable("extra_login_data")

        // Any login type other than MOBILE, including a null loginFlowData, shows the email field.
        val isMobileLogin = loginFlowData?.loginType == Utils.LoginType.MOBILE
        if (isMobileLogin) {
            binding?.layMobile?.visibility = View.VISIBLE
            binding?.edtEmail?.visibility = View.GONE
            binding?.tvTitle?.text = getString(R.string.enter_mobile_number)
            binding?.edtMobileNumber?.requestFocus()
            Utils.showKeyboard(requireContext(), binding?.edtMobileNumber)
        } else {
            binding?.layMobile?.visibility = View.GONE
            binding?.edtEmail?.visibility = View.VISIBLE
            binding?.tvTitle?.text = getString(R.string.enter_your_email)
            binding?.edtEmail?.requestFocus()
            Utils.showKeyboard(requireContext(), binding?.edtEmail)
        }
        // Runs after the field switch and clears both inputs, so the hidden field is always empty.
        // checkUserHavingPinSetOrNot depends on that empty field.
        setCountrySelection()
    }

    /**
     * Checks run in order: empty, then format, then a selected country. The first failure shows
     * its message, shakes the email field and returns false. The country error has no view to
     * shake. The trimmed value is used only for these checks; the send methods read the field text
     * again as typed.
     */
    fun validateEmail(): Boolean {
        val email = binding?.edtEmail?.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(email)) {
            val msg = getString(R.string.error_please_enter_email_address)
            showError(true, "", msg, binding?.edtEmail)
            binding?.edtEmail?.requestFocus()
            return false
        } else if (!Utils.isEmailValid(email)) {
            val msg = getString(R.string.error_please_enter_valid_email)
            showError(true, "", msg, binding?.edtEmail)
            binding?.edtEmail?.requestFocus()
            return false
        } else if (loginFlowData?.country == null) {
            val msg = getString(R.string.error_country_code)
            showError(true, "", msg, null)
            return false
        }
        showError(false, "", "", null)
        return true
    }

    /**
     * Both length bounds are inclusive. With the default 10/10, "98765" fails the length check.
     * With a country set to min 8 and max 12, a 9-digit number passes.
     */
    fun validateMobile(): Boolean {
        val mobile = binding?.edtMobileNumber?.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(mobile)) {
            val msg = getString(R.string.error_please_enter_phone_number)
            showError(true, "", msg, binding?.layMobile)
            binding?.edtMobileNumber?.requestFocus()
            return false
        } else if (mobile.length > maxLength || mobile.length < minLength) {
            val msg = getString(R.string.error_please_enter_valid__phone_number)
            showError(true, "", msg, binding?.layMobile)
            binding?.edtMobileNumber?.requestFocus()
            return false
        } else if (loginFlowData?.country == null) {
            val msg = getString(R.string.error_country_code)
            showError(true, "", msg, null)
            return false
        }
        showError(false, "", "", null)
        return true
    }

    fun bindWidgetEventHandler() {
        // popBackStackImmediate returns to the previous screen synchronously.
        binding?.ivBack?.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStackImmediate()
        }

        // PIN login needs the same validation as OTP login, but it only moves to
        // LoginWithPinFragment and makes no network call here.
        binding?.btnPinLogin?.setOnClickListener {
            val isMobileLogin = loginFlowData?.loginType == Utils.LoginType.MOBILE
            if (isMobileLogin) {
                if (!validateMobile()) return@setOnClickListener
            } else {
                if (!validateEmail()) return@setOnClickListener
            }

            try {
                val homeFragment = LoginWithPinFragment()
                val bundle = Bundle()
                // Both fields are copied. The hidden one is empty because setCountrySelection
                // cleared it, so the next screen sees "" for the unused channel.
                loginFlowData?.mobile = binding?.edtMobileNumber?.text.toString()
                loginFlowData?.email = binding?.edtEmail?.text.toString()
                // The same key that initData reads, so the PIN screen can load the data the same
                // way.
                bundle.putParcelable("extra_login_data", loginFlowData)
                homeFragment.arguments = bundle
                // Added to the back stack as "pinLogin" so back returns here.
                // commitAllowingStateLoss lets the transaction go through even after state has
                // been saved.
                requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(
                    R.anim.activity_start_in, R.anim.activity_start_out, R.anim.activity_end_in,
                    R.anim.activity_end_out
                )
                    .replace(R.id.layContainer, homeFragment).addToBackStack("pinLogin")
                    .commitAllowingStateLoss()
            } catch (e: Exception) {
            }
        }

        binding?.btnLatsPlay?.setOnClickListener {
            val isMobileLogin = loginFlowData?.loginType == Utils.LoginType.MOBILE
            Logger.d("isMobileLogin" + loginFlowData?.loginType?.equals(Utils.LoginType.MOBILE))
            // When the country enables a default PIN, the button asks the server about the PIN and
            // skips the OTP flow and captcha completely.
            if (loginFlowData?.country != null && loginFlowData?.country?.isDefaultPinEnabled== 1) {
                if (isMobileLogin) {
                    if (!validateMobile()) return@setOnClickListener
                } else {
                    if (!validateEmail()) return@setOnClickListener
                }
                checkUserHavingPinSetOrNot()
                return@setOnClickListener
            }

            // Re-arms the one-shot gate so that this press can send exactly one OTP request.
            isCallSendOtp = true
            if (isMobileLogin) {
                if (!validateMobile()) return@setOnClickListener
                Utils.hideKeyboard(requireContext(), binding?.edtMobileNumber)
                // The captcha step applies only to mobile numbers, and only when the country's
                // isCaptchaEnabled flag equals 1.
                if(loginFlowData?.country!= null && loginFlowData?.country?.isCaptchaEnabled == 1){
                    showCaptchaDialog()
                }else {
                    verifyNumberAndSendOtp(false, null, null)
                }
            } else {
                // On the email path the keyboard is hidden before validation, so a failed check
                // leaves it closed. On the mobile path it is hidden after validation.
                Utils.hideKeyboard(requireContext(), binding?.edtEmail)
                if (!validateEmail()) return@setOnClickListener
                verifyEmailAndSendOtp()
            }
        }
    }

    fun initializeRecaptchaClient() {

        // The client is created against the Application. The listeners are bound to the activity,
        // so they are dropped once that activity stops.
        val application: Application = requireActivity().application
        Recaptcha.getTasksClient(application, "YOUR_RECAPTCHA_SITE_KEY")
            .addOnSuccessListener(requireActivity())
            { client ->
                recaptchaTasksClient = client
                Logger.d("google captch --- onSuccess")
            }
            .addOnFailureListener(requireActivity()) {
                Logger.d("google captch --- onFailure" + it.message)
            }

    }

    fun executeLoginAction() {
        // Only called from showCaptchaDialog after it has checked for null, which is what makes
        // the !! assertion hold.
        recaptchaTasksClient!!
            .executeTask(RecaptchaAction.LOGIN)
            .addOnSuccessListener(requireActivity()
            ) { token ->
                if (token.isNotEmpty()) {
                    Logger.d("google captch --- $token")
                    verifyNumberAndSendOtp(false, null, token)
                }
            }
            .addOnFailureListener(requireActivity()) { e ->
                Logger.d("google captch --- " + e.message)

            }
    }

    fun setCountrySelection() {
        // The flag drawable is looked up by name: the lowercased short name plus "_", so a short
        // name of "IN" looks up "in_".
        binding?.tvCountryCode?.text = loginFlowData?.country?.countryCode
        binding?.ivFlag?.setImageResource(
            requireActivity().resIdByName(
                loginFlowData?.country?.countryShortName?.lowercase() + "_", "drawable"
            )
        )

        // A missing country or missing limits fall back to 10 digits, which makes a 10-digit
        // number the only valid length.
        maxLength = loginFlowData?.country?.mobileMaxLength ?: 10
        minLength = loginFlowData?.country?.mobileMinLength ?: 10

        // A new one-element array replaces any filters already on the mobile field, leaving only
        // the length cap.
        val maxLengthFilter = InputFilter.LengthFilter(maxLength)
        val filters = arrayOfNulls<InputFilter>(1)
        filters[0] = maxLengthFilter
        binding?.edtMobileNumber?.filters = filters

        // Clearing both fields means switching country never carries over a number checked against
        // the old limits.
        binding?.edtMobileNumber?.text?.clear()
        binding?.edtEmail?.text?.clear()
    }

    /**
     * The title and description rows are hidden when empty. Every caller in this file passes "" as
     * the title, so only the description row shows. The optional view gets a shake to point at the
     * field in error, and isShow false hides the whole error panel.
     */
    fun showError(isShow: Boolean, title: String?, msg: String?, view: View?) {
        if (isShow) {
            binding?.viewError?.root?.animationXFade("FADE_IN", 500L)
            binding?.viewError?.root?.visibility = View.VISIBLE
            binding?.viewError?.tvTitle?.visibility =
                if (!title.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding?.viewError?.tvDesc?.visibility = if (!msg.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding?.viewError?.tvTitle?.text = title
            binding?.viewError?.tvDesc?.text = msg
            view?.animationXAttention("ATTENTION_SHAKE", 500L)
        } else {
            binding?.viewError?.root?.visibility = View.GONE
        }
    }

    /**
     * Chooses the OTP path for a country with captcha enabled: with no client yet the request goes
     * out without a token, otherwise a token is fetched first.
     */
    fun showCaptchaDialog() {
        if (recaptchaTasksClient == null) {
            verifyNumberAndSendOtp(false, null, null)
        } else {
            executeLoginAction()
        }
    }

    /**
     * Builds one of two sign-in requests and hands it to ApiCallManager together with the progress
     * dialog. The Truecaller variant sends the device udid and the profile. The number variant
     * sends an encrypted JSON body plus both the plain and the encrypted udid.
     */
    fun verifyNumberAndSendOtp(
        isTrueCaller: Boolean,
        trueProfile: TrueProfile?,
        captchaToken: String?
    ) {
        // The gate is closed before the isAdded check, so a detached fragment leaves it closed
        // until the next button press reopens it.
        if (!isCallSendOtp) {
            return
        }
        isCallSendOtp = false
        if (!isAdded) {
            return
        }
        val dialog = Utils.showProgress(requireActivity(), true)
        val request: Call<JsonObject> = if (isTrueCaller) {
            NorviRex.apiClient.signinTruecallerV2(
                Utils.udid(requireActivity()), trueProfile
            )
        } else {
            val jsonObject = JsonObject()
            // If any encrypt call throws, the properties after it are skipped and the request
            // still goes out with the partial body.
            try {
                jsonObject.addProperty(
                    AESUtils.encrypt("country_id"),
                    AESUtils.encrypt(loginFlowData?.country?.pk_CountryId.toString())
                )
                jsonObject.addProperty(
                    AESUtils.encrypt("country_code"),
                    AESUtils.encrypt(loginFlowData?.country?.countryCode)
                )

                jsonObject.addProperty(
                    AESUtils.encrypt("mobile"),
                    AESUtils.encrypt(binding?.edtMobileNumber?.text.toString())
                )
                // Set only on the captcha path; the other callers pass null.
                jsonObject.addProperty(
                    AESUtils.encrypt("captcha_token"),
                    AESUtils.encrypt(captchaToken)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Stays null if encryption fails, and the call is still made with the plain udid.
            var udid: String? = null
            try {
                udid = AESUtils.encrypt(Utils.udid(requireActivity()))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            Logger.d("jsonObject $jsonObject")
            NorviRex.apiClient.signinNewV2(Utils.udid(requireActivity()), udid, jsonObject)
        }
        // Both branches share the "sign_in" tag and the VerifyNumberOtpCallback, which receives
        // the isTrueCaller flag to tell the two apart.
        ApiCallManager.enqueue("sign_in",
            request,
            VerifyNumberOtpCallback(
                dialog, this, isTrueCaller
            ))
    }

    /**
     * Unlike the OTP senders, this method has no isCallSendOtp gate, so each press sends a
     * request. The body always holds country_code and country_id, plus whichever of mobile or
     * email is non-empty.
     */
    fun checkUserHavingPinSetOrNot() {
        if (!isAdded) {
            return
        }
        val jsonObject = JsonObject()
        try {
            jsonObject.addProperty(
                AESUtils.encrypt("country_code"),
                AESUtils.encrypt(loginFlowData?.country?.countryCode)
            )
            jsonObject.addProperty(
                AESUtils.encrypt("country_id"),
                AESUtils.encrypt(loginFlowData?.country?.pk_CountryId.toString())
            )

            // Because setCountrySelection cleared the hidden field, normally only the channel the
            // user typed into is sent.
            if (!binding?.edtMobileNumber?.text?.isEmpty()!!) {
                jsonObject.addProperty(
                    AESUtils.encrypt("mobile"),
                    AESUtils.encrypt(binding?.edtMobileNumber?.text.toString())
                )
            }

            if (!binding?.edtEmail?.text?.isEmpty()!!) {
                jsonObject.addProperty(
                    AESUtils.encrypt("email"),
                    AESUtils.encrypt(binding?.edtEmail?.text.toString())
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Logger.d("checkUserHavingPinSetOrNot Request - $jsonObject")
        // The dialog is shown only after the body is built and is passed to CheckPinCallback.
        val dialog = Utils.showProgress(requireActivity(), true)
        ApiCallManager.enqueue("sign_in",
            NorviRex.apiClient.checkUserHavingPinSetOrNotV2(
                Utils.udid(requireContext()), jsonObject
            ),
            CheckPinCallback(
                dialog,
                this
            ))
    }

    /**
     * Email counterpart of verifyNumberAndSendOtp. Here the isAdded check comes before the gate is
     * closed, so a detached fragment leaves the gate open.
     */
    fun verifyEmailAndSendOtp() {
        if (!isCallSendOtp) {
            return
        }
        if (!isAdded) {
            return
        }
        isCallSendOtp = false
        val dialog = Utils.showProgress(requireActivity(), true)

        // Only country_id and email are sent: no country code and no captcha token.
        val json = JsonObject()
        try {
            json.addProperty(
                AESUtils.encrypt("country_id"),
                AESUtils.encrypt(loginFlowData?.country?.pk_CountryId.toString())
            )
            json.addProperty(
                AESUtils.encrypt("email"),
                AESUtils.encrypt(binding?.edtEmail?.text.toString())
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Logger.d("request $json")

        ApiCallManager.enqueue("sign_in",
            NorviRex.apiClient.sendEmailOtpWithoutUserV2(
                Utils.udid(requireActivity()), json
            ),
            VerifyEmailOtpCallback(
                dialog,
                this
            ))
    }

    /**
     * Takes a successful sign-in reply. It either sends the user to OTP entry or completes the
     * login locally, then hands off to the metadata sync or the background job.
     */
    fun handleLoginResponse(
        baseResponse: BaseResponse?, isTrueCallerLogin: Boolean,
        isVerifyKitLogin: Boolean
    ) {
        if (!isAdded) return
        // Captured before the server value overwrites country.countryCode below, so the code from
        // the original selection is what ends up in loginFlowData.countryCode.
        val countryCode = loginFlowData?.country?.countryCode ?: ""

        loginFlowData?.mobile = binding?.edtMobileNumber?.text.toString()
        loginFlowData?.email = binding?.edtEmail?.text.toString()

        val dataJsonObject = baseResponse?.data as JsonObject
        val dataResponse = try {
            JSONObject(dataJsonObject.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
            return
        }
        // Server booleans are stored as 1/0 ints, which is what every later check in this file
        // compares against.
        loginFlowData?.isNewUser = if (dataResponse.optBoolean("is_new")) 1 else 0
        loginFlowData?.isCampainStart = dataResponse.optInt("is_refer_and_earn_start")
        loginFlowData?.isPin = if (dataResponse.optBoolean("is_pin")) 1 else 0
        PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
            .putBoolean("pref_is_set_pin", dataResponse.optBoolean("is_pin"))
        // True only when the server reported is_new.
        PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).putBoolean("key_is_first_time_user", (loginFlowData?.isNewUser ?: 0)==1)

        // OTP entry is skipped only for Truecaller or VerifyKit logins, or when the server sets
        // is_auto_login to 1.
        if (!isTrueCallerLogin && !isVerifyKitLogin && dataResponse.optInt("is_auto_login") != 1) {
            //send otp verification to enter otp
            try {
                val fragment = LoginOTPVerificationFragment()
                val bundle = Bundle()
                // Looks in the server message for the first run of five digits to prefill the OTP.
                // From "Your code is 48213", otpValue becomes "48213". With no match, otpValue
                // keeps its previous value.
                val otp = Utils.findTextWithRegex(dataResponse.optString("message"), "\\d{5}")
                otp?.let {
                    loginFlowData?.otpValue = it
                }

                bundle.putParcelable("extra_login_data", loginFlowData)
                fragment.arguments = bundle
                requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(
                    R.anim.activity_start_in, R.anim.activity_start_out, R.anim.activity_end_in,
                    R.anim.activity_end_out
                )
                    .replace(R.id.layContainer, fragment).addToBackStack("verification")
                    .commitAllowingStateLoss()
                try {
                    val firebaseHelper = FirebaseHelper.getInstance(requireActivity())
                    // The vararg array is read as alternating key and value, here "source" with
                    // the channel name.
                    firebaseHelper.logEvent(
                        "verification_landing"
                        ,
                        *arrayOf(
                            "source",
                            if (loginFlowData?.loginType == Utils.LoginType.MOBILE) "Mobile Number" else "Email"
                        ),

                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                // A failure while building the transition is shown in the error panel with the
                // exception message.
                e.printStackTrace()
                showError(true, "", e.message, null)
            }

        } else {
            try {
                val firebaseHelper = FirebaseHelper.getInstance(requireContext())
                // The pairs are item_name, IS_EMAIL and is_new. Every login that reaches this
                // branch without Truecaller is labelled "OtpLess".
                firebaseHelper.logEvent(
                    "log_in", *arrayOf(
                        "item_name",
                        if (isTrueCallerLogin) "True_Caller" else "OtpLess", "IS_EMAIL", "false",
                        "is_new", loginFlowData?.isNewUser.toString()
                    ),
                )

            } catch (e: Exception) {
                e.printStackTrace()
            }


            try {
                // The access token is added to the data object before loginUser and User.fromJson
                // read it, so both see it.
                dataJsonObject.addProperty("access_token", baseResponse.accessToken)
                NorviRex.getApp().loginUser(dataJsonObject)
                // These server values are set only briefly, because the input-field values below
                // overwrite mobile again. The country id saved to preferences here is read back
                // for the new-user sync.
                loginFlowData?.mobile =
                    dataResponse.optString("mobile")
                loginFlowData?.country?.countryCode =
                    dataResponse.optString("country_code")
                PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                    .putInteger("pref_country_id", dataResponse.optInt("country_id"))
                // Built from the same object, including the token, and written to the user table
                // as one row.
                val user = User.fromJson(dataJsonObject)
                NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, arrayOf(user.contentValue))
                Utils.logUserData(requireActivity())

                // The final loginFlowData holds what the user typed and the country code captured
                // at entry, not the server's echo.
                loginFlowData?.mobile = binding?.edtMobileNumber?.text.toString()
                loginFlowData?.email = binding?.edtEmail?.text.toString()
                loginFlowData?.countryId = loginFlowData?.country?.pk_CountryId
                loginFlowData?.countryCode = countryCode
                // New users trigger a synchronous metadata download with a blocking dialog.
                // Returning users get the background job and move on at once.
                if (loginFlowData?.isNewUser == 1) {
                    if (isTrueCallerLogin) {
                        NorviRex.getApp().storeTrueProfile(trueProfile)
                    }
                    // remember this user's player id
                    val playerIds =
                        PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                            .getString("my_player_ids")
                    // The preference holds a comma-separated list. With "" and user 42 it becomes
                    // "42". With "17" it becomes "17,42". With "17,42" and user 42 nothing
                    // changes.
                    if (!playerIds!!.split(",").contains("${user.userId}")) {
                        val playerIds = if (playerIds.equals("", ignoreCase = true)) {
                            "${user.userId}"
                        } else {
                            "$playerIds,${user.userId}"
                        }
                        PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                            .putString("my_player_ids", playerIds)
                    }
                    // Null page and datetime values start the sync from the first page. The "+" is
                    // stripped, so "+91" is sent as "91".
                    this.syncData(
                        Utils.udid(requireActivity()),
                        null,
                        null,
                        null,
                        (user.countryCode.replace("+", "")),
                        PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                            .getInteger("pref_country_id")
                    )
                } else {
                    startSyncServiceJob()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * The metadata work is queued on MetaDataIntentJobService and navigation happens right away.
     * progressDialog is normally still null here, so hideProgress receives null.
     */
    fun startSyncServiceJob() {
        val intent = Intent(requireActivity(), MetaDataIntentJobService::class.java)
        MetaDataIntentJobService.enqueueWork(requireActivity(), intent)
        gotoMainActivity(progressDialog)
    }

    /**
     * Downloads metadata one page at a time and calls itself for each next page, writing every
     * page's tables into the local database. It ends in gotoMainActivity whether the sync finishes
     * or the call returns an error.
     */
    fun syncData(
        udid: String,
        page: Long?,
        datetime: Long?,
        serverDatetime: Long?,
        countryCode: String,
        countryId: Int
    ) {
        // Only the first page creates the dialog and wipes the existing metadata. Later pages find
        // progressDialog set, so the rows inserted by earlier pages are kept.
        if (progressDialog == null && isAdded) {
            try {
                progressDialog =
                    Utils.showProgress(requireActivity(), getString(R.string.loadin_country_data), false)
            } catch (e: Exception) {

            }
            NorviRex.database.deleteMetadata()
        }

        ApiCallManager.enqueue("get_metadata",
            NorviRex.apiClient.metadataNew(
                udid, page, datetime, serverDatetime, 6000, countryCode, countryId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    error: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    // A failed page does not stop the login; the user moves on with whatever has
                    // been stored so far.
                    if (error != null) {
                        this@LoginWithMobileOrEmailFragment.gotoMainActivity(progressDialog)
                        return
                    }

                    try {
                        // Each section is read with optJSONArray, so a missing section is skipped
                        // rather than failing the whole page.
                        val jsonObject = baseResponse?.data as JsonObject
                        val json = JSONObject(jsonObject.toString())
                        val countries = json.optJSONArray(ApiConstant.Countries.NAME)
                        val states = json.optJSONArray(ApiConstant.States.NAME)
                        val cities = json.optJSONArray(ApiConstant.Cities.NAME)
                        val grounds = json.optJSONArray(ApiConstant.Grounds.NAME)
                        val extras = json.optJSONArray(ApiConstant.ExtraTypes.NAME)
                        val bowlingTypes = json.optJSONArray(ApiConstant.BowlingTypes.NAME)
                        val playingRoles = json.optJSONArray(ApiConstant.PlayingRoles.NAME)
                        val dismissTypes = json.optJSONArray(ApiConstant.DismissTypes.NAME)
                        val skills = json.optJSONArray(ApiConstant.Skills.NAME)
                        val matchNoteTypes = json.optJSONArray(ApiConstant.MatchNoteTypes.NAME)
                        val shotTypes = json.optJSONArray(ApiConstant.ShotTypes.NAME)

                        // Skills are kept as a raw JSON string in preferences rather than in a
                        // table.
                        if (skills != null) {
                            PreferenceUtil.getInstance(
                                this@LoginWithMobileOrEmailFragment.requireActivity(),
                                AppConstants.APP_PREF
                            )
                                .putString("skills", skills.toString())
                        }

                        // Countries are written with insertConflictReject; all the other tables
                        // below use plain insert.
                        if (countries != null && countries.length() > 0) {
                            val valuess = Array<ContentValues>(countries.length()) {
                                Country(
                                    countries.getJSONObject(
                                        it
                                    )
                                ).contentValue
                            }
                            NorviRex.database.insertConflictReject(NorviRexContract.CountryMaster.TABLE, valuess)
                        }

                        if (states != null && states.length() > 0) {
                            val valuess = Array<ContentValues>(states.length()) {
                                State(
                                    states.getJSONObject(
                                        it
                                    )
                                ).contentValue
                            }
                            NorviRex.database.insert(NorviRexContract.StateMaster.TABLE, valuess)
                        }

                        if (cities != null && cities.length() > 0) {
                            val valuess = Array<ContentValues>(cities.length()) {
                                City(
                                    cities.getJSONObject(
                                        it
                                    )
                                ).contentValue
                            }
                            NorviRex.database.insert(NorviRexContract.CityMaster.TABLE, valuess)
                        }

                        if (grounds != null && grounds.length() > 0) {
                            val valuess = Array<ContentValues>(grounds.length()) {
                                Ground(
                                    grounds.getJSONObject(
                                        it
                                    )
                                ).contentValue
                            }
                            NorviRex.database.insert(NorviRexContract.GroundMaster.TABLE, valuess)
                        }
                        if (extras != null && extras.length() > 0) {
                            val valuess = Array<ContentValues>(extras.length()) {
                                ExtraType(
                                    extras.getJSONObject(
                                        it
                                    )
                                ).contentValue
                            }
                            NorviRex.database.insert(NorviRexContract.ExtraType.TABLE, valuess)
                        }
                        if (bowlingTypes != null && bowlingTypes.length() > 0) {
                            val valuess = Array<ContentValues>(bowlingTypes.length()) {
                                BowlingType(
                                    bowlingTypes.getJSONObject(
                                        it
                                    )
                                ).contentValue
                            }
                            NorviRex.database.insert(NorviRexContract.BowlingType.TABLE, valuess)
                        }
                        if (playingRoles != null && playingRoles.length() > 0) {
                            val valuess = Array<ContentValues>(playingRoles.length()) {
                                PlayingRole(
                                    playingRoles.getJSONObject(
                                        it
                                    )
                                ).contentValue
                            }
                            NorviRex.database.insert(NorviRexContract.PlayingRole.TABLE, valuess)
                        }
                        if (dismissTypes != null && dismissTypes.length() > 0) {
                            val valuess = Array<ContentValues>(dismissTypes.length()) {
                                DismissType(
                                    dismissTypes.getJSONObject(
                                        it
                                    )
                                ).contentValue
                            }
                            NorviRex.database.insert(NorviRexContract.DismissType.TABLE, valuess)
                        }
                        if (matchNoteTypes != null && matchNoteTypes.length() > 0) {
                            val valuess = Array<ContentValues>(matchNoteTypes.length()) {
                                MatchNoteType(
                                    matchNoteTypes.getJSONObject(
                                        it
                                    )
                                ).contentValue
                            }
                            NorviRex.database.insert(NorviRexContract.MatchNoteType.TABLE, valuess)
                        }
                        if (shotTypes != null && shotTypes.length() > 0) {
                            val valuess = Array<ContentValues>(shotTypes.length()) {
                                ShotType(
                                    shotTypes.getJSONObject(
                                        it
                                    )
                                ).contentValue
                            }
                            NorviRex.database.insert(NorviRexContract.ShotType.TABLE, valuess)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // The request for the next page carries the page number and datetime from this
                    // reply, while serverDatetime is passed along unchanged. A JSON error above
                    // still reaches this check, so paging continues.
                    if (baseResponse!!.hasPage() && baseResponse.page.hasNextPage()) {
                        syncData(
                            udid,
                            baseResponse.page.getNextPage(),
                            baseResponse.page.datetime,
                            serverDatetime,
                            countryCode,
                            countryId
                        )
                    } else {
                        Logger.d("datetime " + baseResponse.page.getServerdatetime())
                        // The server time from the last page is stored as sync_date_time once
                        // paging ends.
                        PreferenceUtil.getInstance(
                            this@LoginWithMobileOrEmailFragment.requireActivity(),
                            AppConstants.APP_PREF
                        )
                            .putLong(
                                "sync_date_time",
                                baseResponse.page.getServerdatetime()
                            )
                        this@LoginWithMobileOrEmailFragment.gotoMainActivity(progressDialog)
                    }

                }
            })

    }

    /**
     * Closes the given dialog and the keyboard, then routes on isNewUser. New users go to
     * LoginProfileFragment, which is not added to the back stack. Returning users start a new task
     * and this activity finishes.
     */
    fun gotoMainActivity(progressDialog: ProgressDialog?) {
        Utils.hideProgress(progressDialog)
        Utils.hideKeyboard(requireActivity(), null)
        if (loginFlowData?.isNewUser == 1) {
            try {
                val fragment = LoginProfileFragment()
                val bundle = Bundle()
                bundle.putParcelable("extra_login_data", loginFlowData)
                fragment.arguments = bundle
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.activity_start_in,
                        R.anim.activity_start_out,
                        R.anim.activity_end_in,
                        R.anim.activity_end_out
                    )
                    .replace(com.norvirex.norvirex.R.id.layContainer, fragment)
                    .commitAllowingStateLoss()
            } catch (e: Exception) {

            }

        } else {

            val filterValue = if ("1".equals("1", ignoreCase = true)) {
                Intent(requireActivity(), AssociationMainActivity::class.java)
            } else {
                Utils.getIntentAfterLogin(requireActivity())
            }
            // Clearing the task means back from the next screen cannot return to the login flow.
            filterValue.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Tells the next activity whether the server reported a PIN for this user.
            filterValue.putExtra("is_set_pin", loginFlowData?.isPin == 1)
            startActivity(filterValue)
            requireActivity().finish()
        }
    }

    /**
     * Turns the button into a countdown: it stays disabled and shows mm:ss until isFinish is true.
     * For 75000 ms, minutes is 1 and seconds is 75 - 60 = 15, so the text ends in "01:15".
     */
    fun setTimerData(isFinish: Boolean, milliSecond: Long) {
        // Guards getString, which throws once the fragment is detached.
        if (!isAdded) return
        if(isFinish){
            enableResend(true)
            binding?.btnLatsPlay?.text = getString(R.string.let_s_play)
        }else {
            enableResend(false)
            binding?.btnLatsPlay?.text =
                getString(R.string.let_s_play) + " " + String.format(
                    "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(milliSecond),
                    TimeUnit.MILLISECONDS.toSeconds(milliSecond) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(milliSecond)
                    )
                )
        }
    }

    /**
     * Changes both the enabled state and the background drawable, so the button's look always
     * matches whether it can be pressed.
     */
    fun enableResend(enable: Boolean) {
        binding?.btnLatsPlay?.isEnabled = enable
        binding?.btnLatsPlay?.setBackgroundResource(if (enable) R.drawable.ripple_btn_save_corner else R.drawable.ripple_btn_secondary_corner)
    }
}
