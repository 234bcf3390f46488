package unnamed;

/**
 * A module that provides one service (TypedHolder3's default get() returns it, never null).
 */
public final class ServiceModule {

    public final Object service;

    public ServiceModule(Object service) {
        this.service = service;
    }
}
