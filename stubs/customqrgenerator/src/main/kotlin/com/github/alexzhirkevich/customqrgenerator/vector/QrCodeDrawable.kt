/* Stand-in for custom-qr-generator (com.github.alexzhirkevich.customqrgenerator): a styled QR code drawable; the encoding is handed to the ZXing core. */
package com.github.alexzhirkevich.customqrgenerator.vector

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoShape
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder

/**
 * Draws the code square in its bounds with a two-module quiet zone: dark modules, the three finder
 * patterns as a frame around a ball, and the logo, if any, in the middle on a cleared area. With a
 * logo the code uses the highest error correction, so the covered modules can be lost.
 */
class QrCodeDrawable(data: QrData, private val options: QrVectorOptions = QrVectorOptions.Builder().build()) : Drawable() {
    private val matrix = Encoder.encode(
        data.encode(),
        if (options.logo != null) ErrorCorrectionLevel.H else ErrorCorrectionLevel.M,
        mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"),
    ).matrix
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var drawAlpha = 255

    private fun fill(color: Int) {
        paint.color = color
        paint.alpha = Color.alpha(color) * drawAlpha / 255
    }

    override fun draw(canvas: Canvas) {
        val modules = matrix.width
        val size = minOf(bounds.width(), bounds.height()).toFloat()
        val cell = size / (modules + 2 * QUIET_ZONE)
        val left = bounds.left + (bounds.width() - size) / 2 + QUIET_ZONE * cell
        val top = bounds.top + (bounds.height() - size) / 2 + QUIET_ZONE * cell
        val colors = options.colors
        val shapes = options.shapes

        fill(colors.light.color)
        canvas.drawRect(bounds.left.toFloat(), bounds.top.toFloat(), bounds.left + size, bounds.top + size, paint)

        val logo = options.logo
        val logoSize = modules * cell * LOGO_SIZE
        val clearSize = logoSize * (1 + (logo?.padding?.value ?: 0f))
        val centre = modules * cell / 2
        fill(colors.dark.color)
        for (y in 0 until modules) {
            for (x in 0 until modules) {
                if (matrix.get(x, y).toInt() != 1 || inFinder(x, y, modules)) continue
                val cx = (x + 0.5f) * cell
                val cy = (y + 0.5f) * cell
                if (logo != null && Math.abs(cx - centre) < clearSize / 2 && Math.abs(cy - centre) < clearSize / 2) continue
                roundRect(canvas, left + x * cell, top + y * cell, cell, shapes.darkPixel.corner)
            }
        }

        for ((fx, fy) in listOf(0 to 0, modules - FINDER to 0, 0 to modules - FINDER)) {
            val x = left + fx * cell
            val y = top + fy * cell
            val outer = FINDER * cell
            val inner = (FINDER - 2) * cell
            val frame = Path().apply {
                fillType = Path.FillType.EVEN_ODD
                addRoundRect(RectF(x, y, x + outer, y + outer), outer * shapes.frame.corner, outer * shapes.frame.corner, Path.Direction.CW)
                addRoundRect(RectF(x + cell, y + cell, x + cell + inner, y + cell + inner), inner * shapes.frame.corner, inner * shapes.frame.corner, Path.Direction.CW)
            }
            fill(colors.frame.color)
            canvas.drawPath(frame, paint)
            fill(colors.ball.color)
            roundRect(canvas, x + 2 * cell, y + 2 * cell, 3 * cell, shapes.ball.corner)
        }

        logo?.drawable?.let { drawable ->
            val logoLeft = left + centre - logoSize / 2
            val logoTop = top + centre - logoSize / 2
            canvas.save()
            if (logo.shape == QrVectorLogoShape.Circle) {
                canvas.clipPath(Path().apply { addCircle(left + centre, top + centre, logoSize / 2, Path.Direction.CW) })
            }
            drawable.setBounds(logoLeft.toInt(), logoTop.toInt(), (logoLeft + logoSize).toInt(), (logoTop + logoSize).toInt())
            drawable.draw(canvas)
            canvas.restore()
        }
    }

    private fun roundRect(canvas: Canvas, x: Float, y: Float, side: Float, corner: Float) {
        val radius = side * corner
        canvas.drawRoundRect(x, y, x + side, y + side, radius, radius, paint)
    }

    private fun inFinder(x: Int, y: Int, modules: Int) =
        (x < FINDER && y < FINDER) || (x >= modules - FINDER && y < FINDER) || (x < FINDER && y >= modules - FINDER)

    override fun setAlpha(alpha: Int) {
        drawAlpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    private companion object {
        const val QUIET_ZONE = 2
        const val FINDER = 7
        const val LOGO_SIZE = 0.2f
    }
}
