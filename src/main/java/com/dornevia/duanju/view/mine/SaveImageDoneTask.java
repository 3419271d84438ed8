/*
 * Runs on the UI thread after an image save attempt. It shows a saved or failed toast chosen by
 * the flag, then dismisses the activity's loading indicator.
 */
package com.dornevia.duanju.view.mine;

import com.dornevia.duanju.utils.ToastUtils2;

public class SaveImageDoneTask implements Runnable {
    public final ActivityCenterActivity activity;
    public final boolean saved;

    public SaveImageDoneTask(ActivityCenterActivity activity, boolean saved) {
        this.activity = activity;
        this.saved = saved;
    }

    @Override
    public void run() {
        ToastUtils2.showShortToast(saved ? "图片已保存到相册" : "图片保存失败");
        this.activity.dismissLoading();
    }
}
