/*
 * Permission gate for the two SettingActivity actions: each action runs at once if its permission
 * is held, or else asks the system with its own request code. The result returns through the
 * activity to onRequestPermissionsResult here, which reruns the action only if verifyPermissions
 * accepts the grant results.
 */
@file:JvmName("SettingActivityPermissionsDispatcher")

package com.kt.car.ui.mine

import android.Manifest

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

private const val REQUEST_STARTCAMERA = 4

private val PERMISSION_STARTCAMERA = arrayOf(Manifest.permission.CAMERA)

internal fun SettingActivity.startCameraWithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_STARTCAMERA)) {
    startCamera()
  } else {
    ActivityCompat.requestPermissions(this, PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA)
  }
}

private const val REQUEST_STARTREAD = 5

private val PERMISSION_STARTREAD = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

internal fun SettingActivity.startReadWithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_STARTREAD)) {
    startRead()
  } else {
    ActivityCompat.requestPermissions(this, PERMISSION_STARTREAD, REQUEST_STARTREAD)
  }
}

/**
 * Unknown request codes are ignored, and a denial leaves the label unchanged.
 */
internal fun SettingActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
  when (requestCode) {
    REQUEST_STARTCAMERA -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        startCamera()
      }
    }
    REQUEST_STARTREAD -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        startRead()
      }
    }
  }
}
