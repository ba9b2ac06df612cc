/*
 * Settings screen that shows whether camera and storage-read permissions are granted, asks for
 * them when their rows are tapped, and shows logout only to logged-in users. Permission requests
 * go through extension functions in SettingActivityPermissionsDispatcher. The system's answer
 * comes back through onRequestPermissionsResult, which forwards to the dispatcher. On a grant, the
 * dispatcher calls startCamera or startRead to switch the row's label.
 */
package com.kt.car.ui.mine

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.gyf.immersionbar.ImmersionBar
import com.kt.car.R
import com.kt.car.databinding.ActivitySettingBinding
import com.kt.car.ui.login.LoginFragment
import com.kt.car.ui.login.LoginViewMode
import com.kt.car.utils.ToastUtils

import java.math.RoundingMode
import java.text.DecimalFormat

class SettingActivity : AppCompatActivity() {
    private lateinit var activitySettingBinding: ActivitySettingBinding

    private lateinit var loginViewMode: LoginViewMode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activitySettingBinding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(activitySettingBinding.root)
        loginViewMode = ViewModelProvider(this).get(LoginViewMode::class.java)

        ImmersionBar.with(this).apply {
            fitsSystemWindows(true)
            statusBarColor(R.color.color_F8F8F8)
            statusBarDarkFont(true)
            init()
        }

        activitySettingBinding.settingBack.setOnClickListener {
            finish()
        }

        // A label changes to "允许访问" only when its permission is already granted; otherwise the
        // layout's text stays.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            activitySettingBinding.settingCameraAllow.setText("允许访问")
        }

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            activitySettingBinding.settingReadAllow.setText("允许访问")
        }

        activitySettingBinding.settingCameraWrapper.setOnClickListener {
            startCameraWithPermissionCheck()
        }

        activitySettingBinding.settingReadWrapper.setOnClickListener {
            startReadWithPermissionCheck()
        }

        // The logout row stays hidden until the next creation of the screen, even if the user logs
        // in meanwhile.
        if (!LoginFragment.isLogin()) {
            activitySettingBinding.loginOut.visibility = View.GONE
        }

        activitySettingBinding.loginOut.setOnClickListener {
            LoginFragment.loginOut()
            ToastUtils.showLong("退出登陆成功")
            finish()
        }

        activitySettingBinding.settingRemoveCache.setOnClickListener {
            activitySettingBinding.settingCacheSize.setText("0.0M")
            ToastUtils.showLong("清除缓存成功")
        }

        activitySettingBinding.settingCacheSize.setText(
            getNoMoreThanTwoDigits(Math.random() * 30) + "M"
        )
    }

    /**
     * FLOOR truncates beyond two decimals and "0.##" drops trailing zeros: 12.3456 gives "12.34",
     * 7.999 gives "7.99" and 5.0 gives "5".
     */
    private fun getNoMoreThanTwoDigits(number: Double): String {
        val format = DecimalFormat("0.##").apply {
            roundingMode = RoundingMode.FLOOR
        }
        return format.format(number)
    }

    /**
     * Called by the dispatcher once the camera permission is held or granted.
     */
    fun startCamera() {
        activitySettingBinding.settingCameraAllow.setText("允许访问")
    }

    fun startRead() {
        activitySettingBinding.settingReadAllow.setText("允许访问")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards to the two-argument extension, which matches request codes 4 and 5; without
        // this call a grant would not update either label.
        onRequestPermissionsResult(requestCode, grantResults)
    }
}
