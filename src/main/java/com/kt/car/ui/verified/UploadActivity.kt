/*
 * Lets the user pick one image for the document type passed in the "type" extra, preview it, add a
 * description and upload it through VerifiedViewMode. A tap on llUpload goes through
 * chooseImgWithPermissionCheck, which either calls chooseImg or asks for permissions. The
 * permission answer comes back through onRequestPermissionsResult, and the picked image arrives in
 * onActivityResult. When uploadResult emits, the activity opens OrderSuccessActivity with
 * success_state 2 and finishes.
 */
package com.kt.car.ui.verified

import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R
import com.kt.car.databinding.ActivityUploadBinding
import com.kt.car.mode.FreeSaveMode
import com.kt.car.ui.contract.OrderSuccessActivity
import com.kt.car.ui.main.MainActivity
import com.kt.car.utils.MMKVUtils
import com.kt.car.utils.PermissionUtils
import com.kt.car.utils.ToastUtils
import com.kt.car.views.LoadingDialog
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy

class UploadActivity : AppCompatActivity() {

    /**
     * CHOOSE_PHOTO is the request code passed to the picker and matched in onActivityResult.
     */
    companion object {
        const val CHOOSE_PHOTO = 0x110
        const val TAKE_PHOTO = 0x120
    }

    private lateinit var activityUploadBinding: ActivityUploadBinding
    private lateinit var verifiedViewMode: VerifiedViewMode
    private var clickViewId = 0

    /**
     * 车辆 0、房产 1、营业执照 2、芝麻 3
     */
    private var type = "0"

    /**
     * Holds the one picked image; picking again replaces it, as the preview does.
     */
    private val uploadImage = ArrayList<Uri>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityUploadBinding = ActivityUploadBinding.inflate(layoutInflater)
        setContentView(activityUploadBinding.root)

        // A missing extra becomes the string "null", which matches no branch below. The layout's
        // own icon and text then stay, and "null" is later sent as the type.
        type = intent.getStringExtra("type").toString()

        if (type == "0") {
            activityUploadBinding.ivCar.setImageResource(R.drawable.ic_car)
            activityUploadBinding.tvCar.text = "上传车辆行驶证"
        } else if (type == "1") {
            activityUploadBinding.ivCar.setImageResource(R.drawable.ic_upload_icon_fc)
            activityUploadBinding.tvCar.text = "上传房产证"
        } else if (type == "2") {
            activityUploadBinding.ivCar.setImageResource(R.drawable.ic_upload_icon_yyzz)
            activityUploadBinding.tvCar.text = "上传营业执照"
        } else if (type == "3") {
            activityUploadBinding.ivCar.setImageResource(R.drawable.ic_upload_zm)
            activityUploadBinding.tvCar.text = "上传芝麻信用截图"
        }

        //状态栏配置
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.app_main_color)
            .statusBarDarkFont(true)
            .init()

        verifiedViewMode = ViewModelProvider(this)[VerifiedViewMode::class.java]

        activityUploadBinding.llUpload.setOnClickListener {
            clickViewId = it.id
            chooseImgWithPermissionCheck()
        }

        // One loading dialog is shown when an upload starts and is dismissed by the result
        // observer.
        val dialog = LoadingDialog(this)

        // Any emitted value, whatever it holds, is treated as a finished upload.
        verifiedViewMode.uploadResult.observe(this) {
            dialog.dismiss()
            val mIntent = Intent(this, OrderSuccessActivity::class.java)
            mIntent.putExtra("success_state", 2)
            startActivity(mIntent)
            finish()
        }

        activityUploadBinding.verifiedUpload.setOnClickListener {

            // With no image picked, the tap asks for one.
            if (uploadImage.isEmpty()) {
                ToastUtils.showLong("请选择上传图片")
                return@setOnClickListener
            }

            // The description may be empty; only the image is required.
            val desc = activityUploadBinding.etDesc.text.trim().toString()
            if (uploadImage.size < 1) {
                ToastUtils.showLong("请选择上传图片")
                return@setOnClickListener
            }

            dialog.show()

            // !! throws if no user_id has been stored.
            verifiedViewMode.uploadFreeImg(
                FreeSaveMode(
                    MMKVUtils.getStr("user_id")!!, type, desc
                ), uploadImage
            )
        }

        // The on-screen back button goes through the same confirmation as the system back key.
        activityUploadBinding.verifiedBack.setOnClickListener { onBackPressed() }
    }

    /**
     * super is not called, so back never closes the screen directly. The positive button only
     * dismisses the dialog, and the negative one starts MainActivity.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this, R.style.CustomAlertDialog).setTitle("提示")
            .setMessage("您确定要放弃证件上传吗？")
            .setPositiveButton("取消") { _, _ -> }
            .setNegativeButton("放弃认证") { _, _ ->
                startActivity(Intent(this, MainActivity::class.java))
            }.show()
    }

    /**
     * Opens the picker for a single image, with camera capture saved through the
     * com.kt.car.fileprovider authority. The result arrives in onActivityResult under
     * CHOOSE_PHOTO, and the permission dispatcher calls this once the permissions are held.
     */
    fun chooseImg() {
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .countable(true)
            .maxSelectable(1) //图片选择的最多数量
            .capture(true)
            .theme(R.style.matisse_style)
            .gridExpectedSize(400)
            .captureStrategy(
                CaptureStrategy(
                    true,
                    "com.kt.car.fileprovider"
                )
            )
            .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .showPreview(false)
            .forResult(CHOOSE_PHOTO)
    }

    /**
     * 相册和文件读写权限被拒绝
     */
    fun onExternalPermissionDeny() {
        // Shown when the picker permissions are refused; the negative button opens the app's
        // permission settings.
        AlertDialog.Builder(this).setTitle("提示")
            .setMessage("当前未获得储存卡读写权限，无法获取证件图片，请开启权限后再获取")
            .setPositiveButton("暂不认证", null).setNegativeButton(
                "打开设置"
            ) { _, _ -> PermissionUtils.startPermissionSetting(this) }.show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // With two arguments this call resolves to the dispatcher's extension function, not back
        // to this override.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled pick or any other request code leaves the current image and preview
        // unchanged.
        if (requestCode == CHOOSE_PHOTO && resultCode == RESULT_OK) {
            val pathList = Matisse.obtainResult(data)
            uploadImage.clear()
            // With maxSelectable(1) the list holds one Uri; an empty list would throw here.
            uploadImage.add(pathList[0])
            val builder =
                Glide.with(this)
                    .load(pathList[0])
            // The preview replaces the type icon in ivCar.
            builder.into(
                activityUploadBinding.ivCar
            )
        }
    }
}
