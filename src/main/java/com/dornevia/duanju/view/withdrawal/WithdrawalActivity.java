/*
 * Runs the withdrawal screen: a count-up cash balance, a three-column grid of withdrawal amounts
 * taken from the account info, and the withdraw flow. initData attaches the observers and then
 * loads the balance, the account info and the title. Each account update keeps or defaults the
 * selected amount and recomputes the bind state into viewModel.loading. A withdrawEnabled event
 * may show an ad dialog before viewModel.requestWithdraw is called, and the result code goes to
 * handleError. Choosing a channel opens an account-bound dialog, which leads on to an unbind
 * dialog.
 */
package com.dornevia.duanju.view.withdrawal;

import app.withdrawal.dialog.AccountAlreadyBoundDialog;
import app.withdrawal.dialog.ConfirmUnbindingDialog;
import app.withdrawal.dialog.WithdrawalAdDialog;
import app.withdrawal.dialog.WithdrawalSuccessDialog;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dornevia.base.custom.StatusLayout;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityWithdrawalBinding;
import com.dornevia.duanju.http.api.AccountEithdrawalApi;
import com.dornevia.duanju.utils.DensityUtils;
import com.dornevia.duanju.utils.ErrorHandler;
import com.dornevia.duanju.utils.ToastUtils2;
import com.dornevia.duanju.view.withdrawal.adapter.WithdrawalAdapter;
import com.dornevia.duanju.view.withdrawal.viewmodel.WithdrawalVM;
import com.dornevia.ttad.bean.AdConfigBean;

import app.common.ObjectUtils;

import app.ad.AdConfigCache;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class WithdrawalActivity extends BaseVMActivity<ActivityWithdrawalBinding, WithdrawalVM> {

    /**
     * Grid adapter for the Alipay cash configs; its selected id follows selectedCashConfig.
     */
    public WithdrawalAdapter adapter;
    /**
     * 当前选中的提现档位
     */
    public AccountEithdrawalApi.CashConfig selectedCashConfig;

    /**
     * Latest account info from accountUpdateEvent; it stays null until the first update, and the
     * dialogs and the bind check return early while it is null.
     */
    public AccountEithdrawalApi.Bean accountBean;

    private void onCashConfigClick(BaseQuickAdapter adapter, View view, int position) {
        // After setting the selected id the list is resubmitted, and then the bind state and the
        // view model's config are updated to the new choice.
        AccountEithdrawalApi.CashConfig config = (AccountEithdrawalApi.CashConfig) adapter.getItem(position);
        selectedCashConfig = config;
        this.adapter.setSelectedCashId(config.getCashId());
        // A click is only possible once the grid has been filled from accountBean, so the field is
        // set by this point.
        this.adapter.setList(accountBean.getAlipay().getCashConfig());

        refreshBindState();
        viewModel.setCashConfig(selectedCashConfig);

    }

    /*--------------------------------------------布局初始化后生命周期--------------------------------------------*/
    @Override
    public void initData() {

        // The observers are attached before the loads start; the status layout's retry reloads
        // only the account info.
        observeViewModel();

        viewModel.loadBalance();

        viewModel.initStatusLayout(binding.statusLayout, new StatusLayout.StatusListener() {
            @Override
            public void onRetry() {
                viewModel.loadAccountInfo();
            }

            @Override
            public void onEmptyClick() {

            }
        });

        viewModel.setStatusType(1);

        viewModel.loadAccountInfo();

        viewModel.loadWithdrawTitle();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    public final void observeViewModel() {
        viewModel.accountUpdateEvent.observe(this, bean -> {
            accountBean = bean;
            refreshCashConfig();

            // 刷新提现按钮
            adapter.setList(accountBean.getAlipay().getCashConfig());

        });

        // "alipay" maps to dialog type 1 and any other channel name maps to type 2.
        viewModel.selectedChannel.observe(this, name -> showAlipayDialog(TextUtils.equals(name, "alipay") ? 1 : 2));

        // The account info is reloaded after every withdraw result, whatever the code, before the
        // code and failureMessage are handled.
        viewModel.withdrawStatusEvent.observe(this, code -> {
            viewModel.loadAccountInfo();
            handleError(code, viewModel.failureMessage);
        });

        viewModel.withdrawEnabled.observe(this, enable -> {

            // The emitted value is not checked, so every emission starts showAdvertise.
            showAdvertise();


        });

        viewModel.balanceEvent.observe(this, bean -> {
            // A null balance falls back to "0.00", so the animation ends at zero.
            String data = "0.00";
            if (bean != null) {
                data = bean.getCashAmountYuan();
            }
            // The count always starts from 0, so each balance reload replays it from zero.
            animateBalanceText(0, Float.parseFloat(data));

        });
    }

    private void animateBalanceText(float start, float end) {
        try {
            DecimalFormat df = new DecimalFormat("0.00");
            ValueAnimator va = ValueAnimator.ofFloat(start, end);
            va.setDuration(500);
            va.setInterpolator(new DecelerateInterpolator());
            va.addUpdateListener(a -> updateBalanceText(df, a));
            va.start();
        } catch (Exception e) {

        }
    }

    private void updateBalanceText(DecimalFormat df, ValueAnimator a) {
        float value = (float) a.getAnimatedValue();
        binding.tvBalance.setText(
                df.format(value)
        );
    }

    /*--------------------------------------------默认实现--------------------------------------------*/
    @Override
    public void initView() {
        // 100 dp converted to pixels once; onScrollChange compares the scroll offset against this
        // value.
        scrollThreshold = DensityUtils.dpToPx(this, 100);
        viewModel.setActivity(this);
        adapter = new WithdrawalAdapter(new ArrayList<>());

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(adapter);
        // 监听滚动，动态显示/隐藏悬浮视图
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // 获取当前滚动到哪个位置 (距离顶部的距离)
                int offset = v.computeVerticalScrollOffset();

                // 逻辑：如果滚动超过阈值，且视图当前是隐藏状态，则显示
                if (offset > scrollThreshold && !viewModel.animating && binding.floatingView.getVisibility() != View.VISIBLE) {
                    // Shows the view only past the threshold, when it is hidden and no animation
                    // is running. With a 3x density the threshold is 300 px, and the view hides
                    // again only at 150 px or less, so it does not flicker in between.
                    viewModel.showWithAnimation(binding.floatingView, -(binding.floatingView.getHeight() / 2f));

                } else if (offset <= 150) {
                    if (!viewModel.animating && binding.floatingView.getVisibility() == View.VISIBLE) {
                        viewModel.hideWithAnimation(binding.floatingView, -(binding.floatingView.getHeight() / 2f));
                    }
                }
            }
        });

        adapter.setOnItemClickListener((adapter, view, i) -> onCashConfigClick(adapter, view, i));


        binding.titleBar.getRightText().setOnClickListener(v -> {
            //金币明细以及余额按钮
            if (viewModel.getBalanceBean() != null) {
                AccountRecordActivity.start(viewModel.getBalanceBean().getGlodAccount(), viewModel.getBalanceBean().getCashAmountYuan());

            }
        });

    }

    public final void handleError(Integer code, String message) {

        // Codes 1 and 2 count as success and lead to the success dialog and a balance reload;
        // 300006 shows the server message as a toast; 3 and all other codes map to fixed error
        // codes.
        if (code == 3) {
            ErrorHandler.showErrorByCode(ErrorHandler.ErrorCode.CODE7.code);
        } else if (code == 300006) {
            ToastUtils2.showShortToast(message);
        } else if (code == 1 || code == 2) {
            showConfirmDialog();//提现成功的弹窗

            viewModel.loadBalance(); //成功之后更新余额显示
        } else {
            ErrorHandler.showErrorByCode(ErrorHandler.ErrorCode.CODE1.code);
        }
    }

    /**
     * Reached from the account-bound dialog's listener with the same channel type.
     */
    public final void onWithdrawItemSelected(int type) {
        showWithdrawDialog(type);
    }

    /**
     * Pixel form of 100 dp, set in initView.
     */
    public int scrollThreshold;

    public final void refreshBindState() {
        if (selectedCashConfig != null && accountBean != null) {
            // viewModel.loading carries the bind state here: it is true only when an amount is
            // selected, account info exists and binded equals 1, and false in every other case.
            int binded = accountBean.getAlipay().binded;
            if (binded == 1) {

                viewModel.loading.setValue(true);//已经绑定过了

            } else {
                viewModel.loading.setValue(false);
            }
        } else {
            viewModel.loading.setValue(false);
        }
    }

    public final void refreshCashConfig() {
        //刷新选择配置
        try {
            //刷新list
            if (accountBean == null) {
                return;
            } else {
                // Returning on an empty list guarantees that get(0) below has an element.
                if (accountBean.getAlipay().getCashConfig().isEmpty()) {
                    return;
                }
            }
            if (selectedCashConfig != null) {
                for (AccountEithdrawalApi.CashConfig config : accountBean.getAlipay().getCashConfig()) {
                    if (TextUtils.equals(config.getCashId(), selectedCashConfig.getCashId())) {
                        selectedCashConfig = config;
                        break;
                    }
                }
            }

            // On the first load, or when nothing was chosen, the first amount in the list is
            // selected.
            if (selectedCashConfig == null) {
                selectedCashConfig = accountBean.getAlipay().getCashConfig().get(0);
            }

            adapter.setSelectedCashId(selectedCashConfig.getCashId());
            viewModel.setCashConfig(selectedCashConfig);

            refreshBindState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* ================== 支付弹窗相关实现 ================== */

    public final void showWithdrawDialog(int type) {
        if (accountBean == null) {
            return;
        }
        // The type comes from showAlipayDialog's choice, and the dialog shows the account
        // nickname.
        ConfirmUnbindingDialog dialog = new ConfirmUnbindingDialog(this, type, accountBean.getAlipay().getNickname());
        dialog.setListener(new ConfirmUnbindingDialog.UnbindingListener() {
            @Override
            public void onUnbind(int type) {
                // Both callbacks close the account-bound dialog stored in withdrawDialog; only
                // onUnbind also reloads the account info, so the bind state and balance refresh.
                withdrawDialog.dismiss();
                viewModel.loadAccountInfo(); //刷新余额，刷新绑定状态

            }

            @Override
            public void onUnbindComplete() {
                withdrawDialog.dismiss();
            }
        });
        dialog.show();

    }

    public final void showAdvertise() {
        //拉取广告配置
        AdConfigBean.AdvertiseConfigVOListBean config = AdConfigCache.getConfig("withdrawal_advertise");
        if (ObjectUtils.isNotEmpty(config)) {
            WithdrawalAdDialog dialog = new WithdrawalAdDialog(this, true, config);

            dialog.setListener(new WithdrawalAdDialog.AdDismissListener() {
                @Override
                public void onDismissed() {
                    viewModel.requestWithdraw(WithdrawalActivity.this);
                }
            });

            dialog.show();
        } else {
            viewModel.requestWithdraw(this);
        }
    }

    public final void showConfirmDialog() {

        // Shows the selected amount's money value and is reached only through a success code in
        // handleError.
        WithdrawalSuccessDialog dialog = new WithdrawalSuccessDialog(
                this,
                true,
                selectedCashConfig.getMoney(),
                this
        );

        dialog.show();
    }

    public AccountAlreadyBoundDialog withdrawDialog;

    /**
     * 根据提现渠道弹出账号弹窗
     */
    public final void showAlipayDialog(int type) {
        if (accountBean == null) {
            return;
        }
        // Replaces the stored reference; the unbind dialog's callbacks dismiss whichever dialog is
        // held here.
        withdrawDialog = new AccountAlreadyBoundDialog(this, type, accountBean.getAlipay().getNickname());
        withdrawDialog.setListener(() -> WithdrawalActivity.this.onWithdrawItemSelected(type));
        withdrawDialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100
                && resultCode == RESULT_OK && data != null) {
            data.getStringExtra("key");
        }
    }
}
