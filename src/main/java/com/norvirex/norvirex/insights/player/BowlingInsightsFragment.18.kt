package com.norvirex.norvirex.insights.player

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import com.github.mikephil.charting.charts.PieChart

class BowlingInsightsFragment : Fragment(), InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback,
    View.OnClickListener {

    var binding: FragmentBowlingInsightsBinding? = null
    var bowlings: MutableList<TitleValueModel>? = null
    var playerId: Int? = 0
    var teamId: String? = null
    var tournamentId: String? = null
    var ballType: String? = null
    var matchInning: String? = null
    var overs: String? = null
    var year: String? = null
    var insightsAdapter: InsightsAdapter? = null
    var isUserPro = true
    var groundId: String? = null
    var opponentTeamId: String? = null
    var otherFilterIds: String? = null
    var pitchTypeIds: String? = null
    var selectedFilterWagonInning = 0
    internal lateinit var shareView: View

    fun setData(
        playerId: Int?,
        teamId: String?,
        tournamentId: String?,
        ballType: String?,
        matchInning: String?,
        overs: String?,
        year: String?,
        isPro: Boolean,
        groundId: String?,
        opponentTeamId: String?,
        otherFilter: String?,
        pitchTypes: String?
    ) {
        this.playerId = playerId
        this.teamId = teamId
        this.tournamentId = tournamentId
        this.ballType = ballType
        this.matchInning = matchInning
        this.overs = overs
        this.year = year
        isUserPro = isPro
        this.groundId = groundId
        this.opponentTeamId = opponentTeamId
        otherFilterIds = otherFilter
        pitchTypeIds = pitchTypes
        // Posted on a Handler of the calling thread's looper, so the reload runs 400 ms later,
        // after the view resets below have already been applied. Clearing the adapter data and the
        // recycled view pool drops rows built for the old filters before getBowlingCurrentForm
        // refetches.
        Handler().postDelayed({
            if (insightsAdapter != null) {
                insightsAdapter!!.setNewData(ArrayList())
                insightsAdapter!!.notifyDataSetChanged()
                binding?.rvStates?.recycledViewPool?.clear()
            }
            // The adapter is dropped, not reused, so the next load has to create a fresh one.
            insightsAdapter = null
            bowlings?.clear()
            getBowlingCurrentForm()
        }, 400)

        // Does nothing while binding is null. Every card is tagged 1 and made INVISIBLE until its
        // data arrives.
        binding?.apply {
            tvBowlingPosition.tag = 1
            layBowlingPositionData.visibility = View.INVISIBLE
            tvTypesOfWickets.tag = 1
            lnrTypesOfWickets.visibility = View.INVISIBLE
            cardTypesOfWickets.visibility = View.VISIBLE
            tvShotAnalysis.tag = 1
            lnrPerformanceByMatchInning.tag = 1
            lnrPerformanceByMatchInning.visibility = View.INVISIBLE
            lnrPositionWiseWickets.tag = 1
            lnrPositionWiseWickets.visibility = View.INVISIBLE
            lnrWicketsInInnings.tag = 1
            lnrWicketsInInnings.visibility = View.INVISIBLE
            cardPerformanceByMatchInning.visibility = View.VISIBLE
            lnrTypeOfRuns.tag = 1
            lnrTypeOfRuns.visibility = View.INVISIBLE

            rawWagonWheel.root.tag = 1
            rawWagonWheel.root.visibility = View.INVISIBLE

            lnrExtras.tag = 1
            lnrExtras.visibility = View.INVISIBLE

            lnrStatsYearByYear.tag = 1
            lnrStatsYearByYear.visibility = View.INVISIBLE
            cardStatsYearByYear.visibility = View.VISIBLE

            lnrStats.tag = 1
            lnrStats.visibility = View.INVISIBLE
            cardStats.visibility = View.VISIBLE

            // Chart views are reset only for pro users; for others they keep their current tag and
            // visibility.
            if (isUserPro) {
                chartOverCount.tag = 1
                chartTotalRuns.tag = 1
                chartTotalWickets.tag = 1
                chartOverCount.visibility = View.INVISIBLE
                chartTotalRuns.visibility = View.INVISIBLE
                chartTotalWickets.visibility = View.INVISIBLE

                chartTypesOfWickets.tag = 1
                chartTypesOfWickets.visibility = View.INVISIBLE

                chartPositionWiseWickets.tag = 1
                chartPositionWiseWickets.visibility = View.INVISIBLE

                chartWicketsInInnings.tag = 1
                chartWicketsInInnings.visibility = View.INVISIBLE

                chartTypeOfRuns.tag = 1
                chartTypeOfRuns.visibility = View.INVISIBLE

                chartExtras.tag = 1
                chartExtras.visibility = View.INVISIBLE
            }

            selectedFilterWagonInning = 0
        }
    }

    fun setCustomLegend(tableLayout: TableLayout?, pieChart: PieChart) {
        // Throws if tableLayout is null. Rows are cleared first so repeated calls don't pile up
        // duplicate entries.
        tableLayout!!.removeAllViews()

        // Get reference to underlying drawn legend
        val legend = pieChart.legend

        tableLayout.visibility = View.VISIBLE

        // Create a legend entry for each colour except the last one
        val colours = legend.colors
        // The last legend colour gets no row. With 4 colours, rows are built for indices 0 to 2.
        for (i in 0 until legend.colors.size - 1) {

            // Inflate a row from xml and get references to its views
            val row = layoutInflater.inflate(R.layout.table_row_legend, tableLayout, false) as TableRow
            tableLayout.addView(row)

            // Set colour and label of legend entry
            val colour = row.getChildAt(0) as LinearLayout
            // The row layout must have a LinearLayout swatch at child 0 and a TextView at child 1,
            // or these casts throw.
            val textView = row.getChildAt(1) as TextView
            colour.setBackgroundColor(colours[i])
            textView.text = legend.labels[i]
            textView.isSelected = true
        }
    }

    var shareText: String? = null
    var shareContentType: String? = null
    fun shareView() {
        shareBitmap()
    }

    fun shareBitmap() {
        try {
            val fragment =
                ShareBottomSheetFragment.newInstance(
                    getShareBitmap()
                )
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Player Bowling Insights")
            bundle.putString("extra_share_content_name", shareContentType)
            fragment.arguments = bundle
            fragment.show(requireActivity().supportFragmentManager, fragment.tag)
            setShareViewVisibility(true)

            // Logging has its own catch so a failure here never reaches the outer catch after the
            // sheet is already shown.
            try {
                FirebaseHelper.getInstance(activity).logEvent(
                    "player_insights_bowling_card_action",
                    "cardname", shareContentType,
                    "actiontype", "share"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Visibility is restored on the failure path as well as after showing the sheet.
            setShareViewVisibility(true)
        }
    }

    fun getShareBitmap(): Bitmap? {
        // Returns null when image sharing isn't allowed or when any step throws. An uninitialised
        // shareView or a host that isn't PlayerInsighsActivity both end here.
        if (isAllowToShareInsightsWithImage()) {
            try {
                val bitmap = Bitmap.createBitmap(
                    shareView.width, shareView.height, Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                val mIcon = BitmapFactory.decodeResource(
                    resources, R.drawable.norvirex_logo_white
                )
                shareView.draw(canvas)

                val bottomImage = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
                val canvasBottom = Canvas(bottomImage)
                val fontName = getString(R.string.font_sourcesans_pro_regular)
                val paint = getPaint(R.color.white, 40f, fontName)
                canvasBottom.drawText(
                    getString(R.string.website_link),
                    (canvasBottom.width / 2).toFloat(),
                    30f,
                    paint
                )

                val bottomTitle = Bitmap.createBitmap(canvas.width, 120, Bitmap.Config.ARGB_8888)
                val canvasBottomTitle = Canvas(bottomTitle)
                canvasBottomTitle.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))

                // Falls back to 10f for the title text size when binding is gone.
                val textHeading =
                    if (binding != null && binding!!.tvCurrentForm != null) binding!!.tvCurrentForm.textSize
                    else 10f

                val fontBold = getString(R.string.font_sourcesans_pro_semibold)
                val paintTitle = getPaint(R.color.white, textHeading, fontBold)
                // Throws ClassCastException if the fragment is hosted by another activity; the
                // catch below turns that into a null result.
                val currentUser = (activity as PlayerInsighsActivity).playerInsights
                canvasBottomTitle.drawText(
                    currentUser.name,
                    (canvasBottom.width / 2).toFloat(),
                    70f,
                    paintTitle
                )

                // Stacks the logo, a 120 px title strip, the captured view and an 80 px footer.
                // For an 800x1000 view and a 100 px logo, the result is 800 x (1000 + 120 + 100 +
                // 80) = 1300 px.
                val finalBitmap = Bitmap.createBitmap(
                    bitmap.width,
                    bitmap.height + bottomTitle.height + mIcon.height + bottomImage.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas2 = Canvas(finalBitmap)
                canvas2.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
                // Centres the logo horizontally. With an 800 px view and a 100 px wide logo, x =
                // 400 - 50 = 350.
                canvas2.drawBitmap(mIcon, (bitmap.width / 2 - mIcon.width / 2).toFloat(), 10f, null)
                canvas2.drawBitmap(bottomTitle, 0f, (mIcon.height + 25).toFloat(), null)
                canvas2.drawBitmap(bitmap, 0f, (bottomTitle.height + mIcon.height + 10).toFloat(), null)
                canvas2.drawBitmap(
                    bottomImage,
                    0f,
                    (bottomTitle.height + mIcon.height + bitmap.height + 25).toFloat(),
                    null
                )
                return finalBitmap
            } catch (e: Exception) {
                e.printStackTrace()
                setShareViewVisibility(true)
            }
        }
        return null
    }

    /**
     * color is a colour resource id, not a colour value. typefaceName is an asset path, and the
     * typeface is loaded again from assets on every call.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val typeface = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        // With centre alignment, the x passed to drawText is the text's horizontal centre. The y
        // is its baseline.
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = fontSize
        return paint
    }

    /**
     * Required by InsightsFilter; this fragment ignores filter callbacks.
     */
    override fun onApplyFilter(id: Int?, s: String?) {

    }

    override fun onApplyFilter(
        inningId: Int?,
        battingStyle: String?,
        bowlId: String?,
        s: String?,
        note: SpannableString?
    ) {

    }

    override fun onTooltipClose(tooltip: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {
    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {
    }

    var handler: android.os.Handler? = null
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.lnrUnlockPro -> {
                openBottomSheetForBecomePro()
            }
        }
    }

    fun insightsCardLoadEvent(textView: TextView) {
        if (isUserPro) {
            try {

                // One main-looper handler is shared by all cards. Removing pending callbacks makes
                // this a debounce: only the last call within 5 s can log a view.
                if (handler == null)
                    handler = android.os.Handler(Looper.getMainLooper())

                handler?.removeCallbacksAndMessages(null)

                handler?.postDelayed({
                    // The fragment may have been detached during the 5 s wait.
                    if (!isAdded)
                        return@postDelayed

                    // Visibility is checked when the delay ends, not when the event is scheduled.
                    if (isVisible(textView)) {
                        try {
                            val userId = NorviRex.getApp().currentUser.userId
                            FirebaseHelper.getInstance(activity).logEvent(
                                "player_insights_bowling_card_view",
                                "cardname", textView.text.toString(),
                                "playerid", playerId.toString(),
                                "isMyInsights", if (playerId == null || playerId != userId) "0" else "1"
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }, 5000)


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun isVisible(view: View?): Boolean {
        if (view == null)
            return false

        // isShown also checks ancestors, so a hidden parent makes the card count as not visible.
        if (!view.isShown)
            return false

        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)
        val screen = Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        // intersect shrinks actualPosition to the overlap and returns false when the view lies
        // fully off screen.
        return actualPosition.intersect(screen)
    }

    fun insightsCardActionEvent(textView: TextView, actionType: String) {
        try {
            FirebaseHelper.getInstance(activity).logEvent(
                "player_insights_bowling_card_action",
                "cardname", textView.text.toString(),
                "actiontype", actionType
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object
}
