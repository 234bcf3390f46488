package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A function of the reflection library that computes its value for an input once and then answers
 * from map. The compute step runs under the storage manager's lock; a null value is not stored.
 */
public class MemoizedFunctionBase {

    public final StorageManager storageManager;
    public final ConcurrentHashMap map;
    public final ComputeValue compute;

    public MemoizedFunctionBase(StorageManager storageManager, ConcurrentHashMap map, ComputeValue compute) {
        this.storageManager = storageManager;
        this.map = map;
        this.compute = compute;
    }

    public Object invoke(Object input) {
        Object value = map.get(input);
        if (value != null) {
            return value;
        }
        synchronized (storageManager.lock) {
            value = map.get(input);
            if (value == null) {
                value = compute.invoke(input);
                if (value != null) {
                    map.put(input, value);
                }
            }
            return value;
        }
    }
}
