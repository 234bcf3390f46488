/*
 * Stand-in (stubs/) for the spacing settings of the SpacingItemDecoration library, which no
 * registry here serves: the space between items (horizontal, vertical, in pixels) and what the
 * first and the last item get on top of it on each edge.
 */
package com.grzegorzojdana.spacingitemdecoration;

import android.graphics.Rect;

public class Spacing {

    public final int horizontal;
    public final int vertical;
    public final Rect firstItem;
    public final Rect lastItem;

    public Spacing(int horizontal, int vertical, Rect firstItem, Rect lastItem) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.firstItem = firstItem;
        this.lastItem = lastItem;
    }
}
