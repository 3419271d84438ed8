/*
 * Posts one paged RankingApi request and delivers the unwrapped list of TheaterBean to the
 * callback through an anonymous HttpResultProxy.
 */
package com.dornevia.duanju.view.search.model;

import app.dialog2.LifecycleHttpHelper;

import com.dornevia.base.http.HttpResultProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.RankingApi;
import com.dornevia.duanju.http.bean.TheaterBean;

import java.util.List;

public class RankingPageModel extends LifecycleHttpHelper {
    public void getRankingPage(int page, String pageView, String theater, Callback<List<TheaterBean>> callback) {
        // pageView and theater go into the fourth and fifth arguments; RankingPageVM passes its
        // filterType and filterValue here.
        createPostRequest(new RankingApi(page, null, null, pageView, theater))
                .request(new HttpResultProxy<HttpData<List<TheaterBean>>, List<TheaterBean>>(callback) {});
    }
}
