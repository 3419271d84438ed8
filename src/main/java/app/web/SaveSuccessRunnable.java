package app.web;

import com.dornevia.duanju.utils.ToastUtils2;

public class SaveSuccessRunnable implements Runnable {

    private final WebDialog dialog;

    public SaveSuccessRunnable(WebDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        ToastUtils2.showShortToast("图片已保存到相册");
        dialog.getVariableId2();
    }
}
