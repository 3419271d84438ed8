/*
 * Binds one task row for the welfare task list: the button background and text colour follow the
 * task's completion state, and the task bean, the action button and an is-last-row flag go to the
 * layout. The action button is registered as a child click view, so a parent
 * OnItemChildClickListener receives its taps. For a NEW_NOTICE task, when notifications are
 * already enabled, the bean's button name is overwritten in place before the bean is handed to the
 * layout.
 */
package com.dornevia.duanju.view.fragment.adapter;

import app.reward.TaskType;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.NotificationUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ItemWelfaresCommonChildBinding;
import com.dornevia.duanju.http.api.WelfareTaskListApi;

import java.util.List;

/**
 * desc   : 福利页-普通任务子适配器
 */
public class WelfaresChildCommonAdapter extends BaseQuickAdapter<WelfareTaskListApi.Bean.TaskListBean, BaseViewHolder> {

    public WelfaresChildCommonAdapter(int layoutResId, @Nullable List<WelfareTaskListApi.Bean.TaskListBean> data) {
        super(layoutResId, data);
        // Without this registration, taps on tv_task_action would never reach the parent's
        // OnItemChildClickListener.
        addChildClickViewIds(R.id.tv_task_action);
    }

    @Override
    public void convert(BaseViewHolder holder, WelfareTaskListApi.Bean.TaskListBean item) {
        final BaseDataBindingHolder<ItemWelfaresCommonChildBinding> dataHolder = new BaseDataBindingHolder<>(holder.itemView);
        if (dataHolder.getDataBinding() != null) {
            // 获取任务类型
            final TaskType taskType = TaskType.fromCode(item.getTaskType());
            final Drawable drawable;
            // Both branches choose the same done or active background and colour; only the
            // NEW_NOTICE branch with notifications enabled also overwrites the button label.
            if (taskType == TaskType.NEW_NOTICE && NotificationUtils.areNotificationsEnabled()) {
                item.setBtnName("立即领取");
                drawable = ContextCompat.getDrawable(getContext(), item.isComplete() ? R.drawable.bg_task_action_done : R.drawable.bg_task_action);
                holder.setTextColor(R.id.tv_task_action, ContextCompat.getColor(getContext(), item.isComplete() ? R.color.task_action_done : R.color.task_action));
            } else {
                drawable = ContextCompat.getDrawable(getContext(), item.isComplete() ? R.drawable.bg_task_action_done : R.drawable.bg_task_action);
                holder.setTextColor(R.id.tv_task_action, ContextCompat.getColor(getContext(), item.isComplete() ? R.color.task_action_done : R.color.task_action));
            }

            dataHolder.getDataBinding().setBean(item);
            // true only for the row at the final index; for example, in a list of 4 only position
            // 3 is the last row.
            dataHolder.getDataBinding().setIsLast(holder.getBindingAdapterPosition() == getData().size() - 1);
            dataHolder.getDataBinding().tvAction.setBackground(drawable);
            dataHolder.getDataBinding().executePendingBindings();
        }
    }
}
