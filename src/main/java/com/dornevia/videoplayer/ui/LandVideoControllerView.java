/*
 * Drives the landscape player's on-screen controls. It binds views from the layout, shows play
 * state, progress and buffer on a slider and time labels, and turns taps and drags into player
 * calls. The ForwardingPlayer set through bindController is the shared state that the handlers
 * call. controlsVisible and the main-thread handler together form a show and auto-hide cycle for
 * the top and bottom panels. A slider drag sets the seeking flag so setSize stops moving the
 * slider, and on release the chosen position goes to seekTo. Speed, resolution and episode actions
 * are handed to listeners supplied by the host.
 */
package com.dornevia.videoplayer.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import com.litao.slider.NiftySlider;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.ss.ttvideoengine.Resolution;
import com.dornevia.videoplayer.R;
import com.dornevia.videoplayer.controller.GestureVideoController;

import app.common.ActivityStack;

import player.ForwardingPlayer;
import player.PlayerView;

import listener.AnthologyListener;
import listener.DramaDetailsListener;
import listener.LandControllerListener;

import org.libpag.PAGImageView;

import model.ResolutionRatioItem;

import util.ActivityUtils;
import com.dornevia.duanju.utils.DensityUtils;
import com.dornevia.duanju.utils.ClickThrottle;
import com.blankj.utilcode.util.LogUtils;
import util.TimeFormatter;
import util.VideoInfoBinder;

/**
 * 视频控制器
 */
public class LandVideoControllerView extends GestureVideoController implements PlayerView, NiftySlider.OnValueChangeListener, NiftySlider.OnSliderTouchListener {
    /**
     * Message code for the delayed auto-hide; the handler ignores messages with any other code.
     */
    public final int hideMessage = -2000;
    public TextView titleView, subtitleView;
    public ImageView posterImage, logoImage;
    public LinearLayout bottomBar;
    public ImageView thumbImage;
    public TextView episodeTitleView;
    public NiftySlider progressSlider;
    public TextView positionTimeView;
    public TextView totalTimeView;
    /**
     * True while the user drags the slider; setSize returns early then, so playback updates don't
     * move the thumb under the finger.
     */
    public boolean seeking;
    public LinearLayout collectLayout;
    public ForwardingPlayer player;

    public AnthologyListener anthologyListener;
    public CollectView.OnCollectListener collectListener;
    public DramaDetailsListener dramaDetailsListener;
    public LandControllerListener landControllerListener;

    public LinearLayout seekHintLayout;
    public TextView remainTimeView;
    public TextView dragTimeView;
    public TextView collectText;

    public ImageView followIcon;
    public TextView followText;
    public View backButton;
    public View topPanel, bottomPanel;
    /**
     * Whether the top and bottom panels are shown; toggleControlsVisibility flips it and then
     * either schedules or cancels the auto-hide.
     */
    public boolean controlsVisible = true;
    public ImageView playPauseButton;
    public View moreButton;
    public TextView speedText;
    public TextView resolutionText;
    public LinearLayout loadingLayout;
    public TextView fastForwardText;
    public PAGImageView speedAnimView;

    public Resolution resolution = Resolution.SuperHigh;
    /**
     * Runs on the main looper so the delayed hide can touch views. A hide message that arrives
     * after the controls are already hidden does nothing, which covers hideControls and
     * onVisibilityChanged, since they hide without removing the message.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what != hideMessage) {
                return;
            }
            if (controlsVisible) {
                toggleControlsVisibility();
            }
        }
    };
    /**
     * singleTapReady and doubleTapped tell a lone tap from a double tap; see onSingleTapUp and
     * onTapTimeout.
     */
    public boolean singleTapReady = true;
    public boolean doubleTapped = false;

    public LandVideoControllerView(@NonNull Context context) {
        super(context);
    }

    public LandVideoControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.l;
    }

    public final void initViews() {
        // 整页布局初始化
        titleView = findViewById(R.id.X);
        subtitleView = findViewById(R.id.a0);
        posterImage = findViewById(R.id.l);
        logoImage = findViewById(R.id.g);
        bottomBar = findViewById(R.id.s);
        thumbImage = findViewById(R.id.B);
        progressSlider = findViewById(R.id.d);
        positionTimeView = findViewById(R.id.e0);
        totalTimeView = findViewById(R.id.d0);
        episodeTitleView = findViewById(R.id.h0);

        seekHintLayout = findViewById(R.id.t);
        remainTimeView = findViewById(R.id.F);
        dragTimeView = findViewById(R.id.C);
        collectText = findViewById(R.id.D);

        // Called only after progressSlider is looked up, because it configures that view.
        initSliderEffects();
        collectLayout = findViewById(R.id.r);

        followIcon = findViewById(R.id.h);
        followText = findViewById(R.id.V);

        backButton = findViewById(R.id.u);
        topPanel = findViewById(R.id.z);
        bottomPanel = findViewById(R.id.y);
        playPauseButton = findViewById(R.id.x);

        moreButton = findViewById(R.id.v);
        resolutionText = findViewById(R.id.E);
        speedText = findViewById(R.id.G);
        loadingLayout = findViewById(R.id.J);
        fastForwardText = findViewById(R.id.Z);
        speedAnimView = findViewById(R.id.j);

        // The label is HTML so that part of it can be coloured; the two-argument fromHtml with
        // FROM_HTML_MODE_LEGACY needs API 24 or later.
        fastForwardText.setText(Html.fromHtml("<font color='#FFE60F'>2倍速</font> 播放中", Html.FROM_HTML_MODE_LEGACY));

        collectLayout.setOnClickListener(this::onCollectClick);
        // The back button and the more button both close whatever activity is on top of
        // ActivityStack, then record the click.
        backButton.setOnClickListener(LandVideoControllerView::onLockClick);
        moreButton.setOnClickListener(LandVideoControllerView::onSpeedClick);
        playPauseButton.setOnClickListener(this::onPlayPauseClick);
        setDoubleTapTogglePlayEnabled(true);
        speedText.setOnClickListener(this::onSpeedSettingClick);
        resolutionText.setOnClickListener(this::onDetailsClick);
        collectText.setOnClickListener(this::onAnthologyClick);
    }

    public void setFollowState(String followState, boolean animate) {
        // Only "1" and "0" change the views. Any other value, null included, leaves icon, text and
        // colour as they were, since equals is called on the literal.
        if ("1".equals(followState)) {
            followIcon.setImageResource(R.mipmap.g);
            followText.setText("已追");
            followText.setTextColor(ContextCompat.getColor(getContext(), R.color.d));
        } else if ("0".equals(followState)) {
            followIcon.setImageResource(R.mipmap.h);
            followText.setText("追剧");
            followText.setTextColor(ContextCompat.getColor(getContext(), R.color.e));
        }
    }

    public void setVideoInfo(int resId, int logoResId, String title, String season, String quality) {
        VideoInfoBinder.bind(posterImage, logoImage, titleView, subtitleView, resId, logoResId, title, season, quality);
        // Binding new info hides the bottom bar at once; updateBottomBarVisibility brings it back
        // on the next progress update at or below 3000 ms.
        setBottomBarVisible(false);
    }

    public void setEpisodeTitle(String title, int position) {
        // For position 3 this gives the title followed by " 第3集"; position is printed as given,
        // with no offset.
        episodeTitleView.setText(title + " 第" + position + "集");
    }

    public final void showBottomBar() {
        // Acts when the bar is hidden or still fading out. Clearing first stops any running fade,
        // and setting VISIBLE afterwards means a fade-end callback cannot leave the bar GONE.
        if (bottomBar.getVisibility() != View.VISIBLE || bottomBar.getAnimation() != null) {
            bottomBar.clearAnimation();
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    public static void onLockClick(View view) {
        ActivityUtils.closeActivity(ActivityStack.getInstance().top());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    public static void onSpeedClick(View view) {
        ActivityUtils.closeActivity(ActivityStack.getInstance().top());

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void onPlayPauseClick(View view) {
        // player must already be set by bindController; it is used here without a null check.
        player.togglePlayPause();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    public final void toggleControlsVisibility() {
        // If either panel is null the animation is skipped, but the flag and the auto-hide timer
        // still update.
        if (topPanel != null && bottomPanel != null) {
            // The animation pair is picked from the state before the flip: the first resource of
            // each pair when hiding, the second when showing.
            Animation topAnim = AnimationUtils.loadAnimation(getContext(), controlsVisible ? R.anim.d : R.anim.c);
            Animation bottomAnim = AnimationUtils.loadAnimation(getContext(), controlsVisible ? R.anim.b : R.anim.a);
            bottomAnim.setRepeatCount(0);
            bottomAnim.setRepeatMode(Animation.RESTART);

            topPanel.startAnimation(topAnim);
            bottomPanel.startAnimation(bottomAnim);

            // Visibility changes right away; the started animations only play over the change.
            topPanel.setVisibility(controlsVisible ? View.GONE : View.VISIBLE);
            bottomPanel.setVisibility(controlsVisible ? View.GONE : View.VISIBLE);
        }
        controlsVisible = !controlsVisible;
        // Now shown: hide again in 5 s. Now hidden: drop any pending hide so it cannot fire later.
        if (controlsVisible) {
            scheduleHide();
        } else {
            handler.removeMessages(hideMessage);
        }
    }

    public final void onAnthologyClick(View view) {
        // Each panel action toggles the controls, rather than only hiding them, before asking the
        // listener to show its panel.
        toggleControlsVisibility();
        if (anthologyListener != null) {
            anthologyListener.showAnthology(true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    public final void onDetailsClick(View view) {
        showDetails();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void showDetails() {
        toggleControlsVisibility();
        if (landControllerListener != null) {
            landControllerListener.showResolutionPanel();
        }
    }

    public final void onSpeedSettingClick(View view) {
        showSpeedSettings();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void showSpeedSettings() {
        toggleControlsVisibility();
        if (landControllerListener != null) {
            landControllerListener.showSpeedPanel();
        }
    }

    /**
     * Clicks caught by ClickThrottle.isFastClick skip onCollect but are still tracked. Without a
     * listener the click is only tracked.
     */
    public final void onCollectClick(View view) {
        if (collectListener != null) {
            if (ClickThrottle.isFastClick(collectLayout)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            collectListener.onCollectClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    public final void applyLargeSliderStyle() {
        // Thicker style applied on pause (state 4): 5 dp track, 3.5 dp thumb. The tint is
        // R.color.e at alpha 128 of 255, about half opaque.
        progressSlider.setTrackHeight(DensityUtils.dpToPx(getContext(), 5.0f));
        progressSlider.setThumbRadius(DensityUtils.dpToPx(getContext(), 3.5f));
        int tintColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), R.color.e), 128);

        progressSlider.setTrackTintList(ColorStateList.valueOf(tintColor));
        progressSlider.setThumbShadowColor(tintColor);
    }

    public final void applySmallSliderStyle() {
        // Thinner style applied on play (state 3): 3 dp track, 2.5 dp thumb, same half-alpha tint.
        progressSlider.setTrackHeight(DensityUtils.dpToPx(getContext(), 3.0f));
        progressSlider.setThumbRadius(DensityUtils.dpToPx(getContext(), 2.5f));
        int tintColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), R.color.e), 128);
        progressSlider.setTrackTintList(ColorStateList.valueOf(tintColor));
        progressSlider.setThumbShadowColor(tintColor);
    }

    /**
     * Does nothing when the bar is null or the info views are not visible. A position up to 3000
     * ms shows the bar, e.g. 2500; a later one fades it out, e.g. 90000.
     */
    public final void updateBottomBarVisibility(int position) {
        if (bottomBar == null) {
            return;
        }
        boolean areVisible = VideoInfoBinder.areVisible(posterImage, logoImage, titleView, subtitleView);
        if (!areVisible) {
            return;
        }
        if (position <= 3000L) {
            // 展示进度条
            showBottomBar();
        } else {
            // Past 3000 ms the bar fades rather than vanishing; setBottomBarVisible skips this
            // when a fade is already running, so repeated ticks don't restart it.
            setBottomBarVisible(true);
        }
    }

    @Override
    public void setIndex(int index) {
        super.setIndex(index);
        Log.e("VideoPlayControllerView", index + " " + this.hashCode());
        // play states as logged below: -1 error, 0 idle, 2 prepared, 3 playing, 4 paused
        switch (index) {
            case 0:
                // Idle: show the thumbnail again and reset both progress and buffer to zero.
                thumbImage.setVisibility(VISIBLE);
                LogUtils.d("STATE_IDLE " + this.hashCode());
                progressSlider.setValue(0, true);
                progressSlider.setSecondaryValue(0);
                playPauseButton.setImageResource(R.drawable.d);
                break;
            case 2:
                LogUtils.d("STATE_PREPARED " + this.hashCode());
                break;
            case 3:
                LogUtils.d("STATE_PLAYING " + this.hashCode());
                // Playing: calls the player's onCompletion hook, switches to the thin slider style
                // and hides the thumbnail.
                player.onCompletion();

                applySmallSliderStyle();
                thumbImage.setVisibility(GONE);
                playPauseButton.setImageResource(R.drawable.c);
                break;
            case 4:
                LogUtils.d("STATE_PAUSED " + this.hashCode());
                playPauseButton.setImageResource(R.drawable.d);
                applyLargeSliderStyle();
                break;
            case 5:
                // State 5 resets progress and buffer like idle, but leaves the thumbnail and
                // slider style as they are.
                progressSlider.setValue(0, true);
                progressSlider.setSecondaryValue(0);
                playPauseButton.setImageResource(R.drawable.d);
                break;
            case 6:
                // State 6 only forwards to player.onError.
                player.onError();
                break;
            case -1:
                playPauseButton.setImageResource(R.drawable.d);
                LogUtils.d("STATE_ERROR " + this.hashCode());
                break;
        }
    }

    @Override
    public void setSpeedUpVisible(boolean visible) {
        if (visible) {
            // Speed-up mode first hides the controls if they are shown, then shows the loading
            // layout and loops the PAG animation from assets. Turning it off hides the layout and
            // pauses the animation without rewinding it.
            if (controlsVisible) {
                toggleControlsVisibility();
            }
            loadingLayout.setVisibility(View.VISIBLE);
            speedAnimView.setPath("assets://pag_speed.pag");
            speedAnimView.setRepeatCount(-1);
            speedAnimView.play();
        } else {
            loadingLayout.setVisibility(View.GONE);
            speedAnimView.pause();
        }
    }

    @Override
    public void onStartTrackingTouch(NiftySlider slider) {
    }

    @Override
    public void onValueChange(NiftySlider slider, float value, boolean fromUser) {
    }

    @Override
    public void onControlsVisibilityChanged(boolean visible, Animation animation) {
    }

    @Override
    public void setMode(int mode) {
        super.setMode(mode);
    }

    public ImageView getThumb() {
        return thumbImage;
    }

    @Override
    public void setFullscreen(boolean isFullScreen) {
    }

    /**
     * Ignored while seeking. A duration of 0 or below disables the slider. Also rechecks the
     * bottom bar on every update.
     */
    @Override
    public void setSize(int duration, int position) {
        if (seeking) {
            return;
        }
        if (progressSlider != null) {
            if (duration > 0) {
                progressSlider.setEnabled(true);
                // Example: duration 60000, position 15000 and getValueTo 100 give 0.25 × 100 = 25.
                // Multiplying by 1.0 makes the division floating point; integer division would
                // give 0 for any position below duration.
                int pos = (int) (position * 1.0 / duration * progressSlider.getValueTo());
                progressSlider.setValue(pos, true);
            } else {
                // A duration of 0 or less is never used as a divisor; the slider is only disabled,
                // and the labels below are still set.
                progressSlider.setEnabled(false);
            }
            // The buffered percentage is scaled to the slider range: 40 with getValueTo 100 gives
            // 40. This reads player, so bindController must have run.
            progressSlider.setSecondaryValue((int) (player.getBufferedPercentage() * progressSlider.getValueTo() / 100));
        }
        if (totalTimeView != null) {
            totalTimeView.setText(TimeFormatter.format(duration));
        }
        // Outside a drag, dragTimeView shows the duration and remainTimeView the position; during
        // a drag the value-change listener overwrites both with the target.
        dragTimeView.setText(TimeFormatter.format(duration));
        if (positionTimeView != null) {
            positionTimeView.setText(TimeFormatter.format(position));
        }
        if (remainTimeView != null) {
            remainTimeView.setText(TimeFormatter.format(position));
        }
        if (anthologyListener != null) {
            anthologyListener.onProgress(duration, position);
        }
        // Runs on every progress update, so the bar shows early in playback and starts fading once
        // the position passes 3000 ms.
        updateBottomBarVisibility(position);
    }

    @Override
    public void onStopTrackingTouch(NiftySlider slider) {
    }

    @Override
    public void bindController(ForwardingPlayer controller) {
        // Stores the player and copies its current speed and resolution into the labels. It must
        // run before any play state or progress reaches this view.
        this.player = controller;
        setSpeed(controller.getSpeed());
        resolution = controller.getResolution();
        setResolution(ResolutionRatioItem.format(resolution));
    }

    public void setResolution(String text) {
        resolutionText.setText(text);
    }

    public void setSpeed(float speed) {
        // 1.0f shows the fixed label; other speeds get an X suffix, e.g. 1.5f gives "1.5X".
        speedText.setText(speed == 1.0f ? "倍数" : String.valueOf(speed) + "X");
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any visibility change, of this view or an ancestor, resets both panels to hidden without
        // animation. A pending hide message then finds controlsVisible false and does nothing.
        controlsVisible = false;
        topPanel.setVisibility(GONE);
        bottomPanel.setVisibility(GONE);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Exceptions from the superclass are caught and printed so that a focus change cannot
        // crash the view.
        try {
            super.onWindowFocusChanged(hasWindowFocus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPanelVisibilityChanged(boolean visible, Animation animation) {
    }

    public void fadeOutView(final android.view.View view) {
        // Create an alpha animation to fade out the view
        android.view.animation.Animation fadeOutAnimation = new android.view.animation.AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(500);  // Animation duration in milliseconds
        fadeOutAnimation.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
            @Override
            public void onAnimationStart(android.view.animation.Animation animation) {
            }

            @Override
            public void onAnimationEnd(android.view.animation.Animation animation) {
                view.setVisibility(android.view.View.GONE);
            }

            @Override
            public void onAnimationRepeat(android.view.animation.Animation animation) {
            }
        });
        // Start the animation on the view
        view.startAnimation(fadeOutAnimation);
    }

    @Override
    public void onLockStateChanged(boolean locked) {
    }

    public void hideControls() {
        // Hides instantly without removing the hide message; handleMessage ignores that message
        // because controlsVisible is false.
        controlsVisible = false;
        topPanel.setVisibility(GONE);
        bottomPanel.setVisibility(GONE);
    }

    public final void scheduleHide() {
        // Removing first keeps at most one pending hide, so each call restarts the 5000 ms
        // countdown.
        handler.removeMessages(hideMessage);
        handler.sendEmptyMessageDelayed(hideMessage, 5 * 1000);
    }

    @Override
    public void release() {
        // The bar is hidden at once, not faded, before the parent releases.
        setBottomBarVisible(false);
        super.release();
    }

    // animated: fade the bar out; otherwise hide it at once
    public final void setBottomBarVisible(boolean animated) {
        // Only acts on a bar that is currently VISIBLE, so an already hidden bar is left alone.
        if (bottomBar != null && bottomBar.getVisibility() == View.VISIBLE) {
            if (animated) {
                // A fade already in progress is not restarted.
                if (bottomBar.getAnimation() == null) {
                    fadeOutView(bottomBar);
                }
            } else {
                // Clearing before GONE stops a running fade, so it cannot finish after this.
                bottomBar.clearAnimation();
                bottomBar.setVisibility(GONE);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setDisableProgressBar(boolean isBlock) {
        // With isBlock true the listener consumes every touch, so the slider never sees it; with
        // false the slider handles touches itself. Each call replaces the previous listener.
        progressSlider.setOnTouchListener((v, event) -> consumeTouch(isBlock, v, event));
    }

    public void setOnAnthologyListener(AnthologyListener listener) {
        this.anthologyListener = listener;
    }

    public void setOnCollectListener(CollectView.OnCollectListener listener) {
        this.collectListener = listener;
    }

    public void setOnDramaDetailsListener(DramaDetailsListener listener) {
        this.dramaDetailsListener = listener;
    }

    public void setOnLandControllerListener(LandControllerListener listener) {
        this.landControllerListener = listener;
    }

    public void setProgressMotionEvent(MotionEvent motionEvent) {
        // Feeds the given event straight into the slider's own touch handling, so it acts as if
        // the slider had been touched.
        progressSlider.onTouchEvent(motionEvent);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        // The first tap posts onTapTimeout after 200 ms. Taps inside that window post nothing, so
        // at most one timeout is pending at a time.
        if (singleTapReady) {
            singleTapReady = false;
            postDelayed(this::onTapTimeout, 200L);
        }
        return super.onSingleTapUp(motionEvent);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        Log.e("LandVideoControllerView", "onSingleTapConfirmed: ");
        // Only logs and returns true; showing or hiding the controls is left to onTapTimeout.
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        Log.e("LandVideoControllerView", "onDoubleTap: ");
        // Marks the pending timeout as a double tap, so it skips toggling the controls; playback
        // is toggled here instead.
        doubleTapped = true;
        player.togglePlayPause();
        return true;
    }

    public final void onTapTimeout() {
        // If onDoubleTap ran before the timeout, the flag is cleared and the controls stay as they
        // are; otherwise the tap toggles them. singleTapReady is re-armed either way.
        if (!doubleTapped) {
            toggleControlsVisibility();
        } else {
            doubleTapped = false;
        }
        singleTapReady = true;
    }

    public static boolean consumeTouch(boolean isBlock, View v, MotionEvent event) {
        // Result for the touch listener: true consumes the event. The view and the event are not
        // read.
        return isBlock;
    }

    /**
     * These static accessors let the anonymous slider listeners in initSliderEffects reach the
     * enclosing view's fields and methods.
     */
    public static ForwardingPlayer getPlayer(LandVideoControllerView landVideoControllerView) {
        return landVideoControllerView.player;
    }

    public static boolean setSeeking(LandVideoControllerView landVideoControllerView, boolean z) {
        // Returns the value it stored.
        landVideoControllerView.seeking = z;
        return z;
    }

    public static LinearLayout getSeekHintLayout(LandVideoControllerView landVideoControllerView) {
        return landVideoControllerView.seekHintLayout;
    }

    public static Handler getHideHandler(LandVideoControllerView landVideoControllerView) {
        return landVideoControllerView.handler;
    }

    public static NiftySlider getProgressSlider(LandVideoControllerView landVideoControllerView) {
        return landVideoControllerView.progressSlider;
    }

    public static void toggleControlsFrom(LandVideoControllerView landVideoControllerView) {
        landVideoControllerView.toggleControlsVisibility();
    }

    public static TextView getDragTimeView(LandVideoControllerView landVideoControllerView) {
        return landVideoControllerView.dragTimeView;
    }

    public static TextView getRemainTimeView(LandVideoControllerView landVideoControllerView) {
        return landVideoControllerView.remainTimeView;
    }

    public static boolean isControlsVisible(LandVideoControllerView landVideoControllerView) {
        return landVideoControllerView.controlsVisible;
    }

    public final void initSliderEffects() {
        // Both colours are fully opaque, so compositing yields R.color.e itself at full alpha; it
        // becomes the thumb colour.
        int trackColor = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), R.color.e), 255), ColorUtils.setAlphaComponent(Color.BLACK, 255));
        int inactiveTrackColor = ColorUtils.setAlphaComponent(Color.WHITE, 50);
        int unActiveTrackColor = ColorUtils.setAlphaComponent(Color.WHITE, 50);
        // The effect goes from a src look (3 dp track, 5 dp thumb, white tracks at alpha 50) to a
        // target look (9 dp track, 11 dp thumb, R.color.d thumb and half-alpha R.color.d track).
        // The slider's own 10 dp track height is set afterwards.
        com.litao.slider.effect.AnimationEffect colorEffect = new com.litao.slider.effect.AnimationEffect(progressSlider);
        colorEffect.setSrcTrackHeight(DensityUtils.dpToPx(getContext(), 3.0f));
        colorEffect.setSrcThumbHeight(DensityUtils.dpToPx(getContext(), 5.0f));
        colorEffect.setSrcThumbWidth(DensityUtils.dpToPx(getContext(), 5.0f));
        colorEffect.setSrcThumbRadius(DensityUtils.dpToPx(getContext(), 5.0f));
        colorEffect.setSrcThumbColor(trackColor);
        colorEffect.setSrcTrackColor(inactiveTrackColor);
        colorEffect.setSrcInactiveTrackColor(unActiveTrackColor);
        colorEffect.setTargetTrackHeight(DensityUtils.dpToPx(getContext(), 9.0f));
        colorEffect.setTargetThumbHeight(DensityUtils.dpToPx(getContext(), 11.0f));
        colorEffect.setTargetThumbWidth(DensityUtils.dpToPx(getContext(), 11.0f));
        colorEffect.setTargetThumbRadius(DensityUtils.dpToPx(getContext(), 8.0f));
        colorEffect.setTargetThumbColor(ContextCompat.getColor(getContext(), R.color.d));
        colorEffect.setTargetTrackColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), R.color.d), 128));
        colorEffect.setTargetInactiveTrackColor(unActiveTrackColor);
        colorEffect.setInterpolator(new FastOutLinearInInterpolator());
        progressSlider.setTrackHeight(DensityUtils.dpToPx(getContext(), 10.0f));
        progressSlider.setEffect(colorEffect);
        progressSlider.setTrackTintList(ColorStateList.valueOf(inactiveTrackColor));
        progressSlider.setTrackInactiveTintList(ColorStateList.valueOf(unActiveTrackColor));
        progressSlider.setThumbTintList(ColorStateList.valueOf(trackColor));
        progressSlider.setThumbElevation(0.0f);
        progressSlider.addOnSliderTouchStartListener(new Function1() {
            // Drag start: returns early if there is no player. Otherwise it sets seeking so
            // setSize stops moving the slider, calls the player's onError and hideControls hooks,
            // and turns fast-forward on. It also shows the seek hint and cancels the pending
            // auto-hide.
            public Unit b(NiftySlider startSlider) {
                if (getPlayer(LandVideoControllerView.this) == null) {
                    return null;
                }

                getPlayer(LandVideoControllerView.this).getDuration();
                setSeeking(LandVideoControllerView.this, true);
                getPlayer(LandVideoControllerView.this).onError();
                getPlayer(LandVideoControllerView.this).hideControls();
                setSeekingState(true);

                getPlayer(LandVideoControllerView.this).setFastForward(true);
                getSeekHintLayout(LandVideoControllerView.this).setVisibility(VISIBLE);
                getHideHandler(LandVideoControllerView.this).removeMessages(hideMessage);
                return null;
            }

            @Override
            public Object invoke(Object startSlider) {
                return b((NiftySlider) startSlider);
            }
        });
        progressSlider.addOnSliderTouchStopListener(new Function1() {
            // Drag end: maps the thumb value to milliseconds and seeks there. Example: duration
            // 60000, value 25 and getValueTo 100 give 15000.
            public Unit b(NiftySlider seekSlider) {
                if (getPlayer(LandVideoControllerView.this) == null) {
                    return null;
                }
                long value = (long) ((getPlayer(LandVideoControllerView.this).getDuration() * seekSlider.getValue()) / getProgressSlider(LandVideoControllerView.this).getValueTo());

                getPlayer(LandVideoControllerView.this).seekTo((int) value);
                // Clearing seeking lets setSize drive the slider again. Playback restarts if it
                // was paused, the hint hides, and the controls are toggled, which schedules a new
                // auto-hide if that shows them.
                setSeeking(LandVideoControllerView.this, false);
                getPlayer(LandVideoControllerView.this).onCompletion();
                getPlayer(LandVideoControllerView.this).showControls();
                setSeekingState(false);

                getPlayer(LandVideoControllerView.this).setFastForward(false);
                if (!getPlayer(LandVideoControllerView.this).isPlaying()) {
                    getPlayer(LandVideoControllerView.this).start();
                }
                getSeekHintLayout(LandVideoControllerView.this).setVisibility(GONE);
                toggleControlsFrom(LandVideoControllerView.this);
                return null;
            }

            @Override
            public Object invoke(Object seekSlider) {
                return b((NiftySlider) seekSlider);
            }
        });
        progressSlider.addOnValueChangeListener(new Function3() {
            public Unit b(NiftySlider niftySlider, Float f, Boolean isUser) {
                // Only changes made by the user update the labels; with no player, nothing
                // changes.
                if (!isUser) {
                    return null;
                }
                if (getPlayer(LandVideoControllerView.this) == null) {
                    return null;
                }
                long duration = getPlayer(LandVideoControllerView.this).getDuration();
                long durationX = (long) ((duration * f) / getProgressSlider(LandVideoControllerView.this).getValueTo());
                // The target is clamped to 0..duration. Example: f 120, getValueTo 100 and
                // duration 60000 give 72000, which is shown as 60000.
                if (durationX < 0) {
                    durationX = 0;
                }
                long seekPositionX = durationX <= duration ? durationX : duration;
                getDragTimeView(LandVideoControllerView.this).setText(TimeFormatter.format((int) seekPositionX));
                getRemainTimeView(LandVideoControllerView.this).setText(TimeFormatter.format((int) seekPositionX));
                return null;
            }

            @Override
            public Object invoke(Object slider, Object f, Object isUser) {
                return b((NiftySlider) slider, (Float) f, (Boolean) isUser);
            }
        });
    }

    /**
     * Called with true at drag start and false at drag end; the body is empty here.
     */
    public void setSeekingState(boolean z2) {
    }

    @Override
    @Nullable
    public View getView() {
        return this;
    }
}
