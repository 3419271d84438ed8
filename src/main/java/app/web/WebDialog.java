/*
 * Dialog that loads a URL into a WebView and appears only once the page is nearly loaded, giving
 * up after a timeout. A main-thread handler drives this: message 1 clears the page and dismisses,
 * message 2 reveals the dialog, and loadFinished lets only the first of them act. The page calls
 * the WebCallback methods here through a JavaScript bridge to open screens, start payments, share
 * or save posters and report banner analytics. While shown, the dialog listens on EventBus and
 * closes on a successful payment, as it does for the view model's payment result.
 */
package app.web;

import app.web2.WebCallback;
import app.web2.WebJsBridge;
import app.share.WeChatShareHelper;
import app.model.EpisodeSelectEvent;
import app.model.PayResultEvent;
import app.model.VisibilityHolder;

import com.blankj.utilcode.util.ActivityUtils;

import com.dornevia.base.mvvm.base.BaseDialog;
import com.dornevia.base.BaseApplication;
import com.dornevia.base.http.CallbackObject;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.DialogWebBinding;
import com.dornevia.duanju.http.bean.H5PaymentResults;
import com.dornevia.duanju.http.bean.InterfaceBean;
import com.dornevia.duanju.sensors.bean.ActivityConfig;
import com.dornevia.duanju.sensors.BannerSensorUtil;
import com.dornevia.duanju.utils.DensityUtils;
import com.dornevia.duanju.utils.ToastUtils2;
import com.dornevia.duanju.view.mine.ActivityCenterActivity;
import com.dornevia.duanju.view.mine.WelfaresActivity;
import com.dornevia.duanju.view.mine.member.CustomerServiceActivity;
import com.dornevia.duanju.view.play.PlayActivity;
import com.dornevia.duanju.view.web.viewModel.WebDialogVM;

import com.dornevia.duanju.utils.ClickThrottle;
import util.ImageSaver;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.common.JsonUtils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public class WebDialog extends BaseDialog implements WebCallback {

    /**
     * Cast to Activity by onPay, onShareWechat and onSaveImg, so those paths need an Activity
     * context.
     */
    public Context mContext;
    public String url;
    public String pageName;
    public String pageId;
    /**
     * type, position, channel, pageName and pageId come from setSourceInfo and are passed on to
     * analytics, recharge and navigation.
     */
    public int type;
    public int position;
    public String origin;
    public String channel;
    public ShowListener showListener;
    /**
     * Set when the page reports a click on the element named 关闭; it stops onDialogDismissed from
     * reporting a second close.
     */
    public boolean closeClicked = false;
    /**
     * Set by whichever of the timeout or the 90% progress callback comes first, so the other one
     * does nothing.
     */
    public boolean loadFinished = false;
    /**
     * Last element reported as exposed; reused for the close event sent on dismissal.
     */
    public ActivityConfig currentElement;

    public WebDialog(@NonNull Context context, boolean isAd, LifecycleOwner lifecycleOwner, String url) {
        super(context, isAd, lifecycleOwner);
        this.mContext = context;
        this.url = url;
        setManualLayout(true);
    }

    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Any other what value, in practice 2, reveals the dialog.
            if (msg.what == 1) {
                // 加载超时
                loadFinished = true;
                clearWebView();
                dismiss();
            } else {
                // A listener takes over showing, which lets the caller decide when and how the
                // dialog appears.
                if (showListener != null) {
                    showListener.onShow();
                } else {
                    show();
                }
            }
        }
    };

    public interface ShowListener {
        void onShow();
    }

    public void setSourceInfo(String pageName, String pageId, int type, int position, String channel) {
        this.pageName = pageName;
        this.pageId = pageId;
        this.type = type;
        this.position = position;
        this.channel = channel;
    }

    public void setShowListener(ShowListener showListener) {
        this.showListener = showListener;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    @Override
    public void close() {
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        // EventBus rejects registering the same subscriber twice, and show can run more than once,
        // hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // A queued message 2 would otherwise call show again on a dismissed dialog, and message 1
        // would dismiss it later.
        handler.removeMessages(1);
        handler.removeMessages(2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaySuccessEvent(PayResultEvent event) {
        // Failed payments leave the dialog open; on success the dialog's type and the event's
        // order type go out in an EpisodeSelectEvent.
        if (event.isSuccess()) {
            EventBus.getDefault().post(new EpisodeSelectEvent(true, type, event.getOrderType()));
            dismiss();
        }
    }

    @Override
    public WebDialogVM createViewModel() {
        return new WebDialogVM(BaseApplication.getInstance());
    }

    @Override
    public int initBinding2() {
        return R.layout.dialog_web;
    }

    @Override
    public int getVariableId() {
        return 32;
    }

    @Override
    public void afterCreate() {
        ((WebDialogVM) viewModel).paymentResultEvent.observe(setDismissListener(), new Observer<H5PaymentResults>() {
            @Override
            public void onChanged(H5PaymentResults results) {
                // Same handling as the EventBus payment event, for results delivered through the
                // view model.
                if (results.isPaySuccess()) {
                    EventBus.getDefault().post(new EpisodeSelectEvent(true, type, results.getOrderType()));
                    dismiss();
                }
            }
        });
    }

    @Override
    public void afterLayout(){
        // The timeout starts before loading: if progress reaches 90 at 1.5 s, message 1 is removed
        // and the dialog appears at 2.0 s; if not by 2 s, the page is cleared and dismissed.
        handler.sendEmptyMessageDelayed(1, 2 * 1000);
        WebSettings webSettings = ((DialogWebBinding) binding).webView.getSettings();
        // The page runs with default caching and DOM storage and database enabled; the bridge
        // exposed to JavaScript as android gets this dialog as its callback.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        ((DialogWebBinding) binding).webView.addJavascriptInterface(new WebJsBridge(this), "android");
        ((DialogWebBinding) binding).webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Ninety percent counts as loaded; the loadFinished check keeps later progress
                // updates from scheduling more reveals.
                if (!loadFinished && progress >= 90) {
                    loadFinished = true;
                    handler.removeMessages(1);
                    // 加载基本完成后延迟显示
                    handler.sendEmptyMessageDelayed(2, 500);
                }
            }
        });
        ((DialogWebBinding) binding).webView.loadUrl(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Stretches the window to the full screen height.
        params.height = DensityUtils.getScreenHeight(getContext());
        window.setAttributes(params);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                try {
                    // The WebView is detached from its parent before destroy, and any exception
                    // during teardown is only logged so dismissal still completes.
                    ViewGroup parent = (ViewGroup) ((DialogWebBinding) binding).webView.getParent();
                    if (parent != null) {
                        parent.removeView(((DialogWebBinding) binding).webView);
                    }
                    ((DialogWebBinding) binding).webView.removeAllViews();
                    ((DialogWebBinding) binding).webView.destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called on timeout: stops the current load, asks page scripts to stop, and replaces the
     * content with a blank page.
     */
    public void clearWebView() {
        if (((DialogWebBinding) binding).webView != null) {
            // 停止加载并清空WebView
            ((DialogWebBinding) binding).webView.stopLoading();
            ((DialogWebBinding) binding).webView.loadUrl("javascript:window.stop();");
            ((DialogWebBinding) binding).webView.clearView();
            ((DialogWebBinding) binding).webView.loadUrl("about:blank");
        }
    }

    @Override
    public void onDialogDismissed() {
        super.onDialogDismissed();
        // A dismissal without a reported close click is still sent as a click on the last exposed
        // element, whose name is overwritten with 关闭 for that report.
        if(currentElement != null && !closeClicked){
            currentElement.e_ele_name = "关闭";
            BannerSensorUtil.sendBannerClick(currentElement, pageName, pageId);
        }
    }


    @Override
    public void onBannerClick(ActivityConfig activityConfig){
        WebCallback.super.onBannerClick(activityConfig);
        // Only a click named 关闭 marks the close as already reported.
        if(TextUtils.equals("关闭",activityConfig.e_ele_name)){
            closeClicked = true;
        }
        BannerSensorUtil.sendBannerClick(activityConfig, pageName, pageId);
    }

    @Override
    public void onBannerExp(ActivityConfig activityConfig){
        WebCallback.super.onBannerExp(activityConfig);
        currentElement = activityConfig;
        BannerSensorUtil.sendBannerExposure(activityConfig, pageName, pageId);
    }

    @Override
    public void onWelfare() {
        ActivityUtils.startActivity(WelfaresActivity.class);
        dismiss();
    }

    @Override
    public void onTheaters() {
        EventBus.getDefault().post(new VisibilityHolder(true));
        dismiss();
    }

    @Override
    public void onPlay(InterfaceBean data) {
        // Ignored without a video id; otherwise playback starts from the beginning and the dialog
        // closes.
        if (data != null && !TextUtils.isEmpty(data.getVideoId())) {
            PlayActivity.startPlaybackFromStart(data.getVideoId(), "", null);
            dismiss();
        }
    }

    @Override
    public void onPage(InterfaceBean data) {
        // Unlike onPlay, opening the page leaves the dialog showing.
        if (data != null && !TextUtils.isEmpty(data.getPath())) {
            ActivityCenterActivity.startWithVideo(data.getPath(), pageName, pageId, 1, type, position, channel);
        }
    }

    @Override
    public void onPay(InterfaceBean data) {
        if (data != null) {
            // A non-empty origin from the page replaces the stored one, and it is kept even when
            // the throttle below drops this call.
            if (!TextUtils.isEmpty(data.getOrigin())) {
                origin = data.getOrigin();
            }
            // Calls that ClickThrottle reports as too fast return before any recharge starts.
            if (ClickThrottle.isFastClick()) {
                return;
            }
            ((WebDialogVM) viewModel).startRecharge((Activity) mContext, position, pageName, type, data.getActivityId(), data.getPositionId(), origin, channel);
        }
    }

    @Override
    public void onShareWechat(InterfaceBean data) {
        WebCallback.super.onShareWechat(data);
        Log.i("分享", "shareWechat：" + JsonUtils.toJson(data));
        // A poster URL is required, and the WeChat app must be installed, before permission is
        // asked.
        if (data == null || TextUtils.isEmpty(data.getPosterUrl())) {
            ToastUtils2.showShortToast("未获取到分享数据");
            return;
        }

        if (!WeChatShareHelper.isWeChatAppInstalled()) {
            ToastUtils2.showShortToast("未安装微信客户端");
            return;
        }
        try {
            // Nothing happens if permission is refused; once granted, a loading indicator shows
            // and the download callback hands the bitmap to PosterRunnable on the UI thread.
            ImageSaver.requestPermission(mContext, isGranted -> {
                if (isGranted) {
                    // 权限已授予，保存图片
                    showDefaultLoading();
                    Activity activity = (Activity) mContext;
                    if(null == activity){
                        return;
                    }
                    // The PNG flag comes from a case-sensitive .png suffix check on the URL.
                    ImageSaver.downloadImage(activity, data.getPosterUrl(), true, data.getPosterUrl().endsWith(".png"), (CallbackObject<Bitmap>) (isSuccess, obj) -> {
                        activity.runOnUiThread(new PosterRunnable(this, data, obj));
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOnlineService() {
        ActivityUtils.startActivity(CustomerServiceActivity.class);
    }

    @Override
    public void onSaveImg(String imgUrl) {
        // An empty URL stops here with an error toast before permission is requested.
        if (TextUtils.isEmpty(imgUrl)) {
            ToastUtils2.showShortToast("图片数据错误");
            return;
        }
        Log.e("保存海报到相册", "saveImg：" + imgUrl);
        ImageSaver.requestPermission(mContext, isGranted -> {
            if (isGranted) {
                // 权限已授予，保存图片
                showDefaultLoading();
                Activity activity = (Activity) mContext;
                if(null == activity){
                    return;
                }
                // Same flow as sharing, but the success flag goes to SaveSuccessRunnable instead
                // of the bitmap.
                ImageSaver.downloadImage(activity, imgUrl, false, imgUrl.endsWith(".png"), (CallbackObject<Bitmap>) (isSuccess, obj) -> {
                    activity.runOnUiThread(new SaveSuccessRunnable(this, isSuccess));
                });
            }
        });
    }
}
