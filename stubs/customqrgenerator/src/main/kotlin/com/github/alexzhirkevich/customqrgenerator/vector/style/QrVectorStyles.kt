/* Stand-in for custom-qr-generator (com.github.alexzhirkevich.customqrgenerator): a styled QR code drawable; the encoding is handed to the ZXing core. */
package com.github.alexzhirkevich.customqrgenerator.vector.style

import android.graphics.Color
import android.graphics.drawable.Drawable

sealed class QrVectorColor {
    abstract val color: Int

    class Solid(override val color: Int) : QrVectorColor()
}

/** ball and frame (the finder patterns) take the dark colour unless given. */
class QrVectorColors(
    val dark: QrVectorColor = QrVectorColor.Solid(Color.BLACK),
    val light: QrVectorColor = QrVectorColor.Solid(Color.WHITE),
    val ball: QrVectorColor = dark,
    val frame: QrVectorColor = dark,
)

/** corner: the corner radius as a share of the shape's size; 0.5 makes a circle. */
sealed class QrVectorPixelShape(val corner: Float) {
    class RoundCorners(corner: Float) : QrVectorPixelShape(corner)
}

sealed class QrVectorBallShape(val corner: Float) {
    class RoundCorners(corner: Float) : QrVectorBallShape(corner)
}

sealed class QrVectorFrameShape(val corner: Float) {
    class RoundCorners(corner: Float) : QrVectorFrameShape(corner)
}

class QrVectorShapes(
    val darkPixel: QrVectorPixelShape = QrVectorPixelShape.RoundCorners(0f),
    val ball: QrVectorBallShape = QrVectorBallShape.RoundCorners(0f),
    val frame: QrVectorFrameShape = QrVectorFrameShape.RoundCorners(0f),
)

/** value: the clear space around the logo, as a share of the logo's size. */
sealed class QrVectorLogoPadding(val value: Float) {
    class Natural(value: Float) : QrVectorLogoPadding(value)
}

sealed class QrVectorLogoShape {
    object Circle : QrVectorLogoShape()
}

class QrVectorLogo(
    val drawable: Drawable?,
    val padding: QrVectorLogoPadding,
    val shape: QrVectorLogoShape,
)
