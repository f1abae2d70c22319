package com.norvirex.norvirex.scorecard

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentPlayerMatchDetailBinding
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils

class PlayerMatchDetailFragment : Fragment(), View.OnClickListener, InsightsFilter, Tooltip.Callback {
    var binding: FragmentPlayerMatchDetailBinding? = null
    var wagonWheelData: List<WagonWheelDataItem>? = null
    var selectedFilterWagonInning = 0
    var handler: Handler? = null
    var inning = 0
    var run = 0

    fun setWagonWheelPlayerData() {
        // A point counts when degrees and percentage are not both "0" and at least one of them is set
        if (wagonWheelData != null && wagonWheelData!!.isNotEmpty() && wagonWheelData!!.any {
                !(it.wagonDegrees!!.equals(
                    "0",
                    true
                ) && it.wagonPercentage!!.equals(
                    "0",
                    true
                )) && (!Utils.isEmptyString(it.wagonDegrees) || !Utils.isEmptyString(it.wagonPercentage))
            }
        ) {
            binding?.layEmptyView?.visibility = View.GONE
            // The wheel is drawn now, and the same call is repeated after 500 ms. The isAdded
            // check keeps the repeat away from a detached fragment.
            setWagonWheelData(-1)

            Handler().postDelayed({
                if (isAdded) {
                    setWagonWheelData(-1)
                }

            }, 500)
        } else {
            // With no usable point the ground view gets an empty list and is cleared, so no
            // earlier wheel remains under the empty view.
            binding?.layEmptyView?.visibility = View.VISIBLE
            if (binding?.ivGround != null) {
                binding?.ivGround?.setDrawDataAll(ArrayList())
                binding?.ivGround?.clearWagonData()
            }
        }
    }

    /**
     * runType -1 draws the chosen innings as is. Codes 0, 1, 2 and 3 match dots or that many runs,
     * counting run or extraRun. Codes 4 and 6 also need isBoundary == 1, 7 picks wickets (isOut ==
     * 1), and any other code draws an empty list.
     */
    fun setWagonWheelData(runType: Int) {
        var arrayList = ArrayList<WagonWheelDataItem>()

        // Filter 0 means all innings. 1 to 4 keep that inning only, and any other value leaves the
        // list empty. The cast reuses the wagonWheelData list itself rather than a copy.
        if (selectedFilterWagonInning == 0) {
            arrayList = wagonWheelData as ArrayList<WagonWheelDataItem>
        } else {
            wagonWheelData!!.forEach {
                if ((selectedFilterWagonInning == 1) && (it.inning == 1)) {
                    arrayList.add(it)
                } else if ((selectedFilterWagonInning == 2) && (it.inning == 2)) {
                    arrayList.add(it)
                } else if ((selectedFilterWagonInning == 3) && (it.inning == 3)) {
                    arrayList.add(it)
                } else if ((selectedFilterWagonInning == 4) && (it.inning == 4)) {
                    arrayList.add(it)
                }
            }
        }

        // Only runType 0 and above drops points whose degrees and percentage are both "0" or both
        // empty. The -1 branch draws every entry.
        if (runType >= 0) {
            val listFilter = arrayList.filter {
                !(it.wagonDegrees!!.equals(
                    "0",
                    true
                ) && it.wagonPercentage!!.equals(
                    "0",
                    true
                )) && (!Utils.isEmptyString(it.wagonDegrees) || !Utils.isEmptyString(it.wagonPercentage))
            }
            val filterArrayList = ArrayList<WagonWheelDataItem>()
            listFilter.forEach {
                if (runType == 7
                    && it.isOut == 1
                ) {
                    filterArrayList.add(it)
                } else if (runType == 0
                    && it.run == 0
                    && it.extraRun == 0
                ) {
                    filterArrayList.add(it)
                } else if (runType == 1
                    && (it.run == 1
                            || it.extraRun == 1)
                ) {
                    filterArrayList.add(it)
                } else if (runType == 4
                    && (it.run == 4
                            || it.extraRun == 4)
                    && it.isBoundary == 1
                ) {
                    filterArrayList.add(it)
                } else if (runType == 6
                    && (it.run == 6
                            || it.extraRun == 6)
                    && it.isBoundary == 1
                ) {
                    filterArrayList.add(it)
                } else if (runType == 2
                    && (it.run!! == 2
                            || it.extraRun!! == 2)
                ) {
                    filterArrayList.add(it)
                } else if (runType == 3
                    && (it.run!! == 3
                            || it.extraRun!! == 3)
                ) {
                    filterArrayList.add(it)
                }
            }
            if (binding?.ivGround != null) {
                binding?.ivGround?.setDrawDataAll(filterArrayList)
                // Wicket points are drawn without percentage-by-runs. Every run filter turns it
                // back on.
                if (runType == 7) {
                    binding?.ivGround?.setShowPercentageByRuns(false)
                } else {
                    binding?.ivGround?.setShowPercentageByRuns(true)
                }
            }

        } else {
            if (binding?.ivGround != null) {
                binding?.ivGround?.setShowPercentageByRuns(true)
                // An empty list skips setDrawDataAll, so whatever the ground view held before
                // stays drawn.
                if (arrayList.size > 0) {
                    if (binding?.ivGround != null) {
                        binding?.ivGround?.setDrawDataAll(arrayList)
                    }
                }
            }
        }
    }

    fun shareView() {
        shareBitmap()
    }

    /**
     * Shares the wagon wheel image or the insights image
     *
     */
    fun shareBitmap() {
        try {
            // The flag is read first, so this getter runs only when the flag is true, and it
            // clears the flag. The share view is made visible again whether sharing succeeds or
            // throws.
            Utils.startShare(requireActivity(), if (isWagonWheelShare) wagonwheelBitmmap else shareBitmap, "image/*", "Share Via", shareText, true, "Live Match Insights", shareContentType)
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    val bottomStats: View?
        get() = binding?.layBottomStats

    var isWagonWheelShare = false

    /**
     * Stacks the logo, the share view, the wagon wheel, the bottom stats and the website text into one image
     */
    val wagonwheelBitmmap: Bitmap?
        get() {
            // Reading this property resets the flag, so a later share defaults to the insights
            // image unless the flag is set again.
            isWagonWheelShare = false
            if (isAllowToShareInsightsWithImage()) {
                try {
                    var bitmapDivider: Bitmap? = null
                    val ivGround = binding?.ivGround
                    val bottomStats = bottomStats
                    val bitmap = Bitmap.createBitmap(
                        shareView!!.width,
                        shareView!!.height, Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    // This draws through a second Canvas on the same bitmap, with the same result
                    // as drawing through canvas.
                    shareView!!.draw(Canvas(bitmap))

                    ivGround?.let {
                        bitmapDivider = Bitmap.createBitmap(
                            ivGround.width,
                            ivGround.height, Bitmap.Config.ARGB_8888
                        )
                        it.draw(Canvas(bitmapDivider!!))
                    } ?: kotlin.run {
                        bitmapDivider = Bitmap.createBitmap(0, 0, Bitmap.Config.ARGB_8888)
                    }

                    val bottomBitmap = Bitmap.createBitmap(
                        bottomStats?.width ?: 0,
                        bottomStats?.height ?: 0, Bitmap.Config.ARGB_8888
                    )
                    bottomStats?.draw(Canvas(bottomBitmap))

                    val bitmapCR =
                        BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
                    // This is a full-width 80 px band for the website text. Its baseline is at y
                    // 30, centred because getPaint aligns text to the centre.
                    val bitmapText = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
                    val canvasText = Canvas(bitmapText)

                    canvasText.drawText(
                        getString(R.string.website_link),
                        (canvasText.width / 2).toFloat(),
                        30f,
                        getPaint(
                            R.color.white,
                            40f,
                            getString(R.string.font_sourcesans_pro_regular)
                        )
                    )
                    // Height is the sum of the five pieces without the 10 px and 25 px gaps. For
                    // example, logo 100 + share 800 + ground 600 + stats 200 + text 80 gives 1780.
                    val mergedImages =
                        Bitmap.createBitmap(
                            bitmap.width,
                            (bitmap.height + (bitmapDivider!!.height)
                                    + (bottomBitmap.height) + (bitmapCR.height) + (bitmapText.height)),
                            Bitmap.Config.ARGB_8888
                        )
                    val comboImage = Canvas(mergedImages)
                    comboImage.drawColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.dark_bold_text
                        )
                    )
                    comboImage.drawBitmap(
                        bitmapCR,
                        (bitmap.width / 2 - bitmapCR.width / 2).toFloat(),
                        10f,
                        null
                    )
                    // Pieces are stacked top-down, each at the total height above it plus 10. With
                    // a 100 px logo and an 800 px share view, the share view starts at y 110 and
                    // the ground at y 910.
                    comboImage.drawBitmap(bitmap, 0f, (bitmapCR.height + 10).toFloat(), null)
                    // The ground image is centred, so a ground narrower than the share view leaves
                    // equal margins.
                    comboImage.drawBitmap(
                        bitmapDivider!!,
                        (bitmap.width / 2 - bitmapDivider!!.width / 2).toFloat(),
                        (bitmapCR.height + (bitmap.height) + 10).toFloat(),
                        null
                    )
                    comboImage.drawBitmap(
                        bottomBitmap,
                        0f,
                        (bitmapCR.height + (bitmap.height) + (bitmapDivider!!.height) + 10).toFloat(),
                        null
                    )
                    comboImage.drawBitmap(
                        bitmapText,
                        0f,
                        (bitmapCR.height + (bitmap.height) + (bitmapDivider!!.height) + (bottomBitmap.height) + 25).toFloat(),
                        null
                    )
                    return mergedImages
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    setShareViewVisibility(true)
                }
            }
            return null
        }

    /**
     * Stacks the logo, the share view and the website text into one image
     */
    val shareBitmap: Bitmap?
        get() {
            if (isAllowToShareInsightsWithImage()) {
                try {
                    val bitmap = Bitmap.createBitmap(
                        shareView!!.width,
                        shareView!!.height, Bitmap.Config.ARGB_8888
                    )

                    val canvas = Canvas(bitmap)

                    // The logo is decoded from resources on every call, and its height sets the
                    // top offset of everything below it.
                    val bitmapCR =
                        BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
                    shareView!!.draw(canvas)

                    val bitmapText = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
                    val canvasText = Canvas(bitmapText)

                    canvasText.drawText(
                        getString(R.string.website_link),
                        (canvasText.width / 2).toFloat(),
                        30f,
                        getPaint(
                            R.color.white,
                            40f,
                            getString(R.string.font_sourcesans_pro_regular)
                        )
                    )
                    val mergedImages =
                        Bitmap.createBitmap(
                            bitmap.width,
                            (bitmap.height + (bitmapCR.height) + (bitmapText.height)),
                            Bitmap.Config.ARGB_8888
                        )
                    val comboImage = Canvas(mergedImages)
                    comboImage.drawColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.dark_bold_text
                        )
                    )
                    comboImage.drawBitmap(
                        bitmapCR,
                        (bitmap.width / 2 - bitmapCR.width / 2).toFloat(),
                        10f,
                        null
                    )
                    // The text band starts 25 px below the share view, 15 px more than the gap
                    // above the share view.
                    comboImage.drawBitmap(bitmap, 0f, (bitmapCR.height + 10).toFloat(), null)
                    comboImage.drawBitmap(
                        bitmapText,
                        0f,
                        (bitmapCR.height + (bitmap.height) + 25).toFloat(),
                        null
                    )
                    return mergedImages
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    setShareViewVisibility(true)
                }
            }
            return null
        }

    /**
     * color is a color resource id, resolved here. typefaceName is a path inside the app assets
     * passed to Typeface.createFromAsset.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val typeface = Typeface.createFromAsset(activity?.assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = fontSize
        return paint
    }

    var shareView: View? = null
    var shareText: String? = null
    var shareContentType: String? = null
    var matchId = 0

    override fun onTooltipClose(tooltip: Tooltip.TooltipView, fromUser: Boolean, containsTouch: Boolean) {
    }

    override fun onTooltipFailed(view: Tooltip.TooltipView) {
    }

    /**
     * A view counts as visible only when it is shown and its global visible rect overlaps the
     * screen bounds. A null view is never visible.
     */
    fun isVisible(view: View?): Boolean {
        if (view == null) {
            return false
        }
        if (!view.isShown()) {
            return false
        }
        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)
        val screen = Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        // intersect also shrinks actualPosition to the overlap. Only the boolean is used here.
        return actualPosition.intersect(screen)
    }

    fun insightsCardLoadEvent(textView: TextView) {
        try {
            if (handler == null)
                handler = Handler(Looper.getMainLooper())

            // This clears every pending post on this handler, so only the most recent card call
            // can log. A card is logged only if it is still on screen 5 s later and the fragment
            // is still attached.
            handler?.removeCallbacksAndMessages(null)
            handler?.postDelayed({
                if (!isAdded) {
                    return@postDelayed
                }
                if (isVisible(textView)) {
                    try {
                        // The batting event name is chosen while cardPlayingStyle is visible, and
                        // the bowling name otherwise. The card title and matchId go with either
                        // one.
                        FirebaseHelper.getInstance(activity).logEvent(
                            if (binding?.cardPlayingStyle?.visibility == View.VISIBLE) "player_innings_insights_batting_card_view" else "player_innings_insights_bowling_card_view",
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

}
