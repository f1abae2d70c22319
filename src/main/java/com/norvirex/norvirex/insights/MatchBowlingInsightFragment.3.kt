package com.norvirex.norvirex.insights

import android.animation.AnimatorSet
import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentMatchBowlingInsightsBinding
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis

class MatchBowlingInsightFragment : Fragment(), View.OnClickListener,
    InsightsFilter, Tooltip.Callback {
    private var binding: FragmentMatchBowlingInsightsBinding? = null
    private var tfRegular: Typeface? = null

    /**
     * Smoothly scrolls the nested scroll view to the top of the given view
     */
    private fun scrollToView(view: View, duration: Long) {
        val animator =
            ViewPropertyObjectAnimator.animate(binding?.nestedScrollView).scrollY(view.top).get()
        val animatorSet = AnimatorSet()
        animatorSet.play(animator)
        animatorSet.duration = duration
        animatorSet.start()
    }

    /**
     * Initializes the given bar chart
     */
    fun initBarChart(chart: BarChart?) {
        // Throws NullPointerException on a null chart.
        chart!!
        chart.setDrawGridBackground(false)
        chart.description.isEnabled = false
        chart.setDrawBorders(false)
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        chart.setDrawValueAboveBar(true)
        chart.setDoubleTapToZoomEnabled(false)
        chart.isHighlightFullBarEnabled = false
        chart.setDrawMarkers(false)
        chart.setHighlightPerTapEnabled(false)
        chart.setHighlightPerDragEnabled(false)
        chart.setTouchEnabled(false)


        chart.xAxis.apply {
            setXAxisProperty(this)

        }

        chart.axisLeft.apply {
            setYAxisProperty(this)
        }

        chart.axisRight.apply {
            isEnabled = false
        }

        chart.legend.apply {
            isEnabled = true
        }
        chart.setExtraBottomOffset(5F)

        // Tag 1 marks the chart as pending for isViewVisible.
        chart.tag = 1


        // This later setting wins, so the legend stays hidden.
        chart.legend.apply {
            isEnabled = false
        }

        /** Set the no chart text message */
        setNoChartMassage(chart)
    }

    /**
     * Sets the x-axis property
     */
    fun setXAxisProperty(xAxis: XAxis) {
        xAxis.apply {
            typeface = tfRegular
            setTextSize(12f)
            granularity = 1f
            position = XAxis.XAxisPosition.BOTTOM
            textColor = requireContext().resources.getColor(R.color.color_72797f)
            axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
            setDrawAxisLine(true)
            setDrawGridLines(false)
            // Centered labels sit between grid lines.
            setCenterAxisLabels(true)
        }
    }

    fun setYAxisProperty(leftAxis: YAxis){
        leftAxis.apply {
            setTypeface(tfRegular)
            setLabelCount(8, false)
            textSize = 12f
            granularity = 1f
            position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            // Leaves 15% headroom above the tallest bar so values drawn above bars fit.
            spaceTop = 15f
            gridColor = requireContext().resources.getColor(R.color.dark_gray)
            setDrawGridLines(true)
            textColor = requireContext().resources.getColor(R.color.color_72797f)
            axisMinimum = 0f
            axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
        }
    }

    /**
     * Returns true once when a chart tagged as pending is fully visible, and marks it as shown
     */
    fun isViewVisible(view: View?): Boolean {
        val rect = Rect()
        return if (view == null) {
            false
        } else if (!view.getLocalVisibleRect(rect)) {
            false
        } else {
            // Tag 1 marks a chart as not yet shown; resetting it to 0 makes this return true only
            // once per chart. Full visibility means the visible height is at least the view's
            // height.
            if (view.tag != null && view.tag as Int == 1 && rect.height() >= view.height) {
                view.tag = 0
                return true
            }
            return false
        }
    }

    fun initPieChart(chart: PieChart?) {
        chart!!
        chart.description.isEnabled = false
        chart.isDrawHoleEnabled = true
        val extraOffSet = 5F
        chart.setExtraOffsets(extraOffSet, 10F, extraOffSet, extraOffSet)
        chart.isRotationEnabled = true
        chart.isHighlightPerTapEnabled = true
        // A 180° sweep starting at 180° draws a half donut across the top.
        chart.maxAngle = 180F
        chart.rotationAngle = 180F
        chart.isDrawCenterText = true
        chart.setCenterTextTypeface(tfRegular)

        chart.setCenterTextColor(requireContext().resources.getColor(R.color.white))
        chart.setCenterTextSize(14f)
        chart.setHoleColor(
            ContextCompat.getColor(requireActivity(), R.color.dark_bold_text)
        )
        chart.holeRadius = 58f
        chart.setTransparentCircleColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.dark_bold_text
            )
        )
        chart.setTransparentCircleAlpha(110)
        // The transparent ring is 3% wider than the hole (61 vs 58), leaving a thin translucent
        // band around it.
        chart.transparentCircleRadius = 61f

        val legend: Legend = chart.legend
        legend.apply {
            verticalAlignment = Legend.LegendVerticalAlignment.TOP
            horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            orientation = Legend.LegendOrientation.HORIZONTAL
            textColor = requireContext().resources.getColor(R.color.white)
            typeface = tfRegular
            textSize = 14f
            setDrawInside(true)
        }
        // Hidden despite the styling above; the styling only matters if the legend is enabled
        // later.
        legend.isEnabled = false
        chart.setEntryLabelColor(requireContext().resources.getColor(R.color.pie_text))
        chart.setEntryLabelTypeface(tfRegular)
        chart.setEntryLabelTextSize(12f)
        // Overrides the earlier true, so the half donut cannot be rotated.
        chart.isRotationEnabled = false
        chart.setDrawEntryLabels(false)
        // Tag 1 marks the chart as pending for isViewVisible.
        chart.tag = 1


        /** Set the no chart text message */
        setNoChartMassage(chart)
    }

    /**
     * Styles the message shown when the chart has no data
     */
    fun setNoChartMassage(chart: Chart<*>) {
        chart.getPaint(Chart.PAINT_INFO).apply {
            // The paint takes pixels, so 16dp becomes 32px at density 2.0.
            textSize = dipToPixels(16F)
            color = requireContext().resources.getColor(R.color.color_72797f)
            typeface = tfRegular
        }
    }

    /**
     * Converts the dp value to px
     */
    fun dipToPixels(dipValue: Float): Float {
        // For example, 16dp at density 3.0 gives 48px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dipValue,
            resources.displayMetrics
        )
    }
}
