package unnamed;

/**
 * The measurement library's tracker of a session as DelayedCallback reads it: session is the
 * session's SessionState.
 */
public final class SessionTracker {

    public final Object session;

    public SessionTracker(Object session) {
        this.session = session;
    }
}
