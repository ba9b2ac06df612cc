// Stand-in for the face-liveness SDK's EsLivingDetectErrorCode (com.valmeza.livingdetection.constants).
// Own code, written from its callers: the codes they use, compared by identity.
package com.valmeza.livingdetection.constants;

public enum EsLivingDetectErrorCode {
    ELD_SUCCESS,
    ELD_FAILED,
    ELD_PERMISSION,
    ELD_CANCLE,
    ELD_TIMEOUT,
    ELD_EXCEPTION
}
