/*
 * Shares a downloaded poster bitmap through WeChatShareHelper, with the share type taken from the
 * bean; WebDialog posts it to the UI thread from the download callback.
 */
package app.web;

import app.share.WeChatShareHelper;

import android.graphics.Bitmap;

import com.dornevia.duanju.http.bean.InterfaceBean;

public class PosterRunnable implements Runnable {

    private final WebDialog dialog;
    private final InterfaceBean data;
    private final Bitmap obj;

    public PosterRunnable(WebDialog dialog, InterfaceBean data, Bitmap obj) {
        this.dialog = dialog;
        this.data = data;
        this.obj = obj;
    }

    @Override
    public void run() {
        dialog.getVariableId2();
        // parseInt throws NumberFormatException when the type string is not a decimal integer.
        WeChatShareHelper.shareImage(dialog.mContext, Integer.parseInt(data.getType()), obj);
    }
}
