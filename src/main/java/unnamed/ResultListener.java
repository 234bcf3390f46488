package unnamed;

/**
 * Told when an awaited result has finished (ResponseHandler kind 2 calls onComplete once a result
 * with data, or the "no data" code, arrives for an active SessionHolder). The other dispatchers
 * that are listeners of this kind (MultiTypeHandler, MultiPurposeHolder) don't need the call, so it
 * does nothing unless overridden.
 */
public interface ResultListener {

    default void onComplete() {
    }
}
