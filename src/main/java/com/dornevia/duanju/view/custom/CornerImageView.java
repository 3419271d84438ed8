/*
 * Rounds the view by clipping it to a rounded-rectangle outline instead of reshaping the bitmap,
 * so any drawable set on it is clipped the same way.
 */
package com.dornevia.duanju.view.custom;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose corners are rounded (6dp), for drama covers.
 */
public class CornerImageView extends AppCompatImageView {

    public CornerImageView(Context context) {
        this(context, null);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6dp converted to pixels once, in the constructor; for example, density 3 gives 18px.
        final float radius = 6 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is computed from the view's size at each query, so it follows
                // resizes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without clipToOutline the outline would only shape the shadow, not the drawn image.
        setClipToOutline(true);
    }
}
