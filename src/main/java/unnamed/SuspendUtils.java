/*
 * Helpers for calling suspending functions and for binary search over an IndexedTable.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class SuspendUtils {
    public static final Object callSuspending(SuspendingInvoker invoker, String methodName, Continuation continuation) {
        // The invoker's actual result is dropped: the caller gets either the suspension marker or
        // Unit.
        return invoker.invoke(methodName, new KeyedAction(7), continuation) == IntrinsicsKt.getCOROUTINE_SUSPENDED() ?
                IntrinsicsKt.getCOROUTINE_SUSPENDED() : Unit.INSTANCE;
    }

    // Binary search for targetValue + 1 in the keys; when absent, yields the insertion point.
    public static final int findIndexOfValue(IndexedTable table, int
            targetValue) {
        int[] keys = table.keys;
        int searchKey = targetValue + 1;
        // The upper bound comes from values.length, so keys must have at least that many sorted
        // entries.
        int high = table.values.length - 1;
        int low = 0;
        int mid;
        while (true) {
            if (low > high) {
                mid = -low - 1;
                break;
            }
            mid = (low + high) >>> 1;
            int key = keys[mid];
            if (key < searchKey) {
                low = mid + 1;
            } else if (key <= searchKey) {
                break;
            } else {
                high = mid - 1;
            }
        }
        // Example: keys {2,5,9}. Target 4 searches 5 and returns 1. Target 5 searches 6 and ends
        // with low=2, so mid=-3 and ~mid=2.
        return mid >= 0 ? mid : ~mid;
    }
}
