/*
 * Fetches a theater list with EasyHttp directly instead of an HttpResultProxy, and maps the
 * outcome onto the caller's Callback by hand. Transport errors, a null reply, a status other than
 * 200 and a missing payload all end in onFailure. Only status 200 with a non-null list reaches
 * onSuccess.
 */
package com.dornevia.duanju.view.fragment.mode;

import app.dialog2.LifecycleHttpHelper;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.request.PostRequest;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.TheaterApi;
import com.dornevia.duanju.http.bean.TheaterBean;

import java.util.List;

public class TheaterSubLevelModel extends LifecycleHttpHelper {

    public void getTheaters(int isAll,
                            String id,
                            String rankingType,
                            String orderBy,
                            String time,
                            Callback<List<TheaterBean>> listener) {
        TheaterApi api = new TheaterApi(isAll, id, rankingType, orderBy, time);
        PostRequest postRequest = (PostRequest) EasyHttp.post(getLifecycleOwner())
                .api(api);
        postRequest.request(new HttpCallbackProxy<HttpData<List<TheaterBean>>>(null) {

            @Override
            public void onHttpFail(Exception e) {
                super.onHttpFail(e);


                // -1 marks a failure with no server status, and the message may be null if the
                // exception has none.
                listener.onFailure(-1, e.getMessage());

            }

            @Override
            public void onHttpSuccess(HttpData<List<TheaterBean>> data) {
                super.onHttpSuccess(data);


                if (data != null) {
                    // Example: status 200 with null data goes to onFailure(200, message), not
                    // onSuccess.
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
