/*
 * Lets a user correct the scorecard of a played or live match and sends the result back to the
 * server. onCreate reads the match extras and calls getMatchScoreDetail. That call fills the match
 * info header, sorts the innings by number and then walks them as a queue through
 * getCommentaryApi, one request per inning. The last step, getSyncScoringRequest, replaces the
 * match rows in the local database and starts the help guide. Edits to bowlers, batsmen, balls,
 * captains, keepers, ground and ball type change the in-memory over lists, the local database and
 * the shared changeData log, and request codes route each returned screen to the right inning
 * list. Publish runs GenerateNewData, which either hands changeData back to the caller for a live
 * match or opens the preview, whose OK result makes syncScoreRequest upload the local tables.
 */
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
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.norvirex.model.OverCommentaryData
import com.google.gson.Gson
import android.content.ContentValues
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.matches.ResumeLiveScoreManager
import com.norvirex.norvirex.model.BallByBallExtendedCommentary
import com.norvirex.norvirex.model.BallStatistics
import com.norvirex.norvirex.model.BattingDuration
import com.norvirex.norvirex.model.FallOfWicket
import com.norvirex.norvirex.model.Match
import com.norvirex.norvirex.model.MatchNote
import com.norvirex.norvirex.model.MatchOverSummary
import com.norvirex.norvirex.model.MatchScore
import com.norvirex.norvirex.model.Partnership
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerBattingInfo
import com.norvirex.norvirex.model.PlayerBowlingInfo
import com.norvirex.norvirex.model.PlayingSquad
import com.norvirex.norvirex.model.Team
import androidx.fragment.app.DialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.matches.MatchOfficialSelectionActivity
import com.norvirex.norvirex.matches.MatchTeamActivity
import com.norvirex.norvirex.search.CityGroundSearchActivityKt
import com.norvirex.norvirex.tournament.MapRoundsGroupsActivityKt
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import com.norvirex.android.view.Button
import com.norvirex.android.view.RadioButton
import com.norvirex.norvirex.model.OverBall
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.model.FilterModel
import android.app.Dialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.norvirex.model.Ground
import android.app.ProgressDialog
import android.os.AsyncTask
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.model.PlayerDetail

/*
 * Screen for editing a match scorecard: loads the scorecard and the match officials,
 * fills the header and captain/keeper texts, handles the options menu and shows the
 * guided help overlays for ball, bowler and batsman.
 */
class ScoreboardEditActivityKt : BaseActivity(), View.OnClickListener, OnMatchOverClickListner, InsightsFilter {
    /**
     * Inflated in onCreate before anything else runs. Every view in the screen is reached through
     * it, so no method that touches a header, recycler or button may run before onCreate has
     * assigned it.
     */
    lateinit var binding: ActivityScoreboardEditBinding
    /**
     * Read from the "match_id" extra in onCreate, 0 when absent. It is sent with every API request
     * and used as the key for every local database read, write and delete in this screen.
     * getMatchOfficials skips its request when it is negative.
     */
    var matchId: Int = 0
    /**
     * Player id of the first side's captain as set by setMatchInfo (0 when the scorecard has no
     * captain_info). It is compared with myId for edit rights and with the database value after a
     * squad change to decide whether a change log entry is written.
     */
    var teamACaptainId: Int = 0
    /**
     * Keeper of the first side, 0 when the scorecard has no wicket_keeper_info; replaced after a
     * squad change only by a positive id read back from the database.
     */
    var teamAWicketKeeperId: Int = 0
    /**
     * Captain of the second side, filled and replaced by the same rules as teamACaptainId.
     */
    var teamBCaptainId: Int = 0
    /**
     * Keeper of the second side, filled and replaced by the same rules as teamAWicketKeeperId.
     */
    var teamBWicketKeeperId: Int = 0
    /**
     * Id of the side that setMatchInfo treats as the first side, which it orders so that this id
     * equals team1Id whenever team1Id is one of the two scorecard teams. checkTeamCaptain and
     * checkBowlingTeamCaptain pair it with teamACaptainId.
     */
    var teamAId: Int = 0
    /**
     * Id of the other side after the same ordering; paired with teamBCaptainId in the rights
     * checks and sent as team_b_id by updateMatchInfo.
     */
    var teamBId: Int = 0
    /**
     * Team id from the "teamId_A" extra. setMatchInfo orders the scorecard teams around it, the
     * innings headers show team1 when an inning's teamId equals it, and the squad change result
     * reads captain and keeper for it.
     */
    var team1Id: Int = 0
    @JvmField
    internal var ballType: String? = null
    /**
     * Round id from "tournament_round_id"; passed to the round mapping screen so it can show the
     * current choice.
     */
    var roundId: Int = 0
    /**
     * City id from the scorecard; passed to the ground search and sent by updateMatchInfo.
     */
    var cityId: Int = 0
    /**
     * Ground id from the scorecard, replaced by the ground picked in the REQUEST_PICK_GROUND
     * result. updateMatchInfo sends it back.
     */
    var groundId: Int = 0
    /**
     * Tournament id from the scorecard; a value above 0 shows the round row and gives full edit
     * rights in setMatchInfo.
     */
    var tournamentId: Int = 0
    /**
     * Ground name shown in the header and sent by updateMatchInfo. It is also the old name in the
     * ground change log entry.
     */
    var groundName: String? = null
    /**
     * Ordered log of user edits. addDataToChangeLog appends one object per change, and duplicates
     * are kept. The log leaves the screen as the "filter_data_list" string, to the caller for a
     * live match or to the preview, and syncScoreRequest sends it as "change".
     */
    var changeData = JSONArray()
    /**
     * Full edit rights. setMatchInfo sets it for any tournament match, and otherwise for a user
     * who captains neither side. When it is false, edits are allowed only through the captain
     * checks. Once true it is not set back to false.
     */
    var isScorer: Boolean = false
    /**
     * Current user's id, read in onCreate before the first scorecard request so setMatchInfo can
     * compare it with the captain ids.
     */
    var myId: Int = 0
    /**
     * From the "extra_is_live" extra. It decides which inning section opens after loading, whether
     * processSyncRequest writes more than the ball table, and whether publishing returns to the
     * caller or opens the preview.
     */
    var isLiveMatch: Boolean = false
    /**
     * Officials list shared with the officials adapter. getMatchOfficials clears and refills it in
     * place.
     */
    val matchOfficials = ArrayList<MatchOfficials>()
    /**
     * Rebuilt by setMatchOfficials each time officials are loaded.
     */
    var matchOfficialAdapterKt: MatchOfficialsListAdapter? = null
    /**
     * The help overlay currently on screen, if any. Each show method hides the previous overlay
     * before it builds a new one, so only one guide step is visible at a time.
     */
    var showcaseViewBuilder: ShowcaseViewBuilder? = null
    @JvmField
    internal var ballView: View? = null
    @JvmField
    internal var bowlerView: View? = null
    @JvmField
    internal var batsmanView: View? = null

    /**
     * With isUpdateMatch false (first load), it rebuilds the innings queue and starts the
     * commentary chain, and the progress dialog stays up until getSyncScoringRequest hides it.
     * With true it only hides the progress and refreshes the header and officials;
     * REQUEST_MAP_ROUNDS, RQUEST_MATCH_OFFICIAL and updateMatchInfo use it that way.
     */
    fun getMatchScoreDetail(isUpdateMatch: Boolean) {
        // Stored in the dialog field so that later callbacks in the chain (getCommentaryApi,
        // getSyncScoringRequest) can hide the same dialog.
        dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("get_score_card", NorviRex.apiClient.getScorecard(Utils.udid(this), NorviRex.getApp().accessToken, matchId), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // A failed request hides the progress and stops here, so no header, innings or
                // officials are loaded and nothing is retried.
                if (err != null) {
                    Logger.d("err $err")
                    Utils.hideProgress(dialog)
                    return
                }

                // The Gson object is turned back into a string and reparsed with org.json, which
                // the rest of the parsing uses.
                val obj = (response?.data as JsonObject).toString()
                Logger.d("getMatchDetail $obj")

                try {
                    val jsonObject = JSONObject(obj)

                    if (!isUpdateMatch) {
                        val objTeamA: JSONObject = jsonObject.getJSONObject("team_a")
                        val objTeamB: JSONObject = jsonObject.getJSONObject("team_b")

                        // optJSONArray gives null when a side has no "innings" key, so that side
                        // adds no MatchInning entries.
                        val arrayTeamInning: JSONArray? = objTeamA.optJSONArray("innings")
                        val arrayOppoTeamInning: JSONArray? = objTeamB.optJSONArray("innings")
                        val listMatchInningTeamA = ArrayList<MatchInning>()
                        val listMatchInningTeamB = ArrayList<MatchInning>()
                        if (arrayTeamInning != null && arrayTeamInning.length() > 0) {
                            for (i in 0 until arrayTeamInning.length()) {
                                // Each inning keeps the side's display name from the scorecard,
                                // and team1 is stored on it as teamA.
                                val model = MatchInning(arrayTeamInning.getJSONObject(i), objTeamA.optString("name"))
                                model.teamA = team1
                                listMatchInningTeamA.add(model)
                            }
                        }

                        if (arrayOppoTeamInning != null && arrayOppoTeamInning.length() > 0) {
                            for (i in 0 until arrayOppoTeamInning.length()) {
                                // Innings of the second scorecard side get team2 stored as teamB.
                                val model = MatchInning(arrayOppoTeamInning.getJSONObject(i), objTeamB.optString("name"))
                                model.teamB = team2
                                listMatchInningTeamB.add(model)
                            }
                        }
                        // The queue is rebuilt from the server even when onCreate filled it from
                        // extras, so the server's innings decide what gets loaded.
                        listMatchInning.clear()
                        listMatchInning.addAll(listMatchInningTeamA)
                        listMatchInning.addAll(listMatchInningTeamB)
                        // Sorting by inning number puts the two sides' innings in playing order.
                        // Example: team_a holds innings 1 and 3, team_b holds 2 and 4, so the
                        // merged list [1,3,2,4] becomes [1,2,3,4] and the chain loads 1 first.
                        listMatchInning.sortWith(compareBy { it.inning })

                        if (listMatchInning.size > 0) {
                            // Recorded before the chain starts removing entries, because
                            // GenerateNewData needs the full innings count.
                            matchInningsSize = listMatchInning.size
                            // The chain always works on the head of the queue; getCommentaryApi
                            // removes it when done and moves on to the new head.
                            getCommentaryApi(listMatchInning[0])
                        }
                    } else {
                        Utils.hideProgress(dialog)
                    }

                    // Runs in both modes, so a refresh after an edit re-reads ground, ball type,
                    // captains and keepers from the server.
                    setMatchInfo(jsonObject)
                    getMatchOfficials()

                } catch (e: JSONException) {
                    // A parse failure is only printed; the header and officials are then not
                    // refreshed.
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Fetches the officials of the match without a progress dialog.
     */
    fun getMatchOfficials() {
        if (matchId < 0) return
        ApiCallManager.enqueue("create_official", NorviRex.apiClient.getMatchOfficial(Utils.udid(this), NorviRex.getApp().accessToken, matchId), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    // On error the current list and adapter are left untouched.
                    return
                }

                val obj = (response!!.data as JsonArray).toString()
                Logger.d("JSON $obj")
                try {
                    // Cleared before parsing so repeated loads replace the list instead of
                    // appending duplicates.
                    matchOfficials.clear()
                    val jsonArr = JSONArray(obj)
                    // setMatchOfficials runs only when at least one official came back, so an
                    // empty answer builds no new adapter.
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

    /**
     * Builds a fresh adapter over the shared matchOfficials list and attaches it, replacing any
     * earlier one.
     */
    fun setMatchOfficials() {
        matchOfficialAdapterKt = MatchOfficialsListAdapter(R.layout.raw_match_official_list, matchOfficials, this)
        binding.recyclerviewMatchOfficials.adapter = matchOfficialAdapterKt
    }

    /**
     * Fills the match info header from the scorecard object and sets the ids later used for rights
     * checks and updateMatchInfo.
     */
    fun setMatchInfo(jsonObject: JSONObject) {
        groundName = jsonObject.optString("ground_name")
        // Ground and city are each passed through Utils.getUnderLineHtml and joined with ", "
        // before Html.fromHtml renders them.
        binding.tvGroundCity.text = Html.fromHtml(Utils.getUnderLineHtml(groundName) + ", " + Utils.getUnderLineHtml(jsonObject.optString("city_name")))

        ballType = jsonObject.optString("ball_type")
        binding.tvBallType.text = Html.fromHtml(Utils.getUnderLineHtml(ballType))

        // optInt gives 0 for a missing key, so a match outside a tournament ends with tournamentId
        // 0 and the round row hidden.
        roundId = jsonObject.optInt("tournament_round_id")
        groundId = jsonObject.optInt("ground_id")
        tournamentId = jsonObject.optInt("tournament_id")
        cityId = jsonObject.optInt("city_id")

        // Any tournament match gets full edit rights here. Its round row shows the round name, or
        // the add label when the name is empty.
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

        // team_a and team_b are taken in server order first, then swapped if needed so that the
        // first side matches team1Id.
        var objTeamA: JSONObject? = jsonObject.optJSONObject("team_a")
        var objTeamB: JSONObject? = jsonObject.optJSONObject("team_b")

        // Both team objects must be present for this and the swap below.
        teamAId = objTeamA!!.optInt("id")
        teamBId = objTeamB!!.optInt("id")
        // When team_a is not team1Id the two objects are swapped. Example: team1Id 20, team_a id
        // 10, team_b id 20 gives teamAId 20 and teamBId 10. If team1Id matches neither side the
        // swap still happens, and teamAId ends up as team_b's id.
        if (team1Id != teamAId) {
            objTeamA = jsonObject.optJSONObject("team_b")
            objTeamB = jsonObject.optJSONObject("team_a")

            teamAId = objTeamA!!.optInt("id")
            teamBId = objTeamB!!.optInt("id")
        }
        // Captain and keeper objects are read after the swap, so they belong to the reordered
        // sides.
        val captainObjTeamA: JSONObject? = objTeamA.optJSONObject("captain_info")
        val captainObjTeamB: JSONObject? = objTeamB.optJSONObject("captain_info")
        val keeperObjTeamA: JSONObject? = objTeamA.optJSONObject("wicket_keeper_info")
        val keeperObjTeamB: JSONObject? = objTeamB.optJSONObject("wicket_keeper_info")

        // A missing info object gives 0, which no positive myId matches.
        teamACaptainId = captainObjTeamA?.optInt("player_id") ?: 0
        teamBCaptainId = captainObjTeamB?.optInt("player_id") ?: 0
        teamAWicketKeeperId = keeperObjTeamA?.optInt("player_id") ?: 0
        teamBWicketKeeperId = keeperObjTeamB?.optInt("player_id") ?: 0

        // Both captain names are underlined and joined with ", ", first side then second side.
        binding.tvCaptains.text = Html.fromHtml(Utils.getUnderLineHtml(captainObjTeamA?.optString("player_name", "")) + ", " + Utils.getUnderLineHtml(captainObjTeamB?.optString("player_name", "")))

        // Builds the keepers text. Example: first side keeper "P" and no second side keeper gives
        // "P"; both present gives "P, Q"; neither present shows the underlined set_keeper label.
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

        // Outside a tournament, full rights go to anyone who captains neither side. Example: myId
        // 7 and teamACaptainId 7 gives false, so that captain edits only through checkTeamCaptain
        // and checkBowlingTeamCaptain.
        if (!isScorer)
            isScorer = (myId != teamACaptainId) && (myId != teamBCaptainId)
    }

    /**
     * Home returns the change log to the caller only for a live match with at least one logged
     * change. Otherwise the screen just finishes.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (isLiveMatch && changeData.length() > 0) {
                    val data = Intent()
                    data.putExtra("filter_data_list", changeData.toString())
                    setResult(Activity.RESULT_OK, data)
                }
                finish()
            }

            // Resets the seen flag before displayBallHelp, because displayBallHelp returns at once
            // while the flag is set; the menu action thus replays the guide.
            R.id.action_info -> {
                val editPref = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                editPref.putBoolean("keyEditScoreHelp", false)
                displayBallHelp()
            }
        }
        // The home and info cases fall through to the base implementation, whose return value is
        // passed on.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Same result handling as the home button. super is not called; finish() closes the screen
     * directly.
     */
    override fun onBackPressed() {
        if (isLiveMatch && changeData.length() > 0) {
            val data = Intent()
            data.putExtra("filter_data_list", changeData.toString())
            setResult(Activity.RESULT_OK, data)
        }
        finish()
    }

    /**
     * Inflates the menu that holds the info action handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Starts the three-step guide (ball, bowler, batsman) once. The seen flag is written right
     * after scheduling, so later calls return early until the info action clears it.
     */
    fun displayBallHelp() {
        val prefEditor = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
        if (prefEditor.getBoolean("keyEditScoreHelp", false)) return
        try {
            // The lambda reads ballView when it runs, 600 ms later, not when it is posted. This
            // gives getShowCaseViews' value time to settle.
            Handler().postDelayed({
                showBallHelp(ballView)
            }, 600)

            val editPref = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            editPref.putBoolean("keyEditScoreHelp", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the current overlay if there is one; a null builder is ignored.
     */
    fun hideShowCase() {
        showcaseViewBuilder?.hide()
    }

    /**
     * First guide step. A null target only logs and returns, and the seen flag already written by
     * displayBallHelp stays set.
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
                // The language link switches the guide language, hides this overlay and rebuilds
                // the same step so its texts are redrawn.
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

        // Shape 0 is used only for the ball step; the bowler, batsman and match info steps pass 1.
        // All use a 4 dp margin.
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
     * Schedules the bowler step 100 ms later; bowlerView is read when the step runs.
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

    /**
     * Second guide step, built the same way as showBallHelp. Its target tap leads to the batsman
     * step.
     */
    fun showBowlerHelp(view: View?) {
        if (view == null) {
            Logger.d("view null")
            return
        }
        showcaseViewBuilder?.hide()

        //Create listener object for knowing when showcaseview is dismissed
        val listener = ShowcaseListener { id, v ->
            run {
                // The language link rebuilds this same step after switching the guide language.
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

        // New builder for the bowler label; the listener above closes over this view.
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
     * Schedules the last guide step 100 ms later; batsmanView is read when it runs.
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

    /**
     * Last guide step. Its target tap only hides the overlay, so the chain ends here.
     */
    fun showBatsmanHelp(view: View?) {
        if (view == null) {
            Logger.d("view null")
            return
        }
        showcaseViewBuilder?.hide()

        //Create listener object for knowing when showcaseview is dismissed
        val listener = ShowcaseListener { id, v ->
            run {
                // The language link rebuilds this step after switching the guide language.
                if (id == R.id.tvShowCaseLanguage) {

                    Utils.setAppGuideLanguage(this)
                    showcaseViewBuilder!!.hide()
                    showBatsmanHelp(view)
                } else if (id == view.id) {
                    hideShowCase()
                }
            }
        }

        // New builder for the batsman cell, with the batsman title and description texts.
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



    /**
     * Each inning adapter is assigned only when that inning's over list is not empty.
     * getShowCaseViews checks isInitialized before using one, and the edit paths reach one only
     * from rows that adapter drew.
     */
    internal lateinit var adapter1stInn: OverEditScorecardAdapterKt
    internal lateinit var adapter2ndInn: OverEditScorecardAdapterKt
    internal lateinit var adapter3rdInn: OverEditScorecardAdapterKt
    internal lateinit var adapter4thInn: OverEditScorecardAdapterKt
    /**
     * From the "extra_is_super_over" extra. A nonzero value stops the commentary chain after
     * inning 2, and responses for innings 3 and 4 then match no branch in getCommentaryApi.
     */
    var isSuperOver: Int = 0

    /**
     * Shows the match info guide on the match info detail layout 100 ms later.
     */
    fun displayMatchInfoHelp() {
        try {
            val handler = Handler()
            handler.postDelayed({
                showMatchInfoHelp(binding.layMatchInfoDetail)

            }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * A single guide step for the match info section. Its listener handles only the language link;
     * a tap on the target just hides the overlay through setHideOnTargetClick.
     */
    fun showMatchInfoHelp(view: View?) {
        if (view == null) {
            Logger.d("view null")
            return
        }
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder!!.hide()
        }
        // Language switch and rebuild, as in the other steps. No step follows this one.
        var listener = ShowcaseListener { id, _ ->
            if (id == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(this@ScoreboardEditActivityKt)
                showcaseViewBuilder!!.hide()
                showMatchInfoHelp(view)
            }
        }
        // Built on the match info detail view passed in.
        showcaseViewBuilder = ShowcaseViewBuilder(this@ScoreboardEditActivityKt, view)
        showcaseViewBuilder!!.setShowcaseShape(1)
            .setTitle(Utils.getLocaleString(this, R.string.title_change_match_info))
            .setDescription(Utils.getLocaleString(this@ScoreboardEditActivityKt, R.string.change_match_info_detail))
            .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
            .setShowcaseMargin(Utils.convertDp2Pixels(this, 4))
            .setHideOnTargetClick(view.id, listener)
            .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)

        showcaseViewBuilder!!.show()
    }

    // Loads the commentary of each queued inning in turn, then requests the scoring sync
    fun getCommentaryApi(matchInning: MatchInning) {
        // Requests the over commentary of one inning by match id, team id and inning number, all
        // sent as strings.
        ApiCallManager.enqueue("get_over_commentary", NorviRex.apiClient.getPostMatchScorecardDetail(Utils.udid(this@ScoreboardEditActivityKt), NorviRex.getApp().getAccessToken(), matchId.toString(), matchInning.teamId.toString(), matchInning.inning.toString()), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // An error hides the progress and ends the chain: later innings are not loaded and
                // no sync request is made.
                if (err != null) {
                    Utils.hideProgress(dialog)
                    Logger.d("getCommentary overs $err")
                    return
                }
                try {
                    val jsonArray = response!!.jsonArray
                    Logger.d("getCommentary overs $jsonArray")
                    // This is where gson is first assigned. syncScoreRequest also uses it, so it
                    // depends on at least one commentary response having arrived.
                    gson = Gson()

                    // Inning 1: replace the over list, tag each over with its team and inning,
                    // bind the adapter, then remove the loaded head and either load the next
                    // queued inning or, when the queue is empty, request the sync.
                    if (matchInning.inning == 1) {
                        overData1stInn.clear()
                        var data: OverCommentaryData?
                        if (jsonArray != null) {
                            if (jsonArray.length() > 0) {
                                for (i in 0 until jsonArray.length()) {
                                    // Each array element is converted to an OverCommentaryData by
                                    // going through its JSON string.
                                    data = gson.fromJson(jsonArray.get(i).toString(), OverCommentaryData::class.java)
                                    data.teamId = matchInning.teamId
                                    data.innings = matchInning.inning
                                    overData1stInn.add(data)
                                }
                            }
                        }
                        set1stInnAdapter(matchInning)
                        if (listMatchInning.size > 0) {
                            // The head is the inning just loaded, because every call passes
                            // listMatchInning[0]. Example: the queue [1,2,3,4] becomes [2,3,4] and
                            // inning 2 is requested next; with the queue [1] it becomes empty and
                            // getSyncScoringRequest(1) follows.
                            listMatchInning.removeAt(0)

                            if (listMatchInning.size > 0) {
                                getCommentaryApi(listMatchInning[0])
                            } else {
                                getSyncScoringRequest(1)

                            }
                        } else {

                            getSyncScoringRequest(1)

                        }

                    } else if (matchInning.inning == 2) {
                        overData2ndInn.clear()
                        var data: OverCommentaryData?
                        if (jsonArray != null) {
                            if (jsonArray.length() > 0) {
                                for (i in 0 until jsonArray.length()) {
                                    data = gson.fromJson(jsonArray.get(i).toString(), OverCommentaryData::class.java)
                                    data.teamId = matchInning.teamId
                                    data.innings = matchInning.inning
                                    overData2ndInn.add(data)

                                }
                            }
                        }
                        set2ndInnAdapter(matchInning)
                        // Example: queue [2,3] with isSuperOver 1 calls getSyncScoringRequest(2)
                        // and inning 3 is never requested.
                        if (listMatchInning.size > 0 && isSuperOver == 0) {
                            listMatchInning.removeAt(0)

                            if (listMatchInning.size > 0) {
                                getCommentaryApi(listMatchInning[0])
                            } else {
                                getSyncScoringRequest(2)

                            }
                        } else {
                            getSyncScoringRequest(2)

                        }

                    } else if (matchInning.inning == 3 && isSuperOver == 0) {
                        overData3rdInn.clear()
                        var data: OverCommentaryData?
                        if (jsonArray != null) {
                            if (jsonArray.length() > 0) {
                                for (i in 0 until jsonArray.length()) {
                                    data = gson.fromJson(jsonArray.get(i).toString(), OverCommentaryData::class.java)
                                    data.teamId = matchInning.teamId
                                    data.innings = matchInning.inning
                                    overData3rdInn.add(data)
                                }
                            }
                        }
                        set3rdInnAdapter(matchInning, matchInning.teamId)
                        if (listMatchInning.size > 0) {
                            listMatchInning.removeAt(0)

                            if (listMatchInning.size > 0) {
                                getCommentaryApi(listMatchInning[0])
                            } else {
                                getSyncScoringRequest(3)

                            }
                        } else {
                            getSyncScoringRequest(3)

                        }

                    } else if (matchInning.inning == 4 && isSuperOver == 0) {
                        overData4thInn.clear()
                        var data: OverCommentaryData?
                        if (jsonArray != null) {
                            if (jsonArray.length() > 0) {
                                for (i in 0 until jsonArray.length()) {
                                    data = gson.fromJson(jsonArray.get(i).toString(), OverCommentaryData::class.java)
                                    data.teamId = matchInning.teamId
                                    data.innings = matchInning.inning
                                    overData4thInn.add(data)
                                }
                            }
                        }
                        set4thInnAdapter(matchInning)
                        getSyncScoringRequest(4)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Utils.hideProgress(dialog)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Utils.hideProgress(dialog)
                }
            }
        })
    }

    /**
     * Picks guide targets from the first over row of the given inning: the first child of its ball
     * list, the first child of its batsman list and its bowler label. If that row is not laid out,
     * getViewByPosition gives null and the targets become null, so the show methods only log.
     */
    fun getShowCaseViews(inning: Int) {
        Logger.d("getShowCaseViews $inning")
        when (inning) {
            1 -> {
                // The inning adapter exists only if that inning had overs, so an empty inning
                // leaves the earlier targets unchanged.
                if (this::adapter1stInn.isInitialized) {
                    val ballRv = adapter1stInn.getViewByPosition(binding.recycle1stInn, 0, R.id.recycleBalls) as RecyclerView?
                    ballView = ballRv?.getChildAt(0)

                    val batsmanRv = adapter1stInn.getViewByPosition(binding.recycle1stInn, 0, R.id.recycleBatsman) as RecyclerView?
                    batsmanView = batsmanRv?.getChildAt(0)

                    bowlerView = adapter1stInn.getViewByPosition(binding.recycle1stInn, 0, R.id.tvBowler)
                }
            }
            2 -> {
                if (this::adapter2ndInn.isInitialized) {
                    val ballRv = adapter2ndInn.getViewByPosition(binding.recycle2ndInn, 0, R.id.recycleBalls) as RecyclerView?
                    ballView = ballRv?.getChildAt(0)

                    val batsmanRv = adapter2ndInn.getViewByPosition(binding.recycle2ndInn, 0, R.id.recycleBatsman) as RecyclerView?
                    batsmanView = batsmanRv?.getChildAt(0)

                    bowlerView = adapter2ndInn.getViewByPosition(binding.recycle2ndInn, 0, R.id.tvBowler)
                }
            }
            3 -> {
                if (this::adapter3rdInn.isInitialized) {
                    val ballRv = adapter3rdInn.getViewByPosition(binding.recycle3rdInn, 0, R.id.recycleBalls) as RecyclerView?
                    ballView = ballRv?.getChildAt(0)

                    val batsmanRv = adapter3rdInn.getViewByPosition(binding.recycle3rdInn, 0, R.id.recycleBatsman) as RecyclerView?
                    batsmanView = batsmanRv?.getChildAt(0)

                    bowlerView = adapter3rdInn.getViewByPosition(binding.recycle3rdInn, 0, R.id.tvBowler)
                }
            }
            4 -> {
                if (this::adapter4thInn.isInitialized) {
                    val ballRv = adapter4thInn.getViewByPosition(binding.recycle4thInn, 0, R.id.recycleBalls) as RecyclerView?
                    ballView = ballRv?.getChildAt(0)

                    val batsmanRv = adapter4thInn.getViewByPosition(binding.recycle4thInn, 0, R.id.recycleBatsman) as RecyclerView?
                    batsmanView = batsmanRv?.getChildAt(0)

                    bowlerView = adapter4thInn.getViewByPosition(binding.recycle4thInn, 0, R.id.tvBowler)
                }
            }
        }
        // Waits 1000 ms for the expanded rows to lay out; displayBallHelp then adds its own 600
        // ms.
        Handler().postDelayed({
            displayBallHelp()
        }, 1000)

    }


// Syncing the scorecard from the server and writing the received data into the local database.
    var currentInning = 0

    /**
     * Last step of the load chain. It opens an inning section and the match info section, then
     * fetches the data to rebuild the local tables for editing. The progress opened by
     * getMatchScoreDetail is hidden when this answer arrives.
     */
    fun getSyncScoringRequest(inning: Int) {
        if (isLiveMatch) {
            // A live match opens the inning being played; a finished match opens the inning whose
            // load ended the chain.
            expandCurrentInning(currentInning)
            // Inning number 0 makes expand darken the match info header.
            expand(binding.layMatchInfoDetail, 0, binding.ivArrowMatchInfo)
        } else {
            expandCurrentInning(inning)
            expand(binding.layMatchInfoDetail, 0, binding.ivArrowMatchInfo)
        }
        val client = NorviRex.apiClient.getSyncScoringDataForEdit(
            Utils.udid(this),
            NorviRex.getApp().accessToken, matchId
        )
        ApiCallManager.enqueue("get_syc_scoring_data", client, object : CallbackAdapter () {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (err != null) {
                    Logger.d("err " + err)
                    // Without this data the screen closes instead of showing a list whose database
                    // rows were not rebuilt.
                    finish()
                    return
                }
                val json = response!!.data
                val jsonString = json as JsonObject
                Logger.d("JSON GET_SYNC_REQUEST $jsonString")
                try {
                    val jsonObject = JSONObject(jsonString.toString())
                    // The database must be filled before the guide targets are looked up and the
                    // intro alert is shown.
                    processSyncRequest(jsonObject)
                    // Uses the same inning number that was opened above, so the guide points at
                    // visible rows.
                    getShowCaseViews(if (isLiveMatch) currentInning else inning)
                    Utils.showAlertNew(
                        this@ScoreboardEditActivityKt,
                        getString(R.string.edit_scorecard),
                        getString(R.string.info_msg_editscorecard),
                        "", false, 4, getString(R.string.btn_ok),
                        "", null, false
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Opens a section by firing its header's click listener, which runs onClick. onClick toggles,
     * so a section that is already visible gets closed; numbers outside 1 to 4 do nothing.
     */
    fun expandCurrentInning(currentInning: Int) {
        when (currentInning) {
            1 -> {
                binding.lay1stInn.callOnClick()
            }

            2 -> {
                binding.lay2ndInn.callOnClick()

            }

            3 -> {
                binding.lay3rdInn.callOnClick()
            }

            4 -> {
                binding.lay4thInn.callOnClick()
            }
        }
    }


    /**
     * Rewrites the local rows of this match from the sync answer. Ball-by-ball statistics are
     * always replaced; a finished match also has its other match tables deleted by match id and
     * refilled.
     */
    fun processSyncRequest(jsonObject: JSONObject) {
        try {
            val jsonScoreArray =
                jsonObject.optJSONArray(NorviRexContract.BallByBallStatistic.TABLE)
            // The delete runs even when the answer lacks this array, so such an answer leaves no
            // ball rows for the match.
            NorviRex.getApp().database.deleteMatchdata(
                NorviRexContract.BallByBallStatistic.TABLE,
                matchId
            )
            if (jsonScoreArray != null) {
                // One ContentValues per element, filled in order. A non-object element throws
                // JSONException into the outer catch, after the delete has already run.
                val valuess = arrayOfNulls<ContentValues>(jsonScoreArray.length())
                for (i in 0 until jsonScoreArray.length()) {
                    val jsonObject1 = jsonScoreArray.getJSONObject(i)
                    valuess[i] = BallStatistics(jsonObject1.toString()).contentValuesAll
                }
                NorviRex.getApp().database.insert(
                    NorviRexContract.BallByBallStatistic.TABLE, valuess
                )
            }
            // A live match keeps its local tables apart from the ball statistics.
            if (!isLiveMatch) {
                val jsonMatchArray =
                    jsonObject.optJSONArray(NorviRexContract.MatchMaster.TABLE)
                val jsonPlaybatArray =
                    jsonObject.optJSONArray(NorviRexContract.MatchPlayerBat.TABLE)
                val jsonBattingArray =
                    jsonObject.optJSONArray(NorviRexContract.BattingDurations.TABLE)
                val jsonPlaybowlArray =
                    jsonObject.optJSONArray(NorviRexContract.MatchPlayerBowl.TABLE)
                val jsonFallofwktArray =
                    jsonObject.optJSONArray(NorviRexContract.FallOfWicket.TABLE)
                // This local shadows the ball array above and holds the match score rows.
                val jsonScoreArray =
                    jsonObject.optJSONArray(NorviRexContract.MatchScore.TABLE)
                val jsonParternershipArray =
                    jsonObject.optJSONArray(NorviRexContract.Partnership.TABLE)
                val jsonMatchplayingRoasterArray =
                    jsonObject.optJSONArray(NorviRexContract.MatchPlayingSquad.TABLE)
                val jsonUserMasterArray =
                    jsonObject.optJSONArray(NorviRexContract.UserMaster.TABLE)
                val jsonTeamMasterArray =
                    jsonObject.optJSONArray(NorviRexContract.TeamMaster.TABLE)
                val jsonMatchNoteArray =
                    jsonObject.optJSONArray(NorviRexContract.MatchNote.TABLE)
                val jsonMatchOverSummaryArray =
                    jsonObject.optJSONArray(NorviRexContract.MatchOverSummary.TABLE)
                val jsonBallByBallCommentaryArray =
                    jsonObject.optJSONArray(NorviRexContract.BallByBallExtendedCommentary.TABLE)
                // These nine tables are cleared by match id before inserting. The user, team,
                // match master and extended commentary rows below are inserted without a delete by
                // match id in this method.
                NorviRex.getApp().database.deleteMatchdata(
                    NorviRexContract.MatchScore.TABLE,
                    matchId
                )
                NorviRex.getApp().database.deleteMatchdata(
                    NorviRexContract.MatchPlayingSquad.TABLE,
                    matchId
                )
                NorviRex.getApp().database.deleteMatchdata(
                    NorviRexContract.MatchPlayerBat.TABLE,
                    matchId
                )
                NorviRex.getApp().database.deleteMatchdata(
                    NorviRexContract.BattingDurations.TABLE,
                    matchId
                )
                NorviRex.getApp().database.deleteMatchdata(
                    NorviRexContract.MatchPlayerBowl.TABLE,
                    matchId
                )
                NorviRex.getApp().database.deleteMatchdata(
                    NorviRexContract.FallOfWicket.TABLE,
                    matchId
                )
                NorviRex.getApp().database.deleteMatchdata(
                    NorviRexContract.Partnership.TABLE,
                    matchId
                )

                NorviRex.getApp().database.deleteMatchdata(
                    NorviRexContract.MatchNote.TABLE,
                    matchId
                )

                NorviRex.getApp().database.deleteMatchdata(
                    NorviRexContract.MatchOverSummary.TABLE,
                    matchId
                )

                // Players go in first, before the match and score rows.
                if (jsonUserMasterArray != null) {
                    val valuess = arrayOfNulls<ContentValues>(jsonUserMasterArray.length())
                    for (i in 0 until jsonUserMasterArray.length()) {
                        val jsonObject1 = jsonUserMasterArray.getJSONObject(i)
                        val userMaster = Player(jsonObject1)
                        valuess[i] = userMaster.contentValue
                    }
                    NorviRex.getApp().database.insert(
                        NorviRexContract.UserMaster.TABLE, valuess
                    )
                }
                if (jsonMatchArray != null) {
                    val valuess = arrayOfNulls<ContentValues>(jsonMatchArray.length())
                    for (i in 0 until jsonMatchArray.length()) {
                        val jsonObject1 = jsonMatchArray.getJSONObject(i)
                        val matchMatch: Match = Match(jsonObject1)
                        // Each parsed match is also stored in ResumeLiveScoreManager.match; with
                        // several rows the last one is left there.
                        ResumeLiveScoreManager.match = matchMatch
                        valuess[i] = matchMatch.contentValueAll
                    }
                    NorviRex.getApp().database.insert(
                        NorviRexContract.MatchMaster.TABLE, valuess
                    )
                }

                if (jsonBattingArray != null) {
                    val valuess = arrayOfNulls<ContentValues>(jsonBattingArray.length())
                    for (i in 0 until jsonBattingArray.length()) {
                        val jsonObject1 = jsonBattingArray.getJSONObject(i)
                        valuess[i] = BattingDuration(jsonObject1).contentValues
                    }
                    NorviRex.getApp().database.insert(
                        NorviRexContract.BattingDurations.TABLE,
                        valuess
                    )
                }
                if (jsonFallofwktArray != null) {
                    val valuess = arrayOfNulls<ContentValues>(jsonFallofwktArray.length())
                    for (i in 0 until jsonFallofwktArray.length()) {
                        val jsonObject1 = jsonFallofwktArray.getJSONObject(i)
                        valuess[i] = FallOfWicket(jsonObject1).contentValues
                    }
                    NorviRex.getApp().database.insert(
                        NorviRexContract.FallOfWicket.TABLE,
                        valuess
                    )
                }
                if (jsonMatchNoteArray != null) {
                    val valuess = arrayOfNulls<ContentValues>(jsonMatchNoteArray.length())
                    for (i in 0 until jsonMatchNoteArray.length()) {
                        val jsonObject1 = jsonMatchNoteArray.getJSONObject(i)
                        valuess[i] = MatchNote(jsonObject1).contentValues
                    }
                    NorviRex.getApp().database.insert(
                        NorviRexContract.MatchNote.TABLE, valuess
                    )
                }
                if (jsonMatchOverSummaryArray != null) {
                    val valuess = arrayOfNulls<ContentValues>(jsonMatchOverSummaryArray.length())
                    for (i in 0 until jsonMatchOverSummaryArray.length()) {
                        val jsonObject1 = jsonMatchOverSummaryArray.getJSONObject(i)
                        valuess[i] = MatchOverSummary(jsonObject1).contentValues
                    }
                    NorviRex.getApp().database.insert(
                        NorviRexContract.MatchOverSummary.TABLE,
                        valuess
                    )
                }
                // Refills the match score table cleared above.
                if (jsonScoreArray != null) {
                    val valuess = arrayOfNulls<ContentValues>(jsonScoreArray.length())
                    for (i in 0 until jsonScoreArray.length()) {
                        val jsonObject1 = jsonScoreArray.getJSONObject(i)
                        valuess[i] = MatchScore(jsonObject1).contentValues
                    }
                    NorviRex.getApp().database.insert(
                        NorviRexContract.MatchScore.TABLE,
                        valuess
                    )
                }
                if (jsonPlaybowlArray != null) {
                    val valuess = arrayOfNulls<ContentValues>(jsonPlaybowlArray.length())
                    for (i in 0 until jsonPlaybowlArray.length()) {
                        val jsonObject1 = jsonPlaybowlArray.getJSONObject(i)
                        valuess[i] = PlayerBowlingInfo(jsonObject1).contentValues
                    }
                    NorviRex.getApp().database.insert(
                        NorviRexContract.MatchPlayerBowl.TABLE,
                        valuess
                    )
                }
                if (jsonParternershipArray != null) {
                    val valuess = arrayOfNulls<ContentValues>(jsonParternershipArray.length())
                    for (i in 0 until jsonParternershipArray.length()) {
                        val jsonObject1 = jsonParternershipArray.getJSONObject(i)
                        valuess[i] = Partnership(jsonObject1).contentValues
                    }
                    NorviRex.getApp().database.insert(
                        NorviRexContract.Partnership.TABLE,
                        valuess
                    )
                }

                if (jsonMatchplayingRoasterArray != null) {
                    val valuess = arrayOfNulls<ContentValues>(jsonMatchplayingRoasterArray.length())
                    for (i in 0 until jsonMatchplayingRoasterArray.length()) {
                        val jsonObject1 = jsonMatchplayingRoasterArray.getJSONObject(i)
                        valuess[i] = PlayingSquad(jsonObject1).contentValues
                    }
                    NorviRex.getApp().database.insert(
                        NorviRexContract.MatchPlayingSquad.TABLE,
                        valuess
                    )
                }
                if (jsonPlaybatArray != null) {
                    val valuess = arrayOfNulls<ContentValues>(jsonPlaybatArray.length())
                    for (i in 0 until jsonPlaybatArray.length()) {
                        val jsonObject1 = jsonPlaybatArray.getJSONObject(i)
                        valuess[i] = PlayerBattingInfo(jsonObject1).contentValues
                    }
                    NorviRex.getApp().database.insert(
                        NorviRexContract.MatchPlayerBat.TABLE,
                        valuess
                    )
                }

                if (jsonTeamMasterArray != null) {
                    val valuess = arrayOfNulls<ContentValues>(jsonTeamMasterArray.length())
                    for (i in 0 until jsonTeamMasterArray.length()) {
                        val jsonObject1 = jsonTeamMasterArray.getJSONObject(i)
                        // Team rows are built with the second constructor argument true.
                        valuess[i] = Team(jsonObject1, true).contentValue
                    }
                    NorviRex.getApp().database.insert(
                        NorviRexContract.TeamMaster.TABLE,
                        valuess
                    )
                }

                // Extended commentary rows use getContentValues() instead of a contentValues
                // property.
                if (jsonBallByBallCommentaryArray != null) {
                    val valuess =
                        arrayOfNulls<ContentValues>(jsonBallByBallCommentaryArray.length())
                    for (i in 0 until jsonBallByBallCommentaryArray.length()) {
                        val jsonObject1 = jsonBallByBallCommentaryArray.getJSONObject(i)
                        valuess[i] = BallByBallExtendedCommentary(jsonObject1).getContentValues()
                    }
                    NorviRex.getApp().database.insert(
                        NorviRexContract.BallByBallExtendedCommentary.TABLE,
                        valuess
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * Request codes must all differ, because onActivityResult routes results only by code; this
     * group uses 14 to 17, the inning codes use 1 to 13.
     */
    private val REQUEST_PICK_GROUND = 17
    private val REQUEST_CHANGE_PLAYING_SQUAD = 16

    /**
     * From the "teamId_B" extra; passed to MatchTeamActivity and used to read the second side's
     * captain and keeper after a squad change.
     */
    private var team2Id: Int = 0
    /**
     * Display names from the "team_A" and "team_B" extras, shown as the batting side of each
     * inning and inside change log texts.
     */
    internal var team1: String?=null
    internal var team2: String?=null
    /**
     * Overs of inning 4, filled by getCommentaryApi and edited in place by the change handlers.
     */
    var overData4thInn: ArrayList<OverCommentaryData> = ArrayList()

    private val REQUEST_MAP_ROUNDS = 15
    private val RQUEST_MATCH_OFFICIAL = 14
    /**
     * Bowler change for inning 4, matched with codes 1 to 3 in onActivityResult.
     */
    val RQUEST_CHANGE_BOWLER_INN4 = 4

    /**
     * Routes all header and button taps. The match info and inning headers toggle their sections,
     * edit actions check isScorer, and publish starts GenerateNewData.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            // Header and arrow both toggle the same section, using the section's visibility as its
            // state.
            R.id.ivArrowMatchInfo, R.id.layMatchInfo -> {
                if (binding.layMatchInfoDetail.visibility == View.VISIBLE) {
                    collapse(binding.layMatchInfoDetail, 0, binding.ivArrowMatchInfo)
                } else {
                    expand(binding.layMatchInfoDetail, 0, binding.ivArrowMatchInfo)
                }
            }
            // Without full rights, the edit actions here show the edit-rights error bar instead of
            // opening a screen.
            R.id.tvAddOfficials -> {
                if (isScorer) {
                    val intent = Intent(this, MatchOfficialSelectionActivity::class.java)
                    intent.putExtra("match_id", matchId)
                    intent.putExtra("extra_ground_id", groundId)
                    intent.putExtra("tournament_id", tournamentId)
                    startActivityForResult(intent, RQUEST_MATCH_OFFICIAL)
                } else {
                    showBottomErrorBar(this, getString(R.string.error_edit_rights))
                }
            }
            R.id.tvBallType -> {
                if (isScorer) {
                    openGroundBallTypeSlection()
                } else {
                    showBottomErrorBar(this, getString(R.string.error_edit_rights))
                }
            }
            // Captain and keeper changes go through the playing squad screen. Its result is
            // handled as REQUEST_CHANGE_PLAYING_SQUAD, which reads the new values back from the
            // database.
            R.id.tvCaptains, R.id.tvWicketKeepers -> {
                if(isScorer) {
                    val intent = Intent(this, MatchTeamActivity::class.java)
                    intent.putExtra("matchId", matchId)
                    intent.putExtra("team1", team1)
                    intent.putExtra("team2", team2)
                    intent.putExtra("team_A", team1Id)
                    intent.putExtra("team_B", team2Id)
                    intent.putExtra("change_playing_squad", true)
                    intent.putExtra("is_edit_score", true)
                    intent.putExtra("extra_match_innings", currentInning)
                    startActivityForResult(intent, REQUEST_CHANGE_PLAYING_SQUAD)
                }else{
                    showBottomErrorBar(this, getString(R.string.error_edit_rights))
                }
            }
            R.id.tvGroundCity -> {
                if (isScorer) {
                    val intent = Intent(this, CityGroundSearchActivityKt::class.java)
                    intent.putExtra("extra_is_city_search", false)
                    intent.putExtra("city_id", cityId)
                    intent.putExtra("tournament_id", tournamentId)
                    startActivityForResult(intent, REQUEST_PICK_GROUND)
                } else {
                    showBottomErrorBar(this, getString(R.string.error_edit_rights))
                }
            }
            // Without full rights this tap does nothing and shows no error.
            R.id.tvRoundGroup -> {
                if (isScorer) {
                    intent = Intent(this, MapRoundsGroupsActivityKt::class.java)
                    intent.putExtra("tournament_id",tournamentId)
                    intent.putExtra("matchId", matchId)
                    intent.putExtra("tournament_round_id",roundId)
                    startActivityForResult(intent, REQUEST_MAP_ROUNDS)
                }
            }
            R.id.btnPublish -> {
                // Publishing regenerates the scorecard data in the background; what happens next
                // depends on isLiveMatch (see GenerateNewData).
                GenerateNewData(true).execute()
            }
            // Inning headers toggle their over lists. The numbers 1 to 4 given to expand and
            // collapse select which header is recoloured.
            R.id.ivArrow1st, R.id.lay1stInn -> {
                if (binding.recycle1stInn.visibility == View.VISIBLE) {
                    collapse(binding.recycle1stInn, 1, binding.ivArrow1st)
                } else {
                    expand(binding.recycle1stInn, 1, binding.ivArrow1st)
                }
            }
            R.id.ivArrow3rd, R.id.lay3rdInn -> {
                if (binding.recycle3rdInn.visibility == View.VISIBLE) {
                    collapse(binding.recycle3rdInn, 3, binding.ivArrow3rd)
                } else {
                    expand(binding.recycle3rdInn, 3, binding.ivArrow3rd)
                }
            }
            R.id.ivArrow2nd, R.id.lay2ndInn -> {
                if (binding.recycle2ndInn.visibility == View.VISIBLE) {
                    collapse(binding.recycle2ndInn, 2, binding.ivArrow2nd)
                } else {
                    expand(binding.recycle2ndInn, 2, binding.ivArrow2nd)
                }
            }
            R.id.ivArrow4th, R.id.lay4thInn -> {
                if (binding.recycle4thInn.visibility == View.VISIBLE) {
                    collapse(binding.recycle4thInn, 4, binding.ivArrow4th)
                } else {
                    expand(binding.recycle4thInn, 4, binding.ivArrow4th)
                }
            }
        }
    }

    /**
     * Opens the ball type picker as an untitled dialog fragment, with the current ballType as its
     * starting choice.
     */
    fun openGroundBallTypeSlection() {
        val fm = supportFragmentManager
        val editNameDialog = BallTypeSelectionFragment.newInstance(ballType)
        editNameDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        editNameDialog.show(fm, "fragment_alert")
    }

    /**
     * Binds inning 4's overs (when there are any), shows the section, fills its header, and adds a
     * listener that opens the bowler change screen from an over row.
     */
    fun set4thInnAdapter(matchInning: MatchInning) {

        if (overData4thInn.size > 0) {
            adapter4thInn = OverEditScorecardAdapterKt(R.layout.raw_over_edit_scorecard, overData4thInn, this, 4)
            binding.recycle4thInn.adapter = adapter4thInn
        }
        // The 3rd and 4th inning sections are made visible here; set1stInnAdapter and
        // set2ndInnAdapter leave visibility as the layout sets it.
        binding.lay4thInn.visibility = View.VISIBLE
        // The inning's teamId chooses the name. Example: team1Id 10 and an inning teamId 10 shows
        // team1, any other id shows team2.
        binding.tv4thInnTeamName.text = if (matchInning.teamId == team1Id) team1 else team2
        binding.tv4thInnScore.text = matchInning.scoreSummary
        binding.tv4thInnOvers.text = matchInning.overSummary
        binding.recycle4thInn.addOnItemTouchListener(object : OnItemClickListener() {
            // Row taps do nothing; only the bowler label inside a row reacts.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, pos: Int) {

            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view!!.id) {
                    R.id.tvBowler -> {
                        // A user without full rights may change the bowler only for the side they
                        // captain, checked against the first bowler of the tapped over.
                        if (!isScorer) {
                            if (!checkTeamCaptain(overData4thInn[position].bowlers!![0].teamId)) {
                                showBottomErrorBar(this@ScoreboardEditActivityKt, getString(R.string.error_edit_rights))
                                return
                            }
                        }
                        val intent = Intent(this@ScoreboardEditActivityKt, ChangesPlayerActivityKt::class.java)
                        // Only the first bowler of the over is offered for change; the result
                        // comes back under RQUEST_CHANGE_BOWLER_INN4 with the same position.
                        intent.putExtra("extra_player", overData4thInn[position].bowlers!![0])
                        intent.putExtra("teamId", overData4thInn[position].bowlers!![0].teamId)
                        intent.putExtra("match_id", matchId)
                        intent.putExtra("extra_is_bowler_change", true)
                        intent.putExtra("position", position)
                        startActivityForResult(intent, RQUEST_CHANGE_BOWLER_INN4)
                    }
                }
            }
        })
    }

    // True when the current user captains the team with the given id.
    fun checkTeamCaptain(teamId: Int?) : Boolean {
        // Example: myId 7, teamACaptainId 7, teamAId 10: teamId 10 gives true and teamId 20 gives
        // false, unless 7 also captains the second side. A null teamId matches no side.
        if (myId == teamACaptainId) {
            if (teamAId == teamId) {
                return true
            }
        }
        if (myId == teamBCaptainId) {
            if (teamBId == teamId) {
                return true
            }
        }
        return false
    }

    // True when the current user captains the side opposing the team with the given id.
    fun checkBowlingTeamCaptain(teamId: Int?) : Boolean {
        // Mirror of checkTeamCaptain with the sides crossed. Example: myId 7 captains teamAId 10
        // and teamBId is 20; teamId 20 gives true, teamId 10 gives false. onBallClick passes the
        // ball's teamId here.
        if (myId == teamACaptainId) {
            if (teamBId == teamId) {
                return true
            }
        }
        if (myId == teamBCaptainId) {
            if (teamAId == teamId) {
                return true
            }
        }
        return false
    }

    /**
     * Filled from the result of the player change screen by changeBowlerDialog or
     * changeBatsmanDialog, and read later by the effect methods when the user confirms. A later
     * result overwrites them.
     */
    var newPlayer: Player? = null
    var oldPlayer: Player? = null

    /**
     * Writes one change log entry, titled with the ball label, for each field that differs between
     * the stored ball and the edited one. Several changes on one ball give several entries.
     */
    fun ballChangeLog(oldBall: OverBall, ball: OverBall) {
        if (oldBall.run != ball.run) {
            addDataToChangeLog(getString(R.string.ball, oldBall.ball), getString(R.string.ball_run_change_detail, oldBall.run.toString(), ball.run.toString()))
        }
        if (oldBall.extraRun != ball.extraRun) {
            // Extra runs use the same run change text as normal runs.
            addDataToChangeLog(getString(R.string.ball, oldBall.ball), getString(R.string.ball_run_change_detail, oldBall.extraRun.toString(), ball.extraRun.toString()))
        }

        // Extra type changes fall into three cases: one extra type replaced by another, an extra
        // added to a legal ball, or an extra removed. Example: old ball 4 runs, no extra; new
        // extraTypeId 2 with code C and extraRun 1 logs "4" changed to "C+1".
        if (oldBall.extraTypeId != ball.extraTypeId) {
            if (oldBall.extraTypeId > 0 && ball.extraTypeId > 0) {
                addDataToChangeLog(
                    getString(R.string.ball, oldBall.ball),
                    getString(R.string.ball_extra_change_detail, oldBall.extraTypeCode, ball.extraTypeCode)
                )
            } else if (oldBall.extraTypeId == 0 && ball.extraTypeId > 0) {
                addDataToChangeLog(
                    getString(R.string.ball, oldBall.ball),
                    getString(R.string.ball_run_extra_change_detail, oldBall.run.toString(), ball.extraTypeCode + "+" + ball.extraRun)
                )
            } else if (oldBall.extraTypeId > 0 && ball.extraTypeId == 0) {
                addDataToChangeLog(
                    getString(R.string.ball, oldBall.ball),
                    getString(R.string.ball_extra_run_change_detail, oldBall.extraTypeCode + "+" + oldBall.extraRun, ball.run.toString())
                )
            }
        }
        // Logs the dismissed player of the old ball with the new dismissal type first and the old
        // one second. Both type ids must be non-null here.
        if (oldBall.dismissTypeId != ball.dismissTypeId) {
            val playerName = NorviRex.getApp().database.getPlayerName(oldBall.dismissPlayerId)
            val newDismissType = NorviRex.getApp().database.getDismissType(ball.dismissTypeId!!)
            val oldDismissType = NorviRex.getApp().database.getDismissType(oldBall.dismissTypeId!!)

            addDataToChangeLog(getString(R.string.ball, oldBall.ball), getString(R.string.ball_out_change_detail, playerName, newDismissType.type, oldDismissType.type))
        }
        // New bowler's name first, old bowler's name second; both ids must be non-null.
        if (oldBall.bowlerPlayerID != ball.bowlerPlayerID) {
            addDataToChangeLog(
                getString(R.string.ball, oldBall.ball),
                getString(R.string.ball_bowler_change_detail, NorviRex.getApp().database.getPlayerName(ball.bowlerPlayerID!!), NorviRex.getApp().database.getPlayerName(oldBall.bowlerPlayerID!!))
            )
        }
        // Only the new drop-catch fielder is named.
        if (oldBall.dcPlayerId != ball.dcPlayerId) {
            addDataToChangeLog(getString(R.string.ball, oldBall.ball), getString(R.string.ball_drop_catch, NorviRex.getApp().database.getPlayerName(ball.dcPlayerId!!)))
        }
        // A change in missed runs or in the fielder who missed them gives one entry with the new
        // values only.
        if (oldBall.missedRuns != ball.missedRuns || oldBall.fkRMPlayerID != ball.fkRMPlayerID) {
            addDataToChangeLog(
                getString(R.string.ball, oldBall.ball),
                getString(
                    R.string.ball_change_miss_run_with_fielder, ball.missedRuns.toString(), NorviRex.getApp().database.getPlayerName(ball.fkRMPlayerID!!)
                )
            )
        }
        if (oldBall.savedRuns != ball.savedRuns || oldBall.fkRSPlayerID != ball.fkRSPlayerID) {
            addDataToChangeLog(
                getString(R.string.ball, oldBall.ball),
                getString(
                    R.string.ball_change_save_run_with_fielder, ball.savedRuns.toString(), NorviRex.getApp().database.getPlayerName(ball.fkRSPlayerID!!)
                )
            )
        }

        // A missing old striker id is looked up as 0.
        if (oldBall.sbPlayerID != ball.sbPlayerID) {
            addDataToChangeLog(
                getString(R.string.ball, oldBall.ball),
                getString(R.string.ball_striker_change_detail, NorviRex.getApp().database.getPlayerName(ball.sbPlayerID!!), NorviRex.getApp().database.getPlayerName(oldBall.sbPlayerID ?: 0))
            )
        }
    }

    /**
     * Packs the change log and the match's local tables into one JSON object and uploads it. It
     * runs after the preview returns OK, and SyncScoreRequestCallback receives the progress dialog
     * to close.
     */
    fun syncScoreRequest() {
        val progressDialog = Utils.showProgress(this, true)

        val jsonObject = JSONObject()
        try {
            jsonObject.put("match_id", matchId)
            // The change log goes with the table data so the server gets the edit descriptions
            // too.
            jsonObject.put("change", changeData)
            val match = NorviRex.getApp().database.getSyncDataOfMatch(matchId)
            jsonObject.put(NorviRexContract.MatchMaster.TABLE, match)
            val matchScore = NorviRex.getApp().database.getSyncDataOfMatchDetail(matchId)
            jsonObject.put(NorviRexContract.MatchScore.TABLE, matchScore)
            val matchPlayerBat = NorviRex.getApp().database.getSyncDataOfMatchPlayerBat(matchId, 0)
            jsonObject.put(NorviRexContract.MatchPlayerBat.TABLE, matchPlayerBat)
            val matchPlayerBowl = NorviRex.getApp().database.getSyncDataOfMatchPlayerBowl(matchId, 0)
            jsonObject.put(NorviRexContract.MatchPlayerBowl.TABLE, matchPlayerBowl)
            val ballStatistics = NorviRex.getApp().database.getSyncDataOfBallStatistics(matchId, 0)
            jsonObject.put(NorviRexContract.BallByBallStatistic.TABLE, ballStatistics)
            val battingDuration = NorviRex.getApp().database.getSyncDataOfBattingDuration(matchId, 0)
            jsonObject.put(NorviRexContract.BattingDurations.TABLE, battingDuration)

            val fallOfWickets = NorviRex.getApp().database.getSyncDataOfFallOfWicket(matchId, 0)
            jsonObject.put(NorviRexContract.FallOfWicket.TABLE, fallOfWickets)

            val partnership = NorviRex.getApp().database.getSyncDataOfPartnership(matchId, 0)
            jsonObject.put(NorviRexContract.Partnership.TABLE, partnership)

            val matchNotes = NorviRex.getApp().database.getSyncDataOfMatchNotes(matchId, 0)
            jsonObject.put(NorviRexContract.MatchNote.TABLE, matchNotes)

            val overSummary = NorviRex.getApp().database.getSyncDataOfOverSummary(matchId, 0)
            jsonObject.put(NorviRexContract.MatchOverSummary.TABLE, overSummary)

            val playingSquad = NorviRex.getApp().database.getSyncDataOfPlayingSquad(matchId, 0)
            jsonObject.put(NorviRexContract.MatchPlayingSquad.TABLE, playingSquad)

            val ballByBallExtendedCommentary = NorviRex.getApp().database.getSyncDataOfBallByBallExtendedCommentary(matchId)
            jsonObject.put(NorviRexContract.BallByBallExtendedCommentary.TABLE, ballByBallExtendedCommentary)
            Logger.d(jsonObject.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The org.json object is converted into a Gson JsonObject for the API client. This relies
        // on gson having been assigned by getCommentaryApi.
        ApiCallManager.enqueue("syc_scoring_data", NorviRex.apiClient.syncScoringAfterEdit(Utils.udid(this), NorviRex.getApp().accessToken, gson.fromJson(jsonObject.toString(), JsonObject::class.java)),
            SyncScoreRequestCallback(progressDialog, this))
    }

    /**
     * Reads the chosen and replaced bowlers from the change screen's result and asks for
     * confirmation. The this-over or all-overs choice is passed to bowlerChangeEffect together
     * with the original request code and intent.
     */
    fun changeBowlerDialog(requestCode: Int, data: Intent?) {
        newPlayer = data!!.extras?.getParcelable("Selected Player")
        oldPlayer = data.extras?.getParcelable("extra_old_player")
        data.extras?.getInt("position")
        val builder = AlertDialog.Builder(this, R.style.CustomAlertDialogStyle)
        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.raw_dialog_strike_change, null)
        builder.setView(dialogLayout)
        val dialog = builder.create()
        // Not cancelable, so only the two buttons close it. Cancel applies nothing, although
        // onActivityResult has already shown the publish button.
        dialog.setCancelable(false)

        val cardView: CardView = dialogLayout.findViewById(R.id.card)
        val params = cardView.layoutParams as FrameLayout.LayoutParams
        // The card's margins are set to zero inside this dialog.
        params.setMargins(0, 0, 0, 0)

        dialogLayout.findViewById<ImageView>(R.id.ivArrow).visibility = View.VISIBLE

        val tvTitle: TextView = dialogLayout.findViewById<com.norvirex.android.view.TextView>(R.id.tvTitle)
        val tvDesc = dialogLayout.findViewById<com.norvirex.android.view.TextView>(R.id.tvDesc)
        val tvOldPlayer: TextView = dialogLayout.findViewById<com.norvirex.android.view.TextView>(R.id.tvOldPlayer)
        val tvNewPlayer: TextView = dialogLayout.findViewById<com.norvirex.android.view.TextView>(R.id.tvNewPlayer)
        val llHeroTag = dialogLayout.findViewById<LinearLayout>(R.id.layHeroTag)
        val rgOverOptions = dialogLayout.findViewById<RadioGroup>(R.id.rgOverOptions)
        val rbThisOver = dialogLayout.findViewById<RadioButton>(R.id.rbThisOver)
        val rbAllOver = dialogLayout.findViewById<RadioButton>(R.id.rbAllOver)

        llHeroTag.visibility = View.VISIBLE
        rgOverOptions.visibility = View.VISIBLE
        tvOldPlayer.text = getString(R.string.current_bowler)
        tvNewPlayer.text = getString(R.string.new_bowler)
        tvTitle.text = getString(R.string.title_change_bowler) + "?"

        // Both names are passed to Utils.getSpanText as the words to mark inside the description.
        val playerNameList = ArrayList<String>()
        playerNameList.add(oldPlayer?.name ?: "")
        playerNameList.add(newPlayer?.name ?: "")
        tvDesc.text = Utils.getSpanText(
                this,
                getString(
                    R.string.msg_replace_bowler, oldPlayer?.name, newPlayer?.name
                ), playerNameList
            )
        tvDesc.visibility = View.VISIBLE


        val viewBatsman1 = dialogLayout.findViewById<View>(R.id.viewBatsman1)
        val viewBatsman2 = dialogLayout.findViewById<View>(R.id.viewBatsman2)

        val object1ImageView = viewBatsman1.findViewById<ImageView>(R.id.imgPlayer)
        val object2ImageView = viewBatsman2.findViewById<ImageView>(R.id.imgPlayer)

        val object1NameTextView: TextView = viewBatsman1.findViewById<com.norvirex.android.view.TextView>(R.id.tvPlayerName)
        val object2NameTextView: TextView = viewBatsman2.findViewById<com.norvirex.android.view.TextView>(R.id.tvPlayerName)

        // The first card shows the replaced bowler, the second card the new one.
        object1NameTextView.text = oldPlayer?.name
        Utils.setImageFromUrl(this, oldPlayer?.photo, object1ImageView, false, false, -1, false, null, "m", "user_profile/")
        Utils.setImageFromUrl(this, newPlayer?.photo, object2ImageView, false, false, -1, false, null, "m", "user_profile/")
        object2NameTextView.text = newPlayer?.name

        val btnNegative = dialogLayout.findViewById<Button>(R.id.btnNegative)
        btnNegative.setOnClickListener { dialog.dismiss() }
        val btnPositive = dialogLayout.findViewById<Button>(R.id.btnPositive)
        btnPositive.text = getString(R.string.yes_confirm)
        btnPositive.setOnClickListener {
            // The "this over" radio button tells whether to change only this over or all overs.
            dialog.dismiss()
            bowlerChangeEffect(requestCode, data, rbThisOver.isChecked)
        }

        // Nothing changes until the positive button is pressed.
        dialog.show()
    }


// The colour states of the innings headers, their expand and collapse animations, taps on a
// ball, and the edit or delete choice shown for a ball.

    val RQUEST_CHANGE_BALL_INN1 = 9
    val RQUEST_CHANGE_BALL_INN2 = 10
    val RQUEST_CHANGE_BALL_INN3 = 11
    val RQUEST_CHANGE_BALL_INN4 = 12

    /**
     * Ball chosen in the edit or delete dialog, with its list positions and inning. Set by
     * alertDeleteOption and read by onApplyFilter and deleteBall; -1 until a ball is chosen.
     */
    var editBallPosition = -1
    var editBallParentPosition = -1
    var editBallInnings = -1

    /**
     * Colours a header as open: 0 is the match info header, 1 to 4 the inning headers; other
     * values change nothing.
     */
    fun darkHeader(inning: Int) {
        when (inning) {
            0 -> {
                binding.tvMatchInfoTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.layMatchInfo.setBackgroundResource(R.color.dark_gray)
            }
            1 -> {
                binding.tv1stInnTeamName.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv1stInnOvers.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv1stInnScore.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv1stInnName.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.lay1stInn.setBackgroundResource(R.color.dark_gray)
            }
            2 -> {
                binding.tv2ndInnTeamName.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv2ndInnOvers.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv2ndInnScore.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv2ndInnName.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.lay2ndInn.setBackgroundResource(R.color.dark_gray)
            }
            3 -> {
                binding.tv3rdInnTeamName.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv3rdInnOvers.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv3rdInnScore.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv3rdInnName.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.lay3rdInn.setBackgroundResource(R.color.dark_gray)
            }
            4 -> {
                binding.tv4thInnTeamName.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv4thInnOvers.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv4thInnScore.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv4thInnName.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.lay4thInn.setBackgroundResource(R.color.dark_gray)
            }
        }
    }

    /**
     * Returns a header to the closed colours. The overs text goes gray while the other texts go
     * black.
     */
    fun liteHeader(inning: Int) {
        when (inning) {
            0 -> {
                binding.tvMatchInfoTitle.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.black_text
                    )
                )
                binding.layMatchInfo.setBackgroundResource(R.color.white)
            }
            1 -> {
                binding.tv1stInnTeamName.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.black_text
                    )
                )
                binding.tv1stInnOvers.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.gray_text
                    )
                )
                binding.tv1stInnScore.setTextColor(ContextCompat.getColor(this, R.color.black_text))
                binding.tv1stInnName.setTextColor(ContextCompat.getColor(this, R.color.black_text))
                binding.lay1stInn.setBackgroundResource(R.color.white)
            }
            2 -> {
                binding.tv2ndInnTeamName.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.black_text
                    )
                )
                binding.tv2ndInnOvers.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.gray_text
                    )
                )
                binding.tv2ndInnScore.setTextColor(ContextCompat.getColor(this, R.color.black_text))
                binding.tv2ndInnName.setTextColor(ContextCompat.getColor(this, R.color.black_text))
                binding.lay2ndInn.setBackgroundResource(R.color.white)
            }
            3 -> {
                binding.tv3rdInnTeamName.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.black_text
                    )
                )
                binding.tv3rdInnOvers.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.gray_text
                    )
                )
                binding.tv3rdInnScore.setTextColor(ContextCompat.getColor(this, R.color.black_text))
                binding.tv3rdInnName.setTextColor(ContextCompat.getColor(this, R.color.black_text))
                binding.lay3rdInn.setBackgroundResource(R.color.white)
            }
            4 -> {
                binding.tv4thInnTeamName.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.black_text
                    )
                )
                binding.tv4thInnOvers.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.gray_text
                    )
                )
                binding.tv4thInnScore.setTextColor(ContextCompat.getColor(this, R.color.black_text))
                binding.tv4thInnName.setTextColor(ContextCompat.getColor(this, R.color.black_text))
                binding.lay4thInn.setBackgroundResource(R.color.white)
            }
        }
    }

    /**
     * Shows the section, turns the arrow from 0 to 180 degrees over 200 ms, and darkens the header
     * with the matching number.
     */
    fun expand(v: View, inning: Int, ivArrow: ImageView) {
        v.visibility = View.VISIBLE
        rotateViewAnimation(200, 0, 180, ivArrow)
        darkHeader(inning)
    }

    /**
     * Reverse of expand: hides the section, turns the arrow back from 180 to 0 and lightens the
     * header.
     */
    fun collapse(v: View, inning: Int, ivArrow: ImageView) {
        v.visibility = View.GONE
        rotateViewAnimation(200, 180, 0, ivArrow)
        liteHeader(inning)
    }

    /**
     * Rotates around the arrow's centre. fillAfter keeps the final angle after the animation ends,
     * so the arrow stays flipped.
     */
    fun rotateViewAnimation(duration: Int, from: Int, to: Int, ivArrow: ImageView) {
        val rotate = RotateAnimation(
            from.toFloat(),
            to.toFloat(),
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotate.duration = duration.toLong()
        rotate.fillAfter = true
        rotate.interpolator = LinearInterpolator();
        ivArrow.startAnimation(rotate)
    }

    /**
     * Decides what a ball tap may do. With full rights, an extra ball without a dismissed player
     * gets the edit or delete choice, and any other ball opens the editor. A user without full
     * rights may open the editor only for balls with a dismissal, and only when they captain the
     * side opposing the ball's teamId.
     */
    override fun onBallClick(ball: OverBall?, position: Int, parentPosition: Int, inning: Int) {
        Logger.d("${ball!!.ball}  pos $position  parnt pos $parentPosition")
        if (isScorer) {
            // An extra ball without a dismissed player can be edited or deleted.
            if (isExtraBall(ball.extraTypeId) && ball.dismissPlayerId == 0) {
                alertDeleteOption(ball, position, parentPosition, inning)
            } else {
                editBallOption(ball, position, parentPosition, inning)
            }
        } else {

            // The elvis binds before the comparison, so a null dismissTypeId counts as -1 and
            // fails the test.
            if (checkBowlingTeamCaptain(ball.teamId) && ball.dismissTypeId ?: -1 > 0) {
                editBallOption(ball, position, parentPosition, inning)

            } else {
                showBottomErrorBar(
                    this@ScoreboardEditActivityKt, getString(R.string.error_edit_rights)
                )
            }
        }
    }

    /**
     * Opens EditBallOutActivity for a ball with a dismissal and EditBallActivity otherwise. The
     * inning picks the request code, so an inning outside 1 to 4 opens nothing.
     */
    fun editBallOption(ball: OverBall, position: Int, parentPosition: Int, inning: Int) {
        var intent: Intent = Intent()
        if (ball.dismissTypeId ?: -1 > 0) {
            intent = Intent(
                this@ScoreboardEditActivityKt, EditBallOutActivity::class.java
            )
        } else {
            intent = Intent(
                this@ScoreboardEditActivityKt, EditBallActivity::class.java
            )
        }

        intent.putExtra("match_id", matchId)
        intent.putExtra("extra_parent_position", parentPosition)
        intent.putExtra("position", position)
        intent.putExtra("extra_ball_statistics", ball)
        // isScorer goes along as "is_edit_score".
        intent.putExtra("is_edit_score", isScorer)

        when (inning) {
            1 -> {
                startActivityForResult(intent, RQUEST_CHANGE_BALL_INN1)
            }
            2 -> {
                startActivityForResult(intent, RQUEST_CHANGE_BALL_INN2)
            }
            3 -> {
                startActivityForResult(intent, RQUEST_CHANGE_BALL_INN3)
            }
            4 -> {
                startActivityForResult(intent, RQUEST_CHANGE_BALL_INN4)
            }
        }
    }

    /**
     * Saves the tapped ball and its position for onApplyFilter, then shows a two-option list.
     * Index 0 (edit) and index 1 (delete) come back as the id in onApplyFilter.
     */
    fun alertDeleteOption(ball: OverBall, position: Int, parentPosition: Int, inning: Int) {
        editBall = ball
        editBallPosition = position
        editBallParentPosition = parentPosition
        editBallInnings = inning
        val optionList = ArrayList<FilterModel>()
        optionList.add(FilterModel(getString(R.string.title_edit_ball), false))
        optionList.add(FilterModel(getString(R.string.delete_ball), false))

        val filterDialog: FilterDialogFragmentKt = FilterDialogFragmentKt.newInstance()
        filterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val bundle = Bundle()
        // extraTypeId 1 gives the wide ball title; any other extra type from isExtraBall gets the
        // no ball title.
        bundle.putString(

                "dialog_title", if (ball.extraTypeId == 1) getString(R.string.wide_ball) else
                    getString(R.string.no_ball)
        )
        bundle.putString("filterType", "")
        bundle.putParcelableArrayList("filter_data", optionList)
        // -1 leaves both options unselected.
        bundle.putInt("selectedFilter", -1)
        filterDialog.arguments = bundle
        filterDialog.isCancelable = true
        filterDialog.show(
                supportFragmentManager, "fragment_alert"
        )
    }

// Up to four innings sections of overs, plus match info and officials.

    internal var matchInning: Int = 0
        private set
    /**
     * From "extra_match_result", shown unchanged as the result line.
     */
    private var matchResult: String = ""
    /**
     * Progress dialog opened by getMatchScoreDetail and hidden by whichever step of the load chain
     * ends it.
     */
    lateinit var dialog: Dialog
    /**
     * These lists start empty and are filled as each inning loads, so the inning named by the
     * request code must already be loaded.
     */
    /**
     * One of these holds no overs until its inning is loaded. batsmanChangeEffect only reads the
     * list whose request code matched.
     */
    var overData1stInn: ArrayList<OverCommentaryData> = ArrayList()
    /**
     * Overs of inning 2, filled by getCommentaryApi and edited in place.
     */
    var overData2ndInn: ArrayList<OverCommentaryData> = ArrayList()
    /**
     * Overs of inning 3, filled only when isSuperOver is 0.
     */
    var overData3rdInn: ArrayList<OverCommentaryData> = ArrayList()
    /**
     * Assigned in getCommentaryApi and reused by syncScoreRequest.
     */
    internal lateinit var gson: Gson

    /**
     * Number of innings found when loading started; passed to ScoreboardGenerateManager.
     */
    var matchInningsSize: Int = 0

    /**
     * Set only by alertDeleteOption, so onApplyFilter must not run before an extra ball has been
     * tapped.
     */
    lateinit var editBall: OverBall
    /**
     * Queue of innings still to load. The commentary chain removes the head as each inning
     * finishes.
     */
    internal var listMatchInning: ArrayList<MatchInning> = ArrayList()
        private set

    /**
     * Each innings gets its own bowler, batsman and ball request code, so a returned result can be
     * routed back to the right innings list.
     */
    // Request codes for the bowler change screen, assigned when the activity is constructed
    val RQUEST_CHANGE_BOWLER_INN1 = 1
    val RQUEST_CHANGE_BOWLER_INN2 = 2
    val RQUEST_CHANGE_BOWLER_INN3 = 3
    /**
     * Batsman change codes 5 to 8, one per inning.
     */
    val RQUEST_CHANGE_BATSMAN_INN1 = 5
    val RQUEST_CHANGE_BATSMAN_INN2 = 6
    val RQUEST_CHANGE_BATSMAN_INN3 = 7
    val RQUEST_CHANGE_BATSMAN_INN4 = 8

    /**
     * Result code of the preview screen; an OK result triggers syncScoreRequest.
     */
    val RQUEST_PREVIEW = 13


    /**
     * For a live match, the last recorded ball, read in onCreate; getTitleOfChangeLog uses it as
     * the log title.
     */
    private var lastBall: BallStatistics? = null

    /**
     * Guide targets can also be set directly through these setters instead of by getShowCaseViews.
     */
    fun setBallView(ballView: View?) {
        this.ballView = ballView
    }

    fun setBatsmanView(batsmanView: View?) {
        this.batsmanView = batsmanView
    }

    fun setBowlerView(bowlerView: View?) {
        this.bowlerView = bowlerView
    }

    /**
     * Reads the match extras, sets up the four inning lists and click routing, then starts
     * loading. A finished match loads only when its innings extra is not empty; a live match
     * always loads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScoreboardEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Removes the action bar shadow and shows the up arrow that onOptionsItemSelected handles
        // as home.
        supportActionBar!!.elevation = 0.0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.edit_scorecard)
        matchId = intent.extras?.getInt("match_id") ?: 0
        matchInning = intent.extras?.getInt("match_inning") ?: 0
        team1 = intent.extras?.getString("team_A") ?: ""
        team2 = intent.extras?.getString("team_B") ?: ""
        team1Id = intent.extras?.getInt("teamId_A") ?: 0
        team2Id = intent.extras?.getInt("teamId_B") ?: 0
        matchResult = intent.extras?.getString("extra_match_result") ?: ""
        isLiveMatch = intent.extras?.getBoolean("extra_is_live") ?: false
        isSuperOver = intent.extras?.getInt("extra_is_super_over") ?: 0
        // Each inning list gets its own vertical layout manager and has nested scrolling turned
        // off.
        binding.recycle1stInn.layoutManager = LinearLayoutManager(this)
        binding.recycle2ndInn.layoutManager = LinearLayoutManager(this)
        binding.recycle3rdInn.layoutManager = LinearLayoutManager(this)
        binding.recycle4thInn.layoutManager = LinearLayoutManager(this)
        binding.recycle1stInn.isNestedScrollingEnabled = false
        binding.recycle2ndInn.isNestedScrollingEnabled = false
        binding.recycle3rdInn.isNestedScrollingEnabled = false
        binding.recycle4thInn.isNestedScrollingEnabled = false
        binding.lay1stInn.setOnClickListener(this)
        binding.ivArrow1st.setOnClickListener(this)
        binding.lay2ndInn.setOnClickListener(this)
        binding.ivArrow2nd.setOnClickListener(this)
        binding.lay3rdInn.setOnClickListener(this)
        binding.ivArrow3rd.setOnClickListener(this)
        binding.lay4thInn.setOnClickListener(this)
        binding.ivArrow4th.setOnClickListener(this)
        binding.layMatchInfo.setOnClickListener(this)
        binding.ivArrowMatchInfo.setOnClickListener(this)
        binding.btnPublish.setOnClickListener(this)
        binding.tvAddOfficials.setOnClickListener(this)
        binding.tvGroundCity.setOnClickListener(this)
        binding.tvBallType.setOnClickListener(this)
        binding.tvRoundGroup.setOnClickListener(this)
        binding.tvCaptains.setOnClickListener(this)
        binding.tvWicketKeepers.setOnClickListener(this)
        binding.tvWinBy.text = matchResult
        // Set before the first request so setMatchInfo can compare it with the captain ids when
        // the answer arrives.
        myId = NorviRex.getApp().currentUser.userId


        if (!isLiveMatch) {
            // This list only decides whether loading starts and gives a first size;
            // getMatchScoreDetail(false) rebuilds it from the server.
            listMatchInning = intent.extras?.getParcelableArrayList("extra_match_innings") ?: ArrayList()
            // Keep the innings in playing order
            listMatchInning.sortWith(compareBy { it.inning })
            if (listMatchInning.size > 0) {
                matchInningsSize = listMatchInning.size
                getMatchScoreDetail(false)
            }
        } else {
            // A live match skips the innings extra, labels the publish button as update score, and
            // keeps its last ball for change log titles.
            currentInning = intent.extras?.getInt("current_inning") ?: 0
            binding.btnPublish.text=getString(R.string.update_score)
            lastBall = NorviRex.getApp().database.getLastBall(matchId)
            getMatchScoreDetail(false)
        }

        // A tap on any official row opens the official selection screen; its result refreshes the
        // header through getMatchScoreDetail(true).
        binding.recyclerviewMatchOfficials.addOnItemTouchListener(
                object : OnItemClickListener() {
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, pos: Int) {
                        val intent = Intent(this@ScoreboardEditActivityKt, MatchOfficialSelectionActivity::class.java)
                        intent.putExtra("match_id", matchId)
                        intent.putExtra("extra_ground_id", groundId)
                        intent.putExtra("tournament_id", tournamentId)
                        startActivityForResult(intent, RQUEST_MATCH_OFFICIAL)
                    }
                })
    }




    /**
     * Binds inning 3 the same way as set4thInnAdapter, shows the section, and routes bowler taps
     * to RQUEST_CHANGE_BOWLER_INN3.
     */
    fun set3rdInnAdapter(matchInning: MatchInning, teamId: Int) {
        if (overData3rdInn.size > 0) {
            adapter3rdInn =
                OverEditScorecardAdapterKt(
                    R.layout.raw_over_edit_scorecard,
                    overData3rdInn,
                    this@ScoreboardEditActivityKt,3
                )
            binding.recycle3rdInn.adapter = adapter3rdInn

        }
        binding.lay3rdInn.visibility = View.VISIBLE
        binding.tv3rdInnTeamName.text = if (matchInning.teamId == team1Id)
            team1
        else
            team2
        binding.tv3rdInnScore.text = matchInning.scoreSummary
        binding.tv3rdInnOvers.text = matchInning.overSummary
        binding.recycle3rdInn.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, pos: Int) {
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                when (view!!.id) {
                    R.id.tvBowler -> {
                        // Same rights rule as inning 4: full rights, or captaincy of the tapped
                        // over's first bowler's team.
                        if (!isScorer && !checkTeamCaptain(overData3rdInn[position].bowlers!![0].teamId)) {
                            this@ScoreboardEditActivityKt.showBottomErrorBar(getString(R.string.error_edit_rights))
                            return
                        }
                        val intent = Intent(
                            this@ScoreboardEditActivityKt,
                            ChangesPlayerActivityKt::class.java
                        )
                        intent.putExtra(
                            "extra_player",
                            overData3rdInn[position].bowlers!![0]
                        )
                        intent.putExtra("teamId", overData3rdInn[position].bowlers!![0].teamId)
                        intent.putExtra("match_id", matchId)
                        intent.putExtra("extra_is_bowler_change",true)
                        intent.putExtra("position",position)
                        startActivityForResult(intent, RQUEST_CHANGE_BOWLER_INN3)
                    }

                }
            }
        })
    }

    /**
     * Binds inning 2's overs, fills its header and routes bowler taps to
     * RQUEST_CHANGE_BOWLER_INN2; section visibility is left unchanged.
     */
    fun set2ndInnAdapter(matchInning: MatchInning) {
        if (overData2ndInn.size > 0) {
            adapter2ndInn =
                OverEditScorecardAdapterKt(
                    R.layout.raw_over_edit_scorecard,
                    overData2ndInn,
                    this@ScoreboardEditActivityKt,2
                )
            binding.recycle2ndInn.adapter = adapter2ndInn

        }
        binding.tv2ndInnTeamName.text = if (matchInning.teamId == team1Id)
            team1
        else
            team2
        binding.tv2ndInnScore.text = matchInning.scoreSummary
        binding.tv2ndInnOvers.text = matchInning.overSummary

        binding.recycle2ndInn.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, pos: Int) {
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                when (view!!.id) {
                    R.id.tvBowler -> {
                        // Rights check against the first bowler of the tapped over in inning 2.
                        if (!isScorer && !checkTeamCaptain(overData2ndInn[position].bowlers!![0].teamId)) {
                            this@ScoreboardEditActivityKt.showBottomErrorBar(getString(R.string.error_edit_rights))
                            return
                        }
                        val intent = Intent(
                            this@ScoreboardEditActivityKt,
                            ChangesPlayerActivityKt::class.java
                        )
                        intent.putExtra(
                            "extra_player",
                            overData2ndInn[position].bowlers!![0]
                        )
                        intent.putExtra("teamId", overData2ndInn[position].bowlers!![0].teamId)
                        intent.putExtra("match_id", matchId)
                        intent.putExtra("extra_is_bowler_change",true)
                        intent.putExtra("position",position)
                        startActivityForResult(intent, RQUEST_CHANGE_BOWLER_INN2)
                    }

                }
            }
        })
    }

    /**
     * Binds inning 1's overs, fills its header and routes bowler taps to
     * RQUEST_CHANGE_BOWLER_INN1.
     */
    fun set1stInnAdapter(matchInning: MatchInning) {
        if (overData1stInn.size > 0) {
            adapter1stInn =
                OverEditScorecardAdapterKt(
                    R.layout.raw_over_edit_scorecard,
                    overData1stInn,
                    this@ScoreboardEditActivityKt, 1
                )
            binding.recycle1stInn.adapter = adapter1stInn

        }
        binding.tv1stInnTeamName.text = if (matchInning.teamId == team1Id)
            team1
        else
            team2
        binding.tv1stInnScore.text = matchInning.scoreSummary
        binding.tv1stInnOvers.text = matchInning.overSummary

        binding.recycle1stInn.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, pos: Int) {
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                when (view!!.id) {
                    R.id.tvBowler -> {
                        // Rights check against the first bowler of the tapped over in inning 1.
                        if (!isScorer && !checkTeamCaptain(overData1stInn[position].bowlers!![0].teamId)) {
                            this@ScoreboardEditActivityKt.showBottomErrorBar(getString(R.string.error_edit_rights))
                            return
                        }
                        val intent = Intent(
                            this@ScoreboardEditActivityKt,
                            ChangesPlayerActivityKt::class.java
                        )
                        intent.putExtra(
                            "extra_player",
                            overData1stInn[position].bowlers!![0]
                        )
                        intent.putExtra("teamId", overData1stInn[position].bowlers!![0].teamId)
                        intent.putExtra("match_id", matchId)
                        intent.putExtra("extra_is_bowler_change",true)
                        intent.putExtra("position",position)
                        startActivityForResult(intent, RQUEST_CHANGE_BOWLER_INN1)
                    }

                }
            }
        })
    }



    /**
     * Only OK results are handled; a cancelled child screen changes nothing. Each request code
     * leads back to the inning list or header field it came from.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Player change results first go through a confirmation dialog. The publish button
                // is shown once any edit screen returns OK.
                RQUEST_CHANGE_BOWLER_INN1, RQUEST_CHANGE_BOWLER_INN2, RQUEST_CHANGE_BOWLER_INN3, RQUEST_CHANGE_BOWLER_INN4 -> {
                    changeBowlerDialog(requestCode, data)
                    binding.btnPublish.visibility = View.VISIBLE
                }

                RQUEST_CHANGE_BATSMAN_INN1, RQUEST_CHANGE_BATSMAN_INN2, RQUEST_CHANGE_BATSMAN_INN3, RQUEST_CHANGE_BATSMAN_INN4 -> {
                    changeBatsmanDialog(requestCode, data)
                    binding.btnPublish.visibility = View.VISIBLE
                }

                // Ball edit for inning 1: log the differences, replace the ball in its over,
                // redraw, save the ball, and for a ball with a dismissal also update that inning's
                // batting rows.
                RQUEST_CHANGE_BALL_INN1 -> {
                    binding.btnPublish.visibility = View.VISIBLE
                    val positionChangedBall = data!!.extras?.getInt("position")
                    val parentPosition = data.extras?.getInt("extra_parent_position")
                    val ballUpdated = data.extras?.getParcelable<OverBall>("extra_ball_statistics")
                    // The ball is found by over (parent position) and ball position from the
                    // result. This branch requires both extras; innings 2 to 4 fall back to 0.
                    val oldBall = overData1stInn[parentPosition!!].balls!![positionChangedBall!!]
                    if (ballUpdated != null) {
                        ballChangeLog(oldBall, ballUpdated)
                    }
                    // The stored ball is replaced only when the result carried one.
                    if (ballUpdated != null)
                        overData1stInn[parentPosition!!].balls!![positionChangedBall!!] =
                            ballUpdated
                    adapter1stInn.notifyDataSetChanged()
                    NorviRex.getApp()
                        .database
                        .updateBallAfterChanges(ballUpdated)
                    var dismissType = 0
                    if ((ballUpdated?.dismissTypeId ?: 0) > 0) {
                        dismissType = ballUpdated?.dismissTypeId!!
                    }

                    // Only a positive dismissal type triggers the batting update, with 1 as the
                    // inning number.
                    if (dismissType > 0)
                        NorviRex.getApp()
                            .database
                            .updateMatchPlayerBat(
                                ballUpdated,
                                matchId,
                                1
                            )
                }

                RQUEST_CHANGE_BALL_INN2 -> {
                    binding.btnPublish.visibility = View.VISIBLE
                    val positionChangedBall = data!!.extras?.getInt("position")
                    val parentPosition = data.extras?.getInt("extra_parent_position")
                    val ballUpdated = data.extras?.getParcelable<OverBall>("extra_ball_statistics")
                    // A missing position in the result falls back to 0, so the first ball of the
                    // first over is read.
                    val oldBall = overData2ndInn[parentPosition ?: 0].balls!![positionChangedBall
                        ?: 0]
                    if (ballUpdated != null) {
                        ballChangeLog(oldBall, ballUpdated)
                    }
                    if (ballUpdated != null)
                        overData2ndInn[parentPosition ?: 0].balls!![positionChangedBall ?: 0] =
                            ballUpdated
                    adapter2ndInn.notifyDataSetChanged()
                    NorviRex.getApp()
                        .database
                        .updateBallAfterChanges(ballUpdated)

                    var dismissType = 0
                    if ((ballUpdated?.dismissTypeId ?: 0) > 0) {
                        dismissType = ballUpdated?.dismissTypeId!!
                    }

                    // Batting rows are updated for inning 2 when the edited ball has a dismissal.
                    if (dismissType > 0)
                        NorviRex.getApp()
                            .database
                            .updateMatchPlayerBat(
                                ballUpdated,
                                matchId,
                                2
                            )
                }

                RQUEST_CHANGE_BALL_INN3 -> {
                    binding.btnPublish.visibility = View.VISIBLE
                    val positionChangedBall = data!!.extras?.getInt("position")
                    val parentPosition = data.extras?.getInt("extra_parent_position")
                    val ballUpdated = data.extras?.getParcelable<OverBall>("extra_ball_statistics")
                    val oldBall = overData3rdInn[parentPosition ?: 0].balls!![positionChangedBall
                        ?: 0]
                    if (ballUpdated != null) {
                        ballChangeLog(oldBall, ballUpdated)
                    }
                    if (ballUpdated != null)
                        overData3rdInn[parentPosition ?: 0].balls!![positionChangedBall ?: 0] =
                            ballUpdated
                    adapter3rdInn.notifyDataSetChanged()
                    NorviRex.getApp()
                        .database
                        .updateBallAfterChanges(ballUpdated)

                    var dismissType = 0
                    if ((ballUpdated?.dismissTypeId ?: 0) > 0) {
                        dismissType = ballUpdated?.dismissTypeId!!
                    }

                    // Batting rows are updated for inning 3 when the edited ball has a dismissal.
                    if (dismissType > 0)

                        NorviRex.getApp()
                            .database
                            .updateMatchPlayerBat(
                                ballUpdated,
                                matchId,
                                3
                            )
                }

                RQUEST_CHANGE_BALL_INN4 -> {
                    binding.btnPublish.visibility = View.VISIBLE
                    val positionChangedBall = data!!.extras?.getInt("position")
                    val parentPosition = data.extras?.getInt("extra_parent_position")
                    val ballUpdated = data.extras?.getParcelable<OverBall>("extra_ball_statistics")
                    val oldBall = overData4thInn[parentPosition ?: 0].balls!![positionChangedBall
                        ?: 0]
                    // In inning 4 the log entry and the replacement both sit inside the null
                    // check.
                    if (ballUpdated != null) {
                        ballChangeLog(oldBall, ballUpdated)
                        overData4thInn[parentPosition ?: 0].balls!![positionChangedBall ?: 0] =
                            ballUpdated
                    }

                    adapter4thInn.notifyDataSetChanged()
                    NorviRex.getApp()
                        .database
                        .updateBallAfterChanges(ballUpdated)
                    var dismissType = 0
                    if ((ballUpdated?.dismissTypeId ?: 0) > 0) {
                        dismissType = ballUpdated?.dismissTypeId!!
                    }

                    // Batting rows are updated for inning 4 when the edited ball has a dismissal.
                    if (dismissType > 0)

                        NorviRex.getApp()
                            .database
                            .updateMatchPlayerBat(
                                ballUpdated,
                                matchId,
                                4
                            )
                }

                // The preview returned OK, so the edited local tables and the change log are
                // uploaded.
                RQUEST_PREVIEW -> {
                    binding.btnPublish.visibility = View.VISIBLE
                    syncScoreRequest()
                }

                // The squad screen saves captains and keepers to the database, so the new values
                // are read back here for team1Id and team2Id, compared with the stored ids and
                // logged.
                REQUEST_CHANGE_PLAYING_SQUAD -> {

                    val captain1 =
                        NorviRex.getApp().database.getCaptainPlayer(matchId, team1Id)
                            ?.pkPlayerId
                    val captain2 =
                        NorviRex.getApp().database.getCaptainPlayer(matchId, team2Id)
                            ?.pkPlayerId
                    val keeper1 = NorviRex.getApp().database.getCurrentKeeper(team1Id, matchId)
                        ?.pkPlayerId
                    val keeper2 = NorviRex.getApp().database.getCurrentKeeper(team2Id, matchId)
                        ?.pkPlayerId

                    // Logs the new captain first and the old one second, each followed by the team
                    // name in brackets.
                    if (teamACaptainId != captain1) {
                        addDataToChangeLog(
                            getTitleOfChangeLog(), getString(
                                R.string.captain_change_detail,
                                "${NorviRex
                                    .getApp()
                                    .database
                                    .getPlayerName(captain1 ?: 0)
                                }($team1)",
                                "${NorviRex
                                    .getApp()
                                    .database
                                    .getPlayerName(teamACaptainId)
                                }($team1)"
                            )
                        )
                    }

                    if (teamBCaptainId != captain2) {
                        addDataToChangeLog(
                            getTitleOfChangeLog(), getString(
                                R.string.captain_change_detail,
                                "${NorviRex
                                    .getApp()
                                    .database
                                    .getPlayerName(captain2 ?: 0)
                                }($team2)",
                                "${NorviRex
                                    .getApp()
                                    .database
                                    .getPlayerName(teamBCaptainId)
                                }($team2)"
                            )
                        )
                    }

                    // Keeper changes: with an old and a new keeper the "change to" text names
                    // both; with only a new keeper the text names just the new one; with no new
                    // keeper nothing is logged.
                    if (teamAWicketKeeperId != keeper1) {
                        when {
                            teamAWicketKeeperId > 0 && (keeper1 ?: 0) > 0 -> addDataToChangeLog(
                                getTitleOfChangeLog(), getString(
                                    R.string.wicket_keeper_change_to_detail,
                                    "${
                                        NorviRex.getApp().database.getPlayerName(
                                            keeper1 ?: 0
                                        )
                                    }($team1)",
                                    "${
                                        NorviRex.getApp().database.getPlayerName(
                                            teamAWicketKeeperId
                                        )
                                    }($team1)"
                                )
                            )

                            (keeper1 ?: 0) > 0 -> {
                                addDataToChangeLog(
                                    getTitleOfChangeLog(), getString(
                                        R.string.wicket_keeper_change_detail,
                                        "${
                                            NorviRex.getApp().database.getPlayerName(
                                                keeper1 ?: 0
                                            )
                                        }($team1)"
                                    )
                                )
                            }
                        }
                    }

                    if (teamBWicketKeeperId != keeper2) {
                        if (teamBWicketKeeperId > 0 && (keeper2 ?: 0) > 0) {
                            addDataToChangeLog(
                                getTitleOfChangeLog(), getString(
                                    R.string.wicket_keeper_change_to_detail,
                                    "${
                                        NorviRex.getApp().database.getPlayerName(
                                            keeper2 ?: 0
                                        )
                                    }($team2)",
                                    "${
                                        NorviRex.getApp().database.getPlayerName(
                                            teamBWicketKeeperId
                                        )
                                    }($team2)"
                                )
                            )
                        } else if ((keeper2 ?: 0) > 0) {
                            addDataToChangeLog(
                                getTitleOfChangeLog(),
                                getString(
                                    R.string.wicket_keeper_change_detail,
                                    "${
                                        NorviRex.getApp().database.getPlayerName(
                                            keeper2 ?: 0
                                        )
                                    }($team2)"
                                )
                            )
                        }
                    }

                    // Only positive ids replace the stored ones, so a missing captain or keeper in
                    // the database keeps the previous id.
                    if ((captain1 ?: 0) > 0)
                        teamACaptainId = captain1!!
                    if ((captain2 ?: 0) > 0)
                        teamBCaptainId = captain2!!
                    if ((keeper1 ?: 0) > 0)
                        teamAWicketKeeperId = keeper1!!
                    if ((keeper2 ?: 0) > 0)
                        teamBWicketKeeperId = keeper2!!

                    // Sends the updated captains and keepers to the server, which then refreshes
                    // the header.
                    updateMatchInfo()
                }
                // Round mapping and officials are saved by their own screens, so the header is
                // just reloaded.
                REQUEST_MAP_ROUNDS -> {
                    getMatchScoreDetail(true)
                }

                RQUEST_MATCH_OFFICIAL -> {
                    getMatchScoreDetail(true)

                }
                REQUEST_PICK_GROUND -> {
                    // The picked Ground arrives under the "extra_ground_id" key.
                    data!!.extras?.let {
                        val ground =
                            it.getParcelable<Ground>("extra_ground_id")

                        // Logs the new ground name first and the old one second, only when the id
                        // differs.
                        if (groundId != ground!!.pkGroundId) {
                            addDataToChangeLog(
                                getTitleOfChangeLog(),
                                getString(
                                    R.string.ground_change_detail,
                                    ground.groundName,
                                    groundName
                                )
                            )
                        }

                        // groundName is replaced here only for id 0; for another ground the server
                        // gets the new id with the old name, and the refresh after updateMatchInfo
                        // reads the name back.
                        if (ground.pkGroundId == 0)
                            groundName = ground.groundName

                        groundId = ground.pkGroundId

                        Logger.d("ground name " + ground.groundName+"  ground ID "+ground.pkGroundId)


                    }

                    // Runs even when the result had no extras, sending the current values
                    // unchanged.
                    updateMatchInfo()
                }

            }

        }
    }

    // Live matches use the last ball as the change log title, otherwise the current date and time.
    fun getTitleOfChangeLog(): String {
        return if (isLiveMatch && lastBall != null){
            getString(R.string.ball, lastBall!!.ball)
        } else {
            Utils.getMyCurrentDateTime()
        }
    }


    /*
     * Applies the picked bowler to a single over, or to every over of the old bowler in the
     * inning, then updates the change log, the list and the database.
     */
    fun bowlerChangeEffect(requestCode: Int, data: Intent?, isOnlyThisOver: Boolean) {
        // The request code picks the inning list, and "position" is the tapped over in that list,
        // 0 when absent.
        if (requestCode == RQUEST_CHANGE_BOWLER_INN1) {
            val position = data!!.extras?.getInt("position") ?: 0
            // This-over choice: log with the over label, rename and re-id the over's first bowler,
            // rewrite its balls through setNewBowlerId, then save the change for that over number.
            if (isOnlyThisOver) {
                addDataToChangeLog(
                    getString(R.string.over, overData1stInn[position].over),
                    getString(
                        R.string.change_bowler_tex,
                        newPlayer?.name,
                        overData1stInn[position].bowlers!![0].playerName
                    )
                )
                overData1stInn[position].bowlers!![0].isEdited = true
                overData1stInn[position].bowlers!![0].playerName = newPlayer?.name
                overData1stInn[position].bowlers!![0].playerId = newPlayer?.pkPlayerId
                setNewBowlerId(1, position)
                adapter1stInn.notifyDataSetChanged()
                NorviRex.getApp().database.changeBowlerForOver(
                    matchId,
                    1,
                    overData1stInn[position].over!!.toInt(),
                    newPlayer
                )

            } else {
                // All-overs choice: the log is titled all overs and uses the tapped over's bowler
                // name as the old name. Then every over whose first bowler has oldPlayer's id is
                // changed. Example: old bowler id 5 in overs at positions 0, 2 and 4 changes those
                // three.
                addDataToChangeLog(
                    getString(R.string.all_over),
                    getString(
                        R.string.change_bowler_tex,
                        newPlayer?.name,
                        overData1stInn[position].bowlers!![0].playerName
                    )
                )
                for (i in 0 until overData1stInn.size) {
                    // Compares nullable ids; with no oldPlayer, overs whose first bowler has a
                    // null id would match.
                    if (overData1stInn[i].bowlers!![0].playerId == oldPlayer?.pkPlayerId) {
                        overData1stInn[i].bowlers!![0].isEdited = true
                        overData1stInn[i].bowlers!![0].playerName = newPlayer?.name
                        overData1stInn[i].bowlers!![0].playerId = newPlayer?.pkPlayerId
                        setNewBowlerId(1, i)
                    }

                }
                adapter1stInn.notifyDataSetChanged()
                // The database is changed for the whole inning by old and new player rather than
                // over by over.
                NorviRex.getApp().database.changeBowlerForInning(
                    matchId,

                    1, oldPlayer, newPlayer

                )
            }
        } else if (requestCode == RQUEST_CHANGE_BOWLER_INN2) {
            val position = data!!.extras?.getInt("position") ?: 0
            // Inning 2, same steps as inning 1.
            if (isOnlyThisOver) {
                addDataToChangeLog(
                    getString(R.string.over, overData2ndInn[position].over),
                    getString(
                        R.string.change_bowler_tex,
                        newPlayer?.name,
                        overData2ndInn[position].bowlers!![0].playerName
                    )
                )
                overData2ndInn[position].bowlers!![0].isEdited = true
                overData2ndInn[position].bowlers!![0].playerName = newPlayer?.name
                overData2ndInn[position].bowlers!![0].playerId = newPlayer?.pkPlayerId
                setNewBowlerId(2, position)
                adapter2ndInn.notifyDataSetChanged()
                NorviRex.getApp().database.changeBowlerForOver(
                    matchId,
                    2,

                    overData2ndInn[position].over!!.toInt(), newPlayer
                )

            } else {

                addDataToChangeLog(
                    getString(R.string.all_over),
                    getString(
                        R.string.change_bowler_tex,
                        newPlayer?.name,
                        overData2ndInn[position].bowlers!![0].playerName
                    )
                )
                for (i in 0 until overData2ndInn.size) {
                    if (overData2ndInn[i].bowlers!![0].playerId == oldPlayer?.pkPlayerId) {
                        overData2ndInn[i].bowlers!![0].isEdited = true
                        overData2ndInn[i].bowlers!![0].playerName = newPlayer?.name
                        overData2ndInn[i].bowlers!![0].playerId = newPlayer?.pkPlayerId
                        setNewBowlerId(2, i)
                    }
                }
                adapter2ndInn.notifyDataSetChanged()
                NorviRex.getApp().database.changeBowlerForInning(
                    matchId,
                    2, oldPlayer, newPlayer

                )
            }
        } else if (requestCode == RQUEST_CHANGE_BOWLER_INN3) {
            val position = data!!.extras?.getInt("position") ?: 0
            // Inning 3, same steps as inning 1.
            if (isOnlyThisOver) {
                addDataToChangeLog(
                    getString(R.string.over, overData3rdInn[position].over),
                    getString(
                        R.string.change_bowler_tex,
                        newPlayer?.name,
                        overData3rdInn[position].bowlers!![0].playerName
                    )
                )
                overData3rdInn[position].bowlers!![0].isEdited = true
                overData3rdInn[position].bowlers!![0].playerName = newPlayer?.name
                overData3rdInn[position].bowlers!![0].playerId = newPlayer?.pkPlayerId
                setNewBowlerId(3, position)
                adapter3rdInn.notifyDataSetChanged()
                NorviRex.getApp().database.changeBowlerForOver(
                    matchId,
                    3,

                    overData3rdInn[position].over!!.toInt(), newPlayer
                )

            } else {
                addDataToChangeLog(
                    getString(R.string.all_over),
                    getString(
                        R.string.change_bowler_tex,
                        newPlayer?.name,
                        overData3rdInn[position].bowlers!![0].playerName
                    )
                )
                for (i in 0 until overData3rdInn.size) {
                    if (overData3rdInn[i].bowlers!![0].playerId == oldPlayer?.pkPlayerId) {
                        overData3rdInn[i].bowlers!![0].isEdited = true
                        overData3rdInn[i].bowlers!![0].playerName = newPlayer?.name
                        overData3rdInn[i].bowlers!![0].playerId = newPlayer?.pkPlayerId
                        setNewBowlerId(3, i)
                    }
                }
                adapter3rdInn.notifyDataSetChanged()
                NorviRex.getApp().database.changeBowlerForInning(
                    matchId,

                    3,

                    oldPlayer,

                    newPlayer

                )
            }
        } else if (requestCode == RQUEST_CHANGE_BOWLER_INN4) {
            val position = data!!.extras?.getInt("position") ?: 0
            // Inning 4, same steps as inning 1.
            if (isOnlyThisOver) {
                addDataToChangeLog(
                    getString(R.string.over, overData4thInn[position].over),
                    getString(
                        R.string.change_bowler_tex,
                        newPlayer?.name,
                        overData4thInn[position].bowlers!![0].playerName
                    )
                )
                overData4thInn[position].bowlers!![0].isEdited = true
                overData4thInn[position].bowlers!![0].playerName = newPlayer?.name
                overData4thInn[position].bowlers!![0].playerId = newPlayer?.pkPlayerId
                setNewBowlerId(4, position)
                adapter4thInn.notifyDataSetChanged()
                NorviRex.getApp().database.changeBowlerForOver(
                    matchId,

                    4, overData4thInn[position].over!!.toInt(), newPlayer
                )

            } else {
                addDataToChangeLog(
                    getString(R.string.all_over),
                    getString(
                        R.string.change_bowler_tex,
                        newPlayer?.name,
                        overData4thInn[position].bowlers!![0].playerName
                    )
                )
                for (i in 0 until overData4thInn.size) {
                    if (overData4thInn[i].bowlers!![0].playerId == oldPlayer?.pkPlayerId) {
                        overData4thInn[i].bowlers!![0].isEdited = true
                        overData4thInn[i].bowlers!![0].playerName = newPlayer?.name
                        overData4thInn[i].bowlers!![0].playerId = newPlayer?.pkPlayerId
                        setNewBowlerId(4, i)
                    }
                }
                adapter4thInn.notifyDataSetChanged()
                NorviRex.getApp().database.changeBowlerForInning(
                    matchId,
                    4,
                    oldPlayer,
                    newPlayer

                )
            }

        }
    }






    /**
     * Appends one title and detail pair to changeData. org.json's put drops a key whose value is
     * null, so an entry can lack title or detail.
     */
    fun addDataToChangeLog(title: String?, detail: String?) {
        val data = JSONObject()
        data.put("title", title)
        data.put("detail", detail)

        changeData.put(data)
    }

    // Assigns the new bowler to every ball of the over at the given position and saves each ball.
    fun setNewBowlerId(inning: Int, position: Int) {
        when (inning) {
            1 -> {
                overData1stInn[position].balls!!.indices.forEach {
                    // Marks every ball of the over as edited with the new bowler and saves it at
                    // once. Inning 1 requires a non-null new player id, while innings 2 to 4 fall
                    // back to 0.
                    overData1stInn[position].balls!![it].bowlerPlayerID = newPlayer?.pkPlayerId!!
                    overData1stInn[position].balls!![it].isEdit = true
                    NorviRex.getApp().database.updateBallAfterChanges(overData1stInn[position].balls!![it])
                }
            }

            2 -> {
                overData2ndInn[position].balls!!.indices.forEach {
                    overData2ndInn[position].balls!![it].bowlerPlayerID = newPlayer?.pkPlayerId ?: 0
                    overData2ndInn[position].balls!![it].isEdit = true
                    NorviRex.getApp().database.updateBallAfterChanges(overData2ndInn[position].balls!![it])
                }
            }
            3 -> {
                overData3rdInn[position].balls!!.indices.forEach {
                    overData3rdInn[position].balls!![it].bowlerPlayerID = newPlayer?.pkPlayerId ?: 0
                    overData3rdInn[position].balls!![it].isEdit = true
                    NorviRex.getApp().database.updateBallAfterChanges(overData3rdInn[position].balls!![it])
                }
            }

            4 -> {
                overData4thInn[position].balls!!.indices.forEach {
                    overData4thInn[position].balls!![it].bowlerPlayerID = newPlayer?.pkPlayerId ?: 0
                    overData4thInn[position].balls!![it].isEdit = true
                    NorviRex.getApp().database.updateBallAfterChanges(overData4thInn[position].balls!![it])
                }
            }
        }
    }

    /**
     * Reads the chosen and replaced batsmen from the change screen's result and asks for
     * confirmation. The confirm button runs batsmanChangeEffect with the original request code and
     * intent.
     */
    fun changeBatsmanDialog(requestCode: Int, data: Intent?) {
        newPlayer = data!!.extras?.getParcelable("Selected Player")
        oldPlayer = data.extras?.getParcelable("extra_old_player")

        val alertDialog: AlertDialog
        val builder = AlertDialog.Builder(this, R.style.CustomAlertDialogStyle)
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.raw_dialog_strike_change, null)
        builder.setView(view)
        alertDialog = builder.create()

        // Only the two buttons close the dialog; cancel applies nothing.
        alertDialog.setCancelable(false)

        val card = view.findViewById<View>(R.id.card) as CardView
        val layoutParams = card.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(0, 0, 0, 0)

        val ivArrow = view.findViewById<View>(R.id.ivArrow) as ImageView
        val ivArrowBack = view.findViewById<View>(R.id.ivArrowBack) as ImageView
        ivArrow.visibility = View.VISIBLE
        // Both arrows are shown here, while the bowler dialog shows only one.
        ivArrowBack.visibility = View.VISIBLE

        var tvTitle: TextView = view.findViewById<View>(R.id.tvTitle) as com.norvirex.android.view.TextView
        val tvDesc = view.findViewById<View>(R.id.tvDesc) as com.norvirex.android.view.TextView
        tvTitle.text = "${getString(R.string.title_change_batsman)}?"

        val keyWordList = ArrayList<String>()
        // Only non-null names are marked in the description.
        oldPlayer?.name?.let { keyWordList.add(it) }
        newPlayer?.name?.let { keyWordList.add(it) }

        val text = getString(R.string.msg_change_batsman, oldPlayer?.name, newPlayer?.name)
        tvDesc.text = Utils.getSpanText(this, text, keyWordList)
        tvDesc.visibility = View.VISIBLE

        val viewBatsman1 = view.findViewById<View>(R.id.viewBatsman1)
        val viewBatsman2 = view.findViewById<View>(R.id.viewBatsman2)

        val imgPlayer = viewBatsman1.findViewById<View>(R.id.imgPlayer) as ImageView
        val imgPlayer1 = viewBatsman2.findViewById<View>(R.id.imgPlayer) as ImageView

        // tvTitle is reused from here on as the first card's name view, so the dialog title set
        // above is left as it is.
        tvTitle = viewBatsman1.findViewById<View>(R.id.tvPlayerName) as com.norvirex.android.view.TextView
        val tvPlayerName: TextView =
            viewBatsman2.findViewById<View>(R.id.tvPlayerName) as com.norvirex.android.view.TextView

        tvTitle.text = oldPlayer?.name
        Utils.setImageFromUrl(
            this,
            oldPlayer?.photo,
            imgPlayer,
            false,
            false,
            -1,
            false,
            null,
            "m",
            "user_profile/"
        )

        Utils.setImageFromUrl(
            this,
            newPlayer?.photo,
            imgPlayer1,
            false,
            false,
            -1,
            false,
            null,
            "m",
            "user_profile/"
        )

        tvPlayerName.text = newPlayer?.name
        val btnCancel = view.findViewById<View>(R.id.btnNegative) as Button
        btnCancel.setOnClickListener {
            alertDialog.dismiss()
        }

        val btnConfirm = view.findViewById<View>(R.id.btnPositive) as Button
        btnConfirm.text = getString(R.string.yes_confirm)
        btnConfirm.setOnClickListener {
            alertDialog.dismiss()
            // The effect runs after the dialog is dismissed, using the players stored in newPlayer
            // and oldPlayer.
            batsmanChangeEffect(requestCode, data)
        }

        alertDialog.show()
    }



    // Swaps the old batsman with the new one in the given innings, using -1 as a temporary id,
    // then refreshes the adapter and applies the same swap in the database.
    fun batsmanChangeEffect(requestCode: Int, data: Intent?) {
        // The result positions are read but the swap works by player id across the whole inning.
        data!!.extras?.getInt("position")
        data.extras?.getInt("extra_parent_position")
        var oldPlayerId = oldPlayer?.pkPlayerId
        var oldPlayerName = oldPlayer?.name

        // A single "overall" entry is logged, naming the new batsman first and the old one second.
        addDataToChangeLog(getString(R.string.overall), getString(R.string.batsman_change_detail, newPlayer?.name, oldPlayerName))

        if (requestCode == RQUEST_CHANGE_BATSMAN_INN1) {

            // The first pass parks the new player's entries under -1 and gives the old player's
            // entries to the new player; the second pass gives the parked entries to the old
            // player. Example: old 5, new 9: an over listing [5,9] becomes [9,-1] and then [9,5].
            for (i in 0 until overData1stInn.size) {
                for (j in 0 until overData1stInn[i].batsmen!!.size) {
                    Logger.d("i - " + i + " J - " + j + " id " + overData1stInn[i].batsmen!![j].playerId + " old id " + oldPlayerId)

                    if (overData1stInn[i].batsmen!![j].playerId == newPlayer?.pkPlayerId) {
                        overData1stInn[i].batsmen!![j].isEdited = true
                        overData1stInn[i].batsmen!![j].playerId = -1
                        overData1stInn[i].batsmen!![j].playerName = ""
                    }
                    if (overData1stInn[i].batsmen!![j].playerId == oldPlayerId) {
                        overData1stInn[i].batsmen!![j].isEdited = true
                        overData1stInn[i].batsmen!![j].playerId = newPlayer?.pkPlayerId
                        overData1stInn[i].batsmen!![j].playerName = newPlayer?.name
                    }


                }
            }

            for (i in 0 until overData1stInn.size) {
                for (j in 0 until overData1stInn[i].batsmen!!.size) {
                    if (overData1stInn[i].batsmen!![j].playerId == -1) {
                        overData1stInn[i].batsmen!![j].isEdited = true
                        overData1stInn[i].batsmen!![j].playerId = oldPlayerId
                        overData1stInn[i].batsmen!![j].playerName = oldPlayerName
                    }
                }
            }

            adapter1stInn.notifyDataSetChanged()

            // The same three-step swap through -1 runs in the database for inning 1, using the
            // team of the first ball of the first over. At least one over with one ball is needed.
            NorviRex.getApp().database.swapBatsman(matchId, overData1stInn[0].balls!![0].teamId, newPlayer?.pkPlayerId ?: 0, -1, 1)
            NorviRex.getApp().database.swapBatsman(matchId, overData1stInn[0].balls!![0].teamId, oldPlayerId
                    ?: 0, newPlayer?.pkPlayerId ?: 0, 1)
            NorviRex.getApp().database.swapBatsman(matchId, overData1stInn[0].balls!![0].teamId, -1, oldPlayerId ?: 0, 1)

        } else {

            if (requestCode == RQUEST_CHANGE_BATSMAN_INN2) {

                // Inning 2, same two passes as inning 1.
                for (i in 0 until overData2ndInn.size) {
                    for (j in 0 until overData2ndInn[i].batsmen!!.size) {
                        if (overData2ndInn[i].batsmen!![j].playerId == newPlayer?.pkPlayerId) {
                            overData2ndInn[i].batsmen!![j].isEdited = true
                            overData2ndInn[i].batsmen!![j].playerId = -1
                            overData2ndInn[i].batsmen!![j].playerName = ""
                        }
                        if (overData2ndInn[i].batsmen!![j].playerId == oldPlayerId) {
                            overData2ndInn[i].batsmen!![j].isEdited = true
                            overData2ndInn[i].batsmen!![j].playerId = newPlayer?.pkPlayerId
                            overData2ndInn[i].batsmen!![j].playerName = newPlayer?.name
                        }


                    }
                }


                for (i in 0 until overData2ndInn.size) {
                    for (j in 0 until overData2ndInn[i].batsmen!!.size) {
                        if (overData2ndInn[i].batsmen!![j].playerId == -1) {
                            overData2ndInn[i].batsmen!![j].isEdited = true
                            overData2ndInn[i].batsmen!![j].playerId = oldPlayerId
                            overData2ndInn[i].batsmen!![j].playerName = oldPlayerName
                        }
                    }
                }

                adapter2ndInn.notifyDataSetChanged()

                // Database swap for inning 2 through the same temporary id.
                NorviRex.getApp().database.swapBatsman(matchId, overData2ndInn[0].balls!![0].teamId, newPlayer?.pkPlayerId ?: 0, -1, 2)
                NorviRex.getApp().database.swapBatsman(matchId, overData2ndInn[0].balls!![0].teamId, oldPlayerId
                        ?: 0, newPlayer?.pkPlayerId ?: 0, 2)
                NorviRex.getApp().database.swapBatsman(matchId, overData2ndInn[0].balls!![0].teamId, -1, oldPlayerId ?: 0, 2)


            } else {
                if (requestCode == RQUEST_CHANGE_BATSMAN_INN3) {

                    // Inning 3, same two passes as inning 1.
                    for (i in 0 until overData3rdInn.size) {
                        for (j in 0 until overData3rdInn[i].batsmen!!.size) {
                            if (overData3rdInn[i].batsmen!![j].playerId == newPlayer?.pkPlayerId) {
                                overData3rdInn[i].batsmen!![j].isEdited = true
                                overData3rdInn[i].batsmen!![j].playerId = -1
                                overData3rdInn[i].batsmen!![j].playerName = ""
                            }
                            if (overData3rdInn[i].batsmen!![j].playerId == oldPlayerId) {
                                overData3rdInn[i].batsmen!![j].isEdited = true
                                overData3rdInn[i].batsmen!![j].playerId = newPlayer?.pkPlayerId
                                overData3rdInn[i].batsmen!![j].playerName = newPlayer?.name
                            }


                        }
                    }


                    for (i in 0 until overData3rdInn.size) {
                        for (j in 0 until overData3rdInn[i].batsmen!!.size) {
                            if (overData3rdInn[i].batsmen!![j].playerId == -1) {
                                overData3rdInn[i].batsmen!![j].isEdited = true
                                overData3rdInn[i].batsmen!![j].playerId = oldPlayerId
                                overData3rdInn[i].batsmen!![j].playerName = oldPlayerName
                            }
                        }
                    }

                    adapter3rdInn.notifyDataSetChanged()

                    // Database swap for inning 3.
                    NorviRex.getApp().database.swapBatsman(matchId, overData3rdInn[0].balls!![0].teamId, newPlayer?.pkPlayerId ?: 0, -1, 3)
                    NorviRex.getApp().database.swapBatsman(matchId, overData3rdInn[0].balls!![0].teamId, oldPlayerId
                            ?: 0, newPlayer?.pkPlayerId ?: 0, 3)
                    NorviRex.getApp().database.swapBatsman(matchId, overData3rdInn[0].balls!![0].teamId, -1, oldPlayerId ?: 0, 3)

                } else if (requestCode == RQUEST_CHANGE_BATSMAN_INN4) {

                    // Inning 4, same two passes as inning 1.
                    for (i in 0 until overData4thInn.size) {
                        for (j in 0 until overData4thInn[i].batsmen!!.size) {
                            if (overData4thInn[i].batsmen!![j].playerId == newPlayer?.pkPlayerId) {
                                overData4thInn[i].batsmen!![j].isEdited = true
                                overData4thInn[i].batsmen!![j].playerId = -1
                                overData4thInn[i].batsmen!![j].playerName = ""
                            }
                            if (overData4thInn[i].batsmen!![j].playerId == oldPlayerId) {
                                overData4thInn[i].batsmen!![j].isEdited = true
                                overData4thInn[i].batsmen!![j].playerId = newPlayer?.pkPlayerId
                                overData4thInn[i].batsmen!![j].playerName = newPlayer?.name
                            }


                        }
                    }


                    for (i in 0 until overData4thInn.size) {
                        for (j in 0 until overData4thInn[i].batsmen!!.size) {
                            if (overData4thInn[i].batsmen!![j].playerId == -1) {
                                overData4thInn[i].batsmen!![j].isEdited = true
                                overData4thInn[i].batsmen!![j].playerId = oldPlayerId
                                overData4thInn[i].batsmen!![j].playerName = oldPlayerName
                            }
                        }
                    }

                    adapter4thInn.notifyDataSetChanged()

                    // Database swap for inning 4.
                    NorviRex.getApp().database.swapBatsman(matchId, overData4thInn[0].balls!![0].teamId, newPlayer?.pkPlayerId ?: 0, -1, 4)
                    NorviRex.getApp().database.swapBatsman(matchId, overData4thInn[0].balls!![0].teamId, oldPlayerId
                            ?: 0, newPlayer?.pkPlayerId ?: 0, 4)
                    NorviRex.getApp().database.swapBatsman(matchId, overData4thInn[0].balls!![0].teamId, -1, oldPlayerId ?: 0, 4)
                }
            }
        }
    }







    /**
     * Opens the player change screen for a tapped batsman. The inning picks the request code and
     * the over list from which the batsman is sent.
     */
    override fun onBatsmanClick(player: PlayerDetail, position: Int, parentPosition: Int, inning: Int) {
        Logger.d(player.playerName + "  pos " + position + "  parnt pos " + parentPosition)
        var actionCode = 0
        val i = Intent(this, ChangesPlayerActivityKt::class.java)

        // An inning outside 1 to 4 leaves actionCode at 0 and sends no player.
        when(inning){
            1->{
                actionCode = RQUEST_CHANGE_BATSMAN_INN1
                i.putExtra("extra_player", overData1stInn[parentPosition].batsmen!![position])
                i.putExtra("teamId",overData1stInn[parentPosition].batsmen!![position].teamId)
            }
            2->{
                actionCode = RQUEST_CHANGE_BATSMAN_INN2
                i.putExtra("extra_player", overData2ndInn[parentPosition].batsmen!![position])
                i.putExtra("teamId",overData2ndInn[parentPosition].batsmen!![position].teamId)
            }
            3->{
                actionCode = RQUEST_CHANGE_BATSMAN_INN3
                i.putExtra("extra_player", overData3rdInn[parentPosition].batsmen!![position])
                i.putExtra("teamId",overData3rdInn[parentPosition].batsmen!![position].teamId)
            }
            4->{
                actionCode = RQUEST_CHANGE_BATSMAN_INN4
                i.putExtra("extra_player", overData4thInn[parentPosition].batsmen!![position])
                i.putExtra("teamId",overData4thInn[parentPosition].batsmen!![position].teamId)
            }
        }

        i.putExtra("match_id", matchId)
        i.putExtra("extra_is_bowler_change", false)
        i.putExtra("position", position)
        i.putExtra("extra_parent_position", parentPosition)

        // Rights are checked after the intent is built: full rights, or captaincy of the tapped
        // batsman's team.
        if (!isScorer && !checkTeamCaptain(player.teamId)) {
            val message = getString(R.string.error_edit_rights)
            showBottomErrorBar(this, message)
            return
        }
        startActivityForResult(i, actionCode)
    }

    /**
     * Handles the choice made in alertDeleteOption's list; the type argument is not used.
     */
    override fun onApplyFilter(id: Int?, type: String?) {
        when (id) {
            0 -> {
                // Edit runs with the ball saved by alertDeleteOption.
                editBallOption(editBall, editBallPosition, editBallParentPosition, editBallInnings)
            }
            1 -> {
                val positiveClickListner = View.OnClickListener {
                    // Only the action button confirms the deletion.
                    if (it.id == R.id.btnAction) {
                        deleteBall()
                    }
                }
                Utils.showAlertNew(this, getString(R.string.title_delete_ball), getString(R.string.msg_delete_ball), "", true, 1, getString(R.string.yes_i_am_sure),
                        getString(R.string.btn_cancel), positiveClickListner, false)
            }
        }
    }

    /**
     * Removes the ball saved by alertDeleteOption from its inning. The log entry is written first,
     * because it reads the ball before removal. Example: code C with extraRun 2 logs "C+2"; with
     * extraRun 0 just "C".
     */
    fun deleteBall() {
        binding.btnPublish.visibility = View.VISIBLE
        var ball: OverBall
        when (editBallInnings) {
            1 -> {
                ball = overData1stInn[editBallParentPosition].balls!![editBallPosition]
                addDataToChangeLog(getString(R.string.ball, ball.ball), getString(R.string.delete_ball_change_note, "" + ball.extraTypeCode + if (ball.extraRun > 0) "+" + ball.extraRun else ""))
                // The database row is deleted by the ball's matchBallId before the list entry
                // goes.
                NorviRex.getApp().database.deleteBallStatics(overData1stInn[editBallParentPosition].balls!![editBallPosition].matchBallId)
                overData1stInn[editBallParentPosition].balls!!.removeAt(editBallPosition)
                adapter1stInn.notifyDataSetChanged()
            }
            2 -> {
                ball = overData2ndInn[editBallParentPosition].balls!![editBallPosition]
                addDataToChangeLog(getString(R.string.ball, ball.ball), getString(R.string.delete_ball_change_note, "" + ball.extraTypeCode + if (ball.extraRun > 0) "+" + ball.extraRun else ""))
                NorviRex.getApp().database.deleteBallStatics(overData2ndInn[editBallParentPosition].balls!![editBallPosition].matchBallId)
                overData2ndInn[editBallParentPosition].balls!!.removeAt(editBallPosition)
                adapter2ndInn.notifyDataSetChanged()
            }
            3 -> {
                ball = overData3rdInn[editBallParentPosition].balls!![editBallPosition]
                addDataToChangeLog(getString(R.string.ball, ball.ball), getString(R.string.delete_ball_change_note, "" + ball.extraTypeCode + if (ball.extraRun > 0) "+" + ball.extraRun else ""))
                NorviRex.getApp().database.deleteBallStatics(overData3rdInn[editBallParentPosition].balls!![editBallPosition].matchBallId)
                overData3rdInn[editBallParentPosition].balls!!.removeAt(editBallPosition)
                adapter3rdInn.notifyDataSetChanged()
            }
            4 -> {
                ball = overData4thInn[editBallParentPosition].balls!![editBallPosition]
                addDataToChangeLog(getString(R.string.ball, ball.ball), getString(R.string.delete_ball_change_note, "" + ball.extraTypeCode + if (ball.extraRun > 0) "+" + ball.extraRun else ""))
                NorviRex.getApp().database.deleteBallStatics(overData4thInn[editBallParentPosition].balls!![editBallPosition].matchBallId)
                overData4thInn[editBallParentPosition].balls!!.removeAt(editBallPosition)
                adapter4thInn.notifyDataSetChanged()
            }
        }
    }

    /**
     * Logs the new ball type first and the old one second, then stores the new value and sends the
     * match info.
     */
    fun setBallType(ballType: String) {
        val title = getTitleOfChangeLog()
        val detail = getString(R.string.bal_type_change_detail, ballType, this.ballType)
        addDataToChangeLog(title, detail)

        this.ballType = ballType
        updateMatchInfo()
    }

    /**
     * Sends the current header state (ball type, city, ground, captains, keepers and side ids) to
     * the server.
     */
    fun updateMatchInfo() {
        val updateData = JsonObject()
        updateData.addProperty("match_id", matchId)
        updateData.addProperty("ball_type", ballType)
        updateData.addProperty("city_id", cityId)
        updateData.addProperty("ground_name", groundName)
        updateData.addProperty("ground_id", groundId)
        updateData.addProperty("team_a_captain_id", teamACaptainId)
        updateData.addProperty("team_b_captain_id", teamBCaptainId)
        updateData.addProperty("team_a_wicket_keeper_id", teamAWicketKeeperId)
        updateData.addProperty("team_b_wicket_keeper_id", teamBWicketKeeperId)
        updateData.addProperty("team_a_id", teamAId)
        updateData.addProperty("team_b_id", teamBId)

        Logger.d("update match info request $updateData")

        ApiCallManager.enqueue("create_official", NorviRex.apiClient.updateMatchInfoFromEditScorecard(Utils.udid(this), NorviRex.getApp().accessToken, updateData),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        // On success: a toast, a positive ground id from the answer stored on the
                        // local match row, then a header refresh from the server.
                        if (err == null) {
                            val data = response!!.jsonObject
                            Logger.d("update JSON $data")
                            Utils.showToast(this@ScoreboardEditActivityKt, getString(R.string.match_info_updated), 2, true)

                            val groundId = data.optInt("ground_id")
                            if (groundId > 0) {
                                val values = ContentValues()
                                values.put(NorviRexContract.MatchMaster.C_FK_GROUNDID, groundId)
                                NorviRex.getApp().database.updateMatch(matchId, values)
                            }

                            // Reloads header and officials only, without reloading the innings.
                            getMatchScoreDetail(true)

                        } else {
                            // A failed update is only logged; local values keep the edit.
                            Logger.d("update err $err")
                        }
                    }
                })

    }

    /**
     * Extra type ids 1, 2, 6 and 7 count as extras for the edit or delete choice; 0 and any other
     * id do not.
     */
    fun isExtraBall(extraTypeId: Int): Boolean {
        return extraTypeId == 1 || extraTypeId == 2 || extraTypeId == 6 || extraTypeId == 7
    }

    /**
     * Publishes the edits: regenerates the scorecard data on a background thread behind a progress
     * dialog, then finishes on the main thread.
     */
    inner class GenerateNewData(var isPreview:Boolean): AsyncTask<Void, Void, Void>() {
        /**
         * Assigned in onPreExecute, which AsyncTask runs before doInBackground and onPostExecute.
         */
        lateinit var progressDialog: ProgressDialog

        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = Utils.showProgress(this@ScoreboardEditActivityKt, getString(R.string.generating_scorecard_data), false)
        }

        override fun doInBackground(vararg params: Void?) : Void? {
            // Gets the match id, the innings count found at load, the live flag and the match
            // inning from the extras.
            ScoreboardGenerateManager(matchId,matchInningsSize,isLiveMatch,matchInning).executeTask()
            return  null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)

            Utils.hideProgress(progressDialog)

            // A live match returns its change log to the caller and closes.
            if (isLiveMatch) {
                val data = Intent()
                val dataInJson = changeData
                data.putExtra("filter_data_list",dataInJson.toString())
                setResult(Activity.RESULT_OK, data)
                finish()
            } else {
                // Open preview scorecard
                if (!isScorer)
                    try {
                        FirebaseHelper.getInstance(this@ScoreboardEditActivityKt).logEvent("captain_edit_scorecard")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                val i = Intent(this@ScoreboardEditActivityKt, PreviewScoreboardActivity::class.java)
                i.putExtra("match_id", matchId)
                i.putExtra("filter_data_list",changeData.toString())
                // The preview gets the change log, and an OK result triggers syncScoreRequest
                // through RQUEST_PREVIEW.
                startActivityForResult(i, RQUEST_PREVIEW)
            }
        }
    }
}
