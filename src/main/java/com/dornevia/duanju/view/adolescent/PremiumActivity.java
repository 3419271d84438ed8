/*
 * Shows a three-column grid of restricted-mode content loaded through PremiumVM, and opens
 * TeenagerPlayActivity when an item is tapped. It also enforces a daily usage budget in
 * milliseconds, stored under "mCountDownTime". The budget is reset when the cached day is not
 * today and counted down by a TeenagerCountdownTimeViewModel shared through GlobalScope. A
 * TeenagerDialog appears when that countdown finishes, when the config reports isTimeIng, or when
 * usage has expired. initData's observers use countdownViewModel, adapter and dialog, which
 * initView creates, so initView has to run first. When the server config turns the switch off
 * while the local flag is still on, the remaining time is saved and the app goes back to
 * MainActivity.
 */
package com.dornevia.duanju.view.adolescent;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import listener.PageStatusListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.common.MmkvStore;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.BaseApplication;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityPremiumBinding;
import com.dornevia.duanju.http.api.PremiumApi;
import com.dornevia.duanju.http.bean.TeenagerConfigBean;
import com.dornevia.duanju.utils.ConfigCache;
import com.dornevia.duanju.utils.DateTimeUtils;
import com.dornevia.duanju.utils.TimerState;
import com.dornevia.duanju.utils.UsageLimitConfig;
import com.dornevia.duanju.view.MainActivity;
import com.dornevia.duanju.view.adolescent.adapter.PremiumAdapter;
import com.dornevia.duanju.view.adolescent.viewmodel.GlobalScope;
import com.dornevia.duanju.view.adolescent.viewmodel.PremiumVM;
import com.dornevia.duanju.view.adolescent.viewmodel.TeenagerCountdownTimeViewModel;

import java.util.List;

import dialog.TeenagerDialog;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.common.JsonUtils;

public class PremiumActivity extends BaseVMActivity<ActivityPremiumBinding, PremiumVM> implements OnRefreshLoadMoreListener , PageStatusListener {
    /**
     * Starts at 0, so the first back press always falls outside the 2000 ms window.
     */
    public long lastBackPressTime;

    public PremiumAdapter adapter;
    /**
     * Obtained from GlobalScope's ViewModelStore, so TeenagerPlayActivity, which fetches it the
     * same way, gets this same instance; onDestroy here clears that store.
     */
    public TeenagerCountdownTimeViewModel countdownViewModel;
    public TeenagerDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_premium;
    }

    @Override
    public void initData() {

        // A finished state shows the dialog only if it is not already up; ticking states are only
        // logged with their remaining milliseconds.
        countdownViewModel.getCountdownState().observe(this, state -> {
            if (state instanceof TimerState.FinishedState && !dialog.isShowing()) {
                dialog.show();
            } else if (state instanceof TimerState.TickingState) {
                Log.i("teenagerCountdown","倒计时："+((TimerState.TickingState) state).getRemainingMillis());
            }
        });
        viewModel.dataLoaded.observe(this, this::onDataRefreshed);
        viewModel.refreshList.observe(this, this::onRefreshFinished);
        viewModel.loadMoreList.observe(this, this::onLoadMoreFinished);

        // The "no more" footer is added only when the list already has items; an empty result is
        // left to the empty view. The flag is passed to the refresh layout either way.
        viewModel.noMoreData.observe(this, isEmpty -> {
            if (!adapter.getData().isEmpty()) {
                View emptyView = LayoutInflater.from(BaseApplication.context).inflate(R.layout.footerNoMore, null);
                adapter.addFooterView(emptyView);
            }
            binding.refreshLayout.setNoMoreData(isEmpty);
        });

        viewModel.teenagerConfig.observe(this, new Observer<TeenagerConfigBean>() {
            @Override
            public void onChanged(TeenagerConfigBean bean) {

                // A config reporting isTimeIng shows the dialog and returns, so the switch-off
                // handling below is skipped for that emission.
                if (bean.isTimeIng() && !dialog.isShowing()) {
                    dialog.show();
                    return;
                }
                // Switch 0 from the server while the local "teenagerSwitch" is still true means
                // the mode was turned off. The leftover budget is saved, the local flag is
                // cleared, and MainActivity replaces this screen. If the local flag is already
                // false, nothing happens.
                if (bean.getTeenagerSwitch() == 0) {
                    if (MmkvStore.getBool("teenagerSwitch", false)) {
                        long currentTime = System.currentTimeMillis();
                        long lastTime = MmkvStore.getLong("usedTime", -1);
                        // Example: a 40-minute limit with usedTime 10 minutes ago gives 2,400,000
                        // - 600,000 = 1,800,000 ms. A usedTime from an earlier day (or none, -1)
                        // keeps today's value, so the new-day reset is not overwritten.
                        if (DateTimeUtils.isSameDay(lastTime)) {
                            long leftTime = ((UsageLimitConfig.getUseTime() * 60 * 1000L) - (currentTime - lastTime));
                            MmkvStore.putLong("mCountDownTime", leftTime);
                        }
                        MmkvStore.putBool("teenagerSwitch", false);
                        startActivity(new Intent(PremiumActivity.this, MainActivity.class));
                        finish();
                    }
                }
            }
        });
        // First load uses true, the same first-page argument onRefresh passes.
        viewModel.loadData(true);

    }
    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground re-fetches the config, whose observer may show the dialog
        // or leave this screen, and then re-checks the local budget.
        viewModel.requestTeenagerConfig();
        checkAndShowDialog();
    }
    @Override
    public void initView() {
        // Resets the budget to the full limit on a new day, for example a 40-minute limit gives 40
        // * 60 * 1000 = 2,400,000 ms. This happens before any check reads "mCountDownTime".
        if (!DateTimeUtils.isCacheDayToday()) {
            MmkvStore.putLong("mCountDownTime", UsageLimitConfig.getUseTime() * 60 * 1000L);
        }
        countdownViewModel = new ViewModelProvider(GlobalScope.getInstance()).get(TeenagerCountdownTimeViewModel.class);
        // The adapter is backed by viewModel.dataList, the same list onDataRefreshed later passes
        // to setList.
        adapter = new PremiumAdapter(viewModel.dataList);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(adapter);
        dialog = new TeenagerDialog(this, true);

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
       // Both refresh and load-more gestures are disabled, so the grid's data comes from the
       // loadData(true) call in initData.
       binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        binding.linearLayout.setOnClickListener(view -> {
            startActivity(new Intent(PremiumActivity.this,TeenagerStatusActivity.class));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // A tap passes the whole current list as JSON under "list" and the tapped item's id under
        // "videoId". TeenagerPlayActivity parses the list and selects the page with that id.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PremiumActivity.this,TeenagerPlayActivity.class);
                intent.putExtra("list",JsonUtils.toJson(getPremiumAdapter(PremiumActivity.this).getData()));
                intent.putExtra("videoId",getPremiumAdapter(PremiumActivity.this).getData().get(position).getId());
                startActivity(intent);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every ViewModel in GlobalScope, including the shared countdown, so the next
        // ViewModelProvider lookup there creates a new timer.
        GlobalScope.getInstance().getViewModelStore().clear();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            // Two back presses within 2000 ms are needed. The first only shows a toast; the second
            // calls ActivityUtils.finishAllActivities() and consumes the event.
            if (currentTime - lastBackPressTime > 2000) {
                lastBackPressTime = currentTime;
                showToast(getResources().getString(R.string.pressAgainToExit));
                return false;
            } else {
                ActivityUtils.finishAllActivities();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // 检查并显示时间超限弹窗
    public final void checkAndShowDialog() {
        // The dialog shows when the config reports isTimeIng, or when usage has expired and the
        // dialog is not yet up. Otherwise the stored budget is checked; with an expired budget and
        // the dialog already showing, control falls through to checkCountdown.
        if (!ConfigCache.getTeenagerConfig().isTimeIng() && (!DateTimeUtils.isUsageExpired() || dialog.isShowing())) {
            checkCountdown();
        } else {
            dialog.show();
        }
    }

    // 检查倒计时
    public final void checkCountdown() {

        // A missing key defaults to the full limit. A stored value of 0 or below shows the dialog,
        // and a positive value starts the shared countdown only while the local "teenagerSwitch"
        // is true.
        long guardianTime = MmkvStore.getLong("mCountDownTime", UsageLimitConfig.getUseTime() *60 * 1000L);
        if (guardianTime <= 0) {
            if(!dialog.isShowing()){
                dialog.show();
            }
        } else {
            boolean is = MmkvStore.getBool("teenagerSwitch", false);
            if(is){
                countdownViewModel.startCountdown(guardianTime);
            }

        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        viewModel.loadData(true); // 刷新
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadData(false); // 加载更多
    }


    /**
     * Ends both the refresh and the load-more indicators. It installs the empty view when the
     * adapter holds no items, then hands viewModel.dataList to the adapter.
     */
    public final void onDataRefreshed(Boolean isFirstPage) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();

        if (adapter.getData().isEmpty()) {
            showEmptyView();
        }
        adapter.setList(viewModel.dataList);
    }

    public final void onRefreshFinished(List<PremiumApi.DataDTO.RecordsDTO> data) {
        binding.refreshLayout.finishRefresh();
    }

    public final void onLoadMoreFinished(List<PremiumApi.DataDTO.RecordsDTO> data) {
        binding.refreshLayout.finishLoadMore();
    }

    /**
     * 展示空布局
     */
    public final void showEmptyView() {
        // Uses the base module's empty layout with a fixed tip text.
        View emptyView = LayoutInflater.from(this).inflate(com.dornevia.base.R.layout.layoutStatusEmpty, null);
        TextView tipTxt = emptyView.findViewById(R.id.emptyTip);
        tipTxt.setText("暂无数据");
        adapter.setEmptyView(emptyView);
    }


    /**
     * These static accessors expose the fields to the anonymous listeners; getPremiumAdapter is
     * what the item click uses to read the list.
     */
    public static PremiumAdapter getPremiumAdapter(PremiumActivity premiumActivity) {
        return premiumActivity.adapter;
    }

    public static TeenagerDialog getDialog(PremiumActivity premiumActivity) {
        return premiumActivity.dialog;
    }
    public static ViewDataBinding getDataBinding(PremiumActivity premiumActivity) {
        return premiumActivity.binding;
    }
}
