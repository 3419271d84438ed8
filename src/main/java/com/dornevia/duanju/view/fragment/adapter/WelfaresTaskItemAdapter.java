package com.dornevia.duanju.view.fragment.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.TaskListApi;

import java.util.List;

/**
 * Task rows of one welfare group: name, reward line and the action button (btn_task, a child
 * click the group adapter handles). With showDayTask the reward line is shown.
 */
public class WelfaresTaskItemAdapter extends BaseQuickAdapter<TaskListApi.Bean.TaskListBean, BaseViewHolder> {

    public boolean showDayTask;

    public OnTaskItemClickListener onTaskItemClickListener;

    public WelfaresTaskItemAdapter(@Nullable List<TaskListApi.Bean.TaskListBean> data) {
        super(R.layout.item_welfares_task, data);
        addChildClickViewIds(R.id.btn_task);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TaskListApi.Bean.TaskListBean task) {
        holder.setText(R.id.tv_task_title, task.getTaskNameC());
        holder.setText(R.id.tv_task_desc, task.getTaskNameSub());
        holder.setGone(R.id.tv_task_desc, !showDayTask);
        // Done status 2 shows the done text; any other status shows the action text.
        holder.setText(R.id.btn_task, task.getDoneStatus() == 2 ? task.getBtnDoneName() : task.getBtnName());
    }

    public void setShowDayTask(boolean showDayTask) {
        this.showDayTask = showDayTask;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void setOnTaskItemClickListener(OnTaskItemClickListener listener) {
        this.onTaskItemClickListener = listener;
    }

    /** A tap on one sub-item (itemBean at itemPos) of the task at taskPos. */
    public interface OnTaskItemClickListener {
        void onItemClick(TaskListApi.Bean.TaskListBean taskBean, int taskPos, TaskListApi.Bean.TaskListBean.ItemListBean itemBean, int itemPos);
    }
}
