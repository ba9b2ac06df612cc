package com.kt.car.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.kt.car.App

object ToastUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Callable from any thread: the toast is shown on the main thread.
     */
    fun showLong(message: String?) {
        val context = App.appContext ?: return
        mainHandler.post { Toast.makeText(context, message, Toast.LENGTH_LONG).show() }
    }
}
