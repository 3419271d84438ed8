/*
 * A package-private HttpResultProxy for check-in list responses. It passes the callback to the
 * base proxy and keeps a MainModel reference in model, adding no behaviour of its own.
 */
package com.dornevia.duanju.view.model;

import com.dornevia.base.http.HttpResultProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.CheckInListApi;

// 自定义代理类
class CheckInListProxy extends HttpResultProxy<HttpData<CheckInListApi.Bean>, CheckInListApi.Bean> {
    final MainModel model;

    public CheckInListProxy(MainModel mainModel,Callback<CheckInListApi.Bean> responseCallback) {
        super(responseCallback);
        model = mainModel;
    }

}
