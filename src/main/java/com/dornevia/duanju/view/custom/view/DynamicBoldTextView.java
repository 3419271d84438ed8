/*
 * Draws text thicker than an ordinary bold by also stroking each glyph outline, with the stroke
 * width taken from a layout attribute or from setBoldness.
 */
package com.dornevia.duanju.view.custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dornevia.duanju.R;

public class DynamicBoldTextView extends androidx.appcompat.widget.AppCompatTextView {

    /**
     * Stroke width in pixels added around each glyph. It stays 1.0 unless the layout attribute or
     * setBoldness sets it.
     */
    public float boldness = 1.0f; // 可调参数：粗体强度

    public DynamicBoldTextView(Context context) {
        super(context);
        applyAttributes(null);
    }

    public DynamicBoldTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public DynamicBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    /**
     * With a null set, as from the one-argument constructor, boldness keeps its initial 1.0.
     */
    public final void applyAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.u);
            boldness = a.getFloat(R.styleable.u_boldness, 1.0f); // 1.0为默认值
            a.recycle();
        }
    }

    public void setBoldness(float boldness) {
        this.boldness = boldness;
        // Invalidating makes onDraw run again with the new width; writing the public field
        // directly does not trigger a redraw.
        invalidate(); // 刷新显示
    }

    public float getBoldness() {
        return boldness;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The paint is set before super.onDraw so the text pass uses these settings, and they are
        // reapplied on every draw.
        Paint paint = getPaint();
        paint.setFakeBoldText(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(boldness);
        super.onDraw(canvas);
    }
}
