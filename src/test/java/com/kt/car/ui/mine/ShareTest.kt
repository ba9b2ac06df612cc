/*
 * Tests the referral screens against the stub server: the earnings page with its paged list of
 * invitees and withdrawal, the share dialog's WeChat targets, and the poster with its QR code,
 * gallery save and image share. Invitees are created over plain HTTP through the server's share
 * form, and a fake WeChat package signed with the SDK's own constant lets the SDK start WeChat
 * activities. sentToWeChat consumes each such start and parses it back into the SDK's request so
 * its scene and payload can be checked.
 */
package com.kt.car.ui.mine

import android.content.ContentUris
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.kt.car.R
import com.kt.car.StubServerTest
import com.kt.car.network.NetClient
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL

class ShareTest : StubServerTest() {

    /**
     * The ShareActivity is built from the intent produced by tapping the distribution row on the
     * Mine tab for this user.
     */
    private fun openShare(userId: String): ShareActivity =
        Robolectric.buildActivity(ShareActivity::class.java, tapOnMineTab(userId, R.id.mine_distribution_money)).setup().get()

    /** A friend leaves a phone on the user's share page (the landing page's form). */
    private fun invite(userId: String, phone: String) {
        // Posts the form body inviter=…&phone=… to the server's share path; check throws
        // IllegalStateException on any status other than 200.
        val http = URL(server.url() + "share").openConnection() as HttpURLConnection
        http.doOutput = true
        http.outputStream.use { it.write("inviter=$userId&phone=$phone".toByteArray()) }
        check(http.responseCode == 200)
    }

    /** Stands in an installed WeChat (its package with the signature the SDK checks for); answers the app. */
    private fun installWeChat() = RuntimeEnvironment.getApplication().also { app ->
        val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
            .getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(signature))
        })
    }

    private fun sentToWeChat(): SendMessageToWX.Req {
        // Consumes the next activity the application started and requires it to be in WeChat's
        // package before parsing its extras.
        val sent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.tencent.mm", sent.component!!.packageName)
        return SendMessageToWX.Req(sent.extras)
    }

    @Test
    fun shareEarningsShowTheBonusWithdrawItAndListEveryLoadedPageOfInvitees() {
        val userId = login("13960000001")
        // Twenty-one invites with phones 13961000000 to 13961000020, from %04d applied to 0
        // through 20.
        repeat(21) { invite(userId, "1396100%04d".format(it)) }
        val share = openShare(userId)
        assertEquals("50", share.findViewById<TextView>(R.id.share_money).text)
        val list = share.findViewById<RecyclerView>(R.id.share_history_list)
        // The first page holds 20 invitees, newest first, so the top row is 13961000020.
        waitUntil { list.adapter?.itemCount == 20 }
        assertEquals("13961000020", list.getChildAt(0).findViewById<TextView>(R.id.share_history_phone).text)
        val refresh = share.findViewById<SmartRefreshLayout>(R.id.share_history_refresh_layout)
        // autoLoadMore returns false when it cannot start a load yet, so it is retried until it
        // starts one.
        waitUntil { refresh.autoLoadMore() }
        // The second page adds the single remaining invitee, the oldest, 13961000000, at index 20.
        waitUntil { list.adapter?.itemCount == 21 }
        assertEquals("13961000000", (list.adapter as ShareListAdapter).data[20].sharePhone)
        // The short last page ends load-more.
        val footer = refresh.refreshFooter!!.view.findViewById<TextView>(R.id.srl_classics_title)
        waitUntil { footer.text == share.getString(R.string.srl_footer_nothing) }

        share.findViewById<View>(R.id.share_withdraw_money).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "提现申请已提交" }
        synchronized(server) {
            val withdrawal = server.withdrawals.last()
            // The withdrawal is recorded for this user with type "3", amount 50.0 and status 1,
            // and the user's bonus drops to 0.
            assertEquals(listOf(userId, "3", "50.0", 1), listOf(withdrawal.userId, withdrawal.type, withdrawal.amount, withdrawal.status))
            assertEquals(0.0, server.users[userId]!!.bonus_amount!!, 0.0)
        }
    }

    @Test
    fun shareDialogSendsTheSharePageToWeChatChatAndMomentsAndOpensThePoster() {
        val userId = login("13960000002")
        val app = installWeChat()
        openShare(userId).findViewById<View>(R.id.share_to_share).performClick()
        val dialog = ShadowDialog.getLatestDialog() as ShareDialog
        // The chat button sends with WXSceneSession and the moments button with WXSceneTimeline;
        // both send a web page whose URL is this user's share URL.
        for ((button, scene) in listOf(R.id.share_to_we_chat to SendMessageToWX.Req.WXSceneSession,
                R.id.share_to_we_chat_moment to SendMessageToWX.Req.WXSceneTimeline)) {
            dialog.findViewById<View>(button)!!.performClick()
            val req = sentToWeChat()
            assertEquals(scene, req.scene)
            assertEquals(NetClient.getShareUrl(userId), (req.message.mediaObject as WXWebpageObject).webpageUrl)
        }
        dialog.findViewById<View>(R.id.share_to_picture)!!.performClick()
        assertEquals(PictureShareActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun posterShowsPhoneAndQrOfTheSharePageSavesToTheGalleryAndGoesToWeChatAsAnImage() {
        val userId = login("13960000003")
        installWeChat()
        val poster = Robolectric.buildActivity(PictureShareActivity::class.java).setup().get()
        // Both the picture and the header are loaded before the screen is checked.
        waitUntil { listOf(R.id.picture_share_img, R.id.picture_share_header).all { poster.findViewById<ImageView>(it).drawable != null } }
        assertEquals("139****0003", poster.findViewById<TextView>(R.id.picture_share_number).text)
        val qr = (poster.findViewById<ImageView>(R.id.picture_share_qr_code).drawable as BitmapDrawable).bitmap
        // The QR bitmap must decode to this user's share URL.
        assertEquals(NetClient.getShareUrl(userId), decodeQr(qr))

        val resolver = shadowOf(poster.contentResolver)
        val gallery = ByteArrayOutputStream()
        // Collects whatever is written to the URI the shadow resolver returns for its first image
        // insert.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery)
        poster.findViewById<View>(R.id.picture_share_to_save_local).performClick()
        val values = resolver.insertStatements.single().contentValues
        assertEquals("DCIM/picture", values.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        assertEquals("image/jpeg", values.getAsString(MediaStore.Images.Media.MIME_TYPE))
        // The saved bytes start with FF D8, the JPEG start-of-image marker.
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), gallery.toByteArray().take(2))

        poster.findViewById<View>(R.id.picture_share_to_we_chat_moment).performClick()
        val req = sentToWeChat()
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene)
        // Sharing the poster to moments sends an image object that carries a file path.
        assertNotNull((req.message.mediaObject as WXImageObject).imagePath)
    }

    /**
     * Copies the bitmap's ARGB pixels into a luminance source and binarizes it for QRCodeReader;
     * decode throws if no QR code is found.
     */
    private fun decodeQr(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }
}
