// Stand-in for the camera library's Camera1 helper (com.cs.camera.camera1.CameraHelper). Own code,
// written from IDCardVerifyActivity. The camera is a device: this one opens no camera. It "sees" the
// JPEG named by the system property kt.camera.picture: shortly after construction it reports, once and on
// the main thread, one face if that file exists (else no face), and takePic() hands the file's bytes to
// onTakePic on the main thread. It does not wait for the SurfaceView's surface.
package com.cs.camera.camera1;

import android.app.Activity;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class CameraHelper {
    /** System property naming the JPEG the stand-in camera sees. */
    private static final String PICTURE_PROPERTY = "kt.camera.picture";

    public int mCameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<CallBack> callBacks = new ArrayList<>();

    public CameraHelper(Activity activity, SurfaceView surfaceView) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ArrayList<RectF> faces = new ArrayList<>();
                if (picture() != null) {
                    faces.add(new RectF(0.25f, 0.25f, 0.75f, 0.75f));
                }
                for (CallBack callBack : callBacks) {
                    callBack.onFaceDetect(faces);
                }
            }
        });
    }

    public void addCallBack(CallBack callBack) {
        callBacks.add(callBack);
    }

    /** Takes a picture: the JPEG's bytes go to onTakePic on the main thread; nothing if it can't be read. */
    public void takePic() {
        File file = picture();
        if (file == null) {
            return;
        }
        final byte[] data;
        try {
            data = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (CallBack callBack : callBacks) {
                    callBack.onTakePic(data);
                }
            }
        });
    }

    private static File picture() {
        String path = System.getProperty(PICTURE_PROPERTY);
        if (path == null) {
            return null;
        }
        File file = new File(path);
        return file.isFile() ? file : null;
    }

    public interface CallBack {
        void onPreviewFrame(byte[] data);

        void onTakePic(byte[] data);

        void onFaceDetect(ArrayList<RectF> faces);
    }
}
