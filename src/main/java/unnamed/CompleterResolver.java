package unnamed;

/**
 * Attaches the completer of a new future and returns a label of it for debugging.
 */
public interface CompleterResolver {

    Object setResult(FutureCompleter completer);
}
