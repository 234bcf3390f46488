package unnamed;

/**
 * The measurement library's state of a session as DelayedCallback reads it: core is the
 * MeasurementCore that the session's work runs on.
 */
public final class SessionState {

    public final Object core;

    public SessionState(Object core) {
        this.core = core;
    }
}
