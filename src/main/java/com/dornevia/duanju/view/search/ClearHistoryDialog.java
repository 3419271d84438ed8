/*
 * A two-button confirmation dialog. The primary button only dismisses it, and the secondary button
 * hands control to a caller-supplied ClearListener. Each click then reports to EventTracker and to
 * the Sensors auto-track helper. afterLayout casts the binding field from BaseDialog to
 * DialogClearHistoryBinding to reach both buttons.
 */
package com.dornevia.duanju.view.search;

import android.content.Context;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.BaseApplication;
import com.dornevia.base.mvvm.base.BaseDialog;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.DialogClearHistoryBinding;
import com.dornevia.duanju.sensors.EventTracker;

public class ClearHistoryDialog extends BaseDialog {

    public interface ClearListener {
        void onConfirm();
    }

    /**
     * Callback for the secondary button. It must be set before that button can be tapped, because
     * the click handler calls it without a check.
     */
    public ClearListener listener;

    public void setListener(ClearListener listener) {
        this.listener = listener;
    }


    public ClearHistoryDialog(@NonNull Context context, boolean setSkDialogFragment) {
        super(context, setSkDialogFragment);
    }


    @Override
    public int initBinding2() {
        return R.layout.x_clear_history;
    }

    @Override
    public int getVariableId() {
        return 30;
    }


    @Override
    public void afterLayout() {
        super.afterLayout();

        ((DialogClearHistoryBinding) binding).primaryText.setOnClickListener(v -> {
            dismiss();
            EventTracker.trackClick(null, "再想想", null, null, null, true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ((DialogClearHistoryBinding) binding).secondaryText.setOnClickListener(v -> {
            // The dialog is not dismissed here, so onConfirm decides whether it closes after
            // confirmation.
            listener.onConfirm();
            EventTracker.trackClick(null, "确认", null, null, null, true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    @Override
    public BaseViewModel createViewModel() {
        return new BaseViewModel(BaseApplication.getInstance());
    }
}
