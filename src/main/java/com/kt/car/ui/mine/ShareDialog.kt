/*
 * Bottom sheet that offers three ways to share: a WeChat chat, WeChat Moments, or a picture
 * screen. onCreate first makes the sheet span the full width, then creates and registers one
 * WeChat API object that both WeChat handlers use. Each WeChat click builds a fresh webpage
 * message. Its link comes from the user id stored in MMKV and its thumbnail from the launcher
 * icon. Apart from the target scene, the two messages differ only in their description text. The
 * third option starts PictureShareActivity.
 */
package com.kt.car.ui.mine

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.WindowManager
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kt.car.App
import com.kt.car.R
import com.kt.car.network.NetClient
import com.kt.car.utils.MMKVUtils
import com.kt.car.utils.WeChatShareUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import android.os.Bundle

class ShareDialog(context: Context): BottomSheetDialog(context, R.style.BottomSheetDialog)  {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removing the decor view's padding, together with the MATCH_PARENT width set below, lets
        // the sheet reach both screen edges.
        window?.decorView?.setPadding(0,0,0,0)
        setContentView(R.layout.dialog_share_options)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT)
        // The same app id string goes to createWXAPI and registerApp, and registration happens
        // here before any click can call sendReq.
        val iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true) // 初始化一个WXAPI对象
        iwxapi.registerApp("YOUR_WECHAT_APP_ID")
        findViewById<TextView>(R.id.share_to_we_chat)?.setOnClickListener {
            val webpage = WXWebpageObject()
            // The link is built on each click, so it uses whatever user id is stored at that
            // moment.
            webpage.webpageUrl = NetClient.getShareUrl(MMKVUtils.getStr("user_id"))
            val msg = WXMediaMessage(webpage)
            msg.title = "示例车行-豪车租赁 "
            msg.description = "我正在使用#示例车行#，可以方便预定车辆，劳斯莱斯、宾利、法拉利、兰博基尼各种豪车应有尽有，快来跟我一起有福同享吧！"
            val bmp = BitmapFactory.decodeResource(App.appContext?.resources, R.mipmap.ic_launcher)
            msg.thumbData = WeChatShareUtils.bmpToByteArray(bmp,true)
            val req = SendMessageToWX.Req()
            // The transaction tag built by WeChatShareUtils is what identifies this request when a
            // response comes back.
            req.transaction = WeChatShareUtils.buildTransaction("webpage")
            req.message = msg
            // WXSceneSession sends the link to a chosen chat.
            req.scene = SendMessageToWX.Req.WXSceneSession
            iwxapi.sendReq(req)
        }
        findViewById<TextView>(R.id.share_to_we_chat_moment)?.setOnClickListener {
            val webpage = WXWebpageObject()
            webpage.webpageUrl = NetClient.getShareUrl(MMKVUtils.getStr("user_id"))
            val msg = WXMediaMessage(webpage)
            msg.title = "示例车行-豪车租赁 "
            msg.description = "我正在使用#示例车行#，可以方便预定车辆，劳斯莱斯、宾利、法拉利、兰博基尼各种豪车应有尽有，快来跟我一起有福同享吧"
            val bmp = BitmapFactory.decodeResource(App.appContext?.resources, R.mipmap.ic_launcher)
            msg.thumbData = WeChatShareUtils.bmpToByteArray(bmp,true)
            val req = SendMessageToWX.Req()
            req.transaction = WeChatShareUtils.buildTransaction("webpage")
            req.message = msg
            // WXSceneTimeline posts the link to Moments instead of a chat.
            req.scene = SendMessageToWX.Req.WXSceneTimeline
            iwxapi.sendReq(req)
        }
        findViewById<TextView>(R.id.share_to_picture)?.setOnClickListener {
            val intent = Intent(context, PictureShareActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the context given to the
            // dialog is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
