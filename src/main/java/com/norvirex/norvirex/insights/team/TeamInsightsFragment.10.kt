package com.norvirex.norvirex.insights.team

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.chart.RunsGivenAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentTeamInsightsBinding
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TeamInsights
import com.norvirex.norvirex.model.TeamRunsGivenGraph
import com.norvirex.norvirex.model.TossInsights
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import java.math.BigDecimal

/**
 * Team insights screen: the runs-given and runs-scored charts, the toss and legend views,
 * sharing the screen as an image, and the filter handling.
 */
class TeamInsightsFragment : Fragment(), Tooltip.Callback, InsightsFilter {
    var binding: FragmentTeamInsightsBinding? = null
    var team: Team? = null
    lateinit var FILTER_TYPES_OF_RUNS_GIVEN: String
    lateinit var FILTER_TYPES_OF_RUNS_SCORED: String
    var selectedFilterTypesOfRunsGiven: Int? = null
    var selectedFilterTypesOfRunsScored: Int? = null
    var teamInsights: TeamInsights? = null
    var shareView: View? = null
    var shareContentType: String? = null
    var shareText: String? = null
    var over: String? = null


    /**
     * Bars group consecutive overs into fixed-width ranges. This assumes teamRunsGraphData is
     * non-empty and sorted by over, because its last entry sets the range width. An empty list
     * throws.
     */
    fun setRunsGivenScoredChart(
        barChart: BarChart?,
        teamRunsGraphData: List<TeamRunsGivenGraph>?,
        ivRightArrow: SquaredImageView?
    ) {
        val mv = WormMarkerView(requireActivity())
        mv.chartView = barChart // For bounds control
        barChart!!.marker = mv
        val yVals1 = java.util.ArrayList<BarEntry>()
        // The range width depends on the last over: up to 50 gives 5, above 50 gives 10, above 100
        // gives 15, and above 150 gives 20. For example, a last over of 60 gives ranges 0-10,
        // 11-20, 21-30 and so on.
        var max: Int = if (teamRunsGraphData!![teamRunsGraphData.size - 1].over.toInt() > 50) {
            10
        } else {
            5
        }
        if (teamRunsGraphData[teamRunsGraphData.size - 1].over.toInt() > 100) {
            max = 15
        }
        if (teamRunsGraphData[teamRunsGraphData.size - 1].over.toInt() > 150) {
            max = 20
        }
        val graphList = ArrayList<TeamRunsGivenGraph>()
        var teamRunsGraph = TeamRunsGivenGraph()
        teamRunsGraph.runs = 0.0f
        teamRunsGraph.avgWickets = 0.0f
        var maxoverCal = 0
        // The first range is 0..max. Later ranges start one past the previous upper bound.
        var minOver = max
        for (i in teamRunsGraphData.indices) {

            if (teamRunsGraphData[i].over.toInt() > minOver) {
                // A finished range is kept only if it collected runs. A range whose total is zero
                // never becomes a bar, so bar indices skip it.
                if (teamRunsGraph.runs!! > 0.0f) {
                    teamRunsGraph.gap = "" + maxoverCal + "-" + minOver + " Ov."
                    teamRunsGraph.maximum = minOver.toString()
                    graphList.add(teamRunsGraph)
                    teamRunsGraph = TeamRunsGivenGraph()
                    teamRunsGraph.runs = 0.0f
                    teamRunsGraph.avgWickets = 0.0f
                }
                // Advance the over range until it contains the current over
                do {
                    maxoverCal = minOver + 1
                    minOver += max
                } while (teamRunsGraphData[i].over.toInt() > minOver)

            }
            // Runs and wickets are summed over every over in the current range, not averaged, even
            // though the labels say "Avg.".
            if (maxoverCal <= teamRunsGraphData[i].over.toInt() && teamRunsGraphData[i].over.toInt() <= minOver) {
                teamRunsGraph.runs = teamRunsGraph.runs!! + teamRunsGraphData[i].runs!!
                teamRunsGraph.avgWickets =
                    teamRunsGraph.avgWickets!! + teamRunsGraphData[i].avgWickets!!
            }
        }

        // The loop only flushes a range when a later over passes it, so the last range is added
        // here.
        if (teamRunsGraph.runs!! > 0.0f) {
            teamRunsGraph.gap = "" + maxoverCal + "-" + minOver + " Ov."
            teamRunsGraph.maximum = minOver.toString()
            graphList.add(teamRunsGraph)
            teamRunsGraph = TeamRunsGivenGraph()
            teamRunsGraph.runs = 0.0f
            teamRunsGraph.avgWickets = 0.0f
        }

        for (i in graphList.indices) {
            // The x value is the position in graphList, not the over number. The label text
            // carries the range, such as "11-20 Ov.".
            var entries = BarEntry(
                i.toFloat(),
                round2Decimal((graphList[i].runs!!)),
                (graphList[i].gap + "\n" + "Avg. Runs : " + round2Decimal(graphList[i].runs!!).toInt() + "\n" + "Avg. Wickets : " + round2Decimal(
                    graphList[i].avgWickets!!
                ).toInt())
            )
            yVals1.add(entries)
        }

        // The formatter receives the same graphList, so each x index maps back to its range label.
        barChart.xAxis.valueFormatter = RunsGivenAxisValueFormatter(graphList)

        setBarChartData(barChart, yVals1)

        // The arrow shows only when there are more bars than the 6 visible at once.
        ivRightArrow!!.visibility = if (yVals1.size > 6) View.VISIBLE else View.GONE

    }

    /**
     * Scale 0 with HALF_UP rounds to a whole number, for example 12.5 becomes 13.0 and 12.49
     * becomes 12.0.
     */
    fun round2Decimal(number: Float): Float {
        return BigDecimal(number.toDouble()).setScale(
            0,
            BigDecimal.ROUND_HALF_UP
        ).toFloat()
    }

    fun setBarChartData(barChart: BarChart?, values: ArrayList<BarEntry>) {
        // Clearing first means an empty list leaves a blank chart instead of the previous data.
        barChart!!.clear()
        val set1: BarDataSet?
        if (values.size > 0) {
            // create a dataset and give it a type
            set1 = BarDataSet(values, "")
            set1.setDrawIcons(false)
            // The bar data set cycles these six colours by entry index, so bar i gets colour i %
            // 6.
            set1.setColors(*getTypesOfRunsColors())

            val dataSets = java.util.ArrayList<IBarDataSet>()
            dataSets.add(set1)
            val data = BarData(dataSets)
            data.setDrawValues(false)
            data.setValueTextColor(Color.WHITE)
            barChart.data = data
            barChart.invalidate()
            barChart.setVisibleXRangeMaximum(6.5f);
            barChart.setVisibleXRangeMinimum(6F);
        }
    }

    fun setCustomLegend(layLegend: TableLayout?, pieChart: PieChart) {
        val l: Legend = pieChart.legend
        val colors = l.colors
        val labels = l.labels
        layLegend!!.removeAllViews()

        layLegend.visibility = View.VISIBLE
        // The range stops one short of the legend size, so the last legend entry gets no row.
        for (i in 0 until l.colors.size - 1) {
            val tableRow: TableRow =
                this.layoutInflater.inflate(
                    R.layout.table_row_legend, layLegend, false
                ) as TableRow
            layLegend.addView(tableRow)

            val linearLayoutColor: LinearLayout = tableRow.getChildAt(0) as LinearLayout
            val textView: TextView = tableRow.getChildAt(1) as TextView

            linearLayoutColor.setBackgroundColor(colors[i])
            textView.text = labels[i]
            textView.isSelected = true
        }
    }

    fun setTossInsightData(tossInsightData: TossInsights) {
        binding?.let {
            it.cardTossInsights.visibility = View.VISIBLE
            // teamInsights must already be loaded, because the card title comes from its graph
            // config and not from tossInsightData.
            it.tvTossInsights.text = teamInsights!!.insightsGraphConfigKt.tossInsights!!.name
            it.tvTossInsightsTitle.text = (Utils.getSpanTextSingle(
                requireActivity(),
                getString(
                    R.string.wins_batting_first,
                    tossInsightData.winningBatFirstPerc
                ),
                tossInsightData.winningBatFirstPerc,
                ContextCompat.getColor(requireActivity(), R.color.win_team),
                1.4f,
            ))
            it.tvWonToss.text = tossInsightData.wonToss
            it.tvWonMatches.text = tossInsightData.wonMatches
            it.tvWonBatFirst.text = tossInsightData.wonBatFirst
            it.tvWonBallFirst.text = tossInsightData.wonFieldFirst
            it.tvWonPerc.text = tossInsightData.win
            it.tvLostToss.text = tossInsightData.lostToss
            it.tvLostMatches.text = tossInsightData.lostMatches
            it.tvLostBatFirst.text = tossInsightData.lostBatFirst
            it.tvLostBallFirst.text = tossInsightData.lostFieldFirst
            it.tvLostPerc.text = tossInsightData.loss
        }
    }

    fun shareView() {
        shareBitmap()
    }

    /**
     * The share view is made visible again on both the success and the failure path.
     */
    fun shareBitmap() {
     try {
            // The bitmap is null when image sharing is not allowed, and the sheet is still shown
            // with the text.
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(getShareBitmap())
            val args = Bundle()
            args.putString("extra_share_type", "image/*")
            args.putString("dialog_title", "Share via")
            args.putString("extra_share_text", shareText)
            args.putBoolean("extra_is_share", true)
            args.putString("extra_share_content_type", "Team Insights")
            args.putString("extra_share_content_name", shareContentType)
            shareBottomSheetFragment.arguments = args
            shareBottomSheetFragment.show(
                requireActivity().supportFragmentManager,
                shareBottomSheetFragment.tag
            )
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }


    fun getShareBitmap(): Bitmap? {
        if (isAllowToShareInsightsWithImage().not()){
            return null
        }
        return try {
            // If the share view has not been laid out, its zero size makes createBitmap throw. The
            // catch below then returns null.
            val b = Bitmap.createBitmap(
                getShareView().width, getShareView().height,
                Bitmap.Config.ARGB_8888
            )
            val c = Canvas(b)

            val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

            getShareView().draw(c)

            // The link strip is 80 px tall, with the text baseline at 30 px.
            val link = Bitmap.createBitmap(c.width, 80, Bitmap.Config.ARGB_8888)
            val linkCanvas = Canvas(link)

            val paintLink =
                getPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular))

            linkCanvas.drawText(
                getString(R.string.website_link),
                (linkCanvas.width / 2).toFloat(),
                30f,
                paintLink
            )

            // The title strip is 120 px tall, with a dark background and the team name baseline at
            // 70 px.
            val title = Bitmap.createBitmap(c.width, 120, Bitmap.Config.ARGB_8888)
            val titleCanvas = Canvas(title)
            titleCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))

            val paintTitleView = getPaint(
                R.color.white,
                binding?.tvCurrentForm?.textSize ?: 10f,
                getString(R.string.font_sourcesans_pro_semibold)
            )
            titleCanvas.drawText(
                team!!.name.toString(),
                (linkCanvas.width / 2).toFloat(),
                70f,
                paintTitleView
            )

            // The final height is the sum of the captured view, the logo and both strips. For
            // example, a 1500 px view with a 200 px logo gives 1500 + 200 + 80 + 120 = 1900.
            val cs = Bitmap.createBitmap(
                b.width,
                b.height + logo.height + linkCanvas.height + title.height,
                Bitmap.Config.ARGB_8888
            )

            val comboImage = Canvas(cs)
            comboImage.drawColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.dark_bold_text
                )
            )
            // The logo is centred horizontally and placed 10 px from the top.
            comboImage.drawBitmap(logo, (b.width / 2 - logo.width / 2).toFloat(), 10f, null)
            comboImage.drawBitmap(title, 0f, (logo.height + 25).toFloat(), null)
            comboImage.drawBitmap(b, 0f, (logo.height + title.height + 10).toFloat(), null)
            comboImage.drawBitmap(
                link,
                0f,
                (logo.height + title.height + b.height + 25).toFloat(),
                null
            )
            cs
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
            null
        }
    }

    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        // The typeface is loaded from assets by path on every call.
        val tf = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        // Centre alignment makes the x passed to drawText the middle of the text, not its left
        // edge.
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = tf
        paint.textSize = fontSize
        return paint
    }

    fun getTypesOfRunsColors(): IntArray {
        return intArrayOf(
            ContextCompat.getColor(requireActivity(), R.color.white),
            ContextCompat.getColor(requireActivity(), R.color.color_13),
            ContextCompat.getColor(requireActivity(), R.color.color_3),
            ContextCompat.getColor(requireActivity(), R.color.insights_3),
            ContextCompat.getColor(requireActivity(), R.color.color_6),
            ContextCompat.getColor(requireActivity(), R.color.color_11)
        )
    }

    override fun onApplyFilter(id: Int?, type: String?) {
        when {
            // The filter type is matched ignoring case. A null type matches neither branch and
            // does nothing.
            type.equals(FILTER_TYPES_OF_RUNS_GIVEN, true) -> {
                binding?.ivFilterTypeOfRunsGiven?.let {
                    // The icon is tinted before the selection is stored and the chart is redrawn.
                    checkIsFilterApplied(binding?.ivFilterTypeOfRunsGiven!!, id)
                }
                selectedFilterTypesOfRunsGiven = id
                filterTypesOfRunsGiven()
            }
            type.equals(FILTER_TYPES_OF_RUNS_SCORED, true) -> {
                binding?.ivFilterTypeOfRunsScored?.let {
                    checkIsFilterApplied(binding?.ivFilterTypeOfRunsScored!!, id)
                }
                selectedFilterTypesOfRunsScored = id
                filterTypesOfRunsScored()
            }
        }
    }

    fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilter: Int?) {
        // Only id 0 counts as "no filter" and gets a white tint. A null or any other id gets an
        // orange tint.
        if (selectedFilter == null || selectedFilter != 0) {
            imageView.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.orange
                ), PorterDuff.Mode.SRC_IN
            )
        } else {
            imageView.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
        }
    }

    fun filterTypesOfRunsGiven() {
        // 0 selects all, 1 selects lhb and 2 selects rhb. A null or unknown id falls back to all.
        when (selectedFilterTypesOfRunsGiven) {
            0 -> setTypeOfRunsData(binding?.chartTypesOfRunsGiven,teamInsights!!.typesOfRunsGivenGraphData.all)
            1 -> setTypeOfRunsData(binding?.chartTypesOfRunsGiven,teamInsights!!.typesOfRunsGivenGraphData.lhb)
            2 -> setTypeOfRunsData(binding?.chartTypesOfRunsGiven,teamInsights!!.typesOfRunsGivenGraphData.rhb)
            else -> setTypeOfRunsData(binding?.chartTypesOfRunsGiven,teamInsights!!.typesOfRunsGivenGraphData.all)
        }
    }

}
