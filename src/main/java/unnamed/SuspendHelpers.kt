/*
 * Turns ApiCall enqueueing and dispatcher hand-off into suspending calls. Each await wraps the
 * caller's continuation in a cancellable one, registers a gr4 cancellation handler, and enqueues a
 * callback that holds it.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.Dispatchers

/** Suspending wrappers that resume through cancellable continuations. */
suspend fun awaitCallback(gi: ApiCall): Any? = suspendCoroutineUninterceptedOrReturn { qe ->
    val up = CancellableContinuationImpl(qe.intercepted(), 1)
    up.initCancellability()
    up.invokeOnCancellation(gr4(gi, 0))
    gi.enqueue(`in`(27, up))
    // Yields the result if already resumed, else COROUTINE_SUSPENDED.
    up.getResult()
}

/**
 * Mirrors awaitCallback with gr4(gi, 1) and an hr4 callback.
 */
suspend fun awaitDispatch(gi: ApiCall): Any? = suspendCoroutineUninterceptedOrReturn { qe ->
    val up = CancellableContinuationImpl(qe.intercepted(), 1)
    up.initCancellability()
    up.invokeOnCancellation(gr4(gi, 1))
    gi.enqueue(hr4(0, up))
    up.getResult()
}

/** Hands [e] to an [ActionRunnable] dispatched on w92.a and suspends until resumed. */
suspend fun dispatchException(e: Throwable): Nothing {
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        Dispatchers.Default.dispatch(continuation.context, ActionRunnable(6, continuation, e))
        // Always suspends; returning Nothing means it can only end by throwing.
        COROUTINE_SUSPENDED
    }
}
