/*
 * Runs a camera screen that waits for a face in the preview, takes one photo, and sends it to the
 * server for ID card checking. CameraHelper reports events through its callback: onFaceDetect
 * schedules a single photo one second later, and onTakePic Base64-encodes the photo and sends it
 * on the network executor. If the parsed response has both a name and a number, they go back to
 * the caller as extras "name" and "number" with RESULT_OK. The canTakePic flag is shared by these
 * callbacks and limits each screen instance to one photo, while a looping animation moves the scan
 * line.
 */
package com.kt.car.ui.mine.face_verify

import android.content.Intent
import android.graphics.RectF
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.cs.camera.camera1.CameraHelper
import com.valmeza.livingdetection.util.AppExecutors
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R
import com.kt.car.mode.IDCardVerifyBean
import com.kt.car.utils.HTTPClient
import com.kt.car.utils.ScreenUtils

class IDCardVerifyActivity : AppCompatActivity() {
    private lateinit var mCameraHelper: CameraHelper//相机帮助类
    /**
     * Starts true and is only set to false, in onFaceDetect, so at most one photo is scheduled for
     * each instance of this screen.
     */
    private var canTakePic = true//是否仍可在检测到人脸时拍照
    private lateinit var httpClient: HTTPClient//网络请求类

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_face_verify)//设置布局
        // This must be created before the camera callback is registered, because onTakePic uses
        // it.
        httpClient = HTTPClient(this)//实例化网络请求类
        ImmersionBar.with(this).apply {
            fitsSystemWindows(true)
            statusBarColor(R.color.app_main_color)
            statusBarDarkFont(true)
            init()
        }
        translateView()//启动动画
        //实例化相机帮助类
        mCameraHelper = CameraHelper(this, findViewById(R.id.surfaceView))
        mCameraHelper.addCallBack(object : CameraHelper.CallBack {
            override fun onTakePic(data: ByteArray?) {
                //拍照完成以后，将图片传至服务器进行校验
                //校验成功后返回姓名和身份证号
                val encode = Base64.encodeToString(data, Base64.NO_WRAP)
                // The request runs on the networkIO executor and its string result is used
                // directly, so the call finishes before the response is parsed.
                AppExecutors.getInstance().networkIO().execute {
                    val result = httpClient.IDCardInit(encode)
                    // A null or empty response does nothing, so the screen stays open without a
                    // second attempt.
                    if (!result.isNullOrEmpty()) {
                        val verifyBean = Gson().fromJson(result, IDCardVerifyBean::class.java)
                        // The result is set only when both fields are non-empty. Otherwise the
                        // screen stays open, and since canTakePic is already false, no new photo
                        // is taken.
                        if (!verifyBean.result?.name.isNullOrEmpty() && !verifyBean.result?.number.isNullOrEmpty()) {
                            val intent = Intent()
                            intent.putExtra("name", verifyBean.result?.name)
                            intent.putExtra("number", verifyBean.result?.number)
                            // The caller reads the extras "name" and "number" from the returned
                            // Intent.
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }
                }
            }

            override fun onFaceDetect(faces: ArrayList<RectF>) {
                //如果检测到人脸，则进行拍照
                if (faces.isNotEmpty() && canTakePic) {
                    // Handler() binds to the looper of the thread that delivers onFaceDetect, and
                    // the photo is taken 1000 ms after the first face is seen.
                    Handler().postDelayed({
                        mCameraHelper.takePic()
                    }, 1000)
                    // The flag is cleared at once, not when the delayed photo runs, so face
                    // callbacks during that second do not schedule more photos.
                    canTakePic = false
                }
            }

            override fun onPreviewFrame(data: ByteArray?) {
                //预览时候的回调
            }
        })
        findViewById<ImageView>(R.id.image_back).setOnClickListener { finish() }
    }

    /**
     * 保存图片
     */
    private fun savePic(data: ByteArray): String {
        var picPath = ""
        BitmapUtils.savePic(
            data, "camera1",
            mCameraHelper.mCameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT,
            { path, time ->
                runOnUiThread {
                    picPath = path
                    Toast.makeText(
                        this@IDCardVerifyActivity,
                        "图片保存成功！ 保存路径：$path 耗时：$time", Toast.LENGTH_SHORT
                    ).show()

                }
            },
            {
                runOnUiThread {
                    Toast.makeText(
                        this@IDCardVerifyActivity,
                        "图片保存失败", Toast.LENGTH_SHORT
                    ).show()
                }
            })
        Log.d("savePic", "图片路径$picPath")
        return picPath
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 启动动画
     */
    fun translateView() {
        // X stays at 0 and Y moves from 10 dp to 200 dp, so the scan line slides 190 dp down.
        val translateAnimation = TranslateAnimation(
            0f,
            0f,
            ScreenUtils.dpToPx(10f).toFloat(),
            ScreenUtils.dpToPx(200f).toFloat()
        )
        translateAnimation.duration = 5000
        translateAnimation.isFillEnabled = true
        // fillAfter keeps the view at the end position of each pass instead of jumping back.
        translateAnimation.fillAfter = true
        // REVERSE means a 5 s pass down and then a 5 s pass up, repeated Int.MAX_VALUE times, so
        // it keeps going for the life of the screen.
        translateAnimation.repeatMode = Animation.REVERSE
        translateAnimation.repeatCount = Int.MAX_VALUE
        findViewById<View>(R.id.viewScan).animation = translateAnimation
        translateAnimation.startNow()
    }
}
