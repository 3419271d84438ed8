/*
 * Fetches one page of account records by POST, passing the paging values and the record type into
 * AccountRecordApi.
 */
package com.dornevia.duanju.view.withdrawal.model;

import app.dialog2.LifecycleHttpHelper;

import com.dornevia.base.http.HttpResultProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.AccountRecordApi;

public class GoldDetailsModel extends LifecycleHttpHelper {

    /**
     * dataOffset is sent as given, and the callers here take it from the previous response's max
     * offset rather than a page count.
     */
    public void loadRecords(int dataOffset, int pageSize, String type, Callback<AccountRecordApi.Bean> callback) {
        createPostRequest(new AccountRecordApi(dataOffset, pageSize, type))
                .request(new HttpResultProxy<HttpData<AccountRecordApi.Bean>, AccountRecordApi.Bean>(callback){});
    }

}
