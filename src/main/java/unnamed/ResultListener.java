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

    /** A billing request under key finished with result (MultiPurposeHolder sends it on). */
    default void onResult(String key, StatusResult result) {
    }

    /** A billing request under key finished with an error result. */
    default void onErrorResult(String key, StatusResult result) {
    }

    /** A billing request under key threw. */
    default void onException(String key, Exception exception) {
    }
}
