/*
 * Horizontal LinearLayoutManager that lets the normal pass lay out the children, then moves the
 * first three attached children into a side, middle, side card arrangement. The middle child gets
 * the higher elevation, so where it overlaps the side cards it is drawn on top. With fewer than
 * three adapter items the default linear layout is left as is. Any exception during layout is
 * caught and printed, so a failed pass leaves whatever the super call produced.
 */
package com.dornevia.duanju.view.fragment.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 顶部固定显示的线性布局管理器
 */
public class FixedTopLinearLayoutManager extends LinearLayoutManager {

    public FixedTopLinearLayoutManager(Context context) {
        super(context, LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);

            int itemCount = getItemCount();
            // The rearrangement needs at least three items; below that the plain linear layout
            // from the super call stands.
            if (itemCount < 3) return;

            // 设置各子视图的阴影高度，pos1最高
            int childCount = getChildCount();
            // Elevation follows the child index, not the adapter position, so after scrolling
            // index 1 is whichever item is attached second.
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                setChildElevation(child, i);
            }

            // 获取前三个子视图
            View child1 = getChildAt(0); // 第一个项目
            View child3 = getChildAt(2); // 第三个项目
            View child2 = getChildAt(1);

            // Guards against fewer than three attached children even when the adapter has three or
            // more items.
            if (child1 != null && child2 != null && child3 != null) {
                // 自定义布局逻辑
                layoutThreeCards(child1, child2, child3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置子视图高度和阴影
     */
    public final void setChildElevation(View child, int position) {
        if (position == 1) {
            child.setElevation(10f); // 中间卡片高度最高
        } else {
            child.setElevation(5f); // 两侧卡片高度较低
        }
    }

    public final void layoutThreeCards(View child1, View child2, View child3) {
        int recyclerViewWidth = getWidth();
        int recyclerViewHeight = getHeight();
        Log.i("recyclerViewWidth", "recyclerViewWidth:" + recyclerViewWidth);
        Log.i("recyclerViewWidth", "recyclerViewHeight:" + recyclerViewHeight);
        // Example with a 1092×400 view: space1=364, bottom1=520, space=30, space2=3, which gives
        // left (0,114,349,520), middle (304,0,782,568) and right (743,114,1092,520). The middle
        // card overlaps both sides, and the side cards reach below the view's height.
        int space1 = recyclerViewWidth / 3;
        int bottom1 = (int) (recyclerViewHeight * 1.3);
        int space = (int) (recyclerViewWidth / 36.4);
        // Integer division, so space2 is 0 whenever the width is under 364 px, and every space2
        // term then drops out.
        int space2 = (int) (recyclerViewWidth / 364);
        // 布局左侧卡片（较小）
        int left1 = (int) (space1 - (space * 0.5));
        int right1 = recyclerViewWidth - left1;
        int top2 = space * 3 + space2 * 8;
        child1.layout(0, top2, left1, bottom1);
        // 布局中间卡片（较大）
        int left2 = (int) (space1 - (space + space2 * 10));
        int top2_1 = (int) (0);
        int right2 = (int) (right1 + space2 * 13);
        int bottom2 = (int) (bottom1 + space + space2 * 6);

        child2.layout(left2, top2_1, right2, bottom2);
        // 布局右侧卡片
        int left3 = (int) (right1);
        int top3 = space * 3 + space2 * 8;
        int right3 = recyclerViewWidth;
        int bottom3 = bottom1;
        child3.layout(left3, top3, right3, bottom3);
    }


}
