/*
 * Bottom sheet that lets the user set a 4-character PIN, built on PinBottomSheetFragment's PIN
 * entry. After the view is created, the hidden PIN field is wired so that the keyboard's Done
 * action or a completed PIN both run the Done button's handler. That handler validates the PIN and
 * sends it through ApiCallManager under the "set_pin" tag. Guests use the forgot-PIN endpoint, and
 * other users use setUserPinV2 with an encrypted-key body. On success it records a preference flag
 * and shows an alert whose button dismisses the sheet and routes to the host activity.
 */
package com.norvirex.norvirex.login

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ResetPinBottomSheetDialogBinding
import com.norvirex.norvirex.search.PinBottomSheetFragment
import com.norvirex.norvirex.user.EditUserProfileActivityKt
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class SetResetPinBottomSheetFragmentKt : PinBottomSheetFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every access uses ?. so late callbacks do
     * nothing once the view is gone.
     */
    var binding: ResetPinBottomSheetDialogBinding? = null

    companion object {
        fun newInstance(): SetResetPinBottomSheetFragmentKt {
            return SetResetPinBottomSheetFragmentKt()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ResetPinBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Cancels the request by the same tag used in enqueue below, tying the request's lifetime
        // to the view.
        ApiCallManager.cancelCall("set_pin")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before onCreateDialog runs, so the theme passed to
        // BottomSheetDialog there is BottomSheetDialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = BottomSheetDialog(requireContext(), theme)
        // Once shown, the Material design_bottom_sheet container is forced to STATE_EXPANDED so
        // the sheet does not rest at its collapsed peek height.
        d.setOnShowListener { dialog ->
            val d1 = dialog as BottomSheetDialog
            val bottomSheetInternal = d1.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheetInternal != null) {
                BottomSheetBehavior.from(bottomSheetInternal).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return d
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }

    fun validate(): Boolean {
        // True only for a non-empty text of exactly 4 characters: "123" and "12345" fail, "1234"
        // passes.
        return !(Utils.isEmptyString(mPinHiddenEditText.text.toString()) || mPinHiddenEditText.text.toString().length != 4)
    }

    fun bindWidgetEventHandler() {
        binding?.btnDone?.setOnClickListener {
            // The keyboard is hidden before validation, so it is closed even when the
            // reset_pin_msg toast is shown.
            Utils.hideKeyboard(activity, mPinHiddenEditText)
            if (!validate()) {
                Utils.showToast(activity, getString(R.string.reset_pin_msg), 1, true)
                return@setOnClickListener
            }
            setPinApiCall(mPinHiddenEditText.text.toString())
        }
    }

    fun initData() {
        // Runs from onViewCreated, so the fragment's view is non-null when passed to the inherited
        // setup.
        init(view)
        setPINListeners()
        setVisibility(false)
        // The IME Done action goes through the same click handler, and returning true consumes the
        // action.
        mPinHiddenEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding?.btnDone?.performClick()
                true
            } else {
                false
            }
        }

        Utils.showKeyboard(activity, mPinHiddenEditText)
    }

    /**
     * When the parent reports a complete PIN, Done is triggered automatically, so the user need
     * not tap the button.
     */
    override fun completePin(pin: String) {
        super.completePin(pin)
        binding?.btnDone?.callOnClick()
    }

    fun setPinApiCall(pin: String) {
        // The progress dialog is hidden at the start of the callback, on both the error and the
        // success path.
        val progressDialog = Utils.showProgress(activity, true)

        val jsonObject = JsonObject()
        // Keys and values are both encrypted here. If encryption throws, the exception is ignored
        // and the body keeps whatever properties were added before it.
        try {
            jsonObject.addProperty(
                AESUtils.encrypt("sudo_id"),
                AESUtils.encrypt(PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getString("key_pseudo_id"))
            )
            jsonObject.addProperty(AESUtils.encrypt("pin"), AESUtils.encrypt(pin))
        } catch (e: Exception) {
        }
        Logger.d("request  $jsonObject")

        // This body is built for every call but sent only to setUserPinV2. Guests get
        // getSetPinRequest's body, which uses plain keys with encrypted values.
        ApiCallManager.enqueue("set_pin",
            if (NorviRex.getApp().isGuestUser)
                NorviRex.apiClient.setUserPinInCaseOfForgotV2(
                    Utils.udid(activity),
                    NorviRex.getApp().accessToken,
                    getSetPinRequest(pin)
                ) else
                NorviRex.apiClient.setUserPinV2(
                    Utils.udid(activity), NorviRex.getApp().accessToken,
                    jsonObject
                ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, res: BaseResponse?) {
                    Utils.hideProgress(progressDialog)
                    // On error the entered PIN is cleared for re-entry, and the preference flag is
                    // not set.
                    if (err != null) {
                        Logger.d("error: %s", err)
                        Utils.showToast(activity, err.message, 1, true)
                        clearPin()
                        return
                    }

                    Logger.d("SET PIN RESPONSE: %s", res)
                    // The flag is stored before parsing, so it is set even if the response data
                    // fails to parse below.
                    PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putBoolean("pref_is_set_pin", true)

                    try {
                        // res is treated as non-null whenever err is null.
                        val jsonObject = JSONObject(res!!.data.toString())

                        // Only a tap on btnAction in the alert leads to dismissal and navigation.
                        val listener = View.OnClickListener { v ->
                            if (v.id == R.id.btnAction) {
                                gotoMainActivity()
                            }
                        }

                        Utils.showAlertNew(
                            activity,
                            getString(R.string.title_success),
                            jsonObject.optString("message"),
                            "",
                            false,
                            2,
                            getString(R.string.btn_ok),
                            "",
                            listener, false
                        )
                    } catch (e: JSONException) {
                        // A parse failure is printed only: no alert appears and the sheet stays
                        // open.
                        e.printStackTrace()
                    }
                }
            })
    }

    fun getSetPinRequest(pin: String): JsonObject {
        val jsonObject = JsonObject()
        // The user_id comes from the activity's extra_user_id intent extra if present, read as an
        // int with default 0. For example, 42 is sent as encrypt("42"). Without the extra, a
        // non-guest sends the current user's id, and a guest sends no user_id.
        if (requireActivity().intent.hasExtra("extra_user_id")) {
            jsonObject.addProperty(
                "user_id",
                AESUtils.encrypt(activity?.intent?.getIntExtra("extra_user_id", 0).toString())
            )
        } else {
            if (!NorviRex.getApp().isGuestUser) {
                jsonObject.addProperty(
                    "user_id",
                    AESUtils.encrypt(NorviRex.getApp().currentUser.userId.toString())
                )
            }
        }
        jsonObject.addProperty("pin", AESUtils.encrypt(pin))

        Logger.d("request ${jsonObject}")
        return jsonObject
    }

    /**
     * Dismisses first, then routes by host type. ProfileActivity starts the home screen,
     * VerificationActivity and EditUserProfileActivityKt finish with RESULT_OK, and any other host
     * is only dismissed.
     */
    fun gotoMainActivity() {
        dismiss()
        when (activity) {
            is ProfileActivity -> {
                val homeActivity = activity as ProfileActivity?
                homeActivity?.startHomeScreen()
            }
            is VerificationActivity, is EditUserProfileActivityKt -> {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Whenever the fragment stops, this cancels the call tagged "sendScoringInAppRequest".
        ApiCallManager.cancelCall("sendScoringInAppRequest")
    }

    /**
     * commitAllowingStateLoss lets the sheet be added even after the host has saved its state,
     * where commit would throw IllegalStateException; any exception is printed and the sheet is
     * not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
