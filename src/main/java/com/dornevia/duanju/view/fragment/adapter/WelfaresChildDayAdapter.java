/*
 * Renders one daily welfare task row and fills a nested three-column grid inside it. A non-empty
 * doneInterval list gets a WelfaresDayGetMTaskAdapter. Otherwise a non-empty extraReward gets a
 * WelfaresDayWatchAdAdapter, and the button label is set from doneCount. Otherwise the grid is
 * cleared. Completion picks the row's background and the u3 text color, and a "done/total" count
 * is built with only the done part colored. Clicks on a nested interval cell's o9 view are
 * throttled and forwarded to clickListener only when that cell's interval equals the task's
 * currentTime.
 */
package com.dornevia.duanju.view.fragment.adapter;

import app.common.ObjectUtils;
import com.dornevia.duanju.utils.ClickThrottle;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ItemWelfaresChildDayBinding;
import com.dornevia.duanju.http.api.WelfareTaskListApi;

import java.util.ArrayList;
import java.util.List;

public class WelfaresChildDayAdapter extends BaseQuickAdapter<WelfareTaskListApi.Bean.TaskListBean, BaseViewHolder> {

    /**
     * Receives taps on the current hourly interval; while it is null those taps are ignored.
     */
    public OnTaskClickListener   clickListener;


    public interface OnTaskClickListener{
        /**
         * taskData is the outer row's bean and the position is the outer row's binding position,
         * not the nested cell's index.
         */
        void onTaskClick(WelfareTaskListApi.Bean.TaskListBean taskData, int postion);
    }


    public WelfaresChildDayAdapter(int layoutResId, @Nullable List<WelfareTaskListApi.Bean.TaskListBean> data) {
        super(layoutResId, data);
        // Registers u3 so its taps reach whatever item-child click listener the caller sets on
        // this adapter.
        addChildClickViewIds(R.id.u3);
    }

    @Override
    public void convert(BaseViewHolder holder, WelfareTaskListApi.Bean.TaskListBean data) {
        // Wraps the recycled itemView to reach its generated binding; if the layout has no data
        // binding, getDataBinding is null and nothing in the row is updated.
        BaseDataBindingHolder<ItemWelfaresChildDayBinding> bindingHolder = new BaseDataBindingHolder<>(holder.itemView);
        if (bindingHolder.getDataBinding()!=null) {
            // Only the final row gets last = true, e.g. with 4 tasks only position 3 matches
            // size() - 1.
            bindingHolder.getDataBinding().setLast(holder.getBindingAdapterPosition() == getData().size()-1);
            bindingHolder.getDataBinding().executePendingBindings();
            List<WelfareTaskListApi.Bean.DoneIntervalBean> doneInterval = data.getDoneInterval();
            Drawable background = null;
            // A non-empty doneInterval takes priority. The extraReward branch is used only when
            // there are no intervals, and if both are empty the nested adapter is cleared here.
            if (ObjectUtils.isNotEmpty(doneInterval)) {
                //当前每小时做的任务
                BaseQuickAdapter<WelfareTaskListApi.Bean.DoneIntervalBean, BaseViewHolder> baseQuickAdapter = new WelfaresDayGetMTaskAdapter(doneInterval,data.getCurrentTime());
                // A fresh adapter and layout manager are set on every bind, so a recycled row
                // never keeps the previous task's grid.
                bindingHolder.getDataBinding().recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
                bindingHolder.getDataBinding().recyclerView.setAdapter(baseQuickAdapter);
                // Only this branch assigns a background; the extra-reward and empty branches leave
                // it null for setButtonBackground below.
                background = ContextCompat.getDrawable(getContext(), R.mipmap.b);
                //当前每小时做的任务的点击事件
                baseQuickAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int p) {
                        if (view.getId() == R.id.o9) {
                            // Repeated taps on the same view within the 1500 ms window return here
                            // before any check.
                            if (ClickThrottle.isFastClick(view, 1500L)) return;

                            // Only the cell whose timeInterval string exactly equals the task's
                            // currentTime may fire the callback; other cells are silently ignored.
                            boolean b = ((WelfareTaskListApi.Bean.DoneIntervalBean) adapter.getData().get(p)).getTimeInterval().equals(data.getCurrentTime());
                            if (clickListener != null) {
                                if (b) {
                                    // The position is read when the tap happens, not when the row
                                    // was bound, so it reflects any shifts since then.
                                    clickListener.onTaskClick(data, holder.getBindingAdapterPosition());
                                }
                            }
                        }
                    }
                });
            }else{
                if(ObjectUtils.isNotEmpty(data.getExtraReward())){
                    // The three point values are passed in the order first, third, fifth, together
                    // with doneCount, to drive the watch-ad grid.
                    List<Integer> countFalse = new ArrayList<>();
                    countFalse.add(data.getExtraReward().getFirstMpoint());
                    countFalse.add(data.getExtraReward().getThirdMpoint());
                    countFalse.add(data.getExtraReward().getFifthMpoint());
                    WelfaresDayWatchAdAdapter baseQuickAdapter = new WelfaresDayWatchAdAdapter(countFalse,data.getDoneCount());
                    bindingHolder.getDataBinding().recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
                    bindingHolder.getDataBinding().recyclerView.setAdapter(baseQuickAdapter);
                    // The label comes from doneCount, e.g. 0 gives 去观看, 3 gives 立即领取, and 5 or
                    // more gives 已完成. The bean itself is changed, so setTaskData below shows the
                    // new label.
                    if(data.getDoneCount()==0){
                        data.setBtnName("去观看");
                    }else if(data.getDoneCount()>0&&data.getDoneCount()<5){
                        data.setBtnName("立即领取");
                    }else{
                        data.setBtnName("已完成");
                    }
                }else{
                    // Clearing the adapter keeps a recycled row from showing another task's cells
                    // when this task has neither intervals nor extra reward.
                    bindingHolder.getDataBinding().recyclerView.setAdapter(null);
                }
            }
            bindingHolder.getDataBinding().setButtonBackground(background);
            // isComplete picks both the row background and the u3 text color.
            Drawable background1 = ContextCompat.getDrawable(getContext(), data.isComplete() ? R.drawable.B: R.drawable.f);
            holder.setTextColor(R.id.u3,ContextCompat.getColor(getContext(),data.isComplete()?R.color.z:R.color.c));
            // 创建SpannableStringBuilder对象
            SpannableStringBuilder builder = new SpannableStringBuilder();

            // 设置文本1的颜色
            String text1 = String.valueOf(data.getDoneCount());
            // The colored span covers only the doneCount digits, e.g. doneCount 2 and dayCount 5
            // give "2/5" with the span over [0, 1).
            int startIndex = builder.length();
            builder.append(text1);
            int color1 = ContextCompat.getColor(getContext(), R.color.b);
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color1);
            builder.setSpan(colorSpan1, startIndex, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 文本2使用默认颜色
            String text2 = "/";
            builder.append(text2);

            // 文本3使用默认颜色
            String text3 =String.valueOf(data.getDayCount());
            builder.append(text3);

            bindingHolder.getDataBinding().countText.setText(builder);
            bindingHolder.getDataBinding().background.setBackground(background1);
            // Set after the btnName changes above so the binding picks up the updated label, then
            // flushed immediately so the recycled view shows it before drawing.
            bindingHolder.getDataBinding().setTaskData(data);
            bindingHolder.getDataBinding().executePendingBindings();
        }
    }


    /**
     * Returns the completeFlag of the first interval whose timeInterval equals currentTime, and
     * false when none match or the list is empty.
     */
    public boolean isCurrentIntervalComplete(WelfareTaskListApi.Bean.TaskListBean data) {
        boolean completeFlag = false;
        for (int i = 0; i < data.getDoneInterval().size(); i++) {
            if(data.getCurrentTime().equals(data.getDoneInterval().get(i).getTimeInterval())){
                completeFlag = data.getDoneInterval().get(i).isCompleteFlag();
                break;
            }
        }
        return completeFlag;
    }


    public void setClickListener(OnTaskClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
