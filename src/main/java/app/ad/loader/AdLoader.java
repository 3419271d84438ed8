/*
 * Base type for the ad loaders. A subclass fills adInfo with analytics fields during load, asks
 * its own ad manager to fetch an ad, passes that manager's events on to the caller's
 * DrawAdCallback, and frees the manager in release.
 */
package app.ad.loader;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdPosition;

import com.dornevia.ttad.bean.AdConfigBean;
import com.dornevia.ttad.bean.SensorAdvertinggInfo;
import com.dornevia.ttad.serve.AdBurialPointServer;
import com.dornevia.ttad.serve.DrawAdCallback;

public abstract class AdLoader {

    // =========================
    // 通用参数
    // =========================

    public SensorAdvertinggInfo adInfo;

    /**
     * Each loader instance gets its own tracking server, which load and all of its listener
     * callbacks share.
     */
    public final AdBurialPointServer burialServer =new AdBurialPointServer();

    // =========================
    // 加载广告
    // =========================
    public abstract void load(AdPosition adPosition, FragmentActivity activity,
                             AdConfigBean.AdvertiseConfigVOListBean config, String slotId,
                              int expressViewAcceptedWidth, DrawAdCallback callback  );

    // =========================
    // 释放资源
    // =========================
    public abstract void release();
}
