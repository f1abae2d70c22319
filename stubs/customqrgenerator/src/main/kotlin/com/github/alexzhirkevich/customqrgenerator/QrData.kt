/* Stand-in for custom-qr-generator (com.github.alexzhirkevich.customqrgenerator): a styled QR code drawable; the encoding is handed to the ZXing core. */
package com.github.alexzhirkevich.customqrgenerator

/** What a QR code holds. */
interface QrData {
    fun encode(): String

    class Url(val url: String) : QrData {
        override fun encode() = url
    }
}
