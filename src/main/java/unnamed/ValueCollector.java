package unnamed;

/**
 * A collector of a flow's values as the compiled code calls it: emit hands on one value, with the
 * caller's continuation, and answers SuspendState.COROUTINE_SUSPENDED where it suspended.
 */
public interface ValueCollector {

    Object emit(Object value, Resumable continuation);
}
