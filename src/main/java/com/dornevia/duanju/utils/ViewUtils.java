package com.dornevia.duanju.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dornevia.duanju.R;
import com.dornevia.duanju.model.util.MRefreshFooter;
import com.dornevia.duanju.model.util.MRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.reflect.Field;

public class ViewUtils {

    /**
     * The gradient runs horizontally from x=0 to the view's width. CLAMP repeats the end colors
     * beyond it.
     */
    public static void applyGradient(TextView tv) {
        tv.getPaint().setShader(
                new LinearGradient(
                        0, 0, tv.getWidth(), 0,
                        new int[]{
                                tv.getResources().getColor(R.color.C),
                                tv.getResources().getColor(R.color.T)
                        },
                        null,
                        Shader.TileMode.CLAMP
                )
        );
        // The shader is modulated by the paint's color, so opaque white lets the gradient show
        // unchanged.
        tv.setTextColor(Color.WHITE);
        tv.invalidate();
    }

    public static void applyGradientWhenLaidOut(TextView tv) {
        // Before layout the width is 0, so this waits until after the next layout pass.
        tv.post(() -> applyGradient(tv));
    }

    /** The horn tag on a price card pulses: it grows by a tenth and back, without end. */
    public static void animateTag(TextView tv) {
        android.view.animation.ScaleAnimation pulse = new android.view.animation.ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(600);
        pulse.setRepeatMode(android.view.animation.Animation.REVERSE);
        pulse.setRepeatCount(android.view.animation.Animation.INFINITE);
        tv.startAnimation(pulse);
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Gives a refresh layout the app's own pull-to-refresh header and load-more footer. */
    public static void setupRefresh(SmartRefreshLayout refreshLayout) {
        refreshLayout.setRefreshHeader(new MRefreshHeader(refreshLayout.getContext()));
        refreshLayout.setRefreshFooter(new MRefreshFooter(refreshLayout.getContext()));
    }

    /**
     * Makes a pager need a longer sideways drag (four times the touch slop) before it turns the
     * page, so vertical lists and horizontal tabs inside its pages keep their own gestures.
     */
    public static void adaptViewPager(Activity activity, ViewPager2 viewPager) {
        try {
            RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
            Field touchSlop = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlop.setAccessible(true);
            touchSlop.set(recyclerView, (int) touchSlop.get(recyclerView) * 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The same for a classic ViewPager, whose own touch slop decides when it turns the page. */
    public static void adaptViewPager(Activity activity, androidx.viewpager.widget.ViewPager viewPager) {
        try {
            Field touchSlop = androidx.viewpager.widget.ViewPager.class.getDeclaredField("mTouchSlop");
            touchSlop.setAccessible(true);
            touchSlop.set(viewPager, (int) touchSlop.get(viewPager) * 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Scrolls the scroll view so that the top of the given descendant view is in sight. */
    public static void scrollToView(androidx.core.widget.NestedScrollView scrollView, View view) {
        android.graphics.Rect rect = new android.graphics.Rect();
        view.getDrawingRect(rect);
        scrollView.offsetDescendantRectToMyCoords(view, rect);
        scrollView.smoothScrollTo(0, rect.top);
    }
}
