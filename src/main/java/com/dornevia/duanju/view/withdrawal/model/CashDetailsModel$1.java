/*
 * A response proxy typed for HttpData results that wrap an AccountRecordApi.Bean. It passes the
 * callback to HttpResultProxy and keeps its owning CashDetailsModel in a field.
 */
package com.dornevia.duanju.view.withdrawal.model;

import com.dornevia.base.http.HttpResultProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.AccountRecordApi;

class CashDetailsModel$1 extends HttpResultProxy<HttpData<AccountRecordApi.Bean>, AccountRecordApi.Bean> {
    final CashDetailsModel this$0;

    public CashDetailsModel$1(CashDetailsModel model, Callback callback) {
        super(callback);
        this$0 = model;
    }
}
