package com.norvirex.norvirex.insights

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentMatchBowlingInsightsBinding
import com.norvirex.norvirex.insights.adapter.BestBatsmanAdapter
import com.norvirex.norvirex.insights.adapter.GameChangingOversAdapterKt
import com.norvirex.norvirex.insights.adapter.PastMatchPlayerFaceOffAdapterKt
import com.norvirex.norvirex.model.BallWiseBoundaryMatchModel
import com.norvirex.norvirex.model.BestBatsmanInInningModel
import com.norvirex.norvirex.model.BoundariesInOverModel
import com.norvirex.norvirex.model.CaptaincyGridModel
import com.norvirex.norvirex.model.ExtraRunGivenModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GameChangingOversModel
import com.norvirex.norvirex.model.MatchScoreModel
import com.norvirex.norvirex.model.PhasesOfPlayModel
import com.norvirex.norvirex.model.TopBatsman
import com.norvirex.norvirex.model.TopThreeBatsman
import com.norvirex.norvirex.model.TypeOfWicketsModel
import com.norvirex.norvirex.scorecard.HeadToHeadPhasesAdapterKt
import com.norvirex.norvirex.scorecard.TeamHeadToHeadAdapterKt
import com.google.gson.Gson
import com.orhanobut.logger.Logger

/**
 * Fragment showing bowling insights for a past match. It also acts as filter receiver and tooltip
 * callback. Every view access goes through the nullable binding, so calls made after the view is
 * gone do nothing.
 */
class MatchBowlingInsightFragment : Fragment(), View.OnClickListener,InsightsFilter, Tooltip.Callback {
    private var matchId: Int = 0
    var matchScoreModel: MatchScoreModel?=null
        private set
    internal lateinit var gson: Gson
    private var tfRegular: Typeface? = null
    private var handler: Handler?=null
    private var binding: FragmentMatchBowlingInsightsBinding? = null
    internal lateinit var boundariesInOverModel: BoundariesInOverModel
        private set
    internal lateinit var bestBowlerInInningModel: BestBatsmanInInningModel
    private lateinit var extraRunGivenModel: ExtraRunGivenModel
    private var typeOfWicketsModel: TypeOfWicketsModel? = null
    private var bestBatsmanAdapter: BestBatsmanAdapter?=null
    private var headToHeadPhasesAdapterKt: HeadToHeadPhasesAdapterKt?=null
    private var filterTypeModel: ArrayList<FilterModel>? = null
    private var pastMatchPlayerFaceOffAdapterKt: PastMatchPlayerFaceOffAdapterKt? = null
    var faceOffPlayersData: TopThreeBatsman? = null
    private var bestBatsmanBdapter: BestBatsmanAdapter? = null
    private val FILTER_PHASE_OF_PLAY = "filterPhaseOfPlay"
    private val FILTER_GAME_CHANGING_OVER = "filterGameChangingOver"
    private val FILTER_FACE_OFF = "filterFaceOff"
    private var shareText: String? = null
    private var phasesOfPlayModel: PhasesOfPlayModel? = null
    internal lateinit var shareView: View
    private var shareContentType: String? = null
    private var startTime: Long = 0
    private var gameChangingOversAdapterKt: GameChangingOversAdapterKt? = null
    internal var captaincyGridModel: CaptaincyGridModel? = null
    var gameChangingOversModel: GameChangingOversModel? = null
    private var ballWiseBoundaryMatchData: BallWiseBoundaryMatchModel? = null
    private var selectedPosExtraGiven: Int? = 0
    private var selectedPosTypeOfWicket: Int? = 0
    private var selectedPosBestBowler: Int? = 0
    private var selectedPosPhaseOfPlay: Int? = 0
    private var selectedPosBoundariesInOver: Int? = 0
    private var selectedPosGameChangingOver: Int? = 0
    private var selectedPosFaceOff: Int? = 0
    private var infoView: SquaredImageView? = null
    /**
     * Lock icons share the fragment's main click handling.
     */
    private val onLockClickListener = View.OnClickListener { view ->
        onClick(view)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMatchBowlingInsightsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    fun startTimer() {
        // Only the first start in a session counts. Repeated calls do not push the start time
        // forward.
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        Logger.d("timer--- Start")
    }

    fun resetTimer() {
        try {
            if (startTime > 0) {
                // Whole elapsed seconds, truncated: 2500 ms gives 2, and 900 ms gives 0, which
                // logs no event.
                val sec = ((System.currentTimeMillis() - startTime) / 1000).toInt()
                Logger.d("timer--- Sec $sec")

                if (sec > 0) {
                    FirebaseHelper.getInstance(activity)
                        .logEvent(
                            "past_match_bowling_insights_time_spent",
                            "timeSpent",
                            sec.toString()
                        )
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()

        }
        // Cleared even when logging throws, so the next startTimer begins a fresh session.
        startTime = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy. Later binding?.…
        // calls then become no-ops.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initControls()
        initBarChart(binding?.chartExtraRunGiven)
        initPieChart(binding?.chartTypeOfWicketsTeamA)
        initPieChart(binding?.chartTypeOfWicketsTeamB)
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        binding?.recyclerViewPhases?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

                // The highlight moves to the tapped phase, and notifyDataSetChanged redraws every
                // row so the old highlight is cleared.
                headToHeadPhasesAdapterKt?.selectedPosition = position
                headToHeadPhasesAdapterKt?.notifyDataSetChanged()
                // Needs phasesOfPlayModel and its graphData loaded before a tap. If either is
                // null, the !! throws. A missing entry at this position gives null stats to the
                // new adapter.
                val teamHeadToHeadStats =
                    phasesOfPlayModel?.graphData!!.pastMatchHeadToHead?.get(position)?.teamHeadToHeadStats
                val teamHeadToHeadAdapterKt = TeamHeadToHeadAdapterKt(teamHeadToHeadStats)
                binding?.recycleStatementPhasesOfPlay?.adapter = teamHeadToHeadAdapterKt
            }
        })

        binding?.recycleBestBatters?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {

                // The expand state is kept on the model item, so each tap flips it. The arrow and
                // detail panel are then changed directly on the visible row.
                val batsman = (bestBatsmanAdapter?.data?.get(position) as TopBatsman?)
                // Only batsmen with dismissal details can be expanded or collapsed
                if (batsman != null && !batsman.outDataList.isNullOrEmpty()) {
                    if (!batsman.isExpand) {
                        batsman.isExpand = true
                        val ivArrow = bestBatsmanAdapter?.getViewByPosition(
                            binding?.recycleBestBatters,
                            position,
                            R.id.ivArrow
                        ) as ImageView?
                        ivArrow?.setImageResource(R.drawable.ic_up_arrow_white)

                        val lnrExpand = bestBatsmanAdapter?.getViewByPosition(
                            binding?.recycleBestBatters,
                            position,
                            R.id.lnrExpand
                        ) as View?
                        Utils.expand(lnrExpand)

                    } else {
                        batsman.isExpand = false
                        val ivArrow = bestBatsmanAdapter?.getViewByPosition(
                            binding?.recycleBestBatters,
                            position,
                            R.id.ivArrow
                        ) as ImageView?
                        ivArrow?.setImageResource(R.drawable.ic_down_arrow_white)

                        val lnrExpand = bestBatsmanAdapter?.getViewByPosition(
                            binding?.recycleBestBatters,
                            position,
                            R.id.lnrExpand
                        ) as View?
                        Utils.collapse(lnrExpand)
                    }
                }

            }
        })

        // Same expand/collapse handling as the first best-batters list, but with the team B
        // adapter and recycler.
        binding?.recycleTeamBBestBatsman?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {

                val batsman = (bestBatsmanBdapter?.data?.get(position) as TopBatsman?)
                // Only batsmen with dismissal details can be expanded or collapsed
                if (batsman != null && !batsman.outDataList.isNullOrEmpty()) {
                    if (!batsman.isExpand) {
                        batsman.isExpand = true
                        val ivArrow = bestBatsmanBdapter?.getViewByPosition(
                            binding?.recycleTeamBBestBatsman,
                            position,
                            R.id.ivArrow
                        ) as ImageView?
                        ivArrow?.setImageResource(R.drawable.ic_up_arrow_white)

                        val lnrExpand = bestBatsmanBdapter?.getViewByPosition(
                            binding?.recycleTeamBBestBatsman,
                            position,
                            R.id.lnrExpand
                        ) as View?
                        Utils.expand(lnrExpand)

                    } else {
                        batsman.isExpand = false
                        val ivArrow = bestBatsmanBdapter?.getViewByPosition(
                            binding?.recycleTeamBBestBatsman,
                            position,
                            R.id.ivArrow
                        ) as ImageView?
                        ivArrow?.setImageResource(R.drawable.ic_down_arrow_white)

                        val lnrExpand = bestBatsmanBdapter?.getViewByPosition(
                            binding?.recycleTeamBBestBatsman,
                            position,
                            R.id.lnrExpand
                        ) as View?
                        Utils.collapse(lnrExpand)
                    }
                }
            }
        })

        // The checked id is not used. Any change in the face-off selection rebuilds the face-off
        // data.
        binding?.radioGroupFaceOff?.setOnCheckedChangeListener { _, checkId ->
            setFaceOffPlayerData()

        }

        binding?.radioGroupGameChangingOvers?.setOnCheckedChangeListener { group, checkId ->
            when (checkId) {
                R.id.radioGoodOver -> {
                    val overs = ArrayList<Int>()

                    (0 until (gameChangingOversModel?.gameChangingOverInningA?.values?.size
                        ?: 0)).forEach { i ->
                        if (gameChangingOversModel?.gameChangingOverInningA?.values?.get(i)?.type?.toLowerCase()
                                .equals("good")
                        ) {
                            // An entry with no over number is listed as over 0.
                            overs.add(
                                gameChangingOversModel?.gameChangingOverInningA?.values?.get(i)?.over
                                    ?: 0
                            )
                        }
                    }
                    // Sorted ascending for display. For example, good overs 7 and 2 are shown as
                    // 2, 7.
                    overs.sort()
                    val gameChangingOversAdapter =
                        GameChangingOversAdapterKt(R.layout.row_good_overs, overs)
                    // A new adapter is attached on each radio change, replacing the previous list.
                    binding?.gameChangingOverInningARecycler?.adapter = gameChangingOversAdapter

                }

                // Same filtering as good overs, matching type "bad" in any letter case.
                R.id.radioBadOver -> {
                    val overs = ArrayList<Int>()
                    (0 until (gameChangingOversModel?.gameChangingOverInningA?.values?.size
                        ?: 0)).forEach { i ->
                        if (gameChangingOversModel?.gameChangingOverInningA?.values?.get(i)?.type?.toLowerCase()
                                .equals("bad")
                        ) {
                            overs.add(
                                gameChangingOversModel?.gameChangingOverInningA?.values?.get(i)?.over
                                    ?: 0
                            )
                        }
                    }
                    overs.sort()
                    val gameChangingOversAdapter =
                        GameChangingOversAdapterKt(R.layout.row_good_overs, overs)
                    binding?.gameChangingOverInningARecycler?.adapter = gameChangingOversAdapter

                }
            }

        }
    }
}
