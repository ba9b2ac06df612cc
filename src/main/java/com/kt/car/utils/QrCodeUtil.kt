/*
 * Renders text as a QR bitmap with ZXing by copying the encoder's bit matrix, module by module,
 * into an ARGB pixel array.
 */
package com.kt.car.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

object QrCodeUtil {
    /**
     * A black-on-white QR code of content, size × size pixels; null when it can't be encoded.
     */
    fun createQRImage(content: String, size: Int = 400): Bitmap? {
        return try {
            // A margin of 1 gives a one-module quiet zone, and UTF-8 lets non-ASCII text such as
            // Chinese be encoded.
            val hints = mapOf(EncodeHintType.CHARACTER_SET to "utf-8", EncodeHintType.MARGIN to 1)
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
            // Pixels are row-major: index i is column i % size and row i / size. For example, with
            // size 400, i = 401 is x 1, y 1.
            val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
            Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
        } catch (e: Exception) {
            null
        }
    }
}
