package com.norvirex.norvirex.insights.player

import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.github.mikephil.charting.data.BarEntry
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONObject

// Chart setup for year-by-year stats and the loading of bowling types-of-wickets data with its views.
// Members used here but declared elsewhere in this class:
//   internal var gson: Gson
//   fun setLockView(bgView: View, overlayView: RawLockInsightCardOverlayBinding, graphConfig: GraphConfig?)
//   fun setSpinnerAdapter(spinner: SmartMaterialSpinner<*>, list: List<String>, defaultIndex: Int)
//   fun setStatements(itemData: List<TitleValueModel>?, rvStatements: RecyclerView, rawStatement: RawDividerInsightsBinding, lastInningCount: Int)
class BowlingInsightsFragment : Fragment(), InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback, View.OnClickListener {

    var binding: FragmentBowlingInsightsBinding? = null
    var playerId: Int? = 0
    var matchInning: String? = null
    var overs: String? = null
    var year: String? = null
    var teamId: String? = null
    var opponentTeamId: String? = null
    var tournamentId: String? = null
    var pitchTypeIds: String? = null
    var ballType: String? = null
    var groundId: String? = null
    var otherFilterIds: String? = null
    var batterTypeFilterList: MutableList<String> = mutableListOf()

    val statYearByYearChartDataList = ArrayList<ArrayList<BarEntry>>()
    var typesOfWicketData: BowlingInsightsModel? = null
    var isUserPro = true
    var yearByYearStatsModel: YearByYearStatsModel? = null

    fun setStatsYearByYearDataToChart(jsonObject: JSONObject) {
        binding?.chartStatsYearByYearGraph?.setDrawMarkers(true)
        val mv = WormMarkerView(context)
        mv.setChartView(binding?.chartStatsYearByYearGraph)
        binding?.chartStatsYearByYearGraph?.marker = mv
        // Cleared first so a repeated call replaces the series instead of appending to them.
        statYearByYearChartDataList.clear()
        val jsonArrayMain = jsonObject.optJSONArray("graph_data")
        val filterList = ArrayList<TitleValueModel>()
        val recentSearchType = object : TypeToken<ArrayList<TitleValueModel>>() {}.type

        // Each value is a graph_data field name; each title names the spinner item and prefixes
        // the marker text.
        filterList.add(TitleValueModel("Wickets","wickets"))
        filterList.add(TitleValueModel("Runs","runs"))
        filterList.add(TitleValueModel("5 Wickets","5_wickets"))
        filterList.add(TitleValueModel("3 Wickets","3_wickets"))
        filterList.add(TitleValueModel("Economy","economy"))
        filterList.add(TitleValueModel("4s","4s"))
        filterList.add(TitleValueModel("6s","6s"))
        filterList.add(TitleValueModel("Average","average"))

        if (jsonArrayMain != null && jsonArrayMain.length() > 0) {
            // The last entry is not charted
            jsonArrayMain.remove(jsonArrayMain.length() - 1)
            for (filter in filterList) {
                val colors = ArrayList<BarEntry>()
                for (i in 0 until jsonArrayMain.length()) {
                    val jsonObject1 = jsonArrayMain.getJSONObject(i)
                    // X is the entry's index (0, 1, 2…), which CustomStringValueFormatter maps to
                    // a year label.
                    val graphColors = BarEntry(
                        colors.size.toFloat(),
                        jsonObject1.optString(filter.value).replace("-","0").replace("*","").replace(",","").toFloat(),
                        "${filter.title} : ${jsonObject1.optString(filter.value)}"
                    )
                    colors.add(graphColors)
                }
                // One list per filter, in filterList order, so spinner position i selects
                // statYearByYearChartDataList[i].
                statYearByYearChartDataList.add(colors)
            }
            binding?.spinnerStatsYearByYearGraph?.let {
                setSpinnerAdapter(it,filterList.map { it.title }.toMutableList(),0)
            }

            // Year labels come from yearByYearStatsModel, not graph_data, so that model must list
            // the same years in the same order for labels to line up.
            binding?.chartStatsYearByYearGraph?.xAxis?.valueFormatter =
                CustomStringValueFormatter(yearByYearStatsModel?.graphData?.take(yearByYearStatsModel?.graphData?.size ?: 0)?.map { it.year })
        }
    }

    fun getBowlingTypesOfWicketsData() {

        ApiCallManager.enqueue(
            "getBowlingTypesOfWicketsData",
            NorviRex.apiClient.getBowlingTypesOfWicketsData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId!!,
                teamId,
                tournamentId,
                ballType,
                matchInning,
                overs,
                year,
                groundId,
                opponentTeamId,
                otherFilterIds,
                pitchTypeIds
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, data: BaseResponse?) {
                    // The response can arrive after the fragment is detached, when binding and
                    // activity can no longer be used.
                    if (!isAdded) {
                        return
                    }

                    if (err != null) {
                        Logger.d("getBowlingTypesOfWicketsData err $err")
                        // On any API error the whole card is hidden.
                        binding?.cardTypesOfWickets?.visibility = View.GONE
                        return
                    }

                    val jsonObject = data?.jsonObject
                    Logger.d("getBowlingTypesOfWicketsData $jsonObject")

                    gson = Gson()

                    typesOfWicketData = gson.fromJson(
                        jsonObject.toString(),
                        BowlingInsightsModel::class.java
                    )

                    binding?.apply {
                        tvTypesOfWickets.text = typesOfWicketData?.graphConfig?.name
                        ivVideoTypesOfWickets.visibility =
                            if (typesOfWicketData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        ivInfoTypesOfWickets.visibility =
                            if (typesOfWicketData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE
                        // With no "all" data the chart and legend are emptied and share and note
                        // are hidden.
                        if (typesOfWicketData?.typesOfWicketGraphData?.all.isNullOrEmpty()) {
                            chartTypesOfWickets.clear()
                            chartTypesOfWicketsLegend.removeAllViews()
                            chartTypesOfWicketsLegend.visibility = View.GONE
                            ivShareTypesOfWickets.visibility = View.INVISIBLE
                            lnrTypesOfWicketsNote.visibility = View.GONE
                        } else {
                            // The batting-hand spinner always starts at index 0.
                            lnrTypesOfWickets.visibility = View.VISIBLE
                            setSpinnerAdapter(
                                spinnerTypesOfWicketsBattingHand,
                                batterTypeFilterList,
                                0
                            )
                            ivShareTypesOfWickets.visibility = View.VISIBLE
                            setStatements(typesOfWicketData?.statements,rvTypesOfWicketsStatement,rawTypesOfWicketsDivider,0)
                            if (isUserPro) {
                                // Only pro users get the entry animation.
                                chartTypesOfWickets.animateXY(2000, 2000)
                            }
                            // The lock view is applied after 600 ms, so isAdded is checked again
                            // because the fragment may have been detached during the delay.
                            layTypesOfWicketsData.postDelayed({
                                if (isAdded) {
                                    setLockView(
                                        layTypesOfWicketsData,
                                        viewTypesOfWicketsLock,
                                        typesOfWicketData?.graphConfig
                                    )
                                }
                            },600)
                        }
                    }
                }
            })
    }
}
