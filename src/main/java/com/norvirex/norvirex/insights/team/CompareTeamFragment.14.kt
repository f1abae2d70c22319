package com.norvirex.norvirex.insights.team

import android.annotation.SuppressLint
import android.view.View
import android.widget.TableLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentTeamCompareBinding
import com.norvirex.norvirex.databinding.RawDividerInsightsBinding
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.model.ExtraGraphModel
import com.norvirex.norvirex.model.Extras
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TitleValueModel
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.PieEntry
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Shows two teams side by side; teamA and teamB must both be set before either fetch runs, since
 * both build their requests from the two team IDs.
 */
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    internal var teamA: Team? = null
    internal var teamB: Team? = null

    private var binding: FragmentTeamCompareBinding? = null

    fun getTeamExtrasComparison() {
        ApiCallManager.enqueue(
            "getTeamExtrasComparison",
            NorviRex.apiClient.getTeamExtrasComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The reply can arrive after the fragment is detached; stopping here keeps
                    // requireActivity() and the views from being touched then.
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("getTeamExtrasComparison err $err")
                        // On an error the whole extras section is hidden rather than left showing
                        // earlier data.
                        binding?.cardExtras!!.visibility = View.GONE
                    } else {
                        gson = Gson()
                        Logger.d("getTeamExtrasComparison ${response!!.data}")
                        val jsonExtrasChart = response.data as JsonObject
                        extrasGraphData = gson!!.fromJson(response.data.toString(), Extras::class.java)

                        if (binding != null) {
                            binding!!.lnrExtras.visibility = View.VISIBLE
                            // A null or empty list counts as no extras for that team.
                            if (extrasGraphData!!.teamA != null && extrasGraphData!!.teamA!!.isNotEmpty()) {
                                setExtraData(binding!!.chartExtrasTeamA, extrasGraphData!!.teamA!!, binding!!.chartExtrasTeamALegend, binding!!.tvExtrasTeamATotalRuns)
                                binding!!.ivShareExtras.visibility = View.VISIBLE
                                binding!!.lnrExtrasTeamANote.visibility = View.VISIBLE
                                binding!!.tvExtrasTeamAName.text = teamA!!.name
                                binding!!.chartExtrasTeamA.visibility = View.VISIBLE
                                binding!!.cardExtrasTeamA!!.visibility = View.VISIBLE
                            } else {
                                // Clears the chart, legend and total so a team with no extras
                                // shows nothing from an earlier response before its card is
                                // hidden.
                                binding!!.chartExtrasTeamA!!.clear()
                                binding!!.chartExtrasTeamALegend!!.removeAllViews()
                                binding!!.chartExtrasTeamALegend!!.visibility = View.GONE
                                binding!!.ivShareExtras.visibility = View.GONE
                                binding!!.lnrExtrasTeamANote.visibility = View.GONE
                                binding!!.tvExtrasTeamATotalRuns.text = ""
                                binding!!.cardExtrasTeamA!!.visibility = View.GONE
                            }

                            if (extrasGraphData!!.teamB != null && extrasGraphData!!.teamB!!.isNotEmpty()) {
                                setExtraData(binding!!.chartExtrasTeamB, extrasGraphData!!.teamB!!, binding!!.chartExtrasTeamBLegend, binding!!.tvExtrasTeamBTotalRuns)
                                binding!!.ivShareExtras.visibility = View.VISIBLE
                                binding!!.lnrExtrasTeamBNote.visibility = View.VISIBLE
                                binding!!.tvExtrasTeamBName.text = teamB!!.name
                                binding!!.chartExtrasTeamB.visibility = View.VISIBLE
                                binding!!.cardExtrasTeamB!!.visibility = View.VISIBLE
                            } else {
                                binding!!.chartExtrasTeamB!!.clear()
                                binding!!.chartExtrasTeamBLegend!!.removeAllViews()
                                binding!!.chartExtrasTeamBLegend!!.visibility = View.GONE
                                binding!!.ivShareExtras.visibility = View.GONE
                                binding!!.lnrExtrasTeamBNote.visibility = View.GONE
                                binding!!.tvExtrasTeamBTotalRuns.text = ""
                                binding!!.cardExtrasTeamB!!.visibility = View.GONE
                            }

                            // The outer card stays visible while at least one team has extras; it
                            // is hidden only when both lists are null or empty.
                            if ((extrasGraphData!!.teamA != null && extrasGraphData!!.teamA!!.isNotEmpty()) || (extrasGraphData!!.teamB != null && extrasGraphData!!.teamB!!.isNotEmpty())) {
                                binding!!.cardExtras!!.visibility = View.VISIBLE
                            } else {
                                binding!!.cardExtras!!.visibility = View.GONE
                            }

                            // Statement lists are filled even when both charts are hidden; each
                            // list hides itself and its divider when it has no items.
                            setStatements(extrasGraphData!!.statementsTeamA, binding!!.rvExtrasTeamAStatement, binding!!.rawExtrasTeamADivider, 0)
                            setStatements(extrasGraphData!!.statementsTeamB, binding!!.rvExtrasTeamBStatement, binding!!.rawExtrasTeamBDivider, 0)
                        }
                    }
                }
            })
    }

    /**
     * Same flow as the extras fetch, parsed into Statistics for the face-off card.
     */
    fun getTeamFaceOff() {
        ApiCallManager.enqueue(
            "getTeamFaceOff",
            NorviRex.apiClient.getTeamFaceOff(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("getTeamFaceOff err $err")
                        binding?.cardFaceOff!!.visibility = View.GONE
                    } else {
                        gson = Gson()
                        Logger.d("getTeamFaceOff ${response!!.data}")
                        val jsonFaceOff = response.data as JsonObject
                        faceOff = gson!!.fromJson(response.data.toString(), Statistics::class.java)

                        if (binding != null) {
                            binding!!.lnrFaceOff.visibility = View.VISIBLE
                            if (faceOff != null) {
                                binding!!.tvFaceOff.text = faceOff!!.graphConfig!!.name
                                binding!!.cardFaceOff!!.visibility = View.VISIBLE
                                // Nested scrolling is off so the list moves with its parent
                                // instead of scrolling on its own.
                                binding!!.rvFaceOff!!.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                                binding!!.rvFaceOff!!.isNestedScrollingEnabled = false
                                faceOffAdapter = StatisticsAdapter(R.layout.raw_statistics, faceOff!!.faceOffData, faceOff!!.teamB, false)
                                binding!!.rvFaceOff!!.adapter = faceOffAdapter
                                binding!!.tvFaceOff.text = faceOff!!.graphConfig!!.name
                                insightsCardLoadEvent(binding!!.tvFaceOff)
                            } else {
                                binding!!.cardFaceOff!!.visibility = View.GONE
                            }
                            setStatements(faceOff!!.statements, binding!!.rvFaceOffStatement, binding!!.rawFaceOffDivider, 0)
                        }
                    }
                }
            })
    }

    /**
     * Lays statements out in a two-column grid; null or empty data hides both the list and its
     * divider.
     */
    fun setStatements(itemData: List<TitleValueModel>?, rvStatements: RecyclerView?, rawStatement: RawDividerInsightsBinding, lastInningCount: Int) {
        rvStatements!!.layoutManager = GridLayoutManager(requireActivity(), 2)
        rvStatements.isNestedScrollingEnabled = false
        if (itemData != null && itemData.isNotEmpty()) {
            val statementAdapter = StatementAdapter(requireActivity(), itemData)
            statementAdapter.setLastInningCount(lastInningCount)
            // Each item's spanSize decides its width in the two-column grid, so an item with span
            // 2 takes a full row.
            statementAdapter.setSpanSizeLookup { _, position -> itemData[position].spanSize }
            rvStatements.adapter = statementAdapter

            rawStatement.root.visibility = View.VISIBLE
            rvStatements.visibility = View.VISIBLE
        } else {
            rawStatement.root.visibility = View.GONE
            rvStatements.visibility = View.GONE
        }
    }

    /**
     * Builds one pie slice per extras type and shows the summed runs; every item must have a
     * non-null type and extraRuns.
     */
    @SuppressLint("SetTextI18n")
    fun setExtraData(chartExtras: PieChart?, extraData: List<ExtraGraphModel>, chartExtrasLegend: TableLayout, tvExtrasTotalRuns: com.norvirex.android.view.TextView?) {
        var totalRuns = 0
        val extrasData = ArrayList<PieEntry>()
        extraData.forEach {
            // For example, wides 5 and no-balls 3 give a total of 8 and two slices whose entry
            // data reads "type : runs", such as "wides : 5".
            totalRuns += it.extraRuns!!
            extrasData.add(PieEntry(it.extraRuns!!.toFloat(), it.type!!, it.type!! + " : " + it.extraRuns!!))
        }
        tvExtrasTotalRuns!!.text = "" + totalRuns
        setPieChartDataSet(chartExtras, extrasData, chartExtrasLegend)
        // Markers are turned on and a marker view is attached each time the data is set.
        chartExtras!!.setDrawMarkers(true)
        val mv: MarkerView = WormMarkerView(requireActivity())
        mv.chartView = chartExtras // For bounds control
        chartExtras.marker = mv
    }
}
