/*
 * Builds a shareable card and offers three actions on it: share to a WeChat chat, share to the
 * WeChat timeline, or save to the gallery. The card shows one of two background images picked at
 * random, the user's avatar, a masked phone number and a QR code of the user's share link. All
 * three actions use the same snapshot: captureView draws the card layout into a bitmap and writes
 * it as a JPEG. The file's path is kept in imagePath, so later actions reuse it instead of
 * capturing again. Saving streams that file into MediaStore through saveFileToGallery and
 * copyFile, and onDestroy deletes the snapshot file.
 */
package com.kt.car.ui.mine

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R
import com.kt.car.network.NetClient
import com.kt.car.utils.MMKVUtils
import com.kt.car.utils.QrCodeUtil
import com.kt.car.utils.WeChatShareUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream

class PictureShareActivity : AppCompatActivity() {

    /**
     * Path of the JPEG snapshot of the card; empty until the first share or save, then reused by
     * every later action and deleted in onDestroy.
     */
    var imagePath: String? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture_share)

        ImmersionBar.with(this).apply {
            fitsSystemWindows(true)
            statusBarColor(R.color.app_main_color)
            statusBarDarkFont(true)
            init()
        }

        findViewById<ImageView>(R.id.picture_share_back).setOnClickListener {
            finish()
        }

        // Math.random returns a value in [0, 1), so each background has roughly even odds on each
        // creation.
        val imgRandom =
            if (Math.random() > 0.5) R.drawable.picture_share_01 else R.drawable.picture_share_02

        Glide.with(this).load(imgRandom)
            .transform(RoundedCorners(12)).into(findViewById(R.id.picture_share_img))

        // The bundled default avatar is used when no header URL is stored.
        val userHead = MMKVUtils.getStr("user_header")
        Glide.with(this).load(if (TextUtils.isEmpty(userHead)) R.drawable.mine_avatar else userHead)
            .transform(CircleCrop()).into(findViewById(R.id.picture_share_header))

        // The number is masked around its first three and last four characters, so "13812345678"
        // is shown as "138****5678".
        val loginPhone = MMKVUtils.getStr("login_phone")
        findViewById<TextView>(R.id.picture_share_number).text =
            loginPhone?.substring(0, 3).plus("****").plus(
                loginPhone?.substring(
                    loginPhone.length - 4,
                    loginPhone.length
                )
            )

        // The QR code encodes the share URL built from the stored user id.
        val qrBitmap = QrCodeUtil.createQRImage(
            NetClient.getShareUrl(MMKVUtils.getStr("user_id"))
        )
        findViewById<ImageView>(R.id.picture_share_qr_code).setImageBitmap(qrBitmap)

        val wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true)
        wxApi.registerApp("WECHAT_APP_ID")

        findViewById<TextView>(R.id.picture_share_to_we_chat).setOnClickListener {
            // The request from getSharePictureReq carries no scene, so each button sets its own: a
            // chat session here, the timeline below.
            val req  = getSharePictureReq()
            req?.scene = SendMessageToWX.Req.WXSceneSession
            wxApi.sendReq(req)
        }

        findViewById<TextView>(R.id.picture_share_to_we_chat_moment).setOnClickListener {
            val req = getSharePictureReq()
            req?.scene = SendMessageToWX.Req.WXSceneTimeline
            wxApi.sendReq(req)
        }

        findViewById<TextView>(R.id.picture_share_to_save_local).setOnClickListener {
            // A capture happens only if no snapshot exists yet; if captureView fails, imagePath
            // stays null and the let block skips the save.
            if (TextUtils.isEmpty(imagePath)) {
                imagePath = captureView(findViewById(R.id.picture_content))
            }

            imagePath?.let {
                saveFileToGallery(this, it)
            }
        }
    }

    /**
     * The apply block's return exits the whole function with null before the assignment, so a
     * failed capture leaves imagePath unchanged; otherwise the request wraps the snapshot path,
     * tagged with a transaction built from "img".
     */
    private fun getSharePictureReq(): SendMessageToWX.Req? {
        imagePath = if (TextUtils.isEmpty(imagePath)) {
            captureView(findViewById(R.id.picture_content)).apply {
                if (this == null) {
                    return null
                }
            }
        } else {
            imagePath
        }

        val imgObj = WXImageObject()
        // The image is handed over by file path, not as bitmap data.
        imgObj.imagePath = imagePath
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj

        val req = SendMessageToWX.Req()
        req.transaction = WeChatShareUtils.buildTransaction("img")
        req.message = msg
        return req
    }

    /**
     * The view is drawn at its current laid-out size, so it must already be measured:
     * Bitmap.createBitmap throws when the width or height is zero. RGB_565 stores 2 bytes per
     * pixel and has no alpha.
     */
    fun captureView(view: View): String? {
        val dstBmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(dstBmp)
        view.draw(canvas)

        // A folder named after the app in the first external media dir is preferred; if there is
        // no such dir or mkdirs did not create the folder, the internal filesDir is used.
        var externalStorage = getExternalMediaDirs().firstOrNull()
        if (externalStorage != null) {
            externalStorage = File(externalStorage, getResources().getString(R.string.app_name))
            externalStorage.mkdirs()
        }
        val captureDir = if (externalStorage != null && externalStorage.exists()) {
            externalStorage
        } else {
            filesDir
        }

        // The millisecond timestamp gives each capture its own file name.
        val capture = File(captureDir, "/.share_capture_" + System.currentTimeMillis() + ".jpg")
        // Any write error is logged and turns into null; finally recycles the bitmap on both
        // paths, since its pixels are already in the file or no longer needed.
        return try {
            FileOutputStream(capture).also {
                dstBmp.compress(Bitmap.CompressFormat.JPEG, 80, it)
                it.close()
            }
            capture.absolutePath
        } catch (e: Exception) {
            Log.e("TAG", e.message.toString())
            null
        } finally {
            dstBmp.recycle()
        }
    }

    /**
     * A MediaStore row named with the current millis is inserted, then the snapshot is streamed
     * into it. On Q and later the row goes under DCIM/picture and stays pending until it is
     * written. Returns false when the insert or openOutputStream yields null.
     */
    private fun saveFileToGallery(context: Context, path: String): Boolean {
        val displayName = "${System.currentTimeMillis()}"
        val pictureDir = "${Environment.DIRECTORY_DCIM}/picture"
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, pictureDir)
                put(MediaStore.Images.Media.IS_PENDING, true)
            }
        }
        val uri: Uri = (context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        ) ?: return false)
        context.contentResolver.openOutputStream(uri)?.use { os ->
            copyFile(path, os)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.apply {
                    put(MediaStore.Images.Media.IS_PENDING, false)
                }
                // Publish the finished image so it becomes visible in the gallery
                context.contentResolver.update(uri, values, null, null)
            }
            // Returns from saveFileToGallery after use has closed the stream.
            return true
        } ?: return false
    }

    /**
     * path is a local file path. Throws if the capture file no longer exists.
     */
    @Throws(FileNotFoundException::class)
    private fun copyFile(path: String, os: OutputStream): Boolean {
        // Copies in 2048-byte chunks until read returns -1; use closes the input even if a write
        // throws, but the output stream is closed by the caller.
        FileInputStream(File(path)).use { input ->
            val buff = ByteArray(2048)
            var len = -1
            do {
                len = input.read(buff)
                if (len == -1) break
                os.write(buff, 0, len)
            } while (true)
            os.flush()
            return true
        }
    }

    /**
     * Deleting the snapshot here means a capture taken in this activity does not outlive it.
     */
    override fun onDestroy() {
        super.onDestroy()
        imagePath?.also {
            with(File(it)) {
                if (exists()){
                    delete()
                }
            }
        }
    }
}
