/*
 * Shows an agreement page in a web view: initView has nothing to set up, and initData loads into
 * the layout's webView the address AgreementUrls.buildUrl returns for argument 4.
 */
package com.dornevia.duanju.view.agreement;

import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityMemberServiceAgreementBinding;

import agreement.AgreementUrls;

public class MemberServiceAgreementActivity extends BaseVMActivity<ActivityMemberServiceAgreementBinding, BaseViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.p;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        binding.webView.loadUrl(AgreementUrls.buildUrl(4));
    }

}
