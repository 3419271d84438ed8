/*
 * Picks the AdLoader subclass that handles an ad position, and several positions share one loader
 * type.
 */
package app.ad.loader;

import app.ads.AdPosition;

public class AdLoaderFactory {

    /**
     * Returns a new loader on every call and keeps no reference, so the caller owns it and must
     * call release. A null position throws NullPointerException from the switch.
     */
    public static AdLoader createLoader(AdPosition adPosition) {
        switch (adPosition) {
            case AD_POSITION_DRAW_HOME: case AD_POSITION_TWO_INSERT_INTENSITY: return new DrawAdLoader();
            case AD_POSITION_BANNER: case AD_POSITION_TWO_INSERT_BANNER: case AD_POSITION_PLAYLET_BTM_BANNER: return new BannerAdLoader();
            case AD_POSITION_SPLASH: return new SplashAdLoader();
            case AD_POSITION_WITHDRAWAL_ADVERTISE: return new HalfScreenAdLoader();//半插屏
            case AD_POSITION_DOUBLE_REWARDS: case AD_POSITION_WATCH_ADVERTISE_GOLD: case AD_POSITION_SHOPPING_GOLD: case AD_POSITION_REISSUE_DAY
            : case AD_POSITION_WATCH_VIDEO_BOX: case AD_POSITION_DETAINMENT: case AD_POSITION_ACTIVITY: case AD_POSITION_WITHDRAWAL_INCENTIVE: case AD_POSITION_REWARD_SECOND: return new RewardAdLoader();

            // A position with no case here throws instead of returning null, so callers may only
            // pass the positions listed above.
            default: throw new IllegalArgumentException("错误类型广告");
        }
    }
}
