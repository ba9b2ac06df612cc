/*
 * Sends the user to the market page for com.kt.car, and toasts instead when no app can open
 * market: links.
 */
package com.kt.car.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object VersionUtils {
    /**
     * Opens the app's page in the phone's app market.
     */
    fun startUpdateMarket(context: Context) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.kt.car"))
            // NEW_TASK lets a non-activity Context, such as the application, start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            // startActivity throws when no installed app handles market: URIs.
            ToastUtils.showLong("未找到应用市场")
        }
    }
}
