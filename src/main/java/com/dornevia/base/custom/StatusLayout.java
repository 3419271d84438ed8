/*
 * FrameLayout that overlays four inflated panels (loading, empty, error and a back-button panel)
 * and switches between them through setStateType, which first hides every panel and then shows the
 * one for the requested state. All four panels are inflated and added once in initViews, which
 * every constructor calls, so the other methods rely on the fields it fills. Loading shows a PAG
 * animation after a delay that is 1000 ms until stopLoadingAnim first runs and 0 ms afterwards.
 * Button and back-icon clicks go to a StatusListener, and the retry button also moves the layout
 * back to loading before calling onRetry.
 */
package com.dornevia.base.custom;

import app.common.NetworkUtils;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.R;

import org.libpag.PAGImageView;

public class StatusLayout extends FrameLayout implements View.OnClickListener {
    /**
     * State code: 1 loading, 2 error, 3 empty, 4 content, 5 back. It starts at 0, so the first
     * setStateType call with any of these codes always runs.
     */
    public int stateType;
    public boolean backgroundBlack = false;
    /**
     * True until stopLoadingAnim first runs. After that, showLoading posts with no delay.
     */
    public boolean delayLoading = true;
    /**
     * Built with the no-argument Handler constructor, so it posts to the Looper of the thread that
     * constructs this view.
     */
    public Handler handler = new Handler();
    public StatusListener statusListener;
    public ConstraintLayout loadingContainer;
    public PAGImageView loadingAnim;
    public PAGImageView emptyAnim;
    public PAGImageView errorAnim;
    public TextView emptyContent;
    public TextView emptyButton;
    public TextView errorContent;
    /**
     * Text the error message view holds right after inflation. The error state restores it when
     * the network is not connected.
     */
    private CharSequence errorContentDefault;
    public TextView errorButton;
    public ImageView emptyIcon;
    public ConstraintLayout emptyContainer;
    public ConstraintLayout errorContainer;
    public View loadingView;
    public View emptyView;
    public View errorView;
    public View backView;
    public ImageView backIcon;

    public StatusLayout(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public StatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public StatusLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    public final void playDefaultEmptyAnim() {
        playEmptyAnim("assets://empty.pag");
    }

    /**
     * Only the animation view is made visible here. The empty panel that contains it shows only
     * after setStateType(3), so calling this alone draws nothing on screen.
     */
    public final void playEmptyAnim(String path) {
        emptyAnim.setPath(path);
        emptyAnim.setRepeatCount(-1);
        emptyAnim.play();
        emptyAnim.setVisibility(VISIBLE);
    }

    public final void playErrorAnim(String path) {
        errorAnim.setPath(path);
        errorAnim.setRepeatCount(-1);
        errorAnim.play();
        errorAnim.setVisibility(VISIBLE);
    }

    /**
     * Uses INVISIBLE rather than GONE, so hidden panels still take part in measurement. The
     * visibility of this FrameLayout itself is left to the caller.
     */
    public final void hideAll() {
        loadingView.setVisibility(INVISIBLE);
        emptyView.setVisibility(INVISIBLE);
        errorView.setVisibility(INVISIBLE);
        backView.setVisibility(INVISIBLE);
    }

    public final void initViews(Context context) {
        // Panels are inflated with no parent and added in the order loading, empty, error, back,
        // so later panels draw on top of earlier ones. The final hideAll leaves all four invisible
        // until setStateType picks one.
        loadingView = View.inflate(getContext(), R.layout.status_loading, null);
        emptyView = View.inflate(getContext(), R.layout.status_empty, null);
        errorView = View.inflate(getContext(), R.layout.status_error, null);
        backView = View.inflate(getContext(), R.layout.status_back, null);
        loadingContainer = loadingView.findViewById(R.id.status_loading_container);
        emptyContainer = emptyView.findViewById(R.id.status_empty_container);
        errorContainer = errorView.findViewById(R.id.status_error_container);
        loadingAnim = loadingView.findViewById(R.id.status_loading_anim);
        emptyIcon = emptyView.findViewById(R.id.status_empty_icon);
        emptyContent = emptyView.findViewById(R.id.status_empty_content);
        emptyButton = emptyView.findViewById(R.id.status_empty_button);
        emptyAnim = emptyView.findViewById(R.id.status_empty_anim);
        errorAnim = errorView.findViewById(R.id.status_error_anim);
        errorContent = errorView.findViewById(R.id.status_error_content);
        // Captured before any setText call, so the error state can fall back to the layout's own
        // text.
        errorContentDefault = errorContent.getText();
        errorButton = errorView.findViewById(R.id.status_error_button);
        backIcon = backView.findViewById(R.id.status_back_icon);
        // This view handles all three clicks and tells them apart by id in onClick.
        emptyButton.setOnClickListener(this);
        errorButton.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        addView(loadingView);
        addView(emptyView);
        addView(errorView);
        addView(backView);
        hideAll();
    }

    /**
     * loading延迟显示
     */
    public final void showLoading() {
        // The Runnable only touches the animation, while setStateType(1) makes the loading panel
        // visible. Example: the first load after construction waits 1000 ms, and once
        // stopLoadingAnim has run, posts run on the next loop turn.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingAnim.setPath("assets://load.pag");
                loadingAnim.setRepeatCount(-1);
                loadingAnim.play();
                loadingAnim.setVisibility(VISIBLE);
            }
        }, delayLoading ? 1000 : 0);
    }

    public final void stopLoadingAnim() {
        // Hides and pauses the loading animation. Clearing delayLoading is permanent, because
        // nothing in this class sets it back to true.
        loadingAnim.setVisibility(GONE);
        loadingAnim.pause();
        delayLoading = false;
    }

    // 空布局
    public void showEmptyDefault() {
        // Hides the static icon so only the animation shows. The empty panel itself still needs
        // setStateType(3) to become visible.
        emptyIcon.setVisibility(View.GONE);
        playDefaultEmptyAnim();
    }

    public void showEmpty(String url) {
        emptyIcon.setVisibility(View.GONE);
        playEmptyAnim(url);
    }

    @Override
    public void onClick(View view) {
        // Each callback runs only when a listener is set. The click is passed to the analytics
        // tracker in every case, including ids that match none of the branches.
        if (view.getId() == R.id.status_empty_button) {
            if (null != statusListener) {
                statusListener.onEmptyClick();
            }
        } else if (view.getId() == R.id.status_error_button) {
            if (null != statusListener) {
                // Retry switches to loading first, so the loading animation is queued before the
                // caller reloads. If the state is already 1, setStateType returns at once.
                setStateType(1);
                statusListener.onRetry();
            }
        } else if (view.getId() == R.id.status_back_icon) {
            if (null != statusListener) {
                statusListener.onBack();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 修改背景颜色
     */
    public void setBackgroundBlack(boolean isBlack) {
        // All three containers become transparent whether isBlack is true or false. Passing false
        // leaves the retry button's current background and text color as they are. The flag also
        // picks the error animation file in setStateType.
        loadingContainer.setBackgroundColor(Color.TRANSPARENT);
        emptyContainer.setBackgroundColor(Color.TRANSPARENT);
        errorContainer.setBackgroundColor(Color.TRANSPARENT);
        backgroundBlack = isBlack;
        if (isBlack) {
            errorButton.setBackgroundResource(R.drawable.status_retry_bg_black);
            errorButton.setTextColor(ContextCompat.getColor(getContext(), R.color.status_retry_text_black));
        }
    }

    /**
     * 修改emptyBt
     */
    public void setEmptyBt(String bt) {
        // Null or empty text changes nothing. Example: "去看剧" takes the second branch and any other
        // non-empty text takes the first, and both end with the button visible and showing that
        // text.
        if (!TextUtils.isEmpty(bt) && !bt.equals("去看剧")) {
            emptyButton.setText(bt);
            emptyButton.setVisibility(View.VISIBLE);
        } else if ("去看剧".equals(bt)) {
            emptyButton.setVisibility(View.VISIBLE);
            emptyButton.setText(bt);
        }
    }

    /**
     * 修改emptyContent文字
     */
    public void setEmptyContent(String content) {
        // Null or empty content keeps the current text.
        if (!TextUtils.isEmpty(content)) {
            emptyContent.setText(content);
        }
    }

    /**
     * 修改emptyIcon图标
     */
    public void setEmptyIcon(int icon) {
        // Ids of 0 or below are ignored. The icon is applied as the view's background, not as its
        // image.
        if (icon > 0) {
            emptyIcon.setBackgroundResource(icon);
        }
    }

    /**
     * 设置监听
     */
    public void setOnStatusClickListener(StatusListener listener) {
        this.statusListener = listener;
    }

    /**
     * 设置布局状态
     */
    public void setStateType(int type) {
        // Repeating the current state does nothing, so calling setStateType(2) twice plays the
        // error animation and checks the network only once. Codes outside 1–5 still update
        // stateType but change no views.
        if (stateType == type) {
            return;
        }
        stateType = type;
        switch (type) {
            case 1: // loading
                hideAll();
                // Each visible state sets this layout back to VISIBLE, because state 4 may have
                // made it GONE.
                setVisibility(VISIBLE);
                loadingView.setVisibility(VISIBLE);
                showLoading();
                break;
            case 2: // error
                hideAll();
                setVisibility(VISIBLE);
                errorView.setVisibility(VISIBLE);
                // Every state other than loading stops the loading animation, which also removes
                // the delay from later loads.
                stopLoadingAnim();
                // With a connected network the R.string message is shown; otherwise the text
                // captured in initViews is restored.
                if (NetworkUtils.isNetworkConnected(getContext())) {
                    errorContent.setText(getContext().getString(R.string.status_error_content_connected));
                } else {
                    errorContent.setText(errorContentDefault);
                }
                // The file is chosen by the flag last set through setBackgroundBlack.
                playErrorAnim(backgroundBlack ? "assets://pag_black_error.pag" : "assets://pag_white_error.pag");
                break;
            case 3: // empty
                hideAll();
                setVisibility(VISIBLE);
                // No empty animation starts here; callers start one through showEmpty or
                // showEmptyDefault.
                emptyView.setVisibility(VISIBLE);
                stopLoadingAnim();
                break;
            case 4: // content（显示内容时直接隐藏即可）
                hideAll();
                // The content state hides the whole overlay with GONE, so it takes no layout
                // space.
                setVisibility(View.GONE);
                stopLoadingAnim();
                break;
            case 5: // back 带返回键的状态
                hideAll();
                setVisibility(VISIBLE);
                backView.setVisibility(VISIBLE);
                stopLoadingAnim();
                break;
        }
    }

    /**
     * onBack has an empty default, so implementers need to provide only onRetry and onEmptyClick.
     */
    public interface StatusListener {
        // 错误布局按钮的点击回调
        void onRetry();

        // 空布局按钮的点击回调
        void onEmptyClick();

        // 返回键布局的点击回调
        default void onBack() {
        }
    }
}
