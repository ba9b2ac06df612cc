package com.kt.car.network

/**
 * A reply whose code is not 200; the message is the server's msg.
 */
class ServiceErrorException(message: String?) : Exception(message)
