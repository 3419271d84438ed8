/*
 * Request to the activity confirm order path with seven order parameters and no response Bean of
 * its own.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class ActivityConfirmOrderApi implements IRequestApi {

    private String activityName;
    private int payType;
    private int amount;
    private String activityId;
    private String orderSource;
    private String activityScene;
    private String extraParam;

    /**
     * Four String arguments sit side by side after amount, so swapping activityId, orderSource,
     * activityScene or extraParam still compiles. Callers must keep the order of this signature.
     */
    public ActivityConfirmOrderApi(String activityName, int payType, int amount, String activityId, String orderSource, String activityScene, String extraParam) {
        this.activityName = activityName;
        this.payType = payType;
        this.amount = amount;
        this.activityId = activityId;
        this.orderSource = orderSource;
        this.activityScene = activityScene;
        this.extraParam = extraParam;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/order/activity_confirm_order";
    }
}
