package unnamed;

/**
 * A handler of calls from a channel; owner is the screen it refreshes once a call is done
 * (ObfuscatedHolder's success role).
 */
public final class MethodChannelHandler {

    public final Refreshable owner;

    public MethodChannelHandler(Refreshable owner) {
        this.owner = owner;
    }

    /** Something that can redraw itself from its data. */
    public interface Refreshable {
        void refresh();
    }
}
