/*
 * Signs in a returning user with a four-digit PIN, or starts a PIN reset by requesting an OTP. The
 * LoginFlowData passed in the fragment arguments picks the path: the MOBILE login type sends the
 * country code and mobile number, and any other type sends the email. Both requests build a
 * JsonObject whose keys and values are each passed through AESUtils.encrypt, then queue it with
 * ApiCallManager, and a CallbackAdapter handles the reply. A successful sign-in stores the user,
 * sets preferences, queues a metadata sync job and starts a fresh task. A successful OTP request
 * moves on to LoginOTPVerificationFragment, and errors from either call appear in the inline error
 * view.
 */
package com.norvirex.norvirex.onboarding

import android.app.ProgressDialog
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
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.databinding.FragmentLoginWithPinBinding
import com.norvirex.norvirex.model.LoginFlowData
import com.norvirex.norvirex.model.User
import com.norvirex.norvirex.tournament.AssociationMainActivity
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXAttention
import com.rommansabbir.animationx.animationXFade

import retrofit2.Call

class LoginWithPinFragment : Fragment() {
    /**
     * Set in onCreateView, so it is null before the view exists; every access uses safe calls for
     * that reason.
     */
    var binding: FragmentLoginWithPinBinding? = null
        private set
    /**
     * Read from the arguments in initData, and it drives every mobile-or-email choice in this
     * fragment.
     */
    var loginFlowData: LoginFlowData? = null
        private set
    /**
     * Holds the dialog opened in loginApiCall so that both the response callback and
     * startSyncServiceJob can hide it.
     */
    var progressDialog: ProgressDialog? = null
        private set
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLoginWithPinBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The data must be loaded before the handlers are bound, because the title and the request
        // bodies read loginFlowData.
        initData()
        bindWidgetEventHandler()
    }

    fun initData() {
        loginFlowData = arguments?.getParcelable("extra_login_data")
        // A missing user name falls back to an empty string rather than printing "null" in the
        // greeting.
        binding?.tvTitle?.text = getString(R.string.welcome_back_user, loginFlowData?.userName?:"")
        binding?.edtPinView?.isPasswordHidden = true
        try {
            val screenWidth = requireActivity().resources.displayMetrics.widthPixels
            // Each PIN cell is 21 percent of the screen width, using integer math; a 1080 px
            // screen gives 1080 * 21 / 100 = 226 px per cell.
            val itemWidthNew = ((screenWidth * 21) / 100)
            binding?.edtPinView?.setItemWidth(itemWidthNew)
        } catch (e: Exception) {
            // empty error handler
        }

    }

    fun bindWidgetEventHandler() {
        // Posting waits until the PIN view is laid out, so the keyboard can attach to it.
        binding?.edtPinView?.post {
            Utils.showKeyboard(requireContext(),binding?.edtPinView)
            binding?.edtPinView?.requestFocus()
        }
        binding?.ivBack?.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
        binding?.btnForgotPin?.setOnClickListener {
            forgotPinOtpSend()
        }

        // This is the single submit path, used both by a tap and by the automatic click once four
        // digits are typed.
        binding?.btnNext?.setOnClickListener {
            if (!validate()) {
                showError(true,  "", getString(R.string.error_set_pin_msg), binding?.edtPinView)
                return@setOnClickListener
            }
            loginApiCall(binding?.edtPinView?.text.toString())
        }

        binding?.edtPinView?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Only the length is checked here, and validate runs again inside the click handler.
            override fun afterTextChanged(s: Editable) {
                Logger.d("otp lenth " + s.length)
                // A complete 4-digit PIN submits automatically
                if (s.length == 4) {
                    binding?.btnNext?.callOnClick()
                }
            }
        })
    }

    /**
     * Passing isShow false hides the whole error view. Otherwise the title and description rows
     * are hidden when their text is null or empty, and the given view, if any, is shaken to draw
     * attention.
     */
    fun showError(isShow: Boolean, title: String?, msg: String?, view: View?) {
        if (isShow) {
            binding?.viewError?.root?.animationXFade("FADE_IN", 500)
            binding?.viewError?.root?.visibility = View.VISIBLE
            binding?.viewError?.tvTitle?.visibility =
                if ((title == null || title.isEmpty())) View.GONE else View.VISIBLE
            binding?.viewError?.tvDesc?.visibility =
                if ((msg == null || msg.isEmpty())) View.GONE else View.VISIBLE
            binding?.viewError?.tvTitle?.text = title
            binding?.viewError?.tvDesc?.text = msg
            if (view != null) {
                view.animationXAttention("ATTENTION_SHAKE", 500)
            }
        } else {
            binding?.viewError?.root?.visibility = View.GONE
        }
    }

    /**
     * The PIN must be non-empty and exactly four characters long; for example, "123" fails and
     * "1234" passes.
     */
    fun validate(): Boolean {
        return (!Utils.isEmptyString(binding?.edtPinView?.text.toString())
                && binding?.edtPinView?.text.toString().length == 4)
    }

    fun loginApiCall(pin: String) {
        // Clears any earlier error before a new attempt.
        showError(false,  "", "", null)
        val number: String =
            getString(R.string.phone_number_with_country_code, loginFlowData?.country?.countryCode, loginFlowData?.mobile)
        // Any login type other than MOBILE, including null, is treated as email. This only changes
        // which address appears in the progress message.
        val address = if (loginFlowData?.loginType!=null && loginFlowData?.loginType == Utils.LoginType.MOBILE) {
            number
        } else {
            loginFlowData?.email
        }
        // The dialog is not cancelable, so the user cannot act again until the callback hides it.
        progressDialog =
            Utils.showProgress(
                requireActivity(),
                getString(R.string.msg_verify_phone, address),
                false
            )

        val loginUserCall: Call<JsonObject> =
            if (loginFlowData?.loginType!=null && loginFlowData?.loginType == Utils.LoginType.MOBILE) {
                // The mobile body sends the stored pseudo id, the country code, the mobile number
                // and the PIN.
                val jsonObject = JsonObject()
                try {
                    jsonObject.addProperty(
                        AESUtils.encrypt("sudo_id"),
                        AESUtils.encrypt(
                            PreferenceUtil.getInstance(
                                requireActivity(),
                                AppConstants.APP_PREF
                            ).getString(
                                "key_pseudo_id"
                            )
                        )
                    )
                    jsonObject.addProperty(
                        AESUtils.encrypt("country_code"),
                        AESUtils.encrypt(loginFlowData?.country?.countryCode)
                    )
                    jsonObject.addProperty(
                        AESUtils.encrypt("mobile"),
                        AESUtils.encrypt(loginFlowData?.mobile)
                    )
                    jsonObject.addProperty(AESUtils.encrypt("pin"), AESUtils.encrypt(pin))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                NorviRex.apiClient.signinWithPinV2(
                    Utils.udid(requireActivity()),
                    jsonObject
                )
            } else {
                // The email body sends the same fields as the mobile body, plus the email address.
                val jsonObject = JsonObject()
                try {
                    jsonObject.addProperty(
                        AESUtils.encrypt("sudo_id"),
                        AESUtils.encrypt(
                            PreferenceUtil.getInstance(
                                requireActivity(),
                                AppConstants.APP_PREF
                            ).getString(
                                "key_pseudo_id"
                            )
                        )
                    )
                    jsonObject.addProperty(
                        AESUtils.encrypt("country_code"),
                        AESUtils.encrypt(loginFlowData?.country?.countryCode)
                    )
                    jsonObject.addProperty(
                        AESUtils.encrypt("mobile"),
                        AESUtils.encrypt(loginFlowData?.mobile)
                    )
                    jsonObject.addProperty(
                        AESUtils.encrypt("email"),
                        AESUtils.encrypt(loginFlowData?.email)
                    )
                    jsonObject.addProperty(AESUtils.encrypt("pin"), AESUtils.encrypt(pin))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                NorviRex.apiClient.signinWithPinEmailV2(
                    Utils.udid(requireActivity()),
                    jsonObject
                )
            }

        // Requests are queued under the tag "sign_in", and the reply arrives in onApiResponse with
        // either err or pBaseResponse set.
        ApiCallManager.enqueue("sign_in", loginUserCall, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, pBaseResponse: BaseResponse?) {
                // The dialog is hidden first, so it closes on both the error path and the success
                // path.
                Utils.hideProgress(progressDialog)
                if (err != null) {
                    Logger.d("signinWithPin: %s", err)
                    showError(true,  "", err.message, binding?.edtPinView)
                    // On failure the typed PIN is cleared and focus returns to the field, so the
                    // user can type it again straight away.
                    binding?.edtPinView?.setText("")
                    binding?.edtPinView?.post {
                        binding?.edtPinView?.requestFocus()
                        Utils.showKeyboard(requireActivity(),binding?.edtPinView)
                    }
                    return
                }
                // Everything after this point runs only on success.
                Utils.hideKeyboard(requireContext(),binding?.edtPinView)
                try {
                    FirebaseHelper.getInstance(requireActivity())
                        .logEvent(
                            "log_in",
                            *arrayOf(
                                "item_name", "PIN",
                                "IS_EMAIL", if (loginFlowData?.loginType!=null && loginFlowData?.loginType == Utils.LoginType.MOBILE) "false" else "true",
                                "is_new", "false",
                            )
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Stops the app-level timer held by the NorviRex application.
                NorviRex.getApp().cancelTimer()
                Logger.d("signinWithPin: %s", pBaseResponse)
                val data = pBaseResponse!!.data as JsonObject

                // The access token is kept together with the user data
                data.addProperty("access_token", pBaseResponse.accessToken)

                // The same data property is passed here after the access token has been added to
                // data.
                NorviRex.getApp().loginUser(pBaseResponse.data as JsonObject)

                val user = User.fromJson(data)
                Utils.logUserData(requireActivity())
                // The parsed user is written to the UserMaster table.
                NorviRex.database.insert(
                    NorviRexContract.UserMaster.TABLE,
                    user.contentValue
                )

                // Marks the PIN as set, so later launches know that this account has a PIN.
                PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).putBoolean(
                    "pref_is_set_pin", true
                )
                // This is true only when isNewUser equals 1; null or any other value stores false.
                PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).putBoolean(
                    "key_is_first_time_user", loginFlowData?.isNewUser!=null && loginFlowData?.isNewUser == 1
                )
                // This call also hides the progress dialog and leaves for the main screen.
                startSyncServiceJob()
            }
        })
    }

    /**
     * Queues the metadata sync work before navigating away, so the job is enqueued while the
     * activity still exists.
     */
    fun startSyncServiceJob() {
        val intent = Intent(requireActivity(), MetaDataIntentJobService::class.java)
        MetaDataIntentJobService.enqueueWork(requireActivity(), intent)
        Utils.hideProgress(progressDialog)
        gotoMainActivity()
    }

    fun gotoMainActivity() {
        Utils.hideKeyboard(requireActivity(),binding?.edtPinView)
        val intent: Intent = if ("1".equals(
                "1",
                ignoreCase = true
            )
        ) {
            Intent(requireActivity(), AssociationMainActivity::class.java)
        } else {
            Utils.getIntentAfterLogin(requireActivity())
        }
        // Clearing the task and starting a new one drops the onboarding screens, so Back does not
        // return to the PIN screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        // Finishes the hosting onboarding activity, because the new task has replaced it.
        requireActivity().finish()
    }

    /**
     * Requests a new OTP for the same account: the mobile path sends the country code and mobile
     * number, and the email path sends the country code and email.
     */
    fun forgotPinOtpSend() {
        showError(false,  "", "", null)

        val call: Call<JsonObject> = if (loginFlowData?.loginType!=null && loginFlowData?.loginType == Utils.LoginType.MOBILE) {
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
            } catch (e: Exception) {
                e.printStackTrace()
            }
            NorviRex.apiClient.resendOtpV2(Utils.udid(requireActivity()), jsonObject)
        } else {
            val jsonObject = JsonObject()
            try {
                jsonObject.addProperty(
                    AESUtils.encrypt("country_code"),
                    AESUtils.encrypt(loginFlowData?.country?.countryCode)
                )
                jsonObject.addProperty(
                    AESUtils.encrypt("email"),
                    AESUtils.encrypt(loginFlowData?.email)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            NorviRex.apiClient.resendOtpViaEmailV2(Utils.udid(requireActivity()), jsonObject)
        }
        // Queued under the tag "resend_otp". Errors show only the message, because no view is
        // passed to shake.
        ApiCallManager.enqueue("resend_otp", call, object :
            CallbackAdapter() {
            override fun onApiResponse(
                err: ErrorResponse?,
                pBaseResponse: BaseResponse?
            ) {
                if (err != null) {
                    Logger.d("ERROR $err")
                    showError(true,  "", err.message, null)
                    return
                }

                Logger.d("otp response: %s$pBaseResponse")
                val jsonObject = pBaseResponse!!.data as JsonObject
                // The server's text message is read from the response data, to look for a code in
                // it.
                val message = jsonObject["message"].asString
                try {
                    val fragment: Fragment =
                        LoginOTPVerificationFragment()
                    val args = Bundle()
                    // Flags the flow as a PIN reset, so the verification screen receives this
                    // state through the shared LoginFlowData.
                    loginFlowData?.isPinForgot = 1

                    // Pre-fill the OTP when the message contains a 5-digit code
                    val extractNumbers = Utils.findTextWithRegex(message, "\\d{5}")
                    if (extractNumbers!=null) {
                        loginFlowData?.otpValue = extractNumbers
                    }
                    args.putParcelable(
                        "extra_login_data",
                        loginFlowData
                    )
                    fragment.arguments = args

                    // The verification screen replaces this one in layContainer and is added to
                    // the back stack as "verification", so Back returns here. Using
                    // commitAllowingStateLoss lets the commit go ahead even if the callback
                    // arrives after the activity state is saved.
                    requireActivity().supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.activity_start_in,
                            R.anim.activity_start_out,
                            R.anim.activity_end_in,
                            R.anim.activity_end_out
                        )
                        .replace(R.id.layContainer, fragment).addToBackStack("verification")
                        .commitAllowingStateLoss()
                } catch (e: Exception) {
                    e.printStackTrace()
                    showError(true,  "", e.message, null)
                }
            }
        })
    }


}
