// Replacement for NiftySlider's AnimationEffect (com.litao.slider.effect, io.github.litao0621:
// nifty-slider-effect; not served on Maven Central): while the slider is touched, its track and thumb
// sizes and colours move from the source values to the target values, and back when it is let go.
package com.litao.slider.effect;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

import com.litao.slider.NiftySlider;

public class AnimationEffect {

    private static final long DURATION_MS = 200;
    private static final ArgbEvaluator ARGB = new ArgbEvaluator();

    private final NiftySlider slider;
    private Interpolator interpolator;
    private ValueAnimator animator;
    private float fraction;
    private float srcTrackHeight, srcThumbHeight, srcThumbWidth, srcThumbRadius;
    private float targetTrackHeight, targetThumbHeight, targetThumbWidth, targetThumbRadius;
    private int srcThumbColor, srcTrackColor, srcInactiveTrackColor;
    private int targetThumbColor, targetTrackColor, targetInactiveTrackColor;

    public AnimationEffect(NiftySlider slider) {
        this.slider = slider;
    }

    public void setInterpolator(Interpolator interpolator) { this.interpolator = interpolator; }

    public void setSrcInactiveTrackColor(int color) { srcInactiveTrackColor = color; }

    public void setSrcThumbColor(int color) { srcThumbColor = color; }

    public void setSrcThumbHeight(float height) { srcThumbHeight = height; }

    public void setSrcThumbRadius(float radius) { srcThumbRadius = radius; }

    public void setSrcThumbWidth(float width) { srcThumbWidth = width; }

    public void setSrcTrackColor(int color) { srcTrackColor = color; }

    public void setSrcTrackHeight(float height) { srcTrackHeight = height; }

    public void setTargetInactiveTrackColor(int color) { targetInactiveTrackColor = color; }

    public void setTargetThumbColor(int color) { targetThumbColor = color; }

    public void setTargetThumbHeight(float height) { targetThumbHeight = height; }

    public void setTargetThumbRadius(float radius) { targetThumbRadius = radius; }

    public void setTargetThumbWidth(float width) { targetThumbWidth = width; }

    public void setTargetTrackColor(int color) { targetTrackColor = color; }

    public void setTargetTrackHeight(float height) { targetTrackHeight = height; }

    /** Runs the change towards the target values (touched) or back to the source values. */
    public void animateTouch(boolean touched) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(fraction, touched ? 1f : 0f);
        animator.setDuration(DURATION_MS);
        if (interpolator != null) animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            slider.invalidate();
        });
        animator.start();
    }

    private float size(float src, float target) {
        return src + (target - src) * fraction;
    }

    private int color(int src, int target) {
        return (int) ARGB.evaluate(fraction, src, target);
    }

    public float trackHeight() { return size(srcTrackHeight, targetTrackHeight); }

    public float thumbHeight() { return size(srcThumbHeight, targetThumbHeight); }

    public float thumbWidth() { return size(srcThumbWidth, targetThumbWidth); }

    public float thumbRadius() { return size(srcThumbRadius, targetThumbRadius); }

    public int thumbColor() { return color(srcThumbColor, targetThumbColor); }

    public int trackColor() { return color(srcTrackColor, targetTrackColor); }

    public int inactiveTrackColor() { return color(srcInactiveTrackColor, targetInactiveTrackColor); }
}
