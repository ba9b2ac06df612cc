// Stand-in for the face-liveness SDK's CameraListener (com.valmeza.livingdetection.camera). Own code,
// written from FaceAuthActivity, which implements it.
package com.valmeza.livingdetection.camera;

import android.graphics.Bitmap;
import android.hardware.camera2.CameraDevice;
import android.util.Size;

import com.valmeza.livingdetection.jni.LDTResult;

public interface CameraListener {
    void onCameraOpened(CameraDevice cameraDevice, String cameraId, Size previewSize, int displayOrientation, boolean isMirror);

    void onPreview(Bitmap bitmap);

    void onCameraClosed();

    void onCameraError(Exception e);

    /** The detector's status for the last frame. */
    void onStatus(LDTResult result);
}
