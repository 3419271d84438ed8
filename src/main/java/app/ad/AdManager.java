package app.ad;

import androidx.fragment.app.FragmentActivity;

import app.ad.loader.AdLoader;
import app.ad.loader.AdLoaderFactory;
import app.ad.loader.BannerAdLoader;
import app.ad.loader.SplashAdLoader;
import app.ads.AdPosition;
import app.ads.PangleAdConfig;
import app.ads2.FeedAdLoader;
import app.ads2.SplashAdManager;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.dornevia.base.BaseApplication;
import com.dornevia.ttad.bean.AdConfigBean;
import com.dornevia.ttad.serve.DrawAdCallback;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * The one entry of the screens to the ad SDK: one loader per ad position (made by AdLoaderFactory and reused by
 * later loads of that position), and the draw ads loaded ahead for the play screen, kept by ad id.
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    private final Map<AdPosition, AdLoader> loaders = new EnumMap<>(AdPosition.class);
    private final Map<String, TTDrawFeedAd> drawAds = new HashMap<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init(TTAdSdk.Callback callback) {
        TTAdSdk.init(BaseApplication.getInstance(), PangleAdConfig.buildAdConfig(), callback);
    }

    /**
     * Loads and shows the ad of a position; the loader reports to callback. For the splash position width is the
     * load timeout in milliseconds.
     */
    public void loadAd(AdPosition position, FragmentActivity activity, AdConfigBean.AdvertiseConfigVOListBean config,
                       String slotId, int width, DrawAdCallback callback) {
        AdLoader loader = loaders.get(position);
        if (loader == null) {
            loader = AdLoaderFactory.createLoader(position);
            loaders.put(position, loader);
        }
        loader.load(position, activity, config, slotId, width, callback);
    }

    public void loadAd(AdPosition position, FragmentActivity activity, String slotId, int timeoutMillis, DrawAdCallback callback) {
        loadAd(position, activity, null, slotId, timeoutMillis, callback);
    }

    public void show(AdPosition position, FragmentActivity activity, AdConfigBean.AdvertiseConfigVOListBean config,
                     String slotId, int width, DrawAdCallback callback) {
        loadAd(position, activity, config, slotId, width, callback);
    }

    public void showAd(AdPosition position, FragmentActivity activity, AdConfigBean.AdvertiseConfigVOListBean config,
                       String slotId, int width, DrawAdCallback callback) {
        loadAd(position, activity, config, slotId, width, callback);
    }

    public void showRewardAd(AdPosition position, FragmentActivity activity, AdConfigBean.AdvertiseConfigVOListBean config,
                             String slotId, int width, DrawAdCallback callback) {
        loadAd(position, activity, config, slotId, width, callback);
    }

    /**
     * Rewarded videos load when they are shown (the loader shows one as soon as it is cached), so there is nothing to
     * fetch ahead: this only checks that the SDK is started.
     */
    public boolean preload(FragmentActivity activity, String adId) {
        return TTAdSdk.isSdkReady() && activity != null && adId != null && !adId.isEmpty();
    }

    public boolean loadAd(FragmentActivity activity, String adId) {
        return preload(activity, adId);
    }

    /** The feed loader of the "my" page banner, when one is loaded. */
    public Optional<FeedAdLoader> getCurrentLoader() {
        AdLoader loader = loaders.get(AdPosition.AD_POSITION_BANNER);
        return loader instanceof BannerAdLoader ? Optional.ofNullable(((BannerAdLoader) loader).getBannerAd()) : Optional.empty();
    }

    public Optional<SplashAdManager> getSplashAd() {
        AdLoader loader = loaders.get(AdPosition.AD_POSITION_SPLASH);
        return loader instanceof SplashAdLoader ? Optional.ofNullable(((SplashAdLoader) loader).getSplashAd()) : Optional.empty();
    }

    public void putDrawAd(String adId, TTDrawFeedAd ad) {
        drawAds.put(adId, ad);
    }

    public TTDrawFeedAd getDrawAd(String adId) {
        return drawAds.get(adId);
    }

    public void destroyAd(AdPosition position) {
        AdLoader loader = loaders.remove(position);
        if (loader != null) {
            loader.release();
        }
    }

    /** Releases every loader (the app's main screen is gone). */
    public void release() {
        for (AdLoader loader : loaders.values()) {
            loader.release();
        }
        loaders.clear();
    }

    /** Account change: besides the loaders, the draw ads loaded for the old account go. */
    public void reset() {
        release();
        for (TTDrawFeedAd ad : drawAds.values()) {
            ad.destroy();
        }
        drawAds.clear();
    }
}
