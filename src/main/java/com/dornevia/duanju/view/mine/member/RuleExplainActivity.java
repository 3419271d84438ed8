/*
 * Static rule-explanation page that loads no data. initView makes the status bar transparent with
 * light icons. The public click handlers each open an agreement screen; the general-problem and
 * service-agreement handlers both open MemberServiceAgreementActivity.
 */
package com.dornevia.duanju.view.mine.member;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.dornevia.base.mvvm.base.BaseActivity;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityRuleExplainBinding;
import com.dornevia.duanju.view.agreement.MemberServiceAgreementActivity;
import com.dornevia.duanju.view.agreement.RechargeAgreementActivity;

import com.gyf.immersionbar.ImmersionBar;

public class RuleExplainActivity extends BaseActivity<ActivityRuleExplainBinding> {


    @Override
    public int getLayoutId() {
        return R.layout.A;
    }

    @Override
    public void initView() {

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();

    }

    @Override
    public void initData() {

    }

    /**
     * Each handler takes a View so it fits a click-listener signature, and it only starts the
     * target activity, passing no extras.
     */
    public void onclickRechargeAgreement(View view) {
        ActivityUtils.startActivity(RechargeAgreementActivity.class);
    }

    public void onclickGenericProblem(View view) {
        ActivityUtils.startActivity(MemberServiceAgreementActivity.class);
    }

    public void onclickServiceAgreement(View view) {
        ActivityUtils.startActivity(MemberServiceAgreementActivity.class);
    }
}
