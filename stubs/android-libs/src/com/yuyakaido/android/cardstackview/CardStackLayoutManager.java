/*
 * Stand-in (stubs/) for the card-stack library's layout manager, which no registry here serves.
 * It shows the card at the top position (and the next visibleCount - 1 under it), lets the user
 * drag the top card sideways, and swipes it away past the threshold (a fraction of the width) or
 * when the screen scrolls to the next position; the listener hears each step, and each new top
 * card once it is laid out.
 */
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    private final CardStackListener listener;
    private int visibleCount = 1;
    private float swipeThreshold = 0.3f;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();
    private int topPosition;
    private int dragX;
    /** The position the listener last heard appear, so each top card is announced once. */
    private int appeared = -1;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setStackFrom(StackFrom stackFrom) {
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        this.swipeAnimationSetting = swipeAnimationSetting;
    }

    public int getTopPosition() {
        return topPosition;
    }

    public CardStackListener getCardStackListener() {
        return listener;
    }

    /** The card on top of the stack, or null when none is laid out. */
    public View getTopView() {
        return topView();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int last = Math.min(topPosition + visibleCount, state.getItemCount());
        // The deepest card goes in first, so the top card is drawn over it.
        for (int position = last - 1; position >= topPosition; position--) {
            View card = recycler.getViewForPosition(position);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            layoutDecoratedWithMargins(card, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            card.setTranslationX(position == topPosition ? dragX : 0);
            card.setRotation(position == topPosition && getWidth() > 0 ? 20f * dragX / getWidth() : 0);
        }
        if (topPosition < last && appeared != topPosition) {
            appeared = topPosition;
            listener.onCardAppeared(topView(), topPosition);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontal && topPosition < getItemCount();
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertical && topPosition < getItemCount();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        dragX -= dx;
        View top = topView();
        if (top != null) {
            top.setTranslationX(dragX);
            top.setRotation(getWidth() > 0 ? 20f * dragX / getWidth() : 0);
            listener.onCardDragging(dragX < 0 ? Direction.Left : Direction.Right,
                    getWidth() > 0 ? Math.min(1f, Math.abs(dragX) / (float) getWidth()) : 0);
        }
        return dx;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || dragX == 0) {
            return;
        }
        if (Math.abs(dragX) >= swipeThreshold * getWidth()) {
            swipe(dragX < 0 ? Direction.Left : Direction.Right);
        } else {
            dragX = 0;
            requestLayout();
            listener.onCardCanceled();
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (position <= topPosition || topPosition >= state.getItemCount()) {
            return;
        }
        final View top = topView();
        final Direction direction = swipeAnimationSetting.direction;
        if (top == null) {
            swipe(direction);
            return;
        }
        top.animate()
                .translationX(direction == Direction.Left ? -getWidth() : getWidth())
                .setDuration(swipeAnimationSetting.duration)
                .setInterpolator(swipeAnimationSetting.interpolator)
                .withEndAction(() -> swipe(direction));
    }

    private View topView() {
        // Children are added deepest first, so the top card is the last one.
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private void swipe(Direction direction) {
        View gone = topView();
        if (gone != null) {
            listener.onCardDisappeared(gone, topPosition);
        }
        topPosition++;
        dragX = 0;
        listener.onCardSwiped(direction);
        requestLayout();
    }
}
