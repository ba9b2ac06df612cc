/*
 * Thin wrapper over the default MMKV instance. initMMKV must run before any other call, because
 * every getter and setter goes through MMKV.defaultMMKV().
 */
package com.kt.car.utils

import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * Key-value storage of the login state and cached profile. Unset values read as null, 0 and false.
 */
object MMKVUtils {
    /**
     * The instance is looked up on each access rather than held, so nothing touches MMKV before
     * initialization.
     */
    private val kv: MMKV
        get() = MMKV.defaultMMKV()

    fun initMMKV(context: Context) {
        MMKV.initialize(context)
    }

    fun getStr(key: String): String? = kv.decodeString(key, null)

    fun saveStr(key: String, value: String?) {
        kv.encode(key, value)
    }

    fun getInt(key: String): Int = kv.decodeInt(key, 0)

    fun saveInt(key: String, value: Int) {
        kv.encode(key, value)
    }

    fun getBoolean(key: String): Boolean = kv.decodeBool(key, false)

    fun saveBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    fun saveDouble(key: String, value: Double) {
        kv.encode(key, value)
    }

    fun removeData(key: String) {
        kv.removeValueForKey(key)
    }
}
