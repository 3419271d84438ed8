/*
 * Lists four licence entries, and tapping one opens the matching licence image in
 * AgreementLookImgActivity. initView reads the cached global config once. It binds each section to
 * a static helper that passes a fixed title and one image URL from that config. initData does
 * nothing.
 */
package com.dornevia.duanju.view.mine.settings;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityRelativityAgreementBindingImpl;
import com.dornevia.duanju.http.bean.AppBeianInfoBean;
import com.dornevia.duanju.utils.ConfigCache;

public class RelativityAgreementActivity extends BaseVMActivity<ActivityRelativityAgreementBindingImpl, BaseViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_relativity_agreement;
    }

    @Override
    public void initView() {
        // Every click uses the bean captured here, so config changes made after the page opens are
        // not picked up.
        AppBeianInfoBean bean = ConfigCache.getGlobalConfig();
        // With no cached config, no section gets a listener and taps do nothing.
        if (bean == null) {
            return;
        }
        // The sections map out of numeric order: section one opens backCaseImageThree, section two
        // backCaseImageOne, section three backCaseImageTwo, and section four backCaseImageFour.
        binding.sectionOneLayout.setOnClickListener((v)->openCaseImageThree(bean,v));
        binding.sectionTwoLayout.setOnClickListener((v)->openCaseImageOne(bean,v));
        binding.sectionThreeLayout.setOnClickListener((v)->openCaseImageTwo(bean,v));
        binding.sectionFourLayout.setOnClickListener((v)->openCaseImageFour(bean,v));
    }

    @Override
    public void initData() {

    }

    /**
     * Each helper starts the image page first and then reports the click. A null or empty image
     * URL makes that page show only the title.
     */
    public static void openCaseImageOne(AppBeianInfoBean bean, View v) {
        AgreementLookImgActivity.start("广播电视节目制作经营许可证", bean.backCaseImageOne);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static void openCaseImageTwo(AppBeianInfoBean bean, View v) {
        AgreementLookImgActivity.start("网络文化经营许可证", bean.backCaseImageTwo);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static void openCaseImageThree(AppBeianInfoBean bean, View v) {
        AgreementLookImgActivity.start("营业执照", bean.backCaseImageThree);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static void openCaseImageFour(AppBeianInfoBean bean, View v) {
        AgreementLookImgActivity.start("增值电信业务经营许可证", bean.backCaseImageFour);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
