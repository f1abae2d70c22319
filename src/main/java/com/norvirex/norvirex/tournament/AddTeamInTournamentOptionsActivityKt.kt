/*
 * Offers the ways to add teams to a tournament: picking from the user's teams, creating new teams,
 * scanning a code, or searching by team name. Each option starts a child activity with its own
 * request code, often copying this screen's intent extras along. onActivityResult then either
 * chains to another option or passes the child's data back with setResult and finishes. A
 * share-pin section is filled by getTournamentPin, and toggling its switch calls
 * enableTournamentSharePin; both read the shared jsonObject and isSharePinEnable fields. Leaving
 * with back may first fetch and show reasons for not adding a team.
 */
package com.norvirex.norvirex.tournament

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.fragment.app.DialogFragment
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityAddTeamInTournamentOptionsBinding
import com.norvirex.norvirex.model.ReasonForNotAddingTeam
import com.norvirex.norvirex.search.SearchActivity
import com.norvirex.norvirex.user.BarcodeScannerActivityKt
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class AddTeamInTournamentOptionsActivityKt : MultiLingualBaseActivity() {
    lateinit var binding: ActivityAddTeamInTournamentOptionsBinding
    /**
     * Request codes that onActivityResult uses to tell which child activity is answering; each
     * launch in this class passes one of these four.
     */
    val REQ_ADD_FROM_MY_TEAMS = 3
    val REQ_ADD_NEW_TEAM = 2
    val REQ_SEARCH = 4
    val REQ_ADD_TEAM_SCAN_CODE = 5
    /**
     * Stays 0 when no tournament_id extra is given, and becomes -1 only when the extra exists but
     * the extras bundle reads as null; it is sent with the server requests and logged with the
     * analytics events.
     */
    var tournamentId: Int? = 0
    /**
     * Last share-pin response; enableTournamentSharePin treats null as not yet loaded and
     * refetches through getTournamentPin.
     */
    var jsonObject: JSONObject? = null
    var language = "en"
    /**
     * Text handed to the generic and WhatsApp share actions; it stays empty until getTournamentPin
     * succeeds.
     */
    var shareText = ""
    var isTournamentScorer = false
    /**
     * Starts true and is overwritten both by the server's is_share_pin_enabled flag and by the
     * switch listener.
     */
    var isSharePinEnable = true
    /**
     * Number of organised tournaments read from the intent; onBackPressed asks for reasons only
     * while it is below 2.
     */
    var tournamentCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityAddTeamInTournamentOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        bindWidgetEventHandler()

        // On first creation a non-scorer is sent straight to the my-teams picker. The
        // savedInstanceState check keeps a recreated activity, for example after rotation, from
        // opening it again. callOnClick runs the listener even though initData hides that row.
        if (!isTournamentScorer && savedInstanceState == null) {
            binding.lnrAddFromMyTeams.callOnClick()
        }
    }

    fun initData() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (intent != null) {
            if (intent.hasExtra("tournament_id")) {
                tournamentId = intent?.getExtras()?.getInt("tournament_id", 0) ?: -1
            }
            if (intent.hasExtra("extra_tournament_name")) {
                title = getString(
                    R.string.add_team_to_tournament,
                    intent.extras?.getString("extra_tournament_name")
                )
            }
            if (intent != null && intent.hasExtra("extra_is_toernament_scorer")) {
                isTournamentScorer = intent.getBooleanExtra("extra_is_toernament_scorer", false)
            }
            // A missing count reads as 0, which keeps the back-press reason prompt eligible.
            tournamentCount = intent.extras?.getInt("extra_organise_tournament_count") ?: 0
        }

        binding.viewSearch.edtToolSearch.setHint(Utils.getLocaleString(this, R.string.search_by_team_name))
        // The language value is only sent with the share-pin request.
        language = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("pref_key_app_guide_language")

        // The two literals never match, so only the else branch runs: the share-pin row and the
        // my-teams row are hidden, and getTournamentPin is not called from here.
        if ("1".equals("0", ignoreCase = true)) {
            if (isTournamentScorer)
                getTournamentPin()
            else
                binding.rtlSharePin.visibility = View.GONE
        } else {
            binding.rtlSharePin.visibility = View.GONE
            binding.lnrAddFromMyTeams.visibility = View.GONE
        }

        // Analytics failures here and throughout are caught and printed, so logging can never
        // interrupt the screen's flow.
        try {
            FirebaseHelper.getInstance(this).logEvent("add_team_in_tournament_visit")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun bindWidgetEventHandler() {

        // Focus and click both open search, so the field acts as a launcher rather than taking
        // typed text on this screen.
        binding.viewSearch.edtToolSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                openSearchActivity()
            }
        }
        binding.viewSearch.edtToolSearch.setOnClickListener {
            openSearchActivity()
        }
        // Forwards this screen's whole extras bundle so the picker receives the tournament id and
        // any other caller context.
        binding.lnrAddFromMyTeams.setOnClickListener {
            val intent = Intent(this, AddTeamInTournamentFromMyTeamsActivityKt::class.java)
            val extras = getIntent().extras
            if (extras != null) {
                intent.putExtras(extras)
            }
            startActivityForResult(intent, REQ_ADD_FROM_MY_TEAMS)
            Utils.activityChangeAnimationSlide(this, true)
            try {
                FirebaseHelper.getInstance(this).logEvent("add_team_in_tournament_click", "source", getString(R.string.fr_my_teams), "tournamentId", tournamentId.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.lnrAddNewTeams.setOnClickListener {
            val intent = Intent(this, AddOneOrMoreNewTeamsInTournamentActivityKt::class.java)
            val extras = getIntent().extras
            if (extras != null) {
                intent.putExtras(extras)
            }
            startActivityForResult(intent, REQ_ADD_NEW_TEAM)
            Utils.activityChangeAnimationSlide(this, true)
            try {
                FirebaseHelper.getInstance(this).logEvent("add_team_in_tournament_click", "source", getString(R.string.add_new_team), "tournamentId", tournamentId.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Unlike the other options, the scanner receives only the scan type, not the caller's
        // extras.
        binding.lnrAddViaQrCode.setOnClickListener {
            val intent = Intent(this, BarcodeScannerActivityKt::class.java)
            intent.putExtra("barcodeScanType", "addTeam")
            startActivityForResult(intent, REQ_ADD_TEAM_SCAN_CODE)
            Utils.activityChangeAnimationSlide(this, true)
            try {
                FirebaseHelper.getInstance(this).logEvent("add_team_in_tournament_click", "source", getString(R.string.add_via_qr_code), "tournamentId", tournamentId.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Shares shareText, which is still empty unless getTournamentPin has filled it.
        binding.btnMoreOption.setOnClickListener {
            try {
                FirebaseHelper.getInstance(this).logEvent("tournament_share_pin_button", "tournament_id", tournamentId.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                FirebaseHelper.getInstance(this).logEvent("share_invite_link_with_captain", "source", "add team multiple option share button")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Utils.startShare(this, null, "text/plain", "", shareText, true, "Tournament Pin Share", "Tournament Pin Share")
        }

        binding.lnrShareWhatsApp.setOnClickListener {
            try {
                FirebaseHelper.getInstance(this).logEvent("tournament_share_pin_whatsapp", "tournament_id", tournamentId.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                FirebaseHelper.getInstance(this).logEvent("share_invite_link_with_captain", "source", "add team multiple option whatsapp button")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Utils.startShareOnWhatsApp(this, null, shareText)
        }

        // Fires for user taps and also when getTournamentPin sets isChecked to a different value,
        // so loading the pin can itself send an enable or disable request.
        binding.switchSharePin.setOnCheckedChangeListener { buttonView, isChecked ->
            isSharePinEnable = isChecked
            enableTournamentSharePin()
            try {
                FirebaseHelper.getInstance(this).logEvent("invite_team_enable_disable", "value", isChecked.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Opens team search for this tournament with a shared-element transition from the search
     * field. It is reached from the field's focus and click, the toolbar search item, and a
     * my-teams result asking for search.
     */
    fun openSearchActivity() {
        val intent = Intent(this, SearchActivity::class.java)
        intent.putExtra("tournament_id", tournamentId)
        intent.putExtra("extra_search_type", "team")
        // hasAddOption is always false because the two literals differ.
        intent.putExtra("hasAddOption", "1".equals("0", ignoreCase = true))
        intent.putExtra("is_tournament_match", true)
        // Pass the association filter on only when one was given
        if (getIntent().hasExtra("association_id")) {
            // GlobalConstant.ASSOCIATION_ID is used only as the fallback when the extra is present
            // but not readable as an int.
            intent.putExtra("association_id", getIntent().getIntExtra("association_id", GlobalConstant.ASSOCIATION_ID))
        }
        // If building the transition throws, search is not launched, but the click event below is
        // still logged.
        try {
            binding.viewSearch.edtToolSearch.transitionName = getString(R.string.activity_text_trans)
            val searchPair = Pair.create<View, String>(
                binding.viewSearch.edtToolSearch, binding.viewSearch.edtToolSearch.transitionName
            )
            val sceneTransition = ActivityOptionsCompat.makeSceneTransitionAnimation(this, searchPair)
            startActivityForResult(intent, REQ_SEARCH, sceneTransition.toBundle())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            FirebaseHelper.getInstance(this).logEvent("add_team_in_tournament_click", "source", "searchTeam", "tournamentId", tournamentId.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the search action is shown and video help stays hidden; returning true makes the menu
     * display.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_video_help, menu)
        val item = menu.findItem(R.id.action_search)
        val itemVideo = menu.findItem(R.id.action_video_help)
        item.isVisible = true
        itemVideo.isVisible = false
        return true
    }

    /**
     * Handled items still fall through to the base implementation, whose return value is what this
     * method returns.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_multilang -> Utils.openMultiLanguagePopup(this)
            R.id.action_search -> openSearchActivity()

            R.id.action_video_help -> try {
                val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
                // Prefers the app-wide help video id when those settings are loaded, and otherwise
                // uses the bundled string resource.
                intent.putExtra("extra_video_id", if (NorviRex.getApp().helpVideos != null) NorviRex.getApp().helpVideos.addTournamentTeamVideo else getString(R.string.help_video_add_toournament_team))
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back shows the reason prompt only while the organiser count is below 2 and the
        // preference is still true. In that case this screen stays open while the reasons load,
        // and a failed request closes it but keeps the flag set so a later visit asks again.
        if (tournamentCount < 2 && PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_show_reason_for_add_team", true)) {
            getReasonForNotAddingTeam()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Fetches the reasons for this tournament and shows them in a bottom sheet. On success this
     * screen stays open under the sheet, and because the preference is cleared, the next back
     * press leaves normally.
     */
    fun getReasonForNotAddingTeam() {
        var dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getReasonForNotAddingTeamInTournament", NorviRex.apiClient.getReasonForNotAddingTeamInTournament(Utils.udid(this), NorviRex.getApp().getAccessToken(), tournamentId!!), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, res: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (error != null) {
                    Logger.d("getReasonForNotAddingTeamInTournament err " + error)
                    showBottomErrorBar(this@AddTeamInTournamentOptionsActivityKt, error.message)
                    finish()
                } else {
                    try {
                        // The flag is cleared before parsing, so even a response that fails to
                        // parse or has no reasons will not prompt again.
                        PreferenceUtil.getInstance(this@AddTeamInTournamentOptionsActivityKt, AppConstants.APP_PREF).putBoolean("pref_key_show_reason_for_add_team", false)
                        var json = JSONObject(res!!.data.toString())
                        Logger.d("getReasonForNotAddingTeamInTournament $json")

                        var reasonForNotAddingTeam = Gson().fromJson(json.toString(), ReasonForNotAddingTeam::class.java)
                        // The sheet is shown only when there is at least one reason; a null
                        // reasons list throws here and is caught below, so nothing is shown.
                        if (reasonForNotAddingTeam != null && reasonForNotAddingTeam.reasons?.size!! > 0) {
                            val fragment = ReasonNotAddingTeamBottomSheetFragmentKt.newInstance(reasonForNotAddingTeam, tournamentId as Int)
                            fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                            fragment.isCancelable = true
                            fragment.show(supportFragmentManager, "fragment_alert")
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Only RESULT_OK with non-null data is handled; a cancelled child leaves this screen open on
     * its options.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {

            if (requestCode == REQ_SEARCH) {
                // A picked team is returned to the caller with from_search set to true. The field
                // is cleared and made non-focusable so its focus listener cannot reopen search
                // while the screen finishes.
                if (data.hasExtra("Selected Team")) {
                    binding.viewSearch.edtToolSearch.setText("")
                    binding.viewSearch.edtToolSearch.setFocusable(false)
                    data.putExtra("from_search", true)
                    setResult(RESULT_OK, data)
                    finish()
                    try {
                        FirebaseHelper.getInstance(this).logEvent("added_team_in_tournament", "source", "searchTeam", "count", "1", "tournamentId", tournamentId.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else if (data.hasExtra("search")) {
                    // Otherwise the typed search text is forwarded to new-team creation as a
                    // string from_search. The caller's extras are copied afterwards, so a
                    // from_search key among them would replace it.
                    val intent = Intent(this, AddOneOrMoreNewTeamsInTournamentActivityKt::class.java)
                    intent.putExtra("from_search", data.getExtras()?.getString("search"))
                    val extras = getIntent().extras
                    if (extras != null) {
                        intent.putExtras(extras)
                    }
                    startActivityForResult(intent, REQ_ADD_NEW_TEAM)
                    Utils.activityChangeAnimationSlide(this, true)
                }
            } else if (requestCode == REQ_ADD_FROM_MY_TEAMS) {
                // The picker can ask to switch to search or to new-team creation instead of
                // returning teams; search opens after a 200 ms delay on the current thread's
                // looper.
                if (data.hasExtra("search") && data.getBooleanExtra("search", false)) {
                    Handler().postDelayed({ openSearchActivity() }, 200)
                } else if (data.hasExtra("addTeam") && data.getBooleanExtra("addTeam", false)) {
                    binding.lnrAddNewTeams.callOnClick()
                } else {
                    setResult(RESULT_OK, data)
                    finish()
                    try {
                        // The logged count is the size of the Selected Team list, or the text null
                        // when that extra is missing.
                        FirebaseHelper.getInstance(this).logEvent("added_team_in_tournament", "source", getString(R.string.fr_my_teams), "count", (data.extras?.getSerializable("Selected Team") as ArrayList<*>?)?.size.toString(), "tournamentId", tournamentId.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (requestCode == REQ_ADD_NEW_TEAM) {
                // New-team results are passed straight back whatever extras they carry.
                setResult(RESULT_OK, data)
                finish()
            } else if (requestCode == REQ_ADD_TEAM_SCAN_CODE) {
                // Scan results without a Selected Team extra leave this screen open.
                if (data.hasExtra("Selected Team")) {
                    try {
                        FirebaseHelper.getInstance(this).logEvent("added_team_in_tournament", "source", getString(R.string.add_via_qr_code), "count", "1", "tournamentId", tournamentId.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    setResult(RESULT_OK, data)
                    finish()
                }
            }
        }
    }

    /**
     * enablePin and disablePin change only what is shown: the status text, its colour, and
     * expanding or collapsing the message view. Neither one touches isSharePinEnable or the
     * switch.
     */
    fun enablePin() {
        binding.tvSwitchStatus.text = getString(R.string.enabled)
        binding.tvSwitchStatus.setTextColor(resolveColorAttr(this, R.attr.colorAccent))
        Utils.expand(binding.lnrMessageView)
    }

    fun disablePin() {
        binding.tvSwitchStatus.text = getString(R.string.disabled)
        binding.tvSwitchStatus.setTextColor(ContextCompat.getColor(this, R.color.gray_light_text))
        Utils.collapse(binding.lnrMessageView)
    }

    /**
     * Loads the pin, popup texts and share text, then sets the switch and view from
     * is_share_pin_enabled. On a failed request the section shows as disabled and isSharePinEnable
     * becomes false, while the switch itself is left unchanged.
     */
    fun getTournamentPin() {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getTournamentSharePin", NorviRex.apiClient.getTournamentSharePin(Utils.udid(this), NorviRex.getApp().accessToken, tournamentId!!, language), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, res: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (error != null) {
                    Logger.d(" checkGroundLatLong err " + error)
                    showBottomErrorBar(this@AddTeamInTournamentOptionsActivityKt, error.message)
                    isSharePinEnable = false
                    disablePin()
                } else {
                    try {
                        jsonObject = JSONObject(res!!.data.toString())
                        Logger.d("checkGroundLatLong $jsonObject")
                        // optInt gives 0 when the key is missing, so an absent flag counts as
                        // disabled.
                        isSharePinEnable = jsonObject != null && jsonObject?.optInt("is_share_pin_enabled") == 1

                        binding.tvSharePin.text = jsonObject?.optString("popup_title")
                        binding.tvSharePinNote.text = jsonObject?.optString("popup_text1")
                        binding.tvMsg.text = jsonObject?.optString("popup_text")
                        binding.tvPin.text = jsonObject?.optString("pin")

                        // Example: share_text "Join" with help_video present gives "Join "
                        // followed by two newlines and the help_video_msg string formatted with
                        // that value; without help_video only share_text is used.
                        shareText = if (jsonObject?.has("help_video") == true) {
                            "${jsonObject?.optString("share_text")} \n\n${getString(R.string.help_video_msg, jsonObject?.optString("help_video"))}"
                        } else {
                            jsonObject?.optString("share_text") ?: ""
                        }

                        // Changing isChecked here runs the switch listener, which calls
                        // enableTournamentSharePin.
                        binding.switchSharePin.isChecked = isSharePinEnable
                        if (isSharePinEnable)
                            enablePin()
                        else
                            disablePin()

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Sends the switch state as is_enable 1 or 0. On success, a null jsonObject triggers a full
     * reload through getTournamentPin; otherwise the view follows isSharePinEnable, which the
     * switch listener has already set. An error only shows the disabled view, leaving the switch
     * and flag as they were.
     */
    fun enableTournamentSharePin() {
        var dialog = Utils.showProgress(this, true)
        var param = JsonObject()
        param.addProperty("tournament_id", tournamentId)
        param.addProperty("is_enable", if (binding.switchSharePin.isChecked) 1 else 0)

        ApiCallManager.enqueue("enable-tournament-share-pin", NorviRex.apiClient.enableTournamentSharePin(Utils.udid(this), NorviRex.getApp().accessToken, param), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, res: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (error != null) {
                    Logger.d("err " + error)
                    disablePin()
                } else {
                    if (jsonObject == null)
                        getTournamentPin()
                    else {
                        if (isSharePinEnable)
                            enablePin()
                        else
                            disablePin()
                    }
                }
            }
        })
    }
}
