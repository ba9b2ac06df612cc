/*
 * Extension functions on VerifiedActivity that put two actions behind runtime permissions: opening
 * the scan screen (storage, microphone, camera) and choosing an image (storage, camera). Each
 * WithPermissionCheck function runs its action at once if every permission is already held, or
 * else asks the system under its own request code. The activity must pass its permission result on
 * to onRequestPermissionsResult here. That function matches the code, runs the action if every
 * grant passed, and otherwise calls the matching deny callback.
 */
package com.kt.car.ui.verified

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * Must differ from REQUEST_CHOOSEIMG so that the result is routed to the right branch.
 */
private const val REQUEST_GOTOSCANACTIVITY = 8
private val PERMISSION_GOTOSCANACTIVITY = arrayOf(
   Manifest.permission.READ_EXTERNAL_STORAGE,
   Manifest.permission.RECORD_AUDIO,
   Manifest.permission.CAMERA,
   Manifest.permission.WRITE_EXTERNAL_STORAGE)



fun VerifiedActivity.gotoScanActivityWithPermissionCheck() {
   // The array is spread because hasSelfPermissions takes varargs.
   if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_GOTOSCANACTIVITY)) {
      gotoScanActivity()
   } else {
      ActivityCompat.requestPermissions(this,        PERMISSION_GOTOSCANACTIVITY, REQUEST_GOTOSCANACTIVITY)
   }
}
private const val REQUEST_CHOOSEIMG = 7
private val PERMISSION_CHOOSEIMG = arrayOf(
   
   Manifest.permission.READ_EXTERNAL_STORAGE,
   Manifest.permission.CAMERA,
   Manifest.permission.WRITE_EXTERNAL_STORAGE)



fun VerifiedActivity.chooseImgWithPermissionCheck() {
   if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_CHOOSEIMG)) {
      chooseImg()
   } else {
      ActivityCompat.requestPermissions(this,        PERMISSION_CHOOSEIMG, REQUEST_CHOOSEIMG)
   }
}
/**
 * A request code that matches neither constant does nothing.
 */
fun VerifiedActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
   when (requestCode) {
       REQUEST_CHOOSEIMG -> {
           // Runs the action only if every entry in grantResults reports a grant.
           if (PermissionUtils.verifyPermissions(*grantResults)) {
               chooseImg()
           } else {
               
               // Both branches call the same deny callback, so the outcome is the same whether or
               // not the system would show a rationale.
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
               
               // Both branches call onScanPermissionDeny, so the rationale state does not change
               // what happens.
               if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_GOTOSCANACTIVITY)) {
                   
                   onScanPermissionDeny()
               } else {
                   
                   onScanPermissionDeny()
               }
           }
       }
   }
}
