/*
 * Drives a seek bar that both mirrors and controls playback of the bound ForwardingPlayer.
 * initSlider styles a NiftySlider with an AnimationEffect and registers Kotlin callbacks: touch
 * start marks seeking and hides the player's controls, each flagged value change updates the
 * position text, and touch stop seeks the player and resumes playback. The player pushes progress
 * in through setSize, which is skipped while seeking so a drag is not overwritten, and state codes
 * through setIndex, which reset or restyle the bar. bindController must run before the callbacks,
 * setSize, or setIndex codes 3 and 6, since all of these read playerInfo.
 */
package com.dornevia.videoplayer.ui.teenager;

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

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import com.litao.slider.NiftySlider;
import com.dornevia.videoplayer.R;

import com.litao.slider.effect.AnimationEffect;

import player.ForwardingPlayer;
import player.PlayerView;

import kotlin.Unit;

import com.dornevia.duanju.utils.DensityUtils;
import util.TimeFormatter;

/**
 * The OnValueChangeListener and OnSliderTouchListener methods below have empty bodies; slider
 * events are handled by the function listeners registered in initSlider.
 */
public class TeenagerProgressView extends FrameLayout implements PlayerView, NiftySlider.OnValueChangeListener, NiftySlider.OnSliderTouchListener {

    public ForwardingPlayer playerInfo;

    public NiftySlider slider;
    public LinearLayout seekHint;
    public TextView positionText,durationText;

    /**
     * True from touch start until touch stop; setSize returns early while it is set.
     */
    public boolean seeking;
    /**
     * Position under the thumb when a drag starts: the duration scaled by the slider value over
     * valueTo.
     */
    public long seekPosition;

    /**
     * Receives (duration, position) from every setSize call that is not skipped during seeking.
     */
    public ProgressListener progressListener;

    public TeenagerProgressView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.q, this, true);
        slider = findViewById(R.id.d);
        seekHint = findViewById(R.id.o);
        positionText = findViewById(R.id.e0);
        durationText = findViewById(R.id.d0);
        initSlider();
    }

    public TeenagerProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.q, this, true);
        slider = findViewById(R.id.d);
        seekHint = findViewById(R.id.o);
        positionText = findViewById(R.id.e0);
        durationText = findViewById(R.id.d0);
        initSlider();
    }

    private void initSlider(){
        // An alpha of 221 out of 255 makes these colors about 87% opaque; the inactive track is
        // white at alpha 30, about 12%.
        int thumbColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(),R.color.c),221);
        int trackColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(),R.color.b),221);
        int inactiveColor = ColorUtils.setAlphaComponent(Color.WHITE,30);

        // Compositing the translucent thumb color over opaque black gives an opaque, darker color,
        // so the track does not show through the thumb.
        thumbColor = ColorUtils.compositeColors(thumbColor,Color.BLACK);

        // The effect animates between the src set and the target set using the interpolator below.
        // The src values give a 1.5 dp track and a zero-size thumb. The target sizes are raw pixel
        // numbers that are not passed through dpToPx.
        AnimationEffect ef = new AnimationEffect(slider);
        ef.setSrcTrackHeight(DensityUtils.dpToPx(getContext(),1.5f));
        ef.setSrcThumbHeight(0);
        ef.setSrcThumbWidth(0);
        ef.setSrcThumbRadius(DensityUtils.dpToPx(getContext(),1.5f));
        ef.setSrcThumbColor(thumbColor);
        ef.setSrcTrackColor(trackColor);
        ef.setSrcInactiveTrackColor(inactiveColor);
        ef.setTargetTrackHeight(40);
        ef.setTargetThumbHeight(50);
        ef.setTargetThumbWidth(20);
        ef.setTargetThumbRadius(8);
        ef.setTargetThumbColor(Color.WHITE);
        ef.setTargetTrackColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(),R.color.a),221));
        ef.setTargetInactiveTrackColor(inactiveColor);
        ef.setInterpolator(new FastOutLinearInInterpolator());

        // The tint lists match the effect's src colors, so the bar looks the same before any touch
        // animation runs.
        slider.setEffect(ef);
        slider.setTrackTintList(ColorStateList.valueOf(trackColor));
        slider.setTrackInactiveTintList(ColorStateList.valueOf(inactiveColor));
        slider.setThumbTintList(ColorStateList.valueOf(thumbColor));
        slider.setThumbElevation(0);
        // Function1 is implemented as a raw type: invoke casts its argument and forwards to the
        // named method, and returning null stands for Unit.
        slider.addOnSliderTouchStartListener(new Function1() {
            public Unit onSeekStart(NiftySlider target) {
                final long duration = playerInfo.getDuration();
                // Example: a duration of 120000 with a value of 25 and a valueTo of 100 gives a
                // seekPosition of 30000.
                seekPosition = (long) ((duration * target.getValue()) / slider.getValueTo());
                seeking = true;
                playerInfo.onError();
                playerInfo.hideControls();
                onSeekChanged(true);
                playerInfo.setFastForward(true);
                // The hint stays visible until touch stop sets it back to INVISIBLE.
                seekHint.setVisibility(VISIBLE);
                return null;
            }

            @Override
            public Object invoke(Object o) {
                return onSeekStart((NiftySlider) o);
            }
        });
        slider.addOnSliderTouchStopListener(new Function1() {
            public Unit onSeekStop(NiftySlider target) {
                final long duration = playerInfo.getDuration();
                // The position is recomputed from the final thumb value instead of reusing
                // seekPosition.
                long newPosition = (long) (duration * target.getValue() / slider.getValueTo());
                playerInfo.seekTo((int) newPosition);
                seeking = false;
                // These steps reverse the ones at touch start: controls are shown, fast-forward is
                // turned off and the hint is hidden; playback then restarts if the player is not
                // playing.
                playerInfo.onCompletion();
                playerInfo.showControls();
                onSeekChanged(false);
                playerInfo.setFastForward(false);
                seekHint.setVisibility(INVISIBLE);
                if (!playerInfo.isPlaying())playerInfo.start();
                return null;
            }

            @Override
            public Object invoke(Object o) {
                return onSeekStop((NiftySlider) o);
            }
        });
        slider.addOnValueChangeListener(new Function3() {
            public Unit onSeekMove(NiftySlider target, Float aFloat, Boolean aBoolean) {
                // Returns early when the boolean flag is false, so only changes that arrive with
                // the flag set update the text.
                if (!aBoolean) return null;

                final long duration = playerInfo.getDuration();
                long newPosition = (long) (duration * aFloat / slider.getValueTo());
                // Clamps the result to 0..duration. Example: a duration of 90000 with a value of
                // 50 and a valueTo of 100 shows 45000, formatted.
                if (newPosition<0)newPosition=0;
                if (newPosition>duration)newPosition=duration;
                positionText.setText(TimeFormatter.format((int) newPosition));
                return null;
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2) {
                return onSeekMove((NiftySlider) o, (Float) o1, (Boolean) o2);
            }
        });
    }

    /**
     * Called with true at touch start and false at touch stop; it is empty here, so only a
     * subclass override would see these calls.
     */
    public void onSeekChanged(boolean boo){

    }

    @Nullable
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setIndex(int index) {
        // 按状态码切换进度条样式
        switch (index){
            // Codes 0 and 5 reset both the played and buffered values to zero. Code 3 calls
            // onCompletion and switches to the thin idle style, code 4 switches to the thicker
            // active style, and code 6 calls onError. Other codes are ignored.
            case 0:
            case 5:
                slider.setValue(0,true);
                slider.setSecondaryValue(0);
                break;
            case 3:
                playerInfo.onCompletion();
                applyIdleStyle();
                break;
            case 4:
                applyActiveStyle();
                break;
            case 6:
                playerInfo.onError();
                break;
        }
    }

    @Override
    public void setLocked(boolean locked) {
        // A touch listener that returns true consumes the event before the slider handles it, and
        // one that returns false passes the event on. So locking installs allowTouch, which
        // consumes touches, and unlocking installs blockTouch, which lets the slider receive them.
        if (locked){
            slider.setOnTouchListener((v, event) -> allowTouch(v, event));
        }else {
            slider.setOnTouchListener((v, event) -> blockTouch(v, event));
        }
    }

    @Override
    public void showWithAnimation(boolean boo, Animation animation) {

    }

    @Override
    public void setMode(int mode) {

    }

    @Override
    public void setFullscreen(boolean boo) {

    }

    @Override
    public void setSize(int width, int height) {
        // Skipped during a drag, so incoming progress does not pull the thumb away from the
        // finger.
        if (seeking) return;

        if (null!=slider){
            // In this method width is treated as the duration and height as the position. Example:
            // a width of 200000, a height of 50000 and a valueTo of 100 give pos 25. A width of 0
            // or less disables the slider, skips the division and leaves the value as it was.
            if (width>0){
                slider.setEnabled(true);
                int pos = (int) (1d*height/width*slider.getValueTo());
                slider.setValue(pos,true);
            }else {
                slider.setEnabled(false);
            }

            // Example: a buffered percentage of 40 with a valueTo of 200 gives a secondary value
            // of 80.
            slider.setSecondaryValue((int) (playerInfo.getBufferedPercentage() / 100d * slider.getValueTo()));
        }

        if (null!=durationText){
            durationText.setText(TimeFormatter.format(width));
        }

        if (null!= positionText){
            positionText.setText(TimeFormatter.format(height));
        }

        if (null!=progressListener){
            progressListener.onProgress(width,height);
        }
    }

    /**
     * Uses a thicker 2 dp track, a 3 dp thumb and color e; applyIdleStyle goes back to the 1.5 dp
     * track, zero thumb radius and color b set up in initSlider.
     */
    private void applyActiveStyle(){
        slider.setTrackHeight(DensityUtils.dpToPx(getContext(),2f));
        slider.setThumbRadius(DensityUtils.dpToPx(getContext(),3f));

        int trackColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), R.color.e), 221);
        slider.setTrackTintList(ColorStateList.valueOf(trackColor));
        slider.setThumbShadowColor(trackColor);
    }

    private void applyIdleStyle(){
        slider.setTrackHeight(DensityUtils.dpToPx(getContext(),1.5f));
        slider.setThumbRadius(DensityUtils.dpToPx(getContext(),0f));

        int trackColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), R.color.b), 221);
        slider.setTrackTintList(ColorStateList.valueOf(trackColor));
        slider.setThumbShadowColor(trackColor);
    }

    @Override
    public void onStopTrackingTouch(NiftySlider target) {

    }

    @Override
    public void onValueChange(NiftySlider target, float v, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(NiftySlider target) {

    }

    @Override
    public void bindController(ForwardingPlayer player) {
        playerInfo = player;
        // hideWithAnimation is empty in this class, so binding only stores the player; the lock
        // state takes effect through setLocked.
        hideWithAnimation(player.isLocked(),null);
    }

    private static boolean allowTouch(View view, MotionEvent event){
        return true;
    }

    private static boolean blockTouch(View view, MotionEvent event){
        return false;
    }

    @Override
    public void hideWithAnimation(boolean boo, Animation animation) {

    }

    @Override
    public void setMuted(boolean muted) {

    }

    public void setOnProgressListener(ProgressListener l){
        progressListener = l;
    }

    /**
     * Passes a touch event from another view straight into the slider, so a gesture made elsewhere
     * can move the bar.
     */
    public void setProgressMotionEvent(@NonNull MotionEvent event){
        slider.onTouchEvent(event);
    }

    /**
     * onProgress receives setSize's width as the duration and its height as the position.
     */
    public interface ProgressListener{
        void onProgress(int duration,int position);
    }
}
