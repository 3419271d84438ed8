/*
 * Finishes a WeChat poster share on the UI thread by dismissing the activity's loading indicator,
 * then sharing the downloaded bitmap. The bean's type string must parse as a decimal int;
 * otherwise Integer.parseInt throws NumberFormatException.
 */
package com.dornevia.duanju.view.mine;

import app.share.WeChatShareHelper;

import android.graphics.Bitmap;

import com.dornevia.duanju.http.bean.InterfaceBean;

public class WechatPosterShareTask implements Runnable {
    public final ActivityCenterActivity activity;
    public final InterfaceBean bean;
    public final Bitmap bitmap;

    public WechatPosterShareTask(ActivityCenterActivity activity, InterfaceBean interfaceBean, Bitmap bitmap) {
        this.activity = activity;
        this.bean = interfaceBean;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        this.activity.dismissLoading();
        WeChatShareHelper.shareImage(this.activity, Integer.parseInt(this.bean.getType()), this.bitmap);
    }
}
