/*
 * Robolectric tests of real-name verification and of the liveness detector's screen, run against
 * the stub server. fillAndSubmit drives the form through the picker and permission helpers and
 * returns the picture bytes it answered. faceScreen waits for the app to start FaceAuthActivity
 * and sets it up so detection runs. Tests seed or clear server state under its lock and check the
 * server's records, toasts, started activities and the stored auth flag. The last test drives the
 * detection manager directly and records one result per run.
 */
package com.kt.car.ui.verified

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.kt.car.R
import com.kt.car.StubServerTest
import com.kt.car.ui.contract.OrderSuccessActivity
import com.kt.car.ui.main.MainActivity
import com.kt.car.ui.mine.face_verify.IDCardVerifyActivity
import com.kt.car.utils.MMKVUtils
import com.valmeza.livingdetection.EsLivingDetectionManager
import com.valmeza.livingdetection.activity.FaceAuthActivity
import com.valmeza.livingdetection.bean.EsLivingDetectResult
import com.valmeza.livingdetection.constants.EsLivingDetectErrorCode
import com.valmeza.livingdetection.jni.LDTResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

class VerifiedTest : StubServerTest() {

    /**
     * The form accepts this number. The same digits ending in 4 are refused with the ID-format
     * toast.
     */
    private val idNumber = "110101199001011237"
    /**
     * These are the four picture wrappers in form order. fillAndSubmit fills them in this order,
     * and the server must store them as file_1 to file_4 in the same order.
     */
    private val slots = listOf(R.id.verify_wrapper_01, R.id.verify_wrapper_02, R.id.verify_wrapper_03, R.id.verify_wrapper_04)

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)

    /** Fills the form with four pictures of different colours, the name and the ID number, and taps 提交; answers the pictures. */
    private fun fillAndSubmit(verified: VerifiedActivity): List<ByteArray> {
        // grantRequested runs only after the first tap; the later picks go ahead on the permission
        // granted then.
        val pictures = slots.mapIndexed { i, it ->
            verified.findViewById<View>(it).performClick()
            if (it == slots[0]) grantRequested(verified)
            answerPicker(verified, listOf(0xFF0000, 0x00FF00, 0x0000FF, 0xFFFF00)[i])
        }
        text(verified, R.id.verified_input_name).text = "张三"
        text(verified, R.id.verified_card_input).text = idNumber
        text(verified, R.id.verified_upload).performClick()
        return pictures
    }

    /** The liveness screen the app started, set up. */
    private fun faceScreen(from: Activity): FaceAuthActivity {
        // peek leaves the intent in place until the wanted screen appears, and only then is it
        // taken to build the screen.
        waitUntil { shadowOf(from).peekNextStartedActivity()?.component?.className == FaceAuthActivity::class.java.name }
        return Robolectric.buildActivity(FaceAuthActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    @Test
    fun verificationFromMineTabPassesFaceCheckUploadsAndMarksUserVerified() {
        val userId = login("13900008001")
        val main = mineTab()
        main.findViewById<View>(R.id.ll_verified).performClick()
        val verified = Robolectric.buildActivity(VerifiedActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        val pictures = fillAndSubmit(verified)
        val shown = verified.findViewById<ImageView>(R.id.verified_img_driver_license_back)
        // The test waits for the last picture's preview to hold a bitmap before it looks for the
        // liveness screen.
        waitUntil { shown.drawable is BitmapDrawable }
        // Setting the liveness screen up lets detection run to a pass, after which the form
        // finishes and starts the success screen.
        faceScreen(verified)
        waitUntil { verified.isFinishing }
        val success = shadowOf(verified).nextStartedActivity
        assertEquals(OrderSuccessActivity::class.java.name, success.component!!.className)
        assertEquals(2, success.getIntExtra(OrderSuccessActivity.SUCCESS_STATE, 0))
        synchronized(server) {
            val verification = server.verifications[userId]!!
            assertEquals(listOf("张三", idNumber), listOf(verification.name, verification.idCard))
            assertEquals(listOf("file_1", "file_2", "file_3", "file_4"), verification.pictures.map { it.name })
            // Content hashes are compared per slot, so each stored picture must hold the bytes
            // answered for its wrapper, in wrapper order.
            assertEquals(pictures.map { it.contentHashCode() }, verification.pictures.map { it.bytes.contentHashCode() })
            // A passed verification sets auth to 1 on the server.
            assertEquals(1, server.users[userId]!!.auth)
        }
        // The same value 1 must also reach local storage.
        assertEquals(1, MMKVUtils.getInt("auth"))
    }

    @Test
    fun uploadChecksPicturesNameNumberAndCountInOrderAndBackAsksFirst() {
        login("13900008002")
        val verified = Robolectric.buildActivity(VerifiedActivity::class.java).setup().get()
        val upload = verified.findViewById<View>(R.id.verified_upload)
        // Toasts are reset and the main looper drained around the tap, so the result is the toast
        // this tap showed, or null if it showed none.
        fun toastOnUpload(): String? {
            ShadowToast.reset()
            upload.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return ShadowToast.getTextOfLatestToast()
        }
        // Upload checks run in order: pictures, name, ID number, then the count of four pictures.
        // The first failing check gives the toast.
        assertEquals("请选择上传图片", toastOnUpload())
        verified.findViewById<View>(R.id.verify_wrapper_01).performClick()
        grantRequested(verified)
        answerPicker(verified)
        assertEquals("请输入姓名", toastOnUpload())
        // The name padded with spaces passes the name check, so the next toast concerns the
        // number.
        text(verified, R.id.verified_input_name).text = " 张三 "
        text(verified, R.id.verified_card_input).text = "110101199001011234"
        assertEquals("请输入正确的身份证号码", toastOnUpload())
        text(verified, R.id.verified_card_input).text = idNumber
        // With name and number valid, one picture is still too few, so the picture toast comes
        // back.
        assertEquals("请选择上传图片", toastOnUpload())
        // Picking again for the same wrapper replaces its picture, so three wrappers stay empty.
        repeat(3) { verified.findViewById<View>(R.id.verify_wrapper_01).performClick(); answerPicker(verified, 0xFFFFFF) }
        assertEquals("请选择上传图片", toastOnUpload())

        // Back opens a confirmation dialog instead of finishing; its negative button leads to
        // MainActivity.
        verified.onBackPressed()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertFalse(verified.isFinishing)
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(verified).nextStartedActivity.component!!.className)
    }

    @Test
    fun scanningTheCardFillsNameAndNumber() {
        val verified = Robolectric.buildActivity(VerifiedActivity::class.java).setup().get()
        // Scanning asks for a permission first, then starts IDCardVerifyActivity for a result with
        // GO_TO_VERIFY_PAGE.
        text(verified, R.id.tvScanIDCard).performClick()
        grantRequested(verified)
        val scan = shadowOf(verified).nextStartedActivityForResult
        assertEquals(IDCardVerifyActivity::class.java.name, scan.intent.component!!.className)
        assertEquals(VerifiedActivity.GO_TO_VERIFY_PAGE, scan.requestCode)

        // A QR code carrying the name and number as JSON is drawn to a JPEG, and the
        // kt.camera.picture property is set to its path before the camera screen is built.
        val qr = QRCodeWriter().encode("{\"name\":\"张三\",\"number\":\"$idNumber\"}", BarcodeFormat.QR_CODE, 300, 300,
            mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
        val card = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        // A set module, qr[x, y] true, is written black (0) on a white background.
        for (x in 0 until 300) for (y in 0 until 300) card.setRGB(x, y, if (qr[x, y]) 0 else 0xFFFFFF)
        val picture = File.createTempFile("card", ".jpg").also { ImageIO.write(card, "jpg", it) }
        System.setProperty("kt.camera.picture", picture.path)
        val camera = Robolectric.buildActivity(IDCardVerifyActivity::class.java, scan.intent).setup().get()
        waitUntil { camera.isFinishing }
        // The camera screen's result code and intent are handed back to the form by hand.
        shadowOf(verified).receiveResult(scan.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        assertEquals("张三", text(verified, R.id.verified_input_name).text.toString())
        assertEquals(idNumber, text(verified, R.id.verified_card_input).text.toString())
    }

    @Test
    fun livenessShowsTheDetectorsPromptsAndOnlyTheServicesPassLetsTheUploadGoOn() {
        val userId = login("13900008003")
        val verified = Robolectric.buildActivity(VerifiedActivity::class.java).setup().get()
        fillAndSubmit(verified)
        val face = faceScreen(verified)
        // The service forgets the token it issued, so it answers "F" to the passed liveness check.
        synchronized(server) { server.faceTokens.clear() }
        val status = text(face, R.id.tv_face_status)
        // Else each display frame of the ring's animation moves the clock itself, running the detector ahead.
        ShadowChoreographer.setPaused(true)
        val prompts = mutableListOf(status.text.toString())
        // Each distinct status text is recorded in order until the screen finishes, so every
        // prompt the detector showed is kept.
        waitUntil {
            status.text.toString().let { if (it != prompts.last()) prompts += it }
            face.isFinishing
        }
        // The last prompt reports the on-device detection done. The failure comes afterwards, from
        // the service's answer.
        assertEquals(listOf("请将面部置于圆框内", "请正对屏幕", "请眨眨眼", "请张张嘴", "前端活体检测完成"), prompts)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("人脸认证失败,请重新提交", ShadowToast.getTextOfLatestToast())
        // A refused check leaves the form open and stores no verification for the user.
        assertFalse(verified.isFinishing)
        assertNull(synchronized(server) { server.verifications[userId] })
    }

    @Test
    fun livenessReportsPermissionRefusalUserCancelTimeoutAndErrorsOnceEach() {
        // A bare activity hosts the manager, so results reach the test only through the callback,
        // which should fire once per started screen.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = EsLivingDetectionManager(host)
        val results = mutableListOf<EsLivingDetectResult>()
        // Each call starts one detection, builds the screen from the started intent and drains the
        // main looper.
        fun start(): ActivityController<FaceAuthActivity> {
            manager.startLivingDetect("token") { results += it }
            return Robolectric.buildActivity(FaceAuthActivity::class.java, shadowOf(host).nextStartedActivity).setup()
                .also { shadowOf(Looper.getMainLooper()).idle() }
        }
        val refusedScreen = start()
        val refused = refusedScreen.get()
        val request = shadowOf(refused).lastRequestedPermission
        refusedScreen.pause().resume() // the permission dialog covers the screen
        // Every requested permission is answered -1 (denied), which must give ELD_PERMISSION.
        refused.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { -1 })

        // Granting the permissions lets the following runs get past the permission request.
        shadowOf(host.application).grantPermissions(*request.requestedPermissions)
        val cancelled = start()
        // The back button gives ELD_CANCLE, and the pause after it must add no second result.
        cancelled.get().findViewById<View>(R.id.btn_back).performClick()
        cancelled.pause()

        val slow = start().get()
        // The detection started more than 30 s ago.
        FaceAuthActivity::class.java.getDeclaredField("startTime").apply { isAccessible = true }.setLong(slow, 0)
        waitUntil { slow.isFinishing }

        val failing = start().get()
        failing.onStatus(LDTResult(0, "检测异常", "")) // the detector's error status
        waitUntil { failing.isFinishing }
        val noCamera = start()
        // A camera error also gives ELD_EXCEPTION, and pausing afterwards adds nothing.
        noCamera.get().onCameraError(RuntimeException("相机打开失败"))
        waitUntil { noCamera.get().isFinishing }
        noCamera.pause()
        // Five runs give exactly five results, one each, in start order.
        assertEquals(listOf(EsLivingDetectErrorCode.ELD_PERMISSION, EsLivingDetectErrorCode.ELD_CANCLE, EsLivingDetectErrorCode.ELD_TIMEOUT,
            EsLivingDetectErrorCode.ELD_EXCEPTION, EsLivingDetectErrorCode.ELD_EXCEPTION), results.map { it.code })
    }
}
