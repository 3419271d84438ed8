/*
 * Shows the "account already bound" prompt, backed by AccountAlreadyBoundVM. The constructor
 * stores the bind type and account text, and afterCreate pushes them into the view model's step
 * and accountText. It then wires two events: bindEvent closes the dialog, while unbindEvent
 * forwards to the listener's onConfirm and leaves the dialog open. The pop-up title is loaded
 * last, after both observers are in place.
 */
package app.withdrawal.dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.dornevia.base.BaseApplication;
import com.dornevia.base.mvvm.base.BaseDialog;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.DialogAccountAlreadyBoundBinding;
import com.dornevia.duanju.view.withdrawal.viewmodel.AccountAlreadyBoundVM;

/**
 * 账号已绑定提示弹窗
 */
public class AccountAlreadyBoundDialog extends BaseDialog<DialogAccountAlreadyBoundBinding, AccountAlreadyBoundVM> {
    public int bindType;
    public String account;
    public AccountAlreadyBoundDialog(FragmentActivity activity, int bindType,String account) {
        // The activity serves as both the context and the lifecycle owner, and the dialog is
        // cancelable.
        super(activity, true, activity);
        this.bindType = bindType;
        this.account = account;
    }

    @Override
    public int initBinding2() {
        return R.layout.Q;
    }

    @Override
    public void afterCreate() {
        super.afterCreate();

        viewModel.step.setValue(bindType);
        viewModel.accountText.setValue(account);

        // setDismissListener() supplies the lifecycle owner for observation, so LiveData drops
        // these observers when that owner is destroyed.
        viewModel.bindEvent.observe(setDismissListener(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                dismiss();
            }
        });

        viewModel.unbindEvent.observe(setDismissListener(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Without a listener the unbind event does nothing; either way the dialog stays
                // open.
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        viewModel.loadPopTitle();
    }



    @Override
    public int getVariableId() {
        return 32;
    }

    @Override
    public AccountAlreadyBoundVM createViewModel() {
        return new AccountAlreadyBoundVM(BaseApplication.getInstance());
    }

    @Override
    public void afterLayout() {
        super.afterLayout();
    }

    /**
     * Must be set before an unbind event fires for that event to have any effect.
     */
    public AccountAlreadyBoundListener listener;

    public void setListener(AccountAlreadyBoundListener listener) {
        this.listener = listener;
    }

    public interface AccountAlreadyBoundListener{
        void onConfirm();
    }
}
