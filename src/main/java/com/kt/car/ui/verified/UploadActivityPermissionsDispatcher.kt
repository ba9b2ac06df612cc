/*
 * Gates chooseImg behind storage and camera permissions. The check either opens the picker at once
 * or requests all three permissions under request code 6. UploadActivity then forwards the
 * system's answer here.
 */
@file:JvmName("UploadActivityPermissionsDispatcher")

package com.kt.car.ui.verified

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private val PERMISSION_CHOOSEIMG = arrayOf(
  Manifest.permission.READ_EXTERNAL_STORAGE,
  Manifest.permission.CAMERA,
  Manifest.permission.WRITE_EXTERNAL_STORAGE
)

private const val REQUEST_CHOOSEIMG = 6

fun UploadActivity.chooseImgWithPermissionCheck() {
  when {
    PermissionUtils.hasSelfPermissions(this, *PERMISSION_CHOOSEIMG) -> {
      chooseImg()
    }
    else -> {
        ActivityCompat.requestPermissions(this, PERMISSION_CHOOSEIMG, REQUEST_CHOOSEIMG)
    }
  }
}

fun UploadActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
  when (requestCode) {
    REQUEST_CHOOSEIMG -> {
      // verifyPermissions needs every permission granted; a single denial shows the deny dialog,
      // and both rationale branches lead to it.
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        chooseImg()
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHOOSEIMG)) {
          onExternalPermissionDeny()
        } else {
          onExternalPermissionDeny()
        }
      }
    }
  }
}
