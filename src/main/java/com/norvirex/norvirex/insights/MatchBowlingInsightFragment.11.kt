package com.norvirex.norvirex.insights

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMatchBowlingInsightsBinding
import com.norvirex.norvirex.insights.adapter.StatmentAdaperKt
import com.norvirex.norvirex.model.BestBatsmanInInningModel
import com.norvirex.norvirex.model.ExtraRunGivenModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

// This file holds one section of the MatchBowlingInsightFragment class. This section fetches the
// extra-runs-given and best-bowler-in-inning insight data, then fills in the titles, axis labels,
// statements, help video buttons and lock overlays of those cards. It uses these members declared elsewhere in the class:
//   internal var gson: Gson
//   internal var bestBowlerInInningModel: BestBatsmanInInningModel
//   fun setExtraGivenData()
//   fun setBestBatsmanInInning()
//   fun insightsCardLoadEvent(textView: TextView)
//   fun setLockView(overlayView: RawLockInsightCardOverlayBinding, bgView: View, graphConfig: GraphConfig)
class MatchBowlingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter, Tooltip.Callback {

    var binding: FragmentMatchBowlingInsightsBinding? = null


    var matchId: Int = 0

    lateinit var extraRunGivenModel: ExtraRunGivenModel

    /**
     * Loads extra-runs-given insight data for matchId behind a progress dialog and fills the
     * extra-runs card.
     */
    fun getExtraGivenData() {
        val dialog = Utils.showProgress(activity, true)
        val call = NorviRex.apiClient.getExtraRunGivenBowlingInsight(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            matchId
        )
        ApiCallManager.enqueue("get_bowling_extra_run_given_insights", call, object :
            CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The reply can arrive after the fragment is detached, so nothing is touched then,
                // not even the progress dialog.
                if (!isAdded) return
                Utils.hideProgress(dialog)
                if (err != null) {
                    Logger.d("err $err")
                    // On any error the whole extra-runs card is hidden rather than shown empty.
                    binding?.cardExtraGiven?.visibility = View.GONE
                    return
                }

                gson = Gson()

                val data = response?.data as JsonObject
                Logger.d("get_bowling_extra_run_given_insights $data")

                extraRunGivenModel = gson.fromJson(data.toString(), ExtraRunGivenModel::class.java)

                binding?.apply {

                    tvExtraGivenTitle.text = extraRunGivenModel.graphConfig.name
                    tvExtraRunGivenXaxis.text = extraRunGivenModel.graphConfig.xAxisText
                    tvExtraRunGivenYaxis.text = extraRunGivenModel.graphConfig.yAxisText

                    // The filter icon shows whenever the inning is missing or is anything other
                    // than 1, and hides only when the inning is exactly 1.
                    if (extraRunGivenModel.matchInfo.inning == null || extraRunGivenModel.matchInfo.inning != 1) {
                        ivFilterExtraGiven.visibility = View.VISIBLE
                    } else {
                        ivFilterExtraGiven.visibility = View.GONE
                    }



                    setExtraGivenData()


                    // An empty statement list leaves the statement list's visibility as it was, so
                    // it appears only when there is at least one statement.
                    if (extraRunGivenModel.statement.size > 0) {
                        recycleStatementExtraGiven.visibility = View.VISIBLE
                        // With nested scrolling off, the statements scroll with the surrounding
                        // layout instead of on their own.
                        recycleStatementExtraGiven.isNestedScrollingEnabled = false
                        recycleStatementExtraGiven.layoutManager =
                            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        val adapter = StatmentAdaperKt(
                            activity,
                            R.layout.raw_insights_statements,
                            extraRunGivenModel.statement
                        )
                        recycleStatementExtraGiven.adapter = adapter
                    }

                    // The video button appears only when the help video is neither null nor blank.
                    ivVideoExtraGiven.visibility =
                        if (extraRunGivenModel.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

                    // The lock overlay is applied last, after the data, statements and video
                    // button have been filled in.
                    setLockView(viewExtraGivenLock, lnrExtraGivenData, extraRunGivenModel.graphConfig)
                }
            }
        })
    }

    /**
     * Loads best-bowler-in-inning data for matchId without a progress dialog and fills the card
     * that reuses the best-batsman views and model type.
     */
    fun getBestBowlingInInningData() {
        val call = NorviRex.apiClient.getBestBowlersInInning(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            matchId
        )
        ApiCallManager.enqueue("get_best_bowler_in_inning_insights", call, object :
            CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) return

                if (err != null) {
                    Logger.d("err $err")
                    // On any error the whole best-bowler card is hidden.
                    binding?.cardBestBatsman?.visibility = View.GONE
                    return
                }

                gson = Gson()
                val data = response?.data as JsonObject
                Logger.d("get_best_bowler_in_inning_insights $data")
                bestBowlerInInningModel =
                    gson.fromJson(data.toString(), BestBatsmanInInningModel::class.java)

                binding?.apply {
                    // Same rule as the extra-runs card: the filter hides only when the inning is
                    // exactly 1.
                    if (bestBowlerInInningModel.matchInfo.inning == null || bestBowlerInInningModel.matchInfo.inning != 1) {
                        ivFilterBestBatsman.visibility = View.VISIBLE
                    } else {
                        ivFilterBestBatsman.visibility = View.GONE
                    }

                    setBestBatsmanInInning()

                    if (bestBowlerInInningModel.statement.size > 0) {
                        recycleStatementBestBowler.visibility = View.VISIBLE
                        recycleStatementBestBowler.isNestedScrollingEnabled = false
                        recycleStatementBestBowler.layoutManager =
                            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        val adapter = StatmentAdaperKt(
                            activity,
                            R.layout.raw_insights_statements,
                            bestBowlerInInningModel.statement
                        )
                        recycleStatementBestBowler.adapter = adapter
                    }
                    // Sends the card-load event for this card after its data and statements are in
                    // place.
                    insightsCardLoadEvent(tvBestBatsmanTitle)
                    ivVideoBestBatsman.visibility =
                        if (bestBowlerInInningModel.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

                    setLockView(viewBestBatsmanLock, lnrBestBatsmanData, bestBowlerInInningModel.graphConfig)
                }


            }
        })
    }

}
