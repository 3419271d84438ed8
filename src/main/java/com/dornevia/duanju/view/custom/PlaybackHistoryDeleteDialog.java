/*
 * A confirm-or-cancel dialog that inflates its layout through the base dialog's binding, can
 * replace the layout's title and message text, and reports the user's choice to an optional
 * DeleteListener. Each button calls the listener first, then dismisses the dialog, then records
 * the click with the Sensors analytics helper.
 */
package com.dornevia.duanju.view.custom;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.BaseApplication;
import com.dornevia.base.mvvm.base.BaseDialog;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.PlaybackHistoryDeleteDialogBinding;

public class PlaybackHistoryDeleteDialog extends BaseDialog {
    /**
     * May stay null. Both click handlers check it, so with no listener the buttons only dismiss.
     */
    public DeleteListener listener;
    public TextView titleView;
    public TextView contentView;

    /**
     * Set these before afterLayout runs. Null or empty values, or a layout without the view, leave
     * the layout text untouched.
     */
    public String titleText;
    public String contentText;

    /**
     * The handlers read the field at click time, so a listener set any time before the tap is the
     * one that gets called.
     */
    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    public PlaybackHistoryDeleteDialog(@NonNull Context context) {
        super(context, true);
    }

    @Override
    public int initBinding2() {
        return R.layout.playback_history_delete_dialog;
    }

    @Override
    public int getVariableId() {
        return 32;
    }
    @Override
    public void afterCreate() {
        super.afterCreate();
    }

    @Override
    public void afterLayout() {
        // The casts below assume the binding was made from the layout returned by initBinding2, so
        // changing that layout means changing the binding type too.
        super.afterLayout();
        if (titleView != null && !TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
        if (contentView != null && !TextUtils.isEmpty(contentText)) {
            contentView.setText(contentText);
        }
        ((PlaybackHistoryDeleteDialogBinding)binding).tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs while the dialog is still showing, because dismiss comes after
                // it.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                // The click is tracked after dismiss, so it is recorded for both confirm and
                // cancel, whether or not a listener exists.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ((PlaybackHistoryDeleteDialogBinding)binding).tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public BaseViewModel createViewModel() {
        return new BaseViewModel(BaseApplication.getInstance());
    }

    /**
     * Only onConfirm must be implemented. onCancel defaults to doing nothing, so callers that care
     * only about confirmation write one method.
     */
    public interface DeleteListener {
        void onConfirm();
        default void onCancel() {
        }
    }
}
