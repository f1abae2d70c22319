/*
 * Shows the live insights of one cricket match and keeps them current. onCreate reads the match
 * id, wires the views and asks for the match header. After that, each insight section (batting
 * order, bowling order, batsman and bowler analysis) is requested the first time its layout is
 * fully scrolled into view, with the layout's integer tag acting as a one-shot flag that
 * isViewVisible clears. Each request goes through ApiCallManager with a callback object that holds
 * the activity and a progress dialog, and the set…Data methods then read lateinit models, so they
 * may run only after those models are assigned. While the activity is resumed it listens to MQTT
 * messages relayed by LocalBroadcastManager: match events can end the screen, and insight messages
 * refresh the header, the batting order and the over comparison chart. Icon clicks go through
 * onClick; for locked cards a visible lock overlay opens the plan screen instead, and sharing
 * renders a card into a composed bitmap.
 */
package com.norvirex.norvirex.insights

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.ActivityLiveMatchInsightsBinding
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.SuggestedBowlingSection
import com.norvirex.norvirex.model.UpcomingMatchDetail
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.insights.adapter.StatmentAdaperKt
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Handler
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.Lifecycle
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.norvirex.MqttManager
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.GlobalConstant
import org.json.JSONObject
import android.graphics.Rect
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.android.util.setIsAllowToTakeScreenshot
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.insights.adapter.FightingTotalAdapterKt
import com.norvirex.norvirex.model.FightingTotal
import com.norvirex.norvirex.model.OverWiseRunComparision
import com.norvirex.norvirex.model.SuggestedBattingOrder
import com.norvirex.norvirex.model.SuggestedBowlingOrder
import com.norvirex.norvirex.model.TopThreeBatsman
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import java.util.ArrayList
import android.app.Activity
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.norvirex.insights.adapter.QuickInsightsStatementAdapterKt
import com.norvirex.norvirex.model.InsightsStatement
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.google.android.material.tabs.TabLayout
import android.util.TypedValue
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.model.MatchGraphData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.model.FightingTotalTeamGround
import java.math.BigDecimal
import java.math.RoundingMode
import android.content.BroadcastReceiver
import android.content.Context
import android.os.Looper
import android.text.Html
import com.norvirex.android.view.BlurDrawable
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils

/**
 * Hosts every live insight card of one match. As the InsightsFilter it receives the over choice
 * made in FilterDialogFragmentKt through onApplyFilter. As the Tooltip.Callback it switches the
 * help icon between green and gray while a tooltip is up. Fields sit near the methods that use
 * them, and the insight model fields are lateinit, so any method that reads a model needs the
 * request or MQTT message for that section to have been handled first.
 */
class LiveMatchInsightsActivityKt : BaseActivity(), View.OnClickListener, InsightsFilter, Tooltip.Callback {

    // Global properties
    lateinit var binding: ActivityLiveMatchInsightsBinding

    /**
     * Match id taken from the "match_id" intent extra in onCreate, 0 when the extra is absent.
     * Every request, the MQTT subscription, the past-insights intent and the open, card-view and
     * action events carry it.
     */
    var matchId = 0

    @JvmField
    var liveMatchDetail: UpcomingMatchDetail? = null

    /**
     * Cached page fragment for team A's batting order. A null value means the page has not been
     * given data yet: initFragment only calls setData while the field is null, so
     * setSuggestedBattingOrderData and setActualBattingOrderData reset it to push fresh data.
     */
    var frgTeamASuggestedBatting: SuggestesBattingOrderFragmentKt? = null

    /**
     * false shows the suggested batting order and true shows the actual one. ivSwapBattingOrder
     * flips it, and initFragment, the batting-order share and onMatchInsights read it to pick
     * which SuggestedBattingOrder model to use.
     */
    var isSwapBattingOreder: Boolean = false

    /**
     * Team B counterpart of frgTeamASuggestedBatting; it is filled the first time team B's tab is
     * selected after a reset.
     */
    var frgTeamBSuggestedBatting: SuggestesBattingOrderFragmentKt? = null

    /**
     * The bowling pages reuse SuggestesBattingOrderFragmentKt and are fed through
     * setDataBowlingData instead of setData.
     */
    var frgTeamASuggestedBowling: SuggestesBattingOrderFragmentKt? = null

    var frgTeamBSuggestedBowling: SuggestesBattingOrderFragmentKt? = null

    /**
     * List handed to the team A bowling page by initFragmentBowling. The page receives whatever
     * this holds, null included, at the moment it is first initialised.
     */
    var teamASuggestedBowlerData: ArrayList<SuggestedBowlingSection>? = null
    var teamBSuggestedBowlerData: ArrayList<SuggestedBowlingSection>? = null
    /**
     * Labels for the fighting total overs dialog, built once by setTypeOfRunsFilterTypes. Each
     * label's position matches its entry in fightingTotal.filterData.overs, which lets
     * onApplyFilter turn the chosen position back into an overs value.
     */
    var fightingTotalOversFilter: ArrayList<FilterModel>? = null

    /**
     * Position chosen in the overs dialog. It goes back to the dialog as the preselected row and
     * is updated by onApplyFilter.
     */
    var selectedPosFightingTotal: Int = 0

    /**
     * Open filter dialog without search options
     *
     * @param type for distinguish which type of filter
     * @param selectedPos selected item on popup
     */
    fun openFilterDialog(type: String, selectedPos: Int) {
        // The label list must exist before it goes into the bundle, so it is built here from the
        // current fightingTotal, which must already be assigned; after the first open the existing
        // labels are reused.
        setTypeOfRunsFilterTypes()
        val fragment = FilterDialogFragmentKt.newInstance()
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        // Arguments read by the dialog: its title, the filter type that comes back to
        // onApplyFilter as type, the label list and the preselected row.
        val bundle = Bundle()
        bundle.putString("dialog_title", getString(R.string.select_over_type))
        bundle.putString("filterType", type)
        // FilterModel travels as a Parcelable list inside the arguments bundle.
        bundle.putParcelableArrayList("filter_data", fightingTotalOversFilter)
        bundle.putInt("selectedFilter", selectedPos)
        fragment.arguments = bundle
        fragment.isCancelable = true
        // Shown under the tag "fragment_alert"; isCancelable lets back or an outside tap dismiss
        // it.
        fragment.show(supportFragmentManager, "fragment_alert")
    }

    ///for over selection in Fighting total
    override fun onApplyFilter(id: Int?, type: String?) {
        // Only type "0", the value onClick passes to openFilterDialog for the fighting total, is
        // handled; other types are ignored. A null id throws at id!!.
        if (type.equals("0", true)) {
            selectedPosFightingTotal = id!!
            checkIsFilterApplied(binding.ivFilterFightingTotal)
            // The position selects an entry of filterData.overs, which is sent as text. With overs
            // [10, 20, -1] and id 2, the request carries "-1", the entry whose dialog label is the
            // two-innings string.
            getFightingTotal(fightingTotal.filterData!!.overs!![id].toString())
        }
    }

    /**
     * check filter is applied or not
     *
     * @param imageView filter icon
     */
    fun checkIsFilterApplied(imageView: SquaredImageView) {
        // SRC_IN replaces the icon's colors with orange while keeping its alpha, which marks the
        // filter as applied.
        imageView.setColorFilter(ContextCompat.getColor(this, R.color.orange), android.graphics.PorterDuff.Mode.SRC_IN)
    }

    fun setTypeOfRunsFilterTypes() {
        // Lazily creates the list. The fill below runs only while the list is empty, so labels are
        // built on the first dialog open and reused on later opens.
        if (fightingTotalOversFilter == null) {
            fightingTotalOversFilter = ArrayList()
        }

        if (fightingTotalOversFilter != null) {
            if (fightingTotalOversFilter!!.size == 0) {
                // One label per overs value, in order: -1 becomes the two-innings string and any
                // other value its number, so overs [6, 10, -1] gives the labels "6", "10" and the
                // two-innings label. A null filterData, overs list or entry throws at !!.
                for (i in 0 until fightingTotal.filterData!!.overs!!.size) {
                    if (fightingTotal.filterData!!.overs!![i]!! == -1) {
                        fightingTotalOversFilter!!.add(FilterModel(getString(R.string.two_inning), false))
                    } else {
                        fightingTotalOversFilter!!.add(FilterModel(fightingTotal.filterData!!.overs!![i].toString(), false))
                    }
                }
            }
        }
    }

    fun initFragment(position: Int) {
        System.out.println(" position $position")
        // statesPagerAdapter is lateinit, so calling this before bindViewPager throws
        // UninitializedPropertyAccessException. The type check keeps a fragment of another class
        // at that position from being cast.
        val fragment = statesPagerAdapter.getFragment(position)
        // Position 0 is team A and position 1 is team B; any other position does nothing. Each
        // team page gets its data once per reset of its cached field.
        if (position == 0 && fragment is SuggestesBattingOrderFragmentKt) {
            if (frgTeamASuggestedBatting == null) {
                frgTeamASuggestedBatting = statesPagerAdapter.getFragment(
                    position
                ) as SuggestesBattingOrderFragmentKt?
                frgTeamASuggestedBatting?.apply {
                    // setData runs only while the fragment is attached to an activity.
                    if (activity != null) {
                        // The swap flag picks the model, the actual order when true and the
                        // suggested order otherwise. Team A's call passes null titles when
                        // graphConfig is null, while team B's call asserts graphConfig with !!.
                        if (isSwapBattingOreder) {
                            this@LiveMatchInsightsActivityKt.frgTeamASuggestedBatting!!.setData(
                                actualSuggestedBattingOrder.graphDataSuggestedBatting!!.teamA,
                                actualSuggestedBattingOrder.graphConfig?.titles,
                                actualSuggestedBattingOrder.matchInfo!!.teamAId!!,
                                liveMatchDetail, isSwapBattingOreder
                            )
                        } else {
                            this@LiveMatchInsightsActivityKt.frgTeamASuggestedBatting!!.setData(
                                suggestedBattingOrder.graphDataSuggestedBatting!!.teamA,
                                suggestedBattingOrder.graphConfig?.titles,
                                suggestedBattingOrder.matchInfo!!.teamAId!!,
                                liveMatchDetail, isSwapBattingOreder
                            )
                        }
                    }
                }
            }
        } else if (position == 1 && fragment is SuggestesBattingOrderFragmentKt) {
            // Same as team A, but with teamB data and teamBId.
            if (frgTeamBSuggestedBatting == null) {
                frgTeamBSuggestedBatting = statesPagerAdapter.getFragment(
                    position
                ) as SuggestesBattingOrderFragmentKt?
                frgTeamBSuggestedBatting?.apply {
                    if (activity != null) {
                        if (isSwapBattingOreder) {
                            this@LiveMatchInsightsActivityKt.frgTeamBSuggestedBatting!!.setData(
                                actualSuggestedBattingOrder.graphDataSuggestedBatting!!.teamB,
                                actualSuggestedBattingOrder.graphConfig!!.titles,
                                actualSuggestedBattingOrder.matchInfo!!.teamBId!!,
                                liveMatchDetail, isSwapBattingOreder
                            )
                        } else {
                            this@LiveMatchInsightsActivityKt.frgTeamBSuggestedBatting!!.setData(
                                suggestedBattingOrder.graphDataSuggestedBatting!!.teamB,
                                suggestedBattingOrder.graphConfig!!.titles,
                                suggestedBattingOrder.matchInfo!!.teamBId!!,
                                liveMatchDetail, isSwapBattingOreder
                            )
                        }
                    }
                }
            }
        }
    }

    fun initFragmentBowling(position: Int) {
        System.out.println(" position $position")
        // Bowling pages come from statesPagerAdapterBowler, which bindViewPagerBowler must have
        // created first. Each team page gets its list once, while its cached field is still null,
        // and setSuggestedBowlingOrderData does not clear these fields.
        val fragment = statesPagerAdapterBowler.getFragment(position)
        if (position == 0 && fragment is SuggestesBattingOrderFragmentKt) {
            if (frgTeamASuggestedBowling == null) {
                frgTeamASuggestedBowling = statesPagerAdapterBowler.getFragment(
                    position
                ) as SuggestesBattingOrderFragmentKt?
                frgTeamASuggestedBowling?.apply {
                    if (activity != null) {
                        frgTeamASuggestedBowling!!.setDataBowlingData(
                            teamASuggestedBowlerData
                        )
                    }
                }
            }
        } else if (position == 1 && fragment is SuggestesBattingOrderFragmentKt) {
            if (frgTeamBSuggestedBowling == null) {
                frgTeamBSuggestedBowling = statesPagerAdapterBowler.getFragment(
                    position
                ) as SuggestesBattingOrderFragmentKt?
                frgTeamBSuggestedBowling?.apply {
                    if (activity != null) {
                        frgTeamBSuggestedBowling!!.setDataBowlingData(
                            teamBSuggestedBowlerData
                        )
                    }
                }
            }
        }
    }


    /**
     * Get match detail
     *
     */
    fun getMatchDetail() {
        // Starts the header request. The progress dialog from Utils.showProgress goes to
        // MatchDetailCallback together with the activity. The request carries Utils.udid, the
        // app's access token and matchId, and "get_live_match_detail" is the name ApiCallManager
        // receives for the call.
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "get_live_match_detail",
            NorviRex.apiClient.getLiveMatchDetail(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                matchId
            ),
            MatchDetailCallback(progressDialog, this)
        )
    }

    /**
     * Get Fighting Total Insights
     *
     */
    fun getFightingTotal(overs: String) {
        // Fetches the fighting total for one overs value: the text form of the filterData.overs
        // entry chosen in onApplyFilter. The result goes to a FightingTotalCallback.
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "get_fighting_total_insights",
            NorviRex.apiClient.getLiveFightingTotal(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                matchId, overs
            ),
            FightingTotalCallback(progressDialog, this)
        )
    }

    /**
     * Get Suggested Batting Order Details
     *
     */
    fun getSuggestedBattingOrderData() {
        // Requested by the scroll listener the first time the batting order layout is fully
        // visible, and again whenever the swap icon switches back to the suggested order.
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "get_live_suggested_batting_order_insights",
            NorviRex.apiClient.getLiveSuggestedBattingOrder(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                matchId
            ),
            SuggestedBattingOrderCallback(progressDialog, this)
        )
    }

    /**
     * Get Actual Batting Order Details
     *
     */
    fun getActualBattingOrderData() {
        // Requested when the swap icon switches isSwapBattingOreder to true.
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "get_live_actual_batting_order_insights",
            NorviRex.apiClient.getLiveActualBattingOrder(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                matchId
            ),
            ActualBattingOrderCallback(progressDialog, this)
        )
    }

    /**
     * Get Suggested Bowling Order Details
     *
     */
    fun getSuggestedBowlingOrderData() {
        // Requested by the scroll listener the first time the bowling order layout is fully
        // visible.
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "get_live_suggested_bowling_order_insights",
            NorviRex.apiClient.getLiveSuggestedBowlingOrder(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                matchId
            ),
            SuggestedBowlingOrderCallback(progressDialog, this)
        )
    }

    /**
     * Get Batsman Analysis Data
     *
     */
    fun getBatsmanAnalysisData() {

        // Without the header the two team ids are unknown, so no request is sent. isViewVisible
        // has already set the section's tag to 0 by the time this returns, so later scrolling does
        // not repeat a skipped request.
        if (liveMatchDetail == null)
            return

        val progressDialog = Utils.showProgress(this, true)
        // Sends matchId with the team ids from both score objects; a missing score or id throws at
        // !!.
        ApiCallManager.enqueue(
            "get_suggested_batting_order_insights",
            NorviRex.apiClient.getBatsmanAnalysisData(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                matchId, liveMatchDetail!!.teamAScore!!.id!!,liveMatchDetail!!.teamBScore!!.id!!,
            ),
            BatsmanAnalysisCallback(progressDialog, this)
        )
    }


    /**
     * Get Bowler Analysis Data
     *
     */
    fun getBowlerAnalysisData() {
        // Same guard as getBatsmanAnalysisData: without a header, no request is sent.
        if (liveMatchDetail == null)
            return

        val progressDialog = Utils.showProgress(this, true)
        // The team A and team B score ids go with matchId, and the result goes to
        // BowlerAnalysisCallback.
        ApiCallManager.enqueue(
            "get_suggested_batting_order_insights",
            NorviRex.apiClient.getBowlerAnalysisData(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                matchId, liveMatchDetail!!.teamAScore!!.id!!,
                liveMatchDetail!!.teamBScore!!.id!!
            ),
            BowlerAnalysisCallback(progressDialog, this)
        )
    }


    /**
     * Get Over Wise Run Comparision Data
     *
     */
    fun getOverWiseRunComparisionData() {
        // Requests the over-wise run comparison for matchId with an
        // OverWiseRunComparisionCallback.
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "get_over_wise_run_comparision",
            NorviRex.apiClient.getOverWiseRunComparision(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                matchId
            ),
            OverWiseRunComparisionCallback(progressDialog, this)
        )
    }

    /**
     * Get Target Score
     *
     */
    fun getTargetScore() {
        // Requested from setTargetScoreDetail while targetScoreConfig is still null.
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "get_target_score",
            NorviRex.apiClient.getLiveTargetScore(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                matchId
            ),
            TargetScoreCallback(progressDialog, this)
        )
    }

    /**
     * Both analysis adapters are lateinit and are created by bindViewPagerBatsmanAnalysis and
     * bindViewPagerBowlerAnalysis. The analysis share branches of onClick read them, so each needs
     * its section loaded first.
     */
    lateinit var batsmanAnalysisAdapter: CommonPagerAdapter
    lateinit var bowlerAnalysisAdapter: CommonPagerAdapter
    /**
     * Cached analysis pages. As with the batting order fields, a null value means the page still
     * needs its data.
     */
    var frgBatsmanAnalysisTeamA: MatchBatsmanAnalysisFragmentKt? = null
    var frgBatsmanAnalysisTeamB: MatchBatsmanAnalysisFragmentKt? = null
    var frgBowlerAnalysisTeamA: MatchBowlerAnalysisFragmentKt? = null
    var frgBowlerAnalysisTeamB: MatchBowlerAnalysisFragmentKt? = null

    fun initFragmentBowlerAnalyser(position: Int) {
        println(" position $position")
        // Reads bowlerAnalysis.graphDataBestBatsman for both teams and pairs each team's list with
        // that team's score id from liveMatchDetail; page 0 is team A and page 1 is team B.
        val fragment = bowlerAnalysisAdapter.getFragment(position)
        if (position == 0 && fragment is MatchBowlerAnalysisFragmentKt) {
            if (frgBowlerAnalysisTeamA == null) {
                frgBowlerAnalysisTeamA =
                    bowlerAnalysisAdapter.getFragment(position) as MatchBowlerAnalysisFragmentKt?

                frgBowlerAnalysisTeamA?.let {
                    // Data goes in only while the fragment is attached; missing team data or ids
                    // throw at !!.
                    if (it.activity != null) {
                        frgBowlerAnalysisTeamA?.setData(
                            bowlerAnalysis.graphDataBestBatsman!!.teamA!!,
                            matchId,
                            liveMatchDetail!!.teamAScore!!.id!!
                        )
                    }
                }
            }
        } else if (position == 1 && fragment is MatchBowlerAnalysisFragmentKt) {
            if (frgBowlerAnalysisTeamB == null) {
                frgBowlerAnalysisTeamB =
                    bowlerAnalysisAdapter.getFragment(position) as MatchBowlerAnalysisFragmentKt?

                frgBowlerAnalysisTeamB?.let {
                    if (it.activity != null) {
                        frgBowlerAnalysisTeamB?.setData(
                            bowlerAnalysis.graphDataBestBatsman!!.teamB!!,
                            matchId,
                            liveMatchDetail!!.teamBScore!!.id!!
                        )
                    }
                }
            }
        }
    }

    fun initFragmentBatsmanAnalyser(position: Int) {
        println(" position $position")
        // Mirrors initFragmentBowlerAnalyser, using batsmanAnalysis: page 0 gets team A's list and
        // team A's score id, and page 1 gets team B's.
        val fragment = batsmanAnalysisAdapter.getFragment(position)
        if (position == 0 && fragment is MatchBatsmanAnalysisFragmentKt) {
            if (frgBatsmanAnalysisTeamA == null) {
                frgBatsmanAnalysisTeamA =
                    batsmanAnalysisAdapter.getFragment(position) as MatchBatsmanAnalysisFragmentKt?

                frgBatsmanAnalysisTeamA?.let {
                    if (it.activity != null) {
                        frgBatsmanAnalysisTeamA?.setData(
                            batsmanAnalysis.graphDataBestBatsman!!.teamA!!,
                            matchId,
                            liveMatchDetail!!.teamAScore!!.id!!
                        )
                    }
                }
            }
        } else if (position == 1 && fragment is MatchBatsmanAnalysisFragmentKt) {
            if (frgBatsmanAnalysisTeamB == null) {
                frgBatsmanAnalysisTeamB =
                    batsmanAnalysisAdapter.getFragment(position) as MatchBatsmanAnalysisFragmentKt?

                frgBatsmanAnalysisTeamB?.let {
                    if (it.activity != null) {
                        frgBatsmanAnalysisTeamB?.setData(
                            batsmanAnalysis.graphDataBestBatsman!!.teamB!!,
                            matchId,
                            liveMatchDetail!!.teamBScore!!.id!!
                        )
                    }
                }
            }
        }
    }

    /**
     * with(binding) lets the view ids below be used as plain names. Plots both teams, reveals the
     * axis captions and the share icon, and fills the title, captions, legend and statements from
     * overWiseRunComparision, which must be assigned; a null graphConfig throws at !!.
     */
    fun setOverWiseRunComparisionData() = with(binding) {
        // Both flags are true, so both series are plotted and both legend names are underlined.
        setOverComparisionData(true, true)
        tvOverComparisionXAxis.visibility = View.VISIBLE
        tvOverComparisionYAxis.visibility = View.VISIBLE
        ivShareOverComparision.visibility = View.VISIBLE

        tvOverComparision.text = overWiseRunComparision.graphConfig!!.name
        tvOverComparisionXAxis.text = overWiseRunComparision.graphConfig!!.xAxisText
        tvOverComparisionYAxis.text = overWiseRunComparision.graphConfig!!.yAxisText

        setLegend(
            tvOverComparisionTeamAName,
            tvOverComparisionTeamBName,
            ivOverComparisionLegendTeamA,
            ivOverComparisionLegendTeamB,
            overWiseRunComparision.graphConfig!!
        )

        // Statements are shown only when there is at least one. With none, the list keeps whatever
        // visibility and adapter it already had.
        if (overWiseRunComparision.statement.size > 0) {
            recycleStatementOverComparision.visibility = View.VISIBLE
            // Nested scrolling is off, so the list moves with the outer NestedScrollView instead
            // of scrolling on its own.
            recycleStatementOverComparision.isNestedScrollingEnabled = false
            recycleStatementOverComparision.layoutManager =
                LinearLayoutManager(this@LiveMatchInsightsActivityKt, LinearLayoutManager.VERTICAL, false)
            // toMutableList gives the adapter a new list, so later changes to the model's
            // statement list do not reach the adapter.
            recycleStatementOverComparision.adapter = StatmentAdaperKt(
                this@LiveMatchInsightsActivityKt,
                R.layout.raw_insights_statements,
                overWiseRunComparision.statement.toMutableList()
            )
        }
    }

    fun setLegend(
        tvPlayerAName: TextView?,
        tvPlayerBName: TextView?,
        ivLegendPlayerA: SquaredImageView?,
        ivLegendPlayerB: SquaredImageView?,
        graphConfig: GraphConfig
    ) {
        // The names always come from overWiseRunComparision.matchInfo, whatever graphConfig is
        // passed; only the colors come from the argument.
        tvPlayerAName!!.text = overWiseRunComparision.matchInfo!!.teamAName
        tvPlayerBName!!.text = overWiseRunComparision.matchInfo!!.teamBName
        // Color index 0 is team A and index 1 is team B. A null color list falls back to a fixed
        // hex color. A non-null list needs at least two entries, and each string must be in a form
        // Color.parseColor accepts, or it throws IllegalArgumentException.
        ivLegendPlayerA!!.setBackgroundColor(Color.parseColor(graphConfig.color?.get(0) ?: "#AD2112"))
        ivLegendPlayerB!!.setBackgroundColor(Color.parseColor(graphConfig.color?.get(1) ?: "#AD2112"))
    }


    /**
     * -1 until the first match event arrives. onMatchEvents stores each event's "type" here and
     * treats 3 as the end of the match: it shows the alert for moving to past insights and ignores
     * later events.
     */
    var matchType = -1

    // MQTT
    var mqttManager: MqttManager? = null

    /**
     * Created in onCreate so that it exists before the first onResume registers it.
     */
    lateinit var mMessageReceiver: MessageBroadcastReceiver

    /**
     * Share inputs set by onClick just before a share. shareText and shareContentType go into the
     * share sheet's bundle, and shareView is the card getShareBitmap draws. shareView is lateinit,
     * so getShareBitmap needs a share click to have set it.
     */
    var shareText: String? = null
    var shareContentType: String? = null
    lateinit var shareView: View

    /**
     * The analysis share branches of onClick set one of these to null and the other to the
     * fragment of the page shown. getPlayerAnalysisShareBitmap reads the batsmen fragment when it
     * is non-null and the bowler fragment otherwise.
     */
    var shareBatsmenFrg: MatchBatsmanAnalysisFragmentKt? = null
    var shareBowlerFrg: MatchBowlerAnalysisFragmentKt? = null

    fun setShareViewVisibility(isShow: Boolean) {
        // Hides (false) or shows (true) the filter, info and share icons of the batting order and
        // fighting total cards, because shareView.draw captures whatever is visible.
        // commonShareMethod hides them before capture and shareBitmap shows them again.
        binding.ivFilterFightingTotal.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.ivInfoBattingOrder.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.ivShareBattingOrder.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.ivInfoFightingTotal.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.ivShareFightingTotal.visibility = if (!isShow) View.GONE else View.VISIBLE
    }

    fun shareView() {
        shareBitmap()
    }

    fun sharePlayerAnalysisView() {
        sharePlayerAnalysisBitmap()
    }

    fun shareBitmap() {
        // Builds the composed image and opens the share sheet with it. getShareBitmap returns null
        // when image sharing is off or drawing fails, and that null goes to newInstance unchanged.
        // The icons are made visible again on both the normal path and the failure path.
        try {
            val shareFragment = ShareBottomSheetFragment.newInstance(getShareBitmap())
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Live Match Insights")
            bundle.putString("extra_share_content_name", shareContentType)
            shareFragment.arguments = bundle
            shareFragment.show(supportFragmentManager, shareFragment.tag)
            // The bitmap has already been drawn at this point, so the hidden icons can come back.
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    fun sharePlayerAnalysisBitmap() {
        // Same flow as shareBitmap, but it uses the player analysis image and the content type
        // "Upcoming Match Insights".
        try {
            val shareFragment = ShareBottomSheetFragment.newInstance(getPlayerAnalysisShareBitmap())
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Upcoming Match Insights")
            bundle.putString("extra_share_content_name", shareContentType)
            shareFragment.arguments = bundle
            shareFragment.show(supportFragmentManager, shareFragment.tag)
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    fun getShareBitmap(): Bitmap? {
        // Returns null unless isAllowToShareInsightsWithImage() allows image sharing. From the
        // top, the result stacks the white logo centred at y=10, a 120 px title band at y=logo+25,
        // the captured card at y=logo+120+10 and an 80 px footer at y=logo+120+card+25. The height
        // is card+120+logo+80, so a 600 px card with a 200 px logo gives 1000 px, with the band at
        // 225, the card at 330 and the footer at 945.
        if (isAllowToShareInsightsWithImage()) {
            try {
                // The canvas bitmap takes the card's current size. A card that has not been laid
                // out yet has width or height 0, which makes Bitmap.createBitmap throw, and the
                // catch below then returns null.
                val backgroundBmp = Bitmap.createBitmap(
                    shareView.width,
                    shareView.height,
                    Bitmap.Config.ARGB_8888
                )
                val shareIconCanvas = Canvas(backgroundBmp)
                val shareIconBitmap =
                    BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
                // draw renders the card as it looks now, so the icons hidden by
                // setShareViewVisibility(false) are missing from the image.
                shareView.draw(shareIconCanvas)

                // Footer band as wide as the card and 80 px tall; it holds the website text.
                val footerBmp =
                    Bitmap.createBitmap(
                        shareIconCanvas.width,
                        80,
                        Bitmap.Config.ARGB_8888
                    )
                val footerCanvas = Canvas(footerBmp)
                val typeFaceName = getString(R.string.font_sourcesans_pro_regular)
                val typeface = getPaint(
                    R.color.white,
                    40f,
                    typeFaceName
                )
                // The paint aligns text on its centre, so x at half the width centres it; y=30 is
                // the text baseline.
                footerCanvas.drawText(
                    getString(R.string.website_link),
                    (footerCanvas.width / 2).toFloat(),
                    30f,
                    typeface
                )

                // 120 px band filled dark gray that carries the menu_match_insight title.
                val bowlerBmp =
                    Bitmap.createBitmap(
                        shareIconCanvas.width,
                        120,
                        Bitmap.Config.ARGB_8888
                    )
                val bowlerCanvas = Canvas(bowlerBmp)
                bowlerCanvas.drawColor(ContextCompat.getColor(this, R.color.dark_gray))

                // The title uses the on-screen size of tvBattingOrder's text, in pixels, so the
                // band text matches that card's title.
                val titleFontSize = binding.tvBattingOrder.textSize
                val typeFaceTitle = getString(R.string.font_sourcesans_pro_semibold)
                val typefaceTitle = getPaint(
                    R.color.white,
                    titleFontSize,
                    typeFaceTitle
                )
                // footerCanvas has the same width as this band, so the title is centred; y=70 is
                // its baseline inside the 120 px band.
                bowlerCanvas.drawText(
                    getString(R.string.menu_match_insight),
                    (footerCanvas.width / 2).toFloat(),
                    70f,
                    typefaceTitle
                )

                // Stack logo, title bar, captured view and footer into one image
                val backgroundFinal = Bitmap.createBitmap(
                    backgroundBmp.width,
                    backgroundBmp.height + bowlerBmp.height + shareIconBitmap.height + footerBmp.height,
                    Bitmap.Config.ARGB_8888
                )

                val backgroundFinalCanvas = Canvas(backgroundFinal)
                // The whole image is first filled with dark_bold_text, which shows in every gap
                // between the drawn parts.
                backgroundFinalCanvas.drawColor(
                    ContextCompat.getColor(
                        this,
                        R.color.dark_bold_text
                    )
                )
                // The logo is centred horizontally at x = card width / 2 - logo width / 2.
                backgroundFinalCanvas.drawBitmap(
                    shareIconBitmap,
                    (((backgroundBmp.width / 2) - shareIconBitmap.width / 2).toFloat()),
                    10f,
                    null
                )
                backgroundFinalCanvas.drawBitmap(
                    bowlerBmp,
                    0f,
                    (shareIconBitmap.height + 25).toFloat(),
                    null
                )
                backgroundFinalCanvas.drawBitmap(
                    backgroundBmp,
                    0f,
                    (bowlerBmp.height + shareIconBitmap.height + 10).toFloat(),
                    null
                )
                backgroundFinalCanvas.drawBitmap(
                    footerBmp,
                    0f,
                    (bowlerBmp.height + shareIconBitmap.height + backgroundBmp.height + 25).toFloat(),
                    null
                )
                return backgroundFinal
            } catch (e: Exception) {
                e.printStackTrace()
                setShareViewVisibility(true)
                return null
            }
        }
        return null
    }

    fun getPlayerAnalysisShareBitmap(): Bitmap? {
        // Composes the player analysis image from four views of the fragment chosen for sharing:
        // player name, wagon, space-vs-spin and bowling options. If both fragments are null,
        // playerNameView!! throws and the catch returns null. For a 200 px logo, a 300 px name
        // view, an 800 px wagon, a 0 px spin view and a 400 px bowling view, the image is 1900 px
        // tall, with the name at 330, the wagon at 630, the bowling view at 1420 and the footer at
        // 1845.
        try {
            val playerNameView: View? =
                if (shareBatsmenFrg != null) shareBatsmenFrg?.getPlayerNameView() else shareBowlerFrg?.getPlayerNameView()
            val wagonView: View? =
                if (shareBatsmenFrg != null) shareBatsmenFrg?.getWagonView() else shareBowlerFrg?.getWagonView()
            val spaceVsSpinView: View? =
                if (shareBatsmenFrg != null) shareBatsmenFrg?.getSpaceVsSpinView() else shareBowlerFrg?.getSpaceVsSpinView()
            val bowlingOptionView: View? =
                if (shareBatsmenFrg != null) shareBatsmenFrg?.getBowlingOptionView() else shareBowlerFrg?.getBowlingOptionView()


            // The image width is the player name view's width, and every other part is drawn into
            // that width.
            val backgroundBmp = Bitmap.createBitmap(
                playerNameView!!.width,
                playerNameView!!.height,
                Bitmap.Config.ARGB_8888
            )
            val shareIconCanvas = Canvas(backgroundBmp)
            val shareIconBitmap =
                BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            playerNameView.draw(shareIconCanvas)

            // The wagon view is required; a null view throws at !! and ends in the catch.
            val wagonBitmap = Bitmap.createBitmap(
                wagonView!!.width,
                wagonView!!.height,
                Bitmap.Config.ARGB_8888
            )
            val wagonBitmapCanvas = Canvas(wagonBitmap)
            wagonView.draw(wagonBitmapCanvas)

            val spaceBitmap: Bitmap?
            if (spaceVsSpinView!!.height > 0) {
                spaceBitmap = Bitmap.createBitmap(
                    spaceVsSpinView!!.width,
                    spaceVsSpinView!!.height,
                    Bitmap.Config.ARGB_8888
                )
                val wagonBitmapCanvas = Canvas(spaceBitmap)
                spaceVsSpinView.draw(wagonBitmapCanvas)
            } else
                spaceBitmap = null

            val bowlingOptionBitmap: Bitmap?
            if (bowlingOptionView!!.height > 0) {
                bowlingOptionBitmap = Bitmap.createBitmap(
                    bowlingOptionView!!.width,
                    bowlingOptionView!!.height,
                    Bitmap.Config.ARGB_8888
                )
                val bowlingOptionBitmapCanvas = Canvas(bowlingOptionBitmap)
                bowlingOptionView.draw(bowlingOptionBitmapCanvas)
            } else
                bowlingOptionBitmap = null



            val footerBmp =
                Bitmap.createBitmap(
                    shareIconCanvas.width,
                    80,
                    Bitmap.Config.ARGB_8888
                )
            val footerCanvas = Canvas(footerBmp)
            val typeFaceName = getString(R.string.font_sourcesans_pro_regular)
            val typeface = getPaint(
                R.color.white,
                40f,
                typeFaceName
            )
            footerCanvas.drawText(
                getString(R.string.website_link),
                (footerCanvas.width / 2).toFloat(),
                30f,
                typeface
            )

            val bowlerBmp =
                Bitmap.createBitmap(
                    shareIconCanvas.width,
                    120,
                    Bitmap.Config.ARGB_8888
                )
            val bowlerCanvas = Canvas(bowlerBmp)
            bowlerCanvas.drawColor(ContextCompat.getColor(this, R.color.dark_gray))

            val titleFontSize = binding.tvBattingOrder.textSize
            val typeFaceTitle = getString(R.string.font_sourcesans_pro_semibold)
            val typefaceTitle = getPaint(
                R.color.white,
                titleFontSize,
                typeFaceTitle
            )
            bowlerCanvas.drawText(
                getString(R.string.menu_match_insight),
                (footerCanvas.width / 2).toFloat(),
                70f,
                typefaceTitle
            )

            // Skipped parts count as 0 px, both in the height sum and in the y offsets below.
            val spaceHeight = spaceBitmap?.height ?: 0
            val bowlingOptionHeight = bowlingOptionBitmap?.height ?: 0
            val backgroundFinal = Bitmap.createBitmap(
                backgroundBmp.width,
                bowlerBmp.height + backgroundBmp.height + wagonBitmap.height + spaceHeight + bowlingOptionHeight + shareIconBitmap.height + footerBmp.height ,
                Bitmap.Config.ARGB_8888
            )
            val backgroundFinalCanvas = Canvas(backgroundFinal)
            backgroundFinalCanvas.drawColor(
                ContextCompat.getColor(
                    this,
                    R.color.dark_bold_text
                )
            )
            backgroundFinalCanvas.drawBitmap(
                shareIconBitmap,
                (((backgroundBmp.width / 2) - shareIconBitmap.width / 2).toFloat()),
                10f,
                null
            )
            backgroundFinalCanvas.drawBitmap(
                bowlerBmp,
                0f,
                (shareIconBitmap.height + 25).toFloat(),
                null
            )
            backgroundFinalCanvas.drawBitmap(
                backgroundBmp,
                0f,
                (bowlerBmp.height + shareIconBitmap.height + 10).toFloat(),
                null
            )
            // The wagon is centred horizontally below the player name view.
            backgroundFinalCanvas.drawBitmap(
                wagonBitmap,
                (((backgroundBmp.width / 2) - wagonBitmap.width / 2).toFloat()),
                (bowlerBmp.height + shareIconBitmap.height + backgroundBmp.height + 10).toFloat(),
                null
            )
            spaceBitmap?.let {spaceBitmap->
                backgroundFinalCanvas.drawBitmap(
                    spaceBitmap,
                    0f,
                    (bowlerBmp.height + shareIconBitmap.height + backgroundBmp.height + wagonBitmap.height + 10).toFloat(),
                    null
                )
            }
            // This part starts directly after the space-vs-spin part, with no gap added.
            bowlingOptionBitmap?.let {bowlingOptionBitmap->
                backgroundFinalCanvas.drawBitmap(
                    bowlingOptionBitmap,
                    0f,
                    (bowlerBmp.height + shareIconBitmap.height + backgroundBmp.height + wagonBitmap.height + spaceHeight).toFloat(),
                    null
                )
            }
            backgroundFinalCanvas.drawBitmap(
                footerBmp,
                0f,
                (bowlerBmp.height + shareIconBitmap.height + backgroundBmp.height + wagonBitmap.height + spaceHeight + bowlingOptionHeight + 25).toFloat(),
                null
            )
            return backgroundFinal
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
            return null
        }
    }

    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        // Builds a centred text paint. color is a color resource id resolved through
        // ContextCompat, fontSize is in pixels and typefaceName is an asset path.
        // Typeface.createFromAsset loads the font again on every call and throws if the asset does
        // not exist.
        val tf = Typeface.createFromAsset(assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(this, color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = tf
        paint.textSize = fontSize
        return paint
    }

    override fun onBackPressed() {
        // Only uses the default back handling; the home button path in onOptionsItemSelected
        // reaches this after setting RESULT_OK.
        super.onBackPressed()

    }

    // Lifecycle methods
    override fun onResume() {
        try {
            // Each resume registers the receiver and onPause unregisters it, so MQTT messages
            // reach this screen only while it is in front. An exception anywhere in this block is
            // printed and the rest of the block is skipped.
            super.onResume()

            //Register broadcast receiver for mqtt events/messages
            val messageFilter = IntentFilter("intent_filter_mqtt_data")
            LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, messageFilter)

            // The MQTT work is delayed by 2000 ms. The isFinishing and lifecycle checks stop the
            // activity from subscribing or connecting after it has started closing or has paused.
            // If mqttManager is null, neither branch does anything.
            Handler().postDelayed({
                if (isFinishing || !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    return@postDelayed
                }
                // A connected client only needs this match's topics subscribed. Otherwise initMqtt
                // receives the live insights type, GlobalConstant.MQTT_URL and matchId.
                if (mqttManager != null && mqttManager!!.isMqttConnected()) {
                    //Subscribe all match topics when match insight is visible
                    mqttManager?.subscribeAllTopic(MqttManager.MqttType.LIVE_MATCH_INSIGHTS, matchId)
                } else {
                    mqttManager?.initMqtt(MqttManager.MqttType.LIVE_MATCH_INSIGHTS, GlobalConstant.MQTT_URL, matchId)
                }
            }, 2000)

            // Marks the start of the visible period for the time-spent event that resetTimer logs.
            startTimer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        try {
            // Mirror of onResume: stop receiving MQTT broadcasts, disconnect the client and log
            // the time spent. All three share one try, so if unregistering throws, the disconnect
            // and resetTimer are skipped.
            super.onPause()

            //Unregister broadcast receiver for mqtt events/messages
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)

            //Disconnect mqtt client
            if (mqttManager != null) {
                mqttManager?.disconnectClient()
            }

            resetTimer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onMatchEvents(msg: String?) {
        // After type 3 has been seen once, every later event returns here, so the match-over alert
        // appears at most once. A null or malformed message, or one without an integer "type",
        // throws from JSONObject or getInt and is not caught in this method.
        if (matchType == 3) {
            return
        }

        val jsonObject = JSONObject(msg)
        // The type is stored before it is checked, so matchType holds the most recent event's type
        // until 3 stops further updates.
        matchType = jsonObject.getInt("type")

        if (matchType == 3) {
            val alertListener = View.OnClickListener { v ->
                when (v.id) {
                    // The alert button opens the past insights screen for the same match, tagged
                    // "LiveToPast", and finish closes this live screen so back does not return to
                    // it.
                    R.id.btnAction -> {
                        val i =
                            Intent(
                                this,
                                PastMatchInsightActivityKT::class.java
                            )
                        i.putExtra("match_id", matchId)
                        i.putExtra("pro_from_tag", "LiveToPast")
                        startActivity(i)
                        finish()
                    }
                }
            }

            Utils.showAlertNew(
                this,
                getString(R.string.match_is_over_now),
                getString(R.string.match_is_over_msg),
                "",
                false,
                4,
                getString(R.string.btn_ok), "", alertListener, false
            )
        }
    }


    /**
     * Regular font loaded from assets in initControls; tooltips, chart axes, the legend and the
     * no-data text use it.
     */
    var tfRegular: Typeface? = null
    /**
     * Main-looper handler that insightsCardViewEvent creates on first use for its delayed
     * card-view log.
     */
    var handler: Handler? = null
    /**
     * Created again by each onMatchInsights call before parsing.
     */
    internal lateinit var gson: Gson

    /**
     * true until initControls computes it. Pro users skip setLockView and are the only ones whose
     * card views insightsCardViewEvent logs.
     */
    var isUserPro: Boolean = true
    /**
     * Source tag from the "pro_from_tag" intent extra, logged as "source" with the open event.
     */
    private var tagForEvent: String? = ""

    /**
     * Start of the current visible period in milliseconds; 0 means no period is being timed.
     */
    private var startTime: Long = 0L



    var teamKeys: ArrayList<String>? = null
    /**
     * Insight models. Reading one before its section's data has been assigned throws
     * UninitializedPropertyAccessException, so the set…Data methods, the onClick branches and the
     * initFragment… methods that use a model depend on its section having loaded.
     */
    lateinit var overWiseRunComparision: OverWiseRunComparision
    lateinit var fightingTotal: FightingTotal
    lateinit var suggestedBattingOrder: SuggestedBattingOrder
    internal lateinit var actualSuggestedBattingOrder: SuggestedBattingOrder
    lateinit var suggestedBowlingOrder: SuggestedBowlingOrder
    /**
     * Both analysis models are TopThreeBatsman, and the bowler pages also read their data from
     * graphDataBestBatsman.
     */
    lateinit var batsmanAnalysis: TopThreeBatsman
    lateinit var bowlerAnalysis: TopThreeBatsman

    /**
     * bindViewPager builds statesPagerAdapter once, and the adapter is reused when the batting
     * order mode changes; statesPagerAdapterBowler is rebuilt on every
     * setSuggestedBowlingOrderData call.
     */
    lateinit var statesPagerAdapter: CommonPagerAdapter
    internal lateinit var statesPagerAdapterBowler: CommonPagerAdapter
    internal lateinit var fightingTotalAdapterKt: FightingTotalAdapterKt
    /**
     * Target score card config. While it is null, every setTargetScoreDetail call that shows the
     * card requests it again, and the target score info and share icons do nothing.
     */
    var targetScoreConfig: GraphConfig? = null
    /**
     * The watcher currently attached to edtTargetScore. Keeping it lets setTargetScoreDetail
     * remove the old watcher before adding a new one, so header refreshes do not stack watchers
     * that each recompute the rate.
     */
    private var targetScoreWatcher: TextWatcher? = null

    /**
     * Help icon whose tooltip is showing; onTooltipShown turns it green, and onTooltipHidden turns
     * it gray and clears this field.
     */
    var infoView: SquaredImageView? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order matters: the screenshot setting comes first, the binding becomes the content
        // view before any view is touched, and matchId and mMessageReceiver are set before
        // setScrollingBehavior sends the header request and before onResume registers the
        // receiver.
        setIsAllowToTakeScreenshot()
        binding = ActivityLiveMatchInsightsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        FirebaseHelper.getInstance(this)
        // The title resource takes "(Live)" as its format argument.
        title = getString(R.string.title_match_insight, "(Live)")
    // Elevation 0 removes the action bar shadow; supportActionBar!! requires the activity theme to
    // provide an action bar.
    supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)


        // 0 when the extra is missing.
        matchId = intent.getIntExtra("match_id", 0)
        mMessageReceiver = MessageBroadcastReceiver()
        mqttManager = MqttManager.getInstance(applicationContext)
        // The cardTop views start hidden and the tab layouts start visible with a transparent
        // background; the scroll-state listener in setScrollingBehavior changes this while the
        // page scrolls.
        binding.cardTop.visibility = View.GONE
        binding.topTabLayout.visibility = View.VISIBLE
        binding.topTabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
        binding.cardTopBowling.visibility = View.GONE
        binding.topBowlingTabLayout.visibility = View.VISIBLE
        binding.topBowlingTabLayout.setBackgroundColor(
            ContextCompat.getColor(this, R.color.transparent)
        )
        // initControls sets isUserPro, the chart style and the click listeners;
        // setScrollingBehavior then starts the header request and the scroll-triggered loading.
        initControls()
        setScrollingBehavior()
        if (intent.hasExtra("pro_from_tag")) {
            // extras!! is non-null here because hasExtra has just found the key.
            tagForEvent = intent.extras!!.getString("pro_from_tag")
        }
        try {
            // The open event logs matchId and the source tag; a logging failure is printed and
            // does not stop onCreate.
            FirebaseHelper.getInstance(this).logEvent(
                "pro_live_match_insights_activity",
                "matchId", matchId.toString(),
                "source", tagForEvent
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Quick insights come only from the intent, not from the network.
        setLiveMatchQuickInsights()
    }

    fun startTimer() {
        // Only the first call in a visible period sets the start, so repeated calls keep the
        // earliest time.
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        Logger.d("timer--- Start")
    }

    fun resetTimer() {
        if (startTime > 0L) {
            try {
                // Whole seconds, truncated: a period of 95,400 ms logs 95, and a period under one
                // second gives 0 and logs nothing.
                val diff =
                    ((System.currentTimeMillis() - startTime) / 1000).toInt() // make it seconds
                Logger.d("timer--- Sec $diff")
                if (diff > 0) {
                    FirebaseHelper.getInstance(this)
                        .logEvent("live_match_insights_time_spent", "timeSpent", "$diff")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Reset in every case, so the next startTimer begins a fresh period.
        startTime = 0
    }

    fun setScrollingBehavior() {
        // The header request goes out first. The five section layouts stay INVISIBLE, which keeps
        // their size in the layout, until their data is set.
        getMatchDetail()
        binding.layBattingOrder.visibility = View.INVISIBLE
        binding.layFightingTotal.visibility = View.INVISIBLE
        binding.layBowlingOrder.visibility = View.INVISIBLE
        binding.layBatsmanAnalysis.visibility = View.INVISIBLE
        binding.layBowlerAnalysis.visibility = View.INVISIBLE

        // Tag 1 arms each layout for isViewVisible, which reports it once and then sets the tag to
        // 0.
        binding.layBattingOrder.tag = 1
        binding.layFightingTotal.tag = 1
        binding.layBowlingOrder.tag = 1
        binding.layBatsmanAnalysis.tag = 1
        binding.layBowlerAnalysis.tag = 1
        // Load each insight section once it scrolls into view
        binding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
            // Runs on every scroll change. Because of the tag check, each request below fires only
            // the first time its layout is fully visible, and again only after a set…Data method
            // sets that tag back to 1.
            val scrollBounds = Rect()
            binding.nestedScrollView.getHitRect(scrollBounds);

            if (isViewVisible(binding.layBattingOrder)) {
                getSuggestedBattingOrderData()
            }

            if (isViewVisible(binding.layBowlingOrder)) {
                getSuggestedBowlingOrderData()
            }

            if (isViewVisible(binding.layBatsmanAnalysis)) {
                getBatsmanAnalysisData()
            }

            if (isViewVisible(binding.layBowlerAnalysis)) {
                getBowlerAnalysisData()
            }
        }

        // The extension reports whether the scroll view is moving. While it moves, cardTop is
        // shown, topTabLayout is hidden, cardTopBowling stays hidden and topBowlingTabLayout stays
        // shown; nothing changes when scrolling stops.
        binding.nestedScrollView.onScrollStateChanged { scrolling ->

            if (scrolling) {
                Logger.d("scrollingctic SCROLLING_DOWN")

                binding.cardTop.visibility = View.VISIBLE
                binding.topTabLayout.visibility = View.GONE

                binding.cardTopBowling.visibility = View.GONE
                binding.topBowlingTabLayout.visibility = View.VISIBLE
                binding.cardTopBowling.visibility = View.GONE
                binding.topBowlingTabLayout.visibility = View.VISIBLE
            } else {
                Logger.d("scrollingctic NOT_SCROLLING")
            }
        }
    }


    /**
     * Shared by the unlock button of every lock overlay wired in initControls.
     */
    val onLockClickListener = View.OnClickListener {
        openBottomSheetForBecomePro()
    }



     fun isViewVisible(view: View?): Boolean {
         // The view must be non-null and carry an Int tag, or the !! or the cast throws. It
         // returns true only when the visible rect is at least the view's full height: a 400 px
         // layout with 400 px visible returns true and sets the tag to 0, while 399 px visible
         // returns false and leaves the tag at 1.
         val scrollBounds = Rect()
         // This check will work only for the very first time when tooltip is not visible
         // On second time , the tag will be 0 and do not show tooltip on that view
         // when user is moving or scrolling over that view multiple times
         if (view!!.getLocalVisibleRect(scrollBounds) && view.tag as Int == 1) {
             if (scrollBounds.height() >= (view.height)) {
                 view.tag = 0
                 return true
             }
         }
         return false
     }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Reuses the search menu with only the info action visible.
        menuInflater.inflate(R.menu.menu_search, menu)
        menu.findItem(R.id.action_filter).isVisible = false
        menu.findItem(R.id.action_search).isVisible = false
        menu.findItem(R.id.action_info).isVisible = true
        return true
    }

     override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home sets RESULT_OK before going back. Both home and info still fall through to the
        // default handling.
        if (item.itemId == android.R.id.home) {
            setResult(Activity.RESULT_OK)
            onBackPressed()
        } else if (item.itemId == R.id.action_info) {
            showInfo()
        }

        return super.onOptionsItemSelected(item)
    }

    fun showInfo() {
        // Shows the general match insights help text in the app's alert dialog.
        Utils.showAlertNew(
            this@LiveMatchInsightsActivityKt,
            getString(R.string.menu_match_insight),
            getString(R.string.info_match_insights), "", true, 4, getString(R.string.btn_ok), "", null, false
        )

    }

    fun initControls() {
        binding.apply {
            // A guest is never pro. A signed-in user is pro only when currentUser.isPro is 1, so
            // isPro 0 or 2 gives false.
            isUserPro = !NorviRex.getApp().isGuestUser && (NorviRex.getApp()
                .currentUser.isPro == 1)

            // The over comparison chart is styled once here; setOverComparisionData sets its data
            // later.
            initLineChart(binding.chartOverComparision)
            tfRegular = Typeface.createFromAsset(
                assets,
                getString(R.string.font_sourcesans_pro_regular)
            )

            // This activity is the one click listener for these icons and team labels, and onClick
            // tells them apart by view id.
            ivFilterFightingTotal.setOnClickListener(this@LiveMatchInsightsActivityKt)
            txtFielder1.setOnClickListener(this@LiveMatchInsightsActivityKt)
            txtFielder2.setOnClickListener(this@LiveMatchInsightsActivityKt)
            txtFielder1Bowling.setOnClickListener(this@LiveMatchInsightsActivityKt)
            txtFielder2Bowling.setOnClickListener(this@LiveMatchInsightsActivityKt)

            ivSwapBattingOrder.setOnClickListener(this@LiveMatchInsightsActivityKt)

            ivInfoBattingOrder.setOnClickListener(this@LiveMatchInsightsActivityKt)
            ivShareBattingOrder.setOnClickListener(this@LiveMatchInsightsActivityKt)
            ivInfoQuickInsights.setOnClickListener(this@LiveMatchInsightsActivityKt)
            ivShareQuickInsights.setOnClickListener(this@LiveMatchInsightsActivityKt)
            ivInfoFightingTotal.setOnClickListener(this@LiveMatchInsightsActivityKt)
            ivShareFightingTotal.setOnClickListener(this@LiveMatchInsightsActivityKt)

            ivInfoBowlingOrder.setOnClickListener(this@LiveMatchInsightsActivityKt)
            ivShareBowlingOrder.setOnClickListener(this@LiveMatchInsightsActivityKt)
            ivInfoOverComparision.setOnClickListener(this@LiveMatchInsightsActivityKt)
            ivShareOverComparision.setOnClickListener(this@LiveMatchInsightsActivityKt)
            ivInfoTargetScore.setOnClickListener(this@LiveMatchInsightsActivityKt)
            ivShareTargetScore.setOnClickListener(this@LiveMatchInsightsActivityKt)
            ivShareBatsmanAnalysis.setOnClickListener(this@LiveMatchInsightsActivityKt)
            ivShareBowlerAnalysis.setOnClickListener(this@LiveMatchInsightsActivityKt)
            ivInfoBatsmanAnalysis.setOnClickListener(this@LiveMatchInsightsActivityKt)
            ivInfoBowlerAnalysis.setOnClickListener(this@LiveMatchInsightsActivityKt)

            ivVideoBowlerAnalysis.setOnClickListener(this@LiveMatchInsightsActivityKt)

            ivVideoBatsmanAnalysis.setOnClickListener(this@LiveMatchInsightsActivityKt)

            // The fighting total cards form a vertical list with nested scrolling off, so they
            // scroll with the page; the decoration adds dp_8 spacing for a single column.
            val rvLayoutManager =
                LinearLayoutManager(this@LiveMatchInsightsActivityKt, RecyclerView.VERTICAL, false)
            recycleFightingTotal.layoutManager = rvLayoutManager
            recycleFightingTotal.isNestedScrollingEnabled = false
            val spanCount = 1
            val spacing = resources.getDimensionPixelSize(R.dimen.dp_8)
            recycleFightingTotal.addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount,
                    spacing,
                    true,
                    0
                )
            )
            // The unlock button of each lock overlay opens the plan screen.
            viewFightingTotalLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewBatsmanAnalysisLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewBowlerAnalysisLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewBattingOrderLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewBowlingOrderLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewOverComparisionLock.lnrUnlockPro.setOnClickListener(onLockClickListener)


        }
    }

    fun setLiveMatchQuickInsights() {
        binding.apply {
            // Starts as an empty list, so a missing extra leads to the hidden card below.
            var statement: ArrayList<String>? = ArrayList()
            if (intent.hasExtra("extra_quick_insights")) {
                // The extra is cast to ArrayList<String>?. The element type is not checked at
                // runtime, and a value of another class throws ClassCastException.
                statement =
                    intent.extras?.get("extra_quick_insights") as ArrayList<String>?
            }


            // A null or empty list hides the whole quick insights card.
            if (!statement.isNullOrEmpty()) {
                recycleStatementQuickInsights.visibility = View.VISIBLE
                recycleStatementQuickInsights.isNestedScrollingEnabled = false
                recycleStatementQuickInsights.layoutManager = LinearLayoutManager(
                    this@LiveMatchInsightsActivityKt,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                val adapter = QuickInsightsStatementAdapterKt(
                    R.layout.raw_match_quick_insights,
                    statement
                )
                recycleStatementQuickInsights.adapter = adapter
            } else {
                cardQuickInsights.visibility = View.GONE
            }
        }
    }


    fun bindViewPager() {
        binding.apply {
            val fragmentManager = supportFragmentManager
            // Builds two team pages titled with the team names from suggestedBattingOrder. That
            // model is read even when this is called from setActualBattingOrderData, so it must be
            // assigned before the first bind.
            statesPagerAdapter = CommonPagerAdapter(
                fragmentManager,
                2
            )

            statesPagerAdapter?.addFragment(
                SuggestesBattingOrderFragmentKt(),
                suggestedBattingOrder.matchInfo!!.teamAName!!
            )
            statesPagerAdapter?.addFragment(
                SuggestesBattingOrderFragmentKt(),
                suggestedBattingOrder.matchInfo!!.teamBName!!
            )

            // The page limit equals the page count, so both fragments stay alive while switching
            // tabs and the cached fragment fields keep pointing at live pages.
            viewPager.offscreenPageLimit = statesPagerAdapter!!.count
            // Keeps the tab indicator in step with swipes.
            viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(topTabLayout))
            viewPager.adapter = statesPagerAdapter


            topTabLayout.tabGravity = TabLayout.GRAVITY_CENTER
            topTabLayout.tabMode = TabLayout.MODE_FIXED
            // Selecting a tab styles it green with white text and then calls initFragment, which
            // is how the second team's page first gets its data; unselecting restores the gray
            // style.
            topTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val tabLayout = tab.customView
                    if (tabLayout != null) {
                        tabLayout.setBackgroundResource(R.drawable.round_corner_green_fill)
                        val textView =
                            tabLayout.findViewById<TextView>(R.id.tvTabText)
                        textView.setTextColor(
                            ContextCompat.getColor(
                                this@LiveMatchInsightsActivityKt,
                                R.color.white
                            )
                        )
                        textView.setPadding(10, 10, 10, 10)
                    }
                    initFragment(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val tabLayout = tab.customView
                    if (tabLayout != null) {
                        tabLayout.setBackgroundResource(R.drawable.round_corner_gray_fill)
                        val textView =
                            tabLayout.findViewById<TextView>(R.id.tvTabText)
                        textView.setTextColor(
                            ContextCompat.getColor(
                                this@LiveMatchInsightsActivityKt,
                                R.color.black_text
                            )
                        )
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })

            // setupWithViewPager builds the tabs from the adapter titles, so the custom tab views
            // must be set after it, in the loop below.
            topTabLayout.setupWithViewPager(viewPager)
            val noOfTabs = topTabLayout.tabCount
            for (i in 0 until noOfTabs) {
                val tabAt = topTabLayout.getTabAt(i)
                if (tabAt != null) {
                    tabAt.customView = statesPagerAdapter!!.getTabView(i, this@LiveMatchInsightsActivityKt)
                }

            }
        }
    }

    fun bindViewPagerBowler() {
        binding.apply {
            val fragmentManager = supportFragmentManager
            // Rebuilt on every call with new fragments titled from suggestedBowlingOrder;
            // otherwise wired like bindViewPager.
            statesPagerAdapterBowler = CommonPagerAdapter(
                fragmentManager,
                2
            )


            statesPagerAdapterBowler?.addFragment(
                SuggestesBattingOrderFragmentKt(),
                suggestedBowlingOrder.matchInfo!!.teamAName!!
            )
            statesPagerAdapterBowler?.addFragment(
                SuggestesBattingOrderFragmentKt(),
                suggestedBowlingOrder.matchInfo!!.teamBName!!
            )

            // Both bowling pages stay alive, for the same reason as in bindViewPager.
            viewPagerBowling.offscreenPageLimit = statesPagerAdapterBowler!!.count
            viewPagerBowling.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(topBowlingTabLayout))
            viewPagerBowling.adapter = statesPagerAdapterBowler


            topBowlingTabLayout.tabGravity = TabLayout.GRAVITY_CENTER
            topBowlingTabLayout.tabMode = TabLayout.MODE_FIXED
            // Same tab styling as the batting pager; selection feeds the chosen bowling page
            // through initFragmentBowling.
            topBowlingTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val tabLayout = tab.customView
                    if (tabLayout != null) {
                        tabLayout.setBackgroundResource(R.drawable.round_corner_green_fill)
                        val textView =
                            tabLayout.findViewById<TextView>(R.id.tvTabText)
                        textView.setTextColor(
                            ContextCompat.getColor(
                                this@LiveMatchInsightsActivityKt,
                                R.color.white
                            )
                        )
                        textView.setPadding(10, 10, 10, 10)
                    }
                    initFragmentBowling(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val tabLayout = tab.customView
                    if (tabLayout != null) {
                        tabLayout.setBackgroundResource(R.drawable.round_corner_gray_fill)
                        val textView =
                            tabLayout.findViewById<TextView>(R.id.tvTabText)
                        textView.setTextColor(
                            ContextCompat.getColor(
                                this@LiveMatchInsightsActivityKt,
                                R.color.black_text
                            )
                        )
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })

            topBowlingTabLayout.setupWithViewPager(viewPagerBowling)
            val noOfTabs = topBowlingTabLayout.tabCount
            for (i in 0 until noOfTabs) {
                val tabAt = topBowlingTabLayout.getTabAt(i)
                if (tabAt != null) {
                    tabAt.customView = statesPagerAdapterBowler!!.getTabView(i, this@LiveMatchInsightsActivityKt)
                }

            }
        }

    }

    fun initLineChart(chartOverComparision: LineChart?) {
        // The chart can be dragged but not zoomed. It has no description, border, grid background
        // or right axis, and gets an extra bottom offset of 5.
        chartOverComparision!!.setDrawGridBackground(false)
        // no description text
        chartOverComparision.description.isEnabled = false
        // enable touch gestures
        chartOverComparision.setDrawBorders(false)
        chartOverComparision.setTouchEnabled(true)
        chartOverComparision.isDragEnabled = true
        chartOverComparision.setScaleEnabled(false)
        chartOverComparision.setPinchZoom(false)
        chartOverComparision.isDoubleTapToZoomEnabled = false

        val xAxis = chartOverComparision.xAxis
        setXAxisProperty(xAxis)

        val leftAxis = chartOverComparision.axisLeft
        setYAxisProperty(leftAxis)

        val rightAxis = chartOverComparision.axisRight
        rightAxis.isEnabled = false

        //legend
        val legend = chartOverComparision.legend
        // The built-in legend stays off because setLegend shows team names and color squares in
        // separate views; its style is still set below.
        legend.isEnabled = false
        chartOverComparision.extraBottomOffset = 5f
        setLegendProperty(legend)
        chartOverComparision.tag = 1
        setNoChartMassage(chartOverComparision)
    }

    fun setLegendProperty(legend: Legend) {
        // Legend style: a horizontal row at the top left, drawn outside the chart, with square
        // forms of size 9, text size 12 and 12 between entries.
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.setDrawInside(false)
        legend.form = Legend.LegendForm.SQUARE
        legend.textColor = resources.getColor(R.color.color_72797f)
        legend.formSize = 9f // set the size of the legend forms/shapes
        legend.typeface = tfRegular
        legend.stackSpace = 8f
        legend.textSize = 12f
        legend.yEntrySpace = 0f // set the space between the legend entries on the y-axis
        legend.xEntrySpace = 12f
    }

    companion object {
        /**
         * Used after scrolling stops. It checks the card titles in a fixed order and passes only
         * the first visible one to insightsCardViewEvent, so if the target score and fighting
         * total titles are both on screen, only the target score card is logged.
         */
        private fun setScrollingBehaviorLambda(
            activity: LiveMatchInsightsActivityKt,
            binding: ActivityLiveMatchInsightsBinding,
            isScrolling: Boolean
        ) {
            if (!isScrolling) {
                Logger.d("event----  stop scrolling")
                if (activity.isVisible(binding.tvTargetScore)) {
                    activity.insightsCardViewEvent(binding.tvTargetScore)
                } else if (activity.isVisible(binding.tvQuickInsightsTitle)) {
                    activity.insightsCardViewEvent(binding.tvQuickInsightsTitle)
                } else if (activity.isVisible(binding.tvOverComparision)) {
                    activity.insightsCardViewEvent(binding.tvOverComparision)
                } else if (activity.isVisible(binding.tvFightingTotal)) {
                    activity.insightsCardViewEvent(binding.tvFightingTotal)
                } else if (activity.isVisible(binding.tvBatsmanAnalysisTitle)) {
                    activity.insightsCardViewEvent(binding.tvBatsmanAnalysisTitle)
                } else if (activity.isVisible(binding.tvBowlerAnalysisTitle)) {
                    activity.insightsCardViewEvent(binding.tvBowlerAnalysisTitle)
                } else if (activity.isVisible(binding.tvBattingOrder)) {
                    activity.insightsCardViewEvent(binding.tvBattingOrder)
                } else if (activity.isVisible(binding.tvBowlingOrder)) {
                    activity.insightsCardViewEvent(binding.tvBowlingOrder)
                }
            }
        }
    }




    /**
     * method to set y axis property
     * */
    fun setYAxisProperty(leftAxis: YAxis) {
        // The left axis starts at 0 with whole-run steps. It shows up to 8 labels without forcing
        // that count, leaves 15 percent headroom above the highest value and draws dark gray grid
        // lines.
        leftAxis.setTypeface(tfRegular)
        leftAxis.setLabelCount(8, false)
        leftAxis.textSize = 12f
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis.spaceTop = 15f
        leftAxis.gridColor = resources.getColor(R.color.dark_gray)
        leftAxis.setDrawGridLines(true)
        leftAxis.textColor = resources.getColor(R.color.color_72797f)
        leftAxis.axisMinimum = 0f
        leftAxis.granularity = 1f
        leftAxis.axisLineColor = resources.getColor(R.color.dark_gray)
        leftAxis.setDrawAxisLine(true)
    }

    /**
     * method to set X axis property
     * */
    fun setXAxisProperty(xAxis: XAxis) {
        // X axis labels sit below the chart at steps of at least 1, so overs are not split into
        // fractions, and there are no vertical grid lines.
        xAxis.setTypeface(tfRegular)
        xAxis.textSize = 12f
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = resources.getColor(R.color.color_72797f)
        xAxis.axisLineColor = resources.getColor(R.color.dark_gray)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
    }

    /**
     * method to set no chart massage
     * */
    fun setNoChartMassage(chart: Chart<*>) {
        // Restyles the chart's info paint, the one used for the no-data message, to 16 dp text in
        // the gray color and the regular font.
        val p: Paint = chart.getPaint(Chart.PAINT_INFO)
        val size = dipToPixels(16f)
        p.textSize = size
        p.color = resources.getColor(R.color.color_72797f)
        p.typeface = tfRegular
    }

    /**
     * method to get the dip to pixel
     * */
    fun dipToPixels(dipValue: Float): Float {
        // Converts dp to pixels with the display density; at density 2.0, 16f becomes 32f.
        val metrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
    }

    override fun onClick(view: View?) {
        // view!! throws for a null view. The team labels switch pager pages, which fires tab
        // selection and so initFragment or initFragmentBowling. Info icons show the config's help
        // text and log an "info" action. For locked cards, the plan screen opens and the branch
        // returns before its action runs. Share icons set the share inputs and then share.
        when (view!!.id) {
            R.id.txtFielder1 -> {
                binding.viewPager!!.currentItem = 0
            }
            R.id.txtFielder2 -> {
                binding.viewPager!!.currentItem = 1
            }
            R.id.txtFielder1Bowling -> {
                binding.viewPagerBowling!!.currentItem = 0
            }
            R.id.txtFielder2Bowling -> {
                binding.viewPagerBowling!!.currentItem = 1
            }
            //tooltip info
            R.id.ivInfoTargetScore -> {
                // Needs the target score config, so the icon does nothing until that has loaded.
                if (targetScoreConfig != null) {
                    showToolTip(binding.ivInfoTargetScore, targetScoreConfig!!.helpText, 0)
                    setFireBaseCardActionEvent(targetScoreConfig?.name, "info")
                }
            }

            R.id.ivInfoFightingTotal -> {
                if (fightingTotal != null) {
                    showToolTip(binding.ivInfoFightingTotal, fightingTotal.graphConfig!!.helpText, 0)
                    setFireBaseCardActionEvent(fightingTotal.graphConfig?.name, "info")
                }
            }

            R.id.ivFilterFightingTotal -> {
                // A visible lock overlay means the card is locked for this user, so the plan
                // screen opens instead of the filter.
                if (binding.viewFightingTotalLock.root.visibility == View.VISIBLE) {
                    openBottomSheetForBecomePro()
                    return
                }
                // Type "0" is the value onApplyFilter recognises as the fighting total filter.
                openFilterDialog("0", selectedPosFightingTotal)
                setFireBaseCardActionEvent(fightingTotal.graphConfig?.name, "filter")
            }

            R.id.ivInfoOverComparision -> {
                if (overWiseRunComparision != null) {
                    showToolTip(binding.ivInfoOverComparision, overWiseRunComparision.graphConfig!!.helpText, 0)
                    setFireBaseCardActionEvent(overWiseRunComparision.graphConfig?.name, "info")
                }
            }

            R.id.ivInfoBattingOrder -> {
                if (suggestedBattingOrder != null) {
                    showToolTip(binding.ivInfoBattingOrder, suggestedBattingOrder.graphConfig!!.helpText, 0)
                    setFireBaseCardActionEvent(suggestedBattingOrder.graphConfig?.name, "info")
                }
            }

            R.id.ivInfoBowlingOrder -> {
                if (suggestedBowlingOrder != null) {
                    showToolTip(binding.ivInfoBowlingOrder, suggestedBowlingOrder.graphConfig!!.helpText, 0)
                    setFireBaseCardActionEvent(suggestedBowlingOrder.graphConfig?.name, "info")
                }
            }

            R.id.ivInfoBatsmanAnalysis -> {

                if (batsmanAnalysis != null) {
                    showToolTip(binding.ivInfoBatsmanAnalysis, batsmanAnalysis!!.graphConfig!!.helpText, 0)
                    setFireBaseCardActionEvent(batsmanAnalysis!!.graphConfig!!.name, "info")
                }
            }
            R.id.ivInfoBowlerAnalysis -> {

                if (bowlerAnalysis != null) {
                    showToolTip(binding.ivInfoBowlerAnalysis, bowlerAnalysis!!.graphConfig!!.helpText, 0)
                    setFireBaseCardActionEvent(bowlerAnalysis!!.graphConfig!!.name, "info")
                }
            }

            R.id.ivInfoQuickInsights -> {
                // Quick insights have no config, so their help text comes from a string resource
                // and no action event is logged.
                showToolTip(binding.ivInfoQuickInsights, getString(R.string.live_match_quick_insights_help), 0)
            }

            //  share
            R.id.ivShareTargetScore -> {
                if (targetScoreConfig != null) {
                    // Captures the whole target score card with the config's share text and name.
                    shareView = binding.cardTargetScore
                    shareText = targetScoreConfig?.shareText
                    shareContentType = targetScoreConfig?.name
                    commonShareMethod()
                }
            }

            R.id.ivShareFightingTotal -> {
                if (binding.viewFightingTotalLock.root.visibility == View.VISIBLE) {
                    openBottomSheetForBecomePro()
                    return
                }
                shareView = binding.cardFightingTotal
                shareText = fightingTotal.graphConfig!!.shareText
                shareContentType = fightingTotal.graphConfig!!.name
                commonShareMethod()
            }
            R.id.ivShareOverComparision -> {
                if (binding.viewOverComparisionLock.root.visibility == View.VISIBLE) {
                    openBottomSheetForBecomePro()
                    return
                }
                shareView = binding.cardOverComparision
                shareText = overWiseRunComparision.graphConfig!!.shareText
                shareContentType = overWiseRunComparision.graphConfig!!.name
                commonShareMethod()
            }

            R.id.ivShareQuickInsights -> {
                shareView = binding.cardQuickInsights
                // Quick insights have no config, so the share text is fixed.
                shareText = "Here are the quick insights"
                commonShareMethod()
            }

            R.id.ivShareBattingOrder -> {
                if (binding.viewBattingOrderLock.root.visibility == View.VISIBLE) {
                    openBottomSheetForBecomePro()
                    return
                }

                // The batting order's share text and name follow the current mode, actual or
                // suggested.
                shareView = binding.cardBattingOrder
                if (isSwapBattingOreder) {
                    shareText = actualSuggestedBattingOrder.graphConfig!!.shareText
                    shareContentType = actualSuggestedBattingOrder.graphConfig!!.name
                } else {
                    shareText = suggestedBattingOrder.graphConfig!!.shareText
                    shareContentType = suggestedBattingOrder.graphConfig!!.name
                }
                commonShareMethod()
            }
            R.id.ivShareBowlingOrder -> {
                if (binding.viewBowlingOrderLock.root.visibility == View.VISIBLE) {
                    openBottomSheetForBecomePro()
                    return
                }
                shareView = binding.cardBowlingOrder
                shareText = suggestedBowlingOrder.graphConfig!!.shareText
                shareContentType = suggestedBowlingOrder.graphConfig!!.name
                commonShareMethod()
            }

            R.id.ivShareBatsmanAnalysis -> {
                if (binding.viewBatsmanAnalysisLock.root.visibility == View.VISIBLE) {
                    openBottomSheetForBecomePro()
                    return
                }
                // Player analysis shares the fragment of the team page currently shown and calls
                // sharePlayerAnalysisView directly, so the card icons are not hidden first, and
                // the event is logged here instead of in commonShareMethod.
                shareText = batsmanAnalysis!!.graphConfig!!.shareText
                shareContentType = batsmanAnalysis!!.graphConfig!!.name
                shareBowlerFrg = null
                shareBatsmenFrg = batsmanAnalysisAdapter.getFragment(binding.viewPagerBatsmanAnalysis.currentItem) as MatchBatsmanAnalysisFragmentKt?
                sharePlayerAnalysisView()
                setFireBaseCardActionEvent(shareContentType, "share")
            }

            R.id.ivSwapBattingOrder -> {
                if (binding.viewBattingOrderLock.root.visibility == View.VISIBLE) {
                    openBottomSheetForBecomePro()
                    return
                }

                // The flag flips first, then the order for the new mode is fetched: false becomes
                // true and requests the actual order, true becomes false and requests the
                // suggested order.
                isSwapBattingOreder = !isSwapBattingOreder

                if (isSwapBattingOreder) {
                    getActualBattingOrderData()
                } else {
                    getSuggestedBattingOrderData()
                }
            }
            R.id.ivShareBowlerAnalysis -> {
                if (binding.viewBowlerAnalysisLock.root.visibility == View.VISIBLE) {
                    openBottomSheetForBecomePro()
                    return
                }

                shareText = bowlerAnalysis!!.graphConfig!!.shareText
                shareContentType = bowlerAnalysis!!.graphConfig!!.name
                shareBatsmenFrg = null
                shareBowlerFrg = bowlerAnalysisAdapter.getFragment(binding.viewPagerBowlerAnalysis.currentItem) as MatchBowlerAnalysisFragmentKt?
                sharePlayerAnalysisView()
                setFireBaseCardActionEvent(shareContentType, "share")
            }

            R.id.ivVideoBatsmanAnalysis -> {

                // The video opens only when the config has a non-empty helpVideo id, and the
                // player starts at second 0.
                if (!Utils.isEmptyString(batsmanAnalysis!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", batsmanAnalysis!!.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(batsmanAnalysis?.graphConfig?.name, "video")
                }
            }

            R.id.ivVideoBowlerAnalysis -> {

                if (!Utils.isEmptyString(bowlerAnalysis!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", bowlerAnalysis!!.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(bowlerAnalysis?.graphConfig?.name, "video")
                }
            }
        }
    }

    /**
     * method to do common share things
     * */
    fun commonShareMethod() {
        // Icons are hidden before capture and restored inside shareBitmap; the "share" event is
        // logged after the sheet is shown.
        setShareViewVisibility(false)
        shareView()
        setFireBaseCardActionEvent(shareContentType, "share")
    }

// Sets up the batsman and bowler analysis sections: their titles, view pagers, fragments and tabs.


    fun setBatsmanAnalysisData() {
        // Makes the section visible and sets its tag back to 1, so the scroll listener reports it
        // again the next time it is fully visible and requests the data again.
        binding.layBatsmanAnalysis.visibility = View.VISIBLE
        binding.layBatsmanAnalysis.tag = 1
        binding.tvBatsmanAnalysisTitle.text = batsmanAnalysis.graphConfig!!.name
        // The tab listener is added after setupWithViewPager has selected the first tab, so page 0
        // is initialised explicitly here.
        bindViewPagerBatsmanAnalysis()
        initFragmentBatsmanAnalyser(0)
    }

    fun setBowlerAnalysisData() {
        binding.layBowlerAnalysis.visibility = View.VISIBLE
        binding.layBowlerAnalysis.tag = 1
        // Same sequence for the bowler analysis section.
        binding.tvBowlerAnalysisTitle.text = bowlerAnalysis.graphConfig!!.name
        bindViewPagerBowlerAnalysis()
        initFragmentBowlerAnalyser(0)
    }

    fun bindViewPagerBatsmanAnalysis() {
        // A new adapter and new fragments are created on every call, with the team names from
        // liveMatchDetail as tab titles; a null header, score or name throws at !!.
        batsmanAnalysisAdapter = CommonPagerAdapter(supportFragmentManager, 2)
        batsmanAnalysisAdapter.addFragment(MatchBatsmanAnalysisFragmentKt(), liveMatchDetail!!.teamAScore!!.name!!)
        batsmanAnalysisAdapter.addFragment(MatchBatsmanAnalysisFragmentKt(), liveMatchDetail!!.teamBScore!!.name!!)

        // Both pages stay alive, so the cached analysis fragments remain attached after switching
        // tabs.
        binding.viewPagerBatsmanAnalysis.offscreenPageLimit = batsmanAnalysisAdapter.count
        binding.viewPagerBatsmanAnalysis.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.batsmanAnalysisTabLayout))

        binding.viewPagerBatsmanAnalysis.adapter = batsmanAnalysisAdapter

        binding.batsmanAnalysisTabLayout.tabGravity = TabLayout.GRAVITY_CENTER
        binding.batsmanAnalysisTabLayout.visibility = View.VISIBLE
        binding.batsmanAnalysisTabLayout.tabMode = TabLayout.MODE_FIXED

        binding.batsmanAnalysisTabLayout.setupWithViewPager(binding.viewPagerBatsmanAnalysis)
        binding.batsmanAnalysisTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val mview = tab.customView
                if (mview != null) {
                    mview.setBackgroundResource(R.drawable.round_corner_green_fill)
                    val tv = mview.findViewById<TextView>(R.id.tvTabText)
                    tv.setTextColor(ContextCompat.getColor(this@LiveMatchInsightsActivityKt, R.color.white))
                    tv.setPadding(10, 10, 10, 10)
                }
                initFragmentBatsmanAnalyser(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val mview = tab.customView
                if (mview != null) {
                    mview.setBackgroundResource(R.drawable.round_corner_gray_fill)
                    val tv = mview.findViewById<TextView>(R.id.tvTabText)
                    tv.setTextColor(ContextCompat.getColor(this@LiveMatchInsightsActivityKt, R.color.black_text))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        (0 until binding.batsmanAnalysisTabLayout.tabCount).forEach {
            val tab = binding.batsmanAnalysisTabLayout.getTabAt(it)
            // Custom tab views replace the default ones after setupWithViewPager has created the
            // tabs.
            tab?.customView = batsmanAnalysisAdapter.getTabView(it, this@LiveMatchInsightsActivityKt)
        }
    }

    fun bindViewPagerBowlerAnalysis() {
        // Same construction as bindViewPagerBatsmanAnalysis, with bowler analysis fragments and
        // initFragmentBowlerAnalyser on tab selection.
        bowlerAnalysisAdapter = CommonPagerAdapter(supportFragmentManager, 2)
        bowlerAnalysisAdapter.addFragment(MatchBowlerAnalysisFragmentKt(), liveMatchDetail!!.teamAScore!!.name!!)
        bowlerAnalysisAdapter.addFragment(MatchBowlerAnalysisFragmentKt(), liveMatchDetail!!.teamBScore!!.name!!)

        binding.viewPagerBowlerAnalysis.offscreenPageLimit = bowlerAnalysisAdapter.count
        binding.viewPagerBowlerAnalysis.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.bowlerAnalysisTabLayout))

        binding.viewPagerBowlerAnalysis.adapter = bowlerAnalysisAdapter

        binding.bowlerAnalysisTabLayout.tabGravity = TabLayout.GRAVITY_CENTER
        binding.bowlerAnalysisTabLayout.visibility = View.VISIBLE
        binding.bowlerAnalysisTabLayout.tabMode = TabLayout.MODE_FIXED

        binding.bowlerAnalysisTabLayout.setupWithViewPager(binding.viewPagerBowlerAnalysis)
        binding.bowlerAnalysisTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val mview = tab.customView
                if (mview != null) {
                    mview.setBackgroundResource(R.drawable.round_corner_green_fill)
                    val tv = mview.findViewById<TextView>(R.id.tvTabText)
                    tv.setTextColor(ContextCompat.getColor(this@LiveMatchInsightsActivityKt, R.color.white))
                    tv.setPadding(10, 10, 10, 10)
                }
                initFragmentBowlerAnalyser(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val mview = tab.customView
                if (mview != null) {
                    mview.setBackgroundResource(R.drawable.round_corner_gray_fill)
                    val tv = mview.findViewById<TextView>(R.id.tvTabText)
                    tv.setTextColor(ContextCompat.getColor(this@LiveMatchInsightsActivityKt, R.color.black_text))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        (0 until binding.bowlerAnalysisTabLayout.tabCount).forEach {
            val tab = binding.bowlerAnalysisTabLayout.getTabAt(it)
            tab?.customView = bowlerAnalysisAdapter.getTabView(it, this@LiveMatchInsightsActivityKt)
        }
    }

    fun setOverComparisionData(isShowPlayerA: Boolean, isShowPlayerB: Boolean) {
        // Builds the chasing comparison chart from overWiseRunComparision and
        // liveMatchDetail.currentInning. Each Entry carries a summary text as its data object.
        val valueTeamA = ArrayList<MatchGraphData>()
        val valueTeamB = ArrayList<MatchGraphData>()
        // Split the graph points into the two chasing-comparison series by team and inning
        for (i in overWiseRunComparision.graphData.indices) {
            // In inning 2, team A's first-innings points form series A and every second-innings
            // point forms series B. With team A id 11, a point for team 11 in inning 1 goes to A,
            // and a point in inning 2 goes to B whichever team it belongs to. In inning 4, each
            // team's third and fourth innings points go to that team's series. Any other inning
            // leaves both lists empty, and the chart is cleared.
            if (liveMatchDetail?.currentInning == 2) {
                if (overWiseRunComparision.matchInfo!!.teamAId == overWiseRunComparision.graphData[i].teamId && overWiseRunComparision.graphData[i].inning == 1) {
                    valueTeamA.add(overWiseRunComparision.graphData[i])
                } else if (overWiseRunComparision.graphData[i].inning == 2) {
                    valueTeamB.add(overWiseRunComparision.graphData[i])
                }
            } else if (liveMatchDetail?.currentInning == 4) {
                if (overWiseRunComparision.matchInfo!!.teamAId == overWiseRunComparision.graphData[i].teamId && overWiseRunComparision.graphData[i].inning == 3) {
                    valueTeamA.add(overWiseRunComparision.graphData[i])
                } else if (overWiseRunComparision.matchInfo!!.teamAId == overWiseRunComparision.graphData[i].teamId && overWiseRunComparision.graphData[i].inning == 4) {
                    valueTeamA.add(overWiseRunComparision.graphData[i])
                } else if (overWiseRunComparision.matchInfo!!.teamBId == overWiseRunComparision.graphData[i].teamId && overWiseRunComparision.graphData[i].inning == 3) {
                    valueTeamB.add(overWiseRunComparision.graphData[i])
                } else if (overWiseRunComparision.matchInfo!!.teamBId == overWiseRunComparision.graphData[i].teamId && overWiseRunComparision.graphData[i].inning == 4) {
                    valueTeamB.add(overWiseRunComparision.graphData[i])
                }
            }
        }
        // Clears the old data before the new marker and data sets are attached.
        binding.chartOverComparision.clear()

        val mv = WormMarkerView(this)
        mv.chartView = binding.chartOverComparision
        binding.chartOverComparision.marker = mv
        val dataSets = java.util.ArrayList<ILineDataSet>()
        val valuesTeamA = java.util.ArrayList<Entry>()
        val valuesTeamB = java.util.ArrayList<Entry>()
        if (isShowPlayerA) {
            binding.tvOverComparisionTeamAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            for (i in valueTeamA.indices) {
                var overSummary =
                    "${overWiseRunComparision.matchInfo!!.teamAName} : ${valueTeamA[i].totalScore}(${valueTeamA[i].over})"
                // Points of the two series are paired by list position, not by over number. If
                // A[2] is 45 runs at over 3 and B[2] is 38 runs at over 3, the summary reads
                // "<team A> : 45(3)" with "<team B> : 38(3)" on the next line; positions past the
                // end of the other list show one team only.
                if (i < valueTeamB.size) {
                    overSummary += "\n${overWiseRunComparision.matchInfo!!.teamBName} : ${valueTeamB[i].totalScore}(${valueTeamB[i].over})"
                }
                valuesTeamA.add(
                    Entry(
                        valueTeamA[i].over.toFloat(),
                        valueTeamA[i].totalScore.toFloat(),
                        resources.getDrawable(R.drawable.chart_dots),
                        overSummary
                    )
                )
            }
            // A series with no points is left out, so the chart may show only one team.
            if (valuesTeamA.isNotEmpty()) {
                dataSets.add(
                    getLineDataSet(
                        valuesTeamA,
                        overWiseRunComparision.matchInfo!!.teamAName,
                        Color.parseColor(overWiseRunComparision.graphConfig!!.color?.get(0) ?: "#AD2112")
                    )
                )
            }
        } else {
            binding.tvOverComparisionTeamAName.paintFlags = 0
        }

        if (isShowPlayerB) {
            binding.tvOverComparisionTeamBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            for (i in valueTeamB.indices) {
                var overSummary =
                    if (i < valueTeamA.size) "${overWiseRunComparision.matchInfo!!.teamAName} : ${valueTeamA[i].totalScore}(${valueTeamA[i].over})" else ""
                overSummary += (if (!Utils.isEmptyString(overSummary)) "\n" else "") +
                        "${overWiseRunComparision.matchInfo!!.teamBName} : ${valueTeamB[i].totalScore}(${valueTeamB[i].over})"

                valuesTeamB.add(
                    Entry(
                        valueTeamB[i].over.toFloat(),
                        valueTeamB[i].totalScore.toFloat(),
                        resources.getDrawable(R.drawable.chart_dots),
                        overSummary
                    )
                )
            }
            if (valuesTeamB.isNotEmpty()) {
                dataSets.add(
                    getLineDataSet(
                        valuesTeamB,
                        overWiseRunComparision.matchInfo!!.teamBName,
                        Color.parseColor(overWiseRunComparision.graphConfig!!.color?.get(1) ?: "#AD2112")
                    )
                )
            }
        } else {
            binding.tvOverComparisionTeamBName.paintFlags = 0
        }

        // With no data set at all, the chart is cleared and shows its no-data message. Otherwise
        // it redraws, enables highlighting for taps and animates the X axis over 500 ms.
        if (dataSets.isNotEmpty()) {
            val data = LineData(dataSets)
            binding.chartOverComparision.data = data
            binding.chartOverComparision.invalidate()
            (binding.chartOverComparision.data as LineData).setHighlightEnabled(true)
            binding.chartOverComparision.animateXY(500, 0)
        } else {
            binding.chartOverComparision.clear()
        }
    }

    fun getLineDataSet(
        valuesTeam: java.util.ArrayList<Entry>, label: String?,
        color: Int
    ): LineDataSet {
        // Line of width 2 with black dots of radius 3 and no value labels; the series color comes
        // from the graph config.
        val set1 = LineDataSet(valuesTeam, label)
        set1.setDrawValues(false)
        set1.color = color
        set1.setCircleColor(Color.BLACK)
        set1.lineWidth = 2f
        set1.circleRadius = 3f
        set1.setDrawCircles(true)
        return set1
    }

    fun setSuggestedBowlingOrderData() {
        binding.layBowlingOrder.visibility = View.VISIBLE
        // Tag 0 keeps this section disarmed after its data is shown, unlike the batting order and
        // analysis sections, which are set back to 1.
        binding.layBowlingOrder.tag = 0

        binding.tvBowlingOrder.text =
            suggestedBowlingOrder.graphConfig!!.name
        binding.txtFielder1Bowling.text = suggestedBowlingOrder.matchInfo!!.teamAName
        binding.txtFielder2Bowling.text = suggestedBowlingOrder.matchInfo!!.teamBName

        // The pager is rebuilt each time and then page 0 is initialised; initFragmentBowling only
        // feeds a page whose cached fragment field is still null.
        bindViewPagerBowler()
        initFragmentBowling(0)

    }



    /**
     * Fills the match header, team names, scores and overs, then passes the target details on.
     */
    fun setMatchDetail() {
        // An empty or missing tournament name shows the "individual" string.
        binding.tvTournamentName.text = if (Utils.isEmptyString(liveMatchDetail?.tournamentName))
            getString(R.string.individual)
        else
            liveMatchDetail?.tournamentName
        // Builds the header line "city | date | overs" from gray spans; the start time is parsed
        // with the pattern yyyy-MM-dd'T'HH:mm:ss and shown as MMM dd, yyyy.
        binding.tvCityDateOver.text =
            Utils.getSpanTextSingle(
                this,
                "${liveMatchDetail?.cityName}  |  ", " | ",
                ContextCompat.getColor(this, R.color.gray_text), 1.0f
            )
        binding.tvCityDateOver.append(
            Utils.getSpanTextSingle(
                this,
                "${Utils.changeDateformate(
                    liveMatchDetail?.startDatetime,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "MMM dd, yyyy"
                )}  |  ", " | ",
                ContextCompat.getColor(this, R.color.gray_text), 1.0f
            )
        )
        var doubleInning: String = ""
        // A positive overs count is shown in a form such as "20 Ov." and becomes the default total
        // overs for the target card. A count of 0 or less shows the two-innings string and leaves
        // the total empty. A null overs value throws at !!.
        if (liveMatchDetail?.overs!! > 0) {
            binding.tvCityDateOver.append("${liveMatchDetail?.overs} Ov.")
            doubleInning = "${liveMatchDetail?.overs}"
        } else {
            binding.tvCityDateOver.append(getString(R.string.two_inning))
            doubleInning = ""
        }
        binding.tvTeamAName.text = liveMatchDetail?.teamAScore!!.name
        binding.tvTeamBName.text = liveMatchDetail?.teamBScore!!.name
        var score: String = ""
        var overPlayed: String = ""
        var target: String = ""
        var crr: String = ""
        var rrr: String = ""
        // When matchInning is 1, only each team's first innings is checked. The team whose first
        // innings equals currentInning is batting: its score turns green, its overs appear in
        // brackets and its figures feed the target card.
        if (liveMatchDetail?.matchInning == 1) {
            binding.tvTeamAScore.text = liveMatchDetail?.teamAScore!!.summary
            binding.tvTeamBScore.text = liveMatchDetail?.teamBScore!!.summary
            binding.tvTeamBScore.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.tvTeamAScore.setTextColor(ContextCompat.getColor(this, R.color.white))
            if (!liveMatchDetail?.teamAScore?.innings?.isNullOrEmpty()!!
                && liveMatchDetail?.currentInning == liveMatchDetail?.teamAScore?.innings!![0].inning
            ) {
                binding.tvTeamAOvers.text = "(${liveMatchDetail?.teamAScore?.oversPlayed})"
                binding.tvTeamAScore.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.green_background_color
                    )
                )
                score = liveMatchDetail?.teamAScore?.innings!![0].totalRun.toString()
                overPlayed = "${liveMatchDetail?.teamAScore?.innings!![0].oversPlayed}"
                // When the batting team's first-innings revisedTarget is positive, the other
                // team's revisedTarget is shown. Otherwise the target is the other team's
                // first-innings runs plus one, so 180 runs gives "181".
                if (liveMatchDetail?.teamAScore?.innings!![0].revisedTarget!! > 0)
                    target =
                        liveMatchDetail?.teamBScore?.innings!![0].revisedTarget.toString()
                else
                    target =
                        (liveMatchDetail?.teamBScore?.innings!![0].totalRun!! + 1).toString()
                // A non-zero revisedOvers replaces the match overs as the total, for example 15
                // instead of 20.
                if (!Utils.isEmptyString(liveMatchDetail?.teamAScore?.innings!![0].revisedOvers.toString()) && liveMatchDetail?.teamAScore?.innings!![0].revisedOvers != 0)
                    doubleInning =
                        "${liveMatchDetail?.teamAScore?.innings!![0].revisedOvers}"


                // The current rate comes from the batting innings' summary. The required rate is
                // taken as given from liveMatchDetail.rrr, which must be non-null.
                crr = "${liveMatchDetail?.teamAScore?.innings!![0].summary!!.rr}"
                rrr =
                    liveMatchDetail?.rrr!!
            } else if (!liveMatchDetail?.teamBScore?.innings?.isNullOrEmpty()!!
                && liveMatchDetail?.currentInning == liveMatchDetail?.teamBScore?.innings!![0].inning
            ) {
                // Same figures for team B, with team A as the side whose runs or revised target
                // set the target.
                binding.tvTeamBOvers.text = "(${liveMatchDetail?.teamBScore?.oversPlayed})"
                binding.tvTeamBScore.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.green_background_color
                    )
                )
                score = liveMatchDetail?.teamBScore?.innings!![0].totalRun.toString()
                overPlayed =
                    "${liveMatchDetail?.teamBScore?.innings!![0].oversPlayed}"
                if (liveMatchDetail?.teamBScore?.innings!![0].revisedTarget!! > 0)
                    target =
                        liveMatchDetail?.teamAScore?.innings!![0].revisedTarget.toString()
                else
                    target =
                        (liveMatchDetail?.teamAScore?.innings!![0].totalRun!! + 1).toString()
                if (!Utils.isEmptyString(liveMatchDetail?.teamBScore?.innings!![0].revisedOvers.toString()) && liveMatchDetail?.teamBScore?.innings!![0].revisedOvers != 0)
                    doubleInning =
                        "${liveMatchDetail?.teamBScore?.innings!![0].revisedOvers}"
                crr = "${liveMatchDetail?.teamBScore?.innings!![0].summary!!.rr}"
                rrr =
                    liveMatchDetail?.rrr!!
            } else {
                // No first innings is current, so both overs labels are cleared and the target
                // card gets empty values.
                binding.tvTeamAOvers.text = ""
                binding.tvTeamBOvers.text = ""
            }
        } else {
            // For any other matchInning value, every innings of each team is searched, and the
            // first one matching currentInning marks that team as batting. The target card values
            // stay empty on this path.
            binding.tvTeamAScore.text = liveMatchDetail?.teamAScore!!.summary
            binding.tvTeamBScore.text = liveMatchDetail?.teamBScore!!.summary
            binding.tvTeamBScore.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.tvTeamAScore.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.tvTeamAOvers.text = ""
            binding.tvTeamBOvers.text = ""

            for (pos in liveMatchDetail?.teamAScore?.innings!!.indices) {
                if (liveMatchDetail?.currentInning == liveMatchDetail?.teamAScore?.innings!![pos].inning) {
                    binding.tvTeamAOvers.text = "(${liveMatchDetail?.teamAScore?.innings!![pos].oversPlayed})"
                    binding.tvTeamAScore.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.green_background_color
                        )
                    )
                    break
                }
            }

            for (pos in liveMatchDetail?.teamBScore?.innings!!.indices) {
                if (liveMatchDetail?.currentInning == liveMatchDetail?.teamBScore?.innings!![pos].inning) {
                    binding.tvTeamBOvers.text = "(${liveMatchDetail?.teamBScore?.innings!![pos].oversPlayed})"
                    binding.tvTeamBScore.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.green_background_color
                        )
                    )
                    break
                }
            }
        }
        binding.tvMatchSummury.text = liveMatchDetail?.matchSummary
        // The target card gets the values collected above, which are empty strings when no batting
        // innings matched.
        setTargetScoreDetail(
            score,
            overPlayed,
            target,
            crr,
            rrr,
            doubleInning
        )
    }




    fun setTargetScoreDetail(score: String?, overPlayed: String?, target: String?, crr: String?, rrr: String?, matchOvers: String?) {
        with(binding) {
            // matchInning 2 hides the target card. Otherwise the card shows total overs, score,
            // overs played and current rate. In inning 2 the target is fixed and the field is
            // disabled and styled as plain text; in other innings the user may type a target, and
            // the required rate is computed from it.
            if (liveMatchDetail?.matchInning == 2) {
                cardTargetScore.visibility = View.GONE
            } else {
                tvTargetScoreOvers.text = getString(R.string.total_overs, matchOvers)
                tvTargetScoreRun.text = score
                tvTargetScoreOverPlayed.text = "(${overPlayed})"
                tvTargetScoreCRR.text = crr

                if (liveMatchDetail?.currentInning == 2) {
                    // Removing the background and padding makes the disabled field look like the
                    // other labels.
                    edtTargetScore.setBackgroundResource(0)
                    edtTargetScore.setText(target)
                    edtTargetScore.minEms = 0
                    edtTargetScore.setPadding(0, 0, 0, 0)
                    edtTargetScore.isEnabled = false
                    tvTargetScoreRRR.text = rrr
                    tvTargetScoreCRR.text = crr
                } else {
                    edtTargetScore.isEnabled = true
                    tvTargetScoreCRR.text = crr
                    tvTargetScoreRRR.text = ""
                    edtTargetScore.setOnEditorActionListener { v, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            Utils.hideSoftKeyboard(this@LiveMatchInsightsActivityKt)
                            if (liveMatchDetail?.currentInning == 1) {
                                // The typed target must be larger than the current score, and both
                                // are parsed with toInt, which throws on non-numeric text. A
                                // target equal to or below the score clears the rate.
                                if (!Utils.isEmptyString(edtTargetScore.text.toString()) && score!!.toInt() < edtTargetScore.text.toString().toInt()) {
                                    // Balls left are Utils.getOverToBalls of the total overs minus
                                    // Utils.getOverToBalls of the overs played; with none left,
                                    // the rate is cleared and an error bar is shown.
                                    val ballsRem = Utils.getOverToBalls(matchOvers) - Utils.getOverToBalls(overPlayed)
                                    if (ballsRem > 0) {
                                        // Runs needed are target minus score. They go with the
                                        // balls left to Utils.getRunRate, and the result is
                                        // rounded to two decimals, so a rate of 9.3333 shows as
                                        // 9.33.
                                        val rrr = Utils.getRunRate(edtTargetScore.text.toString().toInt() - score!!.toInt(), ballsRem)
                                        tvTargetScoreRRR.text = round2Decimal(rrr).toString()
                                    } else {
                                        tvTargetScoreRRR.text = ""
                                        showBottomErrorBar(this@LiveMatchInsightsActivityKt, getString(R.string.error_no_balls_left) + "--" + " 1")
                                    }
                                } else {
                                    tvTargetScoreRRR.text = ""
                                    showBottomErrorBar(this@LiveMatchInsightsActivityKt, getString(R.string.error_target_must_grater))
                                }
                            }
                            return@setOnEditorActionListener true
                        }
                        false
                    }
                    // The previous watcher is removed before the new one is created, so only one
                    // stays attached.
                    targetScoreWatcher?.let { edtTargetScore.removeTextChangedListener(it) }
                    targetScoreWatcher = object : TextWatcher {
                        override fun afterTextChanged(s: Editable) {
                            // The watcher stays attached if a later refresh switches to inning 2,
                            // because it is removed only on the other path; this check stops it
                            // from recomputing then.
                            if (liveMatchDetail?.currentInning == 2) {
                                return
                            }
                            if (!Utils.isEmptyString(edtTargetScore.text.toString()) && score!!.toInt() < edtTargetScore.text.toString().toInt()) {
                                val ballsRem = Utils.getOverToBalls(matchOvers) - Utils.getOverToBalls(overPlayed)
                                if (ballsRem > 0) {
                                    val rrr = Utils.getRunRate(edtTargetScore.text.toString().toInt() - score!!.toInt(), ballsRem)
                                    tvTargetScoreRRR.text = round2Decimal(rrr).toString()
                                } else {
                                    tvTargetScoreRRR.text = ""
                                    showBottomErrorBar(this@LiveMatchInsightsActivityKt, getString(R.string.error_no_balls_left) + "--" + " 2")
                                }
                            } else {
                                tvTargetScoreRRR.text = ""
                            }
                        }

                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                    }
                    edtTargetScore.addTextChangedListener(targetScoreWatcher)

                    // Recomputes at once for a target already in the field, so a header refresh
                    // updates the rate without any typing.
                    if (liveMatchDetail?.currentInning == 1) {
                        if (!Utils.isEmptyString(edtTargetScore.text.toString()) && score!!.toInt() < edtTargetScore.text.toString().toInt()) {
                            val ballsRem = Utils.getOverToBalls(matchOvers) - Utils.getOverToBalls(overPlayed)
                            if (ballsRem > 0) {
                                val rrr = Utils.getRunRate(edtTargetScore.text.toString().toInt() - score!!.toInt(), ballsRem)
                                tvTargetScoreRRR.text = round2Decimal(rrr).toString()
                            } else {
                                tvTargetScoreRRR.text = ""
                            }
                        } else {
                            tvTargetScoreRRR.text = ""
                        }
                    }
                }

                // The config is fetched only while it is still missing.
                if (targetScoreConfig == null) {
                    getTargetScore()
                }
            }
        }
    }

    fun round2Decimal(value: Float): Float {
        // BigDecimal works on the float widened to double, so the exact binary value is what gets
        // rounded half-up: 8.125f is exact and becomes 8.13, while 1.005f is slightly below 1.005
        // and becomes 1.0.
        return BigDecimal(value.toDouble()).setScale(2, RoundingMode.HALF_UP).toFloat()
    }


    fun setFightingTotalData() {
        with(binding) {
            // Tag 0 keeps the section disarmed. The three card models get their titles set
            // directly on them (the ground from a string resource, the teams from matchInfo) and
            // are listed as ground, team A, team B; any missing part throws at !!.
            layFightingTotal.visibility = View.VISIBLE
            layFightingTotal.tag = 0
            tvFightingTotal.text = fightingTotal.graphConfig!!.name
            val list = ArrayList<FightingTotalTeamGround>()
            fightingTotal.graphData!!.ground!!.title = getString(R.string.ground_title)
            fightingTotal.graphData!!.teamA!!.title = fightingTotal.matchInfo!!.teamAName
            fightingTotal.graphData!!.teamB!!.title = fightingTotal.matchInfo!!.teamBName
            list.add(fightingTotal.graphData!!.ground!!)
            list.add(fightingTotal.graphData!!.teamA!!)
            list.add(fightingTotal.graphData!!.teamB!!)
            // A new adapter replaces the old one each time data arrives.
            fightingTotalAdapterKt = FightingTotalAdapterKt(R.layout.raw_fighting_total_card, list, this@LiveMatchInsightsActivityKt)
            recycleFightingTotal.adapter = fightingTotalAdapterKt
        }
    }

    fun setSuggestedBattingOrderData() {
        with(binding) {
            // The gray swap icon marks the suggested mode; setActualBattingOrderData tints it
            // green.
            ivSwapBattingOrder.setColorFilter(ContextCompat.getColor(this@LiveMatchInsightsActivityKt, R.color.gray_divider), android.graphics.PorterDuff.Mode.SRC_IN)
            layBattingOrder.visibility = View.VISIBLE
            // Tag 1 lets the scroll listener report the section again, requesting the suggested
            // order, the next time it is fully visible.
            layBattingOrder.tag = 1
            tvBattingOrder.text = suggestedBattingOrder.graphConfig!!.name
            txtFielder1.text = suggestedBattingOrder.matchInfo!!.teamAName
            txtFielder2.text = suggestedBattingOrder.matchInfo!!.teamBName

            // The pager is built once. Later calls only reset the cached fragments, so
            // initFragment pushes the new model into the page currently shown, and the other page
            // gets it when its tab is selected.
            if (!this@LiveMatchInsightsActivityKt::statesPagerAdapter.isInitialized) {
                bindViewPager()
            }
            frgTeamASuggestedBatting = null
            frgTeamBSuggestedBatting = null
            initFragment(viewPager.currentItem)
        }
    }
    fun setActualBattingOrderData() {
        with(binding) {
            // The green swap icon marks the actual order mode; everything else matches
            // setSuggestedBattingOrderData, using actualSuggestedBattingOrder.
            ivSwapBattingOrder.setColorFilter(ContextCompat.getColor(this@LiveMatchInsightsActivityKt, R.color.green_color), android.graphics.PorterDuff.Mode.SRC_IN)
            layBattingOrder.visibility = View.VISIBLE
            layBattingOrder.tag = 1
            tvBattingOrder.text = actualSuggestedBattingOrder.graphConfig!!.name
            txtFielder1.text = actualSuggestedBattingOrder.matchInfo!!.teamAName
            txtFielder2.text = actualSuggestedBattingOrder.matchInfo!!.teamBName

            if (!this@LiveMatchInsightsActivityKt::statesPagerAdapter.isInitialized) {
                bindViewPager()
            }
            frgTeamASuggestedBatting = null
            frgTeamBSuggestedBatting = null
            initFragment(viewPager.currentItem)
        }
    }


    fun showToolTip(view: View, msg: String?, autoHideDuration: Long) {
        // A SquaredImageView anchor is remembered so that onTooltipShown and onTooltipHidden can
        // recolor it. A null or empty message shows nothing.
        if (view is SquaredImageView) {
            infoView = view
        }
        if (msg.isNullOrEmpty()) {
            return
        }
        // The tooltip sits below the anchor, stays on screen and has an arrow but no overlay. A
        // touch anywhere closes it and is consumed, autoHideDuration goes to the close policy, and
        // this activity receives the callbacks.
        val toolTip: Tooltip.Builder = Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration)
                .fitToScreen(true)
                .text(msg)
                .withCallback(this)
                .withOverlay(false)
                .withArrow(true)
                .typeface(tfRegular)
        val tip = Tooltip.make(
                this, toolTip.build()
        )
        tip.show()
    }

    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        // The help icon stays green while the tooltip is visible.
        infoView?.setImageResource(R.drawable.ic_help_green_18)
    }

    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        // Once the tooltip hides, the icon goes back to gray and is forgotten.
        infoView?.setImageResource(R.drawable.help_gray_18)
        infoView = null
    }




    fun onMatchInsights(msg: String?) {
        // Handles an insights message. Each key is read with optJSONObject and parsed into its
        // model with a fresh Gson. The header is replaced and shown first, and then only the
        // batting order of the current mode is parsed and shown.
        gson = Gson()
        val json = JSONObject(msg)
        val jsonMatchScoreObject = json.optJSONObject("match_score")
        val jsonSuggestedBattingObject = json.optJSONObject("suggested_batting_order")
        val jsonActualBattingObject = json.optJSONObject("actual_batting_order")
        val jsonOverwiseRunObject = json.optJSONObject("over_wiser_run_comparison")

        // liveMatchDetail must be replaced before setMatchDetail and the inning check below, since
        // both read it.
        liveMatchDetail = gson.fromJson(jsonMatchScoreObject.toString(), UpcomingMatchDetail::class.java)
        setMatchDetail()
        if (!isSwapBattingOreder) {
            suggestedBattingOrder = gson.fromJson(jsonSuggestedBattingObject.toString(), SuggestedBattingOrder::class.java)
            setSuggestedBattingOrderData()
        } else {
            actualSuggestedBattingOrder = gson.fromJson(jsonActualBattingObject.toString(), SuggestedBattingOrder::class.java)
            setActualBattingOrderData()
        }

        // The over-wise comparison card is shown only during the 2nd and 4th innings
        when (liveMatchDetail?.currentInning) {
            2,4 -> {
                binding.cardOverComparision.visibility = View.VISIBLE
                // The new comparison model replaces the old one before
                // setOverWiseRunComparisionData reads it for the chart, legend and statements.
                overWiseRunComparision = gson.fromJson(jsonOverwiseRunObject.toString(), OverWiseRunComparision::class.java)
                setOverWiseRunComparisionData()
            }
            else -> {
                binding.cardOverComparision.visibility = View.GONE
            }
        }
    }

    fun isVisible(view: View?): Boolean {
        // Counts a view as visible if any part of it is on screen. It must be shown along its
        // whole parent chain, and its global rect must intersect the screen rect from UIUtils.
        // Unlike isViewVisible, it needs no tag and no full height.
        if (view == null) return false
        if (!view.isShown) return false
        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)
        val screen = Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        return actualPosition.intersect(screen)
    }

    fun insightsCardViewEvent(cardName: TextView) {
        // Only pro users are logged. Pending callbacks are removed first, so within 5 s only the
        // latest card counts: stopping on target score and then, 3 s later, on fighting total logs
        // only fighting total, 5 s after the second stop and only if its title is still visible.
        if (isUserPro) {
            try {
                if (handler == null) {
                    handler = Handler(Looper.getMainLooper())
                }
                handler?.removeCallbacksAndMessages(null)
                // Log the card view only if the card is still on screen after 5 seconds
                handler?.postDelayed({
                    if (isVisible(cardName)) {
                        FirebaseHelper.getInstance(this@LiveMatchInsightsActivityKt)
                            .logEvent("live_match_insights_card_view", "cardName", cardName.text.toString(), "matchId", matchId.toString())
                    }
                }, 5000)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    fun setFireBaseCardActionEvent(cardName: String?, actionType: String?) {
        try {
            // Logs a card action with the card name, matchId and the action type; the calls in
            // onClick pass "info", "filter", "share" or "video". A logging failure is printed and
            // ignored.
            FirebaseHelper.getInstance(this@LiveMatchInsightsActivityKt).logEvent("live_match_insights_action", "cardName", cardName, "matchId", matchId.toString(), "actionType", actionType)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun openBottomSheetForBecomePro() {
        // Opens the plan screen with the nudge tag and is_skip_screen set.
        val intent = Intent(this, ActivityChooseProPlan::class.java)
        intent.putExtra("pro_from_tag", "LIVE_MATCH_INSIGHTS_NUDGE")
        intent.putExtra("is_skip_screen", true)
        startActivity(intent)
    }



    fun setLockView(lockLayout: RawLockInsightCardOverlayBinding, backgroundUnLockedView:View, graphConfig: GraphConfig?) {
        // Pro users, and configs with isLocked 0, keep the card unlocked. A null config does not
        // equal 0, so it is treated as locked with both texts hidden. The message and button texts
        // show only when non-empty and are parsed as HTML. The overlay gets a radius-30 blur of
        // the card behind it as its background and is made visible through Utils.animateVisible;
        // that visibility is what onClick checks for locked cards.
        if (isUserPro) {
            return
        }
        if (graphConfig?.isLocked == 0) {
            return
        }
        if (!graphConfig?.lockText.isNullOrEmpty()) {
            lockLayout.tvLockMessage.visibility = View.VISIBLE
        } else {
            lockLayout.tvLockMessage.visibility = View.GONE
        }
        if (!graphConfig?.lockButtonText.isNullOrEmpty()) {
            lockLayout.tvLockAction.visibility = View.VISIBLE
        } else {
            lockLayout.tvLockAction.visibility = View.GONE
        }
        lockLayout.tvLockMessage.text = Html.fromHtml(graphConfig?.lockText)
        lockLayout.tvLockAction.text = Html.fromHtml(graphConfig?.lockButtonText)
        val drawable = BlurDrawable(backgroundUnLockedView, 30)
        lockLayout.root.background = drawable
        Utils.animateVisible(lockLayout.root)
    }

    /**
     * Nothing happens on close; onTooltipHidden resets the icon.
     */
    override fun onTooltipClose(tooltipView: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {

    }

    /**
     * A failed tooltip is ignored.
     */
    override fun onTooltipFailed(tooltipView: Tooltip.TooltipView?) {

    }

    inner class MessageBroadcastReceiver : BroadcastReceiver() {
        /**
         * LocalBroadcastManager delivers on the main thread, so the handlers can update views
         * directly. Messages without a topic are dropped. The topic is matched by prefix against
         * the manager's event topic first and then its insights topic, and a null manager or
         * prefix throws at !!.
         */
        override fun onReceive(context: Context, intent: Intent) {
            val msg = intent.getStringExtra("extra_mqtt_msg")
            val topic = intent.getStringExtra("extra_topic")
            if (topic != null) {
                when {
                    topic.startsWith(mqttManager?.topicMatchEvent!!) -> {
                        this@LiveMatchInsightsActivityKt.onMatchEvents(msg)
                    }
                    topic.startsWith(mqttManager?.topicMatchInsights!!) -> {
                        this@LiveMatchInsightsActivityKt.onMatchInsights(msg)
                    }
                }
            }
        }
    }


}
