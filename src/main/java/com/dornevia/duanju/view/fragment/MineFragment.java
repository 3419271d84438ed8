/*
 * Drives the profile tab screen. initData attaches click listeners, and initView sets up a
 * three-column play-history grid. Each onResume re-runs the teenager-mode prompt, the global
 * config fetch, the login and user-info refresh, the complaint badge query and the history
 * request. The user-info response is kept in userInfo, which the member card, banner logic and
 * member-card click all read. Cached JSON in MmkvStore under GlobalServiceActivities and
 * memberContent feeds the activity-center click and the card. Banner polling stops in onPause and
 * is resumed by refreshBannerAd once user info arrives again.
 */
package com.dornevia.duanju.view.fragment;

import app.common.JsonUtils;
import app.common.MmkvStore;
import app.common.NetworkUtils;
import app.common.ObjectUtils;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import app.model.ButtonClickEvent;

import app.ads2.FeedAdLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseVMFragment;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.FragmentNewMineBinding;
import com.dornevia.duanju.http.api.GlobalService;
import com.dornevia.duanju.http.api.GlobalServiceApi;
import com.dornevia.duanju.http.api.InquireComplainApi;
import com.dornevia.duanju.http.api.PlayHistoryApi;
import com.dornevia.duanju.http.api.UserinformationApi;
import com.dornevia.duanju.http.bean.MemberContentBean;
import com.dornevia.duanju.http.bean.TeenagerConfigBean;
import com.dornevia.duanju.sensors.EventTracker;
import com.dornevia.duanju.sensors.SensorPopupReporter;
import com.dornevia.duanju.sensors.SensorSingle;
import com.dornevia.duanju.sensors.bean.ColumnType;
import com.dornevia.duanju.sensors.bean.EntryOrigin;
import com.dornevia.duanju.sensors.bean.MainTab;
import com.dornevia.duanju.sensors.bean.PageViewType;
import com.dornevia.duanju.sensors.bean.PlaySourceInfo;
import com.dornevia.duanju.utils.ConfigCache;
import com.dornevia.duanju.utils.DateTimeUtils;
import com.dornevia.duanju.utils.LoginUtils;
import com.dornevia.duanju.utils.ResourceUtils;
import com.dornevia.duanju.view.MainActivity;
import com.dornevia.duanju.view.complain.ComplainActivity;
import com.dornevia.duanju.view.custom.GridSpacingItemDecoration;
import com.dornevia.duanju.view.custom.MiniStatusLayout;
import com.dornevia.duanju.view.fragment.adapter.MainPlayHistoryAdapter;
import com.dornevia.duanju.view.fragment.viewmodel.MineVM;
import com.dornevia.duanju.view.member.MemberCenterActivity;
import com.dornevia.duanju.view.mine.ActivityCenterActivity;
import com.dornevia.duanju.view.mine.MpointRecordActivity;
import com.dornevia.duanju.view.mine.about.AboutActivity;
import com.dornevia.duanju.view.mine.history.PlayHistoryActivity;
import com.dornevia.duanju.view.mine.member.CustomerServiceActivity;
import com.dornevia.duanju.view.mine.order.OrderActivity;
import com.dornevia.duanju.view.mine.settings.SettingActivity;
import com.dornevia.duanju.view.play.PlayActivity;
import com.dornevia.ttad.bean.AdConfigBean;
import com.dornevia.ttad.serve.DrawAdCallback;

import app.ad.AdConfigCache;

import app.ads.AdPosition;

import app.ad.AdManager;

import java.util.List;
import java.util.Optional;

import dialog.TeenagerModeDialog;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

public class MineFragment extends BaseVMFragment<FragmentNewMineBinding, MineVM> {
    /**
     * Created in initPlayHistoryList, read by its item-click listener and refilled by each
     * requestPlayHistory success.
     */
    public MainPlayHistoryAdapter playHistoryAdapter;
    /**
     * Holds the latest user-info response. It stays null until the first successful
     * UserinformationApi call.
     */
    public UserinformationApi.Bean userInfo;


    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.C0;
    }

    @Override
    public void initData() {
        // Card listeners go on first. The activity-center listener below reads the cached
        // GlobalServiceActivities JSON at tap time, so it uses whatever the latest config fetch
        // stored.
        setupCardClicks();
        binding.a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.trackClick("活动中心", "活动中心",null, ColumnType.ActivityCenter,ColumnType.ActivityCenter, 6);
                String activitiesJSON = MmkvStore.getString("GlobalServiceActivities", "");
                if (activitiesJSON != null) {
                    // If the stored text is not a JSON object or lacks activityCenterUrl, the
                    // constructor or getString throws. The tap is then only logged and nothing
                    // opens.
                    try {
                        JSONObject jsonObj = new JSONObject(activitiesJSON);
                        String activityCenterUrl = jsonObj.getString("activityCenterUrl");
                        ActivityCenterActivity.start(activityCenterUrl);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        //点击头像触发登陆
        binding.q.setOnClickListener(new View.OnClickListener() {
            // Both avatar views start login only while logged out. updateLoginState replaces these
            // listeners on each resume when the network is up.
            @Override
            public void onClick(View view) {
                EventTracker.trackClick("头像", null, null, ColumnType.Header, ColumnType.Header, 2);
                if (!UserInfo.isLogin()) {
                    LoginUtils.navigateByLoginState(getActivity());
                }
            }
        });
        binding.e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.trackClick("头像", null, null, ColumnType.Header, ColumnType.Header, 2);
                if (!UserInfo.isLogin()) {
                    LoginUtils.navigateByLoginState(getActivity());
                }
            }
        });

        binding.m.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                EventTracker.trackClick("在线客服", "在线客服", null, ColumnType.OnlineService, ColumnType.OnlineService, 9);
                // Customer service requires login; a logged-out tap goes to the login flow
                // instead.
                if (!UserInfo.isLogin()) {
                    LoginUtils.navigateByLoginState(getActivity());
                } else {
                    Intent intent = new Intent(getContext(), CustomerServiceActivity.class);
                    getActivity().startActivity(intent);
                }
            }
        });

        binding.i.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                EventTracker.trackClick("关于我们", "关于我们", null, ColumnType.AboutMe, ColumnType.AboutMe, 11);
                Intent intent = new Intent(getContext(), AboutActivity.class);
                getActivity().startActivity(intent);
            }
        });

        //投诉与反馈页面请求接口，获取是否已读投诉结果
        queryComplainStatus();

        binding.j.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.trackClick("投诉与反馈", "投诉与反馈", null, ColumnType.ComplainFeedback, ColumnType.ComplainFeedback, 10);
                Intent intent = new Intent(getContext(), ComplainActivity.class);
                getActivity().startActivity(intent);

            }
        });
        //设置
        binding.x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.trackClick("设置", "设置", null, ColumnType.Setting, ColumnType.Setting, 1);
                com.blankj.utilcode.util.ActivityUtils.startActivity(SettingActivity.class);
            }
        });
        // 充值记录
        binding.A.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.trackClick("订单充值记录", "订单充值记录", null, ColumnType.OrderRechargeHistory, ColumnType.OrderRechargeHistory, 8);
                Intent intent = new Intent(getContext(), OrderActivity.class);
                startActivity(intent);
            }
        });
        // Only posts a ButtonClickEvent to the default EventBus; whatever subscribes there reacts.
        binding.Y.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new ButtonClickEvent());
            }
        });
        binding.g.setOnStatusClickListener(new MiniStatusLayout.OnStatusClickListener() {
            @Override
            public void onStatusClick() {
                // State 3 is the one requestPlayHistory sets for an empty history, so a tap then
                // switches to the home tab. Any other state, such as error state 2, retries the
                // request.
                if (binding.g.getcStatus() == 3) {
                    EventTracker.trackClick(getString(R.string.D), getString(R.string.D), ColumnType.WatchHistoryCard.getColumnName(), ColumnType.WatchHistoryCard, ColumnType.WatchHistoryCard, 4);
                    // Assumes the host activity is MainActivity; any other host would fail the
                    // cast.
                    MainActivity a = (MainActivity) getActivity();
                    a.selectHomeTab();
                } else {
                    requestPlayHistory();
                }
            }
        });
        binding.D.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha of e follows the scroll offset relative to h's height. For example, with h
                // 200 px tall, scrollY 50 gives 0.25, and 200 or more is capped at 1.
                float alphaProgress = Math.min(1.0F, scrollY / (float) binding.h.getHeight());
                binding.e.setAlpha(alphaProgress);
            }
        });


    }

    @Override
    public void initView() {
        initPlayHistoryList();
    }

    public final void refreshBannerAd() {
        AdConfigBean.AdvertiseConfigVOListBean data = AdConfigCache.getAdConfig("my_banner");
        // The banner is wanted only when isMemberTerminate is true, a my_banner config exists and
        // that slot is enabled; otherwise b is hidden. isMemberTerminate true is the state saved
        // as isVIP false.
        if (userInfo.isMemberTerminate() && ObjectUtils.isNotEmpty(data) && AdConfigCache.isAdEnabled("my_banner")) {
            // A visible b that holds an ad view resumes the current loader's polling, or reloads
            // when no loader exists. A visible but empty b is hidden, so the next call takes the
            // load branch.
            if (binding.b.getVisibility() != View.GONE) {//已经展示
                if (binding.b.getChildCount() > 0) {
                    Optional<FeedAdLoader> adLoaderOptional = AdManager.getInstance().getCurrentLoader();
                    if (adLoaderOptional.isPresent()) {
                        adLoaderOptional.get().startPolling();
                    } else {
                        loadBannerAd(data);
                    }
                } else {
                    binding.b.setVisibility(View.GONE);
                }
            } else {
                loadBannerAd(data);
            }
        } else {
            binding.b.setVisibility(View.GONE);
        }
    }

    public void showTeenagerDialog() {
        // The default is 24 h plus 10 s before now (86,410,000 ms). With nothing stored, the
        // same-day check therefore fails and the dialog can show on the first visit.
        long lastClickTime = MmkvStore.getLong("lastTeenagerTime", System.currentTimeMillis() - 24 * 60 * 60 * 1000 - 10 * 1000);
        // Limits the prompt to once per calendar day as judged by DateTimeUtils.isSameDay.
        if (DateTimeUtils.isSameDay(lastClickTime)) {
            return;
        }
        //后台开关关闭时不弹窗
        TeenagerConfigBean configBean = ConfigCache.getTeenagerConfig();
        // A missing teenager config does not block the dialog; only an explicit popSwitch of 0
        // does.
        if (configBean != null && configBean.popSwitch == 0) {
            return;
        }
        TeenagerModeDialog dialog = new TeenagerModeDialog(getActivity());
        dialog.show();
        SensorPopupReporter.reportTeenModePopup();
        // Three listeners cover the dialog's three actions. Each logs a popup click, and only the
        // first calls dismiss here.
        dialog.setClickListeners(enableClick -> {
            dialog.dismiss();
            EventTracker.trackPopupClick("青少年模式弹窗", "点击进入", "开启青少年模式");
        }, closeClick -> {
            EventTracker.trackPopupClick("青少年模式弹窗", "我知道了", "我知道了");
        }, closeClick -> {
            EventTracker.trackPopupClick("青少年模式弹窗", "关闭", "关闭");
        });
        // Saved right after showing rather than on a button press, so any way of leaving the
        // dialog still counts for today.
        MmkvStore.putLong("lastTeenagerTime", System.currentTimeMillis());
    }

    /**
     * 查询用户投诉与反馈接口
     */
    public final void queryComplainStatus() {
        EasyHttp.post(this).api(new InquireComplainApi()).request(new HttpCallbackProxy<HttpData<InquireComplainApi.Bean>>(null) {
            @Override
            public void onHttpSuccess(HttpData<InquireComplainApi.Bean> data) {
                super.onHttpSuccess(data);
                try {
                    if (data != null && data.getData() != null) {
                        int isRead = data.getData().getIsRead();
                        int isReply = data.getData().getIsReply();
                        // Badge k shows only for a reply (isReply 1) that the server marks unread
                        // (isRead 0) and that the local complainRead flag does not mark 已读. For
                        // example, isReply 1 and isRead 0 with no local flag shows k; isRead 1
                        // hides it.
                        if (Integer.valueOf(1).equals(isReply) && Integer.valueOf(0).equals(isRead)) {
                            //只有当有已回复的投诉并且isRead为0时，才判断是否本地未读
                            if ("已读".equals(MmkvStore.getString("complainRead", ""))) {
                                binding.k.setVisibility(View.GONE);
                            } else {
                                binding.k.setVisibility(View.VISIBLE);
                            }
                        } else {
                            binding.k.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception ex) {
                    Log.e("查询用户投诉与反馈接口请求异常", ex.getMessage());
                }
            }
        });

    }

    /**
     * 全局配置与会员卡片数据
     */
    public void requestGlobalConfig() {
        // Asks for three config groups in one call. On success only updateMemberCard runs, and it
        // reads the MmkvStore cache, not the response object. Failures are ignored.
        new GlobalService().doGlobalService("GLOBAL_CONFIG,MEMBER_CONTENT,TEENAGER_CONFIG", this, new Callback<GlobalServiceApi.Bean>() {
            @Override
            public void onSuccess(GlobalServiceApi.Bean response) {
                updateMemberCard();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }
        });
    }

    public final void initPlayHistoryList() {
        // Nested scrolling is off so the grid moves with its scrolling parent instead of scrolling
        // on its own.
        binding.C.setNestedScrollingEnabled(false);
        //初始化播放历史适配器
        playHistoryAdapter = new MainPlayHistoryAdapter(getActivity());
        binding.C.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        // Keep the column count of 3 in step with the GridLayoutManager above, so spacing is
        // computed for the real columns.
        binding.C.addItemDecoration(new GridSpacingItemDecoration(3, ResourceUtils.getDimenPixels(R.dimen.q), ResourceUtils.getDimenPixels(R.dimen.r), false));
        binding.C.setAdapter(playHistoryAdapter);

        playHistoryAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The item is fetched before the position check, so every tapped position,
                // including 10, must exist in the adapter data.
                PlayHistoryApi.DataBean.DataListBean test = playHistoryAdapter.getData().get(i);
                //平台数据打点
                if (i == 10) {
                    EventTracker.trackClick("更多", "更多", ColumnType.WatchHistoryCard.getColumnName(), ColumnType.WatchHistoryCard, ColumnType.WatchHistoryCard_More, 4);
                    Intent intent = new Intent(getContext(), PlayHistoryActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    //神策数据打点
                    PlaySourceInfo info = new PlaySourceInfo(EntryOrigin.MinePage, test.videoParam, null, null);
                    // Only when the constructor produced a channelInfo is its channel name
                    // replaced with the watch-history column name.
                    if (info.channelInfo != null) {
                        info.channelInfo.channelName = ColumnType.WatchHistoryCard.getColumnName();
                    }
                    // The reported rank is one-based: the first card (i = 0) is reported as 1.
                    EventTracker.trackVideoClick(test.videoName, test.videoName, ColumnType.WatchHistoryCard.getColumnName(), ColumnType.WatchHistoryCard, ColumnType.WatchHistoryCard_Ju, 4, test.videoId, test.videoName, i + 1);
                    PlayActivity.start(test.videoId, test.videoParam, info);
                    // Runs right after the launch so the custom enter and exit animations apply to
                    // it.
                    getActivity().overridePendingTransition(R.anim.e, R.anim.h);
                }
            }
        });

    }

    public void slideInLayout(FrameLayout layout) {
        // Starts one full display width to the right and fully transparent. It then slides to 0
        // and fades to 1 over 300 ms, slowing toward the end.
        layout.setTranslationX(Resources.getSystem().getDisplayMetrics().widthPixels);
        layout.setAlpha(0F);
        layout.animate()
                .translationX(0)
                .alpha(1F)
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    public final void loadBannerAd(AdConfigBean.AdvertiseConfigVOListBean data) {
        String androidTTBannerId = data.getAndroidAdId();

        // Nothing loads when the config carries an empty Android ad id, or when isMemberTerminate
        // is false.
        if (!ObjectUtils.isEmpty(androidTTBannerId)) {
            if (userInfo.isMemberTerminate()) {
                AdManager.getInstance().loadAd(AdPosition.AD_POSITION_BANNER, requireActivity(), data, AdConfigCache.getAdParams("my_banner"), 0, new DrawAdCallback() {
                    @Override
                    public void onResult(boolean success, String message) {
                        // Hides b whatever the success flag says.
                        binding.b.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdView(boolean success, View view, String message) {
                        // Old children are removed first, so b holds only the newest ad view
                        // before it slides in.
                        binding.b.removeAllViews();
                        binding.b.addView(view);
                        binding.b.setVisibility(View.VISIBLE);
                        slideInLayout(binding.b);
                    }
                });
            }
        }
    }

    /**
     * 更新会员卡片UI
     */
    public final void updateMemberCard() {
        String selectActKey = "GlobalServiceActivities";
        String globalServiceStr = MmkvStore.getString(selectActKey, "");
        // Card r is visible only when the cached androidMemberSwitch is "1"; any other string
        // hides it. If the key is missing, getString throws JSONException, which also skips the
        // styling below.
        if (globalServiceStr != null && binding != null && binding.r != null) {
            try {
                JSONObject jsonObj = new JSONObject(globalServiceStr);
                String androidMemberSwitch = jsonObj.getString("androidMemberSwitch");
                if (androidMemberSwitch != null) {
                    if ("1".equals(androidMemberSwitch)) {
                        binding.r.setVisibility(View.VISIBLE);
                    } else {
                        binding.r.setVisibility(View.GONE);
                    }
                }
                String key = "memberContent";
                String memberContentStr = MmkvStore.getString(key, "");
                MemberContentBean memberContentBean = JsonUtils.parseObject(memberContentStr, MemberContentBean.class);
                // Styling needs both cached member content and a user-info response. Until
                // userInfo is set, the card keeps its current look.
                if (memberContentBean != null && userInfo != null) {
                    // isMemberTerminate true shows the memberContent promotion text and button.
                    // False shows the fixed string W on the button and the member remark.
                    if (userInfo.isMemberTerminate()) {
                        binding.r.setBackgroundResource(R.mipmap.C);
                        binding.N.setText(memberContentBean.getMyCardRemark());
                        binding.N.setTextColor(getResources().getColor(R.color.M));
                        binding.L.setText(memberContentBean.getCardBtn());
                        binding.L.setTextColor(getResources().getColor(R.color.M));
                        binding.L.setBackgroundResource(R.drawable.D);
                    } else {
                        binding.r.setBackgroundResource(R.mipmap.D);
                        binding.L.setText(R.string.W);
                        binding.L.setTextColor(getResources().getColor(R.color.V));
                        binding.L.setBackgroundResource(R.drawable.C);
                        String cardNumberText = memberContentBean.getMyCardMemberRemark();
                        binding.N.setText(cardNumberText);
                        binding.N.setTextColor(getResources().getColor(R.color.m));
                    }
                }
            } catch (JSONException e) {
                Log.e("会员卡片Json解析失败", e.getMessage());
            }
        }

    }

    /**
     * 登录状态更新
     */
    public final void updateLoginState() {
        // With no network reported, listener setup and the user-info request are all skipped, so
        // the header keeps its previous state.
        boolean isNetAvailable = NetworkUtils.isNetworkAvailable(getContext());
        if (!isNetAvailable) {
            Log.e("有无网络", "无网");
        } else {
            Log.e("有无网络", "有网");
            // Replaces the initData listener; a click is now tracked only when logged out, whereas
            // initData tracked every tap.
            binding.e.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!UserInfo.isLogin()) {
                        EventTracker.trackClick("头像", null, "头像", ColumnType.Header, ColumnType.Header, 2);
                        LoginUtils.navigateByLoginState(getActivity());
                    }
                }
            });
            binding.q.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!UserInfo.isLogin()) {
                        EventTracker.trackClick("头像", null, "头像", ColumnType.Header, ColumnType.Header, 2);
                        LoginUtils.navigateByLoginState(getActivity());
                    }
                }
            });
            // 已登录
            if (UserInfo.isLogin()) {
                Log.i("我的页面是否登录", "已登录");
                binding.y.setVisibility(View.VISIBLE);
                binding.z.setVisibility(View.VISIBLE);
                binding.s.setVisibility(View.GONE);
                binding.w.setVisibility(View.GONE);
                binding.v.setVisibility(View.GONE);
                binding.t.setText(UserInfo.getName());
                binding.u.setText(UserInfo.getName());
                binding.o.setImageResource(R.mipmap.G);
                binding.p.setImageResource(R.mipmap.G);
                // Logged in, q gets a listener that does nothing. e keeps the one set just above,
                // which also does nothing while logged in.
                binding.q.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        return;
                    }
                });
            } else {
                Log.i("我的页面是否登录", "未登录");
                binding.o.setImageResource(R.mipmap.H);
                binding.p.setImageResource(R.mipmap.H);
                binding.y.setVisibility(View.GONE);
                binding.z.setVisibility(View.GONE);
                binding.s.setVisibility(View.VISIBLE);
                binding.w.setVisibility(View.VISIBLE);
                binding.v.setVisibility(View.VISIBLE);
                binding.t.setText("点击登录");
                binding.u.setText("点击登录");
                // s is visible only in this logged-out branch and shows UserInfo.getName().
                binding.s.setText(UserInfo.getName());
            }

            // 查询用户信息接口
            EasyHttp.post(getActivity()).api(new UserinformationApi()).request(new HttpCallbackProxy<HttpData<UserinformationApi.Bean>>(null) {
                @Override
                public void onHttpSuccess(HttpData<UserinformationApi.Bean> data) {
                    super.onHttpSuccess(data);
                    try {
                        // Skips all view updates when the binding is null at the time the response
                        // arrives.
                        if (binding == null) {
                            return;
                        }
                        if (data != null && data.getData() != null) {
                            // 用户信息
                            userInfo = data.getData();
                            // isVIP is stored as the negation of isMemberTerminate, so a true
                            // isMemberTerminate saves isVIP as false.
                            MmkvStore.putBool("isVIP", !userInfo.isMemberTerminate());
                            if (userInfo.isMemberTerminate()) {
                                binding.y.setImageResource(R.mipmap.R);
                                binding.z.setImageResource(R.mipmap.R);
                                binding.V.setVisibility(View.GONE);
                                binding.K.setVisibility(View.VISIBLE);
                                binding.c.setImageResource(R.mipmap.a0);

                            } else {
                                binding.y.setImageResource(R.mipmap.S);
                                binding.z.setImageResource(R.mipmap.S);
                                String validTime = data.getData().getMemberValidTimeFormat();

                                binding.V.setVisibility(View.VISIBLE);
                                binding.K.setVisibility(View.GONE);
                                binding.c.setImageResource(R.mipmap.b0);
                                // The label is the formatted valid time followed by a space and
                                // 到期.
                                binding.V.setText(validTime + " 到期");
                            }
                            //刷新会员卡片以及banner
                            updateMemberCard();
                            refreshBannerAd();
                        }
                    } catch (Exception ex) {
                        Log.e("用户信息查询接口请求异常", ex.getMessage());
                    }
                }

            });
        }
    }

    /**
     * 播放历史
     */
    public void requestPlayHistory() {
        //获取播放历史
        EasyHttp.post(getActivity()).api(new PlayHistoryApi(9, 0)).request(new HttpCallbackProxy<HttpData<PlayHistoryApi.DataBean>>(null) {
            // A failed request, a non-200 code and a missing body all end in state 2 with retry
            // text. The status listener in initData turns a tap on that state into a new request.
            @Override
            public void onHttpFail(Exception e) {
                super.onHttpFail(e);
                binding.C.setVisibility(View.GONE);
                binding.I.setVisibility(View.GONE);
                binding.g.showStateWithText(2, ResourceUtils.getStringRes(R.string.J), ResourceUtils.getStringRes(R.string.X));
            }

            @Override
            public void onHttpSuccess(HttpData<PlayHistoryApi.DataBean> data) {
                super.onHttpSuccess(data);

                // A success callback still checks for code 200; any other code takes the error
                // branch.
                if (data != null && data.getData() != null && 200 == data.getCode()) {
                    List<PlayHistoryApi.DataBean.DataListBean> list = data.getData().dataList;
                    if (list != null && !list.isEmpty()) {
                        binding.C.setVisibility(View.VISIBLE);
                        binding.I.setVisibility(View.VISIBLE);
                        // State 4 is set for a filled list. A tap on any state but 3 re-requests
                        // the history.
                        binding.g.setStateType(4);
                    } else {
                        binding.C.setVisibility(View.GONE);
                        binding.I.setVisibility(View.GONE);
                        binding.g.showStateWithText(3, ResourceUtils.getStringRes(R.string.s0), ResourceUtils.getStringRes(R.string.D));
                    }
                    // setList runs for both empty and filled results, so an empty response clears
                    // the old cards.
                    playHistoryAdapter.setList(list);
                    binding.C.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 500);
                } else {
                    binding.C.setVisibility(View.GONE);
                    binding.I.setVisibility(View.GONE);
                    binding.g.showStateWithText(2, ResourceUtils.getStringRes(R.string.J), ResourceUtils.getStringRes(R.string.X));
                }
            }
        });
    }

    private void setupCardClicks() {
        // m and j are forced visible before their listeners are attached in initData.
        binding.m.setVisibility(View.VISIBLE);
        binding.j.setVisibility(View.VISIBLE);
        binding.I.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.trackClick("更多", "更多", ColumnType.WatchHistoryCard.getColumnName(), ColumnType.WatchHistoryCard, ColumnType.WatchHistoryCard_More, 4);
                com.blankj.utilcode.util.ActivityUtils.startActivity(PlayHistoryActivity.class);
            }
        });
        binding.r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.trackClick("星橙会员", "立即开通", null, ColumnType.MemberCard, ColumnType.MemberCard, 3);
                // Login is asked for only when logged out and either no user info has arrived or
                // its mediaSource is normal. A logged-out user whose info has another mediaSource
                // goes straight to the member center.
                if (!UserInfo.isLogin()&&(userInfo == null || userInfo.mediaSource.equals("normal"))) {
                    LoginUtils.navigateByLoginState(getActivity());
                } else {
                    com.blankj.utilcode.util.ActivityUtils.startActivity(MemberCenterActivity.class);
                }
            }
        });
        binding.l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.trackClick("消费记录", "消费记录", null, ColumnType.ConsumeHistory, ColumnType.ConsumeHistory, 7);
                Intent intent = new Intent(getContext(), MpointRecordActivity.class);
                intent.putExtra("MpointRecordRoutin", "mine");
                com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
            }
        });
    }

    /**
     * Package-private so BalanceCallback, in the same package, can write to these views.
     */
    FragmentNewMineBinding getBinding() {
        return binding;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling stops while paused; refreshBannerAd resumes it after the user-info response that
        // follows the next resume.
        Optional<FeedAdLoader> optional = AdManager.getInstance().getCurrentLoader();
        if (optional.isPresent()) {
            optional.get().stopPolling();
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // The dialog check runs first on every resume. The requests below are asynchronous, so
        // their callbacks can arrive in any order.
        showTeenagerDialog();
        String selectKey = "complainRead";
        // A local read flag hides k at once, before the complaint query answers.
        if ("已读".equals(MmkvStore.getString(selectKey, ""))) {
            binding.k.setVisibility(View.GONE);
        }

        requestGlobalConfig();
        updateLoginState();
        queryComplainStatus();
        requestPlayHistory();
        SensorSingle.getInstance().trackPageViewSimple(MainTab.MineTab, PageViewType.MinePageView);


        // The stored device ids are only read here for the log lines below.
        String myOAID = MmkvStore.getString("AndroidOAID", "");
        String key = "AndroidId";
        String myAndroidId = MmkvStore.getString(key, "");

        Log.i("EasyHttp", "UserId=" + UserInfo.getUserId());
        Log.i("EasyHttp", "androidId: " + myAndroidId + ",androidOAID:" + myOAID);


    }

}
