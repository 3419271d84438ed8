/*
 * Loads three kinds of data: a market activity keyed by a code, a list of shaded words, and a
 * LabelBean of theater info. All three methods follow one pattern: build the API object, post it
 * with EasyHttp under the helper's lifecycle owner, then translate the reply by hand in an
 * HttpCallbackProxy that wraps null. The methods share no fields.
 */
package com.dornevia.duanju.view.fragment.mode;

import app.dialog2.LifecycleHttpHelper;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.request.PostRequest;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.MarketActivityApi;
import com.dornevia.duanju.http.api.ShadedWordApi;
import com.dornevia.duanju.http.api.TheaterInfoApi;
import com.dornevia.duanju.http.bean.LabelBean;

import java.util.List;

public class TheatersModel extends LifecycleHttpHelper {

    public void getMarketActivity(String code, Callback<String> listener) {
        MarketActivityApi api = new MarketActivityApi(code);

        PostRequest postRequest = (PostRequest) EasyHttp.post(getLifecycleOwner())
                .api(api);
        // The caller's Callback is used only in the two overrides below, and the proxy itself
        // wraps null.
        postRequest.request(new HttpCallbackProxy<HttpData<String>>(null) {

            @Override
            public void onHttpFail(Exception e) {
                super.onHttpFail(e);


                // -1 stands for a failure with no server status, and e.getMessage() may be null.
                listener.onFailure(-1, e.getMessage());

            }

            @Override
            public void onHttpSuccess(HttpData<String> data) {
                super.onHttpSuccess(data);


                if (data != null) {
                    // Success needs both status 200 and a non-null payload. For example, status
                    // 500 yields onFailure(500, message), and status 200 with no payload yields
                    // onFailure(200, message).
                    if (200 == data.getCode() && data.getData() != null) {

                        listener.onSuccess(data.getData());
                    } else {
                        listener.onFailure(data.getCode(), data.getMessage());
                    }

                } else {
                    // A missing reply object also reports -1, with a null message.
                    listener.onFailure(-1, null);
                }


            }
        });
    }

    /**
     * Uses the same failure mapping as getMarketActivity. An empty list with status 200 still
     * counts as success, because only null is rejected.
     */
    public void getShadedWords(Callback<List<ShadedWordApi.Bean>> listener) {
        ShadedWordApi api = new ShadedWordApi();

        PostRequest postRequest = (PostRequest) EasyHttp.post(getLifecycleOwner())
                .api(api);
        postRequest.request(new HttpCallbackProxy<HttpData<List<ShadedWordApi.Bean>>>(null) {

            @Override
            public void onHttpFail(Exception e) {
                super.onHttpFail(e);


                listener.onFailure(-1, e.getMessage());

            }

            @Override
            public void onHttpSuccess(HttpData<List<ShadedWordApi.Bean>> data) {
                super.onHttpSuccess(data);


                if (data != null) {
                    if (200 == data.getCode() && data.getData() != null) {

                        listener.onSuccess(data.getData());
                    } else {
                        listener.onFailure(data.getCode(), data.getMessage());
                    }

                } else {
                    listener.onFailure(-1, null);
                }


            }
        });
    }

    /**
     * Takes no input, and the reply must carry a non-null LabelBean to reach onSuccess.
     */
    public void getTheaterInfo(Callback<LabelBean> listener) {
        TheaterInfoApi api = new TheaterInfoApi();

        PostRequest postRequest = (PostRequest) EasyHttp.post(getLifecycleOwner())
                .api(api);
        postRequest.request(new HttpCallbackProxy<HttpData<LabelBean>>(null) {

            @Override
            public void onHttpFail(Exception e) {
                super.onHttpFail(e);


                listener.onFailure(-1, e.getMessage());

            }

            @Override
            public void onHttpSuccess(HttpData<LabelBean> data) {
                super.onHttpSuccess(data);


                if (data != null) {
                    if (200 == data.getCode() && data.getData() != null) {

                        listener.onSuccess(data.getData());
                    } else {
                        listener.onFailure(data.getCode(), data.getMessage());
                    }

                } else {
                    listener.onFailure(-1, null);
                }


            }
        });
    }
}
