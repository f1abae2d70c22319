/*
 * Shows one team's bowlers for a match: a horizontal strip of players, and for the chosen player a
 * stats line, a wagon wheel, a performance-against-batsmen list and a ball-wise wickets list.
 * setData stores the match and team ids, builds the player strip and loads the first player;
 * tapping another player calls getAnalysisData again. Each response refills wagonWheelData,
 * performanceAgainst and ballWiseOut and redraws their views. The wagon wheel is drawn by
 * setWagonWheelData in two stages: first the inning and bowling-style filter that onApplyFilter
 * stores in the selectedFilter fields, then the run type picked from the legend. setData needs a
 * live view, so it must run between onCreateView and onDestroyView.
 */
package com.norvirex.norvirex.insights

import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMatchBowlerAnalysisBinding
import com.norvirex.norvirex.insights.adapter.BallWiseBoundaryPercentageAdapterKt
import com.norvirex.norvirex.insights.adapter.PlayerAnalysisAdapterKt
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TopBatsman
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.model.WagonWheelLegendsModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONObject

/**
 * Implements AnalysisFilterPlayer so the wagon wheel's inning and bowling-style filter choices
 * arrive through onApplyFilter.
 */
class MatchBowlerAnalysisFragmentKt:Fragment(),AnalysisFilterPlayer {

    /**
     * Set in onCreateView and cleared in onDestroyView; most uses go through ?. so late callbacks
     * do nothing once the view is gone, but setData and the reset-link underline use !! and need
     * it non-null.
     */
    var binding:FragmentMatchBowlerAnalysisBinding? = null
    /**
     * matchId and teamId stay 0 until setData runs, and both are sent with every stats request.
     */
    private var matchId = 0
    private var teamId = 0
    /**
     * Created only in setData; until then the player tap handler does nothing.
     */
    var adapter:PlayerAnalysisAdapterKt? = null
    var playerList: List<TopBatsman> = ArrayList()
    /**
     * Unfiltered wagon wheel entries from the latest response; setWagonWheelData filters from this
     * list each time it draws.
     */
    var wagonWheelData = ArrayList<WagonWheelDataItem>()
    var performanceAgainst:List<TitleValueModel> = ArrayList()
    var ballWiseOut:List<TitleValueModel> = ArrayList()

    private var selectedFilterWagonInning = 0  // 0 for all
    /**
     * Null when onApplyFilter receives a null bowling style, because of the ?.toInt() there.
     */
    private var selectedFilterWagonWheelBowlingStyle: Int? = -1     //-1 for all
    /**
     * Kept so setWagonLegends can remove the previous legend listener before adding a new one;
     * otherwise every reload would stack another listener and one tap would redraw several times.
     */
    private var wagonLegendClickListener: OnItemClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = FragmentMatchBowlerAnalysisBinding.inflate(inflater, container,false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initControl()
    }

    /**
     * Sets up the horizontal player strip; a tap marks the row as selected, redraws the strip and
     * loads that player's stats.
     */
    fun initControl() {
        val mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding?.recyclePlayer?.layoutManager = mLayoutManager
        binding?.recyclePlayer?.isNestedScrollingEnabled = false

        resources.getDimensionPixelSize(R.dimen.dp_3)

        binding?.recyclePlayer?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adptr: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (adapter != null) {
                    adapter!!.selectedIndex = position
                    adapter!!.notifyDataSetChanged()
                    // The adapter was built from a List<TopBatsman> in setData, so each item can
                    // be cast back.
                    getAnalysisData(adapter!!.data[position] as TopBatsman)
                }
            }
        })
    }

    /**
     * The filter icon turns white only for the "no filter" pair (inning 0 and bowling style "-1",
     * case-insensitive), otherwise orange; for example inning 2 with style "-1" gives 1, so the
     * icon is orange.
     */
    override fun onApplyFilter(inningId: Int?, bowlingStyle: String?, bowlId: String?, type: String?, note: SpannableString?) {
        binding?.ivFilterWagonWheel?.let {
            checkIsFilterApplied(it, if (inningId != null && inningId == 0 && bowlingStyle.equals("-1", true)) 0 else 1)
        }

        // inningId must be non-null here, or !! throws.
        selectedFilterWagonInning = inningId!!
        // bowlingStyle must be null or a numeric string, since toInt throws NumberFormatException
        // on anything else.
        selectedFilterWagonWheelBowlingStyle = bowlingStyle?.toInt()

        // Redraws with -1, so any legend run-type selection is dropped while the new inning and
        // style filters apply.
        setWagonWheelData(-1)
    }

    /**
     * Tints the icon orange for null or any non-zero value, and white only for exactly 0;
     * requireActivity needs the fragment to be attached.
     */
    fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilter: Int?) {
        if (selectedFilter == null || selectedFilter != 0) {
            imageView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.orange), PorterDuff.Mode.SRC_IN)
        } else {
            imageView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white), PorterDuff.Mode.SRC_IN)
        }
    }


    /**
     * Updates the name and style header at once and clears the last-five-matches line, then
     * fetches the player's bowling analysis; a null player is sent as id -1.
     */
    fun getAnalysisData(data: TopBatsman?) {
        binding?.tvPlayerName?.text = data?.playerName
        // For example, a style of "Right-arm fast" shows as "(Right-arm fast)", and a null or
        // empty style shows nothing.
        binding?.tvPlayerStyle?.text = if (data?.bowlingStyle.isNullOrEmpty()) "" else "(" + (data?.bowlingStyle ?: "") + ")"
        binding?.tvLastFiveMatch?.text = ""

        ApiCallManager.enqueue("get-analyse-batsman-player-stats",
            NorviRex.apiClient.getBowlerAnalysisDataPLayer(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                data?.playerId ?: -1,
                matchId,
                teamId
            ),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        // The response can arrive after the fragment is detached, and getString
                        // would then throw, so it is dropped.
                        if (!isAdded) { return }

                        // Errors are only logged, so the lists from the previous player stay on
                        // screen.
                        if (err != null) {
                            Logger.d("err "+err)
                            return
                        }

                        val jsonObjectAllData: JSONObject? = response?.jsonObject
                        val g = Gson()

                        Logger.d("get-analyse-batsman-player-stats "+jsonObjectAllData)


                        // Joins the entries as "title: value | title: value". For example, two
                        // entries Wkts/3 and Econ/6.5 give "Wkts: 3 | Econ: 6.5". A missing or
                        // empty array leaves the empty text set earlier.
                        val last5Matches = jsonObjectAllData?.optJSONArray("last_5_matches_data")
                        if (last5Matches != null && last5Matches.length() > 0) {
                            var last5MatchesData = ""
                            var tempObj: JSONObject? = null
                            for (i in 0 until last5Matches.length()) {
                                tempObj  = last5Matches.optJSONObject(i)
                                last5MatchesData = if (last5MatchesData.isEmpty()) {
                                    tempObj.optString("title") + ": " + tempObj.optString("value")
                                } else {
                                    "$last5MatchesData | " + tempObj.optString("title") + ": " + tempObj.optString("value")
                                }
                            }
                            binding?.tvLastFiveMatch?.text = getString(R.string.last_five_matches, last5MatchesData)
                        }


                        //// Wagon Wheel view initialization
                        val wagonwheelJsonArray= jsonObjectAllData?.optJSONArray("wagon_wheel_data")
                        val wagonWheelListType = object : TypeToken<ArrayList<WagonWheelDataItem>>() {}.type
                        // A missing array becomes the string "null", which Gson parses to null, so
                        // the ?: fallback leaves an empty list instead of the old player's data.
                        wagonWheelData = g.fromJson<ArrayList<WagonWheelDataItem>>(wagonwheelJsonArray.toString(), wagonWheelListType) ?: ArrayList()
                        setWagonWheelPlayerData()

                        //// Performance Against view Initialisation
                        val jsonArrayPerformance= jsonObjectAllData?.optJSONArray("performance_against_batsman_data")
                        val perfType = object : TypeToken<ArrayList<TitleValueModel>>() {}.type
                        performanceAgainst = g.fromJson<ArrayList<TitleValueModel>>(jsonArrayPerformance.toString(), perfType) ?: ArrayList()

                        // Skips all list updates if the view was destroyed while the request was
                        // pending.
                        binding?.let { lay ->
                            if (performanceAgainst.size > 0) {
                                binding?.rvPerformanceAgainstBatsmen?.visibility = View.VISIBLE
                                binding?.tvPerformanceTitle?.visibility = View.VISIBLE

                                // The same adapter class serves both lists; the last argument
                                // picks the row mode.
                                val performanceAgainstBatsman = BallWiseBoundaryPercentageAdapterKt(R.layout.raw_performance_against_batsman, performanceAgainst, BallWiseBoundaryPercentageAdapterKt.PERFORMANCE_AGAINST_BATSMAN)

                                lay.rvPerformanceAgainstBatsmen.adapter = performanceAgainstBatsman
                                lay.tvPerformanceTitle.text = getString(R.string.performanse_against_batsman)
                            } else {
                                lay.rvPerformanceAgainstBatsmen.visibility = View.GONE
                                lay.tvPerformanceTitle.visibility = View.GONE
                            }

                            val jsonArrayBallOuts= jsonObjectAllData?.optJSONArray("ball_wise_wickets_data")

                            val listType = object : TypeToken<ArrayList<TitleValueModel>>() {}.type
                            ballWiseOut = g.fromJson<ArrayList<TitleValueModel>>(jsonArrayBallOuts.toString(), listType) ?: ArrayList()

                            if (ballWiseOut.size > 0) {
                                lay.rvBallWiseOutPercentage.visibility = View.VISIBLE
                                lay.tvBallWiseOutPercentage.visibility = View.VISIBLE

                                // The ball-wise wickets list reuses the boundary row layout with
                                // the BALL_WISE_OUT mode.
                                val  wagonWheelBoundariesAdapter = BallWiseBoundaryPercentageAdapterKt(R.layout.raw_ball_wise_boundary, ballWiseOut, BallWiseBoundaryPercentageAdapterKt.BALL_WISE_OUT)
                                lay.rvBallWiseOutPercentage.adapter = wagonWheelBoundariesAdapter
                                lay.tvBallWiseOutPercentage.text = getString(R.string.ball_wise_wicket)
                            } else {
                                lay.rvBallWiseOutPercentage.visibility = View.GONE
                                lay.tvBallWiseOutPercentage.visibility = View.GONE
                            }
                        }
                    }
                }
            )
        }

    /**
     * Does nothing for an empty list, so the previous adapter and stats stay; otherwise it selects
     * the first player by loading its stats.
     */
    fun setData(plasyer: List<TopBatsman>, matchId: Int, teamId: Int) {
        this.matchId = matchId
        this.teamId = teamId

        if (plasyer.isNotEmpty()) {
            playerList = plasyer
            adapter = PlayerAnalysisAdapterKt(requireActivity(), R.layout.raw_player_photo, plasyer)
            // Throws if called before onCreateView or after onDestroyView, because of the !! on
            // the view.
            binding?.recyclePlayer!!.adapter = adapter

            getAnalysisData(plasyer[0])
        }
    }

    /**
     * Shows the empty view when there are no entries, or when every entry has both degree and
     * percentage "0" or both empty. For example, entries ("0","0") and ("","") count as empty,
     * while ("45","0") is usable; wagonDegrees and wagonPercentage must be non-null because of !!.
     */
    fun setWagonWheelPlayerData() {
        binding?.let {
            if(wagonWheelData.isNotEmpty()) {
                // true when no entry has a usable degree/percentage
                val isZeroData = wagonWheelData.none { item ->
                    (item.wagonDegrees!!.equals("0", true) && item.wagonPercentage!!.equals("0", true)).not() &&
                            (!Utils.isEmptyString(item.wagonDegrees) || !Utils.isEmptyString(item.wagonPercentage))
                }

                if (isZeroData) {
                    it.rawWagonWheel?.layEmptyView?.visibility = View.VISIBLE
                    it.rawWagonWheel?.ivGround?.setDrawDataAll(ArrayList())
                    it.rawWagonWheel?.recycleWagonLegend?.visibility = View.GONE
                    it.rawWagonWheel?.ivGround?.clearWagonData()
                    it.rawWagonWheel?.rtlWagonNote?.visibility = View.GONE
                    return
                }

                // Draws unfiltered by run type now and again after 500 ms; the delayed call
                // returns early if the fragment has been detached by then.
                if (isAdded) {
                    binding?.rawWagonWheel?.layEmptyView?.visibility = View.GONE
                    setWagonLegends()
                    setWagonWheelData(-1)

                    Handler().postDelayed({
                        setWagonWheelData(-1)
                    }, 500)

                    // Reset redraws with -1, which clears the legend selection but keeps the
                    // inning and style filter.
                    binding?.rawWagonWheel?.tvWagonWheelReset?.setOnClickListener {
                        setWagonWheelData(-1)
                    }
                }
            } else {
                binding?.rawWagonWheel?.layEmptyView?.visibility = View.VISIBLE
                binding?.rawWagonWheel?.ivGround?.setDrawDataAll(ArrayList())
                binding?.rawWagonWheel?.recycleWagonLegend?.visibility = View.GONE
                binding?.rawWagonWheel?.ivGround?.clearWagonData()
                binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.GONE
            }
        }
    }

    /**
     * Rebuilds the legend row on each load and swaps in a new touch listener; a tap passes the
     * legend's value as the run type, for example "4's" gives 4, and a null value gives -1 (show
     * all).
     */
    fun setWagonLegends() {
        binding?.let {
            it.rawWagonWheel?.recycleWagonLegend?.visibility = View.VISIBLE
            it.rawWagonWheel?.recycleWagonLegend?.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            it.rawWagonWheel?.recycleWagonLegend?.isNestedScrollingEnabled = false

            val wagonLegendAdapter = WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, getWagonWheelLegendList())
            it.rawWagonWheel?.recycleWagonLegend?.adapter = wagonLegendAdapter

            wagonLegendClickListener?.let { old -> it.rawWagonWheel?.recycleWagonLegend?.removeOnItemTouchListener(old) }
            wagonLegendClickListener = object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                    if (adapter.data[position] is WagonWheelLegendsModel) {
                        adapter.data[position].let {
                            val data = it as WagonWheelLegendsModel
                            setWagonWheelData(data.value?.toInt() ?: (-1))
                        }
                    }
                }
            }
            it.rawWagonWheel?.recycleWagonLegend?.addOnItemTouchListener(wagonLegendClickListener!!)
        }
    }

    /**
     * The second argument of each entry is the run type that setWagonWheelData matches: 7 for
     * outs, 0 for dots, and 1, 2, 4 and 6 for runs.
     */
    fun getWagonWheelLegendList(): List<WagonWheelLegendsModel> {
        val wagonWheelLegendsLis = arrayListOf<WagonWheelLegendsModel>()
        wagonWheelLegendsLis.add(WagonWheelLegendsModel("Out", "7", "#f37338","#FFFFFF"))
        wagonWheelLegendsLis.add(WagonWheelLegendsModel("Dots", "0", "#FFFFFF","#2A373F"))
        wagonWheelLegendsLis.add(WagonWheelLegendsModel("1's", "1", "#00719C","#FFFFFF"))
        wagonWheelLegendsLis.add(WagonWheelLegendsModel("2's", "2", "#E5B344","#FFFFFF"))
        wagonWheelLegendsLis.add(WagonWheelLegendsModel("4's", "4", "#AD56A4","#FFFFFF"))
        wagonWheelLegendsLis.add(WagonWheelLegendsModel("6's", "6", "#E04B35","#FFFFFF"))
        return wagonWheelLegendsLis
    }

    /**
     * runType -1 skips the run-type stage and draws every entry that passed the inning and style
     * filter, with the note hidden.
     */
    fun setWagonWheelData(runType: Int) {
        if (!isAdded) { return }

        var tempWagonWheelData = ArrayList<WagonWheelDataItem>()
        // With no filter, tempWagonWheelData is the same list object as wagonWheelData, not a
        // copy.
        if (selectedFilterWagonInning == 0 && selectedFilterWagonWheelBowlingStyle == -1) { //show all data
            tempWagonWheelData = wagonWheelData
        } else {
            for (i in wagonWheelData.indices) {
                when {
                    selectedFilterWagonInning == 0 && selectedFilterWagonWheelBowlingStyle == -1 -> {
                        tempWagonWheelData.add(wagonWheelData[i])  //show all data
                    }
                    // When both inning and style are positive, an entry needs a matching inning
                    // and a bowlingTypeId whose string equals the style, for example 3 and "3".
                    selectedFilterWagonInning > 0 && selectedFilterWagonWheelBowlingStyle!! > 0 -> {
                        if (wagonWheelData[i].inning == null || wagonWheelData[i].inning != selectedFilterWagonInning) {
                            continue
                        }

                        if (wagonWheelData[i].bowlingTypeId.toString().equals(selectedFilterWagonWheelBowlingStyle.toString(), true)) {
                            tempWagonWheelData.add(wagonWheelData[i]) //do filter
                        }
                    }

                    // Reached only when the inning is 0 or below, so only the bowling style is
                    // matched.
                    selectedFilterWagonWheelBowlingStyle!! > 0 -> {
                        if (wagonWheelData[i].bowlingTypeId.toString().equals(selectedFilterWagonWheelBowlingStyle.toString(), true)) {
                            tempWagonWheelData.add(wagonWheelData[i]) //do filter
                        }
                    }

                    (wagonWheelData[i].inning == null || wagonWheelData[i].inning != selectedFilterWagonInning) && selectedFilterWagonInning != 0 -> {
                        // Style filter off and a specific inning set: entries from other innings
                        // are skipped. For example, with inning 2 and style -1, an inning-1 entry
                        // is dropped and an inning-2 entry is kept.
                        continue
                    }

                    else -> { tempWagonWheelData.add(wagonWheelData[i]) } //do filter
                }
            }
        }


        ////////////////// as per legends click...
        if (runType >= 0) {
            val wagonWheelDataNew = java.util.ArrayList<WagonWheelDataItem>()
            for (i in 0 until tempWagonWheelData.size) {
                val data = tempWagonWheelData[i]

                // empty data entry check
                if ((data.wagonDegrees!!.equals("0", true) && data.wagonPercentage!!.equals("0", true)) || (Utils.isEmptyString(data.wagonDegrees) && Utils.isEmptyString(data.wagonPercentage))) {
                    // Uses the same emptiness test as isZeroData, so entries without a position
                    // are never counted for a run type.
                    continue
                }

                // An out is counted whatever runs the ball scored.
                if (runType == 7 && data.isOut != null && data.isOut == 1) { //only out
                    wagonWheelDataNew.add(data)
                    continue
                }

                // A dot needs both run and extraRun to be 0, so a ball that gave extras is not a
                // dot.
                if (runType == 0 && data.run != null && data.run == 0 && data.extraRun != null && data.extraRun == 0) { //only dots
                    wagonWheelDataNew.add(data)
                    continue
                }

                // A single is either one run off the bat or one extra run.
                if (runType == 1) { //only 1's
                    if (data.run != null && data.run == 1) {
                        wagonWheelDataNew.add(data)
                        continue
                    } else if (data.extraRun != null && data.extraRun == 1) {
                        wagonWheelDataNew.add(data)
                        continue
                    }
                }

                if (runType == 4) { //only 4's
                    // isBoundary must be 1, so four runs taken by running are not counted as a
                    // four.
                    if ((data.run == 4 || data.extraRun == 4) && data.isBoundary != null && data.isBoundary == 1) {
                        wagonWheelDataNew.add(data)
                        continue
                    }
                }

                if (runType == 6) { //only 6's
                    if ((data.run == 6 || data.extraRun == 6) && data.isBoundary != null && data.isBoundary == 1) {
                        wagonWheelDataNew.add(data)
                        continue
                    }
                }

                // Needs non-null run and extraRun. It skips entries where both are 1 or less;
                // otherwise only non-boundary entries count. For example, run 3, extra 0,
                // isBoundary 0 is included in the 2's.
                if (runType == 2) { //only 2's
                    if (data.run!! <= 1 && data.extraRun!! <= 1) {
                        // ignore
                    } else if (data.isBoundary != null && data.isBoundary == 0){
                        wagonWheelDataNew.add(data)
                    }
                }
            }

            // Percentages by runs are turned off only for the outs view.
            if (runType == 7) {
                binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(false)
            } else {
                binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
            }
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(wagonWheelDataNew)
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.VISIBLE
            // Underlines the reset link each time a run type is selected.
            binding?.rawWagonWheel?.tvWagonWheelReset?.paintFlags = binding?.rawWagonWheel?.tvWagonWheelReset?.paintFlags!! or Paint.UNDERLINE_TEXT_FLAG
            // The label from getRunType, then " : " and the number of matching entries; for
            // example 5 fours give the fours label followed by " : 5".
            binding?.rawWagonWheel?.tvShotsCount?.text = getRunType(runType) + " : " + wagonWheelDataNew.size
        } else {
            binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(tempWagonWheelData)
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.GONE
            binding?.rawWagonWheel?.tvShotsCount?.text = ""
        }
    }

    /**
     * Maps a legend run type to its label; any other value gives an empty string.
     */
    fun getRunType(run: Int) = when (run) {
        0 -> getString(R.string.zeores)
        1 -> getString(R.string.singles)
        2 -> getString(R.string._2s)
        4 -> getString(R.string.fours_label)
        6 -> getString(R.string.sixes)
        7 -> getString(R.string.outs)
        else -> ""
    }

    /**
     * These accessors return null before onCreateView and after onDestroyView.
     */
    fun getPlayerNameView(): View? = binding?.layPlayerName
    fun getWagonView(): View? = binding?.rawWagonWheel?.ivGround
    fun getSpaceVsSpinView(): View? = binding?.laySpaceVsSpin
    fun getBowlingOptionView(): View? = binding?.layBowlingOptions
}
