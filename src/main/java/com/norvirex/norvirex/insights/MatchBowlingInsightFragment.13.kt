package com.norvirex.norvirex.insights

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.view.BlurDrawable
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.databinding.FragmentMatchBowlingInsightsBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.model.BallWiseBoundaryMatchModel
import com.norvirex.norvirex.model.CaptaincyGridModel
import com.norvirex.norvirex.model.GameChangingOversModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.MatchScoreModel
import com.norvirex.norvirex.model.PhasesOfPlayModel
import com.norvirex.norvirex.model.TopThreeBatsman
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils

class MatchBowlingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter, Tooltip.Callback {
    private var binding: FragmentMatchBowlingInsightsBinding? = null
    private var gameChangingOversModel: GameChangingOversModel? = null
    private var phasesOfPlayModel: PhasesOfPlayModel? = null
    private var captaincyGridModel: CaptaincyGridModel? = null
    private var faceOffPlayersData: TopThreeBatsman? = null
    private var matchScoreModel: MatchScoreModel? = null
    private var ballWiseBoundaryMatchData: BallWiseBoundaryMatchModel? = null
    private var shareView : View? = null
    private var shareText: String? = null
    private var shareContentType:String?=null
    private var matchId: Int = 0
    private var handler: Handler? = null

    fun setShareViewVisibility(isShow: Boolean) {
        binding?.apply {
            ivInfoPhasesOfPlay.visibility = if (isShow) View.VISIBLE else View.GONE
            ivSharePhasesOfPlay.visibility = if (isShow) View.VISIBLE else View.GONE

            ivInfoExtraGiven.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareExtraGiven.visibility = if (isShow) View.VISIBLE else View.GONE

            ivInfoTypeOfWickets.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareTypeOfWickets.visibility = if (isShow) View.VISIBLE else View.GONE

            ivInfoBestBatsman.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareBestBatsman.visibility = if (isShow) View.VISIBLE else View.GONE

            ivInfoCaptaincyGrid.visibility = if (isShow) View.VISIBLE else View.GONE
            ivInfoGameChangingOvers.visibility = if (isShow) View.VISIBLE else View.GONE
            ivInfoFaceOff.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareCaptaincyGrid.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareGameChangingOvers.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareFaceOff.visibility = if (isShow) View.VISIBLE else View.GONE


            ivInfoBoundariesInOver.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareBoundariesInOver.visibility = if (isShow) View.VISIBLE else View.GONE

            ivInfoBallWiseBoundaryPercentage.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareBallWiseBoundaryPercentage.visibility = if (isShow) View.VISIBLE else View.GONE

            //video icons
            ivVideoPhasesOfPlay.visibility = if (!phasesOfPlayModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            ivVideoExtraGiven.visibility = if (isShow) View.VISIBLE else View.GONE
            ivVideoTypeOfWickets.visibility = if (isShow) View.VISIBLE else View.GONE
            ivVideoBestBatsman.visibility = if (isShow) View.VISIBLE else View.GONE
            ivVideoCaptaincyGrid.visibility = if (!captaincyGridModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            ivVideoGameChangingOvers.visibility = if (!gameChangingOversModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            ivVideoFaceOff.visibility = if (!faceOffPlayersData?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            ivVideoBoundariesInOver.visibility = if (isShow) View.VISIBLE else View.GONE
            ivVideoBallWiseBoundaryPercentage.visibility = if (!ballWiseBoundaryMatchData?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
        }
    }

    fun shareView() {
        shareBitmap()
    }

    fun shareBitmap() {
        try {
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(getShareBitmap())
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Past Match Bowling Insights")
            bundle.putString("extra_share_content_name", shareContentType)

            shareBottomSheetFragment.arguments = bundle
            shareBottomSheetFragment.show(requireActivity().supportFragmentManager, shareBottomSheetFragment.tag)
            // Icons are restored whether or not the sheet opened, so a failure never leaves them
            // hidden.
            setShareViewVisibility(true)

        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    fun getShareBitmap(): Bitmap? {
        // When image sharing is not allowed, the sheet gets a null bitmap and shares text only.
        return if (isAllowToShareInsightsWithImage()) {
            try {
                val logoHeight = 80
                val matchWiseHeight = 120
                // createBitmap throws when the view has zero width or height, for example before
                // layout. The catch below then returns null.
                val bitmap = Bitmap.createBitmap(getShareView().width, getShareView().height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val imageAssetLogo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
                getShareView().draw(canvas)

                val imageLogo = Bitmap.createBitmap(canvas.width, logoHeight, Bitmap.Config.ARGB_8888)
                val canvasLogo = Canvas(imageLogo)
                val assetPathLogo = getString(R.string.font_sourcesans_pro_regular)
                val paintLogo = getPaint(R.color.white, 40F, assetPathLogo)
                canvasLogo.drawText(getString(R.string.website_link), (canvasLogo.width / 2).toFloat(), (30).toFloat(), paintLogo)

                val matchWiseLogo = Bitmap.createBitmap(canvas.width, matchWiseHeight, Bitmap.Config.ARGB_8888)
                val canvasMatchWise = Canvas(matchWiseLogo)
                canvasMatchWise.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
                // Matches the on-screen card title size, falling back to 10 px while the view is
                // destroyed.
                val textSize = binding?.tvExtraGivenTitle?.textSize ?: 10f
                val assetPathMatchWise = getString(R.string.font_sourcesans_pro_semibold)
                val paintMatchWise = getPaint(R.color.white, textSize, assetPathMatchWise)
                // Both strips share canvas.width, so canvasLogo's centre also centres this text.
                canvasMatchWise.drawText(getString(R.string.menu_match_insight), (canvasLogo.width / 2).toFloat(), (70).toFloat(), paintMatchWise)


                // Total height is the 80 px text strip, the logo asset, the captured view and the
                // 120 px title strip. For example, a 100 px logo and a 1000 px view give 80 + 100
                // + 1000 + 120 = 1300 px.
                val resultBitmap = Bitmap.createBitmap(bitmap.width, logoHeight + imageAssetLogo.height + bitmap.height + matchWiseLogo.height, Bitmap.Config.ARGB_8888)
                val canvasResult = Canvas(resultBitmap)
                canvasResult.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))

                // Pieces are drawn top to bottom: the logo at y = 10, the title strip at logo +
                // 25, the view at logo + 130, and the link strip below the view.
                canvasResult.drawBitmap(imageAssetLogo, (bitmap.width / 2 - imageAssetLogo.width / 2).toFloat(), 10.toFloat(), null)
                canvasResult.drawBitmap(matchWiseLogo, 0f, (imageAssetLogo.height + 25).toFloat(), null)
                canvasResult.drawBitmap(bitmap, 0f, (matchWiseLogo.height + imageAssetLogo.height + 10).toFloat(), null)
                canvasResult.drawBitmap(imageLogo, 0f, (matchWiseLogo.height + imageAssetLogo.height + bitmap.height + 25).toFloat(), null)

                resultBitmap
            } catch (e: Exception) {
                e.printStackTrace()
                setShareViewVisibility(true)
                null
            }
        } else {
            null
        }
    }

    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        // The typeface is loaded from assets again on every call.
        val typeface = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        // With CENTER alignment, the x passed to drawText is the midpoint of the text, not its
        // left edge.
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = fontSize
        return paint
    }

    fun setMatchScore(score: MatchScoreModel?) {
        matchScoreModel = score
        binding?.apply {
            tvTeamAName.text = score?.teamA?.name
            tvTeamBName.text = score?.teamB?.name
            tvTeamAScore.text = score?.teamA?.summary
            tvTeamBScore.text = score?.teamB?.summary
            tvMatchSummary.text = score?.matchSummary
            // Overs appear only when matchInning is 1. A null score or any other value hides both.
            if (score?.matchInning == 1) {
                tvTeamAOvers.text = "(${score.teamA?.oversPlayed})"
                tvTeamBOvers.text = "(${score.teamB?.oversPlayed})"
            } else {
                tvTeamAOvers.visibility = View.GONE
                tvTeamBOvers.visibility = View.GONE
            }

        }
    }

    fun isVisible(target: View?): Boolean {
        if (target == null) {
            return false
        }
        if (!target.isShown) {
            return false
        }
        val rect = Rect()
        target.getGlobalVisibleRect(rect)
        // isShown covers hidden ancestors. The intersect is false when the card's visible rect
        // lies entirely off screen.
        return rect.intersect(Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight()))
    }

    fun insightsCardLoadEvent(cardName: TextView) {
        try {
            // The handler is created lazily on the main looper, so the delayed check runs on the
            // UI thread.
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }
            // This is a debounce. Each call cancels the pending event, so only a card that stays
            // on screen for the full 5 s after the last call is logged.
            handler?.removeCallbacksAndMessages(null)
            handler?.postDelayed({
                // The fragment may be detached or the card scrolled away by the time this runs, so
                // both are checked again here.
                if (isAdded) {
                    if (isVisible(cardName)) {
                        try {
                            // Analytics failures are swallowed so they never interrupt scrolling.
                            FirebaseHelper.getInstance(activity).logEvent("past_match_bowling_insights_card_view", "cardName", cardName.text.toString(), "matchId", matchId.toString())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }, 5000)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setFireBaseCardActionEvent(screenName: String?, actionType: String?) {
        try {
            // matchId is 0 until it is assigned, and events sent before that carry "0".
            FirebaseHelper.getInstance(activity).logEvent("past_match_bowling_insights_action",
                    "cardName", screenName,
                    "matchId", matchId.toString(),
                    "actionType",actionType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTooltipClose(view: Tooltip.TooltipView, fromUser: Boolean, containsTouch: Boolean) {

    }

    override fun onTooltipFailed(view: Tooltip.TooltipView) {

    }

    fun setLockView(overlayBinding: RawLockInsightCardOverlayBinding, view: View, graphConfig: GraphConfig?) {
        // A null graphConfig still counts as locked, because null != 0 is true, so non-pro users
        // see the overlay when no config arrived. The cast throws unless the host is
        // PastMatchInsightActivityKT.
        if ((activity as PastMatchInsightActivityKT).isUserPro() == false && graphConfig?.isLocked() != 0) {
            overlayBinding.tvLockMessage.visibility = if (!graphConfig?.lockText.isNullOrEmpty()) View.VISIBLE else View.GONE
            overlayBinding.tvLockAction.visibility = if (!graphConfig?.lockButtonText.isNullOrEmpty()) View.VISIBLE else View.GONE
            overlayBinding.tvLockMessage.text = Html.fromHtml(graphConfig?.lockText)
            overlayBinding.tvLockAction.text = Html.fromHtml(graphConfig?.lockButtonText)
            // The blur samples the card view itself, with radius 30, behind the lock message.
            val blurDrawable = BlurDrawable(view, 30)
            overlayBinding.root.background = blurDrawable
            Utils.animateVisible(overlayBinding.root)
        }
    }

    /**
     * Tapping a locked card sends the user to the upgrade sheet. This needs the same host activity
     * as setLockView.
     */
    private val onLockClickListener = View.OnClickListener {
        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
    }

}
