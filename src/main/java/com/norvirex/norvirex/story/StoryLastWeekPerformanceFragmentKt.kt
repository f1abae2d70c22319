/*
 * Shows one story page summarising the current user's last week: a title and footer filled from
 * JSON passed in the arguments, a stat list, and a grouped bar chart of runs and wickets per day.
 * onViewCreated runs initViews, which styles the footer, loads the typeface, configures the chart
 * and then calls setData, and bindWidgetEventHandler, which wires share, swipe and save actions.
 * The parsed JSON, typeface and share text live in fields that these steps fill in that order. The
 * fragment must sit inside a StoryCommonFragmentKt, because setData and the save button cast
 * parentFragment to it. Sharing draws the main layout into a bitmap and stamps the hashtag and
 * logo near its bottom.
 */
package com.norvirex.norvirex.story

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.norvirex.android.util.Utils
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.LastWeeKPerformanceAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentStoryLastWeekPerformanceBinding
import com.norvirex.norvirex.home.adapter.LastWeekPerformanceAdapterKt
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.model.LastWeekPerformance
import com.norvirex.norvirex.model.LastWeekPerformanceChartData
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import java.util.ArrayList
import java.util.Locale

import org.json.JSONObject

class StoryLastWeekPerformanceFragmentKt : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through ?. and is
     * skipped once the view is gone.
     */
    private var binding: FragmentStoryLastWeekPerformanceBinding? = null
    private var jsonObject: JSONObject? = null
    private var lastWeekPerformance: LastWeekPerformance? = null
    private var tfRegular: Typeface? = null

    /**
     * Share text from the JSON followed by the parent's app link, built in setData and passed to
     * Utils.startShare.
     */
    private var linkText: String? = null
    /**
     * shareBitmap starts a share only when Utils.isEmptyString accepts this value; the share
     * button sets it to an empty string first.
     */
    private var packageValue: String? = null
    companion object {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStoryLastWeekPerformanceBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindWidgetEventHandler()
    }

    fun initViews() {
        // requireArguments throws if no arguments were set, and the JSONObject constructor throws
        // if the filter_data_list string is missing or not valid JSON.
        jsonObject = JSONObject(requireArguments().getString("filter_data_list"))
        binding?.viewFooter?.tvHasTag?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.tvSeeMore?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.tvViews?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_views_dark, 0, 0)
        binding?.viewFooter?.ivAppIcon?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.ivShare?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.ivHart?.visibility = View.GONE
        binding?.viewFooter?.ivHart?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.layLottie?.visibility = View.VISIBLE
        // The 500 ms delay means the fragment may already be detached when this runs, so isAdded
        // is checked first; any failure while loading the animation is ignored.
        Handler().postDelayed({
            if (isAdded) {
                try {
                    Utils.setLottieAnimation(
                        activity,
                        binding?.viewFooter?.lottieView,
                        "https://media.sample-cdn.example/android_resources/swipe_up_dark.json"
                    )
                }catch (ex: Exception){}
            }
        }, 500)


        // The typeface is created before initBarChart because the axis and no-data paint setup
        // read tfRegular; moving this line later would leave them with a null typeface.
        tfRegular = Typeface.createFromAsset(requireActivity().assets, getString(R.string.font_sourcesans_pro_regular))
        // Must run before setData, which fills this chart with entries after its axes are
        // configured.
        initBarChart(binding?.chartLastWeekPerformance!!)

        setData()
    }

    fun bindWidgetEventHandler() {
        // The footer is hidden before capture so it does not appear in the shared image;
        // shareBitmap shows it again after sharing or on failure.
        binding?.viewFooter?.ivShare?.setOnClickListener {
            packageValue = ""
            setShareViewVisibility(false)
            shareView()
        }

        binding?.viewFooter?.root?.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            // Logs the swipe, then opens the insights screen for the current user, tagging the
            // source with StoryDetailActivityKt's simple name. Logging failures are caught
            // separately so they never block navigation.
            override fun onSwipeTop() {
                try {
                    FirebaseHelper.getInstance(activity).logEvent(
                        "story_seemore",
                        "categories",
                        "Last Week Performance"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Logger.d("onSwipeTop")
                val intent = Intent(activity, PlayerInsighsActivity::class.java)
                intent.putExtra("pro_from_tag", StoryDetailActivityKt::class.java.simpleName)
                intent.putExtra("playerId", NorviRex.getApp().currentUser.userId)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)

                try {
                    FirebaseHelper.getInstance(activity)
                        .logEvent(
                            "my_performance_for_you",
                            "source", "last_week_performance_story", "is_pro", "${NorviRex.getApp().currentUser.isPro == 1}"
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Utils.activityChangeAnimationBottom(activity, true)
            }

            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")
            }
        })

        binding?.viewFooter?.ivHart?.setOnClickListener {
            try {
                FirebaseHelper.getInstance(activity).logEvent(
                    "story_highlights",
                    "categories",
                    "Last Week Performance"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            (parentFragment as StoryCommonFragmentKt).saveUnsaveStory()
        }
    }

    /**
     * A value of 1 shows the filled heart; any other value shows the outline.
     */
    fun setSaveState(isStorySave: Int) {
        binding?.viewFooter?.ivHart?.setImageResource(if (isStorySave == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
    }

    /**
     * Fills the page from jsonObject, which initViews must have set. optString returns an empty
     * string and optInt returns 0 for missing keys, so a missing total_views hides the view count
     * and a missing is_story_save_enable hides the heart. The same JSON is then parsed by Gson
     * into LastWeekPerformance. Its statData and chartDatumForYous must both be present, or the !!
     * operators throw.
     */
    fun setData() {
        binding?.tvTitle?.text = jsonObject!!.optString("title")
        linkText = jsonObject!!.optString("share_text") + (parentFragment as StoryCommonFragmentKt).getAppLinkUrl()
        binding?.viewFooter?.tvHasTag?.text = jsonObject!!.optString("hash_code")
        binding?.viewFooter?.tvSeeMore?.text = jsonObject!!.optString("bottom_text")
        binding?.viewFooter?.ivHart?.visibility = if (jsonObject!!.optInt("is_story_save_enable") == 1) View.VISIBLE else View.GONE
        binding?.viewFooter?.ivHart?.setImageResource(if (jsonObject!!.optInt("is_story_save") == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
        binding?.viewFooter?.tvViews?.visibility = if (jsonObject!!.optString("total_views").isNullOrEmpty()) View.GONE else View.VISIBLE
        binding?.viewFooter?.tvViews?.text = jsonObject!!.optString("total_views").toString()
        lastWeekPerformance = Gson().fromJson(jsonObject.toString(), LastWeekPerformance::class.java)
        val adapter = LastWeekPerformanceAdapterKt(R.layout.raw_last_week_performance_stat, lastWeekPerformance?.statData!!)
        binding?.recyclerView?.adapter = adapter
        setPlayingPositionData(binding?.chartLastWeekPerformance, binding?.ivArrowRight, lastWeekPerformance?.chartDatumForYous)

        // With no current user, the photo and name are left unset.
        NorviRex.getApp().currentUser?.let { user ->
            Utils.setImageFromUrl(activity, user.profilePhoto, binding?.ivProfilePhoto, false, false, -1, false, null, "m", "user_profile/")
            binding?.tvName?.text = user.name
        }
    }

    /**
     * Turns off zooming and scaling but keeps tap highlighting and markers, so the only
     * interaction is tapping a group to see its values.
     */
    fun initBarChart(chart: BarChart) {
        chart.setDrawGridBackground(false)
        chart.description.isEnabled = false
        chart.setDrawBorders(false)
        chart.setPinchZoom(false)
        chart.isScaleEnabled = false
        chart.isDoubleTapToZoomEnabled = false
        chart.setHighlightFullBarEnabled(true)
        chart.setDrawMarkers(true)
        chart.isHighlightPerTapEnabled = true
        chart.setTouchEnabled(true)

        val xAxis = chart.xAxis
        setXAxisProperty(xAxis)

        val leftAxis = chart.axisLeft
        setYAxisProperty(leftAxis)

        chart.axisRight.isEnabled = false
        chart.legend.isEnabled = true
        chart.legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER

        chart.setExtraBottomOffset(5f)
        chart.tag = 1
        // Styles the paint the chart uses for its no-data text, shown while the chart has no data.
        setNoChartMassage(chart)
    }

    fun setNoChartMassage(chart: Chart<*>) {
        // Chart.PAINT_INFO is the paint for the chart's informational text, such as the no-data
        // message.
        val p = chart.getPaint(Chart.PAINT_INFO)
        p.textSize = dipToPixels(16f)!!
        p.color = resources.getColor(R.color.color_72797f)
        p.typeface = tfRegular
    }

    /**
     * Converts dp to pixels with the screen density; for example, 16 dp on a density-2 screen
     * gives 32 px. A null argument throws.
     */
    fun dipToPixels(dipValue: Float?): Float? =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue!!, resources.displayMetrics)

    /**
     * Styles the left axis even though it is disabled, so none of its labels or lines are drawn.
     * The minimum of 0 keeps bars rising from zero.
     */
    fun setYAxisProperty(leftAxis: YAxis) {
        leftAxis.typeface = tfRegular
        leftAxis.isEnabled = false
        leftAxis.setLabelCount(8, false)
        leftAxis.textSize = 12f
        leftAxis.position = com.github.mikephil.charting.components.YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis.setSpaceTop(15f)

        leftAxis.gridColor = resources.getColor(R.color.dark_gray)

        leftAxis.setDrawGridLines(false)
        leftAxis.textColor = resources.getColor(R.color.color_72797f)
        leftAxis.axisMinimum = 0f
        leftAxis.granularity = 1f
        leftAxis.axisLineColor = resources.getColor(R.color.dark_gray)
        leftAxis.setDrawAxisLine(false)
    }

    /**
     * A granularity of 1 stops labels appearing between whole x values, which is where each day's
     * entry sits.
     */
    fun setXAxisProperty(xAxis: com.github.mikephil.charting.components.XAxis) {
        xAxis.typeface = tfRegular
        xAxis.textSize = 12f
        xAxis.granularity = 1f
        xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = resources.getColor(R.color.color_72797f)
        xAxis.axisLineColor = resources.getColor(R.color.dark_gray)
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(false)
    }

    /**
     * Builds two parallel entry lists, runs and wickets, one pair per day, and hands them to
     * setBarChartData starting at x = 1. A null list or a null totalRuns or totalWickets throws
     * through the !! operators.
     */
    fun setPlayingPositionData(chartTotalRuns: BarChart?, ivRightArrow: SquaredImageView?, chartDatumForYous: ArrayList<LastWeekPerformanceChartData>?) {
        // The marker gets the chart view so it can keep its popup inside the chart's bounds.
        val mv = WormMarkerView(activity)
        mv.chartView = chartTotalRuns // For bounds control
        chartTotalRuns?.marker = mv
        val valuesPlayerA = ArrayList<BarEntry>()
        val valuesPlayerB = ArrayList<BarEntry>()

        for (index in chartDatumForYous!!.indices) {
            // x starts at 1 rather than 0, matching the axisMinimum of 1f passed below; the first
            // day sits at x = 1, the third at x = 3.
            val val1 = (index + 1).toFloat()
            valuesPlayerA.add(
                BarEntry(
                    val1, chartDatumForYous[index].totalRuns?.toFloat()!!,
                    "Runs : " + chartDatumForYous[index].totalRuns
                )
            )
            // Each entry carries a "Runs : n" or "Wickets : n" string as its data object, next to
            // its numeric height.
            valuesPlayerB.add(
                BarEntry(
                    val1, chartDatumForYous[index].totalWickets?.toFloat()!!,
                    "Wickets : " + chartDatumForYous[index].totalWickets
                )
            )
        }

        // The formatter receives the same list so it can turn x positions into labels from the
        // chart data.
        chartTotalRuns?.xAxis?.valueFormatter = LastWeeKPerformanceAxisValueFormatter(chartDatumForYous)
        setBarChartData(chartTotalRuns!!, ivRightArrow, valuesPlayerA, valuesPlayerB, 1f)
    }

    /**
     * Clears the chart, then, if either list has entries, builds two data sets, groups them side
     * by side and animates them in. With both lists empty the chart is left cleared and the
     * arrow's visibility is unchanged.
     */
    fun setBarChartData(barChart: BarChart, ivRightArrow: SquaredImageView?, valuesPlayerA: ArrayList<BarEntry>, valuesPlayerB: ArrayList<BarEntry>, axisMinimum: Float) {
        barChart.clear()
        // Labels are centred because groupBars places each group across an interval rather than on
        // a single x value.
        barChart.xAxis.setCenterAxisLabels(true)
        val set1: BarDataSet
        val set2: BarDataSet
        // At least one list must have entries; with both empty no data is set.
        if (valuesPlayerA.size > 0 || valuesPlayerB.size > 0 ) {
            set1 = BarDataSet(valuesPlayerA, getString(R.string.runs).uppercase(Locale.getDefault()))
            set2 = BarDataSet(valuesPlayerB, getString(R.string.wickets).uppercase(Locale.getDefault()))
            set1.setDrawIcons(true)
            set2.setDrawIcons(true)
            set1.setDrawValues(false)
            set2.setDrawValues(false)
            val data = BarData()
            val barWidth = 0.4f
            // The width is set on the data before and after it is attached; both settings are 0.4.
            data.barWidth = barWidth
            set1.color = Color.parseColor("#F9E4C2")
            set2.color = Color.parseColor("#8EDBCB")
            data.addDataSet(set1)
            data.addDataSet(set2)
            barChart.data = data
            barChart.barData.barWidth = barWidth
            barChart.xAxis.axisMinimum = axisMinimum
            // With two sets the chart library's group width is sets × (barWidth + barSpace) +
            // groupSpace = 2 × (0.4 + 0.14) + 0.03 = 1.11. For 7 days the axis runs from 1 to 1 +
            // 1.11 × 7 = 8.77, so every group fits.
            if (data.dataSets.size > 1) {
                val groupSpace = 0.03f
                val barSpace = 0.14f
                barChart.xAxis.axisMaximum = axisMinimum + barChart.barData.getGroupWidth(barSpace, groupSpace) * (if (valuesPlayerA.size > valuesPlayerB.size) valuesPlayerA.size else valuesPlayerB.size)
                barChart.groupBars(axisMinimum, barSpace, groupSpace)
            }

            // Fixing both the minimum and maximum visible range at 7 shows about a week's width at
            // once; longer lists scroll horizontally.
            barChart.setVisibleXRangeMaximum(7f)
            barChart.setVisibleXRangeMinimum(7f)
            barChart.invalidate()
            barChart.animateXY(1500, 1500)
            // The right arrow shows only when a list has more than 7 entries, which is when there
            // is more data past the visible range.
            ivRightArrow!!.visibility = if (valuesPlayerA.size > 7 || valuesPlayerB.size > 7) View.VISIBLE else View.GONE
        }
    }

    fun setShareViewVisibility(isShow: Boolean) {
        binding?.viewFooter?.root?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun shareView() {
        shareBitmap()
    }

    /**
     * The footer is made visible again on both the success path and the exception path, so it is
     * never left hidden after a share attempt.
     */
    fun shareBitmap() {
        try {
            if (Utils.isEmptyString(packageValue)) {
                Utils.startShare(activity, getShareBitmap(), "image/*", "Share via", linkText, true, "Story Daily Top Performer","")
            }
            setShareViewVisibility(true)

        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * Draws layMain into a bitmap of the same size, then draws onto it a 50 px strip holding the
     * footer hashtag text, centred, and the app logo, centred 30 px above the bottom edge. With a
     * 1000 px tall view and a 100 px logo, the logo's top is at 870 and the strip's top is at 1000
     * − 100 − 50 − 20 = 830. A zero width or height makes createBitmap throw; the exception is
     * caught, the footer is shown again and null is returned.
     */
    fun getShareBitmap(): Bitmap? {
        try {
            val bitmap = Bitmap.createBitmap(binding?.layMain?.width ?: 0, binding?.layMain?.height ?: 0, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            binding?.layMain?.draw(canvas)

            val logo = BitmapFactory.decodeResource(
                resources,
                R.drawable.norvirex_logo
            )

            val textCanvas = Bitmap.createBitmap(canvas.width, 50, Bitmap.Config.ARGB_8888)
            val canvas2 = Canvas(textCanvas)

            val textPaint = getPaint(R.color.black_text, 40f, getString(R.string.font_sourcesans_pro_regular))
            // The paint is centre-aligned, so the x coordinate is the text's midpoint and 30 is
            // its baseline within the strip.
            canvas2.drawText(
                binding?.viewFooter?.tvHasTag?.text.toString(),
                (canvas2.width / 2).toFloat(),
                30f,
                textPaint
            )

            canvas.drawBitmap(
                textCanvas,
                (bitmap.width / 2 - textCanvas.width / 2).toFloat(),
                bitmap.height - logo.height - textCanvas.height - 20.toFloat(),
                null
            )

            canvas.drawBitmap(
                logo,
                (bitmap.width / 2 - logo.width / 2).toFloat(),
                bitmap.height - logo.height - 30.toFloat(),
                null
            )

            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
        return null
    }

    /**
     * Builds a centre-aligned paint in the given colour resource and size, loading the typeface
     * from assets on every call.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val typeface1: Typeface = Typeface.createFromAsset(activity?.assets, typefaceName)
        val textPaint = Paint()
        textPaint.color = ContextCompat.getColor(requireActivity(), color) // Text Color
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = typeface1
        textPaint.textSize = fontSize // Text Size
        return textPaint
    }
}
