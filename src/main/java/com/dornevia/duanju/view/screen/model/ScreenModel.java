/*
 * Wraps the splash screen's network calls. Each request method except the ad one builds a POST
 * through the inherited createPostRequest and hands the caller's Callback to an HttpResultProxy
 * typed to unwrap HttpData into the bean the callback expects. The ad config call goes through
 * GlobalService instead.
 */
package com.dornevia.duanju.view.screen.model;

import app.common.DeviceInfo;
import app.dialog2.LifecycleHttpHelper;

import com.dornevia.base.http.HttpResultProxy;
import com.dornevia.base.http.bean.TouristLoginBean;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.GlobalService;
import com.dornevia.duanju.http.api.HugeAmountOfApi;
import com.dornevia.duanju.http.api.SensorBurialPointApi;
import com.dornevia.duanju.http.api.TouristLoginApi;
import com.dornevia.duanju.sensors.bean.UserProfile;

public class ScreenModel extends LifecycleHttpHelper {

    //请求 HugeAmountOfApi
    public void requestHugeAmount(Callback<HugeAmountOfApi.Bean> callback) {
        createPostRequest(new HugeAmountOfApi()).request(new HttpResultProxy<HttpData<HugeAmountOfApi.Bean>, HugeAmountOfApi.Bean>(callback) { });
    }

    //广告配置获取
    public void requestAdConfig(Callback callback) {
        // Bypasses createPostRequest and passes the callback straight to GlobalService; the
        // welcome viewmodel passes null here and does not read the result.
        new GlobalService().getAdConfig(callback);
    }

    //神策埋点配置
    public void requestSensorBurialPoint(Callback<UserProfile> callback) {
        createPostRequest(new SensorBurialPointApi())
                .request(new HttpResultProxy<HttpData<UserProfile>, UserProfile>(callback) {});
    }

    //获取游客登录信息
    public void requestTouristLogin(String oaid, Callback<TouristLoginBean> callback) {
        // Sends the device identifiers together with the caller's oaid; the OS name is the fixed
        // string "Android" rather than a DeviceInfo value.
        createPostRequest(new TouristLoginApi(
                DeviceInfo.getAndroidId(), oaid, DeviceInfo.getModel(),
                "Android", DeviceInfo.getOsVersion(), DeviceInfo.getChannel(),
                DeviceInfo.getFirstInstallTime()
        )).request(new HttpResultProxy<HttpData<TouristLoginBean>, TouristLoginBean>(callback) { });
    }
}
