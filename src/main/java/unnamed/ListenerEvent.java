package unnamed;

/**
 * One event handed to every listener of a ListenerRegistry: a type and what it carries.
 */
public final class ListenerEvent {

    public final int type;
    public final Object payload;

    public ListenerEvent(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
