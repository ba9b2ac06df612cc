package com.kt.car.utils

import com.google.gson.Gson
import com.kt.car.App
import java.lang.reflect.Type

object GsonUtils {
    private val gson = Gson()

    fun parseToStr(any: Any): String = gson.toJson(any)

    /**
     * Parses a JSON file of the app's assets; null when the file can't be read.
     */
    fun <T> parseAssets(fileName: String, type: Type): T? {
        return try {
            App.appContext?.assets?.open(fileName)?.reader()?.use { gson.fromJson<T>(it, type) }
        } catch (e: Exception) {
            null
        }
    }
}
