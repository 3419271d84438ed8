/*
 * Provides a pull-to-refresh header built entirely in code: a full-width vertical inner layout
 * holding a 25dp PAG animation view. The layout calls onStateChanged, which starts a looping
 * animation on PullDownToRefresh or Refreshing, and onFinish, which pauses it. Most of the other
 * RefreshHeader callbacks are empty, so drag progress never changes what is drawn. The header uses
 * the Translate spinner style and gives itself as its own view.
 */
package com.dornevia.duanju.model.util;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import org.libpag.PAGImageView;

public class MRefreshHeader extends LinearLayout implements RefreshHeader {

    public PAGImageView headerLoadView;

    /**
     * This is the only constructor, so the class cannot be inflated from XML, which needs a
     * constructor that takes a Context and an AttributeSet.
     */
    public MRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    /**
     * This runs from the constructor. Being final keeps a subclass from overriding it while the
     * object is still being built.
     */
    public final void initView(Context context) {
        headerLoadView = new PAGImageView(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        headerLoadView = new PAGImageView(context);
        // dp2px converts 25dp into pixels for the current screen density, so the square icon keeps
        // the same physical size on different screens.
        int size = com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(25.0F);
        LayoutParams params = new LayoutParams(size,size);

        int topOffset = com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(5.0F);
        int bottomOffset = com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(5.0F);
        params.setMargins(0,topOffset,0,bottomOffset);

        headerLoadView.setLayoutParams(params);
        layout.addView(headerLoadView);
        // Centers the icon horizontally inside the inner layout, which spans the full width given
        // by its MATCH_PARENT params.
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(layout);
        // The minimum height is the icon size plus both margins. If SmartUtil.dp2px gave 50 for the size
        // and 10 for each offset, that is 50 + 10 + 10 = 70.
        setMinimumHeight(size+topOffset+bottomOffset);
    }

    /**
     * This and the four empty callbacks that follow ignore drag percent and offset, so the icon's
     * appearance changes only through onStateChanged and onFinish.
     */
    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Returning false means the header asks for no horizontal drag tracking, so
        // onHorizontalDrag does nothing.
        return false;
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        headerLoadView.pause();
        return 100;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // With the Translate style, the header moves together with the content as it is pulled,
        // rather than staying fixed behind it.
        return SpinnerStyle.Translate;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        // The header is its own view, so the layout adds this LinearLayout directly.
        return this;
    }

    @Override
    public boolean autoOpen(int offset, float percent, boolean leftPull) {
        return false;
    }

    /**
     * Only states PullDownToRefresh and Refreshing start playback. Other states leave the animation running, so it keeps
     * looping until onFinish pauses it.
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState){
            case PullDownToRefresh:
            case Refreshing:
                headerLoadView.setPath("assets://load.pag");
                headerLoadView.setRepeatCount(-1);
                headerLoadView.play();
                break;
        }
    }
}
