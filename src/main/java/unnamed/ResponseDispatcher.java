package unnamed;

/**
 * One of the favourite-reply callbacks the click dispatchers pass with a favourite change; see
 * FavoriteReplyDispatcher for what it does with the reply.
 */
public final class ResponseDispatcher extends FavoriteReplyDispatcher {

    public ResponseDispatcher(int kind) {
        super(kind, null);
    }

    public ResponseDispatcher(int kind, Object owner) {
        super(kind, owner);
    }
}
