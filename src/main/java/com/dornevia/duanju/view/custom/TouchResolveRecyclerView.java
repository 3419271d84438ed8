/*
 * A RecyclerView that intercepts touches only when TouchInterceptHelper classifies the event as a
 * vertical swipe, and that ignores children's requests to block interception.
 */
package com.dornevia.duanju.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevia.duanju.utils.TouchInterceptHelper;

public class TouchResolveRecyclerView extends RecyclerView {

    public final TouchInterceptHelper touchHelper=new TouchInterceptHelper();
    public TouchResolveRecyclerView(@NonNull Context context) {
        this(context,null);
    }

    public TouchResolveRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TouchResolveRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit evaluation means RecyclerView's own intercept logic sees the event only
        // when the helper has reported a vertical swipe.
        return touchHelper.isVerticalSwipe(ev) && super.onInterceptTouchEvent(ev);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // 忽略子View的请求，由本View自行决定是否拦截
    }
}
