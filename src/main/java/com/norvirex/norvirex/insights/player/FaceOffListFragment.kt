/*
 * Shows a head-to-head insight between two players, as batsman or bowler according to the
 * "batsman" argument: a grid of stats, a pie of dismissal types, a pie of outs grouped into run
 * ranges, and a wagon wheel with innings and shot-type filters. The host calls setData once the
 * view exists. setData picks setBattingStates or setBowlingStates, and their API callback parses
 * the JSON with Gson, fills the grid adapter, feeds setOutTypeData, setOutBetweenChart and
 * setWagonWheelPlayerData, then tells the parent FaceOffFragment that sharing may be enabled. Each
 * share icon points shareView at one card and builds shareText, and getShareBitmap renders that
 * card between a logo, a title header and a footer line. A scroll listener reveals each pie chart
 * once, when it is fully on screen, and card-view analytics events are debounced through the one
 * handler field.
 */
package com.norvirex.norvirex.insights.player

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.util.Utils
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentFaceOffListBinding
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.insights.adapter.FaceOffAdapter
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.model.BattingPlayerFaceOff
import com.norvirex.norvirex.model.BowlingPlayerFaceOff
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.OutBetweenGraph
import com.norvirex.norvirex.model.OutsGraphData
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.model.WagonWheelLegendsModel
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.io.File
import java.io.FileOutputStream

/**
 * Implements InsightsFilter; onApplyFilter is its entry point and reacts only to the wagon-wheel
 * filter type sent with the dialog this fragment opens.
 */
class FaceOffListFragment : Fragment(), InsightsFilter {
    /**
     * Assigned by every share click handler before shareView() runs; getShareBitmap sizes its
     * snapshot from this view's current width and height and draws it.
     */
    internal lateinit var shareView: View
    /**
     * Read in onViewCreated from the "batsman" argument, defaulting to true. It chooses the
     * batting or bowling API call, the title suffix, the analytics "type" value and the name order
     * in the wagon-wheel share text.
     */
    var batsman: Boolean = false
    internal var gson: Gson? = null
    /**
     * Filled by the setBowlingStates callback from the parsed response, and read again only within
     * that callback.
     */
    internal var bowlingPlayerFaceOff: BowlingPlayerFaceOff? = null
    var adapter: FaceOffAdapter? = null
    /**
     * Filled by the setBattingStates callback; its lists are copied into the chart and wagon-wheel
     * fields below.
     */
    internal var battingPlayerFaceOff: BattingPlayerFaceOff? = null
    /**
     * Dismissal-type rows of the latest response; setOutTypeData builds one pie slice per row and
     * needs totalOuts set on each.
     */
    internal var outsGraphData: List<OutsGraphData>? = null
    /**
     * Rows of runs scored at dismissal. setOutBetweenChart expects them sorted by runs in
     * ascending order, because it takes the last row as the highest value and the first as the
     * possible duck row.
     */
    internal var outBetweenGraphs: List<OutBetweenGraph>? = null
    /**
     * Every shot of the face-off, kept so setWagonWheelData can rebuild filtered views on each
     * filter or legend change.
     */
    var wagonWheelData: ArrayList<WagonWheelDataItem>? = null
    /**
     * Non-null only between onCreateView and onDestroyView; API callbacks that arrive later check
     * it before touching views.
     */
    private var _binding: FragmentFaceOffListBinding? = null
    /**
     * Kept so onDestroyView can unregister the exact instance that bindWidgetEventHandler added.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null
    private val binding get() = _binding
    /**
     * Sent to the filter dialog as "filterType" and compared, ignoring case, with the type passed
     * to onApplyFilter.
     */
    private val FILTER_WAGON_WHEEL = "filterWagonWheel"
    /**
     * Loaded in onViewCreated before the charts are configured, because initPieChart and
     * setNoChartMassage apply it to legends, labels and paints.
     */
    private var tfRegular: Typeface? = null
    /**
     * Options for the wagon-wheel innings filter dialog, rebuilt on each filter click.
     */
    private var outBetweenFilterTypes: ArrayList<FilterModel>? = null
    /**
     * Id of the first player; used in the share deep link and in card-view analytics.
     */
    var playerId: Int? = 0
    /**
     * Created on the main looper on first use by insightsCardLoadEvent; it holds at most one
     * pending card-view event at a time.
     */
    var handler: Handler? = null
    /**
     * 0 shows shots from every innings; 1 to 4 keep only shots whose inning equals that number.
     * setData resets it to 0.
     */
    private var selectedFilterWagonInning: Int = 0
    private var shareText: String? = null
    private var shareContentType: String? = null
    /**
     * true sends shareBitmap down the save-to-file branch, false opens the share sheet; every
     * click handler in this class sets it to false.
     */
    var isShareOrSave = false
    var playerAName = ""
    /**
     * Shown after " vs " in share titles and the rendered header, and used as one side of the
     * wagon-wheel share text.
     */
    var secondPlayerName: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false; the fragment system attaches the returned root
        // itself.
        _binding = FragmentFaceOffListBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed from both the content view's observer and the window decor's.
        // Removing from an observer that is no longer alive throws, hence the isAlive checks. This
        // runs before _binding is cleared because it reads the view through _binding.
        scrollChangedListener?.let { listener ->
            _binding?.focusAwareView?.viewTreeObserver?.let { if (it.isAlive) it.removeOnScrollChangedListener(listener) }
            activity?.window?.decorView?.viewTreeObserver?.let { if (it.isAlive) it.removeOnScrollChangedListener(listener) }
        }
        scrollChangedListener = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument means batting mode.
        batsman = requireArguments().getBoolean("batsman", true)
        // Three columns of stat tiles, matching the span count of 3 given to the spacing
        // decoration below.
        binding?.rvStates?.layoutManager = GridLayoutManager(requireActivity(), 3)
        val spaceDecoration = resources.getDimensionPixelSize(R.dimen.dp_12)
        binding?.rvStates?.addItemDecoration(GridSpacingItemDecoration(3, spaceDecoration, true, 0))
        binding?.chartOut?.isNestedScrollingEnabled = true
        // Must precede the initPieChart calls so the charts' legend, entry labels and no-data
        // paint get this typeface and not null.
        tfRegular = Typeface.createFromAsset(
            requireActivity().assets,
            getString(R.string.font_sourcesans_pro_regular)
        )
        binding?.rvStates?.isNestedScrollingEnabled = false
        // Each chart leaves setup INVISIBLE with tag 1; isViewVisible later reveals it the first
        // time it is fully scrolled into view.
        initPieChart(binding?.chartOut)
        initPieChart(binding?.chartOutBetween)
        bindWidgetEventHandler()
        // Starts with the records layout visible and the empty view hidden; the message is only
        // shown when showEmpty is true.
        emptyViewVisibility(false, "No face off record found.")
    }

    fun bindWidgetEventHandler() {
        // Does nothing if the view is gone; called once per view from onViewCreated, so each
        // listener is attached once.
        binding?.let { faceOffBinding ->
            scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
                val rect = Rect()
                faceOffBinding.focusAwareView.getHitRect(rect)
                if (isViewVisible(faceOffBinding.chartOut)) {
                    insightsCardLoadEvent(faceOffBinding.tvOuts)
                    faceOffBinding.chartOut.animateXY(2000, 2000)
                }
                if (isViewVisible(faceOffBinding.chartOutBetween)) {
                    faceOffBinding.chartOutBetween.animateXY(2000, 2000)
                    insightsCardLoadEvent(faceOffBinding.tvOutBetween)
                }
            }
            scrollChangedListener?.let { faceOffBinding.focusAwareView.viewTreeObserver.addOnScrollChangedListener(it) }
            // When scrolling stops, only the first card found on screen is logged, checked in the
            // order title, outs chart, wagon wheel.
            faceOffBinding.focusAwareView.onScrollStateChanged { isScrolling ->
                if (!isScrolling) {
                    Logger.d("event----  stop scrolling")
                    if (isVisible(faceOffBinding.tvFaceOffTitle)) {
                        insightsCardLoadEvent(faceOffBinding.tvFaceOffTitle)
                    } else if (isVisible(faceOffBinding.tvOuts)) {
                        insightsCardLoadEvent(faceOffBinding.tvOuts)
                    } else if (isVisible(faceOffBinding.tvWagonWheel)) {
                        insightsCardLoadEvent(faceOffBinding.tvWagonWheel)
                    }
                }
            }
            // Shares the stats grid. The out-chart share icon is hidden first so it does not
            // appear in the capture; shareBitmap shows it again afterwards, on success and on
            // failure.
            faceOffBinding.ivShareStat.setOnClickListener {
                isShareOrSave = false
                setShareViewVisibility(false)
                shareView = faceOffBinding.rvStates
                shareText =
                    getString(R.string.share_face_off, faceOffBinding.tvFaceOffTitle.text.toString() + " vs " + secondPlayerName)
                shareContentType = getString(R.string.face_off)
                // Must follow the shareText assignment, since addDeepLink appends to the current
                // value.
                addDeepLink()
                shareView()
            }
            faceOffBinding.ivShareOutChart.setOnClickListener {
                isShareOrSave = false
                setShareViewVisibility(false)
                shareView = faceOffBinding.cardOutChart
                shareText =
                    getString(R.string.share_face_off, faceOffBinding.tvFaceOffTitle.text.toString() + " vs " + secondPlayerName)
                shareContentType = getString(R.string.face_off)
                addDeepLink()
                shareView()
            }
            faceOffBinding.ivShareOutBetWeenChart.setOnClickListener {
                isShareOrSave = false
                setShareViewVisibility(false)
                shareView = faceOffBinding.cardOutBetweenChart
                shareText =
                    getString(R.string.share_face_off, faceOffBinding.tvFaceOffTitle.text.toString() + " vs " + secondPlayerName)
                shareContentType = getString(R.string.face_off)
                addDeepLink()
                shareView()
            }
            // Captures only the ground view. In batting mode player A goes first and the second
            // player second; in bowling mode the order is swapped, so the batting side always
            // comes first.
            faceOffBinding.ivShareWagonWheel.setOnClickListener {
                isShareOrSave = false
                setShareViewVisibility(false)
                shareView = faceOffBinding.rawWagonWheel.ivGround
                shareText =
                    getString(R.string.share_faceoff_wagon_wheel, if (batsman) playerAName else secondPlayerName, if (batsman) secondPlayerName else playerAName)
                shareContentType = getString(R.string.title_wagon_wheel)
                addDeepLink()
                shareView()
            }
            faceOffBinding.ivInfoWagonWheel.setOnClickListener {

            }
            // Rebuilds the innings options, passes title, filter type, options and the current
            // selection in the dialog's arguments, shows it as a cancellable child dialog, then
            // logs a "filter" card action.
            faceOffBinding.ivFilterWagonWheel.setOnClickListener {
                setOutBetweenFilterTypes()
                val filterDialog = FilterDialogFragmentKt.newInstance()
                filterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                val bundle = Bundle()
                bundle.putString("dialog_title", getString(R.string.title_wagon_wheel))
                bundle.putString("filterType", FILTER_WAGON_WHEEL)
                bundle.putParcelableArrayList("filter_data", outBetweenFilterTypes)
                bundle.putInt("selectedFilter", selectedFilterWagonInning)
                filterDialog.arguments = bundle
                filterDialog.isCancelable = true
                filterDialog.show(childFragmentManager, "fragment_alert")
                insightsCardActionEvent(faceOffBinding.tvWagonWheel, "filter")
            }
        }
    }

    /**
     * Reuses the list but clears it first, so repeated filter clicks never stack duplicates. The
     * order makes index 0 "All" and indexes 1 to 4 the innings, matching the values
     * selectedFilterWagonInning takes.
     */
    fun setOutBetweenFilterTypes() {
        if (outBetweenFilterTypes == null) {
            outBetweenFilterTypes = ArrayList()
        }
        outBetweenFilterTypes?.let {
            it.clear()
            it.add(FilterModel("All", true))
            it.add(FilterModel("1st Inning", false))
            it.add(FilterModel("2nd Inning", false))
            it.add(FilterModel("3rd Inning", false))
            it.add(FilterModel("4th Inning", false))
        }
    }

    /**
     * A one-shot reveal: the view must be partly visible, carry a tag, have tag 1, and show its
     * whole height. For example, a 300 px chart with 200 px on screen returns false; once all 300
     * px show, the tag becomes 0 and the view visible, and every later call returns false.
     */
    fun isViewVisible(view: View?): Boolean {
        view?.let {
            val rect = Rect()
            if (it.getLocalVisibleRect(rect) && it.tag != null) {
                // The tag must be an Int here; initPieChart sets it to 1.
                if (it.tag as Int == 1 && rect.height() >= it.height) {
                    it.tag = 0
                    it.visibility = View.VISIBLE
                    return true
                }
            }
        }
        return false
    }

    /**
     * Appends the formatted deep-link string to shareText. The link holds playerId and the host
     * activity's player name with spaces turned into hyphens, for example "Some Name" to
     * "Some-Name", plus a "#face-off" fragment. The host must be a PlayerInsighsActivity, or the
     * cast throws.
     */
    fun addDeepLink() {
        shareText = shareText + " " + getString(
            R.string.deep_link_common,
            "https://sports-app.example/player-insight/${playerId.toString()}/${(activity as PlayerInsighsActivity).playerInsights.name.replace(" ", "-")}"
        ) + "#face-off"
    }

    /**
     * The parameter is nullable but asserted non-null. The built-in legend is hidden and entry
     * labels are off, so slice names appear only through the table that setCustomLegend builds.
     */
    fun initPieChart(pieChart: PieChart?) {
        pieChart!!.description.isEnabled = false
        pieChart.setDrawHoleEnabled(false)
        pieChart.rotationAngle = 0f
        pieChart.isHighlightPerTapEnabled = true
        val legend = pieChart.legend
        legend.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        legend.orientation = Legend.LegendOrientation.VERTICAL
        legend.textColor = requireContext().resources.getColor(R.color.white)
        legend.typeface = (tfRegular)
        legend.textSize = 14f
        legend.setDrawInside(false)
        // The library still computes legend colors and labels when data is set, even though
        // drawing is disabled, and setCustomLegend reads them.
        legend.isEnabled = false

        pieChart.setEntryLabelColor(requireContext().resources.getColor(R.color.pie_text))
        pieChart.setEntryLabelTypeface(tfRegular)
        pieChart.setEntryLabelTextSize(12f)
        pieChart.isRotationEnabled = false
        pieChart.setDrawEntryLabels(false)
        // Tag 1 plus INVISIBLE is the state isViewVisible waits for before revealing and animating
        // the chart.
        pieChart.tag = 1
        pieChart.visibility = View.INVISIBLE

        setNoChartMassage(pieChart)
    }

    /**
     * Styles the paint the chart uses for its no-data text: 16 dp, grey, regular font.
     */
    fun setNoChartMassage(chart: Chart<*>) {
        val mPaint: Paint = chart.getPaint(Chart.PAINT_INFO)
        mPaint.textSize = dipToPixels(16f)
        mPaint.color = requireContext().resources.getColor(R.color.color_72797f)
        mPaint.typeface = (tfRegular)
    }

    /**
     * Converts density-independent pixels to pixels for this screen; for example 16 dp at density
     * 2.0 gives 32 px.
     */
    fun dipToPixels(dipValue: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dipValue,
            resources.displayMetrics
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }


    /**
     * Entry point from the host. name, playerId and secondPlayerId must be non-null and the view
     * must exist, since each is asserted. Each call starts a new API request.
     */
    fun setData(name: String?, playerId: Int?, secondPlayerId: Int?, secondPlayerName: String?) {

        Logger.e("setData","call")
        // A new pair always starts from all innings, and the filter icon is tinted white to match.
        selectedFilterWagonInning = 0
        binding?.ivFilterWagonWheel?.let { checkIsFilterApplied(it, selectedFilterWagonInning) }
        this.playerId = playerId
        this.secondPlayerName = secondPlayerName
        playerAName = name!!
        // The title suffix and the API call both follow the mode fixed in onViewCreated.
        if (batsman) {
            binding!!.tvFaceOffTitle.text = name + " as a Batsman"
            setBattingStates(playerId!!, secondPlayerId!!)
        } else {
            binding!!.tvFaceOffTitle.text = name + " as a Bowler"
            setBowlingStates(playerId!!, secondPlayerId!!)
        }
    }

    fun shareView() {
        shareBitmap()
    }

    /**
     * Only the out-chart share icon is toggled; the other share icons stay as they are.
     */
    fun setShareViewVisibility(isShow: Boolean) {
        if (isShow) {
            binding?.ivShareOutChart?.visibility = View.VISIBLE
        } else {
            binding?.ivShareOutChart?.visibility = View.GONE
        }
    }

    /**
     * Either writes the composed image to a PNG file or opens the share sheet, depending on
     * isShareOrSave. Any exception is printed and the hidden share icon is restored.
     */
    fun shareBitmap() {
        try {
            var shareBitmap = getShareBitmap()
            if (isShareOrSave) {
                // Folder under the app's external Pictures directory, named after the package,
                // with a "batting-insight" subfolder.
                val folder = File(
                    requireContext().getExternalFilesDir(
                        Environment.DIRECTORY_PICTURES
                    )
                        .toString() + File.separator + requireActivity().packageName + File.separator + "batting-insight" + File.separator
                )
                folder.mkdirs()
                // The millisecond timestamp keeps file names distinct between saves.
                val fileName = "face-off" + System.currentTimeMillis() + ".png"
                val file = File(folder, fileName)
                if (file.exists()) file.delete()
                val out = FileOutputStream(file)
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                shareBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
                out.close()
                // Readable by all users, not only the owner.
                file.setReadable(true, false)
            } else {
                // Renders a new composed bitmap for the sheet; it may be null when sharing
                // insights with an image is not allowed.
                val dialogFragment = ShareBottomSheetFragment.newInstance(getShareBitmap())
                val bundle = Bundle()
                bundle.putString("extra_share_type", "image/*")
                bundle.putString("dialog_title", "Share via")
                bundle.putString("extra_share_text", shareText)
                bundle.putBoolean("extra_is_share", true)
                bundle.putString("extra_share_content_type", "Player Faceoff Insights")
                bundle.putString("extra_share_content_name", shareContentType)
                dialogFragment.arguments = bundle
                dialogFragment.show(
                    requireActivity().supportFragmentManager,
                    dialogFragment.tag
                )
                // Wrapped on its own so an analytics failure cannot stop the icon from being
                // restored.
                try {
                    FirebaseHelper.getInstance(activity).logEvent(
                        "player_insights_faceoff_card_action",
                        "type",
                        if (batsman) "batting" else "bowling",
                        "cardname",
                        shareContentType,
                        "actiontype",
                        "share"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            setShareViewVisibility(true)
        } catch (ex: Exception) {
            ex.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * Stacks four bitmaps top to bottom: logo, a 120 px title header, the snapshot of shareView
     * and an 80 px footer with the website link. Any failure prints the error, restores the hidden
     * icon and returns null.
     */
    fun getShareBitmap(): Bitmap? {

        // Nothing is drawn when image sharing of insights is not allowed.
        if (!isAllowToShareInsightsWithImage()) return null
        try {


            // The snapshot takes shareView's current size; a view with zero width or height makes
            // createBitmap throw, which ends in the catch and a null result.
            val bitmap = Bitmap.createBitmap(
                shareView.width, shareView.height,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(bitmap)
            val bg = BitmapFactory.decodeResource(
                resources,
                R.drawable.norvirex_logo_white
            )

            // Draws the view as currently laid out, so the share icon hidden just before is absent
            // from the image.
            shareView.draw(canvas)

            // Footer as wide as the snapshot; the link is centered horizontally with its baseline
            // 30 px from the top.
            var bitmap2 = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            var canvas2 = Canvas(bitmap2)

            val mPaint = getPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular))


            canvas2.drawText(
                getString(R.string.website_link),
                (canvas2.width / 2).toFloat(),
                30f,
                mPaint
            )


            // Header as wide as the snapshot, filled dark gray; the title baseline sits 70 px
            // down.
            val bitmapHeader = Bitmap.createBitmap(canvas.width, 120, Bitmap.Config.ARGB_8888)
            val canvasHeader = Canvas(bitmapHeader)
            canvasHeader.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))


            // Uses the on-screen title's text size in pixels, or 10 px if the view is gone.
            val mPaint2 = getPaint(
                R.color.white,
                binding?.tvFaceOffTitle?.textSize ?: 10f,
                getString(R.string.font_sourcesans_pro_semibold)
            )

            canvasHeader.drawText(
                binding?.tvFaceOffTitle?.text.toString() + " vs "+secondPlayerName,
                (canvas2.width / 2).toFloat(),
                70f,
                mPaint2
            )

            // The total height is the sum of the four parts; for example a 100 px logo, 120 px
            // header, 600 px snapshot and 80 px footer give a 900 px image.
            val allList: List<Bitmap> = mutableListOf(bg, bitmapHeader, bitmap, bitmap2)
            val allBitmap = Bitmap.createBitmap(
                bitmap.width,
                allList[1].height + allList[2].height + allList[0].height + allList[3].height,
                Bitmap.Config.ARGB_8888
            )

            val canvasHeaderBg = Canvas(allBitmap)
            canvasHeaderBg.drawColor(
                ContextCompat.getColor(requireActivity(), R.color.dark_bold_text)
            )


            // Centers the logo horizontally: for a 1080 px wide snapshot and a 300 px logo, x =
            // 540 - 150 = 390, and y = 10.
            canvasHeaderBg.drawBitmap(
                bg,
                (bitmap.width / 2 - bg.width / 2).toFloat(),
                0f + 10,
                null
            )

            // Each part is placed below the previous ones by adding their heights plus a fixed
            // gap.
            canvasHeaderBg.drawBitmap(bitmapHeader, 0f, 0f + bg.height + 25, null)
            canvasHeaderBg.drawBitmap(bitmap, 0f, 0f + bitmapHeader.height + bg.height + 10, null)
            canvasHeaderBg.drawBitmap(bitmap2, 0f, 0f + bitmapHeader.height + bg.height + bitmap.height + 25, null)

            return allBitmap
        } catch (ex: Exception) {
            ex.printStackTrace()
            setShareViewVisibility(true)
            return null
        }
    }

    /**
     * Loads the typeface from assets on each call. CENTER alignment makes the x passed to drawText
     * the horizontal middle of the text.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val mPaint: Paint
        var tfSourceSemibold: Typeface = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        mPaint = Paint()
        mPaint.color = ContextCompat.getColor(requireActivity(), color)
        mPaint.textAlign = Paint.Align.CENTER
        mPaint.typeface = tfSourceSemibold
        mPaint.textSize = fontSize
        return mPaint
    }

    /**
     * Shows a progress dialog and keeps the parent's bowling share disabled while loading. The
     * parent fragment must be a FaceOffFragment, or the cast throws.
     */
    fun setBowlingStates(playerId: Int?, secondPlayerId: Int?) {
        val dialog = Utils.showProgress(activity, true)
        var parentFrag = parentFragment as FaceOffFragment
        parentFrag.shareBowling(false)

        ApiCallManager.enqueue(
            "get_player_faceoff_bowling_insights", NorviRex.apiClient.getPlayerFaceOffBowlingInsight(
                Utils.udid(activity), NorviRex.getApp().accessToken, playerId!!, secondPlayerId!!
            ),

            object : CallbackAdapter() {

                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                    // If the fragment was detached or its view destroyed before the reply arrived,
                    // only the dialog is dismissed.
                    if (!isAdded || binding == null) {
                        Utils.hideProgress(dialog)
                        return
                    }

                    // The inline progress bar is hidden for any reply, error or not.
                    binding!!.progressBar.visibility = View.GONE
                    // On error the server message fills the empty view, the records layout is
                    // hidden and sharing stays disabled.
                    if (err != null) {
                        Utils.hideProgress(dialog)
                        Logger.d("err $err")
                        emptyViewVisibility(true, err.getMessage())
                        parentFrag.shareBowling(false)
                        return
                    }

                    gson = Gson()
                    // The data field must be a JsonObject; it is turned back into a string so Gson
                    // can map it onto the model.
                    val jsonResponse = response!!.data as JsonObject
                    Logger.d("get_player_faceoff_bowling_insights $jsonResponse")
                    bowlingPlayerFaceOff = gson!!.fromJson(
                        jsonResponse.toString(),
                        BowlingPlayerFaceOff::class.java
                    )

                    // No stats rows shows an error bar but keeps going, so the charts and wagon
                    // wheel are still filled from the same response.
                    if (bowlingPlayerFaceOff!!.battingStat != null && bowlingPlayerFaceOff!!.battingStat!!.size > 0) {
                        emptyViewVisibility(false, "")
                        adapter = FaceOffAdapter(
                            activity, R.layout.raw_player_states,
                            bowlingPlayerFaceOff!!.battingStat

                        )
                        binding!!.rvStates.adapter = adapter

                        // Only the bowling path logs a load event for the title card here.
                        binding?.tvFaceOffTitle?.let { insightsCardLoadEvent(it) }

                    } else {
                        activity?.let {
                            it.showBottomErrorBar(getString(R.string.something_wrong))
                        }
                    }

                    outsGraphData = bowlingPlayerFaceOff!!.outsGraphData
                    // With dismissal rows, the total becomes text such as "12 Outs" and the pie is
                    // built; otherwise "-" is shown and the chart and its legend table are
                    // emptied.
                    if (outsGraphData != null && outsGraphData!!.isNotEmpty()) {
                        binding!!.tvTotalOuts.text =
                            bowlingPlayerFaceOff!!.totalOuts.toString() + " Outs"
                        setOutTypeData()

                    } else {
                        binding!!.tvTotalOuts.text = "-"
                        binding!!.chartOut.clear()
                        binding!!.chartOutLegend.removeAllViews()
                    }

                    outBetweenGraphs = bowlingPlayerFaceOff!!.outsBetweenGraphData
                    // An empty or missing list clears the chart and hides its legend table.
                    if (!outBetweenGraphs.isNullOrEmpty()) {
                        setOutBetweenChart()
                    } else {
                        binding!!.chartOutBetween.clear()
                        binding!!.chartOutBetweenLegend.removeAllViews()
                        binding!!.chartOutBetweenLegend.visibility = View.GONE
                    }
                    wagonWheelData = bowlingPlayerFaceOff!!.wagonWheelData
                    setWagonWheelPlayerData()

                    // Sharing is enabled only after every card has been filled from this response.
                    parentFrag.shareBowling(true)
                    Utils.hideProgress(dialog)
                }
            })
    }

    /**
     * Same flow as setBowlingStates against the batting endpoint, toggling shareBatting on the
     * parent instead.
     */
    fun setBattingStates(playerId: Int, secondPlayerId: Int) {
        val dialog = Utils.showProgress(activity, true)
        var parentFrag = parentFragment as FaceOffFragment
        parentFrag.shareBatting(false)
        ApiCallManager.enqueue(
            "get_player_faceoff_batting_insights",
            NorviRex.apiClient.getPlayerFaceOffBattingInsight(
                Utils.udid(activity), NorviRex.getApp().accessToken, playerId, secondPlayerId

            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Drops late replies after the view is gone, dismissing only the dialog.
                    if (!isAdded || binding == null) {
                        Utils.hideProgress(dialog)
                        return
                    }

                    binding!!.progressBar.visibility = View.GONE
                    if (err != null) {
                        Utils.hideProgress(dialog)
                        Logger.d("err $err")
                        emptyViewVisibility(true, err.getMessage())
                        parentFrag.shareBatting(false)
                        return
                    }


                    gson = Gson()
                    val jsonResponse = response!!.data as JsonObject
                    Logger.d("get_player_faceoff_batting_insights $jsonResponse")
                    battingPlayerFaceOff = gson!!.fromJson(
                        jsonResponse.toString(),
                        BattingPlayerFaceOff::class.java
                    )

                    // Empty stats show an error bar; the remaining cards are still processed.
                    if (battingPlayerFaceOff!!.battingStat != null && battingPlayerFaceOff!!.battingStat!!.size > 0) {
                        emptyViewVisibility(false, "")
                        adapter = FaceOffAdapter(
                            activity, R.layout.raw_player_states,
                            battingPlayerFaceOff!!.battingStat
                        )
                        binding!!.rvStates.adapter = adapter
                    } else {
                        activity?.let {
                            it.showBottomErrorBar(getString(R.string.something_wrong))
                        }
                    }

                    outsGraphData = battingPlayerFaceOff!!.outsGraphData
                    if (outsGraphData != null && outsGraphData!!.size > 0) {
                        binding!!.tvTotalOuts.text =
                            battingPlayerFaceOff!!.totalOuts.toString() + " Outs"
                        setOutTypeData()
                    } else {
                        binding!!.tvTotalOuts.text = "-"
                        binding!!.chartOut.clear()
                        binding!!.chartOutLegend.removeAllViews()
                    }

                    outBetweenGraphs = battingPlayerFaceOff!!.outsBetweenGraphData
                    if (outBetweenGraphs != null && outBetweenGraphs!!.size > 0) {
                        setOutBetweenChart()
                    } else {
                        binding!!.chartOutBetween.clear()
                        binding!!.chartOutBetweenLegend.removeAllViews()
                        binding!!.chartOutBetweenLegend.visibility = View.GONE
                    }

                    wagonWheelData = battingPlayerFaceOff!!.wagonWheelData
                    setWagonWheelPlayerData()

                    parentFrag.shareBatting(true)
                    Utils.hideProgress(dialog)
                }
            })
    }

    /**
     * Decides between the empty state and the drawn wagon wheel, and sets up the legend and reset
     * link when drawable shots exist.
     */
    fun setWagonWheelPlayerData() {
        var isDataFound = false
        // With no shots at all, the ground is cleared and the filter and share icons are hidden
        // before the early return.
        if (wagonWheelData == null || wagonWheelData!!.isEmpty()) {
            binding?.rawWagonWheel?.layEmptyView?.visibility = View.VISIBLE
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(ArrayList())
            binding?.rawWagonWheel?.recycleWagonLegend?.visibility = View.GONE
            binding?.rawWagonWheel?.ivGround?.clearWagonData()
            binding!!.ivFilterWagonWheel.visibility = View.INVISIBLE
            binding!!.ivShareWagonWheel.visibility = View.INVISIBLE
            binding!!.ivFilterWagonWheel.visibility = View.INVISIBLE
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.GONE
            return
        }

        // A shot counts as drawable unless both degree and percentage equal "0", and at least one
        // of them must be non-empty. For example "45" with "" counts; "0" with "0" does not.
        for (i in wagonWheelData!!.indices) {
            val model = wagonWheelData!![i]
            // Points at "0"/"0" carry no position; anything else with a degree or percentage counts
            if (!(model.wagonDegrees.equals("0", true) && model.wagonPercentage.equals(
                    "0",
                    true
                )) &&
                (!Utils.isEmptyString(model.wagonDegrees) || !Utils.isEmptyString(model.wagonPercentage))
            ) {
                isDataFound = true
                break
            }
        }

        if (isDataFound) {
            // Skipped when the fragment is no longer attached.
            if (isAdded) {
                binding?.rawWagonWheel?.layEmptyView?.visibility = View.GONE
                binding!!.cardWagonWheel.visibility = View.VISIBLE
                setWagonLegends()
                // Draws every shot for the current innings filter, then repeats the same draw 500
                // ms later through a Handler on the calling thread's looper.
                setWagonWheelData(-1)
                Handler().postDelayed(Runnable {
                    setWagonWheelData(-1)
                }, 500)
                // The reset link returns from a shot-type view to all shots, keeping the innings
                // filter.
                binding?.rawWagonWheel?.tvWagonWheelReset?.setOnClickListener {
                    setWagonWheelData(-1)
                }
            }
        } else {
            // Shots exist but none has a position, so the empty state is shown and the ground
            // cleared.
            binding?.rawWagonWheel?.layEmptyView?.visibility = View.VISIBLE
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(ArrayList())
            binding?.rawWagonWheel?.recycleWagonLegend?.visibility = View.GONE
            binding?.rawWagonWheel?.ivGround?.clearWagonData()
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.GONE
        }

        // Reached whenever the list is non-empty, so the filter and share icons show even when no
        // shot was drawable.
        binding!!.ivFilterWagonWheel.visibility = View.VISIBLE
        binding!!.ivShareWagonWheel.visibility = View.VISIBLE
        binding!!.ivFilterWagonWheel.visibility = View.VISIBLE
    }

    /**
     * runType -1 draws every shot left by the innings filter; 0, 1, 2, 4, 6 and 7 narrow it to
     * dots, singles, 2's, fours, sixes or outs and show a count note.
     */
    fun setWagonWheelData(runType: Int) {
        var dataList: ArrayList<WagonWheelDataItem>? = ArrayList()
        // With no innings filter, the shot list itself is used rather than a copy.
        if (selectedFilterWagonInning == 0) {
            dataList = wagonWheelData
        } else {
            // Keeps shots whose inning equals the selected number; a null inning never matches.
            // For example, with filter 2 and innings [1, 2, null, 2], two shots remain. Values
            // above 4 keep none.
            for (i in wagonWheelData!!.indices) {
                val model: WagonWheelDataItem = wagonWheelData!![i]
                val inning = model.inning
                if (selectedFilterWagonInning == 1 && inning != null && inning == 1) {
                    dataList?.add(model)
                } else {
                    if (selectedFilterWagonInning == 2 && inning != null && inning == 2) {
                        dataList?.add(model)
                    } else if (selectedFilterWagonInning == 3 && inning != null && inning == 3) {
                        dataList?.add(model)
                    } else if (selectedFilterWagonInning == 4 && inning != null && inning == 4) {
                        dataList?.add(model)
                    }
                }
            }
        }

        // Only shots with a position pass, using the same test as setWagonWheelPlayerData, and
        // then must match the chosen type.
        if (runType >= 0) {
            val shotList = ArrayList<WagonWheelDataItem>()
            for (i in dataList!!.indices) {
                val model = dataList[i]
                if (!(model.wagonDegrees.equals("0", true) && model.wagonPercentage.equals(
                        "0",
                        true
                    )) &&
                    (!Utils.isEmptyString(model.wagonDegrees) || !Utils.isEmptyString(model.wagonPercentage))
                ) {
                    // Outs need isOut 1. Dots need both run and extraRun present and equal to 0.
                    // Singles need run or extraRun equal to 1. Fours and sixes need that value and
                    // isBoundary 1. The 2's bucket takes run or extraRun above 1 with isBoundary
                    // 0, so a non-boundary 4 falls there.
                    if (runType == 7) {
                        val isOut = model.isOut
                        if (isOut != null && isOut == 1) {
                            shotList.add(model)
                        }
                    } else if (runType == 0 && model.run != null && model.run!! == 0 && model.extraRun != null && model.extraRun!! == 0) {
                        shotList.add(model)
                    } else if (runType == 1 && (model.run != null && model.run!! == 1 || model.extraRun != null && model.extraRun!! == 1)) {
                        shotList.add(model)
                    } else if (runType == 4 && (model.run != null && model.run!! == 4 || model.extraRun != null && model.extraRun!! == 4) &&
                        model.isBoundary != null && model.isBoundary!! == 1
                    ) {
                        shotList.add(model)
                    } else if (runType == 6 && (model.run != null && model.run!! == 6 || model.extraRun != null && model.extraRun!! == 6) &&
                        model.isBoundary != null && model.isBoundary!! == 1
                    ) {
                        shotList.add(model)
                    } else if (runType == 2 && (model.run != null && model.run!! > 1 || model.extraRun != null && model.extraRun!! > 1) &&
                        model.isBoundary != null && model.isBoundary!! == 0
                    ) {
                        shotList.add(model)
                    }
                }
            }

            // Percentages by runs are turned off only for the outs view.
            if (runType == 7) {
                binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(false)
            } else {
                binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
            }

            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(shotList)
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.VISIBLE
            binding?.rawWagonWheel?.tvWagonWheelReset?.let {
                it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
            // The note reads as the type label, a colon and the shot count, for example "<Fours
            // label> : 12".
            binding?.rawWagonWheel?.tvShotsCount?.text = getRunType(runType) + " : " + shotList.size
        } else {
            binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
            // The full view hides the note and clears the count text.
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(dataList!!)
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.GONE
            binding?.rawWagonWheel?.tvShotsCount?.text = ""
        }
    }

    /**
     * Maps the same numeric codes used by the legend values to display labels; any other value
     * gives an empty string.
     */
    fun getRunType(run: Int): String {
        return when (run) {
            0 -> getString(R.string.zeores)
            1 -> getString(R.string.singles)
            2 -> getString(R.string._2s)
            4 -> getString(R.string.fours_label)
            6 -> getString(R.string.sixes)
            7 -> getString(R.string.outs)
            else -> ""
        }
    }

    /**
     * A horizontal legend strip; tapping an item redraws the wheel for the code stored in that
     * item's value.
     */
    fun setWagonLegends() {
        binding!!.rawWagonWheel.recycleWagonLegend.visibility = View.VISIBLE
        binding!!.rawWagonWheel.recycleWagonLegend.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding!!.rawWagonWheel.recycleWagonLegend.isNestedScrollingEnabled = false
        val adapter = WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, wagonWheelLegendList.toMutableList())
        binding!!.rawWagonWheel.recycleWagonLegend.adapter = adapter
        binding!!.rawWagonWheel.recycleWagonLegend.addOnItemTouchListener(object :
            OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Items that are missing or are not legend models are ignored.
                val `object` = adapter.data[position]
                if (`object` == null || `object` !is WagonWheelLegendsModel) {
                    return
                }

                // The value string is parsed as the runType code, for example "4" shows fours; a
                // null value shows all shots.
                setWagonWheelData(if (`object`.value != null) `object`.value!!.toInt() else -1)
            }
        })
    }

    /**
     * A new list on every access. Each value string matches a code handled by setWagonWheelData
     * and getRunType; each item also carries two colour strings.
     */
    val wagonWheelLegendList: List<WagonWheelLegendsModel>
        get() {
            val list = ArrayList<WagonWheelLegendsModel>()
            list.add(WagonWheelLegendsModel("Out", "7", "#f37338", "#FFFFFF"))
            list.add(WagonWheelLegendsModel("Dots", "0", "#FFFFFF", "#2A373F"))
            list.add(WagonWheelLegendsModel("1's", "1", "#00719C", "#FFFFFF"))
            list.add(WagonWheelLegendsModel("2's", "2", "#E5B344", "#FFFFFF"))
            list.add(WagonWheelLegendsModel("4's", "4", "#AD56A4", "#FFFFFF"))
            list.add(WagonWheelLegendsModel("6's", "6", "#E04B35", "#FFFFFF"))
            return list
        }

    /**
     * Builds the dismissal-type pie: one slice per row, sized by totalOuts and labelled with the
     * dismissal type.
     */
    fun setOutTypeData() {
        // A marker view bound to this chart, attached to it.
        val mv: MarkerView = WormMarkerView(context)
        mv.setChartView(binding!!.chartOut)
        binding!!.chartOut.setMarker(mv)
        val entries: ArrayList<PieEntry> = ArrayList()
        for (i in outsGraphData!!.indices) {
            // The extra data string pairs type and count, for example "Bowled : 3".
            entries.add(
                PieEntry(
                    outsGraphData!![i].totalOuts!!.toFloat(),
                    outsGraphData!![i].dismisstypeType,
                    outsGraphData!![i].dismisstypeType + " : " + outsGraphData!![i].totalOuts
                )
            )
        }

        var dataSet: PieDataSet? = null
        if (entries.size > 0) {
            dataSet = PieDataSet(entries, "")
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f
            dataSet.setColors(*ColorUtils.getChartColor(activity))
            val data = PieData(dataSet)
            // Values are shown with no decimals, so 3.0 displays as "3".
            data.setValueFormatter(DefaultValueFormatter(0))
            data.setValueTextSize(12f)
            data.setValueTextColor(requireContext().resources.getColor(R.color.dark_gray))
            data.setValueTypeface(tfRegular)
            binding!!.chartOut.data = data
            // Clears any highlight left from earlier data.
            binding!!.chartOut.highlightValues(null)
            binding!!.chartOut.animateXY(2000, 2000)
            binding!!.chartOut.invalidate()
            // Built after the data is set, because the legend colors and labels are computed from
            // that data.
            setCustomLegend(binding!!.chartOutLegend, binding!!.chartOut)
        }
    }

    /**
     * Groups runs-at-dismissal rows into fixed-width run ranges and draws one slice per non-empty
     * range, plus a "Ducks" slice when the first row has 0 runs.
     */
    fun setOutBetweenChart() {

        val mv: MarkerView = WormMarkerView(context)
        mv.setChartView(binding!!.chartOutBetween)
        binding!!.chartOutBetween.setMarker(mv)
        val entries: java.util.ArrayList<PieEntry> = ArrayList()
        val outBetweenGraphs = this.outBetweenGraphs!!

        // Bucket size grows with the highest run value
        var factor = 5
        // The last row gives the maximum: a maximum of 40 gives width 5, 80 gives 10, 120 gives
        // 15, and 200 gives 20.
        if (outBetweenGraphs[outBetweenGraphs.size - 1].runs!! > 50) {
            factor = 10
        }
        if (outBetweenGraphs[outBetweenGraphs.size - 1].runs!! > 100) {
            factor = 15
        }
        if (outBetweenGraphs[outBetweenGraphs.size - 1].runs!! > 150) {
            factor = 20
        }

        // The first range is 1 to factor; a run value of 0 never falls in any range.
        var maxRun = factor
        var startGap = 1
        val outBetweenGraphList = ArrayList<OutBetweenGraph>()

        // Relies on ascending order, so only the first row can hold 0 runs.
        if (outBetweenGraphs[0].runs == 0) {
            var graph = OutBetweenGraph()
            graph.outCount = outBetweenGraphs[0].outCount
            graph.gap = "Ducks"
            outBetweenGraphList.add(graph)
        }

        var gap = OutBetweenGraph()
        gap.outCount = 0
        // Example with factor 10 and rows (runs:outs) 0:2, 3:1, 12:2, 14:1, 60:1: Ducks gets 2,
        // "1-10 Runs" gets 1, "11-20 Runs" gets 3, the empty ranges 21 to 50 are skipped, and
        // "51-60 Runs" gets 1.
        for (run in outBetweenGraphs.indices) {
            if (outBetweenGraphs[run].runs!! > maxRun) {
                // A range is emitted only if it collected outs, so empty ranges never become
                // zero-size slices.
                if (gap!!.outCount!! > 0) {
                    gap!!.gap = "$startGap-$maxRun Runs"
                    outBetweenGraphList.add(gap)
                    gap = OutBetweenGraph()
                    gap!!.outCount = 0
                }

                // Slides the window forward by factor until the row fits; 12 with window 1 to 10
                // moves it to 11 to 20.
                do {
                    startGap = maxRun + 1
                    maxRun += factor
                } while (outBetweenGraphs[run].runs!! > maxRun)
            }

            if (outBetweenGraphs[run].runs!! in startGap..maxRun) {
                gap!!.outCount = gap.outCount!! + outBetweenGraphs[run].outCount!!
            }
        }

        // Emits the last open range, which the loop never closes itself.
        if (gap.outCount!! > 0) {
            gap.gap = "$startGap-$maxRun Runs"
            outBetweenGraphList.add(gap)
            gap = OutBetweenGraph()
            gap.outCount = 0
        }

        // The extra data string reads, for example, "3 times in 11-20 Runs".
        for (i in outBetweenGraphList.indices) {
            entries.add(
                PieEntry(
                    outBetweenGraphList[i].outCount!!.toFloat(),
                    outBetweenGraphList[i].gap,
                    outBetweenGraphList[i].outCount.toString() + " times in " + outBetweenGraphList[i].gap
                )
            )
        }

        var dataSet: PieDataSet? = null
        if (entries.size > 0) {
            dataSet = PieDataSet(entries, "")
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f

            dataSet.setColors(*ColorUtils.getChartColor(activity))

            // instantiate pie data object now
            val data = PieData(dataSet)
            data.setValueFormatter(DefaultValueFormatter(0))
            data.setValueTextSize(12f)
            data.setValueTextColor(requireContext().resources.getColor(R.color.dark_gray))
            data.setValueTypeface(tfRegular)
            binding!!.chartOutBetween.data = data

            // undo all highlights
            binding!!.chartOutBetween.highlightValues(null)
            binding!!.chartOutBetween.invalidate()
            setCustomLegend(binding!!.chartOutBetweenLegend, binding!!.chartOutBetween)
        }
    }

    /**
     * true shows the blank-state image and message in place of the records layout; false does the
     * reverse, and the message is ignored.
     */
    fun emptyViewVisibility(showEmpty: Boolean, message: String?) {
        binding?.let {
            if (!showEmpty) {
                it.viewEmpty.root.visibility = View.GONE
                it.lnrFaceOffRecords.visibility = View.VISIBLE
            } else {
                it.viewEmpty.root.visibility = View.VISIBLE
                it.viewEmpty.ivImage.visibility = View.VISIBLE
                it.viewEmpty.ivImage.setImageResource(R.drawable.player_stats_blank_state)
                it.viewEmpty.tvTitle.text = message
                it.viewEmpty.tvDetail.visibility = View.GONE
                it.lnrFaceOffRecords.visibility = View.GONE
            }
        }
    }

    /**
     * Rebuilds a custom legend table from the chart's computed legend. It is cleared first, so
     * reloading never stacks old rows.
     */
    fun setCustomLegend(tableLayout: TableLayout?, pieChart: PieChart?) {
        tableLayout!!.visibility = View.VISIBLE
        tableLayout.removeAllViews()
        val legend = pieChart?.legend
        val legendColor = legend?.colors
        // Each row pairs colors[i] with labels[i] from the same legend.
        for (i in 0 until legend!!.colors.size - 1) {
            //Setting the parent row
            val row = layoutInflater
                .inflate(R.layout.table_row_legend, tableLayout, false) as TableRow

            // The row layout must hold the colour swatch as child 0 and the label as child 1.
            val viewDrawableLegend: LinearLayout = row.getChildAt(0) as LinearLayout
            val textLegend: TextView = (row.getChildAt(1)) as TextView

            if (legendColor != null)
                viewDrawableLegend.setBackgroundColor(legendColor.get(i))
            else
                viewDrawableLegend.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                )
            //Setting the text
            textLegend.text = legend.labels[i]

            tableLayout.addView(
                row,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

    /**
     * Only the wagon-wheel filter type is handled; id must be non-null for it.
     */
    override fun onApplyFilter(id: Int?, type: String?) {
        if (type.equals(FILTER_WAGON_WHEEL, true)) {
            binding?.ivFilterWagonWheel?.let { checkIsFilterApplied(it, id) }
            selectedFilterWagonInning = id!!
            // Applying an innings filter also drops any shot-type selection and draws all shots
            // for that filter.
            setWagonWheelData(-1)
        }
    }

    /**
     * White means no filter (selection 0); orange marks any other value, null included.
     */
    fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilter: Int?) {
        if (selectedFilter != null && selectedFilter == 0) {
            imageView.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.white),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            imageView.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.orange),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * True when the view and all its ancestors are shown and its on-screen rectangle overlaps the
     * screen. For example, a view at y 2000 to 2100 on a 1920 px tall screen returns false.
     */
    fun isVisible(view: View?): Boolean {
        if (view == null) {
            return false
        }
        if (!view.isShown) {
            return false
        }
        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)
        val screen = Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        return actualPosition.intersect(screen)
    }

    /**
     * Debounced card-view logging: every call cancels the pending event and schedules a new check
     * 5 s later. Only the last card requested in that window is logged, and only if it is still on
     * screen and the fragment is attached.
     */
    fun insightsCardLoadEvent(textView: TextView) {
        try {
            //send firebase event
            if (handler == null) handler = Handler(Looper.getMainLooper())
            handler?.removeCallbacksAndMessages(null)
            handler?.postDelayed({
                if (!isAdded) return@postDelayed
                if (isVisible(textView)) {
                    try {
                        // isMyInsights is "1" when the first player's id equals the signed-in
                        // user's id.
                        FirebaseHelper.getInstance(activity).logEvent("player_insights_faceoff_card_view"
                            , "type", if(batsman) "batting" else "bowling",
                            "cardname", textView.text.toString(),
                            "playerid", playerId.toString(),
                            "isMyInsights", if (playerId != null && playerId == NorviRex.getApp().currentUser.userId) "1" else "0")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, 5000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logged at once, with no delay or visibility check.
     */
    fun insightsCardActionEvent(textView: TextView, actionType: String) {
        try {
            FirebaseHelper.getInstance(activity).logEvent("player_insights_faceoff_card_action"
                , "type", if(batsman) "batting" else "bowling",
                "cardname", textView.text.toString(),
                "actiontype", actionType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
