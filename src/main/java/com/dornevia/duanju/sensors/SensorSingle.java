/*
 * Holds the Sensors Analytics user state as a singleton created on first use, and sends its
 * events, super properties and profile fields. Page-view and start-complete events are built as
 * JSONObjects and passed to SensorTracker.track. Login runs as a chain. loginSensors logs the SDK
 * in, and requestSensorData posts SensorBurialPointApi through MainActivity. The returned
 * UserProfile is stored and turned into super properties by updatePubProperties. Once the IP
 * lookup calls back, the profile fields and the latest-active date are written. MMKV keeps the
 * first-open time across launches.
 */
package com.dornevia.duanju.sensors;

import app.common.DeviceInfo;
import app.common.IpAddressLocator;
import app.common.MmkvStore;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.dornevia.duanju.sensors.bean.UserProfile;
import com.dornevia.duanju.sensors.bean.UserProfileCallback;
import com.dornevia.duanju.sensors.bean.MainTab;
import com.dornevia.duanju.sensors.bean.PageViewType;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.plugin.property.SAPropertyPlugin;
import com.sensorsdata.analytics.android.sdk.plugin.property.beans.SAPropertiesFetcher;
import com.sensorsdata.analytics.android.sdk.plugin.property.beans.SAPropertyFilter;
import com.dornevia.base.BaseApplication;
import com.dornevia.base.R;
import com.dornevia.base.http.bean.IpAddressBean;
import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.duanju.MyApplication;
import com.dornevia.duanju.http.api.SensorBurialPointApi;
import com.dornevia.duanju.utils.DateTimeUtils;
import com.dornevia.duanju.view.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.DeviceInfo;
import app.common.JsonUtils;

/**
 * 神策用户信息工具类
 */
public class SensorSingle {
    /**
     * Created by getInstance on its first call and then reused.
     */
    public static SensorSingle instance;
    /**
     * Holds the last profile returned by SensorBurialPointApi; it stays null until a request
     * succeeds with data.
     */
    public UserProfile sensorData;
    /**
     * These log tags are used for info, error and debug output; logInfo writes under tagDebug.
     */
    public String tagInfo = "SA.神策";
    public String tagError = "SA.神策 Error";
    public String tagDebug = "SA.神策 Debug";

    public static SensorSingle getInstance() {
        if (instance == null) {
            instance = new SensorSingle();
        }
        return instance;
    }

    public UserProfile getSensorData() {
        return sensorData;
    }

    /**
     * Setting the profile through this method, rather than through the field, is what triggers
     * SensorTracker.refresh().
     */
    public void setSensorData(UserProfile sensorData) {
        this.sensorData = sensorData;
        SensorTracker.refresh();
    }


    /**
     * 首次启动后时间
     */
    public String getFirstOpenTime() {
        // When nothing is stored, the first call writes the current formatted time. Every later
        // call, in this launch and later ones, returns that same value.
        String time = MmkvStore.getString("first_open_time", "");
        if (TextUtils.isEmpty(time)) {
            time = DateTimeUtils.formatDateTime(new Date());
            MmkvStore.putString("first_open_time", time);
        }
        return time;
    }


    /**
     * 首次启动
     */
    public boolean isFirstOpen() {
        // Stays true only while no first-open time is stored. The first getFirstOpenTime call
        // stores one, so read this flag before that call.
        boolean isFirstOpen = TextUtils.isEmpty(MmkvStore.getString("first_open_time", ""));
        return isFirstOpen;
    }


    /**
     * Each argument goes into the event as given. With org.json on Android, putting a null value
     * removes the key, so null channel or tag fields are left out. mainTab and pageViewType must
     * be non-null.
     */
    public void trackPageView(MainTab mainTab, PageViewType pageViewType, String channel_id, String channel_name, Integer channel_pos, String tab_id, String tab_name, Integer tab_pos) {
        try {
            JSONObject pageViewProperties = new JSONObject();
            pageViewProperties.put("e_origin", pageViewType.getPageViewName());
            pageViewProperties.put("e_page_name", mainTab.getMainTabName());
            pageViewProperties.put("e_channel_id", channel_id);
            pageViewProperties.put("e_channel_name", channel_name);
            pageViewProperties.put("e_channel_pos", channel_pos);
            pageViewProperties.put("e_tag_id", tab_id);
            pageViewProperties.put("e_tag_name", tab_name);
            pageViewProperties.put("e_tag_pos", tab_pos);

            Log.i("页面曝光", JsonUtils.toJson(pageViewProperties));

            SensorTracker.track("PageView", pageViewProperties);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(tagError, e.getMessage());
        }
    }

    /**
     * mainTab may be null, in which case e_page_name is left out; pageViewType is required.
     */
    public void trackPageViewSimple(MainTab mainTab, PageViewType pageViewType) {
        try {
            JSONObject pageViewProperties = new JSONObject();
            pageViewProperties.put("e_origin", pageViewType.getPageViewName());
            if (mainTab != null) {
                pageViewProperties.put("e_page_name", mainTab.getMainTabName());
            }

            Log.i("页面曝光", JsonUtils.toJson(pageViewProperties));

            SensorTracker.track("PageView", pageViewProperties);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(tagError, e.getMessage());
        }
    }

    /**
     * The page name is fixed to the ranking collection page, and the tab values fill the channel
     * fields rather than the tag fields.
     */
    public void trackRankPageView(String e_origin, String tab_id, String tab_name, int tab_pos) {
        try {
            JSONObject pageViewProperties = new JSONObject();
            pageViewProperties.put("e_origin", e_origin);
            pageViewProperties.put("e_page_name", "榜单集合页");
            pageViewProperties.put("e_channel_id", tab_id);
            pageViewProperties.put("e_channel_name", tab_name);
            pageViewProperties.put("e_channel_pos", tab_pos);

            Log.i(tagDebug, "榜单页面曝光:" + JsonUtils.toJson(pageViewProperties));

            SensorTracker.track("PageView", pageViewProperties);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(tagError, e.getMessage());
        }
    }

    /**
     * Both the origin and the page name come from the caller as plain strings.
     */
    public void trackGlobalPageView(String pageViewType, String pageName) {
        try {
            JSONObject pageViewProperties = new JSONObject();
            pageViewProperties.put("e_origin", pageViewType);
            pageViewProperties.put("e_page_name", pageName);
            Log.i(tagDebug, "全局页面曝光:" + JsonUtils.toJson(pageViewProperties));
            SensorTracker.track("PageView", pageViewProperties);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(tagError, e.getMessage());
        }
    }


    /**
     * 启动完成专用
     * 用于上报启动完成事件，初始化 e_firststart_time_after_install，e_is_firststart_after_install 给一个默认值
     */
    public void trackStartComplete(UserProfile msc) {
        try {
            JSONObject p = new JSONObject();

            // msc must be non-null; its book and VIP fields are sent as they are.
            p.put("e_book_id", msc.e_book_id);
            p.put("e_book_is_first", msc.e_book_is_first);
            p.put("e_book_name", msc.e_book_name);
            p.put("e_chapter_index", msc.e_chapter_index);

            // This must be read before getFirstOpenTime, which stores the time on the first
            // launch. In the other order, the very first start would report false.
            p.put("e_is_firststart_after_install", isFirstOpen());
            p.put("e_firststart_time_after_install", getFirstOpenTime());

            p.put("e_vip_balance_before", msc.e_vip_balance_before);
            p.put("e_vip_count", msc.e_vip_count);

            logInfo("启动完成:" + JsonUtils.toJson(p));
            SensorTracker.track("startComplete", p);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(tagError, e.getMessage());
        }
    }

    /**
     * 当前首页 tab 的名称
     */
    public String getCurrentTabName() {
        // Maps MainActivity.currentTab as follows: 1 gives 剧场, 2 gives 福利页, 3 gives 我的, and any
        // other value, such as 0 or 4, gives 首页.
        int currentTab = MainActivity.currentTab;
        if (currentTab != 1) {
            if (currentTab != 2) {
                if (currentTab != 3) {
                    return "首页";
                }
                return "我的";
            }
            return "福利页";
        }
        return "剧场";
    }

    /** The page events are reported from: the current home tab. */
    public String getPageName() {
        return getCurrentTabName();
    }

    /**
     * 渠道信息
     */
    public void trackInstallChannel() {
        // The channel is a fixed string. Any exception from building or sending the event is
        // caught and logged, so this method does not throw to its caller.
        String channel = "xiaomi";
        Log.e("渠道信息：", channel);
        try {
            JSONObject properties = new JSONObject();
            properties.put("DownloadChannel", channel);
            SensorsDataAPI.sharedInstance().trackAppInstall(properties);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(tagError, e.getMessage());
        }
    }


    /**
     * 登录神策，并拉取数据后上报用户及设备信息
     */
    public void loginSensors(String user_id) {
        // An empty or null id does nothing. Otherwise the SDK login happens before the profile
        // request. onSensorDataLoaded runs only if a non-null profile comes back.
        if (!TextUtils.isEmpty(user_id)) {
            Log.i(tagError, "====线程：" + Thread.currentThread().getName() + ",上报的user：" + user_id);
            SensorsDataAPI.sharedInstance().login(user_id);
            fetchSensorData(SensorSingle::onSensorDataLoaded);
        }
    }

    /**
     * This is the second step of loginSensors. It registers super properties again with the loaded
     * profile, then starts the IP lookup whose callback writes the profile fields.
     */
    public static void onSensorDataLoaded(UserProfile userProfile) {
        SensorSingle.getInstance().updatePubProperties(BaseApplication.getInstance(), userProfile);
        IpAddressLocator.fetchIpAddress(SensorSingle::refreshUserProfile);
    }

    /**
     * Logs the SDK in and refreshes the profile fields after the IP lookup, without fetching the
     * server profile. updatePubProperties calls this after it registers super properties.
     */
    public void loginSensorsWithProfile(String user_id) {
        if (!TextUtils.isEmpty(user_id)) {
            Log.i(tagError, "====线程：" + Thread.currentThread().getName() + ",上报的user：" + user_id);
            SensorsDataAPI.sharedInstance().login(user_id);
            IpAddressLocator.fetchIpAddress(SensorSingle::refreshProfileOnLogin);
        }
    }

    /**
     * 修改用户属性
     */
    public JSONObject putVipProperties(JSONObject pubSensorsProfile, UserProfile user) throws JSONException {
        // Adds the four VIP fields to the given object and returns that same object, so calls can
        // chain; user must be non-null.
        pubSensorsProfile.put("e_VIP_level", user.e_VIP_level);
        pubSensorsProfile.put("e_pay_count", user.e_pay_count);
        pubSensorsProfile.put("e_vip_count", user.e_vip_count);
        pubSensorsProfile.put("e_vip_balance_before", user.e_vip_balance_before);
        return pubSensorsProfile;
    }

    /**
     * An empty or null value first unregisters the existing super property with that key, so an
     * old value is not kept. The value is still put afterwards, and for null org.json leaves the
     * key out of the object.
     */
    public final void putProperty(JSONObject pubSensorsProfile, String key, String value) throws JSONException {
        if (TextUtils.isEmpty(value)) {
            SensorsDataAPI.sharedInstance().unregisterSuperProperty(key);
            Log.e(tagError, "手动移除空值：" + key + "," + value);
        }
        pubSensorsProfile.put(key, value);
    }

    /**
     * 更新属性值
     */
    public void updatePubProperties(Context context, UserProfile msc) {
        // Builds all the super properties in one object and registers them with a single SDK call.
        // Only the first part runs when msc is null.
        Log.e(tagInfo, "=======updatePubProperties===========");
        // The id comes from UserInfo rather than msc, so the id fields are filled even when no
        // profile is given.
        String user_id = UserInfo.getUserId();

        try {
            JSONObject pubSensorsProfile = new JSONObject();

            // 公共属性 --- 用户属性
            putProperty(pubSensorsProfile, "p_user_id", user_id);
            String AndroidId = DeviceInfo.getAndroidId();
            Log.i("androidId", AndroidId);
            putProperty(pubSensorsProfile, "p_device_id", AndroidId);
            pubSensorsProfile.put("p_platform_type", "Android");
            pubSensorsProfile.put("p_app_version", "2.1.7");
            pubSensorsProfile.put("p_package_name", context.getPackageName());
            pubSensorsProfile.put("p_app_name", context.getString(R.string.stringAppName));

            if (msc != null) {
                pubSensorsProfile.put("p_is_VIP", msc.p_is_VIP);
                putProperty(pubSensorsProfile, "p_start_channel", msc.p_start_channel);
                putProperty(pubSensorsProfile, "p_active_channel", msc.p_active_channel);
                putProperty(pubSensorsProfile, "p_start_channel_id", msc.p_start_channel_id);
                putProperty(pubSensorsProfile, "p_active_channel_id", msc.p_active_channel_id);
                // An empty bind time becomes null, so the key is unregistered and left out instead
                // of being sent as an empty string.
                putProperty(pubSensorsProfile, "p_channel_bind_time", TextUtils.isEmpty(msc.p_channel_bind_time) ? null : msc.p_channel_bind_time);
                pubSensorsProfile.put("p_is_auto_renewal", msc.p_is_auto_renewal);
                putProperty(pubSensorsProfile, "p_phone_number", msc.p_phone_number);

                // Computed once here from the profile's createTime; the plugin below recomputes it
                // for each listed event.
                pubSensorsProfile.put("e_is_first_day_active", DateTimeUtils.isToday(msc.createTime));
            }
            pubSensorsProfile.put("p_is_login", UserInfo.isLogin());
            // Assumes the application object is a MyApplication; isColdStart selects the
            // cold-start or warm-start text.
            pubSensorsProfile.put("p_app_start_type", ((MyApplication) BaseApplication.getInstance()).isColdStart ? "冷启动" : "热启动");

            //公共属性 --- App属性
            SensorsDataAPI.sharedInstance().registerSuperProperties(pubSensorsProfile);

            // Logs the SDK in again with the same id and starts the IP lookup that ends in
            // reportUserProfile. This is skipped if a JSONException was thrown above.
            loginSensorsWithProfile(user_id);

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(tagError, e.getMessage());
        }
        // Without a profile there is no createTime to evaluate, so no plugin is registered.
        if (msc == null) {
            return;
        }

        //==================属性插件化===================
        SensorSingle.getInstance().logInfo("注册属性插件化");
        // Only events whose names are in this list have their property rewritten by the plugin.
        List<String> eventList = new ArrayList<>(Arrays.asList("$AppClick", "$AppStart", "$AppEnd", "$AppViewScreen", "$AppClick", "$AppPageLeave", "$AppInstall", "ADReturn", "AdvertisingReward", "ADView"));
        SAPropertyPlugin plugin = new SAPropertyPlugin() {
            @Override
            public boolean isMatchedWithFilter(SAPropertyFilter filter) {
                if (eventList.contains(filter.getEvent())) {
                    return true;
                }
                return false;
            }

            /**
             * 属性设置方法
             *
             * @param properties 属性参数
             */
            @Override
            public void properties(SAPropertiesFetcher properties) {
                try {
                    SensorSingle.getInstance().logInfo("===========属性插件化修改e_is_first_day_active:");
                    // The old value is removed, then re-added with isToday evaluated now. The
                    // value therefore reflects the moment each matched event is built, not the
                    // moment the super properties were registered.
                    properties.getProperties().remove("e_is_first_day_active");
                    properties.getProperties().put("e_is_first_day_active", DateTimeUtils.isToday(msc.createTime));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        // The plugin stays registered for 20000 ms and is then removed. new Handler() uses the
        // calling thread's Looper, so this code must run on a thread that has one. Each call
        // registers, and later removes, its own plugin.
        SensorsDataAPI.sharedInstance().registerPropertyPlugin(plugin);
        //移除插件化
        new Handler().postDelayed(() -> unregisterPropertyPlugin2(plugin), 20000);
    }

    /**
     * Removes exactly the instance it is given; the delayed task passes the one it registered.
     */
    public static void unregisterPropertyPlugin2(SAPropertyPlugin plugin) {
        SensorsDataAPI.sharedInstance().unregisterPropertyPlugin(plugin);
    }

    /**
     * Serves as the IP lookup callback from onSensorDataLoaded. It writes the profile fields, then
     * schedules the latest-active date.
     */
    public static void refreshUserProfile(Boolean isSuccess) {
        SensorSingle.getInstance().reportUserProfile();
        SensorSingle.getInstance().reportLatestActive();
    }

    /**
     * Does the same work as refreshUserProfile and serves as the IP lookup callback from
     * loginSensorsWithProfile.
     */
    public static void refreshProfileOnLogin(Boolean isSuccess) {
        SensorSingle.getInstance().reportUserProfile();
        SensorSingle.getInstance().reportLatestActive();
    }

    /**
     * Sends the request through the first MainActivity found by exact class, so subclasses do not
     * match. With no MainActivity, or on HTTP failure, the listener receives null. If the request
     * succeeds but the result or its data is null, the listener is never called. A non-null
     * profile is stored, turned into super properties and then given to the listener, in that
     * order.
     */
    public void requestSensorData(UserProfileCallback listener) {
        List<Activity> activityList = ActivityUtils.getActivityList();
        int mainPosition = -1;
        for (int i = 0; i < activityList.size(); i++) {
            Activity activity = activityList.get(i);
            if (activity.getClass().equals(MainActivity.class)) {
                mainPosition = i;
                break;
            }
        }
        if (mainPosition == -1) {
            listener.onUserProfile(null);
            return;
        }
        MainActivity mainActivity = (MainActivity) ActivityUtils.getActivityList().get(mainPosition);
        if (mainActivity == null) {
            listener.onUserProfile(null);
            return;
        }
        EasyHttp.post(mainActivity).api(new SensorBurialPointApi()).request(new HttpCallbackProxy<HttpData<UserProfile>>(null) {
            @Override
            public void onHttpFail(Exception ex) {
                super.onHttpFail(ex);
                listener.onUserProfile(null);
                Log.e(tagError, "===========接口异常=============");
            }

            @Override
            public void onHttpSuccess(HttpData<UserProfile> result) {
                if (result != null) {
                    if (result.getData() != null) {
                        SensorSingle.getInstance().setSensorData(result.getData());
                        SensorSingle.getInstance().updatePubProperties(BaseApplication.getInstance(), result.getData());
                        listener.onUserProfile(result.getData());
                    }
                }
            }
        });
    }

    /**
     * 查品属性值
     */
    public void logInfo(String s) {
        Log.i(tagDebug, s);
    }

    /**
     * Writes the time after a 10000 ms delay, minus 10000 ms, which gives roughly the moment of
     * the call. Scheduled at T, it runs near T+10000 and stores about T. The calling thread needs
     * a Looper.
     */
    public void reportLatestActive() {
        //latestActiveDate
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SensorsDataAPI.sharedInstance().profileSet("u_latest_active_date", System.currentTimeMillis() - 10000);
            }
        }, 10000);
    }

    public void reportPushState() {
        // Writes the notification state at the time of the call; reportUserProfile writes this key
        // too.
        SensorsDataAPI.sharedInstance().profileSet("u_is_open_push", NotificationUtils.areNotificationsEnabled());
    }

    public void reportUserProfile() {
        // The cached IP address must be non-null, because its province and city are read without a
        // check; the callers run this from the IP lookup callback.
        IpAddressBean ipAddress = IpAddressLocator.getCachedIpAddress();
        SensorsDataAPI.sharedInstance().profileSet("u_province", ipAddress.province);
        SensorsDataAPI.sharedInstance().profileSet("u_city", ipAddress.city);
        // The device id here comes from the MMKV key AndroidId, while updatePubProperties takes it
        // from DeviceInfo.
        String AndroidId = MmkvStore.getString("AndroidId", "");
        Log.i("androidId", AndroidId);
        //刷新用户属性
        SensorsDataAPI.sharedInstance().profileSet("u_device_id", AndroidId);
        SensorsDataAPI.sharedInstance().profileSet("u_device_brand", DeviceInfo.getBrand());
        SensorsDataAPI.sharedInstance().profileSet("u_device_model", DeviceInfo.getModel());
        SensorsDataAPI.sharedInstance().profileSet("u_device_os", "Android");
        SensorsDataAPI.sharedInstance().profileSet("u_is_open_push", NotificationUtils.areNotificationsEnabled());

    }


    /**
     * Passes only non-null profiles on, so the listener never sees a failed or empty request.
     */
    public static void notifySensorData(UserProfileCallback listener, UserProfile userProfile) {
        if (userProfile != null) {
            listener.onUserProfile(userProfile);
        }
    }

    /**
     * Makes the same request as requestSensorData, with null results filtered out by
     * notifySensorData.
     */
    public void fetchSensorData(UserProfileCallback listener) {
        requestSensorData(userProfile -> notifySensorData(listener, userProfile));
    }


}
