/*
 * Shows one agreement page in a web view under a titled bar. start packs the link's url and title
 * into a bundle, and handleExtras copies them into the fields. initView and initData then read
 * those fields, so handleExtras must run before either of them.
 */
package com.dornevia.duanju.view.mine.settings;

import app.reward.EarningRuleLink;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityAgreementBinding;

/**
 * 单个协议页面
 */
public class AgreementActivity extends BaseVMActivity<ActivityAgreementBinding, BaseViewModel> {

    //协议地址
    public String protocolUrl;
    //标题
    public String title;

    /**
     * 页面打开的入口
     */
    public static void start(EarningRuleLink bean) {
        // The keys "protocolUrl" and "title" must match the ones read back in handleExtras, or the
        // page opens with empty values.
        Bundle bundle = new Bundle();
        bundle.putString("protocolUrl", bean.url);
        bundle.putString("title", bean.title);
        ActivityUtils.startActivity(bundle, AgreementActivity.class);
    }

    @Override
    public void handleExtras(Bundle bundle) {
        // A missing extra falls back to an empty string rather than null.
        protocolUrl = bundle.getString("protocolUrl", "");
        title = bundle.getString("title", "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initData() {
        binding.webView.loadUrl(protocolUrl);
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle(title);
    }
}
