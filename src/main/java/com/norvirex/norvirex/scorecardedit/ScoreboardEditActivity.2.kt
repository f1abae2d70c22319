package com.norvirex.norvirex.scorecardedit

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.OnMatchOverClickListner
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityScoreboardEditBinding
import com.norvirex.norvirex.model.MatchInning
import com.norvirex.norvirex.model.OverCommentaryData

class ScoreboardEditActivityKt : BaseActivity(), View.OnClickListener,
    OnMatchOverClickListner, InsightsFilter {

    private lateinit var binding: ActivityScoreboardEditBinding
    private var isScorer = false
    private var team1Id = 0
    private var team1: String? = null
    private var team2: String? = null
    internal var overData1stInn = ArrayList<OverCommentaryData>()
    internal var overData2ndInn = ArrayList<OverCommentaryData>()
    internal var overData3rdInn = ArrayList<OverCommentaryData>()

    // Request codes for the bowler change screen, assigned when the activity is constructed
    private val RQUEST_CHANGE_BOWLER_INN1: Int
    private val RQUEST_CHANGE_BOWLER_INN2: Int
    private val RQUEST_CHANGE_BOWLER_INN3: Int

    fun set3rdInnAdapter(matchInning: MatchInning, teamId: Int) {
        if (overData3rdInn.size > 0) {
            // The adapter is only built when this innings has overs. With an empty list the
            // recycler keeps whatever adapter it already had, but the header below is still
            // filled. The trailing 3 is this innings' number.
            adapter3rdInn =
                OverEditScorecardAdapterKt(
                    R.layout.raw_over_edit_scorecard,
                    overData3rdInn,
                    this@ScoreboardEditActivityKt,3
                )
            binding.recycle3rdInn.adapter = adapter3rdInn

        }
        // The third-innings section is made visible here even when it has no overs.
        binding.lay3rdInn.visibility = View.VISIBLE
        // Any team id other than team1Id is shown as team2.
        binding.tv3rdInnTeamName.text = if (matchInning.teamId == team1Id)
            team1
        else
            team2
        binding.tv3rdInnScore.text = matchInning.scoreSummary
        binding.tv3rdInnOvers.text = matchInning.overSummary
        // Each call attaches another touch listener to this recycler, and the shown code never
        // removes it.
        binding.recycle3rdInn.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, pos: Int) {
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                // Only taps on the bowler child view are handled. Every other child id falls
                // through and does nothing.
                when (view!!.id) {
                    R.id.tvBowler -> {
                        // Only the official scorer or the captain of the bowling side may change a
                        // bowler. The side is taken from the first bowler of the tapped over, so
                        // that over's bowler list must be non-null and non-empty.
                        if (!isScorer() && !checkTeamCaptain(overData3rdInn[position].bowlers!![0].teamId)) {
                            CommonUtilsKt.showBottomErrorBar(this@ScoreboardEditActivityKt, getString(R.string.error_edit_rights))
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
                        // The request code tells which innings list the tapped row belongs to, and
                        // "position" is the index within that list.
                        startActivityForResult(intent, RQUEST_CHANGE_BOWLER_INN3)
                    }

                }
            }
        })
    }

    fun set2ndInnAdapter(matchInning: MatchInning) {
        if (overData2ndInn.size > 0) {
            // The adapter is only built when this innings has overs. With an empty list the
            // recycler keeps whatever adapter it already had. The trailing 2 is this innings'
            // number.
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
                        // The same edit-rights rule applies: scorer or captain of the bowling
                        // side, read from the over's first bowler.
                        if (!isScorer() && !checkTeamCaptain(overData2ndInn[position].bowlers!![0].teamId)) {
                            CommonUtilsKt.showBottomErrorBar(this@ScoreboardEditActivityKt, getString(R.string.error_edit_rights))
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
                        // RQUEST_CHANGE_BOWLER_INN2 marks the result as belonging to the
                        // second-innings list.
                        startActivityForResult(intent, RQUEST_CHANGE_BOWLER_INN2)
                    }

                }
            }
        })
    }

    fun set1stInnAdapter(matchInning: MatchInning) {
        if (overData1stInn.size > 0) {
            // The adapter is only built when this innings has overs. With an empty list the
            // recycler keeps whatever adapter it already had. The trailing 1 is this innings'
            // number.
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
                        // The same edit-rights rule applies: scorer or captain of the bowling
                        // side, read from the over's first bowler.
                        if (!isScorer() && !checkTeamCaptain(overData1stInn[position].bowlers!![0].teamId)) {
                            CommonUtilsKt.showBottomErrorBar(this@ScoreboardEditActivityKt, getString(R.string.error_edit_rights))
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
                        // RQUEST_CHANGE_BOWLER_INN1 marks the result as belonging to the
                        // first-innings list.
                        startActivityForResult(intent, RQUEST_CHANGE_BOWLER_INN1)
                    }

                }
            }
        })
    }

}
