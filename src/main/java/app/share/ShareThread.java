/*
 * Background thread that prepares the thumbnail for a webpage share. It downloads the logo image,
 * compresses it with BitmapCompressor, optionally stamps a watermark, then posts a ShareUiRunnable
 * to the activity's UI thread. The final fields carry the share parameters to that runnable, which
 * reads them, along with the processed bitmap, after this thread has set it. Each failure shows a
 * short toast and ends the thread without sharing.
 */
package app.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import com.dornevia.duanju.utils.ToastUtils2;

import app.image.BitmapCompressor;


public class ShareThread extends Thread {
    public final Activity activity;
    public final String logoUrl;
    public final boolean isBeautyLayout;
    public final String url;
    public final String title;
    public final String description;
    public final int scene;
    public Bitmap bitmap;

    public ShareThread(Activity activity, String logoUrl, boolean isBeautyLayout,
                       String url, String title, String description, int scene) {
        this.activity = activity;
        this.logoUrl = logoUrl;
        this.isBeautyLayout = isBeautyLayout;
        this.url = url;
        this.title = title;
        this.description = description;
        this.scene = scene;
    }

    @Override
    public void run() {
        try {
            // isBeautyLayout is passed as false here, so any watermark is applied only after
            // compression, further down.
            bitmap = WeChatShareHelper.downloadBitmap(activity, logoUrl, false);

            if (null == bitmap) {
                ToastUtils2.showShortToast("图片下载失败");
                return;
            }

            Log.i("分享内容", "原图大小:" + bitmap.getByteCount() / 1024.0 + "kb");

            // 压缩图片
            bitmap = BitmapCompressor.compress(bitmap, 40, 240);
            if (bitmap == null) {
                ToastUtils2.showShortToast("图片数据错误");
                return;
            }
            Log.i("分享内容", "压缩后大小:" + (bitmap.getByteCount() / 1024.0) + "kb");

            if (isBeautyLayout) {
                bitmap = WeChatShareHelper.addWatermark(activity, bitmap);
            }

            this.activity.runOnUiThread(new ShareUiRunnable(this));
        } catch (RuntimeException e) {
            e.printStackTrace();
            ToastUtils2.showShortToast("图片下载失败");
        }
    }

}
