/*
 * Asks the user to confirm unbinding a payout account, driven by ConfirmUnbindingVM. The channel
 * type chooses the account id handed to the view model. Both view-model events close the dialog
 * before notifying the listener. dismissEvent reports onUnbindComplete, and successEvent reports
 * onUnbind with the channel type.
 */
package app.withdrawal.dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.dornevia.base.BaseApplication;
import com.dornevia.base.mvvm.base.BaseDialog;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.DialogConfirmUnbindingBinding;
import com.dornevia.duanju.view.withdrawal.viewmodel.ConfirmUnbindingVM;

/**
 * 确认解绑弹窗
 */
public class ConfirmUnbindingDialog extends BaseDialog<DialogConfirmUnbindingBinding, ConfirmUnbindingVM> {
    public int channelType;
    public String account;

    public ConfirmUnbindingDialog(FragmentActivity activity, int channelType, String account) {
        // The activity is both the context and the lifecycle owner, and the dialog is cancelable.
        super(activity, true, activity);
        this.channelType = channelType;
        this.account = account;
    }

    @Override
    public int initBinding2() {
        return R.layout.Z;
    }

    @Override
    public void afterCreate() {
        super.afterCreate();

        // 1 maps to "alipay"; any other value, including 0, maps to "wechat".
        viewModel.setAccountId(channelType == 1 ? "alipay" : "wechat");

        viewModel.dismissEvent.observe(setDismissListener(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // The dialog closes on this event whether or not a listener is set.
                dismiss();
                if (listener != null) {
                    listener.onUnbindComplete();
                }
            }
        });

        viewModel.successEvent.observe(setDismissListener(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                dismiss();
                if (listener != null) {
                    // Passes back the same channel type given to the constructor, not the mapped
                    // account id.
                    listener.onUnbind(channelType);
                }
            }
        });
    }

    @Override
    public int getVariableId() {
        return 32;
    }

    @Override
    public ConfirmUnbindingVM createViewModel() {
        return new ConfirmUnbindingVM(BaseApplication.getInstance());
    }

    @Override
    public void afterLayout() {
        super.afterLayout();
    }

    public UnbindingListener listener;

    public void setListener(UnbindingListener listener) {
        this.listener = listener;
    }

    public interface UnbindingListener {
        void onUnbind(int channelType);
        void onUnbindComplete();
    }
}
