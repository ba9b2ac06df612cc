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
     * Returns at once; the native init runs later on the networkIO executor, so callers can't
     * assume it has finished when this returns.
     */
    public static void Init() {
        AppExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                EsLivingDetection.init();
            }
        });
    }

    public EsLivingDetectionManager(Context context) {
        this.context = context;
    }

    /**
     * Only process == 100 counts as success; any other value is reported as ELD_FAILED. The
     * message and data are copied either way.
     */
    public EsLivingDetectResult verifyInit(int i) {
        EsLivingDetectResult esLivingDetectResult = new EsLivingDetectResult();
        LDTResult verifyInit = EsLivingDetection.verifyInit(this.context, i);
        if (verifyInit.process == 100) {
            esLivingDetectResult.setCode(EsLivingDetectErrorCode.ELD_SUCCESS);
        } else {
            esLivingDetectResult.setCode(EsLivingDetectErrorCode.ELD_FAILED);
        }
        esLivingDetectResult.setMsg(verifyInit.msg);
        esLivingDetectResult.setData(verifyInit.data);
        return esLivingDetectResult;
    }

    /**
     * The token is stored in the static field after the busy check, so a rejected second call
     * leaves the token the running session attaches to its success result.
     */
    public void startLivingDetect(String str, final EsLivingDetectCallback esLivingDetectCallback) {
        // Only one detection per manager at a time; a second call gets ELD_FAILED at once and
        // starts no activity.
        if (this.isRunning) {
            esLivingDetectCallback.onFinish(new EsLivingDetectResult(EsLivingDetectErrorCode.ELD_FAILED, "活体检测正在执行", ""));
            return;
        }
        _token = str;
        this.isRunning = true;
        FaceAuthActivity.startFaceAuthActivity(this.context, new EsLivingDetectCallback() {
            @Override // com.valmeza.livingdetection.biz.EsLivingDetectCallback
            public void onFinish(EsLivingDetectResult esLivingDetectResult) {
                esLivingDetectCallback.onFinish(esLivingDetectResult);
                // The flag is cleared only after the caller's onFinish returns, so calling
                // startLivingDetect from inside onFinish is rejected.
                EsLivingDetectionManager.this.isRunning = false;
            }
        });
    }
}
