/*
 * Draws a circular wagon-wheel chart over the base image: a pitch, eight 45° sector spokes, an
 * optional batsman bitmap and lines from the centre to shot end points. Angles run clockwise from
 * straight up in degrees, and distances are a percentage of the half-width, so 100 reaches the
 * edge. In single-shot mode (drawAll false) touch events set endX/endY, and onDraw turns that
 * point into angle, percentage and part, draws a clamped line and shades the sector. In summary
 * mode, setDrawData or setDrawDataAll precompute end points and colours into runDataList and
 * per-sector totals into partsTotalRunList, which onDraw then replays. Nothing beyond the base
 * image is drawn until isDraw is true.
 */
package com.norvirex.android.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.model.RunWagonModel
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.rca.R
import com.orhanobut.logger.Logger

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Touch input and the public fields (run, isBoundary, isWK, isEdit) drive the single-shot mode;
 * the setters drive the summary mode. All drawing state lives in fields that onDraw reads on every
 * frame.
 */
class WagonWheelImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CircleImageView(context, attrs) {
    var isDraw = false
    var isBoundary = false
    /**
     * Chooses between replaying stored lines (true) and the interactive single-shot path (false);
     * any data setter turns it on.
     */
    private var drawAll = false
    /**
     * Centre of the wheel, recomputed as half the canvas width on each draw; it is also the radius
     * that percentages scale against.
     */
    private var startX = 0f
    var endX = 0f
    var run = 0
    var isEdit = false
    private var startY = 0f
    var endY = 0f
    var angle = 0.0
    var percentage = 0.0
    private var point: FloatArray? = null
    /**
     * The first single-shot frame only sets this flag and draws no line; later frames draw the
     * touched shot.
     */
    private var isFirst = false
    /**
     * Sector 1–8 of the last computed shot, each covering 45° clockwise from the top; -1 until a
     * shot has been computed.
     */
    var part = -1
    var isFieldingWagonWheel = false
    var isWK = false
    var isRightBatsman = false
    var isLeftBatsman = false
    private val runDataList = ArrayList<RunWagonModel>()
    /**
     * Eight label anchors, one per sector, whose runs field accumulates either runs or ball
     * counts.
     */
    private val partsTotalRunList = ArrayList<RunWagonModel>()
    private var angleData = ArrayList<Double>()
    private var isShowPercentage = true
    /**
     * True sums runs plus extras per sector; false counts one per item, with the item count as the
     * denominator.
     */
    private var isShowPercentageByRunsOrCount = true
    var partsDataList = ArrayList<RunWagonModel>()
    /**
     * Denominator for the sector percentage labels, rebuilt by setDrawDataAll.
     */
    private var totalRuns: Float = 0.0f
    private var toast: Toast? = null

    companion object {
        /**
         * BigDecimal built from the double's exact binary value, rounded half-up; for example
         * round(1.25, 1) gives 1.3.
         */
        fun round(value: Double, places: Int): Double {
            if (places < 0) throw IllegalArgumentException()

            var bd = BigDecimal(value)
            bd = bd.setScale(places, RoundingMode.HALF_UP)
            return bd.toDouble()
        }
    }

    /**
     * Rounds to zero decimal places, half-up, whatever the name suggests; for example 33.5f
     * becomes 34.0f.
     */
    private fun round2Decimal(d: Float): Float {
        var bd = BigDecimal(d.toDouble())
        bd = bd.setScale(0, BigDecimal.ROUND_HALF_UP)
        return bd.toFloat()
    }

    fun setIsShowPercentage(isShowPercentage: Boolean) {
        this.isShowPercentage = isShowPercentage
    }

    fun setShowPercentageByRuns(isShowPercentageByRunsOrCount: Boolean) {
        this.isShowPercentageByRunsOrCount = isShowPercentageByRunsOrCount
    }

    private var mPaint: Paint

    /**
     * Any stroke width or colour set here is changed by later drawing code, and onDraw and the
     * data setters replace startX/startY with half the view size, so these are only starting
     * values.
     */
    init {
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.style = Paint.Style.STROKE
        mPaint.color = Color.RED
        mPaint.strokeWidth = 3f
        startX = (pivotX / 2).toInt().toFloat()
        startY = (pivotY / 2).toInt().toFloat()
    }

    /**
     * The order is base image, then pitch and spokes, then an optional wicketkeeper line, then a
     * one-off edit line, then either the stored lines or the live shot.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isDraw) {
            return
        }
        startX = (canvas.width / 2).toFloat()
        startY = (canvas.height / 2).toFloat()

        setDrawParts(canvas)
        // setDrawParts leaves the shared paint at width 2, so it is reset before the shot lines.
        mPaint.strokeWidth = 3f

        if (isWK) {
            drawWicketkeeperPos(canvas)
        }

        if (isEdit) {
            drawEditModeLine(canvas)
            // Cleared after one use, so the edit line appears only in the next frame unless the
            // flag is set again.
            isEdit = false
        }

        if (drawAll) {
            for (i in runDataList.indices) {
                val runWagonModel = runDataList[i]
                mPaint.color = runWagonModel.color
                canvas.drawLine(startX, startY, runWagonModel.endX, runWagonModel.endY, mPaint)
            }

            // Sector labels are skipped for the fielding chart.
            if (!isFieldingWagonWheel) {
                for (j in partsTotalRunList.indices) {
                    // Reorders by RunWagonModel's own comparison. Nothing changes inside the loop,
                    // so only the first call has an effect, and index j then refers to the sorted
                    // order.
                    partsTotalRunList.sort()
                    val paint: Paint

                    // The first two entries in sorted order get a larger, fixed-colour label; the
                    // rest use the entry's colour, which is a resource id resolved in getPaint.
                    if (j < 2) {
                        paint =
                            getPaint(
                                com.norvirex.android.R.color.orange_light,
                                Utils.convertDp2Pixels(context, 18).toFloat(),
                                context.getString(R.string.font_sourcesans_pro_semibold)
                            )
                    } else {
                        paint =
                            getPaint(
                                partsTotalRunList[j].color,
                                Utils.convertDp2Pixels(context, 16).toFloat(),
                                context.getString(R.string.font_sourcesans_pro_semibold)
                            )
                    }

                    // Sectors with no runs or balls get no label.
                    if (partsTotalRunList[j].runs > 0) {
                        if (isShowPercentage) {
                            // Share of totalRuns rounded to a whole percent; for example, 17 of 50
                            // gives "34%".
                            val perc = round2Decimal((partsTotalRunList[j].runs / totalRuns) * 100).toInt().toString() + "%"
                            canvas.drawText(perc, partsTotalRunList[j].endX, partsTotalRunList[j].endY, paint)
                        } else {
                            val run = partsTotalRunList[j].runs.toString()
                            canvas.drawText(run, partsTotalRunList[j].endX, partsTotalRunList[j].endY, paint)
                        }
                    }
                }
            }
        } else {
            if (isFirst) {
                // No touch yet, so there is no shot to draw or shade.
                if (endX == 0f && endY == 0f) return
                // Fours and sixes get their own colour only when isBoundary is set; 2, 3, 5 and
                // non-boundary 4 or 6 share the last colour.
                when {
                    run == 0 -> mPaint.color = Color.parseColor("#ffffff")
                    run == 1 -> mPaint.color = Color.parseColor("#00719c")
                    run == 4 && isBoundary -> mPaint.color = Color.parseColor("#ad56a4")
                    run == 6 && isBoundary -> mPaint.color = Color.parseColor("#e04b35")
                    else -> mPaint.color = Color.parseColor("#e5b344")
                }

                println("startX " + startX + "  startY " + startY)

                println("endX " + endX + "  endY " + endY)

                // Screen y grows downward, so this branch is the upper-right quarter. getAngle
                // receives the hypotenuse, the vertical side and the horizontal side, and returns
                // the angle from straight up. For example, 30 px right and 40 px up gives a
                // distance of 50, acos(0.8) = 36.87°, part 1; with startX 200 the percentage is
                // 25.
                if (endX > startX && endY < startY) {
                    val dx = startX - endX
                    val dy = startY - endY
                    val distance = sqrt((dx * dx + dy * dy).toDouble())
                    angle = getAngle(distance, (startY - endY).toDouble(), (endX - startX).toDouble())
                    percentage = (distance * 100) / startX
                    part = if (angle < 45) {
                        1
                    } else {
                        2
                    }
                    println("angle = $angle")
                    println("percentage = $percentage")
                } else if (endX > startX && endY > startY) {
                    val dx = startX - endX
                    val dy = endY - startY
                    val distance = sqrt((dx * dx + dy * dy).toDouble())
                    angle = getAngle(distance, (endX - startX).toDouble(), (endY - startY).toDouble()) + 90
                    percentage = (distance * 100) / startX
                    part = if (angle < 135) {
                        3
                    } else {
                        4
                    }

                    println("angle = $angle")
                    println("percentage = $percentage")
                } else if (endX > startX && endY == startY) {
                    val dx = startX - endX
                    val dy = endY - startY
                    val distance = sqrt((dx * dx + dy * dy).toDouble())
                    angle = 90.0
                    part = 3

                    percentage = (distance * 100) / startX

                    println("angle = $angle")
                    println("percentage = $percentage")
                } else if (endX == startX && endY > startY) {
                    val dx = startX - endX
                    val dy = endY - startY
                    val distance = sqrt((dx * dx + dy * dy).toDouble())
                    angle = 180.0
                    part = 5

                    percentage = (distance * 100) / startX

                    println("angle = $angle")
                    println("percentage = $percentage")
                } else if (endX < startX && endY > startY) {
                    println("3")
                    val dx = startX - endX
                    val dy = endY - startY
                    val distance = sqrt((dx * dx + dy * dy).toDouble())
                    angle = getAngle(distance, (endY - startY).toDouble(), (startX - endX).toDouble()) + 180
                    percentage = (distance * 100) / startX
                    part = if (angle < 225) {
                        5
                    } else {
                        6
                    }

                    println("angle = $angle")
                    println("percentage = $percentage")

                } else if (endX < startX && endY < startY) {
                    println("4")

                    val dx = startX - endX
                    val dy = endY - startY
                    val distance = sqrt((dx * dx + dy * dy).toDouble())
                    angle = getAngle(distance, (startX - endX).toDouble(), (startY - endY).toDouble()) + 270
                    percentage = (distance * 100) / startX
                    part = if (angle < 315) {
                        7
                    } else {
                        8
                    }
                    println("angle = $angle")
                    println("percentage = $percentage")
                } else if (endX == startX && endY < startY) {
                    val dx = startX - endX
                    val dy = endY - startY
                    val distance = sqrt((dx * dx + dy * dy).toDouble())
                    angle = 360.0
                    percentage = (distance * 100) / startX
                    part = 8
                    println("angle = $angle")
                    println("percentage = $percentage")
                } else if (endX < startX && endY == startY) {
                    val dx = startX - endX
                    val dy = endY - startY
                    val distance = sqrt((dx * dx + dy * dy).toDouble())
                    angle = 270.0
                    percentage = (distance * 100) / startX
                    part = 7
                    println("angle = $angle")
                    println("percentage = $percentage")
                }

                // Keep non-boundary shots inside the rope and draw boundaries beyond it
                if (percentage > 99 && run < 4) {
                    // The percentage field itself is overwritten, so callers reading it after a
                    // draw see 90 or 110 rather than the touched distance. These local endX/endY
                    // shadow the fields, which keep the raw touch point.
                    percentage = 90.0
                    val endX = (startX + (percentage * startX / 100).toInt() * Math.cos(((angle - 90) * Math.PI) / 180.0)).toFloat()
                    val endY = (startY + (percentage * startX / 100).toInt() * Math.sin(((angle - 90) * Math.PI) / 180.0)).toFloat()
                    println("endX -2 " + endX + "  endY -2 " + endY)
                    println("percentage = -2 " + percentage)
                    canvas.drawLine(startX, startY, endX, endY, mPaint)

                } else if (percentage < 100 && run >= 4 && isBoundary) {
                    // Boundary fours and sixes that stop short are pushed out to 110%. With startX
                    // 200 the radius is 220 px, beyond the 200 px edge.
                    percentage = 110.0
                    val endX = (startX + (percentage * startX / 100).toInt() * Math.cos(((angle - 90) * Math.PI) / 180.0)).toFloat()
                    val endY = (startY + (percentage * startX / 100).toInt() * Math.sin(((angle - 90) * Math.PI) / 180.0)).toFloat()
                    canvas.drawLine(startX, startY, endX, endY, mPaint)

                    println("endX -2  " + endX + "  endY -2 " + endY)
                    println("percentage = -2 " + percentage)
                } else if (percentage > 99 && run >= 4 && !isBoundary) {
                    // Non-boundary fours and sixes past the edge are pulled back to 90%, like
                    // short runs.
                    percentage = 90.0
                    val endX = (startX + (percentage * startX / 100).toInt() * Math.cos(((angle - 90) * Math.PI) / 180.0)).toFloat()
                    val endY = (startY + (percentage * startX / 100).toInt() * Math.sin(((angle - 90) * Math.PI) / 180.0)).toFloat()
                    canvas.drawLine(startX, startY, endX, endY, mPaint)

                    println("endX -2 " + endX + "  endY -2 " + endY)
                    println("percentage = -2 " + percentage)
                } else {
                    canvas.drawLine(startX, startY, endX, endY, mPaint)
                }

                println(part)

                // Shades the sector from this frame's computation, or the retained one when no
                // branch matched.
                highlightScoringPart(canvas, part)
            } else
                isFirst = true
        }
    }

    /**
     * drawArc measures degrees clockwise from 3 o'clock, while the wheel measures from 12 o'clock.
     * Each part's start is therefore its wheel start minus 90; for example, part 1 (0–45) starts
     * at 270. A semi-transparent wedge of the full-canvas oval is filled.
     */
    private fun highlightScoringPart(canvas: Canvas, part: Int) {
        val myPaint = Paint()
        myPaint.strokeWidth = 2f
        myPaint.color = Color.parseColor("#4D000000")
        myPaint.style = Paint.Style.FILL
        myPaint.isAntiAlias = false

        val oval = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())

        // Any part outside 1–8, including the initial -1, leaves this at 0 and shades the 0°–45°
        // arc.
        var angle = 0

        when (part) {
            1 -> {
                angle = 270 // 0 to 45
            }
            2 -> {
                angle = 315 // 45 to 90
            }
            3 -> {
                angle = 360 // 90 to 135
            }
            4 -> {
                angle = 45 // 135 to 180
            }
            5 -> {
                angle = 90 // 180 to 225
            }
            6 -> {
                angle = 135 // 225 to 270
            }
            7 -> {
                angle = 180 // 270 to 315
            }
            8 -> {
                angle = 225
            }
        }

        canvas.drawArc(oval, angle.toFloat(), 45f, true, myPaint)
    }

    /**
     * Places the eight label anchors at 80% radius, near the middle of each 45° sector (23, 68, …
     * 338). getEndXY reads startX/startY, so those must already hold the current centre. Runs
     * start at 0, and the colour is a resource id for getPaint.
     */
    private fun setPartsAngleData() {
        partsTotalRunList.clear()

        partsTotalRunList.add(RunWagonModel(getEndXY(80f, 23.0, true), getEndXY(80f, 23.0, false), 0, R.color.white_60_opacity))
        partsTotalRunList.add(RunWagonModel(getEndXY(80f, 68.0, true), getEndXY(80f, 68.0, false), 0, R.color.white_60_opacity))
        partsTotalRunList.add(RunWagonModel(getEndXY(80f, 113.0, true), getEndXY(80f, 113.0, false), 0, R.color.white_60_opacity))
        partsTotalRunList.add(RunWagonModel(getEndXY(80f, 158.0, true), getEndXY(80f, 158.0, false), 0, R.color.white_60_opacity))
        partsTotalRunList.add(RunWagonModel(getEndXY(80f, 203.0, true), getEndXY(80f, 203.0, false), 0, R.color.white_60_opacity))
        partsTotalRunList.add(RunWagonModel(getEndXY(80f, 248.0, true), getEndXY(80f, 248.0, false), 0, R.color.white_60_opacity))
        partsTotalRunList.add(RunWagonModel(getEndXY(80f, 293.0, true), getEndXY(80f, 293.0, false), 0, R.color.white_60_opacity))
        partsTotalRunList.add(RunWagonModel(getEndXY(80f, 338.0, true), getEndXY(80f, 338.0, false), 0, R.color.white_60_opacity))
    }

    // Law of cosines: angle in degrees between line1 and line2, opposite line3
    fun getAngle(line1: Double, line2: Double, line3: Double): Double {
        return acos((line1.pow(2) + line2.pow(2) - line3.pow(2)) / (2 * line1 * line2)) * 180 / PI
    }

    /**
     * Move and up update the shot end point and redraw. Returning true for every event, including
     * down, keeps the gesture's later events coming to this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                endX = event.x
                endY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                Logger.d(" ACTION_UP INSIDE")
                endX = event.x
                endY = event.y
                invalidate()
            }
        }

        // Any touch hides the wicketkeeper line from the next frame on.
        isWK = false
        return true
    }

    /**
     * Copies the points and switches to summary mode; onDraw only replays runDataList.
     */
    fun setPoints(points: ArrayList<Float>) {
        point = FloatArray(points.size)
        for (i in points.indices) {
            point!![i] = points[i]
        }
        drawAll = true
        invalidate()
    }

    /**
     * percentage and angle are parallel lists, and angle needs at least as many entries. End
     * points use the current width and height, so the view must already be laid out; at size zero
     * every line collapses to the top-left corner. Lines are appended to any earlier ones until
     * clearWagonData is called.
     */
    fun setDrawData(percentage: ArrayList<Double>, angle: ArrayList<Double>) {
        isDraw = true
        startX = (width / 2).toFloat()
        startY = (height / 2).toFloat()
        drawAll = true
        val ptr = ArrayList<Float>()
        for (i in percentage.indices) {
            val model = RunWagonModel()
            val radius = (percentage[i] * startX / 100).toInt()
            val endX = (startX + radius * Math.cos(((angle[i] - 90) * Math.PI) / 180.0)).toFloat()
            val endY = (startY + radius * Math.sin(((angle[i] - 90) * Math.PI) / 180.0)).toFloat()
            ptr.add(startX)
            ptr.add(startY)
            ptr.add(endX)
            ptr.add(endY)
            model.endX = endX
            model.endY = endY

            // Colour bands by distance: 100 and over, 85–99, 50–84, below 50. For example, 90
            // falls in the second band.
            if (percentage[i] >= 100) {
                model.color = Color.RED
            } else if (percentage[i] >= 85) {
                model.color = Color.BLUE
            } else if (percentage[i] >= 50) {
                model.color = Color.YELLOW
            } else {
                model.color = Color.WHITE
            }
            runDataList.add(model)
        }

        drawAll = true
        invalidate()
    }

    fun clearWagonData() {
        runDataList.clear()
        invalidate()
    }

    /**
     * Rebuilds the summary from scratch: it resets the total, the lines and the sector anchors,
     * then adds one line per item and updates the sector totals. Like setDrawData, it uses the
     * size from the last layout.
     */
    fun setDrawDataAll(dataItemList: List<WagonWheelDataItem>) {
        totalRuns = 0.0f
        runDataList.clear()
        startX = (width / 2).toFloat()
        startY = (height / 2).toFloat()
        setPartsAngleData()
        invalidate()
        isDraw = true
        drawAll = true
        val ptr = ArrayList<Float>()
        for (i in dataItemList.indices) {
            val data = dataItemList[i]
            if (isShowPercentageByRunsOrCount) {
                // In runs mode, run and extraRun must both be non-null, or the !! throws.
                totalRuns += (data.run!! + data.extraRun!!).toFloat()
                if (!Utils.isEmptyString(data.wagonPart)) {
                    // Maps wagonPart "1"–"7" to index 0–6; 8 or higher goes to 7, and 0 or
                    // negative to 0. For example, "3" gives 2 and "12" gives 7. Non-numeric text
                    // throws from toInt.
                    var position = 7
                    if (data.wagonPart!!.toInt() < 8) {
                        position = data.wagonPart!!.toInt() - 1
                    }
                    partsTotalRunList[if (position < 0) 0 else position].runs += data.run!! + data.extraRun!!
                }
            } else {
                // In count mode the denominator is the whole list size, set on each pass, and each
                // item adds 1 to its sector.
                totalRuns = (dataItemList.size).toFloat()
                if (!Utils.isEmptyString(data.wagonPart)) {
                    var position = 7

                    if (data.wagonPart!!.toInt() < 8) {
                        position = data.wagonPart!!.toInt() - 1
                    }

                    partsTotalRunList[if (position < 0) 0 else position].runs += 1
                }
            }

            val model = RunWagonModel()
            // Radius in whole pixels from wagonPercentage; when empty the radius is 0 and the line
            // has no length.
            val percentage: Int = if (!Utils.isEmptyString(data.wagonPercentage)) {
                (data.wagonPercentage!!.toDouble() * startX / 100).toInt()
            } else {
                0
            }

            // When wagonDegrees is empty the radian is 0, which points right, matching a wheel
            // angle of 90.
            val radian: Double = if (!Utils.isEmptyString(data.wagonDegrees)) {
                ((data.wagonDegrees!!.toDouble() - 90) * Math.PI) / 180.0
            } else {
                0.0
            }

            val endX = (startX + percentage * Math.cos(radian)).toFloat()
            val endY = (startY + percentage * Math.sin(radian)).toFloat()
            ptr.add(startX)
            ptr.add(startY)
            ptr.add(endX)
            ptr.add(endY)
            model.endX = endX
            model.endY = endY

            // The first positive id, checked in the order dc, rm, rs, picks the colour; otherwise
            // one shared colour is used.
            if (isFieldingWagonWheel) {
                if ((data.dcPlayerId ?: 0) > 0) {
                    model.color = Color.parseColor("#00719c")
                } else if ((data.rmPlayerId ?: 0) > 0) {
                    model.color = Color.parseColor("#ad56a4")
                } else if ((data.rsPlayerId ?: 0) > 0) {
                    model.color = Color.parseColor("#e04b35")
                } else if (data.isBrilliantCatch != null && data.isBrilliantCatch == 1) {
                    model.color = Color.parseColor("#e5b344")
                } else {
                    model.color = Color.parseColor("#e5b344")
                }
                runDataList.add(model)
            } else {
                // The first match wins: outs, then boundary six, boundary four, one run or one
                // extra, dot ball, boundary extras of 4 or 6, and then a default. On the
                // single-run test, && binds tighter than ||, so a one-run extra matches even when
                // run is null.
                if (data.isOut != null && data.isOut == 1) {
                    model.color = Color.parseColor("#f37338")
                } else if (data.run != null && data.run == 6 && data.isBoundary == 1) {
                    model.color = Color.parseColor("#e04b35")
                } else if (data.run != null && data.run == 4 && data.isBoundary == 1) {
                    model.color = Color.parseColor("#ad56a4")
                } else if (data.run != null && data.run == 1 || (data.extraRun != null && data.extraRun == 1)) {
                    model.color = Color.parseColor("#00719c")
                } else if (data.run != null && data.run == 0 && data.isBoundary == 0 && data.extraRun == 0) {
                    model.color = Color.parseColor("#ffffff")
                } else if (data.isBoundary == 1 && data.extraRun == 4) {
                    model.color = Color.parseColor("#ad56a4")
                } else if (data.isBoundary == 1 && data.extraRun == 6) {
                    model.color = Color.parseColor("#e04b35")
                } else {
                    model.color = Color.parseColor("#e5b344")
                }
                runDataList.add(model)
            }
        }

        drawAll = true
        invalidate()
    }

    /**
     * Sizes are fractions of the canvas. The pitch strip is 6% wide and runs from 2.5% above to
     * 15% below the centre. The ring is 46% by 50%, and a small yellow oval sits 8–10% above the
     * centre.
     */
    private fun setDrawParts(canvas: Canvas) {
        val pitchRectangle = RectF(
            startX - canvas.width * 3 / 100f,
            startY - canvas.height * 2.5f / 100f,
            startX + canvas.width * 3 / 100f,
            startY + canvas.height * 15 / 100f
        )
        val pitchCircle = RectF(
            startX - canvas.width * 23 / 100f,
            startY - canvas.height * 25 / 100f,
            startX + canvas.width * 23 / 100f,
            startY + canvas.height * 25 / 100f
        )

        val middleCircle = RectF(
            startX - canvas.width * 1 / 100f,
            startY - canvas.height * 10 / 100f,
            startX + canvas.width * 1 / 100f,
            startY - canvas.height * 8 / 100f
        )

        val pWhite = Paint()
        pWhite.style = Paint.Style.STROKE
        pWhite.color = Color.WHITE

        val pBrown = Paint()
        pBrown.color = Color.parseColor("#E1C48A")

        val pYellow = Paint()
        pYellow.color = Color.parseColor("#ffBC00")

        canvas.drawRect(pitchRectangle, pBrown)
        canvas.drawOval(pitchCircle, pWhite)
        canvas.drawOval(middleCircle, pYellow)

        mPaint.strokeWidth = 2f

        // The spokes at 45° steps are the sector borders that part and highlightScoringPart use.
        angleData.clear()
        angleData.add(45.0)
        angleData.add(90.0)
        angleData.add(135.0)
        angleData.add(180.0)
        angleData.add(225.0)
        angleData.add(270.0)
        angleData.add(315.0)
        angleData.add(360.0)

        // Rebuilt on every frame with the full-radius end point of each spoke.
        partsDataList.clear()
        for (i in angleData.indices) {
            val model = RunWagonModel()
            val percentage: Int = (100.toFloat() * startX / 100).toInt()

            val endX = (startX + percentage * Math.cos(((angleData[i] - 90) * Math.PI) / 180.0)).toFloat()
            val endY = (startY + percentage * Math.sin(((angleData[i] - 90) * Math.PI) / 180.0)).toFloat()
            model.endX = endX
            model.endY = endY
            partsDataList.add(model)
            // Leaves the shared paint grey at width 2; onDraw resets the width, and each later
            // line sets its own colour.
            mPaint.color = Color.LTGRAY
            canvas.drawLine(startX, startY, endX, endY, mPaint)
        }

        var bitmap: Bitmap? = null
        // Decoded on every frame; the right-hand image wins if both flags are set.
        if (isRightBatsman) {
            bitmap = BitmapFactory.decodeResource(resources, R.drawable.ww_right_batsman)
        } else if (isLeftBatsman) {
            bitmap = BitmapFactory.decodeResource(resources, R.drawable.ww_left_batsman)
        }

        if (bitmap != null)
            canvas.drawBitmap(bitmap, startX - canvas.width * 2f / 100f, startY - canvas.height * 3.5f / 100f, null)
    }

    /**
     * A short line straight up from the centre, 9% of the height, coloured by the same run rules
     * as a live shot.
     */
    private fun drawWicketkeeperPos(canvas: Canvas) {
        mPaint.strokeWidth = 3f

        when {
            run == 0 -> mPaint.color = Color.parseColor("#ffffff")
            run == 1 -> mPaint.color = Color.parseColor("#00719c")
            run == 4 && isBoundary -> mPaint.color = Color.parseColor("#ad56a4")
            run == 6 && isBoundary -> mPaint.color = Color.parseColor("#e04b35")
            else -> mPaint.color = Color.parseColor("#e5b344")
        }

        canvas.drawLine(startX, startY, startX, startY - canvas.height * 9 / 100f, mPaint)
    }

    /**
     * Redraws the stored end point, coloured by the current run and isBoundary.
     */
    private fun drawEditModeLine(canvas: Canvas) {
        mPaint.strokeWidth = 3f

        when {
            run == 0 -> mPaint.color = Color.parseColor("#ffffff")
            run == 1 -> mPaint.color = Color.parseColor("#00719c")
            run == 4 && isBoundary -> mPaint.color = Color.parseColor("#ad56a4")
            run == 6 && isBoundary -> mPaint.color = Color.parseColor("#e04b35")
            else -> mPaint.color = Color.parseColor("#e5b344")
        }

        canvas.drawLine(startX, startY, endX, endY, mPaint)
    }

    /**
     * Converts a wheel angle and percentage to canvas x or y, with the radius truncated to whole
     * pixels. For example, with startX 200, 80% at 23° gives a radius of 160 and x = 200 +
     * 160·cos(−67°) ≈ 262.5; y is startY minus about 147.3.
     */
    fun getEndXY(percentage: Float, angle: Double, isX: Boolean): Float {
        val radius = (percentage * startX / 100).toInt()
        val radian = ((angle - 90) * Math.PI) / 180.0
        return if (isX) {
            (startX + radius * Math.cos(radian)).toFloat()
        } else {
            (startY + radius * Math.sin(radian)).toFloat()
        }
    }

    /**
     * color is a resource id resolved through ContextCompat, and typefaceName is an asset path. A
     * new Typeface is loaded on each call, which means once per label per frame. Text is centred
     * on the anchor and has a black drop shadow.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val typeface = Typeface.createFromAsset(context!!.assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(context, color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = fontSize
        paint.setShadowLayer(4f, 2f, 2f, Color.BLACK)
        return paint
    }
}
