/*
 * Draws one cell of a check-in grid for each task item, using BaseQuickAdapter with a fixed item
 * layout. The items are split into two rows of equal width, and each cell gets a background picked
 * by its place in its row and by whether it and the next item are claimed. It then sets an icon
 * chosen by the item's more flag, plus the reward and title text.
 */
package com.dornevia.duanju.view.withdrawal.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.TaskListApi;

import java.util.List;

public class CheckInAdapter extends BaseQuickAdapter<TaskListApi.Bean.TaskListBean.ItemListBean, BaseViewHolder> {
    public CheckInAdapter(@Nullable List<TaskListApi.Bean.TaskListBean.ItemListBean> data) {
        super(R.layout.X0, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TaskListApi.Bean.TaskListBean.ItemListBean item) {
        int pos = getItemPosition(item);
        // Row width is half the item count, rounded up. With 7 items it is 4, so position 5 is row
        // 1, column 1, and positions 3 and 6 end their rows.
        int groupCount = (int) Math.ceil(getItemCount() / 2.0);
        int groupPos = pos / groupCount;
        int childPos = pos % groupCount;
        int lastIndex = 0;
        if (groupPos == 0) {
            lastIndex = groupCount - 1;
        }
        int childCount = getItemCount();
        boolean isComplete = item.isGet();
        // Background depends on the position within the row and on whether the next item is checked in
        int bg = 0;
        // The first cell of a row reads the next item only when it is not the last item overall,
        // so pos + 1 always exists here.
        if (childPos == 0 && pos < getItemCount() - 1) {
            if (isComplete) {
                bg = getData().get(pos + 1).isGet() ? R.drawable.Y : R.drawable.R;
            } else {
                bg = R.drawable.T;
            }
        } else if (childPos == groupCount - 1 || pos == getItemCount() - 1) {
            // This branch catches every last-in-row and last-overall cell, so the else branch
            // below never sees the final item and its pos + 1 read stays in range.
            bg = isComplete ? R.drawable.W : R.drawable.V;
        } else {
            if (isComplete) {
                bg = getData().get(pos + 1).isGet() ? R.drawable.X : R.drawable.S;
            } else {
                bg = R.drawable.U;
            }
        }
        helper.setBackgroundResource(R.id.N4, bg);
        // The icon depends only on the item's own more flag, not on its position.
        helper.setImageResource(R.id.f5, item.isMore() ? R.mipmap.d : R.mipmap.e);
        helper.setText(R.id.x2, "" + item.getReward());
        helper.setText(R.id.R4, "" + item.getTitle());
    }
}
