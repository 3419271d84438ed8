/*
 * Fetches remote configuration, caches it in MmkvStore, and then notifies a Callback. getAdConfig
 * loads ad placement settings and stores them as one JSON string. doGlobalService loads the config
 * map and stores each present entry as a raw string under its own key. Both report every failure
 * with code -1, so a network error and a bad payload share that code; the two-argument
 * doGlobalService serves callers that only want the cache refreshed.
 */
package com.dornevia.duanju.http.api;

import app.common.MmkvStore;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallbackProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.ttad.bean.AdConfigBean;

import app.common.JsonUtils;

public class GlobalService {

    public void getAdConfig(Callback<AdConfigBean> listener) {
        // Bound to ApplicationLifecycle rather than to a screen, so the request is not cancelled
        // when an activity or fragment is destroyed.
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new AdConfigApi("open_screen,home_page,my_banner,two_insert,withdrawal_advertise,withdrawal_incentive"))
                .request(new HttpCallbackProxy<HttpData<AdConfigBean>>(null) {

                    @Override
                    public void onHttpFail(Exception e) {
                        if (listener != null) {
                            listener.onFailure(-1, e.getMessage());
                        }
                    }

                    @Override
                    public void onHttpSuccess(HttpData<AdConfigBean> data) {
                        AdConfigBean response = null;
                        // Success needs both a non-null wrapper and code 200; any other code goes
                        // to the failure branch even though the HTTP call itself succeeded.
                        if (data != null && data.getCode() == 200) {
                            response = data.getData();
                            if (response != null) {
                                // The cache is written before the listener runs, so code inside
                                // onSuccess already sees the new ad_config value.
                                MmkvStore.putString("ad_config", JsonUtils.toJson(response));
                                if (listener != null) {
                                    listener.onSuccess(response);
                                }
                            } else {
                                if (listener != null) {
                                    listener.onFailure(-1, "错误数据");
                                }
                            }
                        } else {
                            if (listener != null) {
                                listener.onFailure(-1, "接口异常");
                            }
                        }
                    }
                });
    }

    public void doGlobalService(String itemId, LifecycleOwner owner) {
        // Passes a null listener, so the only effect is updating the cached values.
        doGlobalService(itemId, owner, null);
    }

    public void doGlobalService(String itemId, LifecycleOwner owner, Callback<GlobalServiceApi.Bean> listener) {
        // Follows the caller's lifecycle owner; the itemId argument becomes GlobalServiceApi's
        // configType field.
        EasyHttp.post(owner).api(new GlobalServiceApi(itemId)).request(new HttpCallbackProxy<HttpData<GlobalServiceApi.Bean>>(null) {
            @Override
            public void onHttpFail(Exception e) {
                super.onHttpFail(e);
                if (listener != null) {
                    listener.onFailure(-1, e.getMessage());
                }
            }

            @Override
            public void onHttpSuccess(HttpData<GlobalServiceApi.Bean> data) {
                super.onHttpSuccess(data);
                GlobalServiceApi.Bean response = null;

                // Unlike getAdConfig, no response code is checked: any reply with non-null data
                // and a non-null configMap counts as success.
                if (data != null && data.getData() != null && data.getData().getConfigMap() != null) {
                    response = data.getData();
                    GlobalServiceApi.Bean.ConfigMapBean configMapBean = data.getData().getConfigMap();
                    // Each entry is written only when non-null, so an entry missing from this
                    // reply leaves the previously cached string in place.
                    if (configMapBean.getSHARE_ACTIVITY() != null) {
                        MmkvStore.putString("SharingActivities", configMapBean.getSHARE_ACTIVITY());
                    }
                    if (configMapBean.getMPOINT_ACTIVITY() != null) {
                        MmkvStore.putString("MPointActivities", configMapBean.getMPOINT_ACTIVITY());
                    }
                    if (configMapBean.getGLOBAL_CONFIG() != null) {
                        MmkvStore.putString("GlobalServiceActivities", configMapBean.getGLOBAL_CONFIG());
                    }
                    if (configMapBean.getCHASE_TOAST() != null) {
                        MmkvStore.putString("ChaseToastActivities", configMapBean.getCHASE_TOAST());
                    }
                    if (configMapBean.getGLOBAL_AD_CONFIG() != null) {
                        MmkvStore.putString("globalAdConfig", configMapBean.getGLOBAL_AD_CONFIG());
                    }
                    if (configMapBean.getMEMBER_BENEFIT() != null) {
                        MmkvStore.putString("memberBenefit", configMapBean.getMEMBER_BENEFIT());
                    }
                    if (configMapBean.getMEMBER_CONTENT() != null) {
                        MmkvStore.putString("memberContent", configMapBean.getMEMBER_CONTENT());
                    }
                    if (configMapBean.getWITHDRAW_CONFIG() != null) {
                        MmkvStore.putString("withdrawConfig", configMapBean.getWITHDRAW_CONFIG());
                    }
                    if (configMapBean.getTEENAGER_CONFIG() != null) {
                        MmkvStore.putString("teenagerConfig", configMapBean.getTEENAGER_CONFIG());
                    }
                    // GLOBAL_CONFIG is stored a second time under global_config, so the same
                    // string can be read under both that key and GlobalServiceActivities.
                    if (data.getData().getConfigMap().getGLOBAL_CONFIG() != null) {
                        MmkvStore.putString("global_config", data.getData().getConfigMap().getGLOBAL_CONFIG());
                    }
                    if (listener != null) {
                        listener.onSuccess(response);
                    }
                } else {
                    if (listener != null) {
                        // This failure carries a null message, so listeners must not assume there
                        // is one.
                        listener.onFailure(-1, null);
                    }
                }
            }
        });
    }
}
