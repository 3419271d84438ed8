/*
 * Alipay authorisation step of the binding flow: on the base class's worker thread it calls the
 * Alipay SDK's authV2 with the server-provided auth string and reports the parsed outcome through
 * sendResult. A result status equal to 9000 is posted as success with the whole AlipayResult; any
 * other status, or an exception, is posted as failure with text.
 */
package com.dornevia.duanju.service.bind.servelmpl;

import android.app.Activity;
import android.util.Log;

import com.alipay.sdk.app.AuthTask;

import java.util.Map;

import com.dornevia.duanju.pay.AlipayResult;
import com.dornevia.duanju.pay.PayConfig;

public class AlipayBindThread extends BaseBindHandlerThread{

    public Activity activity;

    public AlipayBindThread(Activity activity) {
        super("", PayConfig.PayChannel.ALIPAY);

        this.activity = activity;
    }

    @Override
    public void onBindInfo(String infoStr) {
        try {
            Log.d("", "" + infoStr);
            // authV2 waits for the user to finish, which is acceptable here because startBinding
            // runs this on the handler thread, not the main thread.
            Map<String, String> alipayResult = new AuthTask(activity)
                    .authV2(infoStr, true);

            AlipayResult alipayAuth = new AlipayResult(alipayResult);

            String alipayCode = alipayAuth.getMemo();
            String resultStatus = alipayAuth.getResultStatus();
            // Compares the status text with "9000", the string form of successCode; a null status
            // throws and ends in the failure branch below.
            if (resultStatus.equals(String.valueOf(successCode))) {
                sendResult(successCode, alipayAuth);
            } else {
                sendResult(failureCode, "" + alipayCode);
            }
        } catch (Exception e) {
            sendResult(failureCode, "" + e.getMessage());
        }
    }

    @Override
    public void cleanUp() {

    }

    @Override
    public void onDestroy() {
        quitThread();
    }
}
