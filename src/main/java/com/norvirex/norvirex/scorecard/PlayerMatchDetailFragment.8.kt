package com.norvirex.norvirex.scorecard

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentPlayerMatchDetailBinding
import com.norvirex.norvirex.databinding.RawDividerInsightsBinding
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.model.MatchPlayerModel
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.google.android.material.card.MaterialCardView

/**
 * This fragment fills a player's match charts and statement grid. The arrow-click and
 * tooltip-dismiss callbacks are left empty.
 */
class PlayerMatchDetailFragment : Fragment(), View.OnClickListener, InsightsFilter, Tooltip.Callback {

    private var player: MatchPlayerModel? = null
    private var playerRole: String? = null
    private var playerId: Int = 0
    private var matchPermalink: String? = null
    private var matchId: Int = 0
    private var tooltip: Tooltip? = null
    private var isToolTipLoaded: Boolean = false
    private var player1: String? = null
    private var player1Id: String? = null
    private var player2: String? = null
    private var player2Id: String? = null
    private var stat: String? = null
    private var opponent: String? = null
    private var bottom: String? = null
    private var battingOrBowling: String? = null
    private var current: String? = null
    private var last: String? = null
    private var last5: String? = null
    private var last10: String? = null
    private var match: String? = null
    private var tournament: String? = null
    private var location: String? = null
    private var teamBowling: String? = null
    private var teamBatting: String? = null
    private var rangeInOvers: String? = null
    private var dateRange: Long = 0
    private var month: Int = 0
    private var bowlingStyles: String? = null
    private var battingStyles: String? = null
    private var inning: String? = null
    private var typeOfMatch: String? = null
    private var role: String? = null
    private var venue: String? = null
    private var bowlingTeam: String? = null
    private var bowlerId: String? = null
    var binding: FragmentPlayerMatchDetailBinding? = null

    companion object {

        /**
         * The values go into the arguments Bundle, which the framework restores when the fragment
         * is recreated. The player may be null.
         */
        fun newInstance(
            matchId: Int,
            playerId: Int,
            playerRole: String?,
            player: MatchPlayerModel?
        ): PlayerMatchDetailFragment {
            val fragment = PlayerMatchDetailFragment()
            val args = Bundle()
            args.putInt(Constants.KEY_MATCH_ID, matchId)
            args.putInt(Constants.KEY_PLAYER_ID, playerId)
            args.putString(Constants.KEY_PLAYER_ROLE, playerRole)
            args.putParcelable(Constants.KEY_PLAYER_DETAIL, player)
            fragment.arguments = args
            return fragment
        }
    }
    override fun onArrowClick(divMain: MaterialCardView?) {

    }

    override fun toolTipDismissed(p0: Tooltip?) {

    }

    fun setStatements(
        itemData: List<TitleValueModel>?,
        rvStatements: RecyclerView?,
        rawStatement: RawDividerInsightsBinding?,
        lastInningCount: Int
    ) {
        // A new two-column GridLayoutManager replaces any existing one on every call.
        rvStatements?.layoutManager = GridLayoutManager(requireActivity(), 2)
        rvStatements?.isNestedScrollingEnabled = false
        if (itemData?.isNotEmpty() == true) {
            val statementAdapter =
                StatementAdapter(requireActivity(), itemData).apply {
                    setLastInningCount(lastInningCount)
                    // Each item's spanSize is taken from itemData by adapter position in a
                    // 2-column grid, so it should be 1 or 2. The list given to the adapter must be
                    // the same one indexed here, or positions will not line up.
                    setSpanSizeLookup { _, position -> itemData[position].spanSize }
                }

            rvStatements?.adapter = statementAdapter
            // The divider header and the list are shown or hidden together, so a header never
            // appears without statements.
            rawStatement?.root?.visibility = View.VISIBLE
            rvStatements?.visibility = View.VISIBLE
        } else {
            rawStatement?.root?.visibility = View.GONE
            rvStatements?.visibility = View.GONE
        }
    }

    fun setManHattanBarData(positionWiseWicketsGraphs: List<PlayingPositionGraph>) {
        binding?.chartManHattan?.setDrawMarkers(true)
        val mv: WormMarkerView = WormMarkerView(requireActivity())
        mv.setChartView(binding?.chartManHattan) // For bounds control
        // The `!!` requires the binding to be set. A call after the binding is cleared throws
        // here, before any data is read.
        binding?.chartManHattan!!.marker = mv
        val labels = ArrayList<String>()
        val values = ArrayList<BarEntry>()

        if (positionWiseWicketsGraphs.isNotEmpty()) {
            for (i in positionWiseWicketsGraphs.indices) {
                labels.add(positionWiseWicketsGraphs[i].over.toInt().toString())
                values.add(
                    BarEntry(
                        labels.size.toFloat() - 1,
                        positionWiseWicketsGraphs[i].runs.toFloat(),
                        getDrawable(positionWiseWicketsGraphs[i]),
                        "Runs : " + positionWiseWicketsGraphs[i].runs + " \nWickets : " +
                                positionWiseWicketsGraphs[i].totalWickets
                    )
                )
            }

            if (values.size > 0) {
                val set1 = BarDataSet(values, "")
                set1.setDrawIcons(true)
                set1.colors = intArrayOf(ContextCompat.getColor(requireActivity(), R.color.color_3))
                val dataSets: ArrayList<IBarDataSet> = arrayListOf(set1)
                val data = BarData(dataSets)
                data.setDrawValues(false)
                data.setValueTextColor(Color.WHITE)

                binding?.chartManHattan?.data = data

                // Setting the maximum and minimum to the same 6.5 fixes the visible window at 6.5
                // x units, about six and a half bars. The chart scrolls horizontally to show any
                // further bars.
                binding?.chartManHattan?.setVisibleXRangeMaximum(6.5F)
                binding?.chartManHattan?.setVisibleXRangeMinimum(6.5F)
                binding?.chartManHattan?.xAxis?.valueFormatter = CustomStringValueFormatter(labels)
                binding?.chartManHattan?.axisRight?.valueFormatter = CustomStringValueFormatter(labels)

                binding?.chartManHattan?.visibility = View.VISIBLE
                binding?.chartManHattan?.invalidate()
                // The 1500 ms animation on both axes runs after the data is set and invalidated,
                // so it animates the new bars.
                binding?.chartManHattan?.animateXY(1500, 1500)

                //Set Table Mark as visible or invisible
                binding?.ivArrowManHattan?.visibility = if (values.size <= 10) View.GONE else View.VISIBLE

            }

        } else {
            // The empty-list branch only clears existing data. It leaves the chart's visibility
            // and the arrow's visibility as they were.
            if (!binding?.chartManHattan!!.isEmpty) {
                binding?.chartManHattan?.clear()
            }
        }
    }

    fun getDrawable(graphData: PlayingPositionGraph): Drawable? {
        // Null or zero wickets give no icon, so the bar is drawn plain.
        return if (graphData.totalWickets != null && graphData.totalWickets!! > 0) {
            when (graphData.totalWickets) {
                1 -> resources.getDrawable(R.drawable.ic_wicket_1_manhattan)
                2 -> resources.getDrawable(R.drawable.ic_wicket_2_manhattan)
                3 -> resources.getDrawable(R.drawable.ic_wicket_3_manhattan)
                4 -> resources.getDrawable(R.drawable.ic_wicket_4_manhattan)
                5 -> resources.getDrawable(R.drawable.ic_wicket_5_manhattan)
                6 -> resources.getDrawable(R.drawable.ic_wicket_6_manhattan)
                else -> {
                    // More than six wickets reuse the one-wicket icon because there is no icon for
                    // higher counts.
                    resources.getDrawable(R.drawable.ic_wicket_1_manhattan)
                }
            }
        } else {
            null
        }
    }

    fun setPositionWiseWicketsBarData(positionWiseWicketsGraphs: List<PlayingPositionGraph>) {
        binding?.chartPositionWiseWickets?.setDrawMarkers(true)
        val mv: WormMarkerView = WormMarkerView(requireActivity())
        mv.setChartView(binding?.chartPositionWiseWickets) // For bounds control
        binding?.chartPositionWiseWickets!!.marker = mv

        val labels = ArrayList<String>()
        val values = ArrayList<BarEntry>()

        if (positionWiseWicketsGraphs.isNotEmpty()) {
            for (i in positionWiseWicketsGraphs.indices) {
                labels.add(positionWiseWicketsGraphs[i].position.toInt().toString())
                // The entry's extra argument is a "name : runs(balls)" string attached to the bar,
                // such as "A : 23(18)".
                values.add(BarEntry(labels.size.toFloat() - 1, positionWiseWicketsGraphs[i].runScored.toFloat(), positionWiseWicketsGraphs[i].playerName + " : " + positionWiseWicketsGraphs[i].runScored + "(" + positionWiseWicketsGraphs[i].ballFaced + ")"))
            }

            if (values.size > 0) {
                val set1 = BarDataSet(values, "")
                set1.setDrawIcons(false)
                set1.colors = intArrayOf(ContextCompat.getColor(requireActivity(), R.color.color_2))
                val dataSets: ArrayList<IBarDataSet> = arrayListOf(set1)
                val data = BarData(dataSets)
                data.setDrawValues(false)
                data.setValueTextColor(Color.WHITE)

                binding?.chartPositionWiseWickets?.data = data

                binding?.chartPositionWiseWickets?.setVisibleXRangeMaximum(6.5F)
                binding?.chartPositionWiseWickets?.setVisibleXRangeMinimum(6.5F)
                binding?.chartPositionWiseWickets?.xAxis?.valueFormatter = CustomStringValueFormatter(labels)
                binding?.chartPositionWiseWickets?.axisRight?.valueFormatter = CustomStringValueFormatter(labels)

                binding?.chartPositionWiseWickets?.visibility = View.VISIBLE
                binding?.chartPositionWiseWickets?.invalidate()
                binding?.chartPositionWiseWickets?.animateXY(1500, 1500)

                //Set Table Mark as visible or invisible
                binding?.ivArrowPositionWiseWickets?.visibility =
                    if (values.size <= 10) View.GONE else View.VISIBLE
            }
        } else {
            // Same as the Manhattan chart: clearing happens only when the chart already holds
            // data, and visibility is not reset.
            if (!binding?.chartPositionWiseWickets!!.isEmpty) {
                binding?.chartPositionWiseWickets?.clear()
            }
        }
    }

    fun setTypeOfRunsBarData(typesOfRunsGraphData: TypeOfRunsGraphModel?) {
        binding?.chartTypesOfRuns?.setDrawMarkers(true)
        val mv: WormMarkerView = WormMarkerView(requireActivity())
        mv.setChartView(binding?.chartTypesOfRuns) // For bounds control
        binding?.chartTypesOfRuns?.marker = mv
        val values = ArrayList<BarEntry>()
        if (typesOfRunsGraphData != null) {
            // The total is shown as text even when it is null; toString on a null value gives no
            // number.
            binding?.tvTypeOfRunsTotalRuns?.text = typesOfRunsGraphData.totalRuns?.toString()
            // Once the model is non-null, all six percentages must be non-null, or the `!!`
            // throws. Bars sit at fixed x positions 1 to 6 in this order: dots, 1s, 2s, 3s, 4s,
            // 6s.
            values.add(BarEntry(1F, typesOfRunsGraphData.dotsPer!!.toFloat(), "${typesOfRunsGraphData.dotsPer}% Dot Balls"))
            values.add(BarEntry(2F, typesOfRunsGraphData.get1sPer()!!.toFloat(), "${typesOfRunsGraphData.get1sPer()}% 1s"))
            values.add(BarEntry(3F, typesOfRunsGraphData.get2sPer()!!.toFloat(), "${typesOfRunsGraphData.get2sPer()}% 2s"))
            values.add(BarEntry(4F, typesOfRunsGraphData.get3sPer()!!.toFloat(), "${typesOfRunsGraphData.get3sPer()}% 3s"))
            values.add(BarEntry(5F, typesOfRunsGraphData.get4sPer()!!.toFloat(), "${typesOfRunsGraphData.get4sPer()}% 4s"))
            values.add(BarEntry(6F, typesOfRunsGraphData.get6sPer()!!.toFloat(), "${typesOfRunsGraphData.get6sPer()}% 6s"))
        }
        // A null model leaves values empty, and that empty list goes through the same check as
        // real data.
        if (isValidData(values)) {
            setBarChartData(binding?.chartTypesOfRuns, values)
            binding?.tvTypesOfRunsYAxis?.visibility = View.VISIBLE
            binding?.tvTypesOfRunsXAxis?.visibility = View.VISIBLE
            binding?.lnrTypeOfRunsNote?.visibility = View.VISIBLE
        } else {
            binding?.chartTypesOfRuns?.clear()
            binding?.tvTypesOfRunsYAxis?.visibility = View.GONE
            // INVISIBLE, not GONE, keeps the X-axis label's space in the layout while the chart is
            // cleared.
            binding?.tvTypesOfRunsXAxis?.visibility = View.INVISIBLE
            binding?.lnrTypeOfRunsNote?.visibility = View.GONE
        }
    }

}
