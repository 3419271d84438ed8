/*
 * Issues the play screen's POST requests, each bound to the lifecycle owner from
 * LifecycleHttpHelper, and passes their results to a caller's Callback. There are two result
 * paths. getUserInfo and getDetail wrap a null listener in HttpCallbackProxy and map the HttpData
 * themselves. The other requests hand the callback to HttpResultProxy, either as an empty
 * anonymous subclass or, for the task list, as TaskListHttpProxy. toAdvertiseConfig is a local
 * conversion that sends no request.
 */
package com.dornevia.duanju.view.play.model;

import app.dialog2.LifecycleHttpHelper;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.dornevia.base.http.HttpResultProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.ADViewingUnlockApi;
import com.dornevia.duanju.http.api.BingWatchApi;
import com.dornevia.duanju.http.api.DetailsApi;
import com.dornevia.duanju.http.api.ExplanatoryEpisodeApi;
import com.dornevia.duanju.http.api.FreeAdApi;
import com.dornevia.duanju.http.api.MpointUnLockApi;
import com.dornevia.duanju.http.api.PaymentResultsApi;
import com.dornevia.duanju.http.api.QueryActivityApi;
import com.dornevia.duanju.http.api.ReportTaskProgressApi;
import com.dornevia.duanju.http.api.SimulcastHistoryApi;
import com.dornevia.duanju.http.api.TaskListApi;
import com.dornevia.duanju.http.api.TopUpApi;
import com.dornevia.duanju.http.api.UnBingWatchApi;
import com.dornevia.duanju.http.api.UserinformationApi;
import com.dornevia.duanju.http.api.WatchEpisodeApi;
import com.dornevia.duanju.http.bean.PaymentBean;
import com.dornevia.duanju.http.bean.WatchEpisodeBean;
import com.dornevia.ttad.bean.AdConfigBean;
import com.dornevia.ttad.bean.SensorAdvertinggInfo;

import java.util.ArrayList;
import java.util.List;

public class PlayModel extends LifecycleHttpHelper {

    /**
     * Tags name requests in EasyHttp so they can be told apart or cancelled by tag. Each tag
     * belongs to one method, and getFreeAd, getPaymentResult, reportTaskProgress, getTaskList and
     * getSimulcastHistory set no tag.
     */
    public final String userAccountTag = "userAccount";
    public final String topUpTag = "topUp";
    public final String topUpActivityTag = "topUpActivity";
    public final String pointUnlockTag = "pointUnlock";
    public final String coinsUnlockTag = "coinsUnlock";
    public final String detailTag = "detail";
    public final String episodeListTag = "episodeList";
    public final String episodeList1Tag = "episodeList1";
    public final String adUnlockTag = "adUnlock";
    public final String collectTag = "collect";
    public final String cancelCollectTag = "cancelCollect";

    /**
     * 查询用户信息
     */
    public void getUserInfo(Callback listener) {
        // Success needs both code 200 and non-null data, so a code 200 reply with null data
        // reaches onFailure(200, message). Any other code goes to onFailure with the server's code
        // and message, and a transport error reports -1 with the exception message.
        EasyHttp.post(getLifecycleOwner()).tag(userAccountTag).api(new UserinformationApi()).request(new HttpCallbackProxy<HttpData<UserinformationApi.Bean>>(null) {

            @Override
            public void onHttpFail(Exception e) {
                super.onHttpFail(e);
                listener.onFailure(-1, e.getMessage());
            }

            @Override
            public void onHttpSuccess(HttpData<UserinformationApi.Bean> data) {
                super.onHttpSuccess(data);
                if (data != null) {
                    if (200 == data.getCode() && data.getData() != null) {
                        listener.onSuccess(data.getData());
                    } else {
                        listener.onFailure(data.getCode(), data.getMessage());
                    }
                } else {
                    // A null wrapper also gives code -1, as a transport failure does, but with a
                    // null message.
                    listener.onFailure(-1, null);
                }
            }
        });
    }

    /**
     * 运营充值
     */
    public  void topUp(String packageId, Callback callback) {
        // The empty braces make an anonymous HttpResultProxy subclass, so its type arguments stay
        // recorded in the class signature. The proxy, not this method, decides how the response
        // reaches the callback.
        createPostRequest(new TopUpApi(packageId)).tag(topUpTag).request(new HttpResultProxy<HttpData<PaymentBean>, PaymentBean>(callback) {
        });
    }

    /**
     * 查询充值活动
     */
    public  void getTopUpActivity(String isQueryForAdmin,  Callback callback) {
        createPostRequest(new QueryActivityApi(isQueryForAdmin)).tag(topUpActivityTag).request(new HttpResultProxy<HttpData<QueryActivityApi.Bean>, QueryActivityApi.Bean>(callback) {
        });
    }

    /**
     * 积分解锁剧集
     */
    public  void unlockByPoints( String dramaId,String episodeId,  int points, Callback callback) {
        createPostRequest(new MpointUnLockApi(dramaId,episodeId,points)).tag(pointUnlockTag).request(new HttpResultProxy<HttpData<String>, String>(callback) {
        });
    }

    /**
     * 充值币解锁剧集
     */
    public  void unlockByCoins(String dramaId, String episodeId, int coins, Callback callback) {
        createPostRequest(new ExplanatoryEpisodeApi(dramaId, episodeId, coins)).
                tag(coinsUnlockTag).
                request(new HttpResultProxy<HttpData<ExplanatoryEpisodeApi.Bean>, ExplanatoryEpisodeApi.Bean>(callback) {
        });
    }

    /**
     * 获取剧详情
     */
    public void getDetail(String id, List historyIds, Callback listener) {
        // Uses the same result mapping as getUserInfo; historyIds is a raw List given to
        // DetailsApi as it is.
        EasyHttp.post(getLifecycleOwner()).tag(detailTag).api(new DetailsApi(id, historyIds)).request(new HttpCallbackProxy<HttpData<DetailsApi.Bean>>(null) {
            @Override
            public void onHttpFail(Exception e) {
                super.onHttpFail(e);
                listener.onFailure(-1, e.getMessage());
            }

            @Override
            public void onHttpSuccess(HttpData<DetailsApi.Bean> data) {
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
     * 获取剧集列表
     */
    public  void getEpisodeList(String Id, int watchId, Callback callback) {
        // getEpisodeList and getEpisodesByIds build WatchEpisodeApi with the same two constant
        // arguments. They differ only in passing a single watchId or a list, and in their tags.
        createPostRequest(new WatchEpisodeApi(Id, 1, 1000, watchId)).tag(episodeListTag).
                request(new HttpResultProxy<HttpData<WatchEpisodeBean>, WatchEpisodeBean>(callback) {
        });
    }

    /**
     * 获取剧集列表
     */
    public void getEpisodesByIds(String Id, ArrayList watchIds, Callback callback){
        // Its own tag keeps this request apart from getEpisodeList when both are in flight.
        createPostRequest(new WatchEpisodeApi(Id,1,1000,watchIds)).tag(episodeList1Tag)
                .request(new HttpResultProxy<HttpData<WatchEpisodeBean>,WatchEpisodeBean>(callback){
        });
    }

    /**
     * 广告解锁
     */
    public  void unlockByAdView(int pulseId, String episodeId, String activityKey, String activityTicket, Callback callback) {
        // Long.parseLong runs before any request is built, so a null or non-numeric episodeId
        // throws NumberFormatException to the caller instead of reaching the callback. For
        // example, "12a" fails, while "12" is sent as 12L.
        createPostRequest(new ADViewingUnlockApi(Long.parseLong(episodeId), pulseId, activityKey, activityTicket)).tag(adUnlockTag).
                request(new HttpResultProxy<HttpData<List<ADViewingUnlockApi.Bean>>, List<ADViewingUnlockApi.Bean>>(callback) {
        });
    }

    public void collect(String watchId, Callback callback) {
        // Unlike bindWatch in ChooseWatchDialogModel, the response goes through HttpResultProxy
        // rather than straight to the callback.
        createPostRequest(new BingWatchApi(watchId)).tag(collectTag).request(new HttpResultProxy<HttpData<String>, String>(callback) {
        });
    }

    public  void getFreeAd(String alias, Callback<AdConfigBean> callback) {
        // This is the only method here with a typed Callback, and it sets no tag.
        createPostRequest(new FreeAdApi(alias)).request(new HttpResultProxy<HttpData<AdConfigBean>,AdConfigBean>(callback) {
        });
    }

    public void cancelCollect(String watchId, Callback callback) {
        createPostRequest(new UnBingWatchApi(watchId)).tag(cancelCollectTag).
                request(new HttpResultProxy<HttpData<UnBingWatchApi.Bean>, UnBingWatchApi.Bean>(callback) {

                });
    }

    public  void getPaymentResult(String orderCode, Callback callback) {
        createPostRequest(new PaymentResultsApi(orderCode)).request(new HttpResultProxy<HttpData<PaymentResultsApi.Bean>, PaymentResultsApi.Bean>(callback) {
        });
    }

    public  void reportTaskProgress(String playerRecordId, String type, Callback callback) {
        createPostRequest(new ReportTaskProgressApi(playerRecordId,type)).request(new HttpResultProxy<HttpData<ReportTaskProgressApi.Bean>, ReportTaskProgressApi.Bean>(callback) {
        });
    }

    /**
     * 激励任务列表
     */
    public void getTaskList(Callback callback) {
        // The task list uses the named TaskListHttpProxy, with this model as its owner, instead of
        // an anonymous subclass.
        createPostRequest(new TaskListApi()).request(new TaskListHttpProxy(this, callback));
    }

    public  void getSimulcastHistory(long dramaId, long episodeId, long watchTime, long totalDuration, String remark, int type, Callback callback) {
        // The six values go to SimulcastHistoryApi unchanged, and the response is typed as a
        // String payload.
        createPostRequest(new SimulcastHistoryApi(dramaId,episodeId,watchTime,totalDuration,remark,type)).request(new HttpResultProxy<HttpData<String>,String>(callback){
        });
    }

    /**
     * Copies the tactics group id and name, the tactics id and name as the strategy, and the otype
     * id and name as the ad position into a new bean. A null info still yields an empty bean,
     * never null.
     */
    public AdConfigBean.AdvertiseConfigVOListBean toAdvertiseConfig(SensorAdvertinggInfo info){
        AdConfigBean.AdvertiseConfigVOListBean bean=new AdConfigBean.AdvertiseConfigVOListBean();
        if(info!=null){
            bean.setGroupId(info.e_tactics_group_id);
            bean.setGroupName(info.e_tactics_group_name);
            bean.setStrategyId(info.e_tactics_id);
            bean.setStrategyName(info.e_tactics_name);
            bean.setAdPositionId(info.e_otype_id);
            bean.setAdPositionName(info.e_otype);
        }
        return bean;
    }
}
