/*
 * Shows a full-screen rules layout whose only behaviour is a close button, wired in afterLayout,
 * that dismisses the dialog. It creates a plain BaseViewModel with the application instance and
 * returns binding variable id 32, the same id ExchangeCoinsDialog returns.
 */
package dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dornevia.base.BaseApplication;
import com.dornevia.base.mvvm.base.BaseDialog;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.DialogListRulesBinding;

public class RulesDialog extends BaseDialog {

    public RulesDialog(@NonNull Context context) {
        super(context, true);
    }

    @Override
    public int initBinding2() {
        return R.layout.dialog_list_rules;
    }

    @Override
    public int getVariableId() {
        return 32;
    }

    @Override
    public void afterLayout() {
        super.afterLayout();
        ((DialogListRulesBinding) binding).closeButton.setOnClickListener(v -> onCloseClick(v));
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public BaseViewModel createViewModel() {
        BaseViewModel viewModel = new BaseViewModel(BaseApplication.getInstance());
        return viewModel;
    }
}
