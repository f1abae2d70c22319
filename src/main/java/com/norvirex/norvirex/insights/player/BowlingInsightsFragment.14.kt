package com.norvirex.norvirex.insights.player

import android.view.View
import androidx.fragment.app.Fragment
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
import com.norvirex.norvirex.insights.adapter.BattingYearByYearStatsAdapterKt
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.login.PerformanceByMatchInningAdapterTopKt
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap

// Requests bowling statistics (year by year, overall and per-innings performance)
// and fills the matching views once the responses arrive.
class BowlingInsightsFragment : Fragment(), InsightsFilter, AnalysisFilterPlayer,
    Tooltip.Callback, View.OnClickListener {
    companion object

    /**
     * This is null whenever there is no view. Every response handler checks it before touching
     * views.
     */
    var binding: FragmentBowlingInsightsBinding? = null
    var playerId: Int? = 0
    private var teamId: String? = null
    private var tournamentId: String? = null
    private var ballType: String? = null
    private var matchInning: String? = null
    private var overs: String? = null
    private var opponentTeamId: String? = null
    private var groundId: String? = null
    private var year: String? = null
    private var otherFilterIds: String? = null
    private var pitchTypeIds: String? = null

    var overAllStatsData: BowlingInsightsModel? = null
    var yearByYearStatsModel: YearByYearStatsModel? = null

    var performanceByMatchInningsGraphConfig: GraphConfig? = null

    /**
     * Once filled, index 0 holds the header row and each following entry is one stat_data row.
     */
    var performanceByMatchInndingData: ArrayList<HashMap<String, String>>? = ArrayList()
    var performanceByMatchInndingDataHeaders: ArrayList<String>? = ArrayList()

    /**
     * Requests the year by year bowling stats using the current filter fields. playerId must be
     * set before this call.
     */
    fun getPlayerStatsYearByYearBatting() {
        val call = NorviRex.apiClient.getPlayerStatsYearByYearBowling(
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
            otherFilterIds, pitchTypeIds
        )

        ApiCallManager.enqueue("getPlayerStatsYearByYearBowling", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                // The response can arrive after the fragment has been detached. In that case
                // nothing is updated.
                if (!isAdded) {
                    return
                }
                if (error != null) {
                    Logger.d("err " + error)
                    // The view may have been destroyed while the fragment is still added, so
                    // binding is checked before any view is touched.
                    if (binding != null) {
                        (binding?.cardStatsYearByYear as? View)?.visibility = View.GONE
                    }
                    return
                }

                gson = Gson()
                val responseBody = baseResponse?.getJsonObject()
                Logger.d("getPlayerStatsYearByYearBowling $responseBody")
                // If there is no body, toString() yields "null" and Gson returns null. The model
                // then has no graphData and the card is hidden below.
                yearByYearStatsModel = gson.fromJson(
                    responseBody.toString(),
                    YearByYearStatsModel::class.java
                )
                if (binding != null) {
                    // This local copy is a non-null snapshot of binding that is used for the rest
                    // of this response.
                    val binding =
                        binding!!

                    binding.tvStatsYearByYear.text = yearByYearStatsModel?.graphConfig?.name
                    if (yearByYearStatsModel?.graphData.isNullOrEmpty()) {
                        binding.cardStatsYearByYear.visibility = View.GONE
                    } else {
                        binding.cardStatsYearByYear.visibility = View.VISIBLE
                        binding.rvStatsYearByYear.visibility = View.VISIBLE
                        binding.rvStatsYearByYear.isNestedScrollingEnabled = false

                        battingYearByYearStatsAdapterKt = BattingYearByYearStatsAdapterKt(
                            R.layout.raw_bowling_year_by_year_stats,
                            yearByYearStatsModel?.graphData,
                            BattingYearByYearStatsAdapterKt.BOWLING_INSIGHTS
                        )
                        binding.rvStatsYearByYear.adapter = battingYearByYearStatsAdapterKt
                        if (responseBody != null)
                            setStatsYearByYearDataToChart(responseBody)

                        // A failure to load the animation is swallowed so that the statements and
                        // the lock view are still set up.
                        try {
                            Utils.setLottieAnimation(
                                activity,
                                binding.animationViewStatsYearByYear,
                                "https://media.example/android_resources/swipe_hand_right_to_left.json"
                            )
                        } catch (e: Exception) {
                        }
                        binding.animationViewStatsYearByYear.playAnimation()

                        // The count falls back to 0 when there are no statements.
                        setStatements(
                            yearByYearStatsModel?.statements,
                            binding.rvStatsYearByYearStatement,
                            binding.rawStatsYearByYearDivider,
                            yearByYearStatsModel?.statements?.size ?: 0
                        )
                        // The lock view is applied 800 ms later, and isAdded is checked again
                        // because the fragment can be detached during that delay. The lambda
                        // captured the local binding, so it never sees the property reset to null.
                        binding.layStatsYearByYearData.postDelayed({
                            if (isAdded) {
                                setLockView(
                                    binding.layStatsYearByYearData,
                                    binding.viewStatsYearByYearLock,
                                    yearByYearStatsModel?.graphConfig
                                )
                            }
                        }, 800)
                    }
                }
            }
        })
    }

    /**
     * Requests the overall bowling stats using the current filter fields and fills the stats card.
     */
    fun getBowlingOverAllStats() {
        val call = NorviRex.apiClient.getBowlingOverAllStats(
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
            otherFilterIds, pitchTypeIds
        )

        ApiCallManager.enqueue("getBowlingOverAllStats", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {

                if (!isAdded) {
                    return
                }

                if (error != null) {
                    Logger.d("getBowlingOverAllStats err " + error)
                    if (binding != null) {
                        (binding?.cardStats as? View)?.visibility = View.GONE
                    }
                    return
                }

                gson = Gson()

                // The result of getData() must be a JsonObject here. The non-null cast throws for
                // null or any other type.
                val responseBody = baseResponse?.getData() as JsonObject
                Logger.d("getBowlingOverAllStats $responseBody")
                overAllStatsData = gson.fromJson(
                    responseBody.toString(),
                    BowlingInsightsModel::class.java
                )

                if (binding != null) {
                    val binding =
                        binding!!

                    binding.tvStats.text = overAllStatsData?.graphConfig?.name
                    if (overAllStatsData?.overAllGraphData.isNullOrEmpty()) {
                        binding.cardStats.visibility = View.GONE
                        // INVISIBLE rather than GONE keeps the share icon's space in the layout.
                        binding.ivShareStat.visibility = View.INVISIBLE
                    } else {
                        binding.cardStats.visibility = View.VISIBLE
                        val insightsAdapter =
                            InsightsAdapter(
                                activity,
                                R.layout.raw_player_insights,
                                overAllStatsData?.overAllGraphData
                            )
                        binding.rvStates.adapter = insightsAdapter
                    }
                    // The video icon shows only when helpVideo has non-blank text.
                    binding.ivVideoStat.visibility = if (overAllStatsData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                    // The lock is applied whether or not the card has data.
                    setLockView(binding.layStatsData, binding.viewStatsLock, overAllStatsData?.graphConfig)
                }

            }
        })
    }

    /**
     * The pitch type, innings and overs values passed in here go into the request in place of the
     * stored fields. All other filters come from the fields.
     */
    fun getPlayerPerformanceByMatchInningBatting(
        pitchTypeIds: String?,
        matchInning: String?,
        overs: String?
    ) {
        val call = NorviRex.apiClient.getPlayerPerformanceByMatchInningBowling(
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
            otherFilterIds, pitchTypeIds
        )

        ApiCallManager.enqueue(
            "getPlayerPerformanceByMatchInningBowling",
            call,
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (error != null) {
                        Logger.d("err " + error)
                        if (binding != null) {
                            binding?.hsvPerformanceByMatchInning?.visibility = View.GONE
                            binding?.ivSharePerformanceByMatchInning?.visibility = View.GONE
                            binding?.ivInfoPerformanceByMatchInning?.visibility = View.GONE
                            binding?.emptyViewPerformanceByMatchInning?.root?.visibility =
                                View.VISIBLE
                        }
                        return
                    }

                    gson = Gson()
                    val responseBody = baseResponse?.getJsonObject()
                    Logger.d("getPlayerPerformanceByMatchInningBowling ${responseBody}")
                    // A missing graph_config becomes the text "null", so the config parses to null
                    // and the title is left empty.
                    performanceByMatchInningsGraphConfig = gson.fromJson(
                        responseBody?.optJSONObject("graph_config").toString(),
                        GraphConfig::class.java
                    )
                    if (binding != null) {
                        val binding =
                            binding!!
                        binding.tvPerformanceByMatchInning.text =
                            performanceByMatchInningsGraphConfig?.name
                        val graphData = responseBody?.optJSONObject("graph_data")
                        val performanceByMatchInndingDataHeadersType: Type =
                            object : TypeToken<ArrayList<String?>?>() {
                            }.type

                        // Both lists are emptied before refilling. The data list is only appended
                        // to, so a repeated call would otherwise stack old rows under the new
                        // ones.
                        performanceByMatchInndingDataHeaders?.clear()
                        performanceByMatchInndingData?.clear()
                        performanceByMatchInndingDataHeaders = gson.fromJson(
                            graphData?.optJSONArray("headers").toString(),
                            performanceByMatchInndingDataHeadersType
                        )
                        // With no headers the table, share and info icons are hidden and the empty
                        // view is shown.
                        if (performanceByMatchInndingDataHeaders.isNullOrEmpty()) {
                            binding.hsvPerformanceByMatchInning.visibility = View.GONE
                            binding.ivSharePerformanceByMatchInning.visibility = View.GONE
                            binding.ivInfoPerformanceByMatchInning.visibility = View.GONE
                            binding.emptyViewPerformanceByMatchInning.root.visibility = View.VISIBLE
                        } else {
                            binding.hsvPerformanceByMatchInning.visibility = View.VISIBLE
                            binding.ivSharePerformanceByMatchInning.visibility = View.VISIBLE
                            binding.ivInfoPerformanceByMatchInning.visibility = View.VISIBLE
                            binding.emptyViewPerformanceByMatchInning.root.visibility = View.GONE
                            binding.rvPerformanceByMatchInning.visibility = View.VISIBLE
                            binding.rvPerformanceByMatchInning.isNestedScrollingEnabled = false

                            // Header row: each column maps to its own title
                            val rawData = HashMap<String, String>()
                            for (headerData in performanceByMatchInndingDataHeaders!!) {
                                rawData[headerData] = headerData
                            }
                            val nestedArray = graphData?.optJSONArray("stat_data")
                            if (nestedArray != null && nestedArray.length() > 0) {
                                // The header row goes in at index 0, but only when stat_data has
                                // entries. With no entries the whole card is hidden instead.
                                performanceByMatchInndingData?.add(rawData)
                                for (x in 0 until nestedArray.length()) {
                                    val jsonObject = nestedArray.optJSONObject(x)
                                    val iterator = jsonObject.keys()
                                    val rawData = HashMap<String, String>()
                                    while (iterator.hasNext()) {
                                        val key: String = iterator.next()
                                        // optString turns every value into text (a number 3
                                        // becomes "3"), so each row is a String to String map
                                        // keyed by the keys of that entry.
                                        val value: String = jsonObject.optString(key)
                                        rawData[key] = value
                                    }
                                    performanceByMatchInndingData?.add(rawData)
                                }
                                val performanceByMatchInningsAdapterTop =
                                    PerformanceByMatchInningAdapterTopKt(
                                        R.layout.raw_player_stats_data, performanceByMatchInndingDataHeaders,
                                        performanceByMatchInndingData
                                    )
                                binding.rvPerformanceByMatchInning.adapter = performanceByMatchInningsAdapterTop
                            } else {
                                binding.cardPerformanceByMatchInning.visibility = View.GONE
                            }

                            try {
                                Utils.setLottieAnimation(
                                    activity,
                                    binding.animationViewPerformanceByMatchInning,
                                    "https://media.example/android_resources/swipe_hand_right_to_left.json"
                                )
                            } catch (e: java.lang.Exception) {
                            }
                            binding.animationViewPerformanceByMatchInning.playAnimation()
                        }
                        binding.ivVideoPerformanceByMatchInning.visibility = if (performanceByMatchInningsGraphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        setLockView(
                            binding.lnrPerformanceByMatchInningData,
                            binding.viewPerformanceByMatchInningLock,
                            performanceByMatchInningsGraphConfig
                        )
                    }
                }
            })
    }
}
