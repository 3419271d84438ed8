package com.dornevia.duanju.view.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps for a horizontal list: spacing between items, startEdge before the first, endEdge after the last (pixels).
 */
public class HorizontalSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing, startEdge, endEdge;

    public HorizontalSpacingItemDecoration(int spacing, int startEdge, int endEdge) {
        this.spacing = spacing;
        this.startEdge = startEdge;
        this.endEdge = endEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? startEdge : spacing;
        outRect.right = position == state.getItemCount() - 1 ? endEdge : 0;
    }
}
