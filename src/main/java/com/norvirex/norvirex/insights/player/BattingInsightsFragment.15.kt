package com.norvirex.norvirex.insights.player

import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.insights.adapter.BattingYearByYearStatsAdapterKt
import com.norvirex.norvirex.login.PerformanceByMatchInningAdapterTopKt
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONObject

class BattingInsightsFragment : Fragment(), Tooltip.Callback, View.OnClickListener {

    companion object

    private var teamId: String? = null
    private var tournamentId: String? = null
    private var ballType: String? = null
    private var matchInning: String? = null
    private var overs: String? = null
    private var year: String? = null
    private var groundId: String? = null
    private var opponentTeamId: String? = null
    private var pitchTypes: String? = null
    private var otherFilterIds: String? = null
    var playerId: Int? = null
    private var binding: FragmentBattingInsightsBinding? = null
    private var yearByYearStatsModel: YearByYearStatsModel? = null
    private var performanceByMatchInningsGraphConfig: GraphConfig? = null
    var performanceByMatchInndingData: ArrayList<HashMap<String, String>>? =
        ArrayList()
    var performanceByMatchInndingDataHeaders: ArrayList<String>? = ArrayList()

    // Time of the last performance-by-inning request, used to skip calls made too soon after it
    private var lastPerfomanceByInningApiCallTime = 0L

    /**
     * playerId must be set before this is called, or the request throws.
     */
    fun getPlayerStatsYearByYearBatting() {
        ApiCallManager.enqueue(
            "getPlayerStatsYearByYearBatting",
            NorviRex.apiClient.getPlayerStatsYearByYearBatting(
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
                public override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is detached. Touching views or
                    // the activity then would fail, so late responses are ignored.
                    if (!isAdded) {
                        return
                    }
                    // On error only the year-by-year card is hidden; the other views keep their
                    // state.
                    if (err != null) {
                        Logger.d("err $err")
                        binding?.cardStatsYearByYear?.visibility = View.GONE
                    } else {
                        gson = Gson()
                        val jsonObject = response?.jsonObject
                        Logger.d("getPlayerStatsYearByYearBatting $jsonObject")

                        // A null response object serialises to "null", which Gson turns into a
                        // null model. The card is then hidden by the empty check below.
                        yearByYearStatsModel =
                            gson.fromJson(
                                jsonObject.toString(),
                                YearByYearStatsModel::class.java
                            )
                        binding?.let { binding ->
                            binding.tvStatsYearByYear.text =
                                yearByYearStatsModel?.graphConfig?.name
                            // A null or empty graphData hides the card, but the title above is
                            // still set.
                            if (yearByYearStatsModel?.graphData.isNullOrEmpty()) {
                                binding.cardStatsYearByYear.visibility = View.GONE
                            } else {
                                binding.cardStatsYearByYear.visibility = View.VISIBLE
                                binding.rvStatsYearByYear.visibility = View.VISIBLE
                                binding.rvStatsYearByYear.isNestedScrollingEnabled = false
                                battingYearByYearStatsAdapterKt =
                                    BattingYearByYearStatsAdapterKt(
                                        R.layout.raw_batting_year_by_year_stats,
                                        yearByYearStatsModel?.graphData,
                                        BattingYearByYearStatsAdapterKt.BATTING_INSIGHTS
                                    )
                                binding.rvStatsYearByYear.adapter = battingYearByYearStatsAdapterKt
                                // The chart is built from the raw JSON rather than the parsed
                                // model.
                                if (jsonObject != null) {
                                    setStatsYearByYearDataToChart(jsonObject)
                                }
                                // A failed Lottie load is ignored, so the rest of the card still
                                // renders. playAnimation is still called afterwards.
                                try {
                                    Utils.setLottieAnimation(
                                        activity,
                                        binding.animationViewStatsYearByYear,
                                        "https://media.sportsapp.example/android_resources/swipe_hand_right_to_left.json"
                                    )
                                } catch (e: Exception) {

                                }
                                binding.animationViewStatsYearByYear.playAnimation()

                                setStatements(
                                    yearByYearStatsModel?.statements,
                                    binding.rvStatsYearByYearStatement,
                                    binding.rawStatsYearByYearDivider,
                                    yearByYearStatsModel?.statements?.size ?: 0
                                )
                            }
                            // The help video icon is shown only when the config has a non-blank
                            // helpVideo.
                            binding.ivVideoStatsYearByYear.visibility =
                                if (yearByYearStatsModel?.graphConfig?.helpVideo.isNullOrBlank()) {
                                    View.GONE
                                } else {
                                    View.VISIBLE
                                }

                            // The lock view is applied 500 ms later, so isAdded is checked again
                            // inside the delayed block.
                            binding.layStatsYearByYearData.postDelayed({
                                if (isAdded)
                                    setLockView(
                                        binding.layStatsYearByYearData,
                                        binding.viewStatsYearByYearLock,
                                        yearByYearStatsModel?.graphConfig
                                    )
                            }, 500)
                        }
                    }
                }
            })
    }

    /**
     * matchInning and overs are taken from the arguments and shadow the same-named fields. All
     * other filters come from the fields.
     */
    fun getPlayerPerformanceByMatchInningBatting(matchInning: String?, overs: String?) {
        // Throttle: a call within 1.5 s of the last accepted one is dropped, not queued. The
        // timestamp is taken before the request, so a failed request still blocks retries for that
        // window. For example, an accepted call at 10000 ms drops a call at 11200 ms (1200 <
        // 1500), and a call at 11600 ms goes through.
        if (SystemClock.elapsedRealtime() - lastPerfomanceByInningApiCallTime < 1500L) {
            return
        } else {
            lastPerfomanceByInningApiCallTime = SystemClock.elapsedRealtime()
        }
        ApiCallManager.enqueue(
            "getPlayerPerformanceByMatchInningBatting",
            NorviRex.apiClient.getPlayerPerformanceByMatchInningBatting(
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
                public override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    // On error the empty view replaces the table and the swipe hint.
                    if (err != null) {
                        Logger.d("err $err")
                        binding?.hsvPerformanceByMatchInning?.visibility = View.GONE
                        binding?.animationViewPerformanceByMatchInning?.visibility = View.GONE
                        binding?.emptyViewPerformanceByMatchInning?.root?.visibility = View.VISIBLE
                    } else {
                        gson = Gson()
                        val jsonObject = response?.jsonObject
                        Logger.d("getPlayerPerformanceByMatchInningBatting $jsonObject")


                        performanceByMatchInningsGraphConfig =
                            gson.fromJson(
                                jsonObject?.optJSONObject("graph_config").toString(),
                                GraphConfig::class.java
                            )

                        binding?.let { binding ->
                            binding.tvPerformanceByMatchInning.text =
                                performanceByMatchInningsGraphConfig?.name

                            val statementsArray = jsonObject?.optJSONArray("statements")
                            val listType = object : TypeToken<ArrayList<TitleValueModel>>() {}.type
                            val statements =
                                gson.fromJson<ArrayList<TitleValueModel>>(
                                    statementsArray.toString(),
                                    listType
                                )

                            setStatements(
                                statements,
                                binding.rvPerformanceByMatchInningStatement,
                                binding.rawPerformanceByMatchInningDivider,
                                statements?.size ?: 0
                            )
                            val graphDataObject = jsonObject?.optJSONObject("graph_data")
                            val tokenType = object : TypeToken<ArrayList<String?>?>() {}.type
                            performanceByMatchInndingDataHeaders?.clear()
                            // The data list is cleared and refilled in place, so every adapter
                            // built here shares the same list instance.
                            performanceByMatchInndingData?.clear()
                            performanceByMatchInndingDataHeaders =
                                gson.fromJson<ArrayList<String>>(
                                    graphDataObject?.optJSONArray("headers").toString(),
                                    tokenType
                                )
                            // A missing or empty "headers" array shows the empty view. In that
                            // case the data list stays cleared and no new adapter is set.
                            if (performanceByMatchInndingDataHeaders.isNullOrEmpty()) {
                                binding.hsvPerformanceByMatchInning.visibility = View.GONE
                                binding.animationViewPerformanceByMatchInning.visibility = View.GONE
                                binding.emptyViewPerformanceByMatchInning.root.visibility =
                                    View.VISIBLE
                            } else {
                                binding.lnrPerformanceByMatchInning.visibility = View.VISIBLE
                                binding.hsvPerformanceByMatchInning.visibility = View.VISIBLE
                                binding.animationViewPerformanceByMatchInning.visibility =
                                    View.VISIBLE
                                binding.emptyViewPerformanceByMatchInning.root.visibility = View.GONE
                                binding.rvPerformanceByMatchInning.isNestedScrollingEnabled = false

                                // Each header maps to itself, so the header row can be looked up
                                // by the same keys as the data rows. For example, ["Inn", "Runs"]
                                // becomes {"Inn"="Inn", "Runs"="Runs"}.
                                val headerMap = HashMap<String, String>()
                                performanceByMatchInndingDataHeaders!!.forEach {
                                    headerMap[it] = it
                                }

                                val statJsonarray = graphDataObject?.optJSONArray("stat_data")
                                if (statJsonarray != null && statJsonarray.length() > 0) {
                                    // Row 0 of the data list is always the header row, and it is
                                    // added only when there is at least one stat row.
                                    performanceByMatchInndingData?.add(headerMap)

                                    for (i in 0 until statJsonarray.length()) {
                                        // Every element of "stat_data" must be a JSON object.
                                        val temp: JSONObject = statJsonarray.optJSONObject(i)
                                        val keys: Iterator<*> = temp.keys()
                                        val jsonObject = HashMap<String, String>()

                                        while (keys.hasNext()) {
                                            val key = keys.next() as String
                                            // All values are kept as strings, so numbers reach the
                                            // adapter as text.
                                            jsonObject[key] = temp.optString(key)
                                        }
                                        performanceByMatchInndingData?.add(jsonObject)
                                    }
                                    val adapter =
                                        PerformanceByMatchInningAdapterTopKt(
                                            R.layout.raw_player_stats_data,
                                            performanceByMatchInndingDataHeaders,
                                            performanceByMatchInndingData
                                        )
                                    binding.rvPerformanceByMatchInning.adapter = adapter
                                } else {
                                    // Headers without any stat rows hide the whole card, not just
                                    // the table.
                                    binding.cardPerformanceByMatchInning.visibility = View.GONE
                                }

                                try {
                                    Utils.setLottieAnimation(
                                        activity,
                                        binding.animationViewPerformanceByMatchInning,
                                        "https://media.sportsapp.example/android_resources/swipe_hand_right_to_left.json"
                                    )
                                } catch (e: Exception) {

                                }
                                binding.animationViewPerformanceByMatchInning.playAnimation()
                            }

                            binding.ivVideoPerformanceByMatchInning.visibility =
                                if (performanceByMatchInningsGraphConfig?.helpVideo.isNullOrBlank()) {
                                    View.GONE
                                } else {
                                    View.VISIBLE
                                }

                            // Unlike the year-by-year card, the lock here is applied at once,
                            // without a delay.
                            setLockView(
                                binding.layStatsPerformanceByMatchInningData,
                                binding.viewPerformanceByMatchInningLock,
                                performanceByMatchInningsGraphConfig
                            )
                        }
                    }
                }
            })
    }

}
