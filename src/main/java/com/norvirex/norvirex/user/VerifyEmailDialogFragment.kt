/*
 * Runs a two-step email verification dialog: with type 1 it takes an email address and asks the
 * server to send an OTP, and with type 2 it takes that OTP and verifies it. A successful send does
 * not change the current dialog; it opens a new non-cancelable type-2 instance carrying the
 * entered address and dismisses itself. A successful verify writes the address into the current
 * user, stores it through loginUser and the UserMaster table, updates whichever host activity is
 * showing, and dismisses. dialogType and emailId survive recreation through the saved-instance
 * Bundle. While resumed, a local broadcast receiver drives the resend countdown.
 */
package com.norvirex.norvirex.user

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager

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
import com.norvirex.norvirex.database.NorviRexContract.UserMaster
import com.norvirex.norvirex.databinding.RawDialogVerifyEmailBinding
import com.norvirex.norvirex.model.User
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.util.concurrent.TimeUnit

class VerifyEmailDialogFragment : DialogFragment() {

    /**
     * Selects the card to show: 1 shows the send-OTP card and 2 shows the verify card. With any
     * other value initData leaves both cards as the layout defines them.
     */
    private var dialogType: Int = 0
    internal var user: User? = null
    var binding: RawDialogVerifyEmailBinding? = null
    /**
     * Minutes and seconds, each padded to two digits; mMessageReceiver uses it for the countdown
     * text.
     */
    val FORMAT = "%02d:%02d"
    /**
     * Address the OTP was sent to, set through newInstance. It is the email sent in the verify
     * request and the value written to the user on success.
     */
    var emailId: String = ""

    fun setDialogType(dialogType: Int) {
        this.dialogType = dialogType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle)
        // setDialogType and newInstance set plain fields, not fragment arguments. A recreated
        // fragment would therefore come back with type 0 and an empty email unless they are
        // restored here.
        savedInstanceState?.let {
            dialogType = it.getInt("dialogType", dialogType)
            emailId = it.getString("emailId") ?: emailId
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("dialogType", dialogType)
        outState.putString("emailId", emailId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clears the default window background so only the inflated layout shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = RawDialogVerifyEmailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here makes every later binding?. access a no-op once the view is
        // gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()
        bindWidgetEventHandler()
    }

    fun initData() {
        // Guests keep user null, so the email and country-code reads below use null.
        if (!NorviRex.getApp().isGuestUser) {
            user = NorviRex.getApp().currentUser
        }

        binding?.let {
            if (dialogType == 1) {
                it.cardSendOTP.visibility = View.VISIBLE
                it.cardVerifyOTP.visibility = View.GONE
                it.edtEmail.setText(user?.email)
                // A user with a null or empty email sees the add-and-verify title; otherwise the
                // verify title.
                it.tvTitle.setText(getString(if (user?.email.isNullOrEmpty()) R.string.add_verify_your_email else R.string.verify_your_email))
            } else if (dialogType == 2) {
                it.cardSendOTP.visibility = View.GONE
                it.cardVerifyOTP.visibility = View.VISIBLE
                // Resend starts greyed out and disabled until the receiver gets the finish signal.
                enableResend(false)
                it.tvEmailId.text = emailId
                // Starts the app-level timer whose ticks this dialog receives through
                // mMessageReceiver.
                NorviRex.getApp().setTimer(user?.countryCode)
            }
        }
    }

    fun verifyUserEmailOtp() {
        val dialog = Utils.showProgress(activity, true)
        val requestParams = JsonObject()
        // Each key name and each value passes through AESUtils.encrypt before it goes into the
        // JSON body.
        requestParams.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(user?.countryCode))
        requestParams.addProperty(AESUtils.encrypt("email"), AESUtils.encrypt(emailId))
        // The trim predicate drops leading and trailing characters whose code is at or below a
        // space.
        requestParams.addProperty(AESUtils.encrypt("otp"), AESUtils.encrypt(binding?.etCode?.text.toString().trim { it <= ' ' }))
        requestParams.addProperty(AESUtils.encrypt("sudo_id"), AESUtils.encrypt(PreferenceUtil.getInstance(activity,AppConstants.APP_PREF).getString("key_pseudo_id")))
        Logger.d("verifyUserEmailOtp  $requestParams")
        ApiCallManager.enqueue("verifyUserEmailOtp", NorviRex.apiClient.verifyUserEmailOtpV2(Utils.udid(activity), NorviRex.getApp().accessToken, requestParams), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (err != null) {
                    Logger.d("verifyUserEmailOtp err " + err)
                    Utils.showToast(activity, err.message, 1, false)
                    return
                }
                val jsonObject = response?.jsonObject
                Logger.d("verifyUserEmailOtp JSON $jsonObject")
                Utils.showToast(activity, jsonObject?.optString("message"), 2, false)

                // If activity is null, neither type check matches and no host view is updated.
                activity.let {
                    if (it is NewsFeedActivity) {
                        it.setEmailGone()
                    } else if (it is UserProfileActivityKt) {
                        it.binding?.lnrVerifyEmail?.visibility = View.GONE
                        it.binding?.tvEmail?.text = emailId
                    }
                }

                // The success path updates the user in three places: the in-memory email, the
                // stored login JSON and a row inserted into the UserMaster table.
                val successUser = NorviRex.getApp().currentUser
                successUser.email = emailId
                NorviRex.getApp().loginUser(successUser.toJson())
                NorviRex.getApp().database.insert(UserMaster.TABLE, successUser.contentValue)

                // When the host is the edit-profile screen, it returns RESULT_OK and closes.
                if (activity is EditUserProfileActivityKt) {
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }

                // Analytics failures are caught so they cannot stop the dismiss below.
                try {
                    FirebaseHelper.getInstance(activity)
                        .logEvent("verify_email_complete","email_id",emailId,"email_user_id",successUser.userId.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                dismiss()
            }
        })
    }

    companion object {
        fun newInstance(dialogType: Int, emailId: String): VerifyEmailDialogFragment {
            val frag = VerifyEmailDialogFragment()
            frag.setDialogType(dialogType)
            frag.emailId = emailId
            return frag
        }
    }

    /**
     * Enabling shows the button in the link colour and hides the timer. Disabling greys the button
     * and shows the timer but leaves the button's visibility unchanged.
     */
    fun enableResend(enable: Boolean) {
        binding?.let {
            if (enable) {
                it.btnResend.visibility = View.VISIBLE
                it.btnResend.setTextColor(ContextCompat.getColor(requireActivity(), R.color.red_link))
                it.btnResend.isEnabled = true
                it.tvTimer.visibility = View.GONE
            } else {
                it.btnResend.setTextColor(ContextCompat.getColor(requireActivity(), R.color.gray_divider))
                it.btnResend.isEnabled = false
                it.tvTimer.visibility = View.VISIBLE
            }
        }
    }

    fun bindWidgetEventHandler() {
        binding?.let {
            // On the send card both the negative and close buttons dismiss; the positive button
            // sends an OTP only after validate passes.
            it.btnNegative.setOnClickListener { dismiss() }
            it.btnPositive.setOnClickListener {
                if (validate()) {
                    sendUserEmailOTP()
                }
            }

            it.btnClose.setOnClickListener { dismiss() }
            it.btnVerify.setOnClickListener {
                // The OTP request goes out only when this check passes. Otherwise focus moves to
                // the email field and a toast asks for the code.
                if (!Utils.isEmpty(binding?.etCode)) {
                    binding?.edtEmail?.requestFocus()
                    Utils.showToast(activity, getString(R.string.title_otp_enter),
                            1,
                            true)
                    return@setOnClickListener
                }

                verifyUserEmailOtp()
            }

            it.btnResend.setOnClickListener { resendOtpViaEmail() }
        }
    }

    /**
     * Returns false and focuses the email field with a toast when Utils.isEmailValid rejects the
     * text.
     */
    fun validate(): Boolean {
        val email = binding?.edtEmail?.text

        return if (!Utils.isEmailValid(email.toString())) {
            binding?.edtEmail?.requestFocus()
            Utils.showToast(activity, getString(R.string.error_please_enter_valid_email),
                    1,
                    true)
            false
        } else
            true
    }

    fun sendUserEmailOTP() {
        val dialog = Utils.showProgress(activity, true)
        val requestParams = JsonObject()
        requestParams.addProperty(AESUtils.encrypt("email"), AESUtils.encrypt(binding?.edtEmail?.text.toString()))
        requestParams.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(user?.countryCode))
        ApiCallManager.enqueue("sendUserEmailOTP", NorviRex.apiClient.sendUserEmailOTPV2(Utils.udid(activity), NorviRex.getApp().accessToken, requestParams), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (err != null) {
                    Logger.d("sendUserEmailOTP err " + err)
                    Utils.showToast(activity, err.message, 1, false)
                    return
                }
                val jsonObject = response?.jsonObject
                Logger.d("sendUserEmailOTP JSON $jsonObject")
                Utils.showToast(activity, jsonObject?.optString("message"),
                        2, false)
                // Before the verify step, the entered address is already stored on the current
                // user and passed to loginUser.
                user = NorviRex.getApp().currentUser
                user?.email = binding?.edtEmail?.text.toString()
                NorviRex.getApp().loginUser(user?.toJson())
                // The next step is a new instance, not a state change, so the typed address goes
                // through newInstance as its emailId.
                val fragment = newInstance(2, binding?.edtEmail?.text.toString())
                // A non-cancelable dialog ignores back presses and outside touches; btnClose
                // dismisses it.
                fragment.isCancelable = false
                val fm = activity?.supportFragmentManager
                fm?.let { fragment.show(fm, "fragment_alert") }
                dismiss()
            }
        })
    }

    fun resendOtpViaEmail() {
        val dialog = Utils.showProgress(activity, true)
        val requestParams = JsonObject()
        // Unlike the other two requests, only this one wraps the encryption in a try. A failure
        // leaves the body partly filled, and the call is still sent.
        try {
           requestParams.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(user?.countryCode))
           // Resend uses the email held on user, not emailId.
           requestParams.addProperty(AESUtils.encrypt("email"), AESUtils.encrypt(user?.email))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This is the only one of the three calls that passes no access token.
        ApiCallManager.enqueue("resendOtpViaEmail", NorviRex.apiClient.resendOtpViaEmailV2(Utils.udid(activity), requestParams), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (err != null) {
                    Logger.d("resendOtpViaEmail err " + err)
                    Utils.showToast(activity, err.message, 1, false)
                    return
                }
                val jsonObject = response?.jsonObject
                Logger.d("resendOtpViaEmail JSON $jsonObject")
                Utils.showToast(activity, jsonObject?.optString("message"),
                        2, false)
            }
        })
    }

    /**
     * commitAllowingStateLoss lets show run after the host has saved its state, where a plain
     * commit throws. Any other exception is printed and the dialog is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cancels each request by the same tag it was enqueued under, whichever step this instance is
     * on.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("sendUserEmailOTP")
        ApiCallManager.cancelCall("verifyUserEmailOtp")
        ApiCallManager.cancelCall("resendOtpViaEmail")
        super.onStop()
    }

    /**
     * The receiver is registered only between onResume and onPause. Ticks sent while the dialog is
     * paused are not received, so the countdown text stays stale until the next tick after resume.
     */
    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(mMessageReceiver, IntentFilter("intent_filter_timer_data"))
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(mMessageReceiver)
    }

    // Receives the resend countdown ticks and the finish signal from the app-level timer
    val mMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A finish broadcast stops the app timer and re-enables resend; any other broadcast is
            // treated as a tick carrying the remaining milliseconds.
            val isFinishActivity = intent.getBooleanExtra("isFinishActivity", false)
            val time = intent.getLongExtra("extra_time_stamp", 0)

            if (isFinishActivity) {
                NorviRex.getApp().cancelTimer()

                enableResend(true)
            } else {
                // For example, 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, shown as
                // "(02:05)". A missing extra defaults to 0 and shows "(00:00)".
                binding?.let {
                    it.tvTimer.text = ("(" + String.format(FORMAT,
                            TimeUnit.MILLISECONDS.toMinutes(time),
                            TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(
                                    TimeUnit.MILLISECONDS.toMinutes(time)))) + ")"
                }
            }
        }
    }
}
