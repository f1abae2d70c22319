package com.norvirex.norvirex.scorecard

import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentPlayerMatchDetailBinding
import com.norvirex.norvirex.insights.adapter.BattingPerformanceAgainstAdapterKt
import com.norvirex.norvirex.insights.adapter.PerformanceAgainstBowlingTypeAdapterKt
import com.norvirex.norvirex.model.BattingPerformanceAgainstModel
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.PlayingStyleInningInsightsGraphData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Shows one player's insight charts for a single match inning. Every request sends matchId, inning
 * and playerId.
 */
class PlayerMatchDetailFragment : Fragment(), View.OnClickListener, InsightsFilter, Tooltip.Callback {
    private var binding: FragmentPlayerMatchDetailBinding? = null
    /**
     * These stay 0 until assigned. The requests pass them as they are, without checking for zero.
     */
    private var matchId: Int = 0
    private var inning: Int = 0
    private var playerId: Int = 0

    private var battingPerformanceAgainstModelSpinVsPace: BattingPerformanceAgainstModel? = null
    private var performanceAgainstBowlingTypeModel: PerformanceAgainstBowlingTypeModel? = null


    /**
     * Loads the playing-style chart. This is the only one of the three loaders that shows a
     * progress dialog, and it reports errors in the bottom bar.
     */
    fun getPlayingStyleChartData() {

        val dialog = Utils.showProgress(requireActivity(), true)
        val user = NorviRex.apiClient.getPlayingStyleChartData(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken, matchId, inning, playerId
        )

        ApiCallManager.enqueue("getPlayingStyleChartData", user, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                // The callback can arrive after the fragment has left its activity, when views and
                // requireActivity() are no longer usable, so it returns before touching anything.
                if (!isAdded) {
                    return
                }
                Utils.hideProgress(dialog)

                when {
                    // An error leaves the current chart views as they were.
                    err != null -> {
                        Logger.d("getPlayingStyleChartData err $err")
                        this@PlayerMatchDetailFragment.activity?.showBottomErrorBar(
                            err.message
                        )
                    }

                    else -> {
                        try {
                            gson = Gson()
                            Logger.d("getPlayingStyleChartData  ${response!!.data}")
                            playingStyleGraphData = gson.fromJson(
                                response.jsonObject.toString(),
                                PlayingStyleInningInsightsGraphData::class.java
                            )
                            setStatements(
                                playingStyleGraphData?.statements,
                                binding?.rvPlayingStyleStatement, binding?.rawPlayingStyleDivider, 0
                            )

                            // The chart and axis labels appear only when graphData is non-null and
                            // non-empty. Otherwise the chart is cleared so an earlier plot does
                            // not stay on screen.
                            if (playingStyleGraphData?.graphData != null && playingStyleGraphData?.graphData!!.isNotEmpty()) {
                                setPlayingStyleData(playingStyleGraphData?.graphData)
                                binding?.tvPlayingStyleXAxis?.visibility = View.VISIBLE
                                binding?.tvPlayingStyleYAxis?.visibility = View.VISIBLE
                                binding?.tvPlayingStyleXAxis?.text = playingStyleGraphData?.graphConfig?.xAxisText
                                binding?.tvPlayingStyleYAxis?.text = playingStyleGraphData?.graphConfig?.yAxisText
                                binding?.ivSharePlayingStyle?.visibility = View.VISIBLE
                                binding?.ivFilterPlayingStyle?.visibility = View.GONE
                            } else {
                                binding?.chartPlayingStyle?.clear()
                                binding?.tvPlayingStyleXAxis?.visibility = View.GONE
                                binding?.tvPlayingStyleYAxis?.visibility = View.GONE
                                // INVISIBLE hides the icons but keeps their layout space, unlike
                                // GONE.
                                binding?.ivSharePlayingStyle?.visibility = View.INVISIBLE
                                binding?.ivFilterPlayingStyle?.visibility = View.INVISIBLE
                            }

                            // If binding is null, these !! assertions throw, and the catch below
                            // swallows that along with any parse failure.
                            setLockView(
                                binding?.layPlayingStyleData!!,
                                binding?.viewPlayingStyleLock!!
                            )

                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        })
    }


    /**
     * Loads spin-versus-pace batting figures into the performance-against card.
     */
    fun getPerformanceAgainstSpinVsPace() {
        ApiCallManager.enqueue("getPerformanceAgainstSpinVsPace",
            NorviRex.apiClient.getPerformanceAgainstSpinPaceChart(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken, matchId, inning, playerId
            )
            , object :
                CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    if (err != null) {
                        Logger.d("err $err")
                        // On error the whole card is hidden instead of showing an error message.
                        binding?.cardPerformanceAgainst?.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    // Response data must be a JsonObject. The cast throws on null or any other
                    // JSON type, and nothing in this callback catches it.
                    val data = response?.data as JsonObject
                    Logger.d("getPerformanceAgainstSpinVsPace $data")
                    battingPerformanceAgainstModelSpinVsPace =
                        gson.fromJson(
                            data.toString(),
                            BattingPerformanceAgainstModel::class.java
                        )
                    binding?.apply {
                        tvPerformanceAgainst.text =
                            battingPerformanceAgainstModelSpinVsPace?.graphConfig?.name
                        // A null or empty graphData hides the card. The adapter is built only when
                        // there are rows.
                        if (battingPerformanceAgainstModelSpinVsPace?.graphData.isNullOrEmpty()) {
                            cardPerformanceAgainst.visibility = View.GONE
                        } else {
                            rvPerformanceAgainst.visibility = View.VISIBLE
                            cardPerformanceAgainst.visibility = View.VISIBLE
                            // Nested scrolling is off so that an enclosing scroll container
                            // handles the gestures, not the list.
                            rvPerformanceAgainst.isNestedScrollingEnabled = false
                            rvPerformanceAgainst.adapter = BattingPerformanceAgainstAdapterKt(
                                R.layout.raw_batting_performance_againts,
                                battingPerformanceAgainstModelSpinVsPace?.graphData
                            )
                        }
                        // The help-video icon shows only when helpVideo is non-blank.
                        ivVideoPerformanceAgainst.visibility =
                            if (!battingPerformanceAgainstModelSpinVsPace?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE

                        // The lock view is applied after the data is bound, whether or not the
                        // card is visible.
                        setLockView(
                            layPerformanceAgainstData,
                            viewPerformanceAgainstLock
                        )
                    }
                }
            })
    }

    /**
     * Loads batting figures by bowling type. It follows the same rules as
     * getPerformanceAgainstSpinVsPace: hide on error, hide on empty data, then apply the lock
     * view.
     */
    fun getPerformanceAgainstBowlingType() {
        ApiCallManager.enqueue("getPerformanceAgainstBowlingType",
            NorviRex.apiClient.getPerformanceAgainstBowlingTypeChart(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken, matchId, inning, playerId
            )
            , object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    if (err != null) {
                        Logger.d("err $err")
                        binding?.cardPerformanceAgainstBowlingType?.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    val data = response?.data as JsonObject
                    Logger.d("getPerformanceAgainstBowlingType $data")
                    performanceAgainstBowlingTypeModel =
                        gson.fromJson(
                            data.toString(),
                            PerformanceAgainstBowlingTypeModel::class.java
                        )
                    binding?.apply {
                        tvPerformanceAgainstBowlingType.text =
                            performanceAgainstBowlingTypeModel?.graphConfig?.name
                        // Selection is what lets a marquee-ellipsized TextView scroll its text.
                        tvPerformanceAgainstBowlingType.isSelected = true
                        // Emptiness is judged on performanceAgainstBowlingTypeData, not on
                        // graphData.
                        if (performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData.isNullOrEmpty()) {
                            cardPerformanceAgainstBowlingType.visibility = View.GONE
                        } else {
                            cardPerformanceAgainstBowlingType.visibility = View.VISIBLE
                            rvPerformanceAgainstBowlingType.visibility = View.VISIBLE
                            rvPerformanceAgainstBowlingType.isNestedScrollingEnabled = false
                            rvPerformanceAgainstBowlingType.adapter =
                                PerformanceAgainstBowlingTypeAdapterKt(
                                    R.layout.raw_performance_against_bowling_type,
                                    performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData,
                                    PerformanceAgainstBowlingTypeAdapterKt.BATTING_INSIGHTS_BOWLING_TYPE,
                                )
                        }

                        ivVideoPerformanceAgainstBowlingType.visibility =
                            if (!performanceAgainstBowlingTypeModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE

                        setLockView(
                            layPerformanceAgainstBowlingTypeData,
                            viewPerformanceAgainstBowlLock
                        )
                    }
                }
            })
    }

}
