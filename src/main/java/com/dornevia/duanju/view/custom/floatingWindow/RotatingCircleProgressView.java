/*
 * Draws progress (0 to 1) as a clockwise arc from the top, and animates it linearly up to 1 with a
 * ValueAnimator whose length is the remaining share of duration. pause and resume act on the
 * running animator. stop cancels and drops it but keeps the progress; reset also sets the progress
 * back to 0. The listener's onComplete fires only when an animation reaches its end without being
 * cancelled.
 */
package com.dornevia.duanju.view.custom.floatingWindow;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

/**
 * Ring that fills from 0 to 1 over the set duration (one round), drawn as an arc; it can be
 * paused, resumed, stopped and reset, and tells the listener when a round completes.
 */
public class RotatingCircleProgressView extends View {

    public interface OnProgressListener {
        void onComplete();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Clamped to 0..1 by setProgress; the sweep drawn is 360 × progress degrees.
     */
    private float progress;
    /**
     * Milliseconds for a full round from 0 to 1.
     */
    private long duration = 10_000L;
    private ValueAnimator animator;
    private OnProgressListener listener;

    public RotatingCircleProgressView(Context context) {
        this(context, null);
    }

    public RotatingCircleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setColor(Color.parseColor("#FFE60F"));
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Used at the next start; an animator that is already running keeps its length.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.listener = listener;
    }

    /** Runs the rest of the round from the current progress. */
    public void start() {
        // Any earlier animator is cancelled first. Its own listener marks it cancelled, so the old
        // round cannot report completion.
        stop();
        animator = ValueAnimator.ofFloat(progress, 1f);
        // Example: duration 10,000 ms at progress 0.25 gives a 7,500 ms animation. Started at
        // progress 1, it runs 0 ms and completes at once.
        animator.setDuration((long) (duration * (1f - progress)));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> setProgress((float) a.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            // One flag per animator. ValueAnimator calls onAnimationEnd after onAnimationCancel as
            // well, so onAnimationEnd alone cannot tell a completed round from a cancelled one.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (!cancelled && listener != null) listener.onComplete();
            }
        });
        animator.start();
    }

    public void pause() {
        if (animator != null) animator.pause();
    }

    public void resume() {
        if (animator != null) animator.resume();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public void reset() {
        stop();
        setProgress(0f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke width so the ring's outer edge stays inside the view's bounds.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // -90° puts the start of the arc at the top.
        canvas.drawArc(oval, -90f, 360f * progress, false, paint);
    }
}
