/*
 * Renders the welfare page's sections in three item types. Type 1 is a sign-in card: a grid of
 * sign days and a sign button. Types 2 and 3 share one task-list layout but fill it through
 * different child adapters. Each click is throttled, tracked for analytics and forwarded to the
 * single ActionListener, which may be unset and is checked before each call. signTip and
 * signHighlighted are adapter-wide state read while the sign card binds. setSignHighlighted
 * rebinds position 0, so the code expects the sign card to be the first item.
 */
package com.dornevia.duanju.view.fragment.adapter;

import app.reward.TaskType;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ItemWelfaresTypeCommonBinding;
import com.dornevia.duanju.databinding.ItemWelfaresTypeSignBinding;
import com.dornevia.duanju.http.api.WelfareTaskListApi;
import com.dornevia.duanju.sensors.EventTracker;

import com.dornevia.duanju.utils.ClickThrottle;

import java.util.List;

/**
 * desc   : 福利页-任务类别适配器
 */
public class WelfaresAdapter extends BaseMultiItemQuickAdapter<entity.BenefitItem, BaseViewHolder> {

    /**
     * Tip text for the sign card; it is only read when the card binds.
     */
    public String signTip;

    /**
     * Highlight flag for the sign card; it is changed through setSignHighlighted so that the card
     * is rebound.
     */
    public boolean signHighlighted;

    /**
     * Receiver for sign and task clicks; null until setListener, and every click path checks it
     * first.
     */
    public ActionListener listener;

    public WelfaresAdapter(@Nullable List<entity.BenefitItem> data) {
        super(data);
        // Types 2 and 3 map to the same common layout; convert tells them apart by itemType and by
        // the child adapter it attaches.
        addItemType(1, R.layout.item_welfares_type_sign);
        addItemType(2, R.layout.item_welfares_type_common);
        addItemType(3, R.layout.item_welfares_type_common);
    }

    @Override
    public void convert(BaseViewHolder holder, entity.BenefitItem item) {
        // Sign card path; item.getSignInfo() must be non-null, because every field here is read
        // from it.
        if (item.getItemType() == 1) {
            // The binding is taken from the recycled itemView; it is null when that view has no
            // data-binding layout, so the whole card is skipped in that case.
            final BaseDataBindingHolder<ItemWelfaresTypeSignBinding> dataHolder = new BaseDataBindingHolder<>(holder.itemView);
            if (dataHolder.getDataBinding() != null) {
                dataHolder.getDataBinding().setKeepSignCount(item.getSignInfo().getKeepSignCount());
                dataHolder.getDataBinding().setTodaySign(item.getSignInfo().isTodaySign());
                dataHolder.getDataBinding().executePendingBindings();
                dataHolder.getDataBinding().setSignHighlighted(signHighlighted);
                dataHolder.getDataBinding().setSignTip(signTip);
                // Seven columns, so the sign-day list wraps onto a new row every seven entries.
                dataHolder.getDataBinding().rvSign.setLayoutManager(new GridLayoutManager(getContext(), 7));

                // A fresh child adapter is built on every bind and told today's date so it can
                // mark that day among the sign entries.
                final WelfaresChildSignAdapter signAdapter = new WelfaresChildSignAdapter(R.layout.item_welfares_sign_child, item.getSignInfo().getSignDataList());
                signAdapter.setSelectedDate(item.getSignInfo().getTodayDate());
                dataHolder.getDataBinding().rvSign.setAdapter(signAdapter);
                // The listener is replaced on each bind, so it always captures the item currently
                // shown in this holder.
                dataHolder.getDataBinding().btnSign.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // A click that ClickThrottle.isFastClick rejects for this button with
                            // a 500L window is dropped, but it is still tracked before returning.
                            if (ClickThrottle.isFastClick(dataHolder.getDataBinding().btnSign, 500L)) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }

                            /* 神策统计 START */
                            if (!item.getSignInfo().isTodaySign()) {
                                // The event label depends on today's state: "点击签到" when not yet
                                // signed, "明日签到" when already signed; the listener also receives
                                // that flag to decide what to do.
                                EventTracker.trackClick(
                                        "福利页：签到"
                                        , "点击签到"
                                        , "签到"
                                        , null
                                        , "签到任务"
                                        , null
                                        , null
                                        , "签到"
                                );

                            } else {
                                EventTracker.trackClick(
                                        "福利页：签到"
                                        , "明日签到"
                                        , "签到"
                                        , null
                                        , "签到任务"
                                        , null
                                        , null
                                        , "签到"
                                );
                            }
                            /* 神策统计 END */

                            listener.onSignClick(item.getSignInfo().isTodaySign());
                        }
                        // Tracked on every accepted click, and also when no listener is set.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        } else if (item.getItemType() == 2) {
            // Type 2 path: the common layout is filled by WelfaresChildCommonAdapter, with its
            // rows stacked vertically.
            final BaseDataBindingHolder<ItemWelfaresTypeCommonBinding> dataHolder = new BaseDataBindingHolder<>(holder.itemView);
            if (dataHolder.getDataBinding() != null) {
                // itemType is handed to the layout so the shared layout can tell a type 2 section
                // from a type 3 one.
                dataHolder.getDataBinding().setItemType(item.getItemType());
                dataHolder.getDataBinding().executePendingBindings();

                final WelfaresChildCommonAdapter adapter = new WelfaresChildCommonAdapter(R.layout.item_welfares_common_child, item.getWelfareGroup().getTaskList());
                dataHolder.getDataBinding().rvTask.setLayoutManager(new LinearLayoutManager(getContext()));
                dataHolder.getDataBinding().rvTask.setAdapter(adapter);
                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {

                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only the tv_task_action view is handled; it is the one view
                        // WelfaresChildCommonAdapter registers for child clicks.
                        switch (view.getId()) {
                            case R.id.tv_task_action: {
                                // position indexes the child adapter's task list, not this
                                // adapter's sections.
                                final WelfareTaskListApi.Bean.TaskListBean bean = (WelfareTaskListApi.Bean.TaskListBean) adapter.getData().get(position);
                                // Tasks that report isComplete() are ignored, so a done task's
                                // button does nothing.
                                if (listener != null && !bean.isComplete()) {
                                    // 连点拦截
                                    if (ClickThrottle.isFastClick(view, 1500L)) {
                                        return;
                                    }

                                    final TaskType taskType = TaskType.fromCode(bean.getTaskType());
                                    // The section's task group is passed along so the listener
                                    // knows which group the clicked row came from.
                                    listener.onTaskClick(item.getWelfareGroup().getTaskGroup(), position, bean, taskType);
                                }
                                break;
                            }
                        }
                    }
                });
            }
        } else {
            // Reached for any itemType other than 1 or 2; of the registered types, that is type 3,
            // which uses WelfaresChildDayAdapter.
            final BaseDataBindingHolder<ItemWelfaresTypeCommonBinding> dataHolder = new BaseDataBindingHolder<>(holder.itemView);
            if (dataHolder.getDataBinding() != null) {
                dataHolder.getDataBinding().setItemType(item.getItemType());
                dataHolder.getDataBinding().executePendingBindings();

                final WelfaresChildDayAdapter adapter = new WelfaresChildDayAdapter(R.layout.item_welfares_child_day, item.getWelfareGroup().getTaskList());
                dataHolder.getDataBinding().rvTask.setLayoutManager(new LinearLayoutManager(getContext()));
                dataHolder.getDataBinding().rvTask.setAdapter(adapter);
                // A row click goes through onDayTaskClick, which adds an interval check. A click
                // on the u3 child view below goes straight to the listener without that check.
                adapter.setClickListener((bean, position) ->
                        onDayTaskClick(adapter, item, bean, position));
                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {

                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            // Same gating as type 2: listener set, task not complete, and not
                            // throttled within 1500L.
                            case R.id.u3: {
                                final WelfareTaskListApi.Bean.TaskListBean bean = (WelfareTaskListApi.Bean.TaskListBean) adapter.getData().get(position);
                                if (listener != null && !bean.isComplete()) {
                                    // 连点拦截
                                    if (ClickThrottle.isFastClick(view, 1500L)) {
                                        return;
                                    }

                                    final TaskType taskType = TaskType.fromCode(bean.getTaskType());
                                    listener.onTaskClick(item.getWelfareGroup().getTaskGroup(), position, bean, taskType);
                                }
                                break;
                            }
                        }
                    }
                });
            }
        }
    }


    /**
     * Forwards a day-task row click only when a listener exists, the task is not complete, and the
     * child adapter says the task's current interval is not complete. For example, a task that is
     * incomplete overall but whose current interval is already done produces no callback.
     */
    private void onDayTaskClick(WelfaresChildDayAdapter adapter, entity.BenefitItem item, WelfareTaskListApi.Bean.TaskListBean bean, int position) {
        if(listener != null && !bean.isComplete()) {
            final TaskType taskType = TaskType.fromCode(bean.getTaskType());

            if (!adapter.isCurrentIntervalComplete(bean)) {
                listener.onTaskClick(item.getWelfareGroup().getTaskGroup(), position, bean, taskType);
            }
        }
    }

    /**
     * 打卡高亮
     */
    public void setSignHighlighted(boolean signHighlighted) {
        this.signHighlighted = signHighlighted;
        // Rebinds only the first item, so the new highlight appears only if the sign card sits at
        // position 0.
        notifyItemChanged(0);
    }

    /**
     * 打卡提示
     */
    public void setSignTip(String signTip) {
        // Does not notify the adapter; the new tip shows the next time the sign card binds, for
        // example after setSignHighlighted or a data refresh.
        this.signTip = signTip;
    }

    /**
     * 设置事件监听器
     */
    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks from the welfare page: onSignClick receives whether the user has already signed
     * today, and onTaskClick receives the task group, the row position inside its section, the
     * task bean and its TaskType mapped from the bean's code.
     */
    public interface ActionListener {

        /**
         * 签到点击
         */
        void onSignClick(boolean isSign);

        /**
         * 任务点击
         */
        void onTaskClick(String group, int position, WelfareTaskListApi.Bean.TaskListBean task, TaskType taskType);
    }
}
