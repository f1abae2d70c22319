/*
 * Shows a dialog where the user confirms an official before adding them. The user types either the
 * last five digits of the official's mobile number or, when no number is stored, the official's
 * full email address. The official travels as a parcelable under the key "Selected Player":
 * newInstance writes it, onCreate reads it back, and onViewCreated chooses the code or email field
 * by whether primaryNumber is empty. onClick sends the verify button through validation to the
 * matching compare method, and a match calls onVerify on the listener found in onCreate and then
 * dismisses the dialog. A resend button asks the server for a code and copies any five-digit run
 * from the reply's message into the code field.
 */
package com.norvirex.norvirex.search

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.SigninRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.RawDialogFragmentAddPlayerVerifyBinding
import com.norvirex.norvirex.model.MatchOfficials
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

class AddOfficialVerificationFragment : DialogFragment(), View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold the
     * destroyed view hierarchy; code that may run outside that window reaches it through safe
     * calls.
     */
    var binding: RawDialogFragmentAddPlayerVerifyBinding? = null
    var matchOfficials: MatchOfficials? = null
    var callback: OfficialVerificationListener? = null
    var mContext: Context? = null
    var rootView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RawDialogFragmentAddPlayerVerifyBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The opener implements this, and onVerify receives the official only after a successful
     * comparison.
     */
    interface OfficialVerificationListener {
        fun onVerify(matchOfficials: MatchOfficials?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity or Fragment context  object to call back
        try {
            // The listener is looked up as target fragment, then parent fragment, then hosting
            // activity. The first one present must implement the interface, or the cast throws and
            // onCreate rethrows it, so the dialog is never created.
            callback = if (targetFragment != null) {
                targetFragment as OfficialVerificationListener?
            } else if (parentFragment != null) {
                parentFragment as OfficialVerificationListener?
            } else {
                activity as OfficialVerificationListener
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement InsightsFilter")
        }

        // The key must match the one newInstance writes. onViewCreated and onClick assert that
        // matchOfficials is non-null, so the dialog is meant to be built through newInstance.
        if (arguments != null) {
            matchOfficials = requireArguments().getParcelable<MatchOfficials>("Selected Player")
        }
    }

    companion object {
        fun newInstance(player: MatchOfficials): AddOfficialVerificationFragment {
            val fragment = AddOfficialVerificationFragment()
            val bundle = Bundle()
            bundle.putParcelable("Selected Player", player)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Adds the dialog with commitAllowingStateLoss, so showing it after the host has saved its
     * state does not throw IllegalStateException; any exception raised here is only printed, and
     * the dialog then does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val fragmentTransaction = manager.beginTransaction()
            fragmentTransaction.add(this, tag)
            fragmentTransaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // validation of validate email verification
    fun validateEmailCode(): Boolean {
        // Checks only that the trimmed text is non-empty, so any non-blank text reaches
        // verifyByFullEmail; on failure the error goes on ilEmail and focus moves to etEmail.
        Utils.hideKeyboard(activity, binding?.etEmail)

        // The predicate it <= ' ' trims spaces and every control character from both ends, so
        // input made only of tabs and spaces counts as empty.
        if (binding?.etEmail?.text.toString().trim { it <= ' ' }.isEmpty()) {
            binding?.ilEmail?.error = getString(R.string.hint_full_email)
            binding?.etEmail?.requestFocus()
            return false
        } else {
            binding?.ilEmail?.isErrorEnabled = false
        }

        return true
    }

    // validation of validate otp verification
    fun validateOTPCode(): Boolean {
        // Length is not checked here; a three-digit entry passes validation and then fails the
        // five-character comparison in verifyByLast5Digit.
        Utils.hideKeyboard(activity, binding?.etCode)

        if (binding?.etCode!!.text!!.toString().trim { it <= ' ' }.isEmpty()) {
            binding?.ilCode!!.error = getString(R.string.hint_code_last_5)
            binding?.etCode!!.requestFocus()
            return false
        } else {
            binding?.ilCode?.isErrorEnabled = false
        }

        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.btnDontHaveOtpCenter?.setOnClickListener(this)
        binding?.btnDontHaveOtpLeft?.setOnClickListener(this)
        binding?.btnResendCode?.setOnClickListener(this)
        binding?.btnVerify?.setOnClickListener(this)
        binding?.ivClose?.setOnClickListener(this)
        // getServiceTypeName is evaluated only for this log line.
        Logger.d("THis is message " + getServiceTypeName())
        binding?.tvTitle!!.text = getString(R.string.wants_to_add, matchOfficials?.name)
        // Starts with the number-based message; the branch below replaces it when no number is
        // stored.
        binding?.tvDesc?.text = Html.fromHtml(getString(R.string.add_official_verify_msg, matchOfficials!!.name))
        binding?.tvPlayerName!!.text = matchOfficials!!.name

        // check player have mobile number or not
        if (!Utils.isEmptyString(matchOfficials!!.primaryNumber)) {
            // official has a mobile number, verify by the last five digits
            binding?.tvDesc?.text = Html.fromHtml(getString(R.string.add_official_verify_msg, matchOfficials!!.name))
        } else {
            // no mobile number, verify by the full email address instead
            binding?.ilCode?.visibility = View.GONE
            // Swapping the two input layouts keeps the visible field in step with onClick, because
            // both decide by whether primaryNumber is empty.
            binding?.ilEmail?.visibility = View.VISIBLE
            binding?.tvDesc?.text = Html.fromHtml(getString(R.string.add_official_verify_msg_email, matchOfficials!!.name))
        }

        // The photo is requested only when a URL is stored; otherwise imgPlayer keeps what the
        // layout gives it.
        if (!Utils.isEmptyString(matchOfficials!!.profilePhoto))
            Utils.setImageFromUrl(
                context,
                matchOfficials!!.profilePhoto,
                binding?.imgPlayer,
                true,
                true,
                -1,
                false,
                null,
                "s",
                "services_media/"
            )

        rootView = view
    }

    fun getServiceTypeName(): String {
        val sb = StringBuilder()
        // serviceType 1 gives the article "an" and any other value, or a null official, gives "a".
        // For example, serviceType 1 produces " as an " followed by matchServiceType.
        val isPricing = if (matchOfficials != null) matchOfficials!!.serviceType == 1 else false
        if (isPricing)
            sb.append(" as an ").append(matchOfficials?.matchServiceType)
        else
            sb.append(" as a ").append(matchOfficials?.matchServiceType)
        return sb.toString()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onClick(v: View) {
        val id = v.id

        when (id) {
            // Switches the dialog to the pin view by hiding the code field and the three helper
            // buttons and relabelling btnVerify; nothing here changes how btnVerify is handled.
            R.id.btnDontHaveOtpCenter, R.id.btnDontHaveOtpLeft -> {

                // show pin view and hide button and message show msg verify pin view
                binding?.rawPinView?.root?.visibility = View.VISIBLE
                binding?.ilCode!!.visibility = View.GONE
                binding?.btnDontHaveOtpCenter!!.visibility = View.GONE
                binding?.btnDontHaveOtpLeft!!.visibility = View.GONE
                binding?.btnResendCode!!.visibility = View.GONE
                binding?.btnVerify!!.text = getString(R.string.verify)
                binding?.tvTitle!!.text = getString(R.string.dont_have_otp)
                binding?.tvDesc!!.text = Html.fromHtml(getString(R.string.add_player_pin_verify_msg, matchOfficials!!.name))
            }
            R.id.btnResendCode -> {

                // call send otp api
                sendOtpApiCall()
            }
            R.id.btnVerify -> {


                // The check chosen depends only on whether primaryNumber is empty, the same test
                // onViewCreated used to show the field.
                if (!Utils.isEmptyString(matchOfficials!!.primaryNumber)) {
                    if (validateOTPCode()) {
                        val lastFiveDigit = binding?.etCode!!.text!!.toString()
                        // compare with the last five digits of the mobile number
                        verifyByLast5Digit(lastFiveDigit)
                    }
                } else {
                    if (validateEmailCode()) {
                        // compare with the official's email address
                        verifyByFullEmail(binding?.etEmail?.text.toString().trim { it <= ' ' })
                    }
                }
            }
            R.id.ivClose -> {
                dialog!!.dismiss()
            }
        }
    }

    /**
     * The caller passes trimmed text, while the stored email is compared as it is.
     */
    fun verifyByFullEmail(email: String) {
        // email validated against the official's stored email
        val lastFiveDigit = email
        Logger.d("Digit " + lastFiveDigit)
        // The comparison ignores case, so an entry that differs from the stored email only in
        // letter case still verifies.
        if (matchOfficials!!.email.equals(lastFiveDigit, true)) {
            callback?.onVerify(matchOfficials)
            dialog?.dismiss()
        } else {
            Utils.showToast(activity, getString(R.string.error_player_verify_by_email), 1, true)
        }
    }

    fun verifyByLast5Digit(num: String) {
        // last 5 digits validated against the official's stored mobile number
        val lastFiveDigit = matchOfficials!!.primaryNumber.substring(matchOfficials!!.primaryNumber.length - 5, matchOfficials!!.primaryNumber.length)
        Logger.d("Digit " + lastFiveDigit)
        if (lastFiveDigit.equals(num, true)) {
            callback?.onVerify(matchOfficials)
            dialog?.dismiss()
        } else {
            Utils.showToast(activity, getString(R.string.error_player_verify_by_number), 1, true)
        }
    }

    fun sendOtpApiCall() {
        val signinRequest = SigninRequest(
            matchOfficials!!.primaryNumber,
            matchOfficials!!.countryCode,
            matchOfficials!!.countryId
        )

        // Sends the official's number, country code and country id together with the device id and
        // the app's access token; the result arrives later in onApiResponse.
        ApiCallManager.enqueue(
            "sign_in", NorviRex.apiClient.sendOTPToPlayer(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                signinRequest
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // On error the message appears in a bottom bar, only while an activity is
                    // attached, and also as a toast.
                    if (err != null) {
                        Logger.d("OTP in response: %s", err.code)
                        activity?.let {
                            showBottomErrorBar(it, "", err.message)
                        }
                        Utils.showToast(activity, err.message, 1, true)
                    } else {
                        Logger.d("OTP in response: %s", response)
                        // The reply's data is treated as a Gson JsonObject, and it is converted to
                        // org.json only to read message for the success bar.
                        val jsonObjectOtp = response?.data as JsonObject
                        try {
                            val json = JSONObject(jsonObjectOtp.toString())
                            activity?.let {
                                showBottomSuccessBar(it, "", json.optString("message"))
                            }
                            // the message carries the five digit code; fill it into the code field
                            val code = jsonObjectOtp.get("message").asString
                            // The pattern \\d{5} matches a run of five digits, such as 12345
                            // inside the message; etCode is filled only when a non-null result
                            // comes back, so the user can then press verify.
                            val reponseCode = Utils.findTextWithRegex(code, "\\d{5}")
                            reponseCode?.let { binding?.etCode?.setText(it) }

                        } catch (tx: JSONException) {
                            // A JSONException from parsing the reply is printed and the code field
                            // is left unchanged.
                            tx.printStackTrace()
                        }

                    }
                }
            }
        )

    }

}
