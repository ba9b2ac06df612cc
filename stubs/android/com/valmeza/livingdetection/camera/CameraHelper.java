// Stand-in for the face-liveness SDK's CameraHelper (com.valmeza.livingdetection.camera). Own code,
// written from FaceAuthActivity. The camera is a device: this one opens no camera and draws nothing on
// the preview view. start() reports the camera opened and then, every FRAME_INTERVAL_MS, hands a blank
// frame to the (stand-in) detector and the result to the listener, all on the main looper, until stop().
// It does not wait for the TextureView's surface.
package com.valmeza.livingdetection.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import com.valmeza.livingdetection.jni.EsLivingDetection;

public class CameraHelper {
    private static final long FRAME_INTERVAL_MS = 100;
    /** The front camera's id; its sensor is taken as mounted at 270 degrees, as on most phones. */
    private static final String FRONT_CAMERA_ID = "1";
    private static final Size PREVIEW_SIZE = new Size(640, 480);

    private final CameraListener listener;
    private final String cameraId;
    private final int rotation;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final byte[] frame = new byte[PREVIEW_SIZE.getWidth() * PREVIEW_SIZE.getHeight() * 3 / 2];
    private Bitmap previewBitmap;
    private boolean running;

    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            listener.onPreview(previewBitmap);
            listener.onStatus(EsLivingDetection.livingDetect(frame, PREVIEW_SIZE.getWidth(), PREVIEW_SIZE.getHeight()));
            if (running) {
                handler.postDelayed(this, FRAME_INTERVAL_MS);
            }
        }
    };

    private CameraHelper(Builder builder) {
        this.listener = builder.listener;
        this.cameraId = builder.cameraId;
        this.rotation = builder.rotation;
    }

    /** Opens the camera; a second start() while running does nothing. */
    public void start() {
        if (running) {
            return;
        }
        running = true;
        if (previewBitmap == null) {
            previewBitmap = Bitmap.createBitmap(PREVIEW_SIZE.getWidth(), PREVIEW_SIZE.getHeight(), Bitmap.Config.ARGB_8888);
        }
        EsLivingDetection.startLivingDetect();
        final boolean front = FRONT_CAMERA_ID.equals(cameraId);
        int degrees = rotation * 90; // Surface.ROTATION_0..ROTATION_270 are 0..3
        int sensorOrientation = front ? 270 : 90;
        final int displayOrientation = front
                ? (360 - (sensorOrientation + degrees) % 360) % 360
                : (sensorOrientation - degrees + 360) % 360;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (running) {
                    listener.onCameraOpened(null, cameraId, PREVIEW_SIZE, displayOrientation, front);
                }
            }
        });
        handler.postDelayed(frameTask, FRAME_INTERVAL_MS);
    }

    /** Closes the camera: no more frames; reports onCameraClosed if it was open. */
    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        handler.removeCallbacks(frameTask);
        listener.onCameraClosed();
    }

    public static class Builder {
        private CameraListener listener;
        private String cameraId;
        private int rotation = Surface.ROTATION_0;

        public Builder cameraListener(CameraListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder specificCameraId(String cameraId) {
            this.cameraId = cameraId;
            return this;
        }

        public Builder context(Context context) {
            return this;
        }

        public Builder previewOn(TextureView textureView) {
            return this;
        }

        public Builder previewViewSize(Point size) {
            return this;
        }

        public Builder rotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        public CameraHelper build() {
            return new CameraHelper(this);
        }
    }
}
