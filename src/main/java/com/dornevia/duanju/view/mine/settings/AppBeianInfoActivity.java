/*
 * Shows the app's filing number from the cached global config. A tappable text opens the public
 * filing website in the in-app web view.
 */
package com.dornevia.duanju.view.mine.settings;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityBeianInfoBinding;
import com.dornevia.duanju.http.bean.AppBeianInfoBean;
import com.dornevia.duanju.utils.ConfigCache;
import com.dornevia.duanju.view.message.WebViewActivity;

public class AppBeianInfoActivity extends BaseVMActivity<ActivityBeianInfoBinding, BaseViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_beian_info;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The listener is attached before the null check, so the link still works when no config
        // is cached.
        binding.secondText.setOnClickListener(AppBeianInfoActivity::openBeianWebsite);
        AppBeianInfoBean bean = ConfigCache.getGlobalConfig();
        // Without a cached config, the number text is left unset.
        if (bean == null) {
            return;
        }
        binding.firstText.setText(bean.backCaseNumber);
    }

    public static void openBeianWebsite(View v) {
        // Opens the site in WebViewActivity, then reports the click for analytics.
        WebViewActivity.open("https://beian.miit.gov.cn/#/home");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
