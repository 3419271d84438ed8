/*
 * Enumerates the app's ad placements, each pairing a slot code string with a display title,
 * readable through the public final fields or the getters. allValues returns the same constants in
 * declaration order.
 */
package app.ads;

public enum AdPosition {
    AD_POSITION_DETAINMENT("charge","播放器激励"),
    AD_POSITION_ACTIVITY("activity","福利页中心"),
    AD_POSITION_SPLASH("open_screen", "开屏广告"),
    AD_POSITION_DRAW_HOME("home_page", "首页推荐插屏"),
    AD_POSITION_BANNER("my_banner", "我的页面banner"),
    AD_POSITION_DRAW_SECOND("two_insert", "二级播放器插屏"),
    AD_POSITION_REWARD_SECOND("two_rewarded", "激励视频免广告"),
    AD_POSITION_WITHDRAWAL_ADVERTISE("withdrawal_advertise", "提现审核广告"),
    AD_POSITION_WATCH_ADVERTISE_GOLD("watch_advertise_gold", "看小视频得金币广告"),
    AD_POSITION_SHOPPING_GOLD("shopping_gold", "逛街领金币广告"),
    AD_POSITION_DOUBLE_REWARDS("double_rewards", "弹窗奖励翻倍视频广告"),
    AD_POSITION_REISSUE_DAY("reissue_day", "早中晚补领激励视频广告"),
    AD_POSITION_WITHDRAWAL_INCENTIVE("withdrawal_incentive", "提现激励视频广告"),
    AD_POSITION_TWO_INSERT_BANNER("two_insert_banner", "二级播放器底部banner-自渲染"),
    AD_POSITION_TWO_INSERT_INTENSITY("two_insert_intensity", "二级播放器draw强弱广告"),
    AD_POSITION_WATCH_VIDEO_BOX("watch_video_box", "看剧攒宝箱激励视频"),
    AD_POSITION_PLAYLET_BTM_BANNER("playlet_btm_banner","片花播放器底部banner"),
    /**
     * This constant has an empty slot code and an empty title, unlike every other placement, so
     * anything shown from its title or matched on its slotCode gets empty text.
     */
    AD_POSITION_REWARD_SECOND_UNLOCK("","");



    public final String slotCode;
    public final String title;

    AdPosition(String slotCode, String title) {
        this.slotCode = slotCode;
        this.title = title;
    }



    /**
     * The list is written out by hand and a new array is built on each call, so callers may modify
     * it freely; a new constant must also be added here or it will be missing from the result.
     */
    public static AdPosition[] allValues() {
        return new AdPosition[]{AD_POSITION_DETAINMENT, AD_POSITION_ACTIVITY, AD_POSITION_SPLASH, AD_POSITION_DRAW_HOME, AD_POSITION_BANNER, AD_POSITION_DRAW_SECOND, AD_POSITION_REWARD_SECOND, AD_POSITION_WITHDRAWAL_ADVERTISE, AD_POSITION_WATCH_ADVERTISE_GOLD, AD_POSITION_SHOPPING_GOLD, AD_POSITION_DOUBLE_REWARDS, AD_POSITION_REISSUE_DAY, AD_POSITION_WITHDRAWAL_INCENTIVE,AD_POSITION_TWO_INSERT_BANNER,AD_POSITION_TWO_INSERT_INTENSITY,AD_POSITION_WATCH_VIDEO_BOX,AD_POSITION_PLAYLET_BTM_BANNER,AD_POSITION_REWARD_SECOND_UNLOCK};
    }

    public String getSlotCode() {
        return slotCode;
    }
    public String getTitle() {
        return title;
    }
}
