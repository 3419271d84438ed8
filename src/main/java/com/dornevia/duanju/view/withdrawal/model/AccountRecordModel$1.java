/*
 * A response proxy typed for HttpData results that wrap a BalanceApi.Bean. It passes the callback
 * to HttpResultProxy and keeps a reference to its owning AccountRecordModel.
 */
package com.dornevia.duanju.view.withdrawal.model;

import com.dornevia.base.http.HttpResultProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.BalanceApi;

class AccountRecordModel$1 extends HttpResultProxy<HttpData<BalanceApi.Bean>, BalanceApi.Bean> {
    final AccountRecordModel this$0;

    public AccountRecordModel$1(AccountRecordModel model, Callback callback) {
        super(callback);
        this$0 = model;
    }
}
