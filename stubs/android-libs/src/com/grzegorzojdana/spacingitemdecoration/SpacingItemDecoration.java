/*
 * Stand-in (stubs/) for the SpacingItemDecoration library, which no registry here serves: every
 * item gets half the spacing on each side, so neighbours end up a whole spacing apart, and the
 * first and last items get their extra edges on top.
 */
package com.grzegorzojdana.spacingitemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final Spacing spacing;

    public SpacingItemDecoration(Spacing spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(spacing.horizontal / 2, spacing.vertical / 2, spacing.horizontal / 2, spacing.vertical / 2);
        if (position == 0) {
            add(outRect, spacing.firstItem);
        }
        if (position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1) {
            add(outRect, spacing.lastItem);
        }
    }

    private static void add(Rect outRect, Rect extra) {
        outRect.left += extra.left;
        outRect.top += extra.top;
        outRect.right += extra.right;
        outRect.bottom += extra.bottom;
    }
}
