/*
 * Wraps a native liveness-detection library for a caller. A static Init starts the library on a
 * background executor, verifyInit turns the native init status into a result code, and
 * startLivingDetect opens the face-capture activity and passes its result on. Each instance keeps
 * a running flag that rejects overlapping sessions until the activity's callback fires. The token
 * sits in a static field, which the activity reads when it reports success.
 */
package com.valmeza.livingdetection;

import android.content.Context;

import com.valmeza.livingdetection.activity.FaceAuthActivity;
import com.valmeza.livingdetection.bean.EsLivingDetectResult;
import com.valmeza.livingdetection.biz.EsLivingDetectCallback;
import com.valmeza.livingdetection.constants.EsLivingDetectErrorCode;
import com.valmeza.livingdetection.jni.EsLivingDetection;
import com.valmeza.livingdetection.jni.LDTResult;
import com.valmeza.livingdetection.util.AppExecutors;

public class EsLivingDetectionManager {
    private Context context;
    private boolean isRunning = false;
    public static String _token;

    /**
     * Init only queues EsLivingDetection.init on the networkIO executor and returns at once, so
     * the caller gets no signal when the native init has finished.
     */
    public static void Init() {
        AppExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                EsLivingDetection.init();
            }
        });
    }

    public EsLivingDetectionManager(Context context) {
        this.context = context;
    }

    public EsLivingDetectResult verifyInit(int type) {
        EsLivingDetectResult esLivingDetectResult = new EsLivingDetectResult();
        LDTResult initResult = EsLivingDetection.verifyInit(this.context, type);
        // Only a process value of exactly 100 maps to ELD_SUCCESS, and any other value, including
        // one above 100, maps to ELD_FAILED; msg and data are copied through in both cases.
        if (initResult.process == 100) {
            esLivingDetectResult.setCode(EsLivingDetectErrorCode.ELD_SUCCESS);
        } else {
            esLivingDetectResult.setCode(EsLivingDetectErrorCode.ELD_FAILED);
        }
        esLivingDetectResult.setMsg(initResult.msg);
        esLivingDetectResult.setData(initResult.data);
        return esLivingDetectResult;
    }

    /**
     * The token is stored in the static field after the busy check, so a rejected second call
     * leaves the token the running session attaches to its success result.
     */
    public void startLivingDetect(String token, final EsLivingDetectCallback callback) {
        if (this.isRunning) {
            // The busy result is delivered synchronously on the caller's thread, with an empty
            // data string.
            callback.onFinish(new EsLivingDetectResult(EsLivingDetectErrorCode.ELD_FAILED, "活体检测正在执行", ""));
            return;
        }
        _token = token;
        this.isRunning = true;
        // The wrapper clears isRunning only after the caller's onFinish returns, so a new start
        // made from inside that callback is still rejected as busy.
        FaceAuthActivity.startFaceAuthActivity(this.context, new EsLivingDetectCallback() {
            @Override
            public void onFinish(EsLivingDetectResult esLivingDetectResult) {
                callback.onFinish(esLivingDetectResult);
                EsLivingDetectionManager.this.isRunning = false;
            }
        });
    }
}
