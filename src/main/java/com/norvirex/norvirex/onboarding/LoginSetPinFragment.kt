/*
 * Collects a four-digit PIN during onboarding, sends it to the server and then moves the user on.
 * onCreateView inflates the binding, and onViewCreated reads the login flow data, sizes the PIN
 * field and wires the listeners. Typing the fourth digit clicks Next, which validates the PIN and
 * calls setPinApiCall. On failure the callback shows the server error and clears the field. On
 * success it stores PIN flags in preferences and calls gotoMainActivity. Guest users send the body
 * built by getSetPinRequest; all other users send a body keyed by the stored pseudo id.
 */
package com.norvirex.norvirex.onboarding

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
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentLoginSetPinBinding
import com.norvirex.norvirex.model.LoginFlowData
import com.norvirex.norvirex.tournament.AssociationMainActivity
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXAttention
import com.rommansabbir.animationx.animationXFade

import org.json.JSONException

class LoginSetPinFragment : Fragment() {
    /**
     * Parcelable taken from the "extra_login_data" argument. When it is absent, every isNewUser
     * check below evaluates to false.
     */
    var loginFlowData: LoginFlowData? = null
    /**
     * Set in onCreateView. Every access is null-safe, so a callback that arrives after the view is
     * gone leaves the UI untouched.
     */
    var binding: FragmentLoginSetPinBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLoginSetPinBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }

    fun initData() {
        loginFlowData = arguments?.getParcelable("extra_login_data")
        binding?.edtPinView?.isPasswordHidden = true
        try {
            val width = requireActivity().resources.displayMetrics.widthPixels
            // Each PIN box gets 21% of the screen width, using integer arithmetic: on a 1080 px
            // wide display, 1080 * 21 / 100 = 226 px.
            val widthOtp = width * 21 / 100
            binding?.edtPinView?.itemWidth = widthOtp
        } catch (e: Exception) {

        }
    }

    fun bindWidgetEventHandler() {
        // Posting defers focus and the keyboard until the field is attached and laid out.
        binding?.edtPinView?.post {
            binding?.edtPinView?.requestFocus()
            Utils.showKeyboard(requireActivity(), binding?.edtPinView)
        }

        binding?.ivBack?.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        binding?.edtPinView?.isAnimationEnable = true

        // An invalid PIN shows reset_pin_msg and shakes the field. A valid one hides the error,
        // starts the request and logs the onboarding_set_pin event; any exception from logging is
        // printed and does not stop the flow.
        binding?.btnNext?.setOnClickListener {
            if (!validate()) {
                showError(true, "", getString(R.string.reset_pin_msg), binding?.edtPinView)
            } else {
                showError(false, "", "", null)
                setPinApiCall(binding?.edtPinView?.text.toString())
                try {
                    FirebaseHelper.getInstance(requireActivity()).logEvent("onboarding_set_pin")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }


        binding?.edtPinView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                Logger.d("otp lenth " + s.length)
                // Submits automatically once the text reaches exactly four characters, so pressing
                // Next is optional. Shorter input just waits.
                if (s.length == 4) {
                    binding?.btnNext?.callOnClick()
                }
            }
        })
    }

    /**
     * A title or message passed as "" has its line hidden, so a call with title "" shows only the
     * message, and the view passed in, if any, shakes for 500 ms. With isShow false only the panel
     * is hidden; the texts keep their old values.
     */
    fun showError(isShow: Boolean, title: String, msg: String, view: View?) {
        if (isShow) {
            binding?.viewError?.root?.animationXFade("FADE_IN", 500)
            binding?.viewError?.root?.visibility = View.VISIBLE
            binding?.viewError?.tvTitle?.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
            binding?.viewError?.tvDesc?.visibility = if (msg.isEmpty()) View.GONE else View.VISIBLE
            binding?.viewError?.tvTitle?.text = title
            binding?.viewError?.tvDesc?.text = msg
            view?.animationXAttention("ATTENTION_SHAKE", 500)
        } else {
            binding?.viewError?.root?.visibility = View.GONE
        }
    }

    fun setPinApiCall(pin: String) {
        // The dialog is hidden at the start of the callback, on both the error path and the
        // success path.
        val dialog = Utils.showProgress(activity, true)
        var request = JsonObject()
        try {
            // Property names and values both go through AESUtils.encrypt. If any step throws, the
            // properties not yet added are left out.
            request.addProperty(AESUtils.encrypt("sudo_id"), AESUtils.encrypt(PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getString("key_pseudo_id")))
            request.addProperty(AESUtils.encrypt("pin"), AESUtils.encrypt(pin))
        } catch (e: Exception) {

        }

        Logger.d("request  $request")
        // Guests call setUserPinInCaseOfForgotV2 with the body from getSetPinRequest, and everyone
        // else calls setUserPinV2 with the pseudo-id body. Both calls pass the device id and the
        // app's access token.
        ApiCallManager.enqueue("set_pin", if (NorviRex.getApp().isGuestUser) NorviRex.apiClient.setUserPinInCaseOfForgotV2(Utils.udid(activity), NorviRex.getApp().accessToken, getSetPinRequest(pin)) else NorviRex.apiClient.setUserPinV2(Utils.udid(activity), NorviRex.getApp().accessToken, request), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                // On error the message is shown, the field is cleared, and focus and the keyboard
                // return so the user can retry. Clearing the field triggers afterTextChanged with
                // length 0, which does not resubmit.
                if (err != null) {
                    Logger.d("error: %s", err)
                    showError(true, "", err.getMessage(), binding?.edtPinView ?: null)
                    binding?.edtPinView?.setText("")
                    binding?.edtPinView?.post {
                        binding?.edtPinView?.requestFocus()
                        Utils.showKeyboard(requireActivity(), binding?.edtPinView)
                    }
                    return
                }

                showError(false, "", "", null)
                Logger.d("SET PIN RESPONSE: %s", response)
                // pref_is_set_pin records that a PIN now exists. key_is_first_time_user is true
                // only when loginFlowData is present and its isNewUser is 1.
                PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putBoolean("pref_is_set_pin", true)
                PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).putBoolean("key_is_first_time_user", (loginFlowData?.let { it.isNewUser == 1 } == true))
                try {
                    gotoMainActivity()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Uses loginFlowData.userId when present, otherwise the current user's id; a guest with no
     * userId gets no user_id property at all. Example: userId 42 yields the encrypted "user_id"
     * set to the encrypted "42", plus the encrypted pin.
     */
    fun getSetPinRequest(pin: String): JsonObject {
        val jsonObject = JsonObject()
        try {
            if (loginFlowData?.userId != null)
                jsonObject.addProperty(AESUtils.encrypt("user_id"), AESUtils.encrypt(loginFlowData?.userId.toString()))
            else {
                if (!NorviRex.getApp().isGuestUser)
                    jsonObject.addProperty(AESUtils.encrypt("user_id"), AESUtils.encrypt(NorviRex.getApp().currentUser.userId.toString()))
            }

            jsonObject.addProperty(AESUtils.encrypt("pin"), AESUtils.encrypt(pin))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Logger.d("request $jsonObject")
        return jsonObject
    }

    fun gotoMainActivity() {

        // New users (isNewUser == 1) open AssociationMainActivity with cityId. The new-task and
        // clear-task flags drop the onboarding screens, and this activity finishes. Everyone else
        // simply pops this fragment.
        if (loginFlowData?.let { it.isNewUser == 1 } == true) {
            if ("1".equals("1", true)) {
                val intent = Intent(requireActivity(), AssociationMainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtra("cityId", loginFlowData?.cityId)
                startActivity(intent)
                requireActivity().finish()
            } else {
                requireActivity().supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.activity_start_in, R.anim.activity_start_out, R.anim.activity_end_in, R.anim.activity_end_out)
                    .replace(R.id.layContainer, LoginWelcomeFragment())
                    .addToBackStack("verification")
                    .commitAllowingStateLoss()
            }
        } else {
            requireActivity().supportFragmentManager.popBackStack()
        }

    }

    fun validate(): Boolean {
        // Accepts text of exactly four characters.
        return !(Utils.isEmptyString(binding?.edtPinView?.text.toString()) || binding?.edtPinView?.text.toString().length != 4)
    }

}
