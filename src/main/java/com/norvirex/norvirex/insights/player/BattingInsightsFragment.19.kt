package com.norvirex.norvirex.insights.player

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.model.BattingInsightsModel
import com.norvirex.norvirex.model.PlayingPositionGraph

@SuppressLint("SetTextI18n")
class BattingInsightsFragment : Fragment(), Tooltip.Callback, View.OnClickListener {
    var binding: FragmentBattingInsightsBinding? = null
    var playerId: Int? = null
    var teamId: String? = null
    var tournamentId: String? = null
    var ballType: String? = null
    var overs: String? = null
    var matchInning: String? = null
    var year: String? = null
    var isUserPro: Boolean = false
    var shareContentType: String? = null
    var battingPositionData: BattingInsightsModel? = null
    var groundId: String? = null
    var opponentTeamId: String? = null
    var pitchTypes: String? = null
    var otherFilterIds: String? = null
    var selectedFilterWagonInning = 0
    var selectedFilterOutTypeInnings: Int? = null
    var selectedFilterOutTypeBowlingStyle: Int? = null
    internal lateinit var shareView: View
    var handler: Handler? = null
    var shareText : String? = null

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

        // Every card is reset to its loading state before new data is requested. INVISIBLE keeps
        // each card's size so the layout does not jump.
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

            // The chart views are reset only for pro users.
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
        // Handler() binds to the calling thread's Looper, so setData must run on a thread that has
        // one. isAdded guards against the fragment being detached during the 400ms wait.
        Handler().postDelayed({
            if (isAdded) {
                getBattingCurrentForm()
            }
        }, 400)
    }

    fun shareView() {
        shareBitmap()
    }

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

            // Called after the sheet is shown and again in the catch, so it runs on both the
            // success and failure paths.
            setShareViewVisibility(true)
            // Analytics runs in its own try block, so a logging failure cannot undo the share
            // sheet that is already shown.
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

    fun getShareBitmap() : Bitmap? {

        // Returns null when image sharing is not allowed or any drawing step throws, and that null
        // is passed straight to ShareBottomSheetFragment.newInstance.
        if (isAllowToShareInsightsWithImage()){

        // A shareView that was never assigned, or a host that is not PlayerInsighsActivity, throws
        // here and is caught below, which also makes this method return null.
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
            // With the paint centred, the x value is the band's midpoint and the text is centred
            // horizontally. 30f is the baseline within the 80px band.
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

            // Uses the card title's text size so the name matches on-screen headings. It falls
            // back to 10px when the binding is gone.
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
            // Layout, top to bottom: logo at y=10, the player-name band at logo.height+25, the
            // captured view at 120+logo.height+10, then the website band at
            // 120+logo.height+view+25. With a 100px logo and a 1000px view, the 1300px canvas
            // places these at 10, 125, 230 and 1245.
            val mCanvas = Canvas(screenshot)
            mCanvas.drawColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.dark_bold_text
                )
            )
            // Horizontally centres the logo, 10px from the top.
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

    fun getPaint(
        color: Int,
        fontSize: Float,
        typefaceName: String
    ): Paint {
        // color is a resource id, not an ARGB value. The typeface is loaded from the assets path
        // on every call.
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

    fun filterBattingPositionByInnings() {
        val selectedInning = binding?.spinnerBattingPositionInnings?.selectedItemPosition
        val graphData = battingPositionData?.battingPositionGraphData
        // Spinner positions 1 to 4 select a single innings. Position 0, a null binding or any
        // other value falls back to the all-innings data.
        val graphItems: List<PlayingPositionGraph>? = when (selectedInning) {
            1 -> graphData?.one
            2 -> graphData?.two
            3 -> graphData?.three
            4 -> graphData?.four
            else -> graphData?.all
        }

        // An empty or missing list clears the charts instead of drawing an empty graph.
        if (graphItems.isNullOrEmpty()) {
            clearBattingPositionChart()
        } else {
            setPlayingPositionData(graphItems)
            binding?.run {
                tvBattingPositionRuns.visibility = View.VISIBLE
                tvBattingPositionMatches.visibility = View.VISIBLE
                tvBattingPositionStrikeRate.visibility = View.VISIBLE
                tvBattingPositionXAxis.visibility = View.VISIBLE
                ivShareBattingPosition.visibility = View.VISIBLE
            }
        }
    }

    fun clearBattingPositionChart() {
        binding?.run {
            chartTotalRuns.clear()
            chartTotalMatches.clear()
            chartStrikeRate.clear()
            tvBattingPositionRuns.visibility = View.GONE
            tvBattingPositionMatches.visibility = View.GONE
            tvBattingPositionStrikeRate.visibility = View.GONE
            // The axis label and share icon become INVISIBLE rather than GONE, so they keep their
            // layout space. The other views collapse.
            tvBattingPositionXAxis.visibility = View.INVISIBLE
            ivShareBattingPosition.visibility = View.INVISIBLE
            ivInfoBattingPosition.visibility = View.GONE
            rvBattingPositionStatement.visibility = View.GONE
            rawBattingPositionDivider.root.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        // Only the unlock-pro view is handled here. Clicks from any other view are ignored.
        when (v?.id) {
            R.id.lnrUnlockPro -> {
                openBottomSheetForBecomePro()
            }
        }
    }

    fun insightsCardLoadEvent(textView: TextView) {
        if (isUserPro) {
            try {
                if (handler == null) {
                    handler = Handler(Looper.getMainLooper())
                }
                // One handler serves every card, so this cancels any pending view event. Only the
                // last card requested within the 5-second window gets logged.
                handler?.removeCallbacksAndMessages(null)

                // Log the card view only if the card is still visible after the delay
                handler?.postDelayed({
                    // The card is logged only if the fragment is still attached and the card is
                    // still visible once the delay ends.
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

    /**
     * Tooltip callbacks need no action in this fragment.
     */
    override fun onTooltipClose(
        tooltip: Tooltip.TooltipView?,
        fromUser: Boolean,
        containsTouch: Boolean
    ) {
    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {
    }

    companion object
}
