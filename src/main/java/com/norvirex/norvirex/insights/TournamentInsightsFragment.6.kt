package com.norvirex.norvirex.insights

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.databinding.FragmentTournamentInsigtsBinding
import com.norvirex.norvirex.model.TournamentInsights
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import java.text.DecimalFormat
import java.util.ArrayList

class TournamentInsightsFragmentKt : Fragment(), Tooltip.Callback, InsightsFilter {

    lateinit var tfRegular: Typeface
    private var tournamentId: Int? = null
    private var groundId: Int? = null
    private lateinit var FILTER_TYPE_OF_WICKETS: String
    private var shareText: String? = null
    var shareContentType: String? = null
    private var isGroundInsights: Boolean = false

    private var shareView: View? = null
    private var binding: FragmentTournamentInsigtsBinding? = null
    var tournamentInsights: TournamentInsights? = null
    private var selectedFilterTypesOfWickets: Int? = null
    private var tournamentName: String? = null
    var isUserPro: Boolean = false
    private var handler: Handler? = null

    /**
     * Clears any old chart first, so an empty list leaves the chart blank and hides the legend
     * table instead of showing stale slices.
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
            // Slice values are whole percentages with grouping; a 33.3 share prints as 33 followed
            // by the percent sign.
            data.setValueFormatter(PercentFormatter(DecimalFormat("###,###,##0")))
            data.setValueTextSize(12f)
            data.setValueTextColor(resources.getColor(R.color.dark_gray))
            data.setValueTypeface(tfRegular)
            chartView.data = data
            // Drops any selection from the previous data so no slice stays raised after a refill.
            chartView.highlightValues(null)
            chartView.invalidate()
            // Built after the data is set because the legend colors and labels are read back from
            // the chart.
            setCustomLegend(tableLayout, chartView)
        }else{
            tableLayout?.removeAllViews()
            tableLayout?.visibility = View.GONE
        }
    }

    /**
     * Rows come from the chart's own legend, so colors and labels match the slices by index.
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
     * Does nothing when the binding is null.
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
            setShareViewVisibility(true)

        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }


    /**
     * Returns null when image sharing is not allowed or drawing fails; shareBitmap still opens the
     * dialog with that null.
     */
    fun getShareBitmap():Bitmap? {
        return if (isAllowToShareInsightsWithImage()) {
            try {

                // The capture is the share view's current size, so it must be laid out first; a
                // zero width or height makes createBitmap throw and lands in the catch.
                val bitmap = Bitmap.createBitmap(getShareView().width, getShareView().height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)


                val bitmapShareLogo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)


                getShareView().draw(canvas)

                // Text is centered on x because getPaint sets Align.CENTER, and 30 is the baseline
                // within this 80 px strip.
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

                val bitmapHeader  = Bitmap.createBitmap(canvas.width, 120, Bitmap.Config.ARGB_8888)
                val canvasHeader = Canvas(bitmapHeader )
                canvasHeader.drawColor(ContextCompat.getColor(requireActivity(),R.color.dark_gray))

                // Falls back to 10 when the binding is gone.
                val textSizeTitle = binding?.tvLastMatches?.textSize ?: 10f
                val typefaceNameTournament = getString(R.string.font_sourcesans_pro_semibold)
                val paintTournamentName = getPaint(R.color.white, textSizeTitle, typefaceNameTournament)
                // Ground insights get a plain dark header with no name.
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

                // Height is every piece stacked; for a 1080x1500 capture and a 200 px logo: 120 +
                // 1500 + 200 + 80 = 1900.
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
                // Restores the share view on failure, as shareBitmap does.
                setShareViewVisibility(true)
                null
            }
        } else {
            return null
        }
    }

    fun getPaint(textColor: Int, textSize: Float, typefaceName: String): Paint {
        // Loads the typeface from assets on every call; typefaceName must be an asset path.
        val typefaceText = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        return Paint().apply {
            color = ContextCompat.getColor(requireActivity(), textColor)
            textAlign = Paint.Align.CENTER
            typeface = typefaceText
            this.textSize = textSize
        }
    }


    override fun onApplyFilter(filter: Int?, filterType: String?) {
        // Compared ignoring case; other filter types are ignored. FILTER_TYPE_OF_WICKETS must be
        // set before this runs or the lateinit access throws.
        if (filterType.equals(FILTER_TYPE_OF_WICKETS, true)) {
            binding?.apply {
                ivFilterTypeOfWickets?.let {
                    checkIsFilterApplied(it, filter)
                }
            }
            selectedFilterTypesOfWickets = filter
            filterTypeOfWickets()
        }
    }

    fun checkIsFilterApplied(ivFilter: SquaredImageView, selectedFilter: Int?) {
        // A null filter also counts as applied here, because null is not 0.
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
     * 0 and any other value, including null, show all wickets; 1 is LHB and 2 is RHB. Throws if
     * tournamentInsights or its wicket data is null.
     */
    fun filterTypeOfWickets() {
        when (selectedFilterTypesOfWickets) {
            0 -> {
                val filterList = tournamentInsights!!.typesOfWickets?.data!!.all
                setTypeOfWicketsData(filterList)
            }
            1 -> {
                val filterList = tournamentInsights!!.typesOfWickets?.data!!.getLHB()
                setTypeOfWicketsData(filterList)
            }
            2 -> {
                val filterList = tournamentInsights!!.typesOfWickets?.data!!.getRHB()
                setTypeOfWicketsData(filterList)
            }
            else -> {
                val filterList = tournamentInsights!!.typesOfWickets?.data!!.all
                setTypeOfWicketsData(filterList)
            }
        }
    }

    fun isVisible(v: View?): Boolean {
        if (v == null) {
            return false
        }
        if (!v.isShown) {
            return false
        }
        // getGlobalVisibleRect fills the rect in window coordinates; intersect returns false when
        // it does not overlap the screen.
        val actualPosition = Rect()
        v.getGlobalVisibleRect(actualPosition)
        val screen = Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        return actualPosition.intersect(screen)
    }

    @Suppress("DEPRECATION")
    fun insightsCardViewEvent(cardText: TextView) {
        try {
            if (isUserPro) {
                if (handler == null)
                    handler = Handler(Looper.getMainLooper())
                // Cancels any pending card-view event, so only the card scheduled last is logged,
                // and only if it is still on screen 5 seconds later.
                handler?.removeCallbacksAndMessages(null);
                handler?.postDelayed({
                    // The fragment may be detached during the delay; logging then would need an
                    // activity it no longer has.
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
     * Logs the same card event as a ground or tournament action, depending on isGroundInsights;
     * failures are only printed.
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
