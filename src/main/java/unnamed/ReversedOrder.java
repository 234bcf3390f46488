package unnamed;

/**
 * The reverse of a ReversedComparator (its wrapReversed): compares with the arguments swapped,
 * and reversing it again gives back the original.
 */
public final class ReversedOrder extends ReversedComparator {
    public final ReversedComparator forward;

    public ReversedOrder(ReversedComparator forward) {
        this.forward = forward;
    }

    @Override
    public final int compare(Object left, Object right) {
        return this.forward.compare(right, left);
    }

    @Override
    public final ReversedComparator wrapReversed() {
        return this.forward;
    }
}
