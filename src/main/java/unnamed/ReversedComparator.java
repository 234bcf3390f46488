/*
 * Abstract comparator base whose wrapReversed wraps this comparator in ReversedOrder.
 */
package unnamed;

import java.util.Comparator;

public abstract class ReversedComparator implements Comparator
{
    public ReversedComparator() {}

    public ReversedComparator wrapReversed() {
        return new ReversedOrder(this);
    }

    public ReversedComparator(int i) {}
}
