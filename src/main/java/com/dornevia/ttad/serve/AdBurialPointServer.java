/*
 * Reports ad events two ways: click, show and request events go to SensorTracker as analytics, and
 * ad reports are posted to the server with EasyHttp. For analytics, each public track method
 * starts a SensorAdvertinggInfo.Builder from the caller's info, sets the event-specific fields,
 * then serializes the result to JSON. Server reports are built as AdReportRequest objects and sent
 * through postRequest. A successful post stores the server's data in reportResult, which
 * getReportResult exposes. Because posting is asynchronous, reportResult is null until some post
 * succeeds and holds only the latest successful answer.
 */
package com.dornevia.ttad.serve;

import android.util.Log;

import app.ads.AdPosition;
import app.common.JsonUtils;
import app.common.ObjectUtils;

import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.dornevia.base.http.HttpResultProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.duanju.sensors.SensorTracker;
import com.dornevia.ttad.bean.SensorAdvertinggInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class AdBurialPointServer  {

    /**
     * Written only by the success callback in postRequest. It holds the server's data string, or
     * "0" when that data is empty.
     */
    private String reportResult;

    // Sends the sensor info of a click.
    public void trackSensorClick(String requestId, String slotId, String ecpm, String channelType, SensorAdvertinggInfo info) {
            // The four setters run after from(info), so the requestId, slotId, ecpm and
            // channelType passed here are what the AdClick event carries for those fields.
            track("AdClick", new  SensorAdvertinggInfo.Builder().from(info).setE_ad_reqid(requestId).setE_ad_slot_id(slotId).setE_ecpm(ecpm)
                    .setE_exad_chn_type(channelType).build());
    }

    // Sends the sensor info of a show.
    public void trackSensorShow(String requestId, String slotId, String ecpm, String channelType, SensorAdvertinggInfo info) {
            track("AdShow", new  SensorAdvertinggInfo.Builder().from(info).setE_ad_reqid(requestId).setE_ad_slot_id(slotId).setE_ecpm(ecpm)
                    .setE_exad_chn_type(channelType).build());
    }

    // Sends the sensor info of a request.
    public void trackSensorRequest(String requestId, SensorAdvertinggInfo info) {
            // Only the request id is set here, so slot, ecpm and channel type are whatever
            // from(info) supplies.
            track("AdRequest", new  SensorAdvertinggInfo.Builder().from(info).setE_ad_reqid(requestId).build());
    }

    private void track(String event, SensorAdvertinggInfo info) {
        try {
            // The info is serialized to a JSON string and parsed back into a JSONObject, the form
            // SensorTracker.track takes. A JSONException is only logged with the event name, so
            // the event is dropped and the caller sees no error.
            SensorTracker.track(event, new JSONObject(JsonUtils.toJson(info)));
        } catch (JSONException e) {
            Log.e("AdBurialPointServer", event + ": " + e.getMessage());
        }
    }

    public String getReportResult() {
        return reportResult;
    }

    /**
     * Both DRAW_SECOND and REWARD_SECOND map to "episode_details". Any position not listed falls
     * back to its slot code. A null adPosition matches no branch and reaches getSlotCode(), which
     * throws a NullPointerException.
     */
    public String positionToPageName(AdPosition adPosition) {
        if(adPosition == AdPosition.AD_POSITION_DRAW_HOME){
            return "home_page";
        }else if(adPosition == AdPosition.AD_POSITION_DRAW_SECOND || adPosition == AdPosition.AD_POSITION_REWARD_SECOND ){
            return "episode_details";
        }else if(adPosition == AdPosition.AD_POSITION_ACTIVITY){
            return "activity";
        }else if(adPosition == AdPosition.AD_POSITION_SPLASH){
            return "openScreen";
        }else if(adPosition == AdPosition.AD_POSITION_BANNER){
            return "my_banner";
        }else if(adPosition == AdPosition.AD_POSITION_DETAINMENT){
            return  "charge";
        }else if(adPosition == AdPosition.AD_POSITION_WITHDRAWAL_ADVERTISE){
            return "withdrawal_advertise";
        }else if(adPosition == AdPosition.AD_POSITION_WATCH_ADVERTISE_GOLD){
            return "watch_advertise_gold";
        }else if(adPosition == AdPosition.AD_POSITION_SHOPPING_GOLD){
            return "shopping_gold";
        }else if(adPosition == AdPosition.AD_POSITION_DOUBLE_REWARDS) {
            return "double_rewards";
        }else if(adPosition == AdPosition.AD_POSITION_REISSUE_DAY){
            return "reissue_day" ;
        }else {
            return adPosition.getSlotCode();
        }
    }

    public void reportAd(
            String slotId,
            String ecpm,
            String adnName,
            String codeId,
            String requestId,
            String bundleEcpm,
            int adType,
            boolean signFlag,
            String page,
            String adPosition,
            String showTime
    ) {
        // Result is never set here, so the request carries the builder's default "success".
        AdReportRequest request = new AdReportRequest.Builder()
                .setSlotId(slotId)
                .setEcpm(ecpm)
                .setAdnName(adnName)
                .setCodeId(codeId)
                .setRequestId(requestId)
                .setBundleEcpm(bundleEcpm)
                .setAdType(adType)
                .setPage(page)
                .setAdPosition(adPosition)
                .setSignFlag(signFlag)
                .setPage(page)
                .setShowTime(showTime)
                .build();
        postRequest(request);
    }

    /**
     * The request is bound to the application-wide lifecycle rather than a screen. Only
     * onHttpSuccess touches reportResult, so a failed post leaves the previous value in place.
     */
    public void postRequest(IRequestApi request){
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(request)
                .request(new HttpResultProxy<HttpData<String>, String>(null){
                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        // Keep the server's answer, "0" when it is empty
                        reportResult = ObjectUtils.isNotEmpty(result.getData()) ? result.getData() : "0";
                    }
                });
    }

    public void reportAdResult(
            String slotId,
            int adType,
            String page,
            String adPosition,
            String result
    ) {
        // The caller's result replaces the default "success". Ecpm, network name, code id, request
        // id and show time stay null, and signFlag stays false.
        AdReportRequest request = new AdReportRequest.Builder()
                .setSlotId(slotId)
                .setAdType(adType)
                .setPage(page)
                .setAdPosition(adPosition)
                .setResult(result)
                .build();
        postRequest(request);
    }
}
