/*
 * A RecyclerView for use inside another scrolling parent. On each first touch it asks the parent
 * not to intercept the gesture. After the first wrap_content measurement, it pins its height to
 * the measured value.
 */
package com.dornevia.duanju.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class NestedRecyclerView extends RecyclerView {
    public NestedRecyclerView(Context context) {
        super(context);
    }

    public NestedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // Made on every down event, so the request covers each new gesture, and the parent
            // cannot take over the later moves of that gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // After one positive wrap_content pass, the measured height replaces WRAP_CONTENT in the
        // layout params. Later passes then fail this check and keep that height even if the
        // content changes.
        if (getLayoutParams().height == LayoutParams.WRAP_CONTENT && getMeasuredHeight() > 0) {
            ViewGroup.LayoutParams layoutParams = (RecyclerView.LayoutParams) getLayoutParams();
            int oldHeight = getMeasuredHeight();
            if (oldHeight > 0) {
                layoutParams.height = oldHeight;
                setLayoutParams(layoutParams);
            }
        }
    }
}
