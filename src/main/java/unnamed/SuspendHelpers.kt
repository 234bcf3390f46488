package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Suspending wrappers that resume through cancellable continuations. */
suspend fun awaitCallback(gi: ApiCall): Any? = suspendCoroutineUninterceptedOrReturn { qe ->
    val up = up0(1, rcb.a(qe))
    up.s()
    up.u(gr4(gi, 0))
    gi.x(`in`(27, up))
    up.r()
}

/**
 * Same shape as awaitCallback, but with gr4 flag 1 and hr4.
 */
suspend fun awaitDispatch(gi: ApiCall): Any? = suspendCoroutineUninterceptedOrReturn { qe ->
    val up = up0(1, rcb.a(qe))
    up.s()
    up.u(gr4(gi, 1))
    gi.x(hr4(0, up))
    up.r()
}

/** Hands [e] to an [ActionRunnable] dispatched on w92.a and suspends until resumed. */
suspend fun dispatchException(e: Throwable): Nothing {
    // Return type Nothing means this only ends by throwing, resumed through the runnable.
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        w92.a.v0(continuation.context, ActionRunnable(6, continuation, e))
        COROUTINE_SUSPENDED
    }
}
