/*
 * Static helpers that share content to WeChat and prepare bitmaps for it. initWxApi sets the
 * global wxApi used by shareImage and ShareUiRunnable, and registers a refresh receiver only once.
 * downloadBitmap fetches an image over HTTP. drawWatermark stamps a cached, scaled copy of the
 * bundled logo near the bottom-right corner of the image's centred square. The logo and its scaled
 * copy are lazily created static bitmaps guarded by the class lock. shareWebpage hands the slow
 * work to a ShareThread.
 */
package app.share;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Build;
import android.util.Log;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dornevia.videoplayer.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.config.AppConfig;
import com.blankj.utilcode.util.AppUtils;

public class WeChatShareHelper {

    public static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(WeChatShareHelper.class);
    /**
     * Replaced on every initWxApi call, so the refresh receiver and the send paths use the most
     * recent instance.
     */
    public static IWXAPI wxApi;

    /**
     * Guarded by the class lock; once it is true, later initWxApi calls skip receiver
     * registration.
     */
    private static boolean refreshReceiverRegistered;

    public static volatile Bitmap defaultLogo;
    public static volatile Bitmap cachedWatermark;
    /**
     * Width the cached watermark was scaled to; only this width decides whether the cache is
     * reused.
     */
    public static volatile int cachedWatermarkSize = 0;

    public static Bitmap addWatermark(Context context, Bitmap bitmap) {
        return drawWatermark(context, bitmap);
    }

    public static void setUpWeChat(Context context) {
        initWxApi(context);
    }

    public static String buildTransactionId(String type) {
        return appendTimestamp(type);
    }

    public static String appendTimestamp(String type) {
        // For example, "img" yields "img" followed by the current epoch milliseconds, and null
        // yields the bare number.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Returns null on any exception, and also on a response code other than 200, because bitmap
     * stays null in that case.
     */
    public static Bitmap downloadBitmap(Context context, final String imgUrl, final boolean isBeautyLayout) {
        Bitmap bitmap = null;
        HttpURLConnection con = null;
        InputStream is = null;
        try {
            URL url = new URL(imgUrl);
            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            con.setDoInput(true);
            con.setConnectTimeout(15000); // 连接超时 15秒
            con.setReadTimeout(20000);    // 读取超时 20秒
            con.connect();
            int responseCode = con.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                is = con.getInputStream();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A mutable decode lets drawWatermark paint onto this same bitmap instead of
                // copying it.
                options.inMutable = true; // 需要进行水印绘制时强制可变
                bitmap = BitmapFactory.decodeStream(is, null, options);
                // The finally block repeats these close and disconnect steps so that the error
                // path releases them too.
                is.close();
                con.disconnect();
                if (isBeautyLayout && context != null && bitmap != null) {
                    bitmap = drawWatermark(context, bitmap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (is != null) {
                try { is.close(); } catch (Exception ignored) { }
            }
            if (con != null) con.disconnect();
        }
        return bitmap;
    }

    public static Bitmap getDefaultLogo(Context context) {
        // Double-checked lazy load: the volatile read skips locking once the logo exists, and a
        // logo that has been recycled is decoded again.
        if (defaultLogo == null || defaultLogo.isRecycled()) {
            synchronized (WeChatShareHelper.class) {
                if (defaultLogo == null || defaultLogo.isRecycled()) {
                    defaultLogo = BitmapFactory.decodeResource(
                            context.getApplicationContext().getResources(),
                            R.mipmap.a
                    );
                }
            }
        }
        return defaultLogo;
    }

    public static Bitmap getScaledWatermark(Bitmap src, int targetWidth, int targetHeight) {
        // Fast path without the lock. Height is not compared, because drawWatermark derives it
        // from the width.
        if (cachedWatermark != null && !cachedWatermark.isRecycled() && cachedWatermarkSize == targetWidth) {
            return cachedWatermark;
        }
        synchronized (WeChatShareHelper.class) {
            if (cachedWatermark == null || cachedWatermark.isRecycled() || cachedWatermarkSize != targetWidth) {
                // The old scaled copy is recycled before it is replaced, unless it is the source
                // itself, which createScaledBitmap may return unchanged.
                if (cachedWatermark != null && cachedWatermark != src && !cachedWatermark.isRecycled()) {
                    cachedWatermark.recycle();
                }
                cachedWatermark = Bitmap.createScaledBitmap(src, targetWidth, targetHeight, false);
                cachedWatermarkSize = targetWidth;
            }
            return cachedWatermark;
        }
    }

    public static boolean isWeChatAppInstalled() {
        return AppUtils.isAppInstalled("com.tencent.mm");
    }

    public static Bitmap drawWatermark(Context context, Bitmap bitmap) {
        Bitmap logo = getDefaultLogo(context);
        if (logo == null) return bitmap;

        // Copies to ARGB_8888 only when the input is immutable; if the copy fails, the original is
        // returned unmarked.
        Bitmap mutableBitmap = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (mutableBitmap == null) return bitmap;

        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        // Example: an 800x600 image gives a 600-pixel square at x=100, y=0, and a watermark
        // max(600/8, 16) = 75 pixels wide.
        int squareSize = Math.min(imageWidth, imageHeight);
        int squareX = (imageWidth - squareSize) / 2;
        int squareY = (imageHeight - squareSize) / 2;

        int waterMarkWidth = Math.max(squareSize / 8, 16);
        // Height keeps the logo's aspect ratio; Math.max avoids dividing by zero for a zero-width
        // logo.
        int waterMarkHeight = waterMarkWidth * logo.getHeight() / Math.max(logo.getWidth(), 1);

        Canvas canvas = new Canvas(mutableBitmap);
        // Held while drawing so the cached watermark is not recycled by another width meanwhile.
        synchronized (WeChatShareHelper.class) {
            Bitmap watermark = getScaledWatermark(logo, waterMarkWidth, waterMarkHeight);
            int gap = Math.max(squareSize / 20, 8);
            // With the example above, the gap is max(600/20, 8) = 30, so the mark is drawn at x =
            // 100 + 600 - 75 - 30 = 595.
            float right = squareX + squareSize - watermark.getWidth() - gap;
            float bottom = squareY + squareSize - watermark.getHeight() - gap;
            canvas.drawBitmap(watermark, right, bottom, null);
        }
        return mutableBitmap;
    }

    /**
     * Each call creates a new IWXAPI; the receiver is registered once, on the application context. It re-registers
     * the app when WeChat broadcasts a refresh.
     */
    public static void initWxApi(Context context) {
        //注册wxApi为全局的实例对象wxApi
        wxApi = WXAPIFactory.createWXAPI(context, AppConfig.WX_APP_ID, true);
        // 将该app注册到微信
        wxApi.registerApp(AppConfig.WX_APP_ID);
        // The flag is tested and set under the class lock, so concurrent first calls register only
        // one receiver.
        synchronized (WeChatShareHelper.class) {
            if (refreshReceiverRegistered) return;
            refreshReceiverRegistered = true;
        }
        // Registering on the application context keeps the receiver independent of any single
        // activity's lifetime.
        Context appContext = context.getApplicationContext();
        // 监听微信刷新广播，重新注册
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The three-argument registerReceiver with flags is available from API 26;
            // RECEIVER_EXPORTED lets broadcasts from another app reach it.
            appContext.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The broadcast is passed to PushAutoTrackHelper first, and then the current
                    // wxApi re-registers the app ID.
                    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                    //重新注册
                    wxApi.registerApp(AppConfig.WX_APP_ID);
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), Context.RECEIVER_EXPORTED);
        } else {
            appContext.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                    //重新注册
                    wxApi.registerApp(AppConfig.WX_APP_ID);
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }
    }

    public static void shareImage(Context context, int scene, Bitmap bitmap) {
        // Calls initWxApi each time, so the global wxApi is set before the request is sent.
        initWxApi(context);
        //初始化一个 WXImageObject
        WXImageObject wxImageObject = new WXImageObject(bitmap);
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = wxImageObject;
        //初始化一个 SendMessageToWX.Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId("img");
        req.message = wxMediaMessage;
        //默认分享到 会话
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // Session is already the default; only a scene equal to the timeline constant changes it,
        // and 2 sets session again.
        if (Integer.valueOf(SendMessageToWX.Req.WXSceneTimeline).equals(scene)) {
            //分享到 朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else if (Integer.valueOf(2).equals(scene)) {
            //分享到 会话
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        //调用api接口发送数据到微信
        wxApi.sendReq(req);
    }

    public static void shareWebpage(
            Activity activity,
            final String url,
            final int scene,
            final String title,
            final String description,
            final String logoUrl
    ) {
        // Webpage shares started here never get the watermark.
        launchWebpageShare(activity, url, scene, title, description, logoUrl, false);
    }

    public static void launchWebpageShare(Activity activity, String url, int scene,
                                          String title, String description, String logoUrl,
                                          boolean isBeautyLayout) {
        Log.i("分享内容", "分享内容：" + url + ",title:" + title + "，description：" + description + ",logoUrl:" + logoUrl);
        // Returns at once; downloading, compressing and sending happen on the new thread and then
        // on the UI thread.
        new ShareThread(activity, logoUrl, isBeautyLayout, url, title, description, scene).start();
    }

}
