package com.dornevia.duanju.view.model;

import app.dialog2.LifecycleHttpHelper;

import com.dornevia.base.http.HttpResultProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.OneClickLoginApi;
import com.dornevia.duanju.http.api.RewardShareApi;
import com.dornevia.duanju.http.api.SensorBurialPointApi;
import com.dornevia.duanju.http.api.TKRenewApi;
import com.dornevia.duanju.http.api.UpdateApi;
import com.dornevia.duanju.sensors.bean.UserProfile;

/**
 * Each method sends one POST request through createPostRequest, which comes from
 * LifecycleHttpHelper. Each method builds its API object, sends it, and wraps the caller's
 * callback in an HttpResultProxy typed as HttpData of that API's bean and the bean itself. The
 * methods share no state and can be called in any order; results reach only the callback that was
 * passed in.
 */
public class MainModel extends LifecycleHttpHelper {
    public void oneClickLogin(String token, Callback<OneClickLoginApi.DataBean> responseCallback) {
        OneClickLoginApi api = new OneClickLoginApi(token);
        // The empty braces create an anonymous subclass. Because of that, its HttpData and bean
        // type arguments are kept in the class's generic superclass signature, where reflection
        // can read them; a plain new instance would lose them to erasure.
        createPostRequest(api).request(new HttpResultProxy<HttpData<OneClickLoginApi.DataBean>, OneClickLoginApi.DataBean>(responseCallback) {
        });
    }

    public void reportBurialPoint(Callback<UserProfile> responseCallback) {
        SensorBurialPointApi api = new SensorBurialPointApi();
        createPostRequest(api).request(new HttpResultProxy<HttpData<UserProfile>, UserProfile>(responseCallback) {
        });
    }

    public void fetchRewardShare(Callback<RewardShareApi.Bean> responseCallback) {
        RewardShareApi api = new RewardShareApi();
        createPostRequest(api).request(new HttpResultProxy<HttpData<RewardShareApi.Bean>, RewardShareApi.Bean>(responseCallback) {
        });
    }

    public void fetchTkRenew(Callback<TKRenewApi.Bean> onCallback) {
        TKRenewApi api = new TKRenewApi();
        createPostRequest(api).request(new HttpResultProxy<HttpData<TKRenewApi.Bean>, TKRenewApi.Bean>(onCallback) {
        });
    }

    public void checkUpdate(Callback<UpdateApi.Bean> onCallback) {
        UpdateApi api = new UpdateApi();
        createPostRequest(api).request(new HttpResultProxy<HttpData<UpdateApi.Bean>, UpdateApi.Bean>(onCallback) {
        });
    }
}
