/*
 * Splash entry; url and name can be reassigned after construction, image cannot.
 */
package com.kt.car.mode

data class SplashInfo(val image: String?,var url: String?, var name: String?)
