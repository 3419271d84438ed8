// Replacement for ShapeBlurView (net.center.blurview, JitPack only, not served): the app only places it in a layout
// and shows or hides it. Instead of blurring what lies behind, it covers its area with a translucent white frost.
package net.center.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class ShapeBlurView extends View {
    private static final int FROST_COLOR = 0xB3FFFFFF;

    public ShapeBlurView(Context context) {
        super(context);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(FROST_COLOR);
    }
}
