/*
 * Wraps a payload of type T with timestamp, code and message, all mutable.
 */
package com.kt.car.mode

data class NetResponse<T> (var timeStamp: Long, var code: Int, var msg : String, var data : T )
