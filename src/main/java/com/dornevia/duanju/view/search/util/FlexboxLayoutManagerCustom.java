package com.dornevia.duanju.view.search.util;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

/**
 * Flexbox layout manager that limits the list returned by getFlexLinesInternal() to maxCount entries.
 */
public class FlexboxLayoutManagerCustom extends FlexboxLayoutManager {
    public int maxCount;

    public FlexboxLayoutManagerCustom(Context context, int maxCount) {
        super(context);
        this.maxCount = maxCount;
    }

    @Override
    public int getFlexItemCount() {
        return super.getFlexItemCount();
    }

    @Override
    public List getFlexLinesInternal() {
        List result = super.getFlexLinesInternal();
        int size = result.size();
        // drop every entry beyond maxCount (no limit when maxCount <= 0)
        if (maxCount > 0 && size > maxCount) {
            // Clearing the subList view removes those entries from result itself.
            result.subList(maxCount, size).clear();
        }
        return result;
    }
}
