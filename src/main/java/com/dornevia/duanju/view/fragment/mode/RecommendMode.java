/*
 * Sends bind and unbind requests keyed by a single id, and a paged query that takes a page index
 * and a type string. Every method builds its request object, posts it through createPostRequest
 * and hands the reply to an HttpResultProxy wrapping the caller's Callback. The class has no
 * fields, so calls share no state.
 */
package com.dornevia.duanju.view.fragment.mode;

import app.dialog2.LifecycleHttpHelper;

import com.dornevia.base.http.HttpResultProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.BingWatchApi;
import com.dornevia.duanju.http.api.PageuerySkitsApi;
import com.dornevia.duanju.http.api.UnBingWatchApi;

public class RecommendMode extends LifecycleHttpHelper {


    public void unbindWatch(String bingWatchId, Callback<UnBingWatchApi.Bean> listener){
        createPostRequest(new UnBingWatchApi(bingWatchId ))
                .request(new HttpResultProxy<HttpData<UnBingWatchApi.Bean>,UnBingWatchApi.Bean>(listener) {
                });
    }


    /**
     * Unlike unbindWatch, this method types the reply payload as a plain String.
     */
    public void bindWatch(String bingWatchId, Callback<String> listener) {
        createPostRequest(new BingWatchApi(bingWatchId)).request(new HttpResultProxy<HttpData<String>, String>(listener) {

        });
    }

    public void getPageQuerySkits(
            int pageIndex,
            String type,
            Callback<PageuerySkitsApi.Bean> listener
    ) {
        createPostRequest(new PageuerySkitsApi(pageIndex, type))
                .request(new HttpResultProxy<HttpData<PageuerySkitsApi.Bean>, PageuerySkitsApi.Bean>(listener) {

                });
    }
}
