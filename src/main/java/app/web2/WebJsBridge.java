/*
 * Bridges JavaScript calls from a web page to a WebCallback held by the host. Each void
 * @JavascriptInterface method checks that a callback is set and posts work to a main-looper
 * Handler, so callback methods run on the UI thread rather than the WebView's JavaScript thread.
 * JSON payloads become InterfaceBean, ActivityConfig or ShareWebUrlBean through JsonUtils, either
 * before posting or inside the posted request and handle helpers. Methods that return values
 * answer synchronously on the calling thread from app state and ignore their argument.
 */
package app.web2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import app.common.DeviceInfo;
import app.common.JsonUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;

import com.dornevia.base.BaseApplication;
import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.duanju.http.bean.InterfaceBean;
import com.dornevia.duanju.http.bean.ShareWebUrlBean;
import com.dornevia.duanju.sensors.bean.ActivityConfig;
import com.dornevia.duanju.utils.DensityUtils;

/**
 * webview与js交互桥接类
 */
public class WebJsBridge {

    /**
     * Public and replaceable; each action checks it when the page calls in, and the posted helpers
     * read it again later on the main thread.
     */
    public WebCallback callback;

    public WebJsBridge(WebCallback callback) {
        this.callback = callback;
    }

    /**
     * Static accessor the lambdas in networkError, saveImg and shareWechatUrl use to reach the
     * current callback when they run.
     */
    public static WebCallback getCallback(WebJsBridge bridge) {
        return bridge.callback;
    }

    /**
     * banner点击回调
     */
    @JavascriptInterface
    public void bannerClick(String data) {
        Log.i("WebView", "bannerClick:" + data);
        if (callback != null) {
            // Only the raw string crosses threads; parsing into ActivityConfig happens on the main
            // thread in handleBannerClick.
            new Handler(Looper.getMainLooper()).post(() -> handleBannerClick(data));
        }
    }

    /**
     * banner曝光回调
     */
    @JavascriptInterface
    public void bannerExp(String data) {
        Log.i("WebView", "bannerExp:" + data);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> handleBannerExp(data));
        }
    }

    /**
     * 检测是否登录
     */
    @JavascriptInterface
    public boolean checkLogin(String data) {
        // Answered directly from UserInfo on the calling thread; the argument is not read.
        return UserInfo.isLogin();
    }

    /**
     * 关闭webview
     */
    @JavascriptInterface
    public void close(String data) {
        if (callback != null) {
            // Every action posts to the same main looper from the calling thread, so posted
            // actions run in the order the page made them.
            new Handler(Looper.getMainLooper()).post(() -> requestClose());
        }
    }

    /**
     * 获取状态栏高度(dp)
     */
    @JavascriptInterface
    public int getNavHeight(String data) {
        // The status bar height is read in pixels and converted to dp via the application instance
        // before being returned synchronously.
        int top = (int) BarUtils.getStatusBarHeight();
        return DensityUtils.pxToDp(BaseApplication.getInstance(), top);
    }

    /**
     * 获取token
     */
    @JavascriptInterface
    public String getToken() {
        // Takes no argument, unlike every other entry point here; the token is read straight from
        // UserInfo.
        return UserInfo.getToken();
    }

    /**
     * 获取版本号
     */
    @JavascriptInterface
    public String getVersion(String data) {
        return AppUtils.getAppVersionName();
    }

    /**
     * 返回上级页面
     */
    @JavascriptInterface
    public void goBack(String data) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> requestGoBack());
        }
    }

    /**
     * 网络故障
     */
    @JavascriptInterface
    public void networkError(String data) {
        if (callback != null) {
            // The callback is fetched through getCallback when the post runs, so one swapped in
            // meanwhile is the one notified.
            new Handler(Looper.getMainLooper()).post(() -> getCallback(this).onNetworkError());
        }
    }

    /**
     * 支付
     */
    @JavascriptInterface
    public void pay(String data) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> requestPay(data));
        }
    }

    /**
     * 保存图片
     */
    @JavascriptInterface
    public void saveImg(String data) {
        if (callback != null) {
            // Parsed here on the JavaScript thread; empty data yields a null bean and the request
            // is dropped without posting.
            InterfaceBean bean = parseInterfaceBean(data);
            if (bean == null) {
                return;
            }
            // Only the image URL from the bean reaches onSaveImg.
            new Handler(Looper.getMainLooper())
                    .post(() -> getCallback(this).onSaveImg(bean.getImgUrl()));
        }
    }

    /**
     * 设置标题
     */
    @JavascriptInterface
    public void setTitle(String data) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> requestSetTitle(data));
        }
    }

    /**
     * 分享到微信
     */
    @JavascriptInterface
    public void shareWechat(String data) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> requestShareWechat(data));
        }
    }

    /**
     * 分享网页链接到微信
     */
    @JavascriptInterface
    public void shareWechatUrl(String data) {
        // Empty data is dropped here; non-empty JSON is parsed before posting, so onShareWebUrl
        // gets whatever JsonUtils returns for it.
        if (callback != null && !TextUtils.isEmpty(data)) {
            ShareWebUrlBean bean = JsonUtils.parseObject(data, ShareWebUrlBean.class);
            new Handler(Looper.getMainLooper()).post(() -> getCallback(this).onShareWebUrl(bean));
        }
    }

    /**
     * 跳转登录页面
     */
    @JavascriptInterface
    public void toLogin(String data) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> requestLogin());
        }
    }

    /**
     * 跳转会员中心
     */
    @JavascriptInterface
    public void toMemberCenter(String data) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> requestMemberCenter());
        }
    }

    /**
     * 跳转在线客服
     */
    @JavascriptInterface
    public void toOnlineService(String data) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> requestOnlineService());
        }
    }

    /**
     * 跳转页面
     */
    @JavascriptInterface
    public void toPage(String data) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> requestPage(data));
        }
    }

    /**
     * 跳转播放
     */
    @JavascriptInterface
    public void toPlay(String data) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> requestPlay(data));
        }
    }

    /**
     * 跳转剧场
     */
    @JavascriptInterface
    public void toTheaters(String data) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> requestTheaters());
        }
    }

    /**
     * 跳转福利中心
     */
    @JavascriptInterface
    public void toWelfare(String data) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> requestWelfare());
        }
    }

    /**
     * Null for null or empty data; otherwise the result is returned exactly as JsonUtils produces
     * it.
     */
    public final ActivityConfig parseBannerBean(String data) {
        if (!TextUtils.isEmpty(data)) {
            return JsonUtils.parseObject(data, ActivityConfig.class);
        }
        return null;
    }

    /**
     * Same rule as parseBannerBean; the request helpers pass its result straight on, so onPay,
     * onPlay, onPage, onSetTitle and onShareWechat can receive null when the page sends nothing.
     */
    public final InterfaceBean parseInterfaceBean(String data) {
        if (!TextUtils.isEmpty(data)) {
            return JsonUtils.parseObject(data, InterfaceBean.class);
        }
        return null;
    }

    /**
     * These helpers run on the main thread and call callback without a null check, relying on the
     * check made before each post.
     */
    public final void requestClose() {
        callback.close();
    }

    public final void requestOnlineService() {
        callback.onOnlineService();
    }

    public final void requestGoBack() {
        callback.onGoBack();
    }

    public final void requestLogin() {
        callback.onLogin();
    }

    public final void requestMemberCenter() {
        callback.onMemberCenter();
    }

    /**
     * Parsing inside the posted task keeps JSON work off the JavaScript thread for pay, play,
     * page, title and share requests.
     */
    public final void requestPay(String data) {
        callback.onPay(parseInterfaceBean(data));
    }

    public final void requestPlay(String data) {
        callback.onPlay(parseInterfaceBean(data));
    }

    public final void requestPage(String data) {
        callback.onPage(parseInterfaceBean(data));
    }


    public final void requestSetTitle(String data) {
        callback.onSetTitle(parseInterfaceBean(data));
    }

    public final void requestShareWechat(String data) {
        callback.onShareWechat(parseInterfaceBean(data));
    }

    public final void requestTheaters() {
        callback.onTheaters();
    }

    public final void requestWelfare() {
        callback.onWelfare();
    }

    /**
     * Banner callbacks get null when data is empty, the same as the InterfaceBean requests.
     */
    public final void handleBannerClick(String data) {
        ActivityConfig bean = parseBannerBean(data);
        callback.onBannerClick(bean);
    }

    public final void handleBannerExp(String data) {
        ActivityConfig bean = parseBannerBean(data);
        callback.onBannerExp(bean);
    }

}
