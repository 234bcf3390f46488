package unnamed;

/**
 * A future built step by step; completer is attached once (TypedHolder3's CompleterResolver role).
 */
public final class ChainedFuture {

    public FutureCompleter completer;
}
