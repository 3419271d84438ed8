/*
 * Builds a 44dp title bar in code by stacking four children in a FrameLayout: a back button at the
 * start, a centred title, and a text and an image that share the end edge. The right text and
 * image are read from the layout's android:text and android:src attributes. The back button walks
 * the context chain to the hosting activity and calls its back handling. Getters hand out the
 * child views so screens can restyle them or attach listeners.
 */
package com.dornevia.duanju.view.custom;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Title bar of the screens: a back button that closes the host activity, a centred title and an
 * optional text on the right.
 */
public class CustomerTitle extends FrameLayout {

    private final ImageView backView;
    private final ImageView rightImage;
    private final TextView titleText;
    private final TextView rightText;

    public CustomerTitle(Context context) {
        this(context, null);
    }

    public CustomerTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 44dp in pixels. It serves as the bar's minimum height, as the size of the back and right
        // image squares, and, divided by three, as the right text's side padding.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                getResources().getDisplayMetrics());
        setMinimumHeight(height);
        ImageView back = backView = new ImageView(context);
        back.setImageResource(com.dornevia.duanju.R.drawable.ic_back);
        back.setScaleType(ImageView.ScaleType.CENTER);
        back.setContentDescription("<");
        // Default back action. When the context chain holds no Activity, findActivity returns null
        // and the tap does nothing.
        back.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        addView(back, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));
        titleText = new TextView(context);
        titleText.setTextSize(17);
        titleText.setTextColor(Color.BLACK);
        // Centred in the whole bar, not in the space between the side views, so a long title can
        // run underneath them.
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        rightText = new TextView(context);
        rightText.setTextSize(14);
        rightText.setTextColor(Color.DKGRAY);
        rightText.setPadding(height / 3, 0, height / 3, 0);
        // The right text and the right image share the end position; the image is added later, so
        // it draws on top of the text.
        addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        rightImage = new ImageView(context);
        rightImage.setScaleType(ImageView.ScaleType.CENTER);
        addView(rightImage, new LayoutParams(height, height, Gravity.END | Gravity.CENTER_VERTICAL));
        // The layout gives the right image (android:src) and the right text (android:text); the ids stay in this order.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        rightImage.setImageDrawable(a.getDrawable(0));
        rightText.setText(a.getText(1));
        // The TypedArray must be recycled once the two values have been read.
        a.recycle();
    }

    /**
     * Unwraps ContextWrapper layers, such as a theme wrapper, until an Activity turns up; returns
     * null if the chain ends first.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /** Replaces what the back button does (by default it closes the host activity). */
    public void setBackOnClickListener(OnClickListener listener) {
        // Replaces the default listener outright; the default activity-closing behaviour does not
        // run in addition.
        backView.setOnClickListener(listener);
    }

    public TextView getTitleText() {
        return titleText;
    }

    public TextView getRightText() {
        return rightText;
    }

    /**
     * Returns the back button.
     */
    public ImageView getImLeft() {
        return backView;
    }

    public ImageView getImRight() {
        return rightImage;
    }
}
