/*
 * Screen shown after a membership is activated. initData refreshes the view model, fills the grid
 * from member benefits cached as JSON in MMKV, and reads two intent flags. When opened from the
 * recharge flow, the first text view is hidden; otherwise tapping it closes the screen. On
 * destroy, if the screen was opened from an episode and not from recharge, it posts an
 * EpisodeSelectEvent carrying the episodeNo extra.
 */
package com.dornevia.duanju.view.member;

import app.adapter.ChargePopAdapter;

import app.common.JsonUtils;
import app.common.MmkvStore;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.model.EpisodeSelectEvent;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.BaseApplication;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityMemberActivationSuccessfulBinding;
import com.dornevia.duanju.http.bean.MemberBenefitsBean;
import com.dornevia.duanju.view.member.viewmodel.MemberActivationSuccessfulVM;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

import com.dornevia.duanju.utils.ClickThrottle;

public class MemberActivationSuccessfulActivity extends BaseVMActivity<ActivityMemberActivationSuccessfulBinding, MemberActivationSuccessfulVM> {

    /**
     * Kept as a field because onDestroy reads episodeNo from it after initData.
     */
    public Intent intent;
    public boolean isEpisodes;

    // 充值成功后跳转
    public boolean isRechargeRouting;

    public ChargePopAdapter memberAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_activation_successful;
    }

    @Override
    public void initData() {
        viewModel.refresh();
        loadMemberBenefits();

        intent = getIntent();
        isEpisodes = intent.getBooleanExtra("MemberIsEpisodes", false);
        isRechargeRouting = intent.getBooleanExtra("MemberRechargeSuccessfulRouting", false);
        // For example, MemberRechargeSuccessfulRouting=true hides the button, so the user leaves
        // by other means.
        binding.firstTextView.setVisibility(isRechargeRouting ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initView() {
        /**
         * 状态栏处理
         */
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();
        // A transparent selector removes the pressed highlight from grid items.
        binding.gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        binding.firstTextView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        // Rapid repeat taps are still tracked for analytics but do not finish the
                        // activity.
                        if (ClickThrottle.isFastClick(v)) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);

                    }
                }
        );
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Example: isEpisodes=true with isRechargeRouting=false posts the event, with episodeNo
        // defaulting to 0; recharge routing posts nothing.
        if (!isRechargeRouting && isEpisodes) {
            int episodeNo = intent.getIntExtra("episodeNo", 0);
            EventBus.getDefault().post(new EpisodeSelectEvent(true, episodeNo, 1));
        }
    }

    /**
     * 加载会员权益
     */
    public final void loadMemberBenefits() {
        String memberBenefit = MmkvStore.getString("memberBenefit", "");
        MemberBenefitsBean memberBenefitsBean = JsonUtils.parseObject(memberBenefit, MemberBenefitsBean.class);
        // A missing object or an empty memberCustom list leaves the grid with no adapter.
        if (memberBenefitsBean == null || memberBenefitsBean.memberCustom.isEmpty()) {
            return;
        }
        memberAdapter = new ChargePopAdapter(BaseApplication.context, memberBenefitsBean.memberCustom, 0);
        binding.gridView.setAdapter(memberAdapter);
    }

}
