package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The marker that a suspending call returns when it has suspended rather than finished (Kotlin's
 * COROUTINE_SUSPENDED); the compiled state machines compare results with it by identity.
 */
public final class SuspendState {

    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private SuspendState() {
    }
}
