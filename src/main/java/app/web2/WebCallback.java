/*
 * Receives the requests a web page makes through WebJsBridge, one method per bridge action, each
 * run on the main thread after the bridge posts it. Optional actions have empty default bodies;
 * close, onSaveImg, onPay, onPlay, onWelfare, onTheaters and onPage must be implemented.
 */
package app.web2;

import com.dornevia.duanju.http.bean.InterfaceBean;
import com.dornevia.duanju.http.bean.ShareWebUrlBean;
import com.dornevia.duanju.sensors.bean.ActivityConfig;

/**
 * InterfaceBean and ActivityConfig arguments arrive null when the page sends empty data, so
 * implementations must handle null.
 */
public interface WebCallback {
    /**
     * 分享到微信
     */
    default void onShareWechat(InterfaceBean data) {
    }

    /**
     * 设置标题
     */
    default void onSetTitle(InterfaceBean data) {
    }

    /**
     * 关闭webview
     */
    void close();

    /**
     * 保存图片
     */
    void onSaveImg(String data);

    /**
     * 去登录
     */
    default void onLogin() {
    }

    /**
     * 去支付
     */
    void onPay(InterfaceBean data);

    /**
     * 跳转播放
     */
    void onPlay(InterfaceBean data);

    /**
     * 福利
     */
    void onWelfare();

    /**
     * 剧场
     */
    void onTheaters();

    /**
     * 个人中心
     */
    default void onMemberCenter() {
    }

    /**
     * 在线客服
     */
    default void onOnlineService() {
    }

    /**
     * 网络故障
     */
    default void onNetworkError() {
    }

    /**
     * 跳转页面
     */
    void onPage(InterfaceBean data);

    /**
     * 返回上级页面
     */
    default void onGoBack() {

    }

    /**
     * banner点击
     */
    default void onBannerClick(ActivityConfig activityConfig) {

    }

    /**
     * banner曝光
     */
    default void onBannerExp(ActivityConfig activityConfig) {

    }

    /**
     * 分享网页链接
     */
    default void onShareWebUrl(ShareWebUrlBean shareWebUrlBean){

    }
}
