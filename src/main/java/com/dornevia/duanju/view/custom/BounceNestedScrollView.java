package com.dornevia.duanju.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The scrolling container of the user's page; it over-scrolls with a bounce at its ends.
 */
public class BounceNestedScrollView extends NestedScrollView {

    public BounceNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }
}
