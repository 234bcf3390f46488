package unnamed;

/**
 * The connection of a ServiceClient to the remote measurement service (ActionRunnable kinds 14 and
 * 15): connecting is set while a connection is under way.
 */
public final class ServiceConnectionHandler {

    public final ServiceClient client;
    public boolean connecting;

    public ServiceConnectionHandler(ServiceClient client) {
        this.client = client;
    }
}
