/*
 * Shows a native feed or banner ad in an inflated layout and refreshes it on a timer. configure
 * picks the layout and the refresh interval. loadAd requests one ad, and the feed listener keeps
 * the first result; bindAd then fills the views, registers them with the SDK, and the callback
 * receives the root view. startPolling repeats loadAd every intervalMs on a Handler until
 * stopPolling, a close or too many failures end it. configure must run before any load succeeds,
 * because bindAd writes into the views it inflates.
 */
package app.ads2;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.ttad.R;
import com.dornevia.ttad.serve.DrawAdListener;

import app.ads.AdPosition;
import app.common.ImageLoader;
import app.common.ObjectUtils;
import com.dornevia.duanju.utils.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedAdLoader{
    /**
     * Self-reposting task built once in startPolling; it loads an ad and schedules itself again
     * while polling stays true.
     */
    private Runnable refreshTask;

    public TTAdNative adNative;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * this loader.
     */
    private Handler handler = new Handler();


    /**
     * Guards startPolling against scheduling a second chain of refresh tasks.
     */
    private boolean polling = false;

    /**
     * Refresh delay in milliseconds; configure replaces values of zero or less with the 10 second
     * default.
     */
    private long intervalMs = 10 * 1000;

    public Activity activity;

    private String tag = "TTFeedAd";

    public String codeId;

    private DrawAdListener callback;

    private View adRootView;
    public FrameLayout adContainer;
    public ImageView imageView;
    public TextView titleView;
    public TextView descView;
    public TextView actionView;
    public ImageView closeView;


    public TTAdNative.FeedAdListener feedListener;

    public TTFeedAd feedAd;


    public final int stateIdle = 0;
    public final int stateLoading = 1;
    public final int stateLoaded = 2;
    public final int stateFailed = 3;
    public final int stateShown = 4;
    public final int stateClosed = 5;
    /**
     * Set by the feed layout's close button; a load result that arrives while it is true is
     * destroyed, and the next refresh tick clears it.
     */
    private boolean closed;
    /**
     * Maps a code id to its count of load errors; loadAd refuses to load once the count passes 5,
     * and stopPolling resets it to 0.
     */
    private HashMap failCounts = new HashMap();

    public AdPosition adPosition;

    public FeedAdLoader(Activity activity,String id) {
        this.activity = activity;
        this.codeId = id;
        // The ad loader is created once here; destroy nulls it, after which loadAd, startPolling
        // and stopPolling all return early.
        this.adNative = TTAdSdk.getAdManager().createAdNative(activity);
    }

    public void destroy() {
        // stopPolling runs before adNative is cleared, because it returns early once adNative is
        // null and the pending task would then stay posted.
        failCounts.clear();
        stopPolling();
        if (feedAd != null){
            feedAd.destroy();
        }
        callback = null;
        feedAd = null;
        adNative = null;
    }

    // 获取广告当前创意的类型，用于渲染视图时判断类型，避免创意和视图不匹配。
    public int getCreativeType() {
        if (feedAd == null) {
            return 0;
        }

        // Image modes 5, 15 and 166 map to creative type 4, which bindAd renders through the video
        // container; every other mode, and a missing ad, maps to 0 and uses the image view.
        if (feedAd.getImageMode() == 5 ||
                feedAd.getImageMode() == 15 ||
                feedAd.getImageMode() == 166) {
            return 4;
        }

        return 0;
    }


    public void initFeedListener(){
        if (feedListener ==null){
            feedListener = new TTAdNative.FeedAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.d(tag, "load fail, errCode: " + code + ", errMsg: " + message + "--" + codeId);

                    // The count is kept per code id; with no stored count the first error stores
                    // 1, and each further error adds one.
                    Integer count = (Integer) failCounts.get(codeId);
                    if (ObjectUtils.isEmpty(count)) {
                        count = 0;
                    }
                    count = count + 1;
                    failCounts.put(codeId, count);

                    if (callback != null) {
                        callback.onError(code,"加载失败");
                    }
                }

                @Override
                public void onFeedAdLoad(List<TTFeedAd> list) {
                    if (list == null || list.isEmpty()) {
                        Log.d(tag, "load success, but list is null");
                        return;
                    }
                    Log.d(tag, "load success");
                    // A close or destroy during an in-flight load discards and releases the
                    // result, so a closed ad is not bound again.
                    if (closed == true || adNative == null){
                        Log.d(tag, "load success"+"-->"+closed);
                        for (TTFeedAd ad : list) {
                            if (ad != null) {
                                ad.destroy();
                            }
                        }
                        return;
                    }
                    // Only the first ad in the list is bound.
                    feedAd = list.get(0);
                    bindAd();

                    if (callback != null) {
                        // The root view is reported after binding, so the receiver gets a view
                        // already filled with this ad.
                        callback.onAdViewShown(true,adRootView,codeId);
                    }
                }
            };
        }

    }

    // 创建广告视图
    private void inflateBannerView(){
        adRootView = LayoutInflater.from(activity).inflate(R.layout.ad_banner_view,null);
        imageView = adRootView.findViewById(R.id.ad_image);
        closeView = adRootView.findViewById(R.id.ad_close);
        titleView = adRootView.findViewById(R.id.ad_title);
        descView = adRootView.findViewById(R.id.ad_desc);
        actionView = adRootView.findViewById(R.id.ad_action);
        adContainer = adRootView.findViewById(R.id.ad_video_container);

        // Stops the refresh timer, releases the current ad, then reports completion through
        // onVideoComplete(true).
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(tag, "feed closed");
                stopPolling();
                if (feedAd != null) {
                    feedAd.destroy();
                }

                if (callback != null) {
                    callback.onVideoComplete(true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    // 创建广告视图
    private void inflateFeedView(){
        adRootView = LayoutInflater.from(activity).inflate(R.layout.ad_feed_view,null);
        imageView = adRootView.findViewById(R.id.ad_image);
        closeView = adRootView.findViewById(R.id.ad_close);
        titleView = adRootView.findViewById(R.id.ad_title);
        descView = adRootView.findViewById(R.id.ad_desc);
        actionView = adRootView.findViewById(R.id.ad_action);
        adContainer = adRootView.findViewById(R.id.ad_video_container);

        // Besides stopping refresh and releasing the ad, this close sets closed, so a result
        // arriving mid-load is destroyed rather than bound.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(tag, "feed closed");
                closed = true;
                stopPolling();
                if (feedAd != null) {
                    feedAd.destroy();
                }

                if (callback != null) {
                    callback.onVideoComplete(true);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    // 加载广告
    public void loadAd() {
        if (adNative == null) {
            Log.e(tag, codeId + "mTTAdNative为null，无法加载广告...");
            return;
        }
        // Example: after six errors the count is 6, which is greater than 5, so this call stops
        // polling instead of loading; stopPolling also resets the count to 0, so a later explicit
        // loadAd tries again.
        Integer count = (Integer) failCounts.get(codeId);
        if (ObjectUtils.isNotEmpty(count)) {
            if (count > 5) {
                Log.d(tag, codeId + "此广告位ID失败次数过多...");
                stopPolling();
                return;
            }

        }

        // The previous ad is released before a replacement is requested.
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }

        // Images are requested at 340×120 dp converted to pixels; one ad is requested, and video
        // is muted with zero volume.
        final AdSlot slot = new AdSlot.Builder()
                        .setCodeId(codeId)
                        .setImageAcceptedSize(DensityUtils.dpToPx(activity, 340), DensityUtils.dpToPx(activity, 120))
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("show_adn_load_error_detail", Boolean.TRUE)
                        .setMuted(true)
                        .setVolume(0.0F)
                        .build())
                .build();

        // The listener is created on the first call and reused by every later request.
        initFeedListener();
        adNative.loadFeedAd(slot, feedListener);
    }

    public  void setCallback(DrawAdListener callback) {
        this.callback = callback;
    }


    public void configure(AdPosition adPosition, long interval) {
        intervalMs = interval;
        this.adPosition = adPosition;
        // A non-positive interval falls back to 10 000 ms; for example, configure(position, 0)
        // refreshes every 10 seconds.
        if (interval <= 0) {
            intervalMs = 10 * 1000;
        }

        // The banner position uses the banner layout; every other position, including null, uses
        // the feed layout.
        if (adPosition == AdPosition.AD_POSITION_BANNER) {
            inflateBannerView();
        }else {
            inflateFeedView();
        }
    }

    // 绑定视图事件处理
    public void bindAd() {
        if (feedAd == null) {
            return;
        }

        // The image is registered as clickable, the root view as the creative view and the action
        // label as the call-to-action view; closeView is passed alongside them.
        final List<View> clickableViews = new ArrayList<>();
        clickableViews.add(imageView);

        List<View> createViews = new ArrayList<>();
        createViews.add(adRootView);

        final List<View> actionViews = new ArrayList<>();
        actionViews.add(actionView);

        feedAd.registerViewForInteraction((ViewGroup) adRootView, clickableViews, createViews, actionViews, closeView, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                Log.d(tag, "feed click");
                if (callback != null) {
                    callback.onAdClick();
                }
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                Log.d(tag, "onAdCreativeClick");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                Log.d(tag, "feed show"+"--"+ FeedAdLoader.this);

                if (callback != null) {
                    if (feedAd != null){
                        MediationAdEcpmInfo showEcpm = feedAd.getMediationManager().getShowEcpm();
                        String cpm = showEcpm.getEcpm();
                        String adNetWorkName = showEcpm.getSdkName();
                        String adNetWorkId = showEcpm.getSlotId();
                        String requestId = showEcpm.getRequestId();
                        // The show report carries no view; the root view already reached the
                        // callback through onAdViewShown.
                        callback.onAdViewReport(null,cpm,adNetWorkName,adNetWorkId,requestId);
                    }

                }
            }
        });

        // 视频的创意类型
        if (getCreativeType() == 4) {
            Log.d(tag,"视频广告类型"+activity.isDestroyed());
            adContainer.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            View adView = feedAd.getAdView();
            if (adView != null) {
                // The SDK view is added only when it has no parent, since Android throws if a view
                // that already has a parent is added again.
                if (adView.getParent() == null) {
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                }
            }
        } else {
            adContainer.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            final Activity viewBannerCont2 = activity;
            Log.d(tag,"图片广告类型"+viewBannerCont2.isDestroyed());
            List<TTImage> list = feedAd.getImageList();
            if (list != null && list.isEmpty() == false) {
                TTImage image = list.get(0);
                Log.d(tag,"banner is image type"+viewBannerCont2.isDestroyed());
                if (image != null && ObjectUtils.isNotEmpty(image.getImageUrl())) {
                    // The image loads only while the activity is not destroyed, so no load starts
                    // for a torn-down screen.
                    if (viewBannerCont2.isDestroyed() == false) {
                        Log.d(tag,"glide loadImage" + image.getImageUrl());
                        ImageLoader.load(imageView, image.getImageUrl());
                    }
                }
            }
        }
        titleView.setText(feedAd.getTitle());
        descView.setText(feedAd.getDescription());

        // 不同的交互类型设置不同的文案
        int type = feedAd.getInteractionType();
        // Interaction type 4 gets the download label, 5 the call label, and 2 and 3 the details
        // label; any other type keeps the label's previous text.
        switch (type) {
            case 4:
                actionView.setText("立即下载");
                break;
            case 5:
                actionView.setText("立即拨打");
                break;
            case 3:
            case 2:
                actionView.setText("查看详情");
                break;
        }
    }

    // 启动轮播
    public void startPolling() {
        // The first tick runs after one full interval, not at once; a caller that wants an ad
        // immediately calls loadAd as well.
        if (adNative == null) {
            return;
        }
        if (polling == true) {
            return;
        }
        polling = true;
        if (refreshTask == null) {
            refreshTask = new Runnable() {
                @Override
                public void run() {
                    Log.d(tag, "刷新广告..." + closed);

                    if (intervalMs <= 0) {
                        Log.d(tag, "时间出错...");
                        stopPolling();
                        return;
                    }

                    // Each tick clears closed so the ad requested on this tick can be bound after
                    // a close.
                    if (closed) {
                        Log.d(tag, "真正停止...");
                        closed = false;
                    }

                    // 加载广告
                    loadAd();

                    // loadAd may have called stopPolling after too many failures, which sets
                    // polling false and ends the chain here.
                    if (polling) {
                        // 广告刷新
                        handler.postDelayed(refreshTask, intervalMs);
                    }
                }
            };
        }
        handler.postDelayed(refreshTask, intervalMs);
    }

    // 停止轮播
    public void stopPolling() {
        if (adNative == null) {
            return;
        }

        // Resetting the count here means every stop, including the one triggered by too many
        // failures, allows a fresh set of attempts.
        failCounts.put(codeId, 0);
        polling = false;
        if (handler != null && refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }
    }

}
