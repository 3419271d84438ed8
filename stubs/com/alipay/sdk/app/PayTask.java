// Stand-in for the Alipay SDK's payment (PayTask, not served): answers unpaid ("user cancelled", 6001); only a test may set the next answer to paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** For tests only: the next payV2 answers paid (9000). */
    public static void setNextPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        boolean paid = paidForTest && orderInfo != null && !orderInfo.isEmpty();
        paidForTest = false;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("memo", paid ? "" : "用户取消");
        result.put("result", paid ? orderInfo : "");
        return result;
    }
}
