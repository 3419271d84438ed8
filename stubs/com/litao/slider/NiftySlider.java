// Replacement for NiftySlider (com.litao.slider, io.github.litao0621:nifty-slider; not served on Maven
// Central): a horizontal slider view with a track, a secondary (buffered) track and a round thumb.
// Dragging sets the value and reports touch start, touch stop and value changes; an AnimationEffect
// grows the track and thumb while the slider is touched.
package com.litao.slider;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.litao.slider.effect.AnimationEffect;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public class NiftySlider extends View {

    public interface OnValueChangeListener {
        void onValueChange(NiftySlider slider, float value, boolean fromUser);
    }

    public interface OnSliderTouchListener {
        void onStartTrackingTouch(NiftySlider slider);

        void onStopTrackingTouch(NiftySlider slider);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Function1<? super NiftySlider, ?>> touchStartListeners = new ArrayList<>();
    private final List<Function1<? super NiftySlider, ?>> touchStopListeners = new ArrayList<>();
    private final List<Function3<? super NiftySlider, ? super Float, ? super Boolean, ?>> valueListeners = new ArrayList<>();
    private float value;
    private float valueTo = 100f;
    private float secondaryValue;
    private float trackHeight;
    private float thumbRadius;
    private float thumbElevation;
    private int thumbShadowColor = Color.TRANSPARENT;
    private ColorStateList trackTint = ColorStateList.valueOf(Color.WHITE);
    private ColorStateList trackInactiveTint = ColorStateList.valueOf(Color.GRAY);
    private ColorStateList thumbTint = ColorStateList.valueOf(Color.WHITE);
    private AnimationEffect effect;

    public NiftySlider(Context context) {
        this(context, null);
    }

    public NiftySlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiftySlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        trackHeight = 4 * density;
        thumbRadius = 6 * density;
    }

    public float getValue() {
        return value;
    }

    public float getValueTo() {
        return valueTo;
    }

    /** Moves the thumb; listeners hear the change as not made by the user. */
    public void setValue(float value, boolean animated) {
        // The animated argument is ignored here, so the thumb jumps straight to the new value. The
        // library can animate the move when asked.
        updateValue(value, false);
    }

    public void setSecondaryValue(float secondaryValue) {
        this.secondaryValue = Math.max(0f, Math.min(valueTo, secondaryValue));
        invalidate();
    }

    public void setTrackHeight(int trackHeight) {
        this.trackHeight = trackHeight;
        invalidate();
    }

    public void setThumbRadius(int thumbRadius) {
        this.thumbRadius = thumbRadius;
        invalidate();
    }

    public void setThumbElevation(float thumbElevation) {
        this.thumbElevation = thumbElevation;
        invalidate();
    }

    public void setThumbShadowColor(int thumbShadowColor) {
        this.thumbShadowColor = thumbShadowColor;
        invalidate();
    }

    public void setTrackTintList(ColorStateList tint) {
        trackTint = tint;
        invalidate();
    }

    public void setTrackInactiveTintList(ColorStateList tint) {
        trackInactiveTint = tint;
        invalidate();
    }

    public void setThumbTintList(ColorStateList tint) {
        thumbTint = tint;
        invalidate();
    }

    public void setEffect(AnimationEffect effect) {
        this.effect = effect;
        invalidate();
    }

    public void addOnSliderTouchStartListener(Function1<? super NiftySlider, ?> listener) {
        touchStartListeners.add(listener);
    }

    public void addOnSliderTouchStopListener(Function1<? super NiftySlider, ?> listener) {
        touchStopListeners.add(listener);
    }

    public void addOnValueChangeListener(Function3<? super NiftySlider, ? super Float, ? super Boolean, ?> listener) {
        valueListeners.add(listener);
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(float v) {
        return trackLeft() + (trackRight() - trackLeft()) * (valueTo <= 0 ? 0 : v / valueTo);
    }

    private void updateValue(float newValue, boolean fromUser) {
        newValue = Math.max(0f, Math.min(valueTo, newValue));
        if (newValue == value) return;
        value = newValue;
        invalidate();
        for (Function3<? super NiftySlider, ? super Float, ? super Boolean, ?> l : new ArrayList<>(valueListeners)) {
            l.invoke(this, newValue, fromUser);
        }
    }

    private void valueFromTouch(float x) {
        float width = trackRight() - trackLeft();
        updateValue(width <= 0 ? 0 : (x - trackLeft()) / width * valueTo, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                for (Function1<? super NiftySlider, ?> l : new ArrayList<>(touchStartListeners)) l.invoke(this);
                if (effect != null) effect.animateTouch(true);
                valueFromTouch(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                valueFromTouch(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP) valueFromTouch(event.getX());
                for (Function1<? super NiftySlider, ?> l : new ArrayList<>(touchStopListeners)) l.invoke(this);
                if (effect != null) effect.animateTouch(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int[] state = getDrawableState();
        int activeColor = trackTint.getColorForState(state, Color.WHITE);
        int inactiveColor = trackInactiveTint.getColorForState(state, Color.GRAY);
        int thumbColor = thumbTint.getColorForState(state, Color.WHITE);
        float height = trackHeight, thumbW = 2 * thumbRadius, thumbH = 2 * thumbRadius, corner = thumbRadius;
        if (effect != null) {
            height = effect.trackHeight();
            thumbW = Math.max(effect.thumbWidth(), 2 * effect.thumbRadius());
            thumbH = Math.max(effect.thumbHeight(), 2 * effect.thumbRadius());
            corner = effect.thumbRadius();
            activeColor = effect.trackColor();
            inactiveColor = effect.inactiveTrackColor();
            thumbColor = effect.thumbColor();
        }
        float cy = getHeight() / 2f, left = trackLeft(), half = height / 2f;
        paint.clearShadowLayer();
        paint.setColor(inactiveColor);
        canvas.drawRoundRect(left, cy - half, trackRight(), cy + half, half, half, paint);
        // The buffered span is painted in the same inactive colour as the whole track, so it
        // cannot be seen. The library draws the secondary track in a colour of its own.
        canvas.drawRoundRect(left, cy - half, xOf(secondaryValue), cy + half, half, half, paint);
        paint.setColor(activeColor);
        canvas.drawRoundRect(left, cy - half, xOf(value), cy + half, half, half, paint);
        if (thumbW <= 0 || thumbH <= 0) return;
        paint.setColor(thumbColor);
        if (thumbElevation > 0) paint.setShadowLayer(thumbElevation, 0, 0, thumbShadowColor);
        float x = xOf(value);
        canvas.drawRoundRect(x - thumbW / 2, cy - thumbH / 2, x + thumbW / 2, cy + thumbH / 2, corner, corner, paint);
    }
}
