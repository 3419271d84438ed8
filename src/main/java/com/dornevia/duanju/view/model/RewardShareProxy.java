/*
 * A package-private HttpResultProxy for reward-share responses. It passes the callback to the base
 * proxy and keeps a MainModel reference in model, with no added behaviour.
 */
package com.dornevia.duanju.view.model;

import com.dornevia.base.http.HttpResultProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.RewardShareApi;

// 自定义代理类
class RewardShareProxy extends HttpResultProxy<HttpData<RewardShareApi.Bean>, RewardShareApi.Bean> {
    final MainModel model;

    public RewardShareProxy(MainModel mainModel,Callback<RewardShareApi.Bean> responseCallback) {
        super(responseCallback);
        model = mainModel;
    }

}
