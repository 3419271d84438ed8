/*
 * Shows a centered, non-cancelable reminder about charges with a switch and a confirm button. The
 * switch writes its state to MMKV under its key each time it flips. Confirming dismisses the
 * dialog, records the reminder as acknowledged in MMKV, then calls the optional listener and
 * reports the click.
 */
package app.dialog;

import app.common.MmkvStore;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.BaseApplication;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.base.mvvm.base.BaseDialog;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.DialogDeductionReminderBinding;

public class DeductionReminderDialog extends BaseDialog<DialogDeductionReminderBinding, BaseViewModel> {

    public DeductionReminderListener listener;


    public DeductionReminderDialog(FragmentActivity context) {
        super(context, true);
    }

    public interface DeductionReminderListener {
        void onConfirm();
    }

    public void setListener(DeductionReminderListener listener){
        this.listener = listener;
    }

    @Override
    public int initBinding2() {
        return R.layout.dialog_deduction_reminder;
    }

    @Override
    public void afterCreate() {
        super.afterCreate();
    }

    @Override
    public BaseViewModel createViewModel() {
        return new BaseViewModel(BaseApplication.getInstance());
    }

    // data binding variable id
    @Override
    public int getVariableId() {
        return 32;
    }

    @Override
    public void afterLayout() {
        super.afterLayout();

        // The cancel flags are set here, after layout, so neither back press nor an outside tap
        // closes the reminder; only the confirm button does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        binding.reminderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saves on every change, so the stored value follows the switch's last state
                // rather than its state at confirm time.
                MmkvStore.putBool("zdkfSwicth", isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                // Stored before the listener runs, so listener code that reads this key already
                // sees the acknowledgement.
                MmkvStore.putString("ChargeReminder", "已知晓");

                if (listener!=null){
                    listener.onConfirm();
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Gravity is reapplied on every start; a null window is skipped.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER; // 确保居中
            window.setAttributes(params);
        }
    }
}
