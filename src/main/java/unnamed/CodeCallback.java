package unnamed;

/**
 * One of the favourite-reply callbacks the click dispatchers pass with a favourite change; see
 * FavoriteReplyDispatcher for what it does with the reply.
 */
public final class CodeCallback extends FavoriteReplyDispatcher {

    public CodeCallback(int kind) {
        super(kind, null);
    }

    public CodeCallback(int kind, Object owner) {
        super(kind, owner);
    }
}
