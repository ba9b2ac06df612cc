/*
 * Runs pickHeaderIcon on a MineFragment only when storage-read, camera and storage-write
 * permissions are all held, and requests them first when any is missing. The fragment's
 * permission-result callback must forward its results here, where request code 3 links the reply
 * to this request.
 */
@file:JvmName("MineFragmentPermissionsDispatcher")

package com.kt.car.ui.mine

import android.Manifest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_PICKHEADERICON: Int = 3

private val PERMISSION_PICKHEADERICON =
    arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )


fun MineFragment.pickHeaderIconWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_PICKHEADERICON)) {
        pickHeaderIcon()
    } else {
        requestPermissions(PERMISSION_PICKHEADERICON, REQUEST_PICKHEADERICON)
    }
}

fun MineFragment.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {


    // Replies with any other request code are ignored.
    when (requestCode) {
        REQUEST_PICKHEADERICON -> {
            // True only if every entry in grantResults is granted; any denial calls
            // onExternalPermissionDeny in both branches below.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                pickHeaderIcon()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *PERMISSION_PICKHEADERICON
                    )
                ) {
                    onExternalPermissionDeny()
                } else {
                    onExternalPermissionDeny()

                }
            }
        }
    }
}
