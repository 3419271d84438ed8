/*
 * Drives the home recommend feed. loadRecommend pages through results using page and
 * passbackParam, appends them to recommendList, and hands each batch to the view through
 * refreshRecordsEvent or loadMoreRecordsEvent. Each batch's first free episodes are also
 * registered as TTVideoEngine strategy sources. Follow and unfollow report through
 * followResultEvent and toast on the fragment held in fragmentLiveData. A draw-feed ad is loaded
 * into drawAd with retries. Play statistics follow a cycle: startPlayStats creates currentStats,
 * addWatchTime and markPlayChanged update it, and uploadPlayStats sends one copy per start.
 */
package com.dornevia.duanju.view.fragment.viewmodel;

import command.Action;
import command.BindingCommand;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.ss.ttvideoengine.InfoWrapper;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.source.VidPlayAuthTokenSource;
import com.ss.ttvideoengine.strategy.source.StrategySource;
import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.base.mvvm.base.event.SingleLiveEvent;
import com.dornevia.duanju.http.api.PageuerySkitsApi;
import com.dornevia.duanju.http.api.UnBingWatchApi;
import com.dornevia.duanju.sensors.BannerSensorUtil;
import com.dornevia.duanju.sensors.EpisodeSensorTracker;
import com.dornevia.duanju.sensors.bean.EntryOrigin;
import com.dornevia.duanju.sensors.bean.PlayRecord;
import com.dornevia.duanju.sensors.bean.PlaySource;
import com.dornevia.duanju.sensors.bean.PlaySourceInfo;
import com.dornevia.duanju.sensors.bean.StopReason;
import com.dornevia.duanju.utils.ErrorHandler;
import com.dornevia.duanju.view.MainActivity;
import com.dornevia.duanju.view.fragment.RecommendFragment;
import com.dornevia.duanju.view.fragment.mode.RecommendMode;
import com.dornevia.ttad.bean.AdConfigBean;
import com.dornevia.ttad.serve.DrawAdCallback;
import com.dornevia.videoplayer.player.VideoView;

import app.ad.AdManager;
import app.ads.AdPosition;
import app.ad.AdConfigCache;
import app.common.ObjectUtils;
import app.model.NameCountPair;
import ui.toast.ToastUtils2;


import java.util.ArrayList;
import java.util.List;



public class RecommendVM extends BaseViewModel<RecommendMode> {
    public List<PageuerySkitsApi.Bean.RecordsBean> recommendList = new ArrayList<>();
    /**
     * Guards loadRecommend so that only one page request is in flight; it is cleared in both
     * callbacks.
     */
    public boolean loading = false;
    public MutableLiveData fragmentLiveData = new MutableLiveData<>();
    public String passbackParam;  //分页请求透传，最小页id （刷新默认null）
    public int page;              //第几页 （刷新默认第一页）
    public BindingCommand refreshCommand = new BindingCommand(new Action() {
        @Override
        public void call() {
            loadRecommend(true);
        }

    });

    public BindingCommand loadMoreCommand = new BindingCommand(new Action() {
        @Override
        public void call() {
            loadRecommend(false);
        }
    });

    /**
     * Replaced by each onAdLoaded callback, including failed ones, and read through getDrawAd.
     */
    public TTDrawFeedAd drawAd;

    /**
     * Receives only the newly fetched batch, not the whole recommendList.
     */
    public SingleLiveEvent<List<PageuerySkitsApi.Bean.RecordsBean>> refreshRecordsEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<PageuerySkitsApi.Bean.RecordsBean>> loadMoreRecordsEvent = new SingleLiveEvent<>();
    /**
     * Holds the series ID with 1 after a follow and 0 after an unfollow.
     */
    public SingleLiveEvent<NameCountPair> followResultEvent = new SingleLiveEvent<>();


    public RecommendVM(@NonNull Application application) {
        super(application);
    }

    public void loadRecommend(boolean isRefresh) {
        // While a request is pending, calls are dropped, not queued.
        if (loading) return;
        loading = true;
        if (isRefresh){
            page = 1;
        }else {
            // page advances before the request and is rolled back on failure.
            page = page + 1;
        }
        // A refresh sends null instead of passbackParam so the server starts from the top.
        model.getPageQuerySkits(page,isRefresh ? null : passbackParam,new Callback<PageuerySkitsApi.Bean>() {
            @Override
            public void onSuccess(PageuerySkitsApi.Bean bean) {
                loading = false;
                // Status 4 is set on every success; status 3 follows only when no records came
                // back and the list is still empty.
                setStatusType(4);
                if (bean != null && ObjectUtils.isNotEmpty(bean.getRecords())) {
                    if (isRefresh) {
                        recommendList.clear();
                    }
                    for (int i = 0; i < bean.getRecords().size(); i++) {
                        // Numbers records across the whole feed. After a refresh the list is
                        // empty, so they start at 0; with 10 records loaded, a batch of 5 gets 10
                        // to 14.
                        bean.getRecords().get(i).tempEpisodeNo = recommendList.size()+i;
                    }
                    if (isRefresh){
                        recommendList.addAll(bean.getRecords());
                        //strategy play
                        refreshRecordsEvent.setValue(bean.getRecords());
                        // A refresh replaces the engine's strategy sources; load-more at 530
                        // appends to them.
                        setStrategySources(false,bean.getRecords());

                    }else {
                        recommendList.addAll(bean.getRecords());
                        //strategy play
                        loadMoreRecordsEvent.setValue(bean.getRecords());
                        setStrategySources(true,bean.getRecords());

                    }
                    if (!bean.getRecords().isEmpty()) {
                        // The last record's passback value becomes the cursor for the next
                        // load-more.
                        passbackParam = bean.getRecords().get(bean.getRecords().size()-1).getPassbackParam();
                    }
                    // On reaching the last page, page is reset to 0, so the next load-more
                    // requests page 1.
                    if (bean.getPages() == page) {
                        page = 0;
                    }
                } else {
                    if (recommendList.isEmpty()) {
                        setStatusType(3);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                loading = false;
                if (!isRefresh) {
                    page = page - 1;
                }
                // The error status is shown only when nothing is on screen; a failed load-more
                // keeps existing records visible.
                if (recommendList.isEmpty()) {
                    setStatusType(2);
                }
            }
        });
    }

    public void bindWatch(String seriesMainId, boolean tag) {
        model.bindWatch(seriesMainId, new Callback<String>() {
            @Override
            public void onSuccess(String msg) {
                followResultEvent.setValue(new NameCountPair(seriesMainId, 1));
                if (msg != null) {
                    // A server message is toasted in the centre; without one, a bottom toast
                    // appears only when tag is true. Both need fragmentLiveData to hold a
                    // RecommendFragment.
                    ToastUtils2.showCenterToast(((RecommendFragment) fragmentLiveData.getValue()).getActivity(), msg);
                } else if (tag) {
                    ToastUtils2.showBottomToast(((RecommendFragment) fragmentLiveData.getValue()).getActivity());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ErrorHandler.showErrorByCode(code);
            }
        });
    }

    public void unbindWatch(String seriesMainId) {
        model.unbindWatch(seriesMainId, new Callback<UnBingWatchApi.Bean>() {
            @Override
            public void onSuccess(UnBingWatchApi.Bean bean) {

                // Unfollow always shows the bottom layout toast on the fragment held in
                // fragmentLiveData.
                followResultEvent.setValue(new NameCountPair(seriesMainId,0));
                ToastUtils2.showBottomLayoutToast(((RecommendFragment) fragmentLiveData.getValue()).getActivity());
            }

            @Override
            public void onFailure(int code, String msg) {
                ErrorHandler.showErrorByCode(code);
            }
        });
    }

    @Override
    public RecommendMode createModel() {
        return new RecommendMode();
    }

    public TTDrawFeedAd getDrawAd() {
        return drawAd;
    }

    public void reload() {
        loadRecommend(true);
    }

    /**
     * Controls whether loadDrawAd also reports an ad exposure before loading.
     */
    public boolean adLogEnabled;

    public void loadDrawAd(FragmentActivity context, AdConfigBean.AdvertiseConfigVOListBean config,int reloadIndex) {
        // Without an Android ad ID, no load is attempted.
        if (ObjectUtils.isEmpty(config.getAndroidAdId())) return;
        BannerSensorUtil.logBanner("======home draw信息流："+(adLogEnabled));
        if (adLogEnabled) {
            BannerSensorUtil.exposeAdBanner(config, null,null);
        }
        AdManager.getInstance().loadAd(
                AdPosition.AD_POSITION_DRAW_HOME,
                context,
                config,
                AdConfigCache.getAdId("home_page"),
                0,
                new DrawAdCallback() {
                    @Override
                    public void onResult(boolean isSuccess, String tip) {
                        BannerSensorUtil.logBanner("======home watchCallBack");
                        // onResult starts a new load with reloadIndex 1, so the retry count
                        // restarts from there.
                        loadDrawAd(context,config,1);
                    }
                    @Override
                    public void onAdLoaded(boolean isSuccess, TTDrawFeedAd ad, String msg) {
                        drawAd = ad;
                        if (!isSuccess) {
                            // Failed loads retry while reloadIndex is below 3; starting from 0,
                            // that gives at most four attempts.
                            if (reloadIndex < 3) {
                                loadDrawAd(context,config,reloadIndex+1);
                            }
                        }
                    }

                    @Override
                    public void onAdClick() {
                        BannerSensorUtil.clickAdBannerClose(config,null,null,false);
                    }
                });
    }

    public PlayRecord currentStats;
    /**
     * Time of the last upload in milliseconds; it throttles uploadPlayStats.
     */
    public long lastUploadTime;
    public void startPlayStats(PageuerySkitsApi.Bean .RecordsBean recodeBanner, VideoView videoView, boolean isDraw){
        if (recodeBanner == null) return;
        // Stats are collected only on tab 0 and never for draw items.
        if (MainActivity.currentTab != 0){
            return;
        }
        if(isDraw){
            return;
        }
        EpisodeSensorTracker.logPlayerDebug("===========开始统计视频总信息:"+recodeBanner.getName());
        currentStats = new PlayRecord();
        // A new record clears the uploaded flag, allowing one upload for this start.
        currentStats.isHomeUploaded = false;
        PageuerySkitsApi.Bean .RecordsBean.FreeEpisodeListBean playEpisodesBean =
                ObjectUtils.isNotEmpty(recodeBanner.getFreeEpisodeList()) ? recodeBanner.getFreeEpisodeList().get(0) : null;
        if (playEpisodesBean != null){
            // Records the episode number of the first free episode as the start chapter.
            currentStats.sum_start_chapter_index = playEpisodesBean.getEpisodeNo();
        }
        currentStats.sum_duration = 0;
    }

    public void uploadPlayStats(PageuerySkitsApi.Bean .RecordsBean recodeBanner, VideoView videoView, boolean isDraw){
        // Calls within 500 ms of the last upload are ignored; abs also covers a clock that moved
        // backwards.
        if(Math.abs(lastUploadTime - System.currentTimeMillis())<500){
            return;
        }
        if(isDraw){
            return;
        }
        if (recodeBanner == null || currentStats == null || videoView ==null ) return;
        // Flagging currentStats prevents a second upload until startPlayStats creates a new
        // record.
        if (currentStats.isHomeUploaded) return;
        currentStats.isHomeUploaded = true;
        // The fields below are set on the clone rather than on currentStats.
        PlayRecord copy = (PlayRecord) currentStats.clone();
        PageuerySkitsApi.Bean .RecordsBean.FreeEpisodeListBean playEpisodesBean =
                ObjectUtils.isNotEmpty(recodeBanner.getFreeEpisodeList()) ? recodeBanner.getFreeEpisodeList().get(0) : null;
        if (playEpisodesBean != null) {
            copy.sum_end_chapter_index = playEpisodesBean.getEpisodeNo();
        }
        copy.e_speed = 1.0f;
        copy.e_resolution = videoView.getResolution().toString();
        // The reported duration is the accumulated watch time from addWatchTime, in milliseconds.
        copy.sum_duration = copy.e_watch_time;
        // A null stop reason or an episode or series change is kept; any other reason is reported
        // as going to background.
        if (copy.stopReasonType == null || copy.stopReasonType == StopReason.StopChangeJi || copy.stopReasonType == StopReason.StopChangeJu) {
        }else {
            copy.stopReasonType = StopReason.StopChangeBackground;
        }

        PlaySourceInfo sourceInfo = new PlaySourceInfo(EntryOrigin.Home,PlaySource.HomeRecommend,null);

        //播放来源具体页面
        sourceInfo.channelInfo = new PlaySourceInfo.ChannelInfo(recodeBanner.getVideoParam());

        // Reports with HomeRecommend as the play source, and with a channel built from the
        // record's video parameter.
        EpisodeSensorTracker.trackHomeEpisode(recodeBanner,playEpisodesBean,copy,sourceInfo);
        lastUploadTime = System.currentTimeMillis();
        copy.isHomeUploaded = true;
    }

    public void addWatchTime(int increment) {
        if (currentStats != null) {
            // Seconds become milliseconds; an increment of 3 adds 3000.
            currentStats.e_watch_time += increment * 1000; // 秒转毫秒
        }
    }
    public void markPlayChanged(){
        if(currentStats == null){
            return;
        }
        // Sets the stop reason that uploadPlayStats keeps instead of the background reason.
        currentStats.stopReasonType = StopReason.StopChangeJu;
    }

    /**
     * Replaces the engine's sources with those built from the whole current list.
     */
    public void refreshStrategies() {
        setStrategySources(false,recommendList);
    }

    public final void setStrategySources(boolean addSource,List<PageuerySkitsApi.Bean.RecordsBean> recodeBanners) {
        if (recodeBanners == null || recodeBanners.isEmpty()) return;
        List<StrategySource> strategySources = new ArrayList<>();
        for (int i = 0; i < recodeBanners.size(); i++) {
            if (ObjectUtils.isNotEmpty(recodeBanners.get(i).getFreeEpisodeList())) {
                PageuerySkitsApi.Bean .RecordsBean.FreeEpisodeListBean playEpisodesBean =
                        recodeBanners.get(i).getFreeEpisodeList().get(0);
                // Only records whose first free episode has a play auth token yield a source.
                if (ObjectUtils.isNotEmpty(playEpisodesBean) && playEpisodesBean.getPlayAuthToken() != null){
                    // h265 is chosen when hardware h265 support is reported above 0, otherwise
                    // h264; resolution is fixed at SuperHigh.
                    VidPlayAuthTokenSource vidPlayAuthTokenSource = new VidPlayAuthTokenSource.Builder()
                            .setVid(playEpisodesBean.getVid())
                            .setPlayAuthToken(playEpisodesBean.getPlayAuthToken())
                            .setEncodeType(InfoWrapper.geth265HardwareEnable() > 0 ? "h265" : "h264")
                            .setResolution(Resolution.SuperHigh)
                            .build();
                    strategySources.add(vidPlayAuthTokenSource);
                }
            }
        }
        // addSource true appends to the engine's existing sources; false replaces them.
        if (addSource) {
            TTVideoEngine.addStrategySources(strategySources);
        } else {
            TTVideoEngine.setStrategySources(strategySources);
        }
    }
}
