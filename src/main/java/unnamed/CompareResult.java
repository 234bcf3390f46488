/*
 * Comparison chain whose compare methods each return a CompareResult, so further comparisons can
 * follow, with result() giving the final int; ABSENT, plus GREATER and LESS built with 1 and -1,
 * are shared instances.
 */
package unnamed;

import java.util.Comparator;

public abstract class CompareResult {
    public static final ComparisonEqual ABSENT = new ComparisonEqual();
    public static final OrderedComparison GREATER = new OrderedComparison(1);
    public static final OrderedComparison LESS = new OrderedComparison(-1);

    public abstract CompareResult compareBooleansFalseFirst(boolean z, boolean z2);

    public abstract CompareResult compareBooleansTrueFirst(boolean z, boolean z2);

    public abstract CompareResult compareInts(int i, int i2);

    public abstract CompareResult compareObjects(Object obj, Object obj2, Comparator comparator);

    public abstract int result();
}
