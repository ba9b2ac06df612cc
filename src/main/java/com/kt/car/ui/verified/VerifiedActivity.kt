/*
 * Collects a user's real-name verification data and submits it only after a liveness check and a
 * face check pass. Each of the four wrapper taps records `clickViewId` and opens a
 * permission-checked image picker. `onActivityResult` then stores the returned URI under that id
 * and previews it, or fills the name and ID fields from the scan screen. The upload tap validates
 * the inputs and calls `startLivingDetect`, which runs on the network executor in this order:
 * `verifyInit`, `client.authInit`, `manager.startLivingDetect` with the token, and `client.auth`.
 * On a pass it hands the images to the view model, whose `uploadResult` observer opens
 * `OrderSuccessActivity` and finishes this screen.
 */
package com.kt.car.ui.verified

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.valmeza.livingdetection.EsLivingDetectionManager
import com.valmeza.livingdetection.constants.EsLivingDetectErrorCode
import com.valmeza.livingdetection.util.AppExecutors
import com.valmeza.livingdetection.util.GsonUtil
import com.valmeza.livingdetection.util.StringUtil
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R
import com.kt.car.databinding.ActivityVerifiedBinding
import com.kt.car.mode.FaceVerifyBean
import com.kt.car.mode.VerifiedMode
import com.kt.car.ui.contract.OrderSuccessActivity
import com.kt.car.ui.main.MainActivity
import com.kt.car.ui.mine.face_verify.IDCardVerifyActivity
import com.kt.car.utils.HTTPClient
import com.kt.car.utils.MMKVUtils
import com.kt.car.utils.PermissionUtils
import com.kt.car.utils.StringUtils
import com.kt.car.utils.ToastUtils
import com.kt.car.views.LoadingDialog
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class VerifiedActivity : AppCompatActivity() {

    companion object {
        const val TAKE_PHOTO = 288
        /**
         * Request code passed to the picker's `forResult` and matched in `onActivityResult` to
         * receive the chosen image.
         */
        const val CHOOSE_PHOTO = 272

        //前往扫描页面
        const val GO_TO_VERIFY_PAGE = 304
    }

    private lateinit var activityVerifiedBinding: ActivityVerifiedBinding
    private lateinit var verifiedViewMode: VerifiedViewMode
    private lateinit var loadingDialog: LoadingDialog

    /**
     * The picked image of each wrapper, by its view id, in the order first picked; picking again
     * for a wrapper replaces its image.
     */
    private val uploadImage = linkedMapOf<Int, Uri>()

    /**
     * Holds the id of the wrapper tapped last, so the picker's result, which arrives later in
     * `onActivityResult`, is stored and previewed for that wrapper.
     */
    private var clickViewId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityVerifiedBinding = ActivityVerifiedBinding.inflate(layoutInflater)
        setContentView(activityVerifiedBinding.root)
        // Both are `lateinit` fields declared further down and must be set here before
        // `startLivingDetect` can use them.
        client = HTTPClient(this)
        manager = EsLivingDetectionManager(this)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.app_main_color)
            .statusBarDarkFont(true)
            .init()

        verifiedViewMode = ViewModelProvider(this).get(VerifiedViewMode::class.java)
        // All four wrappers share one handler; only the view id differs, and it becomes the key in
        // `uploadImage`.
        activityVerifiedBinding.verifyWrapper01.setOnClickListener {
            clickViewId = it.id
            chooseImgWithPermissionCheck()
        }
        activityVerifiedBinding.verifyWrapper02.setOnClickListener {
            clickViewId = it.id
            chooseImgWithPermissionCheck()
        }
        activityVerifiedBinding.verifyWrapper03.setOnClickListener {
            clickViewId = it.id
            chooseImgWithPermissionCheck()
        }
        activityVerifiedBinding.verifyWrapper04.setOnClickListener {
            clickViewId = it.id
            chooseImgWithPermissionCheck()
        }

        loadingDialog = LoadingDialog(this)

        // The emitted value is never inspected, so any emission is treated as a finished upload:
        // the loading dialog shown during face verification is closed here.
        verifiedViewMode.uploadResult.observe(this, {
            loadingDialog.dismiss()
            val intent = Intent(this, OrderSuccessActivity::class.java)
            intent.putExtra("success_state", 2)
            startActivity(intent)
            finish()
        })

        activityVerifiedBinding.verifiedUpload.setOnClickListener {
            // With no images picked yet the tap asks for them, before name and ID checks.
            if (uploadImage.isEmpty()) {
                ToastUtils.showLong("请选择上传图片")
                return@setOnClickListener
            }
            // Kept in fields rather than locals because the background callbacks in
            // `startLivingDetect` read them after this handler returns.
            inputName = activityVerifiedBinding.verifiedInputName.text.trim().toString()
            if (TextUtils.isEmpty(inputName)) {
                ToastUtils.showLong("请输入姓名")
                return@setOnClickListener
            }
            inputIdCard = activityVerifiedBinding.verifiedCardInput.text.trim().toString()
            // The ID check is delegated to `StringUtils.isIDNumber`; a failing number stops here
            // with a toast.
            if (!StringUtils.isIDNumber(inputIdCard)) {
                ToastUtils.showLong("请输入正确的身份证号码")
                return@setOnClickListener
            }
            // Each wrapper holds one image, so all four wrappers need a picked image.
            if (uploadImage.size < 4) {
                ToastUtils.showLong("请选择上传图片")
                return@setOnClickListener
            }
            startLivingDetect()
        }

        activityVerifiedBinding.verifiedBack.setOnClickListener {
            onBackPressed()
        }

        activityVerifiedBinding.tvScanIDCard.setOnClickListener {
            // The scan screen uses the camera, so it opens only after the camera permission is
            // granted.
            gotoScanActivityWithPermissionCheck()
        }
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    fun gotoScanActivity() {
        // The result returns under `GO_TO_VERIFY_PAGE` and fills the name and ID fields.
        startActivityForResult(Intent(this, IDCardVerifyActivity::class.java), GO_TO_VERIFY_PAGE)
    }

    /**
     * `super.onBackPressed` is not called, so a back press alone never closes this screen; "放弃认证"
     * starts `MainActivity` and "取消" only closes the dialog.
     */
    override fun onBackPressed() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        AlertDialog.Builder(this, R.style.CustomAlertDialog)
            .setTitle("提示")
            .setMessage("您确定要放弃认证吗？下次请在 \"我的\" \"我的订单\"中查看！")
            .setPositiveButton("取消") { _, _ ->
            }
            .setNegativeButton("放弃认证") { _, _ ->
                startActivity(Intent(this, MainActivity::class.java));
            }
            .show()
    }

    /**
     * Reached when camera permission is denied with "never ask again"; the only way forward
     * offered is the app's settings page.
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    fun onScanPermissionDeny() {
        AlertDialog.Builder(this)
            .setTitle("提示")
            .setMessage("当前未获得扫描身份证相关权限，无法扫描，请开启权限后再获取")
            .setPositiveButton("暂不认证", null)
            .setNegativeButton("打开设置") { _, _ ->
                PermissionUtils.startPermissionSetting(this)
            }
            .show()
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun chooseImg() {
        // Only one image can be selected, and camera capture writes through the FileProvider
        // authority given in `CaptureStrategy`; the result returns under `CHOOSE_PHOTO`.
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .countable(true)
            .maxSelectable(1)
            .capture(true)
            .theme(R.style.matisse_style)
            .gridExpectedSize(400)
            .captureStrategy(CaptureStrategy(true, "com.kt.car.fileprovider"))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .showPreview(false)
            .forResult(CHOOSE_PHOTO)
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onExternalPermissionDeny() {
        AlertDialog.Builder(this)
            .setTitle("提示")
            .setMessage("当前未获得储存卡读写权限，无法获取证件图片，请开启权限后再获取")
            .setPositiveButton("暂不认证", null)
            .setNegativeButton("打开设置") { _, _ ->
                PermissionUtils.startPermissionSetting(this)
            }
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only `RESULT_OK` is handled, so cancelling the picker leaves the wrapper's previous
        // image and map entry as they were.
        if (resultCode == RESULT_OK)
            when (requestCode) {
                CHOOSE_PHOTO -> {
                    val uris = Matisse.obtainResult(data)
                    uploadImage[clickViewId] = uris[0]
                    // Maps the tapped wrapper to its preview view, for example `verify_wrapper_03`
                    // to the driver-license front image.
                    when (clickViewId) {
                        R.id.verify_wrapper_01 -> {
                            Glide.with(this).load(uris[0]).into(activityVerifiedBinding.verifiedImgIdCardFront)
                        }
                        R.id.verify_wrapper_02 -> {
                            Glide.with(this).load(uris[0]).into(activityVerifiedBinding.verifiedImgIdCardBack)
                        }
                        R.id.verify_wrapper_03 -> {
                            Glide.with(this).load(uris[0]).into(activityVerifiedBinding.verifiedImgDriverLicenseFront)
                        }
                        R.id.verify_wrapper_04 -> {
                            Glide.with(this).load(uris[0]).into(activityVerifiedBinding.verifiedImgDriverLicenseBack)
                        }
                    }
                }
                GO_TO_VERIFY_PAGE -> {
                    // The scan screen returns the name and ID number in the extras "name" and
                    // "number".
                    activityVerifiedBinding.verifiedInputName.setText(data?.extras?.getString("name"))
                    activityVerifiedBinding.verifiedCardInput.setText(data?.extras?.getString("number"))
                }
            }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards to the generated dispatcher, which runs the pending `@NeedsPermission` method
        // on grant or the `@OnNeverAskAgain` one on permanent denial.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    private lateinit var client: HTTPClient
    private lateinit var manager: EsLivingDetectionManager
    private var inputName = ""
    private var inputIdCard = ""

    /**
     * Fixed detection type passed to `verifyInit`.
     */
    private val livingType = 2

    /**
     * 活体检测通过后进行人脸认证，认证通过则上传资料
     */
    fun startLivingDetect() {
        // The whole chain starts on the network executor because `verifyInit` and `authInit` run
        // synchronously and return their results directly.
        AppExecutors.getInstance().networkIO().execute(Runnable {
            var result = manager.verifyInit(livingType)
            if (EsLivingDetectErrorCode.ELD_SUCCESS == result.code) {
                // The init result's data is sent with the entered name and ID number; the response
                // is expected to be JSON carrying the face-auth token.
                val rsp = client.authInit(result.data, inputName, inputIdCard)
                Log.e("startLivingDetect", "测试 rsp:" + rsp)
                // A blank response ends the attempt with no message to the user.
                if (StringUtil.isBlank(rsp)) {
                    return@Runnable
                }
                // 以下可以使用自己的json解析类
                val rspJson: MutableMap<*, *> =
                    GsonUtil.getAllJson().fromJson<MutableMap<*, *>>(rsp, MutableMap::class.java)
                // The "token" field from the parsed response is what `manager.startLivingDetect`
                // needs to begin detection.
                val faceAuthToken = rspJson["token"] as String?
                manager.startLivingDetect(faceAuthToken, { livingDetectResult ->

                    if (livingDetectResult.code === EsLivingDetectErrorCode.ELD_SUCCESS) {

                        runOnUiThread {
                            // Posted to the UI thread because it touches a view from a callback;
                            // the dialog stays up until the upload result or a failed face check
                            // closes it.
                            loadingDialog.show()
                        }
                        // `client.auth` is also a blocking network call, so it gets its own task
                        // on the network executor.
                        AppExecutors.getInstance().networkIO().execute {
                            val faceVerifyResult = client.auth(livingDetectResult)
                            val verifyBean = Gson().fromJson<FaceVerifyBean>(faceVerifyResult, FaceVerifyBean::class.java)
                            // Only the exact string "T" counts as a pass; any other value
                            // dismisses the loading dialog and shows a retry toast.
                            if (verifyBean.pass == "T") {
                                val id = MMKVUtils.getStr("user_id")!!
                                // The images go in the map's insertion order, not wrapper order:
                                // picking wrapper 03 first and then 01, 02 and 04 sends them in
                                // the order 03, 01, 02, 04.
                                verifiedViewMode.uploadImg(VerifiedMode(id, inputName, inputIdCard), ArrayList(uploadImage.values))
                            } else {
                                runOnUiThread {
                                    loadingDialog.dismiss()
                                    Toast.makeText(
                                        this,
                                        "人脸认证失败,请重新提交",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }

                    } else {
                        // A failed liveness check is only logged; no message is shown, and the
                        // user can tap upload again.
                        Log.e("startLivingDetect", livingDetectResult.msg)
                    }
                })
            } else {
                // A failed init is likewise only logged.
                Log.e("startLivingDetect", result.msg)
            }
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Routes the hardware back key to the same confirmation dialog as the on-screen back
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            // handled here, so the default back handling doesn't show the dialog again
            return true
        }

        return super.onKeyDown(keyCode, event)
    }
}
