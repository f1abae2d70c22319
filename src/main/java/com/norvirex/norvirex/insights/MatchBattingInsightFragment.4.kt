package com.norvirex.norvirex.insights

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentMatchBattingInsightsBinding
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.MatchScoreModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis

class MatchBattingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter,
    NestedScrollView.OnScrollChangeListener, Tooltip.Callback {

    var binding: FragmentMatchBattingInsightsBinding? = null
    var tfRegular: Typeface? = null
    var matchScoreModel: MatchScoreModel? = null
    val FILTER_FACE_OFF: String
    val FILTER_PHASE_OF_PLAY: String
    val FILTER_GAME_CHANGING_OVER: String
    val FILTER_TOP_BATTERS: String

    var selectedPosRunComparison: Int? = null
    var selectedPosHighestRunOver: Int? = null
    var selectedPosGameChangingOver: Int? = null
    var selectedPosPhaseOfPlay: Int? = null
    var selectedPosFaceOff: Int? = null
    var selectedPosMaidenOver: Int? = null
    var selectedPosBestBatsman: Int? = null
    var selectedPosBestPartnership: Int? = null

    var shareView: View? = null
    var filterTypeModel: ArrayList<FilterModel>? = null


    fun commonShareMethod() {
        setShareViewVisibility(false)
        shareView()
    }

    /**
     * Type "0", "1", "3" and "5" are matched literally, and the rest through the FILTER_*
     * constants. Each branch stores the chosen position, tints that section's filter icon and
     * reloads only that section. It returns early once the binding is gone.
     */
    override fun onApplyFilter(id: Int?, type: String?) {
        val binding = this.binding ?: return
        if (type.equals("0", true)) {
            selectedPosRunComparison = id
            checkIsFilterApplied(binding.ivFilterRunComparision, id)
            setRunComparisonChartData()
        } else if (type.equals("1", true)) {
            selectedPosHighestRunOver = id
            checkIsFilterApplied(binding.ivFilterHighestRunOver, id)
            setHighestRunInOverData()
        } else if (type.equals("3", true)) {
            selectedPosMaidenOver = id
            checkIsFilterApplied(binding.ivFilterMaidenOver, id)
            setMaidenOverInInningData()
        } else if (type.equals(FILTER_TOP_BATTERS, true)) {
            selectedPosBestBatsman = id
            checkIsFilterApplied(binding.ivFilterBestBatsman, id)
            getMatchTopBatters()
        } else if (type.equals("5", true)) {
            selectedPosBestPartnership = id
            checkIsFilterApplied(binding.ivFilterBestPartnership, id)
            setBestPartnershipData()
        } else if (type.equals(FILTER_PHASE_OF_PLAY, true)) {
            selectedPosPhaseOfPlay = id
            checkIsFilterApplied(binding.ivFilterPhasesOfPlay, id)
            getPhasesOfMatchesData()
        } else if (type.equals(FILTER_FACE_OFF, true)) {
            selectedPosFaceOff = id
            checkIsFilterApplied(binding.ivFilterFaceOff, id)
            getBattingFaceOffPlayers()
        } else if (type.equals(FILTER_GAME_CHANGING_OVER, true)) {
            selectedPosGameChangingOver = id
            checkIsFilterApplied(binding.ivFilterGameChangingOvers, id)
            getMatchGameChangingOversData()
        }
    }

    /**
     * The filter list is rebuilt on every call, so the dialog always receives the same two
     * options. selectedPos picks which of them is marked as selected.
     */
    fun openFilterDialog(type: String, selectedPos: Int) {
        getFilterModelData()
        val dialog = FilterDialogFragmentKt.newInstance()
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)

        val arguments = Bundle()
        arguments.putString("dialog_title", getString(R.string.select_filter_type))
        arguments.putString("filterType", type)
        arguments.putParcelableArrayList("filter_data", filterTypeModel)
        arguments.putInt("selectedFilter", selectedPos)

        dialog.arguments = arguments
        dialog.isCancelable = true
        // Makes this fragment the dialog's target fragment.
        dialog.setTargetFragment(this, 0)
        dialog.show((requireActivity().supportFragmentManager), "fragment_alert")
    }

    /**
     * Clears and refills the list instead of appending, so repeated calls never duplicate entries.
     * The first-innings option is the one created with true.
     */
    fun getFilterModelData() {
        if (filterTypeModel == null) filterTypeModel = ArrayList()

        filterTypeModel?.clear()
        filterTypeModel?.add(FilterModel("Both Team 1st Inning", true))
        filterTypeModel?.add(FilterModel("Both Team 2nd Inning", false))
    }

    /**
     * Throws if chart is null. Touch is turned off at the end, so the zoom and highlight settings
     * above never react to gestures.
     */
    fun initBarChart(chart: BarChart?) {
        chart!!.setDrawGridBackground(false)

        // no description text
        chart.description.isEnabled = false

        chart.setDrawBorders(false)

        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        chart.setDrawValueAboveBar(true)
        chart.isDoubleTapToZoomEnabled = false
        chart.isHighlightFullBarEnabled = false

        chart.setDrawMarkers(false)

        chart.isHighlightPerTapEnabled = false
        chart.isHighlightPerDragEnabled = false
        chart.setTouchEnabled(false)

        val xAxis: XAxis = chart.getXAxis()
        setXAxisProperty(xAxis)

        val leftAxis: YAxis = chart.getAxisLeft()
        setYAxisProperty(leftAxis)

        val rightAxis: YAxis = chart.getAxisRight()
        rightAxis.isEnabled = false

        val legend: Legend = chart.getLegend()
        legend.isEnabled = true
        chart.extraBottomOffset = 5f

        chart.tag = 1
        chart.legend.isEnabled = false
        setNoChartMassage(chart)
    }

    fun setXAxisProperty(xAxis: XAxis) {
        xAxis.typeface = tfRegular
        xAxis.textSize = 12f
        // Granularity 1 keeps the axis from repeating one label at fractional steps.
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = requireContext().resources.getColor(R.color.color_72797f)
        xAxis.axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        xAxis.setCenterAxisLabels(true)
    }

    fun setYAxisProperty(leftAxis: YAxis) {
        leftAxis.typeface = tfRegular
        // Asks for about 8 labels, but false lets the library choose nearby round steps instead of
        // forcing exactly 8.
        leftAxis.setLabelCount(8, false)
        leftAxis.textSize = 12f
        leftAxis.granularity = 1f
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        // Leaves 15% headroom above the tallest bar, so values drawn above the bars stay inside
        // the chart.
        leftAxis.spaceTop = 15f
        leftAxis.gridColor = requireContext().resources.getColor(R.color.dark_gray)
        leftAxis.setDrawGridLines(true)
        leftAxis.textColor = requireContext().resources.getColor(R.color.color_72797f)
        // Bars always start from zero.
        leftAxis.axisMinimum = 0f
        leftAxis.axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
    }

    fun setNoChartMassage(chart: Chart<*>) {
        // PAINT_INFO is the paint the chart uses for its no-data text, so this styles the message
        // shown before data arrives.
        val p: Paint = chart.getPaint(Chart.PAINT_INFO)
        p.textSize = dipToPixels(16f)
        p.color = requireContext().resources.getColor(R.color.color_72797f)
        p.typeface = tfRegular
    }

    /**
     * Converts density-independent pixels using the current screen density. For example, 16dp at
     * density 2.0 gives 32px.
     */
    fun dipToPixels(dipValue: Float): Float {
        val metrics: DisplayMetrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
    }

    fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilter: Int?) {
        imageView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.orange), PorterDuff.Mode.SRC_IN)
    }


    fun setMatchScoreData() {
        val binding = this.binding ?: return
        binding.tvTeamAName.text = matchScoreModel?.teamA?.name
        binding.tvTeamBName.text = matchScoreModel?.teamB?.name

        binding.tvTeamAScore.text = matchScoreModel?.teamA?.summary
        binding.tvTeamBScore.text = matchScoreModel?.teamB?.summary

        binding.tvMatchSummary.text = matchScoreModel?.matchSummary

        // Over counts are shown only for matchInning 1, for example "(20)" when oversPlayed is 20.
        // Otherwise both over views are hidden.
        if (matchScoreModel?.matchInning == 1) {
            binding.tvTeamAOvers.text = "(${matchScoreModel?.teamA?.oversPlayed})"
            binding.tvTeamBOvers.text = "(${matchScoreModel?.teamB?.oversPlayed})"
        } else {
            binding.tvTeamAOvers.visibility = View.GONE
            binding.tvTeamBOvers.visibility = View.GONE
        }
    }


}
