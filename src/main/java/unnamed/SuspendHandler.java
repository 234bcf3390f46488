package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A suspend function's body: ResumableContinuation re-enters it with itself as the continuation
 * (the two leading arguments are null on re-entry).
 */
public interface SuspendHandler {
    Object handle(Object first, Object second, Continuation continuation);
}
