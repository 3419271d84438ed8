/*
 * Issues the search screen's five requests, each posted through createPostRequest. Each response
 * is unwrapped by an anonymous HttpResultProxy before it reaches the caller's callback.
 * SearchViewModel chooses when each is called and where each result goes.
 */
package com.dornevia.duanju.view.search.model;

import app.dialog2.LifecycleHttpHelper;

import com.dornevia.base.http.HttpResultProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.OnTimeSearchApi;
import com.dornevia.duanju.http.api.SearchApi;
import com.dornevia.duanju.http.api.SearchRecommendApi;
import com.dornevia.duanju.http.api.ShadedWordApi;
import com.dornevia.duanju.http.api.SuspectLike;

import java.util.List;

public class SearchModel extends LifecycleHttpHelper {
    public void getOnTimeSearch(int page, String searchName, String videoId, Callback<OnTimeSearchApi.Bean> callback) {
        createPostRequest(new OnTimeSearchApi(page, searchName))
                .request(new HttpResultProxy<HttpData<OnTimeSearchApi.Bean>, OnTimeSearchApi.Bean>(callback) {});
    }

    public void getSearch(int page, String searchName, String videoId, Callback<SearchApi.Bean> callback) {
        createPostRequest(new SearchApi(page, searchName))
                .request(new HttpResultProxy<HttpData<SearchApi.Bean>, SearchApi.Bean>(callback) {});
    }

    /**
     * The response is parsed into the same SearchApi.Bean type as getSearch, so callers read its
     * records the same way.
     */
    public void getSuspectLike(Callback<SearchApi.Bean> callback) {
        createPostRequest(new SuspectLike())
                .request(new HttpResultProxy<HttpData<SearchApi.Bean>, SearchApi.Bean>(callback) {});
    }

    /**
     * type selects which recommendation list comes back; SearchViewModel calls this with 1 through
     * 4 and routes each result to its own LiveData.
     */
    public void getRecommend(int type, Callback<List<SearchRecommendApi.Bean>> callback) {
        createPostRequest(new SearchRecommendApi(type))
                .request(new HttpResultProxy<HttpData<List<SearchRecommendApi.Bean>>, List<SearchRecommendApi.Bean>>(callback) {});
    }

    /**
     * The returned beans pair a name with a video id, which SearchViewModel.findVideoId matches
     * search text against.
     */
    public void getShadedWords(Callback<List<ShadedWordApi.Bean>> callback) {
        createPostRequest(new ShadedWordApi())
                .request(new HttpResultProxy<HttpData<List<ShadedWordApi.Bean>>, List<ShadedWordApi.Bean>>(callback) {});
    }
}
