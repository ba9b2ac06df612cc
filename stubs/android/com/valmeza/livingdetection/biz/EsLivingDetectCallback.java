// Stand-in for the face-liveness SDK's EsLivingDetectCallback (com.valmeza.livingdetection.biz). Own
// code, written from its callers.
package com.valmeza.livingdetection.biz;

import com.valmeza.livingdetection.bean.EsLivingDetectResult;

public interface EsLivingDetectCallback {
    void onFinish(EsLivingDetectResult result);
}
