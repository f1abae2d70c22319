/* Stand-in for custom-qr-generator (com.github.alexzhirkevich.customqrgenerator): a styled QR code drawable; the encoding is handed to the ZXing core. */
package com.github.alexzhirkevich.customqrgenerator.vector

import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogo
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorShapes

/**
 * Unlike the library, whose options also take padding, a background and an error correction level,
 * this stub keeps only a logo, colours and shapes.
 */
class QrVectorOptions private constructor(
    val logo: QrVectorLogo?,
    val colors: QrVectorColors,
    val shapes: QrVectorShapes,
) {
    class Builder {
        private var logo: QrVectorLogo? = null
        private var colors = QrVectorColors()
        private var shapes = QrVectorShapes()

        fun setLogo(logo: QrVectorLogo?) = apply { this.logo = logo }

        fun setColors(colors: QrVectorColors) = apply { this.colors = colors }

        fun setShapes(shapes: QrVectorShapes) = apply { this.shapes = shapes }

        fun build() = QrVectorOptions(logo, colors, shapes)
    }
}
