package unnamed;

/**
 * Attaches the completer of a new future and returns a label of it for debugging; as the
 * concurrent-futures library's Resolver it serves CallbackToFutureAdapter.getFuture.
 */
public interface CompleterResolver extends androidx.concurrent.futures.CallbackToFutureAdapter.Resolver {

    Object setResult(FutureCompleter completer);
}
