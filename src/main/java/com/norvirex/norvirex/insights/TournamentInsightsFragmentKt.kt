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

class TournamentInsightsFragmentKt : Fragment(), Tooltip.Callback, InsightsFilter {

    private val FILTER_TYPE_OF_WICKETS = "filterTypesOfWickets"


    internal lateinit var shareView: View

    internal var gson: Gson? = null

    internal var tournamentInsights: TournamentInsights? = null


    private var binding: FragmentTournamentInsigtsBinding? = null
    private var handler: Handler? = null


    private var teamIds: String? = null


    private var tournamentId: Int? = null

    private var tournamentName: String = ""

    private var shareText: String? = null
    private var shareContentType: String? = null

    private var tfRegular: Typeface? = null

    private var itemArrayList: ArrayList<Team> = arrayListOf()

    private var typeOfRunsFilterTypes: ArrayList<FilterModel>? = null

    private var teamAdapter: TeamAdapter? = null
    private var tournamentSpinVsPaceAdapter: TournamentSpinVsPaceAdapter? = null
    private var totalBoundaries: FaceOffAdapter? = null
    private var tournamentLastMatchesAdapter: TournamentLastMatchesAdapter? = null
    private var highlightsMultiPartAdapter: HighlightsMultiPartAdapter? = null
    private var scoreOnGroundAdapter: ScoreOnGroundAdapter? = null
    internal var scoreOnGround: ScoreOnGround? = null
    private var ballWiseBoundaryModel: BallWiseBoundaryModel? = null


    private var isUserPro = true

    private var highlightsData: List<HighlightsPlayerData>? = null
    private var groundId: Int?=null
    private var groundName: String?=null
    private var isGroundInsights: Boolean = false
    private var filterType:String?=null

    private var selectedFilterTypesOfWickets: Int? = 0

    private var startTime: Long = 0
    private lateinit var infoView: SquaredImageView
    private var performanceAgainstBowlingTypeModel:PerformanceAgainstBowlingTypeModel?=null

    private val onLockClickListener = View.OnClickListener { openBottomSheetForBecomePro() }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentTournamentInsigtsBinding.inflate(inflater, container, false)

        return binding?.root
    }


    /**
     * Only sets startTime when it is 0, so a second call before resetTimer keeps the earlier start
     * instead of shortening the interval.
     */
    fun startTimer() { //start timer for store time how much user spend on this scene.
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        Logger.d("timer--- Start")
    }

    override fun onResume() {
        super.onResume()
        startTimer()
    }


    /**
     * Logs whole seconds spent since startTimer; a 2500 ms visit logs "2", and visits under one
     * second are not logged at all.
     */
    fun resetTimer() {
        if (startTime > 0) {
            try {
                val sec = ((System.currentTimeMillis() - startTime) / 1000).toInt()
                Logger.d("timer--- Sec $sec")
                if (sec > 0) {
                    // Ground and tournament insights log their time under separate event names.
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
        // Cleared even when logging throws, so the next onResume starts a fresh interval and a
        // visit is never counted twice.
        startTime = 0
    }

    /**
     * Pairs with startTimer in onResume: each resumed period is logged once when the fragment
     * pauses.
     */
    override fun onPause() {
        super.onPause()
        resetTimer()
    }

    /**
     * The binding holds views that die with the view hierarchy; after this, every binding?. access
     * is skipped until the next onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initControls()

        //initialize chart
        initPieChart(binding?.chartWinningCount)
        initPieChart(binding?.chartTypeOfWickets)
        initPieChart(binding?.chartExtras)

        //bind event
        bindWidgetEventHandler()
    }

    /**
     * Throws if chart is null, so it must only run while the binding exists, as in onViewCreated.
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
        // The legend is styled but disabled, so these settings only matter if it is enabled later.
        l.isEnabled = false

        chart.setEntryLabelColor(requireContext().resources.getColor(R.color.pie_text))
        chart.setEntryLabelTypeface(tfRegular)
        chart.setEntryLabelTextSize(12f)
        chart.isRotationEnabled = false
        chart.setDrawEntryLabels(false)
        chart.tag = 1

        // isUserPro starts true, so charts start invisible.
        if (isUserPro)
            chart.visibility = View.INVISIBLE

        setNoChartMassage(chart)
    }

    /**
     * Styles the paint MPAndroidChart uses for its "no data" message, shown while a chart has no
     * entries.
     */
    fun setNoChartMassage(chart: Chart<*>) {
        val paint = chart.getPaint(Chart.PAINT_INFO)
        paint.textSize = dipToPixels(16f)
        paint.color = requireContext().resources.getColor(R.color.color_72797f)
        paint.typeface = tfRegular
    }

    /**
     * Converts dp to pixels for the current screen density; 16 dp at density 3.0 gives 48 px.
     */
    fun dipToPixels(dipValue: Float): Float {
        val metrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
    }

    /**
     * Opens the pro plan screen with a source tag and the flag to skip its intro step.
     */
    fun openBottomSheetForBecomePro() {
        val intent = Intent(activity, ActivityChooseProPlan::class.java)
        intent.putExtra("pro_from_tag", "TOURNAMENT_INSIGHTS_NUDGE")
        intent.putExtra("is_skip_screen", true)
        startActivity(intent)
    }


    /**
     * Required by Tooltip.Callback; this screen does nothing on tooltip events.
     */
    override fun onTooltipClose() {
    }

    override fun onTooltipFailed(view: View) {
    }

    override fun onTooltipShown(view: View) {
    }


}
