/*
 * Renders a row of video watch tasks by status: 1 not done, 2 waiting to claim, 3 claimed, with
 * any other value drawn like 1 but without progress. Each bind first resets the properties the
 * branches change (pb background and size, ob alpha), because recycled holders would otherwise
 * keep a previous status's look. In the not-done state, a positive circleCount shows a progress
 * bar with gotReward/reward in place of the plain reward text.
 */
package com.dornevia.duanju.view.fragment.adapter;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.TaskListApi;

import java.util.List;

public class WelfaresDayVideoAdapter extends BaseQuickAdapter<TaskListApi.Bean.TaskListBean.ItemListBean, BaseViewHolder> {

    public WelfaresDayVideoAdapter(@Nullable List<TaskListApi.Bean.TaskListBean.ItemListBean> data) {
        super(R.layout.R1, data);
    }

    @Override
    public void convert(BaseViewHolder holder, TaskListApi.Bean.TaskListBean.ItemListBean item) {
        holder.setBackgroundResource(R.id.c0, R.drawable.I);
        TextView view = holder.getView(R.id.pb);
        // On the first bind, pb's layout background is stored in its own tag. Later binds restore
        // it from there, undoing the status-2 background. If the first background was null, the
        // tag stays null and the background is cleared.
        if (view.getTag(R.id.pb) == null && view.getBackground() != null) view.setTag(R.id.pb, view.getBackground());
        view.setBackground((Drawable) view.getTag(R.id.pb));
        // Undoes the 0.3 dimming that status 3 applies.
        holder.getView(R.id.ob).setAlpha(1f);
        // Undoes the 9sp size that status 2 applies.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        if(item.getStatus()==1){//1--未完成，2--待领取，3--完成
            // One-based ordinal from the adapter position, e.g. position 0 shows "第1个".
            holder.setText(R.id.pb, "第" + (holder.getBindingAdapterPosition() + 1) + "个");
            holder.setTextColor(R.id.pb, ContextCompat.getColor(getContext(), R.color.n));
            if(item.getCircleCount()>0){
                holder.setVisible(R.id.b2,true);
                holder.setImageDrawable(R.id.g2, ContextCompat.getDrawable(getContext(), R.mipmap.U));
                // Percentage is computed in double and truncated, e.g. circleCount 2 of 3 gives
                // 66.
                int i = (int) (((item.getCircleCount())*100.0) / item.getCircleTotalCount());
                ProgressBar progress = holder.getView(R.id.D7);
                progress.setProgress(i);
                // Shows the reward earned so far against the full reward, e.g. "20/50".
                holder.setText(R.id.E7,item.getGotReward()+"/"+item.getReward());
                holder.setGone(R.id.nb,true);
                holder.setGone(R.id.ob,true);
            }else{
                // Without progress, the plain reward number in nb replaces the progress block.
                holder.setGone(R.id.b2,true);
                holder.setImageDrawable(R.id.g2, ContextCompat.getDrawable(getContext(), R.mipmap.U));
                holder.setText(R.id.nb,String.valueOf(item.getReward()));
                holder.setVisible(R.id.nb, true);
                holder.setGone(R.id.ob,true);
            }
        }else if(item.getStatus()==3){//完成状态
            holder.setTextColor(R.id.pb, ContextCompat.getColor(getContext(), R.color.N));
            // Dims ob to 0.3 for claimed tasks; the reset at the top restores full opacity on the
            // next bind.
            holder.getView(R.id.ob).setAlpha(0.3f);
            holder.setGone(R.id.b2,true);
            holder.setImageDrawable(R.id.g2, ContextCompat.getDrawable(getContext(), R.mipmap.Y));
            holder.setText(R.id.pb, "已领取");
            holder.setText(R.id.ob,String.valueOf(item.getReward()));
            holder.setGone(R.id.nb,true);
            holder.setVisible(R.id.ob, true);
        }else if(item.getStatus()==2){//待领取
            holder.setGone(R.id.b2,true);
            holder.setTextColor(R.id.pb, ContextCompat.getColor(getContext(), R.color.Z));
            // Replaces pb's background only for this state; the tag-cached original is put back on
            // the next bind.
            holder.setBackgroundResource(R.id.pb, R.drawable.u);
            holder.setImageDrawable(R.id.g2, ContextCompat.getDrawable(getContext(), R.mipmap.U));
            holder.setText(R.id.ob,String.valueOf(item.getReward()));
            // Smaller text for the 待领取 label; it is reset to 11sp at the top of each bind.
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            holder.setText(R.id.pb, "待领取");
            holder.setGone(R.id.nb,true);
            holder.setVisible(R.id.ob, true);
        }else{
            // Unknown statuses get the not-done look with the ordinal label and plain reward, and
            // never show progress.
            holder.setTextColor(R.id.pb, ContextCompat.getColor(getContext(), R.color.n));
            holder.setText(R.id.pb, "第" + (holder.getBindingAdapterPosition() + 1) + "个");
            holder.setGone(R.id.b2,true);
            holder.setImageDrawable(R.id.g2, ContextCompat.getDrawable(getContext(), R.mipmap.U));
            holder.setText(R.id.nb,String.valueOf(item.getReward()));
            holder.setVisible(R.id.nb, true);
            holder.setGone(R.id.ob,true);
        }
    }
}
