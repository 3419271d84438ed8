/*
 * Hosts an H5 activity page in a WebView and connects it to native screens. This activity
 * implements WebCallback and is handed to the WebJsBridge registered under the name "android". Its
 * callback methods cover navigation, WeChat sharing, image saving, login, payment and banner
 * tracking. Intent extras read in handleExtras supply the loaded URL and the video context used by
 * payment and tracking. Load state moves through the loadError flag into viewModel.setStatusType,
 * and native events reach the page through evaluateJavascript calls to window.JSBridge.emits and
 * reload().
 */
package com.dornevia.duanju.view.mine;

import app.web2.WebCallback;
import app.web2.WebJsBridge;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Observer;

import app.model.ButtonClickEvent;
import app.model.PayResultEvent;
import app.model.VisibilityHolder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.dornevia.base.custom.StatusLayout;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityCenterBinding;
import com.dornevia.duanju.http.bean.H5PaymentResults;
import com.dornevia.duanju.http.bean.InterfaceBean;
import com.dornevia.duanju.http.bean.ShareWebUrlBean;
import com.dornevia.duanju.sensors.BannerSensorUtil;
import com.dornevia.duanju.sensors.bean.ActivityConfig;
import com.dornevia.duanju.utils.ToastUtils2;
import com.dornevia.duanju.view.login.LoginActivity;
import com.dornevia.duanju.view.member.MemberCenterActivity;
import com.dornevia.duanju.view.mine.member.CustomerServiceActivity;
import com.dornevia.duanju.view.mine.viewmodel.ActivityCenterVM;
import com.dornevia.duanju.view.play.PlayActivity;

import app.share.WeChatShareHelper;

import com.dornevia.duanju.utils.ClickThrottle;
import util.ImageSaver;

import org.greenrobot.eventbus.EventBus;

import app.common.JsonUtils;

public class ActivityCenterActivity extends BaseVMActivity<ActivityCenterBinding, ActivityCenterVM> implements WebCallback {
    /**
     * Opens the page with only a URL, so handleExtras leaves the video fields at their defaults:
     * empty strings, activitySource -1, and episode and free at 0. Payment and banner tracking
     * then run without a video context.
     */
    public static void start(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("activityCenterUrl", url);
        ActivityUtils.startActivity(bundle, ActivityCenterActivity.class);
    }

    /**
     * 支持传递短剧信息的启动方法
     *
     * @param url              活动中心URL
     * @param videoId          短剧ID
     * @param videoName        短剧名称
     * @param activitySource   活动来源
     * @param videoEpisodeNo   剧集序号
     * @param videoParam       视频参数
     */
    public static void startWithVideo(String url, String videoId, String videoName, int activitySource, int videoEpisodeNo, int free, String videoParam) {
        // Each key must match the name handleExtras reads. The int values later feed
        // payActivityOrder and the activitySource check in the payment observer.
        Bundle bundle = new Bundle();
        bundle.putString("activityCenterUrl", url);
        bundle.putString("videoId", videoId);
        bundle.putString("videoName", videoName);
        bundle.putInt("activitySource", activitySource);
        bundle.putInt("videoEpisodeNo", videoEpisodeNo);
        bundle.putInt("free", free);
        bundle.putString("videoParam", videoParam);
        ActivityUtils.startActivity(bundle, ActivityCenterActivity.class);
    }

    /**
     * Filled from the intent by handleExtras. videoId and videoName also label banner click and
     * exposure events.
     */
    public String activityUrl;
    public String videoId;
    public String videoName;
    public int activitySource;
    public int videoEpisodeNo;
    public int free;
    public String videoParam;
    /**
     * Set by onLogin so the page reloads once when the user returns to this screen after login.
     */
    public boolean needReload;

    @Override
    public int getLayoutId() {
        return R.layout.activity_center;
    }

    @Override
    public void initView() {
        initWebView();
        listenKeyboard();

        // Retry clears the error flag and shows status 1, as at first load. It then reloads both
        // natively and through the page's own reload() function.
        viewModel.initStatusLayout(binding.rootLayout, new StatusLayout.StatusListener() {
            @Override
            public void onRetry() {
                loadError = false;
                viewModel.setStatusType(1);
                binding.webView.reload();
                binding.webView.evaluateJavascript("javascript:reload()", null);
            }

            @Override
            public void onEmptyClick() {

            }
        });

        // Without a connection, status 2 is shown, the same value used by every load error path.
        if (!NetworkUtils.isConnected()) {
            viewModel.setStatusType(2);
        }
    }

    @Override
    public void initData() {
        // These settings and the console client below act on the same WebView as initWebView. A
        // later setCacheMode call overrides the earlier LOAD_NO_CACHE, and a WebView keeps only
        // one WebChromeClient, so whichever of initWebView and initData runs last decides both.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setDatabaseEnabled(true);
        binding.webView.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                String message = "WebViewLog";
                Log.d(message, consoleMessage.message() + " -- From line " +
                        consoleMessage.lineNumber() + " of " + consoleMessage.sourceId());
                // Returning true marks the message as handled after it is logged under the
                // WebViewLog tag.
                return true;
            }
        });
        // Only a successful payment on a page opened with activitySource 1 posts a PayResultEvent
        // and closes this screen. Any other source stays on the page.
        viewModel.paymentResult.observe(this, new Observer<H5PaymentResults>() {
            @Override
            public void onChanged(H5PaymentResults payResult) {
                // 支付结果回调
                if (payResult.isPaySuccess() && activitySource == 1) {
                    PayResultEvent event = new PayResultEvent(true, payResult.getOrderType(), payResult.getOrderId());
                    EventBus.getDefault().post(event);
                    ActivityCenterActivity.this.finish();
                }
            }
        });


        // An empty URL, which is the handleExtras default, skips loading and shows status 2.
        // Otherwise status 1 stays until onPageFinished replaces it.
        if (!TextUtils.isEmpty(activityUrl)) {
            viewModel.setStatusType(1);
            binding.webView.loadUrl(activityUrl);
            WebView webView = binding.webView;
            JSHookAop.loadUrl(webView, activityUrl);
        } else {
            viewModel.setStatusType(2);
        }
    }

    @Override
    public void handleExtras(Bundle extras) {
        // Each read supplies a default, so a launch through start() or onPage, which sets only the
        // URL, still yields non-null strings.
        activityUrl = extras.getString("activityCenterUrl", "");
        videoId = extras.getString("videoId", "");
        videoName = extras.getString("videoName", "");
        videoParam = extras.getString("videoParam", "");
        activitySource = extras.getInt("activitySource", -1);
        videoEpisodeNo = extras.getInt("videoEpisodeNo", 0);
        free = extras.getInt("free", 0);
    }

    /**
     * Set by main-frame error callbacks and cleared by onPageStarted and onRetry. onPageFinished
     * reads it, resets it, and uses it to choose status 2 or 4.
     */
    public boolean loadError = false;

    public final void initWebView() {
        // The bridge object is exposed to page scripts as window.android and receives this
        // activity as its callback.
        binding.webView.addJavascriptInterface(new WebJsBridge(this), "android");

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDefaultFontSize(16);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 拦截长按事件
        binding.webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 返回true表示消费了长按事件，WebView不会弹出系统菜单
                return true;
            }
        });

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The native bridge stays with the activity page's own host: a link to another
                // site opens outside the app.
                if (TextUtils.equals(request.getUrl().getHost(), Uri.parse(activityUrl).getHost())) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                // Returning true stops the WebView from navigating even when no app resolves the
                // ACTION_VIEW intent. In that case the ActivityNotFoundException is only printed.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The flag holds any error reported since onPageStarted for this load. It is reset
                // here so the next finished load starts clean.
                if (loadError) {
                    loadError = false;
                    viewModel.setStatusType(2);
                } else {
                    viewModel.setStatusType(4);
                }
                // The reveal is requested after every finished load, failed ones included.
                showWebViewDelayed();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadError = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures flag the page, so a broken image or script does not
                // switch the screen to the error status.
                if (request.isForMainFrame()) {
                    loadError = true;
                }
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                if (request.isForMainFrame()) {
                    loadError = true;
                }
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This overload has no request to inspect, so it flags the page for any error it
                // reports.
                loadError = true;
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // 可以在这里处理加载进度
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // 处理 JavaScript alert 弹窗
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                // 处理 JavaScript confirm 弹窗
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                // 处理 JavaScript prompt 弹窗
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // 可以在这里处理标题
            }
        });
    }

    public final void listenKeyboard() {
        try {
            View content = findViewById(android.R.id.content);
            content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    content.getWindowVisibleDisplayFrame(r);
                    int screenHeight = content.getRootView().getHeight();
                    // keypadHeight is the part of the root view below the visible frame. For
                    // example, a 2000 px root with visible bottom 1200 gives 800, which is above
                    // 0.15 × 2000 = 300, so keyboardChange true is sent. A visible bottom of 1950
                    // gives 50, so false is sent.
                    int keypadHeight = screenHeight - r.bottom;

                    // The listener fires on every layout pass, so the page can receive the same
                    // keyboardChange value many times in a row.
                    if (keypadHeight > screenHeight * 0.15) { // 键盘弹出
                        String javascript1 = "{\"method\":\"keyboardChange\",\"data\":true}";
                        // The JSON literal is spliced straight into the call, so emits receives an
                        // object, not a string. logResult discards the returned value.
                        binding.webView.evaluateJavascript("javascript:window.JSBridge.emits(" + javascript1 + ")", ActivityCenterActivity::logResult);
                    } else { // 键盘收起
                        String javascript2 = "{\"method\":\"keyboardChange\",\"data\":false}";
                        binding.webView.evaluateJavascript("javascript:window.JSBridge.emits(" + javascript2 + ")", ActivityCenterActivity::logResult);
                    }
                }
            });
        } catch (Exception e) {
            // If attaching the listener fails, the error is printed and the page simply gets no
            // keyboard events.
            e.printStackTrace();
        }
    }

    /**
     * Bound to the looper of the thread that constructs the activity, and used only for the
     * delayed reveal.
     */
    public Handler handler = new Handler();

    public final void showWebViewDelayed() {
        // An already visible WebView needs no reveal. Until it becomes visible, each finished load
        // posts its own 500 ms task, and every such task sets the same visibility.
        if (binding.webView.getVisibility() == View.VISIBLE) {
            return;
        }

        // 延迟显示WebView
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.webView.setVisibility(View.VISIBLE);
            }
        }, 500); // 延迟500ms
    }

    /**
     * Posts VisibilityHolder(true) on EventBus before this screen finishes.
     */
    @Override
    public void onTheaters() {
        EventBus.getDefault().post(new VisibilityHolder(true));
        finish();
    }

    @Override
    public void onWelfare() {
        EventBus.getDefault().post(new ButtonClickEvent());
    }

    @Override
    public void onMemberCenter() {
        ActivityUtils.startActivity(MemberCenterActivity.class);
    }

    @Override
    public void onBannerClick(ActivityConfig configItem) {
        // The WebCallback default runs first. The click is then sent with this screen's video id
        // and name, which are empty strings when no video was passed.
        WebCallback.super.onBannerClick(configItem);
        BannerSensorUtil.sendBannerClick(configItem, videoId, videoName);
    }

    @Override
    public void onOnlineService() {
        WebCallback.super.onOnlineService();
        ActivityUtils.startActivity(CustomerServiceActivity.class);
    }

    @Override
    public void onBannerExp(ActivityConfig item) {
        WebCallback.super.onBannerExp(item);
        BannerSensorUtil.sendBannerExposure(item, videoId, videoName);
    }

    @Override
    public void onShareWechat(InterfaceBean bean) {
        Log.i("分享", "shareWechat：" + JsonUtils.toJson(bean));
        // A missing bean or poster URL, or a missing WeChat client, each end with a toast before
        // any permission request.
        if (bean == null || TextUtils.isEmpty(bean.getPosterUrl())) {
            ToastUtils2.showShortToast("未获取到分享数据");
            return;
        }
        if (!WeChatShareHelper.isWeChatAppInstalled()) {
            ToastUtils2.showShortToast("未安装微信客户端");
            return;
        }
        try {
            // Loading is shown only after permission is granted. The ".png" suffix test is passed
            // to downloadImage, and onPosterReady carries the result to the UI thread, where
            // loading is dismissed and the image shared.
            ImageSaver.requestPermission(this, (isGranted) -> {
                if (!isGranted) {
                    return;
                }
                showDefaultLoading();
                ImageSaver.downloadImage(ActivityCenterActivity.this, bean.getPosterUrl(), true, bean.getPosterUrl().endsWith(".png"), (success, result) -> onPosterReady(bean, success, result));
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * runOnUiThread runs the task at once when already on the main thread; otherwise it posts the
     * task there.
     */
    public final void onPosterReady(InterfaceBean bean, boolean success, Bitmap result) {
        runOnUiThread(new WechatPosterShareTask(this, bean, result));
    }

    @Override
    public void onShareWebUrl(ShareWebUrlBean urlBean) {
        if (urlBean == null) {
            ToastUtils2.showShortToast("分享数据错误");
            return;
        }
        if (!WeChatShareHelper.isWeChatAppInstalled()) {
            ToastUtils2.showShortToast("未安装微信客户端");
            return;
        }
        try {
            // Any exception from the share helper becomes a failure toast instead of propagating
            // to the bridge caller.
            WeChatShareHelper.shareWebpage(this, urlBean.webUrl, urlBean.type, urlBean.title, urlBean.description, urlBean.thumbUrl);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.showShortToast("分享失败");
        }
    }

    @Override
    public void onSaveImg(String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            ToastUtils2.showShortToast("图片数据错误");
            return;
        }
        Log.e("保存海报到相册", "saveImg：" + imgUrl);
        // No WeChat check runs here. After permission, the image is downloaded with the third
        // argument false, and onImageSaved reports the outcome.
        ImageSaver.requestPermission(this, (isGranted) -> {
            if (!isGranted) {
                return;
            }
            showDefaultLoading();
            ImageSaver.downloadImage(ActivityCenterActivity.this, imgUrl, false, imgUrl.endsWith(".png"), (saveSuccess, saveResult) -> onImageSaved(saveSuccess, saveResult));
        });
    }

    /**
     * SaveImageDoneTask turns the flag into a toast and dismisses the loading shown before the
     * download.
     */
    public final void onImageSaved(boolean success, Bitmap result) {
        runOnUiThread(new SaveImageDoneTask(this, success));
    }

    @Override
    public void onPlay(InterfaceBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getVideoId())) {
            return;
        }
        // Playback starts with only the video id. A missing bean or an empty id is ignored.
        PlayActivity.startPlaybackFromStart(bean.getVideoId(), "", null);
    }

    @Override
    public void onPage(InterfaceBean bean) {
        Bundle bundle = new Bundle();
        // A nested page opens a fresh instance carrying only the URL, so it has no video context
        // and its activitySource is -1.
        bundle.putString("activityCenterUrl", bean.getPath());
        ActivityUtils.startActivity(bundle, ActivityCenterActivity.class);
    }

    @Override
    public void onLogin() {
        // The flag is consumed by onResume when the user comes back from login.
        needReload = true;
        ActivityUtils.startActivity(LoginActivity.class);
    }

    @Override
    public void onSetTitle(InterfaceBean bean) {

    }

    @Override
    public void onNetworkError() {
        viewModel.setStatusType(2);
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * Receives evaluateJavascript results for keyboard events and ignores them.
     */
    private static void logResult(String s) {
    }

    /**
     * Returns false after stepping back in WebView history. Returns true when there is no history,
     * meaning the caller should close the screen.
     */
    public boolean handleBackPress() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            return false;
        }
        return true;
    }

    @Override
    public void onGoBack() {
        if (handleBackPress()) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press is consumed here when there was history to step back through. With no
        // history, it falls to the default key handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            boolean result = handleBackPress();
            if (!result) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPay(InterfaceBean bean) {
        if (bean == null) return;
        // Returns early when ClickThrottle.isFastClick() reports true, before any order call is
        // made.
        if (ClickThrottle.isFastClick()) return;
        // The order combines intent extras (free, videoId, episode, videoParam) with the page's
        // activity id, position id and origin. The observer set up in initData reacts to
        // viewModel.paymentResult.
        viewModel.payActivityOrder(this, free, videoId, videoEpisodeNo,
                bean.getActivityId(), bean.getPositionId(), bean.getOrigin(), videoParam);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs both a native reload and the page's reload(), matching the retry path.
        if (needReload) {
            needReload = false;
            binding.webView.reload();
            binding.webView.evaluateJavascript("javascript:reload()", null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The WebView is detached from its parent and emptied before destroy(). Any exception
            // is printed so teardown still completes.
            ViewGroup parent = (ViewGroup) binding.webView.getParent();
            if (parent != null) {
                parent.removeView(binding.webView);
            }
            binding.webView.removeAllViews();
            binding.webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
