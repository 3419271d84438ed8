package com.dornevia.duanju.utils;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

import com.dornevia.duanju.R;

public class ViewUtils {

    /**
     * The gradient runs horizontally from x=0 to the view's width. CLAMP repeats the end colors
     * beyond it.
     */
    public static void applyGradient(TextView tv) {
        tv.getPaint().setShader(
                new LinearGradient(
                        0, 0, tv.getWidth(), 0,
                        new int[]{
                                tv.getResources().getColor(R.color.C),
                                tv.getResources().getColor(R.color.T)
                        },
                        null,
                        Shader.TileMode.CLAMP
                )
        );
        // The shader is modulated by the paint's color, so opaque white lets the gradient show
        // unchanged.
        tv.setTextColor(Color.WHITE);
        tv.invalidate();
    }

    public static void applyGradientWhenLaidOut(TextView tv) {
        // Before layout the width is 0, so this waits until after the next layout pass.
        tv.post(() -> applyGradient(tv));
    }
}
