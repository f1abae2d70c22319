/*
 * Shows a player's batting insight cards, each filled by its own API request that carries the
 * filter fields stored by setData. setData tags each card's views with 1 and hides them, then
 * loads current form after 400 ms. A scroll listener calls onLayoutChanged, which fires a card's
 * request the first time its tagged view is fully on screen, because isViewVisible clears the tag.
 * Responses are parsed with Gson into model fields that the tooltip, video and share handlers read
 * later. For users who are not pro, setLockView blurs a card under an overlay, and onStop cancels
 * pending requests by name.
 */
package com.norvirex.norvirex.insights.player

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.insights.adapter.BattingYearByYearStatsAdapterKt
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.PerformanceAgainstBowlingTypeAdapterKt
import com.norvirex.norvirex.insights.adapter.TopFivePartnershipAdapter
import com.norvirex.norvirex.model.BattingInsightsModel
import com.norvirex.norvirex.model.BattingPerformanceAgainstModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.TopFivePartnershipData
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.github.mikephil.charting.data.BarEntry
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import android.content.Intent
import android.os.Looper
import android.view.MenuItem
import android.widget.AdapterView
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.InsightsViewScoreCardBottomSheetFragmentKt
import com.norvirex.norvirex.model.TopFivePartnership
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import android.graphics.Rect
import com.norvirex.norvirex.insights.CurrentFormType
import com.norvirex.norvirex.insights.CurrentFormViewAllActivity
import androidx.core.view.isVisible
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph
import android.text.Html
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.view.BlurDrawable
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.github.mikephil.charting.charts.BarChart
import android.graphics.Color
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.api.ApiCallManager
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import java.util.ArrayList
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.insights.adapter.ShotAnalysisInsightsAdapterKt
import com.norvirex.norvirex.model.ShotType
import com.norvirex.norvirex.model.TitleValueModel
import com.github.mikephil.charting.components.MarkerView
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject
import android.os.SystemClock
import com.norvirex.norvirex.insights.adapter.BattingPerformanceAgainstAdapterKt
import com.google.gson.JsonObject
import com.norvirex.norvirex.login.PlayerStatsAdapterTopKt
import android.animation.AnimatorSet
import androidx.recyclerview.widget.RecyclerView
import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator
import com.norvirex.norvirex.databinding.RawDividerInsightsBinding
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import android.graphics.Paint
import androidx.recyclerview.widget.LinearLayoutManager
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.model.WagonWheelLegendsModel
import com.norvirex.android.util.ColorUtils
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.MPPointF
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.norvirex.ShareBottomSheetFragment

/**
 * The fragment is its own tooltip callback, which turns the info icon green while a tooltip is
 * shown and grey again when it hides. It is also the click listener of every lock overlay's unlock
 * button, which opens the pro plan screen.
 */
@SuppressLint("SetTextI18n")
class BattingInsightsFragment : Fragment(), Tooltip.Callback, View.OnClickListener {
    //region VAR
    //endregion
    //region Binding
    var binding: FragmentBattingInsightsBinding? = null
    /**
     * Assigned a new Gson in each response callback before it parses, so every read in this class
     * follows at least one successful response.
     */
    internal lateinit var gson: Gson
    /**
     * Created on first use by insightsCardLoadEvent. It is kept so that each new card-view event
     * can cancel the event still pending from the previous card.
     */
    var handler: Handler? = null
    /**
     * The performance-by-match-innings response is parsed by hand, so only its graph_config object
     * is kept here, not a whole model. Its share, info and video handlers read their text and
     * video id from it.
     */
    private var performanceByMatchInningsGraphConfig: GraphConfig? = null
    var tfRegular: Typeface? = null
    /**
     * Must be assigned by a share handler before shareView runs, because getShareBitmap reads its
     * width and height. If it is still unassigned, the access throws inside getShareBitmap's try
     * block, which restores the icons and returns null.
     */
    internal lateinit var shareView: View
    /**
     * Set from the current user in initControls, then overwritten by the isPro argument of
     * setData. It decides whether charts animate, whether lock overlays appear and whether
     * card-view events are logged.
     */
    var isUserPro = false
    /**
     * Holds the column names of the performance-by-match-innings table. Each response clears it
     * and then replaces it with a newly parsed list.
     */
    var performanceByMatchInndingDataHeaders: ArrayList<String> = arrayListOf()
    private var lastMatchesAdapter: LastMatchesAdapter? = null
    /**
     * Kept so that the row click handler can test it for null and read the tapped partnership's
     * match id.
     */
    internal var topFivePartnershipAdapter: TopFivePartnershipAdapter? = null
    //region ADAPTER
    var battingYearByYearStatsAdapterKt: BattingYearByYearStatsAdapterKt? = null
    /**
     * Held so that the strike-rate and average sort handlers can redraw it after sorting the
     * model's list in place.
     */
    var performanceAgainstBowlingTypeAdapterKt: PerformanceAgainstBowlingTypeAdapterKt? = null

    //endregion
    var shotAnalysisData: BattingInsightsModel? = null
    var wagonWheelData: BattingInsightsModel? = null
    /**
     * The first map holds the header row, with each header mapped to itself. Each later map is one
     * stat row, keyed by the JSON field names.
     */
    var performanceByMatchInndingData: ArrayList<HashMap<String, String>> = arrayListOf()
    var topFivePartnershipData: TopFivePartnershipData? = null
    var battingPositionData: BattingInsightsModel? = null
    var overAllStatsData: BattingInsightsModel? = null
    var outTypeData: BattingInsightsModel? = null
    var typesOfRunsData: BattingInsightsModel? = null
    var playingStyleData: BattingInsightsModel? = null
    var currentFormData: BattingInsightsModel? = null
    var yearByYearStatsModel: YearByYearStatsModel? = null
    var performanceAgainstBowlingTypeModel: PerformanceAgainstBowlingTypeModel? = null
    /**
     * Filled by the spin versus pace response. Its share, info and video handlers read this
     * model's graphConfig.
     */
    private var battingPerformanceAgainstModelSpinVsPace: BattingPerformanceAgainstModel? = null
    /**
     * A null teamId means all teams. A comma-separated value such as "3,7" makes setFilters leave
     * the team spinner without a selection.
     */
    var teamId: String? = null
    var tournamentId: String? = null
    var matchInning: String? = null
    var ballType: String? = null
    var overs: String? = null
    /**
     * Every request reads this with !!, so a null id throws before any call is enqueued.
     */
    var playerId: Int? = 0
    var pitchTypes: String? = null
    var year: String? = null
    /**
     * Set from the card's graph config, or from the wagon wheel's title, before sharing. It is
     * sent as the content name in the share sheet arguments and in the share analytics event.
     */
    var shareContentType: String? = null
    var shareText: String? = null
    /**
     * The handlers set this to false for share and true for save, just before they build the
     * image.
     */
    private var isShareOrSave: Boolean? = false

    //region Vars
    var selectedFilterWagonInning = 0
    /**
     * -1 means all bowling types. Any other value is an id parsed with toInt by the bowling type
     * spinner, so an id that is not a number throws there.
     */
    var selectedFilterWagonWheelBowlingStyle: Int? = -1
    /**
     * 0 means all innings in setOutTypeData. setData resets it to 0.
     */
    var selectedFilterOutTypeInnings: Int? = 0
    /**
     * Holds -1 for "all bowling types", or the chosen bowling type id. It becomes null when an id
     * does not parse.
     */
    var selectedFilterOutTypeBowlingStyle: Int? = -1
    /**
     * The info icon whose tooltip is open. onTooltipShown makes it green, and onTooltipHidden
     * makes it grey again and clears it.
     */
    var infoView: SquaredImageView? = null
    /**
     * Filled by setTotalInningsFilterList with three or five labels. It is given to the playing
     * style and batting position innings spinners, whose positions 0 to 4 map to all, one, two,
     * three and four.
     */
    var totalInningsFilterList: ArrayList<String>? = arrayListOf()
    /**
     * Holds one list of bar entries for each series offered by the year-by-year graph spinner, in
     * the spinner's order. setStatsYearByYearDataToChart clears and refills it.
     */
    val statYearByYearChartDataList: ArrayList<ArrayList<BarEntry>> = arrayListOf()

    /**
     * 0 means the timer is not running. startTimer sets it only when it is 0, and resetTimer sets
     * it back to 0.
     */
    private var startTime: Long = 0
    var opponentTeamId: String? = null
    var groundId: String? = null

    // Time of the last performance-by-inning request, used to skip calls made too soon after it
    private var lastPerfomanceByInningApiCallTime = 0L
    /**
     * Time of the last batting position request, in elapsedRealtime milliseconds. A call within
     * 1500 ms of it is skipped.
     */
    var lastBattingPostionApiCallTime = 0L
    // Times of the last requests, used to skip repeated calls made within 1.5 seconds.
    var lastWagonWheelApiCallTime = 0L
    /**
     * A further filter value, passed unchanged to every request.
     */
    var otherFilterIds: String? = null
    /**
     * Kept so that onDestroyView can remove the same listener instance that bindWidgetEventHandler
     * added.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    // Click handlers for the insight cards: help video, info tooltip and share (locked cards open the pro sheet)
    companion object {

        // What the year-by-year card shows: its list, its scrolling table or its graph.
        const val INS_VIEW_LIST = 0
        const val INS_VIEW_SWITCH = 1
        const val INS_VIEW_GRAPH = 2

        /**
         * Bound to the empty view's action button. It asks for current form again with the
         * fragment's stored filters.
         */
        @JvmStatic
        fun onCurrentFormClick(fragment: BattingInsightsFragment, view: View?) {
            fragment.getBattingCurrentForm()
        }

        /**
         * Opens the full current-form list and passes the title, type, player id and the host's
         * filter value and count. It casts the activity to PlayerInsighsActivity, so any other
         * host throws ClassCastException.
         */
        @JvmStatic
        fun onViewAllClick(fragment: BattingInsightsFragment, view: View?) {
            val intent = Intent(fragment.activity, CurrentFormViewAllActivity::class.java)
            intent.run {
                putExtra("activity_title", (fragment.activity as PlayerInsighsActivity).playerInsights?.name)
                putExtra("extra_type", CurrentFormType.BATTING_INSIGHTS)
                putExtra("Conntent Id", fragment.playerId)
                putExtra("extra_filter_value", (fragment.activity as PlayerInsighsActivity).filterValue)
                putExtra("extra_filter_count", (fragment.activity as PlayerInsighsActivity).filterCount)
            }
            fragment.startActivity(intent)
        }

        // Once scrolling stops, logs a load event for the first insight card that is visible
        @JvmStatic
        fun onScrollStateChanged(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, mScrolled: Boolean) {
            // mScrolled is false when scrolling has stopped. The else-if chain checks cards in
            // layout order and logs only the first one that is partly on screen, so each stop
            // yields at most one card event.
            if (!mScrolled) {
                Logger.d("event----  stop scrolling")

                if (fragment.isVisible(binding.tvCurrentForm))
                    fragment.insightsCardLoadEvent(binding.tvCurrentForm)

                else if (fragment.isVisible(binding.tvPlayingStyle))
                    fragment.insightsCardLoadEvent(binding.tvPlayingStyle)

                else if (fragment.isVisible(binding.tvShotAnalysis))
                    fragment.insightsCardLoadEvent(binding.tvShotAnalysis)

                else if (fragment.isVisible(binding.tvWagonWheel))
                    fragment.insightsCardLoadEvent(binding.tvWagonWheel)

                else if (fragment.isVisible(binding.tvTypesOfRuns))
                    fragment.insightsCardLoadEvent(binding.tvTypesOfRuns)

                else if (fragment.isVisible(binding.tvBattingPosition))
                    fragment.insightsCardLoadEvent(binding.tvBattingPosition)

                else if (fragment.isVisible(binding.tvPerformanceByMatchInning))
                    fragment.insightsCardLoadEvent(binding.tvPerformanceByMatchInning)

                else if (fragment.isVisible(binding.tvPerformanceAgainstBowlingType))
                    fragment.insightsCardLoadEvent(binding.tvPerformanceAgainstBowlingType)

                else if (fragment.isVisible(binding.tvPerformanceAgainst))
                    fragment.insightsCardLoadEvent(binding.tvPerformanceAgainst)

                else if (fragment.isVisible(binding.tvOutType))
                    fragment.insightsCardLoadEvent(binding.tvOutType)

                else if (fragment.isVisible(binding.tvTopFivePartnerShip))
                    fragment.insightsCardLoadEvent(binding.tvTopFivePartnerShip)

                else if (fragment.isVisible(binding.tvStatsYearByYear))
                    fragment.insightsCardLoadEvent(binding.tvStatsYearByYear)

                 else if (fragment.isVisible(binding.tvStats))
                   fragment.insightsCardLoadEvent(binding.tvStats)

            }
        }

        // Loads the data of each card and animates each chart once it is on screen
        @JvmStatic
        fun onLayoutChanged(binding: FragmentBattingInsightsBinding, fragment: BattingInsightsFragment) {

            // The hit rect computed here is not read by any check below; each check relies on
            // isViewVisible alone.
            val scrollBounds = Rect()
            binding.nestedScrollView.getHitRect(scrollBounds)

            // isViewVisible resets a view's tag to 0 when it passes, so each card's request fires
            // once per setData, even though this runs on every scroll change.
            if (fragment.isViewVisible(binding.tvPlayingStyle)) {
                fragment.getBattingPlayingStyleData()
            }
            // Only pro users get a tag of 1 on chart views, set in setData and initBarChart. So a
            // chart animates once, when it first comes fully into view.
            if (fragment.isViewVisible(binding.chartPlayingStyle) && fragment.isUserPro) {
                binding.chartPlayingStyle.animateXY(2000, 2000)
            }
            if (fragment.isViewVisible(binding.tvShotAnalysis)) {
                fragment.getBattingShotsData()
            }
            // The wagon wheel request uses the fragment's stored filter fields here, not the
            // spinner values that onWagonWheelFilterApplied reads.
            if (fragment.isViewVisible(binding.rawWagonWheel.root)) {
                fragment. getBattingWagonWheelData(fragment.ballType, fragment.matchInning, fragment.overs)
            }
            // showVideoToolTip also sets a stored flag, so this hint shows only the first time it
            // ever fires.
            if (fragment.isViewVisible(binding.tvWagonInfo)) {
                fragment.showVideoToolTip()
            }
            if (fragment.isViewVisible(binding.tvTypesOfRuns)) {
                fragment.getBattingTypesOfRunsData()
            }
            if (fragment.isViewVisible(binding.chartTypesOfRuns) && fragment.isUserPro) {
                binding.chartTypesOfRuns.animateXY(2000, 2000)
            }
            if (fragment.isViewVisible(binding.tvBattingPosition)) {
                fragment.getBattingPositionData(fragment.matchInning, fragment.overs)
            }
            if (fragment.isViewVisible(binding.chartTotalRuns) && fragment.isUserPro) {
                binding.chartTotalRuns.animateXY(2000, 2000)
            }
            if (fragment.isViewVisible(binding.chartTotalMatches) && fragment.isUserPro) {
                binding.chartTotalMatches.animateXY(2000, 2000)
            }
            if (fragment.isViewVisible(binding.chartStrikeRate) && fragment.isUserPro) {
                binding.chartStrikeRate.animateXY(2000, 2000)
            }
            // Like the wagon wheel, this request uses the stored matchInning and overs rather than
            // the card's spinners.
            if (fragment.isViewVisible(binding.lnrPerformanceByMatchInning)) {
                fragment.getPlayerPerformanceByMatchInningBatting(fragment.matchInning, fragment.overs)
            }
            if (fragment.isViewVisible(binding.lnrPerformanceAgainstBowlingType)) {
                fragment.getPerformanceAgainstBowlingType()
            }
            if (fragment.isViewVisible(binding.lnrPerformanceAgainst)) {
                fragment.getPerformanceAgainstSpinVsPace()
            }
            if (fragment.isViewVisible(binding.tvOutType)) {
                fragment.getBattingOutTypes()
            }
            if (fragment.isViewVisible(binding.chartOutType) && fragment.isUserPro) {
                binding.chartOutType.animateXY(2000, 2000)
            }
            // Uses the stored teamId. The team spinner later passes its own selection to the same
            // method.
            if (fragment.isViewVisible(binding.lnrTopFivePartnerShip)) {
                fragment.getPlayerTopFivePartnership(fragment.teamId)
            }
            if (fragment.isViewVisible(binding.lnrStatsYearByYear)) {
                fragment.getPlayerStatsYearByYearBatting()
            }
            if (fragment.isViewVisible(binding.lnrStats)) {
                fragment.getBattingOverAllStats()
            }

        }
        /**
         * Opens the help video of the overall stats card, starting at second 0, and logs a "video"
         * action. If the config has no video id, nothing opens and nothing is logged.
         */
        @JvmStatic
        fun onStatsVideoClick(
            battingInsightsFragment: BattingInsightsFragment,
            viewBind: FragmentBattingInsightsBinding,
            v: View
        ) {
            if (!Utils.isEmptyString(battingInsightsFragment.overAllStatsData?.graphConfig?.helpVideo)) {
                val intent = Intent(
                    battingInsightsFragment.activity,
                    VideoYouTubePlayerActivity::class.java
                )
                intent.putExtra(
                    "extra_video_id",
                    battingInsightsFragment.overAllStatsData?.graphConfig?.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                battingInsightsFragment.startActivity(intent)
                battingInsightsFragment.insightsCardActionEvent(viewBind.tvStats, "video")
            }
        }

        /**
         * Share flow used by every card: a visible lock overlay sends the user to the pro plan
         * screen instead. Otherwise the icons are hidden, the view and text are set, the link is
         * appended and the image is built. The order matters: hidden icons stay out of the drawn
         * card, and addDeepLink must come after shareText is assigned because it appends to it.
         */
        @JvmStatic
        fun onStatsShareClick(
            viewBind: FragmentBattingInsightsBinding,
            battingInsightsFragment: BattingInsightsFragment,
            v: View
        ) {
            if (viewBind.viewStatsLock.root.visibility == View.VISIBLE) {
                battingInsightsFragment.openBottomSheetForBecomePro()
            } else {
                battingInsightsFragment.isShareOrSave = false
                battingInsightsFragment.setShareViewVisibility(isShow = false)
                battingInsightsFragment.shareView = viewBind.cardStats
                battingInsightsFragment.shareText =
                    battingInsightsFragment.overAllStatsData?.graphConfig?.shareText
                battingInsightsFragment.shareContentType =
                    battingInsightsFragment.overAllStatsData?.graphConfig?.name
                battingInsightsFragment.addDeepLink()
                battingInsightsFragment.shareView()
            }
        }

        /**
         * Shows the types of runs help text under its info icon and logs an "info" action. A null
         * help text shows no tooltip, but the icon is still recorded as infoView and the action is
         * still logged.
         */
        @JvmStatic
        fun onTypesOfRunsInfoClick(
            battingInsightsFragment: BattingInsightsFragment,
            viewBind: FragmentBattingInsightsBinding,
            v: View
        ) {
            battingInsightsFragment.showToolTip(
                viewBind.ivInfoTypesOfRuns,
                battingInsightsFragment.typesOfRunsData?.graphConfig?.helpText,
                0
            )
            battingInsightsFragment.insightsCardActionEvent(viewBind.tvTypesOfRuns, "info")
        }

        /**
         * Same video flow as the stats card, using the types of runs config.
         */
        @JvmStatic
        fun onTypesOfRunsVideoClick(
            battingInsightsFragment: BattingInsightsFragment,
            viewBind: FragmentBattingInsightsBinding,
            v: View
        ) {
            if (!Utils.isEmptyString(battingInsightsFragment.typesOfRunsData?.graphConfig?.helpVideo)) {
                val intent = Intent(
                    battingInsightsFragment.activity,
                    VideoYouTubePlayerActivity::class.java
                )
                intent.putExtra("extra_video_id", battingInsightsFragment.typesOfRunsData?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                battingInsightsFragment.startActivity(intent)
                battingInsightsFragment.insightsCardActionEvent(viewBind.tvTypesOfRuns, "video")
            }
        }

        /**
         * Shares the whole types of runs card, with the lock check and ordering described for the
         * stats card.
         */
        @JvmStatic
        fun onTypesOfRunsShareClick(
            viewBind: FragmentBattingInsightsBinding,
            battingInsightsFragment: BattingInsightsFragment,
            v: View
        ) {
            if (viewBind.viewTypesOfRunLock.root.visibility == View.VISIBLE) {
                battingInsightsFragment.openBottomSheetForBecomePro()
            } else {
                battingInsightsFragment.isShareOrSave = false
                battingInsightsFragment.setShareViewVisibility(isShow = false)
                battingInsightsFragment.shareView = viewBind.cardTypesOfRuns
                battingInsightsFragment.shareText =
                    battingInsightsFragment.typesOfRunsData?.graphConfig?.shareText
                battingInsightsFragment.shareContentType =
                    battingInsightsFragment.typesOfRunsData?.graphConfig?.name
                battingInsightsFragment.addDeepLink()
                battingInsightsFragment.shareView()
            }
        }

        /**
         * Info tooltip for the wagon wheel, taken from its config's help text.
         */
        @JvmStatic
        fun onWagonWheelInfoClick(
            battingInsightsFragment: BattingInsightsFragment,
            viewBind: FragmentBattingInsightsBinding,
            v: View
        ) {
            battingInsightsFragment.showToolTip(
                viewBind.ivInfoWagonWheel,
                battingInsightsFragment.wagonWheelData?.graphConfig?.helpText,
                0
            )
            battingInsightsFragment.insightsCardActionEvent(viewBind.tvWagonWheel, "info")
        }

        /**
         * Unlike the other cards, only the ground drawing is captured, not the whole card. The
         * content name comes from the card's title text rather than from the graph config.
         */
        @JvmStatic
        fun onWagonWheelShareClick(
            viewBind: FragmentBattingInsightsBinding,
            battingInsightsFragment: BattingInsightsFragment,
            v: View
        ) {
            if (viewBind.viewWagonWheelLock.root.visibility == View.VISIBLE) {
                battingInsightsFragment.openBottomSheetForBecomePro()
            } else {
                battingInsightsFragment.isShareOrSave = false
                battingInsightsFragment.setShareViewVisibility(isShow = false)
                battingInsightsFragment.shareView = viewBind.rawWagonWheel.ivGround
                battingInsightsFragment.shareText =
                    battingInsightsFragment.wagonWheelData?.graphConfig?.shareText
                battingInsightsFragment.shareContentType =
                    viewBind.tvWagonWheel.text.toString()
                battingInsightsFragment.addDeepLink()
                battingInsightsFragment.shareView()
            }
        }

        /**
         * Info tooltip for the out type card.
         */
        @JvmStatic
        fun onOutTypeInfoClick(
            battingInsightsFragment: BattingInsightsFragment,
            viewBind: FragmentBattingInsightsBinding,
            v: View
        ) {
            battingInsightsFragment.showToolTip(
                viewBind.ivInfoOutType,
                battingInsightsFragment.outTypeData?.graphConfig?.helpText,
                0
            )
            battingInsightsFragment.insightsCardActionEvent(viewBind.tvOutType, "info")
        }

        /**
         * Help video for the out type card.
         */
        @JvmStatic
        fun onOutTypeVideoClick(
            battingInsightsFragment: BattingInsightsFragment,
            viewBind: FragmentBattingInsightsBinding,
            v: View
        ) {
            if (!Utils.isEmptyString(battingInsightsFragment.outTypeData?.graphConfig?.helpVideo)) {
                val intent = Intent(
                    battingInsightsFragment.activity,
                    VideoYouTubePlayerActivity::class.java
                )
                intent.putExtra("extra_video_id", battingInsightsFragment.outTypeData?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                battingInsightsFragment.startActivity(intent)
                battingInsightsFragment.insightsCardActionEvent(viewBind.tvOutType, "video")
            }
        }

        /**
         * Shares the out type card when it is not locked.
         */
        @JvmStatic
        fun onOutTypeShareClick(
            viewBind: FragmentBattingInsightsBinding,
            battingInsightsFragment: BattingInsightsFragment,
            v: View
        ) {
            if (viewBind.viewOutTypeLock.root.visibility == View.VISIBLE) {
                battingInsightsFragment.openBottomSheetForBecomePro()
            } else {
                battingInsightsFragment.isShareOrSave = false
                battingInsightsFragment.setShareViewVisibility(isShow = false)
                battingInsightsFragment.shareView = viewBind.cardOutType
                battingInsightsFragment.shareText =
                    battingInsightsFragment.outTypeData?.graphConfig?.shareText
                battingInsightsFragment.shareContentType =
                    battingInsightsFragment.outTypeData?.graphConfig?.name
                battingInsightsFragment.addDeepLink()
                battingInsightsFragment.shareView()
            }
        }

        /**
         * Info tooltip for the batting position card.
         */
        @JvmStatic
        fun onBattingPositionInfoClick(
            battingInsightsFragment: BattingInsightsFragment,
            viewBind: FragmentBattingInsightsBinding,
            v: View
        ) {
            battingInsightsFragment.showToolTip(
                viewBind.ivInfoBattingPosition,
                battingInsightsFragment.battingPositionData?.graphConfig?.helpText,
                0
            )
            battingInsightsFragment.insightsCardActionEvent(viewBind.tvBattingPosition, "info")
        }

        /**
         * Help video for the batting position card.
         */
        @JvmStatic
        fun onBattingPositionVideoClick(
            battingInsightsFragment: BattingInsightsFragment,
            viewBind: FragmentBattingInsightsBinding,
            v: View
        ) {
            if (!Utils.isEmptyString(battingInsightsFragment.battingPositionData?.graphConfig?.helpVideo)) {
                val intent = Intent(
                    battingInsightsFragment.activity,
                    VideoYouTubePlayerActivity::class.java
                )
                intent.putExtra(
                    "extra_video_id",
                    battingInsightsFragment.battingPositionData?.graphConfig?.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                battingInsightsFragment.startActivity(intent)
                battingInsightsFragment.insightsCardActionEvent(viewBind.tvBattingPosition, "video")
            }
        }

        /**
         * Shares the batting position card when it is not locked.
         */
        @JvmStatic
        fun onBattingPositionShareClick(
            viewBind: FragmentBattingInsightsBinding,
            battingInsightsFragment: BattingInsightsFragment,
            v: View
        ) {
            if (viewBind.viewBattingPositionLock.root.visibility == View.VISIBLE) {
                battingInsightsFragment.openBottomSheetForBecomePro()
            } else {
                battingInsightsFragment.isShareOrSave = false
                battingInsightsFragment.setShareViewVisibility(isShow = false)
                battingInsightsFragment.shareView = viewBind.cardBattingPosition
                battingInsightsFragment.shareText =
                    battingInsightsFragment.battingPositionData?.graphConfig?.shareText
                battingInsightsFragment.shareContentType =
                    battingInsightsFragment.battingPositionData?.graphConfig?.name
                battingInsightsFragment.addDeepLink()
                battingInsightsFragment.shareView()
            }
        }

        /**
         * Info tooltip for the shot analysis card.
         */
        @JvmStatic
        fun onShotAnalysisInfoClick(
            battingInsightsFragment: BattingInsightsFragment,
            viewBind: FragmentBattingInsightsBinding,
            v: View
        ) {
            battingInsightsFragment.showToolTip(
                viewBind.ivInfoShotAnalysis,
                battingInsightsFragment.shotAnalysisData?.graphConfig?.helpText,
                0
            )
            battingInsightsFragment.insightsCardActionEvent(viewBind.tvShotAnalysis, "info")
        }

        /**
         * Help video for the shot analysis card.
         */
        @JvmStatic
        fun onShotAnalysisVideoClick(
            battingInsightsFragment: BattingInsightsFragment,
            viewBind: FragmentBattingInsightsBinding,
            v: View
        ) {
            if (!Utils.isEmptyString(battingInsightsFragment.shotAnalysisData?.graphConfig?.helpVideo)) {
                val intent = Intent(
                    battingInsightsFragment.activity,
                    VideoYouTubePlayerActivity::class.java
                )
                intent.putExtra(
                    "extra_video_id",
                    battingInsightsFragment.shotAnalysisData?.graphConfig?.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                battingInsightsFragment.startActivity(intent)
                battingInsightsFragment.insightsCardActionEvent(viewBind.tvShotAnalysis, "video")
            }
        }

        /**
         * Shares the shot analysis card when it is not locked.
         */
        @JvmStatic
        fun onShotAnalysisShareClick(
            viewBind: FragmentBattingInsightsBinding,
            battingInsightsFragment: BattingInsightsFragment,
            v: View
        ) {
            if (viewBind.viewShotAnalysisLock.root.visibility == View.VISIBLE) {
                battingInsightsFragment.openBottomSheetForBecomePro()
            } else {
                battingInsightsFragment.isShareOrSave = false
                battingInsightsFragment.setShareViewVisibility(isShow = false)
                battingInsightsFragment.shareView = viewBind.cardShotAnalysis
                battingInsightsFragment.shareText =
                    battingInsightsFragment.shotAnalysisData?.graphConfig?.shareText
                battingInsightsFragment.shareContentType =
                    battingInsightsFragment.shotAnalysisData?.graphConfig?.name
                battingInsightsFragment.addDeepLink()
                battingInsightsFragment.shareView()
            }
        }
        /**
         * Help video for the wagon wheel, read from wagonWheelData's config.
         */
        @JvmStatic
        fun onWagonWheelHelpVideoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
            if (!Utils.isEmptyString(fragment.wagonWheelData?.graphConfig?.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.wagonWheelData?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.insightsCardActionEvent(binding.tvWagonWheel, "video")
            }
        }

        /**
         * Same share flow, written with an early return for the locked case.
         */
        @JvmStatic
        fun onPerformanceAgainstShareClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
            if (binding.viewPerformanceAgainstLock.root.visibility == View.VISIBLE) {
                fragment.openBottomSheetForBecomePro()
                return
            }

            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)

            fragment.shareView = binding.cardPerformanceAgainst
            fragment.shareText = fragment.battingPerformanceAgainstModelSpinVsPace?.graphConfig?.shareText
            fragment.shareContentType = fragment.battingPerformanceAgainstModelSpinVsPace?.graphConfig?.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        /**
         * A missing help text is replaced by an empty string. A tooltip with empty text is
         * therefore still shown, whereas the handlers that pass null show none.
         */
        @JvmStatic
        fun onPerformanceAgainstInfoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
            fragment.showToolTip(binding.ivInfoPerformanceAgainst, fragment.battingPerformanceAgainstModelSpinVsPace?.graphConfig?.helpText
                    ?: "", 0)
            fragment.insightsCardActionEvent(binding.tvPerformanceAgainst, "info")
        }

        /**
         * Shares the performance against bowling type card unless its lock overlay is showing.
         */
        @JvmStatic
        fun onPerformanceAgainstBowlingTypeShareClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
            if (binding.viewPerformanceAgainstBowlLock.root.visibility == View.VISIBLE) {
                fragment.openBottomSheetForBecomePro()
                return
            }

            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)

            fragment.shareView = binding.cardPerformanceAgainstBowlingType
            fragment.shareText = fragment.performanceAgainstBowlingTypeModel?.graphConfig?.shareText
            fragment.shareContentType = fragment.performanceAgainstBowlingTypeModel?.graphConfig?.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        /**
         * Reads its text and name from performanceByMatchInningsGraphConfig, since that response
         * keeps only the config.
         */
        @JvmStatic
        fun onPerformanceByMatchInningsShareClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
            if (binding.viewPerformanceByMatchInningLock.root.visibility == View.VISIBLE) {
                fragment.openBottomSheetForBecomePro()
                return
            }

            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)

            fragment.shareView = binding.cardPerformanceByMatchInning
            fragment.shareText = fragment.performanceByMatchInningsGraphConfig?.shareText
            fragment.shareContentType = fragment.performanceByMatchInningsGraphConfig?.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        /**
         * Info tooltip for the bowling type card; a null help text becomes an empty tooltip.
         */
        @JvmStatic
        fun onPerformanceAgainstBowlingTypeInfoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
            fragment.showToolTip(binding.ivInfoPerformanceAgainstBowlingType, fragment.performanceAgainstBowlingTypeModel?.graphConfig?.helpText
                    ?: "", 0)
            fragment.insightsCardActionEvent(binding.tvPerformanceAgainstBowlingType, "info")
        }

        /**
         * Info tooltip for the performance-by-match-innings card.
         */
        @JvmStatic
        fun onPerformanceByMatchInningsInfoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
            fragment.showToolTip(binding.ivInfoPerformanceByMatchInning, fragment.performanceByMatchInningsGraphConfig?.helpText
                    ?: "", 0)
            fragment.insightsCardActionEvent(binding.tvPerformanceByMatchInning, "info")
        }

        /**
         * Help video for the bowling type card.
         */
        @JvmStatic
        fun onPerformanceAgainstBowlingTypeVideoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
            if (!Utils.isEmptyString(fragment.performanceAgainstBowlingTypeModel?.graphConfig?.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.performanceAgainstBowlingTypeModel?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.insightsCardActionEvent(binding.tvPerformanceAgainstBowlingType, "video")
            }
        }

        /**
         * Help video for the spin versus pace card.
         */
        @JvmStatic
        fun onPerformanceAgainstVideoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
            if (!Utils.isEmptyString(fragment.battingPerformanceAgainstModelSpinVsPace?.graphConfig?.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.battingPerformanceAgainstModelSpinVsPace?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.insightsCardActionEvent(binding.tvPerformanceAgainst, "video")
            }
        }

        /**
         * Help video for the year-by-year card.
         */
        @JvmStatic
        fun onYearByYearVideoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
            if (!Utils.isEmptyString(fragment.yearByYearStatsModel?.graphConfig?.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.yearByYearStatsModel?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.insightsCardActionEvent(binding.tvStatsYearByYear, "video")
            }
        }

        /**
         * Help video for the performance-by-match-innings card.
         */
        @JvmStatic
        fun onPerformanceByMatchInningsVideoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
            if (!Utils.isEmptyString(fragment.performanceByMatchInningsGraphConfig?.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.performanceByMatchInningsGraphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.insightsCardActionEvent(binding.tvPerformanceByMatchInning, "video")
            }
        }

        /**
         * Shares the whole year-by-year card, whichever of its list or graph is showing.
         */
        @JvmStatic
        fun onYearByYearShareClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
            if (binding.viewStatsYearByYearLock.root.visibility == View.VISIBLE) {
                fragment.openBottomSheetForBecomePro()
                return
            }

            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)

            fragment.shareView = binding.cardStatsYearByYear
            fragment.shareText = fragment.yearByYearStatsModel?.graphConfig?.shareText
            fragment.shareContentType = fragment.yearByYearStatsModel?.graphConfig?.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        /**
         * Info tooltip for the year-by-year card.
         */
        @JvmStatic
        fun onYearByYearInfoClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
            fragment.showToolTip(binding.ivInfoStatsYearByYear, fragment.yearByYearStatsModel?.graphConfig?.helpText
                    ?: "", 0)
            fragment.insightsCardActionEvent(binding.tvStatsYearByYear, "info")
        }

        /**
         * The lock checked here is the overlay named viewTopFivePartnerShip, which setLockView
         * also uses for this card.
         */
        @JvmStatic
        fun onTopFivePartnershipShareClick(fragment: BattingInsightsFragment, binding: FragmentBattingInsightsBinding, view: View) {
            if (binding.viewTopFivePartnerShip.root.visibility == View.VISIBLE) {
                fragment.openBottomSheetForBecomePro()
                return
            }

            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)

            fragment.shareView = binding.cardTopFivePartnerShip
            fragment.shareText = fragment.topFivePartnershipData?.graphConfig?.shareText
            fragment.shareContentType = fragment.topFivePartnershipData?.graphConfig?.name
            fragment.addDeepLink()
            fragment.shareView()
        }
        /**
         * Info tooltip for the top five partnerships card; a null help text becomes an empty
         * tooltip.
         */
        fun onTopFivePartnershipInfoClick(
            fragment: BattingInsightsFragment,
            viewBinding: FragmentBattingInsightsBinding,
            it: View
        ) {
            fragment.showToolTip(
                viewBinding.ivInfoTopFivePartnerShip,
                fragment.topFivePartnershipData?.graphConfig?.helpText ?: "",
                0L
            )
            fragment.insightsCardActionEvent(
                viewBinding.tvTopFivePartnerShip,
                "info"
            )
        }

        /**
         * Toggles the average sort of the bowling type rows using the label's tag. A null tag
         * counts as 0, so the first tap sorts descending and the next sorts ascending.
         */
        fun onPerformanceAgainstBowlingTypeAvgSortClick(
            viewBinding: FragmentBattingInsightsBinding,
            fragment: BattingInsightsFragment,
            it: View
        ) {
            // The tag stores the next direction: 0 means the next sort is descending, 1 means
            // ascending.
            if (viewBinding.tvPerformanceAgainstBowlingTypeAvgSortBy.tag == null) viewBinding.tvPerformanceAgainstBowlingTypeAvgSortBy.tag =
                0

            if (viewBinding.tvPerformanceAgainstBowlingTypeAvgSortBy.tag == 0) {
                viewBinding.tvPerformanceAgainstBowlingTypeAvgSortBy.tag = 1
                // The model's list is sorted in place. Lists of zero or one row are left alone.
                fragment.performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData?.let { list ->
                    if (list.size > 1) {
                        list.sortWith(AverageDescendingPerformanceComparator())
                    }
                }
            } else {
                viewBinding.tvPerformanceAgainstBowlingTypeAvgSortBy.tag = 0
                fragment.performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData?.let { list ->
                    if (list.size > 1) {
                        list.sortWith(AverageAscendingPerformanceComparator())
                    }
                }
            }
            // Redraws the adapter so that it shows the reordered rows.
            fragment.performanceAgainstBowlingTypeAdapterKt?.notifyDataSetChanged()
        }

    }

    /**
     * The binding lives from here until onDestroyView nulls it. Every response callback reads it
     * with ?. or checks it for null, so late responses do nothing.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBattingInsightsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * A second call while running keeps the earlier start time.
     */
    fun startTimer() {
        if (startTime == 0L) startTime = System.currentTimeMillis()
        Logger.d("timer--- Start")
    }

    // Logs the whole seconds spent since startTimer() and clears the start time
    fun resetTimer() {
        if (startTime > 0) {
            try {
                val endTime = System.currentTimeMillis()
                val duration = endTime - startTime
                // Integer division drops the remainder, so 2999 ms counts as 2 seconds. Anything
                // under one second is not logged.
                val durationInSeconds = (duration / 1000).toInt()
                Logger.d("timer--- Sec $durationInSeconds")
                if (durationInSeconds > 0) {
                    FirebaseHelper.getInstance(activity)
                        .logEvent(
                            "player_insights_batting_time_spent",
                            "timeSpent",
                            durationInSeconds.toString()
                        )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        startTime = 0
    }

    /**
     * The listener is removed through both the scroll view's and the window decor view's observer
     * before the binding is cleared, while the scroll view can still be reached.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        scrollChangedListener?.let {
            binding?.nestedScrollView?.viewTreeObserver?.removeOnScrollChangedListener(it)
            activity?.window?.decorView?.viewTreeObserver?.removeOnScrollChangedListener(it)
        }
        scrollChangedListener = null
        // From here on, callbacks and posted tasks that read binding find null.
        binding = null
    }

    /**
     * initControls must run first, because the chart setup reads tfRegular and isUserPro, which it
     * sets.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initControls()
        initPlayingStyleChart()
        binding?.apply {
            initPieChart(chartOutType)
            initBarChart(chartTotalRuns)
            initBarChart(chartTotalMatches)
            initBarChart(chartStrikeRate)
            initBarChart(chartTypesOfRuns)
            initBarChart(chartStatsYearByYearGraph)
        }
        bindWidgetEventHandler()
    }


    /**
     * Attaches every listener of the page. Some views get a listener twice in this method; the
     * later call replaces the earlier one, because a view keeps only one click or checked-change
     * listener.
     */
    fun bindWidgetEventHandler() {
        binding?.let { batBinding ->
            batBinding.viewEmpty.btnAction.setOnClickListener {
                onCurrentFormClick(this@BattingInsightsFragment, it)
            }
            // Tapping a recent match opens its scorecard sheet. Tapping the economy or overs view
            // inside a row shows a fixed tooltip that hides after 2000 ms.
            batBinding.rvLastMatches.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // If the adapter is still null, the sheet is created with a null match.
                    val bottomDialog = InsightsViewScoreCardBottomSheetFragmentKt.newInstance(lastMatchesAdapter?.data?.get(position))
                    bottomDialog.show(childFragmentManager, bottomDialog.tag)
                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    if (view?.id == R.id.tvEconomy) {
                        showToolTip(view
                                ,"Test Match"
                                ,2000)
                    } else if (view?.id == R.id.tvOvers) {
                        showToolTip(view,"Test Match", 2000)
                    }
                }
            })

            // Tapping a partnership row expands its detail view if it is gone, and collapses it
            // otherwise.
            batBinding.rvTopFivePartnerShip.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    if (topFivePartnershipAdapter != null) {
                        val v: View?
                        if (topFivePartnershipAdapter?.getViewByPosition(batBinding.rvTopFivePartnerShip, position, R.id.lnrExpandedView)?.visibility== View.GONE) {
                            //expand
                            v= adapter.getViewByPosition(batBinding.rvTopFivePartnerShip, position, R.id.lnrExpandedView)
                            com.norvirex.android.util.Utils.expand(v)
                        } else {
                            v= adapter.getViewByPosition(batBinding.rvTopFivePartnerShip, position, R.id.lnrExpandedView)
                            com.norvirex.android.util.Utils.collapse(v)
                        }
                    }
                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    // A tap inside the expanded detail asks for confirmation. Only the positive
                    // button, btnAction, opens the scoreboard for that row's match id.
                    if (view?.id == R.id.lnrExpandedView) {
                        val alertVerifyListener = View.OnClickListener { v ->
                            if (v.id ==R.id.btnAction)
                            {
                                val scoreboard = Intent(activity, ScoreBoardActivity::class.java)
                                scoreboard.putExtra("showHeroes", true)
                                scoreboard.putExtra("fromMatch", true)
                                scoreboard.putExtra("match_id", (topFivePartnershipAdapter?.data?.get(position) as TopFivePartnership?)?.matchId)
                                startActivity(scoreboard)
                            }
                        }
                        Utils.showAlertNew(
                                activity,
                                getString(R.string.mnu_title_full_scoreboard),
                                getString(R.string.confirm_view_scoreboard),
                                "",
                                true,
                                3,
                                getString(R.string.yes_i_am_sure),
                                getString(R.string.btn_cancel),
                                alertVerifyListener,
                                false
                        )
                    }
                }
            })
            batBinding.tvCurrentFormViewAll.setOnClickListener {
                onViewAllClick(this@BattingInsightsFragment, it)
            }

            // All three batting position charts write to one shared description line. The value is
            // a Float, so 45 runs shows as "Total Runs: 45.0".
            batBinding.chartTotalRuns.setOnChartValueSelectedListener(
                    object : OnChartValueSelectedListener {
                        override fun onValueSelected(e: Entry?, h: Highlight?) {
                            batBinding.tvChartDescription.text = String.format("Total Runs: %s", e?.y)
                        }

                        override fun onNothingSelected() {}
                    }
            )

            batBinding.chartTotalMatches.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    batBinding.tvChartDescription.text = String.format("Matches Played: %s", e?.y)
                }

                override fun onNothingSelected() {}
            })

            batBinding.chartStrikeRate.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    batBinding.tvChartDescription.text = String.format("Strike Rate: %s", e?.y)
                }

                override fun onNothingSelected() {}
            })

            // canScrollVertically(-1) is true when not at the top, and (1) is true when not at the
            // bottom. In between, the arrow and heading show on a transparent, white-text quick
            // stats tab; at the bottom they hide and the tab turns white with primary-colour text.
            batBinding.nestedScrollView.onScrollStateChanged {
                onScrollStateChanged(this@BattingInsightsFragment, batBinding, it)
                if (batBinding.nestedScrollView.canScrollVertically(-1)) {
                    if (batBinding.nestedScrollView.canScrollVertically(1)) {
                        batBinding.ivArrow.visibility = View.VISIBLE
                        batBinding.tvViewInsights.visibility = View.VISIBLE
                        batBinding.tvQuickStats.setBackgroundResource(android.R.color.transparent)
                        batBinding.tvQuickStats.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.white))
                    }
                }
                if (batBinding.nestedScrollView.canScrollVertically(-1)) {
                    if (!batBinding.nestedScrollView.canScrollVertically(1)) {
                        // On the comparison page, reaching the bottom swaps the comparison scroll
                        // view out for this one. A null args gives a null isFrom, which equals
                        // nothing.
                        if (args?.isFrom.equals(AppConstants.COMPARISON_INSIGHTS)) {
                            batBinding.nestedScrollView.visibility = View.VISIBLE
                            batBinding.nsScrollViewComparison.visibility = View.GONE
                        }
                        batBinding.ivArrow.visibility = View.GONE
                        batBinding.tvViewInsights.visibility = View.GONE
                        batBinding.tvQuickStats.setBackgroundResource(android.R.color.white)
                        batBinding.tvQuickStats.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.colorPrimary))
                    }
                }
            }
            // On every scroll change, cards that came fully into view are loaded. After 200 ms the
            // open tooltip is closed, but only while the filter bar is visible.
            val scrollListener = ViewTreeObserver.OnScrollChangedListener {
                onLayoutChanged(batBinding, this@BattingInsightsFragment)
                Handler(Looper.getMainLooper()).postDelayed({
                    if (batBinding.lnrFilter.visibility == View.VISIBLE) {
                        tooltip?.dismissTooltip(this@BattingInsightsFragment)
                    }
                }, 200)
            }
            scrollChangedListener = scrollListener
            batBinding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)

            // With a filter applied (filterCount above 0), only the quick stats block is shared;
            // otherwise the whole scroll view is.
            batBinding.btnShare.setOnClickListener {
                if (isForFilter) {
                    PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.lnrStats)
                } else {
                    PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.nestedScrollView)
                }
            }

            // Saving needs a network connection. The mode is 1 for the stats block alone and 0 for
            // the whole page; without a network a toast is shown instead.
            batBinding.btnSave.setOnClickListener {
                if (Utils.isNetworkAvailable(requireContext()))
                    if (isForFilter) {
                        PlayerInsightsUtils.saveInsightsAsImage(requireActivity(), 1, batBinding.lnrStats, null, args?.playerRole)
                    } else {
                        PlayerInsightsUtils.saveInsightsAsImage(requireActivity(), 0, batBinding.nestedScrollView, null, args?.playerRole)
                    }
                else {
                    Utils.showToast(requireContext(), requireContext().getString(R.string.check_internet), 1, false)
                }
            }
            // Each card's share icon passes its card view with a callback that shares that view as
            // an image.
            batBinding.ivShareCurrentForm.setOnClickListener {
                PlayerInsightsUtils.showFullImageOrShareBottomsheet(requireContext(), emptyList(), batBinding.cardCurrentForm, "") {
                    PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.cardCurrentForm)
                }
            }
            // The tooltip text is looked up by card name in a local map of string resources; a
            // name missing from the map shows nothing.
            batBinding.ivInfoCurrentForm.setOnClickListener {
                displayCustomTooltip(it, PlayerInsightsUtils.getInsightsDetails(), PlayerInsightsUtils.INSIGHTS_CURRENT_FORM)
            }
            // showInsightsVideo picks the card's graph config by name and opens its video only
            // when one is set.
            batBinding.ivVideoCurrentForm.setOnClickListener {
                showInsightsVideo(PlayerInsighsActivity.FRAGMENT_BATTING, PlayerInsightsUtils.INSIGHTS_CURRENT_FORM)
            }
            batBinding.ivSharePlayingStyle.setOnClickListener {
                PlayerInsightsUtils.showFullImageOrShareBottomsheet(requireContext(), emptyList(), batBinding.cardPlayingStyle, "") {
                    PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.cardPlayingStyle)
                }
            }
            batBinding.ivInfoPlayingStyle.setOnClickListener {
                displayCustomTooltip(it, PlayerInsightsUtils.getInsightsDetails(), PlayerInsightsUtils.INSIGHTS_PLAYING_STYLE)
            }
            batBinding.ivVideoPlayingStyle.setOnClickListener {
                showInsightsVideo(PlayerInsighsActivity.FRAGMENT_BATTING, PlayerInsightsUtils.INSIGHTS_PLAYING_STYLE)
            }

            batBinding.ivInfoShotAnalysis.setOnClickListener {
                displayCustomTooltip(it, PlayerInsightsUtils.getInsightsDetails(), PlayerInsightsUtils.INSIGHTS_SHOT_ANALYSIS)
            }
            batBinding.ivVideoShotAnalysis.setOnClickListener {
                showInsightsVideo(PlayerInsighsActivity.FRAGMENT_BATTING, PlayerInsightsUtils.INSIGHTS_SHOT_ANALYSIS)
            }
            batBinding.ivShareShotAnalysis.setOnClickListener {
                PlayerInsightsUtils.showFullImageOrShareBottomsheet(requireContext(), emptyList(), batBinding.cardShotAnalysis, "") {
                    PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.cardShotAnalysis)
                }
            }

            batBinding.ivShareOutType.setOnClickListener {
                PlayerInsightsUtils.showFullImageOrShareBottomsheet(requireContext(), emptyList(), batBinding.cardOutType, "") {
                    PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.cardOutType)
                }
            }
            batBinding.ivInfoOutType.setOnClickListener {
                displayCustomTooltip(it, PlayerInsightsUtils.getInsightsDetails(), PlayerInsightsUtils.INSIGHTS_OUT_TYPE)
            }
            batBinding.ivVideoOutType.setOnClickListener {
                showInsightsVideo(PlayerInsighsActivity.FRAGMENT_BATTING, PlayerInsightsUtils.INSIGHTS_OUT_TYPE)
            }

            batBinding.ivShareBattingPosition.setOnClickListener {
                PlayerInsightsUtils.showFullImageOrShareBottomsheet(requireContext(), emptyList(), batBinding.cardBattingPosition, "") {
                    PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.cardBattingPosition)
                }
            }
            batBinding.ivInfoBattingPosition.setOnClickListener {
                displayCustomTooltip(it, PlayerInsightsUtils.getInsightsDetails(), PlayerInsightsUtils.INSIGHTS_BATTING_POSITION)
            }
            batBinding.ivVideoBattingPosition.setOnClickListener {
                showInsightsVideo(PlayerInsighsActivity.FRAGMENT_BATTING, PlayerInsightsUtils.INSIGHTS_BATTING_POSITION)
            }
            batBinding.ivShareStat.setOnClickListener {
                PlayerInsightsUtils.showFullImageOrShareBottomsheet(requireContext(), emptyList(), batBinding.lnrStats, "") {
                    PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.lnrStats)
                }
            }
            batBinding.ivVideoStat.setOnClickListener {
                showInsightsVideo(PlayerInsighsActivity.FRAGMENT_BATTING, PlayerInsightsUtils.INSIGHTS_STATS)
            }
            batBinding.ivShareTypesOfRuns.setOnClickListener {
                PlayerInsightsUtils.showFullImageOrShareBottomsheet(requireContext(), emptyList(), batBinding.cardTypesOfRuns, "") {
                    PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.cardTypesOfRuns)
                }
            }
            batBinding.ivInfoTypesOfRuns.setOnClickListener {
                displayCustomTooltip(it, PlayerInsightsUtils.getInsightsDetails(), PlayerInsightsUtils.INSIGHTS_TYPE_OF_RUNS)
            }
            batBinding.ivVideoTypesOfRuns.setOnClickListener {
                showInsightsVideo(PlayerInsighsActivity.FRAGMENT_BATTING, PlayerInsightsUtils.INSIGHTS_TYPE_OF_RUNS)
            }
            batBinding.ivShareWagonWheel.setOnClickListener {
                PlayerInsightsUtils.showFullImageOrShareBottomsheet(requireContext(), emptyList(), batBinding.cardWagonWheel, "") {
                    PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.cardWagonWheel)
                }
            }
            batBinding.ivInfoWagonWheel.setOnClickListener {
                displayCustomTooltip(it, PlayerInsightsUtils.getInsightsDetails(), PlayerInsightsUtils.INSIGHTS_WAGON_WHEEL)
            }
            batBinding.ivVideoWagonWheel.setOnClickListener {
                showInsightsVideo(PlayerInsighsActivity.FRAGMENT_BATTING, PlayerInsightsUtils.INSIGHTS_WAGON_WHEEL)
            }
            batBinding.ivSharePerformanceAgainst.setOnClickListener {
                PlayerInsightsUtils.showFullImageOrShareBottomsheet(requireContext(), emptyList(), batBinding.cardPerformanceAgainst, "") {
                    PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.cardPerformanceAgainst)
                }
            }
            batBinding.ivInfoPerformanceAgainst.setOnClickListener {
                displayCustomTooltip(it, PlayerInsightsUtils.getInsightsDetails(), PlayerInsightsUtils.INSIGHTS_PERFORMANCE_AGAINST_BOWLERS)
            }

            batBinding.ivSharePerformanceAgainstBowlingType.setOnClickListener {
                PlayerInsightsUtils.showFullImageOrShareBottomsheet(requireContext(), emptyList(), batBinding.cardPerformanceAgainstBowlingType, "") {
                    PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.cardPerformanceAgainstBowlingType)
                }
            }

            batBinding.ivSharePerformanceByMatchInning.setOnClickListener {
                PlayerInsightsUtils.showFullImageOrShareBottomsheet(requireContext(), emptyList(), batBinding.cardPerformanceByMatchInning, "") {
                    PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.cardPerformanceByMatchInning)
                }
            }

            batBinding.ivInfoPerformanceAgainstBowlingType.setOnClickListener {
                displayCustomTooltip(it, PlayerInsightsUtils.getInsightsDetails(), PlayerInsightsUtils.INSIGHTS_PERFORMANCE_AGAINST_BOWLERSTYPE)
            }

            batBinding.ivInfoPerformanceByMatchInning.setOnClickListener {
                displayCustomTooltip(it, PlayerInsightsUtils.getInsightsDetails(), PlayerInsightsUtils.INSIGHTS_PERFORMANCE_BY_MATCH_IN_INNINGS)
            }

            batBinding.ivVideoPerformanceAgainstBowlingType.setOnClickListener {
                showInsightsVideo(PlayerInsighsActivity.FRAGMENT_BATTING, PlayerInsightsUtils.INSIGHTS_PERFORMANCE_AGAINST_BOWLERSTYPE)
            }
            batBinding.ivVideoPerformanceAgainst.setOnClickListener {
                showInsightsVideo(PlayerInsighsActivity.FRAGMENT_BATTING, PlayerInsightsUtils.INSIGHTS_PERFORMANCE_AGAINST_BOWLERS)
            }
            batBinding.ivVideoStatsYearByYear.setOnClickListener {
                showInsightsVideo(PlayerInsighsActivity.FRAGMENT_BATTING, PlayerInsightsUtils.INSIGHTS_STATS_YEAR_BY_YEAR)
            }
            batBinding.ivVideoPerformanceByMatchInning.setOnClickListener {
                showInsightsVideo(PlayerInsighsActivity.FRAGMENT_BATTING, PlayerInsightsUtils.INSIGHTS_PERFORMANCE_BY_MATCH_IN_INNINGS)
            }

            // Shares whichever part of the year-by-year card selectedStatsYearByYearView reports,
            // which is the list container or the graph container.
            batBinding.ivShareStatsYearByYear.setOnClickListener {

                when(selectedStatsYearByYearView) {
                    INS_VIEW_LIST -> {
                        PlayerInsightsUtils.showFullImageOrShareBottomsheet(requireContext(), emptyList(), batBinding.lnrStatsYearByYear, "") {
                            PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.lnrStatsYearByYear)
                        }
                    }

                    INS_VIEW_SWITCH -> {
                        PlayerInsightsUtils.showFullImageOrShareBottomsheet(requireContext(), emptyList(), batBinding.hsvStatsYearByYear, "") {
                            PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.hsvStatsYearByYear)
                        }
                    }

                    INS_VIEW_GRAPH -> {
                        PlayerInsightsUtils.showFullImageOrShareBottomsheet(requireContext(), emptyList(), batBinding.lnrStatsYearByYearGraph, "") {
                            PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.lnrStatsYearByYearGraph)
                        }
                    }
                }
            }

            batBinding.ivInfoStatsYearByYear.setOnClickListener {
                displayCustomTooltip(it, PlayerInsightsUtils.getInsightsDetails(), PlayerInsightsUtils.INSIGHTS_STATS_YEAR_BY_YEAR)
            }

            batBinding.ivShareTopFivePartnerShip.setOnClickListener {
                PlayerInsightsUtils.showFullImageOrShareBottomsheet(requireContext(), emptyList(), batBinding.cardTopFivePartnerShip, "") {
                    PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.cardTopFivePartnerShip)
                }
            }
            batBinding.ivInfoTopFivePartnerShip.setOnClickListener {
                displayCustomTooltip(it, PlayerInsightsUtils.getInsightsDetails(), PlayerInsightsUtils.INSIGHTS_TOP_FIVE_PARTNER_SHIP)
            }


            // Each lock overlay's unlock button is routed to onClick, which opens the pro plan
            // screen for the id lnrUnlockPro.
            batBinding.viewCurrentFormLock.lnrUnlockPro.setOnClickListener(this)
            batBinding.viewPlayingStyleLock.lnrUnlockPro.setOnClickListener(this)
            batBinding.viewShotAnalysisLock.lnrUnlockPro.setOnClickListener(this)
            batBinding.viewWagonWheelLock.lnrUnlockPro.setOnClickListener(this)
            batBinding.viewTypesOfRunLock.lnrUnlockPro.setOnClickListener(this)
            batBinding.viewBattingPositionLock.lnrUnlockPro.setOnClickListener(this)
            batBinding.viewPerformanceByMatchInningLock.lnrUnlockPro.setOnClickListener(this)
            batBinding.viewPerformanceAgainstBowlLock.lnrUnlockPro.setOnClickListener(this)
            batBinding.viewPerformanceAgainstLock.lnrUnlockPro.setOnClickListener(this)
            batBinding.viewOutTypeLock.lnrUnlockPro.setOnClickListener(this)
            batBinding.viewStatsYearByYearLock.lnrUnlockPro.setOnClickListener(this)
            batBinding.viewStatsLock.lnrUnlockPro.setOnClickListener(this)
            batBinding.viewTopFivePartnerShip.lnrUnlockPro.setOnClickListener(this)


            // Redraws the playing style chart from the stored response for the chosen innings; no
            // request is made.
            batBinding.spinnerPlayingStyleInnings.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    setPlayingStyleData()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            // Positions after 0 index the distinct, non-blank bowling type ids in response order,
            // offset by one for the leading "all" entry. setWagonWheelPlayerData builds the
            // spinner's names in that same order.
            batBinding.spinnerWagonBowlingType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    if (position == 0) {
                        selectedFilterWagonWheelBowlingStyle = -1
                    } else {
                        selectedFilterWagonWheelBowlingStyle = wagonWheelData?.wagonWheelGraphData?.filter { !it.bowlingTypeId.isNullOrBlank() }
                                ?.distinctBy { it.bowlingTypeId }?.get(position - 1)?.bowlingTypeId?.toInt()
                    }
                    // This requests data again; getBattingWagonWheelData skips the call if one
                    // started less than 1500 ms ago.
                    onWagonWheelFilterApplied()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            // Ball type and overs changes also re-request through onWagonWheelFilterApplied.
            batBinding.spinnerWagonBallType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    onWagonWheelFilterApplied()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            batBinding.spinnerWagonMatchType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // Overs is reset to its first entry first, then the filter is applied with
                    // that reset value.
                    batBinding.spinnerWagonOvers.setSelection(0)
                    onWagonWheelFilterApplied()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            batBinding.spinnerWagonOvers.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    onWagonWheelFilterApplied()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            // Filters the stored batting position data by innings without a new request.
            batBinding.spinnerBattingPositionInnings.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    filterBattingPositionByInnings()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            batBinding.spinnerBattingPositionMatchType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // Same order as the wagon wheel match-type spinner: reset overs, then apply
                    // the filter.
                    batBinding.spinnerBattingPositionOvers.setSelection(0)
                    onBattingPositionFilterApplied()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            batBinding.spinnerBattingPositionOvers.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    onBattingPositionFilterApplied()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            batBinding.spinnerOutTypeBowlingType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // The first entry stands for all bowling types
                    if (position == 0) {
                        selectedFilterOutTypeBowlingStyle = -1
                    } else {
                        // toIntOrNull turns an id that is not a number into null instead of
                        // throwing.
                        selectedFilterOutTypeBowlingStyle = outTypeData?.outTypeGraphData?.filter { !it.bowlingTypeId.isNullOrBlank() }?.distinctBy { it.bowlingTypeId }?.get(position - 1)?.bowlingTypeId?.toIntOrNull()
                    }
                    setOutTypeData()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            // Position is used without an offset. setTypesOfRunsData puts its "All Bowlers" row,
            // with id "-1", at the front of the stored list, and distinctBy keeps the first row
            // for each id. For example, rows [all, pace, pace, spin] give [all, pace, spin],
            // matching the spinner entries.
            batBinding.spinnerTypesOfRunsBowlingType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    val graph = typesOfRunsData?.let { typesOfRunsData?.typesOfRunsGraphData?.filter { !it.bowlingTypeId.isNullOrBlank() }?.distinctBy { it.bowlingTypeId }?.get(position) }
                    if (graph != null) {
                        setTypesOfRunsDataToChart(graph)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            batBinding.spinnerTopFivePartnerShipTeams.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // Position 0 is all teams; the others follow the host's team list. A null teams
                    // list sends a null team id.
                    getPlayerTopFivePartnership(if (position == 0) null else (activity as PlayerInsighsActivity).teams?.get(position - 1)?.id)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            batBinding.spinnerPerformanceByMatchInningMatchType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // Same order again: reset overs, then apply the filter.
                    batBinding.spinnerPerformanceByMatchInningOvers.setSelection(0)
                    onPerformanceByMatchInningFilterApplied()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            batBinding.spinnerPerformanceByMatchInningOvers.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    onPerformanceByMatchInningFilterApplied()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            batBinding.spinnerStatsYearByYearGraph.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // The spinner order is fixed and matches the chart series order; every
                    // position draws its own series.
                    if (position == 0) {
                        setStatsYearByYearChartData(position)
                    } else if (position == 1) {
                        setStatsYearByYearChartData(position)
                    } else if (position == 2) {
                        setStatsYearByYearChartData(position)
                    } else if (position == 3) {
                        setStatsYearByYearChartData(position)
                    } else {
                        setStatsYearByYearChartData(position)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            // Picking most or least only relabels the view and shows the popup lists; the null
            // adapters leave each list's current adapter in place.
            batBinding.tvPerformanceAgainstBowlingTypeAvgSortBy.setOnClickListener {
                val popup = android.widget.PopupMenu(
                        requireContext(),
                        batBinding.tvPerformanceAgainstBowlingTypeAvgSortBy
                )
                popup.menuInflater.inflate(R.menu.menu_sort_by_popup, popup.menu)
                popup.setOnMenuItemClickListener { item: MenuItem ->
                    if (item.itemId == R.id.action_most) {
                        batBinding.tvPerformanceAgainstBowlingTypeAvgSortBy.text = getString(R.string.most)
                    } else {
                        batBinding.tvPerformanceAgainstBowlingTypeAvgSortBy.text = getString(R.string.least)
                    }
                    setPopupListItem(
                            batBinding.lnrPerformanceAgainstBowlingTypeAvgPopup,
                            batBinding.rvPerformanceAgainstHigherAverage,
                            batBinding.rvPerformanceAgainstLowerAverage
                            , null, null
                    )
                    true
                }
                popup.show()
            }

            // This popup listener is replaced later in this method by the strike-rate sort toggle
            // set on the same view.
            batBinding.tvPerformanceAgainstBowlingTypeSrSortBy.setOnClickListener {
                val popup = PopupMenu(requireActivity(), batBinding.tvPerformanceAgainstBowlingTypeSrSortBy)
                popup.menuInflater.inflate(R.menu.menu_sort_by_popup, popup.menu)
                popup.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item: MenuItem ->
                    if (item.itemId == R.id.action_most) {
                        batBinding.tvPerformanceAgainstBowlingTypeSrSortBy.text = getString(R.string.most)
                    } else {
                        batBinding.tvPerformanceAgainstBowlingTypeSrSortBy.text = getString(R.string.least)
                    }

                    setPopupListItem(
                            batBinding.lnrPerformanceAgainstBowlingTypeSrPopup,
                            batBinding.rvPerformanceAgainstHigherSr,
                            batBinding.rvPerformanceAgainstLowerSr
                            , null, null
                    )
                    true
                })
                popup.show()
            }


            // Replaced later in this method by the average sort toggle set on the same view.
            batBinding.tvStatsYearByYearAvgSortBy.setOnClickListener {
                val popup = PopupMenu(requireActivity(), batBinding.tvStatsYearByYearAvgSortBy)
                popup.menuInflater.inflate(R.menu.menu_sort_by_popup, popup.menu)
                popup.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item: MenuItem ->
                    if (item.itemId == R.id.action_most) {
                        batBinding.tvStatsYearByYearAvgSortBy.text = getString(R.string.most)
                    } else {
                        batBinding.tvStatsYearByYearAvgSortBy.text = getString(R.string.least)
                    }

                    setPopupListItem(
                            batBinding.lnrStatsYearByYearAvgPopup,
                            batBinding.rvStatsYearByYearHigherAverage,
                            batBinding.rvStatsYearByYearLowerAverage,
                            null, null
                    )
                    true
                })
                popup.show()
            }

            // Replaced later in this method by the strike-rate sort toggle set on the same view.
            batBinding.tvStatsYearByYearSrSortBy.setOnClickListener {
                val popup = PopupMenu(requireActivity(), batBinding.tvStatsYearByYearSrSortBy)
                popup.menuInflater.inflate(R.menu.menu_sort_by_popup, popup.menu)
                popup.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item: MenuItem ->
                    if (item.itemId == R.id.action_most) {
                        batBinding.tvStatsYearByYearSrSortBy.text = getString(R.string.most)
                    } else {
                        batBinding.tvStatsYearByYearSrSortBy.text = getString(R.string.least)
                    }

                    setPopupListItem(
                            batBinding.lnrStatsYearByYearSrPopup,
                            batBinding.rvStatsYearByYearHigherSr,
                            batBinding.rvStatsYearByYearLowerSr,
                            null, null
                    )
                    true
                })
                popup.show()
            }

            // Replaced later in this method by the lock-aware switch listener set on the same
            // view.
            batBinding.ivSwitchViewStatsYearByYear.setOnClickListener {
                playerStatsYearByYearView()
            }

            // The first inner list holds off-side shots and the second holds leg-side shots; the
            // summary text uses the first shot of the chosen side. This listener is replaced later
            // by the runs-versus-outs listener on the same group.
            batBinding.radioGroupShotAnalysis.setOnCheckedChangeListener { _, checkedId ->

                when (checkedId) {
                    R.id.rb_off_side -> {
                        batBinding.tvShotAnalysisTitle.text = getString(R.string.off_side)
                        batBinding.ivPitchImage.setImageResource(R.drawable.ic_shot_off_side)
                        batBinding.ivCurve.setImageResource(R.drawable.ic_shot_analysis_off_side_curve)
                        addShotAnalysisGraphData(shotAnalysisData?.shotAnalysisGraphDataList?.get(0)?.get(0))

                        batBinding.cvShotAnalysisGraph.slices.updateAllSlices(ArrayList(shotAnalysisData?.shotAnalysisGraphDataList?.get(0)
                                ?: arrayListOf()))
                        batBinding.cvShotAnalysisGraph.startCustomAnimation()


                    }
                    R.id.rb_leg_side -> {
                        batBinding.tvShotAnalysisTitle.text = getString(R.string.leg_side)
                        batBinding.ivPitchImage.setImageResource(R.drawable.ic_shot_leg_side)
                        batBinding.ivCurve.setImageResource(R.drawable.ic_shot_analysis_leg_side_curve)
                        addShotAnalysisGraphData(shotAnalysisData?.shotAnalysisGraphDataList?.get(1)?.get(0))

                        batBinding.cvShotAnalysisGraph.slices.updateAllSlices(ArrayList(shotAnalysisData?.shotAnalysisGraphDataList?.get(1)
                                ?: arrayListOf()))
                        batBinding.cvShotAnalysisGraph.startCustomAnimation()
                    }
                }
            }

            // Replaced later in this method by the show more and show less toggle set on the same
            // view.
            batBinding.tvShowMore.setOnClickListener {
                batBinding.tvShowLess.visibility = View.VISIBLE
                batBinding.tvShowMore.visibility = View.GONE
                batBinding.tvDates.maxLines = Int.MAX_VALUE
            }
        }

        // Click listeners of the sort, switch and show-more views
        binding?.apply {
            // Sorts the stored bowling type rows in place by strike rate, toggling direction like
            // the average sort. Commas are removed first, so "1,234.5" becomes 1234.5 and a null
            // rate becomes 0; any other text makes toFloat throw.
            tvPerformanceAgainstBowlingTypeSrSortBy.setOnClickListener {
                if (tvPerformanceAgainstBowlingTypeSrSortBy.tag == null)
                    tvPerformanceAgainstBowlingTypeSrSortBy.tag = 0
                if (tvPerformanceAgainstBowlingTypeSrSortBy.tag == 0) {
                    tvPerformanceAgainstBowlingTypeSrSortBy.tag = 1
                    performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData?.sortByDescending {
                        it?.strikeRate?.replace(",", "")?.toFloat() ?: 0f
                    }
                } else {
                    tvPerformanceAgainstBowlingTypeSrSortBy.tag = 0
                    performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData?.sortBy {
                        it?.strikeRate?.replace(",", "")?.toFloat() ?: 0f
                    }
                }
                performanceAgainstBowlingTypeAdapterKt?.notifyDataSetChanged()
            }
            // Only the rows before the last one are sorted; the last row is added back at the end
            tvStatsYearByYearAvgSortBy.setOnClickListener {
                if (tvStatsYearByYearAvgSortBy.tag == null)
                    tvStatsYearByYearAvgSortBy.tag = 0
                if (tvStatsYearByYearAvgSortBy.tag == 0) {
                    tvStatsYearByYearAvgSortBy.tag = 1
                    // Every row but the last is sorted and the last row is appended unchanged.
                    // Text that will not parse sorts as 0, so averages [30, "-", 45] plus a last
                    // row become [45, 30, "-", last]. The new list goes to the adapter, and the
                    // model's list keeps its order.
                    battingYearByYearStatsAdapterKt?.setNewData(yearByYearStatsModel?.graphData?.take(yearByYearStatsModel?.graphData!!.size - 1)?.sortedByDescending { it?.average?.replace(",", "")?.toFloatOrNull() ?: 0f }?.toMutableList()?.also { list ->
                        yearByYearStatsModel?.graphData?.get(yearByYearStatsModel?.graphData!!.size - 1)?.let { list.add(it) }
                    })
                } else {
                    tvStatsYearByYearAvgSortBy.tag = 0
                    battingYearByYearStatsAdapterKt?.setNewData(yearByYearStatsModel?.graphData?.take(yearByYearStatsModel?.graphData!!.size - 1)?.sortedBy { it?.average?.replace(",", "")?.toFloatOrNull() ?: 0f }?.toMutableList()?.also { list ->
                        yearByYearStatsModel?.graphData?.get(yearByYearStatsModel?.graphData!!.size - 1)?.let { list.add(it) }
                    })
                }
            }
            // Same scheme as the average sort, keyed on strike rate.
            tvStatsYearByYearSrSortBy.setOnClickListener {
                if (tvStatsYearByYearSrSortBy.tag == null)
                    tvStatsYearByYearSrSortBy.tag = 0
                if (tvStatsYearByYearSrSortBy.tag == 0) {
                    tvStatsYearByYearSrSortBy.tag = 1
                    battingYearByYearStatsAdapterKt?.setNewData(yearByYearStatsModel?.graphData?.take(yearByYearStatsModel?.graphData!!.size - 1)?.sortedByDescending { it?.sr?.replace(",", "")?.toFloatOrNull() ?: 0f }?.toMutableList()?.also { list ->
                        yearByYearStatsModel?.graphData?.get(yearByYearStatsModel?.graphData!!.size - 1)?.let { list.add(it) }
                    })
                } else {
                    tvStatsYearByYearSrSortBy.tag = 0
                    battingYearByYearStatsAdapterKt?.setNewData(yearByYearStatsModel?.graphData?.take(yearByYearStatsModel?.graphData!!.size - 1)?.sortedBy { it?.sr?.replace(",", "")?.toFloatOrNull() ?: 0f }?.toMutableList()?.also { list ->
                        yearByYearStatsModel?.graphData?.get(yearByYearStatsModel?.graphData!!.size - 1)?.let { list.add(it) }
                    })
                }
            }
            // When the card is locked, the pro plan screen opens instead. Otherwise it swaps
            // between the horizontal table with its swipe hint and the graph, and the icon shows
            // the view a further tap would switch to.
            ivSwitchViewStatsYearByYear.setOnClickListener {
                if (viewStatsYearByYearLock.root.visibility == View.VISIBLE) {
                    openBottomSheetForBecomePro()
                    return@setOnClickListener
                }
                if (hsvStatsYearByYear.visibility == View.VISIBLE) {
                    lnrStatsYearByYearGraph.visibility = View.VISIBLE
                    hsvStatsYearByYear.visibility = View.GONE
                    animationViewStatsYearByYear.visibility = View.GONE
                    ivSwitchViewStatsYearByYear.setImageResource(R.drawable.ic_list_view)
                } else {
                    lnrStatsYearByYearGraph.visibility = View.GONE
                    hsvStatsYearByYear.visibility = View.VISIBLE
                    animationViewStatsYearByYear.visibility = View.VISIBLE
                    ivSwitchViewStatsYearByYear.setImageResource(R.drawable.ic_insights_gray)
                }
            }
            // Redraws the shot grids from the runs or the outs data, whichever radio button is
            // checked.
            radioGroupShotAnalysis.setOnCheckedChangeListener { group, _ ->
                when (group.checkedRadioButtonId) {
                    R.id.radioShotAnalysisOuts -> setShotsData(shotAnalysisData?.shotOutsGraphData)
                    R.id.radioShotAnalysisRuns -> setShotsData(shotAnalysisData?.shotRunsGraphData)
                }
            }
            // Toggles the extra shots list by its label text. Collapsing also scrolls back to the
            // top of the shot analysis card over 700 ms.
            tvShowMore.setOnClickListener {
                if (tvShowMore.text.equals(getString(R.string.show_more))) {
                    tvShowMore.text = getString(R.string.show_less)
                    Utils.expand(rvShotAnalysisMore)
                } else {
                    tvShowMore.text = getString(R.string.show_more)
                    Utils.collapse(rvShotAnalysisMore)
                    scrollView(cardShotAnalysis, 700)
                }
            }
        }
    }






    /**
     * Builds each filter spinner from the host activity's lists and preselects the value stored in
     * the fragment. An index of -1 is passed when the stored value holds several comma-separated
     * ids, and setSpinnerAdapter then sets no selection.
     */
    fun setFilters() {
        // Each name is lower-cased and then given a capital first letter, so "TENNIS BALL" becomes
        // "Tennis ball".
        val ballTypeAdapter =
            (activity as PlayerInsighsActivity).ballTypes?.map { it.name.lowercase().replaceFirstChar { char -> char.uppercase() } }
                ?.toMutableList()
        ballTypeAdapter?.add(0, getString(R.string.all_ball_types))
        // Index 0 selects the leading "all" entry, -1 leaves nothing selected when several values are set
        val ballTypeIndex =
            if (ballType.isNullOrBlank()) {
                // Blank means the leading "all" entry. A single id maps to its list index plus one
                // for that entry, so an id that is not found gives -1 + 1 = 0.
                0
            } else if (ballType!!.split(",").size > 1) {
                -1
            } else {
                ((activity as PlayerInsighsActivity).ballTypes?.indexOfFirst { it.id == ballType } ?: -1) + 1
            }
        // Returns if the view has already been destroyed.
        with(binding ?: return) {
            setSpinnerAdapter(spinnerWagonBallType, ballTypeAdapter, ballTypeIndex)

            // Match types have no "all" entry, so the index is not shifted. A blank value, several
            // values or an id that is not found all give -1, so no selection is made; `?: 0`
            // replaces only a null list.
            val matchInningIndex =
                if (matchInning.isNullOrBlank() || matchInning!!.split(",").size > 1) {
                    -1
                } else {
                    (activity as PlayerInsighsActivity).matchTypes?.indexOfFirst { it.id == matchInning }
                        ?.plus(0)
                }
            val matchInningAdapter = (activity as PlayerInsighsActivity).matchTypes?.map { it.name }
                ?.toMutableList()
            setSpinnerAdapter(spinnerWagonMatchType, matchInningAdapter, matchInningIndex ?: 0)
            setSpinnerAdapter(
                spinnerBattingPositionMatchType,
                matchInningAdapter,
                matchInningIndex ?: 0
            )

            setSpinnerAdapter(
                spinnerPerformanceByMatchInningMatchType,
                matchInningAdapter,
                matchInningIndex ?: 0
            )

            // Same scheme as ball types, with "all" at 0, an id not found giving 0 and several ids
            // giving -1.
            val overIndex =
                if (overs.isNullOrBlank()) {
                    0
                } else if (overs!!.split(",").size > 1) {
                    -1
                } else {
                    ((activity as PlayerInsighsActivity).overs?.indexOfFirst { it.id == overs }
                        ?.plus(1))
                }
            val oversAdapter =
                (activity as PlayerInsighsActivity).overs?.map { it.name }?.toMutableList()
            oversAdapter?.add(0, getString(R.string.all_over))
            setSpinnerAdapter(spinnerWagonOvers, oversAdapter, overIndex ?: 0)

            setSpinnerAdapter(spinnerBattingPositionOvers, oversAdapter, overIndex ?: 0)

            setSpinnerAdapter(spinnerPerformanceByMatchInningOvers, oversAdapter, overIndex ?: 0)

            // The labelled run stops forEachIndexed at the first matching team. Plus one allows
            // for the leading "all teams" entry, so a team that is not found also selects 0.
            val teamIndex =
                if (teamId.isNullOrBlank()) {
                    0
                } else if (teamId!!.split(",").size > 1) {
                    -1
                } else {
                    var teamIndex = -1
                    run breaking@{
                        (activity as PlayerInsighsActivity).teams?.forEachIndexed { index, model ->
                            if (model.id == teamId) {
                                teamIndex = index
                                return@breaking
                            }
                        }
                    }
                    teamIndex + 1
                }
            val team = (activity as PlayerInsighsActivity).teams?.map { it.name }?.toMutableList()
            team?.add(0, getString(R.string.all_teams))
            setSpinnerAdapter(spinnerTopFivePartnerShipTeams, team, teamIndex)
        }
    }

    /**
     * Builds and shares the image of whatever view shareView points at, marked as a share.
     */
    private fun bindWidgetEventHandlerOnShareClick(fragment: BattingInsightsFragment, view: View) {
        fragment.isShareOrSave = false
        fragment.shareView()
    }

    /**
     * Same image flow as share, marked as a save.
     */
    private fun bindWidgetEventHandlerOnSaveClick(fragment: BattingInsightsFragment, view: View) {
        fragment.isShareOrSave = true
        fragment.shareView()
    }

    /**
     * Current form share: the lock opens the pro plan screen; otherwise the card is shared with
     * the ordering used by the companion share handlers.
     */
    private fun bindWidgetEventHandlerOnCurrentFormShareClick(
        viewBinding: FragmentBattingInsightsBinding,
        fragment: BattingInsightsFragment,
        view: View
    ) {
        if (viewBinding.viewCurrentFormLock.root.isVisible) {
            fragment.openBottomSheetForBecomePro()
        } else {
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(isShow = false)
            fragment.shareView = viewBinding.cardCurrentForm
            fragment.shareText = fragment.currentFormData?.graphConfig?.shareText
            fragment.shareContentType = fragment.currentFormData?.graphConfig?.name
            fragment.addDeepLink()
            fragment.shareView()
        }
    }

    /**
     * Current form info tooltip; a null help text shows none.
     */
    private fun bindWidgetEventHandlerOnCurrentFormInfoClick(
        fragment: BattingInsightsFragment,
        viewBinding: FragmentBattingInsightsBinding,
        view: View
    ) {
        fragment.showToolTip(
            viewBinding.ivInfoCurrentForm,
            fragment.currentFormData?.graphConfig?.helpText,
            0L
        )
        fragment.insightsCardActionEvent(viewBinding.tvCurrentForm, "info")
    }

    /**
     * Opens the current form help video when its config has one.
     */
    private fun bindWidgetEventHandlerOnCurrentFormVideoClick(
        fragment: BattingInsightsFragment,
        viewBinding: FragmentBattingInsightsBinding,
        view: View
    ) {
        if (!Utils.isEmptyString(fragment.currentFormData?.graphConfig?.helpVideo)) {
            val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra(
                "extra_video_id",
                fragment.currentFormData?.graphConfig?.helpVideo
            )
            intent.putExtra("video_seek_seconds", 0)
            fragment.startActivity(intent)
            fragment.insightsCardActionEvent(viewBinding.tvCurrentForm, "video")
        }
    }

    /**
     * Playing style share, with the same lock check and ordering.
     */
    private fun bindWidgetEventHandlerOnPlayingStyleShareClick(
        viewBinding: FragmentBattingInsightsBinding,
        fragment: BattingInsightsFragment,
        view: View
    ) {
        if (viewBinding.viewPlayingStyleLock.root.isVisible) {
            fragment.openBottomSheetForBecomePro()
        } else {
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(isShow = false)
            fragment.shareView = viewBinding.cardPlayingStyle
            fragment.shareText = fragment.playingStyleData?.graphConfig?.shareText
            fragment.shareContentType = fragment.playingStyleData?.graphConfig?.name
            fragment.addDeepLink()
            fragment.shareView()
        }
    }

    /**
     * Playing style info tooltip.
     */
    private fun bindWidgetEventHandlerOnPlayingStyleInfoClick(
        fragment: BattingInsightsFragment,
        viewBinding: FragmentBattingInsightsBinding,
        view: View
    ) {
        fragment.showToolTip(
            viewBinding.ivInfoPlayingStyle,
            fragment.playingStyleData?.graphConfig?.helpText,
            0L
        )
        fragment.insightsCardActionEvent(viewBinding.tvPlayingStyle, "info")
    }

    /**
     * Opens the playing style help video when one is set.
     */
    private fun bindWidgetEventHandlerOnPlayingStyleVideoClick(
        fragment: BattingInsightsFragment,
        viewBinding: FragmentBattingInsightsBinding,
        view: View
    ) {
        if (!Utils.isEmptyString(fragment.playingStyleData?.graphConfig?.helpVideo)) {
            val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra(
                "extra_video_id",
                fragment.playingStyleData?.graphConfig?.helpVideo
            )
            intent.putExtra("video_seek_seconds", 0)
            fragment.startActivity(intent)
            fragment.insightsCardActionEvent(viewBinding.tvPlayingStyle, "video")
        }
    }


// The share, info and video click handlers for the batting insight cards, and the state they read
// and write.







    fun setTypesOfRunsData() {
        // The !! throws if the view has been destroyed. The marker shows each bar's label when the
        // bar is tapped.
        binding?.chartTypesOfRuns!!.setDrawMarkers(true)
        val wormMarkerView = WormMarkerView(context)
        wormMarkerView.setChartView(binding?.chartTypesOfRuns)
        binding?.chartTypesOfRuns!!.setMarker(wormMarkerView)

        // Bowling type names for the spinner
        val bowlingTypeNames = typesOfRunsData?.typesOfRunsGraphData?.filter {
            !it.bowlingTypeId.isNullOrBlank()
        }?.distinctBy { it.bowlingTypeId }?.map { it.bowlingTypeName.toString() }?.toMutableList()
        bowlingTypeNames?.add(0, getString(R.string.all_bowling_type))
        binding?.apply {
            binding?.spinnerTypesOfRunsBowlingType?.let {
                setSpinnerAdapter(
                    it, bowlingTypeNames, 0
                )
            }

        }

        // This row sums every bowler type and is shown first. Its id "-1" is not blank, so the
        // spinner's position lookup also finds it.
        val totalRuns =
            BatsmanTypeOfRunsGraph("-1", "All Bowlers", "All", 0, 0, 0, 0, 0, 0, 0, 0)
        typesOfRunsData?.typesOfRunsGraphData!!.let {
            for (i in 0 until it.size) {
                // Each count is read with !!, so a null count in any row throws.
                totalRuns.dotBalls = totalRuns.dotBalls?.plus(it[i].dotBalls!!)
                totalRuns.total1s = totalRuns.total1s?.plus(it[i].total1s!!)
                totalRuns.total2s = totalRuns.total2s?.plus(it[i].total2s!!)
                totalRuns.total3s = totalRuns.total3s?.plus(it[i].total3s!!)
                totalRuns.total4s = totalRuns.total4s?.plus(it[i].total4s!!)
                totalRuns.total6s = totalRuns.total6s?.plus(it[i].total6s!!)
                totalRuns.totalRuns = totalRuns.totalRuns?.plus(it[i].totalRuns!!)
                totalRuns.totalBalls = totalRuns.totalBalls?.plus(it[i].totalBalls!!)
            }
            // Dot balls are a share of balls faced: 4 dots in 10 balls gives 40%. Each count of 0
            // gives 0% without dividing.
            totalRuns.dotBallsPer = if (totalRuns.dotBalls != 0) {
                ((totalRuns.dotBalls!!.toFloat() / totalRuns.totalBalls!!) * 100f)
            } else
                0.0f
            // Run types are shares of runs, weighted by their value. For example, 2 fours in 20
            // runs gives 2 × 4 / 20 × 100 = 40%.
            totalRuns.total1sPer = if (totalRuns.total1s != 0) {
                ((totalRuns.total1s!!.toFloat() / totalRuns.totalRuns!!) * 100f)
            } else
                0.0f
            totalRuns.total2sPer = if (totalRuns.total2s != 0) {
                (((totalRuns.total2s!!.times(2)).toFloat() / totalRuns.totalRuns!!) * 100f)
            } else
                0.0f
            totalRuns.total3sPer = if (totalRuns.total3s != 0) {
                (((totalRuns.total3s!!.times(3)).toFloat() / totalRuns.totalRuns!!) * 100f)
            } else
                0.0f
            totalRuns.total4sPer = if (totalRuns.total4s != 0) {
                (((totalRuns.total4s!!.times(4)).toFloat() / totalRuns.totalRuns!!) * 100f)
            } else
                0.0f
            totalRuns.total6sPer = if (totalRuns.total6s != 0) {
                (((totalRuns.total6s!!.times(6)).toFloat() / totalRuns.totalRuns!!) * 100f)
            } else
                0.0f

            // The row is added to the stored response list itself, so index 0 is the combined row
            // for both the first chart and the spinner's position 0.
            it.add(0, totalRuns)
            setTypesOfRunsDataToChart(it[0])
            binding?.chartTypesOfRuns?.visibility = View.VISIBLE
            binding?.chartTypesOfRuns?.xAxis?.valueFormatter = RunsTypeAxisValueFormatter()
        }
    }


    /**
     * Fills the wagon wheel from wagonWheelData. It shows an empty state when the list is null or
     * empty, or when no row has a drawable angle or percentage.
     */
    fun setWagonWheelPlayerData() {

        // Bowling type names follow the same filtering and order that the spinner listener uses to
        // map positions back to ids.
        if (wagonWheelData?.wagonWheelGraphData.isNullOrEmpty().not()) {

            // Bowling type names for the spinner
            val bowlingTypeNames = wagonWheelData?.wagonWheelGraphData!!.filter {
                !it.bowlingTypeId.isNullOrBlank()
            }.distinctBy { it.bowlingTypeId }.map { "${it.bowlingTypeName}" }.toMutableList()
            bowlingTypeNames.add(0, getString(R.string.all_bowling_type))

            binding?.spinnerWagonBowlingType?.let {
                setSpinnerAdapter(
                    it, bowlingTypeNames, 0
                )
            }

            // Despite its name, this becomes true once any row has something to draw. A row whose
            // degrees and percentage are both "0" is passed over, and the first row with a
            // non-empty degrees or percentage sets it. wagonDegrees is read with !!, so a null
            // throws.
            var isWagonDataEmpty = false
            for (i in 0 until wagonWheelData?.wagonWheelGraphData!!.size) {
                if (wagonWheelData?.wagonWheelGraphData!![i].wagonDegrees!!.equals("0", true)
                    && wagonWheelData?.wagonWheelGraphData!![i].wagonPercentage!!.equals(
                        "0",
                        true
                    )
                ) {
                    //do nothing
                } else if (Utils.isEmptyString(wagonWheelData?.wagonWheelGraphData!![i].wagonDegrees)
                        .not() || Utils.isEmptyString(wagonWheelData?.wagonWheelGraphData!![i].wagonPercentage)
                        .not()
                ) {
                    isWagonDataEmpty = true
                    break
                }
            }

            binding?.apply {
                if (isWagonDataEmpty) {
                    if (isAdded) {

                        rawWagonWheel.layEmptyView.visibility = View.GONE
                        cardWagonWheel.visibility = View.VISIBLE
                        setWagonLegends()
                        // -1 draws every row without a run filter. It is drawn again after 500 ms,
                        // the same delay that setWagonFieldPosition uses before setting the
                        // batsman side on the ground.
                        setWagonWheelData(-1)
                        setWagonFieldPosition()
                        Handler().postDelayed({
                            setWagonWheelData(-1)
                        }, 500)




                        // The reset link redraws all shots and drops any legend run filter.
                        rawWagonWheel.tvWagonWheelReset.setOnClickListener {
                            setWagonWheelData(-1)
                        }
                    }
                } else {

                    rawWagonWheel.layEmptyView.visibility = View.VISIBLE
                    rawWagonWheel.ivGround.setDrawDataAll(ArrayList())
                    rawWagonWheel.recycleWagonLegend.visibility = View.GONE
                    rawWagonWheel.ivGround.clearWagonData()
                    rawWagonWheel.rtlWagonNote.visibility = View.GONE
                }

                ivShareWagonWheel.visibility = View.VISIBLE
            }
        } else {
            binding?.apply {

                rawWagonWheel.layEmptyView.visibility = View.VISIBLE
                rawWagonWheel.ivGround.setDrawDataAll(ArrayList())
                rawWagonWheel.recycleWagonLegend.visibility = View.GONE
                rawWagonWheel.ivGround.clearWagonData()
                ivShareWagonWheel.visibility = View.INVISIBLE
                rawWagonWheel.rtlWagonNote.visibility = View.GONE

            }
        }

        // rootView is the top of the view hierarchy rather than the card layout, so that whole
        // view is the source of the blur.
        if (isUserPro.not()) binding?.layWagonWheelData?.rootView?.let {
            setLockView(
                it,
                binding?.viewWagonWheelLock,
                wagonWheelData?.graphConfig
            )
        }
    }




    //endregion

    //region FILTER
    fun onWagonWheelFilterApplied() {
        // Runs only while the wagon wheel is visible. A position below 0, meaning no selection
        // because several ids were stored, keeps the fragment's stored string. Position 0 means
        // all (null), and other positions index the host list minus one: with ball types [Leather,
        // Tennis], position 2 gives Tennis's id.
        binding.apply {
            if (this != null && rawWagonWheel.root.isVisible) {
                val ballType = if (spinnerWagonBallType.selectedItemPosition < 0) {
                    this@BattingInsightsFragment.ballType
                } else if (spinnerWagonBallType.selectedItemPosition != 0) {
                    (activity as PlayerInsighsActivity).ballTypes[spinnerWagonBallType.selectedItemPosition - 1]?.id
                } else {
                    null
                }

                // Match types have no "all" entry, so the position indexes the host list directly.
                val matchInning = if (spinnerWagonMatchType.selectedItemPosition < 0) {
                    this@BattingInsightsFragment.matchInning
                } else {
                    (activity as PlayerInsighsActivity).matchTypes[spinnerWagonMatchType.selectedItemPosition]?.id
                }

                val overs = if (spinnerWagonOvers.selectedItemPosition < 0) {
                    this@BattingInsightsFragment.overs
                } else if (spinnerWagonOvers.selectedItemPosition != 0) {
                    (activity as PlayerInsighsActivity).overs[spinnerWagonOvers.selectedItemPosition - 1]?.id
                } else {
                    null
                }

                getBattingWagonWheelData(ballType, matchInning, overs)
            }
        }
    }

    /**
     * Same mapping as the wagon wheel. It runs only while the batting position section is visible,
     * and its request is throttled to one every 1500 ms.
     */
    fun onBattingPositionFilterApplied() {
        binding.apply {
            if (this != null && lnrBattingPosition.isVisible) {
                val matchInning = if (spinnerBattingPositionMatchType.selectedItemPosition < 0) {
                    this@BattingInsightsFragment.matchInning
                } else {
                    (activity as PlayerInsighsActivity).matchTypes[spinnerBattingPositionMatchType.selectedItemPosition]?.id
                }

                val overs = if (spinnerBattingPositionOvers.selectedItemPosition < 0) {
                    this@BattingInsightsFragment.overs
                } else if (spinnerBattingPositionOvers.selectedItemPosition != 0) {
                    (activity as PlayerInsighsActivity).overs[spinnerBattingPositionOvers.selectedItemPosition - 1]?.id
                } else {
                    null
                }

                getBattingPositionData(matchInning, overs)
            }
        }
    }

    //endregion






    fun onPerformanceByMatchInningFilterApplied() {
        // Same mapping for the performance-by-match-innings card, run only while that section is
        // visible.
        val binding = binding
        if (binding != null && binding.lnrPerformanceByMatchInning.visibility == View.VISIBLE) {
            val matchInning = if (binding.spinnerPerformanceByMatchInningMatchType.selectedItemPosition < 0) {
                matchInning
            } else {
                (activity as PlayerInsighsActivity).matchTypes[binding.spinnerPerformanceByMatchInningMatchType.selectedItemPosition]?.id
            }
            val over = if (binding.spinnerPerformanceByMatchInningOvers.selectedItemPosition < 0) {
                overs
            } else {
                if (binding.spinnerPerformanceByMatchInningOvers.selectedItemPosition == 0) {
                    null
                } else {
                    (activity as PlayerInsighsActivity).overs[binding.spinnerPerformanceByMatchInningOvers.selectedItemPosition - 1]?.id
                }
            }
            getPlayerPerformanceByMatchInningBatting(matchInning, over)
        }
    }

    /**
     * Opens the plan screen, tagged as coming from player insights and with the flag that skips
     * its first screen.
     */
    fun openBottomSheetForBecomePro() {
        val intent = Intent(activity, ActivityChooseProPlan::class.java)
        intent.putExtra("pro_from_tag", "PLAYER_INSIGHTS_NUDGE")
        intent.putExtra("is_skip_screen", true)
        startActivity(intent)
    }

    /**
     * Returns without an overlay when the fragment is detached, the user is pro, or the config
     * says the card is unlocked (isLocked 0). A null config still locks. The overlay's background
     * is a blur of bgView with radius 30.
     */
    fun setLockView(bgView: View, overlayView: RawLockInsightCardOverlayBinding?, graphConfig: GraphConfig?) {
        if (!isAdded || isUserPro || (graphConfig != null && graphConfig.isLocked == 0))
            return
        val drawable = BlurDrawable(bgView, 30)
        overlayView?.root?.background = drawable
        overlayView?.root?.let {
            Utils.animateVisible(it)
        }

        // The message and button appear only when their texts are non-empty, and both are rendered
        // from HTML.
        overlayView?.tvLockMessage?.visibility = if (!graphConfig?.lockText.isNullOrEmpty()) View.VISIBLE else View.GONE
        overlayView?.tvLockAction?.visibility = if (!graphConfig?.lockButtonText.isNullOrEmpty()) View.VISIBLE else View.GONE
        overlayView?.tvLockMessage?.text = Html.fromHtml(graphConfig?.lockText ?: "")
        overlayView?.tvLockAction?.text = Html.fromHtml(graphConfig?.lockButtonText ?: "")
    }

    /**
     * The stored flag is set before the hint is shown, so the hint appears once per install even
     * if showing it fails.
     */
    fun showVideoToolTip() {
        if (PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getBoolean("key_insights_video_help", false)) {
            return
        } else {
            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putBoolean("key_insights_video_help", true)
        }
        Utils.showToolTip(activity, binding?.ivVideoWagonWheel, getString(R.string.info_text_for_insight_video), null)
    }

    /**
     * Rebuilds the innings labels. The emptiness check after clear always passes, so the list is
     * always refilled. A set match filter without "2", such as "1", gives three labels; a blank
     * value, "2" or "1,2" gives five.
     */
    fun setTotalInningsFilterList() {
        totalInningsFilterList?.clear()
        if (totalInningsFilterList.isNullOrEmpty()) {
            totalInningsFilterList = arrayListOf("All Innings")
            totalInningsFilterList?.add("1st Innings")
            totalInningsFilterList?.add("2nd Innings")
            // 3rd and 4th innings are skipped when a match inning filter is set without "2"
            if (!Utils.isEmptyString(matchInning)) {
                if (!matchInning!!.contains("2"))
                    return
            }

            totalInningsFilterList?.add("3rd Innings")
            totalInningsFilterList?.add("4th Innings")
        }
    }
    /**
     * Adds a player link built from the player id and name, with spaces turned into hyphens, so id
     * 42 "A B" ends in "42/A-B". It is followed by the batting anchor. Each call appends again, so
     * shareText has to be set fresh before each call, as the share handlers do.
     */
    fun addDeepLink() {
        var myUrl = "https://sports-app.example/player-insight/"
        myUrl += "${playerId.toString()}/${(activity as PlayerInsighsActivity).playerInsights.name.replace(" ", "-")}"
        shareText = (shareText ?: "") + " ${getString(R.string.deep_link_common, myUrl)}#batting"
    }

    /**
     * false hides every info, share and video icon so that a captured card omits them; true
     * restores them.
     */
    fun setShareViewVisibility(isShow: Boolean) {
        binding?.let {
            it.ivInfoPerformanceAgainst.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivSharePerformanceAgainst.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivInfoPerformanceAgainstBowlingType.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivSharePerformanceAgainstBowlingType.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivVideoPerformanceAgainst.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivVideoPerformanceAgainstBowlingType.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivInfoTopFivePartnerShip.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivShareTopFivePartnerShip.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivInfoPerformanceByMatchInning.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivSharePerformanceByMatchInning.visibility = if (isShow) View.VISIBLE else View.GONE
            // This replaces the plain assignment made above for the same icon, so the bowling type
            // video icon also needs a help video.
            it.ivVideoPerformanceAgainstBowlingType.visibility = if (!performanceAgainstBowlingTypeModel?.graphConfig?.helpVideo.isNullOrBlank() && isShow)
                View.VISIBLE else View.GONE

            if (!isShow) {
                it.ivInfoCurrentForm.visibility = View.GONE
                it.ivShareCurrentForm.visibility = View.GONE

                it.ivInfoPlayingStyle.visibility = View.GONE
                it.ivSharePlayingStyle.visibility = View.GONE

                it.ivInfoOutType.visibility = View.GONE
                it.ivShareOutType.visibility = View.GONE

                it.ivInfoBattingPosition.visibility = View.GONE
                it.ivShareBattingPosition.visibility = View.GONE

                it.ivInfoTypesOfRuns.visibility = View.GONE
                it.ivShareTypesOfRuns.visibility = View.GONE

                it.ivShareStat.visibility = View.GONE
                it.ivShareWagonWheel.visibility = View.GONE

                it.ivVideoCurrentForm.visibility = View.GONE
                it.ivVideoPlayingStyle.visibility = View.GONE
                it.ivVideoOutType.visibility = View.GONE
                it.ivVideoBattingPosition.visibility = View.GONE
                it.ivVideoTypesOfRuns.visibility = View.GONE
                it.ivVideoStat.visibility = View.GONE
                it.ivVideoWagonWheel.visibility = View.GONE

            } else {
                it.ivInfoCurrentForm.visibility = View.VISIBLE
                it.ivShareCurrentForm.visibility = View.VISIBLE

                it.ivInfoPlayingStyle.visibility = View.VISIBLE
                it.ivSharePlayingStyle.visibility = View.VISIBLE

                it.ivInfoOutType.visibility = View.VISIBLE
                it.ivShareOutType.visibility = View.VISIBLE

                it.ivInfoBattingPosition.visibility = View.VISIBLE
                it.ivShareBattingPosition.visibility = View.VISIBLE

                it.ivInfoTypesOfRuns.visibility = View.VISIBLE
                it.ivShareTypesOfRuns.visibility = View.VISIBLE

                it.ivShareStat.visibility = View.VISIBLE
                it.ivShareWagonWheel.visibility = View.VISIBLE

                // When restored, each video icon appears only if its card's config has a help
                // video.
                it.ivVideoCurrentForm.visibility = if (!currentFormData?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                it.ivVideoPlayingStyle.visibility = if (!playingStyleData?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                it.ivVideoWagonWheel.visibility = if (!wagonWheelData?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                it.ivVideoTypesOfRuns.visibility = if (!typesOfRunsData?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                it.ivVideoBattingPosition.visibility = if (!battingPositionData?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                it.ivVideoOutType.visibility = if (!outTypeData?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                it.ivVideoStat.visibility = if (!overAllStatsData?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            }
        }
    }

    // Shows a view tagged 1 once it is fully inside its visible bounds, then clears the tag
    fun isViewVisible(view: View?): Boolean {
        // getLocalVisibleRect is false when no part of the view is on screen. The tag must be an
        // Int, because any other tag type throws here. Example: a 300 px view with 200 px showing
        // fails; once all 300 px show, it passes, its tag becomes 0 and later calls fail.
        val scrollBounds = Rect()
        if (view != null && view.getLocalVisibleRect(scrollBounds) && view.tag != null) {
            if (view.tag as Int == 1 && scrollBounds.height() >= view.height) {
                view.tag = 0
                view.visibility = View.VISIBLE
                return true
            }
        }
        return false
    }

    fun initControls() {
        // A guest user is never pro; otherwise the current user's isPro flag of 1 decides.
        isUserPro = if (!NorviRex.getApp().isGuestUser)
            NorviRex.getApp().currentUser.isPro == 1
        else false
        // The overall stats grid has 3 columns with dp_12 spacing, including the outer edges.
        binding?.rvStates?.layoutManager = GridLayoutManager(requireActivity(), 3)
        val deviceDensity = resources.getDimensionPixelSize(R.dimen.dp_12)
        binding?.rvStates?.addItemDecoration(
            GridSpacingItemDecoration(3, deviceDensity, true, 0)
        )
        binding?.lnrInsightData?.visibility = View.GONE
        val mDividerItemDecoration = DividerItemDecoration(
            requireActivity(),
            DividerItemDecoration.VERTICAL
        )
        val drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.divider)
        mDividerItemDecoration.setDrawable(drawable!!)

        // This font is used by the chart axes, the no-data text and the tooltips, so it is loaded
        // before any chart setup.
        tfRegular =
            Typeface.createFromAsset(
                requireActivity().assets,
                getString(R.string.font_sourcesans_pro_regular)
            )

        binding?.rvStates?.isNestedScrollingEnabled = false
        binding?.rvLastMatches?.isNestedScrollingEnabled = false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Resets the icon that was turned green and forgets it, so the next tooltip starts clean.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView) {
        infoView?.let {
            it.setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    override fun onTooltipShown(view: Tooltip.TooltipView) {
        infoView?.setImageResource(R.drawable.ic_help_green_18)
    }

    /**
     * An image icon is recorded even when msg is null, but no tooltip is shown then. The tooltip
     * sits below the anchor, closes on any touch and consumes that touch; it is stored so that
     * scrolling can dismiss it. requireActivity throws if the fragment is detached.
     */
    fun showToolTip(view: View, msg: String?, autoHideDuration: Long) {
        if (view is SquaredImageView)
            infoView = view
        if (msg == null)
            return
        val toolTip =
            Tooltip.Builder(101).withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration)
                .fitToScreen(true)
                .text(msg).withOverlay(false)
                .withCallback(this)
                .withArrow(true).typeface(tfRegular).build()

        tooltip = Tooltip.make(
            requireActivity(),
            toolTip
        )
        tooltip?.show()
    }

    /** The tooltip shown last; scrolling closes it while the filter bar is on screen. */
    var tooltip: Tooltip.TooltipView? = null

    /** With a filter applied, only the quick stats block is shared or saved. */
    val isForFilter: Boolean
        get() = ((activity as? PlayerInsighsActivity)?.filterCount ?: 0) > 0

    /**
     * How this page was opened, from its arguments: the player's role and the screen it came
     * from. Null when the page was given no arguments.
     */
    val args: InsightsPageArgs?
        get() = arguments?.let { InsightsPageArgs(it.getString("player_role"), it.getString("is_from")) }

    /**
     * Holds the two argument strings read by the args getter.
     */
    class InsightsPageArgs(val playerRole: String?, val isFrom: String?)

    /** What the year-by-year card shows now: its graph or its list. */
    val selectedStatsYearByYearView: Int
        get() = if (binding?.lnrStatsYearByYearGraph?.visibility == View.VISIBLE) INS_VIEW_GRAPH else INS_VIEW_LIST

    /** Switches the year-by-year card between its list and its graph. */
    fun playerStatsYearByYearView() {
        binding?.let {
            val showGraph = it.hsvStatsYearByYear.visibility == View.VISIBLE
            it.lnrStatsYearByYearGraph.visibility = if (showGraph) View.VISIBLE else View.GONE
            it.hsvStatsYearByYear.visibility = if (showGraph) View.GONE else View.VISIBLE
        }
    }

    /** Draws one series of the year-by-year graph; the spinner lists the series in the same order. */
    fun setStatsYearByYearChartData(position: Int) {
        // A position beyond the built series returns without drawing. The graph keeps at least 6 x
        // units visible.
        val entries = statYearByYearChartDataList.getOrNull(position) ?: return
        binding?.let {
            it.tvStatsYearByYearGraphYAxis.text = it.spinnerStatsYearByYearGraph.selectedItem?.toString()
            setBarDataSet(entries, ContextCompat.getColor(requireActivity(), R.color.color_1), it.chartStatsYearByYearGraph, 6f)
            it.chartStatsYearByYearGraph.visibility = View.VISIBLE
        }
    }

    /** Shows a sort popup with its most and least lists; adapters given replace the lists' ones. */
    fun setPopupListItem(
        popup: LinearLayout,
        higherList: RecyclerView,
        lowerList: RecyclerView,
        higherAdapter: RecyclerView.Adapter<*>?,
        lowerAdapter: RecyclerView.Adapter<*>?
    ) {
        higherAdapter?.let { higherList.adapter = it }
        lowerAdapter?.let { lowerList.adapter = it }
        popup.visibility = View.VISIBLE
    }

    /** The help text of a card, by its name in insightsDetails, as a tooltip on the info icon. */
    fun displayCustomTooltip(view: View, insightsDetails: Map<String, Int>, insightsName: String) {
        // The map's values are string resource ids, so a card name missing from the map returns
        // without a tooltip.
        val text = insightsDetails[insightsName] ?: return
        showToolTip(view, getString(text), 3500)
    }

    /** Plays a card's help video, the one its graph config names; cards without one play nothing. */
    fun showInsightsVideo(fragmentPosition: Int, insightsName: String) {
        // Names that have no branch here, such as INSIGHTS_PERFORMANCE_AGAINST_BOWLERS, give null,
        // and the method returns without opening anything.
        val graphConfig = when (insightsName) {
            PlayerInsightsUtils.INSIGHTS_CURRENT_FORM -> currentFormData?.graphConfig
            PlayerInsightsUtils.INSIGHTS_PLAYING_STYLE -> playingStyleData?.graphConfig
            PlayerInsightsUtils.INSIGHTS_SHOT_ANALYSIS -> shotAnalysisData?.graphConfig
            PlayerInsightsUtils.INSIGHTS_OUT_TYPE -> outTypeData?.graphConfig
            PlayerInsightsUtils.INSIGHTS_BATTING_POSITION -> battingPositionData?.graphConfig
            PlayerInsightsUtils.INSIGHTS_STATS -> overAllStatsData?.graphConfig
            PlayerInsightsUtils.INSIGHTS_TYPE_OF_RUNS -> typesOfRunsData?.graphConfig
            PlayerInsightsUtils.INSIGHTS_WAGON_WHEEL -> wagonWheelData?.graphConfig
            PlayerInsightsUtils.INSIGHTS_PERFORMANCE_AGAINST_BOWLERSTYPE -> performanceAgainstBowlingTypeModel?.graphConfig
            PlayerInsightsUtils.INSIGHTS_PERFORMANCE_BY_MATCH_IN_INNINGS -> performanceByMatchInningsGraphConfig
            PlayerInsightsUtils.INSIGHTS_STATS_YEAR_BY_YEAR -> yearByYearStatsModel?.graphConfig
            else -> null
        }
        if (Utils.isEmptyString(graphConfig?.helpVideo)) return
        startActivity(
            Intent(activity, VideoYouTubePlayerActivity::class.java)
                .putExtra("extra_video_id", graphConfig?.helpVideo)
                .putExtra("video_seek_seconds", 0)
        )
    }

    /** The summary of the shot analysis side shown: its first shot and the runs it brought. */
    fun addShotAnalysisGraphData(shot: ShotType?) {
        // For example, a shot named "Cover Drive" with 24 runs shows "Cover Drive : 24 Runs"; a
        // null shot clears the text.
        binding?.tvShotAnalysisInfo?.text = shot?.let { "${it.shotName} : ${it.runs} Runs" } ?: ""
    }

    /**
     * Zoom and scaling are off, with taps highlighting whole bars. For pro users the chart starts
     * invisible with tag 1, so onLayoutChanged shows and animates it once it is fully on screen.
     */
    fun initBarChart(chart: BarChart?) {
        chart!!.setDrawGridBackground(false)
        chart.description.isEnabled = false
        chart.setDrawBorders(false)
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        chart.setDoubleTapToZoomEnabled(false)
        chart.setHighlightFullBarEnabled(true)
        chart.setDrawMarkers(true)
        chart.setHighlightPerTapEnabled(true)
        chart.setTouchEnabled(true)

        chart.xAxis.apply {
            setXAxisProperty(this)
        }

        chart.axisLeft.apply {
            setYAxisProperty(this)
        }

        chart.axisRight.isEnabled = false
        chart.legend.isEnabled = false
        chart.setExtraBottomOffset(5f)

        chart.tag = 1
        if (isUserPro) {
            chart.visibility = View.INVISIBLE
        }
        setNoChartMassage(chart)
    }


    /**
     * Unlike the bar charts, dragging is enabled here; scaling and pinch zoom stay off.
     */
    fun initPlayingStyleChart() {
        binding?.let {
            it.chartPlayingStyle.apply {
                setDrawGridBackground(false)
                description.isEnabled = false
                setDrawBorders(false)

                setTouchEnabled(true)
                isDragEnabled = true
                setScaleEnabled(false)
                setPinchZoom(false)
                isDoubleTapToZoomEnabled = false

                xAxis.apply {
                    setXAxisProperty(this)
                }
                axisLeft.apply {
                    setYAxisProperty(this)
                }
                // only the left axis is used
                axisRight.isEnabled = false
                legend.isEnabled = false
                extraBottomOffset = 5f

                tag = 1
            }
            // Pro users see this chart only after isViewVisible reveals it by its tag.
            if (isUserPro) {
                it.chartPlayingStyle.visibility = View.INVISIBLE
            }
            setNoChartMassage(it.chartPlayingStyle)
        }
    }

    /**
     * set no data available message and font
     */
    fun setNoChartMassage(chart: Chart<*>) {
        // The info paint draws the chart's no-data message, at 16 dp.
        val paint = chart.getPaint(Chart.PAINT_INFO)
        paint.textSize = dipToPixels(16f)
        paint.color = requireContext().resources.getColor(R.color.color_72797f)
        paint.typeface = tfRegular
    }

    /**
     * For example, 16 dp on a screen of density 2.0 is 32 px.
     */
    fun dipToPixels(dipValue: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dipValue,
            resources.displayMetrics
        )
    }

    /**
     * set Y axis property
     */
    fun setYAxisProperty(leftAxis: YAxis) {
        // The axis starts at 0 with a step of 1, so labels never show fractions such as 0.5. Up to
        // 8 labels are asked for without forcing the count, and 15% headroom is left above the
        // tallest value.
        leftAxis.apply {
            typeface = tfRegular
            setLabelCount(8, false)
            textSize = 12f
            position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            spaceTop = 15f
            gridColor = requireContext().resources.getColor(R.color.dark_gray)
            setDrawGridLines(true)
            textColor = requireContext().resources.getColor(R.color.color_72797f)
            axisMinimum = 0f
            granularity = 1f
            axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
            setDrawAxisLine(true)
        }
    }

    /**
     * set x axis property
     */
    fun setXAxisProperty(xAxis: XAxis) {
        // Labels sit below the chart with a step of 1 and no vertical grid lines.
        xAxis.apply {
            typeface = tfRegular
            textSize = 12f
            granularity = 1f
            position = XAxis.XAxisPosition.BOTTOM
            textColor = requireContext().resources.getColor(R.color.color_72797f)
            axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
            setDrawAxisLine(true)
            setDrawGridLines(false)
        }
    }

    /**
     * init pie chart
     */
    fun initPieChart(chart: PieChart?) {
        // Percent values are drawn instead of raw counts. The built-in legend and slice labels are
        // off, because setCustomLegend builds its own table.
        chart!!.description.isEnabled = false
        chart.setDrawHoleEnabled(false)
        chart.rotationAngle = 0f

        chart.setHighlightPerTapEnabled(true)

        chart.setUsePercentValues(true)

        chart.legend.apply {
            verticalAlignment = Legend.LegendVerticalAlignment.CENTER
            horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
            orientation = Legend.LegendOrientation.VERTICAL
            textColor = requireContext().resources.getColor(R.color.white)
            typeface = tfRegular
            textSize = 14f
            setDrawInside(false)
            isEnabled = false
        }
        chart.setEntryLabelColor(requireContext().resources.getColor(R.color.pie_text))
        chart.setEntryLabelTypeface(tfRegular)
        chart.setEntryLabelTextSize(12f)

        chart.isRotationEnabled = false
        chart.setDrawEntryLabels(false)

        chart.tag = 1
        if (isUserPro) chart.visibility = View.INVISIBLE
        setNoChartMassage(chart)
            }

    /**
     * Reads the legend the chart built when its data was set, so it must run after the data is
     * assigned, as in setOutTypeData. Each row layout needs a LinearLayout swatch at child 0 and a
     * TextView at child 1, or the casts throw.
     */
    fun setCustomLegend(tableLayout: TableLayout?, pieChart: PieChart) {
        val legend = pieChart.legend

        tableLayout!!.removeAllViews()

        tableLayout.visibility = View.VISIBLE

        val legendColors = legend.colors
        // the last legend entry gets no row
        val len = legend.colors.size - 1

        for (i in 0 until len) {
            val tableRow =
                layoutInflater.inflate(R.layout.table_row_legend, tableLayout, false) as TableRow
            tableLayout.addView(tableRow)
            val colorView = (tableRow.getChildAt(0) as LinearLayout)
            val labelTextView = (tableRow.getChildAt(1) as TextView)

            colorView.setBackgroundColor(legendColors[i])
            labelTextView.text = legend.labels[i]
            labelTextView.isSelected = true
        }
    }

   /**
    * Spinner positions 0 to 4 map to the all, one, two, three and four lists, in the same order as
    * setTotalInningsFilterList. Any other position falls back to all.
    */
   fun setPlayingStyleData() {
        binding?.let {
            val markerViewWorm = WormMarkerView(context)
            markerViewWorm.chartView = it.chartPlayingStyle // For bounds control
            it.chartPlayingStyle.marker = markerViewWorm
            val list =
                when (it.spinnerPlayingStyleInnings.selectedItemPosition) {
                    0 ->
                        playingStyleData?.playingStyleGraphData?.all
                    1 -> playingStyleData?.playingStyleGraphData?.one
                    2 -> playingStyleData?.playingStyleGraphData?.two
                    3 -> playingStyleData?.playingStyleGraphData?.three
                    4 -> playingStyleData?.playingStyleGraphData?.four
                    else ->
                        playingStyleData?.playingStyleGraphData?.all
                }

            if (list != null && list.isNotEmpty()) {
                var values = ArrayList<Entry>()

                for (i in list.indices) {
                    Entry(
                        list[i].ball.toFloat(),
                        list[i].cruns.toFloat(),
                        list[i].cruns.toString() + "(" + list[i].ball + ")"
                    ).apply {
                        this.icon = resources.getDrawable(R.drawable.chart_dots)
                    }

                    // x comes from ball and y from cruns, and the label rounds both. For example,
                    // cruns 23.6 at ball 17 gives "24(17)".
                    values.add(
                        Entry(
                            list[i].ball.toFloat(),
                            list[i].cruns.toFloat(),
                            resources.getDrawable(R.drawable.chart_dots),
                            Math.round(list[i].cruns).toString() + "(" + Math.round(list[i].ball) + ")"
                        )
                    )
                }

                // An existing chart keeps its first data set and gets new values. Otherwise a new
                // line set with an empty label is created.
                if (it.chartPlayingStyle.data != null &&
                    it.chartPlayingStyle.data.dataSetCount > 0
                ) {
                    val sXY =
                        it.chartPlayingStyle.data.getDataSetByIndex(0) as LineDataSet
                    sXY.values = values
                    it.chartPlayingStyle.data.notifyDataChanged()
                    it.chartPlayingStyle.notifyDataSetChanged()
                } else {
                    // define colors
                    val colorAvg = Color.parseColor("#d68A0E")
                    val avg = this.getLineDataSet(values, "", colorAvg)
                    val dataSetLine: ArrayList<ILineDataSet> = ArrayList()
                    dataSetLine.add(avg)
                    val lineData = LineData(dataSetLine)
                    it.chartPlayingStyle.data = lineData
                    it.chartPlayingStyle.invalidate()
                }
                // Highlighting is switched on after either path, so taps show the marker.
                it.chartPlayingStyle.data.isHighlightEnabled = true
                if (isUserPro) {
                    it.chartPlayingStyle.animateXY(3000, 3000)
                }
            } else {
                // With no rows, clearing makes the chart draw its no-data message.
                it.chartPlayingStyle.clear()
            }
        }
    }

    /**
     * Values are hidden on the line; the points are black circles of radius 3 on a 2 px line in
     * the given colour.
     */
    fun getLineDataSet(
        valuesTeam: java.util.ArrayList<Entry>,
        team: String,
        color: Int
    ): LineDataSet {
        val lineDataSetTeam = LineDataSet(valuesTeam, team)
        lineDataSetTeam.setDrawValues(false)
        lineDataSetTeam.color = color
        lineDataSetTeam.circleColor = Color.BLACK
        lineDataSetTeam.lineWidth = 2f
        lineDataSetTeam.circleRadius = 3f
        lineDataSetTeam.setDrawCircles(true)
        return lineDataSetTeam
    }

    /**
     * Cancels pending requests by their enqueue names. isViewVisible has already cleared the tags
     * of cards that were requested, so a cancelled card is asked for again only after setData tags
     * it again.
     */
    override fun onStop() {
        super.onStop()
        // Cancel api calls
        ApiCallManager.cancelCall("get_player_batting_insights")
        ApiCallManager.cancelCall("getBattingCurrentForm")
        ApiCallManager.cancelCall("getPerformanceAgainstSpinVsPace")
        ApiCallManager.cancelCall("getPerformanceAgainstBowlingType")
        ApiCallManager.cancelCall("getBallWiseBoundaryPercentage")
        ApiCallManager.cancelCall("getBallWiseOutPercentage")
        ApiCallManager.cancelCall("getPlayerStatsYearByYearBatting")
        ApiCallManager.cancelCall("getBallWiseDotBall")
        ApiCallManager.cancelCall("getPlayerTopFivePartnership")
        ApiCallManager.cancelCall("getPlayerPartnershipBreakupDetails")
        ApiCallManager.cancelCall("getPlayerPerformanceByMatchInningBatting")
        ApiCallManager.cancelCall("getBattingPlayingStyleData")
        ApiCallManager.cancelCall("getBattingWagonWheelData")
        ApiCallManager.cancelCall("getBattingPositionData")

        ApiCallManager.cancelCall("getBattingTypesOfRunsData")
        ApiCallManager.cancelCall("getBattingOutTypes")
        ApiCallManager.cancelCall("getBattingShotsData")
        ApiCallManager.cancelCall("getBattingOverAllStats")
    }


// Batting insight cards for playerId. Each card is filled from its own API call, using the team,
// tournament, ball type, innings, overs, year, ground, opponent, pitch and other filter fields.

    /**
     * use for get Batting current form stats data
     */
    fun getBattingCurrentForm() {
        // Loads current form, then runs setFilters, checkRedirectToSpecificCard and
        // setTotalInningsFilterList whether the request succeeds or fails. These steps therefore
        // run once per setData, and the innings list is ready for the later playing style and
        // batting position responses.
        ApiCallManager.enqueue("getBattingCurrentForm",
            NorviRex.apiClient.getBattingCurrentForm(Utils.udid(activity),
                NorviRex.getApp().accessToken, playerId!!,
                teamId, tournamentId, ballType, matchInning, overs, year
                , groundId, opponentTeamId, otherFilterIds, pitchTypes),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err $err")
                        if (binding != null) {
                            binding?.cardCurrentForm?.visibility = View.GONE
                            binding?.lnrInsightData?.visibility = View.VISIBLE
                        }
                        setFilters()
                        checkRedirectToSpecificCard()
                        setTotalInningsFilterList()
                        return
                    }
                    gson = Gson()
                    val jsonObject = response?.jsonObject
                    Logger.d("getBattingCurrentForm $jsonObject")
                    // A null jsonObject becomes the string "null", which Gson parses to null.
                    currentFormData = gson.fromJson(jsonObject.toString(), BattingInsightsModel::class.java)
                    binding?.apply {
                        tvCurrentForm.text = currentFormData?.graphConfig?.name
                        ivVideoCurrentForm.visibility = if (currentFormData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        ivInfoCurrentForm.visibility = if (currentFormData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE

                        lnrInsightData.visibility = View.VISIBLE
                        val currentFormGraphData = currentFormData?.currentFormGraphData
                        if (currentFormGraphData.isNullOrEmpty()) {
                            cardCurrentForm.visibility = View.GONE
                        } else {
                            rvLastMatches.visibility = View.VISIBLE
                            cardCurrentForm.visibility = View.VISIBLE

                            lastMatchesAdapter = LastMatchesAdapter(R.layout.raw_last_matches, currentFormData?.currentFormGraphData, false)
                            rvLastMatches.adapter = lastMatchesAdapter

                            // The heading shows the row count, for example "5" for five innings.
                            tvCurrentFormInnings.text = getString(R.string.last_inning_count, currentFormData?.currentFormGraphData?.size.toString() + "")

                            // The "view all" link appears only with five or more recent innings.
                            if ((currentFormData?.currentFormGraphData?.size ?: 0) < 5) {
                                tvCurrentFormViewAll.visibility = View.GONE
                            } else {
                                tvCurrentFormViewAll.visibility = View.VISIBLE
                            }
                            setStatements(currentFormData?.statements, rvCurrentFormStatement, rawCurrentFormDivider, 0)
                        }

                        setFilters()
                        checkRedirectToSpecificCard()
                        setTotalInningsFilterList()

                        // Users who are not pro get the lock overlay, and pro users get a load
                        // event for this card.
                        if (!isUserPro) {
                            setLockView(layCurrentFormData, viewCurrentFormLock, currentFormData?.graphConfig)
                        } else {
                            insightsCardLoadEvent(tvCurrentForm)
                        }
                    }
                }
            })
    }

    /**
     * Returns true when the view is shown and some part of it lies within the screen bounds
     */
    fun isVisible(view: View?): Boolean {
        // Unlike isViewVisible, any overlap with the screen counts. isShown is false when the view
        // or any ancestor is hidden.
        if (view == null) return false
        if (!view.isShown) return false
        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)
        val screen = Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        return actualPosition.intersect(screen)
    }

    /**
     * use for get Batting playing style stats data
     */
    fun getBattingPlayingStyleData() {
        // On failure the whole playing style card is hidden.
        ApiCallManager.enqueue("getBattingPlayingStyleData",
            NorviRex.apiClient.getBattingPlayingStyleData(Utils.udid(activity),
                NorviRex.getApp().accessToken, playerId!!,
                teamId, tournamentId, ballType, matchInning, overs, year, groundId,
                opponentTeamId, otherFilterIds, pitchTypes),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err $err")
                        if (binding != null) {
                            binding?.cardPlayingStyle?.visibility = View.GONE
                        }
                        return
                    }

                    gson = Gson()
                    val jsonObject = response?.jsonObject
                    Logger.d("getBattingPlayingStyleData $jsonObject")
                    playingStyleData = gson.fromJson(jsonObject.toString(), BattingInsightsModel::class.java)
                    binding?.apply {
                        tvPlayingStyle.text = playingStyleData?.graphConfig?.name
                        ivVideoPlayingStyle.visibility = if (playingStyleData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        ivInfoPlayingStyle.visibility = if (playingStyleData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE

                        // An empty all-innings list clears the chart and hides its axis labels,
                        // share icon and statements.
                        if (playingStyleData?.playingStyleGraphData?.all.isNullOrEmpty()) {
                            chartPlayingStyle.clear()
                            tvPlayingStyleXAxis.visibility = View.GONE
                            tvPlayingStyleYAxis.visibility = View.GONE
                            ivSharePlayingStyle.visibility = View.INVISIBLE
                            rvPlayingStyleStatement.visibility = View.GONE
                            rawPlayingStyleDivider.root.visibility = View.GONE
                        } else {
                            // The chart is not drawn here directly; it is drawn by the innings
                            // spinner's selection listener through setPlayingStyleData.
                            setSpinnerAdapter(spinnerPlayingStyleInnings, totalInningsFilterList, 0)
                            lnrPlayingStyle.visibility = View.VISIBLE

                            tvPlayingStyleXAxis.visibility = View.VISIBLE
                            tvPlayingStyleYAxis.visibility = View.VISIBLE
                            tvPlayingStyleXAxis.text = playingStyleData?.graphConfig?.xAxisText
                            tvPlayingStyleYAxis.text = playingStyleData?.graphConfig?.yAxisText
                            ivVideoPlayingStyle.visibility = if (playingStyleData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                            setStatements(playingStyleData?.statements, rvPlayingStyleStatement, rawPlayingStyleDivider,playingStyleData?.statements?.size ?: 0)
                        }
                        if (!isUserPro) {
                            // The 500 ms delay lets the blur capture the card as drawn after this
                            // response, and it is skipped if the fragment has been detached
                            // meanwhile.
                            layPlayingStyleData.postDelayed({
                                if (isAdded) {
                                    setLockView(layPlayingStyleData, viewPlayingStyleLock, playingStyleData?.graphConfig)
                                }
                            }, 500)
                        }
                    }
                }
            })
    }




    /**
     * Loads shot data. If both the runs and outs lists are empty, it shows the empty view, and it
     * fills the grids from whichever list the radio group selects.
     */
    fun getBattingShotsData() {
        ApiCallManager.enqueue(
            "getBattingShotsData",
            NorviRex.apiClient.getBattingShotsData(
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
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    // On failure the card's data, share and info icons are hidden and the empty
                    // view is shown.
                    if (err != null) {
                        Logger.d("getBattingShotsData err $err")
                        binding?.lnrShotAnalysisData?.visibility = View.GONE
                        binding?.ivShareShotAnalysis?.visibility = View.GONE
                        binding?.ivInfoShotAnalysis?.visibility = View.GONE
                        binding?.emptyViewShotAnalysis?.root?.visibility = View.VISIBLE
                    } else {
                        gson = Gson()
                        val jsonObject = response?.jsonObject
                        Logger.d("getBattingShotsData $jsonObject")
                        shotAnalysisData =
                            gson.fromJson(jsonObject.toString(), BattingInsightsModel::class.java)

                        binding?.apply {
                            tvShotAnalysis.text = shotAnalysisData?.graphConfig?.name
                            ivVideoShotAnalysis.visibility =
                                if (!shotAnalysisData?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                            ivInfoShotAnalysis.visibility =
                                if (!shotAnalysisData?.graphConfig?.helpText.isNullOrBlank()) View.VISIBLE else View.GONE
                            if (shotAnalysisData?.shotRunsGraphData.isNullOrEmpty() && shotAnalysisData?.shotOutsGraphData.isNullOrEmpty()) {
                                lnrShotAnalysisData.visibility = View.GONE
                                emptyViewShotAnalysis.root.visibility = View.VISIBLE
                            } else {
                                lnrShotAnalysisData.visibility = View.VISIBLE
                                ivShareShotAnalysis.visibility = View.VISIBLE
                                if (radioShotAnalysisRuns.isChecked) {
                                    setShotsData(shotAnalysisData?.shotRunsGraphData)
                                } else {
                                    setShotsData(shotAnalysisData?.shotOutsGraphData)
                                }
                            }
                            if(!isUserPro){
                                setLockView(lnrShotAnalysisData,viewShotAnalysisLock,shotAnalysisData?.graphConfig)
                            }
                        }
                    }
                }
            })
    }

    @Throws(JSONException::class)
    fun setStatsYearByYearDataToChart(jsonObject: JSONObject) {
        // Builds one bar series per spinner entry from the raw response JSON and stores them in
        // statYearByYearChartDataList in spinner order.
        binding?.chartStatsYearByYearGraph?.setDrawMarkers(true)
        val mv: MarkerView = WormMarkerView(context)
        mv.setChartView(binding?.chartStatsYearByYearGraph)
        binding?.chartStatsYearByYearGraph?.marker = mv
        statYearByYearChartDataList.clear()

        val jsonArray = jsonObject.optJSONArray("graph_data")
        val spinnerYearByYearValues = mutableListOf<TitleValueModel>()
        val recentSearchType = object : TypeToken<ArrayList<TitleValueModel>>() {}.type
        spinnerYearByYearValues.add(TitleValueModel("Runs", "runs"))
        spinnerYearByYearValues.add(TitleValueModel("30s", "30s"))
        spinnerYearByYearValues.add(TitleValueModel("50s", "50s"))
        spinnerYearByYearValues.add(TitleValueModel("100s", "100s"))
        spinnerYearByYearValues.add(TitleValueModel("4s", "4s"))
        spinnerYearByYearValues.add(TitleValueModel("6s", "6s"))
        spinnerYearByYearValues.add(TitleValueModel("Average", "average"))
        spinnerYearByYearValues.add(TitleValueModel("Ducks", "ducks"))
        spinnerYearByYearValues.add(TitleValueModel("Highest Runs", "highest_runs"))

        if (jsonArray != null && jsonArray.length() > 0) {
            // The last array element is removed from the caller's JSON object before any bars are
            // built, matching the year-by-year sorts, which keep their last row out of the sort.
            jsonArray.remove(jsonArray.length() - 1)
            for (title in spinnerYearByYearValues) {
                val barEntries = ArrayList<BarEntry>()
                // x is the bar's index from 0. In y, "-" becomes "0", "*" is dropped and commas
                // are removed, so "123*" gives 123 and "1,024" gives 1024. The label keeps the raw
                // text, as in "Runs : 1,024".
                for (i in 0 until jsonArray.length()) {
                    val data = jsonArray.getJSONObject(i)
                    barEntries.add(
                        BarEntry(
                            (barEntries.size).toFloat(),
                            data.optString(title.value).replace("-", "0").replace("*", "")
                                .replace(",", "").toFloat(),
                            "${title.title} : ${data.optString(title.value)}"
                        )
                    )
                }
                statYearByYearChartDataList.add(barEntries)
            }
            binding?.apply {
                spinnerStatsYearByYearGraph?.let {
                    setSpinnerAdapter(
                        it,
                        spinnerYearByYearValues.map { value -> value.title }.toMutableList(),
                        0
                    )
                }


                // The x axis labels are the years of the model's graph rows.
                chartStatsYearByYearGraph?.xAxis?.valueFormatter =
                    CustomStringValueFormatter(
                        yearByYearStatsModel?.graphData?.take(
                            yearByYearStatsModel?.graphData?.size ?: 0
                        )?.map { it.year }?.let { ArrayList(it) }
                    )


            }
        }
    }

    /**
     * Shows up to six shots in the main grid and the rest in a collapsible grid. The show more
     * link appears only above six shots; for example, ten shots give six main and four extra.
     */
    fun setShotsData(shotRunsGraphData: List<ShotType>?) {
        binding?.apply {
            if (shotRunsGraphData.isNullOrEmpty()) {
                rvShotAnalysis.visibility = View.GONE
                rvShotAnalysisMore.visibility = View.GONE
                tvShowMore.visibility = View.GONE
                tvShotAnalysisInfo.visibility = View.GONE
                emptyViewShotAnalysis.root.visibility = View.VISIBLE
            } else {
                rvShotAnalysis.layoutManager = GridLayoutManager(activity, 2)
                rvShotAnalysisMore.layoutManager = GridLayoutManager(activity, 2)
                // The adapter's flag is true unless the host's batting hand equals the lhb string.
                val shotAnalysisAdapter =
                    ShotAnalysisInsightsAdapterKt(
                        R.layout.raw_shot_type_insights,
                        getShotsList(shotRunsGraphData, false).toMutableList(),
                        (activity as PlayerInsighsActivity).playerInsights?.battingHand != getString(
                            R.string.lhb
                        )
                    )
                rvShotAnalysis.adapter = shotAnalysisAdapter
                // The adapters show runs or wickets according to the radio buttons as they stand
                // when built.
                shotAnalysisAdapter.isDisplayRuns = radioShotAnalysisRuns.isChecked
                shotAnalysisAdapter.isDisplayWickets = radioShotAnalysisOuts.isChecked
                val shotAnalysisMoreAdapter =
                    ShotAnalysisInsightsAdapterKt(
                        R.layout.raw_shot_type_insights,
                        getShotsList(shotRunsGraphData, true).toMutableList(),
                        (activity as PlayerInsighsActivity).playerInsights?.battingHand != getString(
                            R.string.lhb
                        )
                    )
                rvShotAnalysisMore.adapter = shotAnalysisMoreAdapter
                shotAnalysisMoreAdapter.isDisplayRuns = radioShotAnalysisRuns.isChecked
                shotAnalysisMoreAdapter.isDisplayWickets = radioShotAnalysisOuts.isChecked
                emptyViewShotAnalysis.root.visibility = View.GONE
                rvShotAnalysis.visibility = View.VISIBLE
                rvShotAnalysisMore.visibility = View.GONE
                tvShotAnalysisInfo.visibility = View.VISIBLE
                tvShowMore.visibility =
                    if (shotRunsGraphData.size <= 6) View.GONE else View.VISIBLE
                tvShowMore.text = getString(R.string.show_more)
            }
        }
    }

    /**
     * Lists under seven go whole into both grids. Otherwise the main grid gets the first six and
     * the extra grid the rest: with ten shots, take(6) and takeLast(4).
     */
    fun getShotsList(
        shotRunsGraphData: List<ShotType>,
        isGetMore: Boolean
    ): List<ShotType> {
        return if (shotRunsGraphData.size < 7) {
            shotRunsGraphData
        } else if (isGetMore) {
            shotRunsGraphData.takeLast(shotRunsGraphData.size - 6)
        } else {
            shotRunsGraphData.take(6)
        }
    }


// Loads three batting insight charts for playerId. Each request sends the filter properties as
// they stand when the request is built.


    fun getBattingWagonWheelData(ballType: String?, matchInning: String?, overs: String?) {
        // The throttle uses elapsedRealtime, which is unaffected by clock changes. A call starting
        // at 10,000 ms blocks calls until 11,500 ms, so one at 11,200 is dropped and one at 11,600
        // runs, whether it comes from scrolling or a spinner.
        if (SystemClock.elapsedRealtime() - lastWagonWheelApiCallTime < 1_500L) {
            return
        }
        lastWagonWheelApiCallTime = SystemClock.elapsedRealtime()
        val call = NorviRex.apiClient.getBattingWagonWheelData(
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
        )
        ApiCallManager.enqueue("getBattingWagonWheelData", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                // On failure the wheel shows its empty state and the bowling type spinner's
                // selection is cleared.
                if (err != null) {
                    Logger.d("getBattingWagonWheelData err $err")

                    binding?.let {
                        it.rawWagonWheel.layEmptyView.visibility = View.VISIBLE
                        it.rawWagonWheel.ivGround.setDrawDataAll(ArrayList())
                        it.rawWagonWheel.recycleWagonLegend.visibility = View.GONE
                        it.rawWagonWheel.ivGround.clearWagonData()
                        it.ivShareWagonWheel.visibility = View.INVISIBLE
                        it.rawWagonWheel.rtlWagonNote.visibility = View.GONE
                        it.rvWagonWheelStatement.visibility = View.GONE
                        it.rawWagonWheelDivider.root.visibility = View.GONE
                        it.spinnerWagonBowlingType.clearSelection()
                    }
                    return
                }
                gson = Gson()
                val jsonObject = response?.jsonObject
                Logger.d("getBattingWagonWheelData $jsonObject")
                wagonWheelData = gson.fromJson(jsonObject.toString(), BattingInsightsModel::class.java)
                binding?.let {
                    it.tvWagonWheel.text = wagonWheelData?.graphConfig?.name
                    it.ivVideoWagonWheel.visibility = if (wagonWheelData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                    it.ivInfoWagonWheel.visibility = if (wagonWheelData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE
                    // setData left this root invisible until the response.
                    it.rawWagonWheel.root.visibility = View.VISIBLE
                    setWagonWheelPlayerData()
                    setStatements(wagonWheelData?.statements, it.rvWagonWheelStatement, it.rawWagonWheelDivider, wagonWheelData?.statements?.size ?: 0)

                    if (!isUserPro) {
                        setLockView(it.layWagonWheelData, it.viewWagonWheelLock, wagonWheelData?.graphConfig)
                    }
                }
            }
        })
    }

    /**
     * Loads the types of runs card. When rows exist, setTypesOfRunsData draws the combined row
     * first and fills the bowling type spinner.
     */
    fun getBattingTypesOfRunsData() {
        val call = NorviRex.apiClient.getBattingTypesOfRunsData(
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
        )
        ApiCallManager.enqueue("getBattingTypesOfRunsData", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                if (err != null) {
                    Logger.d("getBattingTypesOfRunsData err $err")
                    binding?.let {
                        it.cardTypesOfRuns?.visibility = View.GONE
                    }
                    return
                }
                gson = Gson()
                val jsonObject = response?.jsonObject
                Logger.d("getBattingTypesOfRunsData $jsonObject")
                typesOfRunsData = gson.fromJson(jsonObject.toString(), BattingInsightsModel::class.java)
                binding?.let {
                    it.tvTypesOfRuns.text = typesOfRunsData?.graphConfig?.name
                    it.ivVideoTypesOfRuns.visibility = if (typesOfRunsData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                    it.ivInfoTypesOfRuns.visibility = if (typesOfRunsData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE
                    if (typesOfRunsData?.typesOfRunsGraphData.isNullOrEmpty()) {
                        it.chartTypesOfRuns.clear()
                        it.tvTypesOfRunsXAxis.visibility = View.GONE
                        it.tvTypesOfRunsYAxis.visibility = View.GONE
                        it.ivShareTypesOfRuns.visibility = View.INVISIBLE
                        it.rvTypesOfRunsStatement.visibility = View.GONE
                        it.rawTypesOfRunsDivider.root.visibility = View.GONE
                    } else {
                        setTypesOfRunsData()
                        it.tvTypesOfRunsXAxis.visibility = View.VISIBLE
                        it.tvTypesOfRunsYAxis.visibility = View.VISIBLE
                        it.ivShareTypesOfRuns.visibility = View.VISIBLE
                        it.tvTypesOfRunsXAxis.text = typesOfRunsData?.graphConfig?.xAxisText
                        it.tvTypesOfRunsYAxis.text = typesOfRunsData?.graphConfig?.yAxisText
                        setStatements(typesOfRunsData?.statements, it.rvTypesOfRunsStatement, it.rawTypesOfRunsDivider, typesOfRunsData?.statements?.size ?: 0)
                    }

                    // Pro users see the chart animate; other users get the lock overlay
                    // immediately, with no delay.
                    if (isUserPro) {
                        it.chartTypesOfRuns.animateXY(2000, 2000)
                    } else {
                        setLockView(it.layTypesOfRunData, it.viewTypesOfRunLock, typesOfRunsData?.graphConfig)
                    }
                }
            }
        })
    }

    /**
     * Throttled like the wagon wheel: one call per 1500 ms, counted from when the last call
     * started.
     */
    fun getBattingPositionData(matchInning: String?, overs: String?) {
        if (SystemClock.elapsedRealtime() - lastBattingPostionApiCallTime < 1_500L) {
            return
        }
        lastBattingPostionApiCallTime = SystemClock.elapsedRealtime()

        val call = NorviRex.apiClient.getBattingPositionData(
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
        )
        ApiCallManager.enqueue("getBattingPositionData", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                if (err != null) {
                    Logger.d("getBattingPositionData err $err")
                    clearBattingPositionChart()
                    return
                }
                gson = Gson()
                val jsonObject = response?.jsonObject
                Logger.d("getBattingPositionData $jsonObject")
                battingPositionData = gson.fromJson(jsonObject.toString(), BattingInsightsModel::class.java)
                binding?.let {
                    it.lnrBattingPosition.visibility = View.VISIBLE
                    it.tvBattingPosition.text = battingPositionData?.graphConfig?.name
                    it.ivVideoBattingPosition.visibility = if (battingPositionData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                    it.ivInfoBattingPosition.visibility = if (battingPositionData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE
                    // The chart is drawn from the innings spinner's listener through
                    // filterBattingPositionByInnings. Position 0 shows all innings.
                    setSpinnerAdapter(it.spinnerBattingPositionInnings, totalInningsFilterList, 0)

                    setStatements(battingPositionData?.statements, it.rvBattingPositionStatement, it.rawBattingPositionDivider, battingPositionData?.statements?.size ?: 0)
                    // The lock waits 800 ms and is skipped if the fragment has been detached by
                    // then.
                    it.layBattingPositionData.postDelayed({
                        if (!isAdded) {
                            return@postDelayed
                        }
                        setLockView(it.layBattingPositionData, it.viewBattingPositionLock, battingPositionData?.graphConfig)
                    }, 800L)
                }
            }
        })
    }


// Loads the batting insight graphs
// (out types, spin versus pace, bowling types) and fills their views.

    fun getBattingOutTypes() {
        // Loads the out type pie. The bowling type spinner is built in the same order that its
        // listener uses to map positions back to ids.
        val call = NorviRex.apiClient.getBattingOutTypes(Utils.udid(activity), NorviRex.getApp().accessToken,playerId!!,teamId,tournamentId,ballType,matchInning,overs,year,groundId,opponentTeamId,otherFilterIds,pitchTypes)

        ApiCallManager.enqueue("getBattingOutTypes", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) return

                if (err != null) {
                    Logger.d("getBattingOutTypes err $err")
                    binding?.cardOutType?.visibility = View.GONE
                    return
                }

                gson = Gson()
                val json: JSONObject? = response?.jsonObject
                Logger.d("getBattingOutTypes $json")
                outTypeData=gson.fromJson(json.toString(),BattingInsightsModel::class.java)

                binding?.let { b ->
                    b.tvOutType.text = outTypeData?.graphConfig?.name

                    b.ivVideoOutType.visibility =
                        if (!outTypeData?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                    b.ivInfoOutType.visibility =
                        if (!outTypeData?.graphConfig?.helpText.isNullOrBlank()) View.VISIBLE else View.GONE

                    if (outTypeData?.outTypeGraphData.isNullOrEmpty()) {
                        b.chartOutType.clear()
                        b.chartOutTypeLegend.removeAllViews()
                        b.chartOutTypeLegend.visibility = View.GONE
                        b.ivShareOutType.visibility = View.INVISIBLE
                        b.lnrOutTypeNote.visibility = View.GONE
                    } else {

                        b.lnrOutType.visibility = View.VISIBLE

                        val arrData =
                            outTypeData?.outTypeGraphData
                                ?.filter { !it.bowlingTypeId.isNullOrBlank() }
                                ?.distinctBy { it.bowlingTypeId }
                                ?.map { it.bowlingTypeName.toString() }
                                ?.toMutableList()

                        arrData?.add(0, getString(R.string.all_bowling_type))

                        setSpinnerAdapter(b.spinnerOutTypeBowlingType, arrData, 0)

                        // Draws the pie with the current out type filters, which setData reset to
                        // all innings and all bowling types.
                        setOutTypeData()
                        b.ivShareOutType.visibility = View.VISIBLE

                        setStatements(
                            outTypeData?.statements,
                            b.rvOutTypeStatement,
                            b.rawOutTypeDivider,
                            outTypeData?.statements?.size ?: 0
                        )

                        if (isUserPro) b.chartOutType.animateXY(2000, 2000)

                        b.layOutTypeData.postDelayed({
                            if (isAdded) {
                                setLockView(b.layOutTypeData, b.viewOutTypeLock, outTypeData?.graphConfig)
                            }
                        }, 800)
                    }
                }
            }
        })
    }

    /**
     * Loads the spin versus pace table. The response's data is cast to JsonObject, so any other
     * type throws.
     */
    fun getPerformanceAgainstSpinVsPace() {
        val call = NorviRex.apiClient.getPerformanceAgainstSpinVsPace(Utils.udid(activity), NorviRex.getApp().accessToken,playerId!!,teamId,tournamentId,ballType,matchInning,overs,year,groundId,opponentTeamId,otherFilterIds,pitchTypes)

        ApiCallManager.enqueue("getPerformanceAgainstSpinVsPace", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) return

                if (err != null) {
                    Logger.d("err $err")
                    binding?.cardPerformanceAgainst?.visibility = View.GONE
                    return
                }

                gson = Gson()
                val json = response?.data as JsonObject
                Logger.d("getPerformanceAgainstSpinVsPace $json")

                battingPerformanceAgainstModelSpinVsPace=gson.fromJson(json.toString(),BattingPerformanceAgainstModel::class.java)

                binding?.let { b ->

                    // Title
                    b.tvPerformanceAgainst.text = battingPerformanceAgainstModelSpinVsPace?.graphConfig?.name

                    // Empty check
                    when {
                        // An empty list hides the card, but the help video icon and lock below are
                        // still set.
                        battingPerformanceAgainstModelSpinVsPace?.graphData.isNullOrEmpty() -> {
                            b.cardPerformanceAgainst.visibility = View.GONE
                        }
                        else -> {
                            b.rvPerformanceAgainst.visibility = View.VISIBLE
                            b.cardPerformanceAgainst.visibility = View.VISIBLE
                            b.rvPerformanceAgainst.isNestedScrollingEnabled = false

                            b.rvPerformanceAgainst.adapter =
                                BattingPerformanceAgainstAdapterKt(
                                    R.layout.raw_batting_performance_againts,
                                    battingPerformanceAgainstModelSpinVsPace?.graphData?.toMutableList() ?: arrayListOf()
                                )
                        }
                    }

                    // Help video button
                    b.ivVideoPerformanceAgainst.visibility =
                        if (!battingPerformanceAgainstModelSpinVsPace?.graphConfig?.helpVideo.isNullOrBlank())
                            View.VISIBLE else View.GONE

                    // PRO lock
                    setLockView(
                        b.layPerformanceAgainstData,
                        b.viewPerformanceAgainstLock,
                        battingPerformanceAgainstModelSpinVsPace?.graphConfig
                    )
                }
            }
        })
    }

    /**
     * Loads the bowling type table and keeps its adapter for the sort handlers.
     */
    fun getPerformanceAgainstBowlingType() {
        val call = NorviRex.apiClient.getPerformanceAgainstBowlingType(Utils.udid(activity), NorviRex.getApp().accessToken,playerId!!,teamId,tournamentId,ballType,matchInning,overs,year,groundId,opponentTeamId,otherFilterIds,pitchTypes)

        ApiCallManager.enqueue("getPerformanceAgainstBowlingType", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) return

                if (err != null) {
                    Logger.d("err $err")
                    binding?.cardPerformanceAgainstBowlingType?.visibility = View.GONE
                    return
                }

                gson = Gson()
                val json = response?.data as JsonObject
                Logger.d("getPerformanceAgainstBowlingType $json")

                performanceAgainstBowlingTypeModel=gson.fromJson(json.toString(),PerformanceAgainstBowlingTypeModel::class.java)

                binding?.let { b ->

                    b.tvPerformanceAgainstBowlingType.text =performanceAgainstBowlingTypeModel?.graphConfig?.name
                    b.tvPerformanceAgainstBowlingType.isSelected=true

                    when {
                        performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData.isNullOrEmpty() -> {
                            b.cardPerformanceAgainstBowlingType.visibility = View.GONE
                        }
                        else -> {
                            b.cardPerformanceAgainstBowlingType.visibility = View.VISIBLE
                            b.rvPerformanceAgainstBowlingType.visibility = View.VISIBLE
                            b.rvPerformanceAgainstBowlingType.isNestedScrollingEnabled = false

                            // The adapter is built on the model's own list, which the sort
                            // handlers reorder in place before redrawing.
                            performanceAgainstBowlingTypeAdapterKt =
                                PerformanceAgainstBowlingTypeAdapterKt(
                                    R.layout.raw_performance_against_bowling_type,
                                    performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData,
                                    PerformanceAgainstBowlingTypeAdapterKt.BATTING_INSIGHTS_BOWLING_TYPE
                                )

                            b.rvPerformanceAgainstBowlingType.adapter =
                                performanceAgainstBowlingTypeAdapterKt
                        }
                    }

                    // Help video button
                    b.ivVideoPerformanceAgainstBowlingType.visibility =
                        if (!performanceAgainstBowlingTypeModel?.graphConfig?.helpVideo.isNullOrBlank())
                            View.VISIBLE else View.GONE

                    // Pro lock
                    setLockView(
                        b.layPerformanceAgainstBowlingTypeData,
                        b.viewPerformanceAgainstBowlLock,
                        performanceAgainstBowlingTypeModel?.graphConfig
                    )
                }
            }
        })
    }



    /**
     * Loads year-by-year stats for both the table and the graph.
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
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err $err")
                        binding?.cardStatsYearByYear?.visibility = View.GONE
                    } else {
                        gson = Gson()
                        val jsonObject = response?.jsonObject
                        Logger.d("getPlayerStatsYearByYearBatting $jsonObject")

                        yearByYearStatsModel =
                            gson.fromJson(
                                jsonObject.toString(),
                                YearByYearStatsModel::class.java
                            )
                        binding?.let { binding ->
                            binding.tvStatsYearByYear.text =
                                yearByYearStatsModel?.graphConfig?.name
                            if (yearByYearStatsModel?.graphData.isNullOrEmpty()) {
                                binding.cardStatsYearByYear.visibility = View.GONE
                            } else {
                                binding.cardStatsYearByYear.visibility = View.VISIBLE
                                binding.rvStatsYearByYear.visibility = View.VISIBLE
                                binding.rvStatsYearByYear.isNestedScrollingEnabled = false
                                battingYearByYearStatsAdapterKt =
                                    BattingYearByYearStatsAdapterKt(
                                        R.layout.raw_batting_year_by_year_stats,
                                        yearByYearStatsModel?.graphData ?: arrayListOf(),
                                        BattingYearByYearStatsAdapterKt.BATTING_INSIGHTS
                                    )
                                binding.rvStatsYearByYear.adapter = battingYearByYearStatsAdapterKt
                                if (jsonObject != null) {
                                    // Builds the graph series from the same JSON; that method
                                    // removes the array's last element.
                                    setStatsYearByYearDataToChart(jsonObject)
                                }
                                // A failure to set the swipe hint animation is ignored, and play
                                // is still called.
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
                            binding.ivVideoStatsYearByYear.visibility =
                                if (yearByYearStatsModel?.graphConfig?.helpVideo.isNullOrBlank()) {
                                    View.GONE
                                } else {
                                    View.VISIBLE
                                }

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
     * Throttled to one call per 1500 ms, then parsed by hand from the raw JSON object.
     */
    fun getPlayerPerformanceByMatchInningBatting(matchInning: String?, overs: String?) {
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

                    if (err != null) {
                        Logger.d("err $err")
                        binding?.hsvPerformanceByMatchInning?.visibility = View.GONE
                        binding?.animationViewPerformanceByMatchInning?.visibility = View.GONE
                        binding?.emptyViewPerformanceByMatchInning?.root?.visibility = View.VISIBLE
                    } else {
                        gson = Gson()
                        val jsonObject = response?.jsonObject
                        Logger.d("getPlayerPerformanceByMatchInningBatting $jsonObject")


                        // A missing graph_config becomes the string "null", which Gson turns into
                        // a null config.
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
                            // The header list is cleared and then replaced by the parsed list. The
                            // data list is cleared and refilled.
                            performanceByMatchInndingDataHeaders?.clear()
                            performanceByMatchInndingData?.clear()
                            performanceByMatchInndingDataHeaders =
                                gson.fromJson<ArrayList<String>>(
                                    graphDataObject?.optJSONArray("headers").toString(),
                                    tokenType
                                )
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

                                // The header row maps each header to itself, so the adapter can
                                // draw it like a data row. Headers ["Inns", "Runs"] give {Inns:
                                // Inns, Runs: Runs}, followed by rows such as {Inns: "1", Runs:
                                // "45"}.
                                val headerMap = HashMap<String, String>()
                                performanceByMatchInndingDataHeaders!!.forEach {
                                    headerMap[it] = it
                                }

                                val statJsonarray = graphDataObject?.optJSONArray("stat_data")
                                if (statJsonarray != null && statJsonarray.length() > 0) {
                                    performanceByMatchInndingData?.add(headerMap)

                                    for (i in 0 until statJsonarray.length()) {
                                        val temp: JSONObject = statJsonarray.optJSONObject(i)
                                        val keys: Iterator<*> = temp.keys()
                                        val jsonObject = HashMap<String, String>()

                                        while (keys.hasNext()) {
                                            val key = keys.next() as String
                                            jsonObject[key] = temp.optString(key)
                                        }
                                        performanceByMatchInndingData?.add(jsonObject)
                                    }
                                    val adapter =
                                        PlayerStatsAdapterTopKt(
                                            R.layout.raw_player_stats_data,
                                            performanceByMatchInndingDataHeaders,
                                            performanceByMatchInndingData
                                        )
                                    binding.rvPerformanceByMatchInning.adapter = adapter
                                } else {
                                    // Headers with no stat rows hide the whole card.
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



    /**
     * The team id comes from the argument, which is null for all teams when the spinner is at 0;
     * the other filters come from fields.
     */
    fun getPlayerTopFivePartnership(teamId: String?) {
        ApiCallManager.enqueue(
            "getPlayerTopFivePartnership",
            NorviRex.apiClient.getPlayerTopFivePartnership(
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
                override fun onApiResponse(
                    err: ErrorResponse?,
                    response: BaseResponse?,
                ) {
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err $err")
                        binding?.rvTopFivePartnerShip?.visibility = View.GONE
                        binding?.emptyViewTopFivePartnerShip?.root?.visibility = View.VISIBLE
                        return
                    }
                    gson = Gson()
                    val jsonResponse = response?.data as JsonObject
                    Logger.d("getPlayerTopFivePartnership $jsonResponse")
                    topFivePartnershipData = gson.fromJson(jsonResponse.toString(), TopFivePartnershipData::class.java)
                    binding?.apply {
                        tvTopFivePartnerShip.text = topFivePartnershipData?.graphConfig?.name
                        if (topFivePartnershipData?.topFivePartnerships.isNullOrEmpty()) {
                            rvTopFivePartnerShip.visibility = View.GONE
                            emptyViewTopFivePartnerShip.root?.visibility = View.VISIBLE
                        } else {
                            rvTopFivePartnerShip.visibility = View.VISIBLE
                            emptyViewTopFivePartnerShip.root?.visibility = View.GONE

                            topFivePartnershipAdapter =
                                TopFivePartnershipAdapter(
                                    R.layout.raw_top_five_partnership,
                                    topFivePartnershipData?.topFivePartnerships
                                )
                            // The adapter's maximum is the largest single batter's score across
                            // the listed partnerships.
                            topFivePartnershipAdapter?.maximum = getMaximumCount()
                            topFivePartnershipAdapter?.graphConfig = topFivePartnershipData?.graphConfig
                            rvTopFivePartnerShip.adapter = topFivePartnershipAdapter
                        }
                        ivVideoTopFivePartnerShip.visibility =
                            if (topFivePartnershipData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        setLockView(layTopFivePartnerShip, viewTopFivePartnerShip, topFivePartnershipData?.graphConfig)
                    }
                }
            })
    }

    /**
     * Loads the overall stats grid, shown three per row.
     */
    fun getBattingOverAllStats() {
        ApiCallManager.enqueue(
            "getBattingOverAllStats",
            NorviRex.apiClient.getBattingOverAllStats(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId!!,
                teamId,
                tournamentId,
                ballType,
                matchInning,
                overs,
                year,
                groundId, opponentTeamId, otherFilterIds, pitchTypes
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    err: ErrorResponse?,
                    response: BaseResponse?,
                ) {
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("getBattingOverAllStats err $err")
                        binding?.cardStats?.visibility = View.GONE
                        return
                    }
                    gson = Gson()
                    val jsonResponse = response?.data as JsonObject
                    Logger.d("getBattingOverAllStats $jsonResponse")
                    overAllStatsData = gson.fromJson(jsonResponse.toString(), BattingInsightsModel::class.java)
                    binding?.apply {
                        tvStats.text = overAllStatsData?.graphConfig?.name
                        if (overAllStatsData?.overAllGraphData.isNullOrEmpty()) {
                            cardStats.visibility = View.GONE
                            ivShareStat.visibility = View.INVISIBLE
                        } else {
                            cardStats.visibility = View.VISIBLE
                            rvStates.adapter = InsightsAdapter(activity, R.layout.raw_player_insights, overAllStatsData?.overAllGraphData)
                        }
                        ivVideoStat.visibility =
                            if (overAllStatsData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        setLockView(layStatsData, viewStatsLock, overAllStatsData?.graphConfig)
                    }
                }
            })
    }

    // Highest individual run count among all partnership batters
    fun getMaximumCount(): Float {
        // Returns the highest single-batter score in any partnership. For example, pairs (30, 12)
        // and (8, 55) give 55. It throws if the list or any run value is null.
        var maximumCount = 0f
        val count = topFivePartnershipData?.topFivePartnerships!!.size
        for (i in 0 until count) {
            val playerARuns = topFivePartnershipData?.topFivePartnerships?.get(i)?.playerARuns!!.toInt()
            val playerBRuns = topFivePartnershipData?.topFivePartnerships?.get(i)?.playerBRuns!!.toInt()
            if (topFivePartnershipData?.topFivePartnerships?.get(i)?.playerARuns!! > maximumCount) {
                maximumCount = topFivePartnershipData?.topFivePartnerships?.get(i)?.playerARuns!!.toFloat()
            }
            if (topFivePartnershipData?.topFivePartnerships?.get(i)?.playerBRuns!! > maximumCount) {
                maximumCount = topFivePartnershipData?.topFivePartnerships?.get(i)?.playerBRuns!!.toFloat()
            }
        }
        return maximumCount
    }

    /**
     * A deep link containing "my-performance/batting" names its card in the third path segment;
     * /my-performance/batting/wagon-wheel gives "wagon-wheel". Otherwise the extras name a card,
     * but only when the tab extra is exactly "batting", matched case-sensitively.
     */
    fun checkRedirectToSpecificCard() {
        if (isAdded) {
            if (activity?.intent != null) {
                val deeplink = activity?.intent?.data
                Logger.d("deep link --- $deeplink")
                if (deeplink.toString().contains("my-performance/batting")) {
                    if ((deeplink?.pathSegments?.size ?: 0) > 2) {
                        val cardName = deeplink?.pathSegments?.get(2)
                        redirectToSpecificCard(cardName)
                    }
                } else if (this.activity?.intent!!.hasExtra("extra_selected_card_name")) {
                    val tabName = this.activity?.intent?.extras?.getString("extra_selected_tab_name", "")
                    if (tabName.equals("batting", false)) {
                        val cardName = this.activity?.intent?.extras?.getString("extra_selected_card_name", "")
                        redirectToSpecificCard(cardName)
                    }
                }
            }
        }
    }

    /**
     * Each card name scrolls with its own duration, growing for cards further down. Unknown names
     * do nothing.
     */
    fun redirectToSpecificCard(cardName: String?) {
        binding?.apply {
            if (cardName != null) {
                when (cardName) {
                    "current-form" -> {
                        scrollView(cardCurrentForm, 500)
                    }

                    "batting-position" -> {
                        scrollView(cardBattingPosition, 1000)
                    }

                    "playing-style" -> {
                        scrollView(cardPlayingStyle, 600)
                    }

                    "types-of-runs" -> {
                        scrollView(cardTypesOfRuns, 800)
                    }

                    "wagon-wheel" -> {
                        scrollView(cardWagonWheel, 700)
                    }

                    "performance-against-bowling-type" -> {
                        scrollView(cardPerformanceAgainstBowlingType, 1200)
                    }

                    "pace-vs-spin" -> {
                        scrollView(cardPerformanceAgainst, 1400)
                    }

                    "top-five-partnership" -> {
                        scrollView(cardTopFivePartnerShip, 1700)
                    }

                    "performance-by-match-innings" -> {
                        scrollView(cardPerformanceByMatchInning, 1900)
                    }

                    "stat-year-by-year" -> {
                        scrollView(cardStatsYearByYear, 1900)
                    }

                    "stats" -> {
                        scrollView(cardStats, 2000)
                    }

                    "out-type" -> {
                        scrollView(cardOutType, 1600)
                    }
                }
            }
        }
    }

    /**
     * Collapses the app bar, then after 800 ms animates the scroll to view.top if the fragment is
     * still added. top is measured from the card's parent, so it matches the scroll offset only
     * when that parent is the scroll content.
     */
    fun scrollView(
        view: View,
        duration: Long,
    ) {
        (activity as PlayerInsighsActivity).appBarLayout.setExpanded(false, true)
        // Wait for the app bar to collapse before scrolling to the card
        Handler().postDelayed({
            if (isAdded) {
                val objectAnimator =
                    ViewPropertyObjectAnimator
                        .animate(binding?.nestedScrollView)
                        .scrollY(view.top)
                        .get()

                val animSet = AnimatorSet()
                animSet.play(objectAnimator)
                animSet.duration = duration
                animSet.start()
            }
        }, 800)
    }

    /**
     * Statements sit in a two-column grid, where each item's spanSize says how many of the two
     * columns it takes. A null or empty list hides the list and its divider.
     */
    fun setStatements(
        itemData: List<TitleValueModel>?,
        rvStatements: RecyclerView?,
        rawStatement: RawDividerInsightsBinding,
        lastInningCount: Int,
    ) {
        rvStatements?.layoutManager = GridLayoutManager(activity, 2)
        rvStatements?.isNestedScrollingEnabled = false
        if (itemData == null || itemData.isEmpty()) {
            rawStatement.root.visibility = View.GONE
            rvStatements!!.visibility = View.GONE
        } else {
            val statementAdapter = StatementAdapter(requireActivity(), itemData)
            statementAdapter.lastInningCount = lastInningCount
            statementAdapter.setSpanSizeLookup { gridLayoutManager, position ->
                itemData[position].spanSize
            }
            rvStatements?.adapter = statementAdapter
            rawStatement.root.visibility = View.VISIBLE
            rvStatements?.visibility = View.VISIBLE
        }
    }

    //endregion
   

    

    fun setSpinnerAdapter(
        spinner: SmartMaterialSpinner<*>,
        array: List<String>?,
        defaultPosition: Int
    ) {
        // -1 leaves the spinner's current selection as it is.
        spinner.item = array
        if (defaultPosition != -1)
            spinner.setSelection(defaultPosition, true)
    }

    //region Wagon wheel properties
    fun setWagonFieldPosition() {
        // A non-blank hand that is not rhb is treated as left-handed after the lhb check below. A
        // blank hand or rhb gets right-handed labels. Both sides set the ground's batsman flag
        // after 500 ms. The !! on playerInsights throws if the host has none.
        binding?.let {
            if (!(activity as PlayerInsighsActivity).playerInsights!!.battingHand.isNullOrBlank()
                && !(activity as PlayerInsighsActivity).playerInsights!!.battingHand.equals(
                    getString(R.string.rhb),
                    true
                )
            ) {
                // unknown batting hand: leave the field labels untouched
                if (!(activity as PlayerInsighsActivity).playerInsights!!.battingHand.isNullOrBlank()
                    && !(activity as PlayerInsighsActivity).playerInsights!!.battingHand.equals(
                        getString(R.string.lhb),
                        true
                    )
                ) {
                    return
                }
                // For a left-handed batter, each fielding position label takes its mirror on the
                // other side of the wicket.
                it.rawWagonWheel.tvThirdMan.text = getString(R.string.fine_lag)
                it.rawWagonWheel.tvFineLag.text = getString(R.string.third_man)
                it.rawWagonWheel.tvPoint.text = getString(R.string.square_lag)
                it.rawWagonWheel.tvSquareLeg.text = getString(R.string.point)

                it.rawWagonWheel.tvCover.text = getString(R.string.mid_wicket)
                it.rawWagonWheel.tvMidWicket.text = getString(R.string.cover)

                it.rawWagonWheel.tvLongOff.text = getString(R.string.long_on)
                it.rawWagonWheel.tvLongOn.text = getString(R.string.long_off)

                it.rawWagonWheel.tvOff.text = getString(R.string.leg_side)
                it.rawWagonWheel.tvLeg.text = getString(R.string.off)
                Handler().postDelayed({
                    it.rawWagonWheel.ivGround.isLeftBatsman = true
                    it.rawWagonWheel.ivGround.invalidate()

                }, 500)
            } else {
                it.rawWagonWheel.tvThirdMan.text = getString(R.string.third_man)
                it.rawWagonWheel.tvFineLag.text = getString(R.string.fine_lag)

                it.rawWagonWheel.tvPoint.text = getString(R.string.point)
                it.rawWagonWheel.tvSquareLeg.text = getString(R.string.square_lag)

                it.rawWagonWheel.tvCover.text = getString(R.string.cover)
                it.rawWagonWheel.tvMidWicket.text = getString(R.string.mid_wicket)

                it.rawWagonWheel.tvLongOff.text = getString(R.string.long_off)
                it.rawWagonWheel.tvLongOn.text = getString(R.string.long_on)

                it.rawWagonWheel.tvOff.text = getString(R.string.off)
                it.rawWagonWheel.tvLeg.text = getString(R.string.leg_side)
                Handler().postDelayed({
                    it.rawWagonWheel.ivGround.isRightBatsman = true
                    it.rawWagonWheel.ivGround.invalidate()

                }, 500)
            }
        }
    }
    /**
     * Filters the stored shots by the innings and bowling style selections, then by
     * wagonWheelRunFilter, and draws them. -1 means no run filter.
     */
    fun setWagonWheelData(wagonWheelRunFilter:Int) {
        if (!isAdded)
            return
        var wagonList: MutableList<WagonWheelDataItem>? = mutableListOf<WagonWheelDataItem>()
        // With no filters set, the stored list itself is drawn.
        if (selectedFilterWagonInning == 0 && selectedFilterWagonWheelBowlingStyle == -1) {
            wagonList = wagonWheelData?.wagonWheelGraphData
        } else {
            val tempWagonList = mutableListOf<WagonWheelDataItem>()
            tempWagonList.addAll(wagonWheelData?.wagonWheelGraphData!!)
            for (i in tempWagonList.indices) {
                if (selectedFilterWagonInning == 0 && selectedFilterWagonWheelBowlingStyle == -1) {
                    wagonList?.add(tempWagonList[i])
                } else if (selectedFilterWagonInning > 0 && selectedFilterWagonWheelBowlingStyle!! > 0) {
                    //filter by inning and bowling style
                    if (tempWagonList[i].inning != null && tempWagonList[i].inning == selectedFilterWagonInning) {
                        if (tempWagonList[i].bowlingTypeId.toString().equals(selectedFilterWagonWheelBowlingStyle.toString(), true)) {
                            wagonList?.add(tempWagonList[i])
                        }
                    }
                } else if (selectedFilterWagonWheelBowlingStyle!! > 0) {
                    //filter by bowling style
                    if (tempWagonList[i].bowlingTypeId.toString().equals(selectedFilterWagonWheelBowlingStyle.toString(), true)) {
                        wagonList?.add(tempWagonList[i])
                    }
                } else if ((tempWagonList[i].inning != null && tempWagonList[i].inning == selectedFilterWagonInning) || selectedFilterWagonInning == 0) {
                    wagonList?.add(tempWagonList[i])
                }
            }
        }

        // Run filters skip shots with both values "0" or both blank, then keep by code. 7 keeps
        // outs, 0 keeps dots with no extras, and 1 keeps a run or extra of 1. 4 and 6 need that
        // value and isBoundary 1, while 2 keeps non-boundary runs above 1, so a run 3 with
        // isBoundary 0 counts as a "2's" shot.
        if (wagonWheelRunFilter >= 0) {
            val filterWagonList = arrayListOf<WagonWheelDataItem>()
            for (item in wagonList!!) {
                if ((item.wagonDegrees.equals("0", true) && item.wagonPercentage.equals("0", true))) {
                    continue
                }

                //skip the item when both degrees and percentage are empty
                if (Utils.isEmptyString(item.wagonDegrees) && Utils.isEmptyString(item.wagonPercentage)) {
                    continue
                }
                if (wagonWheelRunFilter == 7) {
                    if (item.isOut != null && item.isOut == 1) {
                        filterWagonList.add(item)
                    }
                } else if (wagonWheelRunFilter == 0 && item.run != null && item.run== 0 && item.extraRun != null && item.extraRun== 0) {
                    filterWagonList.add(item)
                } else if (wagonWheelRunFilter == 1 && item.run != null && item.run== 1) {
                    filterWagonList.add(item)
                } else if (wagonWheelRunFilter == 1 && item.extraRun != null && item.extraRun== 1) {
                    filterWagonList.add(item)
                } else if (wagonWheelRunFilter == 4 && ((item.run != null && item.run== 4) || (item.extraRun != null && item.extraRun== +4)) && (item.isBoundary != null && item.isBoundary == 1)) {
                    filterWagonList.add(item)
                } else if (wagonWheelRunFilter == 6 && ((item.run != null && item.run== 6) || (item.extraRun != null && item.extraRun== 6)) && (item.isBoundary != null && item.isBoundary == 1)) {
                    filterWagonList.add(item)
                } else if (wagonWheelRunFilter == 2 && (item.run!! > 1 || item.extraRun!! > 1) && (item.isBoundary != null && item.isBoundary == 0)) {
                    filterWagonList.add(item)
                }
            }

            // Outs switch the ground away from showing percentages by runs.
            if (wagonWheelRunFilter == 7) {
                binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(false)
            } else {
                binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
            }

            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(filterWagonList)
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.VISIBLE
            binding?.rawWagonWheel?.tvWagonWheelReset?.paintFlags =
                binding?.rawWagonWheel?.tvWagonWheelReset?.paintFlags!! or Paint.UNDERLINE_TEXT_FLAG
            // For example, filter 7 with three shots shows "Outs : 3".
            binding?.rawWagonWheel?.tvShotsCount?.text =
                getRunType(wagonWheelRunFilter) + " : " + filterWagonList.size

        } else {
            binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(wagonList!!)
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.GONE
            binding?.rawWagonWheel?.tvShotsCount?.text = ""
        }
    }

    /**
     * Codes that are not listed return an empty label.
     */
    fun getRunType(runFilter: Int): String {
        var runType = ""
        when (runFilter) {
            0 -> runType = getString(R.string.zeores)
            1 -> runType = getString(R.string.singles)
            2 -> runType = getString(R.string._2s)
            4 -> runType = getString(R.string.fours_label)
            6 -> runType = getString(R.string.sixes)
            7 -> runType = getString(R.string.outs)
        }

        return runType
    }

    /**
     * Tapping a legend item parses its value as a run filter. A null value gives -1, which redraws
     * every shot.
     */
    fun setWagonLegends() {
        binding?.rawWagonWheel?.recycleWagonLegend?.visibility = View.VISIBLE
        binding?.rawWagonWheel?.recycleWagonLegend?.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding?.rawWagonWheel?.recycleWagonLegend?.isNestedScrollingEnabled = false
        val adapter = WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, wagonWheelLegendList.toMutableList())

        binding?.rawWagonWheel?.recycleWagonLegend?.adapter = adapter

        binding?.rawWagonWheel?.recycleWagonLegend?.addOnItemTouchListener(object :
            OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val model = adapter.data[position]
                if (model != null && model is WagonWheelLegendsModel) {
                    setWagonWheelData(model.value?.toInt() ?: -1)
                }
            }
        })
    }


// Batting insights charts: types of runs, playing position, and out type. Chart animations run
// only when isUserPro is true.


    val wagonWheelLegendList: List<WagonWheelLegendsModel>
        get() {
            val list = mutableListOf<WagonWheelLegendsModel>()
            list.add(WagonWheelLegendsModel("Out", "7", "#f37338", "#FFFFFF"))
            list.add(WagonWheelLegendsModel("Dots", "0", "#FFFFFF", "#2A373F"))
            list.add(WagonWheelLegendsModel("1's", "1", "#00719C", "#FFFFFF"))
            list.add(WagonWheelLegendsModel("2's", "2", "#E5B344", "#FFFFFF"))
            list.add(WagonWheelLegendsModel("4's", "4", "#AD56A4", "#FFFFFF"))
            list.add(WagonWheelLegendsModel("6's", "6", "#E04B35", "#FFFFFF"))
            return list
        }


    /**
     * One colour per bar, in bar order: dots, 1s, 2s, 3s, 4s and 6s.
     */
    val typesOfRunsColors: IntArray
        get() {
            val colors = IntArray(6)
            colors[0] = ContextCompat.getColor(requireActivity(), R.color.white)
            colors[1] = ContextCompat.getColor(requireActivity(), R.color.color_13)
            colors[2] = ContextCompat.getColor(requireActivity(), R.color.color_3)
            colors[3] = ContextCompat.getColor(requireActivity(), R.color.insights_3)
            colors[4] = ContextCompat.getColor(requireActivity(), R.color.color_6)
            colors[5] = ContextCompat.getColor(requireActivity(), R.color.color_11)
            return colors
        }

    /**
     * Draws six bars at x 1 to 6, each a rounded percentage with a label such as "38% 1s". A null
     * percentage throws inside the try, which keeps the bars built before it and drops the rest.
     */
    fun setTypesOfRunsDataToChart(typeOfRunsGraph: BatsmanTypeOfRunsGraph) {
        Logger.d("setTypesOfRunsDataToChart " + typeOfRunsGraph.dotBalls)

        if (binding != null && binding!!.chartTypesOfRuns != null) {
            binding!!.chartTypesOfRuns?.clear()
        }

        val yVals1 = ArrayList<BarEntry>()
        try {

            var per = round2Decimal(typeOfRunsGraph.dotBallsPer!!)
            var label = "${round2Decimal(typeOfRunsGraph.dotBallsPer!!).toInt()}% Dot Balls"
            yVals1.add(BarEntry(1f, per, label))

            per = round2Decimal(typeOfRunsGraph.total1sPer!!)
            label = "${round2Decimal(typeOfRunsGraph.total1sPer!!).toInt()}% 1s"
            yVals1.add(BarEntry(2f, per, label))

            per = round2Decimal(typeOfRunsGraph.total2sPer!!)
            label = "${round2Decimal(typeOfRunsGraph.total2sPer!!).toInt()}% 2s"
            yVals1.add(BarEntry(3f, per, label))

            per = round2Decimal(typeOfRunsGraph.total3sPer!!)
            label = "${round2Decimal(typeOfRunsGraph.total3sPer!!).toInt()}% 3s"
            yVals1.add(BarEntry(4f, per, label))

            per = round2Decimal(typeOfRunsGraph.total4sPer!!)
            label = "${round2Decimal(typeOfRunsGraph.total4sPer!!).toInt()}% 4s"
            yVals1.add(BarEntry(5f, per, label))

            per = round2Decimal(typeOfRunsGraph.total6sPer!!)
            label = "${round2Decimal(typeOfRunsGraph.total6sPer!!).toInt()}% 6s"
            yVals1.add(BarEntry(6f, per, label))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val set1: BarDataSet
        set1 = BarDataSet(yVals1, "")
        set1.setDrawIcons(false)
        set1.setColors(*typesOfRunsColors)

        val barDataSets: ArrayList<IBarDataSet> = ArrayList()
        barDataSets.add(set1)

        val data = BarData(barDataSets)
        data.setDrawValues(false)

        data.setValueTextColor(Color.WHITE)

        binding?.apply {
            chartTypesOfRuns.data = data

            chartTypesOfRuns?.invalidate()
            if (isUserPro){
                chartTypesOfRuns?.animateXY(1500, 1500)
            }
        }
    }

    /**
     * Rounds to zero decimals, half up: 37.5 gives 38 and 37.49 gives 37.
     */
    fun round2Decimal(value: Float): Float {
        return BigDecimal(value.toDouble()).setScale(0, BigDecimal.ROUND_HALF_UP).toFloat()
    }


    /**
     * Draws three charts from the same rows, each bar at its batting position. For example,
     * position 3 with 450 runs and average 37.5 gives a bar at x 3 of height 450. sort uses the
     * rows' natural order, and the !! reads throw on null fields.
     */
    fun setPlayingPositionData(playingPositionGraphs: MutableList<PlayingPositionGraph>?) {
        val mvTotalRuns = WormMarkerView(context)
        mvTotalRuns.setChartView(binding?.chartTotalRuns)
        binding?.chartTotalRuns!!.setMarker(mvTotalRuns)

        val mvTotalMatches = WormMarkerView(context)
        mvTotalMatches.setChartView(binding?.chartTotalMatches)
        binding?.chartTotalMatches!!.setMarker(mvTotalMatches)

        val mvChartStrikeRate = WormMarkerView(context)
        mvChartStrikeRate.setChartView(binding?.chartStrikeRate)
        binding?.chartStrikeRate?.setMarker(mvChartStrikeRate)

        playingPositionGraphs?.sort()

        val totalRunsEntries = ArrayList<BarEntry>()
        val totalMatchesEntries = ArrayList<BarEntry>()
        val totalSTEntries = ArrayList<BarEntry>()
        for (i in 0 until playingPositionGraphs!!.size) {
            var label =
                    "Runs : ${playingPositionGraphs[i].runs!!}, " + " Avg. : ${playingPositionGraphs[i].avg!!}"
            totalRunsEntries.add(
                    BarEntry(
                            playingPositionGraphs[i].position.toFloat(),
                            playingPositionGraphs[i].runs!!.toFloat(),
                            label
                    )
            )

            label = "Innings : ${playingPositionGraphs[i].totalMatch!!}"
            totalMatchesEntries.add(
                    BarEntry(
                            playingPositionGraphs[i].position.toFloat(),
                            playingPositionGraphs[i].totalMatch!!.toFloat(),
                            label
                    )
            )
            label =
                    "Strike Rate : ${playingPositionGraphs[i].sr}"
            totalSTEntries.add(
                    BarEntry(
                            playingPositionGraphs[i].position.toFloat(),
                            playingPositionGraphs[i].sr.toFloat(),
                            label

                    )
            )
        }
        binding?.apply {
            setBarDataSet(totalRunsEntries, ContextCompat.getColor(requireActivity(), R.color.color_1), chartTotalRuns)
            setBarDataSet(totalMatchesEntries, ContextCompat.getColor(requireActivity(), R.color.color_2), chartTotalMatches)
            setBarDataSet(totalSTEntries, ContextCompat.getColor(requireActivity(), R.color.color_3), chartStrikeRate)
            if (isUserPro) {
                chartTotalMatches.animateXY(2000, 2000)
                chartTotalRuns.animateXY(2000, 2000)
                chartStrikeRate.animateXY(2000, 2000)
            }
        }

    }

    /**
     * Up to 10.5 x units are visible, and at least minXRange, so a few bars are not stretched. An
     * empty list clears the chart to its no-data message.
     */
    fun setBarDataSet(entries: ArrayList<BarEntry>, color: Int, barChart: BarChart, minXRange: Float = 10f) {
        if (entries.size > 0) {

            val set1 = BarDataSet(entries, "")
            set1.setDrawIcons(false)
            set1.setColors(color)

            val barDataSets: ArrayList<IBarDataSet> = ArrayList()
            barDataSets.add(set1)

            val data = BarData(barDataSets)
            data.setDrawValues(false)

            data.setValueTextColor(Color.WHITE)

            barChart.data = data
            barChart.setVisibleXRangeMaximum(10.5f)
            barChart.setVisibleXRangeMinimum(minXRange)
            barChart.invalidate()
        } else {
            barChart.clear()
        }
    }

    /**
     * Builds one slice per dismissal type. Rows are grouped while consecutive rows share a
     * dismissId, so rows of one type must be adjacent or they form separate slices. It throws on
     * an empty list.
     */
    fun setOutTypeData() {
        val mvOutType = WormMarkerView(activity)
        mvOutType.setChartView(binding?.chartOutType)
        binding?.chartOutType?.marker = mvOutType
        val data = outTypeData?.outTypeGraphData


        val newData = mutableListOf<OutTypeGraph>()

        var outTypeGraph =
                OutTypeGraph(data!![0].inning, data[0].dismissId, data[0].dismissType, 0, data[0].bowlingTypeId, data[0].bowlingTypeName)
        for (i in 0 until data.size) {
            if (data[i].dismissId != outTypeGraph.dismissId) {
                if (outTypeGraph.totalCount > 0) { // only add if have any data
                    newData.add(outTypeGraph)
                }
                //  new record
                outTypeGraph =
                        OutTypeGraph(
                                data[i].inning,
                                data[i].dismissId,
                                data[i].dismissType,
                                0,
                                data[i].bowlingTypeId
                                , data[i].bowlingTypeName
                        )
            }

            // For example, rows (bowled, 2), (bowled, 1), (caught, 4) with no filters give bowled
            // 3 and caught 4. A bowling style filter of 5 counts only rows whose id text is "5",
            // and groups left at 0 are dropped.
            if (data[i].dismissId == outTypeGraph.dismissId) {
                when {
                    (selectedFilterOutTypeInnings == 0 && selectedFilterOutTypeBowlingStyle == -1) -> {// no filter
                        outTypeGraph.totalCount += data[i].totalCount
                    }

                    selectedFilterOutTypeInnings!! > 0 && selectedFilterOutTypeBowlingStyle!! > 0 -> {
                        //both filter selected
                        if (data[i].inning == selectedFilterOutTypeInnings && data[i].bowlingTypeId.toString()
                                        .equals(selectedFilterOutTypeBowlingStyle.toString(), true)
                        ) {
                            outTypeGraph.totalCount += data[i].totalCount
                        }
                    }

                    selectedFilterOutTypeBowlingStyle!! > 0 -> { //only bowling style selected
                        if (data[i].bowlingTypeId.toString().equals(selectedFilterOutTypeBowlingStyle.toString(), true)) {
                            outTypeGraph.totalCount += data[i].totalCount
                        }

                    }
                    (data[i].inning == selectedFilterOutTypeInnings || selectedFilterOutTypeInnings == 0) -> { //innings selected
                        outTypeGraph.totalCount += data[i].totalCount
                    }
                }

            }

        }

        if (outTypeGraph.totalCount > 0) {
            newData.add(outTypeGraph) // add last record
            val bo = OutTypeGraph()
            bo.totalCount = 0
        }
        val entries = ArrayList<PieEntry>()
        var totalOuts = 0

        for (i in 0 until newData.size) {
            totalOuts += newData[i].totalCount
            val value = newData[i].totalCount.toFloat()
            val label = newData[i].dismissType
            // Each slice's marker text reads, for example, "3 times Bowled".
            val description = newData[i].totalCount.toString() + " times " + newData[i].dismissType
            entries.add(PieEntry(value, label, description))

        }
        binding?.apply {
            tvOutTypeTotalOuts.text = " $totalOuts"
            if (entries.size > 0) {
                val set1 = PieDataSet(entries, "")
                set1.sliceSpace =0f
                set1.setDrawIcons(false)
                set1.iconsOffset = MPPointF(0F, 40F)
                set1.selectionShift = 2f
                set1.setColors(*ColorUtils.getChartColor(activity))
                val pieData = PieData(set1)
                // The chart uses percent values, so labels show whole percentages with English
                // digits.
                val df = DecimalFormat("###,###,##0", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
                pieData.setValueFormatter(PercentFormatter(df))
                pieData.setValueTextSize(12f)

                pieData.setValueTextColor(requireContext().resources.getColor(R.color.dark_gray))
                pieData.setValueTypeface(tfRegular)
                chartOutType.data = pieData
                chartOutType.highlightValues(null)
                chartOutType.invalidate()
                //set out type legend
                setCustomLegend(chartOutTypeLegend, chartOutType)
                lnrOutTypeNote.visibility = View.VISIBLE
            } else {
                lnrOutTypeNote.visibility = View.VISIBLE
                chartOutTypeLegend.removeAllViews()
                chartOutType.clear()
            }
        }
    }



    /**
     * Stores the filters for every request and hides each section with tag 1, so each loads when
     * first scrolled fully into view. Charts get tag 1 only for pro users, which adds the
     * animation.
     */
    fun setData(
        playerId: Int?, teamId: String?, tournamentId: String?,
        ballType: String?, matchInning: String?,
        overs: String?, year: String?,
        isPro: Boolean, groundId: String?,
        opponentTeamId: String?,
        otherFilterIds: String?, pitchTypes: String?
    ) {
        this.playerId = playerId
        this.teamId = teamId
        this.tournamentId = tournamentId
        this.ballType = ballType
        this.matchInning = matchInning
        this.overs = overs
        this.year = year
        this.isUserPro = isPro
        this.groundId = groundId
        this.opponentTeamId = opponentTeamId
        this.otherFilterIds = otherFilterIds
        this.pitchTypes = pitchTypes

        binding?.run {
            tvPlayingStyle.tag = 1
            lnrPlayingStyle.visibility = View.INVISIBLE
            cardPlayingStyle.visibility = View.VISIBLE

            tvShotAnalysis.tag = 1

            tvWagonInfo.tag = 1
            rawWagonWheel.root.tag = 1
            rawWagonWheel.root.visibility = View.INVISIBLE

            tvTypesOfRuns.tag = 1
            cardTypesOfRuns.visibility = View.VISIBLE

            tvBattingPosition.tag = 1

            lnrPerformanceByMatchInning.tag = 1
            lnrPerformanceByMatchInning.visibility = View.INVISIBLE

            lnrPerformanceAgainstBowlingType.tag = 1
            lnrPerformanceAgainstBowlingType.visibility = View.INVISIBLE
            cardPerformanceAgainstBowlingType.visibility = View.VISIBLE

            lnrPerformanceAgainst.tag = 1
            lnrPerformanceAgainst.visibility = View.INVISIBLE
            cardPerformanceAgainst.visibility = View.VISIBLE

            tvOutType.tag = 1
            lnrBattingPosition.visibility = View.INVISIBLE
            lnrOutType.visibility = View.INVISIBLE
            cardOutType.visibility = View.VISIBLE

            lnrTopFivePartnerShip.tag = 1
            lnrTopFivePartnerShip.visibility = View.INVISIBLE

            lnrStatsYearByYear.tag = 1
            lnrStatsYearByYear.visibility = View.INVISIBLE
            cardStatsYearByYear.visibility = View.VISIBLE

            lnrStats.tag = 1
            lnrStats.visibility = View.INVISIBLE
            cardStats.visibility = View.VISIBLE

            if (isUserPro) {
                chartPlayingStyle.tag = 1
                chartPlayingStyle.visibility = View.INVISIBLE

                chartTypesOfRuns.tag = 1
                chartTypesOfRuns.visibility = View.INVISIBLE

                chartTotalRuns.tag = 1
                chartTotalRuns.visibility = View.INVISIBLE

                chartTotalMatches.tag = 1
                chartTotalMatches.visibility = View.INVISIBLE

                chartStrikeRate.tag = 1
                chartStrikeRate.visibility = View.INVISIBLE

                chartOutType.tag = 1
                chartOutType.visibility = View.INVISIBLE
            }
        }

        // Reset the out type and wagon wheel filters
        selectedFilterOutTypeInnings = 0
        selectedFilterOutTypeBowlingStyle = -1
        selectedFilterWagonInning = 0
        // Current form loads after 400 ms, and only if the fragment is still attached.
        Handler().postDelayed({
            if (isAdded) {
                getBattingCurrentForm()
            }
        }, 400)
    }

    fun shareView() {
        shareBitmap()
    }

    /**
     * Opens the share sheet with the built image, which is null when sharing with an image is not
     * allowed, along with the text and content name. It then restores the icons and logs a share
     * action; a failure also restores them.
     */
    fun shareBitmap() {
        try {
            val shareBottomSheetFragment : ShareBottomSheetFragment= ShareBottomSheetFragment.newInstance(getShareBitmap())
            val args = Bundle()
            args.putString("extra_share_type", "image/*")
            args.putString("dialog_title", "Share via")
            args.putString("extra_share_text", shareText)
            args.putBoolean("extra_is_share", true)
            args.putString("extra_share_content_type", "Player Batting Insights")
            args.putString("extra_share_content_name", shareContentType)
            shareBottomSheetFragment.arguments = args
            shareBottomSheetFragment.show(
                requireActivity().supportFragmentManager,
                shareBottomSheetFragment.getTag()
            )

            setShareViewVisibility(true)
            try {
                FirebaseHelper.getInstance(activity).logEvent(
                    "player_insights_batting_card_action",
                    "cardname",
                    shareContentType,
                    "actiontype",
                    "share"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * Draws the card and stacks it into one image: the centred logo at y 10, the player name band
     * at logo height + 25, the card, and the text band below the card. The total height is logo +
     * 80 + card + 120, so a 100 px logo and a 600 px card give 900 px.
     */
    fun getShareBitmap() : Bitmap? {

        if (isAllowToShareInsightsWithImage()){

        try {
            val bitmap = Bitmap.createBitmap(
                shareView.width,
                shareView.height,
                Bitmap.Config.ARGB_8888
            )


            val logo =
                BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

            val canvas = Canvas(bitmap)
            shareView.draw(canvas)

            //--- Draw band with website url --------------
            val bmpWebUrl = Bitmap.createBitmap(
                canvas.width,
                80,
                Bitmap.Config.ARGB_8888
            )
            val canvasWebUrl = Canvas(bmpWebUrl)
            val paintWebUrl = getPaint(
                R.color.white,
                40f,
                getString(R.string.font_sourcesans_pro_regular)
            )
            // The paint is centre-aligned, so x is the middle of the band; 30 is the text baseline
            // in the 80 px band.
            canvasWebUrl.drawText(
                getString(R.string.website_link),
                (canvasWebUrl.width / 2).toFloat(),
                30f,
                paintWebUrl
            )
            //-----------------------------------------------------------

            // ----------- Draw gray band with player name---------------------
            val bmpPlayerTeam = Bitmap.createBitmap(
                canvas.width,
                120,
                Bitmap.Config.ARGB_8888
            )
            val canvasPlayerTeam = Canvas(bmpPlayerTeam)
            canvasPlayerTeam.drawColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.dark_gray
                )
            )

            // The name uses the title text size of the playing style card, or 10 px if the view is
            // gone.
            val fontSize = binding?.tvPlayingStyle?.textSize ?: 10f
            val paintPlayerTeam = getPaint(
                R.color.white,
                fontSize,
                getString(R.string.font_sourcesans_pro_semibold)
            )

            canvasPlayerTeam.drawText(
                (activity as PlayerInsighsActivity).playerInsights.name,
                (canvasWebUrl.width / 2).toFloat(),
                70f,
                paintPlayerTeam
            )

            //----------------------------------------------

            val screenshot = Bitmap.createBitmap(
                bitmap.width,
                logo.height + bmpWebUrl.height + bitmap.height + bmpPlayerTeam.height,
                Bitmap.Config.ARGB_8888
            )
            val mCanvas = Canvas(screenshot)
            mCanvas.drawColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.dark_bold_text
                )
            )
            mCanvas.drawBitmap(logo, (bitmap.width / 2 - logo.width / 2).toFloat(), 10f, null) //draw logo to center
            mCanvas.drawBitmap(bmpPlayerTeam, 0f, logo.height + 25f, null)
            mCanvas.drawBitmap(bitmap, 0f, bmpPlayerTeam.height + logo.height + 10f, null)
            mCanvas.drawBitmap(
                bmpWebUrl, 0f,
                bmpPlayerTeam.height + logo.height + bitmap.height + 25f, null
            ) // Draw website url on bottom of screenshot
            return screenshot
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
        }
        return null
    }

    /**
     * Loads the typeface from assets on every call.
     */
    fun getPaint(
        color: Int,
        fontSize: Float,
        typefaceName: String
    ): Paint {
        val typeFace: Typeface = Typeface.createFromAsset(
            requireActivity().assets,
            typefaceName
        )
        val textPaint = Paint()
        textPaint.color = ContextCompat.getColor(
            requireActivity(),
            color
        )
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = typeFace
        textPaint.textSize = fontSize
        return textPaint
    }

    /**
     * Spinner positions 1 to 4 pick that innings; 0, no selection or any other value picks all.
     */
    fun filterBattingPositionByInnings() {
        val selectedInning = binding?.spinnerBattingPositionInnings?.selectedItemPosition
        val graphData = battingPositionData?.battingPositionGraphData
        val graphItems: List<PlayingPositionGraph>? = when (selectedInning) {
            1 -> graphData?.one
            2 -> graphData?.two
            3 -> graphData?.three
            4 -> graphData?.four
            else -> graphData?.all
        }

        if (graphItems.isNullOrEmpty()) {
            clearBattingPositionChart()
        } else {
            setPlayingPositionData(graphItems.toMutableList())
            binding?.run {
                tvBattingPositionRuns.visibility = View.VISIBLE
                tvBattingPositionMatches.visibility = View.VISIBLE
                tvBattingPositionStrikeRate.visibility = View.VISIBLE
                tvBattingPositionXAxis.visibility = View.VISIBLE
                ivShareBattingPosition.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Clears all three charts to their no-data message and hides their labels, icons and
     * statements.
     */
    fun clearBattingPositionChart() {
        binding?.run {
            chartTotalRuns.clear()
            chartTotalMatches.clear()
            chartStrikeRate.clear()
            tvBattingPositionRuns.visibility = View.GONE
            tvBattingPositionMatches.visibility = View.GONE
            tvBattingPositionStrikeRate.visibility = View.GONE
            tvBattingPositionXAxis.visibility = View.INVISIBLE
            ivShareBattingPosition.visibility = View.INVISIBLE
            ivInfoBattingPosition.visibility = View.GONE
            rvBattingPositionStatement.visibility = View.GONE
            rawBattingPositionDivider.root.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.lnrUnlockPro -> {
                openBottomSheetForBecomePro()
            }
        }
    }

    /**
     * Pro users only. One shared handler keeps at most one pending event, since each call cancels
     * the last. If a stop lands on card A and then on B three seconds later, only B is logged,
     * five seconds after B, and only if B is still on screen.
     */
    fun insightsCardLoadEvent(textView: TextView) {
        if (isUserPro) {
            try {
                if (handler == null) {
                    handler = Handler(Looper.getMainLooper())
                }
                handler?.removeCallbacksAndMessages(null)

                // Log the card view only if the card is still visible after the delay
                handler?.postDelayed({
                    if (isAdded && isVisible(textView)) {
                        try {
                            FirebaseHelper.getInstance(activity)
                                .logEvent(
                                    "player_insights_batting_card_view",
                                    "cardname",
                                    textView.text.toString(),
                                    "playerid",
                                    playerId.toString(),
                                    "isMyInsights",
                                    if (playerId != NorviRex.getApp().currentUser.userId) "0" else "1"
                                )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }, 5000)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Logs the card's title and the action ("info", "video"); failures are printed and ignored.
     */
    fun insightsCardActionEvent(textView: TextView, actionType: String) {
        try {
            FirebaseHelper.getInstance(activity)
                .logEvent(
                    "player_insights_batting_card_action",
                    "cardname",
                    textView.text.toString(),
                    "actiontype",
                    actionType
                )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onTooltipClose(
        tooltip: Tooltip.TooltipView?,
        fromUser: Boolean,
        containsTouch: Boolean
    ) {
    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {
    }
}
