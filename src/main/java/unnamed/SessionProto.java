package unnamed;

/**
 * The sent form of a performance session: its id and its verbosity (1 for verbose, 0 for none).
 */
public final class SessionProto {
    public final String sessionId;
    public final int verbosity;

    public SessionProto(String sessionId, int verbosity) {
        this.sessionId = sessionId;
        this.verbosity = verbosity;
    }
}
