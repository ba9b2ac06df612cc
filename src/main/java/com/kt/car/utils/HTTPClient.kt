package com.kt.car.utils

import android.content.Context
import com.kt.car.App
import com.kt.car.mode.IDCardVerifyRequest
import com.kt.car.network.NetClient
import com.valmeza.livingdetection.bean.EsLivingDetectResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Blocking calls to the ID-card OCR and face-auth services, which take the app code and answer
 * JSON text that the callers parse; null when a call fails. Run them off the main thread.
 */
class HTTPClient(context: Context) {

    fun IDCardInit(base64Jpeg: String): String? =
        post("ocr/idcard", IDCardVerifyRequest(base64Jpeg))

    fun authInit(initData: String?, name: String, idCard: String): String? =
        post("face/authInit", mapOf("initData" to initData, "name" to name, "idCard" to idCard))

    fun auth(result: EsLivingDetectResult): String? = post("face/auth", result)

    private fun post(path: String, body: Any): String? {
        val request = Request.Builder()
            .url(NetClient.BASE_URL + path)
            .header("Authorization", "APPCODE " + App.APPCODE)
            .post(GsonUtils.parseToStr(body).toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull()))
            .build()
        return try {
            NetClient.okHttpClient.newCall(request).execute().use { if (it.isSuccessful) it.body?.string() else null }
        } catch (e: Exception) {
            null
        }
    }
}
