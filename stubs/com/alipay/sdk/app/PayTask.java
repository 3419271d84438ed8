// Stand-in for the Alipay SDK's payment (PayTask, not served): answers unpaid ("user cancelled", 6001); only a test may set the next answer to paid.
// A paid answer also sends Alipay's notice to the merchant server, at the notify_url the order string names.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
        if (paid) {
            notifyMerchant(orderInfo);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("memo", paid ? "" : "用户取消");
        result.put("result", paid ? orderInfo : "");
        return result;
    }

    /** Posts {"out_trade_no": ...} to the order's notify_url; an order string without one is not told. */
    private static void notifyMerchant(String orderInfo) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        String notifyUrl = fields.get("notify_url");
        if (notifyUrl == null) {
            return;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(notifyUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("{\"out_trade_no\":\"" + fields.get("out_trade_no") + "\"}").getBytes(StandardCharsets.UTF_8));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception e) {
            // The notice is lost, as when Alipay cannot reach the server: the order stays unpaid there.
        }
    }
}
