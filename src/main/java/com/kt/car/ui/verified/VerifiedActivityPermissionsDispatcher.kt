package com.kt.car.ui.verified

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_GOTOSCANACTIVITY = 8
private val PERMISSION_GOTOSCANACTIVITY = arrayOf(
   "android.permission.READ_EXTERNAL_STORAGE",
   "android.permission.RECORD_AUDIO",
   "android.permission.CAMERA",
   "android.permission.WRITE_EXTERNAL_STORAGE")



fun VerifiedActivity.gotoScanActivityWithPermissionCheck() {
   if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_GOTOSCANACTIVITY)) {
      gotoScanActivity()
   } else {
      ActivityCompat.requestPermissions(this,        PERMISSION_GOTOSCANACTIVITY, REQUEST_GOTOSCANACTIVITY)
   }
}
private const val REQUEST_CHOOSEIMG = 7
private val PERMISSION_CHOOSEIMG = arrayOf(
   
   "android.permission.READ_EXTERNAL_STORAGE",
   "android.permission.CAMERA",
   "android.permission.WRITE_EXTERNAL_STORAGE")



fun VerifiedActivity.chooseImgWithPermissionCheck() {
   if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_CHOOSEIMG)) {
      chooseImg()
   } else {
      ActivityCompat.requestPermissions(this,        PERMISSION_CHOOSEIMG, REQUEST_CHOOSEIMG)
   }
}
fun VerifiedActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
   when (requestCode) {
       REQUEST_CHOOSEIMG -> {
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
       REQUEST_GOTOSCANACTIVITY -> {
           if (PermissionUtils.verifyPermissions(*grantResults)) {
               gotoScanActivity()
           } else {
               
               if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_GOTOSCANACTIVITY)) {
                   
                   onScanPermissionDeny()
               } else {
                   
                   onScanPermissionDeny()
               }
           }
       }
   }
}
