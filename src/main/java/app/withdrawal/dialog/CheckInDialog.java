/*
 * Shows the daily check-in dialog for one task: a grid of its days and one main button whose
 * meaning depends on rewardDoubled. bindTask must be called before the dialog is laid out.
 * afterLayout reads taskList to pick today's item, set the streak and tomorrow's-reward texts,
 * label the button, and build the adapter and grid. Taps on the main button reach the
 * CheckInListener as onSign or onDouble with today's item id, or close the dialog.
 * markNextItemSigned then updates the list in place.
 */
package app.withdrawal.dialog;

import android.content.Context;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dornevia.base.BaseApplication;
import com.dornevia.base.mvvm.base.BaseDialog;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.DialogCheckInBinding;
import com.dornevia.duanju.http.api.TaskListApi;
import com.dornevia.duanju.view.withdrawal.adapter.CheckInAdapter;

import java.util.Objects;
import java.util.Optional;

import com.dornevia.duanju.utils.DateTimeUtils;

/**
 * 签到弹窗
 */
public class CheckInDialog extends BaseDialog<DialogCheckInBinding, BaseViewModel> {
    public TaskListApi.Bean.TaskListBean taskList;
    // 是否翻倍
    public boolean rewardDoubled;
    public CheckInAdapter adapter;

    public CheckInDialog(@NonNull Context context, boolean cancelable) {
        super(context, cancelable);
    }

    /**
     * adapter is only created in afterLayout, so call this after that. It marks the first item
     * whose isGet() is false with status 3 and stops. If every item is already got, nothing
     * changes, but the list is still redrawn.
     */
    public void markNextItemSigned() {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (!adapter.getData().get(i).isGet()) {
                adapter.getData().get(i).setStatus(3);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void bindTask(TaskListApi.Bean.TaskListBean task, boolean rewardDoubled) {
        this.rewardDoubled = rewardDoubled;
        this.taskList = task;
    }

    @Override
    public int initBinding2() {
        return R.layout.U;
    }

    @Override
    public void afterCreate() {
        super.afterCreate();
    }

    @Override
    public int getVariableId() {
        return 32;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new BaseViewModel<>(BaseApplication.getInstance());
    }

    @Override
    public void afterLayout() {
        super.afterLayout();

        // Neither back press nor an outside touch closes it, so only the buttons do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Today's item is the first non-null entry whose start time falls on today. It may be
        // absent, and both the click handler and the button label handle that case.
        Optional<TaskListApi.Bean.TaskListBean.ItemListBean> nextItem = taskList.getItemList().stream().filter(Objects::nonNull).filter(th -> {
            return isToday(th);
        }).findFirst();

        binding.a.setOnClickListener(v -> {
            dismiss();
        });

        // Without doubling, a tap signs today's item, or closes when no item is today. With
        // doubling, it closes once finished doubles reach the allowed count (e.g. 1 of 1),
        // otherwise it requests another double, and with no item today it closes. The listener is
        // called without a null check, so setListener must come before any tap.
        binding.b.setOnClickListener(v -> {
            if (!rewardDoubled) {
                if (nextItem.isPresent()) {
                    listener.onSign(nextItem.get().getId());
                } else {
                    dismiss();
                }
            } else {
                if (nextItem.isPresent()) {
                    if (nextItem.get().getFinishRewardDoubleCount() >= nextItem.get().getRewardDoubleCount()) {
                        dismiss();
                    } else {
                        listener.onDouble(nextItem.get().getId());
                    }
                } else {
                    dismiss();
                }
            }
        });

        // Example: 3 of 7 got gives "已连续签到3/7次", with "3/7" in red.
        binding.c.setText(Html.fromHtml("已连续签到<font color='#FF2F21' size='3'>" + taskList.getGotTimes() + "/" + taskList.getTimes() + "</font>次"));
        binding.f.setText(Html.fromHtml("明日签到再得<font color='#FF2F21' size='3'>" + taskList.getNextDaySignReward() + "</font>金币"));

        // The label mirrors the click handler. When doubling and today's doubles are used up, it
        // reads "明日再来" and a tap closes. With no item today it still shows the doubling text.
        if (!rewardDoubled) {
            binding.b.setText(taskList.getCurrentDaySignText());
        } else {
            if (nextItem.isPresent()) {
                if (nextItem.get().getFinishRewardDoubleCount() >= nextItem.get().getRewardDoubleCount()) {
                    binding.b.setText("明日再来");
                } else {
                    binding.b.setText(taskList.getRewardDoubleBtnText());
                }
            } else {
                binding.b.setText(taskList.getRewardDoubleBtnText());
            }
        }

        adapter = new CheckInAdapter(taskList.getItemList());
        binding.e.setAdapter(adapter);

        // Worked example with 7 items: half = ceil(3.5) = 4, and spanCount = 4 × (7 − 4 − 1) = 8.
        // Positions 0–4 take 8 / 4 = 2 spans each, and positions above 4 take (8 − 2) / 2 = 3. So
        // positions 0–3 fill the first row, and position 4 shares the second row with 5 and 6 (2 +
        // 3 + 3 = 8).
        int half = (int) Math.ceil(adapter.getItemCount() / 2.0);
        int spanCount = half * (adapter.getItemCount() - half - 1);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position > half ? (spanCount - spanCount / half) / (adapter.getItemCount() - half - 1) : spanCount / half;
            }
        });

        binding.e.setLayoutManager(layoutManager);
    }

    /**
     * Decides "today" solely from the item's start time, via DateTimeUtils.
     */
    public static boolean isToday(TaskListApi.Bean.TaskListBean.ItemListBean itemListBean) {
        return DateTimeUtils.isToday(itemListBean.getStartTime());
    }

    public CheckInListener listener;

    public void setListener(CheckInListener listener) {
        this.listener = listener;
    }

    public interface CheckInListener {
        void onSign(String taskId);

        void onDouble(String taskId);
    }
}
