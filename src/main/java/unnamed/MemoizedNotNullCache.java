/*
 * Turns a memoized function into a cache whose lookups never yield null: computeIfAbsent packs the
 * value and key into one request, runs the inherited memoized invocation on it, and throws
 * IllegalStateException when the result is null.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class MemoizedNotNullCache extends MemoizedFunctionBase implements ComputeFunction, CacheMarker {

    @Override
    public Object computeIfAbsent(Object obj, ComputeKey computeKey) {
        Object invoke = invoke(new ComputeRequest(obj, computeKey));
        if (invoke != null) {
            return invoke;
        }
        throw new IllegalStateException(
                String.format(
                        "@NotNull method %s.%s must not return null",
                        "kotlin/reflect/jvm/internal/impl/storage/LockBasedStorageManager$CacheWithNotNullValuesBasedOnMemoizedFunction",
                        "computeIfAbsent")
        );
    }

    /**
     * Passes the storage manager, the backing concurrent map and the compute step to the base
     * class.
     */
    public MemoizedNotNullCache(StorageManager storageManager, ConcurrentHashMap map, ComputeValue compute) {
        super(storageManager, map, compute);
    }
}
