/*
 * Posted to the UI thread when a picture download finishes; it shows a short toast saying whether
 * the picture reached the album.
 */
package app.web;

import com.dornevia.duanju.utils.ToastUtils2;

public class SaveSuccessRunnable implements Runnable {

    private final WebDialog dialog;
    private final boolean saved;

    public SaveSuccessRunnable(WebDialog dialog, boolean saved) {
        this.dialog = dialog;
        this.saved = saved;
    }

    @Override
    public void run() {
        ToastUtils2.showShortToast(saved ? "图片已保存到相册" : "图片保存失败");
        dialog.getVariableId2();
    }
}
