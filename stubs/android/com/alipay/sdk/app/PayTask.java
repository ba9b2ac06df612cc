/*
 * Stand-in for the Alipay payment SDK (com.alipay.sdk), which no registry serves. No payment can be
 * made through it: payV2 always answers unpaid, as when the user cancels ("6001", empty result).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
