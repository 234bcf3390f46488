package unnamed;

import kotlin.ResultKt;

/**
 * The outlined check of a coroutine's resumed result: a failed result throws its exception, any
 * other value passes.
 */
public final class ResultChecks {

    private ResultChecks() {
    }

    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
