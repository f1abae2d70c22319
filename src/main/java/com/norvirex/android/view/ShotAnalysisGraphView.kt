package com.norvirex.android.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ShotType
import kotlin.math.min

/**
 * Pie of a batter's shots on one side of the wicket: one slice per shot, sized by the runs it
 * brought. startCustomAnimation sweeps the slices in from the top.
 */
class ShotAnalysisGraphView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** The slices drawn; updateAllSlices replaces them. */
    val slices = Slices()

    private var sweep = 1f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds = RectF()
    private val colours = intArrayOf(
        ContextCompat.getColor(context, R.color.color_1),
        ContextCompat.getColor(context, R.color.color_2),
        ContextCompat.getColor(context, R.color.color_3),
        ContextCompat.getColor(context, R.color.color_6),
        ContextCompat.getColor(context, R.color.color_11),
        ContextCompat.getColor(context, R.color.color_13)
    )

    inner class Slices {
        internal val shots = ArrayList<ShotType>()

        fun updateAllSlices(list: ArrayList<ShotType>) {
            shots.clear()
            shots.addAll(list)
            invalidate()
        }
    }

    /** Draws the slices growing from nothing to their full angles. */
    fun startCustomAnimation() {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 700
            addUpdateListener {
                sweep = it.animatedValue as Float
                invalidate()
            }
        }.start()
    }

    /** Square unless the layout fixes the height: as tall as it is wide. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(measuredWidth, measuredWidth)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = slices.shots.sumOf { it.runs }
        if (total <= 0) return
        val size = min(width, height).toFloat()
        bounds.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        var start = -90f
        slices.shots.forEachIndexed { index, shot ->
            val angle = 360f * shot.runs / total * sweep
            paint.color = colours[index % colours.size]
            canvas.drawArc(bounds, start, angle, true, paint)
            start += angle
        }
    }
}
