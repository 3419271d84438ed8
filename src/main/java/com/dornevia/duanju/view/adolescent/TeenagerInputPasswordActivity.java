/*
 * Collects a code in PhoneCodeView and forwards it to TeenagerVerificationPasswordActivity under
 * the "password" extra. The input listener enables tipText when entry completes and disables it
 * when entry becomes incomplete. The click handler also rejects codes shorter than 4 characters,
 * so both the button state and the length check guard the handoff.
 */
package com.dornevia.duanju.view.adolescent;

import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityTeenagerInputPasswordBinding;
import com.dornevia.duanju.view.custom.view.PhoneCodeView;

public class TeenagerInputPasswordActivity extends BaseVMActivity<ActivityTeenagerInputPasswordBinding, BaseViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_teenager_input_password;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Enabling follows the view's completion callbacks, so tipText starts in whatever state
        // the layout gives it.
        binding.codeView.setOnInputListener(new PhoneCodeView.OnInputListener() {
            @Override
            public void onComplete(String content) {
                ((ActivityTeenagerInputPasswordBinding) getInputBinding(TeenagerInputPasswordActivity.this)).tipText.setEnabled(true);
            }

            @Override
            public void onIncomplete() {
               ((ActivityTeenagerInputPasswordBinding) getEnableBinding( TeenagerInputPasswordActivity.this)).tipText.setEnabled(false);
            }
        });

        binding.tipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With fewer than 4 characters, only the analytics click is recorded and no screen
                // opens.
                if(((ActivityTeenagerInputPasswordBinding) getVerifyBinding(TeenagerInputPasswordActivity.this)).codeView.getPhoneCode().length() < 4){
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Intent i = new Intent(TeenagerInputPasswordActivity.this,TeenagerVerificationPasswordActivity.class);
                // The code goes out as a plain string extra; the next screen reads it under
                // "password".
                i.putExtra("password",((ActivityTeenagerInputPasswordBinding) getPasswordBinding(TeenagerInputPasswordActivity.this)).codeView.getPhoneCode());
                startActivity(i);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * All four of these accessors return the same binding; they differ only in name.
     */
    public static ViewDataBinding getInputBinding(TeenagerInputPasswordActivity teenagerInputPasswordActivity) {

        return teenagerInputPasswordActivity.binding;
    }

    public static ViewDataBinding getEnableBinding(TeenagerInputPasswordActivity teenagerInputPasswordActivity) {
        return teenagerInputPasswordActivity.binding;
    }

    public static ViewDataBinding getVerifyBinding(TeenagerInputPasswordActivity teenagerInputPasswordActivity) {

        return teenagerInputPasswordActivity.binding;
    }

    public static ViewDataBinding getPasswordBinding(TeenagerInputPasswordActivity teenagerInputPasswordActivity) {

        return teenagerInputPasswordActivity.binding;
    }
}
