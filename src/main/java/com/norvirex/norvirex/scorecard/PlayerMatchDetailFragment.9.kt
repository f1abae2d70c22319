package com.norvirex.norvirex.scorecard

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.checkIsBehindPayWallFeatures
import com.norvirex.android.util.Utils
import com.norvirex.android.view.BlurDrawable
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentPlayerMatchDetailBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.login.StatesAdapter
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.OnOffSide
import com.norvirex.norvirex.model.PlayerWagonWheelData
import com.norvirex.norvirex.model.PlayingStyleGraph
import com.norvirex.norvirex.model.StatesModel
import com.norvirex.norvirex.model.WagonWheelArea
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class PlayerMatchDetailFragment : Fragment(), View.OnClickListener, InsightsFilter, Tooltip.Callback {
    var selectedFilterWagonWheel = 0
    var binding: FragmentPlayerMatchDetailBinding? = null

    var listOfFilter = arrayListOf<FilterModel>()
    var playerWagonWheelData: PlayerWagonWheelData? = null
    var wagonWheelData: List<WagonWheelDataItem>? = null
    var wagonWheelArea: WagonWheelArea? = null

    fun setBarChartData(barChart: BarChart?, runsAll: ArrayList<BarEntry>) {
        barChart?.clear()
        // An empty list leaves the chart cleared but keeps its current visibility.
        if (runsAll.size > 0) {
            val set1 = BarDataSet(runsAll, "")
            set1.setDrawIcons(false)
            val colorList = getTypesOfRunsColors()
            // The six colours go to the bars in entry order. A seventh entry starts again from the
            // first colour.
            set1.setColors(*colorList)
            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(set1)
            val data = BarData(dataSets)

            data.setDrawValues(false)
            data.setValueTextColor(Color.WHITE)
            barChart?.data = data
            barChart?.visibility = View.VISIBLE
            barChart?.invalidate()
            barChart?.animateXY(1500, 1500)
        }
    }

    fun isValidData(runsAll: ArrayList<BarEntry>?): Boolean {
        var flat = false
        // Scans from the last entry and stops at the first with y above zero. An empty list gives
        // false, and a null list throws.
        for (i in runsAll!!.size - 1 downTo 0) {
            if (runsAll[i].y > 0) {
                flat = true
                break
            }
        }
        return flat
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

    fun setPlayingStyleData(playingStyleGraphs: List<PlayingStyleGraph>?) {
        // The marker is attached before the empty check, so a cleared chart still has it.
        val mv: MarkerView = WormMarkerView(requireActivity())
        mv.setChartView(binding?.chartPlayingStyle)
        binding?.chartPlayingStyle?.marker = mv
        if (playingStyleGraphs == null || playingStyleGraphs.isEmpty()) {
            binding?.chartPlayingStyle?.clear()
            return
        }
        val values = ArrayList<Entry>()
        for (i in playingStyleGraphs.indices) {
            Entry(
                playingStyleGraphs[i].ball.toFloat(),
                playingStyleGraphs[i].cruns.toFloat(),
                playingStyleGraphs[i].cruns.toString() + "(" + playingStyleGraphs[i].ball + ")"
            ).icon = resources.getDrawable(R.drawable.chart_dots)
            // The label rounds both values, so 23 runs off 17 balls reads "23(17)". The point sits
            // at x = balls and y = runs.
            values.add(
                Entry(
                    playingStyleGraphs[i].ball.toFloat(),
                    playingStyleGraphs[i].cruns.toFloat(),
                    resources.getDrawable(R.drawable.chart_dots),
                    Math.round(
                        playingStyleGraphs[i].cruns.toFloat()
                    ).toString() + "(" + Math.round(playingStyleGraphs[i].ball.toFloat()) + ")"
                )
            )
        }
        // The binding can already be gone while the entries are being built. Stop here before
        // touching the chart.
        if (binding == null) {
            return
        }
        // When a data set already exists, only its values are swapped. This keeps the colour and
        // circle styling from the first build.
        if (binding?.chartPlayingStyle?.data != null && (binding?.chartPlayingStyle?.data as LineData).dataSetCount > 0) {
            ((binding?.chartPlayingStyle?.data as LineData).getDataSetByIndex(0) as LineDataSet).values = values
            (binding?.chartPlayingStyle?.data as LineData).notifyDataChanged()
            binding!!.chartPlayingStyle?.notifyDataSetChanged()
        } else {
            val set = getLineDataSet(
                values,
                "",
                Color.parseColor("#d68A0E")
            )

            val dataSets = ArrayList<ILineDataSet>()

            dataSets.add(set)
            val data = LineData(dataSets)
            binding?.chartPlayingStyle?.data = data
            binding?.chartPlayingStyle?.invalidate()
        }
        (binding?.chartPlayingStyle?.data as LineData).isHighlightEnabled = true
        binding?.chartPlayingStyle?.animateXY(3000, 3000)
    }

    fun getLineDataSet(
        valuesTeam: ArrayList<Entry>,
        team: String,
        color: Int
    ): LineDataSet {
        // Values are hidden on the line. Each point is drawn as a 3-pixel black circle on a
        // 2-pixel line.
        val sets = LineDataSet(valuesTeam, team)
        sets.setDrawValues(false)
        sets.color = color
        sets.setCircleColor(Color.BLACK)
        sets.lineWidth = 2f
        sets.circleRadius = 3f
        sets.setDrawCircles(true)
        return sets
    }

    fun setWagonLockView(
        bgView: RelativeLayout?,
        overlayView: RawLockInsightCardOverlayBinding?
    ) {
        // Logged-in pro users never get the wagon wheel blurred.
        if (!NorviRex.getApp().isGuestUser && (NorviRex.getApp().currentUser.isPro == 1))
            return
        // Delayed so the wagon wheel is drawn before it is captured and blurred
        Handler().postDelayed({
            // The fragment may detach during the 500 ms delay, and requireActivity() would then
            // throw.
            if (!isAdded) {
                return@postDelayed
            }
            val blurredBitmap = Utils.getBlurBitmap(
                requireActivity(),
                Utils.getBitmapfromView(bgView)
            )
            // If the blur gives no bitmap, the overlay stays hidden and the wheel is shown
            // unblurred.
            if (blurredBitmap != null) {
                overlayView?.root?.background = BitmapDrawable(resources, blurredBitmap)
                Utils.animateVisible(overlayView?.root!!)
            }
        }, 500)
    }

    fun setLockView(bgView: View?, overlayView: RawLockInsightCardOverlayBinding?) {
        if (activity?.checkIsBehindPayWallFeatures()!! && NorviRex.getApp().premiumFeaturesSetting != null) {
            // The lock only applies when scorecard insights are paywalled and the user is signed
            // in but not pro.
            if (NorviRex.getApp().premiumFeaturesSetting.scorecardInsights == 1 &&
                !NorviRex.getApp().isGuestUser &&
                NorviRex.getApp().currentUser.isPro == 0
            ) {
                val bgDrawable = BlurDrawable(bgView, 30)
                overlayView?.root?.background = bgDrawable
                Utils.animateVisible(overlayView?.root!!)
            }
        }
    }

    var isBatsman = false
    lateinit var playerName: String
    fun setWagonWheelData() {
        // Index 0 is always the "All" entry. setWagonWheelTitle treats selectedFilterWagonWheel ==
        // 0 as that entry.
        listOfFilter.add(FilterModel("-1", "All", true))
        if (playerWagonWheelData?.wagonWheelPlayerFilter != null) {
            listOfFilter.addAll(playerWagonWheelData?.wagonWheelPlayerFilter!!)
        }
        // playerWagonWheelData must already be set, because this throws on null, unlike
        // setAllData.
        val adapterTop = StatesAdapter(requireActivity(),R.layout.raw_player_insights,playerWagonWheelData!!.statistics)
        adapterTop.isSetMargin = true
        binding?.recycleTop?.adapter = adapterTop

        // The data is drawn first so the delayed capture in setWagonLockView blurs the filled-in
        // wheel.
        setAllData(playerWagonWheelData)
        if (activity?.checkIsBehindPayWallFeatures()!! && NorviRex.getApp().premiumFeaturesSetting != null) {
            if (NorviRex.getApp().premiumFeaturesSetting.scorecardInsights == 1 && !NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 0)
                setWagonLockView(binding?.layWagonWheelData, binding?.viewWagonWheelLock)
        }
    }

    fun setAllData(wagonWheelData: PlayerWagonWheelData?) {
        if (wagonWheelData == null) {
            return
        }
        // The title reads listOfFilter, so the filter list must be filled before this runs.
        setWagonWheelTitle()

        this.wagonWheelArea = wagonWheelData.wagonWheelArea
        this.wagonWheelData = wagonWheelData.wagonWheelData


        // The area follows the radio buttons. On-side is checked first, then off-side, and
        // anything else means all.
        val wagonWheelArea = getSelectedArea(this.wagonWheelArea)


        val bottomAdapter = StatesAdapter(requireActivity(),R.layout.raw_player_insights,wagonWheelArea?.area)
        bottomAdapter.isSetMargin = true
        binding?.recycleBottom?.adapter = bottomAdapter

        val listLegends = arrayListOf<StatesModel>()
        // "All" is always the first legend, ahead of the per-type statistics.
        listLegends.add(StatesModel("All"))
        if (wagonWheelData.wagonWheelStatistics != null)
            listLegends.addAll(wagonWheelData.wagonWheelStatistics!!)

        val adapterLegends = RunTypeAdapter(requireActivity(),R.layout.raw_wagon_legends,listLegends,true)
        binding?.recycleLegend?.adapter = adapterLegends
        // If no area is found, the runs text shows "null", because Kotlin's toString() on a null
        // value gives that string.
        binding?.tvWWRun?.text = getString(R.string.side_run, getSelectedArea(this.wagonWheelArea)?.runs.toString())
        setWagonWheelPlayerData()
    }

    fun getSelectedArea(wagonWheelArea: WagonWheelArea?): OnOffSide? {
        var wagonWheelAreaData : OnOffSide? = null
        when {
            binding?.rbOnSide?.isChecked!! -> wagonWheelAreaData = wagonWheelArea?.onSide
            binding?.rbOffSide?.isChecked!! -> wagonWheelAreaData = wagonWheelArea?.offSide
            else -> wagonWheelAreaData = wagonWheelArea?.all
        }
        return wagonWheelAreaData
    }

    fun setWagonWheelTitle() {
        if (selectedFilterWagonWheel == 0) {
            val arrayString = ArrayList<String>()
            arrayString.add(playerName)
            arrayString.add(if(isBatsman)"All Bowlers" else "All Batsmen")
            binding?.tvWagonWheelNote?.text = Utils.getSpanText(
                requireActivity(),
                getString(R.string.player_wagon_title, playerName,arrayString[1]),
                arrayString
            )
        } else {
            val arrayString = ArrayList<String>()
            arrayString.add(playerName)
            // selectedFilterWagonWheel must be a valid index into listOfFilter, or this throws.
            arrayString.add(listOfFilter[selectedFilterWagonWheel].name)
            binding?.tvWagonWheelNote?.text = Utils.getSpanText(
                requireActivity(),
                getString(
                    R.string.player_wagon_title,
                    playerName,
                    listOfFilter[selectedFilterWagonWheel].name
                ),
                arrayString
            )
        }
    }

}
