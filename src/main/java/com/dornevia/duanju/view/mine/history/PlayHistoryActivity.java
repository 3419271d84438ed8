/*
 * Shows the user's play history in three 3-column grids (today, yesterday, earlier), which the
 * view model owns and fills, and lets the user select items and delete them in an edit mode.
 * selectedIds is the single selection shared by all three grids; long presses, the view model's
 * itemIdEvent, the select-all box countText and deletion all change it, and every change ends in
 * updateDeleteButton. The ignoreCheckChange flag separates code-driven changes to countText from
 * user taps, so only a user tap rebuilds the selection through selectAll. Loading, retry and
 * pull-to-refresh all go through loadHistory.
 */
package com.dornevia.duanju.view.mine.history;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.GridLayoutManager;

import app.model.VisibilityHolder;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.BaseApplication;
import com.dornevia.base.custom.StatusLayout;
import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityPlaybackHistoryBinding;
import com.dornevia.duanju.http.NetworkResult;
import com.dornevia.duanju.http.api.DeletePlayBackHistoryApi;
import com.dornevia.duanju.http.api.PlayHistoryApi;
import com.dornevia.duanju.sensors.ScrollExposureTracker;
import com.dornevia.duanju.utils.ResourceUtils;
import com.dornevia.duanju.view.custom.GridSpacingItemDecoration;
import com.dornevia.duanju.view.custom.PlaybackHistoryDeleteDialog;
import com.dornevia.duanju.view.mine.history.adapter.PlayBackHistoryAdapter;
import com.dornevia.duanju.view.mine.history.viewmodel.PlayHistoryVM;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import com.dornevia.duanju.utils.ViewUtils;

public class PlayHistoryActivity extends BaseVMActivity<ActivityPlaybackHistoryBinding, PlayHistoryVM> {
    public ScrollExposureTracker pageTracker;
    /**
     * True only while this class sets countText itself, so the box's listener updates its label
     * but skips selectAll.
     */
    public boolean ignoreCheckChange = false;
    public ArrayList<Long> selectedIds = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.v;
    }

    @Override
    public void initData() {
        // Item taps reported by the view model go through the same selection toggle that long
        // presses use.
        viewModel.itemIdEvent.observe(this, id -> {
            toggleItemSelection(id);
        });

        viewModel.initStatusLayout(binding.refreshLayout, new StatusLayout.StatusListener() {
            @Override
            public void onRetry() {
                loadHistory(true);
            }

            @Override
            public void onEmptyClick() {
                // The empty-state action posts a VisibilityHolder(true) event on the default
                // EventBus and then closes this screen.
                EventBus.getDefault().post(new VisibilityHolder(true));
                finish();
            }
        });
        loadHistory(true);
        viewModel.setStatusType(1);
        viewModel.contentVisibility.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The header action text is cleared, with its icons, while the content is hidden,
                // and restored to its normal label once the content is visible again.
                if (sender instanceof ObservableInt) {
                    ObservableInt observableInt = (ObservableInt) sender;
                    if (observableInt.get() == View.GONE){
                        binding.checkBox.getRightText().setText("");
                        binding.checkBox.getRightText().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }else {
                        binding.checkBox.getRightText().setText(R.string.t);

                    }
                }
            }
        });
    }

    @Override
    public void initView() {

        binding.checkBox.getRightText().setOnClickListener(view -> {
            toggleEditMode();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        ViewUtils.setupRefresh(binding.refreshLayout);
        viewModel.todayAdapter = new PlayBackHistoryAdapter(this, viewModel.todayList);
        // All three grids use the same 3 columns and spacing. Their item animators are removed, so
        // notifyDataSetChanged redraws without change animations.
        binding.tagRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.tagRecycler.addItemDecoration(new GridSpacingItemDecoration(3, ResourceUtils.getDimenPixels(R.dimen.q),
                ResourceUtils.getDimenPixels(R.dimen.e), false));
        binding.tagRecycler.setAdapter(viewModel.todayAdapter);
        binding.tagRecycler.setItemAnimator(null);

        viewModel.yesterdayAdapter = new PlayBackHistoryAdapter(this, viewModel.yesterdayList);
        binding.itemRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.itemRecycler.addItemDecoration(new GridSpacingItemDecoration(3, ResourceUtils.getDimenPixels(R.dimen.q),
                ResourceUtils.getDimenPixels(R.dimen.e), false));
        binding.itemRecycler.setAdapter(viewModel.yesterdayAdapter);
        binding.itemRecycler.setItemAnimator(null);

        viewModel.earlierAdapter = new PlayBackHistoryAdapter(this, viewModel.earlierList);
        binding.historyRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.historyRecycler.addItemDecoration(new GridSpacingItemDecoration(3, ResourceUtils.getDimenPixels(R.dimen.q),
                ResourceUtils.getDimenPixels(R.dimen.e), false));
        binding.historyRecycler.setAdapter(viewModel.earlierAdapter);
        binding.historyRecycler.setItemAnimator(null);

        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Loading more only ends the footer animation after 2000 ms. Every successful load
                // also marks the list as having no more data.
                binding.refreshLayout.finishLoadMore(2000);
            }
        });

        binding.refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                loadHistory(true);
            }
        });

        viewModel.todayAdapter.setOnItemLongClickListener(new com.chad.library.adapter.base.listener.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Edit mode is set to false first, so the toggle that follows always enters edit
                // mode, whatever the mode was before the long press.
                viewModel.setEditing(false);
                toggleEditMode();
                toggleItemSelection(viewModel.todayList.get(position).id);
                viewModel.todayAdapter.notifyDataSetChanged();
                return false;
            }
        });
        viewModel.yesterdayAdapter.setOnItemLongClickListener(new com.chad.library.adapter.base.listener.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                viewModel.setEditing(false);
                toggleEditMode();
                toggleItemSelection(viewModel.yesterdayList.get(position).id);
                viewModel.yesterdayAdapter.notifyDataSetChanged();
                return false;
            }
        });
        viewModel.earlierAdapter.setOnItemLongClickListener(new com.chad.library.adapter.base.listener.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                viewModel.setEditing(false);
                toggleEditMode();
                toggleItemSelection(viewModel.earlierList.get(position).id);
                viewModel.earlierAdapter.notifyDataSetChanged();
                return false;
            }
        });

        binding.countText.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The label switches on every change, including code-driven ones; selectAll runs only
            // when ignoreCheckChange is false.
            binding.countText.setText(BaseApplication.context.getString(isChecked ?
                     R.string.m: R.string.Z));
            if (ignoreCheckChange) {
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                return;
            }
            selectAll(isChecked);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public boolean isItemSelected(Long id) {
        return selectedIds.contains(id);
    }

    /**
     * id is a Long, so remove(Object) is used and the entry is removed by value, not by index.
     */
    public void toggleItemSelection(Long id) {
        if (selectedIds.contains(id)) {
            selectedIds.remove(id);
            // unchecking "select all" here must not clear the remaining selection
            ignoreCheckChange = true;
            binding.countText.setChecked(false);
            ignoreCheckChange = false;
        } else {
            selectedIds.add(id);
            // Once the selection reaches the size of historyList, for example a third item added
            // when historyList holds 3, the box is checked without the guard. Its listener then
            // runs selectAll(true), which rebuilds selectedIds from historyList and refreshes the
            // adapters.
            if (selectedIds.size() == viewModel.historyList.size()) {
                binding.countText.setChecked(true);
            }
        }
        updateDeleteButton();
    }

    /**
     * refresh only decides whether runDelayed is posted 500 ms after a successful load. A failure
     * just stops the refresh animation, and success also puts the footer into its no-more-data
     * state.
     */
    public final void loadHistory(boolean refresh) {
        viewModel.refreshHistory(new NetworkResult(){

            @Override
            public void onFail(String error) {
                super.onFail(error);
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Object data) {
                if (refresh) {
                    binding.refreshLayout.postDelayed(() -> {
                        runDelayed();
                    }, 500);
                }
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }

            public final void runDelayed() {
                ScrollExposureTracker tracker = pageTracker;
            }
        });
    }

    /**
     * Selecting all clears the list first, so it then holds exactly one entry per item in
     * historyList. Both paths end with the button update and an adapter refresh, so the grids
     * redraw their check state.
     */
    public final void selectAll(boolean select) {
        if (select) {
            selectedIds.clear();
            for (PlayHistoryApi.DataBean.DataListBean history : viewModel.historyList) {
                selectedIds.add(history.id);
            }
        } else {
            selectedIds.clear();
        }
        updateDeleteButton();
        viewModel.refreshAdapters();
    }

    /**
     * An empty selection shows the plain delete label with the drawable g background and color W;
     * two selected items show the label followed by "(2)", with drawable f and color c.
     */
    public final void updateDeleteButton() {
        if (selectedIds.isEmpty()) {
            binding.textView.setText("删除");
            binding.textView.setBackgroundResource(R.drawable.g);
            binding.textView.setTextColor(getResources().getColor(R.color.W));
        } else {
            binding.textView.setText("删除(" + selectedIds.size() + ")");
            binding.textView.setBackgroundResource(R.drawable.f);
            binding.textView.setTextColor(getResources().getColor(R.color.c));
        }
    }

    private void toggleEditMode() {
        // Leaving edit mode restores the header label, hides the footer, clears the selection and
        // unchecks the box under the guard, so selectAll is not run. Entering edit mode only swaps
        // the label, removes its icons and shows the footer.
        if (viewModel.isEditing()){
            binding.checkBox.getRightText().setText(R.string.t);
            viewModel.setEditing(false);
            viewModel.footerVisibility.set(View.GONE);
            selectedIds.clear();
            ignoreCheckChange = true;
            binding.countText.setChecked(false);
            ignoreCheckChange = false;
        }else {
            binding.checkBox.getRightText().setText(R.string.l);
            viewModel.setEditing(true);
            binding.checkBox.getRightText().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            viewModel.footerVisibility.set(View.VISIBLE);
        }
        updateDeleteButton();
        viewModel.refreshAdapters();
    }

    public void onclickDelete(View view) {
        // With nothing selected, no dialog opens; otherwise the request runs only after the user
        // confirms in the dialog.
        if (selectedIds.isEmpty()) return;
        PlaybackHistoryDeleteDialog dialog = new PlaybackHistoryDeleteDialog(this);
        dialog.setListener(new PlaybackHistoryDeleteDialog.DeleteListener() {
            @Override
            public void onConfirm() {
                viewModel.deleteHistory(selectedIds, new Callback() {
                    @Override
                    public void onSuccess(Object data) {
                        handleDeleted((DeletePlayBackHistoryApi.Bean) data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        ToastUtils.showShort(message);
                    }

                    private void handleDeleted(DeletePlayBackHistoryApi.Bean data) {
                        selectedIds.clear();
                        // Edit mode is set to true so that the toggle always leaves edit mode; the
                        // list is then reloaded with refresh false, which skips the delayed
                        // tracker step.
                        viewModel.setEditing(true);
                        toggleEditMode();
                        loadHistory(false);
                    }

                }, binding.countText.isChecked());
            }
        });
        dialog.show();
    }

}
