package com.norvirex.norvirex.insights.player

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils

class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {
    var binding: FragmentBattingComparisonBinding? = null
    lateinit var FILTER_BATTING_POSITION: String
    lateinit var FILTER_TYPES_OF_RUNS: String
    lateinit var FILTER_WAGON_WHEEL: String

    var selectedFilterBattingPosition: Int? = 0
    var playingPositionDataPlayerA: List<PlayingPositionGraph>? = null
    var playingPositionDataPlayerB: List<PlayingPositionGraph>? = null
    var battingPositionPlayerAFilterData: ArrayList<List<PlayingPositionGraph>>? = null
    var battingPositionPlayerBFilterData: ArrayList<List<PlayingPositionGraph>>? = null

    var typeOfRunsFilterTypes: ArrayList<FilterModel>? = null
    var typesOfRunsBowlingType: String? = null
    var selectedFilterTypeOfRuns: Int? = 0
    var typesOfRunsDataPlayerA: List<BatsmanTypeOfRunsGraph>? = null
    var typesOfRunsDataPlayerB: List<BatsmanTypeOfRunsGraph>? = null
    var typesOfRunsAllPlayerA: BatsmanTypeOfRunsGraph? = null
    var typesOfRunsAllPlayerB: BatsmanTypeOfRunsGraph? = null

    var wagonWheelDataPlayerA: List<WagonWheelDataItem>? = null
    var wagonWheelDataPlayerB: List<WagonWheelDataItem>? = null
    var selectedFilterWagonInning: Int = 0

    var isWagonWheelShare = false

    // Stacks logo, player A header, share view, player B header, ground and website signature into one image
    fun getWagonWheelShareBitmap(): Bitmap? {
        // The flag is cleared on every call, whether or not sharing is allowed and whether or not
        // drawing succeeds.
        isWagonWheelShare = false
        if (CommonUtilsKt.isAllowToShareInsightsWithImage()) {
            try {
                val returnedBitmap = Bitmap.createBitmap(
                    shareView.width,
                    shareView.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(returnedBitmap)
                shareView.draw(canvas)

                // If the binding is gone, the size falls back to 0. Bitmap.createBitmap throws
                // IllegalArgumentException for a zero width or height, so the catch below handles
                // it.
                val ground = Bitmap.createBitmap(
                    binding?.rawWagonWheelPlayerB?.ivGround?.width ?: 0,
                    binding?.rawWagonWheelPlayerB?.ivGround?.height ?: 0,
                    Bitmap.Config.ARGB_8888
                )
                val groundCanvas = Canvas(ground)
                binding?.rawWagonWheelPlayerB?.ivGround?.draw(groundCanvas)

                val logo: Bitmap = BitmapFactory.decodeResource(
                    resources,
                    R.drawable.norvirex_logo_white
                )

                val bitmapSignature = Bitmap.createBitmap(
                    returnedBitmap.width,
                    80,
                    Bitmap.Config.ARGB_8888
                )
                val canvasSign = Canvas(bitmapSignature)
                val paintSign: Paint = getPaint(
                    R.color.white,
                    40f,
                    getString(R.string.font_sourcesans_pro_regular)
                )

                val textSign = getString(R.string.website_link)
                // The paint is centre-aligned, so x is the horizontal centre; y=30 is the text
                // baseline, not its top.
                canvasSign.drawText(
                    textSign,
                    (canvasSign.width / 2).toFloat(),
                    30f,
                    paintSign
                )

                val wagonWheelPlayerA = Bitmap.createBitmap(
                    returnedBitmap.width,
                    120,
                    Bitmap.Config.ARGB_8888
                )
                val canvasWagonWheelPlayerA = Canvas(wagonWheelPlayerA)
                canvasWagonWheelPlayerA.drawColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.dark_gray
                    )
                )

                // If the binding is gone, the text size falls back to 10f, in pixels.
                val paintHeaderTitle: Paint = getPaint(
                    R.color.white,
                    binding?.tvBattingPosition?.textSize ?: 10f,
                    getString(R.string.font_sourcesans_pro_semibold)
                )
                // canvasSign.width equals returnedBitmap.width, so this also centres the title in
                // the header strip.
                canvasWagonWheelPlayerA.drawText(
                    binding?.tvWagonWheelPlayerA?.text.toString(),
                    (canvasSign.width / 2).toFloat(),
                    70f,
                    paintHeaderTitle
                )

                val wagonWheelPlayerB = Bitmap.createBitmap(
                    returnedBitmap.width,
                    120,
                    Bitmap.Config.ARGB_8888
                )
                val canvasWagonWheelPlayerB = Canvas(wagonWheelPlayerB)
                canvasWagonWheelPlayerB.drawColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.dark_gray
                    )
                )
                canvasWagonWheelPlayerB.drawText(
                    binding?.tvWagonWheelPlayerB?.text.toString(),
                    (canvasSign.width / 2).toFloat(),
                    70f,
                    paintHeaderTitle
                )

                // Total height is the sum of all parts plus 25. The draws below offset each part
                // by a growing gap (25, 35, 40, 50, 60), not by this 25.
                val bitmap = Bitmap.createBitmap(
                    returnedBitmap.width,
                    logo.height + wagonWheelPlayerA.height + returnedBitmap.height + wagonWheelPlayerB.height + ground.height + bitmapSignature.height + 25,
                    Bitmap.Config.ARGB_8888
                )
                val canvas1 = Canvas(bitmap)
                canvas1.drawColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.dark_bold_text
                    )
                )
                canvas1.drawBitmap(
                    logo,
                    (returnedBitmap.width / 2 - logo.width / 2).toFloat(),
                    10f,
                    null
                )
                // Header A goes at logo.height + 25. With a 100px logo it starts at y=125.
                canvas1.drawBitmap(wagonWheelPlayerA, 0f, (logo.height + 25).toFloat(), null)
                canvas1.drawBitmap(
                    returnedBitmap,
                    0f,
                    (logo.height + wagonWheelPlayerA.height + 35).toFloat(),
                    null
                )
                canvas1.drawBitmap(
                    wagonWheelPlayerB,
                    0f,
                    (logo.height + wagonWheelPlayerA.height + returnedBitmap.height + 40).toFloat(),
                    null
                )
                canvas1.drawBitmap(
                    ground,
                    0f,
                    (logo.height + wagonWheelPlayerA.height + returnedBitmap.height + wagonWheelPlayerB.height + 50).toFloat(),
                    null
                )
                canvas1.drawBitmap(
                    bitmapSignature,
                    0f,
                    (logo.height + wagonWheelPlayerA.height + returnedBitmap.height + wagonWheelPlayerB.height + ground.height + 60).toFloat(),
                    null
                )
                return bitmap
            } catch (ignored: Exception) {
                ignored.printStackTrace()
                // On failure the share view's visibility is restored before returning null.
                setShareViewVisibility(true)
            }
            return null
        }
        // Null is returned both when image sharing is not allowed and when composing fails.
        return null
    }

    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        // The typeface name is an asset path taken from a string resource. A new Typeface is
        // loaded on every call.
        val tf = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = tf
        paint.textSize = fontSize
        return paint
    }

    override fun onApplyFilter(id: Int?, type: String?) {
        // Filter types match case-insensitively. A null type matches no branch, and reading an
        // uninitialised FILTER_* constant throws.
        if (type.equals(FILTER_BATTING_POSITION, true)) {
            checkIsFilterApplied(binding?.ivFilterBattingPosition, id)
            selectedFilterBattingPosition = id
            filterBattingPosition()
        } else if (type.equals(FILTER_TYPES_OF_RUNS, true)) {
            checkIsFilterApplied(binding?.ivFilterTypeOfRuns, id)
            selectedFilterTypeOfRuns = id
            filterTypesOfRuns()
        } else if (type.equals(FILTER_WAGON_WHEEL, true)) {
            checkIsFilterApplied(binding?.ivFilterWagonWheel, id)
            // Unlike the other two filters, a null id throws here.
            selectedFilterWagonInning = id!!
            // Both wheels are redrawn with the new inning selection, each only when that player
            // has wagon wheel data.
            if (wagonWheelDataPlayerA != null && !wagonWheelDataPlayerA.isNullOrEmpty()) {
                setWagonWheelData(-1, wagonWheelDataPlayerA, binding?.rawWagonWheelPlayerA)
            }
            if (wagonWheelDataPlayerB != null && !wagonWheelDataPlayerB.isNullOrEmpty()) {
                setWagonWheelData(-1, wagonWheelDataPlayerB, binding?.rawWagonWheelPlayerB)
            }
        }
    }

    fun checkIsFilterApplied(imageView: SquaredImageView?, selectedFilter: Int?) {
        // Only id 0 counts as "no filter" and shows a white icon; null or any other id shows
        // orange.
        if (selectedFilter != null && selectedFilter == 0) {
            imageView?.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.white),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            imageView?.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.orange),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * The selected filter index picks one list per player. This throws if the filter data was
     * never loaded or the index is out of range.
     */
    fun filterBattingPosition() {
        playingPositionDataPlayerA =
            battingPositionPlayerAFilterData!![selectedFilterBattingPosition!!]
        playingPositionDataPlayerB =
            battingPositionPlayerBFilterData!![selectedFilterBattingPosition!!]

        // The charts are only shown when both players have data for the position.
        // tvBattingPosition is made INVISIBLE, not GONE, in the else branch so it keeps its space.
        if (playingPositionDataPlayerA != null && playingPositionDataPlayerB != null) {
            binding?.tvBattingPositionRuns!!.visibility = View.VISIBLE
            binding?.tvBattingPositionMatches!!.visibility = View.VISIBLE
            binding?.tvBattingPositionStrikeRate!!.visibility = View.VISIBLE
            binding?.tvBattingPosition!!.visibility = View.VISIBLE

            setPlayingPositionData(isShowPlayerA = true, isShowPlayerB = true)
        } else {
            binding?.chartTotalRuns!!.clear()
            binding?.chartTotalMatches!!.clear()
            binding?.chartStrikeRate!!.clear()
            binding?.tvBattingPositionRuns!!.visibility = View.GONE
            binding?.tvBattingPositionMatches!!.visibility = View.GONE
            binding?.tvBattingPositionStrikeRate!!.visibility = View.GONE
            binding?.tvBattingPosition!!.visibility = View.INVISIBLE
        }
    }

    fun filterTypesOfRuns() {
        // Reset first so that a player with no row for the selected bowling type is charted as
        // null rather than keeping the previous selection.
        typesOfRunsAllPlayerA = null
        typesOfRunsAllPlayerB = null
        for (i in 0 until typesOfRunsDataPlayerA!!.size) {
            // The first row whose bowlingTypeId equals the selected filter id, ignoring case, is
            // used.
            if (typeOfRunsFilterTypes!![selectedFilterTypeOfRuns!!].id.equals(
                    typesOfRunsDataPlayerA!![i].bowlingTypeId,
                    true
                )
            ) {
                typesOfRunsAllPlayerA = typesOfRunsDataPlayerA!![i]
                typesOfRunsBowlingType = typesOfRunsDataPlayerA!![i].bowlingTypeName
                break
            }
        }
        for (i in 0 until typesOfRunsDataPlayerB!!.size) {
            if (typeOfRunsFilterTypes!![selectedFilterTypeOfRuns!!].id.equals(
                    typesOfRunsDataPlayerB!![i].bowlingTypeId,
                    true
                )
            ) {
                typesOfRunsAllPlayerB = typesOfRunsDataPlayerB!![i]
                // When both players match, player B's bowling type name overwrites player A's.
                typesOfRunsBowlingType = typesOfRunsDataPlayerB!![i].bowlingTypeName
                break
            }
        }
        setTypeOfRunsDataToChart(
            typesOfRunsAllPlayerA,
            typesOfRunsAllPlayerB,
            isShowPlayerA = true,
            isShowPlayerB = true
        )
    }

    /**
     * True only when the view is attached, shown, and some part of it lies within the screen
     * bounds.
     */
    fun isVisible(view: View?): Boolean {
        if (view == null) {
            return false
        }
        if (!view.isShown) {
            return false
        }
        val screen = Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        val rect = Rect()
        // The return value is ignored; the intersect below decides. Rect.intersect also shrinks
        // rect to the overlap.
        view.getGlobalVisibleRect(rect)
        return rect.intersect(screen)
    }
}
