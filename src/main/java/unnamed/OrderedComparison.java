/*
 * A settled comparison chain: each compare step ignores its arguments and returns this same
 * instance, so the outcome fixed by an earlier step reaches result unchanged however many steps
 * follow.
 */
package unnamed;

import java.util.Comparator;

/**
 * A chain whose outcome is already known (-1 or 1): later steps compare nothing.
 */
public final class OrderedComparison extends CompareResult {
    public final int result;

    public OrderedComparison(int result) {
        this.result = result;
    }

    @Override
    public final CompareResult compareBooleansFalseFirst(boolean left, boolean right) {
        return this;
    }

    @Override
    public final CompareResult compareBooleansTrueFirst(boolean left, boolean right) {
        return this;
    }

    @Override
    public final CompareResult compareInts(int left, int right) {
        return this;
    }

    /**
     * The comparator is never invoked here, so even objects it could not handle pass through.
     */
    @Override
    public final CompareResult compareObjects(Object left, Object right, Comparator comparator) {
        return this;
    }

    @Override
    public final int result() {
        return this.result;
    }
}
