package com.dornevia.duanju.view.search.util;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

/**
 * Flexbox layout manager that limits the list returned by f() to maxCount entries.
 */
public class FlexboxLayoutManagerCustom extends FlexboxLayoutManager {
    public int maxCount;

    public FlexboxLayoutManagerCustom(Context context, int maxCount) {
        super(context);
        this.maxCount = maxCount;
    }

    @Override
    public int c() {
        return super.c();
    }

    @Override
    public List f() {
        List result = super.f();
        int size = result.size();
        // drop every entry beyond maxCount (no limit when maxCount <= 0)
        if (maxCount > 0 && size > maxCount) {
            // Clearing the subList view removes those entries from result itself.
            result.subList(maxCount, size).clear();
        }
        return result;
    }
}
