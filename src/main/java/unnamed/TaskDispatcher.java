package unnamed;

/**
 * One of the favourite-reply callbacks the click dispatchers pass with a favourite change; see
 * FavoriteReplyDispatcher for what it does with the reply.
 */
public final class TaskDispatcher extends FavoriteReplyDispatcher {

    public TaskDispatcher(int kind) {
        super(kind, null);
    }

    public TaskDispatcher(int kind, Object owner) {
        super(kind, owner);
    }
}
