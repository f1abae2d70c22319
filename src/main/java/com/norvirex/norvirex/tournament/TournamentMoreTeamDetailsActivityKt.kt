/*
 * Collects the team-related tournament details and posts them together with the tournament fields
 * passed in as extras. onCreate binds the listeners and then initData reads the extras and, in
 * edit mode, fills the form from the passed TournamentModel. The chip listeners keep
 * selectedWinningPrize and selectedMatchesOn, which createTournamentApi sends along with the text
 * fields. The tournament id returned by the request replaces the extra's id before openNextScreen
 * passes it on, while skip moves on without sending anything.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.norvirex.android.chipcloud.ChipListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityTournamentMoreTeamDetailsBinding
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TournamentModel
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * The details teams look for when a tournament wants more teams: number of teams, winning prize,
 * days the matches are played on, area and about. They are sent with the tournament registration;
 * then the officials details follow when more officials are wanted, otherwise the tournament's
 * team tab opens. In edit mode the caller just gets RESULT_OK.
 */
class TournamentMoreTeamDetailsActivityKt : MultiLingualBaseActivity() {
    private lateinit var binding: ActivityTournamentMoreTeamDetailsBinding
    private var tournamentModel: TournamentModel? = null
    /**
     * Starts as the "tournament_id" extra (0 when absent) and is replaced by the id in the
     * registration response.
     */
    private var tournamentId: Int? = 0
    private var tournamentName: String? = ""
    private var tournamentType: String? = ""
    private var startDate: String? = ""
    private var balltype: String? = ""
    private var organizerNumber: String? = ""
    /**
     * Read through extras?, so it is null when the intent has no extras; the == true checks treat
     * null as false.
     */
    private var isUpdate: Boolean? = false
    /**
     * True only when the "extra_is_looking_for_more_officials" extra is set to true; null counts
     * as false.
     */
    private var isMoreOfficials: Boolean? = false
    /**
     * The chosen chip's value, or an empty string when none is chosen; sent as it is.
     */
    private var selectedWinningPrize: String = ""
    private var selectedMatchesOn: String = ""
    // The same choices the registration screen offers.
    private val winningPrices = arrayListOf(
        TitleValueModel("CASH", "CASH"), TitleValueModel("TROPHIES", "TROPHIES"), TitleValueModel("BOTH", "BOTH"))
    /**
     * Chip i of chipCloudMatchesOn is matchesOn[i], since addChips receives this list in this
     * order.
     */
    private val matchesOn = arrayListOf(
        TitleValueModel("WEEKENDS", "WEEKENDS"), TitleValueModel("WEEKDAYS", "WEEKDAYS"), TitleValueModel("ALL DAYS", "ALL DAYS"))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityTournamentMoreTeamDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindWidgetEventHandler()
        initData()
    }

    private fun initData() {
        tournamentId = intent.getIntExtra("tournament_id", 0)
        // Absent keys give "0", while missing extras give null.
        tournamentName = intent.extras?.getString("extra_tournament_name", "0")
        tournamentType = intent.extras?.getString("extra_tournament_type", "0")
        startDate = intent.extras?.getString("extra_init_date", "0")
        balltype = intent.extras?.getString(AppConstants.TOUR_PREF_BALL_TYPE, "0")
        isUpdate = intent.extras?.getBoolean("is_tournament_edit")
        isMoreOfficials = intent.extras?.getBoolean("extra_is_looking_for_more_officials")
        organizerNumber = intent.extras?.getString("extra_org_number", "")
        if (intent.hasExtra("extra_contact_team_text")) {
            // The note keeps its layout text unless the caller supplies this extra.
            binding.tvMoreTeamsNote.text = intent.extras?.getString("extra_contact_team_text", "")
        }

        binding.edtAboutTournament.setPlaceholder(getString(R.string.about_the_tournament))
        binding.chipCloudWinningPrice.addChips(winningPrices)
        binding.chipCloudMatchesOn.addChips(matchesOn)

        // Edit mode relabels the buttons and shows the saved details.
        if (isUpdate == true) {
            tournamentModel = intent.extras?.getParcelable("extra_tournament")
            binding.btnContinue.text = getString(R.string.btn_update)
            binding.btnSkip.text = getString(R.string.btn_back)
            tournamentModel?.let { tournament ->
                if (tournament.totalTeam > 0) {
                    binding.etTeamCount.setText(tournament.totalTeam.toString())
                }
                binding.etArea.setText(tournament.area)
                binding.edtAboutTournament.setHtml(tournament.about)
                // The saved value is matched without case, so "cash" selects chip 0; a value not
                // in the list selects no chip.
                val prizeIndex = winningPrices.indexOfFirst { it.value.equals(tournament.winningPrize, true) }
                if (prizeIndex >= 0) {
                    binding.chipCloudWinningPrice.setSelectedChip(prizeIndex)
                }
                val matchesOnIndex = matchesOn.indexOfFirst { it.value.equals(tournament.matchesOn, true) }
                if (matchesOnIndex >= 0) {
                    binding.chipCloudMatchesOn.setSelectedChip(matchesOnIndex)
                }
            }
        }
    }

    private fun bindWidgetEventHandler() {
        binding.chipCloudWinningPrice.setChipListener(object : ChipListener {
            override fun chipSelected(index: Int) {
                // The listener's index points into the same list given to addChips.
                selectedWinningPrize = winningPrices[index].value
            }

            override fun chipDeselected(index: Int) {
                // Deselecting clears the value, so an empty string is sent.
                selectedWinningPrize = ""
            }

            override fun chipMaximumLimitExceed() {
            }
        })
        binding.chipCloudMatchesOn.setChipListener(object : ChipListener {
            override fun chipSelected(index: Int) {
                selectedMatchesOn = matchesOn[index].value
            }

            override fun chipDeselected(index: Int) {
                selectedMatchesOn = ""
            }

            override fun chipMaximumLimitExceed() {
            }
        })

        binding.btnContinue.setOnClickListener {
            // The request starts first; a failure while logging the event is caught so it cannot
            // affect the click.
            createTournamentApi()
            try {
                FirebaseHelper.getInstance(this).logEvent("continue_tournament_register_button")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.btnSkip.setOnClickListener {
            // In edit mode this button reads Back and returns RESULT_OK without sending anything.
            if (isUpdate == true) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                // Moves on without sending the team details.
                openNextScreen()
                try {
                    FirebaseHelper.getInstance(this).logEvent("skip_tournament_register_button")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun createTournamentApi() {
        val json = JsonObject()
        json.addProperty("tournament_id", tournamentId)
        json.addProperty("tournament_name", tournamentName)
        json.addProperty("tournament_type", tournamentType)
        json.addProperty("from_date", startDate)
        json.addProperty("ball_type", balltype)
        // Always 1 on this screen; only the officials flag depends on the extras.
        json.addProperty("can_contact_for_teams", 1)
        json.addProperty("can_contact_for_officials", if (isMoreOfficials == true) 1 else 0)
        // Sent as the raw text, so an empty field sends an empty string.
        json.addProperty("total_teams", binding.etTeamCount.text.toString())
        json.addProperty("winning_prize", selectedWinningPrize)
        json.addProperty("matches_played_on", selectedMatchesOn)
        json.addProperty("area_locality", binding.etArea.text.toString())
        json.addProperty("about_us", binding.edtAboutTournament.html)

        // Kept visible until the response arrives, then hidden on both success and error.
        val dialog = Utils.showProgress(this, true)
        Logger.d("tournament teams Request$json")
        ApiCallManager.enqueue(
            "tournamentRegistration",
            NorviRex.apiClient.tournamentRegistration(Utils.udid(this), NorviRex.getApp().accessToken, json),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        this@TournamentMoreTeamDetailsActivityKt.showBottomErrorBar(message = err.message)
                        return
                    }
                    Logger.d("tournamentRegistration Response${response?.jsonObject}")
                    // When the response carries a tournament id, it replaces the current one, so
                    // the next screen gets the id the server returned.
                    response?.jsonObject?.let {
                        if (it.has("tournament_id")) {
                            tournamentId = it.optInt("tournament_id")
                        }
                    }
                    // Edit mode returns RESULT_OK to the caller; otherwise the flow continues.
                    if (isUpdate == true) {
                        setResult(Activity.RESULT_OK)
                        finish()
                        Utils.activityChangeAnimationBottom(this@TournamentMoreTeamDetailsActivityKt, true)
                    } else {
                        openNextScreen()
                    }
                }
            })
    }

    /**
     * The officials details when more officials are wanted, otherwise the tournament's team tab.
     */
    private fun openNextScreen() {
        val intent = if (isMoreOfficials == true) {
            Intent(this, TournamentMoreOfficialsDetailsActivityKt::class.java).apply {
                // A null id is sent as 0.
                putExtra("tournament_id", tournamentId ?: 0)
                putExtra("extra_tournament_name", tournamentName)
                putExtra("extra_tournament_type", tournamentType)
                putExtra("extra_init_date", startDate)
                putExtra(AppConstants.TOUR_PREF_BALL_TYPE, balltype)
                putExtra("extra_is_looking_for_more_teams", true)
                putExtra("extra_is_looking_for_more_officials", true)
                putExtra("extra_org_number", organizerNumber)
                // The matches-on choice is passed on to the officials screen.
                putExtra("extra_matches_player_on", selectedMatchesOn)
            }
        } else {
            Intent(this, TournamentMatchesActivity::class.java).apply {
                putExtra("tournamentId", tournamentId ?: 0)
                putExtra("extra_selected_tab_name", "team")
                putExtra("extra_show_menu", false)
            }
        }
        startActivity(intent)
        // Finishing here keeps back from returning to this screen.
        finish()
        Utils.activityChangeAnimationBottom(this, true)
    }

    override fun onBackPressed() {
        // No result is set, so a caller waiting for one gets RESULT_CANCELED.
        finish()
        Utils.activityChangeAnimationBottom(this, false)
    }
}
