/*
 * Shows a bottom sheet that lets the current scorer pick someone else to take over scoring for a
 * match: a player from either team's squad, a user found by mobile number or email, or a match
 * official. Arguments read in initData fill in the match and header, and onViewCreated then checks
 * the Teams radio so the first list is drawn. Each mode change clears the chosen player and
 * official; a tap on the list or a search result sets one of them, and the shared Change button
 * then turns into a confirmation step. Confirming logs the source and passes the choice to the
 * host activity's leaveScoringAfterChangeScorer.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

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
import com.norvirex.norvirex.databinding.RawDialogChangeScorerBinding
import com.norvirex.norvirex.matches.MatchOfficialSelectionActivity
import com.norvirex.norvirex.matches.OfficialSelectionAdapter
import com.norvirex.norvirex.matches.StartInningsActivity
import com.norvirex.norvirex.model.Match
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.User
import com.norvirex.norvirex.search.PlayerSelectionAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Bottom sheet fragment whose state lives in the fields below, in the binding and in which one of
 * the two list adapters is currently non-null.
 */
class ChangeScorerDialogFragmentKt : BottomSheetDialogFragment() {
    /**
     * Non-null only while the officials list is shown; setItemClickListner checks it first to
     * decide whether a tapped row is an official.
     */
    var tournamentOfficialAdapterKt: OfficialSelectionAdapter? = null
    /**
     * Non-null only while a team squad list is shown; the Team A/B tab handlers act only when it
     * is set, so they do nothing in officials mode.
     */
    var selectionAdapter: PlayerSelectionAdapter? = null

    companion object {
        /**
         * Returns a fragment with no arguments, so the caller must set arguments holding
         * "dialog_title", "match" and "extra_from_scource" before showing it, or initData exits
         * early and match stays null.
         */
        fun newInstance(): ChangeScorerDialogFragmentKt {
            return ChangeScorerDialogFragmentKt()
        }
    }

    /**
     * Cleared in onDestroyView, so later network callbacks that reach it through ?. quietly do
     * nothing.
     */
    private var binding: RawDialogChangeScorerBinding? = null

    /**
     * Mobile length limits, defaulting to 10 digits and replaced in initData by the limits stored
     * for the user's country when a row is found.
     */
    var maxLength = 10
    var minLength = 10
    /**
     * Country used for the length lookup, falling back to 1 when no user is logged in.
     */
    var countryId = 1
    private var currentUser: User? = null
    /**
     * Squads are loaded from the local database once and then reused when the team tabs switch.
     */
    private var playerDataSetTeamA = ArrayList<Player>()
    private var playerDataSetTeamB = ArrayList<Player>()
    /**
     * Candidate new scorer chosen from a squad or from the search; every mode switch resets it and
     * matchOfficial to null, and validate needs at least one of the two.
     */
    var player: Player? = null
    /**
     * Officials fetched for this match, keeping only entries whose matchServiceId is 1 or 2; an
     * empty list makes setScorerAdapter fetch again.
     */
    private val matchOfficialses = ArrayList<MatchOfficials>()
    var matchOfficial: MatchOfficials? = null
    private var match: Match? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists here because onCreateDialog runs first; a transparent window
        // background lets the layout's own shape show through.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = RawDialogChangeScorerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the BottomSheetDialog style set in onCreate through the fragment's theme.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener { dialog: DialogInterface ->
            val d = dialog as BottomSheetDialog
            val bottomSheetInternal = d.findViewById<View>(R.id.design_bottom_sheet)
            // Posting waits until the sheet has been laid out, so the sheet is forced to the
            // expanded state instead of stopping at its peek height.
            bottomSheetInternal?.post {
                if (bottomSheetInternal != null) {
                    val behavior: BottomSheetBehavior<*> =
                        BottomSheetBehavior.from(bottomSheetInternal)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog so the bottom sheet theme applies to the dialog built
        // there.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run first because the Teams mode set up below reads match to load the
        // squads.
        initData()
        // Listeners are attached before the radio is checked, so checking rbTeams on the next
        // lines fires the mode listener and draws the Team A squad.
        bindWidgetEventHandler()

        binding?.rbQrCode?.visibility = View.GONE
        binding?.rbTeams?.isChecked = true
    }

    /**
     * Gate for the first press of Change: fails with a toast unless a player or an official has
     * been chosen.
     */
    fun validate(): Boolean {
        if (player == null && matchOfficial == null) {
            Utils.showToast(activity, getString(R.string.select_player_or_official), 1, false)
            return false
        }

        return true
    }

    /**
     * Shows the inline error and returns false when Utils.isEmpty reports false for the number
     * field; with no binding it returns true.
     */
    fun validateMobile(): Boolean {
        binding?.let {

            if (!Utils.isEmpty(it.edtNumber)) {
                it.tvError.text = getString(R.string.error_enter_full_phone_number_email)
                it.tvError.visibility = View.VISIBLE

                return false
            }
        }

        return true
    }

    fun bindWidgetEventHandler() {
        binding?.let {
            it.btnCancel.setOnClickListener {
                dialog?.dismiss()
            }

            // A new search first hides the previous result and clears player, so Change can't act
            // on a stale match while the lookup runs.
            it.btnSearch.setOnClickListener { _ ->
                it.cardPlayerInfo.visibility = View.GONE
                it.btnChange.visibility = View.GONE
                player = null
                if (validateMobile()) {
                    getPlayerProfileByMobile()
                }
            }

            it.btnChange.setOnClickListener { _ ->
                if (it.btnChange.text.toString() == getString(R.string.change)) {
                    if (validate()) {
                        binding?.let {
                            // switch to the confirmation view with both scorers
                            it.lnrSearchView.visibility = View.GONE
                            it.layTeams.visibility = View.GONE
                            it.rgTopSelection.visibility = View.GONE
                            it.lnrBothScorer.visibility = View.VISIBLE
                            it.btnCancel.visibility = View.VISIBLE
                            it.btnChange.text = getString(R.string.yes_i_am_sure)

                            // Collects the names and masked contacts that the warning text
                            // highlights, e.g. the current scorer's name followed by "(masked
                            // mobile)" when isPrimaryLogin is 0, or by a masked email otherwise.
                            val names = ArrayList<String>()
                            currentUser?.name?.let { it1 -> names.add(it1) }
                            val myScorerMobile =
                                "(${if (currentUser?.isPrimaryLogin == 0) Utils.convertPhonePrivate(
                                    currentUser?.mobile
                                ) else Utils.convertEmailToPrivate(currentUser?.email)})"
                            names.add(myScorerMobile)

                            // For the new scorer the masked mobile is preferred, and the masked
                            // email is used only when the mobile is null or empty.
                            player?.let { p ->
                                p.name?.let { it1 -> names.add(it1) }
                                val newScorerMobile =
                                    "(${if (player?.mobile.isNullOrEmpty()) Utils.convertEmailToPrivate(
                                        player?.email
                                    ) else Utils.convertPhonePrivate(player?.mobile)})"
                                names.add(newScorerMobile)

                                it.tvNewScorerName.text = player?.name
                                Utils.setImageFromUrl(
                                    activity,
                                    player?.photo,
                                    it.imgNewScorer,
                                    true,
                                    true,
                                    -1,
                                    false,
                                    null,
                                    "m",
                                    "user_profile/"
                                )

                                it.tvDesc.text = Utils.getSpanText(
                                    activity,
                                    getString(
                                        R.string.change_scorer_warning,
                                        "${player?.name}$newScorerMobile",
                                        "${currentUser?.name}$myScorerMobile"
                                    ),
                                    names
                                )
                            }
                            // An official uses the same confirmation layout, but its photo comes
                            // from profilePhoto under the services_media folder instead of
                            // user_profile.
                            matchOfficial?.let { it2 ->
                                it2.name?.let { it1 -> names.add(it1) }
                                val newScorerMobile =
                                    "(${if (matchOfficial?.mobile.isNullOrEmpty()) Utils.convertEmailToPrivate(
                                        matchOfficial?.email
                                    ) else Utils.convertPhonePrivate(matchOfficial?.mobile)})"
                                names.add(newScorerMobile)

                                it.tvNewScorerName.text = matchOfficial?.name
                                Utils.setImageFromUrl(
                                    activity,
                                    matchOfficial?.profilePhoto,
                                    it.imgNewScorer,
                                    true,
                                    true,
                                    -1,
                                    false,
                                    null,
                                    "m",
                                    "services_media/"
                                )

                                it.tvDesc.text = Utils.getSpanText(
                                    activity,
                                    getString(
                                        R.string.change_scorer_warning,
                                        "${matchOfficial?.name}$newScorerMobile",
                                        "${currentUser?.name}$myScorerMobile"
                                    ),
                                    names
                                )
                            }
                        }
                    }
                } else {
                    // change confirmed: log the source and hand over the scoring
                    val changeScorerSource = when (it.rgTopSelection.checkedRadioButtonId) {
                        R.id.rbTeams -> {
                            "from_teams"
                        }
                        R.id.rbSearch -> {
                            "from_search"
                        }
                        R.id.rbOfficials -> {
                            "from_officials"
                        }
                        else -> {
                            ""
                        }
                    }

                    if (!Utils.isEmptyString(changeScorerSource)) {
                        FirebaseHelper.getInstance(requireActivity())
                            .logEvent(
                                "change_scorer_success",
                                "source",
                                changeScorerSource
                            )
                    }

                    // Only these two host activities receive the choice; with any other host the
                    // confirm press does nothing beyond logging.
                    if (activity is MatchScoreCardActivity) {
                        (activity as MatchScoreCardActivity).leaveScoringAfterChangeScorer(
                            this.player,
                            matchOfficial
                        )
                    } else if (activity is StartInningsActivity) {
                        (activity as StartInningsActivity).leaveScoringAfterChangeScorer(
                            player,
                            matchOfficial
                        )
                    }
                }
            }

            // Swaps the list to Team A's cached squad and styles Team A as the active tab, but
            // only while a player adapter exists.
            binding?.tvTeamA?.setOnClickListener { _ ->
                if (selectionAdapter != null) {
                    selectionAdapter =
                        PlayerSelectionAdapter(
                            activity,
                            R.layout.raw_verify_team_player,
                            playerDataSetTeamA,
                            true
                        )
                    it.recyclerViewPlayers.adapter = selectionAdapter
                    binding?.tvTeamA?.setBackgroundResource(R.drawable.round_corner_green_fill_r_16)
                    binding?.tvTeamA?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                    binding?.tvTeamB?.setBackgroundResource(R.drawable.round_corner_gray_fill_r_16)
                    binding?.tvTeamB?.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.black_text
                        )
                    )
                    // Each call adds another touch listener to the RecyclerView; the handler reads
                    // whichever adapter field is currently set.
                    setItemClickListner()
                }
            }

            // Mirror of the Team A handler for Team B's squad and tab colours.
            binding?.tvTeamB?.setOnClickListener { _ ->
                if (selectionAdapter != null) {
                    selectionAdapter =
                        PlayerSelectionAdapter(
                            activity,
                            R.layout.raw_verify_team_player,
                            playerDataSetTeamB,
                            true
                        )
                    it.recyclerViewPlayers.adapter = selectionAdapter
                    binding?.tvTeamB?.setBackgroundResource(R.drawable.round_corner_green_fill_r_16)
                    binding?.tvTeamB?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                    binding?.tvTeamA?.setBackgroundResource(R.drawable.round_corner_gray_fill_r_16)
                    binding?.tvTeamA?.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.black_text
                        )
                    )
                    setItemClickListner()
                }
            }

            // The keyboard's search action runs the lookup directly, without the validateMobile
            // check or the clearing that the search button does.
            binding?.edtNumber?.setOnEditorActionListener { _, actionId, _ ->
                var handled = false
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getPlayerProfileByMobile()
                    handled = true
                }
                handled
            }

            // Every mode change first clears both selections, and each branch then sets which
            // views are shown and what the description says for that mode.
            binding?.rgTopSelection?.setOnCheckedChangeListener { group, checkedId ->
                matchOfficial = null
                player = null
                when (checkedId) {
                    R.id.rbTeams -> {
                        // Each branch acts only when its own radio reports checked.
                        if (binding?.rbTeams?.isChecked!!) {

                            Utils.hideKeyboard(activity, binding?.edtNumber)

                            player = null
                            matchOfficial = null

                            binding?.lnrSearchView?.visibility = View.GONE
                            binding?.layTeams?.visibility = View.GONE
                            binding?.btnAddOffifications?.visibility = View.GONE
                            binding?.ivQrCode?.visibility = View.GONE
                            binding?.tvNoteQrCode?.visibility = View.GONE
                            binding?.btnChange?.visibility = View.GONE
                            binding?.lnrBothScorer?.visibility = View.GONE
                            binding?.layTeamsTab?.visibility = View.VISIBLE

                            binding?.tvDesc?.text = getString(R.string.change_scorer_team_player_desc)
                            setPlayerAdapter()
                        }
                    }
                    R.id.rbQrCode -> {
                        if (binding?.rbQrCode?.isChecked!!) {
                            Utils.hideKeyboard(activity, binding?.edtNumber)

                            player = null
                            matchOfficial = null

                            binding?.ivQrCode?.visibility = View.VISIBLE
                            binding?.tvNoteQrCode?.visibility = View.VISIBLE
                            binding?.lnrSearchView?.visibility = View.GONE
                            binding?.layTeams?.visibility = View.GONE
                            binding?.btnAddOffifications?.visibility = View.GONE
                            binding?.lnrBothScorer?.visibility = View.GONE
                            binding?.btnChange?.visibility = View.GONE
                            binding?.tvDesc?.text =
                                getString(R.string.change_scorer_with_qrcode_message)
                        }
                    }
                    R.id.rbSearch -> {
                        if (binding?.rbSearch?.isChecked!!) {
                            player = null
                            matchOfficial = null

                            binding?.lnrSearchView?.visibility = View.VISIBLE
                            binding?.layTeams?.visibility = View.GONE
                            binding?.ivQrCode?.visibility = View.GONE
                            binding?.tvNoteQrCode?.visibility = View.GONE
                            binding?.btnAddOffifications?.visibility = View.GONE
                            binding?.lnrBothScorer?.visibility = View.GONE
                            binding?.btnChange?.visibility = View.GONE
                            binding?.cardPlayerInfo?.visibility = View.GONE
                            binding?.tvDesc?.text = getString(R.string.change_scorer_search_desc)

                            // Clears the field, then requests focus and shows the keyboard after a
                            // post so the search view is already visible.
                            binding?.edtNumber?.setText("")
                            binding?.edtNumber?.post {
                                binding?.edtNumber?.requestFocus()
                                Utils.showKeyboard(activity, binding?.edtNumber)
                            }
                        }
                    }
                    R.id.rbOfficials -> {
                        if (binding?.rbOfficials?.isChecked!!) {
                            Utils.hideKeyboard(activity, binding?.edtNumber)

                            player = null
                            matchOfficial = null

                            binding?.lnrSearchView?.visibility = View.GONE
                            binding?.layTeams?.visibility = View.GONE
                            binding?.ivQrCode?.visibility = View.GONE
                            binding?.tvNoteQrCode?.visibility = View.GONE
                            binding?.btnAddOffifications?.visibility = View.GONE
                            binding?.lnrBothScorer?.visibility = View.GONE
                            binding?.btnChange?.visibility = View.GONE
                            binding?.layTeamsTab?.visibility = View.GONE
                            binding?.tvDesc?.text = getString(R.string.change_scorer_officials_desc)
                            // Officials are fetched only the first time, or whenever the cached
                            // list is empty.
                            setScorerAdapter()
                        }
                    }
                }

            }

            // Opens the screen for adding match officials, passing the match and ground ids, and
            // closes this sheet.
            binding?.btnAddOffifications?.setOnClickListener {
                val intent = Intent(activity, MatchOfficialSelectionActivity::class.java)
                intent.putExtra("match_id", match?.pkMatchId)
                intent.putExtra("extra_ground_id", match?.fkGroundId)
                startActivity(intent)
                dialog?.dismiss()
            }
        }

    }

    /**
     * Uses the cached officials when present and otherwise fetches them; the fetch calls
     * setMatchOfficials itself when entries come back.
     */
    fun setScorerAdapter() {
        if (matchOfficialses.size == 0) {
            getMatchOfficials()
        } else {
            setMatchOfficials()
        }
    }

    /**
     * Loads each squad from the local database only if its list is still empty; fkATeamID and
     * fkBTeamID must be set, because match must be non-null here.
     */
    fun setPlayerAdapter() {
        if (playerDataSetTeamA.size == 0) {
            playerDataSetTeamA = NorviRex.getApp().database.getPlayersFromTeamPlayingSquadWithSub(
                match?.fkATeamID!!,
                match?.pkMatchId ?: -1,
                "",
                false
            )
        }
        if (playerDataSetTeamB.size == 0) {
            playerDataSetTeamB = NorviRex.getApp().database.getPlayersFromTeamPlayingSquadWithSub(
                match?.fkBTeamID!!,
                match?.pkMatchId ?: -1,
                "",
                false
            )
        }

        // Clearing the officials adapter routes later row taps to the player branch of
        // setItemClickListner.
        tournamentOfficialAdapterKt = null
        binding?.layTeams?.visibility = View.VISIBLE
        // Team A is always the squad shown first when this mode opens.
        selectionAdapter = PlayerSelectionAdapter(
            activity,
            R.layout.raw_verify_team_player,
            playerDataSetTeamA,
            true
        )

        binding?.recyclerViewPlayers?.layoutManager =
            LinearLayoutManager(activity)
        binding?.recyclerViewPlayers?.adapter = selectionAdapter
        setItemClickListner()
    }

    /**
     * Turns a row tap into the current selection: the officials adapter wins if set, otherwise the
     * player adapter, and either path shows the Change button.
     */
    fun setItemClickListner() {
        binding?.recyclerViewPlayers?.addOnItemTouchListener(object :
            OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                Logger.d("position $position")
                if (tournamentOfficialAdapterKt != null) {
                    tournamentOfficialAdapterKt?.setSelection(position)
                    binding?.btnChange?.visibility = View.VISIBLE
                    // The row at the tapped position is cast to MatchOfficials, which matches the
                    // officials list in that adapter.
                    matchOfficial =
                        tournamentOfficialAdapterKt?.data?.get(position) as MatchOfficials
                } else {
                    if (selectionAdapter != null) {
                        selectionAdapter?.selection = position
                        binding?.btnChange?.visibility = View.VISIBLE
                        // Casts the tapped row to Player from the squad list in the current
                        // adapter.
                        player = selectionAdapter!!.data[position] as Player
                    }
                }
            }
        })

    }

    /**
     * Looks up a user by what was typed; nothing happens when no user is logged in.
     */
    fun getPlayerProfileByMobile() {
        if (NorviRex.getApp().currentUser == null) return

        binding?.tvError?.visibility = View.GONE
        val dialog = Utils.showProgress(
            activity,
            true
        )

        val mobileNumber = binding?.edtNumber?.text.toString()
        ApiCallManager.enqueue(
            "getPlayerProfileByMobile",
            if (TextUtils.isDigitsOnly(mobileNumber)) NorviRex.apiClient.getPlayerProfileByMobile(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                NorviRex.getApp().currentUser.countryCode,
                mobileNumber
            ) else NorviRex.apiClient.getPlayerProfileByEmail(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                NorviRex.getApp().currentUser.countryCode,
                mobileNumber
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Stops if the fragment is no longer attached, before any view work.
                    if (!isAdded) return
                    Utils.hideProgress(dialog)

                    // Server errors are shown in the inline error view with the server's message.
                    if (err != null) {
                        Logger.d("getPlayerProfileByMobile err $err")
                        binding?.tvError?.visibility = View.VISIBLE
                        binding?.tvError?.text = err.message
                        return
                    }

                    // The data is converted from Gson to org.json by its string form, because
                    // Player is built from a JSONObject.
                    val element: JsonObject = response!!.data as JsonObject
                    Logger.d("getPlayerProfileByMobile JSON $element")
                    try {
                        val userData = JSONObject(element.toString())
                        player = Player(userData, true)
                        // On success the input is cleared, and the found user fills both the
                        // result card and the new-scorer slot of the confirmation view.
                        binding?.let { it1 ->
                            it1.edtNumber.setText("")
                            it1.cardPlayerInfo.visibility = View.VISIBLE
                            it1.tvPlayerName.text = player?.name
                            it1.tvNewScorerName.text = player?.name
                            // Without a photo both images fall back to the player placeholder.
                            if (player?.photo == null) {
                                it1.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
                                it1.imgNewScorer.setImageResource(R.drawable.ic_placeholder_player)
                            } else {
                                Utils.setImageFromUrl(
                                    activity,
                                    player?.photo,
                                    it1.imgPlayer,
                                    true,
                                    true,
                                    -1,
                                    false,
                                    null,
                                    "m",
                                    "user_profile/"
                                )
                                Utils.setImageFromUrl(
                                    activity,
                                    player?.photo,
                                    it1.imgNewScorer,
                                    true,
                                    true,
                                    -1,
                                    false,
                                    null,
                                    "m",
                                    "user_profile/"
                                )
                            }

                            it1.btnChange.visibility = View.VISIBLE
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Fetches officials for match, so match must be non-null; on error the add-officials button is
     * offered instead.
     */
    fun getMatchOfficials() {
        ApiCallManager.enqueue(
            "get_official",
            NorviRex.apiClient.getMatchOfficial(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                match!!.pkMatchId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err $err")
                        binding?.btnAddOffifications?.visibility = View.VISIBLE

                        return
                    }

                    val element: JsonArray = response!!.data as JsonArray
                    Logger.d("JSON $element")
                    try {
                        // Clearing before refilling keeps a second fetch from duplicating entries.
                        matchOfficialses.clear()
                        val jsonArray = JSONArray(element.toString())
                        // Entries are kept only when matchServiceId is 1 or 2, so a reply with ids
                        // 1, 3 and 2 keeps two rows; an empty reply shows the add-officials button
                        // instead of a list.
                        if (jsonArray.length() > 0) {
                            for (i in 0 until jsonArray.length()) {
                                val jsonObject = jsonArray.getJSONObject(i)
                                val officials = MatchOfficials(jsonObject)
                                if (officials.matchServiceId == 1 || officials.matchServiceId == 2) {
                                    matchOfficialses.add(officials)
                                }
                            }
                            setMatchOfficials()
                        } else {
                            binding?.btnAddOffifications?.visibility = View.VISIBLE
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Switches the shared list to officials; nulling selectionAdapter disables the team tabs and
     * sends row taps to the official branch.
     */
    fun setMatchOfficials() {
        binding?.layTeams?.visibility = View.VISIBLE
        selectionAdapter = null
        tournamentOfficialAdapterKt = OfficialSelectionAdapter(
            activity,
            R.layout.raw_verify_team_player,
            matchOfficialses,
            false
        )

        binding?.recyclerViewPlayers?.layoutManager =
            LinearLayoutManager(activity)
        binding?.recyclerViewPlayers?.adapter = tournamentOfficialAdapterKt
        setItemClickListner()
    }

    /**
     * Reads the arguments, logs the popup source, and fills the header and the old-scorer card;
     * without arguments or a "dialog_title" key it returns before match and currentUser are set.
     */
    fun initData() {
        if (arguments == null) return
        if (!requireArguments().containsKey("dialog_title")) return

        val from = requireArguments().getString("extra_from_scource")

        // A failure to log the analytics event is printed and doesn't stop the setup.
        try {
            FirebaseHelper.getInstance(requireActivity()).logEvent("change_scorer_popup", "source", from)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        match = requireArguments().getParcelable("match")
        binding?.tvTitle!!.text =
            requireArguments().getString("dialog_title", "")
        binding?.edtNumber?.hint = getString(R.string.scorer_number)
        currentUser = NorviRex.getApp().currentUser
        // The message names the current scorer and highlights that name.
        binding?.tvDesc?.text =
            Utils.getSpanTextSingle(
                activity, getString(
                    R.string.change_scorer_message,
                    currentUser?.name
                ), currentUser?.name
            )
        binding?.tvOldScorerName?.text = currentUser?.name

        if (currentUser?.profilePhoto == null) {
            binding?.imgOldScorer?.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(
                activity,
                currentUser?.profilePhoto,
                binding?.imgOldScorer,
                true,
                true,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )
        }

        // Country limits come from the local database; if no row is found the 10-digit defaults
        // stay.
        countryId =
            if (NorviRex.getApp().currentUser != null) NorviRex.getApp().currentUser.countryId else 1
        val country =
            NorviRex.getApp().database.getMobileMaxLengthBaseOnCountry(countryId)
        if (country != null) {
            maxLength = country.mobileMaxLength
            minLength = country.mobileMinLength
        }
        InputFilter.LengthFilter(maxLength)

        binding?.tvTeamA?.text = match?.teamAName
        binding?.tvTeamB?.text = match?.teamBName
    }

    /**
     * Commits with state loss allowed so showing the sheet after the host has saved its state
     * doesn't throw; other exceptions are only printed.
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

    override fun onStop() {
        // Cancels a pending profile lookup by the same tag used to enqueue it, so its callback
        // doesn't run after the sheet stops.
        ApiCallManager.cancelCall("getPlayerProfileByMobile")
        super.onStop()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
