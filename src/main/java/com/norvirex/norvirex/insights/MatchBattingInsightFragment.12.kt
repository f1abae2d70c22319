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
import androidx.core.widget.NestedScrollView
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
import com.norvirex.norvirex.databinding.FragmentMatchBattingInsightsBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.model.BestBatsmanInInningModel
import com.norvirex.norvirex.model.BestPartnershipModel
import com.norvirex.norvirex.model.GameChangingOversModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.HighestRunInOverModel
import com.norvirex.norvirex.model.MaidenOverInInningModel
import com.norvirex.norvirex.model.PhasesOfPlayModel
import com.norvirex.norvirex.model.RunComparisionModel
import com.norvirex.norvirex.model.TopThreeBatsman
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils

// Batting insight cards of a past match: sharing the cards as one image, toggling the info and
// video icons, the locked-card overlay and analytics logging.
class MatchBattingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter,
    NestedScrollView.OnScrollChangeListener, Tooltip.Callback {

    private var binding: FragmentMatchBattingInsightsBinding? = null
    private var matchId = 0
    private var bestPartnershipModel: BestPartnershipModel? = null
    private var phasesOfPlayModel: PhasesOfPlayModel? = null
    private var gameChangingOversModel: GameChangingOversModel? = null
    private var runComparisionModel: RunComparisionModel? = null
    private var highestRunInOverModel: HighestRunInOverModel? = null
    private var bestBatsmanInInningModel: BestBatsmanInInningModel? = null
    private var maidenOverInInningModel: MaidenOverInInningModel? = null
    private var shareContentType: String? = null
    private var shareText: String? = null
    private var shareView: View? = null
    private var handler: Handler? = null
    private var faceOffPlayersData: TopThreeBatsman? = null

    fun setShareViewVisibility(isShow: Boolean) {
        binding?.ivInfoPhasesOfPlay?.visibility =
            if (isShow) View.VISIBLE else View.GONE
        binding?.ivSharePhasesOfPlay?.visibility =
            if (isShow) View.VISIBLE else View.GONE

        binding?.ivInfoRunComparision?.visibility =
            if (isShow) View.VISIBLE else View.GONE
        binding?.ivShareRunComparision?.visibility =
            if (isShow) View.VISIBLE else View.GONE

        binding?.ivInfoHighestRunOver?.visibility =
            if (isShow) View.VISIBLE else View.GONE
        binding?.ivShareHighestRunOver?.visibility =
            if (isShow) View.VISIBLE else View.GONE

        binding?.ivInfoMaidenOver?.visibility =
            if (isShow) View.VISIBLE else View.GONE
        binding?.ivShareMaidenOver?.visibility =
            if (isShow) View.VISIBLE else View.GONE

        binding?.ivInfoBestBatsman?.visibility =
            if (isShow) View.VISIBLE else View.GONE
        binding?.ivShareBestBatsman?.visibility =
            if (isShow) View.VISIBLE else View.GONE

        binding?.ivInfoBestPartnership?.visibility =
            if (isShow) View.VISIBLE else View.GONE

        binding?.ivInfoFaceOff?.visibility =
            if (isShow) View.VISIBLE else View.GONE

        binding?.ivInfoGameChangingOvers?.visibility =
            if (isShow) View.VISIBLE else View.GONE

        binding?.ivShareBestPartnership?.visibility =
            if (isShow) View.VISIBLE else View.GONE

        binding?.ivShareFaceOff?.visibility =
            if (isShow) View.VISIBLE else View.GONE

        binding?.ivShareGameChangingOvers?.visibility =
            if (isShow) View.VISIBLE else View.GONE

        // A video icon appears only when icons are shown and that card's config has a non-blank
        // help video URL. A null model or config hides it.
        binding?.ivVideoPhasesOfPlay?.visibility =
            if (isShow && phasesOfPlayModel?.graphConfig?.helpVideo?.isNotBlank() == true) View.VISIBLE else View.GONE

        binding?.ivVideoRunComparision?.visibility =
            if (isShow && runComparisionModel != null && getRunComparisionModel().graphConfig?.helpVideo.isNullOrBlank()
                    .not()
            ) View.VISIBLE else View.GONE

        binding?.ivVideoHighestRunOver?.visibility =
            if (isShow && highestRunInOverModel != null && getHighestRunInOverModel().graphConfig?.helpVideo.isNullOrBlank()
                    .not()
            ) View.VISIBLE else View.GONE

        binding?.ivVideoMaidenOver?.visibility =
            if (isShow && maidenOverInInningModel != null && getMaidenOverInInningModel().graphConfig?.helpVideo.isNullOrBlank()
                    .not()
            ) View.VISIBLE else View.GONE

        binding?.ivVideoBestBatsman?.visibility =
            if (isShow && bestBatsmanInInningModel != null && getBestBatsmanInInningModel().graphConfig?.helpVideo.isNullOrBlank()
                    .not()
            ) View.VISIBLE else View.GONE

        binding?.ivVideoBestPartnership?.visibility =
            if (isShow && bestPartnershipModel != null && getBestPartnershipModel().graphConfig?.helpVideo.isNullOrBlank()
                    .not()
            ) View.VISIBLE else View.GONE

        binding?.ivVideoFaceOff?.visibility =
            if (isShow && faceOffPlayersData?.graphConfig?.helpVideo?.isNotBlank() == true) View.VISIBLE else View.GONE

        binding?.ivVideoGameChangingOvers?.visibility =
            if (isShow && gameChangingOversModel?.graphConfig?.helpVideo?.isBlank() == false) View.VISIBLE else View.GONE
    }

    fun shareView() {
        shareBitmap()
    }

    fun shareBitmap() {
        try {
            val dialog = ShareBottomSheetFragment.newInstance(getShareBitmap())
            val b = Bundle()
            b.putString("extra_share_type", "image/*")
            b.putString("dialog_title", "Share via")
            b.putString("extra_share_text", shareText)
            b.putBoolean("extra_is_share", true)
            b.putString("extra_share_content_type", "Past Match Batting Insights")
            // shareContentType, which may be null, is sent as the content name, and the type is
            // fixed to past match batting insights.
            b.putString("extra_share_content_name", shareContentType)
            dialog.arguments = b
            dialog.show(requireActivity().supportFragmentManager, dialog.tag)
            // The info, share and video icons are made visible again whether the share sheet
            // opened or failed.
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    fun getShareBitmap(): Bitmap? {
        // When image sharing is not allowed this returns null, and the share sheet is opened with
        // a null bitmap.
        return if (isAllowToShareInsightsWithImage()) {
            try {
                // Width and height of the view to share are read twice, and that view is drawn
                // once into b. A zero width or height makes createBitmap throw, which the catch
                // turns into null.
                val b = Bitmap.createBitmap(
                    getShareView().width,
                    getShareView().height,
                    Bitmap.Config.ARGB_8888
                )
                val c = Canvas(b)

                val norvirexLogoBitmap =
                    BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

                getShareView().draw(c)

                val footerPaint = Paint()

                val footerBitmap = Bitmap.createBitmap(c.width, 80, Bitmap.Config.ARGB_8888)
                val footerCanvas = Canvas(footerBitmap)
                var textTypefaceName = getString(R.string.font_sourcesans_pro_regular)
                footerPaint.apply {
                    color = ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                    textAlign = Paint.Align.CENTER
                    typeface =
                        Typeface.createFromAsset(
                            requireActivity().assets,
                            textTypefaceName
                        )
                    textSize = 40f
                }
                footerCanvas.drawText(
                    getString(R.string.website_link),
                    (footerCanvas.width / 2).toFloat(),
                    30f,
                    footerPaint
                )

                //header view
                val headerPaint = Paint()

                val headerBitmap = Bitmap.createBitmap(c.width, 120, Bitmap.Config.ARGB_8888)
                val headerCanvas = Canvas(headerBitmap)
                headerCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
                textTypefaceName = getString(R.string.font_sourcesans_pro_semibold)
                headerPaint.apply {
                    color = ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                    textAlign = Paint.Align.CENTER
                    typeface =
                        Typeface.createFromAsset(
                            requireActivity().assets,
                            textTypefaceName
                        )
                    // The header title uses the card title's text size. It falls back to 10 px
                    // only when the binding is gone.
                    textSize = binding?.tvRunComparisionTitle?.textSize ?: 10f
                }
                headerCanvas.drawText(
                    getString(R.string.menu_match_insight),
                    (footerCanvas.width / 2).toFloat(),
                    70f,
                    headerPaint
                )

                //final bitmap
                val finalBitmap = Bitmap.createBitmap(
                    b.width,
                    b.height + headerBitmap.height + norvirexLogoBitmap.height + footerBitmap.height,
                    Bitmap.Config.ARGB_8888
                )
                val finalCavas = Canvas(finalBitmap)

                finalCavas.drawColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.dark_bold_text
                    )
                )
                //draw norvirex logo
                finalCavas.drawBitmap(
                    norvirexLogoBitmap,
                    (b.width / 2 - norvirexLogoBitmap.width / 2).toFloat(),
                    10f,
                    null
                )

                //draw header
                finalCavas.drawBitmap(
                    headerBitmap,
                    0f,
                    (norvirexLogoBitmap.height + 25).toFloat(),
                    null
                )

                //draw captured view
                finalCavas.drawBitmap(
                    b,
                    0f,
                    (headerBitmap.height + norvirexLogoBitmap.height + 10).toFloat(),
                    null
                )

                //draw footer
                finalCavas.drawBitmap(
                    footerBitmap,
                    0f,
                    (headerBitmap.height + norvirexLogoBitmap.height + b.height + 25).toFloat(),
                    null
                )
                finalBitmap
            } catch (e: Exception) {
                e.printStackTrace()
                setShareViewVisibility(true)
                null
            }

        } else
            null
    }

    /**
     * color is a resource id resolved against the activity, not an ARGB value. The typeface is
     * loaded from assets on every call.
     */
    fun getPaint(
        color: Int,
        fontSize: Float,
        typefaceName: String
    ): Paint {
        val typeFace = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        return Paint().apply {
            this.color = ContextCompat.getColor(requireActivity(), color)
            textAlign = Paint.Align.CENTER
            this.typeface = typeFace
            this.textSize = fontSize
        }
    }

    /**
     * A view counts as visible only if it is shown and its global visible rect overlaps the screen
     * rectangle anchored at (0, 0).
     */
    fun isVisible(v: View?): Boolean {
        if (v == null) {
            return false
        }
        if (!v.isShown()) {
            return false
        }
        val r = Rect()
        v.getGlobalVisibleRect(r)
        val sw = UIUtils.getScreenWidth()
        val sh = UIUtils.getScreenHeight()
        val screen = Rect(0, 0, sw, sh)
        // intersect() also shrinks r to the overlap. Only the boolean result is used here.
        return r.intersect(screen)
    }

    fun insightsCardLoadEvent(textView: TextView) {
        try {
            // Created lazily on the main looper, so the posted block runs on the UI thread.
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }

            // Cancels any pending card-view log. Only the most recent card requested within a 5
            // second window is logged.
            handler?.removeCallbacksAndMessages(null)

            // Log the card view only if the card is still on screen after the delay
            handler?.postDelayed({
                // After the fragment is detached, the block does nothing rather than touch the
                // activity or views.
                if (!isAdded) return@postDelayed
                if (isVisible(textView)) {
                    try {
                        FirebaseHelper.getInstance(activity).logEvent(
                            "past_match_batting_insights_card_view",
                            "cardName",
                            textView.text.toString(),
                            "matchId",
                            matchId.toString()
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

    fun setFireBaseCardActionEvent(
        cardName: String?,
        action: String?

    ) {
        // Logging failures are swallowed so a card action never crashes the screen.
        try {
            FirebaseHelper.getInstance(activity).logEvent(
                "past_match_batting_insights_action",
                "cardName",
                cardName,
                "matchId",
                matchId.toString(),
                "actionType",
                action
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Assumes the host activity is PastMatchInsightActivityKT. Any other host throws
     * ClassCastException on click.
     */
    private val onLockClickListener = View.OnClickListener {
        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
    }

    /**
     * Shows a blurred lock overlay over a card for non-pro users.
     */
    fun setLockView(
        overlayView: RawLockInsightCardOverlayBinding,
        bgView: View,
        graphConfig: GraphConfig?
    ) {
        // Skips everything when the fragment is not attached, because the activity cast below
        // needs a host.
        if (activity != null && isAdded) {
            if ((activity as PastMatchInsightActivityKT).isUserPro().not()) {

                // A missing config is treated as locked. Only an explicit isLocked of 0 leaves the
                // card open.
                if (graphConfig == null || graphConfig.isLocked != 0) {
                    // The message and button are hidden when their text is null or empty.
                    overlayView.tvLockMessage.visibility =
                        if (graphConfig?.lockText.isNullOrEmpty()) View.GONE else View.VISIBLE
                    overlayView.tvLockAction.visibility =
                        if (graphConfig?.lockButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE

                    overlayView.tvLockMessage.text = Html.fromHtml(graphConfig?.lockText)
                    overlayView.tvLockAction.text = Html.fromHtml(graphConfig?.lockButtonText)

                    // Blurs bgView with a radius of 35 and uses the result as the overlay
                    // background.
                    val blurDrawable = BlurDrawable(
                        bgView,
                        35
                    )
                    overlayView.root.background = blurDrawable
                    Utils.animateVisible(overlayView.root)
                }
            }
        }
    }

    override fun onTooltipClose(tooltip: Tooltip.TooltipView, fromUser: Boolean, containsTouch: Boolean) {
    }

    override fun onTooltipFailed(view: Tooltip.TooltipView) {
    }

    fun setHighestRunInOverData() {
    }

}
