/*
 * Bottom sheet for choosing a payment method and paying a shown amount. Construction inflates the
 * layout and registers the app with the WeChat SDK, and it also listens for the WeChat refresh
 * broadcast to register again. Callers set the pay button listener and call show with the amount.
 * On click they check isWxPayType and pass PayInfo to wxPay, which uses the api created during
 * construction.
 */
package com.kt.car.ui.order

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kt.car.R
import com.kt.car.databinding.DialogPayBinding
import com.kt.car.mode.PayInfo
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class PayDialog(context: Context):BottomSheetDialog(context) {
    private lateinit var payBinding: DialogPayBinding
    private lateinit var api: IWXAPI

    init {
        // This runs in init, so payBinding exists before any setter or show call.
        payBinding = DialogPayBinding.inflate(layoutInflater)
        setContentView(payBinding.root)
        regToWx()
    }
    /**
     * Sets the amount label, then shows the sheet; "88" reads "88元". Calling plain show() leaves
     * the label unset.
     */
    fun show(money:String){
        payBinding.dialogPayMoney.text = money+"元"
        super.show()
    }
    fun setOnPayClickListener(clickListener:View.OnClickListener){
        payBinding.payDialogBtn.setOnClickListener(clickListener)
    }
    private fun regToWx() { // 通过WXAPIFactory工厂获取IWXApI的实例
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true)
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WX_APP_ID")

        // 动态监听微信启动广播进行注册到微信
        context.registerReceiver(object : BroadcastReceiver() {
            // Runs when the broadcast matching the filter below arrives, and registers the app
            // again.
            override fun onReceive(context: Context, intent: Intent) { // 将该app注册到微信
                api.registerApp("YOUR_WX_APP_ID")
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }
    /**
     * True only when the WeChat radio button is checked; with no selection it returns false.
     */
    fun isWxPayType():Boolean{
        return payBinding.payDialogRadioGroup.checkedRadioButtonId == R.id.dialog_we_chat_pay
    }
    /**
     * Copies each PayInfo field into a PayReq under the same app id used at registration and hands
     * it to the SDK; no result comes back here.
     */
    fun wxPay(payInfo: PayInfo){
        val request: PayReq = PayReq()
        request.appId = "YOUR_WX_APP_ID"
        request.partnerId = payInfo.partnerId
        request.prepayId = payInfo.prepayId
        request.packageValue = payInfo.packageValue
        request.nonceStr = payInfo.nonceStr
        request.timeStamp = payInfo.timeStamp
        request.sign = payInfo.sign
        api.sendReq(request)
    }
}
