/*
 * Confirmation dialog shown before unfollowing a drama: one button only closes it, the other runs
 * the registered callback and then closes.
 */
package com.dornevia.duanju.view.play.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.BaseApplication;
import com.dornevia.base.mvvm.base.BaseDialog;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.DialogCollectBinding;

/**
 * 追剧弹框类
 */
public class CollectDialog extends BaseDialog {



    /**
     * Optional; with no listener set, the confirm button only closes the dialog.
     */
    public CollectListener listener;

    public CollectDialog(@NonNull Context context) {
        super(context, true);
    }

    public void setListener(CollectListener listener) {
        this.listener = listener;
    }

    @Override
    public int initBinding2() {
        return R.layout.dialog_collect;
    }

    @Override
    public int getVariableId() {
        return 32;
    }

    @Override
    public void afterCreate() {
        super.afterCreate();

    }

    /**
     * Wires the buttons after the layout is bound: thirdText dismisses without a callback, while
     * fourthText calls onConfirm before dismissing.
     */
    @Override


    public void afterLayout() {
        super.afterLayout();
        ((DialogCollectBinding) binding).thirdText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CollectDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        ((DialogCollectBinding) binding).fourthText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onConfirm();
                }
                CollectDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public BaseViewModel createViewModel() {
        return new BaseViewModel<>(BaseApplication.getInstance());
    }


    /**
     * Has a single method, so callers can pass a lambda.
     */
    public interface CollectListener {
        void onConfirm();
    }
}
