package unnamed;

import java.util.Comparator;

/**
 * The chain while everything compared so far was equal: each step compares and, at the first
 * difference, hands over to CompareResult.LESS or GREATER, which keep that result.
 */
public final class ComparisonEqual extends CompareResult {

    private static CompareResult classify(int comparison) {
        if (comparison < 0) {
            return CompareResult.LESS;
        }
        return comparison > 0 ? CompareResult.GREATER : CompareResult.ABSENT;
    }

    @Override
    public final CompareResult compareBooleansFalseFirst(boolean left, boolean right) {
        return classify(Boolean.compare(left, right));
    }

    @Override
    public final CompareResult compareBooleansTrueFirst(boolean left, boolean right) {
        return classify(Boolean.compare(right, left));
    }

    @Override
    public final CompareResult compareInts(int left, int right) {
        return classify(Integer.compare(left, right));
    }

    @Override
    public final CompareResult compareObjects(Object left, Object right, Comparator comparator) {
        return classify(comparator.compare(left, right));
    }

    @Override
    public final int result() {
        return 0;
    }
}
