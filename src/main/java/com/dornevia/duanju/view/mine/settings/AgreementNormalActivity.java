/*
 * Shows an agreement web page from a title and a URL. start puts both into the launch bundle.
 * initView reads them into webUrl and title and sets the title bar, and initData loads webUrl into
 * the web view.
 */
package com.dornevia.duanju.view.mine.settings;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityUserAgreementBinding;

/**
 * 单个协议页面
 */
public class AgreementNormalActivity extends BaseVMActivity<ActivityUserAgreementBinding, BaseViewModel> {

    //协议地址
    public String webUrl;
    public String title;

    /**
     * 页面打开的入口
     */
    public static void start(String title, String webUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", webUrl);
        bundle.putString("title", title);
        ActivityUtils.startActivity(bundle, AgreementNormalActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void initData() {
        binding.webView.loadUrl(webUrl);
    }

    @Override
    public void initView() {
        // webUrl is only assigned here, so initData's load depends on initView having run first.
        webUrl = getIntent().getStringExtra("webUrl");
        title = getIntent().getStringExtra("title");
        binding.titleBar.setTitle(title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
