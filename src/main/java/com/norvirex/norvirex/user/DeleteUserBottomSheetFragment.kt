/*
 * Runs an account-deletion flow inside a bottom sheet: the user enters the mobile number or email
 * of the current account, requests an OTP, verifies it, then confirms removal. Each step sends a
 * request through ApiCallManager and, on success, switches which layout group is visible:
 * lnrGetOtp, then lnrEnterOtp, then lnrConfirm, then lnrMessageView. After each OTP send an
 * app-level timer is started, and its ticks reach the fragment through a local broadcast receiver
 * that is registered only between onResume and onPause. Once removal succeeds, isDeleted makes
 * every later dismissal finish the host activity with RESULT_OK.
 */
package com.norvirex.norvirex.user

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.DeleteUserBottomSheetDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.util.concurrent.TimeUnit

class DeleteUserBottomSheetFragmentKt : BottomSheetDialogFragment() {

    /**
     * Holds the view binding from onCreateView until onDestroyView. Callbacks use safe calls on it
     * because a response can arrive after the view is gone.
     */
    var binding: DeleteUserBottomSheetDialogBinding? = null
    /**
     * Two zero-padded fields, minutes then seconds, used by the timer receiver to build labels
     * such as "(02:05)".
     */
    val FORMAT = "%02d:%02d"
    /**
     * Set only by removeUserProfile, on success or on error code 17077. onDismiss reads it to
     * decide whether to close the host activity.
     */
    var isDeleted = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the app's bottom sheet style, so the theme read in onCreateDialog is this style.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The internal sheet view exists only after the dialog is shown, so the expand step runs
        // in the show listener and not right after the dialog is built.
        dialog.setOnShowListener {
            val sheetDialog = it as BottomSheetDialog
            val bottomSheetInternal =
                sheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheetInternal != null) {
                val behavior = BottomSheetBehavior.from(bottomSheetInternal)
                // Opens the sheet fully at once, not at its collapsed peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created here and not in onViewCreated because bindWidgetEventHandler
        // needs it to exist.
        binding = DeleteUserBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold destroyed views. Later callbacks then
        // update nothing, because their binding?. calls become no-ops.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindWidgetEventHandler()
    }

    /**
     * Connects each button to one step of the flow. The button for the next step is only reachable
     * after the layout group for the previous step has been shown.
     */
    fun bindWidgetEventHandler() {
        binding?.apply {
            btnGetOtp.setOnClickListener {

                if (validateInput()) {
                    sendDeleteUserOTP()

                }
            }

            // Resend skips validateInput and reuses whatever etEmailOrMobile holds now.
            btnResendCode.setOnClickListener {
                resendDeleteUserOTP()
            }

            btnVerifyOtp.setOnClickListener {

                if (validateOTP()) {
                    verifyDeleteUserOTP()
                }
            }

            btnConfirmDelete.setOnClickListener {
                removeUserProfile()
            }
            btnNotNow.setOnClickListener {
               dismiss()
            }
            // Shown in the final message view: closes the host with RESULT_OK and stops the shared
            // resend timer before the sheet goes away.
            btnOk.setOnClickListener {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
                NorviRex.getApp().cancelTimer()
                dismiss()
            }


        }
    }

    /**
     * Checks the code field through Utils.isEmpty. It shows a toast and returns false to block
     * verifyDeleteUserOTP.
     */
    fun validateOTP(): Boolean {
        if (!Utils.isEmpty(binding?.etCode)) {
            Utils.showToast(activity, getString(R.string.please_enter_verification_code), Toast.LENGTH_LONG, false)
            return false
        }

        return true
    }

    fun validateInput(): Boolean {

        if (binding?.etEmailOrMobile?.text.toString() != NorviRex.getApp().currentUser.mobile && binding?.etEmailOrMobile?.text.toString() != NorviRex.getApp().currentUser.email) {
            Utils.showToast(activity, getString(R.string.invalid_mobile_number_email_msg), Toast.LENGTH_LONG, false)
            return false
        }

        return true
    }

    /**
     * This method is used to send OTP to delete user account
     *
     */
    fun sendDeleteUserOTP() {
        // The progress dialog is hidden only inside the response callback, after the isAdded
        // check.
        val progressDialog = Utils.showProgress(activity, true)
        val params = JsonObject()
        if (binding != null) {
            params.addProperty("country_code", NorviRex.getApp().currentUser.countryCode)
            params.addProperty("country_id", NorviRex.getApp().currentUser.countryId)
            params.addProperty("email", if (TextUtils.isDigitsOnly(binding?.etEmailOrMobile?.text.toString())) "" else binding?.etEmailOrMobile?.text.toString())
            params.addProperty("mobile", if (TextUtils.isDigitsOnly(binding?.etEmailOrMobile?.text.toString())) binding?.etEmailOrMobile?.text.toString() else "")
            params.addProperty("is_contain_email", if (TextUtils.isDigitsOnly(binding?.etEmailOrMobile?.text.toString())) 0 else 1)

        }

        Logger.d("sendDeleteUserOTP Request $params")
        val call = NorviRex.apiClient.sendDeleteUserOTP(Utils.udid(activity), NorviRex.getApp().accessToken, params)
        ApiCallManager.enqueue("sendDeleteUserOTP", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
              // Responses that arrive after the fragment is detached stop here, so no getString or
              // view work runs without a host.
              if (!isAdded)
                  return
                Utils.hideProgress(progressDialog)
              if (err != null) {
                  Logger.d("sendDeleteUserOTP err $err")
                  Utils.showToast(activity, err.message, Toast.LENGTH_LONG, false)
                  return
              }

                Logger.d("sendDeleteUserOTP JSON ${response?.jsonObject}")
                binding?.lnrGetOtp?.visibility = View.GONE
                binding?.lnrEnterOtp?.visibility = View.VISIBLE
                // Greys out and disables resend and shows the countdown label. The broadcast
                // receiver turns resend back on when the timer reports that it has finished.
                enableResend(false)
                NorviRex.getApp().setTimer(NorviRex.getApp().currentUser?.countryCode)
                // Takes the text matched by the five-digit pattern in the server message. When the
                // helper returns one, it is prefilled into the code field.
                val otp = Utils.findTextWithRegex(response?.jsonObject?.optString("message"), "\\d{5}")
                if (otp != null) {
                    binding?.etCode?.setText(otp)
                }

            }

        })

    }

    /**
     * This method is used to resend OTP to delete user account
     *
     */
    fun resendDeleteUserOTP() {
        // Builds the same country, email, mobile and is_contain_email body as sendDeleteUserOTP.
        // On success it restarts the timer and prefills the code the same way.
        val progressDialog = Utils.showProgress(activity, true)
        val params = JsonObject()
        params.addProperty("country_code", NorviRex.getApp().currentUser.countryCode)
        params.addProperty("country_id", NorviRex.getApp().currentUser.countryId)
        if (binding != null) {
            params.addProperty("email", if (TextUtils.isDigitsOnly(binding?.etEmailOrMobile?.text.toString())) "" else binding?.etEmailOrMobile?.text.toString())
            params.addProperty("mobile", if (TextUtils.isDigitsOnly(binding?.etEmailOrMobile?.text.toString())) binding?.etEmailOrMobile?.text.toString() else "")
            params.addProperty("is_contain_email", if (TextUtils.isDigitsOnly(binding?.etEmailOrMobile?.text.toString())) 0 else 1)
        }

        Logger.d("sendDeleteUserOTP Request $params")
        val call = NorviRex.apiClient.resendDeleteUserOTP(Utils.udid(activity), NorviRex.getApp().accessToken, params)
        ApiCallManager.enqueue("resendDeleteUserOTP", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
              if (!isAdded)
                  return
                Utils.hideProgress(progressDialog)
              if (err != null) {
                  Logger.d("resendDeleteUserOTP err $err")
                  Utils.showToast(activity, err.message, Toast.LENGTH_LONG, false)
                  return
              }

                Logger.d("resendDeleteUserOTP JSON $response")
                binding?.lnrGetOtp?.visibility = View.GONE
                binding?.lnrEnterOtp?.visibility = View.VISIBLE
                enableResend(false)
                NorviRex.getApp().setTimer(NorviRex.getApp().currentUser?.countryCode)
                val otp = Utils.findTextWithRegex(response?.jsonObject?.optString("message"), "\\d{5}")
                if (otp != null) {
                    binding?.etCode?.setText(otp)
                }

            }

        })

    }

    /**
     * This method is used to verify OTP to delete user account
     *
     */
    fun verifyDeleteUserOTP() {
        val progressDialog = Utils.showProgress(activity, true)
        val params = JsonObject()

        if (binding != null) {
            // The OTP is sent together with the same identity fields used to request it.
            params.addProperty("otp", binding?.etCode?.text.toString())
            params.addProperty("country_code", NorviRex.getApp().currentUser.countryCode)
            params.addProperty("country_id", NorviRex.getApp().currentUser.countryId)
            params.addProperty("email", if (TextUtils.isDigitsOnly(binding?.etEmailOrMobile?.text.toString())) "" else binding?.etEmailOrMobile?.text.toString())
            params.addProperty("mobile", if (TextUtils.isDigitsOnly(binding?.etEmailOrMobile?.text.toString())) binding?.etEmailOrMobile?.text.toString() else "")
            params.addProperty("is_contain_email", if (TextUtils.isDigitsOnly(binding?.etEmailOrMobile?.text.toString())) 0 else 1)
        }

        Logger.d("sendDeleteUserOTP Request $params")
        val call = NorviRex.apiClient.verifyDeleteUserOTP(Utils.udid(activity), NorviRex.getApp().accessToken, params)
        ApiCallManager.enqueue("verifyDeleteUserOTP", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
              if (!isAdded)
                  return
                Utils.hideProgress(progressDialog)
              if (err != null) {
                  Logger.d("verifyDeleteUserOTP err $err")
                  Utils.showToast(activity, err.message, Toast.LENGTH_LONG, false)
                  return
              }

                Logger.d("verifyDeleteUserOTP JSON ${response?.jsonObject}")
                // After a successful verification, only the confirm group stays visible, so
                // btnConfirmDelete becomes reachable.
                if (binding != null) {
                    binding?.apply {
                        lnrGetOtp.visibility = View.GONE
                        lnrEnterOtp.visibility = View.GONE
                        lnrConfirm.visibility = View.VISIBLE
                    }
                }

            }

        })

    }

    /**
     * Sends no body; the request carries only the device id from Utils.udid and the access token.
     */
    fun removeUserProfile() {
        val progressDialog = Utils.showProgress(activity, true)

        val call = NorviRex.apiClient.removeUserProfile(Utils.udid(activity), NorviRex.getApp().accessToken)
        ApiCallManager.enqueue("removeUserProfile", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
              if (!isAdded)
                  return
                Utils.hideProgress(progressDialog)
              if (err != null) {
                  Logger.d("removeUserProfile err $err")
                  // An error with code 17077 is handled like a success. The message view shows the
                  // error's message and description, and the sheet is marked deleted. Every other
                  // error only shows a toast.
                  if (err.code == 17077){
                      if (binding != null) {
                          binding?.apply {
                              lnrGetOtp.visibility = View.GONE
                              lnrEnterOtp.visibility = View.GONE
                              lnrConfirm.visibility = View.GONE
                              lnrMessageView.visibility = View.VISIBLE
                              tvTitle.text = err.message
                              tvDescription.text = err.description
                          }
                      }
                      // Setting the flag here means that closing the sheet after this error also
                      // finishes the activity with RESULT_OK.
                      isDeleted = true
                  }else {
                      Utils.showToast(activity, err.message, Toast.LENGTH_LONG, false)
                  }
                  return
              }

                Logger.d("removeUserProfile JSON $response")
                if (binding != null) {
                    binding?.apply {
                        lnrGetOtp.visibility = View.GONE
                        lnrEnterOtp.visibility = View.GONE
                        lnrConfirm.visibility = View.GONE
                        lnrMessageView.visibility = View.VISIBLE
                        // On success the title comes from a string resource and the description
                        // from the response's "message" field.
                        tvTitle.text = getString(R.string.delete_account)
                        tvDescription.text = response?.jsonObject?.optString("message")
                    }
                }
                isDeleted = true

            }

        })

    }

    /**
     * Switches resend between two states. When enabled, the button is red and clickable and the
     * timer label is hidden. When disabled, the button is grey and not clickable and the label is
     * shown. The visibility of btnResendCode is only ever set to VISIBLE, never hidden.
     */
    fun enableResend(isEnable: Boolean) {
        if (isEnable) {
            binding?.btnResendCode?.apply {
                visibility = View.VISIBLE
                setTextColor(ContextCompat.getColor(requireActivity(), R.color.red_link))
                isEnabled = true
            }
            binding?.tvTimer?.visibility = View.GONE
        } else {
            binding?.btnResendCode?.apply {
                setTextColor(ContextCompat.getColor(requireActivity(), R.color.gray_divider))
                isEnabled = false
            }
            binding?.tvTimer?.visibility = View.VISIBLE
        }
    }
    override fun onResume() {
        super.onResume()

        // Listens only while the fragment is resumed. Ticks sent while it is paused are missed, so
        // the label may lag until the next tick.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
                mMessageReceiver, IntentFilter("intent_filter_timer_data")
        )
    }

    override fun onPause() {
        super.onPause()
        // Unregisters in onPause to pair with the registration in onResume, so the receiver is
        // never registered twice.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(mMessageReceiver)
    }

    // Receives the resend timer's ticks and its finish signal.
    val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The finish flag defaults to false and the remaining time defaults to 0 ms when the
            // extras are missing.
            val isFinishActivity = intent.getBooleanExtra("isFinishActivity", false)
            val millisUntilFinished = intent.getLongExtra("extra_time_stamp", 0)
            if (isFinishActivity) {
                NorviRex.getApp().cancelTimer()
                enableResend(true)
            } else {

                // Splits the remaining time into whole minutes and leftover seconds. For example,
                // 125000 ms gives 2 minutes and 125 − 120 = 5 seconds, shown as "(02:05)".
                binding?.tvTimer?.text =
                    "(" + String.format(
                        FORMAT, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))) + ")"


            }
        }
    }


    companion object {
        /**
         * Takes no arguments, so the sheet relies on no bundle state.
         */
        fun newInstance(): DeleteUserBottomSheetFragmentKt = DeleteUserBottomSheetFragmentKt()
    }

    /**
     * When deletion has happened, this path closes the host activity with RESULT_OK and cancels
     * the timer. It calls dismiss() in place of super.onDismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
         if (isDeleted)
         {
             activity?.setResult(Activity.RESULT_OK)
             activity?.finish()
             NorviRex.getApp().cancelTimer()
             dismiss()
         }
        else
         super.onDismiss(dialog)
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so show works even after the host has saved
     * its state. The added sheet may then be missing after the state is restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
