package com.dornevia.videoplayer.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The player layouts' name for the app's rounded-corner cover image.
 */
public class CornerImageView extends com.dornevia.duanju.view.custom.CornerImageView {

    public CornerImageView(Context context) {
        super(context);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
