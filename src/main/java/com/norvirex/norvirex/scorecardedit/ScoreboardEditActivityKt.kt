package com.norvirex.norvirex.scorecardedit

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.OnMatchOverClickListner
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityScoreboardEditBinding
import com.norvirex.norvirex.model.MatchInning
import com.norvirex.norvirex.model.MatchOfficials
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/*
 * Screen for editing a match scorecard: loads the scorecard and the match officials,
 * fills the header and captain/keeper texts, handles the options menu and shows the
 * guided help overlays for ball, bowler and batsman.
 */
class ScoreboardEditActivityKt : BaseActivity(), View.OnClickListener, OnMatchOverClickListner, InsightsFilter {
    lateinit var binding: ActivityScoreboardEditBinding
    var matchId: Int = 0
    var teamACaptainId: Int = 0
    var teamAWicketKeeperId: Int = 0
    var teamBCaptainId: Int = 0
    var teamBWicketKeeperId: Int = 0
    var teamAId: Int = 0
    var teamBId: Int = 0
    var team1Id: Int = 0
    var ballType: String? = null
    var roundId: Int = 0
    var cityId: Int = 0
    var groundId: Int = 0
    var tournamentId: Int = 0
    var groundName: String? = null
    var changeData = JSONArray()
    var isScorer: Boolean = false
    var myId: Int = 0
    var isLiveMatch: Boolean = false
    val matchOfficials = ArrayList<MatchOfficials>()
    var matchOfficialAdapterKt: MatchOfficialsListAdapter? = null
    var showcaseViewBuilder: ShowcaseViewBuilder? = null
    var ballView: View? = null
    var bowlerView: View? = null
    var batsmanView: View? = null

    fun getMatchScoreDetail(isUpdateMatch: Boolean) {
        dialog = Utils.showProgress(this, true)

        // With isUpdateMatch false the progress dialog stays open after this callback. It is
        // hidden here only on error or when isUpdateMatch is true.
        ApiCallManager.enqueue("get_score_card", NorviRex.apiClient.getScorecard(Utils.udid(this), NorviRex.getApp().accessToken, matchId), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    Utils.hideProgress(dialog)
                    return
                }

                val obj = (response?.data as JsonObject).toString()
                Logger.d("getMatchDetail $obj")

                try {
                    val jsonObject = JSONObject(obj)

                    // A first load rebuilds listMatchInning from both teams. A refresh with
                    // isUpdateMatch true only refreshes the header and the officials.
                    if (!isUpdateMatch) {
                        val objTeamA: JSONObject = jsonObject.getJSONObject("team_a")
                        val objTeamB: JSONObject = jsonObject.getJSONObject("team_b")

                        val arrayTeamInning: JSONArray? = objTeamA.optJSONArray("innings")
                        val arrayOppoTeamInning: JSONArray? = objTeamB.optJSONArray("innings")
                        val listMatchInningTeamA = ArrayList<MatchInning>()
                        val listMatchInningTeamB = ArrayList<MatchInning>()
                        if (arrayTeamInning != null && arrayTeamInning.length() > 0) {
                            for (i in 0 until arrayTeamInning.length()) {
                                val model = MatchInning(arrayTeamInning.getJSONObject(i), objTeamA.optString("name"))
                                model.teamA = team1
                                listMatchInningTeamA.add(model)
                            }
                        }

                        if (arrayOppoTeamInning != null && arrayOppoTeamInning.length() > 0) {
                            for (i in 0 until arrayOppoTeamInning.length()) {
                                val model = MatchInning(arrayOppoTeamInning.getJSONObject(i), objTeamB.optString("name"))
                                model.teamB = team2
                                listMatchInningTeamB.add(model)
                            }
                        }
                        listMatchInning.clear()
                        listMatchInning.addAll(listMatchInningTeamA)
                        listMatchInning.addAll(listMatchInningTeamB)
                        // The innings of both teams are merged and ordered by inning number. The
                        // sort is stable, so when two entries share a number, team A's stays
                        // before team B's.
                        listMatchInning.sortWith(compareBy { it.inning })

                        // With no innings on either team, no commentary is requested and
                        // matchInningsSize keeps its earlier value.
                        if (listMatchInning.size > 0) {
                            matchInningsSize = listMatchInning.size
                            getCommentaryApi(listMatchInning[0])
                        }
                    } else {
                        Utils.hideProgress(dialog)
                    }

                    setMatchInfo(jsonObject)
                    getMatchOfficials()

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun getMatchOfficials() {
        // Only negative ids are skipped. A matchId of 0 still sends a request.
        if (matchId < 0) return
        ApiCallManager.enqueue("create_official", NorviRex.apiClient.getMatchOfficial(Utils.udid(this), NorviRex.getApp().accessToken, matchId), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    return
                }

                val obj = (response!!.data as JsonArray).toString()
                Logger.d("JSON $obj")
                try {
                    // The list is cleared before parsing, but the adapter is rebuilt only when at
                    // least one official comes back. An empty reply leaves the old adapter
                    // attached to the cleared list.
                    matchOfficials.clear()
                    val jsonArr = JSONArray(obj)
                    if (jsonArr.length() > 0) {
                        for (i in 0 until jsonArr.length()) {
                            val model = MatchOfficials(jsonArr.optJSONObject(i))
                            matchOfficials.add(model)
                        }
                        setMatchOfficials()
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun setMatchOfficials() {
        matchOfficialAdapterKt = MatchOfficialsListAdapter(R.layout.raw_match_official_list, matchOfficials, this)
        binding.recyclerviewMatchOfficials.adapter = matchOfficialAdapterKt
    }

    fun setMatchInfo(jsonObject: JSONObject) {
        groundName = jsonObject.optString("ground_name")
        binding.tvGroundCity.text = Html.fromHtml(Utils.getUnderLineHtml(groundName) + ", " + Utils.getUnderLineHtml(jsonObject.optString("city_name")))

        ballType = jsonObject.optString("ball_type")
        binding.tvBallType.text = Html.fromHtml(Utils.getUnderLineHtml(ballType))

        roundId = jsonObject.optInt("tournament_round_id")
        groundId = jsonObject.optInt("ground_id")
        tournamentId = jsonObject.optInt("tournament_id")
        cityId = jsonObject.optInt("city_id")

        if (tournamentId > 0) {
            binding.layRoundGroup.visibility = View.VISIBLE
            isScorer = true
            if (!Utils.isEmptyString(jsonObject.optString("tournament_round_name")))
                binding.tvRoundGroup.text = Html.fromHtml(Utils.getUnderLineHtml(jsonObject.optString("tournament_round_name")))
            else
                binding.tvRoundGroup.text = Html.fromHtml(getString(R.string.btn_title_add))
        } else {
            binding.layRoundGroup.visibility = View.GONE
        }

        var objTeamA: JSONObject? = jsonObject.optJSONObject("team_a")
        var objTeamB: JSONObject? = jsonObject.optJSONObject("team_b")

        teamAId = objTeamA!!.optInt("id")
        teamBId = objTeamB!!.optInt("id")
        // Team A is reordered to mean the team1Id side. For example, with team1Id 12, team_a id 7
        // and team_b id 12, the objects are swapped and teamAId becomes 12 and teamBId becomes 7.
        // The swap also happens when team1Id matches neither team.
        if (team1Id != teamAId) {
            objTeamA = jsonObject.optJSONObject("team_b")
            objTeamB = jsonObject.optJSONObject("team_a")

            teamAId = objTeamA!!.optInt("id")
            teamBId = objTeamB!!.optInt("id")
        }
        val captainObjTeamA: JSONObject? = objTeamA.optJSONObject("captain_info")
        val captainObjTeamB: JSONObject? = objTeamB.optJSONObject("captain_info")
        val keeperObjTeamA: JSONObject? = objTeamA.optJSONObject("wicket_keeper_info")
        val keeperObjTeamB: JSONObject? = objTeamB.optJSONObject("wicket_keeper_info")

        // A missing captain or keeper object leaves that id at 0.
        teamACaptainId = captainObjTeamA?.optInt("player_id") ?: 0
        teamBCaptainId = captainObjTeamB?.optInt("player_id") ?: 0
        teamAWicketKeeperId = keeperObjTeamA?.optInt("player_id") ?: 0
        teamBWicketKeeperId = keeperObjTeamB?.optInt("player_id") ?: 0

        binding.tvCaptains.text = Html.fromHtml(Utils.getUnderLineHtml(captainObjTeamA?.optString("player_name", "")) + ", " + Utils.getUnderLineHtml(captainObjTeamB?.optString("player_name", "")))

        // The keeper text is "A, B" when both names are present and a single name when only one
        // is. When neither is present, the underlined set_keeper prompt is shown.
        var strWicketKeeper = ""
        if (!Utils.isEmptyString(keeperObjTeamA?.optString("player_name", "")))
            strWicketKeeper = keeperObjTeamA?.optString("player_name", "") ?: ""

        if (!Utils.isEmptyString(keeperObjTeamB?.optString("player_name", ""))) {
            strWicketKeeper = if (strWicketKeeper.isNotBlank())
                strWicketKeeper + ", " + keeperObjTeamB?.optString("player_name", "")
            else
                keeperObjTeamB?.optString("player_name", "") ?: ""
        }
        binding.tvWicketKeepers.text = Html.fromHtml(if (Utils.isEmptyString(strWicketKeeper)) "<u>" + getString(R.string.set_keeper) + "</u>" else Utils.getUnderLineHtml(strWicketKeeper))

        // A tournament match already set isScorer to true above. Otherwise the user counts as
        // scorer only when myId equals neither captain id.
        if (!isScorer)
            isScorer = (myId != teamACaptainId) && (myId != teamBCaptainId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // A result is returned only for a live match with at least one recorded change.
                // The changes go back as the JSON text of changeData under "filter_data_list".
                // Otherwise the screen closes with no result set. onBackPressed applies the same
                // rule.
                if (isLiveMatch && changeData.length() > 0) {
                    val data = Intent()
                    data.putExtra("filter_data_list", changeData.toString())
                    setResult(Activity.RESULT_OK, data)
                }
                finish()
            }

            R.id.action_info -> {
                // Clearing the flag lets displayBallHelp run again, so the info item replays the
                // guide even after it has been seen.
                val editPref = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                editPref.putBoolean("keyEditScoreHelp", false)
                displayBallHelp()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        if (isLiveMatch && changeData.length() > 0) {
            val data = Intent()
            data.putExtra("filter_data_list", changeData.toString())
            setResult(Activity.RESULT_OK, data)
        }
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        return super.onCreateOptionsMenu(menu)
    }

    fun displayBallHelp() {
        val prefEditor = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
        // The guide runs once per flag value. The flag is set to true right after scheduling,
        // before the overlay appears. So a null ballView, or leaving within the 600 ms delay,
        // still marks the guide as seen.
        if (prefEditor.getBoolean("keyEditScoreHelp", false)) return
        try {
            Handler().postDelayed({
                showBallHelp(ballView)
            }, 600)

            val editPref = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            editPref.putBoolean("keyEditScoreHelp", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideShowCase() {
        showcaseViewBuilder?.hide()
    }

    /**
     * This is step one of the guide chain ball, then bowler, then batsman. Each step hides any
     * overlay still showing before it builds its own.
     */
    fun showBallHelp(view: View?) {
        if (view == null) {
            Logger.d("view null")
            return
        }
        showcaseViewBuilder?.hide()

        //Create listener object for knowing when showcaseview is dismissed
        val listener = ShowcaseListener { id, v ->
            run {
                // Tapping the language label switches the guide language and rebuilds this same
                // step, so the chain does not advance. Only a tap on the target view moves on to
                // the next step.
                if (id == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(this)
                    showcaseViewBuilder!!.hide()
                    showBallHelp(view)
                } else if (id == view.id) {
                    hideShowCase()
                    displayBowlerHelp()
                }

            }
        }

        // A new builder replaces the field each time. hideShowCase and the language branch act on
        // whichever overlay was built last.
        showcaseViewBuilder = ShowcaseViewBuilder(this, view)
        showcaseViewBuilder?.setShowcaseShape(0)
                ?.setTitle(Utils.getLocaleString(this, R.string.title_edit_ball))
                ?.setDescription((Utils.getLocaleString(this, R.string.edit_ball_detail)))
                ?.setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                ?.setShowcaseMargin(Utils.convertDp2Pixels(this, 4))
                ?.setHideOnTargetClick(view.id, listener)
                ?.addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
        showcaseViewBuilder?.show()
    }

    /**
     * The bowler step opens 100 ms after the ball overlay is hidden. If bowlerView is null, the
     * chain stops there.
     */
    fun displayBowlerHelp() {
        try {
            Handler().postDelayed({
                showBowlerHelp(bowlerView)
            }, 100)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showBowlerHelp(view: View?) {
        if (view == null) {
            Logger.d("view null")
            return
        }
        showcaseViewBuilder?.hide()

        //Create listener object for knowing when showcaseview is dismissed
        val listener = ShowcaseListener { id, v ->
            run {
                if (id == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(this)
                    showcaseViewBuilder!!.hide()
                    showBowlerHelp(view)
                } else if (id == view.id) {
                    hideShowCase()
                    displayBatsmanHelp()
                }
            }
        }

        showcaseViewBuilder = ShowcaseViewBuilder(this, view)
        showcaseViewBuilder?.setShowcaseShape(1)
                ?.setTitle(Utils.getLocaleString(this, R.string.title_change_bowler))
                ?.setDescription((Utils.getLocaleString(this, R.string.change_bowler_detail)))
                ?.setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                ?.setShowcaseMargin(Utils.convertDp2Pixels(this, 4))
                ?.setHideOnTargetClick(view.id, listener)
                ?.addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
        showcaseViewBuilder?.show()
    }

    /**
     * The batsman step opens 100 ms after the bowler overlay is hidden. If batsmanView is null,
     * the chain stops there.
     */
    fun displayBatsmanHelp() {
        try {
            Handler().postDelayed({
                showBatsmanHelp(batsmanView)
            }, 100)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showBatsmanHelp(view: View?) {
        if (view == null) {
            Logger.d("view null")
            return
        }
        showcaseViewBuilder?.hide()

        //Create listener object for knowing when showcaseview is dismissed
        val listener = ShowcaseListener { id, v ->
            run {
                if (id == R.id.tvShowCaseLanguage) {

                    Utils.setAppGuideLanguage(this)
                    showcaseViewBuilder!!.hide()
                    showBatsmanHelp(view)
                } else if (id == view.id) {
                    hideShowCase()
                }
            }
        }

        showcaseViewBuilder = ShowcaseViewBuilder(this, view)
        showcaseViewBuilder?.setShowcaseShape(1)
                ?.setTitle(Utils.getLocaleString(this, R.string.title_change_batsman))
                ?.setDescription((Utils.getLocaleString(this, R.string.change_batsman_detail)))
                ?.setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                ?.setShowcaseMargin(Utils.convertDp2Pixels(this, 4))
                ?.setHideOnTargetClick(view.id, listener)
                ?.addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
        showcaseViewBuilder?.show()
    }

}
