/*
 * Shows the withdrawal-success message passed to the constructor and closes when
 * WithdrawalSuccessVM fires continueEvent. The message is stored at construction and written into
 * text view c in afterLayout. The event's withdrawal bean is ignored; only its arrival matters.
 */
package app.withdrawal.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.dornevia.base.BaseApplication;
import com.dornevia.base.mvvm.base.BaseDialog;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.DialogWithdrawalSuccessfulBinding;
import com.dornevia.duanju.http.api.AccountEithdrawalApi;
import com.dornevia.duanju.view.withdrawal.viewmodel.WithdrawalSuccessVM;

/**
 * 提现成功弹窗
 */
public class WithdrawalSuccessDialog extends BaseDialog<DialogWithdrawalSuccessfulBinding, WithdrawalSuccessVM> {
    public String message;

    public WithdrawalSuccessDialog(@NonNull Context context, boolean cancelable, String message, LifecycleOwner lifecycleOwner) {
        // The caller supplies the lifecycle owner directly, so any context can host this dialog.
        super(context, cancelable, lifecycleOwner);
        this.message = message;
        setManualLayout(true);
    }

    @Override
    public WithdrawalSuccessVM createViewModel() {
        return new WithdrawalSuccessVM(BaseApplication.getInstance());
    }

    @Override
    public int initBinding2() {
        return R.layout.x0;
    }

    @Override
    public void afterCreate() {
        super.afterCreate();
        // Observed against the owner returned by setDismissListener(), as in the other dialogs
        // here.
        viewModel.continueEvent.observe(setDismissListener(), new Observer<AccountEithdrawalApi.Bean>() {
            @Override
            public void onChanged(AccountEithdrawalApi.Bean dataBean) {
                dismiss();
            }
        });
    }

    @Override
    public int getVariableId() {
        return 32;
    }

    @Override
    public void afterLayout() {
        super.afterLayout();
        // Runs after layout, so the view exists. A null message shows as empty text, since
        // TextView treats null as "".
        binding.c.setText(message);
    }
}
