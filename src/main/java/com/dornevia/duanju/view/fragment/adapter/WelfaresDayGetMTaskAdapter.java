/*
 * Renders one hourly interval cell in the daily task grid. It picks a title, text color and
 * background from four states: already claimed, current (claim now), expired, or upcoming with its
 * start time. "Current" means the interval string exactly equals currentTime. Expiry compares the
 * start times of the item and of currentTime, parsed as HH:mm.
 */
package com.dornevia.duanju.view.fragment.adapter;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ItemWelfaresTaskDayBinding;
import com.dornevia.duanju.http.api.WelfareTaskListApi;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

public class WelfaresDayGetMTaskAdapter extends BaseQuickAdapter<WelfareTaskListApi.Bean.DoneIntervalBean, BaseViewHolder> {

    /**
     * Interval string for the present slot; isExpired takes the part before the first '-' as its
     * HH:mm start.
     */
    public String currentTime;

    public WelfaresDayGetMTaskAdapter(@Nullable List<WelfareTaskListApi.Bean.DoneIntervalBean> data, String currentTime) {
        super(R.layout.V1, data);
        // Registers o9 so WelfaresChildDayAdapter's item-child listener receives taps on it.
        addChildClickViewIds(R.id.o9);
        this.currentTime = currentTime;
    }

    @Override
    public void convert(BaseViewHolder holder, WelfareTaskListApi.Bean.DoneIntervalBean data) {
        BaseDataBindingHolder<ItemWelfaresTaskDayBinding> bindingHolder = new BaseDataBindingHolder<>(holder.itemView);
        if (bindingHolder.getDataBinding()!=null) {
            String title= "";
            Drawable background = null;
            // Stays 0 and background stays null if parsing fails, so only the title changes in
            // that case.
            int textColor = 0;
            if(data.isCompleteFlag()){
                textColor = ContextCompat.getColor(getContext(), R.color.q);
                title="已领取";
                background = ContextCompat.getDrawable(getContext(), R.drawable.m);
            }else {
                if(currentTime.equals(data.getTimeInterval())){
                    textColor = ContextCompat.getColor(getContext(), R.color.U);
                    title="立即领取";
                    background = ContextCompat.getDrawable(getContext(), R.drawable.y);
                }else{
                    textColor = 0;
                    try {
                        // The start is the text before the first '-', e.g. "14:00-15:00" gives
                        // "14:00".
                        String[] split = data.getTimeInterval().split("-");
                        String itemStart = split[0];
                        if(isExpired(itemStart,currentTime)){
                            textColor = ContextCompat.getColor(getContext(), R.color.q);
                            title="已过期";
                            background = ContextCompat.getDrawable(getContext(), R.drawable.m);
                        }else{
                            textColor = ContextCompat.getColor(getContext(), R.color.q);
                            title=itemStart+"可领";
                            background = ContextCompat.getDrawable(getContext(), R.drawable.m);
                        }
                    } catch (Exception e) {
                        title="无法领取";
                    }
                }
            }
            bindingHolder.getDataBinding().setTitle(title);
            bindingHolder.getDataBinding().setTextColor(textColor);
            bindingHolder.getDataBinding().setBackground(background);
            bindingHolder.getDataBinding().setInterval(data);
            bindingHolder.getDataBinding().executePendingBindings();
        }
    }

    /**
     * True when the current interval's start is strictly after itemStart. With current
     * "14:00-15:00", an item starting "10:00" is expired, "16:00" is not, and an equal start is
     * not. Both strings must match HH:mm, otherwise LocalTime.parse throws.
     */
    public boolean isExpired(String itemStart,String currentInterval){
        String pattern = "HH:mm";
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(pattern);
        String savedTime = currentInterval.split("-")[0];
        LocalTime localTime1 = LocalTime.parse(savedTime, formatter);
        LocalTime localTime2 = LocalTime.parse(itemStart, formatter);
        return localTime1.isAfter(localTime2);
    }

}
