/*
 * Renders a second welfare page built from three item types. Type 1 is a balance header whose gold
 * and cash values animate from the currently displayed text to the new amounts. Type 2 is a banner
 * image above a task list. Type 3 is a titled group of tasks. Both task sections use
 * WelfaresTaskItemAdapter. In those sections, bindTaskItemClicks picks which sub-item to forward
 * when a task button is tapped, and a separate item listener forwards sub-item taps. showBalance
 * and showDayTask are read only while binding, so their setters take effect on the next bind.
 */
package com.dornevia.duanju.view.fragment.adapter;

import app.common.ImageLoader;
import app.common.ObjectUtils;
import app.reward.TaskKind;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ItemWelfaresType1Binding;
import com.dornevia.duanju.databinding.ItemWelfaresType2Binding;
import com.dornevia.duanju.databinding.ItemWelfaresType3Binding;
import com.dornevia.duanju.http.api.TaskListApi;

import com.dornevia.duanju.utils.ClickThrottle;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

/**
 * desc   : 福利页-任务类别适配器
 */
public class WelfaresAdapter2 extends BaseMultiItemQuickAdapter<entity.BenefitItem, BaseViewHolder> {

    /**
     * Receiver for rule, withdraw and task callbacks; null until setListener is called.
     */
    public ActionListener listener;
    /**
     * Read when the header binds and passed to its layout.
     */
    public boolean showBalance;
    /**
     * Read when a type 3 section binds and passed to its task adapter.
     */
    public boolean showDayTask;

    public WelfaresAdapter2(@Nullable List<entity.BenefitItem> data) {
        super(data);
        addItemType(1, R.layout.item_welfares_type1);
        addItemType(2, R.layout.item_welfares_type2);
        addItemType(3, R.layout.item_welfares_type3);
    }

    @Override
    public void convert(BaseViewHolder holder, entity.BenefitItem item) {
        // Balance header path; an item without a balance bean still binds, showing 0 gold and 0.00
        // cash.
        if (item.getItemType() == 1) {
            final BaseDataBindingHolder<ItemWelfaresType1Binding> dataHolder = new BaseDataBindingHolder<>(holder.itemView);
            if (dataHolder.getDataBinding() != null) {
                // The value currently shown is the animation's start, so each rebind counts up or
                // down from what the user sees; empty text starts from 0.
                String currentGold = dataHolder.getDataBinding().tvGold.getText().toString();
                if (ObjectUtils.isEmpty(currentGold)) {
                    currentGold = "0";
                }
                String currentYuan = dataHolder.getDataBinding().tvCash.getText().toString();
                if (ObjectUtils.isEmpty(currentYuan)) {
                    currentYuan = "0";
                }
                long beGold = 0;
                String beYuan = "0.00";
                if (ObjectUtils.isNotEmpty(item.getBalanceBean())) {
                    beGold = item.getBalanceBean().getGlodAccount();
                    beYuan = item.getBalanceBean().getCashAmountYuan();
                }

                // The account bean is set before the animations start, and the counters are then
                // driven by the animators.
                dataHolder.getDataBinding().setAccount(item.getBalanceBean());

                animateIntText(dataHolder.getDataBinding().tvGold, Long.parseLong(currentGold), beGold);
                // Example: with "1.50" displayed and a new amount of "3.20", the cash text runs
                // from 1.50 to 3.20 over 500, formatted with two decimals; getCashAmountYuan must
                // parse as a float.
                animateFloatText(dataHolder.getDataBinding().tvCash, Float.parseFloat(currentYuan), Float.parseFloat(beYuan));

                dataHolder.getDataBinding().setShowBalance(showBalance);
                dataHolder.getDataBinding().executePendingBindings();
                // Both handlers forward to the listener when one is set and always record the
                // click for auto-tracking.
                dataHolder.getDataBinding().tvRule.setOnClickListener(v -> onRuleClick(v));
                dataHolder.getDataBinding().tvWithdraw.setOnClickListener(v -> onWithdrawClick(v));
            }
        } else if (item.getItemType() == 2) {
            final BaseDataBindingHolder<ItemWelfaresType2Binding> dataHolder = new BaseDataBindingHolder<>(holder.itemView);
            if (dataHolder.getDataBinding() != null) {
                // Banner section; the picture comes from the task category, and its task list
                // fills rvTask.
                ImageLoader.load(dataHolder.getDataBinding().ivBanner, item.getTaskCategory().getPic());
                dataHolder.getDataBinding().rvTask.setLayoutManager(new LinearLayoutManager(getContext()));

                final WelfaresTaskItemAdapter taskAdapter = new WelfaresTaskItemAdapter(item.getTaskCategory().getTaskList());
                dataHolder.getDataBinding().rvTask.setAdapter(taskAdapter);
                // Button clicks are wired here, and taps on individual sub-items are wired through
                // the item listener set below.
                bindTaskItemClicks(taskAdapter);
                dataHolder.getDataBinding().executePendingBindings();

                taskAdapter.setOnTaskItemClickListener(new WelfaresTaskItemAdapter.OnTaskItemClickListener() {
                    @Override
                    public void onItemClick(TaskListApi.Bean.TaskListBean taskBean, int taskPos, TaskListApi.Bean.TaskListBean.ItemListBean itemBean
                            , int itemPos) {
                        // Sub-item taps are forwarded only when a listener exists and the task's
                        // doneStatus is not 2.
                        if (listener != null && taskBean.getDoneStatus() != 2) {
                            final TaskKind taskKind = TaskKind.fromKey(taskBean.getTaskType());
                            listener.onTaskItemClick(taskBean, taskPos, taskKind, itemBean, itemPos);
                        }
                    }
                });
            }
        } else if (item.getItemType() == 3) {
            final BaseDataBindingHolder<ItemWelfaresType3Binding> dataHolder = new BaseDataBindingHolder<>(holder.itemView);
            if (dataHolder.getDataBinding() != null) {
                dataHolder.getDataBinding().tvTitle.setText(item.getTaskCategory().getTitle());
                // A group of "DAY" gets the 日常福利 label and any other group gets 成就任务; getGroup()
                // must be non-null because equals is called on it.
                if (item.getTaskCategory().getGroup().equals("DAY")) {
                    dataHolder.getDataBinding().tvGroup.setText("日常福利");
                } else {
                    dataHolder.getDataBinding().tvGroup.setText("成就任务");
                }

                dataHolder.getDataBinding().rvTask.setLayoutManager(new LinearLayoutManager(getContext()));
                final WelfaresTaskItemAdapter taskAdapter = new WelfaresTaskItemAdapter(item.getTaskCategory().getTaskList());
                // showDayTask is set and the adapter refreshed before it is attached, so the first
                // layout already reflects the flag.
                taskAdapter.setShowDayTask(showDayTask);
                taskAdapter.refresh();
                dataHolder.getDataBinding().rvTask.setAdapter(taskAdapter);
                bindTaskItemClicks(taskAdapter);
                taskAdapter.setOnTaskItemClickListener(new WelfaresTaskItemAdapter.OnTaskItemClickListener() {
                    @Override
                    public void onItemClick(TaskListApi.Bean.TaskListBean taskBean, int taskPos, TaskListApi.Bean.TaskListBean.ItemListBean itemBean
                            , int itemPos) {
                        final TaskKind taskKind = TaskKind.fromKey(taskBean.getTaskType());
                        // DAY_VIEW_RECOMMEND sub-item taps are forwarded whatever the doneStatus;
                        // every other kind needs a listener and a doneStatus other than 2.
                        if (taskKind == TaskKind.DAY_VIEW_RECOMMEND) {
                            listener.onTaskItemClick(taskBean, taskPos, taskKind, itemBean, itemPos);
                        } else if (listener != null && taskBean.getDoneStatus() != 2) {
                            listener.onTaskItemClick(taskBean, taskPos, taskKind, itemBean, itemPos);
                        }
                    }
                });
                dataHolder.getDataBinding().executePendingBindings();
            }
        }
    }

    private void onRuleClick(View view) {
        if (listener != null) {
            listener.onRuleClick();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    private void onWithdrawClick(View view) {
        if (listener != null) {
            listener.onWithdrawClick();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Stores the flag only; the header shows the change the next time it binds.
     */
    public void setShowBalance(boolean showBalance) {
        this.showBalance = showBalance;
    }

    /**
     * Handles taps on btn_task in a task list and decides, per TaskKind, which sub-item and item
     * position go to the listener. Tasks whose doneStatus is not 2 are throttled with 1500L and
     * then dispatched by kind. Tasks with doneStatus 2 forward only for DAY_SLEEP_SIGN. Each
     * kind-specific branch below reads getItemList(), so those kinds need a non-null list.
     */
    private void bindTaskItemClicks(WelfaresTaskItemAdapter taskAdapter) {
        taskAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int taskPos) {
                if (view.getId() == R.id.btn_task) {
                    TaskListApi.Bean.TaskListBean taskBean = (TaskListApi.Bean.TaskListBean) adapter.getData().get(taskPos);
                    final TaskKind taskKind = TaskKind.fromKey(taskBean.getTaskType());
                    if (listener != null && taskBean.getDoneStatus() != 2) {
                        // 连点拦截
                        if (ClickThrottle.isFastClick(view, 1500L)) {
                            return;
                        }
                        // Rice subsidy sends the first non-null sub-item with status 1, or null
                        // when none has status 1; the item position is -1 in both cases.
                        if (taskKind == TaskKind.DAY_RICE_SUBSIDY) {
                            // 取第一个状态为 1 的子项，没有则不带子项
                            final Optional<TaskListApi.Bean.TaskListBean.ItemListBean> first = taskBean.getItemList().stream().filter(Objects::nonNull).filter(imteBean -> imteBean.getStatus() == 1).findFirst();
                            if (first.isPresent()) {
                                listener.onTaskItemClick(taskBean, taskPos, taskKind, first.get(), -1);
                            } else {
                                listener.onTaskItemClick(taskBean, taskPos, taskKind, null, -1);
                            }

                        } else if (taskKind == TaskKind.DAY_SLEEP_SIGN) {
                            // Sleep sign sends the first non-null sub-item; if the list holds
                            // none, no callback is made at all.
                            taskBean.getItemList().stream().filter(Objects::nonNull).findFirst().ifPresent(imteBean -> notifySleepSign(taskBean, taskPos, taskKind, imteBean));
                        } else if (taskKind == TaskKind.DAY_SIGN) {
                            listener.onTaskItemClick(taskBean, taskPos, taskKind, null, -1);
                        } else if (taskKind == TaskKind.DAY_VIEW_RECOMMEND) {
                            // View recommend sends the first non-null sub-item with item position
                            // 0, or -1 when doneStatus is 4; for example, doneStatus 1 gives 0 and
                            // doneStatus 4 gives -1.
                            final Optional<TaskListApi.Bean.TaskListBean.ItemListBean> first = taskBean.getItemList().stream().filter(Objects::nonNull).findFirst();
                            if (first.isPresent()) {
                                listener.onTaskItemClick(taskBean, taskPos, taskKind, first.get(), taskBean.getDoneStatus() == 4 ? -1 : 0);
                            } else {
                                listener.onTaskItemClick(taskBean, taskPos, taskKind, null, -1);
                            }
                        } else {
                            // Every other kind, DAY_SIGN included, is forwarded with no sub-item
                            // and position -1.
                            listener.onTaskItemClick(taskBean, taskPos, taskKind, null, -1);
                        }


                    } else if (listener != null && taskBean.getDoneStatus() == 2) {
                        // A finished sleep sign task still forwards its first sub-item, so its
                        // button stays active when done; this path is not throttled.
                        if (taskKind == TaskKind.DAY_SLEEP_SIGN) {
                            taskBean.getItemList().stream().filter(Objects::nonNull).findFirst().ifPresent(imteBean -> notifySleepSignDone(taskBean, taskPos, taskKind, imteBean));
                        }
                    }
                }

            }

            // Both helpers run only after the caller has checked that the listener is set.
            private void notifySleepSign(TaskListApi.Bean.TaskListBean taskBean, int taskPos, TaskKind taskKind
                    , TaskListApi.Bean.TaskListBean.ItemListBean imteBean) {
                listener.onTaskItemClick(taskBean, taskPos, taskKind, imteBean, -1);
            }

            private void notifySleepSignDone(TaskListApi.Bean.TaskListBean taskBean, int taskPos, TaskKind taskKind
                    , TaskListApi.Bean.TaskListBean.ItemListBean imteBean) {
                listener.onTaskItemClick(taskBean, taskPos, taskKind, imteBean, -1);
            }
        });
    }


    /**
     * Stores the flag only; type 3 sections use it the next time they bind.
     */
    public void setShowDayTask(boolean showDayTask) {
        this.showDayTask = showDayTask;
    }



    /**
     * 设置事件监听器
     */
    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks from this page: rule taps, withdraw taps, and task taps that carry the task, its
     * row position, its TaskKind, the chosen sub-item (may be null) and that sub-item's position,
     * which is -1 when no index is passed.
     */
    public interface ActionListener {
        /**
         * 规则点击
         */
        void onRuleClick();

        /**
         * 提现按钮点击
         */
        void onWithdrawClick();

        /**
         * 任务事件
         */
        void onTaskItemClick(TaskListApi.Bean.TaskListBean task, int taskPosition, TaskKind taskKind, TaskListApi.Bean.TaskListBean.ItemListBean item, int itemPosition);
    }


    /**
     * The long range is cast to int for ValueAnimator.ofInt, and the animation decelerates over a
     * duration of 500.
     */
    private void animateIntText(TextView target, long begin, long end) {
        ValueAnimator animator = ValueAnimator.ofInt((int) begin, (int) end);
        animator.setDuration(500); // 设置动画持续时间
        animator.setInterpolator(new DecelerateInterpolator()); // 减速
        animator.addUpdateListener(animation -> updateIntText(target, animation)); // 动态更新 TextView
        animator.start(); // 启动动画
    }

    private void animateFloatText(TextView target, float begin, float end) {
        // One "0.00" formatter is created per animation and shared by all of that animation's
        // frame updates.
        final DecimalFormat df = new DecimalFormat("0.00");
        ValueAnimator animator = ValueAnimator.ofFloat(begin, end);
        animator.setDuration(500); // 设置动画持续时间
        animator.setInterpolator(new DecelerateInterpolator()); // 减速
        animator.addUpdateListener(animation -> updateFloatText(target, df, animation)); // 动态更新 TextView
        animator.start(); // 启动动画
    }

    private static void updateIntText(TextView target, ValueAnimator animation) {
        // The animated value is written as a plain integer with no grouping, so Long.parseLong can
        // read it back as the start value of the next bind.
        target.setText(String.valueOf(((Integer) animation.getAnimatedValue()).intValue())); // 更新 TextView 的文本
    }

    private static void updateFloatText(TextView target, DecimalFormat df, ValueAnimator animation) {
        target.setText(df.format(((Float) animation.getAnimatedValue()).floatValue())); // 更新 TextView 的文本
    }

}
