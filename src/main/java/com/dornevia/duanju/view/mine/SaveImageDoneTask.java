package com.dornevia.duanju.view.mine;

import com.dornevia.duanju.utils.ToastUtils2;

public class SaveImageDoneTask implements Runnable {
    public final ActivityCenterActivity activity;

    public SaveImageDoneTask(ActivityCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtils2.showShortToast("图片已保存到相册");
        this.activity.dismissLoading();
    }
}
