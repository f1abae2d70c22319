package com.norvirex.norvirex.insights.player

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.WagonWheelDataItem

/**
 * Bowling insights comparison of two players: building share images and wagon wheel
 * bitmaps, showing tooltips, and handling filter selections.
 */
class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    val FILTER_TYPES_OF_RUNS = "filterTypesOfRuns"
    val FILTER_EXTRAS = "filterExtras"
    val FILTER_TYPE_OF_WICKETS = "filterTypeOfWickets"
    val FILTER_BOWLING_POSITION = "filterBowlingPosition"
    var binding: FragmentBowlingComparisionBinding? = null
    var tfRegular: Typeface? = null
    var infoView: SquaredImageView? = null

    var selectedFilterTypesOfRuns: Int? = null
    var selectedFilterTypesOfWickets: Int? = null
    var selectedFilterExtras: Int? = null
    var selectedFilterBowlingPosition: Int? = null

    var shareContentType: String? = null
    var shareText: String? = null
    var isWagonWheelShare = false

    var playerADetails: PlayerInsights? = null
    var secondPlayerName: String? = null
    var wagonWheelDataPlayerA:  List<WagonWheelDataItem>? = null
    var wagonWheelDataPlayerB:  List<WagonWheelDataItem>? = null

    /**
     * -1 until a wagon wheel filter is applied.
     */
    var selectedFilterWagonInning = -1
    /**
     * Builds the wagon wheel or the plain card depending on isWagonWheelShare. The bitmap may be
     * null when image sharing is not allowed. The share view is made visible again on both the
     * success and the failure path.
     */
    fun shareBitmap() {
        try {
            val dialogFragment = ShareBottomSheetFragment.newInstance(if (isWagonWheelShare) getWagonWheelShareBitmap() else getShareBitmap())
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString(
                "extra_share_content_type",
                "Player Compare Insights"
            )
            bundle.putString("extra_share_content_name", shareContentType)
            dialogFragment.arguments = bundle
            dialogFragment.show(requireActivity().supportFragmentManager, dialogFragment.tag)
            // Kept in its own try, so an analytics failure can neither cancel the already shown
            // sheet nor skip the visibility reset.
            try {
                val firebaseHelper = FirebaseHelper.getInstance(activity)
                firebaseHelper.logEvent(
                    "player_insights_compare_card_action",
                    "type",
                    "bowling",
                    "cardname",
                    shareContentType,
                    "actiontype",
                    "share"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * Stacks the logo, a 120 px name header, the share view and an 80 px website hint on a
     * dark_bold_text background. Example: a 1080x800 view and a 200 px logo give a 1080x1200
     * image. Returns null when image sharing is not allowed or drawing throws; the share view's
     * visibility is restored on failure.
     */
    fun getShareBitmap(): Bitmap? {
        if (isAllowToShareInsightsWithImage()) {
            try {
                val shareImage = Bitmap.createBitmap(
                    getShareView().width,
                    getShareView().height,
                    Bitmap.Config.ARGB_8888
                )
                val bitmapCanvas = Canvas(shareImage)
                val logo =
                    BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
                getShareView().draw(bitmapCanvas)
                val hintCanvasBitmap = Bitmap.createBitmap(
                    bitmapCanvas.width, 80,
                    Bitmap.Config.ARGB_8888
                )
                val canvasHint = Canvas(hintCanvasBitmap)
                val shareHintPaint = getPaint(
                    R.color.white,
                    40.0f,
                    getString(R.string.font_sourcesans_pro_regular)
                )
                canvasHint.drawText(
                    getString(R.string.website_link),
                    (canvasHint.width / 2).toFloat(), 30f,
                    shareHintPaint
                )
                val headerBitmapCanvas = Bitmap.createBitmap(
                    bitmapCanvas.width,
                    120,
                    Bitmap.Config.ARGB_8888
                )
                val headerCanvas = Canvas(headerBitmapCanvas)
                headerCanvas.drawColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.dark_gray
                    )
                )
                // textSize is in pixels, so the header text matches the on-screen label at any
                // density. 10f is used only when the binding is gone.
                val fontSize = binding?.tvCurrentForm?.textSize ?: 10f
                val subHeaderTextPaint = getPaint(
                    R.color.white,
                    fontSize,
                    getString(R.string.font_sourcesans_pro_semibold)
                )
                // Paint uses Align.CENTER, so x is the horizontal midpoint. canvasHint has the
                // same width as the header, so the text is centred here too.
                headerCanvas.drawText(
                    playerADetails!!.name + " vs " + secondPlayerName,
                    (canvasHint.width / 2).toFloat(),
                    70f,
                    subHeaderTextPaint
                )

                // Height is the sum of all four parts. Positions below are fixed offsets from the
                // logo height, so changing the header or hint size means updating both this sum
                // and those offsets.
                val sharedBitmap = Bitmap.createBitmap(
                    shareImage.width,
                    shareImage.height + headerBitmapCanvas.height + logo.height + hintCanvasBitmap.height, Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(sharedBitmap)
                canvas.drawColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.dark_bold_text
                    )
                )
                canvas.drawBitmap(
                    logo,
                    (shareImage.width / 2 - (logo.width / 2)).toFloat(), 10.toFloat(), null
                )
                canvas.drawBitmap(headerBitmapCanvas, 0.toFloat(), (logo.height + 25).toFloat(), null)
                canvas.drawBitmap(
                    shareImage,
                    0.toFloat(),
                    (headerBitmapCanvas.height + logo.height + 10).toFloat(),
                    null
                )
                canvas.drawBitmap(
                    hintCanvasBitmap, 0.toFloat(),
                    (headerBitmapCanvas.height + logo.height + shareImage.height + 25).toFloat(), null
                )
                return sharedBitmap
            } catch (e: Exception) {
                e.printStackTrace()
                setShareViewVisibility(true)
            }
        }
        return null
    }

    /**
     * Same layout as getShareBitmap, with a second name header and player B's ground image added
     * below the share view. Clears isWagonWheelShare first, so the next share falls back to the
     * plain card unless the flag is set again.
     */
    fun getWagonWheelShareBitmap(): Bitmap? {
        isWagonWheelShare = false
        if (isAllowToShareInsightsWithImage()) {
            try {
                val shareImage = Bitmap.createBitmap(
                    getShareView().width,
                    getShareView().height,
                    Bitmap.Config.ARGB_8888
                )
                val bitmapCanvas = Canvas(shareImage)
                getShareView().draw(bitmapCanvas)

                // Both sizes are 0 when the binding or view is missing or not yet laid out.
                // createBitmap then throws, the catch restores the share view, and null is
                // returned.
                val wagonWheelWidth = binding?.rawWagonWheelPlayerB?.ivGround?.width ?: 0
                val wagonWheelHeight = binding?.rawWagonWheelPlayerB?.ivGround?.height ?: 0

                val wagonwheel = Bitmap.createBitmap(
                    wagonWheelWidth,
                    wagonWheelHeight,
                    Bitmap.Config.ARGB_8888
                )

                binding?.rawWagonWheelPlayerB?.ivGround?.draw(Canvas(wagonwheel))

                val logo =
                    BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

                val hintCanvasBitmap = Bitmap.createBitmap(
                    shareImage.width, 80,
                    Bitmap.Config.ARGB_8888
                )
                val canvasHint = Canvas(hintCanvasBitmap)
                val paint = getPaint(
                    R.color.white,
                    40.0f,
                    getString(R.string.font_sourcesans_pro_regular)
                )
                canvasHint.drawText(
                    getString(R.string.website_link),
                    (canvasHint.width / 2).toFloat(), 30f, paint
                )

                val playerNamePlayerA = Bitmap.createBitmap(
                    shareImage.width, 120,
                    Bitmap.Config.ARGB_8888
                )
                val canvasPlayerNamePlayerA = Canvas(playerNamePlayerA)
                canvasPlayerNamePlayerA.drawColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.dark_gray
                    )
                )
                val fontSize = binding?.tvCurrentForm?.textSize ?: 10f
                val playerNamePaint = getPaint(
                    R.color.white,
                    fontSize,
                    getString(R.string.font_sourcesans_pro_semibold)
                )
                canvasPlayerNamePlayerA.drawText(
                    binding?.tvWagonWheelPlayerA!!.text.toString(),
                    (canvasHint.width / 2).toFloat(), 70f, playerNamePaint
                )

                val playerNamePlayerB = Bitmap.createBitmap(
                    shareImage.width, 120,
                    Bitmap.Config.ARGB_8888
                )
                val canvasPlayerNamePlayerB = Canvas(playerNamePlayerB)
                canvasPlayerNamePlayerB.drawColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.dark_gray
                    )
                )
                canvasPlayerNamePlayerB.drawText(
                    binding?.tvWagonWheelPlayerB!!.text.toString(),
                    (canvasHint.width / 2).toFloat(), 70f, playerNamePaint
                )


                // Example: a 200 px logo, a 1080x800 view and a 1080x1080 ground give 800 + 120 +
                // 120 + 200 + 80 + 1080 + 25 = 2405 px.
                val sharedBitmap = Bitmap.createBitmap(
                    shareImage.width,
                    shareImage.height + playerNamePlayerA.height + playerNamePlayerB.height + logo.height + hintCanvasBitmap.height + wagonwheel.height + 25, Bitmap.Config.ARGB_8888
                )
                val canvasShareImage = Canvas(sharedBitmap)
                canvasShareImage.drawColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.dark_bold_text
                    )
                )
                canvasShareImage.drawBitmap(
                    logo,
                    (shareImage.width / 2 - (logo.width / 2)).toFloat(), 10.toFloat(), null
                )
                // Stack from top: logo, player A name, share view, player B name, wagon wheel, website hint
                canvasShareImage.drawBitmap(playerNamePlayerA, 0.toFloat(), (logo.height + 25).toFloat(), null)
                canvasShareImage.drawBitmap(
                    shareImage, 0.toFloat(),
                    (logo.height + playerNamePlayerA.height + 35).toFloat(), null
                )
                canvasShareImage.drawBitmap(
                    playerNamePlayerB, 0.toFloat(),
                    (logo.height + playerNamePlayerA.height + shareImage.height + 40).toFloat(), null
                )
                canvasShareImage.drawBitmap(
                    wagonwheel, 0.toFloat(),
                    (logo.height + playerNamePlayerA.height + shareImage.height + playerNamePlayerB.height + 50).toFloat(), null
                )
                canvasShareImage.drawBitmap(
                    hintCanvasBitmap, 0.toFloat(),
                    (logo.height + playerNamePlayerA.height + shareImage.height + playerNamePlayerB.height + wagonwheel.height + 60).toFloat(), null
                )
                return sharedBitmap
            } catch (e: Exception) {
                e.printStackTrace()
                setShareViewVisibility(true)
            }
        }
        return null
    }

    /**
     * Loads the font from assets on every call. A missing asset throws, which the bitmap builders'
     * catch blocks turn into a null result.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val fontFamily = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = fontFamily
        paint.textSize = fontSize
        return paint
    }

    /**
     * The anchor is stored before the message check. Only SquaredImageView anchors take part in
     * the icon swap done by the callbacks. A null or empty message shows no tooltip.
     */
    fun showToolTip(view: View, msg: String?, autoHideDuration: Long) {
        if (view is SquaredImageView) {
            infoView = view
        }
        if(msg.isNullOrEmpty()) return
        Tooltip.make(
            requireActivity(),
            Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration)
                .fitToScreen(true)
                .text(msg)
                .withOverlay(false)
                .withCallback(this)
                .withArrow(true)
                .typeface(tfRegular).build()
        ).show()
    }

    /**
     * Restores the grey help icon and drops the reference, so a later tooltip on another anchor
     * cannot change this icon.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        if (null != infoView) {
            infoView!!.setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        if (null != infoView) {
            infoView!!.setImageResource(R.drawable.ic_help_green_18)
        }
    }

    /**
     * Type keys are compared ignoring case. A null type matches no branch, so nothing changes. The
     * filter icon is updated before the selection is stored and the section is redrawn.
     */
    override fun onApplyFilter(id: Int?, type: String?) {
        when {
            type.equals(FILTER_TYPES_OF_RUNS, true) -> {
                checkIsFilterApplied(binding?.ivFilterTypeOfRuns, id)
                selectedFilterTypesOfRuns = id
                filterTypesOfRuns()
            }

            type.equals(FILTER_EXTRAS, true) -> {
                checkIsFilterApplied(binding?.ivFilterExtras, id)
                selectedFilterExtras = id
                filterExtras()
            }

            type.equals(FILTER_TYPE_OF_WICKETS, true) -> {
                checkIsFilterApplied(binding?.ivFilterTypeOfWicket, id)
                selectedFilterTypesOfWickets = id
                filterTypeOfWickets()
            }

            type.equals(FILTER_BOWLING_POSITION, true) -> {
                checkIsFilterApplied(binding?.ivFilterBowlingPosition, id)
                selectedFilterBowlingPosition = id
                filterBowlingPosition()
            }

            type.equals("filterWagonWheel", true) -> {
                checkIsFilterApplied(binding?.ivFilterWagonWheel, id)
                // Throws if a wagon wheel filter arrives with a null id.
                selectedFilterWagonInning = id!!

                // A player with no wagon wheel data keeps the current drawing. Each non-empty
                // player is redrawn with -1 as the first argument.
                if (wagonWheelDataPlayerA != null && !wagonWheelDataPlayerA!!.isNullOrEmpty())
                    setWagonWheelData(
                        -1,
                        wagonWheelDataPlayerA,
                        binding?.rawWagonWheelPlayerA
                    )
                if (wagonWheelDataPlayerB != null && !wagonWheelDataPlayerB!!.isNullOrEmpty())
                    setWagonWheelData(
                        -1,
                        wagonWheelDataPlayerB,
                        binding?.rawWagonWheelPlayerB
                    )
            }
        }
    }
}
