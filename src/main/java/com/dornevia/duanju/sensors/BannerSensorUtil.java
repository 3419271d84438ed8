/*
 * Builds and sends analytics events for operation-slot (banner) clicks and exposures from four
 * kinds of source bean. Each source is first mapped by its from* method into an ActivityConfig.
 * The click* and expose* entry points drop null input, and their JSON-building path ends in
 * sendBannerClick or sendBannerExposure. Those two turn the config into a JSONObject through
 * buildEventJson, log it, and pass it to SensorTracker as "BannerClick" or "BannerExp", unless
 * both slot id and slot name are empty. Click events also carry e_ele_name, which must be set on
 * the config before the send call.
 */
package com.dornevia.duanju.sensors;

import android.text.TextUtils;
import android.util.Log;

import com.dornevia.duanju.http.api.QueryActivityApi;
import com.dornevia.duanju.http.bean.PaymentBean;
import com.dornevia.duanju.sensors.bean.ActivityConfig;
import com.dornevia.ttad.bean.AdConfigBean;
import com.dornevia.ttad.bean.SensorAdvertinggInfo;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.JsonUtils;

/**
 *  运营位点击,曝光
 */
public class BannerSensorUtil {

    /**
     * 运营位点击,曝光,构建JSON
     */
    public static JSONObject buildEventJson(ActivityConfig config, String bookId, String bookName) throws JSONException {
        JSONObject attr = new JSONObject();
        // An empty or null book id or name is stored as null, and org.json's put removes the key
        // for a null value, so the attribute is absent rather than an empty string.
        attr.put("e_book_id", TextUtils.isEmpty(bookId) ? null : bookId);
        attr.put("e_book_name", TextUtils.isEmpty(bookName) ? null : bookName);
        attr.put("e_activity_id", config.activityId);
        attr.put("e_activity_name", config.receptionActivityName);
        attr.put("e_otype_id", config.configId);
        attr.put("e_otype_name", config.configName);
        // Only positionType and the book fields get this empty-to-absent treatment. The other
        // fields are put as they are, so a null is dropped but an empty string is kept.
        attr.put("e_otype_stype", emptyToNull(config.positionType));
        attr.put("e_otype_pos", config.positionName);
        // 策略组 / 策略：优先用 strategy 对象，否则用直接字段
        if (config.strategy != null) {
            attr.put("e_tactics_group_id", config.strategy.groupId);
            attr.put("e_tactics_group_name", config.strategy.groupName);
            attr.put("e_tactics_id", config.strategy.strategyId);
            attr.put("e_tactics_name", config.strategy.strategyName);
        } else {
            // Both branches write the same four tactics keys, so the payload shape does not depend
            // on which source the strategy values came from.
            attr.put("e_tactics_group_id", config.groupId);
            attr.put("e_tactics_group_name", config.groupName);
            attr.put("e_tactics_id", config.strategyId);
            attr.put("e_tactics_name", config.strategyName);
        }
        return attr;
    }

    /**
     * 空字符串转null
     */
    public static String emptyToNull(String value) {
        // TextUtils.isEmpty treats null and "" alike, so both return null. Any other string,
        // including whitespace, is returned unchanged.
        return TextUtils.isEmpty(value) ? null : value;
    }

    /**
     * 从 QueryActivityApi.Bean 构建 ActivityConfig
     */
    public static ActivityConfig fromQueryActivity(QueryActivityApi.Bean bean) {
        // Ids come through getters and names straight from fields. e_ele_name and strategy are
        // left unset here.
        ActivityConfig c = new ActivityConfig();
        c.activityId = bean.getActivityId();
        c.receptionActivityName = bean.receptionActivityName;
        c.configId = bean.getConfigId();
        c.configName = bean.configName;
        c.positionType = bean.positionType;
        c.groupId = bean.groupId;
        c.groupName = bean.groupName;
        c.strategyId = bean.strategyId;
        c.strategyName = bean.strategyName;
        c.positionName = bean.positionName;
        return c;
    }

    /**
     * 从 AdConfigBean.AdvertiseConfigVOListBean 构建 ActivityConfig
     */
    public static ActivityConfig fromAdConfig(AdConfigBean.AdvertiseConfigVOListBean ad) {
        // The ad source has no activity, so activityId and receptionActivityName keep whatever
        // ActivityConfig starts with.
        ActivityConfig c = new ActivityConfig();
        // The ad position id and name fill the slot keys e_otype_id and e_otype_name, and the send
        // methods require at least one of them.
        c.configId = ad.getAdPositionId();
        c.configName = ad.getAdPositionName();
        c.positionType = ad.getAdCsjType();
        c.positionName = ad.getAdvertiseName();
        c.groupId = ad.getGroupId();
        c.groupName = ad.getGroupName();
        c.strategyId = ad.getStrategyId();
        c.strategyName = ad.getStrategyName();
        return c;
    }

    /**
     * 从 PaymentBean 构建 ActivityConfig
     */
    public static ActivityConfig fromPayment(PaymentBean payment) {
        ActivityConfig c = new ActivityConfig();
        c.activityId = payment.getActivityId();
        c.receptionActivityName = payment.getReceptionActivityName();
        // The payment position becomes the slot id and name, while its operation type fills
        // e_otype_stype and e_otype_pos.
        c.configId = payment.getPositionId();
        c.configName = payment.getPositionName();
        // positionName = operationTypeName，positionType = operationType
        c.positionName = payment.operationTypeName;
        c.positionType = payment.operationType;
        c.groupId = payment.getGroupId();
        c.groupName = payment.getGroupName();
        c.strategyId = payment.getStrategyId();
        c.strategyName = payment.getStrategyName();
        return c;
    }

    /**
     * 从 SensorAdvertinggInfo 构建 ActivityConfig
     */
    public static ActivityConfig fromSensorInfo(SensorAdvertinggInfo info) {
        ActivityConfig c = new ActivityConfig();
        // The sensor info already uses event-style names, which are mapped back to config fields
        // so buildEventJson emits them under the same keys.
        c.activityId = info.activity_id;
        c.receptionActivityName = info.activity_name;
        c.configId = info.e_otype_id;
        c.configName = info.config_name;
        c.positionName = info.position_name;
        c.positionType = info.position_type;
        c.groupId = info.e_tactics_group_id;
        c.groupName = info.e_tactics_group_name;
        c.strategyId = info.e_tactics_id;
        c.strategyName = info.e_tactics_name;
        return c;
    }

    /**
     * 运营位点击（从 QueryActivityApi.Bean 取字段）
     */
    public static void clickActivityBanner(QueryActivityApi.Bean bean, String e_ele_name, String bookId, String bookName) {
        // A null source makes the call do nothing, with no log line.
        if (bean == null) {
            return;
        }
        ActivityConfig config = fromQueryActivity(bean);
        // buildEventJson does not write e_ele_name; only sendBannerClick adds it from the config,
        // so it has to be set before sending.
        config.e_ele_name = e_ele_name;
        sendBannerClick(config, bookId, bookName);
    }

    /**
     * 运营位点击（从 AdConfigBean.AdvertiseConfigVOListBean 取字段）
     */
    public static void clickAdBanner(AdConfigBean.AdvertiseConfigVOListBean ad, String bookId, String bookName, String e_ele_name) {
        if (ad == null) {
            return;
        }
        ActivityConfig config = fromAdConfig(ad);
        config.e_ele_name = e_ele_name;
        sendBannerClick(config, bookId, bookName);
    }

    /**
     * 运营位点击或关闭（从 AdConfigBean.AdvertiseConfigVOListBean 取字段）
     * e_ele_name: 关闭 / 点击跳转
     */
    public static void clickAdBannerClose(AdConfigBean.AdvertiseConfigVOListBean ad, String bookId, String bookName, boolean isClose) {
        // For example, isClose=true sends "关闭" and false sends "点击跳转". A null ad stops at
        // clickAdBanner's null check.
        clickAdBanner(ad, bookId, bookName, isClose ? "关闭" : "点击跳转");
    }

    /**
     * 运营位点击或关闭（从 SensorAdvertinggInfo 取字段）
     */
    public static void clickSensorBanner(SensorAdvertinggInfo info, String bookId, String bookName, boolean isClose) {
        // otype_id / ad_position 无值时不上报
        if (info == null || TextUtils.isEmpty(info.e_otype_id) || TextUtils.isEmpty(info.e_ad_position)) {
            // Unlike the other entry points, this one logs when it drops an event. e_ad_position
            // is checked here but is not copied into the config.
            logBanner( "运营位曝光数据为空,不上报："+ "激励视频");
            return;
        }
        ActivityConfig config = fromSensorInfo(info);
        // These are the same two labels that clickAdBannerClose uses.
        config.e_ele_name = isClose ? "关闭" : "点击跳转";
        sendBannerClick(config, bookId, bookName);
    }

    /**
     * 运营位点击统一出口
     */
    public static void sendBannerClick(ActivityConfig config, String bookId, String bookName) {
        if (config == null) {
            return;
        }
        try {
            JSONObject attr = buildEventJson(config, bookId, bookName);
            // The key is added after the build so it joins the shared attributes. A null
            // e_ele_name leaves the key absent.
            attr.put("e_ele_name", config.e_ele_name);
            // Logging happens before the emptiness check, so events that are then dropped still
            // show up in the log.
            logBanner( "运营位点击："+JsonUtils.toJson(attr));
            // otype_id/otype_name 均无值时不上报
            if (TextUtils.isEmpty(attr.optString("e_otype_id")) && TextUtils.isEmpty(attr.optString("e_otype_name"))) {
                logBanner( "运营位曝光数据为空,不上报：");
                return;
            }
            SensorTracker.track("BannerClick",attr);
        } catch (JSONException e) {
            // A JSONException from put is only printed, and no event is sent.
            e.printStackTrace();
        }
    }

    /**
     * 运营位曝光（从 QueryActivityApi.Bean 取字段）
     */
    public static void exposeActivityBanner(QueryActivityApi.Bean bean, String bookId, String bookName) {
        if (bean == null) {
            return;
        }
        ActivityConfig config = fromQueryActivity(bean);
        // Exposure events carry no e_ele_name.
        sendBannerExposure(config, bookId, bookName);
    }

    /**
     * 运营位曝光（从 AdConfigBean.AdvertiseConfigVOListBean 取字段）
     */
    public static void exposeAdBanner(AdConfigBean.AdvertiseConfigVOListBean ad, String bookId, String bookName) {
        if (ad == null) {
            return;
        }
        ActivityConfig config = fromAdConfig(ad);
        sendBannerExposure(config, bookId, bookName);
    }

    /**
     * 运营位曝光（从 PaymentBean 取字段）
     */
    public static void exposePaymentBanner(PaymentBean payment, String bookId, String bookName) {
        if (payment == null) {
            return;
        }
        ActivityConfig config = fromPayment(payment);
        sendBannerExposure(config, bookId, bookName);
    }

    /**
     * 运营位点击（从 PaymentBean 取字段）
     */
    public static void clickPaymentBanner(PaymentBean payment, String bookId, String bookName, String e_ele_name) {
        if (payment == null) {
            return;
        }
        ActivityConfig config = fromPayment(payment);
        config.e_ele_name = e_ele_name;
        sendBannerClick(config, bookId, bookName);
    }

    /**
     * 运营位曝光（从 SensorAdvertinggInfo 取字段）
     */
    public static void exposeSensorBanner(SensorAdvertinggInfo info, String bookId, String bookName) {
        // otype_id / ad_position 无值时不上报
        if (info == null || TextUtils.isEmpty(info.e_otype_id) || TextUtils.isEmpty(info.e_ad_position)) {
            // This uses the same guard as clickSensorBanner: both e_otype_id and e_ad_position
            // must be non-empty.
            logBanner( "运营位曝光数据为空,不上报："+ "激励视频" );
            return;
        }
        ActivityConfig config = fromSensorInfo(info);
        sendBannerExposure(config, bookId, bookName);
    }

    /**
     * 运营位曝光统一出口
     * otype_id/otype_name 均无值时不上报
     */
    public static void sendBannerExposure(ActivityConfig config, String bookId, String bookName) {
        if (config == null) {
            return;
        }
        try {
            JSONObject attr = buildEventJson(config, bookId, bookName);
            logBanner( "运营位曝光："+JsonUtils.toJson(attr) );
            // otype_id/otype_name 均无值时不上报
            if (TextUtils.isEmpty(attr.optString("e_otype_id")) && TextUtils.isEmpty(attr.optString("e_otype_name"))) {
                logBanner( "运营位曝光数据为空,不上报："  );
                return;
            }
            SensorTracker.track("BannerExp",attr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * All banner logs use info level under the tag "运营位".
     */
    public static void logBanner(String s) {
        Log.i("运营位",s);
    }
}
