/*
 * WeChat opens this activity with its replies. Each Intent, from onCreate or onNewIntent, goes to
 * handleIntent, which calls onReq or onResp. Both finish the activity, so it never stays on
 * screen.
 */
package com.kt.car.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.kt.car.ui.login.LoginFragment
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat's callback: a successful SendAuth answer hands its code to the login dialog.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Set in onCreate before the first handleIntent; onNewIntent relies on that order.
     */
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent current for the newly delivered Intent.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        // Only a successful SendAuth answer posts its code. Cancelled or denied answers, and other
        // response types, just close the activity.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            LoginFragment.weChatCode.postValue(resp.code)
        }
        finish()
    }
}
