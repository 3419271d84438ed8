package com.dornevia.duanju.pay;

import java.util.Map;

/**
 * What Alipay answers to a sign-in (AuthTask.authV2): status ("9000" done), memo (why not) and result (the
 * "&"-joined fields, auth_code among them).
 */
public class AlipayResult {

    private final String resultStatus;
    private final String memo;
    private final String result;

    public AlipayResult(Map<String, String> raw) {
        resultStatus = raw == null ? null : raw.get("resultStatus");
        memo = raw == null ? null : raw.get("memo");
        result = raw == null ? null : raw.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
