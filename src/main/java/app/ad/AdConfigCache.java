package app.ad;

import android.text.TextUtils;

import app.common.MmkvStore;

import com.dornevia.ttad.bean.AdConfigBean;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The ad config the server sent (GlobalService.getAdConfig keeps it as JSON under MMKV "ad_config"), read by ad
 * position key ("open_screen", "home_page", ...), and which ads each user has been shown today.
 */
public class AdConfigCache {

    private static String userId;

    /** The whole cached config, or null before the first fetch. */
    public static AdConfigBean getAdConfig() {
        String json = MmkvStore.getString("ad_config", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, AdConfigBean.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The config of one position, or null. */
    public static AdConfigBean.AdvertiseConfigVOListBean getConfig(String key) {
        AdConfigBean bean = getAdConfig();
        if (bean == null || bean.getAdvertiseConfigVOList() == null) {
            return null;
        }
        for (AdConfigBean.AdvertiseConfigVOListBean item : bean.getAdvertiseConfigVOList()) {
            if (item != null && key.equals(item.getAdPosition())) {
                return item;
            }
        }
        return null;
    }

    public static AdConfigBean.AdvertiseConfigVOListBean get(String key) {
        return getConfig(key);
    }

    public static AdConfigBean.AdvertiseConfigVOListBean getAdConfig(String key) {
        return getConfig(key);
    }

    public static AdConfigBean.AdvertiseConfigVOListBean getAdvertiseConfig(String key) {
        return getConfig(key);
    }

    public static AdConfigBean.AdvertiseConfigVOListBean findAdvertiseBean(String key) {
        return getConfig(key);
    }

    /** The Android ad id (slot id) of a position, or null. */
    public static String getAdId(String key) {
        AdConfigBean.AdvertiseConfigVOListBean config = getConfig(key);
        return config == null ? null : config.getAndroidAdId();
    }

    public static String getAdParams(String key) {
        return getAdId(key);
    }

    public static String getAdvertiseBean(String key) {
        return getAdId(key);
    }

    /**
     * A position shows ads when the server configured it on (status 1) with an Android ad id, and the user has no
     * ad-free time running for it (advertiseFreeTimeVOList: beginTime "yyyy-MM-dd HH:mm:ss" plus freeTime minutes).
     */
    public static boolean isEnabled(String key) {
        AdConfigBean.AdvertiseConfigVOListBean config = getConfig(key);
        if (config == null || config.getStatus() != 1 || TextUtils.isEmpty(config.getAndroidAdId())) {
            return false;
        }
        AdConfigBean bean = getAdConfig();
        if (bean.getAdvertiseFreeTimeVOList() != null) {
            for (AdConfigBean.AdvertiseFreeTimeVOListBean free : bean.getAdvertiseFreeTimeVOList()) {
                if (free != null && key.equals(free.getAdPosition()) && System.currentTimeMillis() < freeUntil(free)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static long freeUntil(AdConfigBean.AdvertiseFreeTimeVOListBean free) {
        try {
            Date begin = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(free.getBeginTime());
            return begin.getTime() + free.getFreeTime() * 60_000L;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static boolean isAdEnabled(String key) {
        return isEnabled(key);
    }

    public static void setUserId(String id) {
        userId = id;
    }

    /** Whether the user has not been shown this ad yet today. */
    public static boolean isFirstAd(String user, String adId) {
        return !today().equals(MmkvStore.getString(shownKey(user, adId), ""));
    }

    public static void recordAdShown(String user, String adId) {
        MmkvStore.putString(shownKey(user, adId), today());
    }

    private static String shownKey(String user, String adId) {
        return "ad_shown_" + (user != null ? user : userId) + "_" + adId;
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
