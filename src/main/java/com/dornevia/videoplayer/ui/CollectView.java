/*
 * Provides an overlay for the player with a follow toggle and a list button. Its layout is
 * inflated in an instance initializer. Taps pass through ClickThrottle to an OnCollectListener and
 * are always reported to the SensorsData tracker. Visibility follows the playing and fullscreen
 * state unless the bound ForwardingPlayer is locked. bindController must be called before
 * onPlayingChanged or setFullscreen, because both read state.
 */
package com.dornevia.videoplayer.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.videoplayer.R;

import player.ForwardingPlayer;
import player.PlayerView;

import com.dornevia.duanju.utils.ClickThrottle;

public class CollectView extends FrameLayout implements PlayerView {

    public LinearLayout collectLayout;
    public ImageView collectIcon;
    public TextView collectText;
    public ImageView badgeIcon;
    public LinearLayout listLayout;

    public ForwardingPlayer state;

    public OnCollectListener listener;

    {
        // The initializer runs after super() in either constructor, so getContext() is ready.
        // Attaching to root puts the inflated children directly inside this FrameLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_collect, this, true);

        collectLayout = findViewById(R.id.ll_collect);
        collectIcon = findViewById(R.id.iv_collect);
        collectText = findViewById(R.id.tv_collect);
        badgeIcon = findViewById(R.id.iv_badge);
        listLayout = findViewById(R.id.ll_list);

        collectLayout.setOnClickListener(this::onCollectLayoutClick);
        listLayout.setOnClickListener(this::onListLayoutClick);
    }

    /**
     * The top edge of the icon's visible area in root-view coordinates, for positioning by
     * callers.
     */
    public int getCollectTop() {
        Rect rect = new Rect();
        collectIcon.getGlobalVisibleRect(rect);
        return rect.top;
    }

    /**
     * Only "1" (followed) and "0" (not followed) change the icon and text. Any other value,
     * including null, leaves the current look. needAnim is not read.
     */
    public void updateCollectState(String isCollect, boolean needAnim) {
        if ("1".equals(isCollect)) {
            collectIcon.setImageResource(R.mipmap.ic_collected);
            collectText.setText("已追");
            collectText.setTextColor(ContextCompat.getColor(getContext(), R.color.collected_text));
        } else if ("0".equals(isCollect)) {
            collectIcon.setImageResource(R.mipmap.ic_collect);
            collectText.setText("追剧");
            collectText.setTextColor(ContextCompat.getColor(getContext(), R.color.collect_text));
        }
    }

    /**
     * Every path reports the click to the tracker, whether no listener is set, the tap is
     * throttled, or the tap is dispatched.
     */
    public final void onCollectLayoutClick(View view) {
        if (listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (ClickThrottle.isFastClick(collectLayout)){
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        listener.onCollectClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * A tap on the list area is dispatched as onShareClick.
     */
    public final void onListLayoutClick(View view) {
        if (listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (ClickThrottle.isFastClick(listLayout)){
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        listener.onShareClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void bindController(ForwardingPlayer state) {
        this.state = state;
        // While locked the view is hidden at bind time and stays as it is on later state changes.
        setVisibility(state.isLocked() ? INVISIBLE : VISIBLE);
    }

    @Override
    public void setSize(int width, int height) {
    }

    @Override
    @Nullable
    public View getView() {
        return this;
    }

    @Override
    public void showWithAnimation(boolean isPlaying, Animation animation) {
    }

    @Override
    public void hideWithAnimation(boolean isPlaying, Animation animation) {
        // Despite the name, a paused player leaves the view VISIBLE. The animation runs either
        // way.
        setVisibility(isPlaying ? INVISIBLE : VISIBLE);
        startAnimation(animation);
    }

    @Override
    public void setMode(int mode) {
    }

    @Override
    public void setMuted(boolean muted) {
    }

    @Override
    public void onPlayingChanged(boolean isPlaying) {
        // This throws if bindController has not run, because state is still null.
        if (!state.isLocked()) {
            setVisibility(isPlaying ? INVISIBLE : VISIBLE);
        }
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        if (!state.isLocked()) {
            setVisibility(fullscreen ? INVISIBLE : VISIBLE);
        }
    }

    @Override
    public void setIndex(int id) {
    }

    /**
     * Only one listener is held, so a new one replaces the old. Null stops all dispatch.
     */
    public void setOnCollectListener(OnCollectListener listener) {
        this.listener = listener;
    }

    public interface OnCollectListener {

        void onShareClick();

        void onCollectClick();
    }

    public CollectView(@NonNull Context context) {
        super(context);
    }

    public CollectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
