/*
 * Shows a tournament's share PIN screen. It reads the tournament id from the host activity's
 * intent and the saved guide language, fetches the PIN and its popup texts, and lets the user
 * share them as plain text or turn PIN sharing on or off. getTournamentPin fills the views,
 * shareText and isSharePinEnable from the response. The switch and the enable button both post the
 * switch's state through enableTournamentSharePin, which then redraws the enabled or disabled
 * look. Both API callbacks do nothing once the fragment is detached, and every view access goes
 * through the nullable binding.
 */
package com.norvirex.norvirex.tournament

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentSharePinBinding
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class SharePinFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView, so later code reaches views with safe
     * calls.
     */
    private var binding: FragmentSharePinBinding? = null
    /**
     * getInt gives 0 for a missing key, but the whole chain is null when the activity, intent or
     * extras are absent; getTournamentPin force-unwraps it.
     */
    private var tournamentId: Int? = 0
    /**
     * Last parsed PIN response. It stays null until a fetch parses, and enableTournamentSharePin
     * re-fetches rather than redraws while it is null.
     */
    var jsonObject: JSONObject? = null
    var language = "en"
    /**
     * Chooses between enablePin and disablePin after each response.
     */
    var isSharePinEnable = true
    /**
     * Empty until a PIN response is parsed, so a share tap before then shares an empty text.
     */
    var shareText = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSharePinBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tournamentId = activity?.intent?.extras?.getInt("tournament_id")
        language = PreferenceUtil.getInstance(context, AppConstants.APP_PREF)
            .getString("pref_key_app_guide_language")
        // The listeners below are attached synchronously, before any response arrives, so the
        // isChecked assignment in the response handler fires the switch listener when the value
        // changes.
        getTournamentPin()

        binding?.let { binding ->
            binding.btnSharePin.setOnClickListener {
                // Analytics errors are caught and printed so the share below still runs.
                try {
                    FirebaseHelper.getInstance(activity)
                        .logEvent("tournament_share_pin_button", "tournament_id", tournamentId.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Utils.startShare(activity, null, "text/plain", "", shareText, true, "Tournament Pin Share", "Tournament Pin Share")
            }

            // Runs for user toggles and for programmatic isChecked changes, each time posting the
            // new state.
            binding.switchSharePin.setOnCheckedChangeListener { _, isChecked ->
                isSharePinEnable = isChecked
                enableTournamentSharePin()
            }

            // Flips the switch. Assigning isChecked also fires the switch listener above, in
            // addition to the direct call below.
            binding.btnEnablePin.setOnClickListener {
                isSharePinEnable = !binding.switchSharePin.isChecked
                binding.switchSharePin.isChecked = isSharePinEnable
                enableTournamentSharePin()
            }
        }
    }

    /**
     * Shows the enabled look: status text in win_team colour, message block shown, note and enable
     * button hidden. requireActivity throws if the fragment is detached.
     */
    fun enablePin() {
        binding?.apply {
            tvSwitchStatus.text = getString(R.string.enabled)
            tvSwitchStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.win_team))
            lnrMessageView.visibility = View.VISIBLE
            tvSharePinNote.visibility = View.GONE
            btnEnablePin.visibility = View.GONE
        }
    }

    /**
     * Exact inverse of enablePin, using the gray_light_text colour.
     */
    fun disablePin() {
        binding?.apply {
            tvSwitchStatus.text = getString(R.string.disabled)
            tvSwitchStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.gray_light_text))
            lnrMessageView.visibility = View.GONE
            tvSharePinNote.visibility = View.VISIBLE
            btnEnablePin.visibility = View.VISIBLE
        }
    }

    fun getTournamentPin() {
        // The dialog is captured locally so each callback hides the dialog its own request opened.
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue(
            "getTournamentSharePin",
            NorviRex.apiClient.getTournamentSharePin(Utils.udid(activity), NorviRex.getApp().accessToken, tournamentId!!, language),
            object : CallbackAdapter() {
                override fun onApiResponse(e: ErrorResponse?, result: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    Utils.hideProgress(dialog)
                    // On an API error, the message is shown in a bottom bar and the screen falls
                    // back to the disabled state.
                    if (e != null) {
                        Logger.d(" checkGroundLatLong err $e")
                        showBottomErrorBar(activity, e.message)
                        isSharePinEnable = false
                        disablePin()
                        return
                    }
                    try {
                        // The data is turned into a string and reparsed. A JSONException is caught
                        // below and leaves the earlier texts and state unchanged.
                        jsonObject = JSONObject(result!!.data.toString())
                        Logger.d("checkGroundLatLong $jsonObject")
                        // Only exactly 1 means enabled; a missing key gives 0 from optInt.
                        isSharePinEnable = jsonObject?.optInt("is_share_pin_enabled") == 1
                        binding?.apply {
                            tvSharePin.text = jsonObject?.optString("popup_title")
                            tvSharePinNote.text = jsonObject?.optString("popup_text1")
                            btnEnablePin.text = jsonObject?.optString("popup_title1")
                            tvSharePinTitle.text = jsonObject?.optString("popup_header")
                            tvMsg.text = jsonObject?.optString("popup_text")
                            tvPin.text = jsonObject?.optString("pin")
                            btnSharePin.text = jsonObject?.optString("positive_button")
                            // optString returns an empty string for a missing key, so the result
                            // is share_text, a space, the share_youtube_video string formatted
                            // with help_video, and " #team".
                            shareText = jsonObject?.optString("share_text") + " " + getString(R.string.share_youtube_video, jsonObject!!.optString("help_video")) + " #team"
                            switchSharePin.isChecked = isSharePinEnable
                        }

                        if (isSharePinEnable) {
                            enablePin()
                        } else {
                            disablePin()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    fun enableTournamentSharePin() {
        val dialog = Utils.showProgress(activity, true)
        // Gson object for the request body; the org.json field of the same name is reached below
        // through this@SharePinFragment.
        val jsonObject = JsonObject()
        jsonObject.addProperty("tournament_id", tournamentId)
        // The body follows the switch's checked state. Both callers set isSharePinEnable to that
        // same state first.
        jsonObject.addProperty("is_enable", if (binding?.switchSharePin?.isChecked == true) 1 else 0)

        val call = NorviRex.apiClient.enableTournamentSharePin(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            jsonObject
        )
        ApiCallManager.enqueue(
            "enable-tournament-share-pin",
            call,
            object : CallbackAdapter() {
                override fun onApiResponse(e: ErrorResponse?, result: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    Utils.hideProgress(dialog)
                    // On failure only the disabled look is drawn; isSharePinEnable and the switch
                    // keep the attempted value.
                    if (e != null) {
                        Logger.d("err $e")
                        disablePin()
                        return
                    }
                    // With no parsed response yet, the screen re-fetches so the texts get filled,
                    // instead of just redrawing.
                    if (this@SharePinFragment.jsonObject == null) {
                        getTournamentPin()
                    } else {
                        if (isSharePinEnable) {
                            enablePin()
                        } else {
                            disablePin()
                        }
                    }
                }
            })
    }
}
