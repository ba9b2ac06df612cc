/*
 * Controls opening the add-address screen behind the coarse and fine location permissions. The
 * check function opens it at once when both are held, and otherwise requests them with code 1. The
 * result function handles that code. The file-level JvmName sets the class name that Java callers
 * see.
 */
@file:JvmName(name = "AddressListActivityPermissionsDispatcher")

package com.kt.car.ui.address

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_OPENADDRESSACTIVITY = 1

/**
 * This array is spread into varargs, so the check needs every listed permission to be granted.
 */
private val PERMISSION_OPENADDRESSACTIVITY = arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")

fun AddressListActivity.openAddressActivityWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_OPENADDRESSACTIVITY)) {
        openAddressActivity()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_OPENADDRESSACTIVITY, REQUEST_OPENADDRESSACTIVITY)
    }
}

// The address page opens whether or not the location permissions were granted
fun AddressListActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Results with any other request code are ignored.
    when (requestCode) {
        REQUEST_OPENADDRESSACTIVITY -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openAddressActivity()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_OPENADDRESSACTIVITY)) {
                    openAddressActivity()
                } else {
                    openAddressActivity()
                }
            }
        }
        else -> {
        }
    }
}
