/*
 * Bottom control bar for the player: a NiftySlider for progress and seeking, current and total
 * time texts, an episodes entry, an icon that calls toggleClearScreen, and a looping double-speed
 * hint. Playback progress arrives through setSize, which moves the slider, time texts and buffer
 * mark and passes both values on to the AnthologyListener. A drag runs through the slider
 * touch-start, value-change and touch-stop callbacks, which share the seeking flag so setSize does
 * nothing for the whole drag. setSize, setIndex cases 3, 6 and 7, and bindController itself use
 * the player without a null check, so bindController must run before them.
 */
package com.dornevia.videoplayer.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import com.litao.slider.effect.AnimationEffect;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import com.litao.slider.NiftySlider;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.videoplayer.R;

import player.ForwardingPlayer;
import player.PlayerView;

import org.libpag.PAGImageView;

import listener.AnthologyListener;

import util.TimeFormatter;
import com.dornevia.duanju.utils.DensityUtils;

public class ProgressView extends FrameLayout implements PlayerView, NiftySlider.OnValueChangeListener {

    public AnthologyListener anthologyListener;

    public ForwardingPlayer playerControl;
    public NiftySlider progressSlider;
    public LinearLayout fastForwardLayout;
    public TextView timeText;
    public TextView durationText;
    public ConstraintLayout controlLayout;
    public TextView episodesText;
    public ImageView playPauseIcon;
    public PAGImageView speedAnimation;
    public LinearLayout speedHintLayout;
    public TextView speedText;

    /**
     * Position in milliseconds worked out at drag start from the thumb position.
     */
    public long seekPosition;

    /**
     * True between drag start and drag stop; while set, setSize returns at once so incoming
     * progress does not move the thumb under the finger.
     */
    public boolean seeking;

    public ProgressView(@NonNull Context context) {
        super(context);
        init();
    }

    public ProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.r, this, true);

        progressSlider = view.findViewById(R.id.d);
        fastForwardLayout = view.findViewById(R.id.o);
        timeText = view.findViewById(R.id.e0);
        durationText = view.findViewById(R.id.d0);
        controlLayout = view.findViewById(R.id.n);
        episodesText = view.findViewById(R.id.g0);
        playPauseIcon = view.findViewById(R.id.e);
        speedHintLayout = view.findViewById(R.id.J);
        speedText = view.findViewById(R.id.Z);
        speedAnimation = view.findViewById(R.id.j);

        // Only the leading speed label is drawn in the yellow font colour; the rest keeps the
        // view's text colour.
        speedText.setText(Html.fromHtml("<font color='#FFE60F'>2倍速</font> 播放中", Html.FROM_HTML_MODE_LEGACY));

        // Taps on the episodes area call onAnthologyClick with false, if a listener is set.
        controlLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (anthologyListener != null) {
                    anthologyListener.onAnthologyClick(false);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        playPauseIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Icon taps are ignored until a player is bound.
                if (playerControl != null) {

                    playerControl.toggleClearScreen();
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        setupSlider();
    }

    /**
     * Track height and thumb radius become 1.5dp, and track tint and thumb shadow take colour e at
     * alpha 128, about half opacity.
     */
    private void applyThinSliderStyle() {
        progressSlider.setTrackHeight(DensityUtils.dpToPx(getContext(), 1.5f));
        progressSlider.setThumbRadius(DensityUtils.dpToPx(getContext(), 1.5f));
        int trackShadow = ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), R.color.e), 128);
        progressSlider.setTrackTintList(ColorStateList.valueOf(trackShadow));
        progressSlider.setThumbShadowColor(trackShadow);
    }

    /**
     * Required by the implemented interface but left empty; value changes are handled by the
     * Function3 listener added in setupSlider.
     */
    @Override
    public void onValueChange(@NonNull NiftySlider slider, float value, boolean fromUser) {
    }

    /**
     * Same colours as the thin style but with a 3dp track and thumb radius.
     */
    private void applyThickSliderStyle() {
        progressSlider.setTrackHeight(DensityUtils.dpToPx(getContext(), 3f));
        progressSlider.setThumbRadius(DensityUtils.dpToPx(getContext(), 3f));
        int trackShadow = ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), R.color.e), 128);
        progressSlider.setTrackTintList(ColorStateList.valueOf(trackShadow));
        progressSlider.setThumbShadowColor(trackShadow);
    }

    private void setupSlider() {
        // Colour e at alpha 221 is composited over black, giving an opaque, slightly darkened
        // thumb colour.
        int thumbColor = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), R.color.e), 221), Color.BLACK);
        int trackColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), R.color.b), 221);
        // White at alpha 30 (of 255) marks the inactive and buffered part of the track.
        int bufferColor = ColorUtils.setAlphaComponent(Color.WHITE, 30);

        // Resting sizes and colours are set as src values and the touched look as target values,
        // with FastOutLinearInInterpolator for the change between them.
        AnimationEffect sliderEffect = new AnimationEffect(progressSlider);
        sliderEffect.setSrcTrackHeight(DensityUtils.dpToPx(getContext(), 1.5f));
        sliderEffect.setSrcThumbHeight(DensityUtils.dpToPx(getContext(), 3f));
        sliderEffect.setSrcThumbWidth(DensityUtils.dpToPx(getContext(), 3f));
        sliderEffect.setSrcThumbRadius(DensityUtils.dpToPx(getContext(), 1.5f));
        sliderEffect.setSrcThumbColor(thumbColor);
        sliderEffect.setSrcTrackColor(trackColor);
        sliderEffect.setSrcInactiveTrackColor(bufferColor);
        // Target track height and thumb size are raw values, not converted from dp like the other
        // sizes.
        sliderEffect.setTargetTrackHeight(20);
        sliderEffect.setTargetThumbHeight(40);
        sliderEffect.setTargetThumbWidth(40);
        sliderEffect.setTargetThumbRadius(DensityUtils.dpToPx(getContext(), 8f));
        int activeTrackColor = ContextCompat.getColor(getContext(), R.color.d);
        sliderEffect.setTargetThumbColor(activeTrackColor);
        sliderEffect.setTargetTrackColor(ColorUtils.setAlphaComponent(activeTrackColor, 128));
        sliderEffect.setTargetInactiveTrackColor(bufferColor);
        sliderEffect.setInterpolator(new FastOutLinearInInterpolator());
        progressSlider.setEffect(sliderEffect);
        progressSlider.setTrackTintList(ColorStateList.valueOf(trackColor));
        progressSlider.setTrackInactiveTintList(ColorStateList.valueOf(bufferColor));
        progressSlider.setThumbTintList(ColorStateList.valueOf(thumbColor));
        progressSlider.setThumbElevation(0);

        // Kotlin function types are implemented directly, so invoke below casts the argument and
        // forwards to the typed method.
        progressSlider.addOnSliderTouchStartListener(new Function1() {
            public Unit onDragStart(NiftySlider niftySlider) {

                if (playerControl == null) {
                    return null;
                }

                long duration = playerControl.getDuration();
                // Thumb value mapped to time: with a 120000 ms duration, value 25 and valueTo 100,
                // the position is 120000 * 25 / 100 = 30000 ms.
                long s = (long) (duration * niftySlider.getValue() / progressSlider.getValueTo());

                seekPosition = s;
                seeking = true;

                // Called before hiding the controls and setting the fast-forward flag, once
                // seeking is already true.
                playerControl.onError();
                playerControl.hideControls();

                onSeekStateChanged(true);

                playerControl.setFastForward(true);

                // Shows the fast-forward layout for the length of the drag; drag stop sets it back
                // to INVISIBLE.
                fastForwardLayout.setVisibility(VISIBLE);
                return null;
            }

            @Override
            public Object invoke(Object slider) {
                return onDragStart((NiftySlider) slider);
            }
        });

        progressSlider.addOnSliderTouchStopListener(new Function1() {
            public Unit onDragStop(NiftySlider niftySlider) {

                if (playerControl == null) {
                    return null;
                }

                long duration = playerControl.getDuration();
                // Position is recomputed from the final thumb value, so the seek target is where
                // the finger was lifted.
                long s = (long) (duration * niftySlider.getValue() / progressSlider.getValueTo());

                playerControl.seekTo((int) s);

                // Cleared only after seekTo, so setSize keeps ignoring updates until the seek has
                // been issued.
                seeking = false;
                playerControl.onCompletion();
                playerControl.showControls();

                onSeekStateChanged(false);

                playerControl.setFastForward(false);

                fastForwardLayout.setVisibility(INVISIBLE);

                // Releasing the slider always leaves playback running, even if it was paused
                // before the drag.
                if (!playerControl.isPlaying()) {
                    playerControl.start();
                }
                return null;
            }

            @Override
            public Object invoke(Object slider) {
                return onDragStop((NiftySlider) slider);
            }
        });

        progressSlider.addOnValueChangeListener(new Function3() {
            public Unit onValueChanged(NiftySlider niftySlider, Float value, Boolean fromUser) {

                // Only user-driven changes update the time text; setSize writes that text itself
                // when not dragging.
                if (!fromUser) {
                    return null;
                }

                if (playerControl == null) {
                    return null;
                }

                long duration = playerControl.getDuration();
                long s = (long) (duration * value / progressSlider.getValueTo());

                // Clamped to 0..duration: with a 90000 ms duration, value 50 and valueTo 100, it
                // shows 45000 ms.
                if (s < 0) {
                    s = 0;
                }

                if (s > duration) {
                    s = duration;
                }
                timeText.setText(TimeFormatter.formatTime((int) s));
                return null;
            }

            @Override
            public Object invoke(Object slider, Object value, Object fromUser) {
                return onValueChanged((NiftySlider) slider, (Float) value, (Boolean) fromUser);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setDisableProgressBar(boolean isDisabled) {

        // Returning true consumes every touch before the slider sees it; false lets the slider
        // handle touches. This replaces any touch listener setDoubleSpeed set, and the reverse.
        progressSlider.setOnTouchListener((view, motionEvent) -> isDisabled);
    }

    @Override
    public void setIndex(int index) {
        // Only these index values change anything; any other index is ignored.
        switch (index) {
            case 0:
            // Both indices reset the thumb and the buffer mark to 0.
            case 5:
                progressSlider.setValue(0, true);
                progressSlider.setSecondaryValue(0);

                return;
            // Cases 3, 6 and 7 call the player directly, so a bound player is needed first.
            case 3:
                playerControl.onCompletion();
                applyThinSliderStyle();
                return;
            case 4:
                applyThickSliderStyle();
                return;
            case 6:
                playerControl.onError();
                return;
            case 7:
                playerControl.onCompletion();
        }
    }

    @Override
    public void setDoubleSpeed(boolean enabled) {

        if (enabled) {

            speedHintLayout.setVisibility(VISIBLE);
            // Loads the animation from app assets and loops it until setDoubleSpeed(false) pauses
            // it.
            speedAnimation.setPath("assets://pag_speed.pag");
            speedAnimation.setRepeatCount(ValueAnimator.INFINITE);
            speedAnimation.play();

            // Slider touches are blocked while double speed is on and released again when it is
            // turned off.
            progressSlider.setOnTouchListener((view, motionEvent) -> true);
        } else {

            speedHintLayout.setVisibility(GONE);
            speedAnimation.pause();

            progressSlider.setOnTouchListener((view, motionEvent) -> false);
        }
    }

    @Override
    public void setMode(int mode) {



    }

    /**
     * totalTime is used as the duration and cutDuration as the current position, both in
     * milliseconds.
     */
    @Override
    public void setSize(int totalTime, int cutDuration) {
        if (seeking) {
            return;
        }
        if (progressSlider != null) {
            // A total of zero or less disables the slider and skips the ratio, which would divide
            // by zero.
            if (totalTime > 0) {
                progressSlider.setEnabled(true);

                // Multiplying by 1.0 avoids integer division: 15000 of 60000 with valueTo 100
                // gives 0.25 * 100 = 25.
                int progress = (int) (cutDuration * 1.0 / totalTime * progressSlider.getValueTo());
                progressSlider.setValue(progress, true);
            } else {
                progressSlider.setEnabled(false);
            }
            // Buffered percent scaled to the slider range: 40 percent with valueTo 100 sets the
            // secondary value to 40.
            progressSlider.setSecondaryValue((int) (playerControl.getBufferedPercentage() * progressSlider.getValueTo() / 100));
        }
        // Both time texts update even when the total is not positive.
        if (durationText != null) durationText.setText(TimeFormatter.formatTime(totalTime));
        if (timeText != null) timeText.setText(TimeFormatter.formatTime(cutDuration));
        if (anthologyListener != null) {
            anthologyListener.onProgressChanged(totalTime, cutDuration);
        }
    }

    /**
     * Called with true at drag start and false at drag stop; the body here is empty.
     */
    public void onSeekStateChanged(boolean dragging) {


    }

    @Override
    public void bindController(ForwardingPlayer player) {

        playerControl = player;

        // Sets the icon from the player's lock state at once, so it is correct before any later
        // show or hide.
        hideWithAnimation(player.isLocked(), null);
    }

    @Override
    public void showWithAnimation(boolean isLocked, Animation anim) {


    }

    @Override
    public void hideWithAnimation(boolean isLocking, Animation anim) {

        // Only the icon changes; the animation argument is not used.
        playPauseIcon.setImageResource(isLocking ? R.mipmap.e : R.mipmap.d);
    }

    @Override
    public void setFullscreen(boolean isFullScreen) {

    }

    @Override
    public void setMuted(boolean muted) {


    }

    @Nullable
    @Override
    public View getView() {

        return this;
    }

    public void setOnAnthologyListener(AnthologyListener anthologyListener) {

        this.anthologyListener = anthologyListener;
    }

    public void setTotalEpisodes(String total) {

        // Null or empty input leaves the current episodes text unchanged.
        if (!TextUtils.isEmpty(total)) {

            episodesText.setText(total);
        }
    }
}
