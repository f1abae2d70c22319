/*
 * A dialog that checks the user knows a player before that player is added. The player and list
 * position come in as arguments from newInstance and are read in onViewCreated. The form asks for
 * the mobile's last digits, or for the full email when there is no mobile. Verify compares the
 * entry with the player's own data, and on a match onVerified hands the player on. Resend asks the
 * server for a code and prefills the code field from its reply.
 */
package com.norvirex.norvirex.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonObject
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.SigninRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.RawDialogFragmentAddPlayerVerifyBinding
import com.norvirex.norvirex.matches.MyPlayerFragment
import com.norvirex.norvirex.model.Player

/**
 * Before a player is added, the user proves to know them: the last five digits of their mobile
 * number, or their full email when they have no number. A verified player goes to the list's
 * setVerifiedPlayer (MyPlayerFragment), else back to the search screen's caller.
 */
class AddPlayerVerificationFragment : DialogFragment(), View.OnClickListener {

    /**
     * Set only between onCreateView and onDestroyView. Every access is null-safe, so a late OTP
     * reply does nothing once the view is gone.
     */
    var binding: RawDialogFragmentAddPlayerVerifyBinding? = null
    var player: Player? = null
    var isAddScorer = false
    /**
     * Row index in the caller's list, passed back with the verified player. It is -1 when not
     * given.
     */
    var position = -1

    companion object {
        @JvmStatic
        fun newInstance(player: Player?, isAddScorer: Boolean, position: Int, isNetworkPlayer: Boolean): AddPlayerVerificationFragment {
            val fragment = AddPlayerVerificationFragment()
            fragment.arguments = Bundle().apply {
                // The same key names the extra of the activity result in onVerified.
                putParcelable("Selected Player", player)
                putBoolean("isAddScorer", isAddScorer)
                putInt("position", position)
                putBoolean("isNetworkPlayer", isNetworkPlayer)
            }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RawDialogFragmentAddPlayerVerifyBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        player = requireArguments().getParcelable("Selected Player")
        isAddScorer = requireArguments().getBoolean("isAddScorer")
        position = requireArguments().getInt("position", -1)
        binding?.btnResendCode?.setOnClickListener(this)
        binding?.btnVerify?.setOnClickListener(this)
        binding?.ivClose?.setOnClickListener(this)
        binding?.btnDontHaveOtpCenter?.visibility = View.GONE
        binding?.btnDontHaveOtpLeft?.visibility = View.GONE
        binding?.tvTitle?.text = getString(R.string.wants_to_add, player?.name)
        binding?.tvPlayerName?.text = player?.name
        // An empty or missing mobile switches the form to email: the code field and resend button
        // are hidden and the email field is shown.
        if (Utils.isEmptyString(player?.mobile)) {
            binding?.ilCode?.visibility = View.GONE
            binding?.ilEmail?.visibility = View.VISIBLE
            binding?.btnResendCode?.visibility = View.GONE
            binding?.tvDesc?.text = getString(R.string.hint_full_email)
        } else {
            binding?.tvDesc?.text = getString(R.string.hint_code_last_5)
        }
        Utils.setImageFromUrl(context, player?.photo, binding?.imgPlayer, true, true, -1, false, null, "s", "user_profile/")
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnResendCode -> sendOtpApiCall()
            R.id.btnVerify -> {
                val mobile = player?.mobile
                if (!Utils.isEmptyString(mobile)) {
                    val code = binding?.etCode?.text.toString().trim()
                    if (code.isEmpty()) {
                        binding?.ilCode?.error = getString(R.string.hint_code_last_5)
                    } else if (mobile!!.endsWith(code) && code.length == minOf(5, mobile.length)) {
                        onVerified()
                    } else {
                        Utils.showToast(activity, getString(R.string.error_player_verify_by_number), 1, true)
                    }
                } else {
                    val email = binding?.etEmail?.text.toString().trim()
                    if (email.isEmpty()) {
                        binding?.ilEmail?.error = getString(R.string.hint_full_email)
                    } else if (email.equals(player?.email, true)) {
                        onVerified()
                    } else {
                        Utils.showToast(activity, getString(R.string.error_player_verify_by_email), 1, true)
                    }
                }
            }
            R.id.ivClose -> dismiss()
        }
    }

    private fun onVerified() {
        // A MyPlayerFragment parent takes the player directly. Otherwise the player goes back as
        // RESULT_OK under the "Selected Player" extra, and the host activity finishes.
        val host = parentFragment
        if (host is MyPlayerFragment) {
            host.setVerifiedPlayer(player, position)
        } else {
            activity?.setResult(Activity.RESULT_OK, Intent().putExtra("Selected Player", player))
            activity?.finish()
        }
        // The dialog is dismissed in both cases, after the hand-over.
        dismiss()
    }

    /** Sends the player the code whose last five digits prove the user knows their number. */
    fun sendOtpApiCall() {
        // A missing country id is sent as 0.
        val request = SigninRequest(player?.mobile, player?.countryCode, player?.countryId ?: 0)
        ApiCallManager.enqueue("sign_in", NorviRex.apiClient.sendOTPToPlayer(Utils.udid(activity), NorviRex.getApp().accessToken, request),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        activity?.let { showBottomErrorBar(it, "", err.message ?: "") }
                        return
                    }
                    // A reply without a data object or without a message ends here and leaves the
                    // field untouched.
                    val message = (response?.data as? JsonObject)?.get("message")?.asString ?: return
                    // The text findTextWithRegex pulls out with the five-digit pattern is
                    // prefilled. An empty result leaves whatever the user typed.
                    Utils.findTextWithRegex(message, "\\d{5}").takeIf { it.isNotEmpty() }?.let { binding?.etCode?.setText(it) }
                }
            })
    }
}
