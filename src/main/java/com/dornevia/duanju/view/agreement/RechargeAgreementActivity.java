/*
 * Shows an agreement page in a web view: initView sets nothing up, and initData loads into the
 * layout's webView the address AgreementUrls.buildUrl returns for argument 3.
 */
package com.dornevia.duanju.view.agreement;

import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityRechargeAgreementBinding;

import agreement.AgreementUrls;

public class RechargeAgreementActivity  extends BaseVMActivity<ActivityRechargeAgreementBinding, BaseViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.y;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        binding.webView.loadUrl(AgreementUrls.buildUrl(3));
    }
}
