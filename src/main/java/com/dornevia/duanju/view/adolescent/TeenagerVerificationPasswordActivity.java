/*
 * Confirms or verifies the teenager-mode password, with the role chosen by the "teenagerSwitch"
 * flag read in initView. While the mode is off, it is the confirm step of enabling: the typed code
 * must equal the "password" extra. While the mode is on, it verifies the code to disable the mode
 * and shows a complaint link. A code that passes these checks goes to viewModel.submitPassword.
 * When verifyResult becomes true, the observer flips the stored flag, updates the "mCountDownTime"
 * and "usedTime" countdown values, and navigates on.
 */
package com.dornevia.duanju.view.adolescent;

import app.common.MmkvStore;

import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityTeenagerVerificationPasswordBinding;
import com.dornevia.duanju.utils.DateTimeUtils;
import com.dornevia.duanju.utils.ToastUtils2;
import com.dornevia.duanju.utils.UsageLimitConfig;
import com.dornevia.duanju.view.MainActivity;
import com.dornevia.duanju.view.adolescent.viewmodel.TeenagerStatusVM;
import com.dornevia.duanju.view.complain.ComplainActivity;
import com.dornevia.duanju.view.custom.view.PhoneCodeView;

public class TeenagerVerificationPasswordActivity extends BaseVMActivity<ActivityTeenagerVerificationPasswordBinding, TeenagerStatusVM> {

    public boolean teenagerEnabled;

    public String password;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teenager_verification_password;
    }

    @Override
    public void initData() {
        viewModel.verifyResult.observe(this, result -> {
            if (result) {
                // The field teenagerEnabled keeps its old value, so every branch below refers to
                // the state before this toggle.
                MmkvStore.putBool("teenagerSwitch", !teenagerEnabled);

                // On a new day the countdown resets to the full limit, e.g. 40 minutes gives
                // 2,400,000 ms. When turning the mode off, the branch below overwrites this value
                // if usedTime is from today.
                if (!DateTimeUtils.isCacheDayToday()) {
                    // 重置倒计时
                    MmkvStore.putLong("mCountDownTime", UsageLimitConfig.getUseTime() * 60 * 1000L);
                }

                if (teenagerEnabled) {
                    // The remaining time is the limit minus the time since usedTime. A usedTime
                    // from an earlier day (or never stored, -1) leaves today's value in place.
                    long usedTime = MmkvStore.getLong("usedTime", -1L);
                    long elapsedTime = System.currentTimeMillis() - usedTime;
                    // 总时间减去已使用的时间，即剩余时间
                    long elapsedMillis = UsageLimitConfig.getUseTime() * 60 * 1000L - elapsedTime;
                    if (DateTimeUtils.isSameDay(usedTime)) {
                        // For example, with a 40-minute limit and usedTime 50 minutes ago,
                        // 2,400,000 − 3,000,000 = −600,000 ms is clamped to 0.
                        MmkvStore.putLong("mCountDownTime", Math.max(0L, elapsedMillis));
                    }
                } else {
                    // Enabling stamps the start time that a later disable subtracts from the
                    // limit.
                    MmkvStore.putLong("usedTime", System.currentTimeMillis());
                }

                // If the mode was off (now on), this goes to the status screen. If it was on (now
                // off), it goes to MainActivity.
                startActivity(new Intent(this, !teenagerEnabled ? TeenagerStatusActivity.class : MainActivity.class));
                finish();
            }
        });
    }

    @Override
    public void initView() {
        teenagerEnabled = MmkvStore.getBool("teenagerSwitch", false);
        // The expected password comes in only in confirm mode. In verify mode it stays null and is
        // never compared.
        if (!teenagerEnabled) {
            password = getIntent().getStringExtra("password");
        }

        // Each of the four texts is a string resource id picked by mode.
        int titleText = teenagerEnabled ? R.string.verify_password_title : R.string.confirm_password_title;
        int subTitleText = teenagerEnabled ? R.string.verify_password_subtitle : R.string.confirm_password_subtitle;
        int hintText = teenagerEnabled ? R.string.verify_password_hint : R.string.confirm_password_hint;
        int buttonText = teenagerEnabled ? R.string.verify_password_button : R.string.confirm_password_button;

        binding.titleText.setText(titleText);
        binding.subTitleText.setText(subTitleText);
        binding.actionText.setText(hintText);
        binding.confirmButton.setText(buttonText);

        // The complaint link is offered only when verifying an existing password.
        binding.complainText.setVisibility(teenagerEnabled ? View.VISIBLE : View.INVISIBLE);

        binding.codeInput.setOnInputListener(new PhoneCodeView.OnInputListener() {
            @Override
            public void onComplete(String phoneCode) {
                // The button is enabled only while PhoneCodeView reports a complete code.
                binding.confirmButton.setEnabled(true);
            }

            @Override
            public void onIncomplete() {
                binding.confirmButton.setEnabled(false);
            }
        });

        binding.confirmButton.setOnClickListener(v -> {
            // Codes shorter than 4 characters are ignored even if the button was clicked.
            if (binding.codeInput.getPhoneCode().length() < 4) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // Confirm mode checks the match locally, so a mismatch never reaches the view model
            // and the user stays here.
            if (!teenagerEnabled && !binding.codeInput.getPhoneCode().equals(password)) {
                ToastUtils2.showShortToast("确认密码与设置密码不同，请重试");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // The current mode goes along with the code, and navigation waits for verifyResult in
            // initData.
            viewModel.submitPassword(teenagerEnabled, binding.codeInput.getPhoneCode());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.complainText.setOnClickListener(v -> {
            startActivity(new Intent(this, ComplainActivity.class));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
