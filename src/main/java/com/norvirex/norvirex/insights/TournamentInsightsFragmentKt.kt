/*
 * Shows a scrolling set of insight cards for one tournament or one ground. setData or
 * setGroundInsightsData stores the ids and calls setTournamentInsights, whose single response
 * fills the boundaries, highlights, wicket-type, winning-count, last-match, spin-vs-pace, extras
 * and statement sections. The pace-vs-spin, score-on-ground, stats and team sections load only
 * when the scroll listener first finds them fully on screen. isUserPro, set in initControls,
 * decides which cards get a blurred lock overlay and whether share and filter taps open the pro
 * plan screen instead. isGroundInsights switches endpoints, share links and the analytics event
 * names for time spent, card views and card actions.
 */
package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentTournamentInsigtsBinding
import com.norvirex.norvirex.insights.adapter.FaceOffAdapter
import com.norvirex.norvirex.insights.adapter.HighlightsMultiPartAdapter
import com.norvirex.norvirex.insights.adapter.ScoreOnGroundAdapter
import com.norvirex.norvirex.insights.adapter.TournamentLastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.TournamentSpinVsPaceAdapter
import com.norvirex.norvirex.matches.TeamAdapter
import com.norvirex.norvirex.model.BallWiseBoundaryModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.HighlightsPlayerData
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.ScoreOnGround
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TournamentInsights
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import java.util.ArrayList
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import android.graphics.Rect
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.view.WrapContentStaggeredGridLayoutManager
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.insights.team.TeamInsighsActivity
import com.norvirex.norvirex.model.HighlightsData
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.norvirex.model.ScoreOnGroundData
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.insights.adapter.PerformanceAgainstBowlingTypeAdapterKt
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import android.text.Html
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.view.BlurDrawable
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.RawDividerInsightsBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.model.ExtraGraphModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.MatchInfo
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.TitleValueModel
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.utils.MPPointF
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import androidx.core.content.ContextCompat
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import com.github.mikephil.charting.formatter.PercentFormatter
import java.text.DecimalFormat

/**
 * Tooltip.Callback lets showToolTip pass the fragment itself as the tooltip callback, so the shown
 * and hidden events can recolour the tapped info icon. InsightsFilter supplies onApplyFilter,
 * through which the wicket-type filter choice reaches this screen.
 */
class TournamentInsightsFragmentKt : Fragment(), Tooltip.Callback, InsightsFilter {

    /**
     * The wicket-type filter dialog gets this value under the "filterType" key. onApplyFilter
     * compares the incoming filterType with it, ignoring case, and ignores any other value.
     */
    private val FILTER_TYPE_OF_WICKETS = "filterTypesOfWickets"


    /**
     * Every share handler sets this to the card to capture just before calling shareView().
     * getShareBitmap reads its width and height. Reading it before any share tap has set it throws
     * UninitializedPropertyAccessException, because it is lateinit.
     */
    internal lateinit var shareView: View

    /**
     * Each response handler assigns a fresh default Gson here before parsing, so no parser state
     * carries over between requests.
     */
    internal var gson: Gson? = null

    /**
     * Stays null until the main insights response is parsed. Many info, share and filter handlers
     * dereference it and its sections with !!, so they rely on that response having arrived and
     * having included the section whose icon was tapped.
     */
    var tournamentInsights: TournamentInsights? = null


    /**
     * Non-null only between onCreateView and onDestroyView. Almost every access goes through ?. so
     * that responses and delayed callbacks arriving after the view is gone do nothing.
     */
    var binding: FragmentTournamentInsigtsBinding? = null
    /**
     * Created on the main looper the first time a pro user triggers a card-view event. Because one
     * instance is shared, removeCallbacksAndMessages(null) in insightsCardViewEvent drops
     * whichever view event is still pending.
     */
    private var handler: Handler? = null


    /**
     * Sent with the main request and with each lazy section request. Only setData assigns it;
     * setGroundInsightsData leaves whatever value was there before.
     */
    var teamIds: String? = null


    /**
     * setData treats -1 together with a blank filterType as a ground view when logging. The lazy
     * loaders send -1 when this is null.
     */
    var tournamentId: Int? = null

    /**
     * Filled from the host activity's "title" extra in initControls. It is used in the tournament
     * share link and drawn into the header of the shared image.
     */
    var tournamentName: String = ""

    /**
     * The share handlers set both fields. addDeepLink then appends a link to shareText, and
     * shareBitmap passes both to the share sheet. shareContentType also serves as the card name in
     * the share analytics event.
     */
    var shareText: String? = null
    var shareContentType: String? = null

// The lock overlay handling, highlight and statement lists, and the winning count, wicket type
// and extras charts.
    var tfRegular: Typeface? = null

    /**
     * Backs teamAdapter. Team-analysis taps read the Team at the tapped position from this list,
     * so it must stay the list the adapter was built with.
     */
    var itemArrayList: ArrayList<Team> = arrayListOf()

    /**
     * Built once by setTypeOfRunsFilterTypes and handed to the filter dialog as a parcelable list
     * each time the wicket-type filter opens.
     */
    var typeOfRunsFilterTypes: ArrayList<FilterModel>? = null

    /**
     * Cleared in onDestroyView. While it is non-null, getTournamentTeams parses each response but
     * keeps the list already shown.
     */
    private var teamAdapter: TeamAdapter? = null
    var tournamentSpinVsPaceAdapter: TournamentSpinVsPaceAdapter? = null
    var totalBoundaries: FaceOffAdapter? = null
    var tournamentLastMatchesAdapter: TournamentLastMatchesAdapter? = null
    var highlightsMultiPartAdapter: HighlightsMultiPartAdapter? = null
    var scoreOnGroundAdapter: ScoreOnGroundAdapter? = null
    /**
     * Filled by getTournamentScores, which appends the grid rows onto its data list. The
     * score-on-ground info and video handlers read its graphConfig, so before that load finishes
     * they show no tooltip and log a null card name.
     */
    internal var scoreOnGround: ScoreOnGround? = null
    /**
     * Filled by getTournamentOverallStat. Until then the stats info, share and video handlers see
     * a null graphConfig: the tooltip gets an empty text and is skipped, and the share text stays
     * null.
     */
    private var ballWiseBoundaryModel: BallWiseBoundaryModel? = null


    /**
     * Set once in initControls from the current user. It then decides chart animation, lock
     * overlays, share and filter access, and whether card-view events are logged.
     */
    var isUserPro = false

    /**
     * Flattened highlight rows from getHighLightData. The highlights adapter is built from this
     * same list, so a child-click position indexes both the adapter data and this list.
     */
    var highlightsData: List<HighlightsPlayerData>? = null
    var groundId: Int?=null
    var groundName: String?=null
    /**
     * Set to true only by setGroundInsightsData and never set back to false here. Once set, it
     * selects the ground score endpoint, the ground share link and the ground analytics event
     * names.
     */
    var isGroundInsights: Boolean = false
    /**
     * Passed to the main request and to the player wagon-wheel and wicket-type screens.
     */
    var filterType:String?=null

    /**
     * 0 selects all batters, 1 left-handed and 2 right-handed, matching the branches of
     * filterTypeOfWickets. setData and setGroundInsightsData reset it to 0.
     */
    var selectedFilterTypesOfWickets: Int? = 0

    /**
     * A value of 0 means no timing session is open. startTimer opens a session only from 0, and
     * resetTimer always returns it to 0.
     */
    private var startTime: Long = 0
    /**
     * The info icon whose tooltip is showing. The tooltip callbacks turn it green while the
     * tooltip is shown and back to grey when it hides.
     */
    var infoView: SquaredImageView? = null
    /**
     * Private, yet the companion click handlers read it through the fragment parameter; a
     * companion object may access its enclosing class's private members.
     */
    private var performanceAgainstBowlingTypeModel:PerformanceAgainstBowlingTypeModel?=null

    /**
     * One listener shared by the unlock button of every lock overlay, so each card's lock leads to
     * the same pro plan screen.
     */
    val onLockClickListener = View.OnClickListener { openBottomSheetForBecomePro() }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated with attachToParent false; the fragment returns the root view and Android
        // attaches it.
        binding = FragmentTournamentInsigtsBinding.inflate(inflater, container, false)

        return binding?.root
    }


    /**
     * Keeps the first start time when resume fires again without a pause in between, so the spent
     * time is counted from the earliest resume.
     */
    fun startTimer() { //start timer for store time how much user spend on this scene.
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        Logger.d("timer--- Start")
    }

    override fun onResume() {
        super.onResume()
        // Each resume opens a timing session, and the matching onPause closes it.
        startTimer()
    }


    /**
     * Logs the whole seconds since startTimer. Example: a pause 42.7 s after the start logs "42",
     * and one after 0.8 s truncates to 0 and logs nothing. The event name depends on
     * isGroundInsights. A failure in analytics is printed and swallowed, and startTime is cleared
     * in every case.
     */
    fun resetTimer() {
        if (startTime > 0) {
            try {
                val sec = ((System.currentTimeMillis() - startTime) / 1000).toInt()
                Logger.d("timer--- Sec $sec")
                if (sec > 0) {
                    if (isGroundInsights) {
                        FirebaseHelper.getInstance(activity)
                            .logEvent("ground_insights_time_spent", "timeSpent", sec.toString())
                    }else {
                        FirebaseHelper.getInstance(activity)
                            .logEvent("tournament_insights_time_spent", "timeSpent", sec.toString())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        startTime = 0
    }

    override fun onPause() {
        super.onPause()
        // Closing the session here means each resume and pause pair produces at most one
        // time-spent event.
        resetTimer()
    }

    /**
     * The binding holds views that die with the view hierarchy; after this, every binding?. access
     * is skipped until the next onCreateView. The team adapter goes with its list, so the next
     * view's list gets a new one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        teamAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initControls must run first. It sets isUserPro and creates tfRegular, which initPieChart
        // reads to hide pro charts and to style the legend and the no-data text. The click
        // handlers are bound last, once the charts are ready.
        initControls()

        //initialize chart
        initPieChart(binding?.chartWinningCount)
        initPieChart(binding?.chartTypeOfWickets)
        initPieChart(binding?.chartExtras)

        //bind event
        bindWidgetEventHandler()
    }

    /**
     * The chart must be non-null; the !! throws otherwise. Taps highlight slices, rotation is off,
     * slice labels are hidden and the built-in legend is disabled. Legend rows are instead built
     * into a TableLayout by setCustomLegend from this chart's legend colours and labels.
     */
    fun initPieChart(chart: PieChart?) {
        chart!!.description.isEnabled = false
        chart.isDrawHoleEnabled = false
        chart.rotationAngle = 0f
        chart.isHighlightPerTapEnabled = true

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
        // Tag 1 marks the chart for isViewVisible. The first time it is fully on screen, that
        // method sets the tag to 0 and makes it visible, so the pro animation in the scroll
        // listener plays only once per chart.
        chart.tag = 1

        // For pro users the chart starts invisible and appears only when isViewVisible finds it
        // fully on screen, just as its animation starts. Non-pro users see it immediately and get
        // no animation.
        if (isUserPro)
            chart.visibility = View.INVISIBLE

        setNoChartMassage(chart)
    }

    /**
     * Styles the paint that the chart library uses for its no-data text: 16 dp, grey, in the
     * regular typeface.
     */
    fun setNoChartMassage(chart: Chart<*>) {
        val paint = chart.getPaint(Chart.PAINT_INFO)
        paint.textSize = dipToPixels(16f)
        paint.color = requireContext().resources.getColor(R.color.color_72797f)
        paint.typeface = tfRegular
    }

    /**
     * Converts using the display density. Example: at density 2.0, 16 dp becomes 32 px.
     */
    fun dipToPixels(dipValue: Float): Float {
        val metrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
    }

    /**
     * Despite its name, this starts the pro plan activity directly. The extras record that the
     * request came from this screen and ask it to skip its first screen.
     */
    fun openBottomSheetForBecomePro() {
        val intent = Intent(activity, ActivityChooseProPlan::class.java)
        intent.putExtra("pro_from_tag", "TOURNAMENT_INSIGHTS_NUDGE")
        intent.putExtra("is_skip_screen", true)
        startActivity(intent)
    }


    /**
     * This screen does nothing on these tooltip events.
     */
    fun onTooltipClose() {
    }

    fun onTooltipFailed(view: View) {
    }

    fun onTooltipShown(view: View) {
    }



// Share actions are open only to pro users, and card views and actions are logged as events.

    // Once scrolling stops, logs a view event for the first visible card
    private fun onCardsScrollStateChanged(
        binding: FragmentTournamentInsigtsBinding,
        isScrolling: Boolean
    ) {
        if (!isScrolling) {
            Logger.d("event----  stop scrolling")

            // Only the first card in this order that is on screen gets a view event, even when
            // several cards are on screen together. insightsCardViewEvent checks again after its
            // delay before logging.
            if (isVisible(binding.tvScoreOnGround))
                insightsCardViewEvent(binding.tvScoreOnGround)
            else if (isVisible(binding.tvWinningCount))
                insightsCardViewEvent(binding.tvWinningCount)
            else if (isVisible(binding.tvTotalBoundaries))
                insightsCardViewEvent(binding.tvTotalBoundaries)
            else if (isVisible(binding.tvTypeOfWickets))
                insightsCardViewEvent(binding.tvTypeOfWickets)
            else if (isVisible(binding.tvTypeOfWicketsPaceVsSpin))
                insightsCardViewEvent(binding.tvTypeOfWicketsPaceVsSpin)
            else if (isVisible(binding.tvHighlights))
                insightsCardViewEvent(binding.tvHighlights)
            else if (isVisible(binding.tvLastMatches))
                insightsCardViewEvent(binding.tvLastMatches)
            else if (isVisible(binding.tvSpinVsPace))
                insightsCardViewEvent(binding.tvSpinVsPace)
            else if (isVisible(binding.tvExtras))
                insightsCardViewEvent(binding.tvExtras)
            else if (isVisible(binding.tvStats))
                insightsCardViewEvent(binding.tvStats)
            else if (isVisible(binding.tvTeamAnalysis))
                insightsCardViewEvent(binding.tvTeamAnalysis)
        }
    }

    /**
     * Reads help text from scoreOnGround, which only the lazy score request fills. Before that
     * request finishes, the tooltip is skipped but the info event is still logged, with a null
     * card name.
     */
    private fun onScoreOnGroundInfoClick(
        binding: FragmentTournamentInsigtsBinding,
        it: View?
    ) {
        // show tool tip
        showToolTip(binding.ivInfoScoreOnGround, scoreOnGround?.graphConfig?.helpText, 0)
        setFireBaseCardActionEvent(scoreOnGround?.graphConfig?.name, "info")
    }
    /**
     * Uses !! through the winning-count section and its graphConfig, so a tap before the main
     * response arrives, or when the response has no such section, throws.
     */
    private fun onWinningCountInfoClick(
        binding: FragmentTournamentInsigtsBinding,
        it: View?
    ) {
        // show tool tip
        showToolTip(binding.ivInfoWinningCount, tournamentInsights!!.winningCounts!!.graphConfig!!.helpText, 0)
        setFireBaseCardActionEvent(tournamentInsights?.winningCounts?.graphConfig?.name, "info")
    }

    private fun onTotalBoundariesInfoClick(
        binding: FragmentTournamentInsigtsBinding,
        it: View?
    ) {
        // show tool tip
        showToolTip(binding.ivInfoTotalBoundaries, tournamentInsights!!.totalBoundaries!!.graphConfig!!.helpText, 0)
        setFireBaseCardActionEvent(tournamentInsights?.totalBoundaries?.graphConfig?.name, "info")
    }
    /**
     * Share handlers follow one sequence. Non-pro users are sent to the pro screen. The info and
     * share icons are hidden, the card view, text and type are stored, addDeepLink appends the
     * link and logs the action, and shareView captures the card and shows the share sheet.
     */
    private fun onScoreOnGroundShareClick(
        binding: FragmentTournamentInsigtsBinding,
        it: View
    ) {

        if (!isUserPro){
            openBottomSheetForBecomePro()
            return
        }

        // The icons are hidden before the capture so they don't appear in the shared image.
        // shareBitmap shows them again after the sheet opens or the capture fails.
        setShareViewVisibility(false)
        shareView = binding.cardScoreOnGround
        shareText = tournamentInsights!!.scoreOnGround!!.graphConfig!!.shareText
        shareContentType = tournamentInsights!!.scoreOnGround!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }
    private fun onWinningCountShareClick(
        binding: FragmentTournamentInsigtsBinding,
        it: View
    ) {

        if (!isUserPro){
            openBottomSheetForBecomePro()
            return
        }

        setShareViewVisibility(false)
        shareView = binding.cardWinningCount
        shareText = tournamentInsights!!.winningCounts!!.graphConfig!!.shareText
        shareContentType = tournamentInsights!!.winningCounts!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    private fun onTotalBoundariesShareClick(
        binding: FragmentTournamentInsigtsBinding,
        it: View
    ) {

        if (!isUserPro){
            openBottomSheetForBecomePro()
            return
        }

        setShareViewVisibility(false)
        shareView = binding.cardTotalBoundaries
        shareText = tournamentInsights!!.totalBoundaries!!.graphConfig!!.shareText
        shareContentType = tournamentInsights!!.totalBoundaries!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    private fun onScoreOnGroundVideoClick(it: View?) {
        // Only a non-empty help video id opens the player. The player always starts at second 0,
        // and the video action is logged only when the player is actually opened.
        if (!Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra(
                "extra_video_id",
                tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo
            )
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            setFireBaseCardActionEvent(scoreOnGround?.graphConfig?.name, "video")
        }
    }

    private fun onWinningCountVideoClick(it: View?) {
        if (!Utils.isEmptyString(tournamentInsights?.winningCounts?.graphConfig?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra(
                "extra_video_id",
                tournamentInsights?.winningCounts?.graphConfig?.helpVideo
            )
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            setFireBaseCardActionEvent(tournamentInsights?.winningCounts?.graphConfig?.name, "video")
        }
    }

    private fun onTotalBoundariesVideoClick(it: View?) {
        if (!Utils.isEmptyString(tournamentInsights?.totalBoundaries?.graphConfig?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra(
                "extra_video_id",
                tournamentInsights?.totalBoundaries?.graphConfig?.helpVideo
            )
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            setFireBaseCardActionEvent(tournamentInsights?.totalBoundaries?.graphConfig?.name, "video")
        }
    }



    var isReadMore = false


    /**
     * Builds the three wicket filter options only when the list is empty, so repeated filter taps
     * reuse the same list, including its selected flags. The options are added in the order of the
     * 0, 1 and 2 branches in filterTypeOfWickets.
     */
    fun setTypeOfRunsFilterTypes() {
        if (typeOfRunsFilterTypes == null) {
            typeOfRunsFilterTypes = ArrayList()
        }

        if (typeOfRunsFilterTypes!!.size == 0) {
            typeOfRunsFilterTypes!!.add(FilterModel("All Batter", true))
            typeOfRunsFilterTypes!!.add(FilterModel("Left Handed Batter", false))
            typeOfRunsFilterTypes!!.add(FilterModel("Right Handed Batter", false))
        }
    }

    /**
     * Guests get a login warning. Pro users on a valid device open the team insights screen with
     * the id as a String. Pro users on any other device see the devices dialog. Everyone else goes
     * to the go-pro screen with the team id attached, using a slide transition.
     */
    fun openTeamInsights(pk_teamID: Int) {
        if (NorviRex.getApp().isGuestUser) {
            showBottomWarningBar(activity, getString(R.string.please_login_msg))
        } else {
            val user = NorviRex.getApp().currentUser
            if (user.isPro == 1) {
                if (user.isValidDevice == 1) {
                    val intent = Intent(activity, TeamInsighsActivity::class.java)
                    intent.putExtra("teamId", pk_teamID.toString())
                    startActivity(intent)
                } else {
                    val fm: FragmentManager = childFragmentManager
                    val viewDevices = DevicesFragment.newInstance()
                    viewDevices.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    viewDevices.isCancelable = true
                    viewDevices.show(fm, "fragment_alert")
                }
            } else {
                val goProIntent = Intent(activity, GoProActivityKt::class.java)
                goProIntent.putExtra("pro_from_tag", "TOURNAMENT_PRO")
                goProIntent.putExtra("isProFromType", "team")
                goProIntent.putExtra("isProFromTypeId", pk_teamID)
                startActivity(goProIntent)
                Utils.activityChangeAnimationSlide(activity, true)
            }
        }
    }

    /**
     * Null player fields are sent as -1, and null overs as "-1", so the next screen always
     * receives a value. The card type passed is the highlight group type stored by
     * getHighLightData.
     */
    fun onPlayerTypesOfWicketsClick(
        highlightsPlayerData: HighlightsPlayerData,
        adapterType: String
    ) {
        val intent = Intent(activity, PlayerTypesOfWicketsActivityKt::class.java)
        intent.putExtra("is_tournament_match", true)
        intent.putExtra("playerId", highlightsPlayerData.playerId ?: -1)
        intent.putExtra("playerName", highlightsPlayerData.name)
        intent.putExtra("match_id", highlightsPlayerData.matchId ?: -1)
        intent.putExtra("match_inning", highlightsPlayerData.inning ?: -1)
        intent.putExtra("match_overs", highlightsPlayerData.overs ?: "-1")
        intent.putExtra("tournament_id", tournamentId)
        intent.putExtra("extra_ground_id", groundId)
        intent.putExtra("filterType", filterType)
        intent.putExtra("cardType", adapterType)
        startActivity(intent)
    }


    fun onPlayerWagonWheelClick(
        highlightsPlayerData: HighlightsPlayerData,
        adapterType: String
    ) {
        val intent = Intent(activity, PlayerWagonWheelActivityKt::class.java)
        intent.putExtra("is_tournament_match", true)
        intent.putExtra("playerId", highlightsPlayerData.playerId ?: -1)
        // For the team most-runs card the row holds a team, so the team name goes into the
        // "playerName" extra in place of a player name.
        if (adapterType.equals(HighlightsData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED, true)) {
            intent.putExtra("playerName", highlightsPlayerData.teamName)
        } else {
            intent.putExtra("playerName", highlightsPlayerData.name)
        }
        intent.putExtra("match_id", highlightsPlayerData.matchId ?: -1)
        intent.putExtra("match_inning", highlightsPlayerData.inning ?: -1)
        intent.putExtra("match_overs", highlightsPlayerData.overs ?: "-1")
        intent.putExtra("tournament_id", tournamentId)
        intent.putExtra("extra_ground_id", groundId)
        intent.putExtra("filterType", filterType)
        intent.putExtra("cardType", adapterType)
        startActivity(intent)

    }


    /**
     * Appends one space and the formatted link to shareText. Ground views link by ground id and
     * name, tournament views by tournament id and name.
     */
    fun addDeepLink() {
        if (isGroundInsights) {
            val deepLink = getString(
                R.string.deep_link_common,
                "https://sportsapp.example/ground-insight/${groundId}/$groundName"
            )
            // The replace runs over the whole formatted link string, so every space in it becomes
            // a dash. Example: a ground named "Green Park" appears as "Green-Park".
            shareText = shareText + " " + deepLink.replace(" ", "-")
        } else {
            val deepLink = getString(
                R.string.deep_link_common,
                "https://sportsapp.example/tournament-insight/${tournamentId}/$tournamentName"
            )
            shareText = shareText + " " + deepLink.replace(" ", "-")
        }

        // The share action is logged here, before the image is built, so it is recorded even if
        // the share sheet then fails to open.
        setFireBaseCardActionEvent(shareContentType, "share")
    }

    /**
     * Toggles the info and share icons of nine cards, plus the wicket-type filter icon, to VISIBLE
     * or GONE. The extras and team-analysis icons and all video icons are left unchanged.
     */
    fun setShareViewVisibility(isShow: Boolean) {
        binding?.let {

            it.ivInfoScoreOnGround.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivShareScoreOnGround.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivInfoTotalBoundaries.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivShareTotalBoundaries.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivInfoWinningCount.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivShareWinningCount.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivInfoHighlights.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivShareHighlights.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivInfoTypeOfWickets.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivShareTypeOfWickets.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivFilterTypeOfWickets.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivInfoLastMatches.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivShareLastMatches.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivInfoSpinVsPace.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivShareSpinVsPace.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivInfoTypeOfWicketsPaceVsSpin.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivShareTypeOfWicketsPaceVsSpin.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivInfoStats.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivShareStats.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * A SquaredImageView anchor is remembered as infoView so the callbacks can recolour it. An
     * empty or null message shows nothing. An autoHideDuration of 0 leaves the tooltip until a
     * touch anywhere, which the tooltip consumes; the last-matches overs tooltip uses 2000.
     */
    fun showToolTip(view: View, msg: String?, autoHideDuration: Long) {
        if (view is SquaredImageView) {
            infoView = view
        }
        if (!msg.isNullOrEmpty()) {
            Tooltip.make(
                requireActivity(),
                Tooltip.Builder(101).withStyleId(R.style.ToolTipLayout)
                    .anchor(view, Tooltip.Gravity.BOTTOM)
                    .closePolicy(
                        Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME,
                        autoHideDuration
                    )
                    .fitToScreen(true)
                    .text(msg)
                    .withOverlay(false)
                    .withCallback(this@TournamentInsightsFragmentKt)
                    .withArrow(true)
                    .typeface(tfRegular).build()
            ).show()
        }
    }

    /**
     * Returns the icon to grey and forgets it, so a later tooltip anchored on something else
     * doesn't recolour an old icon.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        infoView?.setImageResource(R.drawable.help_gray_18)

        if (infoView != null)
            infoView = null
    }

    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        infoView?.setImageResource(R.drawable.ic_help_green_18)
    }

    fun initControls() {
        // Guests are never pro. Only a logged-in user whose isPro is 1 counts.
        isUserPro = !NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 1

        if (requireActivity().intent.hasExtra("title")) {
            tournamentName = activity?.intent?.getStringExtra("title").toString()
        }
        if (binding != null) {
            // The insight cards stay hidden until the main response arrives. The setup after this
            // also builds tfRegular from the font asset named in resources.
            binding?.lnrInsightData?.visibility = View.GONE
            tfRegular = Typeface.createFromAsset(
                this.requireActivity().assets,
                getString(R.string.font_sourcesans_pro_regular)
            )

            val spacingInPixels = resources.getDimensionPixelSize(R.dimen.dp_12)
            binding?.rvScoreOnGround?.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding?.rvScoreOnGround?.isNestedScrollingEnabled = false

            // Two columns with equal spacing for the boundary tiles. Nested scrolling is turned
            // off on these lists so the outer scroll view does all the scrolling.
            binding?.rvTotalBoundaries?.layoutManager = GridLayoutManager(this.activity, 2)
            binding?.rvTotalBoundaries?.addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    spacingInPixels,
                    true,
                    0
                )
            )
            binding?.rvTotalBoundaries?.isNestedScrollingEnabled = false
            binding?.rvHighlights?.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding?.rvHighlights?.isNestedScrollingEnabled = false

            binding?.rvLastMatches?.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding?.rvLastMatches?.isNestedScrollingEnabled = false

            binding?.rvSpinVsPace?.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding?.rvSpinVsPace?.isNestedScrollingEnabled = false

            binding?.rvTypeOfWicketsPaceVsSpin?.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

            // Three columns for the stats tiles, using the same 12 dp spacing as the boundary
            // grid.
            binding?.rvStats?.layoutManager =
                GridLayoutManager(requireActivity(), 3)
            binding?.rvStats?.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    spacingInPixels,
                    true,
                    0
                )
            )

            // Three staggered columns whose height wraps their content. The team section then
            // starts tagged 1 and invisible, so the scroll listener loads it the first time it is
            // fully on screen.
            binding?.rvTeamAnalysis?.layoutManager =
                WrapContentStaggeredGridLayoutManager(
                    3,
                    StaggeredGridLayoutManager.VERTICAL
                )
            binding?.rvTeamAnalysis?.isNestedScrollingEnabled = false

            binding?.lnrTeamAnalysis?.tag = 1
            binding?.lnrTeamAnalysis?.visibility = View.INVISIBLE
        }
    }

    /**
     * True only once per arming. The view must have a non-null tag of 1, be at least partly on
     * screen, and have a visible rectangle as tall as the view itself. On success it clears the
     * tag to 0 and makes the view visible. Example: a 600 px tall section with 450 px showing
     * stays armed; once all 600 px show, it fires. A tag that is not an Int makes the cast throw.
     */
    fun isViewVisible(view: View?): Boolean {
        if (view != null) {
            // Get the visible rectangle of the view
            val rect = Rect()
            if (view.getLocalVisibleRect(rect) && view.tag != null && view.tag as Int == 1) {
                // Check if visible view's height is same as the view's initial height. This means that the whole view is visible

                if (rect.height() >= view.height) {
                    view.tag = 0
                    view.visibility = View.VISIBLE
                    return true
                }
            }
        }
        return false
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Stores the selection, starts the main request, shows the team-analysis card, re-arms the
     * lazy sections, resets the wicket filter to "all", and logs which view was opened.
     */
    fun setData(
        tournamentId: Int?,
        groundId: Int?,
        teamIds: String?,
        filterType: String?,
    ) {
        Logger.e("setData", "call")
        this.groundId = groundId
        this.tournamentId = tournamentId
        this.teamIds = teamIds
        this.filterType = filterType
        // tournamentId and groundId must be non-null here; the !! throws otherwise.
        setTournamentInsights(tournamentId!!, groundId!!, filterType)
        binding?.cardTeamAnalysis?.visibility = View.VISIBLE
        resetInitialData()
        selectedFilterTypesOfWickets = 0
        binding?.ivFilterTypeOfWickets?.let {
            // Repaints the filter icon white, since the selection was just reset to 0.
            checkIsFilterApplied(it, selectedFilterTypesOfWickets)
        }

        // Example: tournamentId -1 with a null or blank filterType logs a ground view keyed by
        // groundId. Any other input logs a tournament view with the tab name "Ground - " followed
        // by filterType.
        if (tournamentId == -1 && (filterType.isNullOrBlank())) {
            try {
                FirebaseHelper.getInstance(activity)
                    .logEvent(
                        "pro_ground_insights_activity",
                        "groundId",
                        groundId.toString()
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                FirebaseHelper.getInstance(activity).logEvent(
                    "pro_tournament_insights_activity",
                    "tabName", "Ground - $filterType",
                    "tournamentId", tournamentId.toString()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Tags the pace-vs-spin, score-on-ground and stats sections back to 1 and hides them, so each
     * is fetched again the next time it is fully on screen. Their cards are shown again in case an
     * earlier response had hidden them, and the stats list waits for its data.
     */
    fun resetInitialData() {
        binding?.let {
            it.lnrTypeOfWicketsPaceVsSpin.tag = 1
            it.lnrTypeOfWicketsPaceVsSpin.visibility = View.INVISIBLE
            it.lnrScoreOnGround.tag = 1
            it.lnrScoreOnGround.visibility = View.INVISIBLE

            it.cardTypeOfWicketsPaceVsSpin.visibility = View.VISIBLE
            it.cardScoreOnGround.visibility = View.VISIBLE

            it.lnrStats.tag = 1
            it.lnrStats.visibility = View.INVISIBLE
            it.cardStats.visibility = View.VISIBLE
            it.rvStats.visibility = View.GONE
        }
    }

    /**
     * Same flow as setData for a ground. It also switches the fragment to ground mode for good,
     * hides the team-analysis card and always logs a ground view. teamIds keeps its previous
     * value.
     */
    fun setGroundInsightsData(
        tournamentId: Int?,
        groundId: Int?,
        filterType: String?,
        groundName: String?,
    ) {
        Logger.e("setData", "call")
        this.groundId = groundId
        this.tournamentId = tournamentId
        this.filterType = filterType
        this.groundName = groundName
        this.isGroundInsights = true
        setTournamentInsights(tournamentId!!, groundId!!, filterType)
        binding?.cardTeamAnalysis?.visibility = View.GONE
        resetInitialData()
        selectedFilterTypesOfWickets = 0
        binding?.ivFilterTypeOfWickets?.let {
            checkIsFilterApplied(it, selectedFilterTypesOfWickets)
        }
        try {
            FirebaseHelper.getInstance(activity)
                .logEvent(
                    "pro_ground_insights_activity", "groundId",
                    groundId.toString()
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending requests are cancelled by tag, so these strings must match the tags the requests
        // were made with. Nothing sends them again on return, so a stop lets them finish.
        ApiCallManager.cancelCall("get-tournament-ground-insights-data")
        ApiCallManager.cancelCall("getTournamentTypesOfWicketSpinPace")
        ApiCallManager.cancelCall("getTournamentOverallStat")
        ApiCallManager.cancelCall("getTournamentTeams")
        ApiCallManager.cancelCall("getTournamentScores")

    }


    // Fetches the tournament insights and fills in each card:
    // total boundaries, highlights, type of wickets, winning counts, last matches,
    // spin vs pace, extras and the statement lists, hiding any card without data.
    fun setTournamentInsights(tournamentId: Int?, groundId: Int?, filterType: String?) {
        // The progress dialog is hidden on success inside the binding block, and on error.
        val progress = Utils.showProgress(activity, true)
        val staticData =
            NorviRex.apiClient.getTournamentInsightsData(
                Utils.udid(activity), NorviRex.getApp().accessToken, tournamentId!!, groundId!!, filterType, teamIds
            )
        ApiCallManager.enqueue(
            "get-tournament-ground-insights-data",
            staticData,
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // A response arriving after the fragment is detached is dropped before any
                    // view or resource is touched.
                    if (!isAdded) {
                        return
                    }
                    if (error == null) {
                        gson = Gson()
                        // Assumes the response data is a JSON object; anything else makes the cast
                        // throw.
                        val element = (baseResponse!!.data) as JsonObject
                        Logger.d("get-tournament-ground-insights-data $element")
                        tournamentInsights = gson!!.fromJson(element.toString(), TournamentInsights::class.java)

                        binding?.run {
                            //show total boundaries data
                            if (tournamentInsights!!.totalBoundaries != null && tournamentInsights!!.totalBoundaries!!.data!!.size > 0){
                                cardTotalBoundaries.visibility = View.VISIBLE
                                tvTotalBoundaries.text = tournamentInsights!!.totalBoundaries!!.graphConfig!!.name

                                // Boundary tiles use the player-states row layout in the
                                // two-column grid. The lock overlay, if any, is added after the
                                // adapter is attached.
                                totalBoundaries = FaceOffAdapter(
                                    requireActivity(),
                                    R.layout.raw_player_states, tournamentInsights!!.totalBoundaries!!.data
                                )
                                rvTotalBoundaries.adapter = totalBoundaries
                                setLockView(
                                    lnrTotalBoundariesData,
                                    viewTotalBoundariesLock,
                                    tournamentInsights?.totalBoundaries?.graphConfig
                                )
                            }else{
                                cardTotalBoundaries.visibility = View.GONE
                            }

                            //show highlights details
                            if (tournamentInsights!!.highlights != null && tournamentInsights!!.highlights!!.highlightsData!!.isNotEmpty()) {
                                cardHighlights.visibility = View.VISIBLE
                                tvHighlights.text = tournamentInsights!!.highlights!!.graphConfig!!.name

                                // The groups are flattened into one row list, so the multi-part
                                // adapter sees each player row with its group type and its title
                                // or note already set.
                                highlightsData =
                                    getHighLightData(tournamentInsights!!.highlights!!.highlightsData!!)
                                highlightsMultiPartAdapter = HighlightsMultiPartAdapter(
                                    highlightsData!!,
                                    tournamentInsights!!.highlights!!.graphConfig
                                )
                                rvHighlights.adapter = highlightsMultiPartAdapter

                                setLockView(
                                    lnrHighlightsData,
                                    viewHighlightsLock,
                                    tournamentInsights?.highlights?.graphConfig
                                )

                            } else {
                                cardHighlights.visibility = View.GONE
                            }

                            //show type of wickets data
                            if (tournamentInsights!!.typesOfWickets != null && tournamentInsights!!.typesOfWickets!!.data != null &&
                                tournamentInsights!!.typesOfWickets!!.data !!.all.isNotEmpty()) {
                                setTypeOfWicketsData(tournamentInsights!!.typesOfWickets!!.data!!.all)
                                tvTypeOfWickets.text = tournamentInsights!!.typesOfWickets!!.graphConfig!!.name
                                ivShareTypeOfWickets.visibility = View.VISIBLE
                                ivFilterTypeOfWickets.visibility = View.VISIBLE
                                lnrTypeOfWicketsNote.visibility = View.VISIBLE

                            } else {
                                chartTypeOfWickets.clear()
                                chartTypeOfWicketsLegend.removeAllViews()
                                chartTypeOfWicketsLegend.visibility = View.GONE
                                ivShareTypeOfWickets.visibility = View.INVISIBLE
                                ivFilterTypeOfWickets.visibility = View.INVISIBLE
                                lnrTypeOfWicketsNote.visibility = View.GONE
                            }

                            //show winning count details
                            if (tournamentInsights!!.winningCounts != null && tournamentInsights!!.winningCounts!!.data != null) {
                                setWinningCountData(tournamentInsights!!.winningCounts!!.data)
                                tvWinningCount.text = tournamentInsights!!.winningCounts!!.graphConfig!!.name
                                ivShareWinningCount.visibility = View.VISIBLE
                            } else {
                                chartWinningCount.clear()
                                chartWinningCountLegend.removeAllViews()
                                chartWinningCountLegend.visibility = View.GONE
                                ivShareWinningCount.visibility = View.INVISIBLE
                                lnrWinningCountNote.visibility = View.GONE
                            }

                            //show last match details
                            if (tournamentInsights!!.lastMatches!= null && tournamentInsights!!.lastMatches!!.data!!.isNotEmpty()){
                                cardLastMatches.visibility = View.VISIBLE
                                tvLastMatches.text = tournamentInsights!!.lastMatches!!.graphConfig!!.name

                                tournamentLastMatchesAdapter = TournamentLastMatchesAdapter(R.layout.raw_tournament_last_matches,
                                    tournamentInsights!!.lastMatches!!.data!! )
                                rvLastMatches.adapter = tournamentLastMatchesAdapter

                                setLockView(
                                    lnrLastMatchesData,
                                    viewLastMatchesLock,
                                    tournamentInsights?.lastMatches?.graphConfig
                                )
                            }else{
                                cardLastMatches.visibility = View.GONE
                            }

                            //show Spin vs Pace details
                            if (tournamentInsights!!.spinVsPace!=null && tournamentInsights!!.spinVsPace!!.data!!.isNotEmpty()){
                                cardSpinVsPace.visibility = View.VISIBLE
                                tvSpinVsPace.text = tournamentInsights!!.spinVsPace!!.graphConfig!!.name

                                tournamentSpinVsPaceAdapter = TournamentSpinVsPaceAdapter(R.layout.raw_tournament_spin_vs_pace,
                                    tournamentInsights!!.spinVsPace!!.data!! )
                                rvSpinVsPace.adapter = tournamentSpinVsPaceAdapter

                                setLockView(
                                    lnrSpinVsPaceData,
                                    viewSpinVsPaceLock,
                                    tournamentInsights?.spinVsPace?.graphConfig
                                )

                            }else{
                                cardSpinVsPace.visibility = View.GONE
                            }

                            //show extras details
                            if (tournamentInsights!!.extras != null && tournamentInsights!!.extras!!.data!!.isNotEmpty()){
                                cardExtras.visibility = View.VISIBLE
                                tvExtras.text = tournamentInsights!!.extras!!.graphConfig!!.name

                                setExtraData(tournamentInsights!!.extras!!.data!!)

                                ivShareExtras.visibility = View.VISIBLE
                                ivFilterExtra.visibility = View.GONE
                            }else{
                                chartExtras.clear()
                                chartExtrasLegend.removeAllViews()
                                chartExtrasLegend.visibility = View.GONE
                                ivShareExtras.visibility = View.GONE
                                ivFilterExtra.visibility = View.GONE
                                lnrExtrasNote.visibility = View.GONE
                                tvExtrasTotalRuns.text = ""
                            }

                            //extra stats
                            setStatements(tournamentInsights?.bowlingInsightsStatements?.extras,
                                rvExtrasStatement,rawExtrasDivider,0)
                            //boundary stats
                            setStatements(tournamentInsights?.bowlingInsightsStatements?.boundaries,
                                rvBoundariesStatement,rawBoundariesDivider,0)


                                // emptyViewVisibility(false) below sets the same container visible
                                // and also hides the empty view. Both happen only when the binding
                                // still exists.
                                lnrInsightData.visibility = View.VISIBLE
                            Utils.hideProgress(progress)
                            emptyViewVisibility(false,"")
                        }

                    } else {
                        // The server's message is shown in the empty view, with a try-again button
                        // that repeats this request.
                        Utils.hideProgress(progress)
                        Logger.d("err $error")

                        emptyViewVisibility(true,error.message)
                    }
                }
            })
    }



    /**
     * Binds every listener on the current binding: retry, lazy loading on scroll, list item taps,
     * each card's info, share, video and filter icons, and the unlock buttons. It must run after
     * onCreateView, because every listener is set on views of this binding.
     */
    fun bindWidgetEventHandler() {
        binding?.apply {
            viewEmpty.run {
                btnAction.setOnClickListener {
                    // Retries with the stored ids. Both must be set by then, because of the !!.
                    setTournamentInsights(tournamentId!!, groundId!!, filterType)
                }
            }

            this.focusAwareView.run {
                // Animate the charts and load sections lazily once they scroll into view
                viewTreeObserver.addOnScrollChangedListener {
                    val scrollBounds = Rect()
                    focusAwareView?.run {
                        getHitRect(scrollBounds)
                    }

                    // isViewVisible runs before the pro check, so for non-pro users the chart's
                    // tag is cleared without any animation. Each chart animates over 2000 ms on
                    // both axes, once per view.
                    if (isViewVisible(chartWinningCount) && isUserPro) {
                        chartWinningCount.animateXY(2000, 2000)
                    }
                    if (isViewVisible(chartTypeOfWickets) && isUserPro) {
                        chartTypeOfWickets.animateXY(2000, 2000)
                    }
                    if (isViewVisible(chartExtras) && isUserPro) {
                        chartExtras.animateXY(2000, 2000)
                    }


                    // Each lazy request fires once per arming: isViewVisible clears the tag as it
                    // fires. resetInitialData re-arms the first three sections, while the team
                    // section is armed only in initControls.
                    if (isViewVisible(lnrTypeOfWicketsPaceVsSpin)) {
                        getTournamentTypesOfWicketSpinPace()
                    }
                    if (isViewVisible(lnrScoreOnGround)) {
                        getTournamentScores()
                    }
                    if (isViewVisible(lnrStats)) {
                        getTournamentOverallStat()
                    }
                    if (isViewVisible(lnrTeamAnalysis)) {
                        getTournamentTeams(null, null, false)
                    }
                }
            }
            focusAwareView.onScrollStateChanged {
            }
            // A row tap asks for confirmation first. Only the dialog's btnAction opens the
            // scoreboard, with the match id of the row at the tapped position.
            rvLastMatches.addOnItemTouchListener(object :
                OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    val onClickListener = View.OnClickListener {
                        if (it.id == R.id.btnAction) {
                            val intentScoreboard = Intent(
                                activity,
                                ScoreBoardActivity::class.java
                            )
                            intentScoreboard.putExtra("showHeroes", true)
                            intentScoreboard.putExtra("fromMatch", true)
                            intentScoreboard.putExtra(
                                "match_id",
                                tournamentLastMatchesAdapter?.data?.get(position)?.matchId
                            )
                            startActivity(intentScoreboard)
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
                        onClickListener,
                        false
                    )
                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)

                    // Only the overs view reacts, with a tooltip that hides itself after 2000 ms.
                    if (view!!.id == R.id.tvOvers) {
                        showToolTip(view, "Test Match", 2000)

                    }
                }
            })

            rvTeamAnalysis.addOnItemTouchListener(object :
                OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // Opens the team insights flow for the tapped team, with the guest and pro
                    // checks of openTeamInsights.
                    itemArrayList?.get(position)?.let { openTeamInsights(it.pk_teamID) }
                }
            })

            rvScoreOnGround.addOnItemTouchListener(object :
                OnItemClickListener() {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)

                    // Only the scorecard link opens the scoreboard. The match id is added only
                    // when the adapter exists, and grid rows appended to the list must also be
                    // ScoreOnGroundData for the cast to work.
                    if (view!!.id == R.id.tvMatchScoreCard) {

                        val intentScoreboard = Intent(
                            requireActivity(),
                            ScoreBoardActivity::class.java
                        )
                        intentScoreboard.putExtra("showHeroes", true)
                        intentScoreboard.putExtra("fromMatch", true)
                        if (scoreOnGroundAdapter != null) {
                            intentScoreboard.putExtra(
                                "match_id",
                                (scoreOnGroundAdapter!!.data.get(position) as ScoreOnGroundData).matchId
                            )
                        }
                        startActivity(intentScoreboard)
                    }
                }

                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {

                }
            })

            rvHighlights.addOnItemTouchListener(object :
                OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // A row opens the confirmation only when its match id is positive; a null id
                    // counts as -1, so such rows ignore taps.
                    val data = highlightsMultiPartAdapter?.data?.get(position) as HighlightsPlayerData?
                    if ((data?.matchId ?: -1) > 0) {
                        val onClickListener = View.OnClickListener {
                            if (it.id == R.id.btnAction) {
                                val intentScoreboard = Intent(
                                    activity,
                                    ScoreBoardActivity::class.java
                                )
                                intentScoreboard.putExtra("showHeroes", true)
                                intentScoreboard.putExtra("fromMatch", true)
                                intentScoreboard.putExtra(
                                    "match_id",
                                    (highlightsMultiPartAdapter?.data?.get(position) as HighlightsPlayerData?)?.matchId
                                )
                                startActivity(intentScoreboard)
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
                            onClickListener,
                            false
                        )
                    }
                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    // Wagon-wheel and wicket-type icons and labels open the player screens for the
                    // row at that position. The highlight group type is passed on as the card
                    // type.
                    if (view!!.id == R.id.ivTopPlayerWagonWheel || view.id == R.id.tvTopPlayerWagonWheel) {

                        onPlayerWagonWheelClick(
                            highlightsData!![position],
                            highlightsData!![position].itemTypeName
                        )

                    } else if (view.id == R.id.ivTopPlayerTypesOfWickets || view.id == R.id.tvTopPlayerTypesOfWickets) {

                        onPlayerTypesOfWicketsClick(
                            highlightsData!![position],
                            highlightsData!![position].itemTypeName
                        )
                    }
                }
            })

            // Each section's info, share and video icons run that section's own handler. The
            // sections not wired here are wired by the binding's bindWidgetEventHandler below.
            val fragment = this@TournamentInsightsFragmentKt
            ivInfoScoreOnGround.setOnClickListener { onScoreOnGroundInfoClick(this, it) }
            ivShareScoreOnGround.setOnClickListener { onScoreOnGroundShareClick(this, it) }
            ivVideoScoreOnGround.setOnClickListener { onScoreOnGroundVideoClick(it) }
            ivInfoTotalBoundaries.setOnClickListener { onTotalBoundariesInfoClick(this, it) }
            ivShareTotalBoundaries.setOnClickListener { onTotalBoundariesShareClick(this, it) }
            ivVideoTotalBoundaries.setOnClickListener { onTotalBoundariesVideoClick(it) }
            ivInfoWinningCount.setOnClickListener { onWinningCountInfoClick(this, it) }
            ivShareWinningCount.setOnClickListener { onWinningCountShareClick(this, it) }
            ivVideoWinningCount.setOnClickListener { onWinningCountVideoClick(it) }
            // The companion handlers can't reach the fragment through this, so the fragment is
            // passed in explicitly.
            ivInfoHighlights.setOnClickListener { onHighlightsInfoClick(fragment, this, it) }
            ivShareHighlights.setOnClickListener { onHighlightsShareClick(fragment, this, it) }
            // This overload, kept in the companion, plays the highlights card's help video.
            ivVideoHighlights.setOnClickListener { onScoreOnGroundVideoClick(fragment, it) }
            ivInfoTypeOfWickets.setOnClickListener { onTypesOfWicketsInfoClick(fragment, this, it) }
            ivShareTypeOfWickets.setOnClickListener { onTypesOfWicketsShareClick(fragment, this, it) }
            ivVideoTypeOfWickets.setOnClickListener { onTypesOfWicketsVideoClick(fragment, it) }
            ivInfoTypeOfWicketsPaceVsSpin.setOnClickListener { onPaceVsSpinInfoClick(fragment, this, it) }
            ivShareTypeOfWicketsPaceVsSpin.setOnClickListener { onPaceVsSpinShareClick(fragment, this, it) }
            ivVideoTypeOfWicketsPaceVsSpin.setOnClickListener { onPaceVsSpinVideoClick(fragment, it) }
            ivFilterTypeOfWickets.setOnClickListener { onTypesOfWicketsFilterClick(fragment, it) }
            ivInfoLastMatches.setOnClickListener { onLastMatchesInfoClick(fragment, this, it) }
            this.bindWidgetEventHandler()

            // Each card's lock overlay sends its unlock button to the same pro plan screen.
            viewScoreOnGroundLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewWinningCountLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewTotalBoundariesLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewTypeOfWicketsLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewTypeOfWicketsPaceVsSpinLock.lnrUnlockPro.setOnClickListener(
                onLockClickListener
            )
            viewHighlightsLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewLastMatchesLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewSpinVsPaceLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewExtrasLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewStatsLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
        }
    }




    // Click handlers for the insight cards (info, share, video and filter actions)
    companion object {
        
        private fun onHighlightsInfoClick(
            fragment: TournamentInsightsFragmentKt,
            binding: FragmentTournamentInsigtsBinding,
            view: View
        ) {
            // The tooltip text comes from the highlights graphConfig, dereferenced with !!, so the
            // main response must have included a highlights section.
            fragment.showToolTip(
                binding.ivInfoHighlights,
                fragment.tournamentInsights!!.highlights!!.graphConfig!!.helpText,
                0
            )
            fragment.setFireBaseCardActionEvent(
                fragment.tournamentInsights?.highlights?.graphConfig?.name,
                "info"
            )
        }

        private fun onHighlightsShareClick(
            fragment: TournamentInsightsFragmentKt,
            binding: FragmentTournamentInsigtsBinding,
            view: View
        ) {
            // The share sequence is the same as in the fragment's own share handlers, applied to
            // the highlights card.
            if (!fragment.isUserPro) {
                fragment.openBottomSheetForBecomePro()
                return
            }
            fragment.setShareViewVisibility(false)
            fragment.shareView = binding.cardHighlights
            fragment.shareText = fragment.tournamentInsights!!.highlights!!.graphConfig!!.shareText
            fragment.shareContentType =
                fragment.tournamentInsights!!.highlights!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }
        
        private fun onScoreOnGroundVideoClick(
            fragment: TournamentInsightsFragmentKt,
            view: View
        ) {
            // Reads the highlights section, not score on ground, for both the video id and the
            // logged card name.
            if (!Utils.isEmptyString(fragment.tournamentInsights?.highlights?.graphConfig?.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id",
                    fragment.tournamentInsights?.highlights?.graphConfig?.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)

                fragment.setFireBaseCardActionEvent(
                    fragment.tournamentInsights?.highlights?.graphConfig?.name,
                    "video"
                )
            }
        }

        
        private fun onTypesOfWicketsInfoClick(
            fragment: TournamentInsightsFragmentKt,
            binding: FragmentTournamentInsigtsBinding,
            view: View
        ) {
            // Dereferences the wicket-type section and its graphConfig with !!, so it needs the
            // main response to include that section.
            fragment.showToolTip(
                binding.ivInfoTypeOfWickets,
                fragment.tournamentInsights!!.typesOfWickets!!.graphConfig!!.helpText,
                0
            )
            fragment.setFireBaseCardActionEvent(
                fragment.tournamentInsights?.typesOfWickets?.graphConfig?.name,
                "info"
            )
        }

        private fun onTypesOfWicketsShareClick(
            fragment: TournamentInsightsFragmentKt,
            binding: FragmentTournamentInsigtsBinding,
            view: View
        ) {
            if (!fragment.isUserPro) {
                fragment.openBottomSheetForBecomePro()
                return
            }
            fragment.setShareViewVisibility(false)
            // Captures the whole wicket-type card, including whichever filtered chart is currently
            // drawn.
            fragment.shareView = binding.cardTypeOfWickets
            fragment.shareText =
                fragment.tournamentInsights!!.typesOfWickets!!.graphConfig!!.shareText
            fragment.shareContentType =
                fragment.tournamentInsights!!.typesOfWickets!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }
        
        private fun onTypesOfWicketsVideoClick(
            fragment: TournamentInsightsFragmentKt,
            view: View
        ) {
            if (!Utils.isEmptyString(fragment.tournamentInsights?.typesOfWickets?.graphConfig?.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id",
                    fragment.tournamentInsights?.typesOfWickets?.graphConfig?.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)

                fragment.setFireBaseCardActionEvent(
                    fragment.tournamentInsights?.typesOfWickets?.graphConfig?.name,
                    "video"
                )
            }
        }

        
        private fun onPaceVsSpinInfoClick(
            fragment: TournamentInsightsFragmentKt,
            binding: FragmentTournamentInsigtsBinding,
            view: View
        ) {
            // The model comes from a lazy request. When it is missing, the empty text makes
            // showToolTip show nothing, but the info event is still logged.
            fragment.showToolTip(
                binding.ivInfoTypeOfWicketsPaceVsSpin,
                fragment.performanceAgainstBowlingTypeModel?.graphConfig?.helpText ?: "",
                0
            )

            fragment.setFireBaseCardActionEvent(
                fragment.performanceAgainstBowlingTypeModel?.graphConfig?.name,
                "info"
            )
        }

        private fun onPaceVsSpinShareClick(
            fragment: TournamentInsightsFragmentKt,
            binding: FragmentTournamentInsigtsBinding,
            view: View
        ) {
            if (!fragment.isUserPro) {
                fragment.openBottomSheetForBecomePro()
                return
            }
            fragment.setShareViewVisibility(false)
            fragment.shareView = binding.cardTypeOfWicketsPaceVsSpin
            // Null until the pace-vs-spin section has loaded, in which case addDeepLink still
            // appends the link.
            fragment.shareText = fragment.performanceAgainstBowlingTypeModel?.graphConfig?.shareText
            fragment.shareContentType = fragment.performanceAgainstBowlingTypeModel?.graphConfig?.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        
        private fun onPaceVsSpinVideoClick(
            fragment: TournamentInsightsFragmentKt,
            view: View
        ) {
            // Opens the player only when the lazily loaded model has a help video.
            if (!Utils.isEmptyString(fragment.performanceAgainstBowlingTypeModel?.graphConfig?.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id",
                    fragment.performanceAgainstBowlingTypeModel?.graphConfig?.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)

                fragment.setFireBaseCardActionEvent(
                    fragment.tournamentInsights?.typesOfWickets?.graphConfig?.name,
                    "video"
                )
            }
        }

        
        private fun onTypesOfWicketsFilterClick(
            fragment: TournamentInsightsFragmentKt,
            view: View
        ) {
            // Non-pro users are sent to the pro screen before any filter list is built.
            if (!fragment.isUserPro) {
                fragment.openBottomSheetForBecomePro()
                return
            }
            // Makes sure the three options exist before they are bundled for the dialog.
            fragment.setTypeOfRunsFilterTypes()

            // Create and show the dialog.
            val newFragment = FilterDialogFragmentKt.newInstance()
            newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString("dialog_title", fragment.getString(R.string.type_of_wicket));
            // onApplyFilter acts only when it receives this same filterType value, which routes
            // the result back to the wicket-type card.
            bundle.putString("filterType", fragment.FILTER_TYPE_OF_WICKETS);
            bundle.putParcelableArrayList("filter_data", fragment.typeOfRunsFilterTypes);
            // The current index is sent so the dialog can start from it. A null selection makes
            // the !! throw.
            bundle.putInt("selectedFilter", fragment.selectedFilterTypesOfWickets!!)
            bundle.putString(
                "filterExtraNote",
                fragment.getString(R.string.info_msg_for_lhb_rhb)
            )
            newFragment.arguments = bundle
            newFragment.isCancelable = true
            // The dialog is shown through the child fragment manager, so it lives inside this
            // fragment.
            newFragment.show(fragment.childFragmentManager, "fragment_alert")

            fragment.setFireBaseCardActionEvent(
                fragment.tournamentInsights?.typesOfWickets?.graphConfig?.name,
                "filter"
            )
        }
        
        private fun onLastMatchesInfoClick(
            fragment: TournamentInsightsFragmentKt,
            binding: FragmentTournamentInsigtsBinding,
            view: View
        ) {
            // Needs the last-matches section and its graphConfig from the main response, because
            // of the !!.
            fragment.showToolTip(
                binding.ivInfoLastMatches,
                fragment.tournamentInsights!!.lastMatches!!.graphConfig!!.helpText,
                0
            )
            fragment.setFireBaseCardActionEvent(
                fragment.tournamentInsights?.lastMatches?.graphConfig?.name,
                "info"
            )
        }
    }



    // Click handlers bound to the tournament insight cards: share, info tooltip and help video.
    private fun FragmentTournamentInsigtsBinding.bindWidgetEventHandler() {

        ivShareLastMatches.setOnClickListener {
            if (!isUserPro) {
                openBottomSheetForBecomePro()
                return@setOnClickListener
            }
            setShareViewVisibility(false)
            // The qualifier makes the assignment go to the fragment's field while this block runs
            // with the binding as receiver.
            this@TournamentInsightsFragmentKt.shareView = cardLastMatches
            shareText = tournamentInsights!!.lastMatches!!.graphConfig!!.shareText
            shareContentType = tournamentInsights!!.lastMatches!!.graphConfig!!.name
            addDeepLink()
            shareView()
        }
        ivVideoLastMatches.setOnClickListener {
            if (!Utils.isEmptyString(tournamentInsights?.lastMatches?.graphConfig?.helpVideo)) {
                val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", tournamentInsights?.lastMatches?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                startActivity(intent)
                setFireBaseCardActionEvent(tournamentInsights?.lastMatches?.graphConfig?.name, "video")
            }
        }
        ivInfoSpinVsPace.setOnClickListener {
            // Tooltip for the spin-vs-pace card. The section and its graphConfig must be present,
            // because of the !!.
            showToolTip(ivInfoSpinVsPace, tournamentInsights!!.spinVsPace!!.graphConfig!!.helpText, 0L)
            setFireBaseCardActionEvent(tournamentInsights?.spinVsPace?.graphConfig?.name, "info")
        }
        ivShareSpinVsPace.setOnClickListener {
            if (!isUserPro) {
                openBottomSheetForBecomePro()
                return@setOnClickListener
            }
            setShareViewVisibility(false)
            this@TournamentInsightsFragmentKt.shareView = cardSpinVsPace
            shareText = tournamentInsights!!.spinVsPace!!.graphConfig!!.shareText
            shareContentType = tournamentInsights!!.spinVsPace!!.graphConfig!!.name
            addDeepLink()
            shareView()
        }
        ivVideoSpinVsPace.setOnClickListener {
            if (!Utils.isEmptyString(tournamentInsights?.spinVsPace?.graphConfig?.helpVideo)) {
                val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", tournamentInsights?.spinVsPace?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                startActivity(intent)
                setFireBaseCardActionEvent(tournamentInsights?.spinVsPace?.graphConfig?.name, "video")
            }
        }
        ivInfoExtras.setOnClickListener {
            // Tooltip for the extras card. The extras section and its graphConfig must be present,
            // because of the !!.
            showToolTip(ivInfoExtras, tournamentInsights!!.extras!!.graphConfig!!.helpText, 0L)
            setFireBaseCardActionEvent(tournamentInsights?.extras?.graphConfig?.name, "info")
        }
        ivShareExtras.setOnClickListener {
            if (!isUserPro) {
                openBottomSheetForBecomePro()
                return@setOnClickListener
            }
            setShareViewVisibility(false)
            this@TournamentInsightsFragmentKt.shareView = cardExtras
            shareText = tournamentInsights!!.extras!!.graphConfig!!.shareText
            shareContentType = tournamentInsights!!.extras!!.graphConfig!!.name
            addDeepLink()
            shareView()
        }
        ivVideoExtras.setOnClickListener {
            if (!Utils.isEmptyString(tournamentInsights?.extras?.graphConfig?.helpVideo)) {
                val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", tournamentInsights?.extras?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                startActivity(intent)
                setFireBaseCardActionEvent(tournamentInsights?.extras?.graphConfig?.name, "video")
            }
        }

        ivInfoStats.setOnClickListener {
            // Help text comes from the lazily loaded stats model, with an empty fallback that
            // makes showToolTip show nothing.
            showToolTip(ivInfoExtras, ballWiseBoundaryModel?.graphConfig?.helpText ?: "", 0L)
            setFireBaseCardActionEvent(ballWiseBoundaryModel?.graphConfig?.name, "info")
        }
        ivShareStats.setOnClickListener {
            if (!isUserPro) {
                openBottomSheetForBecomePro()
                return@setOnClickListener
            }
            setShareViewVisibility(false)
            this@TournamentInsightsFragmentKt.shareView = cardStats
            // Null until the stats section has loaded. The share then carries only the appended
            // link text.
            shareText = ballWiseBoundaryModel?.graphConfig?.shareText
            shareContentType = ballWiseBoundaryModel?.graphConfig?.name
            addDeepLink()
            shareView()
        }
        ivVideoStats.setOnClickListener {
            if (!Utils.isEmptyString(ballWiseBoundaryModel?.graphConfig?.helpVideo)) {
                val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", ballWiseBoundaryModel?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                startActivity(intent)
                setFireBaseCardActionEvent(ballWiseBoundaryModel?.graphConfig?.name, "video")
            }
        }

        // Unlike the other share icons, there is no pro check here. Text and type start empty, so
        // shareText ends up as a space followed by the link, and the share is logged with an empty
        // card name.
        ivShareTeamAnalysis.setOnClickListener {
            setShareViewVisibility(false)
            this@TournamentInsightsFragmentKt.shareView = cardTeamAnalysis
            shareText = ""
            shareContentType = ""
            addDeepLink()
            shareView()
        }
        ivVideoTeamAnalysis.setOnClickListener {
            if (!Utils.isEmptyString(tournamentInsights?.scoreOnGround?.graphConfig?.helpVideo)) {
                val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", tournamentInsights?.scoreOnGround?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                startActivity(intent)
                // Logs the card title shown on screen as the card name, since this handler has no
                // graphConfig of its own.
                setFireBaseCardActionEvent(tvTeamAnalysis.text.toString(), "video")
            }
        }
    }


// Loads the wicket-type, score-on-ground, overall-stat and team data from the API and fills the
// matching cards of the screen.

    private var mTooltip: Tooltip? = null



    /**
     * Fetches the pace-vs-spin section. A missing tournamentId is sent as -1. On error, or when
     * the list is empty, the card is hidden; otherwise the list is filled and the lock overlay
     * applied.
     */
    fun getTournamentTypesOfWicketSpinPace() {
        ApiCallManager.enqueue(
            "getPerformanceAgainstBowlingType",
            NorviRex.apiClient.getTournamentTypesOfWicketSpinPace(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                tournamentId ?: -1, groundId.toString(), teamIds
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err $err")
                        binding?.cardTypeOfWicketsPaceVsSpin?.visibility = View.GONE

                        return
                    }

                    gson = Gson()

                    // Assumes a JSON object body on success; a null or non-object body makes the
                    // cast throw.
                    val data = response?.data as JsonObject
                    Logger.d("getTypeOfWicketsPaceVsSpin $data")

                    performanceAgainstBowlingTypeModel = gson?.fromJson(
                        data.toString(),
                        PerformanceAgainstBowlingTypeModel::class.java
                    )
                    binding?.apply {
                        tvTypeOfWicketsPaceVsSpin.text =
                            performanceAgainstBowlingTypeModel?.graphConfig?.name
                        if (performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData.isNullOrEmpty()) {
                            cardTypeOfWicketsPaceVsSpin.visibility = View.GONE
                        } else {
                            cardTypeOfWicketsPaceVsSpin.visibility = View.VISIBLE
                            rvTypeOfWicketsPaceVsSpin.visibility = View.VISIBLE
                            rvTypeOfWicketsPaceVsSpin.isNestedScrollingEnabled = false
                            // The adapter's TOURNAMENT_INSIGHT_PACE_VS_SPIN mode selects how it
                            // presents this card's rows.
                            val adapter = PerformanceAgainstBowlingTypeAdapterKt(
                                R.layout.raw_performance_against_bowling_type,
                                performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData,
                                PerformanceAgainstBowlingTypeAdapterKt.TOURNAMENT_INSIGHT_PACE_VS_SPIN
                            )
                            binding?.rvTypeOfWicketsPaceVsSpin?.adapter = adapter
                            setLockView(
                                lnrTypeOfWicketsPaceVsSpinData,
                                viewTypeOfWicketsPaceVsSpinLock,
                                performanceAgainstBowlingTypeModel?.graphConfig
                            )
                        }
                    }
                }
            })
    }

    /**
     * Ground views ask the ground score endpoint, which takes no tournament id. Tournament views
     * ask the tournament endpoint, with -1 when the id is missing. Both answers are parsed into
     * the same ScoreOnGround model.
     */
    fun getTournamentScores() {
        ApiCallManager.enqueue(
            "getTournamentScores",
            if (isGroundInsights) {
                NorviRex.apiClient.getGroundScore(
                    Utils.udid(activity),
                    NorviRex.getApp().accessToken,
                    groundId.toString(),
                    teamIds
                )
            } else {
                NorviRex.apiClient.getTournamentScores(
                    Utils.udid(activity),
                    NorviRex.getApp().accessToken,
                    tournamentId ?: -1, groundId.toString(), teamIds
                )
            },
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err $err")
                        binding?.cardScoreOnGround?.visibility = View.GONE

                        return
                    }

                    gson = Gson()

                    val data = response?.data as JsonObject
                    Logger.d("getTournamentScores $data")

                    scoreOnGround = gson?.fromJson(
                        data.toString(),
                        ScoreOnGround::class.java
                    )
                    binding?.apply {
                        // An error or an empty score list hides the card. The grid list must be
                        // non-null when data exists, because of the !!.
                        if (scoreOnGround?.data.isNullOrEmpty()) {
                            cardScoreOnGround.visibility = View.GONE
                        } else {
                            Logger.d("getTournamentScores set data ---")
                            // Grid rows are shown after the regular score rows
                            if (scoreOnGround?.scoreOnGroundGrids!!.isNotEmpty()) {
                                scoreOnGround!!.data!!.addAll(scoreOnGround!!.scoreOnGroundGrids!!)
                            }
                            scoreOnGroundAdapter = ScoreOnGroundAdapter(scoreOnGround?.data!!)
                            binding?.rvScoreOnGround?.adapter = scoreOnGroundAdapter
                            tvScoreOnGround.text = scoreOnGround!!.graphConfig!!.name
                            cardScoreOnGround.visibility = View.VISIBLE
                            // A view event is requested as soon as the card fills.
                            // insightsCardViewEvent logs it only for pro users, and only if the
                            // title is still on screen 5 s later.
                            insightsCardViewEvent(binding?.tvScoreOnGround!!)
                            setLockView(
                                lnrScoreOnGroundData,
                                viewScoreOnGroundLock,
                                scoreOnGround?.graphConfig
                            )
                        }
                    }
                }
            })
    }

    /**
     * Fetches the overall stat tiles into ballWiseBoundaryModel. An error or an empty graphData
     * hides the card; otherwise the three-column grid is filled and locked if needed.
     */
    fun getTournamentOverallStat() {
        ApiCallManager.enqueue(
            "getTournamentOverallStat",
            NorviRex.apiClient.getTournamentOverallStat(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                tournamentId ?: -1, groundId.toString(), teamIds
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err $err")
                        binding?.cardStats?.visibility = View.GONE

                        return
                    }

                    gson = Gson()

                    val data = response?.data as JsonObject
                    Logger.d("getTournamentOverallStat $data")

                    ballWiseBoundaryModel = gson?.fromJson(
                        data.toString(),
                        BallWiseBoundaryModel::class.java
                    )
                    binding?.apply {
                        tvStats.text =
                            ballWiseBoundaryModel?.graphConfig?.name
                        if (ballWiseBoundaryModel?.graphData.isNullOrEmpty()) {
                            cardStats.visibility = View.GONE
                        } else {
                            cardStats.visibility = View.VISIBLE
                            rvStats.visibility = View.VISIBLE
                            rvStats.isNestedScrollingEnabled = false
                            val adapter =
                                InsightsAdapter(
                                    activity,
                                    R.layout.raw_player_insights,
                                    ballWiseBoundaryModel?.graphData
                                )
                            binding?.rvStats?.adapter = adapter
                            setLockView(
                                lnrStatsData,
                                viewStatsLock,
                                ballWiseBoundaryModel?.graphConfig
                            )
                        }
                    }
                }
            })
    }

    /**
     * page and datetime are passed straight to the API; the scroll listener sends both as null.
     * tournamentId must be non-null, because of the !!.
     */
    fun getTournamentTeams(
        page: Long?,
        datetime: Long?,
        isRefresh: Boolean
    ) {
        val tournamentTeams =
            NorviRex.apiClient.getTournamentTeams(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                tournamentId!!,
                page,
                datetime,
                120
            )

        ApiCallManager.enqueue("getTournamentTeams", tournamentTeams, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                binding?.let {
                    // The progress bar is hidden before the error check, so it also disappears
                    // when the request fails.
                    it.progressBar.visibility = View.GONE
                }

                if (err != null) {
                    return
                }

                Logger.d("getTournamentTeams JSON $response")

                try {
                    val jsonArray: JSONArray? = response!!.jsonArray
                    val list = ArrayList<Team>()
                    // Each array element becomes a Team built from its JSON object. A null or
                    // empty array gives an empty list. A parse failure is printed and swallowed,
                    // leaving the section as it was.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        val cnt = jsonArray.length()
                        var i = 0
                        while (i < cnt) {
                            val jsonObject: JSONObject = jsonArray.getJSONObject(i)
                            val insightsMetaData = Team(jsonObject)
                            list.add(insightsMetaData)
                            i++
                        }
                    }

                    // The list and adapter are built only when no adapter exists yet. Responses
                    // after the first for this view leave the shown list unchanged.
                    if (teamAdapter == null) {
                        itemArrayList = ArrayList()
                        itemArrayList?.clear()
                        itemArrayList?.addAll(list)

                        teamAdapter = TeamAdapter(
                            R.layout.raw_team_data_grid_dark_bg,
                            itemArrayList,
                            activity,
                            false
                        )
                        binding?.rvTeamAnalysis?.adapter = teamAdapter
                        binding?.rvTeamAnalysis?.isNestedScrollingEnabled = false
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * The overlay applies only to non-pro users, and only when graphConfig is null or isLocked is
     * not 0. Example: isLocked 0 leaves the card open to everyone, and a pro user is never locked.
     * Nothing here hides an overlay again, so a lock shown once stays until the view is rebuilt.
     */
    fun setLockView(bgView: View, overlayView: RawLockInsightCardOverlayBinding, graphConfig: GraphConfig?) {
        if (!isUserPro && (graphConfig == null || graphConfig.isLocked != 0)) {
            // The blur is drawn from bgView's content, so the data underneath must already be
            // bound when this runs.
            val blurDrawable = BlurDrawable(bgView, 30)
            overlayView.root.background = blurDrawable
            Utils.animateVisible(overlayView.root)
            // Message and button show only when their text is non-empty, and the text is read as
            // HTML.
            overlayView.tvLockMessage.visibility = if (graphConfig?.lockText.isNullOrEmpty()) View.GONE else View.VISIBLE
            overlayView.tvLockAction.visibility = if (graphConfig?.lockButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE
            overlayView.tvLockMessage.text = (Html.fromHtml(graphConfig?.lockText))
            overlayView.tvLockAction.text = (Html.fromHtml(graphConfig?.lockButtonText))
        }
    }

    /**
     * Flattens the groups in order and tags each row for the multi-part adapter. Example: a group
     * with rows A, B, C gets its title on A only, its extra note on C only, and empty strings
     * elsewhere. Every group must have a non-null data list and type, because of the !!.
     */
    fun getHighLightData(highlightsData: MutableList<HighlightsData>): List<HighlightsPlayerData> {
        val playerData = ArrayList<HighlightsPlayerData>()
        for (i in 0 until highlightsData.size) {
            for (j in 0 until highlightsData[i].data!!.size) {
                highlightsData[i].data!![j].title = if (j == 0) highlightsData[i].title else ""
                highlightsData[i].data!![j].itemTypeId = getItemType(highlightsData[i].type)
                highlightsData[i].data!![j].itemTypeName = (highlightsData[i].type!!)
                highlightsData[i].data!![j].extraNote = if (j == highlightsData[i].data!!.size - 1) {
                    highlightsData[i].extraNote
                } else {
                    ""
                }
                playerData.add(highlightsData[i].data!![j])
            }
        }
        return playerData
    }

    /**
     * Matches ignoring case; any type not listed falls back to the batting row type. A null title
     * makes the !! throw.
     */
    fun getItemType(title: String?): Int {
        return when {
            title!!.equals(HighlightsData.newInstance().TYPE_BATTING, true) -> {
                HighlightsPlayerData.newInstance().TYPE_BATTING
            }

            title.equals(HighlightsData.newInstance().TYPE_BOWLING, true) -> {
                HighlightsPlayerData.newInstance().TYPE_BOWLING
            }

            title.equals(HighlightsData.newInstance().TYPE_DUO, true) -> {
                HighlightsPlayerData.newInstance().TYPE_DUO
            }

            title.equals(HighlightsData.newInstance().TYPE_FASTEST_FIFTY, true) -> {
                HighlightsPlayerData.newInstance().TYPE_FASTEST_FIFTY
            }

            title.equals(HighlightsData.newInstance().TYPE_FASTEST_CENTURY, true) -> {
                HighlightsPlayerData.newInstance().TYPE_FASTEST_CENTURY
            }

            title.equals(HighlightsData.newInstance().TYPE_MOST_RUNS_GIVEN, true) -> {
                HighlightsPlayerData.newInstance().TYPE_MOST_RUNS_GIVEN
            }

            title.equals(HighlightsData.newInstance().TYPE_MOST_RUNS_SCORED, true) -> {
                HighlightsPlayerData.newInstance().TYPE_MOST_RUNS_SCORED
            }

            title.equals(HighlightsData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED, true) -> {
                HighlightsPlayerData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED
            }

            title.equals(HighlightsData.newInstance().TYPE_TEAM_FASTEST_FIFTY, true) -> {
                HighlightsPlayerData.newInstance().TYPE_TEAM_FASTEST_FIFTY
            }

            title.equals(HighlightsData.newInstance().TYPE_TEAM_FASTEST_CENTURY, true) -> {
                HighlightsPlayerData.newInstance().TYPE_TEAM_FASTEST_CENTURY
            }

            else -> {
                HighlightsPlayerData.newInstance().TYPE_BATTING
            }
        }
    }

    /**
     * Lays the statements out in a two-column grid. An empty or null list hides both the list and
     * its divider, so no empty section is left.
     */
    fun setStatements(
        itemData: List<TitleValueModel>?,
        rvStatements: RecyclerView?,
        rawStatement: RawDividerInsightsBinding,
        lastInningCount: Int
    ) {
        rvStatements!!.layoutManager = GridLayoutManager(activity, 2)
        rvStatements.isNestedScrollingEnabled = false

        if (!itemData.isNullOrEmpty()) {
            val statementAdapter = StatementAdapter(requireActivity(), itemData)
            statementAdapter.lastInningCount = lastInningCount

            // Each item's spanSize sets how many of the two columns it fills. Example: spanSize 2
            // takes the whole row, and 1 shares the row with the next item.
            statementAdapter.setSpanSizeLookup { _, position -> itemData[position].spanSize }
            rvStatements.adapter = statementAdapter

            rawStatement.root.visibility = View.VISIBLE
            rvStatements.visibility = View.VISIBLE
        } else {
            rawStatement.root.visibility = View.GONE
            rvStatements.visibility = View.GONE
        }
    }

    /**
     * Builds at most two slices: games won batting first and games won bowling first. matchInfo
     * must be non-null, because of the !!. With no positive counts, the chart, legend and note are
     * cleared.
     */
    fun setWinningCountData(matchInfo: MatchInfo?) {

        val marker: MarkerView = WormMarkerView(context)
        marker.setChartView(binding?.chartWinningCount) // For bounds control.

        binding?.chartWinningCount!!.marker = marker
        val pieEntries = ArrayList<PieEntry>()

        // Only positive counts get a slice. Example: 6 and 0 give one slice of 6, while 6 and 4
        // give two slices showing 6 and 4.
        if (matchInfo!!.wonCountBatFirst?.let { it > 0 } == true) {
            matchInfo.wonCountBatFirst?.let { batFirst ->
                pieEntries.add(
                    PieEntry(
                        batFirst.toFloat(), "Matches won batting 1st",
                        "Matches won batting 1st : $batFirst"
                    )
                )
            }
        }

        if (matchInfo.wonCountBowlFirst?.let { it > 0 } == true) {
            matchInfo.wonCountBowlFirst?.let { bowlFirst ->
                pieEntries.add(
                    PieEntry(
                        bowlFirst.toFloat(), "Matches won bowling 1st",
                        "Matches won bowling 1st : $bowlFirst"
                    )
                )
            }
        }

        binding?.run {
            if (pieEntries.size > 0) {
                val pieDataSet = PieDataSet(pieEntries, "")
                pieDataSet.sliceSpace = 0f
                pieDataSet.setDrawIcons(false)
                pieDataSet.iconsOffset = MPPointF(0f, 40f)
                pieDataSet.selectionShift = 2f

                val pieColors = ColorUtils.getChartColor(activity)
                pieDataSet.setColors(*pieColors)
                val pieData = PieData(pieDataSet)
                // Slice values show as whole counts with no decimals.
                pieData.setValueFormatter(DefaultValueFormatter(0))
                pieData.setValueTextSize(12f)
                pieData.setValueTextColor(requireContext().resources.getColor(R.color.dark_gray))

                pieData.setValueTypeface(tfRegular)
                chartWinningCount.data = pieData

                // undo all highlights
                chartWinningCount.highlightValues(null)
                chartWinningCount.invalidate()
                setCustomLegend(binding?.chartWinningCountLegend!!, binding?.chartWinningCount!!)
                binding?.lnrWinningCountNote?.visibility = View.VISIBLE
                binding?.tvWinningCountTotalMatches?.text = " ${matchInfo.totalMatches}"
                // The lock overlay is applied 700 ms later, and only if the fragment is still
                // added by then.
                lnrWinningCountData.postDelayed({
                    if (this@TournamentInsightsFragmentKt.isAdded) {
                        setLockView(lnrWinningCountData, viewWinningCountLock, this@TournamentInsightsFragmentKt.tournamentInsights?.winningCounts?.graphConfig)
                    }
                }, 700)
            } else {
                if (!chartWinningCount.isEmpty) {
                    chartWinningCount.clear()
                }
                binding?.lnrWinningCountNote?.visibility = View.GONE
                binding?.tvWinningCountTotalMatches?.text = " "
                binding?.chartWinningCountLegend?.removeAllViews()
                binding?.chartWinningCountLegend?.visibility = View.GONE

            }
        }
    }

    /**
     * Draws the wicket-type pie for the given list, with slices shown as percentages. The total
     * shown in the note counts every entry, but only entries above zero get a slice.
     */
    fun setTypeOfWicketsData(graphData: List<OutTypeGraph>) {
        val marker: MarkerView = WormMarkerView(activity)
        binding?.run {
            marker.setChartView(chartTypeOfWickets) // For bounds control.
            chartTypeOfWickets.marker = (marker)

            chartTypeOfWickets.setUsePercentValues(true)
            val pieEntries = ArrayList<PieEntry>()
            var totalWickets = 0
            if (graphData.isNotEmpty()) {
                for (i in graphData.indices) {
                    // The running total is converted to an Int at every step. Example: counts 12,
                    // 0 and 5 give a total of 17 and two slices, about 70.6% and 29.4%.
                    totalWickets = (totalWickets + graphData[i].totalWickets).toInt()
                    if (graphData[i].totalWickets > 0.0F)
                        pieEntries.add(
                            PieEntry(graphData[i].totalWickets.toFloat(), graphData[i].dismisstypeType,
                                "${graphData[i].dismisstypeType} : ${graphData[i].totalWickets}")
                        )
                }

                lnrTypeOfWicketsNote.visibility = View.VISIBLE
                tvTypeOfWicketsTotalWickets.text = " $totalWickets"


                setPieChartDataSet(binding?.chartTypeOfWickets!!, pieEntries, chartTypeOfWicketsLegend)
                setLockView(lnrTypeOfWicketsData, viewTypeOfWicketsLock, this@TournamentInsightsFragmentKt.tournamentInsights?.typesOfWickets?.graphConfig)


            } else {
                lnrTypeOfWicketsNote.visibility = View.GONE
                if (pieEntries.isNotEmpty())
                    pieEntries.clear()
            }
        }
    }

    /**
     * Draws the extras pie as percentages and shows the summed runs. Every entry needs non-null
     * runs and type, because of the !!. Example: wides 7 and no-balls 3 give a total of 10 and
     * slices of 70% and 30%.
     */
    fun setExtraData(extraData: List<ExtraGraphModel>) {
        binding?.run {
            val pieEntries = ArrayList<PieEntry>()
            var totalRuns = 0
            for (i in 0 until extraData.size) {
                totalRuns += extraData[i].extraRuns!!
                pieEntries.add(
                    PieEntry(
                        extraData[i].extraRuns!!.toFloat(),
                        extraData[i].type!!,
                        "${extraData[i].type} : ${extraData[i].extraRuns}"
                    )
                )
            }
            binding?.tvExtrasTotalRuns!!.text = totalRuns.toString()

            binding?.lnrExtrasNote?.visibility = View.VISIBLE
            binding?.chartExtras?.setUsePercentValues(true)
            binding?.let {
                setPieChartDataSet(chartExtras, pieEntries, it.chartExtrasLegend)

                chartExtras.setDrawMarkers(true)
                val marker: MarkerView = WormMarkerView(requireActivity())
                marker.setChartView(chartExtras)
                chartExtras.marker = marker
                setLockView(it.lnrExtrasData, it.viewExtrasLock, this@TournamentInsightsFragmentKt.tournamentInsights?.extras?.graphConfig)

            }
        }
    }



    /**
     * Clears any previous data so each call starts from an empty chart. An empty entry list leaves
     * the chart cleared and hides its legend table.
     */
    fun setPieChartDataSet(chartView: PieChart?, graphView: ArrayList<PieEntry>?, tableLayout: TableLayout?) {
        if (!chartView!!.isEmpty) {
            chartView.clear()
        }
        if (graphView!!.size > 0) {
            val dataSet = PieDataSet(graphView, "")
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f

            dataSet.setColors(*ColorUtils.getChartColor(activity))
            val data = PieData(dataSet)
            // Percentages are shown without decimals. Example: a slice of two out of three shows
            // 67.
            data.setValueFormatter(PercentFormatter(DecimalFormat("###,###,##0")))
            data.setValueTextSize(12f)
            data.setValueTextColor(resources.getColor(R.color.dark_gray))
            data.setValueTypeface(tfRegular)
            chartView.data = data
            // Clears any highlight left from the previous data before the redraw.
            chartView.highlightValues(null)
            chartView.invalidate()
            setCustomLegend(tableLayout, chartView)
        }else{
            tableLayout?.removeAllViews()
            tableLayout?.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the legend table from the chart's current legend. Each row is inflated from
     * table_row_legend, whose first child is a colour cell and whose second is a TextView label,
     * so that layout must keep this child order.
     */
    fun setCustomLegend(legendTable: TableLayout?, chart: PieChart) {
        //initialize the table on the fly
        legendTable!!.visibility = View.VISIBLE
        legendTable.removeAllViews()
        val l = chart.legend
        val colors = l.colors
        val labels = l.labels
        for (i in 0 until l.colors.size - 1) {
            val tableRow = layoutInflater.inflate(R.layout.table_row_legend, legendTable, false) as TableRow
            val legendColor = tableRow.getChildAt(0) as LinearLayout
            val legendName = tableRow.getChildAt(1) as TextView
            //set legend text size
            legendName.setTextSize(12f)
            //set label color
            legendColor.setBackgroundColor(colors.get(i))
            //set label name
            legendName.setText(labels[i])
            //add row to the table
            legendTable.addView(tableRow, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * Shows either the insight cards or the empty state, never both. The empty state shows msg as
     * its title and a try-again button.
     */
    fun emptyViewVisibility(show: Boolean, msg: String?) {
        binding?.apply {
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
     * The bitmap is built first and may be null when image sharing isn't allowed. The sheet always
     * shares as "Tournament Insights", even in ground mode.
     */
    fun shareBitmap() {
        try {
            val shareDialog = ShareBottomSheetFragment.newInstance(getShareBitmap())
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Tournament Insights")
            bundle.putString("extra_share_content_name", shareContentType)

            shareDialog.arguments = bundle
            shareDialog.show(requireActivity().supportFragmentManager, shareDialog.tag)
            // The icons hidden by the share handler come back only after the capture, both here
            // and on failure.
            setShareViewVisibility(true)

        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }


    /**
     * Returns null when image sharing isn't allowed. Otherwise it stacks the logo, a header band,
     * the card and a footer line into one image, drawn on a solid background.
     */
    fun getShareBitmap():Bitmap? {
        return if (isAllowToShareInsightsWithImage()) {
            try {

                val bitmap = Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)


                val bitmapShareLogo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)


                shareView.draw(canvas)

                // An 80 px strip with the website link centred at x = width / 2 and baseline 30.
                val bitmapFooter  = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
                val canvasFooter = Canvas(bitmapFooter)
                val typefaceName = getString(R.string.font_sourcesans_pro_regular)
                val paint = getPaint(R.color.white, 40f, typefaceName)
                canvasFooter.drawText(
                        (getString(R.string.website_link)),
                        (canvasFooter.width / 2).toFloat(),
                        30f,
                        paint
                )

                // A 120 px band filled with dark grey. The tournament name is centred on it at
                // baseline 70, using the title size of the last-matches header (10 px if there is
                // no binding). Ground views leave the band without text.
                val bitmapHeader  = Bitmap.createBitmap(canvas.width, 120, Bitmap.Config.ARGB_8888)
                val canvasHeader = Canvas(bitmapHeader )
                canvasHeader.drawColor(ContextCompat.getColor(requireActivity(),R.color.dark_gray))

                val textSizeTitle = binding?.tvLastMatches?.textSize ?: 10f
                val typefaceNameTournament = getString(R.string.font_sourcesans_pro_semibold)
                val paintTournamentName = getPaint(R.color.white, textSizeTitle, typefaceNameTournament)
                if(!isGroundInsights){
                    tournamentName?.let { canvasHeader.drawText(it, (canvasFooter.width / 2).toFloat(), (70).toFloat(), paintTournamentName) }
                }

                if(!isGroundInsights) {
                    tournamentName?.let {
                        canvasHeader.drawText(
                            it,
                            (canvasFooter.width / 2).toFloat(),
                            (70).toFloat(),
                            paintTournamentName)
                    }
                }

                // Example: a 1000×600 card with a logo 100 px tall gives a final height of 120 +
                // 600 + 100 + 80 = 900. The logo is drawn at y 10, the header at 125, the card at
                // 230 and the footer at 825.
                val finalBitmap = Bitmap.createBitmap(bitmap.width, bitmapHeader.height+bitmap.height+bitmapShareLogo.height+bitmapFooter.height, Bitmap.Config.ARGB_8888)
                val finalCanvas = Canvas(finalBitmap)
                finalCanvas.drawColor(ContextCompat.getColor(requireActivity(),R.color.dark_bold_text))
                finalCanvas.drawBitmap(bitmapShareLogo, (bitmap.width/2) - (bitmapShareLogo.width / 2).toFloat(), 10.toFloat(), null)
                finalCanvas.drawBitmap(bitmapHeader, 0F, (bitmapShareLogo.height + 25).toFloat(), null)
                finalCanvas.drawBitmap(bitmap, 0F, ((bitmapHeader.height) +  bitmapShareLogo.height + 10).toFloat(), null)
                finalCanvas.drawBitmap(bitmapFooter, 0f, (bitmapHeader.height + bitmapShareLogo.height + bitmap.height + 25).toFloat(), null)


                finalBitmap
            } catch (e: Exception) {
                e.printStackTrace()
                setShareViewVisibility(true)
                null
            }
        } else {
            return null
        }
    }

    /**
     * Creates the typeface from the named asset on every call. Text is centre-aligned, so each
     * drawText x is the text's centre.
     */
    fun getPaint(textColor: Int, textSize: Float, typefaceName: String): Paint {
        val typefaceText = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        return Paint().apply {
            color = ContextCompat.getColor(requireActivity(), textColor)
            textAlign = Paint.Align.CENTER
            typeface = typefaceText
            this.textSize = textSize
        }
    }


    override fun onApplyFilter(filter: Int?, filterType: String?) {
        // Compared ignoring case; other filter types are ignored.
        if (filterType.equals(FILTER_TYPE_OF_WICKETS, true)) {
            binding?.apply {
                ivFilterTypeOfWickets?.let {
                    checkIsFilterApplied(it, filter)
                }
            }
            // The icon tint reflects the new choice first; the stored index then drives the redraw
            // in filterTypeOfWickets.
            selectedFilterTypesOfWickets = filter
            filterTypeOfWickets()
        }
    }

    /**
     * Every value other than 0, including null, counts as an applied filter and tints the icon
     * orange. Only 0 gives white.
     */
    fun checkIsFilterApplied(ivFilter: SquaredImageView, selectedFilter: Int?) {
        if (selectedFilter != 0) {
            ivFilter.setColorFilter(
                    ContextCompat.getColor(requireActivity(), R.color.orange),
                    PorterDuff.Mode.SRC_IN
            )
        } else {
            ivFilter.setColorFilter(
                    ContextCompat.getColor(requireActivity(), R.color.white),
                    PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Redraws the wicket pie from the chosen list; unknown indexes fall back to all batters. The
     * main response must have included the wicket-type data, because of the !!.
     */
    fun filterTypeOfWickets() {
        when (selectedFilterTypesOfWickets) {
            0 -> {
                val filterList = tournamentInsights!!.typesOfWickets?.data!!.all
                setTypeOfWicketsData(filterList)
            }
            1 -> {
                val filterList = tournamentInsights!!.typesOfWickets?.data!!.lhb
                setTypeOfWicketsData(filterList)
            }
            2 -> {
                val filterList = tournamentInsights!!.typesOfWickets?.data!!.rhb
                setTypeOfWicketsData(filterList)
            }
            else -> {
                val filterList = tournamentInsights!!.typesOfWickets?.data!!.all
                setTypeOfWicketsData(filterList)
            }
        }
    }

    /**
     * Counts a view as visible when it is shown and any part of its on-screen rectangle meets the
     * screen bounds. isViewVisible, by contrast, needs the whole height.
     */
    fun isVisible(v: View?): Boolean {
        if (v == null) {
            return false
        }
        if (!v.isShown) {
            return false
        }
        val actualPosition = Rect()
        v.getGlobalVisibleRect(actualPosition)
        val screen = Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        return actualPosition.intersect(screen)
    }

    /**
     * Logs a card view only for pro users.
     */
    @Suppress("DEPRECATION")
    fun insightsCardViewEvent(cardText: TextView) {
        try {
            if (isUserPro) {
                if (handler == null)
                    handler = Handler(Looper.getMainLooper())
                // Only the latest request survives. Example: stopping on card A, then on card B 3
                // s later, cancels A's event; B is logged 5 s after its request if its title is
                // still on screen and the fragment is still added.
                handler?.removeCallbacksAndMessages(null);
                handler?.postDelayed({
                    if (!isAdded) {
                        return@postDelayed
                    }
                    if (isVisible(cardText)) {
                        if (isGroundInsights) {
                            FirebaseHelper.getInstance(activity).logEvent(
                                "ground_insights_card_view",
                                "cardName",
                                cardText.getText().toString(),
                                "groundId",
                                groundId.toString()
                            )
                        } else {
                            FirebaseHelper.getInstance(activity).logEvent(
                                "tournament_insights_card_view",
                                "cardName",
                                cardText.getText().toString(),
                                "tournamentId",
                                tournamentId.toString()
                            )
                        }
                    }
                }, 5000)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onTooltipClose(tooltip: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {
    }

    override fun onTooltipFailed(tooltipView: Tooltip.TooltipView?) {

    }

    /**
     * Logs a card action with its card name and action type, keyed by ground id or tournament id
     * according to isGroundInsights. Analytics failures are printed and swallowed, so a tap never
     * fails because of logging.
     */
    fun setFireBaseCardActionEvent(cardName: String?, event: String?) {
        try {
            if (isGroundInsights) {
                FirebaseHelper.getInstance(activity).logEvent(
                    "ground_insights_card_action",
                    "cardName",
                    cardName,
                    "groundId",
                    groundId.toString()
                    , "actionType",
                    event
                )
            } else {
                FirebaseHelper.getInstance(activity).logEvent(
                    "tournament_insights_card_action",
                    "cardName",
                    cardName,
                    "tournamentId",
                    tournamentId.toString()
                    , "actionType",
                    event
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
