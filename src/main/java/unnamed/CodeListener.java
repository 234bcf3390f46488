package unnamed;

/**
 * One of the favourite-reply callbacks the click dispatchers pass with a favourite change; see
 * FavoriteReplyDispatcher for what it does with the reply.
 */
public final class CodeListener extends FavoriteReplyDispatcher {

    public CodeListener(int kind) {
        super(kind, null);
    }

    public CodeListener(int kind, Object owner) {
        super(kind, owner);
    }
}
