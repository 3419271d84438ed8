package com.dornevia.duanju.model.util;

import M3.d;
import M3.e_2;
import M3.f_2;

import N3.b_2;
import N3.c_2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import org.libpag.PAGImageView;

/**
 * Pull-down header built in code around a single PAG animation. The drag and move callbacks are
 * empty, so the icon does not follow the pull distance.
 */
public class MRefreshHeader extends LinearLayout implements d {

    public PAGImageView headerLoadView;

    public MRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        headerLoadView = new PAGImageView(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        headerLoadView = new PAGImageView(context);
        int size = Q3.b_2.c(25.0F);
        LayoutParams params = new LayoutParams(size,size);

        int topOffset = Q3.b_2.c(5.0F);
        int bottomOffset = Q3.b_2.c(5.0F);
        params.setMargins(0,topOffset,0,bottomOffset);

        headerLoadView.setLayoutParams(params);
        layout.addView(headerLoadView);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(layout);
        // The minimum height is the icon size plus both margins. If Q3.b_2.c gave 50 for the size
        // and 10 for each offset, that is 50 + 10 + 10 = 70.
        setMinimumHeight(size+topOffset+bottomOffset);
    }

    @Override
    public void f(e_2 kernel, int height, int maxDragHeight) {

    }

    @Override
    public void j(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void c(f_2 refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void g(float percent, int offset, int height) {

    }

    @Override
    public void b(f_2 layout, int height, int maxDragHeight) {

    }

    @Override
    public boolean i() {
        return false;
    }

    /**
     * The only place the header's looping animation stops. Returns 100, where MRefreshFooter
     * returns 500.
     */
    @Override
    public int e(f_2 refreshLayout, boolean success) {
        headerLoadView.pause();
        return 100;
    }

    @NonNull
    @Override
    public c_2 getSpinnerStyle() {
        return c_2.d;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean h(int offset, float percent, boolean leftPull) {
        return false;
    }

    /**
     * Only states h and i start playback. Other states leave the animation running, so it keeps
     * looping until e pauses it.
     */
    @Override
    public void d(f_2 refreshLayout, b_2 oldState, b_2 newState) {
        switch (newState){
            case h:
            case i:
                headerLoadView.setPath("assets://load.pag");
                headerLoadView.setRepeatCount(-1);
                headerLoadView.play();
                break;
        }
    }
}
