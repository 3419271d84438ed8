/*
 * Renders the new-video reward list from task items, mapping each item's numeric status to an
 * icon, container background, status title and colours. convert first resets the row to defaults:
 * the item title, normal background, reward in yuan, original reward colour and an 11sp title.
 * Status then overrides those defaults, which matters because rows are reused across items.
 */
package com.dornevia.duanju.view.fragment.adapter;

import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.TaskListApi;

import java.util.List;

public class WelfaresNewVideoAdapter extends BaseQuickAdapter<TaskListApi.Bean.TaskListBean.ItemListBean, BaseViewHolder> {
    public WelfaresNewVideoAdapter(@Nullable List<TaskListApi.Bean.TaskListBean.ItemListBean> data) {
        super(R.layout.item_welfares_new_video, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TaskListApi.Bean.TaskListBean.ItemListBean bean) {
        TextView textView = holder.getView(R.id.tv_title);
        holder.setText(R.id.tv_title,bean.getTitle());
        holder.setBackgroundResource(R.id.cl_container, R.drawable.bg_new_video_item_normal);
        // Reward is shown with the 元 suffix, e.g. a reward of 0.5 displays "0.5元".
        holder.setText(R.id.tv_reward, bean.getRewardYuan()+"元");
        TextView rewardView = holder.getView(R.id.tv_reward);
        // On the first bind, the reward view's original ColorStateList is stored in its own tag
        // before any status colour is applied, and it is restored on each later bind. Without
        // this, a disabled or available reward colour from a recycled row would stick to items
        // that reach the default branch.
        if (rewardView.getTag(R.id.tv_reward) == null) rewardView.setTag(R.id.tv_reward, rewardView.getTextColors());
        rewardView.setTextColor((ColorStateList) rewardView.getTag(R.id.tv_reward));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
        // Status 3 and 10 share the disabled colours and normal background and differ only in icon
        // and title text; status 2 alone uses the available background and colours.
        if(bean.getStatus() == 3 ){
            holder.setImageDrawable(R.id.iv_icon, ContextCompat.getDrawable(getContext(), R.mipmap.ic_new_video_claimed));
            holder.setBackgroundResource(R.id.cl_container, R.drawable.bg_new_video_item_normal);
            holder.setTextColor(R.id.tv_reward, ContextCompat.getColor(getContext(),R.color.new_video_reward_disabled));
            holder.setText(R.id.tv_title,"已领取");
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(),R.color.new_video_status_disabled));
        }else if(bean.getStatus() == 2){
            holder.setImageDrawable(R.id.iv_icon, ContextCompat.getDrawable(getContext(), R.mipmap.ic_new_video_normal));
            holder.setBackgroundResource(R.id.cl_container, R.drawable.bg_new_video_item_available);
            holder.setTextColor(R.id.tv_reward, ContextCompat.getColor(getContext(),R.color.new_video_reward_available));
            holder.setText(R.id.tv_title,"可领取");
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(),R.color.new_video_status_available));
        }else if(bean.getStatus() == 10){
            holder.setImageDrawable(R.id.iv_icon, ContextCompat.getDrawable(getContext(), R.mipmap.ic_new_video_expired));
            holder.setBackgroundResource(R.id.cl_container, R.drawable.bg_new_video_item_normal);
            holder.setTextColor(R.id.tv_reward, ContextCompat.getColor(getContext(),R.color.new_video_reward_disabled));
            holder.setText(R.id.tv_title,"已过期");
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(),R.color.new_video_status_disabled));
        }else{
            // Any other status keeps the item's own title and the restored reward colour, and sets
            // the same normal background directly on the ConstraintLayout.
            holder.setImageDrawable(R.id.iv_icon, ContextCompat.getDrawable(getContext(), R.mipmap.ic_new_video_normal));
            ((ConstraintLayout)holder.getView(R.id.cl_container)).setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_new_video_item_normal));
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(),R.color.text_normal));
        }

    }
}
