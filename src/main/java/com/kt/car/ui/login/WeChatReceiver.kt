package com.kt.car.ui.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * Registers the app with WeChat again when WeChat announces itself (it was started or updated).
 */
class WeChatReceiver(private val api: IWXAPI) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        api.registerApp("YOUR_WECHAT_APP_ID")
    }
}
