/*
 * Draws a pie chart of a player's wicket counts split by dismissal type, with a legend built by
 * hand below it. onCreate reads the intent through initData and sets up the chart. It then either
 * draws a list passed in the intent or fetches data from one of four API endpoints, picked by
 * flags that initData sets. A network response is parsed with Gson into a graph object holding
 * all, left-handed and right-handed lists. The filter dialog returns an index through
 * onApplyFilter, which redraws from that stored object without a new request. onStop cancels any
 * running request and onRestart sends it again, and setTypeOfWicketsData passes data on to
 * setPieChartDataSet and then setCustomLegend.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.app.Dialog
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TableRow

import androidx.fragment.app.DialogFragment

import com.norvirex.android.util.ColorUtils
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setIsAllowToTakeScreenshot
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.ActivityPlayerTypesOfWicketsBinding
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.HighlightsData
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.PlayerTypeOfWicketGraph
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.utils.MPPointF
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.orhanobut.logger.Logger

import java.text.DecimalFormat

import org.json.JSONException

import retrofit2.Call

/**
 * Implements InsightsFilter so the filter dialog can send its choice back through onApplyFilter.
 */
class PlayerTypesOfWicketsActivityKt : BaseActivity(), InsightsFilter {
    private var playerId: Int = 0
    private var playerName: String = ""
    /**
     * Last parsed response. filterTypeOfWickets dereferences it with !!, so a filter must not be
     * applied before a response arrives. The filter item only becomes visible after a non-empty
     * response.
     */
    internal var typeOfWicketGraph: PlayerTypeOfWicketGraph? = null
    private var teamId: Int = 0
    private var tfRegular: Typeface? = null
    private var overs: String = ""
    private var cardType: String = ""
    /**
     * Default value, used only when the intent has no ball_type extra.
     */
    private var ballType: String = "TENNIS"
    private var matchInnigs: Int = 1
    private lateinit var binding: ActivityPlayerTypesOfWicketsBinding

    private var isUpcomingInsight = false
    private var isTournamentPlayerWagonWheel = false

    /**
     * List handed over in the intent. When it is non-empty, the chart is drawn from it and no
     * request is sent.
     */
    private var typeOfWickets: ArrayList<OutTypeGraph>? = null
    /**
     * Read in onCreateOptionsMenu, so a change shows only after the menu is rebuilt with
     * invalidateOptionsMenu.
     */
    var isShowFilter = false
    private var txtViewCount: TextView? = null

    private var tournamentId: Int? = null
    private var groundId: Int? = null
    private var matchId: Int = 0
    private var matchInning: Int = 0
    private var filterType: String? = null

    /**
     * Tag sent to the dialog and checked in onApplyFilter, so results meant for other filter types
     * are ignored.
     */
    private val FILTER_TYPE_OF_WICKETS = "filterTypesOfWickets"

    private var typeOfRunsFilterTypes: ArrayList<FilterModel>? = null
    /**
     * Index into the filter options: 0 is all, 1 is left-handed, 2 is right-handed. It matches the
     * order built in setTypeOfRunsFilterTypes.
     */
    private var selectedFilterTypesOfWickets: Int = 0

    private var itemFilter: MenuItem? = null
    internal var dialog: Dialog? = null
    /**
     * True from enqueue until the callback runs. onStop copies it into resumeRequest so a request
     * cut off by cancellation is sent again on restart.
     */
    private var isRequestPending = false
    private var resumeRequest = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setIsAllowToTakeScreenshot()
        binding = ActivityPlayerTypesOfWicketsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FirebaseHelper.getInstance(this@PlayerTypesOfWicketsActivityKt)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        initData()
        initPieChart(binding.chartTypeOfWicket)

        // Data passed in the intent takes priority. Only a missing or empty list triggers a
        // network fetch.
        if (typeOfWickets != null && typeOfWickets!!.size > 0) {
            setTypeOfWicketsData(typeOfWickets!!)
        } else {
            getPlayerTypesOfWicketsData()
        }
    }

    fun initPieChart(chart: PieChart?) {
        chart!!.description.isEnabled = false
        chart.isDrawHoleEnabled = false
        chart.rotationAngle = 0f
        chart.isRotationEnabled = true
        chart.isHighlightPerTapEnabled = true
        chart.isUsePercentValues = true
        val l = chart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.setDrawInside(false)
        l.textColor = resources.getColor(R.color.white)
        l.typeface = tfRegular
        l.textSize = 14f
        l.isEnabled = false

        chart.entryLabelColor = resources.getColor(R.color.pie_text)
        chart.setEntryLabelTypeface(tfRegular)
        chart.setEntryLabelTextSize(12f)
        chart.setRotationEnabled(false)
        chart.setDrawEntryLabels(false);
        chart.tag = 1

        setNoChartMassage(chart)
    }

    fun setNoChartMassage(chart: Chart<*>) {
        val p: Paint = chart.getPaint(Chart.PAINT_INFO)
        p.textSize = dipToPixels(16f)
        p.color = resources.getColor(R.color.color_72797f)
        p.typeface = tfRegular
    }

    fun dipToPixels(dipValue: Float): Float {
        val metrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
    }

    fun initData() {
        // Bundle.getInt and getString return their defaults for missing keys, and the elvis
        // operator only covers a null extras bundle.
        playerId = intent.extras?.getInt("playerId", 0) ?: 0
        playerName = intent.extras?.getString("playerName", "") ?: ""
        if (intent.hasExtra("teamId")) {
            teamId = intent.extras?.getInt("teamId", 0) ?: 0
        }
        if (intent.hasExtra("cardType")) {
            cardType = intent.extras?.getString("cardType", "") ?: ""
        }

        if (intent.hasExtra("match_overs")) {
            overs = intent.extras?.getString("match_overs", "") ?: ""
        }
        // When this extra is present, onCreateOptionsMenu also skips the filter menu, so passed-in
        // data can't be filtered.
        val  hasExtra = intent.hasExtra("filter_data_list")
        if (hasExtra){
            typeOfWickets = intent.extras?.getParcelableArrayList("filter_data_list")
        }

        // A ball_type extra marks the upcoming-insight endpoint. If match_inning is absent here,
        // getInt gives 0, and the fallback of 1 applies only when extras is null.
        if (intent.hasExtra("ball_type")) {
            ballType = intent.extras?.getString("ball_type") ?: ""
            matchInnigs = intent.extras?.getInt("match_inning") ?: 1
            isUpcomingInsight = true
        }
        title = playerName
        tfRegular = Typeface.createFromAsset(assets, getString(R.string.font_sourcesans_pro_regular))
        // Tournament mode wins over upcoming mode when choosing the endpoint. tournamentId and
        // groundId are set only here, and the bowler branch later unwraps them with !!.
        if (intent.hasExtra("is_tournament_match") && intent.getBooleanExtra("is_tournament_match", false)) {
            isTournamentPlayerWagonWheel = true
            tournamentId = intent.extras?.getInt("tournament_id", 0)
            groundId = intent.extras?.getInt("extra_ground_id", 0)
            matchId = intent.extras?.getInt("match_id", 0) ?: 0
            matchInning = intent.extras?.getInt("match_inning", 0) ?: 0
            filterType = intent.extras?.getString("filterType", "")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is only built for data fetched over the network.
        if (!intent.hasExtra("filter_data_list")){
            menuInflater.inflate(R.menu.menu_search, menu)
            itemFilter = menu.findItem(R.id.action_filter)
            menu.findItem(R.id.action_search).isVisible = false
            itemFilter!!.isVisible = isShowFilter
            val filter = menu.findItem(R.id.action_filter).actionView
            // The filter action view holds a txtCount badge, which updateFilterCount shows or
            // hides.
            txtViewCount = filter?.findViewById<View>(R.id.txtCount) as TextView
            updateFilterCount(selectedFilterTypesOfWickets)

            // Each tap rebuilds the dialog arguments: the option list, the current selection and
            // the filter tag that onApplyFilter checks.
            filter.setOnClickListener {
                setTypeOfRunsFilterTypes()
                val newFragment: FilterDialogFragmentKt = FilterDialogFragmentKt.newInstance()
                newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                val b = Bundle()
                b.putString("dialog_title", getString(R.string.type_of_wicket))
                b.putString("filterType", FILTER_TYPE_OF_WICKETS)
                b.putParcelableArrayList("filter_data", typeOfRunsFilterTypes as ArrayList<out Parcelable>)
                b.putInt("selectedFilter", selectedFilterTypesOfWickets)
                b.putString("filterExtraNote", getString(R.string.info_msg_for_lhb_rhb))
                newFragment.arguments = b
                newFragment.isCancelable = true
                newFragment.show(supportFragmentManager, "fragment_alert")
            }
        }
        return true
    }

    /**
     * Builds the three options once and reuses the list afterwards. Their order must stay in step
     * with the indices handled in filterTypeOfWickets.
     */
    fun setTypeOfRunsFilterTypes() {
        if (typeOfRunsFilterTypes == null) typeOfRunsFilterTypes = ArrayList()

        if (typeOfRunsFilterTypes?.size == 0) {
            typeOfRunsFilterTypes?.add(FilterModel("All Batter", true))
            typeOfRunsFilterTypes?.add(FilterModel("Left Handed Batter", false))
            typeOfRunsFilterTypes?.add(FilterModel("Right Handed Batter", false))
        }
    }

    /**
     * Any non-zero selection shows the badge text "1", since only one filter choice can be active
     * at a time. It does nothing if the menu has not created the badge yet.
     */
    fun updateFilterCount(count: Int) {
        if (txtViewCount != null) {
            runOnUiThread {
                if (count == 0) {
                    txtViewCount!!.visibility = View.GONE
                } else {
                    txtViewCount!!.visibility = View.VISIBLE
                    txtViewCount!!.text = "1"
                }
            }
        }
    }

    /**
     * resumeRequest is taken before the call is cancelled, so the pending state survives the
     * cancellation.
     */
    override fun onStop() {
        super.onStop()
        resumeRequest = isRequestPending
        ApiCallManager.cancelCall("getPlayerTypesOfWicketsData")
        Utils.hideProgress(dialog)
    }

    override fun onRestart() {
        super.onRestart()
        // The flag is cleared before the refetch, so a second restart does not send the request
        // twice.
        if (resumeRequest) {
            resumeRequest = false
            getPlayerTypesOfWicketsData()
        }
    }

    fun getPlayerTypesOfWicketsData() {
        val call: Call<JsonObject>
        // Four endpoints in total: tournament bowler, tournament highlights, upcoming insights and
        // the plain player/team call.
        if (isTournamentPlayerWagonWheel) {
            //tournament
            //for bowler
            call = if (cardType.equals(HighlightsData.newInstance().TYPE_BOWLING, true)) {
                NorviRex.apiClient.getTournamentBowlerTypesOfWicketsData(
                    Utils.udid(this@PlayerTypesOfWicketsActivityKt),
                    NorviRex.getApp().accessToken, tournamentId!!, groundId!!, playerId, matchId, matchInning, filterType
                )
            } else {
                NorviRex.apiClient.getTournamentHighlightsTypesOfWicketsData(
                    Utils.udid(this@PlayerTypesOfWicketsActivityKt),
                    NorviRex.getApp().accessToken, matchId , playerId, overs, matchInning,
                    cardType
                )
            }
        } else {
            if (isUpcomingInsight) {
                call = NorviRex.apiClient.getUpcomingInsightsBowlerTypesOfWicketsData(
                    Utils.udid(this@PlayerTypesOfWicketsActivityKt),
                    NorviRex.getApp().accessToken, playerId, ballType, matchInnigs
                )
            } else {
                call = NorviRex.apiClient.getBowlerTypesOfWicketsData(
                    Utils.udid(this@PlayerTypesOfWicketsActivityKt),
                    NorviRex.getApp().accessToken, playerId, teamId
                )
            }
        }
        // Kept in a field so both onStop and the callback can hide it.
        dialog = Utils.showProgress(this@PlayerTypesOfWicketsActivityKt, true)
        isRequestPending = true

        ApiCallManager.enqueue(
            "getPlayerTypesOfWicketsData",
            call,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Cleared on every callback, whether it carries an error or a response, so
                    // onStop won't schedule a resend.
                    isRequestPending = false
                    if (err != null) {
                        Logger.d("err $err")
                        showBottomErrorBar(err.message)
                        Utils.hideProgress(dialog)
                        isShowFilter = false
                    } else {
                        // A null error is taken to mean a response with a JsonObject payload. Both
                        // are unwrapped without checks.
                        val responseObj = response!!.data as JsonObject
                        Logger.d("getPlayerTypesOfWicketsData $responseObj")
                        try {
                            val gson = Gson()
                            typeOfWicketGraph =
                                gson.fromJson(responseObj.toString(), PlayerTypeOfWicketGraph::class.java)

                            // The filter is offered only when the all list has entries, because
                            // the lhb and rhb views are drawn from the same object.
                            if (typeOfWicketGraph != null && typeOfWicketGraph!!.all.isNotEmpty()) {
                                isShowFilter = true
                                setTypeOfWicketsData(typeOfWicketGraph!!.all)
                            } else {
                                // An empty or null result clears the chart and removes and hides
                                // the custom legend.
                                binding.chartTypeOfWicket.clear()
                                binding.chartTypeOfWicket.clear()
                                binding.chartTypeOfWicketLegend.removeAllViews()
                                binding.chartTypeOfWicketLegend.visibility = View.GONE
                            }
                            // Rebuilds the menu so the filter item reflects isShowFilter.
                            invalidateOptionsMenu()
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                        }
                        // Runs after the try block, so the progress dialog is hidden even when
                        // parsing throws JsonSyntaxException.
                        Utils.hideProgress(dialog)
                    }
                }
            }
        )
    }

    fun setTypeOfWicketsData(graphData: List<OutTypeGraph>?) {
        // A new marker view is attached on every redraw and bound to the chart it draws over.
        val mv = WormMarkerView(this@PlayerTypesOfWicketsActivityKt)
        mv.chartView = binding.chartTypeOfWicket
        binding.chartTypeOfWicket.marker = mv

        val valuesBallType = ArrayList<PieEntry>()
        if (graphData != null && graphData.isNotEmpty()) {
            var totalWicket = 0
            for (i in graphData.indices) {
                // The total counts every type, but zero-count types get no slice. For example,
                // Bowled 3, Caught 5 and LBW 0 give a total of 8 and two slices, one labelled
                // "Bowled : 3" as its data.
                totalWicket += graphData[i].totalWickets.toInt()
                if (graphData[i].totalWickets > 0) {
                    valuesBallType.add(
                        PieEntry(
                            graphData[i].totalWickets.toFloat(),
                            graphData[i].dismisstypeType,
                            graphData[i].dismisstypeType + " : " + graphData[i].totalWickets
                        )
                    )
                }
            }
            binding.lnrTypeOfWicketNote.visibility = View.VISIBLE
            // The leading space separates the number from the label beside it in the layout.
            binding.tvTypeOfWicketTotalWickets.text = " $totalWicket"


            setPieChartDataSet(binding.chartTypeOfWicket, valuesBallType, binding.chartTypeOfWicketLegend)
        } else {
            // An empty list still goes through setPieChartDataSet, which clears the chart and
            // hides the legend.
            binding.lnrTypeOfWicketNote.visibility = View.GONE
            setPieChartDataSet(binding.chartTypeOfWicket, valuesBallType, binding.chartTypeOfWicketLegend)
            if (valuesBallType.isNotEmpty()) {
                valuesBallType.clear()
            }
        }


    }

    fun setPieChartDataSet(
        pieChart: PieChart?,
        extraData: ArrayList<PieEntry>?,
        tableLayout: LinearLayout?
    ) {

        // Clears the previous data so a filter change does not draw over the old slices.
        if (!pieChart!!.isEmpty) {
            pieChart.clear()
        }

        // An empty entry list, for example when every count is 0, skips the chart and hides the
        // legend instead.
        if (extraData!!.size > 0) {
            val dataSet = PieDataSet(extraData, "")
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f

            // The palette is spread over the slices by index and repeats if there are more slices
            // than colours.
            dataSet.setColors(*ColorUtils.getChartColor(this@PlayerTypesOfWicketsActivityKt))

            val data = PieData(dataSet as IPieDataSet)
            // Percent values are turned on in initPieChart, so each slice shows its share of the
            // total. With the pattern's zero decimals, 3 of 8 (37.5) shows as about "38 %".
            data.setValueFormatter(PercentFormatter(DecimalFormat("###,###,##0")))
            data.setValueTextSize(12f)
            data.setValueTextColor(resources.getColor(R.color.dark_gray))
            data.setValueTypeface(tfRegular)
            pieChart.setData(data)

            // undo all highlights
            pieChart.highlightValues(null)
            pieChart.invalidate()
            // Plays a 1.5-second animation on both axes on each redraw.
            pieChart.animateXY(1500, 1500)

            // Called after setData, which recomputes the library legend that setCustomLegend reads
            // its colours and labels from.
            setCustomLegend(tableLayout, pieChart)
        } else {
            tableLayout!!.removeAllViews()
            tableLayout.visibility = View.GONE
        }
    }

    fun setCustomLegend(tableLayout: LinearLayout?, pieChart: PieChart) {
        tableLayout!!.removeAllViews()
        val chartLegend = pieChart.legend
        tableLayout.visibility = View.VISIBLE
        val numColor = chartLegend.colors
        // the last legend entry belongs to the data set label, not to a slice
        val numRows = chartLegend.colors.size - 1
        for (i in 0 until numRows) {
            // Inflated without attaching, then added by hand. Child 0 of the row is the colour
            // swatch and child 1 is the label.
            val tableRow = layoutInflater.inflate(R.layout.table_row_legend,tableLayout,false) as TableRow
            tableLayout.addView(tableRow)
            val color = tableRow.getChildAt(0) as LinearLayout
            val text = tableRow.getChildAt(1) as TextView
            // Colour and label share index i, so each row matches the slice drawn in that colour.
            color.setBackgroundColor(numColor[i])
            text.text = chartLegend.labels[i]
            text.isSelected = true
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Returns RESULT_OK to the caller and closes with the slide transition.
            android.R.id.home -> {
                setResult(Activity.RESULT_OK)
                Utils.finishActivitySlide(this@PlayerTypesOfWicketsActivityKt)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onApplyFilter(id: Int?, type: String?) {
        // Ignores a null id and results tagged for other filter types.
        if (id != null && type.equals(FILTER_TYPE_OF_WICKETS, true)){
            selectedFilterTypesOfWickets = id
            filterTypeOfWickets()
            updateFilterCount(selectedFilterTypesOfWickets)
            // Rebuilds the menu so the badge and filter item are laid out again.
            invalidateOptionsMenu()
        }
    }

    fun filterTypeOfWickets() {
        // Redraws from the stored response without a new request. Any unknown index falls back to
        // the all list.
        when (selectedFilterTypesOfWickets) {
            0 -> {//all
                setTypeOfWicketsData(typeOfWicketGraph!!.all)
            }
            1 -> {//Left Hand
                setTypeOfWicketsData(typeOfWicketGraph!!.lhb)
            }
            2 -> {//Right Hand
                setTypeOfWicketsData(typeOfWicketGraph!!.rhb)
            }
            else -> setTypeOfWicketsData(typeOfWicketGraph!!.all)
        }
    }

}
