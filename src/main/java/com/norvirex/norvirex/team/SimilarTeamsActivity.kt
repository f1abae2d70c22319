/*
 * Shows a paged list of teams that the similar-teams endpoint returns for a team name and city,
 * and lets the user pick one to send back to the caller as the "Selected Team" result.
 * getSimilarTeams loads pages of 12 into teamDataSet through a SearchTeamAdapter, and
 * onLoadMoreRequested asks for the next page using the page info of the last response. A tap goes
 * through addTeamConfirmation, checkTeamAdmin or getTeamPlayers, depending on the intent extras.
 * The team is returned at once when the user is its admin-creator or is on its roster; otherwise a
 * TeamVerificationFragment dialog opens. Calls are tagged so onStop can cancel them, and onRestart
 * replays the closures kept in pendingLoad and pendingCheck.
 */
package com.norvirex.norvirex.team

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.CheckUserCreateMatchRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityListBinding
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.search.SearchTeamAdapter
import com.norvirex.norvirex.search.TeamVerificationFragment
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SimilarTeamsActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener, InsightsFilter {

    private lateinit var binding: ActivityListBinding
    /**
     * False while a page request runs and true once one has answered. The first call starts with
     * it false, so only that call shows the full-screen progress bar; later page loads rely on the
     * adapter's footer.
     */
    private var loadmore = false
    /**
     * Last successful list response; its page info decides whether more pages can be requested.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * True from the start of a page request until a successful answer has been applied;
     * onLoadMoreRequested starts no new page while it is set.
     */
    private var loadingData = false
    private var teamAdapter: SearchTeamAdapter? = null
    /**
     * From the "teamId" extra, where 0 means none. A non-zero value sends taps through
     * checkTeamAdmin, and that team is left out of the results.
     */
    private var teamId = 0
    /**
     * From the "is_tournament_match" extra; when true, a tap asks for confirmation before any
     * check.
     */
    private var isAddTeamsInTournament = false
    private var isSelectTeam = false
    private var tournamentId = 0
    var isAddOption: Boolean? = true
    private var isAddScorer: Boolean? = false
    private val teamDataSet = ArrayList<Team>()
    private val playerNorviRexDataSet = ArrayList<Player>()
    private val searchNamePlayer = ""
    private val searchTeamName = ""
    private var teamsId = ArrayList<String>()
    /**
     * Team ids whose rows are returned directly on tap, with no roster check, in the plain and
     * tournament-error paths.
     */
    internal var teamIds = ArrayList<Int>()
    /**
     * Search criteria sent with every list request; initData replaces these defaults with the
     * "team_name" and "city_id" extras.
     */
    private var teamName: String? = ""
    private var cityId: Int? = -1
    /**
     * The list page, and the roster or match check, not yet answered; onStop cancels them and
     * onRestart sends them again.
     */
    private var pendingLoad: (() -> Unit)? = null
    private var pendingCheck: (() -> Unit)? = null

    /**
     * initData must run before getSimilarTeams, because the request reads teamName and cityId from
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.similar_team_exists)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        initData()
        bindWidgetEventHandler()
        // Null page and datetime ask for the first page; false means append rather than replace,
        // though with no adapter yet the list is built fresh.
        getSimilarTeams(null, null, false)
    }

    /**
     * Wires row taps, the Members link and the add-team button.
     */
    private fun bindWidgetEventHandler() {
        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // Ignores taps that arrive while the list is empty or with a negative position.
                if (adapter != null && adapter.data.size > 0 && position >= 0) {
                    val team = teamAdapter!!.getData()[position] as Team
                    // Routing order: tournament confirmation first, then plain selection, then the
                    // match check when a team id was given, and last the admin or teamIds shortcut
                    // with a roster check as the fallback.
                    if (isAddTeamsInTournament == true) {
                        addTeamConfirmation(team)
                    } else {
                        if (isSelectTeam) {
                            val returnIntent = Intent()
                            returnIntent.putExtra("Selected Team", team)
                            returnIntent.putExtra("from_search", true)
                            // The result is set before finish so the caller receives the chosen
                            // team together with the "from_search" flag.
                            setResult(Activity.RESULT_OK, returnIntent)
                            finish()
                        } else {
                            if (teamId != 0) {
                                checkTeamAdmin(teamId, team, tournamentId)
                            } else {
                                if (isAdminORCreator(team) || teamIds.contains(team.pk_teamID)) {
                                    val returnIntent = Intent()
                                    returnIntent.putExtra("Selected Team", team)
                                    returnIntent.putExtra("from_search", true)
                                    setResult(Activity.RESULT_OK, returnIntent)
                                    finish()
                                } else
                                    getTeamPlayers(team, true)
                            }
                        }

                    }
                }
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                when (view.id) {
                    // The Members link opens the roster dialog with verification off, only to show
                    // the players.
                    R.id.tvMembers -> {
                        val team = teamAdapter!!.getData()[position] as Team
                        getTeamPlayers(team, false)
                    }
                }
            }
        })
        // The add-team button leaves through onBackPressed, so the caller gets RESULT_OK without a
        // "Selected Team" extra.
        binding.btnAddTeam.visibility = View.VISIBLE
        binding.btnAddTeam.setOnClickListener {
            onBackPressed()
        }

    }

    /**
     * Hides the info item and shows the language item of the shared menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)

        val itemInfo = menu.findItem(R.id.action_info)
        val itemMapLang = menu.findItem(R.id.action_multilang)
        itemInfo.isVisible = false
        itemMapLang.isVisible = true

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home and skip both leave through onBackPressed; the super result is returned in every case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == android.R.id.home -> {
                onBackPressed()
            }
            item.itemId == R.id.action_skip -> {
                onBackPressed()
            }
            item.itemId == R.id.action_multilang -> {
                Utils.openMultiLanguagePopup(this)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Always finishes with RESULT_OK and an empty intent, without calling super. Callers tell this
     * apart from a pick only by the missing "Selected Team" extra.
     */
    override fun onBackPressed() {
        val resultIntent = Intent()
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * The hasExtra guards keep the defaults (false, 0, 0) when an extra is absent.
     */
    private fun initData() {
        if (intent != null) {
            teamName = intent.extras?.getString("team_name")
            cityId = intent.extras?.getInt("city_id")
            if (intent.hasExtra("is_tournament_match")) {
                isAddTeamsInTournament = intent.extras!!.getBoolean("is_tournament_match")
            }
            if (intent.hasExtra("teamId")) {
                teamId = intent.extras!!.getInt("teamId")
            }
            if (intent.hasExtra("tournament_id")) {
                tournamentId = intent.extras!!.getInt("tournament_id")
            }
        }
    }

    /**
     * Asks the user to confirm adding the team. Only the btnAction button is handled: it returns
     * the team when the user is its admin-creator, or else verifies the user against the roster.
     */
    private fun addTeamConfirmation(team: Team) {
        val listener = View.OnClickListener { view ->
            when (view.id) {
                R.id.btnAction -> {
                    if (isAdminORCreator(team)) {
                        val returnIntent = Intent()
                        returnIntent.putExtra("Selected Team", team)
                        returnIntent.putExtra("from_search", true)
                        setResult(Activity.RESULT_OK, returnIntent)
                        finish()
                    } else
                        getTeamPlayers(team, true)
                }
            }
        }

        Utils.showAlertNew(
            this, getString(R.string.add_teams),
            getString(R.string.alert_msg_confirmed_add_team, team.name), "", true, 3,
            getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel),
            listener, false
        )
    }

    /**
     * Both parts must hold. For example, isCreatorTeamAdmin 1 with fk_createdBy set to another
     * user gives false. currentUser!! throws if no user is logged in.
     */
    private fun isAdminORCreator(team: Team): Boolean {
        return team.isCreatorTeamAdmin == 1 && team.fk_createdBy == NorviRex.getApp().currentUser!!.userId

    }

    /**
     * Fetches up to 100 players, starting at offset 0. With verification on, it returns the team
     * if the current user is among them and otherwise opens the verification dialog; with
     * verification off, it only shows the roster dialog.
     */
    private fun getTeamPlayers(team: Team, isVarification: Boolean) {
        // Stored before enqueueing so that onRestart can send the same request again if onStop
        // cancels it.
        pendingCheck = { getTeamPlayers(team, isVarification) }
        ApiCallManager.enqueue(
            "getTeamPlayer",
            NorviRex.apiClient.getTeamPlayer(
                Utils.udid(this), NorviRex.getApp().accessToken,
                team.pk_teamID.toString(), 0, 100
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Cleared on every answer, error or not, so onRestart does not repeat a
                    // finished check.
                    pendingCheck = null
                    if (err != null) {
                        Logger.d("getTeamPlayer err $err")
                        // The error text depends on why the roster was asked for: adding to a
                        // tournament, starting a match, or just viewing.
                        if (isVarification) {
                            if (isAddTeamsInTournament == true)
                                showBottomWarningBar(this@SimilarTeamsActivity, getString(R.string.not_team_player_add_tournament))
                            else
                                showBottomWarningBar(this@SimilarTeamsActivity, getString(R.string.not_team_player_start_match))
                        } else
                            showBottomWarningBar(this@SimilarTeamsActivity, getString(R.string.no_team_players))
                    } else {
                        // The Gson array is turned into an org.json array through its string form,
                        // because Player is built from a JSONObject.
                        val jsonArraymember = response!!.data as JsonArray
                        try {
                            Logger.d("getTeamPlayer $jsonArraymember")
                            val teamPlayers = ArrayList<Player>()
                            val arrayListPlayers = JSONArray(jsonArraymember.toString())
                            val userId = NorviRex.getApp().currentUser!!.userId
                            var player: Player
                            var isCurrentUser = false
                            var objPlayers: JSONObject
                            for (i in 0 until arrayListPlayers.length()) {
                                objPlayers = arrayListPlayers.getJSONObject(i)
                                player = Player(objPlayers, false)
                                teamPlayers.add(player)
                                // With verification on, the loop stops at the current user,
                                // and finding the user returns the team directly.
                                if (player.pkPlayerId == userId) {
                                    isCurrentUser = true
                                    if (isVarification) break
                                }
                            }

                            if (isVarification) {
                                if (isCurrentUser) {
                                    val returnIntent = Intent()
                                    returnIntent.putExtra("Selected Team", team)
                                    returnIntent.putExtra("from_search", true)
                                    setResult(Activity.RESULT_OK, returnIntent)
                                    finish()
                                } else {
                                    // Any dialog already shown under the verify tag is removed
                                    // first, so only one stays open; adding to the back stack lets
                                    // back dismiss it.
                                    val ft = supportFragmentManager.beginTransaction()
                                    val prev = supportFragmentManager
                                        .findFragmentByTag(getString(R.string.verify))
                                    if (prev != null) {
                                        ft.remove(prev)
                                    }
                                    ft.addToBackStack(null)

                                    val dialogFragment = TeamVerificationFragment.newInstance(
                                        team, teamPlayers,
                                        isVarification
                                    )
                                    dialogFragment.setStyle(
                                        DialogFragment.STYLE_NO_TITLE,
                                        0
                                    )
                                    dialogFragment.show(
                                        ft,
                                        getString(R.string.verify)
                                    )
                                }
                            } else {
                                // Same dialog setup as the verification branch, but here the full
                                // roster is passed for viewing.
                                val ft = supportFragmentManager.beginTransaction()
                                val prev = supportFragmentManager
                                    .findFragmentByTag(getString(R.string.verify))
                                if (prev != null) {
                                    ft.remove(prev)
                                }
                                ft.addToBackStack(null)
                                val dialogFragment = TeamVerificationFragment.newInstance(team, teamPlayers, isVarification)
                                dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                                dialogFragment.show(ft, getString(R.string.verify))
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                }
            })
    }

    /**
     * Page and datetime come from the previous response's page info, or are null for the first
     * page. isRefresh true replaces the list instead of appending to it.
     */
    private fun getSimilarTeams(page: Long?, datetime: Long?, isRefresh: Boolean) {
        if (!loadmore)
            binding.progressBar.visibility = View.VISIBLE

        loadmore = false
        loadingData = true
        // Kept until an answer arrives, so that a call cancelled in onStop can be sent again.
        pendingLoad = { getSimilarTeams(page, datetime, isRefresh) }

        ApiCallManager.enqueue(
            "my_team", NorviRex.apiClient.getSimilarTeamsExists(
                Utils.udid(this),
                NorviRex.getApp().accessToken, teamName, cityId!!, page, datetime,
                12
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    pendingLoad = null
                    binding.progressBar.visibility = View.GONE
                    // On error, the footer shows a retry state; if nothing has been shown yet, the
                    // screen closes with an empty OK result.
                    if (err != null) {
                        loadmore = true
                        loadingData = false
                        teamAdapter?.loadMoreFail()
                        if (teamDataSet.size == 0){
                            onBackPressed()
                        }
                    } else {
                        baseResponse = response
                        Logger.d("JSON $response")

                        try {
                            val jsonArray = response!!.jsonArray

                            val arrayList = ArrayList<Team>()
                            var team: Team
                            var jsonObject: JSONObject

                            // A null or empty array leaves arrayList empty; the adapter is still
                            // built so the header note shows.
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (i in 0 until jsonArray.length()) {
                                    jsonObject = jsonArray.getJSONObject(i)
                                    team = Team(jsonObject)

                                    // skip the team this screen was opened for
                                    if (teamId != team.pk_teamID)
                                        arrayList.add(team)

                                }
                            }

                            // The first answer, or the first after onApplyFilter nulls the
                            // adapter, builds the list from scratch with the header and the
                            // load-more listener.
                            if (teamAdapter == null) {
                                teamDataSet.clear()
                                teamDataSet.addAll(arrayList)
                                val mLayoutManager = LinearLayoutManager(
                                    this@SimilarTeamsActivity,
                                    RecyclerView.VERTICAL, false
                                )
                                binding.rvList.layoutManager = mLayoutManager

                                teamAdapter = SearchTeamAdapter(
                                        R.layout.raw_team_search, teamDataSet, this@SimilarTeamsActivity, true
                                )
                                teamAdapter!!.setEnableLoadMore(true)
                                binding.rvList.adapter = teamAdapter
                                teamAdapter!!.addHeaderView(getHeaderView())
                                teamAdapter!!.setOnLoadMoreListener(
                                    this@SimilarTeamsActivity,
                                    binding.rvList
                                )
                                // No page info means the whole result came in one response, so
                                // load-more is ended at once.
                                if (baseResponse != null && !baseResponse!!.hasPage()) {
                                    teamAdapter!!.loadMoreEnd(true)
                                }

                            } else {
                                // A refresh replaces both the adapter data and teamDataSet; a
                                // normal page is appended and the footer is reset.
                                if (isRefresh) {
                                    teamAdapter!!.data.clear()
                                    teamDataSet.clear()
                                    teamDataSet.addAll(arrayList)
                                    teamAdapter!!.setNewData(arrayList)
                                    teamAdapter!!.setEnableLoadMore(true)
                                } else {
                                    teamAdapter!!.addData(arrayList)
                                    teamAdapter!!.loadMoreComplete()
                                }

                                // nextPage equal to 0 marks the last page. For example, after page
                                // 3 with nextPage 0L the footer shows its end state and no more
                                // requests follow.
                                if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                    teamAdapter!!.loadMoreEnd(true)
                                }
                            }

                            // Reset only after the list has been updated, which lets
                            // onLoadMoreRequested ask for the next page.
                            loadmore = true
                            loadingData = false

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                }
            })
    }

    /**
     * Builds the note row that sits above the teams; its text comes from Utils.getLocaleString for
     * the similar-team note.
     */
    private fun getHeaderView(): View {
        val headerView =
            LayoutInflater.from(this).inflate(R.layout.raw_title_note, null, false)
        headerView.findViewById<TextView>(R.id.tvNote).apply {
            text = Utils.getLocaleString(this@SimilarTeamsActivity, R.string.similar_team_note)
            visibility = View.VISIBLE
        }
        return headerView
    }

    /**
     * The tags match those used in enqueue, so every request this screen sends stops when it
     * leaves the foreground.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("my_team")
        ApiCallManager.cancelCall("getTeamPlayer")
        ApiCallManager.cancelCall("check_user_create_match")
        super.onStop()
    }

    override fun onRestart() {
        // Both closures may run, which resends a cancelled page request and a cancelled roster or
        // match check together.
        super.onRestart()
        // Sends again what onStop cancelled before its answer came.
        pendingLoad?.invoke()
        pendingCheck?.invoke()
    }

    /**
     * Asks the server whether a match between myTeamId and the tapped team is allowed, while a
     * progress dialog shows.
     */
    private fun checkTeamAdmin(myTeamId: Int, opponentTeam: Team, tournamentId: Int) {
        val dialog = Utils.showProgress(this, false)
        val checkUserCreateMatchRequest = CheckUserCreateMatchRequest(myTeamId, opponentTeam.pk_teamID, 0)
        // The replay hides the old progress dialog first, because the new call opens its own.
        pendingCheck = { Utils.hideProgress(dialog); checkTeamAdmin(myTeamId, opponentTeam, tournamentId) }

        ApiCallManager.enqueue(
            "check_user_create_match",
            NorviRex.apiClient.checkUserCreateMatch(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                checkUserCreateMatchRequest
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    pendingCheck = null
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("err $err")

                        // Without a tournament, the server's error message is shown with an option
                        // to choose another team. With one, the plain-tap rule applies: the admin
                        // or teamIds shortcut, else a roster check.
                        if (tournamentId == 0) {
                            Utils.showAlertNew(this@SimilarTeamsActivity, this@SimilarTeamsActivity.getString(R.string.msg_team_selection), err.message, "",
                                    true, 3, getString(R.string.btn_another_team), "", null, false
                            )
                        } else {
                            if (isAdminORCreator(opponentTeam) || teamIds.contains(opponentTeam.pk_teamID)) {
                                val returnIntent = Intent()
                                returnIntent.putExtra("Selected Team", opponentTeam)
                                returnIntent.putExtra("from_search", true)
                                setResult(Activity.RESULT_OK, returnIntent)
                                finish()
                            } else
                                getTeamPlayers(opponentTeam, true)
                        }
                    } else {
                        Logger.d("Response  ${response!!.data}")

                        // When the check passes, only the admin-creator test is used; teamIds is
                        // not consulted here before the roster check.
                        if (isAdminORCreator(opponentTeam)) {
                            val returnIntent = Intent()
                            returnIntent.putExtra("Selected Team", opponentTeam)
                            returnIntent.putExtra("from_search", true)
                            setResult(Activity.RESULT_OK, returnIntent)
                            finish()
                        } else {
                            getTeamPlayers(opponentTeam, true)
                        }

                    }
                }
            })
    }


    /**
     * Starts the next page only when no request is running, the last one answered, and the
     * response reports a next page. When the last request answered but there is no next page, the
     * footer is ended; while a request is running, nothing happens.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore && baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
            getSimilarTeams(baseResponse!!.page.nextPage, baseResponse!!.page.datetime, false)
        } else if (loadmore) {
            teamAdapter?.loadMoreEnd(true)
        }
    }

    /**
     * Sets the chosen language, then drops the adapter so the next answer rebuilds the list and
     * header with the new strings. multiLangId!! throws if null.
     */
    override fun onApplyFilter(multiLangId: Int?, filterRegion: String?) {
        Utils.setMultiLang(this, multiLangId!!)
        teamAdapter = null
        getSimilarTeams(null, null, false)
    }
}
