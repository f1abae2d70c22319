/*
 * Shows batting analysis for one player picked from a horizontal player strip: name and hand, a
 * last-five-matches line, a wagon wheel, a spin-versus-pace table and a bowling-options grid with
 * legend. setData stores the match and team ids, attaches the player adapter and loads the first
 * player. Each player tap calls getAnalysisData, which enqueues one API call; its response is
 * parsed with Gson into the public list fields and the sections are shown or hidden. The wagon
 * wheel is redrawn by setWagonWheelData from shared filter state: onApplyFilter sets the inning
 * and bowling style, and legend taps pick a run type.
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
import androidx.recyclerview.widget.GridLayoutManager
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
import com.norvirex.norvirex.databinding.FragmentMatchBatsmanAnalysisBinding
import com.norvirex.norvirex.insights.adapter.BattingPerformanceAgainstAdapterKt
import com.norvirex.norvirex.insights.adapter.BowlingOptionsPreMatchAdapterKt
import com.norvirex.norvirex.insights.adapter.PlayerAnalysisAdapterKt
import com.norvirex.norvirex.insights.adapter.TitleValueLegendAdapterKt
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.model.BattingPerformanceAgainstData
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TopBatsman
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.model.WagonWheelLegendsModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import java.util.ArrayList

class MatchBatsmanAnalysisFragmentKt:Fragment(),AnalysisFilterPlayer {
    private var matchId: Int = 0
    private var teamId: Int = 0
    /**
     * Player strip adapter, readable from outside but replaced only by setData; its selectedIndex
     * is moved on each tap.
     */
    var adapter: PlayerAnalysisAdapterKt? = null
        private set
    private var binding: FragmentMatchBatsmanAnalysisBinding? = null
    /**
     * Inning filter for the wagon wheel, where 0 means every inning.
     */
    private var selectedFilterWagonInning = 0
    var wagonWheelData: ArrayList<WagonWheelDataItem> = ArrayList()
    var spaceVsSpin: List<BattingPerformanceAgainstData> = ArrayList()
    var bowlingOptions: List<PlayerDataItem> = ArrayList()
    var bowlingOptionsLegend: List<TitleValueModel> = ArrayList()
    /**
     * Bowling style filter, where -1 means no style filter; it is parsed from the string passed to
     * onApplyFilter.
     */
    private var selectedFilterWagonWheelBowlingStyle: Int? = -1
    private var playerList: List<TopBatsman>? =null
    /**
     * Kept so setWagonLegends can remove the previous touch listener before adding a new one.
     */
    private var wagonLegendClickListener: OnItemClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is nulled again in onDestroyView, so every later access goes through safe
        // calls and quietly does nothing without a view.
        binding = FragmentMatchBatsmanAnalysisBinding.inflate(inflater,container,false)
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

    fun initControl() {
        // Without a view there are no recyclers to configure.
        if(binding == null) return
        binding?.rvPerformanceAgainst?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding?.rvBowlingOptions?.layoutManager = GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false)
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding?.recyclePlayer?.layoutManager = linearLayoutManager
        binding?.recyclePlayer?.isNestedScrollingEnabled = false

        val innerMargin = resources.getDimensionPixelSize(R.dimen.dp_3)
        // A tap marks the tapped photo as selected, redraws the strip and loads that player's
        // analysis; the item at the position is cast to TopBatsman.
        binding?.recyclePlayer?.addOnItemTouchListener(object : OnItemClickListener() {

            override fun onSimpleItemClick(adptr: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (adapter != null) {
                    adapter?.selectedIndex = position
                    adapter?.notifyDataSetChanged()
                    getAnalysisData(adapter!!.data[position] as TopBatsman)
                }
            }
        })
    }

    override fun onApplyFilter(inningId: Int?, bowlingStyle: String?, bowlId: String?, type: String?, note: SpannableString?) {
        binding?.apply {
            // The filter icon is white when the filter is cleared (inning 0 and style "-1") and
            // orange otherwise, e.g. inning 2 with style "-1" gives orange.
            ivFilterWagonWheel?.let { filter->
                var isClearFilter=0
                if ((inningId==0 && bowlingStyle.equals("-1",true)))
                    isClearFilter = 0
                else
                    isClearFilter=1
                checkIsFilterApplied(filter,isClearFilter)
            }
        }
        // inningId must not be null here.
        selectedFilterWagonInning = inningId!!
        // bowlingStyle must be numeric text or null, or toInt throws. A null value is stored
        // as -1.
        selectedFilterWagonWheelBowlingStyle = bowlingStyle?.toInt() ?: -1
        // Passing -1 redraws with no run-type filter, so any legend choice made earlier is dropped
        // when a filter is applied.
        setWagonWheelData(-1)
    }
    /**
     * 0 gives a white tint; any other value, null included, gives orange. requireActivity throws
     * if the fragment is not attached.
     */
    fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilter: Int?) {
        if (selectedFilter?.equals(0) == true) {
            imageView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white), PorterDuff.Mode.SRC_IN)
        } else {
            imageView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.orange), PorterDuff.Mode.SRC_IN)
        }
    }
    /**
     * Header texts are set at once, and the last-five line is cleared before the request, so it
     * stays empty when the response has no matches or fails. A missing player or id is sent as -1.
     */
    fun getAnalysisData(topBatsman: TopBatsman?) {
        binding?.tvPlayerName?.text = topBatsman?.playerName
        // A hand value X is shown as "(X)"; null or empty shows nothing.
        binding?.tvPlayerStyle?.text = if (topBatsman?.battingHand.isNullOrEmpty()) "" else "(${topBatsman?.battingHand.toString()})"
        binding?.tvLastFiveMatch?.text = ""
        ApiCallManager.enqueue("get-analyse-batsman-player-stats", NorviRex.apiClient.getBatsmanAnalysisDataPLayer(Utils.udid(activity), NorviRex.getApp().accessToken,topBatsman?.playerId?:-1,matchId,teamId), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The response can arrive after the fragment is detached; getString and the views
                // need it attached.
                if(!isAdded) return
                // Errors are only logged, so the sections keep whatever the previous player
                // showed.
                if (err!=null) {
                    Logger.d("err $err")
                    return
                }
                val jsonObject = response?.jsonObject
                val gson = Gson()
                val lastFiveMatch = jsonObject?.optJSONArray("last_5_matches_data")
                Logger.d("get-analyse-batsman-player-stats $jsonObject")
                // Entries are joined as "title: value" with " | ", e.g. titles A and B with values
                // 12 and 4 give "A: 12 | B: 4".
                if (lastFiveMatch != null && lastFiveMatch.length() > 0) {
                    val length = lastFiveMatch.length()
                    var value = ""
                    for (id in 0 until length) {
                        val matchData = (lastFiveMatch.optJSONObject(id))
                        if (value.isEmpty())
                            value = matchData.optString("title") + ": " + matchData.optString("value")
                        else
                            value += " | " + matchData.optString("title") + ": " + matchData.optString("value")
                    }
                    binding?.tvLastFiveMatch?.text = getString(R.string.last_five_matches,value)
                }
                val wagonWheelDataPlayer = jsonObject?.optJSONArray("wagon_wheel_data")
                val typeListWagon = object : TypeToken<ArrayList<WagonWheelDataItem>>() {}.type
                // A missing array becomes the text "null", which Gson parses to null, so the field
                // falls back to an empty list.
                wagonWheelData = gson.fromJson<ArrayList<WagonWheelDataItem>>("$wagonWheelDataPlayer", typeListWagon) ?: ArrayList()
                // Drawn only after wagonWheelData has been replaced, since the drawing reads that
                // field.
                setWagonWheelPlayerData()
                val spinPaceData = jsonObject?.optJSONArray("spin_pace_data")
                val typeListSpace = object : TypeToken<ArrayList<BattingPerformanceAgainstData>>() {}.type
                spaceVsSpin = gson.fromJson<List<BattingPerformanceAgainstData>>("$spinPaceData", typeListSpace) ?: ArrayList()
                // The spin-versus-pace section is shown only when the parsed list has rows.
                if (spaceVsSpin.isNotEmpty()) {
                    binding?.apply {
                        rvPerformanceAgainst.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        rvPerformanceAgainst.visibility = View.VISIBLE
                        tvPerformanceTitle.visibility = View.VISIBLE
                        val batsmanPerformanceAgainstAdapter = BattingPerformanceAgainstAdapterKt(R.layout.raw_batting_performance_againts, spaceVsSpin)
                        rvPerformanceAgainst.adapter = batsmanPerformanceAgainstAdapter
                        tvPerformanceTitle.text = getString(R.string.spin_vs_pace)
                    }
                } else {
                    binding?.rvPerformanceAgainst?.visibility = View.GONE
                    binding?.tvPerformanceTitle?.visibility = View.GONE
                }

                val bowlingDataOptions = jsonObject?.optJSONArray("bowling_option_data")
                val typeListOptions = object : TypeToken<ArrayList<PlayerDataItem>>() {}.type
                bowlingOptions = gson.fromJson<List<PlayerDataItem>>("$bowlingDataOptions", typeListOptions) ?: ArrayList()
                val bowlingOptionsData = jsonObject?.optJSONArray("option_config")
                val typeListOptionsLegend = object : TypeToken<ArrayList<TitleValueModel>>() {}.type
                // The legend is parsed on its own; whether it shows depends only on
                // bowlingOptions, so an empty legend can appear beside a filled grid.
                bowlingOptionsLegend = gson.fromJson<List<TitleValueModel>>("$bowlingOptionsData", typeListOptionsLegend) ?: ArrayList()
                if (bowlingOptions.isNotEmpty()) {
                    binding?.apply {
                        rvBowlingOptions.layoutManager = GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false)
                        rvBowlingOptions.visibility = View.VISIBLE
                        recycleBowlingOptionsLegend.visibility = View.VISIBLE
                        tvBowlingOptions.visibility = View.VISIBLE
                        val bowlingOptionsAdapter = BowlingOptionsPreMatchAdapterKt(R.layout.raw_bowling_options, bowlingOptions)
                        rvBowlingOptions.adapter = bowlingOptionsAdapter
                        tvBowlingOptions.text = getString(R.string.bowling_options_title)

                        recycleBowlingOptionsLegend.isNestedScrollingEnabled = false
                        recycleBowlingOptionsLegend.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                        val bottingLegendAdapter = TitleValueLegendAdapterKt(R.layout.raw_player_legend, bowlingOptionsLegend)
                        recycleBowlingOptionsLegend.adapter = bottingLegendAdapter
                    }
                } else {
                    binding?.apply {
                        rvBowlingOptions.visibility = View.GONE
                        tvBowlingOptions.visibility = View.GONE
                        recycleBowlingOptionsLegend.visibility = View.GONE
                    }
                }
            }

        })
    }

    /**
     * requireActivity needs the fragment attached. If the view is not created yet the adapter is
     * stored but not attached to the strip. An empty list leaves the analysis sections unchanged.
     */
    fun setData(plasyer: List<TopBatsman>, matchId: Int, teamId: Int) {
        this.playerList = plasyer
        this.matchId = matchId
        this.teamId = teamId

        adapter = PlayerAnalysisAdapterKt(requireActivity(),R.layout.raw_player_photo,plasyer)

        binding?.recyclePlayer?.adapter = adapter
        if(plasyer.isNotEmpty()){
            // The first player is loaded automatically.
            getAnalysisData(plasyer[0])
        }
    }

    fun setWagonWheelPlayerData() {
        // Data counts as drawable unless every item has degrees and percentage both "0" or both
        // empty; e.g. items ("0","0") and ("45","20") still draw.
        if(wagonWheelData.isNotEmpty() && !wagonWheelData.all { (it.wagonDegrees!!.equals("0",true) && it.wagonPercentage!!.equals("0",true)) ||(Utils.isEmptyString(it.wagonDegrees) && Utils.isEmptyString(it.wagonPercentage)) }){
            if (isAdded) {
                binding?.rawWagonWheel?.layEmptyView?.visibility = View.GONE
                setWagonLegends()
                // Draws now and again after 500 ms; setWagonWheelData checks isAdded, so the
                // delayed call does nothing once detached.
                setWagonWheelData(-1)
                Handler().postDelayed({
                    setWagonWheelData(-1)
                }, 500)
                // The reset link returns to the unfiltered run view.
                binding?.rawWagonWheel?.tvWagonWheelReset?.setOnClickListener {
                    setWagonWheelData(-1)
                }
            }
            return
        }
        // Empty state: the empty view is shown, the drawing and legend are cleared and the
        // run-type note is hidden.
        binding?.rawWagonWheel?.apply {
            layEmptyView.visibility = View.VISIBLE
            ivGround.setDrawDataAll(ArrayList())
            recycleWagonLegend.visibility = View.GONE
            ivGround.clearWagonData()
            rtlWagonNote.visibility = View.GONE
        }
    }

    fun setWagonLegends() {

        binding?.apply {
            rawWagonWheel.apply {
                recycleWagonLegend.visibility = View.VISIBLE
                recycleWagonLegend.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                recycleWagonLegend.isNestedScrollingEnabled = false
                val wagonWheelLegendsAdapter = WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, getWagonWheelLegendList())
                recycleWagonLegend.adapter = wagonWheelLegendsAdapter
                // setWagonLegends runs on every player load, so the old listener is removed first;
                // otherwise one tap would trigger one redraw per loaded player.
                wagonLegendClickListener?.let { recycleWagonLegend.removeOnItemTouchListener(it) }
                wagonLegendClickListener = object : OnItemClickListener() {

                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        // The legend item's value string becomes the run type, e.g. "4" selects
                        // fours; a missing value gives -1, the unfiltered view.
                        when (val item = adapter.data[position]) {
                            null -> {
                            }
                            is WagonWheelLegendsModel -> {
                                setWagonWheelData(item.value?.toInt() ?: -1)
                            }
                        }
                    }
                }
                recycleWagonLegend.addOnItemTouchListener(wagonLegendClickListener!!)
            }
        }
    }

    /**
     * Each value is a run-type code read by setWagonWheelData and getRunType, with 7 meaning outs
     * and 0 to 6 meaning run counts.
     */
    fun getWagonWheelLegendList(): List<WagonWheelLegendsModel> {
        return ArrayList<WagonWheelLegendsModel>().apply {
            add(WagonWheelLegendsModel(title = "Out", value = "7", itemColor = "#f37338", fontColor = "#FFFFFF"))
            add(WagonWheelLegendsModel(title = "Dots", value = "0", itemColor = "#FFFFFF", fontColor = "#2A373F"))
            add(WagonWheelLegendsModel(title = "1's", value = "1", itemColor = "#00719C", fontColor = "#FFFFFF"))
            add(WagonWheelLegendsModel(title = "2's", value = "2", itemColor = "#E5B344", fontColor = "#FFFFFF"))
            add(WagonWheelLegendsModel(title = "4's", value = "4", itemColor = "#AD56A4", fontColor = "#FFFFFF"))
            add(WagonWheelLegendsModel(title = "6's", value = "6", itemColor = "#E04B35", fontColor = "#FFFFFF"))
        }
    }
    /**
     * Works in two stages. Items are first filtered by inning and bowling style. For runType 0 or
     * more they are then filtered by run kind and items without a position are dropped; -1 draws
     * the first-stage list as is.
     */
    fun setWagonWheelData(runType: Int) {
        if(!isAdded) return
        var list: ArrayList<WagonWheelDataItem> = ArrayList()
        // With no filters the list is the same object as wagonWheelData.
        if (selectedFilterWagonInning == 0 && selectedFilterWagonWheelBowlingStyle == -1) {
            list = wagonWheelData
        }else if (wagonWheelData.isNotEmpty()) {
            for (i in 0 until wagonWheelData.size) {
                if (selectedFilterWagonInning == 0 && selectedFilterWagonWheelBowlingStyle == -1) {
                    list.add(wagonWheelData[i])
                } else if (selectedFilterWagonInning > 0 && selectedFilterWagonWheelBowlingStyle!! > 0) {
                    if (wagonWheelData[i].inning == selectedFilterWagonInning) {
                        if(wagonWheelData[i].bowlingTypeId.toString().equals(selectedFilterWagonWheelBowlingStyle.toString(), true))
                            list.add(wagonWheelData[i])
                    }
                } else if (selectedFilterWagonWheelBowlingStyle!! > 0) {
                    if(wagonWheelData[i].bowlingTypeId.toString().equals(selectedFilterWagonWheelBowlingStyle.toString(), true))
                        list.add(wagonWheelData[i])
                } else {
                    if(wagonWheelData[i].inning == selectedFilterWagonInning || selectedFilterWagonInning == 0)
                        list.add(wagonWheelData[i])
                }
            }
        }
        if (runType >= 0) {
            val wagonWheelList: ArrayList<WagonWheelDataItem> = ArrayList()
            for (i in 0 until list.size) {
                // Items whose degrees and percentage are both "0" or both empty have no position
                // on the ground and are skipped.
                if (list[i].wagonDegrees!!.equals("0", true) && list[i].wagonPercentage!!.equals("0", true)) {
                } else if (Utils.isEmptyString(list[i].wagonDegrees) && Utils.isEmptyString(list[i].wagonPercentage)) {
                } else {
                    // An item joins at most one kind; the checks use run or extraRun, so a ball
                    // counts by either value.
                    if (runType == 7 && list[i].isOut == 1) { //wicket
                        wagonWheelList.add(list[i])
                    } else if (runType == 0 && list[i].run == 0 && list[i].extraRun == 0) { //dots
                        wagonWheelList.add(list[i])
                    } else if (runType == 1 && (list[i].run == 1 || list[i].extraRun == 1)) { //singles
                        wagonWheelList.add(list[i])
                    } else if (runType == 4 && ((list[i].run == 4 || list[i].extraRun == 4) && list[i].isBoundary == 1)) { //fours
                        wagonWheelList.add(list[i])
                    } else if (runType == 6 && ((list[i].run == 6 || list[i].extraRun == 6) && list[i].isBoundary == 1)) {//six
                        wagonWheelList.add(list[i])
                    } else if (runType == 2 && ((list[i].run!! > 1 || list[i].extraRun!! > 1) && list[i].isBoundary == 0)) { //2's
                        wagonWheelList.add(list[i])
                    }
                }
            }
            // For outs the ground view is told not to show percentages by runs; every other run
            // type shows them.
            if (runType == 7)
                binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(false)
            else
                binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(wagonWheelList)
            binding?.rawWagonWheel?.apply {
                rtlWagonNote.visibility = View.VISIBLE
                tvWagonWheelReset.paintFlags = tvWagonWheelReset.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                // Shows the kind label and the count of drawn items, e.g. the fours label with 5
                // matches gives "<label> : 5".
                tvShotsCount.text = "${getRunType(runType)} : ${wagonWheelList.size}"
            }
        } else {
            // Unfiltered view: percentages by runs are shown and the run-type note is hidden and
            // blanked.
            binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(list)
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.GONE
            binding?.rawWagonWheel?.tvShotsCount?.text = ""
        }
    }

    /**
     * Maps the legend codes to labels; any other code gives an empty string, leaving only " :
     * count".
     */
    fun getRunType(run: Int): String {
        return when (run) {
            0 -> getString(R.string.zeores)
            1 -> getString(R.string.singles)
            2 -> getString(R.string._2s)
            4 -> getString(R.string.fours_label)
            6 -> getString(R.string.sixes)
            7 -> getString(R.string.outs)
            else -> ""
        }
    }
    /**
     * rootView returns the top of the view hierarchy holding the view, not the named layout
     * itself; all four getters return null once the view is destroyed.
     */
    fun getPlayerNameView(): View? =  binding?.layPlayerName?.rootView
    fun getWagonView(): View? =  binding?.rawWagonWheel?.ivGround?.rootView
    fun getSpaceVsSpinView(): View? =  binding?.laySpaceVsSpin
    fun getBowlingOptionView(): View? =  binding?.layBowlingOptions
}
