/*
 * Issues two POST requests through the inherited createPostRequest: one sends a batch unbind
 * request built by the caller, the other a paged list request. Each reply goes to the caller's
 * Callback through an HttpResultProxy.
 */
package com.dornevia.duanju.view.fragment.mode;

import app.dialog2.LifecycleHttpHelper;

import com.dornevia.base.http.HttpResultProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.BathUnBingWatchApi;
import com.dornevia.duanju.http.api.BingWatchListApi;

public class CollectModel extends LifecycleHttpHelper {
    /**
     * The caller builds the request object, so its contents are sent exactly as given.
     */
    public void batchUnbindWatch(BathUnBingWatchApi api, Callback<BathUnBingWatchApi.Bean> listener) {
        createPostRequest(api).request(new HttpResultProxy<HttpData<BathUnBingWatchApi.Bean>, BathUnBingWatchApi.Bean>(listener) {

        });
    }

    public void getBingWatchList(int pageIndex, int pageSize, Callback<BingWatchListApi.Bean> listener) {
        createPostRequest(new BingWatchListApi(pageIndex, pageSize))
                .request(new HttpResultProxy<HttpData<BingWatchListApi.Bean>, BingWatchListApi.Bean>(listener) {
                });
    }
}
