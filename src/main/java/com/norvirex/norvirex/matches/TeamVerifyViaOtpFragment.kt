/*
 * Shows a bottom sheet where the user picks one player from either of two teams and then,
 * depending on permissionType, either sends that player an in-app scoring request or sends an OTP
 * and verifies it. newInstance stores the player lists, teams and mode. onViewCreated then runs
 * initData to build the adapters and titles, and bindWidgetEventHandler to wire up selection,
 * expand/collapse and search. onClick routes the verify and resend buttons by mode and by whether
 * the player list is still visible. A successful send hides the list, switches the sheet to its
 * waiting or PIN stage and starts a one-minute countdown that re-enables resend. selectedPlayer is
 * shared between the list click handlers and the button handlers.
 */
package com.norvirex.norvirex.matches

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.RawDialogFragmentTeamOtpVerifyBinding
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.search.PinBottomSheetFragment
import com.norvirex.norvirex.search.PlayerSelectionAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

class TeamVerifyViaOtpFragment : PinBottomSheetFragment(), View.OnClickListener {

    /**
     * Countdown length in milliseconds: 1 × 60 × 1000 = 60000, so resend unlocks one minute after
     * a successful send.
     */
    private val DELAY: Long = 1 * 60 * 1000
    private var binding: RawDialogFragmentTeamOtpVerifyBinding? = null
    /**
     * Created in setTimer and cancelled in onDestroy, so no tick or finish callback runs after the
     * fragment is destroyed.
     */
    private var cTimer: CountDownTimer? = null
    /**
     * Value 0. Every mode check compares permissionType against this constant, so the in-app
     * request path runs only on an exact match.
     */
    var PERMISSION_BY_NORVIREX = 0
        private set
    /**
     * Any permissionType other than 0, this 1 or a null, falls into the OTP branch of every mode
     * check.
     */
    private val PERMISSION_BY_OTP = 1
    var teamAPlayers: ArrayList<Player>? = ArrayList()
    var teamBPlayers: ArrayList<Player>? = ArrayList()
    var teamAPlayersAdapter: PlayerSelectionAdapter? = null
    var teamBPlayersAdapter: PlayerSelectionAdapter? = null
    var teamA: Team? = null
    var teamB: Team? = null
    var selectedPlayer: Player? = null
    /**
     * Defaults to the in-app request mode when newInstance is not used to set it.
     */
    var permissionType: Int? = PERMISSION_BY_NORVIREX

    /**
     * The custom style is applied before the dialog is created, so onCreateDialog's `theme` picks
     * it up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Binding is kept in a nullable field so callbacks that arrive after the view is gone can
        // skip UI work through `binding?.`.
        binding = RawDialogFragmentTeamOtpVerifyBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here turns later network callbacks and timer ticks into no-ops for
        // the view, instead of touching a destroyed layout.
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: BottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        // Forces the sheet fully expanded when shown, so the player lists and buttons are not cut
        // off at the collapsed peek height.
        dialog.setOnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog
            val bottomSheet: View? =
                d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()
        // initData must run first because it creates the adapters that the click handlers here
        // read and replace.
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        binding?.let { binding ->

            binding.recycleTeamAPlayers.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // Selecting in team A clears team B, so at most one player is selected across
                    // both lists and selectedPlayer comes from one adapter.
                    teamAPlayersAdapter?.selection = position
                    teamBPlayersAdapter?.deSelectAll()

                    selectedPlayer = teamAPlayersAdapter?.selectedPlayer
                    // A null here hides the number row and the verify button, so no action can
                    // start without a selection.
                    if (selectedPlayer != null) {
                        binding.layNumber.visibility = View.VISIBLE
                        binding.btnVerify.visibility = View.VISIBLE
                        if (permissionType != null && permissionType == PERMISSION_BY_NORVIREX) {
                            binding.tvSelectedPlayerInfo.text =
                                getString(R.string.selected_player_request_info, selectedPlayer?.name)
                            binding.btnVerify.text = getString(R.string.btn_send_request)
                        } else {
                            binding.btnVerify.text = getString(R.string.btn_send_otp)

                            // primaryLoginType 0 selects the phone wording. This matches
                            // sendOtpApiCall and verifyTeamApi, which send `mobile` for 0 and
                            // `email` otherwise.
                            if (selectedPlayer != null && selectedPlayer!!.primaryLoginType == 0) {
                                binding.tvSelectedPlayerInfo.text =
                                    getString(R.string.selected_player_otp_info, selectedPlayer?.name)
                            } else {
                                binding.tvSelectedPlayerInfo.text =
                                    getString(R.string.selected_player_otp_info_email, selectedPlayer?.name)
                            }
                        }
                    } else {
                        binding.layNumber.visibility = View.GONE
                        binding.btnVerify.visibility = View.GONE
                    }

                }
            })

            // Mirror of the team A handler with the roles swapped: select in B, clear A.
            binding.recycleTeamBPlayers.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    teamBPlayersAdapter?.selection = position
                    teamAPlayersAdapter?.deSelectAll()

                    selectedPlayer = teamBPlayersAdapter?.selectedPlayer
                    if (selectedPlayer != null) {
                        binding.layNumber.visibility = View.VISIBLE
                        binding.btnVerify.visibility = View.VISIBLE

                        if (permissionType != null && permissionType == PERMISSION_BY_NORVIREX) {
                            binding.tvSelectedPlayerInfo.text =
                                getString(R.string.selected_player_request_info, selectedPlayer?.name)
                            binding.btnVerify.text = getString(R.string.btn_send_request)
                        } else {
                            binding.btnVerify.text = getString(R.string.btn_send_otp)

                            if (selectedPlayer != null && selectedPlayer!!.primaryLoginType == 0) {
                                binding.tvSelectedPlayerInfo.text =
                                    getString(R.string.selected_player_otp_info, selectedPlayer?.name)
                            } else {
                                binding.tvSelectedPlayerInfo.text =
                                    getString(R.string.selected_player_otp_info_email, selectedPlayer?.name)
                            }
                        }
                    } else {
                        binding.layNumber.visibility = View.GONE
                        binding.btnVerify.visibility = View.GONE
                    }

                }
            })

            binding.tvTeamAName.setOnClickListener {
                // The list's current visibility is the toggle state: GONE means expand and use the
                // dark header, otherwise collapse and use the light header.
                if (binding.recycleTeamAPlayers.visibility == View.GONE) {
                    darkHeader(binding.tvTeamAName)
                    Utils.expand(binding.recycleTeamAPlayers)
                } else {
                    liteHeader(binding.tvTeamAName)
                    Utils.collapse(binding.recycleTeamAPlayers)
                }
            }

            binding.tvTeamBName.setOnClickListener {
                if (binding.recycleTeamBPlayers.visibility == View.GONE) {
                    darkHeader(binding.tvTeamBName)
                    Utils.expand(binding.recycleTeamBPlayers)
                } else {
                    liteHeader(binding.tvTeamBName)
                    Utils.collapse(binding.recycleTeamBPlayers)
                }
            }

            binding.edtSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(text: Editable) {
                    // Filtering starts at two non-blank characters, so "a" or "  a " shows the
                    // full lists while "al" narrows both. The filter itself is given the untrimmed
                    // text.
                    if (binding.edtSearch.text.toString().trim { it <= ' ' }.length >= 2) {
                        // Both adapters are rebuilt on every text change. Any highlight is lost,
                        // but selectedPlayer keeps the last clicked player until a new click.
                        teamAPlayersAdapter = PlayerSelectionAdapter(
                            activity,
                            R.layout.raw_verify_team_player,
                            if (teamAPlayers != null) {
                                filter(binding.edtSearch.text.toString(), teamAPlayers!!)
                            } else {
                                null
                            }, true
                        )
                        teamAPlayersAdapter?.isShowNumber = true
                        binding.recycleTeamAPlayers.adapter = teamAPlayersAdapter

                        teamBPlayersAdapter = PlayerSelectionAdapter(
                            activity,
                            R.layout.raw_verify_team_player,
                            if (teamBPlayers != null) {
                                filter(binding.edtSearch.text.toString(), teamBPlayers!!)
                            } else {
                                null
                            }, true
                        )

                        teamBPlayersAdapter?.isShowNumber = true
                        binding.recycleTeamBPlayers.adapter = teamBPlayersAdapter
                    } else {
                        teamAPlayersAdapter =
                            PlayerSelectionAdapter(activity, R.layout.raw_verify_team_player, teamAPlayers, true)
                        teamAPlayersAdapter?.isShowNumber = true
                        binding.recycleTeamAPlayers.adapter = teamAPlayersAdapter

                        teamBPlayersAdapter =
                            PlayerSelectionAdapter(activity, R.layout.raw_verify_team_player, teamBPlayers, true)
                        teamBPlayersAdapter?.isShowNumber = true
                        binding.recycleTeamBPlayers.adapter = teamBPlayersAdapter
                        // The clear icon is enabled for one non-blank character and disabled when
                        // the trimmed text is empty. The two-or-more branch above leaves the icon
                        // as it was.
                        binding.imgClear.setImageResource(R.drawable.ic_clear_enabled)
                        if (binding.edtSearch.text.toString().trim { it <= ' ' }.isEmpty())
                            binding.imgClear.setImageResource(R.drawable.ic_clear_disabled)
                    }
                }
            })
        }
    }

    /**
     * Builds a new list of players whose name contains the query, ignoring case, in the original
     * order. The input list is not changed, and an empty query keeps every player. Example: "AL"
     * keeps "Alan" and "Khalid" but drops "Bob".
     */
    fun filter(query: String, catalogFilterArr: ArrayList<Player>): ArrayList<Player> {

        val lowerCaseQuery = query.lowercase(Locale.getDefault())
        val filteredModeList = ArrayList<Player>()

        for (catalogFilter in catalogFilterArr) {
            val lowerCaseName = catalogFilter.name.lowercase(Locale.getDefault())
            if (lowerCaseName.contains(lowerCaseQuery)) {
                filteredModeList.add(catalogFilter)
            }
        }

        return filteredModeList
    }

    /**
     * Collapsed-section look: gray text on the old background color, with a down arrow at the end.
     */
    fun liteHeader(tvHeader: com.norvirex.android.view.TextView) {
        tvHeader.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
        tvHeader.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.background_color_old))
        tvHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down_gray, 0)
    }

    /**
     * Expanded-section look: white text on dark gray, with an up arrow.
     */
    fun darkHeader(tvHeader: com.norvirex.android.view.TextView) {
        tvHeader.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        tvHeader.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
        tvHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0)
    }

    fun initData() {
        binding?.let { binding ->
            binding.btnResendCode.setOnClickListener(this)
            binding.btnVerify.setOnClickListener(this)
            binding.ivClose.setOnClickListener(this)

            binding.tvTeamAName.text = teamA?.name
            binding.tvTeamBName.text = teamB?.name

            // Initial adapters show the full lists passed to newInstance. The search watcher later
            // swaps them for filtered copies.
            teamAPlayersAdapter = PlayerSelectionAdapter(activity, R.layout.raw_verify_team_player, teamAPlayers, true)
            teamAPlayersAdapter?.isShowNumber = true
            binding.recycleTeamAPlayers.adapter = teamAPlayersAdapter

            teamBPlayersAdapter = PlayerSelectionAdapter(activity, R.layout.raw_verify_team_player, teamBPlayers, true)
            teamBPlayersAdapter?.isShowNumber = true
            binding.recycleTeamBPlayers.adapter = teamBPlayersAdapter

            // The description stays hidden during player selection. In OTP mode its text is set
            // here but shown only after an OTP is sent, when it is replaced.
            binding.tvDesc.visibility = View.GONE

            if (permissionType != null && permissionType == PERMISSION_BY_NORVIREX) {
                binding.tvTitle.text = getString(R.string.title_select_player_to_seek_permission)
            } else {
                binding.tvTitle.text = getString(R.string.title_select_player_to_send_otp)
                binding.tvDesc.text = Html.fromHtml(getString(R.string.verify_team_whith_otp_desc))
            }
        }

        // The PIN helpers run after the binding block and close the flow in the selection stage
        // with resend disabled until a request succeeds.
        init(view)
        setPINListeners()
        setVisibility(false)
        enableResend(false)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Resend repeats the same request type for the current selectedPlayer. The button is
            // enabled only by the timer's onFinish.
            R.id.btnResendCode -> {
                if (permissionType != null && permissionType == PERMISSION_BY_NORVIREX) {
                    selectedPlayer?.let {
                        sendScoringInAppRequest(it)
                    }
                } else {
                    selectedPlayer?.let {
                        sendOtpApiCall(it)
                    }
                }
            }
            R.id.btnVerify -> {

                if (selectedPlayer != null) {
                    if (permissionType != null && permissionType == PERMISSION_BY_NORVIREX) {
                        // A visible nestedScrollView means the sheet is still in the selection
                        // stage, so the press sends the request. After a successful send the list
                        // is hidden and the button is relabelled "select other player".
                        if (binding?.nestedScrollView?.visibility == View.VISIBLE) {
                            selectedPlayer?.let {
                                sendScoringInAppRequest(it)
                            }
                        } else {
                            try {
                                FirebaseHelper.getInstance(activity).logEvent("selected_other_player")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // Closes this sheet and asks the host activity to open its player
                            // selection dialog again, but only when the host is
                            // StartMatchActivityNew.
                            dialog?.dismiss()
                            if (activity is StartMatchActivityNew) {
                                (activity as StartMatchActivityNew).openVerificationPlayerSelectionDialog(0)
                            }
                        }
                    } else {
                        if (binding?.nestedScrollView?.visibility == View.VISIBLE) {
                            selectedPlayer?.let {
                                sendOtpApiCall(it)
                            }
                        } else {
                            // In the OTP stage the entered PIN must pass validatePINCode before it
                            // is sent. Otherwise a toast is shown and nothing is called.
                            if (!validatePINCode()) {
                                Utils.showToast(activity, getString(R.string.error_enter_otp), 1, false)
                                return
                            }

                            selectedPlayer?.let {
                                verifyTeamApi(it, mPinHiddenEditText.text.toString())
                            }
                        }
                    }
                } else {
                    Utils.showToast(activity, getString(R.string.error_msg_please_select_any_player), 1, false)
                }
            }

            // Uses `!!` because the fragment's dialog exists while its close icon can be clicked.
            R.id.ivClose -> dialog!!.dismiss()

        }
    }

    /**
     * Counts down DELAY in 1-second ticks and writes "(mm:ss)". For 45000 ms left, minutes = 0 and
     * seconds = 45 − 0 = 45, giving "(00:45)". For 60000 ms it gives "(01:00)".
     */
    fun setTimer() {

        cTimer = object : CountDownTimer(DELAY, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.let { binding ->
                    binding.tvTimer?.let {
                        it.text = "(" + String.format(
                            "%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                            )
                        ) + ")"
                    }
                }
            }

            override fun onFinish() {
                // enableResend calls requireActivity, which throws when the fragment is not
                // attached. The isAdded check skips it when the countdown ends after detach.
                if (isAdded) {
                    enableResend(true)
                }
            }

        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        cTimer?.cancel()
    }

    /**
     * Enabling shows the resend button in the win color and hides the timer. Disabling grays and
     * disables the button and shows the timer, but leaves the button's visibility unchanged.
     */
    fun enableResend(enable: Boolean) {
        binding?.let { binding ->
            if (enable) {
                binding.btnResendCode.visibility = View.VISIBLE
                binding.btnResendCode.setTextColor(ContextCompat.getColor(requireActivity(), R.color.win_team))
                binding.btnResendCode.isEnabled = true
                binding.tvTimer.visibility = View.GONE
            } else {
                binding.btnResendCode.setTextColor(ContextCompat.getColor(requireActivity(), R.color.gray_divider))
                binding.btnResendCode.isEnabled = false
                binding.tvTimer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sends an OTP to the player's phone or email with both team ids and names. On success it
     * switches the sheet from player selection to PIN entry.
     */
    fun sendOtpApiCall(player: Player?) {
        try {
            FirebaseHelper.getInstance(activity).logEvent("send_scoring_by_otp_request")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This local `dialog` is the progress dialog and shadows the fragment's own dialog inside
        // this method.
        val dialog = Utils.showProgress(activity, true)
        val params = JsonObject()
        params.addProperty("country_code", player?.countryCode)

        // A null player or a non-zero primaryLoginType sends `email`, and only type 0 sends
        // `mobile`, matching the wording chosen at selection.
        if (player != null && player.primaryLoginType == 0)
            params.addProperty("mobile", player?.mobile)
        else
            params.addProperty("email", player?.email)

        params.addProperty("team_a_id", teamA?.pk_teamID)
        params.addProperty("team_b_id", teamB?.pk_teamID)
        params.addProperty("team_a_name", teamA?.name)
        params.addProperty("team_b_name", teamB?.name)

        Logger.d("send OTP requuest $params")

        // The first argument is the tag ApiCallManager tracks this call under. onStop cancels only
        // the in-app request tag, not this one.
        ApiCallManager.enqueue(
            "send-otp-to-team-admin-and-captain-at-match-create",
            NorviRex.apiClient.sendOTPToPlayerToStartMatch(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                params

            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The progress dialog is hidden before the error check, so it closes on both
                    // failure and success.
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("OTP in response: %s", err.code)
                        Utils.showToast(activity, err.message, 1, false)
                        return
                    }

                    Logger.d("OTP in response: %s", response)

                    val jsonObject: JSONObject? = response?.jsonObject
                    try {
                        // Hides the list and search and shows the PIN view. From now on
                        // nestedScrollView is GONE, so the next verify press goes down onClick's
                        // PIN-check branch.
                        binding?.nestedScrollView?.visibility = View.GONE
                        binding?.viewSearch?.visibility = View.GONE
                        binding?.rawPinView?.root?.visibility = View.VISIBLE
                        binding?.tvDesc?.visibility = View.VISIBLE
                        binding?.tvDesc?.let { tv -> tv.text = getString(R.string.otp_set_to_desc, selectedPlayer?.name) }
                        binding?.tvTitle?.text = getString(R.string.title_otp_enter)
                        binding?.layResend?.visibility = View.VISIBLE
                        binding?.tvSelectedPlayerInfo?.visibility = View.GONE
                        binding?.btnVerify?.text = getString(R.string.verify)
                        // Resend stays disabled and the one-minute timer restarts after every
                        // successful send, including resends.
                        enableResend(false)
                        setTimer()
                        val msg = jsonObject?.optString("message")
                        Utils.showToast(activity, msg, 2, true)
                        Utils.findTextWithRegex(msg, "\\d{5}")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Asks the chosen player to grant scoring permission in the app. On success it shows a waiting
     * state and hands the returned request id to the host activity's MQTT subscription.
     */
    fun sendScoringInAppRequest(player: Player?) {
        try {
            FirebaseHelper.getInstance(activity).logEvent("send_scoring_request")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A player with isVerified 0 gets only a toast naming them, and the request is never sent.
        if (player != null && player.isVerified == 0) {
            Utils.showToast(
                activity, getString(
                    R.string.app_not_installed_msg, player.name
                ), 1, false
            )
            return
        }

        val dialog = Utils.showProgress(activity, true)
        val params = JsonObject()
        // Only the player id and the two team ids are sent. No contact details are needed for this
        // request.
        params.addProperty("user_id", player?.pkPlayerId)
        params.addProperty("team_a_id", teamA?.pk_teamID)
        params.addProperty("team_b_id", teamB?.pk_teamID)

        Logger.d("sendScoringInAppRequest $params")

        ApiCallManager.enqueue(
            "sendScoringInAppRequest",
            NorviRex.apiClient.sendScoringInAppRequest(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                params

            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("sendScoringInAppRequest:" + err.code)
                        Utils.showToast(activity, err.message, 1, false)
                        return
                    }

                    Logger.d("sendScoringInAppRequest" + response)

                    val jsonObject: JSONObject? = response?.jsonObject
                    try {
                        // optInt yields 0 when "id" is absent. id is null only when the response
                        // has no jsonObject, which skips the subscription below.
                        val id = jsonObject?.optInt("id")
                        binding?.nestedScrollView?.visibility = View.GONE
                        binding?.viewSearch?.visibility = View.GONE
                        binding?.tvDesc?.visibility = View.VISIBLE
                        binding?.tvDesc?.text = getString(R.string.verify_request_msg, selectedPlayer?.name)
                        binding?.tvTitle?.text = getString(R.string.title_waiting_for_player, selectedPlayer?.name)
                        binding?.layResend?.visibility = View.VISIBLE
                        binding?.tvSelectedPlayerInfo?.visibility = View.GONE
                        // Relabels the verify button. With the list now hidden, the next press
                        // dismisses this sheet and reopens player selection.
                        binding?.btnVerify?.text = getString(R.string.select_other_player)
                        binding?.btnResendCode?.text = getString(R.string.btn_resend_request)

                        enableResend(false)
                        setTimer()
                        val msg = jsonObject?.optString("message")
                        Utils.findTextWithRegex(msg, "\\d{5}")

                        // Subscribes only while attached to a StartMatchActivityNew host, since
                        // the request id is passed to that activity.
                        if (activity != null && isAdded && activity is StartMatchActivityNew && id != null) {
                            val activity1 = activity as StartMatchActivityNew?
                            activity1?.subscribeStartMatchRequestMqtt(id)
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    override fun onStop() {
        super.onStop()
        // Cancels any pending in-app scoring request by tag when the fragment stops, so its
        // callback does not update a stopped screen.
        ApiCallManager.cancelCall("sendScoringInAppRequest")
    }

    /**
     * Sends the entered OTP with the player's contact and both team ids. On success it tells the
     * host activity the team is verified and closes the sheet.
     */
    fun verifyTeamApi(player: Player?, otp: String?) {
        try {
            FirebaseHelper.getInstance(activity).logEvent("enter_otp_individual_match")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val dialog = Utils.showProgress(activity, true)
        val params = JsonObject()
        params.addProperty("country_code", player?.countryCode)

        if (player != null && player.primaryLoginType == 0)
            params.addProperty("mobile", player?.mobile)
        else
            params.addProperty("email", player?.email)

        params.addProperty("otp", otp)

        // Both teams must be set here: `!!` throws on a null team, unlike the `?.` used in the two
        // send methods.
        params.addProperty("team_a_id", teamA!!.pk_teamID)
        params.addProperty("team_b_id", teamB!!.pk_teamID)
        // The OTP is left out of the logged request
        Logger.d("verify requuest " + params.deepCopy().apply { remove("otp") })

        ApiCallManager.enqueue(
            "sign_in",
            NorviRex.apiClient.verifyPlayerViaOtpToStartMatch(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                params

            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("OTP Verify response: %s", err.code)
                        Utils.showToast(activity, err.message, 1, false)
                        return
                    }

                    Logger.d("OTP Verify response: %s", response)

                    // The response is cast to JsonObject. The JSONObject built from it in the try
                    // block is not kept, so only the success path below acts.
                    val data = response!!.data as JsonObject
                    try {
                        JSONObject(data.toString())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // Verification and dismissal happen only while attached to a
                    // StartMatchActivityNew host. Otherwise the sheet stays open after success.
                    if (activity != null && isAdded && activity is StartMatchActivityNew) {
                        (activity as StartMatchActivityNew).verifyTeam()
                        this@TeamVerifyViaOtpFragment.dialog!!.dismiss()
                    }
                }
            })
    }


    /**
     * The PIN must be exactly four characters: "123" and "" fail and "1234" passes. The content of
     * the characters is not checked here.
     */
    fun validatePINCode(): Boolean {
        return !Utils.isEmptyString(
            mPinHiddenEditText.text.toString()
        ) && mPinHiddenEditText.text.toString().length == 4
    }

    /**
     * Adds the fragment in a transaction committed with commitAllowingStateLoss, so showing it
     * after state is saved does not throw. Any other exception is printed and the sheet is not
     * shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Sets the fields directly on a new instance. They must be set before show, because
         * initData reads them in onViewCreated.
         */
        fun newInstance(
            teamAPlayers: ArrayList<Player>?, teamBPlayers: ArrayList<Player>?, teamA: Team?, teamB: Team?,
            permissionType: Int
        ): TeamVerifyViaOtpFragment {
            val fragment = TeamVerifyViaOtpFragment()
            fragment.teamAPlayers = teamAPlayers
            fragment.teamBPlayers = teamBPlayers
            fragment.teamA = teamA
            fragment.teamB = teamB
            fragment.permissionType = permissionType
            return fragment
        }
    }
}
