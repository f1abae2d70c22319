/*
 * Lets the user create a tournament group or edit an existing one by choosing a round, naming the
 * group and picking teams from a grid. On create, initControl reads the tournament id and, when a
 * "hasGroups" model is passed, switches to edit mode with the round locked; otherwise
 * getTournamentRounds loads the rounds that allow groups. Choosing a round sets roundId and calls
 * getTournamentTeams, which rebuilds teamDataSet and the MyTeamsAdapterKt grid; the search box
 * filters that same list. Teams added on the add-teams screen are posted to the tournament, and
 * the team list is then reloaded. Submitting runs validateInputs, then addTournamentGroup, and
 * finishes with RESULT_OK.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.view.AutoCompleteTextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.AddGroupToTournamentRequestKt
import com.norvirex.norvirex.api.request.AddTeamsToTournamentRequestKt
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityAddGroupsBinding
import com.norvirex.norvirex.model.GroupsModelKt
import com.norvirex.norvirex.model.Round
import com.norvirex.norvirex.model.Team
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException

/**
 * Also implements InsightsFilter so that a language change, through onApplyFilter, can re-render
 * the localized notes or the info dialog.
 */
class AddGroupActivityKt : MultiLingualBaseActivity(), InsightsFilter {
    internal var teamAdapter: MyTeamsAdapterKt? = null
    /**
     * Sent as-is in the request, so "0" marks a new group; edit mode replaces it with the model's
     * groupId, or with an empty string when that is null.
     */
    private var groupId = "0"
    /**
     * Zero means no valid round has been chosen, and validateInputs rejects it. It is set by a
     * dropdown pick or, in edit mode, from the group model.
     */
    private var roundId = 0
    /**
     * Kept parallel to roundsList: roundsIds[i] is the id for the name at roundsList[i]. Both
     * lists are always cleared and refilled together.
     */
    internal var roundsIds = java.util.ArrayList<Int>()
    internal var roundsList = java.util.ArrayList<String>()
    /**
     * Backing list for the team grid. In add mode after a failed fetch, it holds only a
     * placeholder "add teams" entry at index 0.
     */
    internal var teamDataSet = java.util.ArrayList<Team>()
    private var isEdit = false
    /**
     * Shared progress dialog. Each call that shows progress overwrites it, and the response
     * handlers hide whichever dialog is current.
     */
    internal var dialog: Dialog? = null
    internal var tournamentId = 0
    /**
     * Request codes that onActivityResult uses to tell the add-rounds result from the add-teams
     * result.
     */
    private val REQUEST_ADD_ROUNDS = 234
    internal var groupModel: GroupsModelKt? = null
    /**
     * Set when the info menu item is tapped, so that a following onApplyFilter re-shows the info
     * dialog once instead of refreshing the notes.
     */
    private var showInfo: Boolean = false
    private val RC_ADD_TEAMS = 13
    lateinit var binding: ActivityAddGroupsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityAddGroupsBinding.inflate(getLayoutInflater())
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.add_groups)
        // Must run before the isEdit check below, because initControl is what sets isEdit from the
        // intent extras.
        initControl()
        if (!isEdit) {
            // Rounds are only fetched when adding a new group
            getTournamentRounds()
        }
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        binding.tvLangChange.setOnClickListener {
            setNoteData()
        }

        binding.btnAdd.setOnClickListener {
            if (validateInputs()) {
                addTournamentGroup()
            }
        }
        binding.rvTeams.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                val team = adapter!!.data[position] as Team
                // Identifies the placeholder tile by all three marks (first position, id -1, and
                // the add-teams text compared ignoring case, since the stored name is uppercased).
                // Any other tile toggles selection in the adapter.
                if (position == 0 && team.pk_teamID == -1 && team.name.equals(getString(R.string.add_teams), true))
                    addTeams()
                else
                    teamAdapter!!.onTeamClick(position, team)
            }
        })

        binding.atRound.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                val atRound = view as AutoCompleteTextView
                atRound.showDropDown()
            }
        }
        binding.atRound.setOnClickListener { view ->
            val atRound = view as AutoCompleteTextView
            atRound.showDropDown()
        }
        binding.atRound.onItemClickListener = AdapterView.OnItemClickListener { _, _, _, _ ->
            roundsList.indices.any {
                if (binding.atRound.text.toString().equals(roundsList[it], true)) {
                    roundId = roundsIds[it]
                    return@any true
                }
                return@any false
            }
            getTournamentTeams()
        }
        binding.ivCross.setOnClickListener {
            // Clearing the text also fires the watcher below, which restores the full list and
            // hides the cross icon.
            binding.edSearch.setText("")
            if (Utils.isEmptyString(binding.edSearch.text.toString()))
                Utils.hideKeyboard(this@AddGroupActivityKt, binding.edSearch)
        }

        binding.edSearch.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Runs on every keystroke, so the grid data is swapped for each change to the
                // query.
                updateAdapter()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (Utils.isEmptyString(binding.edSearch.text.toString()))
                    Utils.hideKeyboard(this@AddGroupActivityKt, binding.edSearch)
            }
        })
    }

    /**
     * A non-empty query shows the filtered list and the clear icon. An empty query puts the full
     * teamDataSet back and hides the icon. Nothing happens before the adapter exists.
     */
    private fun updateAdapter() {
        if (teamAdapter != null) {
            if (binding.edSearch.text.toString().isNotEmpty()) {
                teamAdapter?.setNewData(getFilteredData())
                binding.ivCross.visibility = View.VISIBLE
            } else {
                teamAdapter?.setNewData(teamDataSet)
                binding.ivCross.visibility = View.GONE
            }
        }
    }

    /**
     * Case-insensitive substring match in the default locale; for example, the query "EA" keeps
     * "Eagles" and "Bears". The result is a new list, but when there is no adapter or no data,
     * teamDataSet itself is returned.
     */
    private fun getFilteredData(): java.util.ArrayList<Team> {
        if (teamAdapter != null && teamDataSet.size > 0) {
            val result = java.util.ArrayList<Team>()
            for (i in 0 until teamDataSet.size) {
                val tempName = teamDataSet[i].name.lowercase(Locale.getDefault())
                if (tempName.contains(binding.edSearch.text.toString().lowercase(Locale.getDefault())))
                    result.add(teamDataSet[i])
            }
            return result
        }
        return teamDataSet
    }

    private fun addTeams() {
        // The outcome comes back in onActivityResult under RC_ADD_TEAMS.
        val i = Intent(this, AddTeamsInTournamentActivityKt::class.java)
        i.putExtra("tournament_id", tournamentId)
        i.putExtra("is_tournament_match", true)
        startActivityForResult(i, RC_ADD_TEAMS)
    }

    private fun initControl() {
        val bundle = intent.extras
        // Requires an Int "tournament_id" extra; a missing or non-Int value makes this cast throw.
        tournamentId = bundle?.get("tournament_id") as Int

        binding.btnAdd.visibility = View.VISIBLE

        val gridLayoutManager = GridLayoutManager(this, 3)
        binding.rvTeams.layoutManager = gridLayoutManager
        binding.rvTeams.isNestedScrollingEnabled = false
        setNoteData()

        // Edit mode: the round list holds only the group's own round, both round inputs are
        // disabled, and the teams for that round are fetched at once, so no round list is loaded.
        if (intent.hasExtra("hasGroups")) {
            binding.btnAdd.text = getString(R.string.title_update)
            supportActionBar!!.title = getString(R.string.update_group)
            isEdit = true
            val bundle = intent.extras
            groupModel = bundle?.getParcelable("hasGroups")
            groupId = groupModel?.groupId ?: ""
            binding.edtGroup.setText(groupModel?.groupName)
            binding.edtGroup.setSelection(binding.edtGroup.text!!.length)
            roundsList.clear()
            roundsIds.clear()
            roundsList.add(groupModel?.roundName ?: "")
            roundsIds.add(groupModel?.roundMappingId ?: 0)
            val adapter = ArrayAdapter(this@AddGroupActivityKt, R.layout.raw_spinner_item, R.id.tvName, roundsList)
            binding.spRounds.adapter = adapter
            binding.spRounds.isEnabled = false
            binding.atRound.setAdapter(adapter)
            binding.atRound.isEnabled = false
            binding.atRound.setText(groupModel?.roundName)
            roundId = groupModel?.roundMappingId ?: 0
            getTournamentTeams()
        }
        // A threshold of 0 lets the dropdown open with an empty field.
        binding.atRound.setThreshold(0)
    }

    /**
     * Reads texts through Utils.getLocaleString so that they follow the language chosen in the
     * app. It is called at start-up, from the language link and from onApplyFilter.
     */
    private fun setNoteData() {
        binding.tvLangChange.text = Utils.getLocaleString(this, R.string.change_language)
        binding.tvNoteTitle.text = Utils.getLocaleString(this, R.string.important_notes)
        binding.tvNote1.text = Utils.getLocaleString(this, R.string.important_notes_1)
        binding.tvNote2.text = Utils.getLocaleString(this, R.string.important_notes_2)
        binding.tvNote3.text = Utils.getLocaleString(this, R.string.important_notes_3)
        binding.ilRounds.hint = Utils.getLocaleString(this, R.string.select_round_star)
    }

    /**
     * Checks run in order and stop at the first failure. An empty round list also opens the
     * add-rounds screen, whose OK result reloads the rounds.
     */
    private fun validateInputs(): Boolean {
        if (roundsList.size == 0) {
            showBottomErrorBar(this, getString(R.string.please_add_round_first))
            val i = Intent(this, AddRoundsActivityKt::class.java)
            i.putExtra("tournament_id", tournamentId)
            i.putExtra("extra_tournament_rounds", ArrayList<Round>())
            startActivityForResult(i, REQUEST_ADD_ROUNDS)
            return false
        }

        if (binding.atRound.text.isEmpty()) {
            binding.ilRounds.error = getString(R.string.select_round_star)
            focusOnView(binding.atRound)
            binding.atRound.requestFocus()
            return false
        }
        // Text can be present while roundId is still 0 when it was typed rather than picked from
        // the list.
        if (roundId == 0) {
            binding.ilRounds.error = getString(R.string.select_valid_round)
            focusOnView(binding.atRound)
            binding.atRound.requestFocus()
            return false
        }
        if (binding.edtGroup.text!!.isEmpty()) {
            binding.ilGroup.error = getString(R.string.enter_group_name)
            focusOnView(binding.edtGroup)
            binding.edtGroup.requestFocus()
            return false
        }
        if (!Utils.isNameValid(binding.edtGroup.text.toString())) {
            binding.ilGroup.error = getString(R.string.error_please_valid_name)
            focusOnView(binding.edtGroup)
            binding.edtGroup.requestFocus()
            showBottomErrorBar(this, getString(R.string.error_please_valid_name))
            return false
        }
        // teamDataSet counts the placeholder tile too, so in add mode this passes while only the
        // placeholder is shown.
        if (teamDataSet.size == 0) {
            showBottomErrorBar(this, getString(R.string.please_add_teams_first))
            return false
        }
        // The selection check only applies once a grid adapter has been built.
        if (teamAdapter != null) {
            if (teamAdapter!!.selectedTeams.size == 0) {
                showBottomErrorBar(this, getString(R.string.msg_select_teams))
                return false
            }
        }
        binding.ilGroup.error = ""
        return true
    }

    fun focusOnView(editView: View) {
        // Posting defers the scroll until pending layout has run, so that the view's bottom
        // coordinate is current.
        binding.nestedScrollView.post({
            binding.nestedScrollView.scrollTo(0, editView.bottom)
        })
    }

    /**
     * Loads the tournament's rounds into the parallel name and id lists and binds them to both the
     * spinner and the autocomplete field. Only rounds with hasGroup equal to 1 are kept. When none
     * are left, the add-rounds screen opens.
     */
    private fun getTournamentRounds() {
        val call = NorviRex.apiClient.getTournamentRound(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            tournamentId
        )
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getAllRounds", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                errorResponse?.let {
                    Logger.d("err $it")

                    // Error code 23010 gets an alert whose action button opens the add-rounds
                    // screen. Any other error only shows its message in a bar.
                    if (errorResponse.code == 23010) {
                        val listener = View.OnClickListener { view ->
                            if (view.id == R.id.btnAction) {
                                val i = Intent(this@AddGroupActivityKt, AddRoundsActivityKt::class.java)
                                i.putExtra("tournament_id", tournamentId)
                                i.putExtra("extra_tournament_rounds", ArrayList<Round>())
                                startActivityForResult(i, REQUEST_ADD_ROUNDS)
                            }
                        }

                        Utils.showAlertNew(
                            this@AddGroupActivityKt, getString(R.string.add_rounds),
                            errorResponse.message, "", false, 4,
                            getString(R.string.btn_ok), "", listener, false
                        )
                    } else
                        showBottomErrorBar(this@AddGroupActivityKt, errorResponse.message)

                    Utils.hideProgress(dialog)
                    return
                }
                // Parses through org.json. A JSONException stops the loop, leaving only the rounds
                // read before the bad entry.
                val jsonArray = baseResponse!!.data as JsonArray
                Logger.d("getAllRounds $jsonArray")
                try {
                    roundsIds.clear()
                    roundsList.clear()
                    val jsonDataArray = JSONArray(jsonArray.toString())
                    for (i in 0 until jsonDataArray.length()) {
                        val obj = jsonDataArray.getJSONObject(i)
                        val round = Round(obj)
                        if (round.hasGroup == 1) {
                            roundsList.add(round.roundName)
                            roundsIds.add(round.roundId)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                if (roundsList.size > 0) {
                    val adapter = ArrayAdapter(this@AddGroupActivityKt, R.layout.raw_spinner_item, R.id.tvName, roundsList)
                    binding.spRounds.adapter = adapter
                    binding.atRound.setAdapter(adapter)
                } else {
                    showBottomErrorBar(this@AddGroupActivityKt, getString(R.string.error_round_added))
                    val i = Intent(this@AddGroupActivityKt, AddRoundsActivityKt::class.java)
                    i.putExtra("tournament_id", tournamentId)
                    i.putExtra("extra_tournament_rounds", ArrayList<Round>())
                    startActivityForResult(i, REQUEST_ADD_ROUNDS)
                }
                Utils.hideProgress(dialog)
            }
        })
    }


    /**
     * Fetches the teams available for the current tournament and round, then rebuilds the grid.
     * This call shows no progress dialog of its own but hides the current one.
     */
    private fun getTournamentTeams() {
        val call = NorviRex.apiClient.getAvailableTeamForGroup(
            Utils.udid(this), NorviRex.getApp().accessToken,
            tournamentId,
            roundId

        )
        ApiCallManager.enqueue("getAllRounds", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                errorResponse?.let {
                    Logger.d("err " + errorResponse)
                    Utils.hideProgress(dialog)
                    teamDataSet.clear()
                    // On error in edit mode, the grid shows only the group's existing teams, all
                    // marked as selected.
                    if (isEdit) {
                        for (i in 0 until groupModel!!.teams.size) {
                            groupModel!!.teams[i].isSelected = true
                            teamDataSet.add(groupModel!!.teams[i])
                        }
                        binding.btnAdd.visibility = View.VISIBLE
                        setTeamsAdapter(false)
                    } else {
                        // Placeholder entry that opens the add-teams screen
                        val team = Team()
                        team.pk_teamID = -1
                        team.name = getString(R.string.add_teams).uppercase()
                        team.teamLogoUrl = ""
                        teamDataSet.add(0, team)
                        setTeamsAdapter(true)
                        binding.btnAdd.visibility = View.GONE
                        showBottomWarningBar(this@AddGroupActivityKt, "", getString(R.string.add_teams_message))
                    }
                    return
                }
                binding.tvTeams.visibility = View.GONE

                // This handler reads the response's jsonArray, while the rounds and add-teams
                // handlers cast the data field.
                val jsonArray = baseResponse?.jsonArray
                Logger.d("getAllRounds $jsonArray")
                try {
                    teamDataSet.clear()
                    if (null != jsonArray) {
                        for (i in 0 until jsonArray.length()) {
                            val teamTemp = Team(jsonArray.getJSONObject(i))
                            teamDataSet.add(teamTemp)
                        }
                    }

                    // In edit mode, the group's own teams are appended after the available ones
                    // and marked as selected. setTeamsAdapter then sorts them to the front.
                    if (isEdit) {
                        for (i in 0 until groupModel!!.teams.size) {
                            groupModel!!.teams[i].isSelected = true
                            teamDataSet.add(groupModel!!.teams[i])
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                binding.btnAdd.visibility = View.VISIBLE
                setTeamsAdapter(false)

                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Builds a new adapter each time over teamDataSet. The flag tells the adapter whether the
     * first tile is the add-teams placeholder. When the list is empty, the grid keeps its previous
     * adapter.
     */
    private fun setTeamsAdapter(isAddTeamOption: Boolean) {
        if (teamDataSet.size > 0) {
            binding.tvTeams.visibility = View.VISIBLE
            if (isEdit && teamDataSet.size > 1)
                // Sorting by !isSelected puts selected teams first, because false sorts before
                // true, and the stable sort keeps the order within each part.
                teamDataSet.sortBy { !it.isSelected }
            teamAdapter = MyTeamsAdapterKt(R.layout.raw_team_data_grid_activity, teamDataSet, true)
            binding.rvTeams.adapter = teamAdapter
            binding.rvTeams.visibility = View.VISIBLE
            teamAdapter?.isAddTeamOption = isAddTeamOption
            // In edit mode, the adapter's selection starts as the group model's team list.
            if (isEdit) teamAdapter!!.selectedTeams = groupModel!!.teams
            // The search box appears only when there are 10 or more entries, placeholder included.
            if (teamDataSet.size > 9)
                binding.viewSearch.visibility = View.VISIBLE
            else
                binding.viewSearch.visibility = View.GONE
        } else {
            showBottomErrorBar(this, "Please add teams first")
            binding.tvTeams.visibility = View.GONE
        }

    }


    /**
     * Sends the tournament, round, group name, groupId ("0" for a new group) and the selected team
     * ids. On success, it shows a toast, returns RESULT_OK and closes with a slide.
     */
    private fun addTournamentGroup() {
        val addGroupToTournamentRequest = AddGroupToTournamentRequestKt(
            tournamentId,
            roundId,
            binding.edtGroup.text.toString(),
            groupId,
            getSelectedTeams()
        )
        val call = NorviRex.apiClient.addTournamentGroup(
            Utils.udid(this), NorviRex.getApp().accessToken,
            addGroupToTournamentRequest
        )

        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getAllRounds", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                errorResponse?.let {
                    Logger.d("err $it")
                    showBottomErrorBar(this@AddGroupActivityKt, errorResponse.message)
                    Utils.hideProgress(dialog)
                    return
                }
                if (isEdit)
                    Utils.showToast(applicationContext, "Group updated successfully", 2, false)
                else
                    Utils.showToast(applicationContext, "Group added successfully", 2, false)
                Utils.hideProgress(dialog)
                setResult(Activity.RESULT_OK)
                Utils.finishActivitySlide(this@AddGroupActivityKt)
            }
        })
    }

    /**
     * Builds a JSON array of {"team_id": id} objects from the adapter's current selection.
     * teamAdapter must already be set.
     */
    private fun getSelectedTeams(): JsonArray {
        val selectedTeams = JsonArray()
        for (i in 0 until teamAdapter!!.selectedTeams.size) {
            val teams = JsonObject()
            teams.addProperty("team_id", teamAdapter!!.selectedTeams[i].pk_teamID)
            selectedTeams.add(teams)
        }
        return selectedTeams
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home button closes with the slide transition, while the info item opens the
            // localized help dialog.
            android.R.id.home -> Utils.finishActivitySlide(this)

            R.id.action_info -> {
                showInfo = true
                showInfo()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showInfo() {
        Utils.showAlertNew(
            this@AddGroupActivityKt,
            Utils.getLocaleString(this, R.string.groups_title),
            Utils.getLocaleString(this, R.string.add_group_info),
            "", true, 4, getString(R.string.btn_ok), "", null, true
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK)
            return
        if (requestCode == REQUEST_ADD_ROUNDS) {
            getTournamentRounds()
        } else if (requestCode == RC_ADD_TEAMS) {
            // A search result carries one Parcelable team, which is wrapped as a one-element array
            // with its id and name.
            if (data != null && data.hasExtra("from_search")) {
                val bundle = data.extras
                val team = bundle!!.getParcelable<Parcelable>("Selected Team") as Team
                val selectedTeams = JsonArray()
                val teams = JsonObject()
                teams.addProperty("team_id", team.pk_teamID)
                teams.addProperty("name", team.name)
                selectedTeams.add(teams)
                addTeamsToTournament(selectedTeams)
            } else if (data != null && data.hasExtra("Selected Team")) {
                val bundle = data.extras
                val list = bundle!!.getSerializable("Selected Team") as java.util.ArrayList<Team>
                callAddTeamToTournament(list)
            } else {
                getTournamentTeams()
            }
            // Recorded for every OK add-teams result, whichever branch ran.
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!.putBoolean("isSelectTeam", true)
        }
    }

    /**
     * Turns picked teams into {"team_id", "name"} objects, in list order, for the add-teams
     * request.
     */
    private fun callAddTeamToTournament(selectedTeams: ArrayList<Team>) {
        val teamArray = JsonArray()
        selectedTeams.indices.forEach {
            val teams = JsonObject()
            teams.addProperty("team_id", selectedTeams[it].pk_teamID)
            teams.addProperty("name", selectedTeams[it].name)
            teamArray.add(teams)
        }
        addTeamsToTournament(teamArray)
    }

    /**
     * Adds the teams to the tournament, and then reloads the available teams for the current round
     * so that the new ones appear in the grid.
     */
    private fun addTeamsToTournament(selectedTeams: JsonArray) {
        Logger.d("teams IDS $selectedTeams")
        val addTeamsToTournamentRequestKt = AddTeamsToTournamentRequestKt(selectedTeams, tournamentId.toString())
        dialog = Utils.showProgress(this, true)
        val call = NorviRex.apiClient.addTeamsToTournament(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            addTeamsToTournamentRequestKt
        )
        ApiCallManager.enqueue("add_tournament_team", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(dialog)
                errorResponse?.let {
                    Logger.d("err $it")
                    showBottomErrorBar(this@AddGroupActivityKt, it.message)
                    Utils.hideProgress(dialog)
                    return
                }
                // The response array is only logged; the grid itself is refreshed by the reload
                // that follows.
                val jsonArray = baseResponse?.data as JsonArray
                Logger.d("add_tournament_team JSON $jsonArray")
                getTournamentTeams()
            }
        })
    }

    /**
     * With an action bar present, sets a SpannableString title carrying the Roboto Slab font
     * object over its whole length and passes the text to Utils.findTextViewTitle. Without one, it
     * falls back to the default title.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(
                ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular),
                0,
                s.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else super.setTitle(title)
    }

    /**
     * Applies the chosen language; eventId must not be null. A pending info request re-shows the
     * dialog in the new language and clears the flag; otherwise the notes are re-rendered.
     */
    override fun onApplyFilter(eventId: Int?, message: String?) {
        Utils.setMultiLang(this, eventId!!)
        if (showInfo) {
            showInfo()
            showInfo = false
        } else {
            setNoteData()
        }
    }
}
