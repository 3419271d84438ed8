/*
 * Builds a row of equal-width TabItemViews from a TabItem list and tracks which one is selected. A
 * click, or setItemSelect, which performs one, scales the old and new labels, swaps the bar
 * background between a first-tab color and an other-tab color, updates each item's active state
 * and reports the choice to TabTouchListener. Touches are also watched for a horizontal drag: the
 * down position is reported at once, a move of more than 50 px takes the gesture from the
 * children, and onTouchEvent then reports a drag progress of 0..100, followed by 0 on release.
 */
package com.dornevia.duanju.view.custom.bottomNavigation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.duanju.R;

import java.util.ArrayList;
import java.util.List;

import tab.TabItem;

/**
 * Horizontal bar of TabItemViews built from TabItem. Each item's tag holds its TabItem position,
 * and that value is used as a child index. Positions must therefore be 0..n-1 in list order.
 */
public class BottomNavigationView extends LinearLayout implements View.OnClickListener {

    public List<TabItem> tabs = new ArrayList<>();
    /**
     * -1 means nothing is selected. Clicking the current index is ignored, so after setTabItems
     * resets this value the first click always goes through.
     */
    public int selectedIndex = -1;
    public TabTouchListener tabTouchListener;
    public Context context;
    /**
     * Recorded on ACTION_DOWN during interception and read both by the move threshold and by
     * onTouchEvent's progress.
     */
    public float downX;

    public BottomNavigationView(@NonNull Context context) {
        this(context, null);
    }

    public BottomNavigationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BottomNavigationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;

        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);
    }

    public void setTabTouchListener(TabTouchListener tabTouchListener) {
        this.tabTouchListener = tabTouchListener;
    }

    /** Shows or hides the marker (the item's sub-text view) of the tab at index. */
    public void showRedPoint(int index, Boolean show) {
        // An index out of range gives null, and the call then does nothing. A null show counts as
        // false.
        TabItemView item = (TabItemView) getChildAt(index);
        if (item == null) return;
        item.showSub = Boolean.TRUE.equals(show);
        item.refreshState();
    }

    /**
     * Hit rects are in this view's coordinates, which match the event's x and y. A point outside
     * every child reports as index 0.
     */
    public final int findTouchedIndex(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect rect = new Rect();
            child.getHitRect(rect);
            if (rect.contains((int) x, (int) y)) {
                return i;
            }
        }
        return 0;
    }

    public final void animateScale(View view, float startScale, float endScale) {
        // The end scale is capped at 1.2, and the animation always starts from startScale rather
        // than from the view's current scale.
        ValueAnimator animator = ValueAnimator.ofFloat(startScale, Math.min(endScale, 1.2f));
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            view.setScaleX(value);
            view.setScaleY(value);
        });
        animator.start();
    }

    public void setItemHidden(int position, boolean hidden) {
        // position must be a valid child index; otherwise getChildAt returns null and the next
        // call throws.
        View view = getChildAt(position);
        view.setVisibility(hidden ? GONE : VISIBLE);
    }

    public List<TabItem> getTabList() {
        // Returns the very list given to setTabItems, which may be null.
        return tabs;
    }

    @Override
    public void onClick(View view) {
        if (view.getTag()==null){
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The tag holds the TabItem position that setTabItems stored as an Integer.
        int clickedIndex = (int) view.getTag();

        // 如果已经是选中状态则直接返回
        if (selectedIndex == clickedIndex) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // 之前选中的View恢复原大小
        if (selectedIndex >= 0) {
            // The previous item's label goes back from 1.1 to 1.0, mirroring the enlargement
            // below.
            TabItemView preItem = (TabItemView) getChildAt(selectedIndex);
            animateScale(preItem.getNameView(), 1.1f, 1.0f);
        }

        // 新选中的View放大
        TabItemView currentItem = (TabItemView) getChildAt(clickedIndex);
        animateScale(currentItem.getNameView(), 1.0f, 1.1f);

        selectedIndex = clickedIndex;

        // 切换到第一页和其他页时改变BottomNavigationView的颜色
        if (clickedIndex == 0) {
            this.setBackground(ContextCompat.getDrawable(getContext(), R.color.bottom_nav_bg_first));
        } else {
            this.setBackground(ContextCompat.getDrawable(getContext(), R.color.bottom_nav_bg_other));
        }

        // Without a listener the labels still scale and the background still changes, but the
        // items' active states are not updated.
        if (tabTouchListener != null) {
            for (int i = 0; i < tabs.size(); i++) {
                TabItem tabData = tabs.get(i);

                // The match is by TabItem position. The clicked view is activated; other items are
                // looked up by list index.
                if (clickedIndex == tabData.getPosition()) {
                    TabItemView tabView = (TabItemView) view;
                    tabView.setSelection(selectedIndex);
                    tabView.setActive(true); // 设置选中状态
                    tabTouchListener.onTabSelected(tabView, tabData.getPosition());
                } else {
                    // 恢复其他Item的状态
                    TabItemView tabView = (TabItemView) getChildAt(i);
                    // Each item receives the selected index, so its inactive text color depends on
                    // whether tab 0 is the selected one.
                    tabView.setSelection(selectedIndex);
                    tabView.setActive(false); // 设置未选中状态
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();

                float touchY = ev.getY();
                int downIndex = findTouchedIndex(downX, touchY);
                // 把按下事件和按下位置传给 TabTouchListener
                if (tabTouchListener != null) {
                    // A down event is reported as progress 0 together with the touched index. This
                    // call is the only place downIndex is non-zero.
                    tabTouchListener.onTouchProgress(0, ev, downIndex);
                }
                // 不拦截按下事件
                return false;
            case MotionEvent.ACTION_MOVE:
                // Once this returns true, the remaining events of the gesture go to onTouchEvent
                // instead of the children.
                if (Math.abs(ev.getX() - downX) > 50) { // 滑动阈值50px
                    // 触发两个动作：滑动模式+拦截子View
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    // onTouchEvent 仅处理滑动逻辑
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getX() - downX;
                // For example, a 270 px drag to the right on a 1080 px bar gives 25. Any drag to
                // the left clamps to 0.
                float progress = deltaX / getWidth() * 100;
                progress = Math.max(0, Math.min(100, progress));
                if (tabTouchListener != null) {
                    tabTouchListener.onTouchProgress(progress, event, 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 触发手势释放进度的回调
                if (tabTouchListener != null) {
                    tabTouchListener.onTouchProgress(0, event, 0);
                }
                return true;
        }
        // Returning true for every action keeps this view receiving the rest of the gesture once
        // it has it.
        return true;
    }

    public void setItemSelect(int position) {
        // Negative positions fall back to 0, but there is no upper bound. A position past the last
        // child makes getChildAt return null, and performClick then throws.
        if (position < 0) {
            position = 0;
        }
        // performClick goes through onClick, because this view is each item's click listener.
        getChildAt(position).performClick();
    }

    public void setTabItems(List<TabItem> items) {
        this.removeAllViews();
        selectedIndex = -1;

        // Stored even when null or empty, so getTabList reports exactly what was passed in.
        this.tabs = items;
        if (items == null || items.isEmpty()) return;

        for (int i = 0; i < items.size(); i++) {
            TabItem item = items.get(i);

            TabItemView itemView = new TabItemView(context)
                    .setLabel(item.getName())
                    .setNormalTextColor(item.getTextColor())
                    .setLabelResId(item.getLabelResId())
                    .setIconResId(item.getIconResId());

            // Every item has the same weight, so the items share the bar's width equally.
            LayoutParams params = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT,
                    1.0f // 平分剩余空间
            );

            itemView.setLayoutParams(params);
            itemView.setOnClickListener(this);
            itemView.setTag(item.getPosition());
            // A new item is not selected, so this shows its inactive look.
            itemView.refreshState();

            addView(itemView);
        }
    }

    /**
     * onTouchProgress receives 0 with the touched index on down, 0..100 during a drag, and 0 with
     * index 0 on release or cancel.
     */
    public interface TabTouchListener {
        void onTouchProgress(float progress, MotionEvent event, int downIndex);

        void onTabSelected(TabItemView tabView, int index);
    }

}
