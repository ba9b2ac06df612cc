/*
 * Wraps a request bean in an envelope that holds device details, a timestamp, the AES-encrypted
 * JSON of the bean and an MD5 of that same unencrypted JSON, then turns the envelope into a JSON
 * request body.
 */
package com.kt.car.mode

import android.os.Build
import com.kt.car.utils.EncryptUtils
import com.kt.car.utils.GsonUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class BaseRequest<T>(requestBean: T?) {
    private val timestamp = System.currentTimeMillis()
    private val type = Build.BRAND + " " + Build.MODEL
    private val os = Build.VERSION.RELEASE
    private val version = "1.1.9"
    private var json = ""
    private var signature = ""

    init {
        val requestJson = requestBean?.let { GsonUtils.parseToStr(it) } ?: "{}" //若结构体为null，则用"{}"代替
        json = EncryptUtils.AESEncrypt(requestJson)
        // The MD5 is taken from the unencrypted JSON, not from the encrypted text.
        signature = EncryptUtils.MD5Encrypt(requestJson)
    }

    private fun toJson(): String {
        // Gson serializes this object's own fields, so timestamp, type, os, version, json and
        // signature become the body's keys.
        return GsonUtils.parseToStr(this)
    }

    fun toRequestBody(): RequestBody? {
        return toJson().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
    }

}
