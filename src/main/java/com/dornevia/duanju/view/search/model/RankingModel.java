/*
 * Wraps two ranking-screen requests. Each method builds an API object, posts it through
 * createPostRequest from LifecycleHttpHelper, and hands the caller's callback to an anonymous
 * HttpResultProxy typed with the HttpData envelope and the payload type.
 */
package com.dornevia.duanju.view.search.model;

import app.dialog2.LifecycleHttpHelper;

import com.dornevia.base.http.HttpResultProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.RankingApi;
import com.dornevia.duanju.http.api.TheaterInfoApi;
import com.dornevia.duanju.http.bean.LabelBean;
import com.dornevia.duanju.http.bean.TheaterBean;

import java.util.List;

public class RankingModel extends LifecycleHttpHelper {
    public void getTheaterInfo(Callback<LabelBean> callback) {
        createPostRequest(new TheaterInfoApi())
                .request(new HttpResultProxy<HttpData<LabelBean>, LabelBean>(callback) {});
    }

    /**
     * theaterId and filterType fill the fourth and fifth RankingApi arguments, the same slots that
     * RankingPageModel fills.
     */
    public void getRanking(int page, String theaterId, String filterType, Callback<List<TheaterBean>> callback) {
        createPostRequest(new RankingApi(page,null,null,theaterId,filterType))
                .request(new HttpResultProxy<HttpData<List<TheaterBean>>, List<TheaterBean>>(callback) {});
    }
}
