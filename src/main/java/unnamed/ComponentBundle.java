package unnamed;

public final class ComponentBundle {
    public final SessionClock sessionClock;
    public final MapController logger;
    public final CameraAvailabilityCallback config;
    public ComponentResult lastResult;

    public ComponentBundle(SessionClock sessionClock, MapController logger, CameraAvailabilityCallback config) {
        this.sessionClock = sessionClock;
        this.logger = logger;
        this.config = config;
        this.lastResult = null;
    }
}
