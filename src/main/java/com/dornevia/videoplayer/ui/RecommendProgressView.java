/*
 * Draws a playback progress bar on a NiftySlider and turns user drags into seeks on the bound
 * ForwardingPlayer. The player pushes progress into the slider and the two time labels through
 * setSize, except during a drag, when the seeking flag makes setSize return early. At touch start
 * the slider sets seeking, calls onError and hideControls on the player and shows the time labels.
 * At touch stop it seeks, clears seeking, calls onCompletion and showControls, hides the labels
 * and starts playback if it was stopped. setIndex resets the bar or switches between a compact and
 * a large track style. bindController must run first, because setSize and setIndex cases 3 and 6
 * dereference playerState.
 */
package com.dornevia.videoplayer.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import com.litao.slider.effect.AnimationEffect;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import com.litao.slider.NiftySlider;
import com.dornevia.videoplayer.R;

import player.ForwardingPlayer;
import player.PlayerView;

import listener.AnthologyListener;

import util.TimeFormatter;
import com.dornevia.duanju.utils.DensityUtils;

public class RecommendProgressView extends FrameLayout implements PlayerView, NiftySlider.OnValueChangeListener, NiftySlider.OnSliderTouchListener {

    private NiftySlider slider;
    private TextView durationView;
    /**
     * Holds the two time labels, which are visible only during a drag.
     */
    private LinearLayout timeContainer;
    private TextView positionView;
    private ForwardingPlayer playerState;
    /**
     * True between touch start and touch stop. setSize returns early while it is set, so player
     * updates do not fight the drag.
     */
    private boolean seeking;
    private long seekPosition;
    /**
     * Receives the two setSize values on each call that is not skipped by seeking.
     */
    private AnthologyListener progressListener;

    @Override
    public void setIndex(int index) {
        // Cases 0 and 5 clear both the primary and the secondary value. Cases 3 and 4 switch the
        // track style, and 3 also calls onCompletion. Any other index does nothing.
        switch (index) {
            case 0:
            case 5:
                slider.setValue(0f, true);
                slider.setSecondaryValue(0f);
                break;
            case 3:
                playerState.onCompletion();
                applyCompactStyle();
                break;
            case 4:
                applyLargeStyle();
                break;
            case 6:
                playerState.onError();
                break;
        }
    }

    /**
     * Both constructors inflate the same layout and then call setupSlider, which needs the slider
     * already looked up.
     */
    public RecommendProgressView(@NonNull Context context) {
        super(context);
        // Inflate layout
        LayoutInflater.from(getContext()).inflate(R.layout.view_recommend_progress, this, true);
        // Bind views
        slider = findViewById(R.id.d);
        timeContainer = findViewById(R.id.o);
        durationView = findViewById(R.id.e0);
        positionView = findViewById(R.id.d0);
        setupSlider();
    }

    public RecommendProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Inflate layout
        LayoutInflater.from(getContext()).inflate(R.layout.view_recommend_progress, this, true);

        // Bind views
        slider = findViewById(R.id.d);
        timeContainer = findViewById(R.id.o);
        durationView = findViewById(R.id.e0);
        positionView = findViewById(R.id.d0);

        setupSlider();
    }

    private void setupSlider() {
        // Compositing an opaque color over black gives the color itself, so normalThumb is color e
        // with full alpha.
        int baseColor = ContextCompat.getColor(getContext(), R.color.e);
        int normalThumb = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(baseColor, 0xFF), 0xFF000000);

        final int progressColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), com.dornevia.videoplayer.R.color.b), 0xDD);
        final int inactiveTrackColor = ColorUtils.setAlphaComponent(Color.WHITE, 0x1E);
        final int thumbColor = normalThumb;

        // The effect gets a src set of sizes and colors that matches the thin resting tints below,
        // a larger target set, and a FastOutLinearIn interpolator.
        AnimationEffect effect = new AnimationEffect(slider);
        effect.setSrcTrackHeight(DensityUtils.dpToPx(getContext(), 1.5f));
        effect.setSrcThumbHeight(DensityUtils.dpToPx(getContext(), 3f));
        effect.setSrcThumbWidth(DensityUtils.dpToPx(getContext(), 3f));
        effect.setSrcThumbRadius(DensityUtils.dpToPx(getContext(), 1.5f));
        effect.setSrcThumbColor(normalThumb);
        effect.setSrcTrackColor(progressColor);
        effect.setSrcInactiveTrackColor(inactiveTrackColor);
        effect.setTargetTrackHeight(20);
        effect.setTargetThumbHeight(35);
        effect.setTargetThumbWidth(35);
        effect.setTargetThumbRadius(DensityUtils.dpToPx(getContext(), 8));
        effect.setTargetThumbColor(ContextCompat.getColor(getContext(), R.color.d));
        effect.setTargetTrackColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), R.color.d), 128));
        effect.setTargetInactiveTrackColor(inactiveTrackColor);
        effect.setInterpolator(new FastOutLinearInInterpolator());
        slider.setEffect(effect);

        // These tints set the starting look. applyCompactStyle and applyLargeStyle later replace
        // the track tint with color e at alpha 128, and nothing here restores this one.
        slider.setTrackTintList(ColorStateList.valueOf(progressColor));
        slider.setTrackInactiveTintList(ColorStateList.valueOf(inactiveTrackColor));
        slider.setThumbTintList(ColorStateList.valueOf(thumbColor));

        slider.setThumbElevation(0f);

        // The Function1 is raw, so invoke casts its argument and forwards to the typed method,
        // whose null return serves as its Unit result.
        slider.addOnSliderTouchStartListener(new Function1() {

            public Unit onStartTracking(@NonNull NiftySlider NiftySlider) {
                if (playerState == null) return null;

                long duration = playerState.getDuration();
                // Example: duration 120000, value 25 and valueTo 100 give a seekPosition of 30000.
                seekPosition = (long) (duration * NiftySlider.getValue() / slider.getValueTo());
                seeking = true;

                // Paired with the onCompletion and showControls calls in the stop listener.
                playerState.onError();
                playerState.hideControls();

                onSeekStateChanged(true);
                playerState.setFastForward(true);
                timeContainer.setVisibility(View.VISIBLE);
                return null;
            }

            @Override
            public Object invoke(Object o) {
                return onStartTracking((NiftySlider) o);
            }
        });

        slider.addOnSliderTouchStopListener(new Function1() {

            public Unit onStopTracking(@NonNull NiftySlider NiftySlider) {
                if (playerState == null) return null;

                long duration = playerState.getDuration();
                float value = NiftySlider.getValue();
                // Same mapping as at touch start, but using the value at release; the result is
                // cast to int for seekTo.
                long pos = (long) (duration * value / slider.getValueTo());

                playerState.seekTo((int) pos);

                // Cleared here so that later setSize calls move the bar again.
                seeking = false;

                playerState.onCompletion();
                playerState.showControls();

                onSeekStateChanged(false);
                playerState.setFastForward(false);
                timeContainer.setVisibility(View.INVISIBLE);

                // Releasing a drag resumes playback if it was paused.
                if (!playerState.isPlaying()) {
                    playerState.start();
                }

                return null;
            }

            @Override
            public Object invoke(Object o) {
                return onStopTracking((NiftySlider) o);
            }
        });

        slider.addOnValueChangeListener(new Function3() {

            @Nullable
            public Unit onValueChange(@NonNull NiftySlider NiftySlider, @NonNull Float value, @NonNull Boolean fromUser) {
                // Changes not made by the user return early; setSize updates the labels itself.
                if (!fromUser) return null;

                if (playerState == null) return null;

                long duration = playerState.getDuration();
                long pos = (long) (duration * value / slider.getValueTo());
                // Clamped to the range 0 to duration, so the label never shows a time before 0 or
                // past the end.
                if (pos < 0) pos = 0;
                if (pos > duration) pos = duration;

                // During a drag, durationView shows the target time; setSize fills this same label
                // from its second argument.
                durationView.setText(TimeFormatter.formatTime((int) pos));
                return null;
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2) {
                return onValueChange((NiftySlider) o, (Float) o1, (Boolean) o2);
            }
        });
    }

    /**
     * Used as the slider's OnTouchListener. Returning false lets the slider handle the event;
     * returning true consumes it, so the slider ignores the touch.
     */
    public static boolean ignoreTouch(View v, android.view.MotionEvent event) { return false; }

    public static boolean consumeTouch(View v, android.view.MotionEvent event) { return true; }

    @Override
    public void onLockStateChanged(boolean locked) {

        // While locked, the slider ignores direct touches; setProgressMotionEvent calls
        // onTouchEvent directly and so is not stopped by this listener.
        if(locked){
            slider.setOnTouchListener(RecommendProgressView::consumeTouch);
        }else {
            slider.setOnTouchListener(RecommendProgressView::ignoreTouch);
        }
    }

    @Override
    public void setMode(int mode) {
    }

    @Override
    public void setFullscreen(boolean isFullScreen) {
    }

    @Override
    public void setSize(int duration, int bufferedMs) {
        // Example: a first argument of 60000, a second of 15000 and valueTo 100 give a slider
        // value of 25.
        if (seeking) return; // ignore user dragging
        if (slider != null) {
            // A zero or negative first argument disables the slider and keeps its old value, so no
            // ratio is computed from it.
            if (duration > 0) {
                slider.setEnabled(true);
                int i = (int) (bufferedMs * 1.0 / duration * slider.getValueTo());

                slider.setValue(i, true);

            } else {
                slider.setEnabled(false);
            }

            // Example: a buffered percentage of 40 with valueTo 100 gives a secondary value of 40;
            // this line needs playerState to be bound.
            slider.setSecondaryValue(playerState.getBufferedPercentage() * slider.getValueTo() / 100f);
        }
        // positionView shows the first argument and durationView the second.
        if (positionView != null)
            positionView.setText(TimeFormatter.formatTime(duration));
        if (durationView != null)
            durationView.setText(TimeFormatter.formatTime(bufferedMs));
        // The listener gets both values unchanged, even when the slider is null.
        if (progressListener != null) progressListener.onProgress(duration, bufferedMs);
    }

    /**
     * The large style uses a 3 dp track and thumb radius, while compact uses 1.5 dp. Both set the
     * track tint and thumb shadow to color e at alpha 128.
     */
    private void applyLargeStyle() {
        slider.setTrackHeight(DensityUtils.dpToPx(getContext(), 3f));
        slider.setThumbRadius(DensityUtils.dpToPx(getContext(), 3f));

        int trackColor = ContextCompat.getColor(getContext(), R.color.e);
        trackColor = ColorUtils.setAlphaComponent(trackColor, 128);

        slider.setTrackTintList(ColorStateList.valueOf(trackColor));
        slider.setThumbShadowColor(trackColor);
    }

    private void applyCompactStyle() {
        // 高度 1.5dp
        slider.setTrackHeight(DensityUtils.dpToPx(getContext(), 1.5f));

        // thumb 半径 1.5dp
        slider.setThumbRadius(DensityUtils.dpToPx(getContext(), 1.5f));

        // 50% 透明度 = 128
        int trackColor = ContextCompat.getColor(getContext(), R.color.e);
        trackColor = ColorUtils.setAlphaComponent(trackColor, 128);

        slider.setTrackTintList(ColorStateList.valueOf(trackColor));

        // thumb 阴影跟着轨道色
        slider.setThumbShadowColor(trackColor);
    }

    /**
     * Called with true at touch start and false at touch stop; the body is empty here.
     */
    public void onSeekStateChanged(boolean isSeeking) {
    }

    @Override
    public void showWithAnimation(boolean visible, Animation animation) {
    }

    @Override
    public void hideWithAnimation(boolean hidden, Animation animation) {
    }

    @Override
    public void setMuted(boolean muted) {
    }

    @Override
    @Nullable
    public View getView() {
        return this;
    }

    @Override
    public void bindController(ForwardingPlayer controller) {
        playerState = controller;
        // Passes the lock state to hideWithAnimation, which is empty here, so binding does not
        // change visibility.
        hideWithAnimation(playerState.isLocked(), null);
    }

    public void setOnProgressListener(AnthologyListener onProgressListener) {
        this.progressListener = onProgressListener;
    }

    /**
     * Feeds a touch event from elsewhere straight into the slider, without going through the
     * OnTouchListener set on lock.
     */
    public void setProgressMotionEvent(MotionEvent event) {
        slider.onTouchEvent(event);
    }

    /**
     * These interface methods are empty; drag handling is done by the Function listeners added in
     * setupSlider.
     */
    @Override
    public void onStartTrackingTouch(@NonNull NiftySlider NiftySlider) {

    }

    @Override
    public void onValueChange(@NonNull NiftySlider NiftySlider, float v, boolean b) {

    }

    @Override
    public void onStopTrackingTouch(@NonNull NiftySlider NiftySlider) {

    }
}
