/*
 * Screen that shows the welfare center rules by loading a fixed URL into the layout's web view
 * once it starts.
 */
package com.dornevia.duanju.view.web;

import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityWelfareRulesBinding;

import agreement.AgreementUrls;

// 福利中心规则
public class WelfareRulesActivity extends BaseVMActivity<ActivityWelfareRulesBinding, BaseViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_welfare_rules;
    }

    @Override
    public void initData() {
        // Loads AgreementUrls.privacyUrl, as called from BaseVMActivity's initData hook.
        binding.webView.loadUrl(AgreementUrls.privacyUrl);
    }

    @Override
    public void initView() {

    }

}
