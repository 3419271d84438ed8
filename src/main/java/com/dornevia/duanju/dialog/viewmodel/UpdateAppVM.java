/*
 * Checks the server for a newer APK and downloads it with the system DownloadManager into the
 * app's external downloads folder. When the completion broadcast for that download arrives, it
 * starts the package installer. If the update check fails, it opens this package's store listing
 * instead, with a web page as the fallback. startDownload sets downloading, downloadId,
 * downloadManager and downloadReceiver. The receiver matches the id, checkDownloadStatus queries
 * the row, and installApk launches the install. A separate helper lays out multi-line text with
 * thin image spans that stretch the gap after each line break.
 */
package com.dornevia.duanju.dialog.viewmodel;

import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.dialog.model.UpdateAppModel;
import com.dornevia.duanju.http.api.QueryUpdateApkApi;
import com.dornevia.duanju.utils.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UpdateAppVM extends BaseViewModel<UpdateAppModel> {

    public final String tag = "UpdateAppVM";

    /**
     * -1 means nothing has been enqueued; the receiver ignores every broadcast while it holds -1.
     */
    public long downloadId = -1;

    public BroadcastReceiver downloadReceiver;

    /**
     * Becomes true when a download starts and false only when its completion broadcast arrives.
     * checkUpdate refuses to start again while it is true.
     */
    public boolean downloading;

    /**
     * Only assigned in startDownload, so checkDownloadStatus must not run before a download has
     * been enqueued.
     */
    public DownloadManager downloadManager;

    /**
     * A fixed file name means each download replaces the previous APK at the same path.
     */
    public String apkName = "maimeng.apk";

    public UpdateAppVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public UpdateAppModel createModel() {
        return new UpdateAppModel();
    }

    public void startDownload(Context context, String apkUrl, String title, String message) {

        // Set first so a checkUpdate call arriving during the setup already sees a download in
        // progress.
        downloading = true;

        // 文件路径设置
        File downloadFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apkName);

        // 检查文件是否已存在并删除
        if (downloadFile.exists()) {
            // The old APK is removed so the new one lands at the same path. A failed delete is
            // only logged, and the enqueue still goes ahead.
            boolean deleted = downloadFile.delete();
            if (!deleted) {
                Log.e(tag, "文件删除失败：" + downloadFile.getAbsolutePath());
            } else {
                Log.d(tag, "文件删除成功：" + downloadFile.getAbsolutePath());
            }
        }

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        // Keeps the system notification visible while downloading and after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(title);
        request.setDescription(message);
        request.setDestinationUri(Uri.fromFile(downloadFile));

        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The returned id is what both the completion receiver and the status query match against.
        downloadId = downloadManager.enqueue(request);

        // 注册广播接收者
        registerDownloadReceiver(context);
    }

    public final void registerDownloadReceiver(Context context) {
        // Every finished download on the device sends this action, which is why onReceive compares
        // ids.
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        downloadReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Passes the broadcast to the analytics SDK's auto-tracking before the app handles
                // it.
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Broadcasts for other downloads, or broadcasts without the id extra (which
                // defaults to -1), are ignored.
                if (id != -1 && downloadId != -1 && id == downloadId) {
                    downloading = false;
                    checkDownloadStatus(context);
                    // installApk also unregisters on success. The null check in
                    // unregisterDownloadReceiver makes this second call a no-op.
                    unregisterDownloadReceiver(context);
                }
            }
        };
        // The exported flag lets broadcasts sent by the system download service reach this
        // receiver.
        context.registerReceiver(downloadReceiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    public final void checkDownloadStatus(Context context) {
        Cursor cursor = null;
        try {
            DownloadManager.Query query = new DownloadManager.Query();
            // Filtering by the stored id limits the cursor to that single download's row.
            query.setFilterById(downloadId);
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {

                // 获取 COLUMN_ID
                int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_ID);
                // getColumnIndex returns -1 for a missing column. Each such case logs and returns
                // without installing.
                if (columnIndex < 0) {
                    Log.e(tag, "COLUMN_ID 列不存在");
                    return;
                }
                long rowId = cursor.getLong(columnIndex);
                if (rowId != downloadId) {
                    Log.e(tag, "下载任务不匹配: " + rowId);
                    return;
                }

                // 获取 COLUMN_LOCAL_URI
                String downloadPath;
                int localUriColumn = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                if (localUriColumn < 0) {
                    Log.e(tag, "COLUMN_LOCAL_URI 列不存在");
                    return;
                }
                // This is a URI string; with the file destination set in startDownload it is a
                // file URI, which installApk turns back into a path.
                downloadPath = cursor.getString(localUriColumn);

                // 获取 COLUMN_STATUS
                int status;
                int statusColumn = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                if (statusColumn < 0) {
                    Log.e(tag, "COLUMN_STATUS 列不存在");
                    return;
                }
                status = cursor.getInt(statusColumn);
                // Only STATUS_SUCCESSFUL leads to an install. The other states are only logged,
                // and since the caller still unregisters the receiver, nothing retries here.
                switch (status) {
                    case DownloadManager.STATUS_PAUSED:
                        Log.d(tag, "下载暂停");
                        break;
                    case DownloadManager.STATUS_PENDING:
                        Log.d(tag, "下载延迟");
                        break;
                    case DownloadManager.STATUS_RUNNING:
                        Log.d(tag, "正在下载");
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        installApk(context, downloadPath); // 安装 APK
                        break;
                    case DownloadManager.STATUS_FAILED:
                        Log.d(tag, "下载失败");
                        break;
                    default:
                        Log.w(tag, "未知状态: " + status);
                        break;
                }
            } else {
                Log.e(tag, "Cursor 为空或没有数据");
            }
        } finally {
            // Runs on the early returns too, so the cursor is always closed.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final void installApk(Context context, String downloadPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the context passed in need not be an Activity, and starting an activity
        // from a non-Activity context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri apkUri;

        // 文件路径设置
        File downloadFile = new File(Uri.parse(downloadPath).getPath());

        // Lets the installer read the content URI produced below.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FileProvider maps the file to a content URI under this authority. It throws
        // IllegalArgumentException if the file lies outside the provider's configured paths.
        apkUri = FileProvider.getUriForFile(context, "com.dornevia.duanju.fileprovider",
                downloadFile);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

        context.startActivity(intent);

        // 解注册广播接收者
        unregisterDownloadReceiver(context);
    }

    /**
     * The null check and the reset make repeated calls harmless.
     */
    public void unregisterDownloadReceiver(Context context) {
        if (downloadReceiver != null) {
            context.unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }
    }

    public void openMarket(Context context,String msg) {
        try {
            // resolveActivity returns null when no installed app handles market URIs, and then the
            // web page opens instead.
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/"));
                context.startActivity(webIntent);
            }
        } catch (Exception e) {
            // If either launch throws, the message passed in is shown as a toast.
            e.printStackTrace();
            showToast(context,msg);
        }
    }

    public void showToast(Context context,String msg){
        ToastUtils2.showShortToast(msg);
    }

    public void checkUpdate(Context context){
        // Only one download runs at a time; further taps during a download just show a toast.
        if(this.downloading){
            showToast(context,"正在下载中,请稍后……");
            return;
        }
        model.checkUpdate(new Callback() {
            public void handleResult(QueryUpdateApkApi.DataBean response) {
                startDownload(context,response.getUrl(),context.getString(R.string.h),"正在更新");
                showToast(context,"正在更新");
            }

            @Override
            public void onFailure(int code, String msg) {
                // Any failure of the update query sends the user to the store. The failure message
                // is shown only if that launch itself throws.
                openMarket(context,msg);
            }

            @Override
            public void onSuccess(Object o) {
                // The payload is cast to QueryUpdateApkApi.DataBean; any other type throws
                // ClassCastException.
                handleResult((QueryUpdateApkApi.DataBean) o);
            }
        });
    }

    /**
     * Text without a line break is set unchanged. Otherwise a 1-pixel-wide image follows each
     * break, and its height controls the spacing between lines.
     */
    public void setTextWithIcons(Context context, TextView textView, @NonNull String text, int oneIconHeight, int otherIconHeight) {
        if (!text.contains("\n")) {
            textView.setText(text);
        } else {
            // The added \r gives each break a character to hold the image span. For example,
            // "A\nB" becomes "A\n\rB", the pair is found at index 1, and the span covers index 2.
            text = text.replace("\n", "\n\r");

            //寻找换行符在字符串中的位置
            int start = text.indexOf("\n\r");
            List<Integer> indexList = new ArrayList<>();
            indexList.add(start);

            // Searching from start + 2 skips past the current pair. For "A\n\rB\n\rC" the list
            // ends as [1, 4].
            while (start != -1) {
                int offset = start + 2;
                start = text.indexOf("\n\r", offset);
                if (start != -1) {
                    indexList.add(start);
                }
            }

            //获取文本行高
            float lineHeight = textView.getLineHeight();
            SpannableString spannableString = new SpannableString(text);

            //使用本地图标
            Drawable drawable = ContextCompat.getDrawable(context,R.drawable.e0);
            //设置图片宽高及间距
            drawable.setBounds(0, 0, 1, (int) ((lineHeight - otherIconHeight * context.getResources().getDisplayMetrics().density) / 1.2 + (oneIconHeight - otherIconHeight) * context.getResources().getDisplayMetrics().density));
            for (int i : indexList) {
                // Each break gets its own span, but all spans share the one drawable and its
                // bounds.
                ImageSpan imageSpan = new ImageSpan(drawable);
                // The range [i + 1, i + 2) covers exactly the \r inserted after the newline at i.
                spannableString.setSpan(imageSpan, i + 1, i + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spannableString);

        }
    }
}
