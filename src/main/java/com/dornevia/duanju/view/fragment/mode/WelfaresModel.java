/*
 * Drives a task-and-reward flow: listing tasks, finishing a normal or double-reward task, claiming
 * a reward, reporting a click, and reading the balance and a market activity. Most methods post
 * through createPostRequest and pass the reply to an HttpResultProxy around the caller's Callback.
 * getMarketActivity instead calls EasyHttp directly and checks status and payload by hand.
 * doTaskClick takes no Callback at all. The class holds no fields, so each call stands alone.
 */
package com.dornevia.duanju.view.fragment.mode;

import app.dialog2.LifecycleHttpHelper;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.request.PostRequest;
import com.dornevia.base.http.HttpResultProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.BalanceApi;
import com.dornevia.duanju.http.api.DoTaskClickApi;
import com.dornevia.duanju.http.api.FinishDoubleTaskApi;
import com.dornevia.duanju.http.api.FinishTaskApi;
import com.dornevia.duanju.http.api.GetRewardApi;
import com.dornevia.duanju.http.api.MarketActivityApi;
import com.dornevia.duanju.http.api.TaskListApi;

import java.util.List;

public class WelfaresModel extends LifecycleHttpHelper {

    /**
     * times is sent as given, and no range check is done here.
     */
    public void finishDoubleTask(String mpointTaskId, String appRewardId, int times, Callback<FinishDoubleTaskApi.Bean> listener) {
        createPostRequest(new FinishDoubleTaskApi(mpointTaskId, appRewardId, times))
                .request(new HttpResultProxy<HttpData<FinishDoubleTaskApi.Bean>, FinishDoubleTaskApi.Bean>(listener) {

                });
    }

    /**
     * taskReferenceDate is passed through as a String with no parsing or format check.
     */
    public void finishTask(String mpointTaskId, String taskReferenceDate, Callback<FinishTaskApi.Bean> listener) {
        createPostRequest(new FinishTaskApi(mpointTaskId, taskReferenceDate))
                .request(new HttpResultProxy<HttpData<FinishTaskApi.Bean>, FinishTaskApi.Bean>(listener) {

                });
    }

    public void getReward(String mpointTaskId, String rewardId, Callback<GetRewardApi.Bean> listener) {
        createPostRequest(new GetRewardApi(mpointTaskId, rewardId))
                .request(new HttpResultProxy<HttpData<GetRewardApi.Bean>, GetRewardApi.Bean>(listener) {

                });
    }

    public void getTaskList(Callback<List<TaskListApi.Bean>> listener) {
        createPostRequest(new TaskListApi()).request(new HttpResultProxy<HttpData<List<TaskListApi.Bean>>, List<TaskListApi.Bean>>(listener) {

        });
    }

    public void getMarketActivity(String code, Callback<String> listener) {
        MarketActivityApi api = new MarketActivityApi(code);

        // Built directly with EasyHttp, so the reply is checked field by field below rather than
        // by an HttpResultProxy.
        PostRequest postRequest = (PostRequest) EasyHttp.post(getLifecycleOwner())
                .api(api);
        postRequest.request(new HttpCallbackProxy<HttpData<String>>(null) {

            @Override
            public void onHttpFail(Exception e) {
                super.onHttpFail(e);


                listener.onFailure(-1, e.getMessage());

            }

            @Override
            public void onHttpSuccess(HttpData<String> data) {
                super.onHttpSuccess(data);


                if (data != null) {
                    // Only status 200 with a non-null payload reaches onSuccess. Status 200 with
                    // no payload becomes onFailure(200, message), and exceptions or a null reply
                    // report -1.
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
     * Sends the task id but takes no Callback, so no caller ever learns whether the report
     * succeeded.
     */
    public void doTaskClick(String mpointTaskId) {
        // Result is ignored; the click is only reported
        createPostRequest(new DoTaskClickApi(mpointTaskId)).request(new HttpCallbackProxy<>(null));
    }

    public void getBalance(Callback<BalanceApi.Bean> listener) {
        createPostRequest(new BalanceApi()).request(new HttpResultProxy<HttpData<BalanceApi.Bean>, BalanceApi.Bean>(listener) {

        });
    }


}
