package com.norvirex.norvirex.insights.player

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.insights.adapter.ShotAnalysisInsightsAdapterKt
import com.norvirex.norvirex.model.BattingInsightsModel
import com.norvirex.norvirex.model.ShotType
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class BattingInsightsFragment : Fragment(), Tooltip.Callback, View.OnClickListener {
    var binding: FragmentBattingInsightsBinding? = null
    var isUserPro: Boolean = false
    var shotAnalysisData: BattingInsightsModel? = null
    var year: String? = null
    var teamId: String? = null
    var tournamentId: String? = null
    var matchInning: String? = null
    var overs: String? = null
    var groundId: String? = null
    var opponentTeamId: String? = null
    var otherFilterIds: String? = null
    var pitchTypes: String? = null
    var ballType: String? = null

    var playerId: Int? = null

    var yearByYearStatsModel: YearByYearStatsModel? = null
    val statYearByYearChartDataList = ArrayList<ArrayList<BarEntry>>()

    fun getBattingShotsData() {
        // playerId must be set before this call, or the !! throws.
        ApiCallManager.enqueue(
            "getBattingShotsData",
            NorviRex.apiClient.getBattingShotsData(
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
                pitchTypes
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is detached. Touching views or
                    // resources then would fail.
                    if (!isAdded) {
                        return
                    }

                    if (err != null) {
                        Logger.d("getBattingShotsData err $err")
                        binding?.lnrShotAnalysisData?.visibility = View.GONE
                        binding?.ivShareShotAnalysis?.visibility = View.GONE
                        binding?.ivInfoShotAnalysis?.visibility = View.GONE
                        binding?.emptyViewShotAnalysis?.root?.visibility = View.VISIBLE
                    } else {
                        gson = Gson()
                        val jsonObject = response?.jsonObject
                        Logger.d("getBattingShotsData $jsonObject")
                        shotAnalysisData =
                            gson.fromJson(jsonObject.toString(), BattingInsightsModel::class.java)

                        binding?.apply {
                            tvShotAnalysis.text = shotAnalysisData?.graphConfig?.name
                            ivVideoShotAnalysis.visibility =
                                if (!shotAnalysisData?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                            ivInfoShotAnalysis.visibility =
                                if (!shotAnalysisData?.graphConfig?.helpText.isNullOrBlank()) View.VISIBLE else View.GONE
                            // The empty view is shown only when both lists are empty. If only the
                            // list for the checked radio is empty, setShotsData shows the empty
                            // view instead.
                            if (shotAnalysisData?.shotRunsGraphData.isNullOrEmpty() && shotAnalysisData?.shotOutsGraphData.isNullOrEmpty()) {
                                lnrShotAnalysisData.visibility = View.GONE
                                emptyViewShotAnalysis.root.visibility = View.VISIBLE
                            } else {
                                lnrShotAnalysisData.visibility = View.VISIBLE
                                ivShareShotAnalysis.visibility = View.VISIBLE
                                if (radioShotAnalysisRuns.isChecked) {
                                    setShotsData(shotAnalysisData?.shotRunsGraphData)
                                } else {
                                    setShotsData(shotAnalysisData?.shotOutsGraphData)
                                }
                            }
                            // The lock overlay is applied after the data is bound, for non-pro
                            // users only.
                            if(!isUserPro){
                                setLockView(lnrShotAnalysisData,viewShotAnalysisLock,shotAnalysisData?.graphConfig)
                            }
                        }
                    }
                }
            })
    }

    @Throws(JSONException::class)
    fun setStatsYearByYearDataToChart(jsonObject: JSONObject) {
        binding?.chartStatsYearByYearGraph?.setDrawMarkers(true)
        val mv: MarkerView = WormMarkerView(context)
        mv.setChartView(binding?.chartStatsYearByYearGraph)
        binding?.chartStatsYearByYearGraph?.marker = mv
        // Cleared first so a repeated call replaces the series instead of appending to them.
        statYearByYearChartDataList.clear()

        val jsonArray = jsonObject.optJSONArray("graph_data")
        val spinnerYearByYearValues = mutableListOf<TitleValueModel>()
        val recentSearchType = object : TypeToken<ArrayList<TitleValueModel>>() {}.type
        spinnerYearByYearValues.add(TitleValueModel("Runs", "runs"))
        spinnerYearByYearValues.add(TitleValueModel("30s", "30s"))
        spinnerYearByYearValues.add(TitleValueModel("50s", "50s"))
        spinnerYearByYearValues.add(TitleValueModel("100s", "100s"))
        spinnerYearByYearValues.add(TitleValueModel("4s", "4s"))
        spinnerYearByYearValues.add(TitleValueModel("6s", "6s"))
        spinnerYearByYearValues.add(TitleValueModel("Average", "average"))
        spinnerYearByYearValues.add(TitleValueModel("Ducks", "ducks"))
        spinnerYearByYearValues.add(TitleValueModel("Highest Runs", "highest_runs"))

        // For a null or empty array the series list stays empty and the spinner and axis are left
        // as they were.
        if (jsonArray != null && jsonArray.length() > 0) {
            // The last element of graph_data is dropped before charting, so it never becomes a
            // bar. With a single element nothing is left, and every series below is empty.
            jsonArray.remove(jsonArray.length() - 1)
            for (title in spinnerYearByYearValues) {
                val barEntries = ArrayList<BarEntry>()
                for (i in 0 until jsonArray.length()) {
                    val data = jsonArray.getJSONObject(i)
                    barEntries.add(
                        BarEntry(
                            (barEntries.size).toFloat(),
                            data.optString(title.value).replace("-", "0").replace("*", "")
                                .replace(",", "").toFloat(),
                            "${title.title} : ${data.optString(title.value)}"
                        )
                    )
                }
                // One series per spinner entry, in the same order, so spinner position i selects
                // statYearByYearChartDataList[i].
                statYearByYearChartDataList.add(barEntries)
            }
            binding?.apply {
                spinnerStatsYearByYearGraph?.let {
                    setSpinnerAdapter(
                        it,
                        spinnerYearByYearValues.map { value -> value.title }.toMutableList(),
                        0
                    )
                }


                // Axis labels come from yearByYearStatsModel.graphData, not from jsonArray. They
                // match the bars only if both lists have the same order and count.
                chartStatsYearByYearGraph?.xAxis?.valueFormatter =
                    CustomStringValueFormatter(
                        yearByYearStatsModel?.graphData?.take(
                            yearByYearStatsModel?.graphData?.size ?: 0
                        )?.map { it.year }
                    )


            }
        }
    }

    fun setShotsData(shotRunsGraphData: List<ShotType>?) {
        binding?.apply {
            if (shotRunsGraphData.isNullOrEmpty()) {
                rvShotAnalysis.visibility = View.GONE
                rvShotAnalysisMore.visibility = View.GONE
                tvShowMore.visibility = View.GONE
                tvShotAnalysisInfo.visibility = View.GONE
                emptyViewShotAnalysis.root.visibility = View.VISIBLE
            } else {
                rvShotAnalysis.layoutManager = GridLayoutManager(activity, 2)
                rvShotAnalysisMore.layoutManager = GridLayoutManager(activity, 2)
                val shotAnalysisAdapter =
                    ShotAnalysisInsightsAdapterKt(
                        R.layout.raw_shot_type_insights,
                        getShotsList(shotRunsGraphData, false),
                        (activity as PlayerInsighsActivity).playerInsights?.battingHand != getString(
                            R.string.lhb
                        )
                    )
                rvShotAnalysis.adapter = shotAnalysisAdapter
                shotAnalysisAdapter.setDisplayRuns(radioShotAnalysisRuns.isChecked)
                shotAnalysisAdapter.setDisplayWickets(radioShotAnalysisOuts.isChecked)
                val shotAnalysisMoreAdapter =
                    ShotAnalysisInsightsAdapterKt(
                        R.layout.raw_shot_type_insights,
                        getShotsList(shotRunsGraphData, true),
                        (activity as PlayerInsighsActivity).playerInsights?.battingHand != getString(
                            R.string.lhb
                        )
                    )
                rvShotAnalysisMore.adapter = shotAnalysisMoreAdapter
                shotAnalysisMoreAdapter.setDisplayRuns(radioShotAnalysisRuns.isChecked)
                shotAnalysisMoreAdapter.setDisplayWickets(radioShotAnalysisOuts.isChecked)
                emptyViewShotAnalysis.root.visibility = View.GONE
                rvShotAnalysis.visibility = View.VISIBLE
                // The "more" grid always starts collapsed, and the toggle text is reset to match.
                rvShotAnalysisMore.visibility = View.GONE
                tvShotAnalysisInfo.visibility = View.VISIBLE
                // The threshold of 6 must match getShotsList. With 9 shots the main grid holds 6
                // and the "more" grid holds 3.
                tvShowMore.visibility =
                    if (shotRunsGraphData.size <= 6) View.GONE else View.VISIBLE
                tvShowMore.text = getString(R.string.show_more)
            }
        }
    }

    fun getShotsList(
        shotRunsGraphData: List<ShotType>,
        isGetMore: Boolean
    ): List<ShotType> {
        // With fewer than 7 shots both calls return the whole list. The "more" grid stays hidden
        // because tvShowMore is gone.
        return if (shotRunsGraphData.size < 7) {
            shotRunsGraphData
        } else if (isGetMore) {
            shotRunsGraphData.takeLast(shotRunsGraphData.size - 6)
        } else {
            shotRunsGraphData.take(6)
        }
    }

}
