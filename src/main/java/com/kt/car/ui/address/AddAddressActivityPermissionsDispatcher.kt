/*
 * Checks and requests the contact picker's permissions for AddAddressActivity, asking for
 * READ_PHONE_STATE and READ_CONTACTS together under request code 0.
 */
@file:JvmName("AddAddressActivityPermissionsDispatcher")

package com.kt.car.ui.address

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_GETCONTACTS = 0

private val PERMISSION_GETCONTACTS = arrayOf( "android.permission.READ_PHONE_STATE",  "android.permission.READ_CONTACTS")

fun AddAddressActivity.getContactsWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_GETCONTACTS)) {
      getContacts()
    } else {
      ActivityCompat.requestPermissions(this, PERMISSION_GETCONTACTS, REQUEST_GETCONTACTS)
    }
}

fun AddAddressActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
  when (requestCode) {
    REQUEST_GETCONTACTS -> {
      // getContacts runs only when every requested permission was granted. Any denial reaches
      // getContactsFailed whether or not a rationale could be shown, and request codes other than
      // REQUEST_GETCONTACTS are ignored.
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        getContacts()
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_GETCONTACTS)) {
          getContactsFailed()
        } else {
          getContactsFailed()
        }
      }
    }
  }
}
