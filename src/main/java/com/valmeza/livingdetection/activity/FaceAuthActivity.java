/*
 * Runs one face-liveness session on screen. The first layout of the preview makes it a square of
 * three quarters of its shorter side, then checks permissions and starts the camera through
 * CameraHelper. Status results come in through CameraListener.onStatus and are handled on the main
 * thread, where they move a circular progress ring and a label until an exception, a timeout or
 * completion. Outcomes go to the static callback set by startFaceAuthActivity, and close then
 * stops the camera and finishes the activity. isCheck turns on when the camera starts and off in
 * close or onPause, and it gates the status and cancel reports.
 */
package com.valmeza.livingdetection.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.camera2.CameraDevice;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.valmeza.livingdetection.EsLivingDetectionManager;
import com.valmeza.livingdetection.bean.EsLivingDetectResult;
import com.valmeza.livingdetection.biz.EsLivingDetectCallback;
import com.valmeza.livingdetection.camera.CameraHelper;
import com.valmeza.livingdetection.camera.CameraListener;
import com.valmeza.livingdetection.constants.EsLivingDetectErrorCode;
import com.valmeza.livingdetection.jni.LDTResult;
import com.valmeza.livingdetection.util.AppExecutors;
import com.valmeza.livingdetection.widget.CircularProgressView;
import com.valmeza.livingdetection.widget.RoundTextureView;
import com.ifaa.esfaceauth.R;

public class FaceAuthActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener, CameraListener {
    private static final int ACTION_REQUEST_PERMISSIONS = 1;
    private static final String CAMERA_ID = "1";
    /**
     * Static, because the activity instance is created later by the system and must reach the
     * callback given to the static starter; it holds the callback of the most recent start.
     */
    private static EsLivingDetectCallback esLivingDetectCallback = null;
    private ImageButton btn_back;
    private ImageView callback_image;
    private CameraHelper cameraHelper;
    CircularProgressView m_CircularProgressView;
    private TextView textView;
    private RoundTextureView textureView;
    long startTime;
    /**
     * Time limit in milliseconds, measured from startTime: 30000 is 30 s.
     */
    long OVER_TIME = 30000L;
    /**
     * True from the camera's start until a result is reported, so a pause for the permission
     * dialog reports nothing.
     */
    private boolean isCheck = false;
    /**
     * Duration in milliseconds passed to setProgress for each step of the ring's animation.
     */
    int progressAnimationTime = 500;
    Bitmap backInversedBipmap = null;
    /**
     * checkPermissions requires every entry to be granted, so either one missing triggers the
     * request.
     */
    private static final String[] NEEDED_PERMISSIONS = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void startFaceAuthActivity(Context context, EsLivingDetectCallback callback) {
        Intent intent = new Intent(context, FaceAuthActivity.class);
        // A new task lets a non-activity context, such as an application context, start this
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Assigned right after startActivity. The activity reads it only from later lifecycle and
        // camera callbacks.
        esLivingDetectCallback = callback;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_face_auth);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Keeps the current orientation, so the display rotation read in initCamera stays valid
        // for the whole session.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        initView();
    }

    private void initView() {
        this.textureView = findViewById(R.id.texture_preview);
        // The listener waits until the preview has real dimensions. onGlobalLayout removes it, so
        // sizing and the permission check run once.
        this.textureView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.callback_image = findViewById(R.id.callback_image);
        this.m_CircularProgressView = findViewById(R.id.m_CircularProgressView);
        this.textView = findViewById(R.id.tv_face_status);
        this.btn_back = findViewById(R.id.btn_back);
        this.textView.getPaint().setFakeBoldText(true);
        // Back finishes with no result of its own. The pause that follows reports the cancellation
        // if the check was running.
        this.btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FaceAuthActivity.this.finish();
            }
        });
    }

    void initCamera() {
        // The preview size passed here is the square set in onGlobalLayout, and the current
        // display rotation is given to CameraHelper.
        this.cameraHelper = new CameraHelper.Builder().cameraListener(this).specificCameraId(CAMERA_ID).context(getApplicationContext()).previewOn(this.textureView).previewViewSize(new Point(this.textureView.getLayoutParams().width, this.textureView.getLayoutParams().height)).rotation(getWindowManager().getDefaultDisplay().getRotation()).build();
        this.cameraHelper.start();
        // The ring is sized to match the preview so it frames it; the cast requires its parent to
        // be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.m_CircularProgressView.getLayoutParams();
        layoutParams.width = this.textureView.getLayoutParams().width;
        layoutParams.height = this.textureView.getLayoutParams().height;
        this.m_CircularProgressView.setLayoutParams(layoutParams);
        // The timeout in onStatus is measured from this startTime, set once the camera has been
        // asked to start.
        this.isCheck = true;
        this.startTime = System.currentTimeMillis();
    }

    @Override
    protected void onRequestPermissionResult(int requestCode, boolean granted) {
        // Results for any other request code are ignored.
        if (requestCode != ACTION_REQUEST_PERMISSIONS) {
            return;
        }
        if (granted) {
            initCamera();
            return;
        }
        // A denial reports ELD_PERMISSION and closes. isCheck is still false at this point, so
        // onPause sends no second, cancel report.
        esLivingDetectCallback.onFinish(new EsLivingDetectResult(EsLivingDetectErrorCode.ELD_PERMISSION, "申请摄像头权限被拒绝", ""));
        close();
    }

    @Override
    public void onGlobalLayout() {
        this.textureView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup.LayoutParams layoutParams = this.textureView.getLayoutParams();
        // Multiplying before dividing keeps integer precision; a 1080×1920 view gives min 1080, ×3
        // = 3240, /4 = 810, so the preview becomes 810×810.
        layoutParams.height = Math.min(this.textureView.getWidth(), this.textureView.getHeight()) * 3;
        layoutParams.height /= 4;
        layoutParams.width = layoutParams.height;
        this.textureView.setLayoutParams(layoutParams);
        this.textureView.turnRound();
        // The permission check waits for layout, so initCamera always reads the final square size.
        if (!checkPermissions(NEEDED_PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, NEEDED_PERMISSIONS, ACTION_REQUEST_PERMISSIONS);
        } else {
            initCamera();
        }
    }

    @Override
    public void onCameraOpened(final CameraDevice cameraDevice, final String cameraId, final Size previewSize, final int displayOrientation, final boolean isMirror) {
        // The posted work touches views, so it runs on the UI thread whatever thread the camera
        // callback came from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = FaceAuthActivity.this.textureView.getLayoutParams();
                // At 0 or 180 degrees the preview's width and height are used as they are, and at
                // 90 or 270 they are swapped. For example, width 810 and a 1280×720 preview at 90
                // give height 810×1280/720 = 1440.
                if (displayOrientation % 180 == 0) {
                    layoutParams.height = (layoutParams.width * previewSize.getHeight()) / previewSize.getWidth();
                } else {
                    layoutParams.height = (layoutParams.width * previewSize.getWidth()) / previewSize.getHeight();
                }
                FaceAuthActivity.this.textureView.setLayoutParams(layoutParams);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                FaceAuthActivity.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(displayMetrics.widthPixels, displayMetrics.heightPixels / 4);
                layoutParams2.gravity = Gravity.BOTTOM;
                // Half the shorter side gives a circular clip, for example radius 405 for an
                // 810×810 view.
                int radius = Math.min(FaceAuthActivity.this.textureView.getWidth(), FaceAuthActivity.this.textureView.getHeight()) / 2;
                FaceAuthActivity.this.textureView.setRadius(radius);
                FaceAuthActivity.this.textureView.turnRound();
            }
        });
    }

    @Override
    public void onCameraClosed() {
    }

    @Override
    public void onPreview(Bitmap bitmap) {
    }

    @Override
    public void onStatus(final LDTResult result) {
        // Statuses arriving outside an active check, or with a negative process, are dropped
        // before anything is posted to the main thread.
        if (!this.isCheck || result.process < 0) {
            return;
        }
        AppExecutors.getInstance().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                EsLivingDetectResult esLivingDetectResult = new EsLivingDetectResult();
                // The order matters. Zero means an exception, the timeout is checked next, and
                // only then completion. A process of 100 arriving at startTime + 30001 ms is
                // therefore reported as ELD_TIMEOUT.
                if (result.process == 0) {
                    esLivingDetectResult.initWithCode(EsLivingDetectErrorCode.ELD_EXCEPTION, result.msg, "");
                    FaceAuthActivity.esLivingDetectCallback.onFinish(esLivingDetectResult);
                    FaceAuthActivity.this.close();
                } else if (System.currentTimeMillis() - FaceAuthActivity.this.startTime > FaceAuthActivity.this.OVER_TIME) {
                    esLivingDetectResult.initWithCode(EsLivingDetectErrorCode.ELD_TIMEOUT, "检测超时, 超时时间为：" + FaceAuthActivity.this.OVER_TIME, "");
                    FaceAuthActivity.esLivingDetectCallback.onFinish(esLivingDetectResult);
                    FaceAuthActivity.this.close();
                } else if (result.process >= 100) {
                    FaceAuthActivity.this.m_CircularProgressView.setProgress(100, FaceAuthActivity.this.progressAnimationTime);
                    FaceAuthActivity.this.textView.setText("前端活体检测完成");
                    esLivingDetectResult.initWithCode(EsLivingDetectErrorCode.ELD_SUCCESS, "前端活体检测完成", result.data);
                    // The token comes from the static field set by the manager's
                    // startLivingDetect.
                    esLivingDetectResult.setToken(EsLivingDetectionManager._token);
                    FaceAuthActivity.esLivingDetectCallback.onFinish(esLivingDetectResult);
                    FaceAuthActivity.this.close();
                } else {
                    // Values from 1 to 99 only move the ring and show the native message; nothing
                    // is reported.
                    FaceAuthActivity.this.m_CircularProgressView.setProgress(result.process, FaceAuthActivity.this.progressAnimationTime);
                    FaceAuthActivity.this.textView.setText(result.msg);
                }
            }
        });
    }

    @Override
    public void onCameraError(Exception e) {
        // Reported without checking isCheck. e.getMessage() can be null, which leaves the result
        // message null.
        esLivingDetectCallback.onFinish(new EsLivingDetectResult(EsLivingDetectErrorCode.ELD_EXCEPTION, e.getMessage(), ""));
        close();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    private void close() {
        // Clearing isCheck first makes later statuses drop and makes onPause skip its cancel
        // report.
        this.isCheck = false;
        if (this.cameraHelper != null) {
            this.cameraHelper.stop();
        }
        // The finish waits 1000 ms, so the last label and progress stay visible for that long.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FaceAuthActivity.this.finish();
            }
        }, 1000L);
    }

    @Override
    protected void onPause() {
        // The camera stops on every pause, including the one caused by the permission dialog;
        // onResume restarts it.
        if (this.cameraHelper != null) {
            this.cameraHelper.stop();
        }
        // Leaving a running check before any result reports ELD_CANCLE once. After close(), isCheck
        // is already false, so nothing is reported here.
        if (this.isCheck) {
            esLivingDetectCallback.onFinish(new EsLivingDetectResult(EsLivingDetectErrorCode.ELD_CANCLE, "用户主动取消", ""));
            this.isCheck = false;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // cameraHelper stays null until initCamera, so the first resume starts nothing; the camera
        // starts from onGlobalLayout or the permission result.
        if (this.cameraHelper != null) {
            this.cameraHelper.start();
        }
    }
}
