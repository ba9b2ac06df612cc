package com.kt.car.network

import com.kt.car.utils.ToastUtils
import java.io.IOException

object NetErrorHandler {
    /**
     * Shows the server's message, or a plain network message for connection failures.
     */
    fun errorHandle(e: Exception) {
        if (e is IOException) {
            ToastUtils.showLong("网络连接失败，请稍后重试")
        } else {
            ToastUtils.showLong(e.message ?: "请求失败")
        }
    }
}
