/*
 * Supports check-in and daily tasks: toggling daily tasks, finishing a task, signing in, and
 * loading check-in data, welfare tasks, user info, global service settings and a market activity.
 * Each method builds one request object and posts it. All but getMarketActivity route the reply
 * through an HttpResultProxy wrapping the caller's Callback. getMarketActivity posts via EasyHttp
 * and sorts the reply into onSuccess or onFailure itself. The methods share no fields.
 */
package com.dornevia.duanju.view.fragment.mode;

import app.dialog2.LifecycleHttpHelper;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.request.PostRequest;
import com.dornevia.base.http.HttpResultProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.ActivateDailyTasksApi;
import com.dornevia.duanju.http.api.CheckInListApi;
import com.dornevia.duanju.http.api.GlobalServiceApi;
import com.dornevia.duanju.http.api.MarketActivityApi;
import com.dornevia.duanju.http.api.SignInApi;
import com.dornevia.duanju.http.api.TaskFinishApi;
import com.dornevia.duanju.http.api.UserinformationApi;
import com.dornevia.duanju.http.api.WelfareTaskListApi;

import java.util.List;

public class WelfaresModel1 extends LifecycleHttpHelper {

    /**
     * isOpen is an int flag sent as given together with the task id, and the reply payload is a
     * Boolean.
     */
    public void activateDailyTasks(int isOpen, String mpointTaskId, Callback<Boolean> listener) {
        createPostRequest(new ActivateDailyTasksApi(isOpen, mpointTaskId))
                .request(new HttpResultProxy<HttpData<Boolean>, Boolean>(listener) {

                });
    }

    /**
     * isRead is passed through unchanged as an int.
     */
    public void taskFinish(String mpointTaskId, int isRead, Callback<String> listener) {
        createPostRequest(new TaskFinishApi(mpointTaskId, isRead))
                .request(new HttpResultProxy<HttpData<String>, String>(listener) {

                });
    }

    public void getGlobalService(Callback<GlobalServiceApi.Bean> listener) {
        // The request always asks for the same two keys, joined by a comma in one string, so
        // callers cannot choose others.
        createPostRequest(new GlobalServiceApi("MPOINT_ACTIVITY,MPOINT_SIGN"))
                .request(new HttpResultProxy<HttpData<GlobalServiceApi.Bean>, GlobalServiceApi.Bean>(listener) {

                });
    }

    public void getCheckInList(Callback<CheckInListApi.Bean> listener) {
        createPostRequest(new CheckInListApi())
                .request(new HttpResultProxy<HttpData<CheckInListApi.Bean>, CheckInListApi.Bean>(listener) {

                });
    }

    public void getMarketActivity(String code, Callback<String> listener) {
        MarketActivityApi api = new MarketActivityApi(code);

        // Direct EasyHttp call whose reply is decoded in the overrides below instead of by an
        // HttpResultProxy.
        PostRequest postRequest = (PostRequest) EasyHttp.post(getLifecycleOwner())
                .api(api);
        postRequest.request(new HttpCallbackProxy<HttpData<String>>(null) {

            @Override
            public void onHttpFail(Exception e) {
                super.onHttpFail(e);


                // -1 is used when there is no server status, and the message comes from the
                // exception and may be null.
                listener.onFailure(-1, e.getMessage());

            }

            @Override
            public void onHttpSuccess(HttpData<String> data) {
                super.onHttpSuccess(data);


                if (data != null) {
                    // Example: status 200 with payload "x" gives onSuccess("x"), status 401 gives
                    // onFailure(401, message), and status 200 with a null payload gives
                    // onFailure(200, message).
                    if (200 == data.getCode() && data.getData() != null) {

                        listener.onSuccess(data.getData());
                    } else {
                        listener.onFailure(data.getCode(), data.getMessage());
                    }

                } else {
                    // A null reply object is reported as -1 with no message.
                    listener.onFailure(-1, null);
                }


            }
        });
    }

    public void signIn(Callback<String> listener) {
        createPostRequest(new SignInApi()).request(new HttpResultProxy<HttpData<String>, String>(listener) {

        });
    }

    public void getWelfareTaskList(Callback<List<WelfareTaskListApi.Bean>> listener) {
        createPostRequest(new WelfareTaskListApi())
                .request(new HttpResultProxy<HttpData<List<WelfareTaskListApi.Bean>>, List<WelfareTaskListApi.Bean>>(listener) {

                });
    }

    public void getUserInformation(Callback<UserinformationApi.Bean> listener) {
        createPostRequest(new UserinformationApi())
                .request(new HttpResultProxy<HttpData<UserinformationApi.Bean>, UserinformationApi.Bean>(listener) {

                });
    }


}
