package com.norvirex.norvirex.insights

import android.graphics.Typeface
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMatchBattingInsightsBinding
import com.norvirex.norvirex.insights.adapter.PastMatchTopBattersAdapter
import com.norvirex.norvirex.insights.adapter.StatmentAdaperKt
import com.norvirex.norvirex.model.BestBatsmanInInningModel
import com.norvirex.norvirex.model.BestPartnershipModel
import com.norvirex.norvirex.model.MatchScoreModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Shows the batting insight cards for one match: the top batters per inning and the best
 * partnership.
 */
class MatchBattingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter, NestedScrollView.OnScrollChangeListener,
    Tooltip.Callback {

    private var bestBatsmanAdapter: PastMatchTopBattersAdapter? = null
    private var selectedPosBestBatsman:Int?=null
    internal var gson: Gson = Gson()

    private var matchScoreModel: MatchScoreModel? = null
    internal var bestPartnershipModel: BestPartnershipModel? = null

    private var matchId = 0
    var binding: FragmentMatchBattingInsightsBinding? = null
    internal var bestBatsmanInInningModel: BestBatsmanInInningModel? = null

    private var infoView: SquaredImageView? = null

    private var tfRegular: Typeface? = null

    /**
     * Loads the top batters for the inning chosen in the filter and fills the best-batsman card.
     */
    fun getMatchTopBatters() {
        ApiCallManager.enqueue(
            "getMatchTopBatters",
            NorviRex.apiClient.getMatchTopBatters(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchId,(selectedPosBestBatsman?:-1)+1
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is detached, when the binding and
                    // activity can no longer be used.
                    if (!isAdded)
                        return
                    if (err != null) {
                        Logger.d("getMatchTopBatters err $err")
                        // Any API error hides the whole best-batsman card rather than showing a
                        // partial one.
                        binding?.cardBestBatsman?.visibility = View.GONE
                    } else {
                        gson = Gson()
                        val jsonObject = response?.jsonObject

                        Logger.d("getMatchTopBatters $jsonObject")
                        bestBatsmanInInningModel = gson.fromJson(
                            "$jsonObject",
                            BestBatsmanInInningModel::class.java
                        )
                        binding?.apply {
                            // A match with a single inning has nothing to filter, so the filter
                            // icon is hidden.
                            if (matchScoreModel?.matchInning == 1){
                                ivFilterBestBatsman.visibility = View.GONE
                            } else {
                                ivFilterBestBatsman.visibility = View.VISIBLE
                            }

                            tvBestBatsmanTitle.text = bestBatsmanInInningModel!!.graphConfig.name
                            val graphData = bestBatsmanInInningModel?.graphData
                            // The adapter is replaced only when data exists, so an empty response
                            // leaves the previous list in place.
                            if (!graphData.isNullOrEmpty()){
                                bestBatsmanAdapter = PastMatchTopBattersAdapter(R.layout.raw_top_batters,graphData)
                                recycleBestBatters.adapter = bestBatsmanAdapter
                            }

                            if (bestBatsmanInInningModel!!.statement.isNotEmpty()){
                                recycleStatementBestBatsman.visibility = View.VISIBLE
                                // Scrolling is left to the enclosing NestedScrollView, so this
                                // list lays out at full height instead of scrolling on its own.
                                recycleStatementBestBatsman.isNestedScrollingEnabled=false
                                recycleStatementBestBatsman.layoutManager  = LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false)
                                val adapterStatements = StatmentAdaperKt(
                                    activity, R.layout.raw_insights_statements, bestBatsmanInInningModel!!.statement
                                )
                                recycleStatementBestBatsman.adapter = adapterStatements
                            }

                            insightsCardLoadEvent(tvBestBatsmanTitle)
                            // The video icon appears only when the config has a non-blank help
                            // video.
                            ivVideoBestBatsman.visibility =
                                if (!bestBatsmanInInningModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                            setLockView(viewBestBatsmanLock, lnrBestBatsmanData,bestBatsmanInInningModel!!.graphConfig)
                        }
                    }
                }
            })
    }

    /**
     * Loads the best partnership for matchId and fills the partnership card, or hides the card on
     * error.
     */
    fun getBestPartnershipData() {
        ApiCallManager.enqueue("get_best_partnership_in_inning_insights",
            NorviRex.apiClient.getBestPartnershipInInning(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded)
                        return
                    if (err != null) {
                        Logger.d("err $err")
                        binding?.cardBestPartnership?.visibility = View.GONE
                    } else {
                        gson = Gson()
                        val data = response?.data as JsonObject
                        Logger.d("get_best_partnership_in_inning_insights $data")
                        bestPartnershipModel = gson.fromJson(
                            data.toString(),
                            BestPartnershipModel::class.java
                        )
                        binding?.apply {
                            // The partnership card reads the inning count from its own response,
                            // while the batsman card uses matchScoreModel.
                            if (bestPartnershipModel!!.matchInfo.inning==1){
                                ivFilterBestPartnership.visibility = View.GONE
                            }else{
                                ivFilterBestPartnership.visibility = View.VISIBLE
                            }

                            setBestPartnershipData()
                            if (bestPartnershipModel!!.statement.isNotEmpty()){
                                recycleStatementPartnerShip.visibility = View.VISIBLE
                                recycleStatementPartnerShip.isNestedScrollingEnabled=false
                                recycleStatementPartnerShip.layoutManager  = LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false)
                                val adapterStatements = StatmentAdaperKt(
                                    activity, R.layout.raw_insights_statements, bestPartnershipModel!!.statement
                                )
                                recycleStatementPartnerShip.adapter = adapterStatements
                            }
                            ivVideoBestPartnership.visibility =
                                if (!bestPartnershipModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                            setLockView(viewBestPartnershipLock, lnrBestPartnershipData,bestPartnershipModel!!.graphConfig)
                        }
                    }
                }
            })
    }

    /**
     * Shows msg below view; a null or empty msg shows nothing.
     */
    fun showToolTip(view: View, msg: String?, autoHideDuration: Long) {
        // The anchor is recorded before the message check, so it is kept even when no tooltip is
        // shown.
        if (view is SquaredImageView) {
            infoView = view
        }
        if (msg.isNullOrEmpty())
            return
        val tooltip = Tooltip.make(
            requireActivity(),
            Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration)
                .fitToScreen(true)
                .text(msg)
                .withCallback(this)
                .withOverlay(false)
                .withArrow(true)
                .typeface(tfRegular)
                .build()
        )
        tooltip.show()
    }

    /**
     * While a tooltip is open, its help icon is shown in green.
     */
    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        infoView?.setImageResource(R.drawable.ic_help_green_18)
    }

    /**
     * The reference is cleared so a later tooltip on another anchor does not recolour this icon.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        infoView?.setImageResource(R.drawable.help_gray_18)
        infoView = null
    }
}
