package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Calls a suspending method by name with its callback; returns the result, or
 * COROUTINE_SUSPENDED when the call suspended (SuspendUtils.callSuspending).
 */
public interface SuspendingInvoker {
    Object invoke(String methodName, KeyedAction action, Continuation continuation);
}
