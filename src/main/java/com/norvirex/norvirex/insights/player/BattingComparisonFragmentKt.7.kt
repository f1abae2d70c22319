package com.norvirex.norvirex.insights.player

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.norvirex.norvirex.model.BattingComparison
import com.norvirex.norvirex.model.LastMatch
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.PlayingStyleGraph
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

/**
 * Compares the batting of two players: player A comes from PlayerInsights and player B from
 * Player.
 */
class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {

    private var shareText: String? = null
    private var playerADetails: PlayerInsights? = null
    private var playerBDetails: Player? = null
    private var battingComparison: BattingComparison? = null
    private var shareContentType: String? = null
    internal lateinit var shareView: View

    private var isWagonWheelShare = false
    private var secondPlayerName: String? = null

    private var binding: FragmentBattingComparisonBinding? = null

    fun setBarChartData(
        barChart: BarChart?,
        ivRightArrow: SquaredImageView?,
        valuesPlayerA: ArrayList<BarEntry>,
        valuesPlayerB: ArrayList<BarEntry>,
        color: List<String>?,
        axisMinimum: Float,
    ) {
        // barChart must be non-null. Clearing first means an empty-data call leaves a blank chart
        // rather than the old bars.
        barChart!!.clear()
        barChart.xAxis.setCenterAxisLabels(true)

        // Nothing is built when both lists are empty. When either has entries, playerADetails and
        // playerBDetails must be non-null for the legend labels.
        if (valuesPlayerA.size > 0 || valuesPlayerB.size > 0) {
            val set1 = BarDataSet(valuesPlayerA, playerADetails!!.name)
            val set2 = BarDataSet(valuesPlayerB, playerBDetails!!.name)
            set1.setDrawIcons(true)
            set2.setDrawIcons(true)
            set1.setDrawValues(false)
            set2.setDrawValues(false)

            val data = BarData()
            data.barWidth = 0.4f

            // A non-empty color list must hold at least two parseable color strings: index 0
            // colors player A and index 1 colors player B.
            if (!color.isNullOrEmpty()) {
                set1.color = Color.parseColor(color[0])
                set2.color = Color.parseColor(color[1])
            }
            data.addDataSet(set1)
            data.addDataSet(set2)
            barChart.data = data
            barChart.barData.barWidth = 0.4f
            // specify the width each bar should have
            // restrict the x-axis range
            barChart.xAxis.axisMinimum = axisMinimum
            if (data.dataSets.size > 1) {
                val maxXValue =
                    if (valuesPlayerA.size > valuesPlayerB.size) valuesPlayerA.size else valuesPlayerB.size
                // getGroupWidth(groupSpace, barSpace) is groupSpace + setCount * (barWidth +
                // barSpace). Here that is 0.14 + 2 * (0.4 + 0.03) = 1.0, so each group takes one x
                // unit. With 8 entries from axisMinimum 0, the axis ends at 8.
                barChart.xAxis.axisMaximum =
                    axisMinimum + barChart.barData.getGroupWidth(0.14f, 0.03f) * maxXValue

                // groupBars moves every entry's x to line up in groups starting at axisMinimum. It
                // uses the bar width already set on the data, so it has to run after the data and
                // width are set, with the same 0.14/0.03 spacing used for the axis maximum.
                barChart.groupBars(axisMinimum, 0.14f, 0.03f) // perform the "explicit" grouping
            }
            // Six to six and a half groups fit on screen, so more than six entries need horizontal
            // scrolling. The arrow below uses the same threshold of 6 to show that scrolling is
            // possible.
            barChart.setVisibleXRangeMaximum(6.5f)
            barChart.setVisibleXRangeMinimum(6f)
            barChart.invalidate() // refresh
            barChart.animateXY(1500, 1500)

            ivRightArrow!!.visibility =
                if (valuesPlayerA.size > 6 || valuesPlayerB.size > 6) View.VISIBLE else View.GONE
        }
    }

    fun setTotalRuns(tvTotalRun: TextView?, lastMatches: List<LastMatch>?, totalInnings: String) {
        var runs = 0
        // lastMatches must be non-null. An empty list gives a total of 0 runs.
        lastMatches!!.forEach {
            runs += it.runs.toInt()
        }
        tvTotalRun!!.text = getString(R.string.current_form_total_runs, runs.toString(), totalInnings)
    }


    fun setPlayingStyleData(isShowPlayerA: Boolean, isShowPlayerB: Boolean) {
        binding?.run {
            val dataA = battingComparison!!.playingStyleGraphData!!.playerA
            val dataB = battingComparison!!.playingStyleGraphData!!.playerB
            // Clearing first keeps lines from an earlier toggle state from carrying over.
            chartPlayingStyle.clear()
            // create a custom MarkerView (extend MarkerView) and specify the layout
            // to use for it
            val mv = WormMarkerView(context)
            mv.chartView = chartPlayingStyle // For bounds control
            chartPlayingStyle.marker = mv // Set the marker to the chart

            val dataSets = ArrayList<ILineDataSet>()
            val player1Values = ArrayList<Entry>()
            val player2Values = ArrayList<Entry>()
            if (isShowPlayerA) {
                // The underline marks which player's line is currently drawn. Paint flags of 0
                // remove it.
                tvPlayingStylePlayerAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                // Tooltips pair the i-th point of A with the i-th point of B by list position, not
                // by matching balls. A point with no partner at that index shows one player only.
                // dataA and dataB must both be non-null whenever either player is shown, because
                // each loop reads the other list's size.
                for (i in 0 until dataA!!.size) {
                    var toolTip =
                        "${playerADetails!!.name}" + " : " + "${
                            Math.round(
                                (dataA[i] as PlayingStyleGraph).cruns
                            )
                        }" + "(" + "${
                            Math.round(
                                (dataA[i] as PlayingStyleGraph).ball
                            )
                        }" + ")"
                    if (i < dataB!!.size) {
                        toolTip += "\n${playerBDetails!!.name}" + " : " + "${
                            Math.round(
                                (dataB[i] as PlayingStyleGraph).cruns
                            )
                        }" + "(" + "${
                            Math.round(
                                (dataB[i] as PlayingStyleGraph).ball
                            )
                        }" + ")"
                    }

                    player1Values.add(
                        Entry(
                            (dataA[i] as PlayingStyleGraph).ball,
                            (dataA[i] as PlayingStyleGraph).cruns, resources.getDrawable(
                                R.drawable.chart_dots
                            ),
                            toolTip
                        )
                    )
                }
                if (player1Values.size > 0) {
                    dataSets.add(
                        getLineDataSet(
                            player1Values,
                            playerADetails!!.name,
                            Color.parseColor(
                                battingComparison!!.playingStyleGraphData!!.graphConfig!!.color?.get(
                                    0
                                )
                                    ?: "#AD2112"
                            )
                        )
                    )
                }
            } else {
                tvPlayingStylePlayerAName.paintFlags = 0
            }

            if (isShowPlayerB) {
                tvPlayingStylePlayerBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                for (i in 0 until dataB!!.size) {
                    var toolTip = if (i < dataA!!.size) "${playerADetails!!.name}" + " : " + "${
                        Math.round(
                            (dataA[i] as PlayingStyleGraph).cruns
                        )
                    }" + "(" + "${Math.round((dataA[i] as PlayingStyleGraph).ball)}" + ")" else ""
                    // The line break is added only when player A's part is present, so a B-only
                    // tooltip has no leading blank line.
                    toolTip += "${if (!Utils.isEmptyString(toolTip)) "\n" else ""}${playerBDetails!!.name}" + " : " + "${
                        Math.round(
                            (dataB[i] as PlayingStyleGraph).cruns
                        )
                    }" + "(" + "${
                        Math.round(
                            (dataB[i] as PlayingStyleGraph).ball
                        )
                    }" + ")"

                    player2Values.add(
                        Entry(
                            (dataB[i] as PlayingStyleGraph).ball,
                            (dataB[i] as PlayingStyleGraph).cruns, resources.getDrawable(
                                R.drawable.chart_dots
                            ),
                            toolTip
                        )
                    )
                }

                if (player2Values.size > 0) {
                    dataSets.add(
                        getLineDataSet(
                            player2Values,
                            playerBDetails!!.name,
                            Color.parseColor(
                                battingComparison!!.playingStyleGraphData!!.graphConfig!!.color?.get(
                                    1
                                )
                                    ?: "#AD2112"
                            )
                        )
                    )
                }
            } else {
                tvPlayingStylePlayerBName.paintFlags = 0
            }

            // When neither player is shown, the chart is cleared so no stale lines remain.
            if (dataSets.size > 0) {
                val lineData = LineData(dataSets)
                chartPlayingStyle.data = lineData
                chartPlayingStyle.invalidate()
                (chartPlayingStyle.data as LineData).isHighlightEnabled = true
                chartPlayingStyle.animateXY(2000, 2000)
            } else {
                chartPlayingStyle.clear()
            }
        }
    }

    /**
     * Builds a line with circles at each point and no value labels. Only the line color differs
     * between players.
     */
    fun getLineDataSet(
        valuesTeam: ArrayList<Entry>,
        label: String,
        color: Int,
    ): LineDataSet {
        val lineDataSet: LineDataSet

        lineDataSet = LineDataSet(valuesTeam, label)
        lineDataSet.setDrawValues(false)
        lineDataSet.color = color
        lineDataSet.setCircleColor(Color.BLACK)
        lineDataSet.lineWidth = 2f
        lineDataSet.circleRadius = 3f
        lineDataSet.setDrawCircles(true)
        return lineDataSet
    }

    /**
     * When show is true, the insight content is hidden and an empty state with msg and a try-again
     * button is shown. When false, that is reversed. If the binding is null, nothing happens.
     */
    fun emptyViewVisibility(show: Boolean, msg: String?) {
        binding?.run {
            if (!show) {
                viewEmpty.root.visibility = View.GONE
                lnrInsightData.visibility = View.VISIBLE
            } else {
                viewEmpty.root.visibility = View.VISIBLE
                viewEmpty.ivImage.visibility = View.VISIBLE
                viewEmpty.ivImage.setImageResource(R.drawable.player_stats_blank_state)
                viewEmpty.tvTitle.text = msg
                viewEmpty.btnAction.text = getText(R.string.try_again)
                viewEmpty.btnAction.visibility = View.VISIBLE
                viewEmpty.tvDetail.visibility = View.GONE
                lnrInsightData.visibility = View.GONE
            }
        }
    }

    fun shareView() {
        shareBitmap()
    }

    /**
     * Toggles every info, share and filter icon together.
     */
    fun setShareViewVisibility(isShow: Boolean) {
        binding?.run {
            ivInfoBattingStats.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareBattingStats.visibility = if (isShow) View.VISIBLE else View.GONE
            ivInfoOutType.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareOutType.visibility = if (isShow) View.VISIBLE else View.GONE
            ivInfoPlayingStyle.visibility = if (isShow) View.VISIBLE else View.GONE
            ivSharePlayingStyle.visibility = if (isShow) View.VISIBLE else View.GONE
            ivInfoCurrentForm.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareCurrentForm.visibility = if (isShow) View.VISIBLE else View.GONE
            ivInfoBattingPosition.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareBattingPosition.visibility = if (isShow) View.VISIBLE else View.GONE
            ivFilterBattingPosition.visibility = if (isShow) View.VISIBLE else View.GONE
            ivInfoOutBetweenRuns.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareOutBetweenRuns.visibility = if (isShow) View.VISIBLE else View.GONE
            ivInfoOutBetweenBalls.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareOutBetweenBalls.visibility = if (isShow) View.VISIBLE else View.GONE
            ivInfoBattingBadges.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareBattingBadges.visibility = if (isShow) View.VISIBLE else View.GONE
            ivInfoAwards.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareAwards.visibility = if (isShow) View.VISIBLE else View.GONE
            ivInfoTypeOfRuns.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareTypeOfRuns.visibility = if (isShow) View.VISIBLE else View.GONE
            ivFilterWagonWheel.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareWagonWheel.visibility = if (isShow) View.VISIBLE else View.GONE
            ivInfoBatsmenVsBowling.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareBatsmenVsBowling.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }


    fun shareBitmap() {
        try {
            // isWagonWheelShare chooses which capture is shared.
            val bitmap = if (isWagonWheelShare) {
                getWagonWheelShareBitmap()
            } else {
                getShareBitmap()
            }
            // bitmap may be null here when getShareBitmap declines or fails.
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(bitmap)
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Player Compare Insights")
            bundle.putString("extra_share_content_name", shareContentType)
            shareBottomSheetFragment.arguments = bundle
            shareBottomSheetFragment.show(
                requireActivity().supportFragmentManager,
                shareBottomSheetFragment.tag
            )

            // A logging failure is caught here, so it cannot stop the icons from being restored
            // after the sheet is shown.
            try {
                FirebaseHelper.getInstance(activity).logEvent(
                    "player_insights_compare_card_action",
                    "type", "batting",
                    "cardname", shareContentType,
                    "actiontype", "share"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The share, info and filter icons are restored on both the success and failure paths.
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * This function is to merge footer, header and body
     * */
    fun getShareBitmap(): Bitmap? {
        // Returns null without drawing when image sharing is not allowed, so callers must accept a
        // null bitmap.
        if (!isAllowToShareInsightsWithImage()) {
            return null
        }
        try {
            // shareView has to be laid out. A zero width or height makes createBitmap throw, which
            // ends in the catch below, so null is returned and the icons are restored.
            val shareBitmap =
                Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)
            val shareCanvas = Canvas(shareBitmap)
            val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            // This captures shareView exactly as it is on screen at this moment, including
            // whichever icons are visible.
            shareView.draw(shareCanvas)

            // Footer section
            val footerBitmap = Bitmap.createBitmap(shareCanvas.width, 80, Bitmap.Config.ARGB_8888)
            val footerCanvas = Canvas(footerBitmap)
            val paint = getPaint(
                R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular)
            )
            footerCanvas.drawText(
                getString(R.string.website_link),
                (footerCanvas.width / 2).toFloat(),
                30f,
                paint
            )

            // Title section
            val headerBitmap = Bitmap.createBitmap(shareCanvas.width, 120, Bitmap.Config.ARGB_8888)
            val headerCanvas = Canvas(headerBitmap)
            headerCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
            // The header title takes the on-screen text size. The 10f fallback applies only when
            // the binding is gone.
            val tvTxtSize: Float = binding?.tvBattingPosition?.textSize ?: 10f
            val p4 = getPaint(
                R.color.white, tvTxtSize, getString(R.string.font_sourcesans_pro_semibold)
            )
            headerCanvas.drawText(
                "${playerADetails!!.name} vs $secondPlayerName",
                (footerCanvas.width / 2).toFloat(),
                70f,
                p4
            )

            //Bitmap is our main bitmap
            val mainBitmap = Bitmap.createBitmap(
                shareBitmap.width,
                headerBitmap.height + shareBitmap.height + logo.height + footerBitmap.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(mainBitmap)
            // Draw a color for background
            canvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))

            // Draw the appropriate bitmap
            canvas.drawBitmap(logo, (shareBitmap.width / 2 - logo.width / 2).toFloat(), 10f, null)
            canvas.drawBitmap(headerBitmap, 0f, (logo.height + 25).toFloat(), null)
            canvas.drawBitmap(
                shareBitmap,
                0f,
                (headerBitmap.height + logo.height + 10).toFloat(),
                null
            )
            canvas.drawBitmap(
                footerBitmap,
                0f,
                (headerBitmap.height + logo.height + shareBitmap.height + 25).toFloat(),
                null
            )
            return mainBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
        return null
    }
}
