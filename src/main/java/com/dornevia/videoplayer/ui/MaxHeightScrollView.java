/*
 * Caps a ScrollView's height. While a cap is set, onMeasure replaces the parent's height spec with
 * AT_MOST that cap, so taller content scrolls within it. setMaxHeight with 0 or less, and
 * resetMaxHeight, remove the cap by storing Integer.MAX_VALUE; both request a new layout.
 */
package com.dornevia.videoplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MaxHeightScrollView extends ScrollView {
    public int maxHeight = Integer.MAX_VALUE;

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resetMaxHeight() {
        maxHeight = Integer.MAX_VALUE;
        requestLayout();
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight > 0 ? maxHeight : Integer.MAX_VALUE;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: with a 400 px cap, the measured height is at most 400 even if the parent
        // offered more space or an exact size.
        int heightSpec = maxHeight < Integer.MAX_VALUE? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
