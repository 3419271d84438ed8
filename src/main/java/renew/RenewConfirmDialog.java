package renew;

import android.app.Activity;
import android.view.View;

import dialog.TextDialog;

/**
 * Asks whether to cancel the auto-renewing membership; setup gives the confirm action and the
 * renewal period unit.
 */
public class RenewConfirmDialog extends TextDialog {

    public View.OnClickListener confirmListener;

    public RenewConfirmDialog(Activity activity) {
        super(activity, "确认取消自动续费", "");
        addButton("再想想", true, null);
        addButton("确认取消", false, v -> {
            if (confirmListener != null) confirmListener.onClick(v);
        });
    }

    public void setup(View.OnClickListener confirmListener, String unit) {
        this.confirmListener = confirmListener;
        messageView.setText("取消后将不再按" + unit + "自动续费，当前会员权益到期前仍可使用");
    }
}
