package com.dornevia.duanju.view.custom.expandtext;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The folded intro/remark text of the details and member screens: the player module's folding
 * text view under the name their layouts give.
 */
public class CollapseTextViewUtil extends com.dornevia.videoplayer.ui.custom.expandtext.CollapseTextViewUtil {

    public CollapseTextViewUtil(Context context) {
        super(context);
    }

    public CollapseTextViewUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
