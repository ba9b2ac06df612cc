/*
 * Helpers for WeChat share requests: a time-stamped transaction id, and a bitmap's PNG bytes.
 */
package com.kt.car.utils

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

object WeChatShareUtils {
    /**
     * A unique transaction id for a WeChat request, e.g. "webpage1700000000000".
     */
    fun buildTransaction(type: String?): String = (type ?: "") + System.currentTimeMillis()

    fun bmpToByteArray(bitmap: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        // PNG is lossless, so quality 100 has no effect. Recycling comes after compress so the
        // pixels are still valid while they are written.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bitmap.recycle()
        }
        return output.toByteArray()
    }
}
