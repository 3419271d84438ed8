/*
 * Provides the load-more footer for the refresh layout, showing a looping PAG animation above a
 * tip text. The layout calls onStateChanged, which starts the animation on Loading, then onFinish,
 * which pauses it. setNoMoreData switches between the no-more text with the animation hidden and a
 * restarted animation with empty text. All of these methods act on the two child views found in
 * the constructor.
 */
package com.dornevia.duanju.model.util;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.dornevia.duanju.R;

import org.libpag.PAGImageView;

public class  MRefreshFooter extends SimpleComponent implements RefreshFooter {

    public PAGImageView footerLoadView;
    public TextView footerTipText;

    public MRefreshFooter(Context context) {
        this(context, null);
    }

    public MRefreshFooter(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MRefreshFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout directly under the footer, and the
        // two views are then looked up inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.h2, this);
        footerLoadView = view.findViewById(R.id.U3);
        footerTipText = view.findViewById(R.id.wa);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Passing false restarts the animation even if it is already playing, because
        // showLoadAnimation sets the path and calls play again.
        if(noMoreData){
            footerTipText.setText(R.string.C);
            footerLoadView.setVisibility(View.GONE);
        }else{
            showLoadAnimation();
            footerTipText.setText("");
        }
        return true;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only Loading is handled. Every other state leaves both the text and the animation as
        // they were.
        switch (newState){
            case Loading:
                footerTipText.setText("");
                showLoadAnimation();
                break;
        }
    }

    /**
     * Only pauses, and the view stays visible until setNoMoreData(true) hides it. Returns 500, where
     * MRefreshHeader returns 100.
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        stopLoadAnimation();
        return 500;
    }

    /**
     * The path is set again on every call, and a repeat count of -1 keeps it looping until paused.
     * Visibility is restored because setNoMoreData(true) sets it to GONE.
     */
    public final void showLoadAnimation(){
        footerLoadView.setPath("assets://load.pag");
        footerLoadView.setRepeatCount(-1);
        footerLoadView.play();
        footerLoadView.setVisibility(View.VISIBLE);
    }

    public final void stopLoadAnimation(){
        footerLoadView.pause();
    }

}
