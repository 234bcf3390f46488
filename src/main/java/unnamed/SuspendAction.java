package unnamed;

/**
 * A suspending action without parameters that ItemCoroutine of kind 1 runs, with the coroutine as
 * its completion; it answers its result or SuspendState.COROUTINE_SUSPENDED.
 */
public interface SuspendAction {

    Object invoke(Resumable completion);
}
