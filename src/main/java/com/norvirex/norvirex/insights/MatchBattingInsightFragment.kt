package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentMatchBattingInsightsBinding
import com.norvirex.norvirex.insights.adapter.GameChangingOversAdapterKt
import com.norvirex.norvirex.insights.adapter.MaidenOverinInningAdaperKt
import com.norvirex.norvirex.insights.adapter.PastMatchPlayerFaceOffAdapterKt
import com.norvirex.norvirex.insights.adapter.PastMatchTopBattersAdapter
import com.norvirex.norvirex.model.BestBatsmanInInningModel
import com.norvirex.norvirex.model.BestPartnershipModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GameChangingOversModel
import com.norvirex.norvirex.model.HighestRunInOverModel
import com.norvirex.norvirex.model.MaidenOverInInningModel
import com.norvirex.norvirex.model.MatchScoreModel
import com.norvirex.norvirex.model.PhasesOfPlayModel
import com.norvirex.norvirex.model.RunComparisionModel
import com.norvirex.norvirex.model.TopBatsman
import com.norvirex.norvirex.model.TopThreeBatsman
import com.norvirex.norvirex.scorecard.HeadToHeadPhasesAdapterKt
import com.norvirex.norvirex.scorecard.TeamHeadToHeadAdapterKt
import com.google.gson.Gson
import com.orhanobut.logger.Logger

class MatchBattingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter, NestedScrollView.OnScrollChangeListener, Tooltip.Callback {

    internal var matchId: Int=0
    internal lateinit var gson: Gson
    private var binding: FragmentMatchBattingInsightsBinding? = null
    private val FILTER_FACE_OFF = "filterFaceOff"
    private val FILTER_PHASE_OF_PLAY = "filterPhaseOfPlay"
    private val FILTER_GAME_CHANGING_OVER = "filterGameChangingOver"
    private val FILTER_TOP_BATTERS = "filterTopBatters"
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        binding = FragmentMatchBattingInsightsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    internal lateinit var shareView: View
    private var infoView: SquaredImageView? = null
    private var shareText: String? = null
    private var shareContentType: String? = null

    internal lateinit var bestPartnershipModel: BestPartnershipModel
    internal lateinit var bestBatsmanInInningModel: BestBatsmanInInningModel
    internal lateinit var maidenOverInInningModel: MaidenOverInInningModel
    internal lateinit var runComparisionModel: RunComparisionModel
    internal lateinit var highestRunInOverModel: HighestRunInOverModel
    var gameChangingOversModel: GameChangingOversModel? = null
    private var phasesOfPlayModel: PhasesOfPlayModel? = null
    private var matchScoreModel: MatchScoreModel? = null
    private var filterTypeModel: ArrayList<FilterModel>? = null
    private var tfRegular: Typeface? = null

    var maidenOverAdaperTeamA: MaidenOverinInningAdaperKt? = null
    var maidenOverAdaperTeamB: MaidenOverinInningAdaperKt? = null


    var headToHeadPhasesAdapterKt: HeadToHeadPhasesAdapterKt? = null
    private var gameChangingOversAdapterKt: GameChangingOversAdapterKt? = null


    var faceOffPlayersData: TopThreeBatsman? = null

    var pastMatchPlayerFaceOffAdapterKt: PastMatchPlayerFaceOffAdapterKt? = null
    var bestBatsmanAdapter: PastMatchTopBattersAdapter? = null

    /**
     * Every section starts with its first entry selected.
     */
    private var selectedPosRunComparison: Int? = 0
    private var selectedPosHighestRunOver: Int? = 0
    private var selectedPosGameChangingOver: Int? = 0
    private var selectedPosPhaseOfPlay: Int? = 0
    private var selectedPosFaceOff: Int? = 0
    private var selectedPosMaidenOver: Int? = 0
    private var selectedPosBestBatsman: Int? = 0
    private var selectedPosBestPartnership: Int? = 0


    private var startTime = 0L
    private var handler: Handler? = null
    fun startTimer() {

        // Repeated calls keep the earliest start time, so a second start never shortens the span
        // being measured.
        if (startTime == 0L)
            startTime = System.currentTimeMillis()
        Logger.d("timer--- Start")

    }

    fun resetTimer() {

        if (startTime > 0) {
            try {
                // Integer division drops the partial second, e.g. 2,750 ms gives 2.
                val spentSec = ((System.currentTimeMillis() - startTime) / 1000).toInt()
                Logger.d("timer--- Sec $spentSec")
                // Spans under one second round to 0 and are never logged.
                if (spentSec > 0) {
                    FirebaseHelper.getInstance(activity).logEvent(
                        "past_match_batting_insights_time_spent",
                        "timeSpent",
                        spentSec.toString()
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Cleared even when logging throws, so the next startTimer begins a fresh span and the
        // same span is never reported twice.
        startTime = 0L
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released with the view, and every later access goes through binding?., so
        // callbacks that arrive after this do nothing.
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initControls()
        initBarChart(binding?.chartRunComparision)
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {


        binding?.recyclerViewPhases?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The highlight moves to the tapped phase first, then the statements list below is
                // rebuilt from that phase's team head-to-head stats.
                headToHeadPhasesAdapterKt?.setSelectedPosition(position)
                headToHeadPhasesAdapterKt?.notifyDataSetChanged()
                // Each tap creates a new adapter rather than updating the old one.
                val teamHeadToHeadAdapter = TeamHeadToHeadAdapterKt(phasesOfPlayModel?.graphData!!.pastMatchHeadToHead?.get(position)?.teamHeadToHeadStats)
                binding?.recycleStatementPhasesOfPlay?.adapter = teamHeadToHeadAdapter
            }

        })


        binding?.recycleBestBatters?.addOnItemTouchListener(object : OnItemClickListener() {

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)

                // The element is read as nullable, so a null entry in the adapter data opens
                // nothing.
                val data = bestBatsmanAdapter?.data?.get(position) as TopBatsman?
                if (data!= null && view?.id == R.id.ivWagonWheel) {
                    val intent = Intent(
                        activity,
                        PlayerWagonWheelActivityKt::class.java
                    )
                    intent.putExtra("playerId", data.playerId)
                    intent.putExtra("playerName", data.playerName)
                    // The match id is sent along with the player, so the screen receives both the
                    // player and this match.
                    intent.putExtra("match_id", matchId)
                    intent.putExtra("cardType", "PAST_MATCH_BATTING_INSIGHTS")
                    startActivity(intent)
                }

            }
            // Plain row taps are deliberately left empty; only the icon reacts.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {


            }
        })


        // The checked id is not used; any change of selection redraws the whole face-off section.
        binding?.radioGroupFaceOff?.setOnCheckedChangeListener { radioGroup, checkedId ->
            setFaceOffPlayerData()
        }
        // As with face-off, any selection change redraws the game changing overs section.
        binding?.radioGroupGameChangingOvers?.setOnCheckedChangeListener { radioGroup, checkedId ->
            setGameChangingOversData()

        }


    }

    // Locked insight cards: tag 1 shows the premium unlock alert, anything else the premium user dialog
    private val onLockClickListener = View.OnClickListener { view ->
        val p = view.getTag(R.string.app_name) as Int
        if (p==1){
            val qualification = arrayListOf(
                "Paid Users"
            )

            val unlockPremium = UnlockPremiumAlert(requireActivity(), 0)
            unlockPremium.setUnlockMessage(qualification)
            unlockPremium.show()
        }else{
            FirebaseDialogManager.getInstance().premiumUserDialog(requireActivity())
        }

    }

}
