/*
 * Wraps an inflated status panel that shows one of four states chosen by an integer: loading,
 * error, empty or hidden. Callers drive it through setStateType, or through showStateWithText to
 * set the texts first. Each state switches the visibility of the loading and error sub-layouts and
 * starts the matching PAG animation: load.pag for loading, and a status animation for empty or
 * error. In the error state, a tap on the error button first switches the panel to loading and
 * then calls the registered OnStatusClickListener. The current state is kept in mStateType and can
 * be read back with getcStatus.
 */
package com.dornevia.duanju.view.custom;

import app.common.NetworkUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.BaseApplication;
import com.dornevia.duanju.R;
import com.dornevia.duanju.utils.ResourceUtils;

import org.libpag.PAGImageView;

public class MiniStatusLayout extends FrameLayout implements View.OnClickListener{

    /**
     * Inflated from layout_mini_status without a parent and then added as a child of this
     * FrameLayout; every other view field is looked up inside it.
     */
    public View mConetntView;

    public LinearLayout mLoadingLayout;
    public PAGImageView loadingView;

    public PAGImageView statusPagView;
    public TextView titleView;
    public LinearLayout mErrorLayout;
    public TextView mErrorContentView;
    public TextView mErrorButton;

    /**
     * Codes: 1 loading, 2 error, 3 empty, 4 hidden. It starts at 0, so the first setStateType call
     * with any of these codes always runs its switch branch.
     */
    public int mStateType;//当前显示状态类型

    public OnStatusClickListener mStatusClickListener;

    public interface OnStatusClickListener {
        void onStatusClick();
    }

    public MiniStatusLayout(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public MiniStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MiniStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Shared by the empty and error states. The view is made visible only after playback has been
     * started with the given asset path.
     */
    public final void playStatusPag(String path) {
        statusPagView.setPath(path);
        statusPagView.setRepeatCount(-1);
        statusPagView.play();
        statusPagView.setVisibility(VISIBLE);

    }

    /*------------------初始化内部view---------------------*/

    public final void initViews(Context context) {
        mConetntView = View.inflate(getContext(), R.layout.layout_mini_status, null);
        mLoadingLayout = mConetntView.findViewById(R.id.ll_loading);
        loadingView = mConetntView.findViewById(R.id.pag_loading);
        statusPagView = mConetntView.findViewById(R.id.pag_status);
        titleView = mConetntView.findViewById(R.id.tv_title);
        mErrorLayout = mConetntView.findViewById(R.id.ll_error);
        mErrorContentView = mConetntView.findViewById(R.id.tv_error_content);
        mErrorButton = mConetntView.findViewById(R.id.tv_error_button);

        // Routes error-button taps to onClick below; no other view registers this listener.
        mErrorButton.setOnClickListener(this);
        addView(mConetntView);
    }

    public final void showLoading() {
        loadingView.setPath("assets://load.pag");
        loadingView.setRepeatCount(-1);
        loadingView.play();
        loadingView.setVisibility(VISIBLE);
    }

    public final void hideLoading() {
        loadingView.setVisibility(GONE);
        loadingView.pause();
    }

    /**
     * 显示扩展错误文案
     */
    public void showStateWithText(int type, String text, String btText) {
        // Null or empty text leaves the previous content text in place, and the same holds for the
        // button text below.
        if (!TextUtils.isEmpty(text)) {
            mErrorContentView.setText(text);
        }
        if (!TextUtils.isEmpty(btText)) {
            mErrorButton.setText(btText);
        }
        // setStateType ignores an unchanged type, so calling this with the current type only
        // updates the texts. With type 2 and the network available, the content text set just
        // above is replaced by status_error_tip.
        setStateType(type);
    }

    /**
     * 获取当前显示层
     *
     * @return 当前显示层
     */
    public int getcStatus() {
        return mStateType;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored unless a listener is set; the analytics call below still runs for every
        // click.
        if (v.getId() == R.id.tv_error_button && mStatusClickListener != null) {
            // 错误状态下点击按钮时切换为加载状态
            if (mStateType == 2) {
                // Outside the error state, the listener is called without a state change. In the
                // error state the loading view is already showing when the listener runs.
                setStateType(1);
            }
            mStatusClickListener.onStatusClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 设置背景
     *
     */
    public void setBackground(int integer) {
        // Takes a drawable resource id, not a Drawable, and applies it only to the loading
        // sub-layout, not to this view.
        mLoadingLayout.setBackground(AppCompatResources.getDrawable(mLoadingLayout.getContext(), integer));
    }

    /**
     * 设置错误按钮文本
     */
    public void setErrorBt(String text) {
        // An empty text leaves both the button text and its visibility unchanged.
        if (!TextUtils.isEmpty(text)) {
            mErrorButton.setText(text);
            mErrorButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置错误文本
     */
    public void setErrorContent(String text) {
        if (!TextUtils.isEmpty(text)) {
            mErrorContentView.setText(text);
        }
    }

    /**
     * 设置按钮点击监听
     */
    public void setOnStatusClickListener(OnStatusClickListener l) {
        mStatusClickListener = l;
    }

    /**
     * 设置要显示的层
     */
    public void setStateType(int stateType) {
        // A repeated type does nothing, so an animation that is already playing is not restarted.
        if (mStateType == stateType) {
            return;
        }
        mStateType = stateType;
        switch (mStateType) {
            case 1: // 加载中
                setVisibility(VISIBLE);
                // INVISIBLE rather than GONE keeps the hidden sub-layout's space in the frame.
                mErrorLayout.setVisibility(INVISIBLE);
                mLoadingLayout.setVisibility(VISIBLE);
                showLoading();
                break;
            case 3: // 空数据
                setVisibility(VISIBLE);
                mLoadingLayout.setVisibility(INVISIBLE);
                mErrorLayout.setVisibility(VISIBLE);
                playStatusPag("assets://empty.pag");
                hideLoading();
                break;
            case 2: // 错误
                setVisibility(VISIBLE);
                mLoadingLayout.setVisibility(INVISIBLE);
                mErrorLayout.setVisibility(VISIBLE);
                hideLoading();
                // The tip string is set only when a network is reported; without one, the content
                // keeps whatever text it had before.
                if (NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) {
                    mErrorContentView.setText(ResourceUtils.getStringRes(R.string.status_error_tip));
                }
                playStatusPag("assets://pag_white_error.pag");

                break;
            case 4: // 隐藏
                // Only this layout is hidden. The sub-layouts keep their visibility until the next
                // visible state sets it again.
                setVisibility(GONE);
                hideLoading();
                break;
            // Any other value is still stored in mStateType but changes no view.
            default:
                break;
        }
    }

}
