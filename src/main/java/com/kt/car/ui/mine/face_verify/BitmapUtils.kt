package com.kt.car.ui.mine.face_verify

import com.kt.car.App
import java.io.File

object BitmapUtils {
    /**
     * Writes the camera's JPEG bytes to a new file in the app's dir folder, then reports its path
     * and how long the write took in ms; onFail runs when the write fails.
     */
    fun savePic(
        data: ByteArray,
        dir: String,
        isFront: Boolean,
        onSuccess: (path: String, time: Long) -> Unit,
        onFail: () -> Unit
    ) {
        val start = System.currentTimeMillis()
        try {
            val folder = File(App.appContext?.getExternalFilesDir(null), dir)
            folder.mkdirs()
            val file = File(folder, "${if (isFront) "front" else "back"}_$start.jpg")
            file.writeBytes(data)
            onSuccess(file.absolutePath, System.currentTimeMillis() - start)
        } catch (e: Exception) {
            onFail()
        }
    }
}
