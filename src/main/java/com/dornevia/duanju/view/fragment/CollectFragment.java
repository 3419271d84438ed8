/*
 * Shows the user's followed dramas in a three-column grid whose adapter and data live in
 * CollectVM, with pull-to-refresh, load-more, multi-select deletion in an edit mode, and exposure
 * reporting. initView attaches LiveData observers that drive the refresh footer, the edit button's
 * visibility, the select-all box and the post-delete exit from edit mode. onResume reports the
 * page view and force-loads the first page. After a successful refresh, or 500 ms after a pull,
 * ScrollExposureTracker is reset and calls back onItemExposed for the items it finds exposed. The
 * isSuppressed flag separates select-all changes made by code from user taps.
 */
package com.dornevia.duanju.view.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.BaseApplication;
import com.dornevia.base.custom.StatusLayout;
import com.dornevia.base.mvvm.base.BaseVMFragment;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.FragmentCollectBinding;
import com.dornevia.duanju.http.api.BingWatchListApi;
import com.dornevia.duanju.sensors.EventTracker;
import com.dornevia.duanju.sensors.EpisodeSensorTracker;
import com.dornevia.duanju.sensors.ScrollExposureTracker;
import com.dornevia.duanju.sensors.SensorSingle;
import com.dornevia.duanju.sensors.ThrottleHelper;
import com.dornevia.duanju.sensors.bean.EntryOrigin;
import com.dornevia.duanju.sensors.bean.MainTab;
import com.dornevia.duanju.sensors.bean.PageViewType;
import com.dornevia.duanju.sensors.bean.PlaySource;
import com.dornevia.duanju.sensors.bean.PlaySourceInfo;
import com.dornevia.duanju.view.MainActivity;
import com.dornevia.duanju.view.custom.GridSpacingItemDecoration;
import com.dornevia.duanju.view.fragment.viewmodel.CollectVM;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.model.SelectionHolder;

import com.dornevia.duanju.utils.ViewUtils;

import ui.toast.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

import com.dornevia.duanju.utils.DensityUtils;

/**
 * 追剧列表页面，网格布局 + 滚动曝光上报
 */
public class CollectFragment extends BaseVMFragment<FragmentCollectBinding, CollectVM>
    implements ScrollExposureTracker.OnItemExposedListener {
    //是否处于编辑模式
    public boolean isEditMode=false;
    /**
     * Created in initData with this fragment as the listener; until then it is null, which both
     * re-check methods guard against.
     */
    public ScrollExposureTracker exposureTracker;
    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_collect;
    }

    @Override
    public void initData() {
        EpisodeSensorTracker.logPlayerDebug("=======initData=======");
        exposureTracker= new ScrollExposureTracker(binding.recyclerView, this);
       // 状态布局初始化
        viewModel.initStatusLayout(binding.errorContainer, new StatusLayout.StatusListener() {
            @Override public void onRetry() {
                viewModel.loadFirstPage(true); // 重试：强制刷新
            }
            @Override public void onEmptyClick() {
                // 切换到首页
                if (requireActivity() instanceof MainActivity) {
                    MainActivity main = (MainActivity) requireActivity();
                    // Only when hosted by MainActivity; in any other host the click just records
                    // the tracking event.
                    main.selectHomeTab();
                }
                EventTracker.trackClick("首页-追剧：去剧场","去剧场", "追剧", null,null,null);
            }
        });
        viewModel.setStatusType(1); // 首次进入时的状态
        ViewUtils.setupRefresh(binding.refreshLayout);
    }


    @Override
    public void initView() {
        // 默认隐藏右上角编辑按钮
        binding.customerTitle.getRightText().setVisibility(View.GONE);

        // The span count 3 matches the GridLayoutManager below, so spacing is computed per column
        // of that grid; the 6 dp and 8 dp gaps are converted to pixels first.
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, DensityUtils.dpToPx(6), DensityUtils.dpToPx(8), false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        //关闭item动画：删除/刷新不闪烁，滚动更稳，性能略好。
        binding.recyclerView.setItemAnimator(null);
        // The adapter belongs to the view model; the fragment only attaches it, and onItemExposed
        // reads the same view model's allRecords by position.
        binding.recyclerView.setAdapter(viewModel.gridAdapter);
        binding.customerTitle.getRightText().setTypeface(null, Typeface.NORMAL);
        //编辑的监听
        binding.customerTitle.getRightText().setOnClickListener(v-> {
            toggleEditMode();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
   
   
        //刷新结果
        viewModel.refreshEvent.observe(this, this::onRefreshFinished);        
        // 加载更多状态
        viewModel.hasMoreEvent.observe(this, this::onLoadStateChanged);
        
        //右上角是否显示编辑按钮
        viewModel.emptyEvent.observe(this, this::updateRightTextVisibility);  
             // 删除完成
        viewModel.deleteDoneEvent.observe(this, new Observer<Void>() {
        @Override
        public void onChanged(Void unused) {
           // Flips edit mode back, which also clears leftover selection and resets the select-all
           // box before the toast.
           toggleEditMode();
            // 显示成功提示（Toast）
                ToastUtils2.showCenterToast(getActivity(), "删除成功");
            }
        });
          viewModel.allSelectedEvent.observe(this, new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean allSelected) {
            // Raising the flag around setChecked makes the listener only relabel and track,
            // instead of pushing the value back through setAllSelected and re-triggering this
            // event.
            isSuppressed = true;
            binding.checkBox.setChecked(allSelected);
            isSuppressed = false;
            }
        });
        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onPullRefresh(refreshLayout));

        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // The label is updated before the suppression check, so code-driven and user-driven
            // changes both keep the text in step.
            binding.checkBox.setText(BaseApplication.context.getString(isChecked ? R.string.cancel_select_all : R.string.select_all));        
            if (isSuppressed) {
                SensorsDataAutoTrackHelper.trackViewOnClick(button);
                return;
            }
        // 这是用户手动点击引起的
            viewModel.setAllSelected(isChecked);
            SensorsDataAutoTrackHelper.trackViewOnClick(button);
            }
            });
    }

    // 刷新后重新检查曝光
    public final void reloadList() {
        if (exposureTracker !=null) {
            exposureTracker.resetAndCheck(this);
        }
    }
    
/**
 * 刷新处理
 */
public final void onRefreshFinished(Boolean success) {
    //退出刷新
    binding.refreshLayout.finishRefresh();
       EpisodeSensorTracker.logPlayerDebug("===结束刷新:"+success);
      //判断刷新结果
         if (success) {
                // Only a successful refresh re-checks exposure; the 500 ms delay lets the new rows
                // reach the RecyclerView before visibility is measured.
                binding.recyclerView.postDelayed(() ->{
                   reloadList();
                },500);
            }    
}

    //加载更多数据
    public final void onLoadStateChanged(Boolean hasMore) {
        binding.refreshLayout.finishLoadMore();
        // hasMore true re-enables loading and clears a no-more state left by an earlier false;
        // false shows the no-more footer, which then follows the last item instead of sticking to
        // the bottom.
        if (hasMore) {
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setNoMoreData(false);
        } else {
            binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }    
    }
    
    /**
     * 根据是否有数据决定右文显示
     */
    public final void updateRightTextVisibility(Boolean  hasData) {
        binding.customerTitle.getRightText().setVisibility(hasData  ? View.VISIBLE : View.GONE);
    }    
    
   //下拉刷新
    public final void onPullRefresh(@NonNull RefreshLayout refreshLayout) {
        EpisodeSensorTracker.logPlayerDebug("下拉刷新?");
        // The exposure re-check is scheduled 500 ms later whether or not the load has finished,
        // unlike onRefreshFinished, which waits for a successful result; a successful pull can
        // therefore reset the tracker twice.
        viewModel.loadFirstPage(true);
        binding.refreshLayout.postDelayed(() -> {
             reloadListAfterPull();
        }, 500);
    }

   // 下拉刷新后重新检查曝光
    public final void reloadListAfterPull() {
        if (exposureTracker !=null) {
            exposureTracker.resetAndCheck(this);
        }
    }  
    
   /**
    * 编辑
    */ 
    public final void toggleEditMode() {
        if (isEditMode) {
            // 退出编辑模式
            isEditMode = false;
            // The button text always shows the action a tap will perform: "编辑" outside edit mode,
            // "取消" inside it.
            binding.customerTitle.getRightText().setText("编辑");
            EventBus.getDefault().post(new SelectionHolder(false));
            binding.contentLayout.setVisibility(View.GONE);

        } else {
            // 进入编辑模式
            isEditMode = true;
            binding.customerTitle.getRightText().setText("取消");
            EventBus.getDefault().post(new SelectionHolder(true));
            binding.contentLayout.setVisibility(View.VISIBLE);
        }
        // The view model's own edit flag is flipped after the EventBus broadcast and the bottom
        // bar change, so both sides stay in the same mode.
        viewModel.toggleEditMode();
        // 有选中记录时清空
        if(!viewModel.getSelectedIds().isEmpty()){
            viewModel.clearSelection();
        }
         // 编辑模式切换后，重置全选框
        binding.checkBox.setChecked(false);
        viewModel.updateSelectionState();
    } 


    // 临时抑制，避免程序设置全选框时当作用户点击处理
    public  boolean isSuppressed=false;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
     // 上报“追剧页浏览”页面事件
        SensorSingle.getInstance().trackPageView(MainTab.HomeTab,
                PageViewType.HomePageView,null,
                "追剧", 1, null, null, null);
        // Runs on every resume, so coming back to this tab or page always reloads the list with a
        // forced refresh.
        viewModel.loadFirstPage(true);
    }

     // ScrollExposureTracker.OnItemExposedListener 回调：
     // 只负责“抛曝光事件”
    @Override
    public void onItemExposed(Integer position) {
     // 防止ViewModel为空或者数据为空
    if (viewModel == null || viewModel.allRecords == null || viewModel.allRecords.isEmpty()) {
        // Returns early when the list is empty, so exposure callbacks that arrive before data
        // loads, or after it clears, report nothing.
        return;
        }
        // The callback position is used directly as an index into allRecords, so adapter order
        // must match allRecords order.
        BingWatchListApi.Bean.RecordsBean item = ((CollectVM) viewModel).allRecords.get(position);
        if (item == null) {
            return;
        }
      //防抖
      if (ThrottleHelper.isWithinInterval("首页-推荐-间隔",200)) return;  
   
        // 上报视频曝光
        EpisodeSensorTracker.trackEpisodeShow(
            new PlaySourceInfo(EntryOrigin.Home, item.getVideoParam(), PlaySource.HomeCollect,null),  
            item.getId(),
            item.getName(),
            item.free
        );
    }
}
