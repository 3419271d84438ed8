/*
 * Backs a paged grid of followed series. Pages from CollectModel fill displayedRecords and
 * allRecords. An edit mode makes taps toggle IDs in selectedIds instead of starting playback, and
 * the selected IDs are batch-unfollowed after a confirmation dialog. Results reach the view
 * through SingleLiveEvent fields (refresh finished, more pages, empty state, all-selected, delete
 * done) and through Observable fields for the delete button. gridAdapter is given displayedRecords
 * at construction, and each change to that list is followed by a notify call. loadFirstPage resets
 * paging and selection, loadMoreCommand appends the next page, and a successful delete reloads
 * from page 1.
 */
package com.dornevia.duanju.view.fragment.viewmodel;

import command.Action;
import command.BindingCommand;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.base.mvvm.base.event.SingleLiveEvent;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.BathUnBingWatchApi;
import com.dornevia.duanju.http.api.BingWatchListApi;
import com.dornevia.duanju.sensors.bean.EntryOrigin;
import com.dornevia.duanju.sensors.bean.PlaySource;
import com.dornevia.duanju.sensors.bean.PlaySourceInfo;
import com.dornevia.duanju.view.custom.PlaybackHistoryDeleteDialog;
import com.dornevia.duanju.view.fragment.adapter.BingWatchGridAdapter;
import com.dornevia.duanju.view.fragment.mode.CollectModel;
import com.dornevia.duanju.view.play.PlayActivity;

import app.model.SeriesListHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CollectVM extends BaseViewModel<CollectModel> {
    // 数据字段
    public ObservableBoolean hasSelection = new ObservableBoolean(false);
    /**
     * IDs are stored as Long, so every lookup or removal must pass a Long object rather than an
     * int.
     */
    public ArrayList<Long> selectedIds = new ArrayList<>();            // 选中的ID数组
    /**
     * Mirrors every loaded page. It is the base for the more-pages test, the all-selected count
     * and select-all.
     */
    public List<BingWatchListApi.Bean.RecordsBean> allRecords = new ArrayList<>();       // 所有记录
    public boolean editMode = false;                                     // 编辑模式状态
    public List<BingWatchListApi.Bean.RecordsBean> displayedRecords = new ArrayList<>(); // 显示的记录
    /**
     * Field initializers run in textual order, so displayedRecords already exists here. editMode
     * is passed by value, so the adapter receives false and later changes to the field do not
     * travel through this argument.
     */
    public BingWatchGridAdapter gridAdapter = new BingWatchGridAdapter(this, displayedRecords,editMode); // 网格适配器
    /**
     * Starts at 1 and counts the pages already loaded; load-more asks for page+1.
     */
    public int page = 1;                                  // 当前页码
    public  int pageSize = 18;                                // 每页数量

    // LiveData event for refresh completion
    public SingleLiveEvent<Boolean> refreshEvent = new SingleLiveEvent<>();
    /**
     * Carries no value; observers only react to the fact that a batch delete finished.
     */
    public SingleLiveEvent<Void> deleteDoneEvent = new SingleLiveEvent<>();

    // LiveData for hasMoreRecords state
    public SingleLiveEvent<Boolean> hasMoreEvent = new SingleLiveEvent<>();
    // LiveData for empty state
    public SingleLiveEvent<Boolean> emptyEvent = new SingleLiveEvent<>();
    /**
     * Set to GONE when the first page is empty and to VISIBLE when it has records.
     */
    public ObservableInt emptyVisibility = new ObservableInt(View.GONE);

    // 删除按钮相关
    public ObservableField<String> deleteText = new ObservableField<>("删除");
    // 用于通知是否全选
    public SingleLiveEvent<Boolean> allSelectedEvent = new SingleLiveEvent<>();

    /**
     * Switched between the disabled and enabled drawables by updateDeleteButton, depending on
     * whether any ID is selected.
     */
    public ObservableInt deleteIcon = new ObservableInt(R.drawable.ic_delete_disabled);

    public CollectVM(@NonNull Application application) {
        super(application);
        // Pull-to-refresh goes through onRefresh, which reloads page 1 with the refresh flag set.
        refreshCommand = new BindingCommand(this::onRefresh);
        loadMoreCommand = new BindingCommand(new Action() {
            @Override
            public void call() {
                // Requests the next page without changing page first; page advances only in
                // onSuccess.
                model.getBingWatchList(page+1,pageSize,new Callback<BingWatchListApi.Bean>() {
                    @Override
                    public void onSuccess(BingWatchListApi.Bean bean) {
                        // The page counter moves forward on any success, even when the body is
                        // null and nothing is appended.
                        page++;
                        if (bean == null) return;
                        List<BingWatchListApi.Bean.RecordsBean> recordsBeans = bean.getRecords();
                        // Example: 18 records already loaded, 18 arrive, total 40, so 36 < 40 and
                        // more pages remain; a next page of 4 makes 40 >= 40 and ends paging.
                        if (recordsBeans.size() + allRecords.size() >= bean.getTotal()) {
                            hasMoreEvent.setValue(false);
                        } else {
                            hasMoreEvent.setValue(true);
                        }

                        // Both lists receive the same batch so displayed and full counts stay
                        // equal.
                        displayedRecords.addAll(recordsBeans);
                        allRecords.addAll(recordsBeans);
                        gridAdapter.notifyDataSetChanged(); // 通知适配器更新数据
                    }


                    @Override
                    public void onFailure(int code, String msg) {
                        Callback.super.onFailure(code, msg);
                        // After a failure, more pages are still reported, so the view can offer
                        // the load-more action again.
                        hasMoreEvent.setValue(true);
                        ToastUtils.showShort(msg);
                    }
                });
            }
        });

        // 删除按钮命令
        batchDeleteCommand = new BindingCommand(new Action() {
            @Override
            public void call() {
                // 执行批量删除操作
                BathUnBingWatchApi bathUnBingWatchApi = new BathUnBingWatchApi();
                // The request carries the current selection, which is cleared only after the
                // server call succeeds.
                bathUnBingWatchApi.setVideoIds(selectedIds);
                model.batchUnbindWatch(bathUnBingWatchApi, new Callback<BathUnBingWatchApi.Bean>() {
                    @Override
                    public void onSuccess(BathUnBingWatchApi.Bean bean) {
                        try {
                            // The deleted IDs are posted before the list is cleared. Selection,
                            // mode and the delete button are then reset, and the list reloads from
                            // page 1 with isRefresh false.
                            EventBus.getDefault().post(new SeriesListHolder("","0",selectedIds));
                            selectedIds.clear();
                            editMode = false;
                            toggleEditMode();
                            deleteDoneEvent.setValue(null);
                            updateSelectionState();
                            loadFirstPage(false);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                });
            }
        });

        deleteClickCommand = new BindingCommand(new Action() {
            @Override
            public void call() {
                // With nothing selected, the dialog is never shown.
                if (selectedIds.size() == 0){
                    return;
                }
                PlaybackHistoryDeleteDialog dialog = new PlaybackHistoryDeleteDialog(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
                dialog.setListener(new PlaybackHistoryDeleteDialog.DeleteListener() {
                    @Override
                    public void onConfirm() {
                        // The actual delete runs only when the user confirms in the dialog.
                        batchDeleteCommand.execute();
                    }
                });
                dialog.show();
            }
        });

    }

    // 刷新与加载更多命令
    public BindingCommand refreshCommand;
    /**
     * These command fields have no initializer, so they keep the values assigned in the
     * constructor.
     */
    public BindingCommand loadMoreCommand;
    // 删除按钮命令
    public BindingCommand batchDeleteCommand;
    public BindingCommand deleteClickCommand;

    /**
     * 切换编辑模式
     */
    public void toggleEditMode() {
        // Flips the flag. A full notify follows because each visible cell must redraw for the new
        // mode.
        if (editMode == false) {
            editMode = true;
        } else {
            editMode = false;
        }
        
        // 强制通知适配器更新以应用模式更改
        if (gridAdapter != null) {
            gridAdapter.notifyDataSetChanged(); // 强制刷新所有项目
        }

    }

    public List<Long> getSelectedIds() {
        return selectedIds;
    }

    /**
     * 处理点击事件
     *
     * @param position 点击的条目位置
     */
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The source info is built for every tap; contentPos is 1-based, so position 0 records as
        // 1.
        PlaySourceInfo soureInfo = new PlaySourceInfo(EntryOrigin.Home,displayedRecords.get(position).getVideoParam(), PlaySource.HomeCollect,null);
        if (soureInfo.channelInfo != null) {
            soureInfo.channelInfo.contentPos = position + 1;
        }
        if (!editMode){
            PlayActivity.startPlaybackFromStart(displayedRecords.get(position).getId(),displayedRecords.get(position).getVideoParam(),soureInfo);
        }else {
            // 检查该项目是否已被选中
            Long id = Long.valueOf(gridAdapter.getData().get(position).getId());
            // Tapping the same cell twice adds and then removes its ID, so a selection always
            // toggles.
            boolean alreadySelected = getSelectedIds().contains(id);
            // 切换选中状态
            if (alreadySelected) {
                // Passing a Long object resolves to List.remove(Object), which deletes the ID
                // rather than an entry at that index.
                getSelectedIds().remove(id);
            } else {
                getSelectedIds().add(id);
            }
            // 更新选中状态并反馈结果
            updateSelectionState();
            // 只更新当前点击的项目
            gridAdapter.notifyItemChanged(position);
        }
    }

    /**
     * 加载第一页收藏内容
     */
      public void loadFirstPage(boolean isRefresh) {
        // Paging restarts from 1 for both refresh and reload-after-delete.
        page = 1;
        model.getBingWatchList(page,pageSize,new Callback<BingWatchListApi.Bean>() {
            @Override
            public void onSuccess(BingWatchListApi.Bean bean) {
                setStatusType(4);
                // page was set to 1 just before the request, so these checks hold unless a
                // load-more success moved page in between.
                if (page == 1) {
                    refreshEvent.setValue(isRefresh);
                }
                if (bean == null) return;
                List<BingWatchListApi.Bean.RecordsBean> recordsBeans = bean.getRecords();
                if (page == 1) {
                    // A fresh first page drops any earlier selection, since its IDs may no longer
                    // be listed.
                    selectedIds.clear();
                }
                displayedRecords.clear();
                allRecords.clear();
                // allRecords was just cleared, so this reduces to returned >= total; for example,
                // 18 returned with total 25 leaves more pages.
                if (recordsBeans.size() + allRecords.size() >= bean.getTotal()) {
                    hasMoreEvent.setValue(false);
                } else {
                    hasMoreEvent.setValue(true);
                }
                displayedRecords.addAll(recordsBeans);
                gridAdapter.notifyDataSetChanged(); // 通知适配器更新数据
                // An empty first page sets status 3 with empty-state text and button, hides the
                // status view, and posts false on emptyEvent.
                if (recordsBeans.isEmpty()) {
                    setStatusType(3);
                    setEmptyContentText("暂无追剧，去剧场追剧吧~");
                    setEmptyButtonText("去看剧");
                    hideStatus();
                    emptyVisibility.set(View.GONE);
                    emptyEvent.setValue(false); // 设置为空状态
                } else {
                    emptyVisibility.set(View.VISIBLE);
                    emptyEvent.setValue(true); // 不为空状态
                }
                // allRecords is filled only after the paging test, and then holds the same records
                // as displayedRecords.
                allRecords.addAll(recordsBeans);
                gridAdapter.notifyDataSetChanged(); // 通知适配器更新数据
            }

            @Override
            public void onFailure(int code, String msg) {
                Callback.super.onFailure(code, msg);
                setStatusType(2);
                refreshEvent.setValue(false);
            }
        });
    }


    /**
     * 更新选中状态和删除按钮
     */
    public void updateSelectionState() {
        // All-selected means equal counts, so zero selected out of zero records also reports true.
        if (selectedIds.size() != allRecords.size()){
            allSelectedEvent.setValue(false);
        }else {
            allSelectedEvent.setValue(true);
        }
        // 更新删除按钮状态
        updateDeleteButton();
    }
    
    /**
     * 更新删除按钮状态
     */
    public final void updateDeleteButton() {
        if (selectedIds.isEmpty()) {
            deleteIcon.set(R.drawable.ic_delete_disabled);
            deleteText.set("删除");
            hasSelection.set(false);
        } else {
            deleteIcon.set(R.drawable.ic_delete_enabled);
            // Three selected IDs give the label "删除(3)".
            deleteText.set(String.format("%s%s%s", "删除(", selectedIds.size(), ")"));
            hasSelection.set(true);
        }
    }

    
    /**
     * 处理刷新事件
     *
     */
    public final void onRefresh() {
        loadFirstPage(true); // 当第一页加载完成时，设置为true
    }


    @Override
    public void onCreate() {
        // Grid taps are wired here, so onItemClick runs only after onCreate.
        super.onCreate();
        // 设置点击事件
          gridAdapter.setOnItemClickListener((adapter, view, position) -> {
              // 处理点击
              onItemClick(adapter, view, position);
          });
         
    }

    /**
     * 设置全选或取消全选
     * @param select true 表示全选，false 表示取消全选
     */
    public void setAllSelected(boolean select) {
        // On an empty list, nothing changes, not even the delete button.
        if (allRecords == null || allRecords.isEmpty()) {
            return;
        }
        if (select) {
            // 全选 - 将所有记录ID添加到选中列表
            selectedIds.clear();
            for (BingWatchListApi.Bean.RecordsBean record : allRecords) {
                try {
                    // IDs that fail to parse are skipped, so selectedIds can end up shorter than
                    // allRecords.
                    Long id = Long.parseLong(record.getId());
                    // The contains check keeps duplicate IDs out when records repeat an ID.
                    if (!selectedIds.contains(id)) {
                        selectedIds.add(id);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // 取消全选 - 清除所有选中项
            selectedIds.clear();
        }
        
        // 通知适配器刷新所有项目
        gridAdapter.notifyDataSetChanged();
        
        // 更新删除按钮状态
        updateDeleteButton();
    }
    
    /**
     * 清除所有选择
     */
    public void clearSelection() {
        // Only the list is emptied. The adapter and delete button are not refreshed here, so
        // callers must do that.
        selectedIds.clear();
    }
    
    /**
     * 检查编辑模式状态
     * 
     * @return 当前是否处于编辑模式
     */
    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public CollectModel createModel() {
        return new CollectModel();
    }
}
