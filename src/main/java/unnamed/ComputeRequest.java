package unnamed;

/**
 * A key of a cache together with the computation of its value (MemoizedNotNullCache). Two requests
 * are equal when their keys are, whatever their computations, so the memoized function finds the
 * stored value under the key alone.
 */
public final class ComputeRequest {

    public final Object key;
    public final ComputeKey computation;

    public ComputeRequest(Object key, ComputeKey computation) {
        this.key = key;
        this.computation = computation;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ComputeRequest && key.equals(((ComputeRequest) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
