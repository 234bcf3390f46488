package unnamed;

/**
 * Predicate that decides whether a given long timestamp is accepted.
 */
interface TimestampFilter {
    boolean accept(long timestamp);
}
