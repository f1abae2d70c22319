/*
 * Draws one line of text bent along a circle, centred on a chosen angle. The attributes read at
 * construction set the radius, angle, text size, colour and font. onMeasure derives a padding
 * offset from the text size and sizes the view as a square. onLayout copies the style into the
 * Paint, and onDraw builds a half-circle path and draws the text along it. The colour, size and
 * font setters request a layout so onLayout refreshes the Paint before the next draw, while the
 * text and angle only invalidate.
 */
package com.norvirex.android.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.norvirex.android.R

class TextArc @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Padding around the circle, recomputed in onMeasure as 1.12 × text size. It leaves room for
     * glyphs that stand off the arc.
     */
    private var offset = 0
    private val rect = RectF()
    private val path = Path()
    /**
     * Radius in pixels. The setter requests a layout because the measured size depends on it. A
     * value of zero or less measures the view as 0×0.
     */
    var radius = 362
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }
    /**
     * Angle in degrees, using Android's arc convention (0 is three o'clock and positive runs
     * clockwise), so -90 is the top. A negative value draws clockwise; zero or a positive value
     * draws counterclockwise.
     */
    var centerAngle = -90
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Default is 16dp converted to pixels.
     */
    private var textSize = (resources.displayMetrics.density * 16).toInt()
    private var text = ""
    private var textColor = Color.WHITE
    private val paintText = Paint(Paint.ANTI_ALIAS_FLAG)
    private var fontFamily: Typeface? = null

    init {
        val attrs = context.obtainStyledAttributes(attrs, R.styleable.TextArc)
        radius = attrs.getDimensionPixelSize(R.styleable.TextArc_tArc_radius, radius)
        centerAngle = attrs.getInteger(R.styleable.TextArc_tArc_center_angle, centerAngle)
        textSize = attrs.getDimensionPixelSize(R.styleable.TextArc_tArc_text_size, textSize)
        text = attrs.getString(R.styleable.TextArc_tArc_text) ?: ""
        textColor = attrs.getColor(R.styleable.TextArc_tArc_text_color, Color.WHITE)
        // -1 means no font attribute was given. A null typeface leaves the Paint's default font.
        fontFamily = attrs.getResourceId(R.styleable.TextArc_tArc_font_family, -1).let {
            if (it != -1) {
                ResourcesCompat.getFont(context, it)
            } else {
                null
            }
        }
        attrs.recycle()
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: a textSize of 48 gives 53.76, which truncates to an offset of 53.
        offset = (textSize * 1.12f).toInt()
        updateSize()
    }

    /**
     * Ignores the measure specs and sets both sides to 2 × (offset + radius). With a radius of 362
     * and an offset of 53, each side is 830.
     */
    private fun updateSize() {
        setMeasuredDimension(
            if (radius > 0) {
                offset * 2 + radius * 2
            } else {
                0
            },
            if (radius > 0) {
                offset * 2 + radius * 2
            } else {
                0
            }
        )
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

        // Paint is set up here, not in the setters; those request a layout pass so colour, size
        // and font changes reach it.
        paintText.color = textColor
        paintText.typeface = fontFamily
        paintText.textSize = textSize.toFloat()
        paintText.letterSpacing = 0.1f

        super.onLayout(changed, left, top, right, bottom)
    }

    public override fun onDraw(canvas: Canvas) {
        val textWidth = paintText.measureText(text)
        // Converts the text's width into degrees of arc: width ÷ circumference × 360. A width of
        // 200 at radius 362 (circumference ≈ 2274.5) gives a sweep of about 31.7°.
        val sweepAngle = textWidth * 360 / (2.0 * Math.PI * radius).toFloat()
        // drawTextOnPath starts the text at the path's start, so the start is shifted by half the
        // sweep to centre the text on centerAngle. The shift is backward on clockwise paths and
        // forward on counterclockwise ones. For example, -90 with a sweep of 31.7 starts at about
        // -105.85.
        val startAngle: Float = if (centerAngle < 0) {
            centerAngle - sweepAngle / 2
        } else {
            centerAngle + sweepAngle / 2
        }

        // The circle's bounding box, inset by offset on the top and left.
        rect.left = offset.toFloat()
        rect.top = offset.toFloat()
        rect.right = (offset + radius * 2).toFloat()
        rect.bottom = (offset + radius * 2).toFloat()

        // Cleared on each draw so arcs don't accumulate across frames.
        path.reset()
        if (centerAngle < 0) {
            path.addArc(rect, startAngle, 180f)
        } else {
            path.addArc(rect, startAngle, -180f)
        }

        canvas.drawTextOnPath(text, path, 0f, 0f, paintText)
    }

    fun setText(text: String?) {
        this.text = text ?: ""
        invalidate()
    }


    fun setTextColor(textColor: Int) {
        this.textColor = textColor
        requestLayout()
        invalidate()
    }

    fun setTextSize(textSize: Int) {
        this.textSize = textSize.toFloat().toInt()
        requestLayout()
        invalidate()
    }

    fun setFontFamily(fontFamily: Typeface?) {
        this.fontFamily = fontFamily
        requestLayout()
        invalidate()
    }
}
