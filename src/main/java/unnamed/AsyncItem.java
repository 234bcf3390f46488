package unnamed;

/**
 * An item that ListCollectCoroutine goes through: isPending answers whether it still has work (a
 * Boolean), process does the work and gives the next value, and finish ends it (ItemCoroutine).
 * Each is a suspending call, so each may answer SuspendState.COROUTINE_SUSPENDED.
 */
public interface AsyncItem {

    Object isPending();

    Object process();

    Object finish();
}
