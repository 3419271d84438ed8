/*
 * Shows the teenager-mode status screen, driven by the "teenagerSwitch" flag that initView reads
 * once from MmkvStore and that every later handler consults. The flag picks the labels, hides
 * itemLayout while the mode is on, and routes the action tap: turning off goes to
 * TeenagerVerificationPasswordActivity, while turning on first needs agreeCheckBox ticked and then
 * goes to TeenagerInputPasswordActivity. descText serves as the "please agree" warning. Back, from
 * the title bar or the key, opens PremiumActivity while the mode is on and otherwise finishes.
 */
package com.dornevia.duanju.view.adolescent;

import app.common.MmkvStore;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityTeenagerStatusBinding;
import com.dornevia.duanju.utils.ConfigCache;
import com.dornevia.duanju.view.mine.settings.AgreementNormalActivity;

import agreement.AgreementUrls;

public class TeenagerStatusActivity extends BaseVMActivity<ActivityTeenagerStatusBinding, BaseViewModel> {

    public boolean teenagerEnabled;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teenager_status;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        teenagerEnabled = MmkvStore.getBool("teenagerSwitch", false);

        binding.actionText.setText(ConfigCache.getTeenagerConfig().getMainOneRemark());
        binding.hintText.setText(ConfigCache.getTeenagerConfig().getMainTwoRemark());
        binding.versionText.setText(ConfigCache.getTeenagerConfig().getMainThreeRemark());
        binding.labelText.setText(teenagerEnabled ? "已开启青少年模式" : "青少年模式");
        binding.rightText.setText(teenagerEnabled ? "关闭青少年模式" : "开启青少年模式");
        binding.itemLayout.setVisibility(teenagerEnabled ? View.INVISIBLE : View.VISIBLE);
        // The warning starts hidden and appears only after an attempt to enable without agreeing.
        binding.descText.setVisibility(View.INVISIBLE);

        binding.agreeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Ticking the box clears the warning, and unticking it shows the warning again.
            binding.descText.setVisibility(isChecked ? View.INVISIBLE : View.VISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });

        binding.subTitleText.setOnClickListener(v -> {
            AgreementNormalActivity.start("儿童个人信息保护规则", AgreementUrls.buildUrl(7));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.rightText.setOnClickListener(v -> {
            // The first tap to enable without agreeing only reveals the warning and stops.
            if (!teenagerEnabled && !binding.agreeCheckBox.isChecked() && binding.descText.getVisibility() == View.INVISIBLE) {
                binding.descText.setVisibility(View.VISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // While the warning is already showing and the box is still unticked, a tap does
            // nothing more.
            if (!teenagerEnabled && !binding.agreeCheckBox.isChecked()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // While the mode is on, the existing password must be verified to turn it off. While
            // it is off, a new password is set first.
            startActivity(new Intent(this, teenagerEnabled ? TeenagerVerificationPasswordActivity.class : TeenagerInputPasswordActivity.class));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // This mirrors onKeyDown so both back paths behave the same.
        binding.titleBar.setBackOnClickListener(v -> {
            if (teenagerEnabled) {
                startActivity(new Intent(this, PremiumActivity.class));
            } else {
                finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (teenagerEnabled) {
                startActivity(new Intent(this, PremiumActivity.class));
            } else {
                finish();
            }
        }
        // super still runs for every key, including back, after the branch above.
        return super.onKeyDown(keyCode, event);
    }
}
