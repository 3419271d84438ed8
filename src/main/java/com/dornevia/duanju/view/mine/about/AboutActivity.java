/*
 * Shows the app's about screen: title and version, app-store links, and a set of entries that open
 * agreement and filing pages. initData fills in the text and attaches the store buttons, with the
 * rating entry shown only when the "Switch" flag is off; initView binds each entry to a static
 * handler. Every handler and button reports the click to Sensors analytics after trying to start
 * its screen.
 */
package com.dornevia.duanju.view.mine.about;

import app.common.NetworkUtils;

import com.blankj.utilcode.util.ActivityUtils;

import agreement.AgreementUrls;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityAboutBinding;
import com.dornevia.duanju.view.mine.settings.AgreementNormalActivity;
import com.dornevia.duanju.view.mine.settings.AppBeianInfoActivity;
import com.dornevia.duanju.view.mine.settings.RelativityAgreementActivity;

import config.SwitchHelper;

public class AboutActivity extends BaseVMActivity<ActivityAboutBinding, BaseViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initData() {
        // The title is "关于" followed by the app_name string resource.
        binding.titleBar.setTitle("关于"+getString(R.string.app_name));
        String gotVersionName = NetworkUtils.getVersionName(this);
        // Prefixes the version name with "v", so "1.2.3" shows as "v1.2.3".
        binding.tvVersion.setText(String.format("v%s", gotVersionName));
        binding.marketButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // The market scheme is handled by whatever store app is installed; if
                    // startActivity throws, the catch shows a toast instead of letting the
                    // exception escape.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(AboutActivity.this, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                // Placed after the try/catch so the click is tracked whether or not a store
                // opened.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The rating entry and its store link show only when the "Switch" flag is disabled;
        // otherwise the whole container is hidden.
        if(!SwitchHelper.isEnabled(this, "Switch")){
            binding.rateContainer.setVisibility(View.VISIBLE);
            binding.rateButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        // Same store link and fallback as the market button above.
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(AboutActivity.this, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }else {
            binding.rateContainer.setVisibility(View.GONE);
        }






    }

    @Override
    public void initView() {
        // relativityAgreement is given a listener twice in this method, and the later one replaces
        // the earlier, so its taps run onRelativityNoticeClick; both of those handlers open
        // RelativityAgreementActivity.
        binding.privacyPolicy.setOnClickListener(v -> onPrivacyPolicyClick(v));
        //用户协议
        binding.userAgreement.setOnClickListener(v -> onUserAgreementClick(v));
        //相关协议
        binding.relativityAgreement.setOnClickListener(v -> onRelativityAgreementClick(v));
        //个人信息收集清单
        binding.personalInfoList.setOnClickListener(v -> onPersonalInfoListClick(v));
        //三方SDK共享清单
        binding.thirdPartySdkList.setOnClickListener(v -> onThirdPartySdkListClick(v));
        //儿童个人信息保护规则
        binding.childrenPrivacy.setOnClickListener(v -> onChildrenPrivacyClick(v));
        //青少年文明公约
        binding.teenagerPolicy.setOnClickListener(v -> onTeenagerPolicyClick(v));
        //VIP服务协议
        binding.vipAgreement.setOnClickListener(v -> onVipAgreementClick(v));
        //备案信息
        binding.beianInfo.setOnClickListener(v -> onBeianInfoClick(v));
        //相关协议
        binding.relativityAgreement.setOnClickListener(v -> onRelativityNoticeClick(v));

    }



    /**
     * 用户协议
     */
    private static void onUserAgreementClick(View view) {
        // Each URL-based handler pairs a page title with an AgreementUrls.buildUrl index and
        // passes both to AgreementNormalActivity.start, so the two must be changed together.
        AgreementNormalActivity.start("用户协议", AgreementUrls.buildUrl(1));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 隐私政策
     */
    public static void onPrivacyPolicyClick(View view) {
        // Public and static, it needs no AboutActivity instance and uses its view argument only
        // for tracking.
        AgreementNormalActivity.start("隐私政策", AgreementUrls.buildUrl(2));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 相关协议
     */
    private static void onRelativityAgreementClick(View view) {
        // Starts RelativityAgreementActivity by class with no extras, unlike the URL-based
        // handlers.
        ActivityUtils.startActivity(RelativityAgreementActivity.class);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 个人信息收集清单
     */
    private static void onPersonalInfoListClick(View view) {
        AgreementNormalActivity.start("个人信息收集清单", AgreementUrls.buildUrl(10));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 三方SDK共享清单
     */
    public static void onThirdPartySdkListClick(View view) {
        // This title is what the opened page receives, not the shorter label used for the entry.
        AgreementNormalActivity.start("个人信息第三方共享及SDK清单", AgreementUrls.buildUrl(9));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 儿童个人信息保护规则
     */
    public static void onChildrenPrivacyClick(View view) {
        AgreementNormalActivity.start("儿童个人信息保护规则", AgreementUrls.buildUrl(7));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 青少年文明公约
     */
    public static void onTeenagerPolicyClick(View view) {
        AgreementNormalActivity.start("青少年文明公约", AgreementUrls.buildUrl(6));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * VIP服务协议
     */
    public static void onVipAgreementClick(View view) {
        AgreementNormalActivity.start("VIP会员服务协议", AgreementUrls.buildUrl(4));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 备案信息
     */
    public static void onBeianInfoClick(View view) {
        // Opens AppBeianInfoActivity by class, without a URL or title.
        ActivityUtils.startActivity(AppBeianInfoActivity.class);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 相关协议
     */
    public static void onRelativityNoticeClick(View view) {
        // Same target as onRelativityAgreementClick; this is the handler the relativityAgreement
        // entry ends up with.
        ActivityUtils.startActivity(RelativityAgreementActivity.class);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
