/*
 * Runs the membership management page, where a contracted member can cancel automatic renewal.
 * User info is loaded on start, and a tap on the content area checks the cached member state. Only
 * members with isKeep == 1 get a confirmation dialog, which shows the renewal period unit and
 * calls the view model's cancelRenewal on confirm.
 */
package com.dornevia.duanju.view.member;

import renew.RenewConfirmDialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityMemberManageBinding;
import com.dornevia.duanju.http.api.UserinformationApi;
import com.dornevia.duanju.utils.ToastUtils2;
import com.dornevia.duanju.view.member.viewmodel.MemberManageVM;

import com.dornevia.duanju.utils.ClickThrottle;

/**
 * 会员管理页
 */
public class MemberManageActivity extends BaseVMActivity<ActivityMemberManageBinding, MemberManageVM> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_member_manage;
    }

    @Override
    public void initView() {
        // The whole content area acts as the cancel-renewal button.
        binding.contentLayout.setOnClickListener(this::onRenewClick);
    }

    @Override
    public void initData() {
        // onRenewClick reads the user info this call fetches; until it arrives, a tap only records
        // the click.
        viewModel.loadUserInfo();
    }

    // region ====================== 续费操作 ======================

    /**
     * 点击事件：
     * <p>
     * 1. 防重复点击（1 秒内）
     * 2. 读取当前会员信息
     * 3. 根据用户状态判断是否为签约会员
     * 4. 展示确认弹窗
     *
     * @param v 点击视图
     */
    private void onRenewClick(View v) {
        // Taps within 1 s of the previous one are tracked and otherwise ignored.
        if (ClickThrottle.isFastClick(binding.contentLayout, 1000L)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        UserinformationApi.Bean userInfo = viewModel.getUserInfo();
        if (userInfo != null) {
            // A terminated membership is checked before the isKeep flag, so it always gets the
            // not-opened message.
            if (userInfo.memberTerminate) {
                ToastUtils2.showShortToast("您还未开通会员服务");
            } else if (userInfo.getIsKeep() == 1) {
                // isKeep == 1：签约会员，展示确认弹窗
                RenewConfirmDialog dialog = new RenewConfirmDialog(this);
                dialog.show();
                // The dialog is shown before setup gives it the confirm handler and the period
                // unit.
                dialog.setup(
                        v1 -> onConfirmRenew(dialog, v1), getSignDayUnit(userInfo.signMemberDay));
            } else {
                ToastUtils2.showShortToast("您还未开通连续签约");
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 确认操作：
     * <p>
     * 1. 关闭弹窗
     * 2. 调用 viewModel.cancelRenewal()
     * 3. 埋点
     */
    public final void onConfirmRenew(RenewConfirmDialog dialog, View v) {
        // The dialog is dismissed before cancelRenewal, so it is gone whatever the request's
        // outcome.
        dialog.dismiss();
        viewModel.cancelRenewal(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 获取会员续费周期单位
     *
     * @param signMemberDay 后台返回的续费周期类型
     * @return 对应中文单位（周/月/季/年）
     */
    public String getSignDayUnit(int signMemberDay) {
        // Maps period codes 1 to 4 to week, month, quarter and year. Any other code, including 0,
        // shows "--".
        return switch (signMemberDay) {
            case 1 -> "周";
            case 2 -> "月";
            case 3 -> "季";
            case 4 -> "年";
            default -> "--";
        };
    }

    // endregion
}
