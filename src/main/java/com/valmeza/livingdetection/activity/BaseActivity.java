package com.valmeza.livingdetection.activity;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class BaseActivity extends Activity {
    /**
     * A null or empty list counts as granted; otherwise every permission must be granted (0 is
     * PERMISSION_GRANTED).
     */
    protected boolean checkPermissions(String[] strArr) {
        if (strArr == null || strArr.length == 0) {
            return true;
        }
        boolean z = true;
        for (String str : strArr) {
            z &= ContextCompat.checkSelfPermission(this, str) == 0;
        }
        return z;
    }

    @Override // android.app.Activity
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // An empty results array, as delivered for a cancelled request, is reported as denied.
        boolean z = iArr.length > 0;
        for (int i2 : iArr) {
            z &= i2 == 0;
        }
        onRequestPermissionResult(i, z);
    }

    protected void onRequestPermissionResult(int i, boolean z) {
    }
}
