package app.ad.loader;

import app.ads.AdPosition;

public class AdLoaderFactory {

    /**
     * Returns a fresh loader on every call, and several positions share one loader type. A
     * position not listed here throws, so new positions must be added.
     */
    public static AdLoader createLoader(AdPosition adPosition) {
        return switch (adPosition) {
            case AD_POSITION_DRAW_HOME,AD_POSITION_TWO_INSERT_INTENSITY -> new DrawAdLoader();
            case AD_POSITION_BANNER,AD_POSITION_TWO_INSERT_BANNER,AD_POSITION_PLAYLET_BTM_BANNER -> new BannerAdLoader();
            case AD_POSITION_SPLASH -> new SplashAdLoader();
            case AD_POSITION_WITHDRAWAL_ADVERTISE -> new HalfScreenAdLoader();//半插屏
            case AD_POSITION_DOUBLE_REWARDS,AD_POSITION_WATCH_ADVERTISE_GOLD,AD_POSITION_SHOPPING_GOLD, AD_POSITION_REISSUE_DAY
            ,AD_POSITION_WATCH_VIDEO_BOX,AD_POSITION_DETAINMENT -> new RewardAdLoader();

            // A null adPosition throws NullPointerException at the switch before reaching this
            // line.
            default -> throw new IllegalArgumentException("错误类型广告");
        };
    }
}
