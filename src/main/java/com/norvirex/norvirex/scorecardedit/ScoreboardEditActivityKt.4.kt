package com.norvirex.norvirex.scorecardedit

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.OnMatchOverClickListner
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityScoreboardEditBinding
import com.norvirex.norvirex.matches.MatchOfficialSelectionActivity
import com.norvirex.norvirex.matches.MatchTeamActivity
import com.norvirex.norvirex.model.MatchInning
import com.norvirex.norvirex.model.OverCommentaryData
import com.norvirex.norvirex.search.CityGroundSearchActivityKt
import com.norvirex.norvirex.tournament.MapRoundsGroupsActivityKt

class ScoreboardEditActivityKt : BaseActivity(), View.OnClickListener, OnMatchOverClickListner, InsightsFilter {

    lateinit var binding: ActivityScoreboardEditBinding

    internal var matchId: Int = 0
    private var teamAId: Int = 0
    private var teamBId: Int = 0

    /**
     * Results are told apart by request code, so every code here must stay distinct.
     */
    private val REQUEST_PICK_GROUND: Int = 200
    private val REQUEST_CHANGE_PLAYING_SQUAD: Int = 220

    private var groundId: Int = 0
    var isScorer: Boolean = false
    private var team1Id: Int = 0
    private var team2Id: Int = 0
    private var team1: String?=null
    private var team2: String?=null
    private var cityId: Int = 0
    private var teamACaptainId: Int = 0
    private var teamBCaptainId: Int = 0
    private var myId: Int = 0
    private var ballType: String? = null
    /**
     * This holds the fourth innings' overs. Its positions match the adapter positions used by the
     * bowler-change click.
     */
    internal var overData4thInn: ArrayList<OverCommentaryData> = ArrayList()

    private var currentInning: Int = 0
    private var tournamentId: Int = 0
    private val REQUEST_MAP_ROUNDS: Int = 230
    private val RQUEST_MATCH_OFFICIAL: Int = 240
    private var roundId: Int = 0
    private val RQUEST_CHANGE_BOWLER_INN4: Int=1004

    override fun onClick(v: View?) {
        // The click handler assumes a non-null view and throws on null.
        when (v!!.id) {
            R.id.ivArrowMatchInfo, R.id.layMatchInfo -> {
                if (binding.layMatchInfoDetail.visibility == View.VISIBLE) {
                    // Index 0 refers to the match-info section. Indexes 1 to 4 below are the
                    // innings.
                    collapse(binding.layMatchInfoDetail, 0, binding.ivArrowMatchInfo)
                } else {
                    expand(binding.layMatchInfoDetail, 0, binding.ivArrowMatchInfo)
                }
            }
            R.id.tvAddOfficials -> {
                // Every edit action is gated on isScorer. Non-scorers get the edit-rights error
                // bar instead.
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
            R.id.tvCaptains, R.id.tvWicketKeepers -> {
                if(isScorer) {
                    val intent = Intent(this, MatchTeamActivity::class.java)
                    intent.putExtra("matchId", matchId)
                    intent.putExtra("team1", team1)
                    intent.putExtra("team2", team2)
                    intent.putExtra("team_A", team1Id)
                    intent.putExtra("team_B", team2Id)
                    // These flags open the team screen for changing the playing squad while
                    // editing the score. currentInning is passed along as the innings.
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
                    // Passing false requests ground search rather than city search. The choice
                    // comes back under REQUEST_PICK_GROUND.
                    intent.putExtra("extra_is_city_search", false)
                    intent.putExtra("city_id", cityId)
                    intent.putExtra("tournament_id", tournamentId)
                    startActivityForResult(intent, REQUEST_PICK_GROUND)
                } else {
                    showBottomErrorBar(this, getString(R.string.error_edit_rights))
                }
            }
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
                GenerateNewData(true).execute()
            }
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

    fun openGroundBallTypeSlection() {
        val fm = supportFragmentManager
        val editNameDialog = BallTypeSelectionFragment.newInstance(ballType)
        // A theme of 0 lets DialogFragment pick its default theme for the no-title style.
        editNameDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        editNameDialog.show(fm, "fragment_alert")
    }

    fun set4thInnAdapter(matchInning: MatchInning) {

        // The adapter is built only when there are overs. The fourth-innings header below is shown
        // even when the list is empty.
        if (overData4thInn.size > 0) {
            adapter4thInn = OverEditScorecardAdapterKt(R.layout.raw_over_edit_scorecard, overData4thInn, this, 4)
            binding.recycle4thInn.adapter = adapter4thInn
        }
        binding.lay4thInn.visibility = View.VISIBLE
        // Any teamId other than team1Id shows team2's name.
        binding.tv4thInnTeamName.text = if (matchInning.teamId == team1Id) team1 else team2
        binding.tv4thInnScore.text = matchInning.scoreSummary
        binding.tv4thInnOvers.text = matchInning.overSummary
        binding.recycle4thInn.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, pos: Int) {

            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view!!.id) {
                    R.id.tvBowler -> {
                        if (!isScorer) {
                            // A non-scorer may change the bowler only when they captain that
                            // bowler's team. The team is read from the over's first bowler, so a
                            // null bowler list throws and an empty one throws on index 0.
                            if (!checkTeamCaptain(overData4thInn[position].bowlers!![0].teamId)) {
                                showBottomErrorBar(this@ScoreboardEditActivityKt, getString(R.string.error_edit_rights))
                                return
                            }
                        }
                        val intent = Intent(this@ScoreboardEditActivityKt, ChangesPlayerActivityKt::class.java)
                        intent.putExtra("extra_player", overData4thInn[position].bowlers!![0])
                        intent.putExtra("teamId", overData4thInn[position].bowlers!![0].teamId)
                        intent.putExtra("match_id", matchId)
                        intent.putExtra("extra_is_bowler_change", true)
                        // The adapter position goes with the request so the returned player can be
                        // matched back to the same entry in overData4thInn.
                        intent.putExtra("position", position)
                        // Request code 1004 marks the result as a fourth-innings bowler change.
                        startActivityForResult(intent, RQUEST_CHANGE_BOWLER_INN4)
                    }
                }
            }
        })
    }

    // True when the current user captains the team with the given id.
    fun checkTeamCaptain(teamId: Int?) : Boolean {
        // A null teamId never equals an Int id, so null always gives false. For example, with myId
        // 7, teamACaptainId 7 and teamAId 10, only teamId 10 returns true.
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
        // This mirrors checkTeamCaptain with the sides swapped. A captain of team A gets true for
        // team B's id, and a captain of team B gets true for team A's id.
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
}
