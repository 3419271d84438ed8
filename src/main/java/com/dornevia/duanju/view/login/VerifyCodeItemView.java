/*
 * Draws one cell of the verification-code input: a text view for the character and a cursor view
 * that blinks while the cell has focus. The parent calls setNumber to show a character and
 * setFocus to start or stop the blinking. Attributes read once at construction set the cursor's
 * color and the character's text size.
 */
package com.dornevia.duanju.view.login;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dornevia.duanju.R;

public class VerifyCodeItemView extends FrameLayout {

    private View cursorView;
    private TextView numberText;
    private int lineColor;
    private float textSize;
    /**
     * Each cell keeps at most one animator: a new one cancels and replaces the last, and hiding
     * the cursor releases it.
     */
    private ValueAnimator cursorAnimator;

    public VerifyCodeItemView(@Nullable Context context) {
        this(context, null);
    }

    public VerifyCodeItemView(@Nullable Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeItemView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // The layout is attached to this FrameLayout, so the lookups below search the inflated
        // children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.e2, this, true);
        cursorView = inflate.findViewById(R.id.Rb);
        numberText = inflate.findViewById(R.id.Ma);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.P);
        // Without attributes, the cursor gets a fixed default color and the text a size of 25, in
        // pixels, since getDimension returns pixels.
        lineColor = typedArray.getColor(R.styleable.P_lineColor, 0x4DFF182D);
        textSize = typedArray.getDimension(R.styleable.P_textSize, 25);
        // The TypedArray must be recycled once it has been read.
        typedArray.recycle();

        if (cursorView != null) {
            // The cursor starts hidden until the parent gives this cell focus.
            cursorView.setVisibility(GONE);
            cursorView.setBackgroundColor(lineColor);
        }
        if (numberText != null) {
            numberText.getPaint().setTextSize(textSize);
        }
    }

    private void showCursor() {
        if (cursorView != null) {
            cursorView.setVisibility(VISIBLE);
        }
        if (cursorView != null) {
            if (cursorAnimator != null) {
                cursorAnimator.cancel();
            }
            // Fades the cursor from transparent to opaque over 1000 ms and restarts forever, which
            // makes it blink.
            cursorAnimator = ObjectAnimator.ofFloat(cursorView, "alpha", 0f, 1f);
            if (cursorAnimator != null) {
                cursorAnimator.setDuration(1000);
                cursorAnimator.setRepeatMode(ValueAnimator.RESTART);
                cursorAnimator.setRepeatCount(ValueAnimator.INFINITE);
                cursorAnimator.start();
            }
        }
    }

    private void hideCursor() {
        if (cursorView != null) {
            cursorView.setVisibility(GONE);
        }

        //停止动画并释放资源
        if (cursorAnimator != null) {
            cursorAnimator.cancel();
            cursorAnimator = null;
        }
    }

    public void setFocus(boolean show) {
        if (show) {
            showCursor();
        }else {
            hideCursor();
        }
    }

    public void setNumber(String number) {
        if (numberText != null) {
            numberText.setText(number);
        }
    }

}
