package unnamed;

/**
 * One event of a crash-report session, as SessionEventEncoder writes it: when and what kind, and
 * the app, device, log and rollouts parts (each encoded by its own encoder, null when absent).
 */
public final class SessionEventRecord {
    public final long timestamp;
    public final String type;
    public final Object app;
    public final Object device;
    public final Object log;
    public final Object rollouts;

    public SessionEventRecord(long timestamp, String type, Object app, Object device, Object log, Object rollouts) {
        this.timestamp = timestamp;
        this.type = type;
        this.app = app;
        this.device = device;
        this.log = log;
        this.rollouts = rollouts;
    }
}
