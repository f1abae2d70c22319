package com.norvirex.norvirex.insights.player

import android.graphics.Typeface
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.google.gson.Gson
import com.orhanobut.logger.Logger

class BowlingInsightsFragment : Fragment(), InsightsFilter,
    AnalysisFilterPlayer, Tooltip.Callback, View.OnClickListener {

    var binding: FragmentBowlingInsightsBinding? = null
    var tfRegular: Typeface? = null
    var playerId: Int? = 0
    var isUserPro = true
    var teamId: String? = null
    var tournamentId: String? = null
    var ballType: String? = null
    var matchInning: String? = null
    var overs: String? = null
    var year: String? = null
    var groundId: String? = null
    var opponentTeamId: String? = null
    var otherFilterIds: String? = null
    var pitchTypeIds: String? = null

    var totalInningsFilterList: MutableList<String>? = ArrayList()
    var batterTypeFilterList: MutableList<String>? = ArrayList()

    // Current Form Integration==============================================================
    var currentFormData: BowlingInsightsModel? = null
    var lastMatchesAdapter: LastMatchesAdapter? = null

    // Bowling Position
    var bowlingPositionData: BowlingInsightsModel? = null
    var lastBowlingPostionApiCallTime: Long = 0 // For preventing multiple api calls on chnaging inputs in chart

    override fun onStop() {
        super.onStop()

        // Each tag must match the name passed to ApiCallManager.enqueue, e.g.
        // "getBowlingCurrentForm" below, or the call is not cancelled.
        ApiCallManager.cancelCall("get_player_bowling_insights")
        ApiCallManager.cancelCall("getBallWiseBoundaryPercentage")
        ApiCallManager.cancelCall("getBallWiseOutPercentage")
        ApiCallManager.cancelCall("getPlayerStatsYearByYearBowling")
        ApiCallManager.cancelCall("getPerformanceAgainstBatsman")
        ApiCallManager.cancelCall("getPlayerPerformanceByMatchInningBowling")

        ApiCallManager.cancelCall("getBowlingCurrentForm")
        ApiCallManager.cancelCall("getBowlingPositionData")
        ApiCallManager.cancelCall("getBowlingTypesOfWicketsData")
        ApiCallManager.cancelCall("getBattingPositionWiseWicketsData")
        ApiCallManager.cancelCall("getBowlingWicketsInningsData")
        ApiCallManager.cancelCall("getBowlerTypesOfRunsGivenData")
        ApiCallManager.cancelCall("getBowlingWagonWheelData")
        ApiCallManager.cancelCall("getBowlingOverAllStats")
        ApiCallManager.cancelCall("getBowlingShotsInsightsData")
    }


    fun initPieChart(chart: PieChart?) {
        // Throws on a null chart, so callers must pass an inflated view.
        chart!!.description.isEnabled = false
        chart.isDrawHoleEnabled = false
        chart.setRotationAngle(0f)
        chart.setRotationEnabled(true)
        chart.isHighlightPerTapEnabled = true
        // Slices show their share of the total, e.g. values 3 and 1 display as 75% and 25%.
        chart.setUsePercentValues(true)

        val l = chart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.textColor = requireContext().resources.getColor(R.color.white)
        l.typeface = tfRegular
        l.textSize = 14f
        l.setDrawInside(false)

        l.isEnabled = false

        chart.setEntryLabelColor(requireContext().resources.getColor(R.color.pie_text))
        chart.setEntryLabelTypeface(tfRegular)
        chart.setEntryLabelTextSize(12f)
        chart.isRotationEnabled = false
        chart.setDrawEntryLabels(false)
        chart.tag = 1

        // Pro users start with the chart hidden. INVISIBLE keeps its layout space, unlike GONE.
        if (isUserPro) {
            chart.visibility = View.INVISIBLE
        }

        setNoChartMassage(chart)
    }


    // All innings list
    fun setTotalInningsFilterList() {
        // Clearing first means the empty check below always passes for a non-null list, so the
        // innings list is rebuilt on every call. If the list is null, nothing is added.
        totalInningsFilterList?.clear()
        if (totalInningsFilterList.isNullOrEmpty()) {
            totalInningsFilterList?.add("All Innings")
            totalInningsFilterList?.add("1st Innings")
            totalInningsFilterList?.add("2nd Innings")
            // 3rd and 4th innings are offered only when no inning filter is set or it contains
            // "2".
            if (Utils.isEmptyString(matchInning) || (matchInning!!.contains("2"))) {
                totalInningsFilterList?.add("3rd Innings")
                totalInningsFilterList?.add("4th Innings")
            }
        }

        // Unlike the innings list, this one is built once and kept while it has items.
        if (batterTypeFilterList.isNullOrEmpty()) {
            batterTypeFilterList = ArrayList()
            batterTypeFilterList?.add("All Batters")
            batterTypeFilterList?.add("Left Handed Batter")
            batterTypeFilterList?.add("Right Handed Batter")
        }
    }

    fun setSpinnerAdapter(
        spinner: SmartMaterialSpinner<*>,
        list: List<String>?,
        defaultIndex: Int
    ) {
        spinner.item = list

        // -1 leaves the spinner's current selection untouched.
        if (defaultIndex != -1) {
            spinner.setSelection(defaultIndex, true)
        }
    }


    fun getBowlingCurrentForm() {
        ApiCallManager.enqueue(
            "getBowlingCurrentForm", NorviRex.apiClient.getBowlingCurrentForm(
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
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is detached, where getString or
                    // requireContext would throw.
                    if (!isAdded) return


                    if (err != null) {
                        Logger.d("getBowlingCurrentForm err $err")

                        // Only this card is hidden. The shared container is still shown so the
                        // other insight cards can appear.
                        binding?.cardCurrentForm?.visibility = View.GONE
                        binding?.lnrInsightData?.visibility = View.VISIBLE
                        setFilters()
                        checkRedirectToSpecificCard()
                        // The error path runs the same three steps, in the same order, as the
                        // success path, so filters and spinner lists are ready either way.
                        setTotalInningsFilterList()
                        return
                    }

                    gson = Gson()
                    val jsonObject = response?.jsonObject
                    Logger.d("getBowlingCurrentForm $jsonObject")

                    // A missing body serialises to "null", and Gson returns null for it. The card
                    // is then hidden by the empty check below.
                    currentFormData =
                        gson.fromJson(jsonObject.toString(), BowlingInsightsModel::class.java)

                    binding?.apply {
                        tvCurrentForm.text = currentFormData?.graphConfig?.name

                        // Show help video icon if video url present
                        ivVideoCurrentForm.visibility =
                            if (!currentFormData?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE

                        // Show help text icon if help text present
                        ivInfoCurrentForm.visibility =
                            if (!currentFormData?.graphConfig?.helpText.isNullOrBlank()) View.VISIBLE else View.GONE

                        // The container is shown before the data check, so it appears even when
                        // this card is hidden.
                        lnrInsightData.visibility = View.VISIBLE
                        if (currentFormData?.currentFormGraphData.isNullOrEmpty()) {
                            cardCurrentForm.visibility = View.GONE
                        } else {
                            rvLastMatches.visibility = View.VISIBLE
                            cardCurrentForm.visibility = View.VISIBLE

                            lastMatchesAdapter =
                                LastMatchesAdapter(
                                    R.layout.raw_last_matches,
                                    currentFormData?.currentFormGraphData,
                                    true
                                )
                            rvLastMatches.adapter = lastMatchesAdapter

                            insightsCardLoadEvent(tvCurrentForm)

                            // Showing last innings information
                            tvCurrentFormInnings.text = getString(
                                R.string.last_inning_count,
                                "${currentFormData?.currentFormGraphData?.size}"
                            )

                            // Showing view All option --> if there are at least 5 items
                            if ((currentFormData?.currentFormGraphData?.size ?: 0) < 5) {
                                tvCurrentFormViewAll.visibility = View.GONE
                            } else {
                                tvCurrentFormViewAll.visibility = View.VISIBLE
                            }

                            // Showing Statements
                            setStatements(
                                currentFormData?.statements,
                                rvCurrentFormStatement,
                                rawCurrentFormDivider,
                                currentFormData?.currentFormGraphData?.size ?: 0
                            )

                            // Show lockable manage
                            setLockView(
                                layCurrentFormData,
                                viewCurrentFormLock,
                                currentFormData?.graphConfig
                            )

                        }
                    }

                    setFilters()
                    checkRedirectToSpecificCard()
                    setTotalInningsFilterList()
                }
            })
    }


    /**
     * These parameters shadow the fields of the same name. The request uses the arguments, while
     * every other filter comes from the fragment's fields.
     */
    fun getBowlingPositionData(matchInning: String?, overs: String?) {

        val now = SystemClock.elapsedRealtime()
        // Calls arriving within 1500 ms of the last accepted one are dropped, not queued.
        // elapsedRealtime is monotonic, so wall-clock changes can't shorten or stretch the window.
        // With the field starting at 0, the first call passes once the device has been up for 1.5
        // s.
        if (now - lastBowlingPostionApiCallTime < 1500) {
            return
        }
        // The window starts when the request is sent, not when it answers. An error response
        // arriving quickly still blocks a retry until 1500 ms after the send.
        lastBowlingPostionApiCallTime = SystemClock.elapsedRealtime()

        ApiCallManager.enqueue(
            "getBowlingPositionData", NorviRex.apiClient.getBowlingPositionData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId!!, teamId, tournamentId, ballType, matchInning, overs, year,
                groundId, opponentTeamId, otherFilterIds, pitchTypeIds
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is detached, where getString or
                    // requireContext would throw.
                    if (!isAdded) return

                    if (err != null) {
                        Logger.d("getBowlingPositionData err $err")
                        clearBowlingPositionChart()

                        return
                    }

                    gson = Gson()
                    val jsonObject = response?.jsonObject
                    Logger.d("getBattingPositionData $jsonObject")

                    bowlingPositionData =
                        gson.fromJson(jsonObject.toString(), BowlingInsightsModel::class.java)

                    binding?.apply {

                        layBowlingPositionData.visibility = View.VISIBLE

                        tvBowlingPosition.text = bowlingPositionData?.graphConfig?.name

                        // Show help video icon if video url present
                        ivVideoBowlingPosition.visibility =
                            if (!bowlingPositionData?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE

                        // Show help text icon if help text present
                        ivInfoBowlingPosition.visibility =
                            if (!bowlingPositionData?.graphConfig?.helpText.isNullOrBlank()) View.VISIBLE else View.GONE

                        // Set Spinner values
                        setSpinnerAdapter(spinnerBowlingPositionInnings, totalInningsFilterList, 0)


                        // --- Statements Optional Section -----------
                        setStatements(
                            bowlingPositionData?.statements,
                            rvBowlingPositionStatement,
                            rawBowlingPositionDivider,
                            bowlingPositionData?.statements?.size ?: 0
                        )


                        // The lock view is applied 800 ms after the response. The runnable can
                        // fire after the fragment is detached, hence the isAdded guard.
                        layBowlingPositionData.postDelayed({
                            if (isAdded)
                                setLockView(
                                    layBowlingPositionData,
                                    viewBowlingPositionLock,
                                    bowlingPositionData?.graphConfig
                                )
                        }, 800)


                    }

                }
            })
    }

}
